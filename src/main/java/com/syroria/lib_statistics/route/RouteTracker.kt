/*
 * Public entry point that keys each route point by an activity hash code and forwards every change
 * to the shared manager, logging the route after each call. A point must be added before its title
 * or properties can be updated, since updates on an unknown code find nothing and are ignored.
 */
package com.syroria.lib_statistics.route

import org.json.JSONArray

/**
 *  路径上报工具类
 */
object RouteTracker {

    /**
     * The code is set before adding because the manager stores roots and matches chains by
     * currentHashCode.
     */
    fun add(activityHashCode: Int, point: RoutePoint) {
        point.currentHashCode = activityHashCode
        MobileRouteManager.instance.add(point)
        log("add")
    }

    fun remove(activityHashCode: Int) {
        // Zero as the parent removes only a root entry, so a code that sits inside a chain is not
        // found this way.
        MobileRouteManager.instance.remove(0, activityHashCode)
        log("remove")
    }

    fun getRouteJSON(): JSONArray {
        // Any failure while building the array yields an empty array instead of propagating.
        return try {
            MobileRouteManager.instance.createRouteJSONArray()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            JSONArray()
        }
    }

    fun removeFromRoot(rootHashCode: Int, activityHashCode: Int) {
        MobileRouteManager.instance.remove(rootHashCode, activityHashCode)
        log("removeFromRoot")
    }

    fun commit() {
        log("commit")
    }

    fun updateProperty(any: Any, key: String, value: String) {
        // This matches only if the same hashCode was passed to add, and the route gets logged
        // twice, once by each overload.
        updateProperty(any.hashCode(), key, value)
        log("updateProperty(Any, String, String)")
    }

    fun updateProperty(activityHashCode: Int, key: String, value: String) {
        MobileRouteManager.instance.getPointByHashCode(activityHashCode)
            ?.property(key, value)
        log("updateProperty(Int, String, String)")
    }

    fun updateTitle(any: Any, title: String) {
        updateTitle(any.hashCode(), title)
        log("updateTitle(Any, String)")
    }

    fun updateTitle(activityHashCode: Int, title: String) {
        MobileRouteManager.instance.getPointByHashCode(activityHashCode)
            ?.setTitle(title)
        log("updateTitle(Int, String)")
    }

    internal fun log(funType: String) {
        MobileRouteManager.instance.log(funType)
    }

}
