// Stand-in for the MSA device-id SDK's DeviceIdSupplier: a vendor supplier (IdSupplierImpl implements it).
package com.bun.miitmdid.supplier;

import com.bun.miitmdid.utils.SupplierListener;

public interface DeviceIdSupplier extends IdSupplier {
    boolean b();

    void a(SupplierListener listener);
}
