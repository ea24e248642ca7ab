/*
 * Turns the callback-based NetworkDataProvider.loadData into a suspend call that resumes with true
 * on success and false on failure; onBefore is ignored.
 */
package app.gamedetail

import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * No cancellation handler is registered, so cancelling the coroutine only abandons the wait.
 */
suspend fun NetworkDataProvider.loadDataSync() : Boolean = suspendCancellableCoroutine {
    this.loadData(object : ILoadPageEventListener{
        override fun onBefore() {}

        override fun onSuccess() {
            it.resume(true)
        }

        override fun onFailure(error: Throwable?, code: Int, content: String?, failureType: Int, jo: JSONObject?) {
            try {
                // The catch keeps a second resume, which throws IllegalStateException on an
                // already resumed continuation, from escaping the callback.
                it.resume(false)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    })
}
