/*
 * Builds one entry of a sign-in calendar row from its position. create maps indexes 4 and 5 to
 * today and tomorrow with fixed rewards, and maps lower indexes to past days shown as month-day
 * dates through getDataStr.
 */
package com.generic.sa.page.integral.m

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 签到
 */
data class SignBean(
    var integral: Int = 0,
    var is_sign: Int = 0,
    var is_today: Int = 0,//1今天 2明天 0无所谓的
    var day_time: String? = "" //12-01格式
) {
    companion object {

        /**
         * Example: index 4 yields integral 10, is_sign 0, is_today 1 and day "今天", while index 2
         * yields 0, -1, 0 and a past date.
         */
        fun create(index: Int): SignBean {
            //积分
            val integral = when (index) {
                4 -> 10
                5 -> 20
                else -> 0
            }
            //已签状态
            val is_sign = if (index > 3) 0 else -1
            //是否是今天
            val isToday = when (index) {
                4 -> 1
                5 -> 2
                else -> 0
            }
            //日期
            val day_time = when (index) {
                4 -> "今天"
                5 -> "明天"
                else -> getDataStr(index)
            }
            return SignBean(
                integral = integral,
                is_sign = is_sign,
                is_today = isToday,
                day_time = day_time
            )
        }

        private fun getDataStr(index: Int): String {
            //index表示3天前、2天前、1天前，换算成小时偏移
            when (index) {
                3 -> -24
                2 -> -48
                1 -> -72
                else -> 0
            }.also { time ->
                val sdfinstance = SimpleDateFormat("MM-dd")

                // Relies on a lenient Calendar, so -24 lands on midnight of the previous day
                // before formatting.
                Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, time) //负的小时数会回退到之前的日期
                }.also { calendar ->
                    return sdfinstance.format(calendar.time)
                }
            }
        }

    }

}
