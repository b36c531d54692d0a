/*
 * Shows the shopping cart, keeps each row's selection, its quantity and the displayed total in
 * step, and starts checkout with the selected rows. onResume first fetches the user's info to set
 * isVip, then loads the cart rows into the adapter that doBusiness created empty. isVip decides
 * whether row prices and the total use vipPrice or goutPrice. The check, quantity and delete
 * actions on each row change that row's object in the adapter's data directly, then call
 * setAllPrice, which recomputes the total and the select-all state from those objects. Quantity
 * changes go to the server through shoppingcarteditCart, and checkout turns the checked rows into
 * JSON for OrderSubmitAct.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActShoppingCartBinding
import com.zalvalio.cheers.entity.OrderDetailEntity
import com.zalvalio.cheers.entity.ShoppingcarteditCartBody
import com.zalvalio.cheers.entity.ShoppingcartlistEntity
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.ShoppingCartViewModel
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 购物车
 */
class ShoppingCartAct : BaseFullscreenVMActivity<ShoppingCartViewModel, ActShoppingCartBinding>() {

    /**
     * Created once in setAdapter. Its datas list is the single source for selection, quantities
     * and the total, and each list load replaces it whole.
     */
    var adapter: CommonAdapter<ShoppingcartlistEntity.DataDTO.ListDTO>? = null
    /**
     * Select-all flag. The header button flips it, and setAllPrice resets it to true and clears it
     * if any row is unchecked, so after every recompute it matches the rows.
     */
    var isallcheck = true
    /**
     * Set from userLevel in onResume. It stays false until that request returns, so any rows drawn
     * before then show goutPrice.
     */
    var isVip = false

    /**
     * Handles clicks for the views whose listener is this activity: the back button and the
     * checkout image.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            //结算
            R.id.image_sure -> {
                // adapter is assigned in doBusiness, so it is null only if checkout is clicked
                // before that runs.
                if (adapter==null){
                    toasterr("请选选择商品")
                    return
                }
                var isCheckItem = adapter!!.datas.any { t ->
                    t.isCheck
                }
                if (!isCheckItem) {
                    toasterr("请选选择商品")
                    return
                }
                // Copies each checked row into an OrderDetailEntity. It always carries both
                // goutPrice, as text, and vipPrice, whatever isVip is, and shoppingcartId takes
                // detailCode through getEmptyString.
                val list = ArrayList<OrderDetailEntity>()
                for (listDTO in adapter!!.datas) {
                    if (listDTO.isCheck) {
                        val entity = OrderDetailEntity()
                        entity.gcode = listDTO.gCode
                        entity.gname = listDTO.gname
                        entity.gimg = listDTO.gimg
                        entity.price = listDTO.scEcomGoods.goutPrice.toString()
                        entity.gorderCount = listDTO.gOrderCount
                        entity.vipPrice = listDTO.scEcomGoods.vipPrice
                        entity.shoppingcartId = getEmptyString(listDTO.detailCode)
                        list.add(entity)
                    }
                }

                if (list.size == 0) {
                    toasterr("请先勾选需购买的商品")
                    return
                }
                // The whole selection travels to OrderSubmitAct as one JSON string under the key
                // "orderJson".
                val bundle = Bundle()
                bundle.putString("orderJson", Gson().toJson(list))
                startActivity(OrderSubmitAct::class.java,bundle)
            }
        }
    }

    /**
     * No launch parameters are read.
     */
    override fun initParms(parms: Bundle?) {

    }

    /**
     * Wires the views and installs an empty adapter, so the list load and the select-all button
     * always find an adapter, even before any data arrives.
     */
    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "购物车"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        // Select-all flips the flag, copies it to every row, redraws, then recomputes. setAllPrice
        // re-derives the flag, so with no rows it ends up true again.
        viewBinding.imageAllStatus.setOnClickListener {
            isallcheck = !isallcheck
            if (isallcheck) {
                viewBinding.imageAllStatus.setImageResource(R.drawable.ic_sel1)
            } else {
                viewBinding.imageAllStatus.setImageResource(R.drawable.ic_nor1)
            }
            if (adapter != null) {
                adapter!!.datas.forEach {
                    it.isCheck = isallcheck
                }
                adapter!!.notifyDataSetChanged()
            }
            setAllPrice()
        }

