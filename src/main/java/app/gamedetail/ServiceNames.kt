/*
 * Holds service name constants in the companion of an interface, so callers read them as
 * ServiceNames.LOGIN_SERVICE and so on. The interface itself declares no members to implement.
 */
package app.gamedetail

/**
 * 服务名称
 */
interface ServiceNames {

    companion object {
        /**
         * 登录模块服务路径
         */
        const val LOGIN_SERVICE = "login"

        /**
         * 分享服务提供者
         */
        const val SHARE  = "share"

        /**
         * 应用升级
         */
        const val APP_UPGRADE_SERVICE = "appUpgrade"

        /**
         * 消息模块
         */
        const val SYSTEM_MESSAGE = "systemMessage"


        /**
         * 推送服务
         */
        const val PUSH = "push"

        /**
         * 反馈模块
         */
        const val FEEDBACK = "feedback"

        /**
         * 搜索服务
         */
        const val SEARCH = "search"

        /**
         * 插贩虚拟主服务
         */
        const val VIRTUAL_APP = "virtualApp"

        /**
         * 插贩虚拟以来服务
         */
        const val PLAY_GAME = "playGame"

    }
}
