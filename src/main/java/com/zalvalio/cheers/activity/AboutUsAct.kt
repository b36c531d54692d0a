/*
 * The About page of the settings screen: the app's version, and the about text fetched by its CMS
 * code through viewText and shown in the WebView. A failed fetch toasts the server's message.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.AppUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActAboutUsBinding
import com.zalvalio.cheers.viewmodel.AboutUsViewModel
import kotlinx.coroutines.launch

class AboutUsAct : BaseFullscreenVMActivity<AboutUsViewModel, ActAboutUsBinding>() {

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "关于我们"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvCode.text = "当前版本" + AppUtils.getVersionName(this)
        viewModel.viewModelScope.launch {
            val result = viewModel.viewText("aboutUs")
            if (checkHttpCode(result.code, result.msg)) {
                viewBinding.webview.loadDataWithBaseURL(null, result.data?.tMsg ?: "", "text/html", "utf-8", null)
            }
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }
}
