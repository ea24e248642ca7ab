/*
 * Keeps the route as an ordered map of root points keyed by their current hash code, where each
 * root carries a singly linked chain of child points. New points either become roots or join a
 * root's chain, and lookups and removals walk those chains. The whole structure is flattened into
 * one JSON array for logging or reporting.
 */
package com.syroria.lib_statistics.route

import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.LogUtils
import org.json.JSONArray

internal class MobileRouteManager {
    private val points = LinkedHashMap<Int, RoutePoint>()

    fun getPointByHashCode(code: Int): RoutePoint? {
        // Roots are scanned newest first, because add re-inserts a root at the end of insertion
        // order; within a root the chain is searched from the top down.
        for (point in points.values.reversed()) {
            val tPoint = point.getPointByHashCode(code)
            if (tPoint != null) {
                return tPoint
            }
        }
        return null
    }

    fun add(point: RoutePoint) {
        // A point with no parent or root code becomes a root; removing before putting moves an
        // existing entry to the end, so re-adding code 7 after code 9 gives the order 9, 7.
        if (point.parentHashCode == 0 || point.rootHashCode == 0) {
            val code = point.currentHashCode
            points.remove(code)
            points[code] = point
        } else {
            // 存在父级，挂到根节点的链路上
            attachToRoot(point)
        }
    }

    fun remove(parentCode: Int, code: Int) {
        // A nonzero parentCode is looked up among root keys only; with zero the whole root entry
        // and its chain are dropped.
        if (parentCode != 0) {
            removeChildOf(parentCode, code)
        } else {
            points.remove(code)
        }
    }

    private fun attachToRoot(point: RoutePoint) {
        // If no root has that code, the point is silently discarded.
        val root = points.get(point.rootHashCode)
        root?.addChildPoint(point)
    }

    private fun removeChildOf(parentCode: Int, code: Int) {
        val parent = points.get(parentCode)
        parent?.removeChildPoint(code)
    }

    internal fun log(funType: String) {
        if (!AppConfig.isDevelopMode) {
            return
        }
        val array = createRouteJSONArray()
        LogUtils.d(TAG, "$funType:$array")
    }

    internal fun createRouteJSONArray(): JSONArray {
        val array = JSONArray()
        // Roots go in insertion order, each followed by its chain, giving one flat array rather
        // than nested objects.
        for (point in points.values) {
            point.addRouteObjToArray(array)
        }
        return array
    }

    companion object {
        const val TAG = "MobileRoute"
        internal val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MobileRouteManager()
        }
    }

}
