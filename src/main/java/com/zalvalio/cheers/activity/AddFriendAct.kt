/*
 * A searchable user list: pressing the keyboard's done action stores the typed text in key and
 * starts the pull-to-refresh layout, whose refresh and load-more callbacks both go through
 * setData. setData resets or advances pageNum, asks FriendsViewModel for one page filtered by key,
 * then replaces or appends the adapter's rows and switches between the empty and content states.
 * Each row built in setAdapter shows the user and opens their home page on tap. It also offers a
 * follow or unfollow action behind a confirmation popup, and a successful change triggers a
 * refresh so the row is rebuilt with the new relation.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.pk.im.entity.ChatInfoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.AddFriendBinding
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.entity.UserEntity.DataDTO.ListDTO
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.FriendsViewModel

import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportHelper

class AddFriendAct : BaseFullscreenVMActivity<FriendsViewModel, AddFriendBinding>() {
    /**
     * Created by setAdapter(list) in doBusiness; setData dereferences it with !!, so it must exist
     * before any refresh runs.
     */
    private var adapter : CommonAdapter<ListDTO>? = null

    /**
     * 1-based page index sent to getUserList; reset by a refresh, advanced by a load-more.
     */
    var pageNum = 1

    var pageSize = 15

    /**
     * Mode of the latest setData call; the coroutine reads this field, not its parameter, when the
     * result arrives.
     */
    var refresh = true

    /**
     * Search text; updated only on the done action, so typing without pressing done leaves paging
     * requests unchanged.
     */
    var key = ""

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            // lin_left is the top bar's back control, registered in doBusiness.
            R.id.lin_left-> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "添加好友"
        viewBinding.top.linLeft.setOnClickListener(this)

        // Returning true consumes the done action; other actions return false so default handling
        // still runs.
        viewBinding.edContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                SupportHelper.hideSoftInput(viewBinding.edContent)
                key = viewBinding.edContent.text.toString()
                // Animates the refresh header after 200 ms and fires onRefresh, which calls
                // setData(true) with the new key.
                viewBinding.smartRefresh.autoRefresh(200)
                true
            } else false
        })
        // Starts empty; no request is made until a refresh is triggered.
        setAdapter(mutableListOf<ListDTO>())

        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override
            fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override
            fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
    }

    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        this.refresh = refresh

        viewModel.viewModelScope.launch {
            val result = viewModel.getUserList(pageNum, pageSize, key)
            // Both finish calls run in either mode, so the header or footer spinner stops even
            // when the request fails.
            viewBinding.smartRefresh.finishRefresh()
            viewBinding.smartRefresh.finishLoadMore()
            if (result.code == 0) {
                if (!this@AddFriendAct.refresh) {
                    // Load-more stops when the list is null or the adapter already holds total
                    // rows. Example: total 30, pageSize 15; after two pages the adapter has 30
                    // rows, the third load-more sets pageNum to 3, 30 >= 30 holds, and pageNum
                    // drops back to 2.
                    if (result?.data?.list == null || adapter!!.datas.size >= result?.data!!.total ) {
                        // nothing more to load: step the page counter back and stop here
                        if (--pageNum < 1) pageNum = 1
                        // Returning here skips the view-state update below, so the rows already
                        // shown stay as they are.
                        return@launch
                    } else adapter?.addDatas(result?.data!!.list)
                } else {
                    if (result?.data?.list != null) {
                        Log.i("test22", "size=" + result?.data!!.list.size)
                        adapter?.setDatas(result?.data!!.list)
                    }else {
                        // A refresh with no list clears old rows, so results for an earlier key
                        // don't stay visible.
                        adapter?.clearDatas()
                    }
                }
            } else toasterr(result.msg)
            Log.i("test22", "datassize=" + adapter!!.datas.size)
            // Also runs after an error toast, so a failed first refresh leaves the empty state
            // showing.
            if (adapter?.datas?.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }
    fun getAdapter(): CommonAdapter<ListDTO>? {
        return adapter
    }

    fun setAdapter(adapter: CommonAdapter<ListDTO>?) {
        this.adapter = adapter
    }

    /**
     * Builds the row adapter over list and attaches it with a vertical LinearLayoutManager;
     * setData later changes its rows through setDatas, addDatas and clearDatas.
     */
    fun setAdapter(list: List<ListDTO>) {
        adapter = object : CommonAdapter<ListDTO>(
            getMContext(), R.layout.item_user, list
        ) {
            override fun convert(holder: ViewHolder, t: ListDTO) {
                holder.setText(R.id.tv_userName, getEmptyString(t.userName))
                GlideUtils.loadCircle(
                    mContext!!,
                    getEmptyString(t.userHeader),
                    holder.getView<ImageView>(R.id.image_head)
                )
                // The tag label is hidden when userTypeStr is null or empty, so a recycled row
                // doesn't keep another user's tag.
                if (!TextUtils.isEmpty(t.userTypeStr)) {
                    holder.setVisible(R.id.tv_orderScene, true)
                    holder.setText(R.id.tv_orderScene, t.userTypeStr)
                } else {
                    holder.setVisible(R.id.tv_orderScene, false)
                }
                holder.setVisible(R.id.tv_del_fs, false)
                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("userCode", t.userCode)
                    startActivity(HomePageAct::class.java, bundle)
                }
                // twoWay equal to "1" shows the variant that calls relationdisabled; any other
                // value, null included, shows the variant that calls relationadd.
                if ("1".equals(t.twoWay)) {
                    holder.setText(R.id.tv_gz, "取消关注")
                    holder.getView<TextView>(R.id.tv_gz)
                        .setBackgroundResource(R.drawable.shape_fd73c0_y)
                    holder.getView<TextView>(R.id.tv_chat).setOnClickListener(null)
                    holder.getView<TextView>(R.id.tv_gz).setOnClickListener {
                        val popup = Tips1Popup(mContext)
                        popup.setPopupGravity(Gravity.CENTER)
                        popup.showPopupWindow()
                        popup.settitle("确认要取消关注吗？")
                        popup.setcount("")
                        popup.setRightTitle("确 认")
                        // The request is sent only from the popup's confirm callback, after the
                        // popup is dismissed.
                        popup.setOnSure(object : Tips1Popup.OnSure {
                            override fun sure() {
                                popup.dismiss()
                                viewModel.viewModelScope.launch {
                                    showProgress()
                                    val body = UserCodeBody()
                                    body.userCode = t.userCode
                                    val result = viewModel.relationdisabled(body)
                                    dismissProgress()
                                    // When checkHttpCode returns true the list reloads from page
                                    // 1, so this row is rebuilt with its new twoWay value.
                                    if (checkHttpCode(result.code, result.msg))
                                        viewBinding.smartRefresh.autoRefresh(200)
                                }
                            }
                        })
                    }
                } else {
                    holder.setText(R.id.tv_gz, "关注TA")
                    holder.getView<TextView>(R.id.tv_gz)
                        .setBackgroundResource(R.drawable.shape_ffa800_r30)
                    holder.getView<TextView>(R.id.tv_gz).setOnClickListener {
                        val popup = Tips1Popup(mContext)
                        popup.setPopupGravity(Gravity.CENTER)
                        popup.showPopupWindow()
                        popup.settitle("确认要关注此用户吗？")
                        popup.setcount("")
                        popup.setRightTitle("确 认")
                        popup.setOnSure(object : Tips1Popup.OnSure {
                            override fun sure() {
                                popup.dismiss()
                                viewModel.viewModelScope.launch {
                                    showProgress()
                                    val body = UserCodeBody()
                                    body.userCode = t.userCode
                                    val result = viewModel.relationadd(body)
                                    dismissProgress()
                                    if (checkHttpCode(result.code, result.msg))
                                        viewBinding.smartRefresh.autoRefresh(200)
                                }
                            }

                        })
                    }
                    // The chat button gets a listener only in this branch, for rows whose twoWay
                    // is not "1".
                    holder.getView<TextView>(R.id.tv_chat).setOnClickListener {
                        viewModel!!.viewModelScope.launch {
                            showProgress()
                            // personalInfo supplies the current user, who becomes the chat's
                            // sender; the tapped row's user is the receiver.
                            val result = viewModel.personalInfo()
                            dismissProgress()
                            if (result.code == 0) {
                                val bean = ChatInfoBean()
                                bean.setFrom(result.data!!.userCode)
                                bean.setTo(t.userCode)
                                bean.setFromname(getEmptyString(result.data!!.userName))
                                bean.setFromphoto(getEmptyString(result.data!!.userHeader))
                                bean.setTophoto(getEmptyString(t.userHeader))
                                bean.setToname(getEmptyString(t.userName))
                                val bundle = Bundle()
                                // ChatAct receives the bean as a Serializable under the "info"
                                // key.
                                bundle.putSerializable("info", bean)
                                startActivity(ChatAct::class.java, bundle)
                            }
                        }
                    }
                }


            }
        }
        // Runs at the end of setAdapter, so the RecyclerView always shows the adapter just built.
        viewBinding.recyclerview.setLayoutManager(LinearLayoutManager(getMContext()))
        viewBinding.recyclerview.setAdapter(adapter)
    }
}
