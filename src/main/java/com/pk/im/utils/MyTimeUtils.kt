/*
 * The current time in a given pattern, e.g. "yyyyMMddHHmmss" for upload slice names.
 */
package com.pk.im.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MyTimeUtils {
    fun getTimeString(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())
}
