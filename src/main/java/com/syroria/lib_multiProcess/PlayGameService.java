/*
 * Defines a two-call Binder interface that reports when a game session starts and when it ends,
 * possibly across processes. A caller wraps an IBinder with asInterface. In the same process it
 * gets the local stub object; otherwise it gets a proxy that writes the arguments into a Parcel
 * and transacts. On the receiving side, onTransact reads the arguments back in the same order and
 * dispatches to the stub's abstract startPlay or endPlay. The write order in each proxy method
 * must match the read order in the matching onTransact case.
 */
package com.syroria.lib_multiProcess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PlayGameService extends IInterface {

    public static abstract class PlayGameServiceStub extends Binder implements PlayGameService {

        /**
         * The proxy writes this token and enforceInterface checks it, so both sides must use the
         * same string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.syroria.lib_multiProcess.PlayGameService";

        /**
         * Proxy and stub share these codes; changing one side alone sends calls to the wrong case
         * or on to super.onTransact.
         */
        static final int TRANSACTION_startPlay = 1;
        static final int TRANSACTION_endPlay = 2;
        public PlayGameServiceStub() {
            // Registers this stub under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a PlayGameService interface,
         * generating a proxy if needed.
         */
        public static PlayGameService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PlayGameService))) {
                return ((PlayGameService) iin);
            }
            // Cross-process case: every call on the returned object goes through transact.
            return new PlayGameServiceProxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's query for the interface descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_startPlay: {
                    data.enforceInterface(DESCRIPTOR);
                    String gameId = data.readString();
                    String packageName = data.readString();
                    long startTime = data.readLong();
                    // The boolean travels as an int, with nonzero meaning true, which matches the
                    // proxy writing 1 or 0.
                    boolean isLaunchNotShow = data.readInt() != 0;
                    this.startPlay(gameId, packageName, startTime, isLaunchNotShow);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_endPlay: {
                    data.enforceInterface(DESCRIPTOR);
                    String gameId = data.readString();
                    String packageName = data.readString();
                    long startTime = data.readLong();
                    long endTime = data.readLong();
                    this.endPlay(gameId, packageName, startTime, endTime);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class PlayGameServiceProxy implements PlayGameService {
            private IBinder mRemote;

            PlayGameServiceProxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * With flags 0 the call waits for the remote startPlay to finish, and readException
             * rethrows any exception the stub reported. Both Parcels are recycled in finally even
             * if transact throws.
             */
            @Override
            public void startPlay(String gameId, String identification, long startTime, boolean isLaunchNotShow) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(gameId);
                    _data.writeString(identification);
                    _data.writeLong(startTime);
                    _data.writeInt(isLaunchNotShow ? 1 : 0);
                    mRemote.transact(TRANSACTION_startPlay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same sequence as startPlay, except that endTime is written as a second long where
             * startPlay writes the int flag.
             */
            @Override
            public void endPlay(String gameId, String identification, long startTime, long endTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(gameId);
                    _data.writeString(identification);
                    _data.writeLong(startTime);
                    _data.writeLong(endTime);
                    mRemote.transact(TRANSACTION_endPlay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }


    public void startPlay(String gameId, String identification, long startTime, boolean isLaunchNotShow) throws RemoteException;

    public void endPlay(String gameId, String identification, long startTime, long endTime) throws RemoteException;

}
