// Stand-in for the MSA device-id SDK's IdSupplier: the device identifiers, when supported.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getUDID();

    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
