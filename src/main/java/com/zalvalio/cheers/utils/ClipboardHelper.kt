/*
 * Reads the clipboard's first item as text without throwing. getClipboardTextSafely fetches
 * ClipboardManager and, on Android 10 and above, consults isAppInForeground. It returns null
 * whenever the service, the clip or its items are missing, or when any exception occurs.
 * isAppInForeground scans running processes for one named after the package with foreground
 * importance.
 */
package com.zalvalio.cheers.utils

import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

object ClipboardHelper {

    /**
     * 安全地获取剪贴板内容，处理Android 10+的前台限制
     */
    fun getClipboardTextSafely(context: Context): String? {
        return try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return null

            // Android 10+ 需要检查应用是否在前台
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // This returns early only when there is no clip and the app is not in the
                // foreground; when a clip is present, the foreground result is ignored.
                if (!clipboard.hasPrimaryClip() && !isAppInForeground(context)) {
                    return null
                }
            }

            if (clipboard.hasPrimaryClip()) {
                val clip = clipboard.primaryClip ?: return null
                if (clip.itemCount > 0) {
                    val item = clip.getItemAt(0)
                    // coerceToText turns non-text items such as URIs or intents into text, so a
                    // clip holding a link still yields a string.
                    item.coerceToText(context).toString()
                } else null
            } else null

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * 检查应用是否在前台
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false

        // A null process list is treated as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses ?: return false

        return appProcesses.any { process ->
            process.processName == context.packageName &&
                    process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
