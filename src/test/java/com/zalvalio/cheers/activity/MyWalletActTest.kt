package com.zalvalio.cheers.activity

import android.os.Bundle
import android.widget.TextView
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Test

class MyWalletActTest : ShopTest() {

    /** Money in the account's balance: a bill of its party that another user pays through WeChat Pay (paid by the test). */
    private fun billPaidTo(me: Peer, money: Int): Peer {
        val party = me.post("api/wine/scWineOrder/addWineOrder", """{"orderDes":"周五小酌","orderPlayerNum":"6","orderIsLook":"1","orderScene":"1"}""")
            .getAsJsonObject("data")
        val payer = Peer(server, newPhone())
        payer.post("api/wine/scWineOrderUser/addScWineOrder", """{"orderCode":"${party["orderCode"].asString}","ouType":"2"}""")
        val rbno = me.post("api/ecom/scEcomOrders/saveBill", """{"raceno":"${party["raceno"].asString}","userCode":"${payer.userCode}","rbMoney":"$money"}""")
            .getAsJsonArray("data")[0].asString
        server.markPaid(payer.post("api/ecom/scEcomOrders/saveBillGoodsLog", """{"rbno":"$rbno"}""")["data"].asString)
        return payer
    }

    private fun MyWalletAct.rows(n: Int) = rows(viewBinding.recyclerview, n).map { r ->
        listOf(R.id.tv_title, R.id.tv_price, R.id.tv_status).mapNotNull { r.findViewById<TextView>(it)?.takeIf { v -> v.isShown }?.text?.toString() }
    }

    // J84 and J85: the balance and its entries; 提现 withdraws part of it (Alipay, the default); the balance drops and
    // the withdrawal waits for review in the records.
    @Test
    fun showsTheBalanceAndWithdrawsPartOfIt() {
        val p = buyer()
        val payer = billPaidTo(p, 50)
        val c = start(MyWalletAct::class.java)
        val wallet = c.get()
        waitUntil { wallet.viewBinding.tvPrice.text == "50" && wallet.rows(1)[0] == listOf("账单收款-用户" + payer.phone.takeLast(4), "50") }

        click(wallet.viewBinding.root, R.id.tv_sure)
        val act = follow(WithdrawalAct::class.java)
        val b = act.viewBinding
        waitUntil { b.tvPrice.text == "50" }
        assertEquals("支付宝", b.tvType.text.toString())
        click(b.root, R.id.tv_all)
        assertEquals("50", b.edPrice.text.toString())
        b.edPrice.setText("20")
        click(b.root, R.id.image_sure)
        waitUntil { act.isFinishing }
        val success = follow(WithdrawalSuccessAct::class.java)
        assertEquals("20", success.viewBinding.tvPrice.text.toString().filter { it.isDigit() || it == '.' })
        assertEquals("30", me(p)["userBalance"].asString)

        c.comeBack()
        waitUntil { wallet.viewBinding.tvPrice.text == "30" && wallet.rows(1)[0].take(2) == listOf("支付宝提现", "-20") }
        wallet.viewBinding.tablayout.getTabAt(1)!!.select()
        waitUntil { wallet.rows(1)[0] == listOf("支付宝提现", "20", "待审核") }
    }

    // J85 checks: no amount, or more than the balance, is refused; WeChat is the other way to withdraw.
    @Test
    fun refusesBadAmountsAndWithdrawsToWeChat() {
        val p = buyer()
        billPaidTo(p, 10)
        val act = launch(WithdrawalAct::class.java, Bundle().apply { putInt("pay_state", 2) })
        val b = act.viewBinding
        waitUntil { b.tvPrice.text == "10" }
        click(b.root, R.id.image_sure)
        assertEquals("请输入提现金额", toast())
        b.edPrice.setText("10.5")
        click(b.root, R.id.image_sure)
        assertEquals("可提现余额不足", toast())

        click(b.root, R.id.lin_sel)
        assertEquals("微信", b.tvType.text.toString())
        b.edPrice.setText("10")
        click(b.root, R.id.image_sure)
        waitUntil { act.isFinishing }
        assertEquals("0", me(p)["userBalance"].asString)
        val record = p.get("api/frame/scFrameUserVip/extract/list").getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject
        assertEquals("微信提现 10", record["extractType"].asString + " " + record["acMoney"].asString)
    }
}
