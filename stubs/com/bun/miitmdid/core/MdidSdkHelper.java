// Stand-in for com.bun.miitmdid.core.MdidSdkHelper of the MSA device-identifier (OAID) SDK, which
// no public Maven repository serves. A plain stand-in: it reports that this device offers no
// identifier (the SDK's "device unsupported" code) and never calls the listener back.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK's result code for a device without an identifier provider. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
