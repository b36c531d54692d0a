package com.zalvalio.cheers.activity

import android.os.Bundle
import android.widget.TextView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OrderInfoActTest : ShopTest() {

    private fun extras(orderCode: String) = Bundle().apply { putString("orderCode", orderCode) }

    // J76 and J80: a paid order's detail; 提醒发货 reaches the seller; once shipped, 查看物流 shows the courier, the
    // waybill and the timeline; 确认收货 after its confirmation leaves the order to review.
    @Test
    fun remindsFollowsTheShipmentAndConfirmsReceipt() {
        val p = buyer()
        val code = order(p, "G1", "G3").also { server.markPaid(it) }
        val c = start(OrderInfoAct::class.java, extras(code))
        val b = c.get().viewBinding
        waitUntil { b.tvStatus.text == "等待发货" }
        assertEquals("张三   139****5678", b.tvUserName2.text.toString())
        assertEquals("¥98.9", b.tvMomey.text.toString())
        assertEquals(listOf("精酿啤酒(6瓶)", "坚果礼盒"), rows(b.recyclerview, 2).map { it.findViewById<TextView>(R.id.tv_gname)!!.text.toString() })

        click(b.root, R.id.layout_right)
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        click(latestPopup(), R.id.tv_lx)
        waitUntil { !shadowOf(app).latestPopupWindow.isShowing }

        server.ship(code, "顺丰速运", "SF1001")
        c.comeBack()
        waitUntil { b.tvStatus.text == "等待收货" }
        click(b.root, R.id.tv_left)
        val log = follow(LogisticsAct::class.java)
        waitUntil { log.viewBinding.tvCompany.text == "顺丰速运:SF1001" }
        assertEquals(listOf("商家已发货，顺丰速运 SF1001", "买家提醒发货", "买家已付款"),
            rows(log.viewBinding.recyclerview, 3).map { it.findViewById<TextView>(R.id.tv_des)!!.text.toString() })

        click(b.root, R.id.layout_right)
        assertEquals("确认收货吗？", texts(latestPopup())[0])
        click(latestPopup(), R.id.tv_save)
        waitUntil { b.tvStatus.text == "等待评价" }
        assertEquals("4", orderOf(p, code)["orderStatus"].asString)
    }

    // J76: an unpaid order is paid from its detail (WeChat Pay stays unpaid until the test's payment callback, then
    // coming back shows it paid); another is cancelled after its confirmation.
    @Test
    fun paysOrCancelsAnUnpaidOrder() {
        val p = buyer()
        val toPay = order(p, "G4")
        val c = start(OrderInfoAct::class.java, extras(toPay))
        val b = c.get().viewBinding
        waitUntil { b.tvStatus.text == "等待付款" }
        click(b.root, R.id.layout_right)
        click(latestPopup(), R.id.image_pay)
        waitUntil { c.get().payorderCode == toPay }
        server.markPaid(toPay)
        c.comeBack()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(toPay, follow(OrderSubmitSuccessAct::class.java).orderCode)

        val toCancel = order(p, "G5")
        val act = launch(OrderInfoAct::class.java, extras(toCancel))
        waitUntil { act.viewBinding.tvStatus.text == "等待付款" }
        click(act.viewBinding.root, R.id.tv_left)
        assertEquals("确认要取消订单？", texts(latestPopup())[0])
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.viewBinding.tvStatus.text == "已关闭" }
        assertEquals("9", orderOf(p, toCancel)["orderStatus"].asString)
    }
}
