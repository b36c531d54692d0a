/*
 * The app's shared preferences: the login token and user, and small flags such as "special_effects".
 * clear() empties them all on logout.
 */
package cn.pk.mylibrary.util

import android.content.Context

object SharePrefUtil {
    const val TOKEN = "token"
    private const val NAME = "cheers"

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String): String = prefs(context).getString(key, defValue) ?: defValue

    @JvmStatic
    fun saveBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun clear(context: Context?) {
        context?.let { prefs(it).edit().clear().apply() }
    }
}
