// Stand-in for com.bun.supplier.IIdentifierListener of the MSA device-identifier (OAID) SDK, which
// no public Maven repository serves. Only the members the project calls.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
