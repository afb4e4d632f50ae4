// Stand-in for Aliyun one-click login's TokenResultListener: receives the token reply as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
