/*
 * Turns a JSON route description into a navigation. The router field names the path, params become
 * typed extras, flags become intent flags, and anim false removes the transition. The string entry
 * points parse the text and delegate to the JSONObject versions. buildPostcard returns a bare
 * Postcard for the outside-web path, a built and completed Postcard for any other path, and null
 * for an empty path or an exception. isRouteValid only checks that this step succeeds, while
 * navigation acts on the result.
 */
package app.gamedetail

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.syroria.lib_utils.utils.IntentUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.utils.JSONUtils
import com.framework.utils.NumberUtils
import org.json.JSONException
import org.json.JSONObject

class RouteNavigator {
    companion object {
        fun navigation(jObjStr: String?): Boolean {
            return RouteNavigator.navigation(JSONUtils.parseJSONObjectFromString(jObjStr));
        }

        fun isRouteValid(jObjStr: String?): Boolean {
            return RouteNavigator.isRouteValid(JSONUtils.parseJSONObjectFromString(jObjStr));
        }

        /**
         * Builds and discards a Postcard, so validation runs the same completion step that
         * navigation later repeats.
         */
        fun isRouteValid(routeJObj: JSONObject?): Boolean {
            // 路由参数缺失,路由失败
            if (routeJObj == null) {
                return false
            }
            val router = JSONUtils.getString("router", routeJObj)
            val routePostcard = RouteNavigator.buildPostcard(router)
            return if (routePostcard != null) {
                true
            } else {
                false
            }
        }

        private fun buildPostcard(url: String?): Postcard?{
            var postcard:Postcard? = null
            if (TextUtils.isEmpty(url)) {
                return postcard
            }
            when (url) {
                RouterPaths.WebRoutes.OUTSIDE -> {   //外部跳转
                    postcard =  Postcard()
                }
                else -> {
                    try {
                        // Any exception from build or RouteCompletion.completion becomes null, so
                        // both callers return false instead of throwing.
                        postcard = Router.getInstance().build(url)
                        RouteCompletion.completion(postcard)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        postcard = null
                    }
                }
            }
            return postcard
        }

        /**
         * 调用路由,完成一次导航
         * @param routeJObj
         * @return true:调用路由成功,false:调用路由失败
         */
        fun navigation(routeJObj: JSONObject?): Boolean {
            // 路由参数缺失,路由失败
            if (routeJObj == null) {
                return false
            }
            val router = JSONUtils.getString("router", routeJObj)
            val routePostcard = RouteNavigator.buildPostcard(router)
            if (routePostcard != null) {
                // The outside path never navigates the Postcard. It opens params.url from the
                // application context and ignores flags and anim.
                if (router == RouterPaths.WebRoutes.OUTSIDE) {   //外部跳转
                    val params = JSONUtils.getJSONObject("params", routeJObj)
                    val url = JSONUtils.getString("url", params)
                    val ctx: Context = ApplicationProvider.get().application
                    IntentUtils.startActivityByUrl(ctx, url)
                    return true
                }
                val params = JSONUtils.getJSONObject("params", routeJObj)
                if (params != null) {
                    val iterator: Iterator<String> = params!!.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next() //拿到Key
                        try {
                            // Only Int, String, Boolean, JSONObject, Long and Float values are
                            // copied, and a JSONObject is passed as its string. Other types, such
                            // as arrays or Double, are dropped without notice, so {"id":3,"x":1.5}
                            // adds only id.
                            val value: Any = params!!.get(key) //拿到值
                            if (value is Int) {
                                routePostcard.withInt(key, (value as Int?)!!)
                            } else if (value is String) {
                                routePostcard.withString(key, value.toString())
                            } else if (value is Boolean) {
                                routePostcard.withBoolean(key, (value as Boolean?)!!)
                            } else if (value is JSONObject) {
                                routePostcard.withString(key, value.toString())
                            } else if (value is Long) {
                                routePostcard.withLong(key, (value as Long?)!!)
                            } else if (value is Float) {
                                routePostcard.withFloat(key, (value as Float?)!!)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                // flags is a comma-separated list. For example, "1,2" sets flags 1 and 2 together.
                // A new Postcard holds -1 (no flags), so the first flag starts from 0.
                val flagsStr = JSONUtils.getString("flags", routeJObj)
                if (!TextUtils.isEmpty(flagsStr)) {
                    val flagsArr = flagsStr.split(",".toRegex()).toTypedArray()
                    if (flagsArr.isNotEmpty()) {
                        for (flags in flagsArr) {
                            // Each piece is ORed into the current flags, so a repeated flag
                            // changes nothing. NumberUtils.toInt decides what a non-numeric piece
                            // contributes.
                            routePostcard.withFlags((if (routePostcard.flags == -1) 0 else routePostcard.flags) or NumberUtils.toInt(flags))
                        }
                    }
                }
                // anim defaults to true when the field is absent. Only an explicit false passes
                // 0,0 to withTransition.
                val anim = JSONUtils.getBoolean("anim", routeJObj, true)
                if (!anim) {
                    routePostcard.withTransition(0, 0)
                }
                // True is returned once navigation() is called, whatever that call itself does.
                routePostcard.navigation()
                return true
            }
            return false
        }
    }
}
