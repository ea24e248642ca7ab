/*
 * A PostNewUdidProvider whose loadData does nothing, so the listener is never called.
 */
package app.gamedetail

import com.framework.net.ILoadPageEventListener
import com.framework.providers.udid.PostNewUdidProvider

class PostUdidProvider : PostNewUdidProvider() {

    override fun loadData(listener: ILoadPageEventListener?) {}
}
