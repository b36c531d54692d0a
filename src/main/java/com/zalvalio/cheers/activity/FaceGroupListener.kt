/*
 * Handles emoji panel events for an IMMentionEditText. A delete removes a whole bracketed face
 * code before the cursor in one step, or else a single character. An emoji click inserts its
 * filter text at the cursor, and custom faces are only logged.
 */
package com.zalvalio.cheers.activity

import android.util.Log
import com.pk.im.component.face.FaceManager
import com.pk.im.entity.Emoji
import com.pk.im.fragment.FaceFragment
import com.pk.im.view.IMMentionEditText

/**
 * 表情面板点击事件
 */
class FaceGroupListener(val textInput: IMMentionEditText) : FaceFragment.OnEmojiClickListener {

    //删除功能
    override fun onEmojiDelete() {
        val selectionStart = textInput.selectionStart
        val editable = textInput.text!!
        // This also catches a selectionStart of -1, which the view reports when there is no
        // selection.
        if (selectionStart <= 0) {
            return
        }

        // 光标前的一个字符
        val currentChar = editable[selectionStart - 1]
        if (currentChar == ']') {
            run {
                var i = selectionStart - 2
                // For example, with "ab[smile]" and the cursor at 9, the scan finds '[' at 2 and
                // tests "[smile]". If FaceManager accepts it, characters 2 to 9 are deleted
                // together, and the return inside run exits the whole method.
                while (i >= 0) {
                    val value = editable[i]
                    if (value == '[') {
                        val face = editable.subSequence(i, selectionStart).toString()
                        if (FaceManager.isFaceChar(face)) {
                            //整体删除表情
                            editable.delete(i, selectionStart)
                            return
                        }
                        // The scan stops at the nearest '[' either way, so an unrecognised code
                        // falls through to deleting only the ']'.
                        break
                    }
                    i--
                }
            }
        }
        //否则删除光标前一个字符
        editable.delete(selectionStart - 1, selectionStart)
    }

    //在光标处插入表情
    override fun onEmojiClick(emoji: Emoji) {
        val index = textInput.selectionStart
        val editable = textInput.text!!
        // The text is inserted at selectionStart and any selected text is kept rather than
        // replaced.
        editable.insert(index, emoji.filter)
        //处理表情替换
        FaceManager.handlerEmojiText(textInput, editable.toString(), true)
    }

    //自定义表情
    override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji) {
        Log.i("test15", "emoji=${emoji.filter}")
    }

}
