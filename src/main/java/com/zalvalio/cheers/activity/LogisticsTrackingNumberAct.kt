/*
 * Lets the user pick a courier from a server dictionary and enter a tracking number, then submits
 * both with the order code passed in the launch Bundle. Tapping the courier row asks the view
 * model for the "express_type" dictionary. The observer stores the entries and shows a bottom
 * wheel of their labels. The chosen label is mapped back to its dictValue, which is what gets
 * submitted. The confirm button checks that a courier and a number are both set before
 * saveTrackNumber sends them and closes the screen on success.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.popup.WheelViewPopup

import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActLogisticsTrackingNumberBinding
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.SaveTrackNumberBody
import com.zalvalio.cheers.viewmodel.LogisticsTrackingNumberViewModel

import kotlinx.coroutines.launch

class LogisticsTrackingNumberAct: BaseFullscreenVMActivity<LogisticsTrackingNumberViewModel,
        ActLogisticsTrackingNumberBinding>() {
    var orderCode = ""
    /**
     * Holds the dictValue of the chosen entry, not the label shown; while it is empty, submitting
     * is refused.
     */
    var backHuoCompany = ""
    var backHuoCode = ""
    /**
     * Set in the observer just before the wheel is shown, so it is always filled by the time the
     * wheel's click callback reads it.
     */
    var datalist:List<DictListEntity.DataBean>?=null

    override fun initParms(parms: Bundle?) {
        parms?.let {
            // Stays empty when the Bundle is null or has no "orderCode" key.
            orderCode = it.getString("orderCode","")
        }
    }


    override fun widgetClick(v: View?) {
        when (v?.getId()) {
            R.id.lin_left->{
               finish()
            }
            R.id.layout_backHuoCompany->{
                showProgress()
                // Progress is dismissed only in the observer, and only when a non-null entity
                // arrives.
                getViewModel()?.getDictList("express_type")
            }
            R.id.image_sure->{
                if (TextUtils.isEmpty(backHuoCompany)){
                    toasterr( "请选择快递公司")
                    return
                }
                // The number is read from the field at submit time, so edits made after choosing
                // the courier are included.
                backHuoCode = viewBinding.edBackHuoCode.text.toString()
                if (TextUtils.isEmpty(backHuoCode)){
                    toasterr( "请输入单号")
                    return
                }

                saveTrackNumber()
            }

        }
    }
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "上传物流单号"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewBinding.layoutBackHuoCompany.setOnClickListener(this)
        getViewModel()?.DictListEntityLiveData?.observe(this,object :Observer<DictListEntity?>{
            override fun onChanged(t: DictListEntity?) {
                t?.let {
                    dismissProgress()
                    if (t.code == 0) {
                        it.data?.let {
                            datalist = it
                            val mlist: MutableList<String> = ArrayList()
                            it.forEach {
                                mlist.add(it.dictLabel)
                            }
                            showWheelview(mlist)
                        }
                    } else {
                        showToast(1,it.msg)
                    }
                }
            }

        })
    }


    fun saveTrackNumber() {
        // The suspend call returns its result inside this coroutine, so progress stays up until
        // the response arrives.
        viewModel.viewModelScope.launch {
            showProgress()
            val body = SaveTrackNumberBody()
            body.orderCode = orderCode
            body.backHuoCompany = backHuoCompany
            body.backHuoCode = backHuoCode
            val result = viewModel.saveTrackNumber(body)
            Log.i("test24",Gson().toJson(body))
            dismissProgress()
            // The screen closes only when checkHttpCode returns true; otherwise it stays open so
            // the user can submit again.
            if (checkHttpCode(result.code,result.msg)) {
                finish()
            }

        }
    }
    fun showWheelview(list: List<String>) {
        val wheelViewPopup = WheelViewPopup(getMContext()!!, list)
        wheelViewPopup.popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        wheelViewPopup.showPopupWindow()
        wheelViewPopup.setData()
        wheelViewPopup.setWheelViewClick(object : WheelViewPopup.WheelViewClick {
            override fun click(data: String?) {
                viewBinding.tvSel.setTextColor(ContextCompat.getColor(getMContext()!!,cn.pk.mylibrary.R.color._ffffff))
                // A null or empty value from the popup is treated as choosing the first label in
                // list.
                if (TextUtils.isEmpty(data)) {
                    viewBinding.tvSel.setText(list[0])
                }else{
                    viewBinding.tvSel.setText(data)
                }
                // Reading the label back from the TextView lets both branches above share the
                // lookup below.
                val selName = viewBinding.tvSel.text.toString()
                // Take the value of the first entry whose label matches the selection
                for (bean in datalist!!) {
                    if (bean.getDictLabel().equals(selName)) {
                        // If no label matches, backHuoCompany keeps its earlier value, which may
                        // still be empty.
                        backHuoCompany = bean.getDictValue()
                        break
                    }
                }
                wheelViewPopup.dismiss()
            }

        })
    }


}
