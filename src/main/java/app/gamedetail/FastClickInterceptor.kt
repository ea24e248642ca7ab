/*
 * Registers a priority-1 route interceptor whose process call hands every postcard unchanged to
 * onContinue. Its init does nothing.
 */
package app.gamedetail

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(name = "防止快速点击拦截器", priority = 1)
open class FastClickInterceptor : IInterceptor {
    companion object {
        const val TAG = "FastClickInterceptor"
        const val INTERVAL = 1 * 1000
    }

    private var lastClickTime = 0L
    /**
     * The callback is force-unwrapped, so a null callback throws NullPointerException before the
     * route continues.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // 路由继续
        callback!!.onContinue(postcard)
    }

    override fun init(context: Context?) {
    }
}
