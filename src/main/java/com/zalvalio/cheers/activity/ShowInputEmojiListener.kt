/*
 * Replaces the popup's current selection with the clicked emoji string and puts the cursor right
 * after it. Using min and max keeps a reversed selection working.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.InputMessagePopup

class ShowInputEmojiListener(private val popup: InputMessagePopup) : InputMessagePopup.OnEmojiClickListener {

    override fun onEmojiClick(emoji: String) {
        val start: Int = popup.ed_content!!.selectionStart
        val end: Int = popup.ed_content!!.selectionEnd

        popup.ed_content!!.text!!.replace(Math.min(start, end), Math.max(start, end), emoji)
        popup.ed_content!!.setSelection(Math.min(start, end) + emoji.length)

    }

}
