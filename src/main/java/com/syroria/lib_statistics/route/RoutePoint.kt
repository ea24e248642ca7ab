/*
 * Represents one screen in the route, holding its title, optional key-value properties and at most
 * one child, so a root and its descendants form a singly linked chain. Adding, removing and
 * finding children all recurse down that chain. Serialization appends each point and then its
 * child to a shared array.
 */
package com.syroria.lib_statistics.route

import com.syroria.lib_utils.utils.JsonUtilsExt
import org.json.JSONArray
import org.json.JSONObject

/**
 * activity跳转树节点
 */
class RoutePoint : PointAttributes {
    var rootHashCode: Int = 0;
    var parentHashCode: Int = 0
    var currentHashCode: Int = 0
    private var properties: HashMap<String, String>? = null
    private var title: String = ""
    /**
     * Only one child is kept, so the structure is a chain rather than a branching tree.
     */
    private var childPoint: RoutePoint? = null

    /**
     * When this point is the parent, a new code replaces the current child and its whole subtree,
     * while the same code keeps the existing child.
     */
    fun addChildPoint(point: RoutePoint) {
        // 存在子级，将子级移动到子级中
        if (this.childPoint != null && currentHashCode != point.parentHashCode) {
            // The point is passed down the chain, so a point whose parent code matches nothing
            // ends up appended after the last point.
            this.childPoint?.addChildPoint(point)
            return
        }
        // 不与现有子级冲突
        if (this.childPoint == null || point.currentHashCode != this.childPoint!!.currentHashCode) {
            // 记录
            this.childPoint = point
        }
    }

    /**
     * Clearing a matched child also cuts off every point below it, since they are reachable only
     * through it.
     */
    fun removeChildPoint(childHashCode: Int) {
        if (childPoint != null) {
            if (childHashCode == childPoint?.currentHashCode) {
                childPoint = null
            } else {
                childPoint?.removeChildPoint(childHashCode)
            }
        }
    }

    override fun setTitle(title: String) {
        this.title = title
    }

    override fun property(key: String, value: String) {
        if (properties == null) {
            properties = HashMap()
        }
        properties!![key] = value
    }

    internal fun addRouteObjToArray(array: JSONArray): JSONObject {
        val obj = JSONObject()
        JsonUtilsExt.putObject("name", title, obj)
        // Properties are written as a nested object only after one has been set, while the title
        // always goes under name.
        properties?.let {
            val propObj = JSONObject()
            for (key in it.keys) {
                JsonUtilsExt.putObject(key, it[key], propObj)
            }
            JsonUtilsExt.putObject("properties", propObj, obj)
        }
        // The point is appended before the recursion, so each point comes before its descendants
        // in the array.
        JsonUtilsExt.putObject(obj, array)
        childPoint?.addRouteObjToArray(array)
        return obj
    }

    fun getPointByHashCode(code: Int): RoutePoint? {
        return if (code == currentHashCode) {
            this
        } else {
            childPoint?.getPointByHashCode(code)
        }
    }
}
