// Stand-in for Aliyun one-click login's PreLoginResultListener: the result of pre-fetching the number.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
