/*
 * Converts a timestamp into a relative label by comparing it with the current clock. The string
 * and Date entry points each build a pair of Calendars and pass them to the private two-Calendar
 * overload, and the extension functions only forward to those entry points. The core picks the
 * first matching bucket in a fixed order: elapsed minutes, elapsed hours within today, yesterday's
 * clock time, a date within this year, or a full date and time.
 */
package com.zalvalio.cheers.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 时间格式化工具类
 * 将时间转换为相对时间格式显示
 */
object TimeFormatter {
    
    /**
     * 将时间字符串转换为相对时间格式
     * @param timeStr 时间字符串，格式：yyyy-MM-dd HH:mm:ss
     * @return 相对时间格式字符串，解析失败时返回原字符串
     */
    fun formatTime(timeStr: String): String {
        // Any parse failure, including a null parse result hitting the !!, is caught and the input
        // string is returned unchanged.
        return try {
            // A new SimpleDateFormat is built on each call, so no formatter instance is shared
            // across threads.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val targetTime = sdf.parse(timeStr)
            val now = Calendar.getInstance()
            val target = Calendar.getInstance().apply { timeInMillis = targetTime!!.time }
            
            formatTime(target, now)
        } catch (e: Exception) {
            timeStr
        }
    }
    
    /**
     * 将Date对象转换为相对时间格式
     * @param targetTime 目标时间
     * @return 相对时间格式字符串
     */
    fun formatTime(targetTime: Date): String {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply { timeInMillis = targetTime.time }
        
        return formatTime(target, now)
    }
    
    /**
     * 核心格式化逻辑
     * @param target 目标时间Calendar
     * @param now 当前时间Calendar
     * @return 相对时间格式字符串
     */
    private fun formatTime(target: Calendar, now: Calendar): String {
        // A target in the future gives a negative difference, which is below one minute and so
        // lands in the first bucket.
        val millisDiff = now.timeInMillis - target.timeInMillis
        
        // 计算今天的起始和结束时间
        val todayStart = Calendar.getInstance().apply {
            timeInMillis = now.timeInMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        
        val todayEnd = Calendar.getInstance().apply {
            timeInMillis = now.timeInMillis
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        
        // 计算昨天的起始和结束时间
        val yesterdayStart = Calendar.getInstance().apply {
            // Yesterday's bounds are today's bounds shifted back one day, and Calendar.add rolls
            // across months, so March 1 gives the last day of February.
            timeInMillis = todayStart.timeInMillis
            add(Calendar.DATE, -1)
        }
        
        val yesterdayEnd = Calendar.getInstance().apply {
            timeInMillis = todayEnd.timeInMillis
            add(Calendar.DATE, -1)
        }
        
        // Order decides the label. Thirty minutes ago at 00:10 is reported in minutes, not as
        // yesterday, because the elapsed-time checks run before the day checks.
        return when {
            // 1. 1分钟内
            millisDiff < TimeUnit.MINUTES.toMillis(1) -> "刚刚"
            
            // 2. 1小时内（显示分钟）
            millisDiff < TimeUnit.HOURS.toMillis(1) -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisDiff)
                "${minutes}分钟前"
            }
            
            // 3. 当天（显示小时）
            target.timeInMillis >= todayStart.timeInMillis && 
            target.timeInMillis <= todayEnd.timeInMillis -> {
                // toHours truncates, so 5,400,000 ms (90 minutes) becomes 1 and 2h59m becomes 2.
                val hours = TimeUnit.MILLISECONDS.toHours(millisDiff)
                "${hours}小时前"
            }
            
            // 4. 昨天（显示具体时间）
            target.timeInMillis >= yesterdayStart.timeInMillis && 
            target.timeInMillis <= yesterdayEnd.timeInMillis -> {
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                "昨天 ${timeFormat.format(target.time)}"
            }
            
            // 5. 今年（显示年-月-日）
            target.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> {
                val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
                // Reaching this branch means the years match, so prefixing the current year to
                // MM-dd yields yyyy-MM-dd for the target.
                val yearStr = now.get(Calendar.YEAR).toString()
                "$yearStr-${dateFormat.format(target.time)}"
            }
            
            // 6. 其他年份（显示 年-月-日 时:分）
            else -> {
                // Only dates from other years reach this branch, because future times are already
                // caught by the first bucket.
                val fullFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                fullFormat.format(target.time)
            }
        }
    }
    
    /**
     * Date扩展函数
     */
    fun Date.formatToRelativeTime(): String {
        return formatTime(this)
    }
    
    /**
     * String扩展函数
     */
    fun String.formatToRelativeTime(): String {
        return formatTime(this)
    }
}
