/*
 * Formats a Long, scaled into milliseconds by b (seconds by default), as a date string.
 */
package com.generic.sa.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.parseTime(pattern: String = "yyyy-MM-dd",b:Long=1000L): String = SimpleDateFormat(pattern, Locale.CHINA).format(
    Date(this*b)
)
