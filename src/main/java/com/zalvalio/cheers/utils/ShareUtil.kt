/*
 * Helpers for WeChat share requests: the thumbnail as PNG bytes, and a unique transaction id.
 */
package com.zalvalio.cheers.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object ShareUtil {
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
        if (needRecycle) bmp.recycle()
        return out.toByteArray()
    }

    fun buildTransaction(type: String?): String = (type ?: "") + System.currentTimeMillis()
}
