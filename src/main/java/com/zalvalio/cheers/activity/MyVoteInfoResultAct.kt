/*
 * Shows the result of one vote and, when the vote is tied to a party order, a single order card
 * that lets the user join it. viewVote loads the user profile and the vote detail for vCode, then
 * hands the option list to setResultAdapter and the vote's order to setAdapter. The card's buttons
 * go through showApply, intoWg or a direct call into orderUseraddScWineOrder. That method sends
 * the join request and, depending on the reply, refreshes the vote, runs a bean payment and
 * resubmits, or opens WineChatAct. vCode must be set by initParms before doBusiness starts the
 * first load, and userCode is refreshed on every viewVote so the card can recognise the order's
 * owner.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.util.permissionType1

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyVoteResultBinding
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.entity.ViewVoteEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.MyVoteViewModel

import java.math.BigDecimal

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every request runs in the activity's lifecycleScope, so a reply that arrives after the screen is
 * destroyed is dropped and never touches its binding or popups.
 */
class MyVoteInfoResultAct : BaseFullscreenVMActivity<MyVoteViewModel, ActMyVoteResultBinding>() {

    /**
     * Holds the order-card adapter. setAdapter replaces it on each vote reply that carries an
     * order and rebinds recyclerviewWine to the new instance.
     */
    var adapter: CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>? = null
    /**
     * Identifier of the vote. It is read only from the "vCode" extra in initParms and stays empty
     * when that extra is absent. Every refresh reuses it.
     */
    var vCode = ""
    /**
     * Filled from personalInfo on each viewVote. The card compares an order's userCode with it to
     * pick the owner's "进入聚会" branch.
     */
    var userCode = ""
    /**
     * Inside this class, ouType and orderno are only ever assigned empty strings, in
     * orderUseraddScWineOrder. onResume reads them to rebuild a join request.
     */
    var ouType = ""
    var orderno = ""

