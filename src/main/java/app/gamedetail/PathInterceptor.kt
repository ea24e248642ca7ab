/*
 * Registers a priority-2 route interceptor that lets every route continue first. Afterwards, in
 * develop mode, it logs the route path and its simple extras as JSON. The companion holds a shared
 * state flag: -1 before any logging, 1 after the log file was found and appended to, and 0 once
 * the file was found missing. From then on logging stops until the flag is set again.
 */
package app.gamedetail

import android.content.Context
import android.os.Bundle
import android.os.Environment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.LogUtils
import com.framework.models.ServerModel
import com.framework.utils.FileUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

@Interceptor(name = "路径拦截", priority = 2)
open class PathInterceptor : IInterceptor {

    /**
     * The operation of this interceptor.
     *
     * @param postcard meta
     * @param callback cb
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // onContinue runs before logging, so the route has already proceeded if printRouter
        // throws. A null callback throws here.
        callback!!.onContinue(postcard)
        postcard?.let { PathInterceptor.printRouter(it.path,it.extras) }
    }

    /**
     * Do your init work in this method, it well be call when processor has been load.
     *
     * @param context ctx
     */
    override fun init(context: Context?) {  //  在拦截器初始化的时候调用
    }

    companion object {
        private var initState = -1
        fun isInit(): Int {
            return initState
        }

        fun setInit(initState: Int) {
            PathInterceptor.initState = initState
        }

        /**
         * 打印路由
         */
        fun printRouter(url: String?, extras: Bundle?) {
            if (AppConfig.isDevelopMode) {
                // State 0 means the file was missing on the last attempt, so no JSON is built and
                // nothing more is logged.
                if (isInit() == 0) {
                    return
                }
                val `object` = JSONObject()
                try {
                    `object`.put("router", url)
                    val paramsJSONObject = JSONObject()
                    `object`.put("params", paramsJSONObject)
                    if (extras != null) {
                        for (key in extras.keySet()) {
                            val value = extras[key]
                            // List, Map and ServerModel values are skipped and every other extra
                            // is put as-is. For example, extras {id=5, tags=[a,b]} log params
                            // {"id":5}.
                            if (value !is List<*> && value !is Map<*, *> && value !is ServerModel) {
                                paramsJSONObject.put(key, extras[key])
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                LogUtils.d("app_test_router", `object`.toString())
                val sdcard = Environment.getExternalStorageDirectory()
                val filePath = sdcard.path + "/routers_yw.txt"
                val filePathFile = File(filePath)
                // The dump is appended only when routers_yw.txt already exists in the external
                // storage root. This code never creates the file, and a write IOException still
                // sets state 1.
                if (filePathFile.exists()) {
                    try {
                        FileUtils.writeToFile(filePathFile, `object`.toString() + "\n", true)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    setInit(1)
                } else {
                    setInit(0)
                }
            }
        }
    }
}
