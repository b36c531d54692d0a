package com.zalvalio.cheers.activity

import android.os.Bundle
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Test

class EvaluateActTest : ShopTest() {

    // J77: from a received order's detail, 立即评价: stars, text and two photos (uploaded) are kept as the order's
    // review and the order is done; empty text is refused first.
    @Test
    fun reviewsAReceivedOrderWithStarsTextAndPhotos() {
        val p = buyer()
        val code = order(p, "G2").also { server.markPaid(it); server.ship(it, "中通快递", "ZT1") }
        p.post("api/ecom/scEcomOrders/deliveryGoods", """{"orderCode":"$code"}""")
        val info = launch(OrderInfoAct::class.java, Bundle().apply { putString("orderCode", code) })
        waitUntil { info.viewBinding.tvStatus.text == "等待评价" }
        click(info.viewBinding.root, R.id.layout_right)
        val act = follow(EvaluateAct::class.java)
        val b = act.viewBinding
        assertEquals("干红葡萄酒", b.tvGname.text.toString())
        assertEquals("¥128", b.tvPrcie.text.toString())

        click(b.root, R.id.image_sure)
        assertEquals("请输入评价内容", toast())

        click(b.root, R.id.img_star4)
        assertEquals("非常好", b.tvStatus.text.toString())
        pickPhotos(rows(b.picRecyclerview, 1)[0], 2)
        // The uploads' callbacks redraw the grid (the add tile and both photos) and close the progress.
        waitUntil { b.picRecyclerview.childCount == 3 && act.supportFragmentManager.findFragmentByTag("progressDialog") == null }
        b.edContent.setText("酒很好喝")
        click(b.root, R.id.image_sure)
        waitUntil { act.isFinishing }
        assertEquals("评价成功", toast())
        val order = orderOf(p, code)
        assertEquals("5", order["orderStatus"].asString)
        val review = order.getAsJsonObject("comment")
        assertEquals("4 酒很好喝", review["commentLevel"].asString + " " + review["commentContent"].asString)
        assertEquals(2, review["commentImg"].asString.split(",").count { it.startsWith("http") })
    }
}
