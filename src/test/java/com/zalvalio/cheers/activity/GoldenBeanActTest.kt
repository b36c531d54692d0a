package com.zalvalio.cheers.activity

import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class GoldenBeanActTest : ShopTest() {

    private fun GoldenBeanAct.orderNo(): String =
        GoldenBeanAct::class.java.getDeclaredField("order_no").apply { isAccessible = true }.get(this) as String

    // J82: a recharge option (the last one preselected, another picked) is bought through WeChat Pay: the card order
    // stays unpaid here, and once the test's payment callback pays it, coming back shows the result and the beans.
    @Test
    fun rechargesBeansThroughWeChatPay() {
        val p = buyer()
        val c = start(GoldenBeanAct::class.java)
        val act = c.get()
        val b = act.viewBinding
        val options = rows(b.recyclerview, 4)
        assertEquals(listOf("60", "300", "980", "1980"), options.map { it.findViewById<TextView>(R.id.tv_cardTime)!!.text.toString() })
        assertEquals("K4", act.cardCode)
        waitUntil { b.tvPrice.text == "0.00" }

        options[1].performClick()
        click(b.root, R.id.image_sure)
        val pay = latestPopup()
        assertEquals("30.0", pay.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        click(pay, R.id.image_pay)
        waitUntil { act.orderNo().isNotEmpty() }
        c.comeBack()
        idle(1500)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        assertEquals(0, me(p)["userIntegral"].asInt)

        server.markPaid(act.orderNo())
        c.comeBack()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val result = follow(PayResultAct::class.java)
        assertEquals(listOf("¥30.0", "微信支付"), listOf(result.viewBinding.tvPrice.text.toString(), result.viewBinding.tvType.text.toString()))
        waitUntil { b.tvPrice.text == "310.00" }
        assertEquals(310, me(p)["userIntegral"].asInt)
    }

    // J83: 金豆明细 lists the bean ledger, newest first: a recharge and a purchase paid with beans.
    @Test
    fun listsTheBeanLedger() {
        val p = buyer()
        beans(p)
        address(p)
        p.post("api/ecom/scEcomOrders/save", """{"addressId":"${address(p)}","payType":"1","jifen":"1","yue":"0","orderDetailParamsList":[{"gcode":"G4","gorderCount":1}]}""")
        val act = launch(GoldenBeanAct::class.java)
        click(act.viewBinding.root, R.id.lin_right)
        val ledger = follow(GoldenBeanDetailsAct::class.java)
        val rows = rows(ledger.viewBinding.recyclerview, 2).map { r ->
            listOf(R.id.tv_title, R.id.tv_price).joinToString(" ") { r.findViewById<TextView>(it)!!.text.toString() }
        }
        assertEquals(listOf("商城购物抵扣 -250", "充值980金豆 1030"), rows)
    }

    // J83 paging: the ledger comes 15 rows a page, and pulling up appends the next page.
    @Test
    fun ledgerPagesOnLoadMore() {
        val p = buyer()
        repeat(16) { beans(p) }
        val ledger = launch(GoldenBeanDetailsAct::class.java)
        val list = ledger.viewBinding.recyclerview
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        settled(ledger.viewBinding.smartRefresh)
        assertEquals(15, list.adapter!!.itemCount)
        // A pull up: the layout calls the listener the screen gave it (its own auto-load needs real frames).
        val pullUp = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (pullUp.get(ledger.viewBinding.smartRefresh) as OnLoadMoreListener).onLoadMore(ledger.viewBinding.smartRefresh)
        waitUntil { list.adapter!!.itemCount == 16 }
        settled(ledger.viewBinding.smartRefresh)
        assertEquals(16, list.adapter!!.itemCount)
    }
}
