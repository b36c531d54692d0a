/*
 * Runs a group video chat screen on the Agora RTC engine, with a first-run guide overlay, a
 * horizontal participant list, dialogs for a closed or kicked-out session, camera switching and a
 * bottom popup for text or emoji input. The guide is a chain: each step shows its layout, and a
 * tap on its image hides that layout and shows the next one, until step6 calls close(). showInput
 * and the listeners it installs share mCurrentState and handler to decide whether the keyboard or
 * the emoji grid is showing. Typed text goes to the view model's sendMessage inside
 * viewModelScope.
 */
package com.zalvalio.cheers.activity

import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.popup.InputMessagePopup
import com.zalvalio.cheers.popup.Tips7Popup
import com.zalvalio.cheers.popup.Tips8Popup
import com.zalvalio.cheers.utils.SharePrefStepUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    //=============================================================================================
    var engine: RtcEngine? = null
    private var mswCode = 0
    private var hjSwcode = 0
    /**
     * Created without a looper argument, so it posts to the thread that builds the activity.
     * showInput uses it to delay keyboard and emoji grid changes.
     */
    private val handler = Handler()
    private var mCurrentCameraDirection: CameraCapturerConfiguration.CAMERA_DIRECTION =
        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
    private val STATE_FACE_INPUT = 0
    private var STATE_SOFT_INPUT = 0
    /**
     * Starts at 0, the same value as STATE_FACE_INPUT, so the first showInput takes the emoji
     * branch.
     */
    private var mCurrentState = 0

    var item_h = 0

    private var ouType = ""


    /**
     * 引导
     */
    fun step1() {
        // The click listener for each step is set only when that step is shown, so the guide
        // always advances in order from 1 to 6.
        viewBinding?.layoutStep1?.let { visible(it) }
        viewBinding?.ivStep1?.setOnClickListener {
            viewBinding?.layoutStep1?.let { gone(it) }
            step2()
        }
    }

    fun step2() {
        viewBinding?.layoutStep2?.let { visible(it) }
        viewBinding?.ivStep2?.setOnClickListener {
            viewBinding?.layoutStep2?.let { gone(it) }
            step3()
        }
    }

    fun step3() {
        viewBinding?.layoutStep3?.let { visible(it) }
        viewBinding?.ivStep3?.setOnClickListener {
            viewBinding?.layoutStep3?.let { gone(it) }
            step4()
        }
    }

    fun step4() {
        viewBinding?.layoutStep4?.let { visible(it) }
        viewBinding?.ivStep4?.setOnClickListener {
            viewBinding?.layoutStep4?.let { gone(it) }
            step5()
        }
    }

    fun step5() {
        viewBinding?.layoutStep5?.let { visible(it) }
        viewBinding?.ivStep5?.setOnClickListener {
            viewBinding?.layoutStep5?.let { gone(it) }
            step6()
        }
    }

    fun step6() {
        viewBinding?.layoutStep6?.let { visible(it) }
        viewBinding?.ivStep6?.setOnClickListener {
            viewBinding?.layoutStep6?.let { gone(it) }
            close()
        }
    }

    /**
     * 关闭引导，并记录引导已看过
     */
    fun close() {
        // Stores "1" under "step_wine" to record that the guide was seen. All six layouts and the
        // clBg backdrop are hidden, so close() also clears whichever step is still on screen.
        SharePrefStepUtil.saveString(mContext, "step_wine", "1")
        gone(viewBinding!!.clBg)
        viewBinding?.layoutStep1?.let { gone(it) }
        viewBinding?.layoutStep2?.let { gone(it) }
        viewBinding?.layoutStep3?.let { gone(it) }
        viewBinding?.layoutStep4?.let { gone(it) }
        viewBinding?.layoutStep5?.let { gone(it) }
        viewBinding?.layoutStep6?.let { gone(it) }
    }

    /**
     * 横向人员列表
     */
    fun setAdapterb1(list: ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        // A new adapter and layout manager are built on every call, so calling again replaces the
        // whole list instead of updating it.
        val adapter = Setadapterb1Adapterb(list, mContext!!, R.layout.item_b_person)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.recyclerviewBPerson1.layoutManager = layoutManager
        viewBinding.recyclerviewBPerson1.adapter = adapter

    }


    //主持人关闭聚会
    fun exitWineChat() {
        val inputMessagePopup = Tips7Popup(mContext)
        inputMessagePopup.setPopupGravity(Gravity.CENTER)
        inputMessagePopup.showPopupWindow()
        inputMessagePopup.settitle("提示")
        inputMessagePopup.setcount("主持人已关闭聚会")
        inputMessagePopup.setRightTitle("确定")
        inputMessagePopup.setOnSure(object : Tips7Popup.OnSure {
            // The only way to acknowledge the notice is this button, which dismisses the popup and
            // finishes the activity together.
            override fun onSure() {
                inputMessagePopup.dismiss()
                finish()
            }
        })
    }


    //踢出聚会
    fun kickoutWineChat() {
        val inputMessagePopup = Tips8Popup(mContext)
        inputMessagePopup.setPopupGravity(Gravity.CENTER)
        inputMessagePopup.showPopupWindow()
        inputMessagePopup.settitle("提示")
        inputMessagePopup.setcount("您已被主持人踢出聚会")
        inputMessagePopup.setRightTitle("确定")
        inputMessagePopup.setOnSure(object : Tips8Popup.OnSure {
            override fun onSure() {
                inputMessagePopup.dismiss()
                finish()
            }
        })
        // Runs after the kick popup is shown. If the popup is showing, the guide overlay is closed
        // as well, which also marks the guide as seen, so the overlay does not cover the notice.
        viewModel.viewModelScope.launch {
            if (inputMessagePopup.isShowing) {
                close()
            }
        }
    }

    /**
     * 切换相机
     */
    fun changeCamera(direction: CameraCapturerConfiguration.CAMERA_DIRECTION) {
        val config = CameraCapturerConfiguration(direction)
        val code = engine!!.setCameraCapturerConfiguration(config)
        // The stored direction changes only when the engine returns ERR_OK, so a failed switch
        // leaves mCurrentCameraDirection pointing at the camera still in use.
        if (code == Constants.ERR_OK) {
            mCurrentCameraDirection = direction
            val front = CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
        }
    }

    fun showInput() {

        val inputMessagePopup = InputMessagePopup(mContext, this)
        inputMessagePopup.setPopupGravity(Gravity.BOTTOM)
        inputMessagePopup.showPopupWindow()
        inputMessagePopup.initEmojiData()
        inputMessagePopup.setAdapter()
        inputMessagePopup.setOnEmojiClickListener(object :
            InputMessagePopup.OnEmojiClickListener {
            override fun onEmojiClick(emoji: String?) {
                inputMessagePopup.dispatchEmoji(emoji)
            }
        })
        // In emoji mode the keyboard is hidden first and the grid appears 200 ms later, so the two
        // do not overlap. Otherwise the edit box takes focus and the keyboard is requested 100 ms
        // after the popup is shown.
        if (mCurrentState == STATE_FACE_INPUT) {
            hideSoftInput(inputMessagePopup.ed_content!!)
            handler.postDelayed(Runnable {
                inputMessagePopup.emojiGridView?.let { visible(it) } }, 200)
        } else {
            inputMessagePopup.ed_content?.requestFocus()
            inputMessagePopup.ed_content?.isFocusable = true
            handler.postDelayed(Runnable {
                //打开软件盘
                val m = inputMessagePopup.ed_content!!
                    .context
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                m.showSoftInput(inputMessagePopup.ed_content, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }

        inputMessagePopup.tv_sure?.setOnClickListener {
            val str: String = inputMessagePopup.ed_content?.text.toString()
            // Empty text is rejected with a toast and the popup stays open. Non-empty text closes
            // the keyboard and the popup before it is sent.
            if (TextUtils.isEmpty(str)) {
                toasterr("请输入内容")
                return@setOnClickListener
            }
            hideSoftInput(inputMessagePopup.ed_content!!)
            inputMessagePopup.dismiss()
            // The send runs in the view model's scope, so it is not tied to the popup that was
            // just dismissed.
            viewModel.viewModelScope.launch {
                viewModel.sendMessage(str)
            }
        }
        // Touching the edit box switches to keyboard mode and hides the emoji grid. Returning
        // false lets the edit box still handle the touch itself.
        inputMessagePopup.ed_content?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mCurrentState = STATE_SOFT_INPUT
                inputMessagePopup.ed_content?.visibility = View.VISIBLE
                inputMessagePopup.ed_content?.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput would hide a keyboard that is already up, so it is called only
                // when isSoftInputShown() reports the keyboard hidden.
                if (!isSoftInputShown()) {
                    imm.toggleSoftInput(0, 0);
                }
                inputMessagePopup.emojiGridView?.let { gone(it) }
            }
            false;
        }
        // When the state equals STATE_FACE_INPUT, this hides the pager, refocuses the edit box and
        // raises the keyboard. Otherwise it hides the keyboard and shows the emoji grid after the
        // same 200 ms delay.
        inputMessagePopup.face_btn?.setOnClickListener {
            if (mCurrentState == STATE_FACE_INPUT) {
                mCurrentState = STATE_SOFT_INPUT
                inputMessagePopup.viewPager?.visibility = View.GONE
                inputMessagePopup.ed_content?.visibility = View.VISIBLE
                inputMessagePopup.ed_content?.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (!isSoftInputShown()) {
                    imm.toggleSoftInput(0, 0);
                }
            } else {
                mCurrentState = STATE_FACE_INPUT
                hideSoftInput(inputMessagePopup.ed_content!!)
                //拉起表情要延迟展示表情
                handler.postDelayed(Runnable {
                    inputMessagePopup.emojiGridView?.let { visible(it) } }, 200)
            }
        }
    }
}
