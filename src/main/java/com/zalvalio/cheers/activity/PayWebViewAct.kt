/*
 * Shows a web page with a back button, taking the title and url from the launching intent's
 * extras. The WebView is set up for zoom, wide viewport, UTF-8 and JavaScript before the url is
 * loaded. Links then load in the same view, except weixin: links. Those are handed to whichever
 * app opens them, and this screen closes.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.DefWebviewBinding
import com.zalvalio.cheers.viewmodel.LogoutViewModel

import java.util.HashMap

class PayWebViewAct : BaseFullscreenVMActivity<LogoutViewModel, DefWebviewBinding>(){

    var title = ""
    var url = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    /**
     * Reads the extras first, because both the title label and the final loadUrl use the fields
     * they fill.
     */
    override fun doBusiness(mContext: Context?) {
        // runCatching swallows any failure while reading an extra, so the field keeps its empty
        // default in that case.
        kotlin.runCatching {
             title = intent.getStringExtra("title") ?: ""
        }

        kotlin.runCatching {
             url = intent.getStringExtra("url") ?: ""
        }

        viewBinding.top.title.text = title
        viewBinding.top.linLeft.setOnClickListener(this)
        changeStatusBarTextImgColor(true)


        var headers = HashMap<String, String>()

        val settings = viewBinding.x5webview.settings
        //设置支持缩放
        viewBinding.x5webview.settings.setSupportZoom(true)
        //设置出现缩放工具
        settings.builtInZoomControls = true
        //扩大比例的缩放
        settings.useWideViewPort = true
        //自适应屏幕
        settings.loadWithOverviewMode = true
        //设置默认编码
        settings.defaultTextEncodingName = "utf-8"
        //如果访问的页面中有JavaScript，则webView必须设置支持JavaScript
        viewBinding.x5webview.settings.javaScriptEnabled = true
        //允许JS自动打开窗口
        viewBinding.x5webview.settings.javaScriptCanOpenWindowsAutomatically = true
        viewBinding.x5webview.requestFocus()

        viewBinding.x5webview.webViewClient = object : android.webkit.WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A weixin: link is not loaded in the view. It is sent out as an ACTION_VIEW
                // intent in a new task, and this activity is then finished.
                if (url.startsWith("weixin:")) { //自定义特殊协议处理微信
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    finish()
                } else {
                    view.loadUrl(url)
                }
                // Returning true in both branches means the WebView never follows a link by
                // itself. Every navigation goes through the check above.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

            }



        }
        // The client is attached before this load, so links and redirects from the first page
        // already pass through the weixin: check.
        viewBinding.x5webview.loadUrl(url)

    }

    override fun initParms(parms: Bundle?) {
    }
}
