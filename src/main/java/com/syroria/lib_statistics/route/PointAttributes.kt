package com.syroria.lib_statistics.route

/**
 * Implemented by RoutePoint; RouteTracker finds points by hash code and calls these.
 */
interface PointAttributes {
    // 设置页面title
    fun setTitle(title: String)

    /**
     * 更新页面路径附加键值对
     * @param key 键
     * @param value 值
     */
    fun property(key: String, value: String)
}
