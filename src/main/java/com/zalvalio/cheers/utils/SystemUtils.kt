/*
 * Reads a value that the app stored about the logged-in user (userCode, name, photo).
 */
package com.zalvalio.cheers.utils

import cn.pk.mylibrary.util.SharePrefUtil
import com.zalvalio.cheers.MyApplication

object SystemUtils {
    fun getString(key: String): String = SharePrefUtil.getString(MyApplication.getInstance(), key, "")
}
