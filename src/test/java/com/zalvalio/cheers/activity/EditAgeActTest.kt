/*
 * The age gate that the main screen opens for a user without an adult age (J11).
 */
package com.zalvalio.cheers.activity

import android.view.View
import android.widget.EditText
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.followTo
import com.zalvalio.cheers.profileOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EditAgeActTest : AppTest() {

    // J11: a user without an age is sent from the main screen to confirm one; under 18 cannot be sent
    @Test
    fun mainScreenAsksForAnAgeOfAtLeast18AndSavesIt() {
        val token = loginAs("13800010081")
        launch(MainAct::class.java)
        val act = followTo(EditAgeAct::class.java)
        val input = act.findViewById<EditText>(R.id.chat_message_input)!!
        val send = act.findViewById<View>(R.id.send_btn)!!
        input.setText("17")
        assertFalse(send.isEnabled)
        input.setText("20")
        assertTrue(send.isEnabled)
        send.performClick()
        waitUntil { act.isFinishing }
        assertEquals("20", profileOf(token).data!!.userAge)
    }
}
