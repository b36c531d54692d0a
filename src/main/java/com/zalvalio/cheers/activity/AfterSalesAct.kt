/*
 * After-sales request for one order (orderCode in the launch bundle): the reason is picked from
 * the "sc_ecom_after_sale_cause" dictionary on a wheel, the description is typed, and up to three
 * photos are picked and uploaded one by one. 提交 sends them through scEcomOrdersrefund and opens
 * SubmitSuccessAct, which leads on to RefundInfoAct.
 */
package com.zalvalio.cheers.activity

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.popup.WheelViewPopup
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActAfterSalesBinding
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.PicBean
import com.zalvalio.cheers.entity.RefundOrderBody
import com.zalvalio.cheers.viewmodel.AfterSalesViewModel

import kotlinx.coroutines.launch

class AfterSalesAct : BaseFullscreenVMActivity<AfterSalesViewModel, ActAfterSalesBinding>() {
    var orderCode = ""
    /**
     * dictValue of the chosen reason; while it is empty, submitting is refused.
     */
    var afterSaleCause = ""
    var datalist: List<DictListEntity.DataBean>? = null
    var picAdapter: CommonAdapter<PicBean>? = null

    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderCode = it.getString("orderCode", "")
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_sel -> {
                showProgress()
                viewModel.getDictList("sc_ecom_after_sale_cause")
            }
            R.id.image_sure -> submit()
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "申请售后"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linSel.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewModel.DictListEntityLiveData.observe(this, Observer<DictListEntity?> {
            if (it == null) return@Observer
            dismissProgress()
            if (!checkHttpCode(it.code, it.msg)) return@Observer
            it.data?.let { list ->
                datalist = list
                showWheelview(list.map { bean -> bean.dictLabel })
            }
        })
        setPicAdapter(arrayListOf(PicBean(1)))
    }

    fun showWheelview(list: List<String>) {
        if (list.isEmpty()) return
        val popup = WheelViewPopup(mContext!!, list)
        popup.popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        popup.showPopupWindow()
        popup.setData()
        popup.setWheelViewClick(object : WheelViewPopup.WheelViewClick {
            override fun click(data: String?) {
                val label = if (TextUtils.isEmpty(data)) list[0] else data!!
                viewBinding.tvSel.text = label
                datalist?.firstOrNull { it.dictLabel == label }?.let { afterSaleCause = it.dictValue }
                popup.dismiss()
            }
        })
    }

    fun submit() {
        if (TextUtils.isEmpty(afterSaleCause)) {
            toasterr("请选择售后原因")
            return
        }
        val des = viewBinding.edDes.text.toString().trim()
        if (TextUtils.isEmpty(des)) {
            toasterr("请输入问题描述")
            return
        }
        val body = RefundOrderBody()
        body.orderCode = orderCode
        body.afterSaleCause = afterSaleCause
        body.afterSaleMsg = des
        body.refundImg = picAdapter!!.datas.filter { it.state == 0 }.joinToString(",") { it.path }
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.scEcomOrdersrefund(body)
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                val bundle = Bundle()
                bundle.putString("orderCode", orderCode)
                startActivity(SubmitSuccessAct::class.java, bundle)
                finish()
            }
        }
    }

    /**
     * Photo grid: the add tile (state 1) picks photos, an uploaded photo (state 0) can be deleted.
     */
    fun setPicAdapter(list: ArrayList<PicBean>) {
        picAdapter = object : CommonAdapter<PicBean>(mContext, R.layout.item_pic1, list) {
            override fun convert(holder: ViewHolder, t: PicBean) {
                val add = t.state == 1
                holder.setVisible(R.id.img_add, add)
                holder.setVisible(R.id.img, !add)
                holder.setVisible(R.id.lin_del, !add)
                if (!add) GlideUtils.load(mContext, t.path, holder.getView<ImageView>(R.id.img))
                holder.itemView.setOnClickListener { if (add) addPic() }
                holder.setOnClickListener(R.id.lin_del) { remove(holder.absoluteAdapterPosition) }
            }
        }
        viewBinding.picRecyclerview.layoutManager = GridLayoutManager(mContext, 3)
        viewBinding.picRecyclerview.adapter = picAdapter
    }

    fun addPic() {
        // At most three photos besides the add tile.
        val left = 4 - picAdapter!!.datas.size
        if (left <= 0) {
            showToast(1, "最多上传3张图片")
            return
        }
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(left)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                result?.forEach { media ->
                                    val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        Utils.getRealPathFromUri(mContext, Uri.parse(media.path))
                                    } else {
                                        media.path
                                    }
                                    uploadfile(path)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
    }

    /**
     * Uploads one photo and adds its returned URL to the grid.
     */
    fun uploadfile(path: String) {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.uploadfile(path)
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                result.data?.let {
                    val bean = PicBean(0)
                    bean.path = it.url
                    picAdapter!!.datas.add(bean)
                    picAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
