/*
 * Reflective handle on the hidden IRestrictionsManager binder interface: TYPE is the interface
 * loaded by name, and StubRef holds its Stub class and an asInterface handle.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefStaticMethod;

/**
 * @see android.content.IRestrictionsManager
 */
public class RestrictionsManagerRef {
    public static Class<?> TYPE = RefClass.load(RestrictionsManagerRef.class, "android.content.IRestrictionsManager");

    public static class StubRef {
        public static Class<?> TYPE = RefClass.load(StubRef.class, "android.content.IRestrictionsManager$Stub");
        /**
         * The IBinder.class in the annotation gives the parameter list used to match asInterface.
         */
        @MethodParams(IBinder.class)
        public static RefStaticMethod<IInterface> asInterface;
    }
}
