/*
 * Edits a mention-aware text field in response to face-panel events. A click inserts the emoji's
 * filter text at the cursor. A delete removes either a whole bracketed face code or one character
 * before the cursor. Custom-face clicks are only logged.
 */
package com.zalvalio.cheers.activity

import android.util.Log
import com.pk.im.component.face.FaceManager
import com.pk.im.entity.Emoji
import com.pk.im.fragment.FaceFragment
import com.pk.im.view.IMMentionEditText

class FaceGroupEmojiListener(private val textInput: IMMentionEditText) : FaceFragment.OnEmojiClickListener {

    override fun onEmojiDelete() {
        val keyCursor = textInput.selectionStart
        val text = textInput.text!!
        var faceDeleted = false

        if (keyCursor > 0) {
            // A closing bracket may end a face code like "[xxx]"; remove it as a whole
            if (text[keyCursor - 1] == ']') {
                // Scans backward from just before the ']' to the nearest '['. For example, with
                // the cursor at 5 in "ab[x]" the scan starts at index 3, stops at index 2 and
                // tests "[x]".
                var bracketIndex = keyCursor - 2
                while (bracketIndex >= 0) {
                    if (text[bracketIndex] == '[') {
                        if (FaceManager.isFaceChar(text.subSequence(bracketIndex, keyCursor).toString())) {
                            text.delete(bracketIndex, keyCursor)
                            faceDeleted = true
                        }
                        // Stops at the first '[' either way, so a span FaceManager rejects falls
                        // through to single-character deletion.
                        break
                    }
                    bracketIndex--
                }
            }

            if (!faceDeleted) {
                text.delete(keyCursor - 1, keyCursor)
            }
        }
    }

    override fun onEmojiClick(emoji: Emoji) {
        val index = textInput.selectionStart

        val text = textInput.text!!
        text.insert(index, emoji.filter)

        // After the insertion, FaceManager gets the whole updated text, not just the inserted
        // code.
        FaceManager.handlerEmojiText(textInput, text.toString(), true)
    }

    override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji) {
        Log.i("test15", "emoji=${emoji.filter}")
    }

}
