/*
 * Supplies the host framework with this app's environment: a startup configuration, file root
 * path, server host manager, HTTP user agent, statistics sink and storage. Each getter builds or
 * fetches its value on every call. The startup config is a fresh anonymous object that reads
 * channel and version from the application each time it is queried, without caching. Most switches
 * are fixed constants: logging, leak detection, launch guide and debug are always off, and Umeng
 * is always on.
 */
package com.syroria.lib_network.core

import android.app.Application
import com.syroria.lib_network.ApiServerHostManager
import com.syroria.lib_network.HttpUserAgentProvider
import com.syroria.lib_statistics.UmengUtil
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.AppInfoUtils
import com.syroria.lib_utils.utils.ChannelUtil
import com.framework.swapper.IApplicationSwapper
import com.framework.swapper.interfaces.IHttpUserAgent
import com.framework.swapper.interfaces.IServerHostManager
import com.framework.swapper.interfaces.IStartupConfig
import com.framework.swapper.interfaces.IStatEvent
import com.framework.swapper.interfaces.IStorage

class AppSwapper(private val app: Application) : IApplicationSwapper {

    override fun getStartupConfig(): IStartupConfig {
        return object : IStartupConfig {
            override fun isWriteLog(): Boolean {
                return false
            }

            override fun isLeakCanary(): Boolean {
                return false
            }

            override fun getChannel(): String? {
                return ChannelUtil.getChannel(app)
            }

            override fun getVersionName(): String? {
                return AppInfoUtils.getAppVersionName(app)
            }

            override fun getVersionCode(): Int {
                return AppInfoUtils.getAppVersionCode(app)
            }

            override fun getPushKeysDescription(): String? {
                return ""
            }

            override fun isShowLaunchGuide(): Boolean = false

            override fun getDefaultEnv(): String? {
                return ""
            }

            override fun isDebug(): Boolean {
                return false
            }

            override fun getReleaseMode(): Int {
                // Release mode is 2 in develop mode and 1 otherwise, and it is evaluated on each
                // call, so it follows AppConfig.isDevelopMode at query time.
                return if (AppConfig.isDevelopMode) {
                    2
                } else {
                    1
                }
            }

            override fun isOpenUmeng(): Boolean {
                return true
            }

            override fun isDingzhiChannel(): Boolean {
                return false
            }

            override fun isVerifyChannel(): Boolean {
                return false
            }
        }
    }

    override fun getRootPath(): String {
        return AppConfig.APP_FILE_ROOT_DIR
    }

    override fun getServerHostManager(): IServerHostManager {
        return ApiServerHostManager.getInstance()
    }

    override fun getHttpAgent(): IHttpUserAgent {
        return HttpUserAgentProvider.getInstance(app)
    }

    override fun getStatEvent(): IStatEvent {
        return UmengUtil.instance
    }

    /**
     * Reports the same directory as getRootPath, through the shared RootPathStorage object.
     */
    override fun getStorage(): IStorage {
        return RootPathStorage
    }
}
