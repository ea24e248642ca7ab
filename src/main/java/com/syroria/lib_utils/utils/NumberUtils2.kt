/*
 * Formats counts for display, switching to units of ten thousand (万) from 10000 upward.
 */
package com.syroria.lib_utils.utils

class NumberUtils2 {

    companion object {
        //万级计算
        fun tenThousandFormat(num: Long): String {
            var result: String
            if (num < 10000) {
                result = num.toString()
            } else {
                val floatNum: Float = num.toFloat()
                // Remainders under 999 drop the decimal: 30500 gives "3万+", while 25000 gives
                // "2.5万+".
                result = if (floatNum % 10000 < 999) {
                    val intNum: Int = (floatNum / 10000).toInt()
                    "${String.format("$intNum")}万+"
                } else {
                    "${String.format("%.1f", floatNum / 10000)}万+"
                }
            }
            return result
        }
    }

}
