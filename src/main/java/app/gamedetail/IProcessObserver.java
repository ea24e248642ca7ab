/*
 * Defines a Binder interface through which a process-start or process-death event, named by
 * package and process, is delivered across processes. ProcessObserverStub is subclassed on the
 * receiving side and turns incoming transactions back into method calls; asInterface hands callers
 * either that local object or ProcessObserverProxy, which writes the same arguments into a Parcel
 * and sends them. Both sides must agree on the descriptor string, the transaction codes and the
 * order in which the two strings are written.
 */
package app.gamedetail;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProcessObserver extends IInterface {
    void onProcessDied(String packageName, String processName) throws RemoteException;

    void onProcessStarted(String packageName, String processName) throws RemoteException;

    public static abstract class ProcessObserverStub extends Binder implements IProcessObserver {
        /**
         * Written as the interface token by the proxy and checked by enforceInterface in
         * onTransact, so a mismatch on either side rejects the call.
         */
        private static final String DESCRIPTOR = "com.lody.virtual.server.interfaces.IProcessObserver";
        /**
         * Proxy and stub must use the same codes; onTransact compares the incoming code against
         * these to choose which method to call.
         */
        static final int TRANSACTION_onProcessDied = 2;
        static final int TRANSACTION_onProcessStarted = 1;

        public ProcessObserverStub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface can
            // find it when caller and stub share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder is local and
         * implements the interface, and otherwise a new proxy that forwards each call through
         * transact.
         */
        public static IProcessObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IProcessObserver)) {
                return new ProcessObserverProxy(binder);
            }
            return (IProcessObserver) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String str = DESCRIPTOR;
            // INTERFACE_TRANSACTION is the system's descriptor query; it is answered with
            // DESCRIPTOR and no observer method is called.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code == TRANSACTION_onProcessDied) {
                    data.enforceInterface(str);
                    // The two readString calls run left to right, so the first string is the
                    // package name and the second the process name, matching the proxy's write
                    // order.
                    onProcessDied(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                } else if (code == TRANSACTION_onProcessStarted) {
                    data.enforceInterface(str);
                    onProcessStarted(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
            } else {
                reply.writeString(str);
                return true;
            }
            // Codes other than the two known ones fall through to Binder's own onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side half used when the observer lives in another process; it keeps only the
         * remote binder and forwards each call through it.
         */
        private static class ProcessObserverProxy implements IProcessObserver {
            private IBinder remote;

            ProcessObserverProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onProcessDied(String packageName, String processName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(packageName);
                    _data.writeString(processName);
                    // Flag 0 makes this a two-way call that waits for the reply, so readException
                    // can rethrow an exception raised by the remote implementation.
                    this.remote.transact(TRANSACTION_onProcessDied, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws, returning them to Parcel's pool.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onProcessStarted(String packageName, String processName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(packageName);
                    _data.writeString(processName);
                    // Same sequence as onProcessDied, differing only in the transaction code sent.
                    this.remote.transact(TRANSACTION_onProcessStarted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
