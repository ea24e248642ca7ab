// Stand-in for the VirtualApp engine's GmsSupport (obfuscated name "c"), not served: whether the
// Google framework packages are installed in the virtual environment.
package com.lody.virtual;

import com.lody.virtual.client.core.VirtualCore;

public class c {
    /** Google services framework (com.google.android.gsf) installed. */
    public static boolean a() {
        return VirtualCore.get().getContext() != null && VirtualCore.get().b("com.google.android.gsf", 0) != null;
    }

    /** Google play services (com.google.android.gms) installed. */
    public static boolean b() {
        return VirtualCore.get().getContext() != null && VirtualCore.get().b("com.google.android.gms", 0) != null;
    }
}
