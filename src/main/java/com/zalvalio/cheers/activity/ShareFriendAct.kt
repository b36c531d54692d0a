/*
 * Shows a searchable, paged list of the user's friends and lets each row either send a money bill
 * or send an invitation, and both lead into a chat screen. doBusiness connects the search box and
 * the SmartRefresh listener to setData, which requests a page from FriendsViewModel and either
 * replaces or extends the adapter rows. Row buttons open popups that call saveBill or
 * inviteFriend, and both paths end in intoChat. intoChat loads the current user's profile and
 * starts ChatAct. orderno and raceno come from initParms extras, and the row actions read them
 * later.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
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
import com.zalvalio.cheers.databinding.ActShareFriendsBinding
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.UserEntity
import com.zalvalio.cheers.popup.InputPricePopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.FriendsViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportHelper

/**
 * 邀请好友
 */
class ShareFriendAct : BaseFullscreenVMActivity<FriendsViewModel, ActShareFriendsBinding>() {
    /**
     * Null until setAdapter runs; setData dereferences its datas with !!, so setAdapter must run
     * before any page request, which doBusiness ensures.
     */
    var adapter: CommonAdapter<UserEntity.DataDTO.ListDTO>? = null
    /**
     * Page index starting at 1; it is moved back when a load-more adds nothing.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Search text sent with every page request; it stays empty until the user submits a search.
     */
    var key=""
    /**
     * Sent with inviteFriend; filled from extras in initParms, otherwise empty.
     */
    var orderno=""
    /**
     * Set on every SaveBillBody built from a row.
     */
    var raceno ="";
    /**
     * Only the back button in the top bar is handled; it closes the screen.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        getViewBinding().top.title.text="邀请好友"
        getViewBinding().top.linLeft.setOnClickListener(this)
        // On the IME done action the typed text becomes the key and a refresh starts after 200 ms,
        // which reaches setData(true) through onRefresh; returning true consumes the action.
        getViewBinding().edContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //点击了回车的处理  进行搜索提交
                SupportHelper.hideSoftInput(getViewBinding().edContent)
                key= "${getViewBinding().edContent.text}"
                getViewBinding().smartRefresh.autoRefresh(200)
                true
            } else {
                false
            }
        }

        // An empty adapter is installed first so that later page results have something to fill.
        setAdapter(ArrayList())
        getViewBinding().smartRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
        // The first page is requested directly, not through autoRefresh.
        setData(true)
    }


    /**
     * Refresh resets pageNum to 1 and load-more increments it. For example, with 30 rows shown and
     * total 30, a load-more sets pageNum to 3, finds 30 >= 30, sets it back to 2 and returns
     * without adding rows.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        getViewModel().viewModelScope.launch {
            val mApiResponse = getViewModel().getFriendList(pageNum, pageSize,key)
            // Both indicators are finished, whichever one started this request.
            getViewBinding().smartRefresh.finishRefresh()
            getViewBinding().smartRefresh.finishLoadMore()
            if (mApiResponse.code == 0) {
                val data = mApiResponse.data
                if (refresh) {
                    if (data?.list != null) {
                        Log.i("test22","size="+data?.list?.size)
                        adapter?.setDatas(data?.list)
                    } else {
                        adapter?.clearDatas()
                    }
                } else {
                    if (data?.list != null) {
                        val datas = adapter?.datas!!
                        // Compares the rows already shown, before appending, against the server
                        // total.
                        if (datas.size >= data.total) {
                            pageNum = pageNum - 1
                            if (pageNum < 1) pageNum = 1
                            // Returning here also skips the empty/content state update at the end.
                            return@launch
                        }
                        adapter?.addDatas(data?.list)
                    } else {
                        pageNum = pageNum - 1
                        if (pageNum < 1) pageNum = 1
                        return@launch
                    }
                }
            } else {
                // On a failed response the current rows are kept and the state view below is still
                // updated.
                toasterr(mApiResponse.msg)
                if (!refresh) {
                    pageNum = pageNum - 1
                    if (pageNum < 1) pageNum = 1
                }
            }
            Log.i("test22","datassize="+ adapter?.datas!!.size)
            // Shows the EMPTY state when no rows remain, otherwise CONTENT.
            if(adapter?.datas!!.size==0){
                getViewBinding().multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            }else{
                getViewBinding().multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
        }
    }

    /**
     * Builds the row adapter, which binds name, circular avatar and user type and attaches both
     * row buttons, then gives the recycler a vertical LinearLayoutManager.
     */
    fun setAdapter(list: List<UserEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<UserEntity.DataDTO.ListDTO>(mContext, R.layout.item_share_user, list) {
            override fun convert(holder: ViewHolder, t: UserEntity.DataDTO.ListDTO) {

                holder.setText(R.id.tv_userName, getEmptyString(t.userName))
                GlideUtils.loadCircle(mContext!!, getEmptyString(t.userPhoto), holder.getView(R.id.image_head)!!)
                holder.setText(R.id.tv_orderScene, getEmptyString(t.userTypeStr))

                // The user-type label is hidden when userTypeStr is empty.
                holder.setVisible(R.id.tv_orderScene,!TextUtils.isEmpty(t.userTypeStr))
                // Opens the amount popup; an empty amount shows an error toast and sends nothing,
                // otherwise a bill for this row's user code and raceno is sent.
                holder.getView<TextView>(R.id.tv_yq)!!.setOnClickListener {
                    //款项
                    PopupUtil.showInputPricePopup(mContext, object :InputPricePopup.Sel{
                        override fun sure(count: String) {
                            if(TextUtils.isEmpty(count)){
                                PopupUtil.toasterr("请输入金额",mContext)
                                return
                            }
                            val saveBillBody = SaveBillBody()
                            saveBillBody.setRaceno(raceno)
                            val userCodeTo = ArrayList<String>()
                            userCodeTo.add(t.userCode)
                            saveBillBody.setUserCode(t.userCode)
                            saveBillBody.setRbMoney(count)
                            saveBill(saveBillBody,t.userCode,getEmptyString(t.userPhoto),getEmptyString(t.userName))
                        }

                    })

                }
                // Asks for confirmation and then invites this user under orderno; on success it
                // toasts after 200 ms and opens the chat, finishing this screen.
                holder.getView<TextView>(R.id.tv_sure)!!.setOnClickListener {
                    val popup = Tips1Popup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.settitle("确认邀请该好友吗？")
                    popup.setcount("")
                    popup.setRightTitle("邀请")
                    popup.setOnSure(object :Tips1Popup.OnSure{
                        override fun sure() {
                            getViewModel().viewModelScope.launch {
                                showProgress()
                                val data = getViewModel().inviteFriend(t.userCode,orderno)
                                // The progress dialog is dismissed here because intoChat, which
                                // normally dismisses it, is not reached.
                                if(!checkHttpCode(data.code,data.msg)){
                                    dismissProgress()
                                    return@launch
                                }
                                delay(200)
                                toast(data.msg)
                                intoChat(t.userCode,getEmptyString(t.userPhoto),getEmptyString(t.userName),true)

                            }

                        }

                    })
                }
            }
        }
        getViewBinding().recyclerview.layoutManager =
            LinearLayoutManager(mContext)
        getViewBinding().recyclerview.adapter = adapter
    }

