/*
 * Shows a page under a title, both from the launch bundle ("title", "url"), in a WebView. An http(s)
 * address is loaded; anything else is taken as the page's HTML or plain text, as the settings
 * screen passes the agreement texts it has fetched.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.DefWebviewBinding

class WebViewAct1 : BaseFullscreenVMActivity<NoViewModel, DefWebviewBinding>() {
    var titleText = ""
    var url = ""

    override fun initParms(parms: Bundle?) {
        titleText = parms?.getString("title") ?: ""
        url = parms?.getString("url") ?: ""
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = titleText
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.x5webview.settings.defaultTextEncodingName = "utf-8"
        if (url.startsWith("http://") || url.startsWith("https://")) {
            viewBinding.x5webview.settings.javaScriptEnabled = true
            viewBinding.x5webview.loadUrl(url)
        } else {
            viewBinding.x5webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }
}
