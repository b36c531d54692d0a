/*
 * Lets the user choose which party members may grab, picking from two server lists: attendees
 * (type "4") and spectators (type "3"). doBusiness creates two empty adapters, then setData
 * fetches both lists through FriendsViewModel, preselects every attendee, loads both adapters and
 * calls update. update points the single RecyclerView at whichever adapter ruType names and
 * switches the empty or content state. The tab buttons only change ruType and call update, while
 * the search box refetches both lists filtered by name. Confirming gathers the selected members of
 * both adapters and returns their codes and a display label through setResult.
 */
package com.zalvalio.cheers.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSelectPersonBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.viewmodel.FriendsViewModel

import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportHelper

//选择谁可以抢
class SelectPersonAct : BaseFullscreenVMActivity<FriendsViewModel, ActSelectPersonBinding>() {

    /**
     * adapter holds the type "4" attendees and adapter1 the type "3" spectators. Both are built
     * once in doBusiness and later receive new lists only through setDatas.
     */
    var adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    var adapter1: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    /**
     * Flipped on every tv_all click and then written onto every item of both lists, whatever marks
     * the user set by hand.
     */
    var isAll = false
    var pos = 0
    var pageNum = 1
    /**
     * Every call shown passes true to setData, so pageNum stays 1 and at most 200 members per type
     * are loaded.
     */
    var pageSize = 200
    var Refresh = true
    var raceno = ""
    var userName = ""
    /**
     * Chooses only which list update displays; setData always fetches both types.
     */
    var ruType = "4"//4参会 3围观
    /**
     * Replaced wholesale by each successful response rather than appended to.
     */
    var list1 = ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>()
    var list2 = ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>()

