/*
 * Hosts a danmaku chat screen under a fixed title. initParms reads a ChatInfoBean from the launch
 * bundle, and doBusiness forwards it to a ChatDanmakuFragment placed into R.id.empty_view. info
 * must be set before doBusiness runs, or the fragment gets an empty bundle. The background image
 * is stretched to the screen size, and the shared NetworkUtil flag is raised.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.pk.mylibrary.base.BaseVMActivity
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.pk.im.component.TUIChatService
import com.pk.im.entity.ChatInfoBean
import com.pk.im.fragment.ChatDanmakuFragment
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActChatBinding
import com.zalvalio.cheers.utils.NetworkUtil

class ChatDanmakuAct : BaseVMActivity<NoViewModel, ActChatBinding>() {

    var info: ChatInfoBean? = null

    private var chatFragment: ChatDanmakuFragment? = null

    /**
     * doBusiness registers only linLeft with this listener, and lin_left closes the screen.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.lin_right -> {
                showpopup()
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        NetworkUtil.into_chat=true
        viewBinding.image.post {
            val p = viewBinding.image.layoutParams
            p.width = Utils.getScreenWidth(mContext)
            p.height = Utils.getScreenHeight(mContext)
            viewBinding.image.layoutParams = p
        }
        // The title is fixed text and does not come from info.
        viewBinding.linTop.title.text = "弹幕记录"
        initStatusBar(com.pk.im.R.color._080510)
        viewBinding.linTop.linLeft.setOnClickListener(this)
        chatFragment = ChatDanmakuFragment()
        val bundle = Bundle()
        // With no info, the fragment still receives an empty, non-null arguments bundle.
        if (info != null) {
            bundle.putSerializable(
                "info", info
            )
        }
        chatFragment!!.arguments = bundle
        // Initialises the chat service right before the fragment is added, on every doBusiness
        // call.
        TUIChatService.getInstance().init()
        supportFragmentManager.beginTransaction()
            .replace(R.id.empty_view, chatFragment!!)
            .commitAllowingStateLoss()
    }

    override fun initParms(parms: Bundle?) {
        var info: ChatInfoBean? = null
        try {
            // The cast to non-null ChatInfoBean throws on a null result or a wrong type; the catch
            // keeps info null.
            info = parms?.getSerializable("info") as ChatInfoBean
        } catch (_: Exception) {
        }
        info?.let {
            this.info = it;
            return
        }
    }

    fun showpopup() {

    }

    /** Leaving the chat lets MainAct show floating message notifications again. */
    override fun onDestroy() {
        super.onDestroy()
        NetworkUtil.into_chat = false
    }

    /**
     * Compares the EditText's window position with the event position and returns true only when
     * the touch falls outside it; any other view gives false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * A null token makes this a no-op. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
     * SHOW_FORCED.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                token, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
