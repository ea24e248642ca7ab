/*
 * Defines a hook around a reflected method call: a gate that defaults to allowing it, then a
 * result-producing call.
 */
package com.pm.api.intercept

import java.lang.reflect.Method

/**
 * @Description: ServiceManaager拦截器
 */
interface Interceptor {

    fun before(target: Any, method: Method, vararg args: Any): Boolean = true

    fun invoke(target: Any, method: Method, vararg args: Any): Any?
}
