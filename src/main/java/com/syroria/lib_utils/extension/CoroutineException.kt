/*
 * An unchecked exception that carries a message but skips recording a stack trace.
 */
package com.syroria.lib_utils.extension

/**
 * 协程异常
 */
class CoroutineException(
    val msg: String
) : RuntimeException(msg) {

    /**
     * Returning this without calling super leaves the stack trace empty, which makes each instance
     * cheap to create.
     */
    override fun fillInStackTrace(): Throwable {
        return this
    }
}
