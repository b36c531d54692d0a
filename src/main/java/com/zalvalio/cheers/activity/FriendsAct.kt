/*
 * Shows the signed-in user's relation lists in two tabs, with paged loading, a count on each tab
 * and per-row follow, unfollow, remove and chat actions. The field type picks the list (1 or 2)
 * and is read both by setData and by the adapter's convert, so the two tabs share one adapter and
 * one RecyclerView. Pull-to-refresh, tab clicks, the keyboard Done key and every successful row
 * action all go through smartRefresh, whose onRefresh listener reloads both tab counts (settotal)
 * and page one (setData). Each network call runs in viewModelScope and writes its result back to
 * the views.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActFriendsBinding
import com.zalvalio.cheers.entity.FindMyRelationListEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.FriendsViewModel
import com.pk.im.entity.ChatInfoBean

import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportHelper

class FriendsAct : BaseFullscreenVMActivity<FriendsViewModel, ActFriendsBinding>() {

    /**
     * Built once in setAdapter and reused for both tabs; setData replaces or appends its data
     * instead of making a new adapter.
     */
    var adapter: CommonAdapter<FindMyRelationListEntity.DataDTO.ListDTO>? = null
    var pos = 0
    /**
     * 1-based page index; setData sets it to 1 on refresh, bumps it on load-more and steps it back
     * when nothing more can be added.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * 1 or 2; it is sent to findMyRelationList as a string and chooses which branch of convert
     * binds each row.
     */
    var type = 1


    override fun initParms(parms: Bundle?) {}
    /**
     * Single click handler for the views that doBusiness registers with setOnClickListener(this).
     */
    override fun widgetClick(v: View?) {
        val id: Int? = v?.id
        when (id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.lin_right -> {
                _startActivity(AddFriendAct::class.java)

            }
            // Highlights the clicked tab, dims the other, then changes type before the refresh so
            // that setData and the rebound rows use the new tab.
            R.id.tv_t1 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                type = 1
                // The 200 ms auto refresh fires the onRefresh listener set in doBusiness, which
                // reloads both counts and page one for the new type.
                viewBinding!!.smartRefresh.autoRefresh(200)
            }
            R.id.tv_t2 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                type = 2
                viewBinding!!.smartRefresh.autoRefresh(200)

            }
        }
    }

    /**
     * Sets up the title bar, click targets and list; the first page of rows is not loaded here but
     * by onResume, which also reloads it each time the screen returns.
     */
    override fun doBusiness(mContext: Context?) {

        viewBinding.top.title.text = "我的好友"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.linRight.visible()
        viewBinding.top.rightImg.visible()
        viewBinding.top.rightImg.setImageResource(R.drawable.ic_add_friend)
        // The right side shows only the add-friend icon; the text is set but kept hidden.
        viewBinding.top.rightTitle.gone()
        viewBinding.top.rightTitle.text = "关注申请"
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.tvT1.setOnClickListener(this)
        viewBinding.tvT2.setOnClickListener(this)
        // Only the IME Done action is consumed; other actions return false so the editor keeps its
        // default handling.
        viewBinding.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏软键盘
                    SupportHelper.hideSoftInput(viewBinding?.edContent)
                    viewBinding!!.smartRefresh.autoRefresh(200)
                    return true
                }
                return false
            }
        })
        // Starts with an empty list so that adapter is non-null before any setData result uses
        // adapter?.datas!!.
        setAdapter(ArrayList())

        // Refresh reloads the tab counts as well as page one; load-more only asks for the next
        // page of the current type.
        viewBinding!!.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                settotal()
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })

        // Fills the two tab counts once at start-up; later they are reloaded only through
        // onRefresh.
        settotal()
    }

    /**
     * Reloading page one on every resume keeps the list current after returning from profile, chat
     * or add-friend screens.
     */
    override fun onResume() {
        super.onResume()    //刷新界面
        setData(true)
    }


    /**
     * Asks for both lists (type "1" and "2") one after the other and uses only each response's
     * total for the tab labels; the rows in these responses are never shown.
     */
    fun settotal() {
        viewModel.viewModelScope.launch {

            // The current pageNum and pageSize are sent here, but only total is read from the
            // result.
            val result = viewModel.findMyRelationList(pageNum, pageSize, "1") as ResponseResult<*>

            val result1 = viewModel.findMyRelationList(pageNum, pageSize, "2") as ResponseResult<*>
            // Labels are reset to a zero count first, so a failed call or null data leaves "(0)"
            // instead of an old number.
            viewBinding.tvT1.text = "我的关注（0）"
            viewBinding.tvT2.text = "我的粉丝（0）"

            if (result.code == 0) {
                val data = result.data as FindMyRelationListEntity.DataDTO?
                if (data != null) {
                    viewBinding.tvT1.text = "我的关注（${data.total}）"
                }
            }
            if (result1.code == 0) {
                val data = result1.data as FindMyRelationListEntity.DataDTO?
                if (data != null) {
                    viewBinding.tvT2.text = "我的粉丝（${data.total}）"
                }
            }
        }
    }


    /**
     * Loads one page of the current type into the adapter: refresh replaces the rows with page
     * one, load-more appends the next page, and the empty/content state is then set from the
     * adapter's size.
     */
    fun setData(refresh: Boolean) {
        // Example: after a refresh pageNum is 1, two load-mores make it 3; a refresh at any point
        // puts it back to 1.
        if (refresh) pageNum = 1 else pageNum++
        viewModel.viewModelScope.launch {
            val result = viewModel.findMyRelationList(pageNum, pageSize, type.toString()) as ResponseResult<*>
            // Both spinners are stopped whichever gesture started the call, before the result is
            // checked, so they stop on errors too.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            if (result.code == 0) {
                // Load-more path: new rows are appended only while the adapter holds fewer rows
                // than the server total.
                if (!refresh) {
                    if (result.data != null && (result.data as FindMyRelationListEntity.DataDTO).list != null) {
                        // The check uses the rows already held, before appending. Example: total
                        // 20, pageSize 15: page 1 gives 15, page 2 adds 5 for 20, and a third
                        // load-more finds 20 >= 20, so nothing is added.
                        if (adapter?.datas!!.size >= (result.data as FindMyRelationListEntity.DataDTO).total) {
                            // Undoes the increment from the top of setData so the next load-more
                            // asks for the same page again; the clamp keeps it at 1 or more. The
                            // early return also skips the empty/content update below.
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        // Rows are appended in the order the server returns them; duplicates are
                        // not filtered out.
                        adapter?.addDatas((result.data as FindMyRelationListEntity.DataDTO).list)
                    } else {
                        // A null data or list on load-more is handled like reaching the end: the
                        // page number is rolled back and the view state is left as it was.
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                } else {
                    // Refresh path: a non-null list replaces all rows, otherwise the adapter is
                    // cleared so that the empty state shows.
                    if (result.data != null && (result.data as FindMyRelationListEntity.DataDTO).list != null) {
                        Log.i("test22", "size=" + (result.data as FindMyRelationListEntity.DataDTO).list.size)
                        adapter?.datas = (result.data as FindMyRelationListEntity.DataDTO).list
                    } else {
                        adapter?.clearDatas()
                    }
                }
            } else {
                // On a non-zero code the error message is shown and the rows are kept, so the
                // state below still reflects the earlier data; a failed load-more asks for the same
                // page next time.
                if (!refresh) pageNum--
                toasterr(result.msg)
            }

            Log.i("test22", "datassize=" + adapter?.datas!!.size)

            // The page state follows the adapter's row count: with 0 rows the MultiStateView shows
            // its empty view, otherwise its content.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }

    }

    /**
     * Builds the row adapter over list and attaches it to the RecyclerView with a vertical
     * LinearLayoutManager.
     */
    fun setAdapter(list: List<FindMyRelationListEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<FindMyRelationListEntity.DataDTO.ListDTO>(mContext, R.layout.item_friend, list) {
            // Runs for every bind, including reused views, so each row's text, visibility and
            // click listeners are set again each time and never carry over from a row bound
            // earlier.
            override fun convert(holder: ViewHolder, t: FindMyRelationListEntity.DataDTO.ListDTO) {
                holder.setText(R.id.tv_userName, getEmptyString(t.userName))
                GlideUtils.loadCircle(mContext!!, getEmptyString(t.userPhoto), holder.getView(R.id.image_head) as ImageView)
                holder?.setText(R.id.tv_time, "关注时间：" + Utils.getTime4(getEmptyString(t.createTime)))

                // The tag view is shown only when userTypeStr is non-empty, and hidden otherwise
                // so a reused row does not keep an old tag.
                if (!TextUtils.isEmpty(t.userTypeStr)) {
                    holder?.setVisible(R.id.tv_orderScene, true)
                    holder?.setText(R.id.tv_orderScene, t.userTypeStr)
                } else {
                    holder?.setVisible(R.id.tv_orderScene, false)
                }

                // type is read when the row is bound, not when the adapter was built, so switching
                // tabs changes which fields each row uses.
                when (type) {
                    1 -> {
                        // Type 1 rows use userCode, userName and userPhoto for profile, unfollow
                        // and chat.
                        holder?.itemView?.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("userCode", t.userCode)
                            startActivity(HomePageAct::class.java, bundle)
                        }
                        holder?.setVisible(R.id.tv_del_fs, false)
                        // This text and background are replaced by the twoWay check at the end of
                        // this branch, which decides the final look.
                        holder?.setText(R.id.tv_gz, "取消关注")
                        holder.getView<TextView>(R.id.tv_gz).setBackgroundResource(R.drawable.shape_fd73c0_y)
                        // In type 1 the button always asks to unfollow, whatever label twoWay gave
                        // it; the request runs only after the popup's confirm.
                        holder.getView<TextView>(R.id.tv_gz).setOnClickListener {
                            val pp = Tips1Popup(mContext)
                            pp.setPopupGravity(Gravity.CENTER)
                            pp.showPopupWindow()
                            pp.settitle("确认要取消关注吗？")
                            pp.setcount("")
                            pp.setRightTitle("确 认")
                            pp.setOnSure(object : Tips1Popup.OnSure {
                                override fun sure() {
                                    pp.dismiss()
                                    // Shows a progress dialog around the call; on success a
                                    // refresh reloads both counts and the list so the row and tab
                                    // totals update.
                                    viewModel.viewModelScope.launch {

                                        showProgress()
                                        val ub = UserCodeBody()
                                        ub.userCode = t.userCode
                                        val result = viewModel.relationdisabled(ub)
                                        dismissProgress()
                                        if (checkHttpCode(result.code, result.msg)) {
                                            viewBinding.smartRefresh.autoRefresh(200)
                                        }

                                    }
                                }
                            })

                        }
                        // Chat needs the signed-in user's own code, name and photo, so
                        // personalInfo is fetched on each tap before opening ChatAct.
                        holder.getView<TextView>(R.id.tv_chat).setOnClickListener {

                            viewModel.viewModelScope.launch {
                                showProgress()
                                val result1 = viewModel.personalInfo() as ResponseResult<*>
                                dismissProgress()
                                if (result1.code == 0) {
                                    // The bean runs from the current user (From) to the row's user
                                    // (To) and goes to ChatAct as the Serializable extra "info".
                                    val bean = ChatInfoBean()
                                    val b = (result1.data as PersonalInfoEntity.DataBean)
                                    bean.setFrom(b.userCode)
                                    bean.setTo(t.userCode)
                                    bean.setFromname(getEmptyString(b.userName))
                                    bean.setFromphoto(getEmptyString(b.userHeader))
                                    bean.setTophoto(getEmptyString(t.userPhoto))
                                    bean.setToname(getEmptyString(t.userName))
                                    val bundle = Bundle()
                                    bundle.putSerializable("info", bean)
                                    startActivity(ChatAct::class.java, bundle)
                                }
                            }


                        }
                        // twoWay "1" marks a two-way relation: the button gets the mutual label
                        // and the other background; any other value keeps the unfollow look.
                        if ("1" == t.twoWay) {
                            holder?.setText(R.id.tv_gz, "互相关注")
                            holder.getView<TextView>(R.id.tv_gz).setBackgroundResource(R.drawable.shape_54d200_r30)
                        } else {
                            holder?.setText(R.id.tv_gz, "取消关注")
                            holder.getView<TextView>(R.id.tv_gz).setBackgroundResource(R.drawable.shape_fd73c0_y)
                        }
                    }
                    // Type 2 rows use the userCode2, userName2 and userPhoto2 fields for name,
                    // avatar, profile, follow actions and chat, overwriting the values bound
                    // above.
                    2 -> {
                        holder?.setVisible(R.id.tv_del_fs, false)
                        holder?.setText(R.id.tv_userName, getEmptyString(t.userName2))
                        GlideUtils.loadCircle(mContext!!, getEmptyString(t.userPhoto2), holder.getView(R.id.image_head) as ImageView)
                        holder?.itemView?.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("userCode", t.userCode2)
                            startActivity(HomePageAct::class.java, bundle)
                        }
                        // For a two-way relation the button unfollows through relationdisabled;
                        // otherwise it offers to follow back through relationadd; both use
                        // userCode2.
                        if ("1" == t.twoWay) {
                            holder?.setText(R.id.tv_gz, "互相关注")
                            holder.getView<TextView>(R.id.tv_gz).setBackgroundResource(R.drawable.shape_54d200_r30)
                            holder.getView<TextView>(R.id.tv_gz).setOnClickListener {
                                val pp = Tips1Popup(mContext)
                                pp.setPopupGravity(Gravity.CENTER)
                                pp.showPopupWindow()
                                pp.settitle("确认要取消关注吗？")
                                pp.setcount("")
                                pp.setRightTitle("确 认")
                                pp.setOnSure(object : Tips1Popup.OnSure {
                                    override fun sure() {
                                        pp.dismiss()
                                        viewModel.viewModelScope.launch {

                                            showProgress()
                                            val ub = UserCodeBody()
                                            ub.userCode = t.userCode2
                                            val result = viewModel.relationdisabled(ub)
                                            dismissProgress()
                                            if (checkHttpCode(result.code, result.msg)) {
                                                viewBinding.smartRefresh.autoRefresh(200)
                                            }

                                        }
                                    }
                                })

                            }
                        } else {
                            // Follow-back branch: a different label, background and confirm title,
                            // and the request goes to relationadd.
                            holder?.setText(R.id.tv_gz, "关注TA")
                            holder.getView<TextView>(R.id.tv_gz).setBackgroundResource(R.drawable.shape_ffa800_r30)
                            holder.getView<TextView>(R.id.tv_gz).setOnClickListener {
                                val pp = Tips1Popup(mContext)
                                pp.setPopupGravity(Gravity.CENTER)
                                pp.showPopupWindow()
                                pp.settitle("确认要关注此粉丝吗？")
                                pp.setcount("")
                                pp.setRightTitle("确 认")
                                pp.setOnSure(object : Tips1Popup.OnSure {
                                    override fun sure() {
                                        pp.dismiss()
                                        viewModel.viewModelScope.launch {

                                            showProgress()
                                            val ub = UserCodeBody()
                                            ub.userCode = t.userCode2
                                            val result = viewModel.relationadd(ub)
                                            dismissProgress()
                                            if (checkHttpCode(result.code, result.msg)) {
                                                viewBinding.smartRefresh.autoRefresh(200)
                                            }

                                        }
                                    }
                                })
                            }
                        }

                        // This view is hidden in both types, yet a listener is still bound; unlike
                        // the other calls it sets userCode2 on the request body, not userCode.
                        holder.getView<TextView>(R.id.tv_del_fs).setOnClickListener {
                            val pp = Tips1Popup(mContext)
                            pp.setPopupGravity(Gravity.CENTER)
                            pp.showPopupWindow()
                            pp.settitle("确认要删除此粉丝吗？")
                            pp.setcount("")
                            pp.setRightTitle("确 认")
                            pp.setOnSure(object : Tips1Popup.OnSure {
                                override fun sure() {
                                    pp.dismiss()
                                    viewModel.viewModelScope.launch {

                                        showProgress()
                                        val ub = UserCodeBody()
                                        ub.userCode2 = t.userCode2
                                        val result = viewModel.relationdisabled(ub)
                                        dismissProgress()
                                        if (checkHttpCode(result.code, result.msg)) {
                                            viewBinding.smartRefresh.autoRefresh(200)
                                        }

                                    }
                                }
                            })

                        }
                        // Same flow as the type 1 chat button, but the target of the chat is the
                        // row's userCode2 user.
                        holder.getView<TextView>(R.id.tv_chat).setOnClickListener {
                            viewModel.viewModelScope.launch {
                                showProgress()
                                val result1 = viewModel.personalInfo() as ResponseResult<*>
                                dismissProgress()
                                if (result1.code == 0) {
                                    val bean = ChatInfoBean()
                                    val b = (result1.data as PersonalInfoEntity.DataBean)
                                    bean.setTo(t.userCode2)
                                    bean.setFrom(b.userCode)
                                    bean.setToname(getEmptyString(t.userName2))
                                    bean.setTophoto(getEmptyString(t.userPhoto2))
                                    bean.setFromname(getEmptyString(b.userName))
                                    bean.setFromphoto(getEmptyString(b.userHeader))
                                    val bundle = Bundle()
                                    bundle.putSerializable("info", bean)
                                    startActivity(ChatAct::class.java, bundle)
                                }
                            }

                        }

                    }
                }
            }
        }
        // Adding the layout manager and adapter here means each call to setAdapter also puts the
        // new adapter on the list.
        viewBinding.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding.recyclerview.setAdapter(adapter)
    }

}
