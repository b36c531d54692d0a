/*
 * Registers itself with the system ClipboardManager between startListening and stopListening, and
 * reads the current text through ClipboardHelper on each clip change. If the service is missing,
 * the lazy lookup yields null and both calls do nothing.
 */
package com.zalvalio.cheers.utils

import android.content.ClipboardManager
import android.content.Context

class ClipboardListener(private val context: Context) : ClipboardManager.OnPrimaryClipChangedListener {

    private val clipboard by lazy {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    fun startListening(listener: (String?) -> Unit) {
        clipboard?.addPrimaryClipChangedListener(this)
    }

    /**
     * Removal matches this exact listener object, so it must be called on the same instance that
     * started listening.
     */
    fun stopListening() {
        clipboard?.removePrimaryClipChangedListener(this)
    }

    override fun onPrimaryClipChanged() {
        // 可以在这里处理剪贴板变化事件
         ClipboardHelper.getClipboardTextSafely(context)
    }
}
