/*
 * Reflective handle on the hidden IAppTask binder interface: TYPE is the interface loaded by name,
 * and StubRef adds its Stub class and an asInterface handle that takes an IBinder.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefStaticMethod;

/**
 * @see android.app.IAppTask
 */
public class IAppTaskRef {
    public static final Class TYPE = RefClass.load(IAppTaskRef.class, "android.app.IAppTask");

    public static class StubRef {
        public static Class<?> TYPE = RefClass.load(StubRef.class, "android.app.IAppTask$Stub");

        @MethodParams(IBinder.class)
        public static RefStaticMethod<IInterface> asInterface;

    }
}
