/*
 * Lets go of the views that the input method manager still holds for a closing activity.
 */
package cn.pk.mylibrary.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

object FixMemLeak {
    fun fixLeak(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        for (name in arrayOf("mCurRootView", "mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm) as? android.view.View ?: continue
                if (view.context === context) field.set(imm, null)
            } catch (e: Throwable) {
                // A field this Android version lacks holds nothing to let go of.
            }
        }
    }
}
