/*
 * Activity for a drinking-game room with chat. It loads the race's participants into a four-column
 * grid, page by page, and shows a content or empty state based on what the adapter holds. A bill
 * invitation opens a confirm popup; only after the user confirms does it save the bill log and
 * request a pay signature. Rounds are judged with a three-way cyclic rule. onDestroy cancels the
 * coroutine scope, unregisters from EventBus, clears both handlers, empties the remote video
 * containers and destroys the RTC engine, in that order.
 */
package com.zalvalio.cheers.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.widget.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.popup.TipsMdPopup
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.agora.rtc2.RtcEngine
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {


    /**
     * Stays null until the first reset load builds it. Later pages are appended to the same
     * instance.
     */
    var adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null

    lateinit var rblCode: String
    /**
     * Set from the price argument of saveBillLog before the popup is shown.
     */
    lateinit var rbPirce: String    // 金额
    lateinit var rbBcCode: String

    var engine: RtcEngine? = null
    private var api: IWXAPI? = null
    private var orderno = ""
    private var userCode2 = ""

    private var orderCode = ""


    var raceno = ""

    /**
     * A Main-dispatcher scope owned by this activity and cancelled in onDestroy.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    private var diceNum = 1  // 默认骰子点数为1

    private var playUserCode: String? = null
    private var playUserName: String? = null
    private var playUserHeader: String? = null

    /**
     * Starts at 0, so the first call requests page 1 whether or not it resets.
     */
    var pageNum = 0

    private fun setInfoLambda45(view: View) {
    }

    private fun setupEmojiPopupLambda31() {
    }

    private fun setupEmojiPopupLambda32() {
    }

    fun showVote(rgCode: String) {
    }

    /**
     * Equal choices give 0. Otherwise the first player wins when the pair follows the cycle 1 over
     * 2, 2 over 3, 3 over 1. For example, (2,3) gives 1 and (3,2) gives 2. Any other unequal pair,
     * including values outside 1..3, gives 2.
     */
    fun judgeGameResult(selectType1: Int, selectType2: Int): Int {
        if (selectType1 == selectType2) {
            // 平局
            return 0
        } else if (selectType1 == 1 && selectType2 == 2 ||
            selectType1 == 2 && selectType2 == 3 ||
            selectType1 == 3 && selectType2 == 1
        ) {
            // 玩家1胜利
            return 1
        } else {
            // 玩家2胜利
            return 2
        }
    }

    fun setAdapter(
        list: List<ListWineRaceUserEntity.DataDTO.ListDTO>,
        recyclerview: RecyclerView,
        tv_sure: TextView
    ) {
        // Every reset replaces the adapter, discarding all previously loaded pages.
        adapter = MemberAdapter(list, this, tv_sure, mContext, R.layout.item_member1)
        recyclerview.layoutManager = GridLayoutManager(mContext, 4)
        recyclerview.adapter = adapter
    }

    fun listWineRaceUser(
        isReset: Boolean,
        smartRefresh: SmartRefreshLayout,
        recyclerview: RecyclerView,
        multiStateView: MultiStateView,
        tv_sure: TextView
    ) {
        // A reset goes back to page 1; any other call moves to the next page.
        if (isReset) {
            pageNum = 1
        } else {
            pageNum++
        }
        viewModel!!.viewModelScope.launch {
            val result =
                viewModel!!.listWineRaceUser(pageNum, 100, raceno, "4", "")
            // The progress dialog and both refresh indicators are stopped before the result code
            // is checked, so they end on success and on failure alike.
            dismissProgress()
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
            if (result.code == 0) {
                val list2 = mutableListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                result.data!!.list.forEach {
                    // Drops the entry whose userCode equals from, so it is never listed.
                    if (it.userCode!=from){
                        list2.add(it)
                    }
                }

                if (isReset) {
                    setAdapter(list2, recyclerview, tv_sure)
                } else {
                    // 已加载完全部数据时直接结束，不再更新视图状态
                    if (adapter!!.datas.size >= result.data!!.total - 1) {
                        return@launch
                    }
                    adapter?.addDatas(list2)
                }
            } else {
                if (isReset) {
                    // A failed reset empties the list, so the check below shows the empty state.
                    adapter?.clearDatas()
                }
                toast(result.msg)
            }

            // The state depends on everything the adapter holds, not only on the page just loaded.
            if (adapter != null && adapter!!.datas.size > 0) {
                multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }

    fun saveBillLog(rbno: String, pirce: String, name: String) {
        rbPirce = pirce
        // Nothing is sent to the server unless the user taps sure in the popup.
        PopupUtil.showTipsMdPopup(mContext!!, "您已被" + name + "邀请买单", "赶快去买单吧",
            object : TipsMdPopup.OnSure {
                override fun sure() {
                    viewModel!!.viewModelScope.launch {
                        val result1 =
                            viewModel!!.saveBillGoodsLog(pirce, rbno, "")
                        if (result1.code == 0) {
                            // The order number returned by the save call becomes the orderno of
                            // the pay parameters.
                            val payParams = GoodsStore.buildPayParams(
                                goodsId = WxPayModel.WEi_ORDER, orderno = result1.data!!,
                                cash = WxPayModel.WEI_PAY
                            )
                            GoodsStore.getPaySign(payParams, 1)
                        } else {
                            // For code 1011 it opens WalletAct, and the message is shown as a
                            // toast as well.
                            if (result1.code == 1011) {
                                startActivity(WalletAct::class.java)
                            }
                            toast(result1.msg)
                        }
                    }
                }
            })
    }

    /**
     * Every field is a String, including the dice number and the result.
     */
    data class GameMessage(
        val gameId: String,
        val gameType: String,
        val gameStep: String,
        val diceNum: String,
        val playUserCode: String,
        val playUserName: String,
        val playUserHeader: String,
        val gameResult: String
    )

    override fun onDestroy() {
        super.onDestroy()
        /**
         * The cancel is wrapped so that a failure here cannot skip the cleanup below.
         */
        try {
            scope.cancel()
        } catch (e: Exception) {
        }
        EventBus.getDefault().unregister(this)

        /**
         * Removes every pending callback on both handlers so none runs after destroy.
         */
        handle.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)

        // 清理远程视频视图
        remoteViews.values.forEach { viewContainer ->
            viewContainer.removeAllViews()
        }
        /**
         * The containers are emptied first, then the map itself is cleared.
         */
        remoteViews.clear()

        destroyRtcEngine()

    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     */
    private var handler = Handler()

    private lateinit var handle: Handler
    /**
     * A concurrent map keyed by Int, holding the containers that get emptied on destroy.
     */
    internal val remoteViews = ConcurrentHashMap<Int, ViewGroup>()

    private fun regToWx(APP_ID: String) {
        // Registers the app id once now, and again each time the refresh broadcast arrives.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true)
        // 将应用的appId注册到微信
        api?.registerApp(APP_ID)
        // 动态监听微信启动广播进行注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { // 将该app注册到微信
                api!!.registerApp(APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }


    private fun destroyRtcEngine() {
        // Leaves the channel before destroying. Setting engine to null makes a repeat call do
        // nothing.
        engine?.let {
            it.leaveChannel()
            RtcEngine.destroy()
            engine = null
        }
    }

    override fun initParms(parms: Bundle?) {
        // A missing key leaves that field as an empty string.
        parms?.let {
            orderno = it.getString("orderno", "")
            userCode2 = it.getString("userCode2", "")
            orderCode = it.getString("orderCode", "")
        }
    }

    /**
     * Fires onDoubleClick when two clicks fall less than 300 ms apart. lastClickTime is updated on
     * every click, so clicks at 0, 200 and 350 ms fire at both 200 and 350.
     */
    abstract class DoubleClickListener : View.OnClickListener {
        private var lastClickTime: Long = 0
        private val DOUBLE_CLICK_TIME_DELTA: Long = 300 // 双击间隔时间阈值

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v)
            }
            lastClickTime = clickTime
        }

        abstract fun onDoubleClick(v: View)
    }
}
