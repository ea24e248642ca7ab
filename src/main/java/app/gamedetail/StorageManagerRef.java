/*
 * Reflective handle on the hidden IStorageManager binder interface. Here the class field is named
 * Class rather than TYPE, and StubRef adds the Stub class and an asInterface handle that takes an
 * IBinder.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefStaticMethod;

/**
 * @see android.os.storage.IStorageManager
 */

public class StorageManagerRef {
    public static Class<?> Class = RefClass.load(StorageManagerRef.class, "android.os.storage.IStorageManager");

    public static class StubRef{
        public static Class<?> Class = RefClass.load(StubRef.class, "android.os.storage.IStorageManager$Stub");

        @MethodParams(IBinder.class)
        public static RefStaticMethod<IInterface> asInterface;
    }
}
