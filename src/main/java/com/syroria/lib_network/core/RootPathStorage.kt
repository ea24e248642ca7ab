/*
 * Exposes AppConfig.APP_FILE_ROOT_DIR as the framework's storage root through a single shared
 * object.
 */
package com.syroria.lib_network.core

import com.syroria.lib_utils.utils.AppConfig
import com.framework.swapper.interfaces.IStorage

internal object RootPathStorage : IStorage {
    override fun getRootPath(): String {
        return AppConfig.APP_FILE_ROOT_DIR
    }
}
