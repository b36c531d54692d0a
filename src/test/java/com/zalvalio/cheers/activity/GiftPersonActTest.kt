/*
 * The users a gift went to (GiftPersonAct). Nothing in the app opens this screen (the room shows
 * the same list in GiftPersonPopup), so it is started as an intent would start it, with the gift
 * record's rrno.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.widget.TextView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import org.junit.Assert.assertEquals
import org.junit.Test

class GiftPersonActTest : SocialTest() {

    // J102: a gift sent to everyone in the room lists its two recipients; an unknown record gives the server's message.
    @Test
    fun recipientsOfGift() {
        me()
        val (host, giver, other) = listOf(peer(), peer(), peer())
        buy(giver, "K2")
        val p = host.post("api/wine/scWineOrder/addWineOrder", """{"orderDes":"生日会","orderPlayerNum":"6","orderIsLook":"1","orderScene":"1"}""").getAsJsonObject("data")
        for (m in listOf(giver, other)) m.post("api/wine/scWineOrderUser/addScWineOrder", """{"orderCode":"${p["orderCode"].asString}","ouType":"2"}""")
        val rrno = giver.post("api/ecom/ecomGoods/buyGift", """{"gcode":"GF2","raceno":"${p["raceno"].asString}","userCode2":""}""")["data"].asString
        val act = launch(GiftPersonAct::class.java, Bundle().apply { putString("rrno", rrno) })
        waitUntil { act.adapter!!.datas.size == 2 }
        assertEquals(setOf(host.name, other.name), items(act.viewBinding.recyclerview).map { it.findViewById<TextView>(R.id.tv_userName)!!.text.toString() }.toSet())

        launch(GiftPersonAct::class.java, Bundle().apply { putString("rrno", "RR-none") })
        waitUntil { toast() == "记录不存在" }
    }
}
