/*
 * Shows a paged list of orders awaiting review and lets the user open an order's details or jump
 * to its review screen. doBusiness installs an empty adapter and wires pull-to-refresh and
 * load-more to findWineOrderList. findWineOrderList resets or advances pageNum, then requests that
 * page through the view model along with NetworkUtil's GPS coordinates. onResume reloads the first
 * page every time the screen becomes visible. Each result either replaces or extends the adapter's
 * data, and the multi-state view then shows content or the empty state according to how many items
 * the adapter holds.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jpush.android.api.JPushInterface
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActCheckOrderBinding
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.FindWineOrderListEntity.DataDTO.ListDTO
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.FindWineViewModel

import kotlinx.coroutines.launch

import me.leolin.shortcutbadger.ShortcutBadger

class CheckOrderAct : BaseFullscreenVMActivity<FindWineViewModel, ActCheckOrderBinding>() {
    /**
     * Created in setAdapter. findWineOrderList dereferences it with !!, so setAdapter must have
     * run before any load result arrives.
     */
    var adapter: CommonAdapter<ListDTO>? = null
    /**
     * 1-based page index sent with each request. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    var pageNum = 1
    var pageSize = 10
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "申请审核"
        viewBinding.top.linLeft.setOnClickListener(this)
        // Starts with an empty list so the RecyclerView already has an adapter. The real items
        // arrive from the refresh triggered in onResume.
        setAdapter(ArrayList())
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findWineOrderList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findWineOrderList(false)
            }
        })
        remoreBadgeNumber()
    }

    /**
     * 移除未读消息数
     */
    fun remoreBadgeNumber() {
        // Zeroes both the push SDK badge and the launcher shortcut badge. mContext!! throws if the
        // context is not yet set.
        JPushInterface.setBadgeNumber(mContext!!, 0)
        ShortcutBadger.removeCount(mContext!!)
    }

    override fun onResume() {
        super.onResume()
        // Reloading page 1 on every resume replaces whatever pages were loaded before.
        findWineOrderList(true)
    }

    //刷新列表
    fun findWineOrderList(isFresh: Boolean) {
        // Example: after two load-mores pageNum is 3, and a pull-to-refresh sets it back to 1
        // before requesting.
        if (isFresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        //订单列表
        viewModel.viewModelScope.launch {
            var result = viewModel.getCheckOrderList(pageNum, pageSize, NetworkUtil.GpsX, NetworkUtil.GpsY)
            // Both indicators are stopped whatever the outcome, so the refresh layout never stays
            // in its loading state.
            viewBinding!!.smartRefresh.finishRefresh()
            viewBinding!!.smartRefresh.finishLoadMore()
            var status = checkHttpCode(result.code, result.msg)
            if (status) {
                if (isFresh) {
                    adapter?.setDatas((result?.data as FindWineOrderListEntity.DataDTO).list)
                } else {
                    // Load-more adds nothing once the adapter holds at least total items. For
                    // example, with total 23 and pageSize 10, pages 1 to 3 give 23 items, so a
                    // fourth load-more returns here. That early return also skips the
                    // content/empty update below.
                    if (adapter!!.datas.size >= (result?.data as FindWineOrderListEntity.DataDTO).total) {
                        return@launch
                    }
                    adapter?.addDatas((result?.data as FindWineOrderListEntity.DataDTO?)?.list)
                }
            } else {
                // A failed refresh empties the list, while a failed load-more keeps the rows
                // already shown. The message is toasted in both cases.
                if (isFresh) {
                    adapter?.clearDatas()
                } else {
                    pageNum--
                }
                toast(result.msg)
            }
            // The view state follows the adapter's count after any change: zero items shows the
            // EMPTY view, anything else shows CONTENT.
            if (adapter!!.datas.size > 0) {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            } else {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    /**
     * Builds a CommonAdapter over the item_notice layout, binding each ListDTO in convert, and
     * installs it with a vertical LinearLayoutManager.
     */
    fun setAdapter(list: List<ListDTO>) {
        adapter = object : CommonAdapter<ListDTO>(
            mContext, R.layout.item_notice, list
        ) {
            override fun convert(holder: ViewHolder, t: ListDTO) {
                holder.setText(R.id.tv_areaNames, getEmptyString(t.areaNames))
                // The area label is hidden when areaNames is null or empty.
                holder.setVisible(R.id.tv_areaNames, !TextUtils.isEmpty(t.areaNames))

                // tv_read is shown unless isRead is exactly "1". tv_status is always hidden in
                // this list.
                holder.setVisible(R.id.tv_read, "1" != t.isRead)
                holder.setVisible(R.id.tv_status, false)
                if ("1" == t.orderIsLook) {
                    holder.setVisible(R.id.image_userIsLook, true)
                } else {
                    holder.setVisible(R.id.image_userIsLook, false)
                }
                // Loads the user's avatar cropped to a circle into the image view.
                GlideUtils.loadCircle(
                    mContext!!,
                    getEmptyString(t.userHeader), holder.getView(R.id.image)
                )
                holder.setText(R.id.tv_orderDes, getEmptyString(t.orderDes))
                (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))
                (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(
                    Color.parseColor(
                        "#00D9D8"
                    )
                )
                // Rows are recycled, so both price colors are reset to the accent color above
                // before this branch may switch them to white. A positive fee is formatted by
                // Utils.Decimal1 with the 金豆 suffix and tv_des is shown. Zero or less shows 免费 in
                // white and hides tv_des.
                if (t.orderMoney > 0) {
                    holder.setText(
                        R.id.tv_orderMoney,
                        Utils.Decimal1(getEmptyString(t.orderMoney.toString())) + "金豆"
                    )
                    holder.setVisible(R.id.tv_des, true)
                } else {
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(
                        Color.parseColor(
                            "#ffffff"
                        )
                    )
                    holder.setText(R.id.tv_orderMoney, "免费")
                    holder.setVisible(R.id.tv_des, false)
                }
                // Same rule for the viewing fee, which toggles tv_des1.
                if (t.orderMoneyLook > 0) {
                    holder.setText(
                        R.id.tv_orderMoneyLook,
                        Utils.Decimal1(t.orderMoneyLook.toString()) + "金豆"
                    )
                    holder.setVisible(R.id.tv_des1, true)
                } else {
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(
                        Color.parseColor(
                            "#ffffff"
                        )
                    )
                    holder.setText(R.id.tv_orderMoneyLook, "免费")
                    holder.setVisible(R.id.tv_des1, false)
                }
                // Stays 0 when userVipVoList is null, because the !! throws and the exception is
                // swallowed.
                var number = 0
                try {
                    number = t.userVipVoList!!.size
                } catch (e: Exception) {
                }
                // Together the two fields read like "3/8人": the count of VIP viewers over
                // orderPlayerNum.
                holder.setText(R.id.tv_orderLookerNum, number.toString())
                holder.setText(
                    R.id.tv_orderPlayerNum,
                    "/" + getEmptyString(t.orderPlayerNum.toString()) + "人"
                )
                // Utils.getDistance formats the raw distance, and km is appended.
                holder.setText(R.id.tv_distance, Utils.getDistance(t.distance) + "km")
                // The scene label is shown only when orderSceneStr is non-empty, and hidden
                // otherwise so a recycled row does not keep an old value.
                if(!TextUtils.isEmpty(t.orderSceneStr)){
                    holder.setVisible(R.id.tv_orderScene,true)
                    holder.setText(R.id.tv_orderScene, t.orderSceneStr)
                }else{
                    holder.setVisible(R.id.tv_orderScene,false)
                }
                (holder.getView(R.id.tv_info) as TextView).setTextColor(Color.parseColor("#ffffff"))
                (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_ff0000_y)
                // Review button. Without a stored token it shows the login popup instead of
                // navigating.
                holder.setText(R.id.tv_info, "前往审核")
                (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                    if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                        PopupUtil.showLogin(mContext!!)
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    // Passes the race and order identifiers, edit set to true and pos set to 2 to
                    // MemberManagementAct.
                    bundle.putString("raceno", t.raceno)
                    bundle.putString("orderno", t.orderno)
                    bundle.putString("orderCode", t.orderCode)
                    bundle.putBoolean("edit", true)
                    bundle.putInt("pos", 2)
                    startActivity(MemberManagementAct::class.java, bundle)


                }
                // Tapping anywhere else on the row applies the same login check, then opens
                // FeastInfoAct with only orderCode.
                holder.itemView.setOnClickListener {
                    if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                        PopupUtil.showLogin(mContext!!)
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    startActivity(FeastInfoAct::class.java, bundle)
                }
            }
        }
        viewBinding.recyclerview.setLayoutManager(
            LinearLayoutManager(
                mContext
            )
        )
        // Attaching the adapter replaces any adapter set by an earlier setAdapter call.
        viewBinding.recyclerview.setAdapter(adapter)
    }

    /**
     * No launch parameters are read by this screen.
     */
    override fun initParms(parms: Bundle?) {
    }
}
