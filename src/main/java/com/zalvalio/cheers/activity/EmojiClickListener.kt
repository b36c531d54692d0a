/*
 * Inserts a chosen emoji into the popup's input field, replacing any selected text, then moves the
 * caret past it.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.InputMessagePopup

class EmojiClickListener(private val popup: InputMessagePopup) :
    InputMessagePopup.OnEmojiClickListener {

    override fun onEmojiClick(emoji: String) {

        val start = popup.ed_content!!.selectionStart
        val end = popup.ed_content!!.selectionEnd
        // The lower and higher selection ends are used as the range; for selection 2..5 and a
        // two-character emoji, the caret lands at 4.
        popup.ed_content!!.text!!.replace(start.coerceAtMost(end), start.coerceAtLeast(end), emoji)
        popup.ed_content!!.setSelection(start.coerceAtMost(end) + emoji.length)

    }
}
