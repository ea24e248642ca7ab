/*
 * Describes a change for a container to apply: action() names one of the companion strings, and
 * getList or getModel supply data, defaulting to null.
 */
package com.syroria.lib_widget.recycleView

/**
 * 父容器的动作
 */

interface ListAction<T> {
//    接钩方法

    /**
     * @see ListAction.Companion
     */
    fun action(): String

    fun getList(): List<T>? {
        return null
    }

    fun getModel(): T? {
        return null
    }

    companion object {
        var action_del = "del"
        var action_add = "add"
        var action_update = "update"
    }
}
