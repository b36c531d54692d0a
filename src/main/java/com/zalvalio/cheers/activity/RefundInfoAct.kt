/*
 * Shows the after-sale detail of one order, keyed by the order code passed in the launch extras.
 * doBusiness sets up the title and click handling. It starts two independent coroutines: an
 * identity check that toggles the bottom bar, and orderaftersaleview, which loads the detail. That
 * detail fills the status icon and text, cause, message, refusal reason and an image grid. Tapping
 * a grid image opens a preview of every image, using the shared previewPaths list. The
 * order-log list gets an empty adapter from setAdapter1, then the request's log entries.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MaxRecyclerView

import com.pk.im.act.PreViewAct
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActRefundInfoBinding
import com.zalvalio.cheers.entity.OrderaftersaleviewEntity
import com.zalvalio.cheers.viewmodel.RefundInfoViewModel

import kotlinx.coroutines.launch

class RefundInfoAct: BaseFullscreenVMActivity<RefundInfoViewModel, ActRefundInfoBinding>() {

    /**
     * Defaults to the empty string when the extra is missing; it is the only key sent to
     * orderaftersaleview1.
     */
    var orderCode = ""
    var refundCode = ""
    /**
     * One list instance reused by every image tap; it is cleared and refilled before each preview
     * launch.
     */
    var previewPaths = ArrayList<String>()
    var adapter1: CommonAdapter<OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO>?=null
    /**
     * A null bundle leaves orderCode empty, and the detail request is then sent with an empty
     * code.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderCode =it.getString("orderCode", "")
        }
    }

    override fun widgetClick(v: View?) {
        // A null view maps to id 0, which matches no branch, so nothing happens.
        when(v?.id ?: 0) {
            R.id.lin_left -> {finish()}
            R.id.lin_right -> {}

        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "售后详情"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvLeft.setOnClickListener(this)
        viewBinding.tvRight.setOnClickListener(this)
        // The bottom bar is shown only when state equals 2; any other state, or a null info, hides
        // it.
        viewModel.viewModelScope.launch {
            val info = viewModel.loadIdentity()
            if(info?.state == 2){
                viewBinding.linBottom.visible()
            }else{
                viewBinding.linBottom.gone()
            }
        }
        // Attaches a layout manager and an empty adapter to recyclerview1 before the detail
        // request starts.
        setAdapter1(ArrayList())
        orderaftersaleview()
    }

    fun orderaftersaleview(){
        viewModel.viewModelScope.launch {
            showProgress()
            // The progress indicator is dismissed after the suspend call returns. A non-zero code
            // shows result.msg; code 0 with null data changes nothing.
            val result = viewModel.orderaftersaleview1(orderCode)
            dismissProgress()
            if (result.code == 0) {
                result.data?.let {
                    // refundState is a string; "0" to "6" each choose an icon and a two-line
                    // status text. Any other value leaves the current image and text unchanged.
                    when (it.refundState) {
                        "0" -> {
                            viewBinding.imageStatus.setImageResource(R.drawable.ic_a_shz)
                            viewBinding.tvDes.text = "审核中\n提交申请"
                        }

                        "1" -> {
                            viewBinding.imageStatus.setImageResource(R.drawable.ic_error)
                            viewBinding.tvDes.text = "处理中\n商家处理"
                        }

                        "2" -> {
                            viewBinding.imageStatus.setImageResource(R.drawable.ic_error)
                            viewBinding.tvDes.text = "处理中\n寄回商品"
                        }

                        "3" -> {
                            viewBinding.imageStatus.setImageResource(R.drawable.ic_error)
                            viewBinding.tvDes.text = "处理中\n商家退款"
                        }

                        "4" -> {
                            viewBinding.tvDes.text = "已退款\n退款成功"
                            viewBinding.imageStatus.setImageResource(R.drawable.ic_success1)
                        }

                        "5" -> {
                            viewBinding.imageStatus.setImageResource(R.drawable.ic_error)
                            viewBinding.tvDes.text = "未退款\n撤销申请"
                        }

                        "6" -> {
                            viewBinding.imageStatus.setImageResource(R.drawable.ic_error)
                            viewBinding.tvDes.text = "未退款\n商家拒绝"
                        }
                    }

                    viewBinding.tvAfterSaleCause.text = it.afterSaleCauseStr
                    viewBinding.tvAfterSaleMsg.text = it.afterSaleMsg
                    // Null and "" both hide the refusal row; only a non-empty reason shows it.
                    if (!TextUtils.isEmpty(it.refuseCause)) {
                        viewBinding.tvRefuseCause.text = it.refuseCause
                        viewBinding.layoutRefuseCause.visible()
                    } else {
                        Log.i("test44", "gone")
                        viewBinding.layoutRefuseCause.gone()
                    }
                    // A null or empty refundImg becomes "", which setImage turns into an empty
                    // grid.
                    setImage(viewBinding.recyclerview, if (TextUtils.isEmpty(it.refundImg)) "" else it.refundImg!!)
                }
            }else {
                toasterr(result.msg)
            }
            // 售后日志
            val logs = viewModel.orderaftersaleview(orderCode)
            if (logs.code == 0) {
                logs.data?.scEcomOrdersRefundLogList?.let { setAdapter1(ArrayList(it)) }
            }
        }
    }

    // Shows the comma-separated refund images in a 3-column grid; tapping one opens the preview
    fun setImage(recyclerView: MaxRecyclerView, contImg: String){
        // The guard matters because splitting "" would give one blank item. For example,
        // "a.jpg,b.jpg" gives two cells, while "" gives none.
        val list = if (!TextUtils.isEmpty(contImg)) contImg.split(",") else arrayListOf()
        val adapter : CommonAdapter<String> = object : CommonAdapter<String>(
            mContext, R.layout.item_image, list
        ) {
            override fun convert(holder: ViewHolder?, t: String) {
                val ssView = holder!!.getView(R.id.image) as ImageView
                GlideUtils.load(mContext!!, t, ssView)
                ssView.setOnClickListener{
                    // Copies the whole image list, not just the tapped one, so the preview can
                    // page through all images.
                    previewPaths.clear()
                    for (cover in list) {
                        previewPaths.add(cover)
                    }
                    val intent =  Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", previewPaths)
                    // The tapped cell's adapter position tells the preview which image to open
                    // first.
                    intent.putExtra("position", holder!!.adapterPosition)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                }
            }
        }
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        // setImage can run on every reload; this check keeps the spacing decoration from being
        // added more than once.
        if (recyclerView.itemDecorationCount ==0){
            val dp10 = Utils.dpToPx(10F)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    dp10,
                    false
                )
            )
        }
        // A fresh adapter replaces the previous one on each call, so old images never remain.
        recyclerView.adapter = adapter
    }

    /**
     * Each row binds createTime and lgMsg from one log entry in a vertical list; the caller's list
     * is used as the data source.
     */
    fun setAdapter1(listPic: ArrayList<OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO>){
        adapter1 = object : CommonAdapter<OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO>(
            mContext, R.layout.item_gc, listPic
        ) {
            override fun convert(holder: ViewHolder, t: OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO) {
                holder.setText(R.id.tv_time, t.createTime)
                holder.setText(R.id.tv_lgName2, t.lgMsg)
            }
        }
        viewBinding.recyclerview1.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview1.adapter = adapter1
    }
}
