/*
 * Adds (state 0) or edits (state 1, the address under "info") one shipping address: receiver
 * name, mobile, region picked from the city list, detailed address and the default flag. Saving
 * goes through MyAddressViewModel.Addrsave; on success the screen closes and AddressListAct
 * reloads its list on resume.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyAddressBinding
import com.zalvalio.cheers.entity.AddrlistEntity
import com.zalvalio.cheers.entity.AddrsaveBody
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.viewmodel.MyAddressViewModel
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City

class MyAddressAct : BaseFullscreenVMActivity<MyAddressViewModel, ActMyAddressBinding>() {
    /**
     * 0 adds a new address, 1 edits info.
     */
    var state = 0
    var info: AddrlistEntity.DataBean.ListBean? = null
    var areaNames = ""

    override fun initParms(parms: Bundle?) {
        parms?.let {
            state = it.getInt("state", 0)
            info = it.getSerializable("info") as AddrlistEntity.DataBean.ListBean?
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_address -> {
                CityPicker.from(this)
                    .setLocatedCity(null)
                    .setHotCities(null)
                    .setOnPickListener(object : OnPickListener {
                        override fun onPick(position: Int, data: City) {
                            areaNames = data.name
                            info?.areaCode = null
                            viewBinding.tvAddress.text = areaNames
                        }

                        override fun onLocate() {}

                        override fun onCancel() {}
                    }).show()
            }
            R.id.image_sure -> save()
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = if (state == 1) "编辑地址" else "新增地址"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linAddress.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        if (state == 1) {
            info?.let {
                viewBinding.edUserName.setText(getEmptyString(it.userName))
                viewBinding.edUserMobile.setText(getEmptyString(it.userMobile))
                areaNames = getEmptyString(it.areaNames)
                viewBinding.tvAddress.text = areaNames
                viewBinding.edAddressInfo.setText(getEmptyString(it.addrAddr))
                viewBinding.checkbox.isChecked = it.isDefault == 1
            }
        }
        viewModel.AddrsaveLiveData.observe(this, Observer<BaseEntity?> {
            if (it != null) {
                dismissProgress()
                if (checkHttpCode(it.code, it.msg)) {
                    toast("保存成功")
                    finish()
                }
            }
        })
    }

    fun save() {
        val userName = viewBinding.edUserName.text.toString().trim()
        val userMobile = viewBinding.edUserMobile.text.toString().trim()
        val addrAddr = viewBinding.edAddressInfo.text.toString().trim()
        if (TextUtils.isEmpty(userName)) {
            toasterr("请输入收货人姓名")
            return
        }
        if (TextUtils.isEmpty(userMobile)) {
            toasterr("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(areaNames)) {
            toasterr("请选择所在地区")
            return
        }
        if (TextUtils.isEmpty(addrAddr)) {
            toasterr("请输入详细地址")
            return
        }
        val body = AddrsaveBody()
        // Editing keeps the address code and the fields this screen does not show.
        info?.takeIf { state == 1 }?.let {
            body.addrCode = it.addrCode
            body.userCode = it.userCode
            body.areaCode = it.areaCode
            body.addrDes = it.addrDes
            body.addrSort = getEmptyString(it.addrSort)
        }
        body.userName = userName
        body.userMobile = userMobile
        body.areaNames = areaNames
        body.addrAddr = addrAddr
        body.isDefault = if (viewBinding.checkbox.isChecked) 1 else 0
        showProgress()
        viewModel.Addrsave(body)
    }
}