    override fun widgetClick(v: View?) {
        when (v?.id) {
            //返回
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_all -> {
                // The new value is applied to both lists, so select-all also covers the tab that
                // is not visible.
                isAll = !isAll
                getViewBinding().tvAll.text = if (isAll) "取消全选" else "全选"
                for (item in adapter!!.datas) {
                    item.select = isAll
                }
                for (item in adapter1!!.datas) {
                    item.select = isAll
                }
                adapter?.notifyDataSetChanged()
                adapter1?.notifyDataSetChanged()
            }
            R.id.tv_t1 -> {
                ruType = "4"
                // Highlights the active tab in _75FBFB and resets the other to _ffffff before
                // update swaps the adapter.
                getViewBinding().tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                getViewBinding().tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                update()
            }
            R.id.tv_t2 -> {
                ruType = "3"
                getViewBinding().tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                update()
            }
            R.id.tv_sure -> {
                if (adapter == null) {
                    toasterr("请选择谁可以抢")
                    return
                }
                // str collects comma-separated user codes and str2 semicolon-separated names; num
                // counts selected members across both lists.
                val str = StringBuffer()
                val str2 = StringBuffer()
                var num = 0
                for (item in adapter!!.datas) {
                    if (item.select) {
                        num++
                        str.append(item.userCode).append(",")
                        str2.append(item.userName).append(";")
                    }
                }
                for (item in adapter1!!.datas) {
                    if (item.select) {
                        num++
                        str.append(item.userCode).append(",")
                        str2.append(item.userName).append(";")
                    }
                }
                // Drops the trailing separator, e.g. "A1,B2," becomes "A1,B2". With no selection
                // it stays empty and the toast below stops the return.
                val userCode = if (str.isNotEmpty()) str.deleteCharAt(str.length - 1).toString() else ""
                if (TextUtils.isEmpty(userCode)) {
                    toasterr("请选择谁可以抢")
                    return
                }
                val intent = Intent()
                intent.putExtra("userCode", userCode)
                val userName = if (str2.isNotEmpty()) str2.deleteCharAt(str2.length - 1).toString() else ""
                // One member gives "Tom可抢". With several, joined names over 10 characters are cut,
                // e.g. "Alexander;Benjamin" with 2 members gives "Alexander;...等2人可抢". Shorter
                // names are kept whole, e.g. "Tom;Jerry;2人可抢".
                if (num == 1) {
                    intent.putExtra("name", "${userName}可抢")
                } else {
                    if (userName.length > 10) {
                        intent.putExtra("name", "${userName.subSequence(0, 10)}...等${num}人可抢")
                    } else {
                        intent.putExtra("name", "${userName};${num}人可抢")
                    }
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        getViewBinding().top.title.text = "聚会成员"
        getViewBinding().tvT1.setOnClickListener(this)
        getViewBinding().tvT2.setOnClickListener(this)
        getViewBinding().top.linLeft.setOnClickListener(this)
        getViewBinding().tvSure.setOnClickListener(this)
        getViewBinding().tvAll.setOnClickListener(this)
        // Pressing Done stores the box's text as the name filter and reloads both lists from page
        // 1.
        getViewBinding().edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏键盘
                    SupportHelper.hideSoftInput(getViewBinding()?.edContent)
                    userName = "${getViewBinding()?.edContent?.text}"
                    setData(true)
                    return true
                }
                return false
            }
        })
        // Empty adapters exist before any data arrives, so update and the click handlers can
        // dereference them with !!.
        setAdapter(ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>())
        setAdapter1(ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>())
        setData(true)
    }

    fun setData(Refresh: Boolean) {
        if (Refresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        this.Refresh = Refresh
        // The two requests run one after the other in one coroutine, and the views change only
        // after both have returned.
        viewModel.viewModelScope.launch {
            val result1 = viewModel!!.listWineRaceUser(
                pageNum, pageSize, raceno,
                "4",
                userName,
            )
            val result2 = viewModel!!.listWineRaceUser(
                pageNum, pageSize, raceno,
                "3",
                userName,
            )
            if (result1.code == 0) {
                if (result1.data?.list != null) {
                    // Every attendee starts selected and spectators do not. If a request's code is
                    // non-zero, the previous list and tab title are kept.
                    list1 = result1.data?.list!! as ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>
                    for (item in list1) {
                        item.select = true
                    }
                }
                // The tab titles show the server's total for each type, not the size of the loaded
                // page.
                getViewBinding().tvT1.text = "聚会中(${result1.data!!.total})"
            }
            if (result2.code == 0) {
                if (result2.data?.list != null) {
                    list2 = result2.data?.list!! as ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>
                }
                getViewBinding().tvT2.text = "围观中(${result2.data!!.total})"
            }
            // The fetched items are shared with list1 and list2, so select flags set in the rows
            // are the ones tv_sure later reads.
            adapter?.setDatas(list1)
            adapter1?.setDatas(list2)
            update()
        }
    }

    fun update() {
        if (ruType == "4") {
            getViewBinding().recyclerview.run {
                // A new LinearLayoutManager is set on every tab switch along with the adapter.
                layoutManager = LinearLayoutManager(mContext)
                adapter = this@SelectPersonAct.adapter
            }
            // An adapter with no items shows the EMPTY state; otherwise CONTENT.
            if (adapter?.datas!!.size == 0) {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        } else if (ruType == "3") {
            getViewBinding().recyclerview.run {
                layoutManager = LinearLayoutManager(mContext)
                adapter = adapter1
            }
            if (adapter1?.datas!!.size == 0) {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    /**
     * Each row shows the name, avatar and a selected or unselected icon. Tapping a row flips that
     * item's select flag and redraws the whole list, so the flag survives tab switches.
     */
    fun setAdapter(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(mContext, R.layout.item_person, list) {
            override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
                holder.setText(R.id.tv_userName, getEmptyString(t.userName))
                GlideUtils.load(mContext, getEmptyString(t.userHeader), holder.getView(R.id.image_head) as ImageView)
                if (t.select) {
                    (holder.getView(R.id.image_status) as ImageView).setImageResource(R.drawable.ic_sel1)
                } else {
                    (holder.getView(R.id.image_status) as ImageView).setImageResource(R.drawable.ic_nor1)
                }
                holder.itemView.setOnClickListener {
                    t.select = !t.select
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same binding and toggling as setAdapter, for the spectator list.
     */
    fun setAdapter1(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        adapter1 = object : CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(mContext, R.layout.item_person, list) {
            override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
                holder.setText(R.id.tv_userName, getEmptyString(t.userName))
                GlideUtils.load(mContext, getEmptyString(t.userHeader), holder.getView(R.id.image_head) as ImageView)
                if (t.select) {
                    (holder.getView(R.id.image_status) as ImageView).setImageResource(R.drawable.ic_sel1)
                } else {
                    (holder.getView(R.id.image_status) as ImageView).setImageResource(R.drawable.ic_nor1)
                }
                holder.itemView.setOnClickListener {
                    t.select = !t.select
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * raceno defaults to "" when the extra is absent and is sent with both list requests.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            raceno = it.getString("raceno", "")
        }
    }
}
