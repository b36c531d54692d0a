/*
 * Drives a fullscreen chat screen tied to an order. Coroutines in the view model's scope fetch
 * data and write the results straight into the binding's views and the gift popup. person() starts
 * the socket path: it loads the current user, stores the user code in from, opens the WebSocket
 * with that code appended when no connection exists, starts the five-second reconnect loop and
 * then calls findWineOrderDetail. getSysKeyValue() must finish before isVip() for the VIP message
 * to appear, because isVip() copies vip_msg only when it is non-empty.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.pk.im.socket.WebSocketManager
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

/**
 * Fields such as from, photo, name and hjSwcode are filled by the loaders below and read later by
 * click handlers and the reconnect loop.
 */
class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {


    var zcruserCode: String? = null

    fun scWineOrderUserlist() {
        viewModel.viewModelScope.launch {
            val ret = viewModel.scWineOrderUserlist(1, 1, "", orderCode)
            if (ret.code == 0 && ret.data != null) {
                // One or more listed users makes flMessage visible, and an empty or null list
                // hides it. A failed response leaves the view unchanged.
                if(ret.data!!.list != null && ret.data!!.list.size > 0){
                    visible(viewBinding.flMessage)
                    // The listener reads raceno, orderno, orderCode, cname, hjSwcode and ouType
                    // when it is clicked, not when it is set. It always passes edit as true and
                    // pos as 2.
                    viewBinding.flMessage.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("raceno", raceno)
                        bundle.putString("orderno", orderno)
                        bundle.putString("orderCode", orderCode)
                        bundle.putString("cname", cname)
                        bundle.putInt("hjSwcode", hjSwcode)
                        bundle.putBoolean("edit", true)
                        bundle.putInt("pos", 2)
                        bundle.putString("ouType", ouType)
                        startActivity(MemberManagementAct::class.java, bundle)
                    }
                }else{
                    gone(viewBinding.flMessage)
                }
            }
        }
    }

    fun getRaceUserNums() {
        viewModel.viewModelScope.launch {
            // Suspends the coroutine for 400 ms before the request, without blocking the main
            // thread.
            delay(400)
            val ret = viewModel.getRaceUserNums(raceno)
            if (checkHttpCode(ret.code, ret.msg)) {
                ret.data?.run {
                    // The label shows the sum of both counts: 3 racing plus 7 watching gives "在线人数
                    // 10 >".
                    val num = onRace + onLook
                    viewBinding.top.tvTotalNum.text = "在线人数 ${num} >"
                }
            }
        }
    }

    val scope = MainScope()

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
    }

    /**
     * parse() yields an empty Danmakus collection, so nothing is preloaded and items must be added
     * later.
     */
    fun getDefaultDanmakuParser(): BaseDanmakuParser{
        return object : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                return Danmakus()
            }
        };
    }

    var vip_msg = ""
    /**
     * vip_msg changes only when code is 0 and data is non-null. Otherwise it keeps its previous
     * value.
     */
    fun getSysKeyValue() {
        viewModel!!.viewModelScope.launch {
            val ret = viewModel!!.getSysKeyValue("frame_vip_zhekou")
            if (ret.code == 0) {
                ret.data?.run {
                    vip_msg = this
                }
            }
        }
    }

    fun isVip() {
        viewModel!!.viewModelScope.launch{
            val ret = viewModel?.personalInfo()
            if (ret!!.code == 0) {
                // A userLevel that parses above 1 counts as VIP: "2" hides lin_vip, while "1" or
                // an empty string shows it. A non-numeric level makes parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(ret.data!!.userLevel) && Integer.parseInt(ret.data!!.userLevel) > 1) {
                    isvip = true
                    gone(findgiftpopup?.lin_vip)
                }else{
                    isvip = false
                    visible(findgiftpopup?.lin_vip)
                }
                if(!TextUtils.isEmpty(vip_msg)){
                    findgiftpopup?.tv_vip_msg?.text = vip_msg
                }
                val bean = ret.data as PersonalInfoEntity.DataBean?
                if (bean != null) {
                    // Any exception from setting the listener or formatting userIntegral is caught
                    // and ignored, so the balance text stays as it was.
                    try {
                        findgiftpopup?.tv_open?.setOnClickListener {
                            _startActivity(VipAct::class.java)
                        }

                        findgiftpopup?.tv_yue?.text = "¥" + Utils.Decimal(bean.userIntegral)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    var from = ""
    var photo = ""
    var name = ""

    fun person() {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val ret = viewModel?.personalInfo()
            if (ret!!.code == 0) {
                val userCode = ret.data!!.userCode
                this@WineChatAct.from = ret.data!!.userCode
                photo = getEmptyString(ret.data!!.userHeader)
                name = getEmptyString(ret.data!!.userName)
                // Uses the same level rule as isVip(), but this path only sets isvip to true and
                // never back to false.
                if (!TextUtils.isEmpty(ret.data!!.userLevel) && Integer.parseInt(ret.data!!.userLevel) > 1) {
                    isvip = true
                }
                // ismy is true only when the fetched user code equals userCode2.
                if (userCode.equals(userCode2)) {
                    ismy = true
                } else {
                    ismy = false
                }

                val bean = ret.data as PersonalInfoEntity.DataBean?
                WebSocketManager.From = bean?.userCode

                Log.i("mysocket1", "Constant.Socket_HOST1=wss://chat.example/wsb/ws/");

                // A connect is attempted only when the manager reports no open connection, so
                // calling person() again opens no second socket here.
                if (!WebSocketManager.getInstance().isConnect()) {
                    Log.i("mysocket1", "Constant.Socket_HOST1=wss://chat.example/wsb/ws/");
                    WebSocketManager.getInstance().connectWebSocket("wss://chat.example/wsb/ws/" + bean?.userCode)
                }
                // handle must be assigned before this call, because isconnect() posts on it at
                // once.
                isconnect()

                findWineOrderDetail()

            } else {
                // The progress shown at the start is dismissed here only on failure. The success
                // path continues into findWineOrderDetail.
                dismissProgress()
                toasterr(ret.msg)
            }
        }
    }

    /**
     * Must be assigned before isconnect() runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handle: Handler

    // Checks the socket every 5 s and reconnects it when it has dropped.
    fun isconnect() {
        handle.postDelayed(object : Runnable {
            override fun run() {
                Log.i("mysocket", "isconnect");
                // Until person() has set from, the reconnect is skipped and only the rescheduling
                // happens.
                if (!TextUtils.isEmpty(from)&& !WebSocketManager.getInstance().isConnect()) {
                    WebSocketManager.getInstance().connectWebSocket("wss://chat.example/wsb/ws/" + from)
                }
                // The runnable reposts itself, so the check repeats every 5000 ms. Each call to
                // isconnect() starts one more such loop.
                handle.postDelayed(this, 5000)
            }
        }, 5000)
    }

    /**
     * Sent to MemberManagementAct under the key "hjSwcode".
     */
    var hjSwcode: Int = 0
    var zcrSwCode: Int = 0
}
