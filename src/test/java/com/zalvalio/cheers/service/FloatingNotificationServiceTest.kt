package com.zalvalio.cheers.service

import android.view.View
import android.view.WindowManager
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.cheers.ChatTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.ChatAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The floating bubble MainAct shows for a private message that arrives while the user is outside the chat. */
class FloatingNotificationServiceTest : ChatTest() {

    // J15: the friend's message shows the sender and text in a bubble over the app for 3 s; a tap opens the chat with the sender.
    @Test
    fun messageOutsideTheChatShowsABubbleThatOpensTheChat() {
        ShadowSettings.setCanDrawOverlays(true)
        val me = signIn()
        val friend = peer()
        friend.say(me, "在吗？")
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        val service = Robolectric.buildService(FloatingNotificationService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        val windows = shadowOf(service.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl
        val bubble = windows.views.single { it.findViewById<View>(R.id.tv_msg) != null }
        assertEquals(listOf(friend.name, "在吗？"), texts(bubble))

        bubble.performClick()
        val info = shadowOf(app).nextStartedActivity.let {
            assertEquals(ChatAct::class.java.name, it.component!!.className)
            it.getSerializableExtra("info") as ChatInfoBean
        }
        assertEquals(listOf(me.userCode, me.name, friend.userCode, friend.name), listOf(info.from, info.fromname, info.to, info.toname))
        waitUntil { shadowOf(app).nextStoppedService?.component?.className == FloatingNotificationService::class.java.name }
    }

    // J15: no bubble inside a chat, nor without the overlay permission.
    @Test
    fun noBubbleInsideTheChatOrWithoutOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(true)
        val me = signIn()
        val friend = peer()
        chat(me, friend)
        friend.say(me, "在吗？")
        waitUntil { history(me, friend).isNotEmpty() }
        ShadowSettings.setCanDrawOverlays(false)
        friend.say(me, "人呢？")
        waitUntil { history(me, friend).size == 2 }
        waitUntil { true }
        assertNull(shadowOf(app).peekNextStartedService())
    }
}
