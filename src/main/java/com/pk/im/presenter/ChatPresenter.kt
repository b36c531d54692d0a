/*
 * Sits between a chat's input bar and its fragment: prepares a newly opened chat (a voice clip still
 * playing from an earlier chat is stopped) and passes the room panel's outgoing messages to
 * ChatDanmakuFragment's sender.
 */
package com.pk.im.presenter

import com.pk.im.component.AudioPlayer
import com.pk.im.entity.TUIMessageBean
import com.pk.im.fragment.ChatDanmakuFragment
import com.pk.im.fragment.sendMessageAsync

class ChatPresenter {

    fun initListener() {
        AudioPlayer.getInstance().stopPlay()
    }

    suspend fun sendMessageToChat(fragment: ChatDanmakuFragment, msg: TUIMessageBean?) {
        if (msg != null) {
            fragment.sendMessageAsync(msg)
        }
    }
}
