/*
 * Adds nothing to the support FileProvider; all behaviour is inherited.
 */
package com.syroria.lib_utils.utils;

import android.support.v4.content.FileProvider;

public class DownloadFileProvider extends FileProvider {
}
