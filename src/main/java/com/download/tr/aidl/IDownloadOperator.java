package com.download.tr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
/**
 * AR 引擎下载进程的操作接口：加载 so、初始化、开始/暂停/取消/销毁下载
 */
public interface IDownloadOperator extends IInterface {

    void changeSo(String configPath) throws RemoteException;

    int downloadInit(String configPath) throws RemoteException;

    int beginDownload(DownloadRequestInfo requestInfo) throws RemoteException;

    int pauseDownload(DownloadRequestInfo requestInfo) throws RemoteException;

    int cancelDownload(DownloadRequestInfo requestInfo) throws RemoteException;

    int destroyDownload() throws RemoteException;

    int getPid() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadOperator {
        private static final String DESCRIPTOR = "com.download.tr.aidl.IDownloadOperator";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadOperator asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadOperator) {
                return (IDownloadOperator) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_changeSo: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    changeSo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_downloadInit: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = downloadInit(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_beginDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadRequestInfo _arg0 = (0 != data.readInt()) ? DownloadRequestInfo.CREATOR.createFromParcel(data) : null;
                    int _result = beginDownload(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_pauseDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadRequestInfo _arg0 = (0 != data.readInt()) ? DownloadRequestInfo.CREATOR.createFromParcel(data) : null;
                    int _result = pauseDownload(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cancelDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadRequestInfo _arg0 = (0 != data.readInt()) ? DownloadRequestInfo.CREATOR.createFromParcel(data) : null;
                    int _result = cancelDownload(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_destroyDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = destroyDownload();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPid: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getPid();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDownloadOperator {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void changeSo(String configPath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(configPath);
                    mRemote.transact(Stub.TRANSACTION_changeSo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int downloadInit(String configPath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(configPath);
                    mRemote.transact(Stub.TRANSACTION_downloadInit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int beginDownload(DownloadRequestInfo requestInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (requestInfo != null) {
                        _data.writeInt(1);
                        requestInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_beginDownload, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int pauseDownload(DownloadRequestInfo requestInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (requestInfo != null) {
                        _data.writeInt(1);
                        requestInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_pauseDownload, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cancelDownload(DownloadRequestInfo requestInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (requestInfo != null) {
                        _data.writeInt(1);
                        requestInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_cancelDownload, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int destroyDownload() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_destroyDownload, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPid, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        static final int TRANSACTION_changeSo = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_downloadInit = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_beginDownload = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_pauseDownload = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_cancelDownload = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_destroyDownload = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getPid = IBinder.FIRST_CALL_TRANSACTION + 6;
    }
}
