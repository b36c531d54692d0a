/*
 * Keyboard action on the review text box: the done / enter key hides the keyboard instead of
 * inserting a line.
 */
package com.zalvalio.cheers.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import me.yokeyword.fragmentation.SupportHelper

class EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            SupportHelper.hideSoftInput(v)
            return true
        }
        return false
    }
}
