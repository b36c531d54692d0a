/*
 * Shows a two-tab message screen in which system notices and friend conversations share one
 * RecyclerView, one adapter field and one paging counter, while mpos decides which loader a
 * refresh or load-more gesture runs. Each loader launches a coroutine in the view model scope and
 * sets or advances pageNum. It then either rebuilds the adapter on refresh or appends rows on
 * load-more, and finally switches the multi-state view between content and empty. Unread counts
 * for both tabs are fetched separately by getNoticeNums after every action that can change them.
 * Socket events arriving through EventBus reload the friend tab, so the registration in doBusiness
 * is paired with the unregistration in onDestroy.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jpush.android.api.JPushInterface
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.google.gson.Gson
import com.pk.im.R
import com.pk.im.entity.ChatInfoBean
import com.pk.im.entity.SocketBody
import com.pk.im.event.SocketEvent
import com.pk.im.view.SwipeMenuLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.databinding.ActMyMessageBinding
import com.zalvalio.cheers.entity.FriendlistEntity
import com.zalvalio.cheers.entity.GroupeditBody
import com.zalvalio.cheers.entity.NoticeNumsEntity
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.TimeFormatter
import com.zalvalio.cheers.viewmodel.MyMessageViewModel

import java.util.ArrayList

import kotlinx.coroutines.launch

import me.leolin.shortcutbadger.ShortcutBadger
import me.yokeyword.fragmentation.SupportHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyMessageAct : BaseFullscreenVMActivity<MyMessageViewModel, ActMyMessageBinding>() {


    /**
     * Handles clicks for the views that set this activity as their listener in doBusiness: back
     * closes the screen, and the read-all bar marks system notices as read.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            com.zalvalio.cheers.R.id.lin_left -> {
                finish()
            }
            com.zalvalio.cheers.R.id.lin_read -> {
                // No _id is set on this body, unlike the per-item call in setNoticeAdapter, which
                // fills in the notice's _id.
                val body= GroupeditBody()
                val vm = getViewModel()
                vm.viewModelScope.launch {
                    showProgress()
                    val result = vm.updateSystemReadAll(body)
                    dismissProgress()
                    // On success the refresh layout's autoRefresh reaches onRefresh and so the
                    // loader chosen by mpos, and the badge counts are reloaded; any other code
                    // shows the server message.
                    if (result.code == 0) {
                         getViewBinding()?.smartRefresh?.autoRefresh()
                        getNoticeNums()
                    } else {
                        toasterr(result.msg)
                    }
                }
            }
        }
    }

    /**
     * A single adapter serves both tabs; every refresh replaces it with a new instance from
     * setadapter or setNoticeAdapter, so load-more always appends to whichever tab was loaded
     * last.
     */
    private var adapter: CommonAdapter<FriendlistEntity.DataDTO.RowsDTO?>? = null
    /**
     * Selected tab, 0 for system notices and 1 for friends; it routes refresh, load-more and
     * socket events.
     */
    var mpos = 0
    var msgType = 1
    /**
     * Page counter shared by both tabs: a refresh resets it to 1, and load-more increments it
     * before the request and rolls it back on a failed load-more, an empty page or nothing left.
     */
    var pageNum = 1
    var pageSize = 20
    /**
     * Search text, sent only with the friend list request and updated when the enter key is
     * pressed in the search box.
     */
    var key = ""
    override fun doBusiness(mContext: Context?) {
        getViewBinding().top.title.text = "消息中心"
        getViewBinding().top.linLeft.setOnClickListener(this)
        visible(getViewBinding().top.linRight)
        visible(getViewBinding().top.rightImg)
        getViewBinding().linRead.setOnClickListener(this)
       EventBus.getDefault().register(this)
        getViewBinding().top.rightImg.setImageResource(com.zalvalio.cheers.R.drawable.ic_search_w)
        getViewBinding().edContent.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER ) {
                SupportHelper.hideSoftInput(getViewBinding()?.edContent)
                key = getViewBinding().edContent.text.toString()
                // 清除EditText的焦点
                getViewBinding().edContent?.clearFocus()
                // autoRefresh reaches onRefresh, which reloads page 1 of the current tab with the
                // new key.
                getViewBinding()?.smartRefresh?.autoRefresh()
                true
            } else {
                false
            }
        }
        //系统
        getViewBinding().linXt.setOnClickListener {
            // Switching tabs repaints both tab backgrounds and text colors, sets mpos, shows the
            // read-all bar, and loads page 1 directly instead of going through autoRefresh.
            getViewBinding().linXt.setBackgroundResource(com.zalvalio.cheers.R.drawable.img_tab_choose)
            getViewBinding().linHy.setBackgroundResource(com.zalvalio.cheers.R.drawable.img_tab_default)
            getViewBinding().tvXt.setTextColor(ContextCompat.getColor(mContext!!, R.color._ffffff))
            getViewBinding().tvHy.setTextColor(ContextCompat.getColor(mContext, R.color._979797))
            mpos = 0
            visible(getViewBinding().linRead)
            setNoticeData(true)
            getNoticeNums()
        }
        //好友
        getViewBinding().linHy.setOnClickListener {
            getViewBinding().linXt.setBackgroundResource(com.zalvalio.cheers.R.drawable.img_tab_default)
            getViewBinding().linHy.setBackgroundResource(com.zalvalio.cheers.R.drawable.img_tab_choose)
            getViewBinding().tvXt.setTextColor(ContextCompat.getColor(mContext!!, R.color._979797))
            getViewBinding().tvHy.setTextColor(ContextCompat.getColor(mContext, R.color._ffffff))
            mpos = 1
            // The read-all bar is hidden on the friend tab because it acts only on system notices.
            gone(getViewBinding().linRead)
            setData(true)
            getNoticeNums()
        }
        // Installs an adapter with no data so the RecyclerView has one before the first load; the
        // delayed autoRefresh in onResume performs that load.
        setadapter(null)
        getViewBinding()?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh reloads page 1 of the selected tab, and onLoadMore below asks for the
                // next page of the same tab.
                if (mpos == 0) {
                    setNoticeData(true)
                } else {
                    setData(true)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (mpos == 0) {
                    setNoticeData(false)
                } else {
                    setData(false)
                }
            }
        })
        // Clears the launcher badge each time the screen is set up.
        remoreBadgeNumber()
    }

    /**
     * 角标移除
     */
    fun remoreBadgeNumber(){
        // The badge is cleared through both JPush and ShortcutBadger, and both calls require a
        // non-null context.
        JPushInterface.setBadgeNumber(mContext!!,0)
        ShortcutBadger.removeCount(mContext!!)
    }

    /**
     * Loads system notices. Example with pageSize 20: a refresh sets pageNum to 1 and shows 20
     * rows; load-more sets pageNum to 2; if the server total is 20, the adapter already holds 20,
     * so pageNum returns to 1 and nothing is added.
     */
    fun setNoticeData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        val vm = getViewModel()
        vm.viewModelScope.launch {
            // The type arguments are fixed and the search key is not sent, so searching affects
            // only the friend tab.
            val result = vm.mongolist(pageSize, pageNum, "system", "2")
            // Both finish calls run whatever the result, so the spinner stops no matter which
            // gesture started it.
            getViewBinding()?.smartRefresh?.finishRefresh()
            getViewBinding()?.smartRefresh?.finishLoadMore()
            if (result.code == 0) {
                if (!refresh) {
                    // A missing page undoes the increment, clamped at 1, and returns before the
                    // state check, which leaves the multi-state view unchanged.
                    if (result.data == null || result.data.rows == null) {
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    } else {
                        // Compares the rows already shown with the server total; when nothing is
                        // left to load, the increment is undone and the page is discarded.
                        if (adapter?.datas!!.size >= result.data.total) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        adapter?.addDatas(result.data.rows)
                    }
                } else {
                    if (result.data == null || result.data.rows == null) {
                        // On refresh the adapter is rebuilt, with an empty list when the server
                        // returns no rows.
                        setNoticeAdapter(ArrayList())
                    } else {
                        setNoticeAdapter(result.data.rows as ArrayList<FriendlistEntity.DataDTO.RowsDTO?>)
                    }
                }
            } else if (!refresh) pageNum--
            // This check also runs when the code is non-zero, so a failed request leaves whatever
            // the adapter already holds on screen.
            if (adapter?.datas != null && adapter?.datas!!.size > 0) {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }

    /**
     * EventBus subscriber that accepts any event but acts only on a SocketEvent while the friend
     * tab is selected.
     */
    @Subscribe
    fun event(event: Any) {
        if (event is SocketEvent) {
            if (mpos != 1) {
                return
            }
            val str = event.message
            Log.i("test20", "str=$str")
            if (TextUtils.isEmpty(str)) {
                return
            }
            try {
                // A message that fails to parse is ignored; opType "1" reloads friend page 1 and
                // the unread counts.
                val body: SocketBody = gson.fromJson(str, SocketBody::class.java)
                if("1".equals(body.opType)){
                    setData(true)
                    getNoticeNums()
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Every return to the screen reloads the current tab after 300 ms and refreshes the counts, so
     * changes made while away appear.
     */
    override fun onResume() {
        super.onResume()
        getViewBinding()?.smartRefresh?.autoRefresh(300)
        getNoticeNums()
    }

    /**
     * 消息未读通知
     */
    fun getNoticeNums() {
        val vm = getViewModel()
        vm.viewModelScope.launch {
            val result = vm.getNoticeNums()
            // Both badges are hidden first, so a failed request or null data leaves them hidden
            // rather than showing earlier counts.
            getViewBinding().flNum.visibility = View.INVISIBLE
            getViewBinding().flNum1.visibility = View.INVISIBLE
            if (result.code == 0) {
                val data: NoticeNumsEntity.DataDTO? = result.data
                if (data != null) {
                    getViewBinding().tvNum1.text = data.systemNums.toString()
                    // INVISIBLE keeps the badge's layout space; for example, systemNums 3 shows
                    // "3", while 0 hides the badge.
                    getViewBinding().flNum.visibility = if (data.systemNums > 0) View.VISIBLE else View.INVISIBLE
                    getViewBinding().tvNum2.text = data.friendNums.toString()
                    getViewBinding().flNum1.visibility = if (data.friendNums > 0) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }





    /**
     * Friend list loader with the same paging and rollback rules as setNoticeData, but it sends
     * key and rebuilds through setadapter.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        val vm = getViewModel()
        vm.viewModelScope.launch {
            val result = vm.friendlist(pageSize, pageNum, key)
            getViewBinding()?.smartRefresh?.finishRefresh()
            getViewBinding()?.smartRefresh?.finishLoadMore()
            if (result.code == 0) {
                if (!refresh) {
                    if (result.data == null || result.data.rows == null) {
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    } else {
                        // When the rows on screen already reach the server total, the extra page
                        // is dropped and pageNum is restored.
                        if (adapter?.datas!!.size >= result.data.total) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        adapter?.addDatas(result.data.rows)
                    }
                } else {
                    if (result.data == null || result.data.rows == null) {
                        setadapter(ArrayList())
                    } else {
                        setadapter(result.data.rows as ArrayList<FriendlistEntity.DataDTO.RowsDTO?>)
                    }
                }
            } else if (!refresh) pageNum--
            if (adapter?.datas != null && adapter?.datas!!.size > 0) {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }

    /**
     * Builds the friend conversation adapter; doBusiness passes null to install it empty.
     */
    fun setadapter(conversationInfoList: ArrayList<FriendlistEntity.DataDTO.RowsDTO?>?) {
        adapter = object : CommonAdapter<FriendlistEntity.DataDTO.RowsDTO?>(mContext, R.layout.item_conversation, conversationInfoList) {
            override fun convert(holder: ViewHolder?, t: FriendlistEntity.DataDTO.RowsDTO?) {
                val swipeMenuLayout = holder!!.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
                // Swiping is turned off for friend rows.
                swipeMenuLayout.setSwipeEnable(false)
                holder.setText(R.id.tv_title, t!!.getFriend_name())
                holder.setText(R.id.tv_lastmessage, t.lastMessage)
                holder.setText(R.id.tv_time, TimeFormatter.formatTime(t.createTime))
                GlideUtils.loadCircle(mContext, t.getFriend_photo(), holder.getView<ImageView>(R.id.img_head))
                // The unread dot shows when isRead is the string "0".
                holder.setVisible(R.id.v_dot, "0" == t.getIsRead())
                val linearLayout = holder.getView<LinearLayout>(R.id.lin_info)
                linearLayout?.setOnClickListener {
                    val vm = getViewModel()
                    // A tap first fetches the user's own profile, because the chat bean needs the
                    // sender's name and photo; ChatAct opens with the bean under "info" only when
                    // that call succeeds.
                    vm.viewModelScope.launch {
                        showProgress()
                        val result = vm.personalInfo()
                        dismissProgress()
                        if (result.code == 0) {
                            val bean = ChatInfoBean()
                            bean.from = t.getOwner()
                            bean.to = t.getFriend()
                            bean.fromname = result.data?.userName
                            bean.fromphoto = result.data?.userHeader
                            bean.tophoto = t.getFriend_photo()
                            bean.toname = t.getFriend_name()
                            val b = Bundle()
                            b.putSerializable("info", bean)
                            startActivity(ChatAct::class.java, b)
                        }
                    }
                }
            }
        }
        // Attaches the new adapter and a fresh layout manager; load-more then appends to this
        // adapter.
        getViewBinding().recyclerview.setHasFixedSize(true)
        getViewBinding().recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        getViewBinding().recyclerview.setAdapter(adapter)
    }

    /**
     * Shared Gson used both for socket events and for the JSON stored in each notice's message
     * field.
     */
    var gson = Gson()
    fun setNoticeAdapter(conversationInfoList: ArrayList<FriendlistEntity.DataDTO.RowsDTO?>) {
        adapter = object : CommonAdapter<FriendlistEntity.DataDTO.RowsDTO?>(mContext, R.layout.item_conversation1, conversationInfoList) {
            override fun convert(holder: ViewHolder?, t: FriendlistEntity.DataDTO.RowsDTO?) {
               holder?.setText(R.id.tv_time, TimeFormatter.formatTime(t!!.createTime))
                // Each notice's message is parsed as a SocketBody, and its text part supplies the
                // row's title and body.
                val body = gson.fromJson(t!!.message, SocketBody::class.java)
                if (body != null) {
                    val text = body.text
                    if (text != null) {
                        holder?.setText(R.id.tv_title, text.title)
                        holder?.setText(R.id.tv_lastmessage, text.message)
                    }
                }
                // The unread dot follows isRead the same way as in friend rows.
                holder!!.setVisible(R.id.v_dot, "0" == t.isRead)
                val linearLayout = holder.getView<LinearLayout?>(R.id.lin_info)
                // A tap marks this notice read by its _id, then reloads page 1 and the counts on
                // success.
                linearLayout?.setOnClickListener {
                    val vm = getViewModel()
                    vm.viewModelScope.launch {
                        showProgress()
                        val body= GroupeditBody()
                        body._id=t._id.toString()
                        val result = vm.updateSystemRead(body)
                        dismissProgress()
                        if (result.code == 0) {
                            setNoticeData(true)
                            getNoticeNums()
                        }
                    }
                }
                // Delete opens a centered confirmation popup; the notice is removed by _id only
                // after the user confirms, and then the list and counts reload.
                holder.getView<TextView>(com.zalvalio.cheers.R.id.tv_del)
                    .setOnClickListener {
                        val popup= Tips1Popup(mContext)
                        popup.setPopupGravity(Gravity.CENTER)
                        popup.showPopupWindow()
                        popup.setRightTitle("确定")
                        popup.settitle("确认删除该系统通知吗？")
                        popup.setcount("")
                        // This second setRightTitle call sets the confirm button text that
                        // remains.
                        popup.setRightTitle("确认删除")
                        popup.setOnSure(object : Tips1Popup.OnSure {
                            override fun sure() {
                                val vm = getViewModel()
                                vm.viewModelScope.launch {
                                    showProgress()
                                    val body= GroupeditBody()
                                    body._id=t._id.toString()
                                    val result = vm.deleteSystemRead(body)
                                    dismissProgress()
                                    if (result.code == 0) {
                                        setNoticeData(true)
                                        getNoticeNums()
                                    }
                                }
                            }
                        })
                    }
            }
        }
        getViewBinding().recyclerview.setHasFixedSize(true)
        getViewBinding().recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        getViewBinding().recyclerview.setAdapter(adapter)
    }

    /**
     * Unregisters from EventBus, matching the register call in doBusiness.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * The screen reads no launch parameters.
     */
    override fun initParms(parms: Bundle?) {
    }

}
