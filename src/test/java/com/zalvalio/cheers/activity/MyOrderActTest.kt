package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MyOrderActTest : ShopTest() {

    private fun MyOrderAct.shown(): List<String> =
        (0 until viewBinding.recyclerview.childCount).map { viewBinding.recyclerview.getChildAt(it).findViewById<TextView>(R.id.tv_status)!!.text.toString() }

    private fun MyOrderAct.row(i: Int): View = viewBinding.recyclerview.getChildAt(i)

    // J75: the status tabs filter the orders; an unpaid order is cancelled and a shipped one received after their
    // confirmations; a row opens the order's detail.
    @Test
    fun filtersByStatusCancelsReceivesAndOpensAnOrder() {
        val p = buyer()
        val unpaid = order(p, "G1")
        val shipped = order(p, "G2", "G3").also { server.markPaid(it); server.ship(it, "顺丰速运", "SF100") }
        order(p, "G4").also { server.markPaid(it) }
        val act = launch(MyOrderAct::class.java)
        waitUntil { act.viewBinding.recyclerview.childCount == 3 }
        assertEquals(listOf("待发货", "待收货", "待支付"), act.shown())
        assertEquals("干红葡萄酒等2个商品", act.row(1).findViewById<TextView>(R.id.tv_gname)!!.text.toString())
        settled(act.viewBinding.smartRefresh)

        act.viewBinding.tablayout.getTabAt(1)!!.select()
        waitUntil { act.shown() == listOf("待支付") }
        click(act.row(0), R.id.tv_left)
        assertEquals("确认要取消订单？", texts(latestPopup())[0])
        click(latestPopup(), R.id.tv_save)
        waitUntil { toast() == "取消成功" && act.viewBinding.recyclerview.adapter!!.itemCount == 0 }
        assertEquals("9", orderOf(p, unpaid)["orderStatus"].asString)
        settled(act.viewBinding.smartRefresh)

        act.viewBinding.tablayout.getTabAt(3)!!.select()
        waitUntil { act.shown() == listOf("待收货") }
        click(act.row(0), R.id.tv_right)
        assertEquals("确认收货吗？", texts(latestPopup())[0])
        click(latestPopup(), R.id.tv_save)
        waitUntil { toast() == "收货成功" && act.viewBinding.recyclerview.adapter!!.itemCount == 0 }
        assertEquals("4", orderOf(p, shipped)["orderStatus"].asString)
        settled(act.viewBinding.smartRefresh)

        act.viewBinding.tablayout.getTabAt(4)!!.select()
        waitUntil { act.shown() == listOf("待评价") }
        act.row(0).performClick()
        assertEquals(shipped, follow(OrderInfoAct::class.java).orderCode)
    }

    // J75 rules: a paid order that is not shipped yet is cancelled from 待发货, and the beans it used come back.
    @Test
    fun cancelsAPaidUnshippedOrderAndGivesBackItsBeans() {
        val p = buyer()
        beans(p)
        val before = me(p)["userIntegral"].asDouble
        val addr = address(p)
        val code = p.post("api/ecom/scEcomOrders/save", """{"addressId":"$addr","payType":"1","jifen":"1","yue":"0","orderDetailParamsList":[{"gcode":"G2","gorderCount":1}]}""")
            .getAsJsonObject("data")["orderCode"].asString
        server.markPaid(code)
        assertEquals(true, me(p)["userIntegral"].asDouble < before)
        val act = launch(MyOrderAct::class.java, Bundle().apply { putInt("pos", 2) })
        waitUntil { act.shown() == listOf("待发货") }
        settled(act.viewBinding.smartRefresh)
        click(act.row(0), R.id.tv_left)
        click(latestPopup(), R.id.tv_save)
        waitUntil { toast() == "取消成功" && act.viewBinding.recyclerview.adapter!!.itemCount == 0 }
        assertEquals("9", orderOf(p, code)["orderStatus"].asString)
        assertEquals(before, me(p)["userIntegral"].asDouble, 0.0)
    }

    // J75: 去付款 asks WeChat Pay or Alipay; WeChat Pay leaves the order unpaid here until the test's payment
    // callback, and coming back then opens the success screen. The search key narrows the list.
    @Test
    fun paysAnUnpaidOrderAndSearches() {
        val p = buyer()
        order(p, "G5")
        val unpaid = order(p, "G1")
        val c = start(MyOrderAct::class.java, Bundle().apply { putInt("pos", 1) })
        val act = c.get()
        waitUntil { act.shown() == listOf("待支付", "待支付") }
        settled(act.viewBinding.smartRefresh)

        act.viewBinding.edContent.setText("啤酒")
        act.viewBinding.edContent.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { act.viewBinding.recyclerview.childCount == 1 }
        click(act.row(0), R.id.tv_right)
        val pay = latestPopup()
        waitUntil { texts(pay).containsAll(listOf("微信支付", "支付宝支付")) }
        click(pay, R.id.image_pay)
        waitUntil { act.payorderCode == unpaid }
        c.comeBack()
        idle(1500)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        assertEquals("1", orderOf(p, unpaid)["orderStatus"].asString)

        server.markPaid(unpaid)
        c.comeBack()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(unpaid, follow(OrderSubmitSuccessAct::class.java).orderCode)
    }
}
