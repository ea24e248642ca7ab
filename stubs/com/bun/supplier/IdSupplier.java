// Stand-in for com.bun.supplier.IdSupplier of the MSA device-identifier (OAID) SDK, which no public
// Maven repository serves. Only the members the project calls.
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
