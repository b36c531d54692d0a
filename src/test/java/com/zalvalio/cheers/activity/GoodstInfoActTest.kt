package com.zalvalio.cheers.activity

import android.os.Bundle
import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import com.zalvalio.cheers.entity.OrderDetailEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class GoodstInfoActTest : ShopTest() {

    // J71: the goods detail shows the goods; 加入购物车 puts it into the server's cart (twice: count 2), 立即购买 hands one piece to the order.
    @Test
    fun showsGoodsAddsToCartAndBuysNow() {
        val p = buyer()
        val act = launch(GoodstInfoAct::class.java, Bundle().apply { putString("id", "G3") })
        val b = act.viewBinding
        waitUntil { b.tvGname.text == "坚果礼盒" }
        assertEquals("¥39.9", b.tvGoutPrice.text.toString())
        assertEquals("¥35.91", b.tvVipPrice.text.toString())

        click(b.root, R.id.image_add)
        awaitToast("加入购物车成功")
        waitUntil { b.tvNum.isShown && b.tvNum.text == "1" }
        click(b.root, R.id.image_add)
        waitUntil { cart(p)["G3"] == 2 }

        click(b.root, R.id.image_buy)
        val submit = follow(OrderSubmitAct::class.java)
        val lines = Gson().fromJson(submit.orderJson, Array<OrderDetailEntity>::class.java)
        assertEquals(listOf("G3" to 1), lines.map { it.gcode to it.gorderCount })
    }
}
