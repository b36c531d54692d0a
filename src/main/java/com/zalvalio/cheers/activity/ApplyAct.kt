/*
 * Shows a paged list of incoming follow requests and lets the user accept or reject each one.
 * scSocialRelationApplylist moves pageNum, asks the view model for that page, fills the adapter
 * and switches the multi-state view between content and empty. The pull-to-refresh layout drives
 * both refresh and load-more through that one method. Accepting or rejecting sends an edit through
 * scSocialRelationApplyedit and then triggers a refresh, so the list reloads from page one. The
 * adapter must be built in doBusiness before the first load starts.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActApplyBinding
import com.zalvalio.cheers.entity.ScSocialRelationApplyeditBody
import com.zalvalio.cheers.entity.ScSocialRelationApplylistEntity
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.ApplyViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ApplyAct : BaseFullscreenVMActivity<ApplyViewModel, ActApplyBinding>() {
    var pos: Int = 0
    /**
     * Rows requested per page, sent with pageNum on every list call.
     */
    var pageSize = 20
    /**
     * Page index starting at 1; reset to 1 on refresh and raised by one before each load-more
     * request.
     */
    var pageNum = 1
    /**
     * Created in doBusiness through setAdapter(list); the list callback dereferences it with !!,
     * so it must exist before any load begins.
     */
    private var adapter: CommonAdapter<ScSocialRelationApplylistEntity.DataDTO.ListDTO>? = null


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "关注申请"
        viewBinding.top.linLeft.setOnClickListener(this)


        // Has to run before the first scSocialRelationApplylist call, because that call's result
        // handling needs a non-null adapter.
        setAdapter(mutableListOf())
        // Both gestures share one loader: a refresh reloads page 1 and a load-more fetches the
        // next page.
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                scSocialRelationApplylist(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                scSocialRelationApplylist(false)
            }
        })
        scSocialRelationApplylist(true)
    }

    fun scSocialRelationApplylist(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        viewModel.viewModelScope.launch {
            val resultBean =
                viewModel.scSocialRelationApplylist(pageNum,pageSize)
            dismissProgress()
            // Both are called so the indicator stops for whichever gesture started this load.
            viewBinding.smartRefresh.finishRefresh()
            viewBinding.smartRefresh.finishLoadMore()
            if (resultBean.code == 0) {
                if (isRefresh) {
                    // A refresh replaces every row with the contents of page 1.
                    adapter?.setDatas(resultBean.data!!.list)
                } else {
                    // Example with pageSize 20 and total 45: pages 1 to 3 bring the count to 20,
                    // 40 and then 45. The next load-more still requests page 4, but 45 >= 45, so
                    // its result is dropped and the block returns before the view-state update
                    // below.
                    if (adapter!!.datas.size >= resultBean.data!!.total) {
                        return@launch
                    } else {
                        adapter?.addDatas(resultBean.data!!.list)
                    }
                }
            } else {
                if (isRefresh) {
                    // A failed refresh empties the list so stale rows are not shown; a failed
                    // load-more keeps the rows already there.
                    adapter?.clearDatas()
                } else {
                    pageNum--
                }
                toast(resultBean.msg)
            }
            // Picks the content or the empty state from the adapter's row count after this page
            // has been merged.
            if ((adapter?.datas?.size)!! > 0) {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            } else {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    fun getAdapter(): CommonAdapter<ScSocialRelationApplylistEntity.DataDTO.ListDTO>? {
        return adapter
    }

    fun setAdapter(adapter: CommonAdapter<ScSocialRelationApplylistEntity.DataDTO.ListDTO>?) {
        this.adapter = adapter
    }
    fun setAdapter(list:List<ScSocialRelationApplylistEntity.DataDTO.ListDTO>) {
        setAdapter(object :
            CommonAdapter<ScSocialRelationApplylistEntity.DataDTO.ListDTO>(
                mContext,
                R.layout.item_apply,
                list
            ){
            // Binds one request row; the applicant's avatar, name and optional user-type label
            // come from the entry's *2 fields.
            override fun convert(holder: ViewHolder, t: ScSocialRelationApplylistEntity.DataDTO.ListDTO) {
                GlideUtils.loadCircle(mContext!!, getEmptyString(t.userHeader2),
                    holder.getView<ImageView>(R.id.image)
                )
                holder.setText(R.id.tv_userName, getEmptyString(t.userName2))
                // Visibility is set in both branches because row views are reused and could
                // otherwise keep a label from an earlier entry.
                if (!TextUtils.isEmpty(t.userTypeStr2)) {
                    holder.setVisible(R.id.tv_userTypeStr2, true)
                    holder.setText(R.id.tv_userTypeStr2, t.userTypeStr2)
                }else{
                    holder.setVisible(R.id.tv_userTypeStr2,false)
                }
                holder.setText(R.id.tv_des, "请求添加您为好友")
                // The item layout's add and chat buttons are hidden on this screen.
                holder.setVisible(R.id.tv_add,false)
                holder.setVisible(R.id.tv_chat,false)

                // Reject asks for confirmation first; only the popup's confirm action sends the
                // edit, keyed by this entry's applyCode.
                holder.getView<TextView>(R.id.tv_refuse).setOnClickListener {
                    val popup = Tips1Popup(mContext)
                    popup.popupGravity = Gravity.CENTER
                    popup.showPopupWindow()
                    popup.settitle("确认要拒绝申请吗")
                    popup.setcount("")
                    popup.setRightTitle("拒绝")
                    popup.setOnSure {
                        val body=ScSocialRelationApplyeditBody()
                        body.applyCode=t.applyCode
                        // "2" rejects the request
                        body.applyStatus="2"
                        scSocialRelationApplyedit(body)

                    }
                }
                // Accept uses the same confirm-then-edit flow as reject, differing only in
                // applyStatus and the popup texts.
                holder.getView<TextView>(R.id.tv_agree).setOnClickListener {
                    val popup = Tips1Popup(mContext)
                    popup.popupGravity = Gravity.CENTER
                    popup.showPopupWindow()
                    popup.settitle("确认要同意申请吗")
                    popup.setcount("")
                    popup.setRightTitle("同意")
                    popup.setOnSure {
                        val body=ScSocialRelationApplyeditBody()
                        body.applyCode=t.applyCode
                        // "1" accepts the request
                        body.applyStatus="1"
                        scSocialRelationApplyedit(body)
                    }
                }

            }

        })
        // The vertical layout manager is set here, together with attaching the adapter, so the
        // list can render.
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    /**
     * Sends an accept or reject decision and, on success, reloads the list from page 1.
     */
    fun scSocialRelationApplyedit(body: ScSocialRelationApplyeditBody) {
        viewModel.viewModelScope.launch {
            showProgress()
            val resultBean =
                viewModel.scSocialRelationApplyedit(body)
            dismissProgress()
            delay(200)
            // checkHttpCode judges success from code and msg; only then does autoRefresh run,
            // which fires onRefresh and so scSocialRelationApplylist(true).
            if(checkHttpCode(resultBean.code,resultBean.msg)){
                viewBinding.smartRefresh.autoRefresh()
            }
        }
    }


}
