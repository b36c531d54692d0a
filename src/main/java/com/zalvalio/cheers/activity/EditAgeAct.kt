/*
 * Lets the user enter an age and saves it together with the rest of their profile. On start,
 * doBusiness sets up the header bar and keeps the send button disabled until the typed number is
 * at least 18. It then calls personalInfo, which copies the current profile into private fields.
 * Pressing send calls save, which packs the typed age and those stored fields into a SaveBody.
 * Because save reads fields filled by personalInfo, a save sent before that load finishes carries
 * their initial empty strings.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActEditAgeBinding
import com.zalvalio.cheers.entity.SaveBody
import com.zalvalio.cheers.viewmodel.UpdateInfoViewModel
import kotlinx.coroutines.launch

class EditAgeAct : BaseVMActivity<UpdateInfoViewModel, ActEditAgeBinding>() {

    /**
     * These profile values are filled by personalInfo and copied into the request by save, so an
     * age update sends the other fields back as loaded.
     */
    private var userName = ""
    private var viewCode = ""
    private var userIdcard = ""
    private var userMobile = ""
    private var userPhoto = ""
    private var userSex = ""
    var userProfile = ""
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_right -> showpopup()
            R.id.lin_left -> finish()
        }
    }

    fun showpopup(){

    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.linLeft.visibility = View.INVISIBLE
        viewBinding.top.title.text = "欢迎来到" + resources.getString(R.string.app_name)
        initStatusBar(com.pk.im.R.color._080510)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.chatMessageInput.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Empty or non-numeric text, or a number outside the Int range, leaves k at 0 and
                // disables the button. For example, "17" and "" disable it, while "18" enables it.
                var k = 0
                try {
                    k = s.toString().toInt()
                } catch (e: Exception) {
                }
                if (k >= 18) {
                    viewBinding.sendBtn.isEnabled = true
                    viewBinding.sendBtn.setBackgroundResource(R.drawable.gradient_background2_r5)
                } else {
                    viewBinding.sendBtn.isEnabled = false
                    viewBinding.sendBtn.setBackgroundResource(R.drawable.shape_d7d7d7_r5)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The button starts disabled because onTextChanged only runs once the text is edited.
        viewBinding.sendBtn.isEnabled = false
        viewBinding.sendBtn.setOnClickListener {
            save(viewBinding.chatMessageInput.text.toString())
        }

        personalInfo()
    }

    /**
     * The age is sent exactly as typed. Progress is dismissed before the result is checked, so it
     * closes on both success and failure.
     */
    fun save(age: String) {
        viewModel.viewModelScope.launch {
            showProgress()
            var body = SaveBody()
            body.userAge = age
            body.userHeader = userPhoto
            body.viewCode = viewCode
            body.userName = userName
            body.userMobile = userMobile
            // Concatenating with an empty string yields userSex as a plain String.
            body.userSex = "" + userSex
            body.userProfile = userProfile
            val result = viewModel.save(body)
            dismissProgress()
            // A result code of 0 closes the screen. Any other code shows result.msg and leaves the
            // user on the page to retry.
            if (result.code == 0) {
                finish()
            } else {
                toast(result.msg)
            }
        }
    }

    /**
    个人信息
     */
    fun personalInfo() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            // If the code is not 0 or data is null, every field keeps its previous value.
            if (result.code == 0 && result.data != null) {
                // Unlike the fields below, viewCode is not reset when the server value is empty,
                // so an earlier value survives.
                if (!TextUtils.isEmpty(result.data!!.viewCode)) {
                    viewCode = result.data!!.viewCode
                }
                userProfile = getEmptyString(result.data!!.userProfile)
                if (!TextUtils.isEmpty(result.data!!.userName)) {
                    userName = result.data!!.userName
                } else {
                    userName = ""
                }

                if (!TextUtils.isEmpty(result.data!!.userHeader)) {
                    userPhoto = result.data!!.userHeader
                } else {
                    userPhoto = ""
                }
                if (!TextUtils.isEmpty(result.data!!.userSex)) {

                    // Any non-empty value other than "0" is stored as "1". For example, "2"
                    // becomes "1".
                    if ("0" == result.data!!.userSex) {
                        userSex = "0"
                    } else {
                        userSex = "1"
                    }

                } else {
                    userSex = ""
                }

                if (!TextUtils.isEmpty(result.data!!.userMobile)) {
                    userMobile = result.data!!.userMobile
                } else {
                    userMobile = ""
                }
            }
        }
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window bounds. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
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
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * A null token does nothing, since there is no window to hide the keyboard from.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun initParms(parms: Bundle) {
    }

    override fun onBackPressedSupport() {
    }
}
