/*
 * Remembers which first-run guides (the "step" overlays) the user has already seen.
 */
package com.zalvalio.cheers.utils

import android.content.Context

object SharePrefStepUtil {
    private fun prefs(context: Context) = context.getSharedPreferences("step", Context.MODE_PRIVATE)

    fun saveString(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

    fun getString(context: Context, key: String, defValue: String): String = prefs(context).getString(key, defValue) ?: defValue
}
