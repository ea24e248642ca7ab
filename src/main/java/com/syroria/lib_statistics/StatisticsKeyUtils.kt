/*
 * Joins source and key as "source(key)"; nulls appear as "null".
 */
package com.syroria.lib_statistics

class StatisticsKeyUtils {

    companion object {

        fun getSourceBusinessKey(sourceStr: String?, businessKey: String?): String {
            return "$sourceStr($businessKey)";
        }
    }
}
