/*
 * Holds a Context and four identifier strings, each starting empty, behind the DeviceIdSupplier
 * interface. Every method body is native, so the Java side only stores state that the native code
 * reads or writes.
 */
package com.bun.miitmdid.supplier.impl;

import android.content.Context;

import com.bun.miitmdid.supplier.DeviceIdSupplier;
import com.bun.miitmdid.utils.SupplierListener;

public class IdSupplierImpl implements DeviceIdSupplier {
    /**
     * Starts false, and no Java code here changes it, so any update happens in native code.
     */
    private boolean initialized = false;
    private Context context;
    private String aaid = "";
    private String oaid = "";
    private String udid = "";
    private String vaid = "";

    /**
     * Keeps the context for native code, which can read it back through the static accessor that
     * returns a Context.
     */
    public IdSupplierImpl(Context context) {
        this.context = context;
    }

    // Field accessors and the supplier logic are implemented in native code.
    static native Context access$9600(IdSupplierImpl supplier);

    static native String access$9700(IdSupplierImpl supplier, String value);

    static native boolean access$9800(IdSupplierImpl supplier, boolean value);

    static native String access$9900(IdSupplierImpl supplier);

    static native boolean access$10000(IdSupplierImpl supplier);

    @Override
    public native boolean b();

    @Override
    public native void a(SupplierListener callback);

    @Override
    public native String getAAID();

    @Override
    public native String getOAID();

    @Override
    public native String getUDID();

    @Override
    public native String getVAID();

    @Override
    public native void shutDown();

    @Override
    public native boolean isSupported();
}
