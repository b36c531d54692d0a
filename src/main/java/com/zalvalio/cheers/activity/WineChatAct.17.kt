/*
 * Drives part of the wine-race chat screen: a compact horizontal row of race users, opening a
 * private chat, reacting to EventBus events, and pacing game messages. Network calls run as
 * coroutines in the view model's scope, and their results go into adapters, popups or a new
 * activity. Game messages wait in a first-in-first-out queue that is drained on the main looper,
 * one every five seconds, and isProcessing marks an active drain. Popup references stay in fields
 * so that dismissGame4 can close whichever ones are open.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.pk.im.entity.ChatInfoBean
import com.pk.im.event.SocketEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.event.SendGiftEvent
import com.zalvalio.cheers.event.TextStatusEvent
import com.zalvalio.cheers.popup.Game4Popup
import com.zalvalio.cheers.popup.GameWineGzPopup
import com.zalvalio.cheers.popup.GameWinePopup
import com.zalvalio.cheers.popup.PersonPopup
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedList

// This part of WineChatAct deals with the wine-race user list, starting a chat,
// the gift and game popups, and the queue that processes game messages.
// The other parts of the class declare the members listed below that this part uses.
// Used here, declared in other parts:
//   fun getRaceno(): String
//   fun getRaceUserNums()
//   fun getPageSize(): Int
//   fun getPageNum(): Int
//   fun listWineRaceUser(z: Boolean, smartRefresh: SmartRefreshLayout, recyclerview: RecyclerView, multiStateView: MultiStateView, tv_sure: TextView)
//   fun updateAdapter(userCode: String, status: Int)
//   fun buyGift(userCode2: String, imageurl: String)
//   fun szyx1(gameId: String, gameType: String, gameStep: String, diceNum: String, playUserCode: String, playUserName: String, playUserHeader: String, gameResult: String)
//   class GameMessage
class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {
    /**
     * Compared against `from` before a text-status update is applied; the gift picker below uses
     * its own local variable of the same name, not this field.
     */
    private var zcruserCode: String? = null
    /**
     * Read by the gift-recipient picker: while null, confirming only shows an error toast.
     */
    private var adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Loads one page of race users with the fixed arguments "4" and "" and shows it in the
     * horizontal strip; progress is dismissed and the user count refreshed whether or not the call
     * succeeded.
     */
    fun bPerson() {
        viewModel!!.viewModelScope.launch {
            val resultBody = viewModel!!.listWineRaceUser(
                pageNum,
                pageSize,
                raceno,
                "4",
                ""
            )
            if (resultBody.code == 0) {
                resultBody.data?.let {
                    it.list?.let { list ->
                        var list_a = arrayListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                        // Show at most four users, followed by a "more" entry
                        if (list.size > 4) {
                            // With seven users, the strip holds users 0 to 3 plus one placeholder,
                            // five items in all.
                            for (i in 0..3) {
                                list_a.add(list[i])
                            }
                            var bean = ListWineRaceUserEntity.DataDTO.ListDTO()
                            // The placeholder carries no user data, only the more flag.
                            bean.more = true
                            list_a.add(bean)
                        } else {
                            list_a = list as ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>
                        }
                        // The adapter is built once, on the first successful load; later loads
                        // only swap its data.
                        if (adapterb == null) {
                            setAdapterb(list_a)
                        } else {
                            adapterb?.setDatas(list_a)
                        }
                    }
                }
            }
            dismissProgress()
            getRaceUserNums()
        }
    }

    var adapterb: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    /**
     * Builds the strip adapter and attaches it with a horizontal LinearLayoutManager, so items
     * scroll sideways.
     */
    fun setAdapterb(list: ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        adapterb =
            BPersonAdapter(
                list, this@WineChatAct,
                mContext!!, R.layout.item_b_person
            )
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.recyclerviewBPerson.layoutManager = linearLayoutManager
        viewBinding.recyclerviewBPerson.adapter = adapterb
    }

    var gameMessage3: GameMessage? = null
    var gameMessage4: GameMessage? = null

    /**
     * Messages leave in arrival order; handlerGame posts on the main looper, so the queue and
     * isProcessing are only touched on that thread here.
     */
    private val messageQueue: LinkedList<GameMessage> = LinkedList()
    private val handlerGame = Handler(Looper.getMainLooper())
    private var isProcessing = false
    /**
     * Each popup is closed only if its field has been set; the references stay, so calling it
     * again just dismisses again.
     */
    fun dismissGame4() {
        if (popupGame4 != null) popupGame4?.dismiss()
        if (gameWinePopup != null) gameWinePopup?.dismiss()
        if (gameWineGzPopup != null) gameWineGzPopup?.dismiss()
    }

    /**
     * Handles one message, then schedules itself again after 5000 ms, so three queued messages are
     * handled at 0, 5 and 10 seconds, and at 15 seconds the empty queue resets isProcessing and
     * the chain ends.
     */
    private fun processNextMessage() {
        if (messageQueue.isEmpty()) {
            isProcessing = false
            return
        }
        isProcessing = true
        // The isEmpty check above means poll never returns null here.
        val message: GameMessage = messageQueue.poll()
        handleMessage(message)
        handlerGame.postDelayed({ processNextMessage() }, 5000)
    }

    private fun handleMessage(message: GameMessage) {
        Log.i("test55", "gameStep=" + message.gameStep)
        println(
            "处理游戏消息: " + message.gameId + ", 用户: " + message.playUserName
        )
        // Hands every field of the message to szyx1 in this order.
        szyx1(
            message.gameId,
            message.gameType,
            message.gameStep,
            message.diceNum,
            message.playUserCode,
            message.playUserName,
            message.playUserHeader,
            message.gameResult
        )
    }

    /**
     * Fetches the current user's profile and, if the code is 0, opens ChatAct with a ChatInfoBean
     * from the current user to userCode; on any other code, nothing happens after the progress is
     * dismissed.
     */
    fun intoChat(userCode: String, tophoto: String, toname: String) {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val resultBody = viewModel!!.personalInfo()
            dismissProgress()
            if (resultBody.code == 0) {
                val bean =
                    ChatInfoBean()
                bean.from = resultBody.data!!.userCode
                bean.to = userCode
                bean.fromname = getEmptyString(resultBody.data!!.userName)
                bean.fromphoto = getEmptyString(resultBody.data!!.userHeader)
                bean.tophoto = tophoto
                bean.toname = toname
                val bundle = Bundle()
                // ChatAct receives the bean under the key "info".
                bundle.putSerializable("info", bean)
                startActivity(ChatAct::class.java, bundle)
            }
        }
    }

    private var popupGame4: Game4Popup? = null
    private var gameWinePopup: GameWinePopup? = null
    private var gameWineGzPopup: GameWineGzPopup? = null

    /**
     * Receives every object posted to the subscriber and dispatches by runtime type; unmatched
     * types are ignored.
     */
    @Subscribe
    fun event(o: Any) {
        if (o is SendGiftEvent) {
            // When gtype is 1, the user must pick a recipient from a bottom popup; otherwise the
            // gift goes straight to "0".
            if (NetworkUtil.gtype == 1) {
                val dialog = PersonPopup(mContext)
                dialog.popupGravity = Gravity.BOTTOM
                dialog.showPopupWindow()
                dialog.tv_sure.setOnClickListener {
                    if (adapter == null) {
                        toasterr("请选择指定对象")
                        return@setOnClickListener
                    }
                    var zcruserCode = ""
                    adapter?.let {
                        // If several entries are selected, the last one in list order wins.
                        for (bean in adapter?.datas!!) {
                            if (bean.select) {
                                zcruserCode = bean.userCode
                            }
                        }
                    }
                    // With nothing selected, the popup stays open so the user can choose.
                    if (TextUtils.isEmpty(zcruserCode)) {
                        toasterr("请选择指定对象")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    buyGift(zcruserCode, getEmptyString(o.imageurl))
                }
                dialog.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        // A refresh reloads the first page into the popup's own list views (true),
                        // while loadMore (false) appends the next page.
                        listWineRaceUser(
                            true,
                            dialog.smartRefresh,
                            dialog.recyclerview,
                            dialog.multiStateView,
                            dialog.tv_sure
                        )
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        listWineRaceUser(
                            false,
                            dialog.smartRefresh,
                            dialog.recyclerview,
                            dialog.multiStateView,
                            dialog.tv_sure
                        )
                    }
                })
                // Triggers onRefresh at once, so the popup's list starts loading as soon as it
                // opens.
                dialog.smartRefresh.autoRefresh()
            } else {
                buyGift("0", getEmptyString(o.imageurl))
            }
        } else if (o is TextStatusEvent) {
            // updateAdapter runs only when `from` equals the zcruserCode field.
            if (from.equals(zcruserCode))
                updateAdapter(o.userCode, o.textStatus)
        } else if (o is SocketEvent) {
            Log.i("getSocket", o.message)
            // The handling is relaunched on the main dispatcher inside the view model's scope, so
            // it runs on the UI thread and is cancelled with the view model.
            viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                handleSocketEvent(o, this@WineChatAct)
            }
        }
    }

}
