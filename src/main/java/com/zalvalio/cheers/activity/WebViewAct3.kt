/*
 * Shows an agreement text under a title, both from the launch bundle ("title", "url"). The "url"
 * value is either the text itself (the splash's consent links fetch it first) or the 32-character
 * tCode of a CMS text (the teen-mode agreement), which is fetched here through viewText. HTML in
 * the text is rendered. The companion builds the agreement line of the login and register screens,
 * whose two links open this screen.
 */
package com.zalvalio.cheers.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActHtmlBinding
import com.zalvalio.cheers.span.MyClickSpan
import com.zalvalio.cheers.viewmodel.GuideViewModel
import kotlinx.coroutines.launch

class WebViewAct3 : BaseFullscreenVMActivity<GuideViewModel, ActHtmlBinding>() {
    var titleText = ""
    var url = ""

    override fun initParms(parms: Bundle?) {
        titleText = parms?.getString("title") ?: ""
        url = parms?.getString("url") ?: ""
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = titleText
        viewBinding.top.linLeft.setOnClickListener(this)
        if (TCODE.matches(url)) {
            viewModel.viewModelScope.launch {
                val result = viewModel.viewText(url)
                if (checkHttpCode(result.code, result.msg)) {
                    show(result.data?.tMsg)
                }
            }
        } else {
            show(url)
        }
    }

    private fun show(text: String?) {
        viewBinding.tvDes.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }

    companion object {
        private val TCODE = Regex("[0-9a-fA-F]{32}")

        /** "我已阅读并同意《服务协议》和《用户隐私政策》", each title opening its text here. */
        fun agreement(activity: Activity, tv: TextView) {
            val ss = SpannableStringBuilder("我已阅读并同意")
            link(activity, ss, "《服务协议》", "F5303AE8ACD8419EAF02D9ABECFF0498")
            ss.append("和")
            link(activity, ss, "《用户隐私政策》", "9D219A258C4F4CF69470CA6E01255B58")
            tv.highlightColor = 0
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.text = ss
        }

        private fun link(activity: Activity, ss: SpannableStringBuilder, name: String, tCode: String) {
            val start = ss.length
            ss.append(name)
            val color = ContextCompat.getColor(activity, cn.pk.mylibrary.R.color._5863C8)
            ss.setSpan(object : MyClickSpan(activity, color, false) {
                override fun onClick(widget: View) {
                    val intent = Intent(activity, WebViewAct3::class.java)
                    intent.putExtra("title", name.trim('《', '》'))
                    intent.putExtra("url", tCode)
                    activity.startActivity(intent)
                }
            }, start, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
