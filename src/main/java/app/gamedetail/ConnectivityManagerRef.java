/*
 * Reflective handle on the hidden IConnectivityManager binder interface: TYPE is that interface
 * loaded by name, and StubRef holds its Stub class and an asInterface handle.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefStaticMethod;

/**
 * @see android.net.IConnectivityManager
 */
public class ConnectivityManagerRef {
    public static Class<?> TYPE = RefClass.load(ConnectivityManagerRef.class, "android.net.IConnectivityManager");

    public static class StubRef {
        public static Class<?> TYPE = RefClass.load(StubRef.class, "android.net.IConnectivityManager$Stub");

        /**
         * The IBinder.class in the annotation gives the parameter list used to match asInterface.
         */
        @MethodParams(IBinder.class)
        public static RefStaticMethod<IInterface> asInterface;
    }
}
