/*
 * Puts an action behind login state. setIlogin stores a callback and an activity, then checks
 * SmuserManager. When the user is logged in the callback runs at once; otherwise LoginActivity is
 * opened from the stored activity. clear drops both static references.
 */
package com.jalvino.thailandtong.component.utils.base;

import android.app.Activity;

import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

public class LoginUtils {
    private static ILogin iLogin;

    private static Activity activity;
    public static boolean isLogin = false;

    /**
     * Refreshes the public isLogin flag from SmuserManager before branching, so readers of the
     * flag see the state just checked.
     */
    public  static void isLogin(){
        isLogin = SmuserManager.isLogin();
        if (SmuserManager.isLogin()) {
            if(iLogin!=null){
                iLogin.onlogin();
            }
        } else {
            // Uses the stored activity, so it is null unless setIlogin has supplied one.
            LoginActivity.open(activity,LoginActivity.class);
        }
    }
    public  static void clear(){
        if(iLogin!=null){
            iLogin =null;
        }
        if(activity!=null){
            activity =null;
        }
    }
    public static void setIlogin(LoginUtils.ILogin iLogin,Activity activity){
        LoginUtils.iLogin =iLogin;
        LoginUtils.activity =activity;
        isLogin();
    }



    public interface ILogin{
        void onlogin();
    }
}