        setAdapter(ArrayList<ShoppingcartlistEntity.DataDTO.ListDTO>())
    }

    /**
     * Runs on every return to the screen, so the VIP state and the cart are fetched again after
     * coming back from the product or order screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            // The progress shown here is dismissed in shoppingcartlist once the list response
            // arrives.
            showProgress()
            val personalInfo = viewModel?.personalInfo()
            if (personalInfo!!.code != 0) {
                toasterr(personalInfo.msg)
                shoppingcartlist()
                return@launch
            }
            val personalInfoEntity = personalInfo.data
            if (personalInfoEntity != null) {
                // userLevel is text, and a level above 1 counts as VIP: "2" gives true and "1"
                // gives false. If data is null, isVip keeps its previous value.
                if (!TextUtils.isEmpty(personalInfoEntity.userLevel)) {
                    isVip = personalInfoEntity.userLevel.toInt() > 1
                } else {
                    isVip = false
                }
            }
            // Called only after isVip is settled, so the rows and the total use the matching
            // price.
            shoppingcartlist()
        }
    }


    /*
      查询购物车列表
     */
    fun shoppingcartlist() {
        // If checkHttpCode rejects the response, or data or list is null, the current rows stay as
        // they are.
        viewModel.viewModelScope.launch {
            var cartResult = viewModel.shoppingcartlist(1, 100)
            dismissProgress()
            if (!checkHttpCode(cartResult.code, cartResult.msg)) {
                return@launch
            }
            val cartData = cartResult.data
            if (cartData != null) {
                val listDTOS = cartData.list
                if (listDTOS != null) {
                    // Replaces the rows with the response's objects, then recomputes the total and
                    // the select-all icon from them.
                    adapter?.datas = listDTOS
                    setAllPrice()
                }
            }
        }
    }


    /**
     * Builds the row adapter. Each listener in convert captures the row object t and edits it in
     * place, so setAllPrice sees every change without any copying.
     */
    fun setAdapter(list: List<ShoppingcartlistEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<ShoppingcartlistEntity.DataDTO.ListDTO>(
            mContext,
            R.layout.item_shopping_cart1,
            list
        ) {
            override fun convert(
                holder: ViewHolder,
                t: ShoppingcartlistEntity.DataDTO.ListDTO
            ) {
                GlideUtils.load(mContext, getEmptyString(t.gimg), holder.getView(R.id.image) as ImageView)
                holder.setText(R.id.tv_name, getEmptyString(t.gname))
                // The row price follows isVip, the same rule setAllPrice uses, and is formatted by
                // Utils.Decimal1.
                if (isVip) {
                    holder.setText(R.id.tv_money, Utils.Decimal1(t.scEcomGoods.vipPrice.toString()))
                } else {
                    holder.setText(
                        R.id.tv_money,
                        Utils.Decimal1(t.scEcomGoods.goutPrice.toString())
                    )
                }

                val imageState = holder.getView(R.id.image_state) as ImageView
                if (t.isCheck) {
                    imageState.setImageResource(R.drawable.ic_sel1)
                } else {
                    imageState.setImageResource(R.drawable.ic_nor1)
                }

                (holder.getView(R.id.lin) as LinearLayout).setOnClickListener {
                    var bundle = Bundle();
                    bundle.putString("id", t.gCode)
                    startActivity(GoodstInfoAct::class.java, bundle)
                }

                (holder.getView(R.id.image_state) as ImageView).setOnClickListener {
                    // Toggles only this row, recomputes the total and redraws every row so the
                    // check icons update.
                    t.isCheck = !t.isCheck
                    setAllPrice()
                    notifyDataSetChanged()
                }

                // The text watcher is attached only while the field has focus, so filling in the
                // count during binding sends no edit.
                val edit = holder.getView(R.id.ed_number) as EditText
                edit.setText(t.gOrderCount.toString())
                //减法
                (holder.getView(R.id.tv_price_left) as TextView).setOnClickListener {
                    // Text that does not parse counts as 0, and the result is clamped to 1. "1"
                    // becomes 0, which shows the toast and sets 1, and "" becomes -1, which sets
                    // 1. The count is written to the row, shown and sent even when it did not
                    // change.
                    val number = edit.text.toString()
                    var mMutableNumber = 0
                    try {
                        mMutableNumber = number.toInt()
                    } catch (e: Exception) {
                    }
                    mMutableNumber--
                    if (mMutableNumber < 1) {
                        toast("数量至少为1哦~")
                        mMutableNumber=1
                    }
                    t.gOrderCount = mMutableNumber
                    edit.setText(mMutableNumber.toString())
                    // Losing focus removes the watcher through the focus listener below.
                    edit.clearFocus()
                    var body = ShoppingcarteditCartBody()
                    body.shopNum = mMutableNumber
                    body.detailCode = t.detailCode
                    shoppingcarteditCart(body)
                    setAllPrice()
                }
                //加法
                (holder.getView(R.id.tv_price_right) as TextView).setOnClickListener {
                    // Text that does not parse counts as 0, so "" becomes 1. No upper limit is
                    // applied.
                    val number = edit.text.toString()
                    var mMutableNumber = 0
                    try {
                        mMutableNumber = number.toInt()
                    } catch (e: Exception) {
                    }
                    mMutableNumber++
                    t.gOrderCount = mMutableNumber

                    edit.setText(mMutableNumber.toString())
                    edit.clearFocus()
                    var body = ShoppingcarteditCartBody()
                    body.shopNum = mMutableNumber
                    body.detailCode = t.detailCode
                    shoppingcarteditCart(body)
                    setAllPrice()
                }

                //输入框内容改变事件
                val contentWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // An empty, invalid or below-1 value becomes 1 for the row and the request,
                    // and the cursor moves to the end. Each change sends its own request: typing
                    // "12" sends 1, then 12.
                    override fun afterTextChanged(s: Editable?) {
                        var mMutableNumber = 0
                        try {
                            mMutableNumber = s.toString().toInt()
                        } catch (e: Exception) {

                        }
                        if (mMutableNumber < 1) {
                            mMutableNumber = 1
                            edit.setSelection(edit.length())
                        }
                        t.gOrderCount = mMutableNumber
                        var body = ShoppingcarteditCartBody()
                        body.shopNum = mMutableNumber
                        body.detailCode = t.detailCode
                        shoppingcarteditCart(body)
                        setAllPrice()
                    }
                }

                // Keeps the watcher present only while the user is editing, so counts set by code
                // on an unfocused field trigger no request.
                edit.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            // 获得焦点，添加输入框监听事件
                            edit.addTextChangedListener(contentWatcher)
                        } else {
                            // 失去焦点，移除输入框监听事件
                            edit.removeTextChangedListener(contentWatcher)
                        }
                    }
                //删除购物车
                (holder.getView(R.id.tv_del) as TextView).setOnClickListener {
                    // Asks for confirmation first. The server delete runs only when sure is
                    // tapped.
                    var popup = Tips1Popup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.setRightTitle("确定")
                    popup.settitle("是否确认删除此商品")
                    popup.setcount("")
                    popup.setOnSure(object : Tips1Popup.OnSure {
                        override fun sure() {
                            viewModel.viewModelScope.launch {
                                showProgress()
                                val body = ShoppingcarteditCartBody()
                                body.detailCode = t.detailCode
                                val shoppingcartdelete = viewModel.shoppingcartdelete(body)
                                dismissProgress()
                                delay(200)
                                // On failure the function returns and the popup stays open. On
                                // success the row at the holder's current position is removed, the
                                // total is recomputed and the popup closes.
                                if (!checkHttpCode(shoppingcartdelete.code, shoppingcartdelete.msg)) {
                                    return@launch
                                }
                                adapter?.remove(holder.adapterPosition)
                                setAllPrice()
                                popup.dismiss()
                            }

                        }
                    })


                }
            }
        }
        // Vertical list. The adapter is attached once, and later loads only replace its datas.
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    /**
     * 计算总额
     */
    fun setAllPrice() {
        // Sums price × gOrderCount over the checked rows, using vipPrice when isVip. Prices pass
        // through toString into BigDecimal, so the multiply keeps decimal digits exact. Checked
        // rows 12.5×2 and 3×1 give 28, which is converted to Double and formatted by
        // Utils.Decimal1.
        if (adapter == null) {
            return
        }
        // Starts true, and any unchecked row clears it. The select-all icon is checked only when
        // every row is checked, or when there are no rows.
        isallcheck = true
        var listPrice = ArrayList<BigDecimal>()
        for (listDTO in adapter!!.datas) {
            if (listDTO.isCheck) {
                //普通售价
                if (!isVip) {
                    listPrice.add(
                        BigDecimal(listDTO.scEcomGoods.goutPrice.toString()).multiply(BigDecimal(
                            listDTO.gOrderCount.toString()
                        ))
                    )
                } else {
                    //会员售价
                    listPrice.add(
                        BigDecimal(listDTO.scEcomGoods.vipPrice.toString()).multiply(BigDecimal(
                            listDTO.gOrderCount.toString()
                        ))
                    )
                }
            } else {
                isallcheck = false
            }

        }
        // With nothing checked, the total shows the fixed text "¥0.00".
        if (listPrice.size > 0) {
            var price = listPrice.stream().reduce(
                BigDecimal.ZERO
            ) { obj, decimal -> obj.add(decimal) }
            viewBinding.tvAllPrice.text = "¥${Utils.Decimal1(price.toDouble().toString())}"
        } else {
            viewBinding.tvAllPrice.text = "¥0.00"
        }
        if (isallcheck) {
            viewBinding.imageAllStatus.setImageResource(R.drawable.ic_sel1)
        } else {
            viewBinding.imageAllStatus.setImageResource(R.drawable.ic_nor1)
        }

    }

    /*
      购物车 编辑
     */
    fun shoppingcarteditCart(body: ShoppingcarteditCartBody) {
        // Sends one quantity change. Nothing is reloaded on success because the row already holds
        // the new count. On failure the message is shown and the local count stays changed.
        viewModel.viewModelScope.launch {
            var editResult = viewModel.shoppingcarteditCart(body)
            dismissProgress()
            if (!checkHttpCode(editResult.code, editResult.msg)) {
                toasterr(editResult.msg)
                return@launch
            }
        }
    }
}
