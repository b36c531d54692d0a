/*
 * Callback of the room's confirm dialog (WineChatAct.quitCustomize): select() runs once the user
 * confirms, for example to unfollow a member from the profile card.
 */
package com.zalvalio.cheers.activity

interface CustomizeQuitListener {
    fun select()
}
