/*
 * Formats timestamps for display, mainly as chat labels whose detail depends on how recent the
 * time is, and tests whether a time falls within today.
 */
package com.syroria.lib_utils.utils

import com.framework.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class TimeUtils {

    companion object {
        const val SDF_YYYYMMDDHHMM = "yyyy/MM/dd HH:mm"
        const val SDF_MMDDHHMM = "MM/dd HH:mm"
        const val SDF_HHMM = "HH:mm"


        /**
         * Read once in milliseconds when the class loads, so later time-zone changes are not
         * picked up.
         */
        private val zoneRawOffset = TimeZone.getDefault().rawOffset

        /**
         * 判断某个时间是否是今天
         */
        fun isTodayTime(time: Long): Boolean {
            val todayBegin = DateUtils.getTimesTodayNight()
            // The lower bound, 86,400,000 ms before todayBegin. A time matches when it falls in
            // that window, with todayBegin itself excluded.
            val todayEnd  = todayBegin - 24 * 3600 * 1000
            return time < todayBegin && time >= todayEnd
        }

        /**
         * 根据时间，返回标准时间
         *
         * @param time    秒
         */
        fun getStandardTime(time: Long):String {
            return DateUtils.getFormateDateString(
                time * 1000,
                "MM\u6708dd\u65e5"
            )
        }

        fun format(type:String?, date:Date?):String{
            return SimpleDateFormat(type).format(date)
        }

        fun formatDate4Chat( dateline:Long):String {
            val date = Date(dateline)
            val today = Date(System.currentTimeMillis())
            // Shifts both instants by the zone offset and divides by 86400 to get day numbers. For
            // example, with a 28,800-second offset, equal day numbers show HH:mm only, the same
            // year shows MM/dd HH:mm, and otherwise the full date is shown.
            return ((dateline / 1000 + zoneRawOffset / 1000) / 86400 == (System.currentTimeMillis() / 1000 + zoneRawOffset / 1000) / 86400).let {
                if (it)
                    format(SDF_HHMM, date)
                else {
                    if (com.framework.utils.DateUtils.format("yyyy", today) == com.framework.utils.DateUtils.format("yyyy", date))
                        format(SDF_MMDDHHMM, date)
                    else
                        format(SDF_YYYYMMDDHHMM, date)

                }
            }
        }
    }
}
