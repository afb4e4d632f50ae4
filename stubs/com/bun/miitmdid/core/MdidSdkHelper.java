// Stand-in for the MSA device-id SDK's MdidSdkHelper: this host has no device-id service, so the listener is told "not supported" with empty ids and INIT_ERROR_DEVICE_NOSUPPORT is returned.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static int initCalls;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        initCalls++;
        if (listener != null) listener.OnSupport(false, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getUDID() {
                return "";
            }

            @Override
            public String getOAID() {
                return "";
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public String getAAID() {
                return "";
            }

            @Override
            public void shutDown() {
            }
        });
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
