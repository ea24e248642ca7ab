// Stand-in for the VirtualApp engine's VPackage (a parsed guest package, not served). Member names
// follow the obfuscated build its caller (app.gamedetail.PackageIdStore) uses.
package com.lody.virtual.server.pm.parser;

public class VPackage {
    /** The shared user id the package declares, or null. */
    public String p;
    /** The package name. */
    public String m;
}
