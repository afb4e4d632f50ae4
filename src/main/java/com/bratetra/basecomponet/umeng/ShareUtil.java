/*
 * Sends shares to social platforms through the Umeng share API, or, for WeChat chat shares whose
 * bean channel mentions a mini-program, straight to the WeChat SDK as a mini-program card. Each
 * entry point first maps an int code to the static shareType and shareTypeStr pair with
 * setShareType, then builds media and calls share with a listener from getShareListener. All state
 * is static, so each call sees what the last one left: mShareBean picks the mini-program path and
 * supplies its page, icon and query values, and shareManager, when set before a share, is claimed
 * by the next listener and asked to give bonuses on success.
 */
package com.bratetra.basecomponet.umeng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.R;
import com.bratetra.basecomponet.common.bean.LocationParams;
import com.bratetra.basecomponet.common.config.Commons;
import com.bratetra.basecomponet.common.eventbean.SharePlantEvent;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.download.core.Constants;
import com.bratetra.basecomponet.user.model.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class ShareUtil
{
    /**
     * Codes accepted by setShareType; any other value leaves the current platform unchanged.
     */
    public static final int WEIXIN = 1;
    
    public static final int WEIXIN_CIRCLE = 2;
    
    public static final int QQ = 3;
    
    public static final int QQZONE = 4;
    
    public static final int QQWEIBO = 5;
    
    public static final int SINA = 6;
    
    /**
     * When its channel text contains "miniprogram", a WeChat share from shareUrl goes out as a
     * mini-program card, and its page URL, icon, biz_from and tag_id are read there.
     */
    public static ShareBean mShareBean;
    
    /**
     * Platform used by every ShareAction; changed only by setShareType and kept between calls,
     * starting at WeChat.
     */
    private static SHARE_MEDIA shareType = SHARE_MEDIA.WEIXIN;
    
    public static String userName;

    // 为0时分享体验版小程序，否则分享正式版
    public static int is_product_miniprogram = 0;
    
    /**
     * Maps a code to shareType and to shareTypeStr, the label passed to ShareEventUtil.fmdata.
     * QQWEIBO and QQZONE set only the platform, so shareTypeStr keeps the label of the previous
     * call; an unknown code changes neither field.
     */
    public static void setShareType(int shareType1)
    {
        switch (shareType1)
        {
            case WEIXIN:
                shareTypeStr = ShareEventUtil.TYPE_WECHAT;
                shareType = SHARE_MEDIA.WEIXIN;
                break;
            case WEIXIN_CIRCLE:
                shareTypeStr = ShareEventUtil.TYPE_WECHAT_MOMENT;
                shareType = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case QQ:
                shareTypeStr = ShareEventUtil.TYPE_QQ;
                shareType = SHARE_MEDIA.QQ;
                break;
            case QQWEIBO:
                shareType = SHARE_MEDIA.TENCENT;
                break;
            case QQZONE:
                shareType = SHARE_MEDIA.QZONE;
                break;
            case SINA:
                shareTypeStr = ShareEventUtil.TYPE_WEIBO;
                shareType = SHARE_MEDIA.SINA;
                break;
            default:
                break;
        }
    }
    
    private static String shareSourceType;
    
    private static String shareTitle;
    
    /**
     * Starts empty, so a QQZONE or QQWEIBO share made before any other platform passes an empty
     * label to fmdata.
     */
    private static String shareTypeStr = "";
    
    /**
     * Installs a new ShareManager before sharing so that the listener built inside shareUrl claims
     * it and grants bonuses on success. On the mini-program path no listener is built and the
     * manager is dropped, so no bonus is given there. The empty type skips the album and audio
     * statistics.
     */
    public static void shareGiveBonuses(Activity activity, int shareType, String title,
            String shareUrl, String summary, String shareImageUrl)
    {
        shareManager = new ShareManager(activity);
        ShareUtil.shareUrl(activity, "", shareType, title, shareUrl, summary, shareImageUrl);
    }
    
    /**
     * 
     * @param activity
     * @param type 分享来源，album/audio 时记录统计
     * @param shareType1
     * @param title
     * @param shareUrl
     * @param summary
     * @param shareImageUrl
     */
    public static void shareUrl(Activity activity, String type, int shareType1, String title,
            String shareUrl, String summary, String shareImageUrl)
    {
        // Runs first because both the mini-program check and the fmdata label below read the
        // fields it sets.
        setShareType(shareType1);
        
        // Falls back to the app's share icon when shareImageUrl is null or empty.
        UMImage urlImage = new UMImage(activity, R.mipmap.icon_share_app);
        if (shareImageUrl != null && !shareImageUrl.equals(""))
        {
            urlImage = new UMImage(activity, shareImageUrl);
        }
        
        // Only WeChat chat shares with a mini-program channel take this branch; moments and other
        // platforms use the web share below even when the channel matches.
        if (null != mShareBean && null != mShareBean.getChannel() && mShareBean.getChannel()
            .toString()
            .contains("miniprogram") && shareType == SHARE_MEDIA.WEIXIN)
        {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, Commons.WEIXIN_ID);
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = shareUrl;//兼容低版本网页链接
            Log.e("lu", "is_product_miniprogram====" + ShareUtil.is_product_miniprogram);
            // 0 selects the preview build, any other value the release build.
            if (is_product_miniprogram == 0)
            {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
            }
            else
            {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            }
            miniProgramObj.userName = "MINIPROGRAM_ORIGINAL_ID"; // 小程序原始id
            
            // Query appended to the page path. For example, a null page URL with uid 42 gives
            // "/pages/index/index?uid=42&cpl=" followed by LocationParams.toString(), then
            // "&biz_from=" and "&tag_id=" with the bean's values.
            String params = "?uid=" + SharedPreference.getUserInfo()
                .getUid() + "&cpl=" + (new LocationParams()).toString();
            if (ShareUtil.mShareBean != null)
            {
                params += "&biz_from=" + ShareUtil.mShareBean.getBiz_from() + "&tag_id="
                    + ShareUtil.mShareBean.getTag_id();
            }
            String miniprogram_page_url = mShareBean.getMiniprogram_page_url();
            if (null == miniprogram_page_url)
            {
                miniprogram_page_url = "/pages/index/index";
            }
            miniprogram_page_url += params;
            // 小程序页面路径
            miniProgramObj.path = miniprogram_page_url;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;// 小程序消息title
            msg.description = summary;// 小程序消息desc
            // 小程序消息封面图片
            Bitmap bmp = ImageLoader.getInstance()
                .loadImageSync(mShareBean.getIcon());
            // loadImageSync blocks the calling thread until the icon loads or fails, and a null
            // result falls back to the bundled share icon.
            if (bmp == null)
            {
                bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_share_app);
            }
            // The cover is scaled to 320x320 from the bean icon (or the app share icon when it
            // cannot be loaded), not from shareImageUrl.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 320, 320, true);
            msg.thumbData =ShareUtil.bmpToByteArray(thumbBmp,
                false);
            // Only the source bitmap is recycled here, after the scaled copy has already been
            // encoded into thumbData.
            bmp.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Unique id of the form "webpage" followed by the current milliseconds.
            req.transaction = ShareUtil.buildTransaction("webpage");
            req.message = msg;
            // Sent to a WeChat chat session, matching the branch condition.
            req.scene = SendMessageToWX.Req.WXSceneSession;
           
            api.sendReq(req);
            // Cleared here because this path builds no UMShareListener to claim the manager.
            shareManager = null;
            return;
        }
        
        shareSourceType = type;
        // type must be non-null since equals is called on it. Only "album" and "audio" record
        // Umeng and fmdata statistics; any other value shares without them.
        if (shareSourceType.equals("album"))
        {
            shareTitle = title;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("sharetitle", title);
            MobclickAgent.onEvent(activity, "share_fm_album", map);
            ShareEventUtil.fmdata(activity, "album", shareTypeStr, title, shareUrl);
        }
        else if (shareSourceType.equals("audio"))
        {
            shareTitle = title;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("sharetitle", title);
            MobclickAgent.onEvent(activity, "share_fm_audio", map);
            ShareEventUtil.fmdata(activity, "audio", shareTypeStr, title, shareUrl);
        }
        XLog.i("ycc", "Gwoqlgq==" + title + "#" + shareImageUrl + "#" + shareUrl + "#" + summary);
        
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);// 标题
        web.setThumb(urlImage);// 缩略图
        web.setDescription(summary);// 描述
        // getShareListener runs while this chain is built, so it claims the pending shareManager
        // before the share starts.
        new ShareAction(activity).setPlatform(shareType)
            .withMedia(web)
            .setCallback(getShareListener(activity))
            .share();
    }
    
    /**
     * Appends the current time in milliseconds to type, e.g. "webpage" at 12345 ms gives
     * "webpage12345"; a null type yields the bare time.
     */
    private static String buildTransaction(final String type)
    {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
            + System.currentTimeMillis();
    }

    /**
     * 将Bitmap转换成字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp,
        final boolean needRecycle)
    {
        // PNG is lossless, so the quality argument 100 has no effect. With needRecycle the bitmap
        // is recycled after encoding, so callers must not use it afterwards.
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle)
        {
            bmp.recycle();
        }

        final byte[] result = output.toByteArray();
        try
        {
            // Closing a ByteArrayOutputStream has no effect, so any caught exception is only
            // printed.
            output.close();
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }
    
    public static void shareImage(Activity activity, int shareType1, String title, String contents,
            String shareUrl, String summary)
    {
        // Here shareUrl is an image address, not a page link; it becomes the shared image.
        UMImage imgUrl = new UMImage(activity, shareUrl);
        XLog.i("ycc", "Gaiamgksh==" + shareUrl);
        //压缩格式设置
        imgUrl.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        imgUrl.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        imgUrl.compressFormat = Bitmap.CompressFormat.PNG;
        setShareType(shareType1);
        // With contents null or empty the fixed promotional sentence is dropped and only summary
        // is sent, e.g. summary "S" with contents "" gives text "S".
        String text = title + "——" + summary + "，我在这里用上了手机智能导游，你呢？（分享来自@示例应用 ）"
            + contents;
        if (contents == null || contents.equals(""))
        {
            text = summary;
        }
        new ShareAction(activity).setPlatform(shareType)
            .withText(text)
            .withMedia(imgUrl)
            .setCallback(getShareListener(activity))
            .share();
    }
    
    /**
     * 得到分享结果的listener
     */
    private static UMShareListener getShareListener(final Activity activity)
    {
        
        // Takes the pending manager and clears the static field, so each manager serves at most
        // one listener and later shares get none unless a new one is set.
        final ShareManager bonusManager = shareManager;
        shareManager = null;
        return new UMShareListener()
        {
            @Override
            public void onStart(SHARE_MEDIA share_media)
            {
                
            }

            @Override
            public void onResult(SHARE_MEDIA platform)
            {
                ToastUtil.showLongToast(activity, "分享成功");
                // The manager is taken when this listener is built, so only this share grants
                // the bonus.
                if (bonusManager != null)
                {
                    bonusManager.giveBonuses();
                }
                
                XLog.e("share===", "" + Constants.fromPlantRecognize);
                // When this flag is true, a successful share marks the plant as shared, stores the
                // current milliseconds as text and posts a SharePlantEvent to EventBus
                // subscribers.
                if (Constants.fromPlantRecognize)
                {
                    Constants.is_shared_plant = 1;
                    SharedPreference.saveDateSharePlant(activity, ""
                        + System.currentTimeMillis());//分享时保存当前的时间戳
                    SharePlantEvent sharePlantEvent = new SharePlantEvent();
                    EventBus.getDefault().post(sharePlantEvent);
                }
            }
            
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t)
            {
                // Failure and cancel only show a toast; the claimed manager is dropped without
                // giving bonuses.
                ToastUtil.showLongToast(activity, "分享失败");
            }
            
            @Override
            public void onCancel(SHARE_MEDIA platform)
            {
                ToastUtil.showLongToast(activity, "取消成功");
            }
        };
    }
    
    /**
     * Always records the share as audio, under the "title" key rather than shareUrl's
     * "sharetitle". setShareType runs before fmdata so the label matches this call's platform.
     */
    public static void shareMusic(Activity activity, int shareType1, String musicUrl, String title,
            String imageUrl, String summary, String targetUrl)
    {
        shareTitle = title;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("title", title);
        MobclickAgent.onEvent(activity, "share_fm_audio", map);
        setShareType(shareType1);
        ShareEventUtil.fmdata(activity, "audio", shareTypeStr, title, targetUrl);
        UMImage urlImage = new UMImage(activity, imageUrl);
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);
        music.setThumb(urlImage);
        music.setDescription(summary);
        music.setmTargetUrl(targetUrl);
        new ShareAction(activity).setPlatform(shareType)
            .withMedia(music)
            .setCallback(getShareListener(activity))
            .share();
        
    }
    
    /**
     * path names a local image file; it is not checked for existence before being handed to
     * UMImage.
     */
    public static void shareImage(Activity activity, int shareType1, String text, String path)
    {
        File imageFile = new File(path);
        setShareType(shareType1);
        UMImage image = new UMImage(activity, imageFile);
        new ShareAction(activity).setPlatform(shareType)
            .withText(text)
            .withMedia(image)
            .setCallback(getShareListener(activity))
            .share();
    }
    
    /**
     * Instance accessors for the static field, so every instance reads and writes the same manager
     * that getShareListener claims.
     */
    public ShareManager getShareManager()
    {
        return shareManager;
    }
    
    public void setShareManager(ShareManager shareManager)
    {
        ShareUtil.shareManager = shareManager;
    }
    
    static ShareManager shareManager;
}
