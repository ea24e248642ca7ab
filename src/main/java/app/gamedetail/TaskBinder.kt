/*
 * Serves a small Binder interface under its own descriptor. Clients register and unregister
 * callback binders. A udid request pushes the current udid to every registered callback instead of
 * writing it into the reply. The callback list is shared across binder threads and guarded by its
 * own lock. Delivery iterates over a snapshot, so failed callbacks can be dropped during the loop.
 */
package app.gamedetail

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import com.framework.manager.udid.UdidManager
import timber.log.Timber

internal class TaskBinder : Binder() {
    private val descriptor = "com.m4399.gamecenter.service.aidl.ITaskBinder" // AIDL interface
    /**
     * The codes are 2, 3 and 4 above FIRST_CALL_TRANSACTION; any other code falls through to the
     * Binder default handling.
     */
    private val registerCode = IBinder.FIRST_CALL_TRANSACTION + 2
    private val unregisterCode = IBinder.FIRST_CALL_TRANSACTION + 3
    private val getUdidCode = IBinder.FIRST_CALL_TRANSACTION + 4
    private val callbacks = ArrayList<TaskCallbackProxy>()

    init {
        // With a null owner, queryLocalInterface returns null, so even same-process callers go
        // through onTransact.
        attachInterface(null, descriptor)
    }

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor)
            return true
        }

        if (code == registerCode) {
            data.enforceInterface(descriptor)
            val callback = data.readStrongBinder()
            // Registering the same binder twice adds two proxies, and that binder then receives
            // the udid twice.
            synchronized(callbacks) { callbacks.add(TaskCallbackProxy(callback)) }
            reply.writeNoException()
            return true
        }

        if (code == unregisterCode) {
            data.enforceInterface(descriptor)
            val callback = data.readStrongBinder()
            synchronized(callbacks) {
                for (proxy in callbacks.toTypedArray<TaskCallbackProxy>()) {
                    // Every proxy that wraps the given binder is removed, so duplicates are all
                    // removed together.
                    if (proxy.remote == callback) {
                        callbacks.remove(proxy)
                    }
                }
            }
            reply.writeNoException()
            return true
        }

        if (code == getUdidCode) {
            data.enforceInterface(descriptor)
            run {
                val instance: UdidManager = UdidManager.getInstance()
                val udId = instance.getUdid()
                for (proxy in synchronized(callbacks) { callbacks.toTypedArray<TaskCallbackProxy>() }) {
                    Timber.i("游戏调用sdk获取UDID $udId")
                    try {
                        proxy.onGetUdId(udId)
                    } catch (e: RemoteException) {
                        synchronized(callbacks) { callbacks.remove(proxy) }
                    }
                }
                reply.writeNoException()
                return true
            }
        }

        return super.onTransact(code, data, reply, flags)
    }
}
