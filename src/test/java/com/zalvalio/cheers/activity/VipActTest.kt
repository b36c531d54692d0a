package com.zalvalio.cheers.activity

import android.widget.TextView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar

class VipActTest : ShopTest() {

    // J86: a membership card is picked and bought through WeChat Pay once the agreement is ticked; the order stays
    // unpaid here until the test's payment callback, and coming back then shows the membership and its expiry.
    @Test
    fun buysAMembershipCard() {
        val p = buyer()
        val c = start(VipAct::class.java)
        val act = c.get()
        val b = act.viewBinding
        val cards = rows(b.recyclerview, 3)
        assertEquals(listOf("会员月卡", "会员季卡", "会员年卡"), cards.map { it.findViewById<TextView>(R.id.tv_cardName)!!.text.toString() })
        waitUntil { b.tvMemberInfo.text == "您还未开通会员" }
        assertEquals("¥30", b.tvPrice.text.toString())

        cards[1].performClick()
        assertEquals("¥78", b.tvPrice.text.toString())
        click(b.root, R.id.image_sure)
        assertEquals("请先阅读并同意隐私政策", toast())
        b.checkbox.isChecked = true
        click(b.root, R.id.image_sure)
        click(latestPopup(), R.id.image_pay)
        waitUntil { act.orderId.isNotEmpty() }
        c.comeBack()
        idle(1500)
        assertEquals("1", me(p)["userLevel"].asString)
        assertEquals("您还未开通会员", b.tvMemberInfo.text.toString())

        server.markPaid(act.orderId)
        c.comeBack()
        waitUntil { toast() == "开通成功" && b.tvMemberInfo.text.startsWith("您的会员将在") }
        val until = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 90) }
        assertTrue(b.tvMemberInfo.text.contains(SimpleDateFormat("yyyy-MM-dd").format(until.time)))
        assertEquals("2", me(p)["userLevel"].asString)
    }
}