    /**
     * Handles only the title bar's back area, which closes the screen. doBusiness registers the
     * activity as that view's click listener.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left->{
                finish()
            }
        }
    }

    /**
     * Sets the title and the back listener, then starts the first load with the progress indicator
     * shown. Later refreshes pass show as false or leave it at its default.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.setText("参与投票")
        viewBinding.top.linLeft.setOnClickListener(this)

        viewVote(vCode, true)
    }
    /**
     * Makes two requests one after the other in a single coroutine. Because the profile reply sets
     * userCode before the order adapter is built, the owner check in convert sees the current
     * user. The vote request sends NetworkUtil.GpsX and GpsY as they are at call time.
     */
    fun viewVote(vCode : String,show : Boolean = false){
        lifecycleScope.launch {
            if(show)showProgress()

            // The profile reply's code is not checked; only its data is used, and only for
            // userCode.
            val result = viewModel.personalInfo()

            val re1 = viewModel.viewVote(vCode,NetworkUtil.GpsX,NetworkUtil.GpsY)

            // When the profile data is null, userCode keeps its previous value.
            result.data?.let {
                userCode = getEmptyString(it.userCode)
            }

            // Dismissed before the branch on re1.code, so the progress indicator closes on both
            // the success path and the error path.
            if(show)dismissProgress()
            if(re1.code == 0){
                re1.data?.let {
                    // The order section is visible only when raceno is non-empty. The order list
                    // below is still built whenever order is present, even while the section is
                    // hidden.
                    viewBinding.layoutWine.visibility = if(TextUtils.isEmpty(it.raceno))View.GONE else View.VISIBLE
                    // The vote carries at most one order. It is wrapped in a one-item list so the
                    // list-based card adapter can show it. When order is null, setAdapter is not
                    // called and any earlier card stays bound.
                    it.order?.let {
                        val list = ArrayList<FindWineOrderListEntity.DataDTO.ListDTO>()
                        list.add(it)
                        setAdapter(list)
                    }

                    viewBinding.tvTitle.setText(getEmptyString(it.getVTitle()))
                    viewBinding.tvName.setText(getEmptyString(it.userName))
                    GlideUtils.load(mContext,it.userHeader,viewBinding.image)

                    // The voter count is turned into a String here, and setResultAdapter turns it
                    // back into a BigDecimal for each row.
                    val realVoteNums = it.realVoteNums.toString()//实际投票人数
                    // A comma-separated list of the item codes this user voted for. It is an empty
                    // string when voteResult is null, and then no row gets the selected mark.
                    val currentUserVoteItems = it.voteResult?.let {
                        getEmptyString(it.currentUserVoteItems)//用户投的票编号数组，都被选中
                    }?:""

                    val vCate = getEmptyString(it.getvCate())

                    // The runtime list must actually be an ArrayList, because the cast throws
                    // ClassCastException otherwise. The result list is left unbound when the inner
                    // voteResult is null.
                    it.voteResult?.voteResult?.let {
                        setResultAdapter(it as ArrayList<ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1>,currentUserVoteItems,realVoteNums, vCate)
                    }
                }
            }else{
                toasterr(re1.msg)
            }
        }
    }
    /**
     * Builds a fresh result adapter on every call and replaces the recycler's adapter. The list
     * must be non-empty, because maxOf throws NoSuchElementException on an empty list.
     * realVoteNums must parse as a number and must be non-zero whenever any option has votes.
     * Otherwise the BigDecimal constructor or divide throws.
     */
    fun setResultAdapter(list: ArrayList<ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1>, currentUserVoteItems: String, realVoteNums : String,vCate : String) {

        // Computed once over all options, so every option tied for the top count gets the
        // highlight. For example, counts 3, 5 and 5 give a maxnums of 5 and two highlighted rows.
        val maxnums = list.maxOf { it.nums }

        val adapter = object : CommonAdapter<ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1>(
            mContext, R.layout.item_vote_sel_result, list
        ) {
            override fun convert(holder: ViewHolder, t: ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1) {

                val layout_info = holder.getView(R.id.layout_info) as ConstraintLayout

                holder.setText(R.id.tv_itemContent, t.itemContent)
                val view = holder.getView<View>(R.id.view)

                // Uses an exact string match against each comma-separated part. For "A1,A3", the
                // rows with itemCode A1 and A3 are marked. A space after a comma would stop that
                // part from matching.
                var isSel = false
                if(!TextUtils.isEmpty(currentUserVoteItems)){
                    for (temp in currentUserVoteItems.split(",")) {
                        if (temp.equals(t.itemCode)) {
                            isSel = true
                        }
                    }
                }


                holder.setVisible(R.id.iv_jb, isSel)

                // The default colours are set on every bind because holders are recycled. Only the
                // top-count branch below overrides them.
                layout_info.setBackgroundResource(R.drawable.shape_295689_r10)
                view.setBackgroundResource(R.drawable.shape_003c76_r10)
                val percentage: String
                if (t.nums > 0) {
                    // Divides this option's count by the number of actual voters, keeping six
                    // decimals with half-up rounding. For example, 3 votes out of 8 voters gives
                    // 0.375000.
                    val div = BigDecimal(t.nums).divide(BigDecimal(realVoteNums), 6, BigDecimal.ROUND_HALF_UP)

                    // The share is truncated, not rounded. 0.375 becomes 37.5, which becomes
                    // "37%", and 1/3 gives "33%".
                    percentage = "${(div.toFloat() * 100).toInt()}%"

                    Log.i("test99","percentage="+percentage)
                    Log.i("test99","nums="+t.nums)
                    Log.i("test99","realVoteNums="+realVoteNums)
                    Log.i("test99","maxnums="+maxnums)
                    Log.i("test99","av="+div)

                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams

                    // The bar width is a fraction of its constraint width and is measured against
                    // all voters, not against maxnums. So the leading option fills the full width
                    // only when every voter picked it.
                    layoutParams.matchConstraintPercentWidth = div.toFloat()
                    view.layoutParams = layoutParams
                    if (t.nums == maxnums) {
                        layout_info.setBackgroundResource(R.drawable.shape_9564ff_r10)
                        view.setBackgroundResource(R.drawable.shape_8800ff_r10)
                    }
                    view.visibility = View.VISIBLE


                } else {

                    // A zero-vote row resets the width to 0 and hides the bar, so a recycled view
                    // does not keep an earlier row's bar.
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams

                    layoutParams.matchConstraintPercentWidth = 0f
                    view.layoutParams = layoutParams
                    view.visibility = View.GONE
                    percentage = "0%"

                }
                // For example, 3 votes out of 8 voters is shown as "3票/37%".
                holder.setText(R.id.tv_num, "${t.nums}票/${percentage}")
                // A tap only rebinds all rows. No selection or count changes, so the rows look the
                // same afterwards.
                holder.itemView.setOnClickListener {
                    this.notifyDataSetChanged()
                }
            }
        }
        viewBinding.recyclerview?.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview?.adapter = adapter

    }
    /**
     * Binds the vote's order as a card. Each text colour, visibility and click listener is set on
     * every bind, because a recycled holder would otherwise keep the values from its last order.
     */
    fun setAdapter(list: List<FindWineOrderListEntity.DataDTO.ListDTO>) {
        adapter = object :
            CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>(
                mContext, R.layout.item_wine,
                list
            ) {
            override fun convert(
                holder: ViewHolder,
                t: FindWineOrderListEntity.DataDTO.ListDTO
            ) {
                // Hidden by default. Only the checkState 1 and 2 cases further down show it.
                holder.setVisible(R.id.tv_status, false)
                if("1".equals(t.orderIsLook)){
                    holder.setVisible(R.id.image_userIsLook, true)
                }else{
                    holder.setVisible(R.id.image_userIsLook, false)
                }

                // Requires mContext to be non-null, because the !! throws otherwise.
                GlideUtils.loadCircle(
                    mContext!!,
                    getEmptyString(t.userHeader),
                    holder.getView(R.id.image) as ImageView
                )
                holder.setText(R.id.tv_orderDes, getEmptyString(t.orderDes))

                (holder.getView(R.id.tv_orderMoney) as TextView)
                    .setTextColor(Color.parseColor("#00D9D8"))

                (holder.getView(R.id.tv_orderMoneyLook) as TextView)
                    .setTextColor(Color.parseColor("#00D9D8"))

                holder.setText(R.id.tv_areaNames, getEmptyString(t.areaNames))
                holder.setVisible(R.id.tv_areaNames,!TextUtils.isEmpty(t.areaNames))


                // A positive fee is shown through Utils.Decimal1 with the 金豆 suffix in the #00D9D8
                // colour set just above. Zero or less shows "免费" in white and hides tv_des. The
                // spectator fee below follows the same rule with tv_des1.
                if(t.orderMoney > 0.0){
                    holder.setText(R.id.tv_orderMoney,
                        "${Utils.Decimal1(getEmptyString(t.orderMoney.toString()))}金豆")
                    holder.setVisible(R.id.tv_des,true)
                }else{
                    (holder.getView(R.id.tv_orderMoney) as TextView)
                        .setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoney,"免费")
                    holder.setVisible(R.id.tv_des,false)
                }


                if(t.orderMoneyLook > 0.0){
                    holder.setText(R.id.tv_orderMoneyLook,
                        "${Utils.Decimal1(t.orderMoneyLook.toString())}金豆")
                    holder.setVisible(R.id.tv_des1,true)
                }else{
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView)
                        .setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoneyLook,"免费")
                    holder.setVisible(R.id.tv_des1,false)
                }
                // Counts the people in userVipVoList. If reading the size throws, for example on a
                // null list, the count stays 0.
                var looker = 0
                try{looker = t.userVipVoList.size}catch (e:Exception){}
                holder.setText(R.id.tv_orderLookerNum, "${looker}")
                // Shown next to tv_orderLookerNum, so 2 people with orderPlayerNum 6 reads as "2"
                // and "/6人".
                holder.setText(
                    R.id.tv_orderPlayerNum,
                    "/${getEmptyString(t.orderPlayerNum.toString())}人"
                )

