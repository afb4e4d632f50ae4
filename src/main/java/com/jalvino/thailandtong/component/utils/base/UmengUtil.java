/*
 * Reports usage events to the Umeng analytics service through MobclickAgent. Each reporting method
 * packs its data into one separator-joined string stored in a HashMap under a single key (two keys
 * in setDownloadStart), then sends the map as one event. The device id always goes in as an MD5
 * hash of the IMEI. Playback and user-info reports also carry network type, brand, model, OS
 * release and language, while download and unzip reports carry scenic ids with size or progress
 * figures. Every method reads MyApplication.getContext(), and only the two autoGuide methods check
 * it for null.
 */
package com.jalvino.thailandtong.component.utils.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.baidu.location.BDLocation;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.component.utils.data.SPUtil;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ScenicSpotsBean;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.FileUtil;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.download.bean.ScenicZipInfo;
import com.bratetra.basecomponet.download.bean.UnzipBean;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @describe 友盟统计
 */
public class UmengUtil {
    /**
     * Sends a bare event with no attributes, counted under eventId alone.
     */
    public static void statistics(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void statistics(Context context, String eventId, String label) {
    }

    public static void autoGuideInSpot(ScenicDetailBean scenicDetailBean, ScenicSpotsBean scenicSpotsBean,
                                       String summary, BDLocation bdLocation) {
        if (MyApplication.getContext() != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String formatStr = dateFormat.format(curDate);

            ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            XLog.i("ycc", "Aaaadffb==" + NetUtils.getNetype(MyApplication.getContext()) + "###" + (networkInfo == null ? "" : networkInfo.getSubtype()) + "###" + (networkInfo == null ? "" : networkInfo.getSubtypeName()) + "###");

            HashMap<String, String> paramsUmeng = new HashMap<String, String>();
            List<BroadCastPointBean> xsyPointArray = scenicSpotsBean.getBroadcast_points();
            // get(0) needs at least one broadcast point: an empty list throws
            // IndexOutOfBoundsException, and a null list throws NullPointerException.
            BroadCastPointBean bean = xsyPointArray.get(0);
        }
    }

    public static void autoGuideInSpotPlay(ScenicDetailBean detailBean, String currentCategoryId, String currentCategoryName,
                                        String packTitle, boolean autoguide, String playStatu, String currentLen, String spotTotalLen) {
        if (MyApplication.getContext() != null) {
            // Year, month and day are followed by Chinese unit characters, then a 24-hour time
            // with seconds; no locale is passed, so the default locale formats the digits.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String formatStr = dateFormat.format(curDate);

            ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only the mobile network is queried. networkInfo is null when there is none, and
            // every use below then puts "" in place of subtype and subtype name.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Writes the same network fields to the debug log before the event is built.
            XLog.i("ycc", "Aaaadffb==" + NetUtils.getNetype(MyApplication.getContext()) + "###" + (networkInfo == null ? "" : networkInfo.getSubtype()) + "###" + (networkInfo == null ? "" : networkInfo.getSubtypeName()) + "###");

            HashMap<String, String> paramsUmeng = new HashMap<String, String>();
            // One string with "###" separators, in this order: time, Nettype, subtype,
            // subtypename, an empty gpscount, brand, model, AndroidSDK release, Language, hashed
            // Device, hashed Telephone, scenic "id-name", category "id-name", AutoGuide, AudioLink
            // (packTitle), PlayStatus, CurrentPoi and SpotTotalLen. Brand, model and the two
            // "id-name" pairs carry no label, so only their position identifies them.
            paramsUmeng.put("inSpotPlay", formatStr + "###Nettype=" + NetUtils.getNetype(MyApplication.getContext()) + "###subtype=" + (networkInfo == null ? "" : networkInfo.getSubtype()) + "###subtypename=" + (networkInfo == null ? "" : networkInfo.getSubtypeName())
                    + "###gpscount=" + "###" + Build.BRAND + "###" + Build.MODEL + "###AndroidSDK=" + Build.VERSION.RELEASE + "###Language=" + Locale.getDefault().getLanguage() + "###Device=" +
                    MD5Util.MD5Encode(EncryptionManager.getIMEI())
                    + "###Telephone=" + MD5Util.MD5Encode(SPUtil.getWXPayPhone(MyApplication.getContext())) + "###"
                    + detailBean.getId() + "-" + detailBean.getName() + "###"
                    + currentCategoryId + "-" + currentCategoryName + "###AutoGuide=" + autoguide + "###AudioLink=" + packTitle
                    + "###PlayStatus=" + playStatu + "###CurrentPoi=" + currentLen + "###SpotTotalLen=" + spotTotalLen);

            // Every playback report shares the event id "autoguide" and the single key inSpotPlay.
            MobclickAgent.onEvent(MyApplication.getContext(), "autoguide", paramsUmeng);
        }
    }

    public static void setUserInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        HashMap<String, String> paramsUmeng = new HashMap<String, String>();
        // Uses "#" separators and shorter labels than the playback report. getUserInfo() is
        // dereferenced directly, so stored user info must exist before this runs.
        paramsUmeng.put("deviceInfo", "did=" + MD5Util.MD5Encode(EncryptionManager.getIMEI()) + "#Net=" + NetUtils.getNetype(MyApplication.getContext()) + "#sub=" + (networkInfo == null ? "" : networkInfo.getSubtype()) + "#name=" + (networkInfo == null ? "" : networkInfo.getSubtypeName()) +
                "#" + Build.BRAND + "#" + Build.MODEL + "#sdk=" + Build.VERSION.RELEASE + "#lan=" + Locale.getDefault().getLanguage() +
                "#orderid=" + SharedPreference.getUserInfo().getUid()

        );
        MobclickAgent.onEvent(MyApplication.getContext(), "userInfo", paramsUmeng);

        // 上报设备信息/用户信息：
        // did=设备码#Net=网络类型#sub=移动网络子类型#name=移动网络子类型名称
        // #品牌#型号#系统版本#语言#orderid=用户uid
    }

