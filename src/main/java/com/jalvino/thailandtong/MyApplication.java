/*
 * Initializes app-wide services when the process starts and keeps global state in public static
 * fields that other screens read and write. onCreate stores the application context and sets up
 * the universal image loader with its default configuration unless it is already initialized. It
 * then creates and registers the WeChat API with Commons.WEIXIN_ID and starts the video cache
 * proxy. getContext and getApi return null until onCreate has run.
 */
package com.jalvino.thailandtong;

import android.content.Context;

import com.amap.api.maps.model.Marker;
import com.bratetra.basecomponet.common.config.Commons;
import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jalvino.thailandtong.config.constant.WxPaytype;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局状态（当前城市、支付单号、地图选中标记等）并初始化图片加载、微信和音频缓存代理。
 */
public class MyApplication extends BaseApplication {

    public static final String PACKAGENAME = "com.jalvino.thailandtong";

    public static Context mAppLicationContext;
    /** 活动开关，"1" 为活动进行中 */
    public static String activity_status = "0";
    /** 国家/城市列表每组是否展开 */
    public static List<Boolean> isShowList = new ArrayList<Boolean>();
    public static int locationCityId;
    public static boolean showSelectCityFirst = false;
    public static Marker mapSelectMarker;
    public static String order_id;
    public static String out_code;
    public static WxPaytype wx_paytype;
    public static HttpProxyCacheServer proxy;

    private static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppLicationContext = getApplicationContext();
        // Skipped when the loader is already initialized, so an earlier setup is kept.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        api = WXAPIFactory.createWXAPI(this, Commons.WEIXIN_ID, true);
        api.registerApp(Commons.WEIXIN_ID);
        // A single proxy for the whole process, which callers reach through this static field.
        proxy = new HttpProxyCacheServer(this);
    }

    public static Context getContext() {
        return mAppLicationContext;
    }

    public static IWXAPI getApi() {
        return api;
    }
}