                holder.setText(
                    R.id.tv_distance,
                    "${Utils.getDistance(t.distance)}km"
                )
                if (!TextUtils.isEmpty(t.orderSceneStr)) {
                    holder.setVisible(R.id.tv_orderScene, true)
                    holder.setText(R.id.tv_orderScene, t.orderSceneStr)
                } else {
                    holder.setVisible(R.id.tv_orderScene, false)
                }

                (holder.getView(R.id.tv_info) as TextView).setTextColor(Color.parseColor("#ffffff"))
                // The first matching case wins. Closed orders (orderState 2) come first, then
                // userIsCheck "4", then "2", then the owner, then userIsCheck "3", then the
                // checkState and charge rules. So a closed order shows "已关闭" even for its owner.
                if (t.orderState == 2) {
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg,false)
                    (holder.getView(R.id.tv_info) as TextView)
                        .setBackgroundResource(R.drawable.shape_d7d7d7_y)
                    (holder.getView(R.id.tv_info) as TextView)
                        .setTextColor(Color.parseColor("#666666"))
                    // An empty listener replaces any listener left from a recycled binding, so
                    // tapping does nothing.
                    holder.setText(R.id.tv_info, "已关闭")
                    (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                    }
                }else if("4".equals(t.userIsCheck)){
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg,false)
                    (holder.getView(R.id.tv_info) as TextView)
                        .setBackgroundResource(R.drawable.shape_00e1db_r20)
                    (holder.getView(R.id.tv_info) as TextView)
                        .setTextColor(Color.parseColor("#ffffff"))
                    // This apply path sends the order's own ouType. The other apply paths force
                    // ouType to "2".
                    holder.setText(R.id.tv_info, "申请加入")
                    holder.getView<View>(R.id.tv_info).run {
                        setOnClickListener{
                            val body = OrderUseraddScWineOrderBody()
                            body.orderno = t.orderno
                            body.ouType = t.ouType
                            showApply(body)
                        }
                    }
                }else if("2".equals(t.userIsCheck)){
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg,false)
                    (holder.getView(R.id.tv_info) as TextView)
                        .setBackgroundResource(R.drawable.shape_d7d7d7_y)
                    (holder.getView(R.id.tv_info) as TextView)
                        .setTextColor(Color.parseColor("#666666"))
                    holder.setText(R.id.tv_info, "等待审核")
                    (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                    }
                }else if(t.userCode.equals(userCode)){//发起主人
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg,false)
                    holder.setText(R.id.tv_info, "进入聚会")
                    (holder.getView(R.id.tv_info) as TextView)
                        .setBackgroundResource(R.drawable.shape_00e1db_r20)
                    holder.getView<View>(R.id.tv_info).run {
                        setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", t.orderCode)
                            startActivity(FeastInfoAct::class.java, bundle)
                        }
                    }
                }else{
                    // The reapply button always sends ouType "2" together with the optional
                    // message from showApply.
                    if("3".equals(t.userIsCheck)){
                        holder.setVisible(R.id.tv_info, true)
                        holder.setVisible(R.id.tv_wg,false)
                        (holder.getView(R.id.tv_info) as TextView)
                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                        (holder.getView(R.id.tv_info) as TextView)
                            .setTextColor(Color.parseColor("#ffffff"))
                        holder.setText(R.id.tv_info, "重新申请")
                        holder.getView<View>(R.id.tv_info).run {
                            setOnClickListener{
                                val body = OrderUseraddScWineOrderBody()
                                body.orderno = t.orderno
                                body.ouType = "2"//3围观 2参与
                                showApply(body)
                            }
                        }
                    }else{
                        // tv_status reads "已参与" for checkState 1 and "已围观" for checkState 2. Any
                        // other value leaves it hidden, as set at the top of convert.
                        when(t.checkState){
                            1-> {
                                holder.setVisible(R.id.tv_status, true)
                                holder.setText(R.id.tv_status, "已参与")
                            }
                            2->{
                                holder.setVisible(R.id.tv_status, true)
                                holder.setText(R.id.tv_status, "已围观")
                            }
                            else->{

                            }
                        }
                        // Any positive checkState means the user is already in the party, so the
                        // card offers "进入聚会" and hides the spectate button.
                        if(t.checkState > 0){//已参与或者已围观
                            holder.setVisible(R.id.tv_wg,false)
                            holder.setText(R.id.tv_info, "进入聚会")
                            (holder.getView(R.id.tv_info) as TextView)
                                .setBackgroundResource(R.drawable.shape_00e1db_r20)
                            holder.getView<View>(R.id.tv_info).run {
                                setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString("orderCode", t.orderCode)
                                    startActivity(FeastInfoAct::class.java, bundle)
                                }
                            }
                        }else{
                            // Paid order. A user whose userIsPlay is "1" goes through the same
                            // approval rules as a free order. Anyone else gets "付费加入", which calls
                            // orderUseraddScWineOrder directly with payFrom "2" and no apply
                            // dialog.
                            if ("1".equals(t.orderIsCharge)) {

                                    if ("1".equals(t.userIsPlay)) {
                                        // When orderIsCheck is "1", joining needs approval:
                                        // userIsCheck "1" can enter, and anyone else is offered
                                        // "申请加入" through showApply.
                                        if ("1".equals(t.orderIsCheck)) {
                                            if ("1".equals(t.userIsCheck)) {
                                                holder.setText(R.id.tv_info, "进入聚会")
                                                (holder.getView(R.id.tv_info) as TextView)
                                                    .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                                holder.getView<View>(R.id.tv_info).run {
                                                    setOnClickListener {
                                                        val bundle = Bundle()
                                                        bundle.putString("orderCode", t.orderCode)
                                                        startActivity(FeastInfoAct::class.java, bundle)
                                                    }
                                                }
                                            } else {
                                                holder.setText(R.id.tv_info, "申请加入")
                                                (holder.getView(R.id.tv_info) as TextView)
                                                    .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                                holder.getView<View>(R.id.tv_info).run {
                                                    setOnClickListener {
                                                        val body = OrderUseraddScWineOrderBody()
                                                        body.orderno = t.orderno
                                                        body.ouType = "2"//3围观 2参与
                                                        showApply(body)
                                                    }
                                                }
                                            }
                                        } else {
                                            holder.setText(R.id.tv_info, "进入聚会")
                                            (holder.getView(R.id.tv_info) as TextView)
                                                .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                            holder.getView<View>(R.id.tv_info).run {
                                                setOnClickListener {
                                                    val bundle = Bundle()
                                                    bundle.putString("orderCode", t.orderCode)
                                                    startActivity(FeastInfoAct::class.java, bundle)
                                                }
                                            }
                                        }
                                    } else {
                                        holder.setText(R.id.tv_info, "付费加入")
                                        (holder.getView(R.id.tv_info) as TextView)
                                            .setBackgroundResource(R.drawable.shape_ff0000_y)
                                        holder.getView<View>(R.id.tv_info).run {
                                            setOnClickListener {
                                                val body = OrderUseraddScWineOrderBody()
                                                body.orderno = t.orderno
                                                body.ouType = "2"//3围观 2参与
                                                body.payFrom = "2"
                                                orderUseraddScWineOrder(body,isPay = false)
                                            }
                                        }
                                    }
                            } else {
                                // Free order. With approval on, only userIsCheck "1" enters
                                // directly. Without approval, the button always opens
                                // FeastInfoAct.
                                if ("1".equals(t.orderIsCheck)) {
                                    if ("1".equals(t.userIsCheck)) {
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        (holder.getView(R.id.tv_info) as TextView)
                                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        holder.getView<View>(R.id.tv_info).run {
                                            setOnClickListener {
                                                val bundle = Bundle()
                                                bundle.putString("orderCode", t.orderCode)
                                                startActivity(FeastInfoAct::class.java, bundle)
                                            }
                                        }
                                    } else {
                                        holder.setText(R.id.tv_info, "申请加入")
                                        (holder.getView(R.id.tv_info) as TextView)
                                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        holder.getView<View>(R.id.tv_info).run {
                                            setOnClickListener {
                                                val body = OrderUseraddScWineOrderBody()
                                                body.orderno = t.orderno
                                                body.ouType = "2"//3围观 2参与
                                                showApply(body)
                                            }
                                        }
                                    }
                                } else {
                                    // Both branches set the same text and background, so
                                    // checkState does not change this button here.
                                    if (t.checkState == 1) {
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        (holder.getView(R.id.tv_info) as TextView)
                                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                    } else {
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        (holder.getView(R.id.tv_info) as TextView)
                                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                    }

                                    holder.getView<View>(R.id.tv_info).run {
                                        setOnClickListener {
                                            val bundle = Bundle()
                                            bundle.putString("orderCode", t.orderCode)
                                            startActivity(FeastInfoAct::class.java, bundle)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only in the last branch of the tv_info chain. The spectate button
                    // appears only when orderIsLook is "1" and checkState is not positive. Its
                    // background is #ff7384 when lookIsCharge and userIsLook are both "1", and
                    // #fda000 in every other case. Every variant calls intoWg.
                    if ("1".equals(t.orderIsLook)) {
                        if(t.checkState > 0){
                            holder.setVisible(R.id.tv_wg,false)
                        }else {
                            holder.setVisible(R.id.tv_wg, true)
                            if ("1".equals(t.lookIsCharge)) {
                                    if ("1".equals(t.userIsLook)) {
                                        holder.setText(R.id.tv_wg, "立即围观")
                                        (holder.getView(R.id.tv_wg) as TextView)
                                            .setBackgroundResource(R.drawable.shape_ff7384_y)
                                        holder.getView<View>(R.id.tv_wg).run {
                                            setOnClickListener {
                                                val orderno = t.orderno
                                                intoWg(orderno)
                                            }
                                        }
                                    } else {
                                        holder.setVisible(R.id.tv_wg, true)
                                        holder.setText(R.id.tv_wg, "立即围观")
                                        (holder.getView(R.id.tv_wg) as TextView)
                                            .setBackgroundResource(R.drawable.shape_fda000_y)
                                        holder.getView<View>(R.id.tv_wg).run {
                                            setOnClickListener {
                                                val orderno = t.orderno
                                                intoWg(orderno)
                                            }
                                        }
                                    }
                            } else {
                                holder.setText(R.id.tv_wg, "立即围观")
                                (holder.getView(R.id.tv_wg) as TextView)
                                    .setBackgroundResource(R.drawable.shape_fda000_y)
                                holder.getView<View>(R.id.tv_wg).run {
                                    setOnClickListener {
                                        val orderno = t.orderno
                                        intoWg(orderno)
                                    }
                                }
                            }
                        }
                    } else {
                        holder.setVisible(R.id.tv_wg, false)
                    }
                }

                //头像
                val lin_img = holder.getView(R.id.lin_img) as LinearLayout
                // Cleared on every bind because a recycled holder still holds the previous order's
                // avatar views.
                lin_img.removeAllViews()
                if (t.userVipVoList != null && t.userVipVoList.size > 0) {
                    visible(lin_img)
                    // Shows at most three 20dp avatars, each after the first overlapping by 5dp.
                    // One more ic_more image is added when there are more people. For example, 5
                    // people give 3 avatars plus ic_more, and 0 people or a null list hides
                    // lin_img.
                    val leng =
                        if (t.userVipVoList.size > 3) 3 else t.userVipVoList.size
                    for (j in 0 until leng) {
                        val im = ImageView(mContext)
                        val lp = LinearLayout.LayoutParams(
                            Utils.dpToPx(20f),
                            Utils.dpToPx(20f)
                        )
                        if (j != 0) {
                            lp.leftMargin = Utils.dpToPx(-5f)
                        }
                        im.layoutParams = lp
                        GlideUtils.loadCircle(
                            mContext,
                            t.userVipVoList?.get(j)?.userHeader?.let {
                                if("主题".equals(t.orderDes)){
                                    Log.i("test55","it="+it)
                                }
                                it
                            }?:"", im
                        )
                        lin_img?.addView(im)
                    }
                    if (t.userVipVoList.size > leng) {
                        val im = ImageView(mContext)
                        val lp = LinearLayout.LayoutParams(
                            Utils.dpToPx(20f),
                            Utils.dpToPx(20f)
                        )
                        lp.leftMargin = Utils.dpToPx(-5f)
                        im.layoutParams = lp
                        GlideUtils.loadCircle(mContext, R.drawable.ic_more, im)
                        lin_img?.addView(im)
                    }
                } else {
                    gone(lin_img)
                }

                // A tap on the card does nothing for a closed order. Without a token it shows the
                // login popup instead. Otherwise it opens FeastInfoAct with the order code.
                holder.itemView.setOnClickListener {
                    if (t.orderState == 2) {
                        return@setOnClickListener
                    }

                    if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                        PopupUtil.showLogin(mContext!!)
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    startActivity(FeastInfoAct::class.java, bundle)
                }
            }
        }
        // Inside apply, a plain adapter would mean the RecyclerView's own property, so the
        // activity field is named explicitly.
        viewBinding.recyclerviewWine.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@MyVoteInfoResultAct.adapter
        }
    }

    /**
     * Asks for confirmation first. Only the popup's sure callback sends the join request, with
     * ouType "3" (spectate) and no apply message.
     */
    fun intoWg(orderno: String) {
        val popup = Tips1Popup(mContext!!)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle("确认围观聚会吗？")
        popup.setcount("")
        popup.setRightTitle("确认")
        popup.setOnSure(object : Tips1Popup.OnSure {
                override fun sure() {
                    val body = OrderUseraddScWineOrderBody()
                    body.orderno = orderno

                    body.ouType = "3"//3围观 2参与

                    orderUseraddScWineOrder(body,isPay = false)
                }

            })
    }

    /**
     * Sends a join or spectate request once the permission check passes and a login token is
     * present. Reply code 2 refreshes the vote. Code 1 means payment is due: the user's bean
     * balance is fetched and PayBeansPopup is shown. Any other non-zero code shows its message.
     * Code 0 leads, after a second permission check and validateUser, to WineChatAct. The isPay
     * argument is not read in this method.
     */
    fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody,isPay : Boolean){
        val act = this
        // When the permission util reports no permission, the method returns before any request.
        // The callback passed here is empty, so no request follows from it.
        if (!PermissionUtil.cameraWriteReadRecord(
                this,
               "请允许${getResources().getString(R.string.app_name)}使用相机、录音、存储权限",
                "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                false,
                object : permissionType1 {
                    override fun cameraWriteReadRecord() {
                    }
                })
        ) {
            return
        }

        if(TextUtils.isEmpty(HttpUtils.TOKEN)){
            PopupUtil.showLogin(mContext!!)
            return
        }


        lifecycleScope.launch {
            // The stored resubmit state is cleared before each request, so a later onResume does
            // not repeat it.
            ouType = ""
            orderno = ""
            showProgress()
            val result = viewModel.orderUseraddScWineOrder(body)

            dismissProgress()
            if(result.code == 2){
                viewVote(vCode)
                return@launch
            }
            // With code 1, result.data must carry payMoney and orderNo. If data is null, nothing
            // more happens.
            if(result.code == 1){
                result.data?:return@launch

                delay(200)

                val resultInfo = act.viewModel.personalInfo()
                // A failed profile reply is handled by checkHttpCode and stops the payment flow.
                if (!act.checkHttpCode(resultInfo.code, resultInfo.msg)) {
                    return@launch
                }

                val payPopup = PayBeansPopup(mContext)
                payPopup.setPopupGravity(Gravity.BOTTOM)
                payPopup.showPopupWindow()
                // The first value is the price to pay and the second is the user's userIntegral
                // balance, both formatted with Utils.Decimal.
                payPopup.setPrice(
                        Utils.Decimal(result.data!!.payMoney),
                        Utils.Decimal(resultInfo.data!!.userIntegral)
                    )
                payPopup.setSel(object : PayBeansPopup.Sel {
                        override fun pay() {
                            lifecycleScope.launch {
                                delay(200)
                                showProgress()
                                val body2 = PayWineUserOrderBody()
                                body2.orderno = result.data!!.orderNo

                                body2.payMoney = result.data!!.payMoney.toString()

                                // Pays the order returned by the join request, using its orderNo
                                // and payMoney.
                                val result1 = viewModel.payWineUserOrder(body2)
                                dismissProgress()
                                // Code 601 shows the recharge prompt. Confirming it opens
                                // GoldenBeanAct and closes the pay popup, and the join is not
                                // retried.
                                if(result1.code == 601){
                                    PopupUtil.showRechargePopup(
                                        mContext!!,
                                        object : Tips1Popup.OnSure {
                                            override fun sure() {
                                                _startActivity(GoldenBeanAct::class.java)
                                                payPopup.dismiss()
                                            }
                                        })
                                    return@launch
                                }
                                if(!checkHttpCode(result1.code,result1.msg)){
                                    return@launch
                                }
                                // After a successful payment, the vote is refreshed and the same
                                // request body is sent again, so the paid join can continue down
                                // the code-0 path. If the reply is code 1 again, the pay popup is
                                // shown again.
                                viewVote(vCode)
                                orderUseraddScWineOrder(body,false)
                            }
                        }
                    })

                return@launch
            }

            if(result.code != 0){
                toasterr(result.msg)
                return@launch
            }

            // A second permission check guards the chat screen. Its callback builds the same
            // bundle as the direct path below and opens WineChatAct itself.
            if (!PermissionUtil.cameraWriteReadRecord(
                    this@MyVoteInfoResultAct,
                    "请允许${getResources().getString(R.string.app_name)}使用相机、录音、存储权限",
                    "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                    false,
                    object : permissionType1 {
                        override fun cameraWriteReadRecord() {
                            val bundle = Bundle()
                            bundle.putString("ouType", body.ouType)
                            bundle.putString("orderCode", result.data!!.orderCode)
                            bundle.putString(
                                "userCode2",
                                result.data!!.userCode
                            )
                            startActivity(WineChatAct::class.java, bundle)

                        }
                    })
            ) {
                return@launch
            }

            // Validation uses the orderno returned by the join reply. WineChatAct opens only when
            // validation returns code 0, and any other code ends the flow without a message.
            val rs = viewModel.validateUser(result.data!!.orderno)
            if (rs.code == 0) {
                // WineChatAct receives the requested ouType, the order code, and the userCode from
                // the join reply under the key "userCode2".
                val bundle = Bundle()
                bundle.putString("ouType", body.ouType)
                bundle.putString("orderCode", result.data!!.orderCode)
                bundle.putString(
                    "userCode2",
                    result.data!!.userCode
                )
                startActivity(WineChatAct::class.java, bundle)
            }

        }
    }
    /**
     * Shows the apply dialog. Its save button closes the dialog and sends the request. A non-empty
     * message is copied into applyMsg, and an empty one leaves applyMsg as the body had it.
     */
    fun showApply(body: OrderUseraddScWineOrderBody) {
        val popup = Tips4Popup(mContext)

        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()

        popup.tv_save.setOnClickListener {
            popup.dismiss()
            val applyMsg = popup.ed_applyMsg.text.toString()
            if(!TextUtils.isEmpty(applyMsg)){
                body.applyMsg = applyMsg
            }
            orderUseraddScWineOrder(body,false)
        }
    }

    /**
     * Runs on every resume, but does nothing while orderno is empty. Otherwise it asks for the
     * order's state. Code 3 reports that the party does not exist and code 4 that it is full. Any
     * other code refreshes the vote without a spinner and resubmits with the stored orderno and
     * ouType.
     */
    override fun onResume() {
        super.onResume()
        if(TextUtils.isEmpty(orderno))return
        lifecycleScope.launch {
            showProgress()
            val result = viewModel!!.getScWineOrderResult(orderno)
            dismissProgress()
            if(result.code == 3){//活动不存在
                toasterr("聚会不存在")
                return@launch
            }
            if(result.code == 4){//人满
                toasterr("聚会人满")
                return@launch
            }

            viewVote(vCode, false)

            // The body is built from the fields before orderUseraddScWineOrder clears them, so
            // this resubmission happens once for each stored value.
            val body = OrderUseraddScWineOrderBody()
            body.orderno = this@MyVoteInfoResultAct.orderno

            body.ouType = this@MyVoteInfoResultAct.ouType//3围观 2参与
            orderUseraddScWineOrder(body,isPay = true)

        }
    }

    /**
     * A null bundle or a missing key leaves vCode empty.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            vCode = it.getString("vCode", "")
        }
    }
}