    public static void setDownloadStart(ActivateScenicBean scenicBean) {
        // Integer division treats zip_size as bytes and truncates to whole megabytes. For example,
        // 5,500,000 / 1024 = 5371, then / 1024 = 5, sent as "5MB"; anything under 1,048,576 bytes
        // is reported as 0MB.
        int size = scenicBean.getZip_size() / 1024 / 1024;
        HashMap<String, String> paramsUmeng = new HashMap<String, String>();
        paramsUmeng.put("downloadStart", "did=" + MD5Util.MD5Encode(EncryptionManager.getIMEI()) + "#my=" + FileUtil.getMemoryInfo() + "MB" +
                "#zip=" + size +"MB"  + "#scenicId=" + scenicBean.getId() + "#" + scenicBean.getName()
        );
        // A second key in the same map carries the package URL, so both strings arrive together in
        // one "downloadScenicData" event.
        paramsUmeng.put("downloadPackageUrl", "did=" + MD5Util.MD5Encode(EncryptionManager.getIMEI())  +
                "#url=" + scenicBean.getData_url()
        );
        MobclickAgent.onEvent(MyApplication.getContext(), "downloadScenicData", paramsUmeng);
    }

    public static void setDownloadComplete(ScenicZipInfo info) {
        HashMap<String, String> paramsUmeng = new HashMap<String, String>();
        // Shares the "downloadScenicData" event id with setDownloadStart; the key downloadComplete
        // rather than downloadStart tells the two apart.
        paramsUmeng.put("downloadComplete", "did=" + MD5Util.MD5Encode(EncryptionManager.getIMEI()) + "#my=" + FileUtil.getMemoryInfo() + "MB" +
                "#scenicId=" + info.getScenicId() + "#" + info.getScenicName()
        );

        MobclickAgent.onEvent(MyApplication.getContext(), "downloadScenicData", paramsUmeng);
    }

    public static void setUnzipStart(UnzipBean bean) {
        HashMap<String, String> paramsUmeng = new HashMap<String, String>();
        // current and total are sent as the UnzipBean holds them at this moment, giving progress
        // such as current=3#total=10.
        paramsUmeng.put("unzipStart", "did=" + MD5Util.MD5Encode(EncryptionManager.getIMEI()) + "#scenicId=" + bean.getScenicId()
                + "#current=" + bean.getCurrent() +  "#total=" + bean.getTotal()
        );

        MobclickAgent.onEvent(MyApplication.getContext(), "unzipScenicData", paramsUmeng);
    }

    public static void setUnzipComplete(UnzipBean bean) {
        HashMap<String, String> paramsUmeng = new HashMap<String, String>();
        // Same layout as the start report, sent under the key unzipComplete within the same
        // "unzipScenicData" event id.
        paramsUmeng.put("unzipComplete", "did=" + MD5Util.MD5Encode(EncryptionManager.getIMEI()) + "#scenicId=" + bean.getScenicId()
                + "#current=" + bean.getCurrent() +  "#total=" + bean.getTotal()
        );

        MobclickAgent.onEvent(MyApplication.getContext(), "unzipScenicData", paramsUmeng);
    }

}
