// Stand-in for the VirtualApp engine's V64BitHelper, not served. The stand-in has no 64-bit engine.
package com.lody.virtual.server.bit64;

public class V64BitHelper {
    /** Whether the 64-bit engine may be started. */
    public static boolean d() {
        return false;
    }
}
