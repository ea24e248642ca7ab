/*
 * Read-only share content; every field is a nullable string, so callers must handle absent values.
 */
package com.syroria.lib_service.share

interface ShareParams {

    val shareType: String?
    val shareTitle: String?
    val shareMessage: String?
    val shareJumpUrl: String?
    val shareIcoUrl: String?
    val shareBase64Image: String?
    val shareExtra: String?

}
