/*
 * An empty FileProvider subclass, left open so it can be extended.
 */
package com.syroria.lib_share.provider

import android.support.v4.content.FileProvider

open class ShareFileProvider : FileProvider()
