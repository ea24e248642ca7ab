// Stand-in for com.bun.miitmdid.core.JLibrary of the MSA device-identifier (OAID) SDK, which no
// public Maven repository serves. The vendor library loads native code here; the stand-in has
// nothing to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
