/*
 * Runs a settings screen. widgetClick maps each tapped row's view id to navigation, a two-step
 * logout, cache clearing, or loading an agreement page through the view model. doBusiness wires
 * the click listeners, shows the version and cache size, and loads the notification flag into the
 * switch. onResume refreshes the mode row and hides the account rows when HttpUtils.TOKEN is
 * empty. NoticeTask is shared by the switch listener, the server load and save(). All requests run
 * in viewModelScope, and clearhandler is emptied in onDestroy.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.dialog.MessageButDialog
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.DataCleanManager
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.widget.SwitchButton
import com.pk.im.http.HttpUtil
import com.pk.im.socket.WebSocketManager
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSettingBinding
import com.zalvalio.cheers.entity.FrameConfigsaveBody
import com.zalvalio.cheers.entity.ModeEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.EditPopup2
import com.zalvalio.cheers.popup.ExitPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.SettingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingAct : BaseFullscreenVMActivity<SettingViewModel, ActSettingBinding>() {

    /**
     * Receives clicks from every view registered with setOnClickListener(this) in doBusiness. A
     * null view gives a null id, so no branch matches.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            // The title is registered as a click target, but tapping it does nothing.
            R.id.title -> {

            }

            R.id.lin_left -> {
                finish()
            }

            R.id.lin_about -> {
                _startActivity(AboutUsAct::class.java)
            }

            // The exit popup has two routes: its cancel callback opens LogoutAct, and its sure
            // callback asks for a second confirmation before logging out.
            R.id.lin_exit -> {
                val popup = ExitPopup(mContext)
                popup.setPopupGravity(Gravity.BOTTOM)
                popup.showPopupWindow()
                popup.setOnSure(object : ExitPopup.OnSure {
                    override fun cancel() {
                        _startActivity(LogoutAct::class.java)
                    }

                    override fun sure() {
                        val p = Tips1Popup(mContext)
                        p.setPopupGravity(Gravity.CENTER)
                        p.showPopupWindow()
                        p.settitle("确认退出账号吗?")
                        p.setcount("")
                        p.setRightTitle("确定")
                        p.setOnSure(object : Tips1Popup.OnSure {
                            override fun sure() {
                                // The disk task only posts the logout work back to the main
                                // thread, so the clearing itself runs on the main thread. If
                                // mAppExecutors or either executor is null, the safe calls skip
                                // the whole logout without any error.
                                MyApplication.getInstance().mAppExecutors?.diskIO()
                                    ?.execute {
                                        MyApplication.getInstance().mAppExecutors
                                            ?.mainThread()?.execute {
                                                // Stored preferences, both HTTP helpers, the socket
                                                // token and the socket connection are all cleared
                                                // before the login screen opens.
                                                SharePrefUtil.clear(mContext)
                                                HttpUtils.clear()
                                                HttpUtil.clear()
                                                WebSocketManager.token = ""
                                                WebSocketManager.getInstance().disconnect()
                                                _startActivity(LoginPhoneAct::class.java)
                                            }
                                    }
                                // The dismissal runs at once, before the queued logout work has
                                // run.
                                p.dismiss()
                            }
                        })
                    }
                })
            }

            R.id.lin_update_phone -> {
                _startActivity(UpdatePhoneAct::class.java)
            }

            R.id.lin_update_password -> {
                _startActivity(UpdatePasswordAct::class.java)
            }

            R.id.lin_clear -> {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.settitle("是否清除缓存?")
                popup.setcount("")
                popup.setRightTitle("清除缓存")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        popup.dismiss()
                        showProgress()
                        // Removing pending callbacks first means a repeated confirmation leaves
                        // only the newest 4-second refresh scheduled.
                        if (clearhandler != null)
                            clearhandler!!.removeCallbacksAndMessages(null)
                        if (clearhandler == null) {
                            // The no-argument Handler binds to the looper of the current thread,
                            // which is the main thread inside this click callback.
                            clearhandler = Handler()
                        }
                        // The cache is cleared synchronously. After 4000 ms the handler hides the
                        // progress and re-reads the cache size through setSize.
                        DataCleanManager.clearAllCache(mContext)
                        clearhandler!!.postDelayed({
                            dismissProgress()
                            setSize()
                            popup.dismiss()
                        }, 4000)
                    }
                })
            }

            // Fetches agreement text by a fixed id. On code 0, tMsg is passed as "url" with a page
            // title to WebViewAct1. If data is null, the url extra is null. Any other code shows
            // rs.msg.
            R.id.lin_yh -> {
                viewModel.viewModelScope.launch {
                    val rs = viewModel.viewText("9D219A258C4F4CF69470CA6E01255B58");
                    if (rs.code == 0) {
                        val bundle = Bundle()
                        bundle.putString("url", rs.data?.tMsg)
                        bundle.putString("title", "隐私协议")
                        startActivity(WebViewAct1::class.java, bundle)
                    } else {
                        toasterr(rs.msg)
                    }
                }
            }

            // Uses the same flow as the row above, but with a different text id and page title.
            R.id.lin_ys -> {
                viewModel.viewModelScope.launch {
                    val rs = viewModel.viewText("F5303AE8ACD8419EAF02D9ABECFF0498");
                    if (rs.code == 0) {
                        val bundle = Bundle()
                        bundle.putString("url", rs.data?.tMsg)
                        bundle.putString("title", "个人信息授权及隐私条款")
                        startActivity(WebViewAct1::class.java, bundle)
                    } else {
                        toasterr(rs.msg)
                    }
                }
            }

        }
    }

    override fun initParms(parms: Bundle) {
    }

    private var butDialog: MessageButDialog? = null

    /**
     * Created on the first cache clear and reused after that, so each new clear can cancel the
     * previous delayed refresh.
     */
    var clearhandler: Handler? = null

    /**
     * Listeners are attached before the config request starts. The coroutine first checks the
     * switch, then applies the server value only when the code is 0 and data is non-null.
     * Otherwise NoticeTask keeps its earlier value and the switch is set to match it.
     */
    override fun doBusiness(mContext: Context) {
        getViewBinding().top.title.text = "设 置"
        getViewBinding().top.title.setOnClickListener(this)
        getViewBinding().top.linLeft.setOnClickListener(this)
        getViewBinding().linExit.setOnClickListener(this)
        getViewBinding().linUpdatePhone.setOnClickListener(this)
        getViewBinding().linUpdatePassword.setOnClickListener(this)
        getViewBinding().linClear.setOnClickListener(this)
        getViewBinding().linAbout.setOnClickListener(this)
        getViewBinding().linYh.setOnClickListener(this)
        getViewBinding().linYs.setOnClickListener(this)
        getViewBinding().linHz.setOnClickListener(this)
        getViewBinding().tvVerison.text =
            "当前版本" + AppUtils.getVersionName(mContext)
        getViewBinding().switchButton.setmOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            // Each toggle maps the switch to "1" or "0" and saves right away, so every change
            // sends one request.
            override fun OnCheckedChanged(isChecked: Boolean) {
                if (isChecked) NoticeTask = "1"
                else NoticeTask = "0"
                save()
            }
        })
        viewModel.viewModelScope.launch {
            getViewBinding().switchButton.setChecked(true)
            val result = viewModel.frameConfigview2()
            if (result.code == 0) {
                val data = result.data
                data?.let {
                    NoticeTask = data.noticeTask
                    // Any value other than "1" leaves the switch unchecked.
                    if ("1".equals(NoticeTask)) {
                        getViewBinding().switchButton.setChecked(true)
                    } else {
                        getViewBinding().switchButton.setChecked(false)
                    }
                }
            }
            getViewBinding().switchButton.setChecked("1".equals(NoticeTask))
        }
        // The cache size is read synchronously, so it appears before the config request finishes.
        setSize()
    }

    /**
     * Holds the last formatted size string from getTotalCacheSize. It is refreshed after every
     * cache clear.
     */
    var total: String = ""
    var size: Int = 0
    fun setSize() {
        total = DataCleanManager.getTotalCacheSize(mContext)
        getViewBinding().tvTotal.text = total
    }

    /**
     * "1" means the notification task is on and "0" means it is off, matching both the switch
     * listener and the server load.
     */
    private var NoticeTask = "0"

    /**
     * Runs on every resume, so returning from ModeAct shows the new mode state. TextUtils.isEmpty
     * treats both a null and an empty token as logged out, which hides the account rows.
     */
    override fun onResume() {
        super.onResume()
        setMode()
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            getViewBinding().linTop.setVisibility(View.GONE)
            gone(getViewBinding().linVersion)
            gone(getViewBinding().linQsn)
            gone(getViewBinding().linExit)

        } else {
            getViewBinding().linTop.setVisibility(View.VISIBLE)
            visible(getViewBinding().linVersion)
            visible(getViewBinding().linQsn)
            visible(getViewBinding().linExit)
            personalInfo()
        }

    }

    /**
     * Progress is shown only for the duration of the request. An empty userMobile selects the bind
     * label, and any number selects the change label. A non-zero code or null data leaves the
     * label unchanged.
     */
    fun personalInfo() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel?.personalInfo()
            dismissProgress()
            if (result!!.code == 0) {
                val data = result.data
                data?.let {
                    if (TextUtils.isEmpty(data?.userMobile))
                        getViewBinding().tvPhoneDes.text = ("绑定手机号码")
                    else
                        getViewBinding().tvPhoneDes.text = ("更改手机号码")
                }
            }
        }
    }

    /**
     * Each call replaces the previous click listener on linMode, so the row always acts according
     * to the last loaded state. A null entity counts as off and leads to ModeAct.
     */
    fun setMode() {
        viewModel.viewModelScope.launch {
            val entity: ModeEntity? = viewModel.loadMode()
            // state 1 means the mode is switched on
            if (entity == null || entity!!.state != 1) {
                getViewBinding().tvMode.text = "未开启"
                getViewBinding().linMode.setOnClickListener {
                    _startActivity(ModeAct::class.java)
                }
            } else {
                getViewBinding().tvMode.text = "已开启"
                getViewBinding().linMode.setOnClickListener {
                    val p = EditPopup2(mContext)
                    p.setPopupGravity(Gravity.CENTER)
                    p.showPopupWindow()
                    p.setSel(object : EditPopup2.Sel {
                        override fun sure(str: String) {
                            if (TextUtils.isEmpty(str)) {
                                toasterr("请输入密码")
                                return
                            }
                            // An empty input or a wrong password shows a toast and keeps the popup
                            // open. Only an exact match with the stored password continues.
                            if (str != entity!!.password) {
                                toasterr("密码错误")
                                return
                            }
                            p.dismiss()
                            viewModel.viewModelScope.launch {
                                // The stored entity keeps the old password with state 0. For
                                // example, a password "1234" remains saved after the mode is
                                // turned off.
                                val entity1 = ModeEntity()
                                entity1.state = 0
                                entity1.password = entity!!.password
                                viewModel.insertMode(entity1)
                                toast("关闭青少年模式成功")
                                // After a 500 ms pause, setMode reloads the entity, so the label
                                // changes to off and the listener switches to opening ModeAct.
                                delay(500)
                                setMode()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * The body carries only noticeTask, taken from the last value set. The response is ignored,
     * and the progress is hidden whatever the result.
     */
    fun save() {
        viewModel.viewModelScope.launch {
            showProgress()
            val body = FrameConfigsaveBody()
            body.noticeTask = NoticeTask
            viewModel.frameConfigsave(body)
            dismissProgress()
        }
    }

    /**
     * Drops any pending cache-refresh callback, so dismissProgress and setSize do not run after
     * the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (clearhandler != null)
            clearhandler!!.removeCallbacksAndMessages(null)
    }
}
