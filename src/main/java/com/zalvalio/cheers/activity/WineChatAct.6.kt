/*
 * Shows the chat screen's popups for red packets, custom red packets and a glass-clinking
 * animation, and holds helpers that move input between the system keyboard, an emoji popup and a
 * face-panel fragment. Each call to showRedPacket closes both kinds of red-packet popup before it
 * builds a new one, and each clink call replaces the earlier clink popup. The fields from and
 * raceno are shared state: from decides whether the current user may open a red packet, and raceno
 * is passed on to the send-red-packet screen. The keyboard helpers work through InputMethodManager
 * and window geometry, and the face panel is placed into the more_groups container.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pk.im.fragment.FaceFragment
import com.pk.im.view.IMMentionEditText
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.popup.ClinkGlassesPopup
import com.zalvalio.cheers.popup.RedPacketPopup
import com.zalvalio.cheers.popup.RedPacketZdPopup
import com.zalvalio.cheers.utils.PlayUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import com.vanniktech.emoji.EmojiPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WineChatAct :
    BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {



    /**
     * Sent as the "raceno" extra to SendRedPacketAct when the custom red packet's send button is
     * tapped.
     */
    private var raceno = ""

    /**
     * 表情选择器
     */
    private var emojiPopup: EmojiPopup? = null

    /**
     * 表情布局
     */
    private var mFaceFragment: FaceFragment? = null
    /**
     * Taken from supportFragmentManager on the first showFaceViewGroup call and reused after that.
     */
    private var mFragmentManager: androidx.fragment.app.FragmentManager? = null

    val STATE_NONE_INPUT = 0
    /**
     * 控制输入模式
     */
    var STATE_SOFT_INPUT = 0
    val STATE_VOICE_INPUT = 0
    val STATE_FACE_INPUT = 0
    val STATE_ACTION_INPUT = 0

    /**
     * Compared with each id in a red packet's comma-separated recipient list; while it is null, no
     * id matches.
     */
    private var from: String? = null


    /**
     * 显示红包
     * */
    fun showRedPacket(redno: String, imageurl: String,to: String,name: String, photo: String) {
        // Both red-packet popups are dismissed first, so a new packet always replaces whatever
        // packet popup was on screen.
        if(dzredpopup!=null)  dzredpopup!!.dismiss()
        if(redpopup!=null)  redpopup!!.dismiss()
        redpopup = RedPacketPopup(mContext)
        redpopup!!.setPopupGravity(Gravity.CENTER)
        redpopup?.showPopupWindow()
        GlideUtils.loadCircle(mContext!!, photo.emptyString, redpopup?.image_head)
        redpopup?.tv_name?.text = name.emptyString
        var isShow = false
        // An empty recipient list lets anyone open the packet. Otherwise the open button appears
        // only if from equals one of the ids: with to = "a,b", from = "b" shows the button, and
        // from = "c" shows tv_no instead.
        if(!TextUtils.isEmpty(to)){
            val s1 = to.split(",")
            s1.forEach {
                if(from==it){
                    isShow = true
                }
            }
            Log.i("test33","isShow="+isShow)
            if(isShow){
                redpopup?.image_but?.visible()
                redpopup?.tv_no?.gone()
                redpopup?.setButton()
            }else{
                redpopup?.image_but?.gone()
                redpopup?.tv_no.visible()
            }
        }else{
            redpopup?.image_but?.visible()
            redpopup?.tv_no?.gone()
            redpopup?.setButton()
        }

        redpopup?.setImage(imageurl )
        // The popup is closed before grabRedPacket is called with the packet id and the sender's
        // name and photo.
        redpopup?.image_but?.setOnClickListener {
            redpopup?.dismiss()
            grabRedPacket(redno,name,photo)
        }
    }
    /**碰杯*/
    var clinkGlassesPopup: ClinkGlassesPopup? = null
    fun showClinkGlassesPopup(from1: String,photo: String?, name: String) {
        // The sound starts before the popup is built, and any earlier clink popup is dismissed and
        // replaced.
        PlayUtil.play(mContext!!,R.raw.yx_gb)
        if(clinkGlassesPopup!=null) clinkGlassesPopup!!.dismiss()
        clinkGlassesPopup = ClinkGlassesPopup(mContext)
        clinkGlassesPopup!!.setPopupGravity(Gravity.CENTER)
        clinkGlassesPopup?.showPopupWindow()
        // The sender row is shown only when from1 is non-empty; otherwise the popup shows just the
        // animation.
        if (!TextUtils.isEmpty(from1)) {
            clinkGlassesPopup?.lin_info.visible()
            GlideUtils.loadCircle(mContext!!, photo.emptyString, clinkGlassesPopup?.image_head)
            clinkGlassesPopup?.tv_name?.text = name.emptyString
        } else {
            clinkGlassesPopup?.lin_info.gone()
        }
        Glide.with(this) 
            .asGif() 
            .load("file:///android_asset/gb.gif") 
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    resource.setLoopCount(1)
                    resource.registerAnimationCallback(
                        ResourceAnimationCallback(this@WineChatAct) 
                    )
                    clinkGlassesPopup!!.image1.setImageDrawable(resource)
                    resource.start() 
                }

                override fun onLoadCleared(placeholder: Drawable?) { 
                }
            })


    }
    var dzredpopup: RedPacketZdPopup? = null
    /**
     * 定制红包*/
    fun showRedPacketZd(price: Double, name: String, photo: String,msg: String) {
        dzredpopup = RedPacketZdPopup(mContext)
        dzredpopup!!.setPopupGravity(Gravity.CENTER)
        dzredpopup?.showPopupWindow()
        GlideUtils.loadCircle(mContext!!, photo.emptyString, dzredpopup?.image_head)
        dzredpopup?.tv_name?.text = name.emptyString
        dzredpopup?.setButton()
        dzredpopup?.tv_price?.text = price.toString()
        dzredpopup?.setImage("")
        // A non-empty msg switches to message mode: the price set above is cleared, the golden
        // icon is hidden but keeps its space, the message is shown and the open button is removed.
        if(!TextUtils.isEmpty(msg)){
            dzredpopup?.tv_price?.text = ""
            dzredpopup?.iv_golden?.invisible()
            dzredpopup?.tv_msg?.visible()
            dzredpopup?.image_but?.gone()
        }
        dzredpopup?.tv_send?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("raceno",raceno)
            startActivity(SendRedPacketAct::class.java,bundle)
        }
    }
    var redpopup: RedPacketPopup? = null
    /**设置emojiPopup*/
    private fun setupEmojiPopup(etMessage: EditText, rootView: LinearLayout) {
        // rootView positions the emoji popup and etMessage receives the chosen emoji; both
        // listeners do nothing.
        emojiPopup = EmojiPopup.Builder.fromRootView(rootView)
            .setOnEmojiPopupDismissListener {
            }
            .setOnEmojiPopupShownListener {
            }
            .build(etMessage)

    }

    /**切换emojiKeyboard*/
    private fun toggleEmojiKeyboard(etMessage: EditText) {
        // Focus is requested first, and the keyboard is asked for 100 ms later so that the request
        // happens once the view has focus.
        etMessage.requestFocus()
        Handler().postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(etMessage, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }

    /**切换系统和emoji输入法*/
    private fun switchToEmojiInputMethod() {
        try {
            // Opens the system input-method chooser; any exception is printed and swallowed.
            val inputMethodManager = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            inputMethodManager.showInputMethodPicker()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**键盘状态*/
    private fun isSoftInputShown(): Boolean {
        // The decor view height minus the bottom of the visible frame is the space covered at the
        // bottom, less the navigation bar. Example: a height of 2000, rect.bottom of 1200 and a
        // bar of 100 give 700.
        val decorView = window.decorView
        val screenHeight = decorView.height
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        return screenHeight - rect.bottom - getNavigateBarHeight() >= 0
    }
    /**底部导航栏*/
    private fun getNavigateBarHeight(): Int {
        // Real display height minus usable height: 2400 real and 2280 usable give 120, and without
        // a bar both are equal and the result is 0.
        val metrics = DisplayMetrics()
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        wm.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) realHeight - usableHeight
        else 0
    }

    /**
     * 显示表情界面
     */
    private fun showFaceViewGroup(mTextInput: IMMentionEditText?) {
        // API初始化表情键盘界面
        if (mFragmentManager == null) {
            mFragmentManager = supportFragmentManager
        }
        // The fragment is created once and reused, but its listener is set again on every call so
        // that emoji go into the latest mTextInput, which must be non-null.
        if (mFaceFragment == null) mFaceFragment = FaceFragment()
        mTextInput!!.requestFocus()
        mFaceFragment!!.setListener(EmojiClickListener(mTextInput))


        // commitAllowingStateLoss lets the replacement go through even after state has been saved,
        // although it may then be lost on restore.
        mFragmentManager!!.beginTransaction()
            .replace(R.id.more_groups, mFaceFragment as androidx.fragment.app.Fragment)
            .commitAllowingStateLoss()
    }

    fun hideSoftInput(mTextInput: IMMentionEditText) {
        /**隐藏系统键盘*/
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the edit text, and focus is cleared afterwards so that the
        // field no longer holds the cursor.
        imm.hideSoftInputFromWindow(mTextInput.windowToken, 0)
        mTextInput.clearFocus()
    }

    private fun popupInputMethodWindow() {
        // Runs on the main thread in the view model's scope, so it is cancelled when that view
        // model is cleared. toggleSoftInput shows the keyboard if it is hidden and hides it if it
        // is shown.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            //触发弹出输入键盘
            this@WineChatAct.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
                val mInputManager: InputMethodManager = this as InputMethodManager
                mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

            }
        }
    }
    /**
     * A main-thread scope kept by the activity itself and not tied to its lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

}
