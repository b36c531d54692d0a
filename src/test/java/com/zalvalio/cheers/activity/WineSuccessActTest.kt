package com.zalvalio.cheers.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.AddWineOrderEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J19: the page after launching a party copies its ID, shares it and enters the room as host. */
class WineSuccessActTest : PartyTest() {

    // J19: 复制 puts the party ID on the clipboard, 分享 shows my card with the QR, 进入聚会 opens the room as host.
    @Test
    fun hostCopiesSharesAndEntersTheNewParty() {
        val host = signIn("13800020011")
        grantDevice()
        val created = host.openParty("刚发起的聚会")
        val extras = Bundle().apply {
            putString("id", created["orderno"].asString)
            putSerializable("info", Gson().fromJson(created, AddWineOrderEntity.DataDTO::class.java))
        }
        val page = start(WineSuccessAct::class.java, extras)
        assertTrue(texts(page.viewBinding.root).contains("聚会ID：" + created["orderno"].asString))
        click(page.viewBinding.root, R.id.image_sure)
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(created["orderno"].asString, clip.primaryClip!!.getItemAt(0).text.toString())
        popupWith("复制成功")
        click(page.viewBinding.root, R.id.image_share)
        val share = popupWith(nameOf("13800020011"))
        click(share, R.id.lin_wx)
        click(page.viewBinding.root, R.id.image_into)
        val room = started(WineChatAct::class.java)
        assertEquals("1", room.getString("ouType"))
        assertEquals(created["orderCode"].asString, room.getString("orderCode"))
        assertEquals(host.userCode, room.getString("userCode2"))
    }
}
