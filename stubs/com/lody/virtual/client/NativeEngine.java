// Stand-in for the VirtualApp engine's NativeEngine (native IO redirection), not served. The
// stand-in redirects no paths, so a path resolves to itself.
package com.lody.virtual.client;

public class NativeEngine {
    /** The host path a guest path is redirected to; unchanged, as nothing is redirected. */
    public static String getRedirectedPath(String path) {
        return path;
    }
}
