/*
 * Hosts a chat screen. initParms reads a ChatInfoBean from the launch bundle, and doBusiness uses
 * it to set the title and passes it to a ChatFragment placed into R.id.empty_view. info must be
 * set before doBusiness runs, or the title is blank and the fragment gets an empty bundle. The
 * background image is stretched to the screen size, and a shared NetworkUtil flag is raised.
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
import com.pk.im.fragment.ChatFragment
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActChatBinding
import com.zalvalio.cheers.utils.NetworkUtil

class ChatAct : BaseVMActivity<NoViewModel, ActChatBinding>() {

    /**
     * Null until initParms finds a ChatInfoBean under the key info.
     */
    var info: ChatInfoBean? = null

    private var chatFragment: ChatFragment? = null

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
        // Raises the shared flag; nothing in this class lowers it again.
        NetworkUtil.into_chat=true
        // Posted so the resize runs after the view is attached, giving it the full screen width
        // and height.
        viewBinding.image.post {
            val p = viewBinding.image.layoutParams
            p.width = Utils.getScreenWidth(mContext)
            p.height = Utils.getScreenHeight(mContext)
            viewBinding.image.layoutParams = p
        }
        viewBinding.linTop.title.text = info?.toname
        initStatusBar(com.pk.im.R.color._080510)
        viewBinding.linTop.linLeft.setOnClickListener(this)
        chatFragment = ChatFragment()
        val bundle = Bundle()
        if (info != null) {
            bundle.putSerializable(
                "info", info
            )
        }
        chatFragment!!.arguments = bundle
        // The chat service is initialised before the fragment transaction is committed.
        TUIChatService.getInstance().init()
        // Commits even after state is saved instead of throwing, so the transaction may not
        // survive a restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.empty_view, chatFragment!!)
            .commitAllowingStateLoss()
    }

    override fun initParms(parms: Bundle?) {
        var info: ChatInfoBean? = null
        try {
            // A null bundle or a missing key makes the non-null cast throw; the catch leaves info
            // null and the field untouched.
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

    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For a
            // field at left 0, top 100, size 300x50, y=150 gives true.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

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
