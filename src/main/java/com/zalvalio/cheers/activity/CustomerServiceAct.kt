/*
 * The customer-service page: lin1 opens the online service (the WeChat Work page that the Mine
 * tab's 我的客服 tile also opens), lin_tel opens the phone's dialler.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActCustomerServiceBinding

class CustomerServiceAct : BaseFullscreenVMActivity<NoViewModel, ActCustomerServiceBinding>() {

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "我的客服"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.lin1.setOnClickListener(this)
        viewBinding.linTel.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin1 -> {
                val bundle = Bundle()
                bundle.putString("title", "客服")
                bundle.putString("url", "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")
                startActivity(PayWebViewAct::class.java, bundle)
            }
            R.id.lin_tel -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:")))
        }
    }
}
