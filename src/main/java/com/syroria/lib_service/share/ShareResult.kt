/*
 * Share outcomes; each result string equals its constant's name, and ShareBase reports it as
 * share_result.
 */
package com.syroria.lib_service.share

enum class ShareResult(var result: String) {
    Error(result = "Error"), Cancel(result = "Cancel"), Success(result = "Success")
}
