package com.zalvalio.cheers.activity

import android.view.View
import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import com.zalvalio.cheers.entity.OrderDetailEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class ShoppingCartActTest : ShopTest() {

    // J72: tick rows, change counts (kept by the server), total recomputed, delete a row, check out the ticked rows.
    @Test
    fun editsTheCartAndChecksOutTheTickedRows() {
        val p = buyer()
        p.post("api/ecom/scEcomOrders/shoppingcart/save", """{"gcode":"G1","gOrderCount":1}""")
        p.post("api/ecom/scEcomOrders/shoppingcart/save", """{"gcode":"G4","gOrderCount":2}""")
        val act = launch(ShoppingCartAct::class.java)
        val b = act.viewBinding
        rows(b.recyclerview, 2)
        fun row(i: Int): View = rows(b.recyclerview, 1)[i]
        assertEquals("¥0.00", b.tvAllPrice.text.toString())

        click(b.root, R.id.image_sure)
        assertEquals("请选选择商品", toast())

        click(row(0), R.id.image_state)
        click(row(1), R.id.image_state)
        assertEquals("¥109", b.tvAllPrice.text.toString())
        click(row(1), R.id.tv_price_right)
        assertEquals("¥134", b.tvAllPrice.text.toString())
        waitUntil { cart(p)["G4"] == 3 }

        click(row(0), R.id.tv_price_left)
        assertEquals("数量至少为1哦~", toast())
        assertEquals("¥134", b.tvAllPrice.text.toString())

        click(row(0), R.id.tv_del)
        click(latestPopup(), R.id.tv_save)
        waitUntil { b.recyclerview.adapter!!.itemCount == 1 && !cart(p).containsKey("G1") }
        assertEquals("¥75", b.tvAllPrice.text.toString())

        click(b.root, R.id.image_sure)
        val submit = follow(OrderSubmitAct::class.java)
        val lines = Gson().fromJson(submit.orderJson, Array<OrderDetailEntity>::class.java)
        assertEquals(listOf("G4" to 3), lines.map { it.gcode to it.gorderCount })
    }
}
