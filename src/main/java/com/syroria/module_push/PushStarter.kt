package com.syroria.module_push

import com.syroria.lib_utils.utils.core.ApplicationProvider

/**
 * The push start behind module_push's hook: the same start as lib_push's PushApplication (push SDK check,
 * "push" service, push id binding).
 */
internal object PushStarter {
    fun init() = com.syroria.lib_push.PushApplication().onCreate(ApplicationProvider.get().application)
}
