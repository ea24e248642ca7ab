/*
 * Holds reflection handles for the android.bluetooth.IBluetooth interface and its nested Stub
 * class, whose static asInterface handle is declared with an IBinder parameter through
 * MethodParams.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefStaticMethod;

public class BluetoothRef
{
    public static class BluetoothStubRef
    {
        @MethodParams({IBinder.class})
        public static RefStaticMethod<IInterface>
                asInterface;
        public static Class<?> TYPE = RefClass.load(BluetoothStubRef.class, "android.bluetooth.IBluetooth$Stub");
    }

    public static Class<?> TYPE = RefClass.load(BluetoothRef.class, "android.bluetooth.IBluetooth");
}