    /**
     * Sends the bill and, on success, toasts and opens the chat after 200 ms while keeping this
     * screen open.
     */
    fun saveBill(body: SaveBillBody, userCode: String, userPhoto: String, userName: String) {
        getViewModel().viewModelScope.launch {
            showProgress()
            val data = getViewModel().sendRaceBill(body)
            if(!checkHttpCode(data.code,data.msg)){
                dismissProgress()
                return@launch
            }
            toast("发送成功")
            delay(200)
            intoChat(userCode,getEmptyString(userPhoto),getEmptyString(userName),false)
        }
    }

    /**
     * Loads the current user's profile for the sender fields of a ChatInfoBean and passes it to
     * ChatAct under "info". It does this only when the profile code is 0, and isfinish decides
     * whether this screen closes.
     */
    fun intoChat(
        userCode: String,
        userHeader: String,
        userName: String,
        isfinish: Boolean
    ) {
        getViewModel().viewModelScope.launch {
            val data = getViewModel().personalInfo()
            // Closes the progress dialog that the caller opened, whether or not the profile
            // request succeeded.
            dismissProgress()
            if (data.code == 0) {
                val info = ChatInfoBean()
                // A successful profile response is asserted to carry data.
                val usrEntity: PersonalInfoEntity.DataBean =data.data!!
                info.setFrom(usrEntity.userCode)
                info.setTo(userCode)
                info.setFromname(getEmptyString(usrEntity.userName))
                info.setFromphoto(getEmptyString(usrEntity.userHeader))
                info.setTophoto(getEmptyString(userHeader))
                info.setToname(getEmptyString(userName))
                val bundle = Bundle()
                bundle.putSerializable("info", info)
                startActivity(ChatAct::class.java, bundle)
                if(isfinish)
                finish()
            } else {
                toasterr(data.msg)
            }
        }
    }

    /**
     * Missing keys give empty strings; a null bundle leaves both fields at their defaults.
     */
    override fun initParms(parms: Bundle?) {
        if(null!=parms){
            orderno= parms.getString("orderno", "")
            raceno = parms.getString("raceno", "")
        }
    }


}
