package com.zalvalio.cheers.activity

import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Test

class AfterSalesActTest : ShopTest() {

    private fun extras(orderCode: String) = Bundle().apply { putString("orderCode", orderCode) }

    private fun shipped(p: Peer): String = order(p, "G1").also { server.markPaid(it); server.ship(it, "顺丰速运", "SF9") }

    private fun afterSale(p: Peer, code: String) =
        p.get("api/ecom/orderaftersale/view", "orderCode" to code).getAsJsonObject("data")

    /** Picks the wheel entry with this label in the bottom wheel popup and confirms it. */
    private fun pickOnWheel(label: String) {
        val wheel = views<NumberPicker>(latestPopup()).single()
        wheel.value = wheel.displayedValues.indexOf(label)
        byText(latestPopup(), "确定").performClick()
    }

    private fun RefundInfoAct.logs(n: Int) = rows(viewBinding.recyclerview1, n).map { it.findViewById<TextView>(R.id.tv_lgName2)!!.text.toString() }

    // J78 and J79: from a shipped order's goods row, 申请售后: a reason from the wheel, a description and a photo
    // are sent; the success screen leads to the after-sale detail, which shows them and the log. Missing reason or
    // description are refused with their messages first.
    @Test
    fun appliesForAfterSalesAndFollowsTheRequest() {
        val p = buyer()
        val code = shipped(p)
        val info = launch(OrderInfoAct::class.java, extras(code))
        waitUntil { info.viewBinding.tvStatus.text == "等待收货" }
        click(rows(info.viewBinding.recyclerview, 1)[0], R.id.tv_tk)
        val act = follow(AfterSalesAct::class.java)
        val b = act.viewBinding
        click(b.root, R.id.image_sure)
        assertEquals("请选择售后原因", toast())
        click(b.root, R.id.lin_sel)
        waitUntil { latestPopupOrNull() != null }
        pickOnWheel("商品质量问题")
        assertEquals("商品质量问题", b.tvSel.text.toString())
        click(b.root, R.id.image_sure)
        assertEquals("请输入问题描述", toast())

        pickPhotos(rows(b.picRecyclerview, 1)[0], 1)
        waitUntil { b.picRecyclerview.adapter!!.itemCount == 2 }
        b.edDes.setText("瓶子碎了")
        click(b.root, R.id.image_sure)
        waitUntil { act.isFinishing }
        val done = follow(SubmitSuccessAct::class.java)
        assertEquals("7", orderOf(p, code)["orderStatus"].asString)
        val request = afterSale(p, code)
        assertEquals("2 瓶子碎了", request["afterSaleCause"].asString + " " + request["afterSaleMsg"].asString)

        click(done.viewBinding.root, R.id.image_sure)
        val detail = follow(RefundInfoAct::class.java)
        val d = detail.viewBinding
        waitUntil { d.tvAfterSaleCause.text == "商品质量问题" }
        assertEquals("审核中\n提交申请", d.tvDes.text.toString())
        assertEquals("瓶子碎了", d.tvAfterSaleMsg.text.toString())
        assertEquals(1, rows(d.recyclerview, 1).size)
        assertEquals(listOf("买家提交售后申请"), detail.logs(1))
    }

    // J81 and J79: the seller asks for the goods back; the order's detail offers 上传物流单号, where the courier and the
    // number are required; the return is logged, and the seller's refund closes the after-sale.
    @Test
    fun uploadsTheReturnTrackingNumberAndGetsRefunded() {
        val p = buyer()
        val code = shipped(p)
        p.post("api/ecom/orderaftersale/add", """{"orderCode":"$code","afterSaleCause":"3","afterSaleMsg":"颜色不对"}""")
        server.afterSale(code, "2", null)
        val c = start(OrderInfoAct::class.java, extras(code))
        val b = c.get().viewBinding
        waitUntil { b.tvRight.text == "上传物流单号" && b.layoutTkInfo.isShown }
        click(b.root, R.id.layout_right)
        val up = follow(LogisticsTrackingNumberAct::class.java)
        click(up.viewBinding.root, R.id.image_sure)
        assertEquals("请选择快递公司", toast())
        click(up.viewBinding.root, R.id.layout_backHuoCompany)
        waitUntil { latestPopupOrNull() != null }
        pickOnWheel("中通快递")
        click(up.viewBinding.root, R.id.image_sure)
        assertEquals("请输入单号", toast())
        up.viewBinding.edBackHuoCode.setText("ZT2001")
        click(up.viewBinding.root, R.id.image_sure)
        waitUntil { up.isFinishing }
        assertEquals("ZTO ZT2001", afterSale(p, code).let { it["backHuoCompany"].asString + " " + it["backHuoCode"].asString })

        server.afterSale(code, "4", null)
        val detail = launch(RefundInfoAct::class.java, extras(code))
        waitUntil { detail.viewBinding.tvDes.text == "已退款\n退款成功" }
        assertEquals(listOf("商家已退款", "买家已寄回商品：ZTO ZT2001", "商家已处理售后申请", "买家提交售后申请"), detail.logs(4))
        c.comeBack()
        waitUntil { b.tvStatus.text == "退款/售后完结" }
    }

    // J76 and J79: a pending request is withdrawn from the order's detail after its confirmation, and the order is
    // back to receiving; a request the seller refuses shows the refusal and its reason.
    @Test
    fun withdrawsARequestAndShowsARefusal() {
        val p = buyer()
        val code = shipped(p)
        p.post("api/ecom/orderaftersale/add", """{"orderCode":"$code","afterSaleCause":"1","afterSaleMsg":"不想要了"}""")
        val info = launch(OrderInfoAct::class.java, extras(code))
        waitUntil { info.viewBinding.tvRight.text == "撤销申请" }
        click(info.viewBinding.root, R.id.layout_right)
        assertEquals("确认撤销申请吗？", texts(latestPopup())[0])
        click(latestPopup(), R.id.tv_save)
        waitUntil { info.viewBinding.tvStatus.text == "等待收货" && !info.viewBinding.layoutTkInfo.isShown }
        assertEquals("5", afterSale(p, code)["refundState"].asString)

        p.post("api/ecom/orderaftersale/add", """{"orderCode":"$code","afterSaleCause":"2","afterSaleMsg":"有划痕"}""")
        server.afterSale(code, "6", "照片看不出问题")
        val detail = launch(RefundInfoAct::class.java, extras(code))
        waitUntil { detail.viewBinding.tvDes.text == "未退款\n商家拒绝" }
        assertEquals("照片看不出问题", detail.viewBinding.tvRefuseCause.text.toString())
        assertEquals("3", orderOf(p, code)["orderStatus"].asString)
    }
}
