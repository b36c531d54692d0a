/*
 * Goods detail screen: opened with the goods code under "id", it shows the images in a banner, the
 * name, price, member (VIP) price, sales count and the HTML detail. The add button puts one piece
 * into the cart, the buy button goes straight to OrderSubmitAct with this goods, and the cart
 * icon, whose badge counts the cart lines, opens ShoppingCartAct.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.google.gson.Gson
import com.youth.banner.indicator.CircleIndicator
import com.zalvalio.cheers.R
import com.zalvalio.cheers.adapter.ImageNetAdapter1
import com.zalvalio.cheers.databinding.ActGoodsInfoBinding
import com.zalvalio.cheers.entity.BoxGoodsviewEntity
import com.zalvalio.cheers.entity.DataBean
import com.zalvalio.cheers.entity.OrderDetailEntity
import com.zalvalio.cheers.entity.ShoppingcartsaveBody
import com.zalvalio.cheers.viewmodel.GoodsViewModel

import kotlinx.coroutines.launch

class GoodstInfoAct : BaseFullscreenVMActivity<GoodsViewModel, ActGoodsInfoBinding>() {
    var id = ""
    /**
     * The loaded goods; the cart and buy buttons do nothing until it has arrived.
     */
    var goods: BoxGoodsviewEntity.DataDTO? = null

    override fun initParms(parms: Bundle?) {
        parms?.let {
            id = it.getString("id", "")
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.layout_cart -> _startActivity(ShoppingCartAct::class.java)
            R.id.image_add -> shoppingcartsave()
            R.id.image_buy -> {
                val g = goods ?: return
                // 立即购买: one piece of this goods, as the cart hands its ticked lines on.
                val entity = OrderDetailEntity()
                entity.gcode = g.gcode
                entity.gname = g.gname
                entity.gimg = g.gimg
                entity.price = g.goutPrice
                entity.vipPrice = g.vipPrice
                entity.gorderCount = 1
                val bundle = Bundle()
                bundle.putString("orderJson", Gson().toJson(listOf(entity)))
                startActivity(OrderSubmitAct::class.java, bundle)
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "商品详情"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.layoutCart.setOnClickListener(this)
        viewBinding.imageAdd.setOnClickListener(this)
        viewBinding.imageBuy.setOnClickListener(this)
        boxGoodsview()
    }

    override fun onResume() {
        super.onResume()
        shoppingcartlist()
    }

    fun boxGoodsview() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.boxGoodsview(id)
            dismissProgress()
            if (!checkHttpCode(result.code, result.msg)) return@launch
            val g = result.data ?: return@launch
            goods = g
            viewBinding.tvGname.text = getEmptyString(g.gname)
            viewBinding.tvGoutPrice.text = "¥" + Utils.Decimal1(getEmptyString(g.goutPrice))
            viewBinding.tvGsalenum.text = "已售" + getEmptyString(g.gsalenum) + "件"
            if (TextUtils.isEmpty(g.vipPrice)) {
                gone(viewBinding.linVipPrice)
            } else {
                visible(viewBinding.linVipPrice)
                viewBinding.tvVipPrice.text = "¥" + Utils.Decimal1(g.vipPrice)
            }
            val images = ArrayList<DataBean>()
            (g.gimgs ?: listOf(g.gimg)).forEach { images.add(DataBean(it, g.gname, 0)) }
            viewBinding.banner.setAdapter(ImageNetAdapter1(images))
                .setIndicator(CircleIndicator(mContext))
            viewBinding.webview.loadDataWithBaseURL(null, getEmptyString(g.gdes), "text/html", "utf-8", null)
        }
    }

    /**
     * 加入购物车
     */
    fun shoppingcartsave() {
        val g = goods ?: return
        viewModel.viewModelScope.launch {
            showProgress()
            val body = ShoppingcartsaveBody()
            body.gcode = g.gcode
            body.gOrderCount = 1
            val result = viewModel.shoppingcartsave(body)
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                toast("加入购物车成功")
                shoppingcartlist()
            }
        }
    }

    /**
     * Cart badge: the number of cart lines, "99+" above 99, hidden at 0 or when the call fails.
     */
    fun shoppingcartlist() {
        viewModel.viewModelScope.launch {
            gone(viewBinding.tvNum)
            val result = viewModel.shoppingcartlist(1, 2)
            if (result.code == 0) {
                val total = result.data?.total ?: 0
                viewBinding.tvNum.text = if (total > 99) "99+" else "" + total
                if (total > 0) visible(viewBinding.tvNum)
            }
        }
    }
}
