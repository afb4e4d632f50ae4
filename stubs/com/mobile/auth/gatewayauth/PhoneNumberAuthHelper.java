// Stand-in for Aliyun one-click login's PhoneNumberAuthHelper: getLoginToken answers the listener with {"code":"600000","token":TOKEN} (the carrier's token for this SIM), which the app sends to its server to log in.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.InitResult;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static String token = "gateway-token-13800000000";
    public static int tokenRequests;
    public static int envChecks;
    public static boolean authPageQuit;
    public static AuthUIConfig authUIConfig;
    private final TokenResultListener tokenListener;
    private boolean debugMode;

    private PhoneNumberAuthHelper(TokenResultListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public InitResult checkAuthEnvEnable() {
        envChecks++;
        return new InitResult(true);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void preLogin(int timeoutSeconds, final PreLoginResultListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenSuccess("CMCC");
            }
        });
    }

    public void getLoginToken(int timeoutMillis) {
        tokenRequests++;
        authPageQuit = false;
        final String ret = "{\"code\":\"" + CODE_SUCCESS + "\",\"msg\":\"获取token成功\",\"token\":\"" + token + "\"}";
        post(new Runnable() {
            @Override
            public void run() {
                if (tokenListener != null) tokenListener.onTokenSuccess(ret);
            }
        });
    }

    public void quitAuthActivity() {
        authPageQuit = true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
