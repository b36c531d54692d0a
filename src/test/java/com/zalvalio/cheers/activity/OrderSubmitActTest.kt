package com.zalvalio.cheers.activity

import android.app.Activity
import android.os.Bundle
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OrderSubmitActTest : ShopTest() {

    private fun lines(vararg gcodeCount: Pair<String, Int>) = Bundle().apply {
        putString("orderJson", gcodeCount.joinToString(",", "[", "]") { """{"gcode":"${it.first}","gorderCount":${it.second},"price":"0"}""" })
    }

    // J73: the cart's ticked rows, the default address, beans used first: the order is settled by beans and shown paid.
    @Test
    fun ordersTheCartRowsPaidByBeans() {
        val p = buyer()
        beans(p)
        address(p)
        p.post("api/ecom/scEcomOrders/shoppingcart/save", """{"gcode":"G1","gOrderCount":1}""")
        p.post("api/ecom/scEcomOrders/shoppingcart/save", """{"gcode":"G3","gOrderCount":1}""")
        val cart = launch(ShoppingCartAct::class.java)
        rows(cart.viewBinding.recyclerview, 2)
        click(cart.viewBinding.root, R.id.image_all_status)
        click(cart.viewBinding.root, R.id.image_sure)
        val act = follow(OrderSubmitAct::class.java)
        val b = act.viewBinding
        waitUntil { b.tvUser.text.toString() == "张三   139****5678" && b.tvYh.text.toString() == "已优惠98.9元" }
        assertEquals("0", b.tvTotal.text.toString())
        click(b.root, R.id.image_userIntegral_status)
        waitUntil { b.tvTotal.text.toString() == "98.9" }
        click(b.root, R.id.image_userIntegral_status)
        waitUntil { b.tvTotal.text.toString() == "0" }

        b.edRemark.setText("周五前送到")
        click(b.root, R.id.image_sure)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val success = follow(OrderSubmitSuccessAct::class.java)
        val order = orderOf(p, success.orderCode)
        assertEquals("2", order["orderStatus"].asString)
        assertEquals("周五前送到", order["remarks"].asString)
        assertEquals(listOf("G1", "G3"), order.getAsJsonArray("orderDetail").map { it.asJsonObject["gCode"].asString })
        assertEquals(1030 - 989, me(p)["userIntegral"].asInt)
        assertTrue(cart(p).isEmpty())
    }

    // J73: a bean toggle tapped while the profile is still loading is kept, and the price follows it once the items are in.
    @Test
    fun beanToggleTappedBeforeTheProfileArrivesIsKept() {
        val p = buyer()
        beans(p)
        address(p)
        val act = start(OrderSubmitAct::class.java, lines("G2" to 2)).get()
        click(act.viewBinding.root, R.id.image_userIntegral_status)
        waitUntil { act.viewBinding.tvTotal.text.toString() == "256" }
    }

    // J73: what beans don't cover goes to WeChat Pay, which can't pay here ("appid为空"): the order stays unpaid until
    // the test's payment callback, and coming back to the screen then shows it paid.
    @Test
    fun weChatPayStaysUnpaidUntilPaidAndThenShowsSuccess() {
        val p = buyer()
        address(p)
        val c = start(OrderSubmitAct::class.java, lines("G2" to 2))
        val act = c.get()
        waitUntil { act.viewBinding.tvTotal.text.toString() == "256" && act.viewBinding.tvUser.text.isNotEmpty() }
        click(act.viewBinding.root, R.id.image_sure)
        awaitToast("appid为空")
        assertEquals("1", orderOf(p, act.orderCode)["orderStatus"].asString)
        c.comeBack()
        idle(1500)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        server.markPaid(act.orderCode)
        c.comeBack()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(act.orderCode, follow(OrderSubmitSuccessAct::class.java).orderCode)
        assertEquals("2", orderOf(p, act.orderCode)["orderStatus"].asString)
    }

    // J73 checks: without an address the order is refused; picking one in AddressListAct returns it to the order.
    @Test
    fun needsAnAddressPickedFromTheList() {
        val p = buyer()
        val act = launch(OrderSubmitAct::class.java, lines("G5" to 1))
        val b = act.viewBinding
        waitUntil { b.tvTotal.text.toString() == "19.9" && b.tvNoData.isShown }
        click(b.root, R.id.image_sure)
        assertEquals("请先选择地址", toast())

        address(p, "赵六")
        click(b.root, R.id.lin_address)
        val started = shadowOf(app).nextStartedActivity
        val pick = buildFor(AddressListAct::class.java, started)
        rows(pick.viewBinding.recyclerview, 1)[0].findViewById<android.view.View>(R.id.lin)!!.performClick()
        assertTrue(pick.isFinishing)
        shadowOf(act).receiveResult(started, Activity.RESULT_OK, shadowOf(pick).resultIntent)
        waitUntil { b.tvUser.text.startsWith("赵六") }
    }
}
