/*
 * Client-side stub for one callback binder. onGetUdId writes the interface token and the udid,
 * makes a synchronous call with code FIRST_CALL_TRANSACTION and rethrows any remote exception
 * found in the reply. Both parcels are recycled even when the call fails.
 */
package app.gamedetail

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

internal class TaskCallbackProxy(val remote: IBinder) {
    private val descriptor = "com.m4399.gamecenter.service.aidl.ISdkTaskCallback" // AIDL interface
    private val transactionCode = IBinder.FIRST_CALL_TRANSACTION + 0

    @Throws(RemoteException::class)
    fun onGetUdId(udid: String?) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(descriptor)
            data.writeString(udid)
            remote.transact(transactionCode, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}
