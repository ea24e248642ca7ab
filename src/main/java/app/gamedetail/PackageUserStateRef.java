package app.gamedetail;

import mirror.RefClass;
import mirror.RefConstructor;

/**
 * @see PackageUserState
 */
public class PackageUserStateRef {
    /**
     * Loads the hidden PackageUserState class by name; ctor is the handle for building instances
     * of it.
     */
    public static Class<?> TYPE = RefClass.load(PackageUserStateRef.class, "android.content.pm.PackageUserState");
    public static RefConstructor<Object> ctor;

}
