/*
 * String constants naming JavaScript bridge namespaces and method identifiers. Interaction returns
 * NAMESPACE_INTERACTION from getNameSpace, while ShareModule returns a literal equal to
 * NAMESPACE_SHARE.
 */
package com.syroria.lib_web.js

object JsConstants {

    /**
     * 外部调用的命名空间
     */
    const val NAMESPACE_INTERACTION = "interaction"

    const val NAMESPACE_LOGIN = "login"

    const val NAMESPACE_SHARE = "share"

    const val NAMESPACE_DEVICE = "device"

    /**
     * 在webview中调用跳转的命名空间
     */
    const val NAMESPACE_OPEN = "open"

    const val NAMESPACE_IMAGE = "image"

    const val NAMESPACE_USERINFO = "userInfo"

    const val NAMESPACE_LIFE_CYCLE = "lifeCycle"

    // 生命周期
    const val METHOD_LIFE_CYCLE_ON_SHOW = "lifeCycle_onShow"

    /**
     * Lifecycle method names carry their namespace as a prefix, so onHide under lifeCycle becomes
     * lifeCycle_onHide.
     */
    const val METHOD_LIFE_CYCLE_ON_HIDE = "lifeCycle_onHide"

    /**
     * 图片拍照
     */
    const val METHOD_IMAGE_ON_PICTURE = "image_take_picture"

    const val NAMESPACE_GAME = "game"
}
