/*
 * Shows the main tab, sends its two image buttons to the launch-wine and find-wine screens, turns
 * on push only when a server switch reads "1", and watches the clipboard for a party code. Turning
 * on push runs in a fixed order: collection consent, push init, a delayed read of the registration
 * ID into NetworkUtil, then the overlay-permission prompt. On each resume, the clipboard's first
 * item is compared with roomid. A new code of at most 40 characters is looked up, and on success a
 * popup offers to open that party and then clears the clipboard.
 */
package com.zalvalio.cheers.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.pk.mylibrary.base.BaseVMFragment

import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.FeastInfoAct
import com.zalvalio.cheers.activity.FindWineAct
import com.zalvalio.cheers.activity.HzAuthAct
import com.zalvalio.cheers.activity.LaunchWineAct
import com.zalvalio.cheers.databinding.FragmentMainTabBinding
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips5Popup
import com.zalvalio.cheers.popup.TipsPopup
import com.zalvalio.cheers.utils.ClipboardHelper
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.MainTabViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainTabFragment : BaseVMFragment<MainTabViewModel, FragmentMainTabBinding>() {
    /**
     * Registers this fragment as the click listener for both images, so taps reach widgetClick,
     * then starts the switch query.
     */
    override fun initData() {
        viewBinding!!.imageLeft.setOnClickListener(this)
        viewBinding!!.imageRight.setOnClickListener(this)
        getSysKeyValue()
    }

    //  aurora:"1"开启
    var aurora = false
    /**
     * Only code 0 with data exactly "1" sets aurora and enables push; any other reply leaves push
     * off and skips the prompt. aurora must be set before getRegistrationID, which returns at once
     * while it is false.
     */
    fun getSysKeyValue() {
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.getSysKeyValue("aurora")
            if (result.code == 0) {
                if (result.data != null) {
                    if ("1" == result.data) {
                        aurora = true
                        JCollectionAuth.setAuth(requireActivity().applicationContext, true);
                        JPushInterface.init(requireActivity().applicationContext);
                        getRegistrationID()
                        isSystemAlertWindowPermissionGranted(mContext);
                    }

                }
            }


        }
    }

    /**
     * Holds the last clipboard text seen, so the same code is not looked up twice; starts empty.
     */
    var roomid = ""
    fun getRegistrationID() {
        if (!aurora) {
            return
        }
        viewModel!!.viewModelScope.launch {
            // Waits 200 ms after init, then stores the ID in NetworkUtil.registrationID and asks
            // for the permissions push requires.
            delay(200)
            //获取注册id
            val registrationID = JPushInterface.getRegistrationID(mContext)
            NetworkUtil.registrationID = registrationID
            //启动时检查权限
            JPushInterface.requestRequiredPermission(requireActivity())
            Log.i("test55", "registrationID=$registrationID")
        }
    }

    /**
     * On API 23 and up, a missing overlay permission shows a centered TipsPopup whose sure action
     * opens this app's details settings page. Nothing is started when the passed context is null,
     * and below API 23 nothing is shown.
     */
    fun isSystemAlertWindowPermissionGranted(context: Context?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(requireActivity().applicationContext)) {
                var tipsPopup = TipsPopup(mContext);
                tipsPopup.setPopupGravity(Gravity.CENTER)
                tipsPopup.showPopupWindow()
                tipsPopup.setTitle("是否允许${resources.getString(R.string.app_name)}获取此设备的悬浮框权限,用于展示推送的订单、聊天消息等场景中")
                tipsPopup.setleftTitle("禁止")
                tipsPopup.setRightTitle("允许")
                tipsPopup.setSel(object : TipsPopup.Sel {
                    override fun sure() {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        intent.data = uri
                        if (context != null) {
                            context.startActivity(intent)
                        }
                        tipsPopup?.dismiss()
                    }
                })


            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        Log.i("test99", "onResume")
        // Reads the clipboard one second after resume. Example: with "A1" copied and roomid empty,
        // "A1" is stored and looked up; a later resume with "A1" still copied returns early. A
        // 41-character text is stored in roomid but never looked up.
        viewModel!!.viewModelScope.launch {
            delay(1000)
            val clipboardText = getClipboardText(mContext!!)
            Log.i("test99", "clipboardText=$clipboardText")
            if (!TextUtils.isEmpty(clipboardText)) {
                if (clipboardText!!.equals(roomid)) {
                    return@launch
                }
                roomid = clipboardText
                if (roomid.length > 40) {
                    return@launch
                }
                // Only result code 0 shows the invite popup, whose title embeds the copied text.
                viewModel!!.viewModelScope.launch {
                    val result = viewModel!!.findWineOrderDetail1(clipboardText)
                    if (result.code == 0) {
                        var popup = Tips5Popup(mContext)
                        popup.setPopupGravity(Gravity.CENTER)
                        popup.showPopupWindow()
                        popup.tv_title.setText("快加入聚会【${clipboardText}】\n一起来玩吧！")
                        popup.setSel(object : Tips5Popup.Sel {

                            override fun sure() {
                                // Passes the lookup's orderCode to FeastInfoAct, then clears the
                                // clipboard, so later resumes read empty text and skip the lookup.
                                val bundle = Bundle()
                                bundle.putString("orderCode", result.data!!.orderCode)
                                startActivity(FeastInfoAct::class.java, bundle)
                                clearClipboardCompletely(mContext!!)

                            }


                        })
                    }
                }

            }


        }

    }

    /**
     * Reads through ClipboardHelper and logs only non-empty text.
     */
    fun check() {
        val clipboardText = ClipboardHelper.getClipboardTextSafely(mContext!!)
        if (clipboardText?.isNotEmpty() == true) {
            Log.i("test99", "clipboardText=$clipboardText")
        }
    }

    /**
     * Logs any non-null text from getClipboardText.
     */
    private fun checkClipboard() {
        val clipboardText = getClipboardText(mContext!!)
        if (clipboardText != null) {
            Log.i("test99", clipboardText)

        }
    }

    /**
     * Returns null when the service is not a ClipboardManager, there is no primary clip, the clip
     * has no items, or the first item holds no text.
     */
    private fun getClipboardText(context: Context): String? {
        val service = context.getSystemService(Context.CLIPBOARD_SERVICE)
        val cm = service as? ClipboardManager ?: return null

        if (!cm.hasPrimaryClip()) return null

        val clip = cm.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        val item = clip.getItemAt(0)
        return item.text?.toString()
    }


    /**
     * 清空剪贴板内容
     */
    fun clearClipboardCompletely(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // On API 30 and up the clip is removed. Older versions replace it with an empty plain-text
        // clip, which onResume treats as empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 使用系统提供的清除方法
            clipboard.clearPrimaryClip()
        } else {
            // 旧版本尝试设置空内容
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        }

    }

    /**
     * Launching a wine needs a login: an empty HttpUtils.TOKEN shows the login popup instead.
     * Finding wines is not checked.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.image_left -> {
                if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                    PopupUtil.showLogin(mContext!!)
                }else{
                    _startActivity(LaunchWineAct::class.java)
                }

            }

            R.id.image_right -> {
                _startActivity(FindWineAct::class.java)
            }
        }
    }

    /**
     * Shows a centered real-name verification prompt with an empty count and opens HzAuthAct on
     * confirm.
     */
    fun auth() {
        var popup = Tips1Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle("根据国家相关政策要求,您需要完成实名认证。您的信息将进行严格的隐私保护，请放心认证。")
        popup.setcount("")
        popup.setRightTitle("立即认证")
        popup.setOnSure {
            _startActivity(HzAuthAct::class.java)
        }

    }

    override fun initParms(parms: Bundle?) {}

}
