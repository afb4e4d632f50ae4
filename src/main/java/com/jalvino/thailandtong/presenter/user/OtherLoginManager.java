/*
 * Maps an app login type to the matching social platform and asks the share SDK for that
 * platform's user info, which arrives at the caller's listener.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class OtherLoginManager {
    public static final int WEIXIN =1;//微信
    public static final int QQ =2;//QQ
    public static final int SINA =3;//新浪

    public static void otherLogin(Activity activity,int login_type,UMAuthListener umAuthListener){
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        // Values other than WEIXIN, QQ and SINA match no case, so nothing is requested and the
        // listener is never called.
        switch (login_type){
            case WEIXIN :
                shareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case QQ :
                shareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case SINA :
                shareAPI.getPlatformInfo(activity, SHARE_MEDIA.SINA, umAuthListener);
                break;
        }
    }
}
