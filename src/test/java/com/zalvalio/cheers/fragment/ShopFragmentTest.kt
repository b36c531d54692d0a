package com.zalvalio.cheers.fragment

import android.view.KeyEvent
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import com.zalvalio.cheers.activity.GoodstInfoAct
import com.zalvalio.cheers.activity.LoginPhoneAct
import com.zalvalio.cheers.activity.MainAct
import com.zalvalio.cheers.activity.SearchResultAct
import com.zalvalio.cheers.activity.ShoppingCartAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J70: the shop tab of MainAct: categories, the goods grid, search, the cart badge and VIP prices. */
class ShopFragmentTest : ShopTest() {

    private fun shopTab(): ShopFragment {
        val main = launch(MainAct::class.java)
        click(main.window.decorView, R.id.lin_shop)
        val shop = main.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().single()
        waitUntil { shop.viewBinding!!.tablayout.tabCount == 4 && shop.viewBinding!!.recyclerview.adapter!!.itemCount == 5 }
        forgetStarted()
        return shop
    }

    // J70: categories filter the grid; a search opens the results, whose item opens the goods detail.
    @Test
    fun browsesByCategoryAndSearchesThroughToTheGoods() {
        val p = buyer()
        p.post("api/ecom/scEcomOrders/shoppingcart/save", """{"gcode":"G2","gOrderCount":1}""")
        val shop = shopTab()
        val b = shop.viewBinding!!
        assertEquals(listOf("全部", "酒水", "零食", "周边"), (0 until 4).map { b.tablayout.getTabAt(it)!!.text.toString() })
        assertTrue(texts(rows(b.recyclerview, 2)[0]).containsAll(listOf("精酿啤酒(6瓶)", "59")))
        waitUntil { b.tvNum.isShown && b.tvNum.text == "1" }

        b.tablayout.getTabAt(2)!!.select()
        waitUntil { b.recyclerview.childCount == 2 && rows(b.recyclerview, 2).map { texts(it)[0] } == listOf("坚果礼盒", "牛肉干") }

        b.edContent.setText("酒")
        b.edContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        b.edContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val results = follow(SearchResultAct::class.java)
        val rv = results.viewBinding.recyclerview
        waitUntil { rv.adapter!!.itemCount == 3 }
        assertEquals(listOf("精酿啤酒(6瓶)", "干红葡萄酒", "干杯定制酒杯"), rows(rv, 3).map { texts(it)[0] })
        rows(rv, 3)[1].performClick()
        assertEquals("G2", follow(GoodstInfoAct::class.java).id)

        click(b.root, R.id.layout_cart)
        follow(ShoppingCartAct::class.java)
    }

    // J70 rules: an empty search is refused with the code's message; a member sees the VIP prices.
    @Test
    fun emptySearchIsRefusedAndMembersSeeVipPrices() {
        val p = buyer()
        server.markPaid(p.post("api/frameCard/cardOrder/save", """{"cardCode":"V1","payType":"1"}""").getAsJsonObject("data")["orderNo"].asString)
        val b = shopTab().viewBinding!!
        waitUntil { texts(rows(b.recyclerview, 2)[0]).contains("53.1") }

        click(b.root, R.id.tv_search)
        assertEquals("请输入搜索内容", toast())
    }

    // J70 rule: a guest sees the goods, but opening one asks to log in first, and 去登录 opens the login.
    @Test
    fun guestIsAskedToLogInBeforeOpeningGoods() {
        val b = shopTab().viewBinding!!
        rows(b.recyclerview, 2)[0].performClick()
        val prompt = latestPopup()
        assertEquals(listOf("温馨提示", "您还未登录，请先登录"), texts(prompt).take(2))
        click(prompt, R.id.tv_save)
        follow(LoginPhoneAct::class.java)
    }
}
