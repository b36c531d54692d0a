/*
 * Fills one list row per party order: area, host avatar, join and watch prices, viewer and player
 * counts, distance, scene text, and a strip of up to three participant avatars. It also picks the
 * label, colour and click action of the main button tv_info and the watch button tv_wg. It checks
 * in a fixed order: a closed order first, then userIsCheck "4" and "2", then whether the current
 * user owns the order, then "3", and last checkState with the charge and review flags. Every
 * button click builds an OrderUseraddScWineOrderBody with orderno and an ouType, and passes it to
 * FeastInfoAct through showApply or orderUseraddScWineOrder. Tapping the row reopens FeastInfoAct
 * for the order's orderCode.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody

/**
 * The list, context and layoutId are passed straight to CommonAdapter. feastInfoAct supplies
 * helpers (getEmptyString, visible, gone, userCode) and receives every action the row starts.
 */
class FeastInfoAdapter(
    list: List<FindWineOrderListEntity.DataDTO.ListDTO>,
    private val feastInfoAct: FeastInfoAct,
    mContext: Context?,
    layoutId: Int,
) : CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>(mContext, layoutId, list) {
    /**
     * Called for each row with a holder that may have been recycled, so views set for an earlier
     * order must be set again here.
     */
    override fun convert(
        holder: ViewHolder,
        t: FindWineOrderListEntity.DataDTO.ListDTO
    ) {
        // Hidden first so a recycled holder doesn't keep an old status label; only checkState 1 or
        // 2 further down shows it again.
        holder.setVisible(R.id.tv_status, false)
        holder.setText(R.id.tv_areaNames,feastInfoAct.getEmptyString(t.areaNames)) //区域
        // The text is set above in any case, but it only shows when areaNames is neither null nor
        // empty.
        holder.setVisible(R.id.tv_areaNames,!TextUtils.isEmpty(t.areaNames))
        // Only orderIsLook "1" shows the badge; any other value, null included, hides it.
        if ("1" == t.orderIsLook) {
            holder.setVisible(R.id.image_userIsLook, true) //固定 状态
        }else{
            holder.setVisible(R.id.image_userIsLook,false)
        }
        //头像
        GlideUtils.loadCircle(mContext!!, feastInfoAct.getEmptyString(t.userHeader), holder.getView(R.id.image) as ImageView)
        holder.setText(R.id.tv_orderDes,feastInfoAct.getEmptyString(t.orderDes)) //标题
        (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))
        (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#00D9D8"))
        // The colours were reset to teal just above, so a row reused from a free order shows teal
        // again. Example: orderMoney 12 shows the Decimal1 form of "12" plus 金豆 and reveals
        // tv_des; 0 or less shows 免费 in white and hides tv_des.
        if (t.orderMoney>0){
            holder.setText(R.id.tv_orderMoney,Utils.Decimal1(feastInfoAct.getEmptyString(t.orderMoney.toString()))+"金豆") //主材
            holder.setVisible(R.id.tv_des, true)
        }else{
            (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#ffffff"))
            holder.setText(R.id.tv_orderMoney,"免费") //主材
            holder.setVisible(R.id.tv_des, false)
        }
        // Same rule for the watch price, with tv_des1 as its label.
        if (t.orderMoneyLook>0){
            holder.setText(R.id.tv_orderMoneyLook,Utils.Decimal1(t.orderMoneyLook.toString())+"金豆") //吹水
            holder.setVisible(R.id.tv_des1, true)
        }else{
            (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#ffffff"))
            holder.setText(R.id.tv_orderMoneyLook,"免费")
            holder.setVisible(R.id.tv_des1, false)
        }

        // Falls back to 0 when reading the list size throws, for example when userVipVoList is
        // null.
        var list = 0
        try {
            list = t.userVipVoList.size
        }catch (e: Exception){}
        // The viewer count shown here is the size of userVipVoList.
        holder.setText(R.id.tv_orderLookerNum, (list).toString()) // 围观人数
        // Read together with the count, e.g. 3 viewers and orderPlayerNum 8 show "3" then "/8人".
        holder.setText(R.id.tv_orderPlayerNum, "/"+feastInfoAct.getEmptyString(t.orderPlayerNum.toString())+"人") //0 参与
        //距离
        holder.setText(R.id.tv_distance, Utils.getDistance(t.distance)+"km")

        if (!TextUtils.isEmpty(t.orderSceneStr)){
            holder.setVisible(R.id.tv_orderScene,true)
            holder.setText(R.id.tv_orderScene,t.orderSceneStr) //几大元素 共存
        }else{
            holder.setVisible(R.id.tv_orderScene,false)
        }

        // The closed state is checked first, so it wins over every user state. An empty listener
        // replaces any action a recycled holder still carried.
        (holder.getView(R.id.tv_info)as TextView).setTextColor(Color.parseColor("#ffffff"))
        if (t.orderState == 2) { //已关闭
            holder.setVisible(R.id.tv_info, true)
            holder.setVisible(R.id.tv_wg, false)
            holder.setText(R.id.tv_info, "已关闭")

            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_d7d7d7_y)
            (holder.getView(R.id.tv_info)as TextView).setTextColor(Color.parseColor("#666666"))
            (holder.getView(R.id.tv_info)as TextView).setOnClickListener {

            }

        }else if ("4"==t.userIsCheck) {
            // userIsCheck "4" lets the user apply, and the click passes the row's own ouType
            // rather than a fixed code.
            holder.setVisible(R.id.tv_info, true)
            holder.setVisible(R.id.tv_wg, false)
            holder.setText(R.id.tv_info, "申请加入")
            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_fda000_y)
            (holder.getView(R.id.tv_info)as TextView).setTextColor(Color.parseColor("#ffffff"))
            (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                orderUseraddScWineOrderBody.orderno = t.orderno
                orderUseraddScWineOrderBody.ouType = t.ouType
                feastInfoAct.showApply(orderUseraddScWineOrderBody)
            }

        }else if ("2"==t.userIsCheck) {
            // Pending review: grey button with a click that does nothing.
            holder.setVisible(R.id.tv_info, true)
            holder.setVisible(R.id.tv_wg, false)
            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_d7d7d7_y)
            (holder.getView(R.id.tv_info)as TextView).setTextColor(Color.parseColor("#666666"))
            holder.setText(R.id.tv_info, "等待审核")
            (holder.getView(R.id.tv_info)as TextView).setOnClickListener {

            }
        }else if (t.userCode.equals(feastInfoAct.userCode)) {
            // Owner branch: the order's userCode matches the screen's userCode. It is the only
            // path that enters with ouType "1".
            holder.setVisible(R.id.tv_info, true)
            holder.setVisible(R.id.tv_wg, false)
            holder.setText(R.id.tv_info, "进入聚会")
            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
            (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                orderUseraddScWineOrderBody.orderno = t.orderno
                orderUseraddScWineOrderBody.ouType = "1"
                feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
            }
        } else {
            // Rejected or reapplying state: the apply dialog opens again with ouType "2".
            if ("3"==t.userIsCheck) {
                holder.setVisible(R.id.tv_info, true)
                holder.setVisible(R.id.tv_wg, false)
                (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_fda000_y)
                (holder.getView(R.id.tv_info)as TextView).setTextColor(Color.parseColor("#ffffff"))
                holder.setText(R.id.tv_info, "重新申请")
                (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                    val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                    orderUseraddScWineOrderBody.orderno = t.orderno
                    orderUseraddScWineOrderBody.ouType = "2"
                    feastInfoAct.showApply(orderUseraddScWineOrderBody)
                }
            } else {
                // Only values 1 and 2 get a status label; other values leave it hidden from the
                // reset at the top.
                when (t.checkState) {
                    1 -> { //已参与
                        holder.setVisible(R.id.tv_status,true)
                        holder.setText(R.id.tv_status, "已参与")
                    }
                    2 -> { //已围观
                        holder.setVisible(R.id.tv_status,true)
                        holder.setText(R.id.tv_status, "已围观")
                    }
                }
                // Any positive checkState means the user has already joined or watched, so the
                // button enters directly and the watch button stays hidden.
                if (t.checkState > 0) {
                    //参与 围观
                    holder.setVisible(R.id.tv_wg, false)
                    //进入聚会
                    holder.setText(R.id.tv_info, "进入聚会")
                    (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                    (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                        val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                        orderUseraddScWineOrderBody.orderno = t.orderno
                        orderUseraddScWineOrderBody.ouType = "2"
                        feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
                    }
                } else if ("1" == t.orderIsCharge) { //收费
                    // Paid order: a user with userIsPlay "1" follows the review rules, and anyone
                    // else gets the pay-to-join button.
                    if ("1" == t.userIsPlay) { //参与
                        // When review is required, only userIsCheck "1" counts as approved; any
                        // other value offers the apply dialog instead.
                        if ("1" == t.orderIsCheck) { //需要审核
                            if ("1" == t.userIsCheck) {
                                holder.setText(R.id.tv_info, "进入聚会")
                                (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                                    val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                                    orderUseraddScWineOrderBody.orderno = t.orderno
                                    orderUseraddScWineOrderBody.ouType = "2"
                                    feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
                                }
                            } else {
                                holder.setText(R.id.tv_info, "申请加入")
                                (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_fda000_y)

                                (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                                    val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                                    orderUseraddScWineOrderBody.orderno = t.orderno
                                    orderUseraddScWineOrderBody.ouType = "2"
                                    feastInfoAct.showApply(orderUseraddScWineOrderBody)
                                }
                            }
                        } else { //不需要审核
                            holder.setText(R.id.tv_info, "进入聚会")
                            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                            (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                                val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                                orderUseraddScWineOrderBody.orderno = t.orderno
                                orderUseraddScWineOrderBody.ouType = "2"
                                feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
                            }
                        }
                    } else { //付费参与
                        // Pay-to-join uses a red background.
                        holder.setText(R.id.tv_info, "付费加入")
                        (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_ff0000_y)
                        (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                            val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                            orderUseraddScWineOrderBody.orderno = t.orderno
                            orderUseraddScWineOrderBody.ouType = "2"

                            // payFrom "2" is set only on this path, which marks it as the paid
                            // join.
                            orderUseraddScWineOrderBody.payFrom = "2"
                            feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
                        }
                    }
                } else { // 不收费
                    // Free order: the review split is the same as for paid players, without the
                    // pay option.
                    if ("1" == t.orderIsCheck) { //需要审核
                        if ("1" == t.userIsCheck) { //是否 通过审核
                            holder.setText(R.id.tv_info, "进入聚会")
                            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                            (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                                val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                                orderUseraddScWineOrderBody.orderno = t.orderno
                                orderUseraddScWineOrderBody.ouType = "2"
                                feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
                            }
                        } else {
                            holder.setText(R.id.tv_info, "申请加入")
                            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_fda000_y)

                            (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                                val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                                orderUseraddScWineOrderBody.orderno = t.orderno
                                orderUseraddScWineOrderBody.ouType = "2"
                                feastInfoAct.showApply(orderUseraddScWineOrderBody)
                            }
                        }
                    } else { //不用审核
                        // Both checkState cases give the same text and background, and one
                        // listener set after them covers both.
                        if (t.checkState == 1) {
                            holder.setText(R.id.tv_info, "进入聚会")
                            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)

                        } else {
                            holder.setText(R.id.tv_info, "进入聚会")
                            (holder.getView(R.id.tv_info)as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)

                        }
                        (holder.getView(R.id.tv_info)as TextView).setOnClickListener {
                            // Direct entry with ouType "2" for a free order that needs no review.
                            val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                            orderUseraddScWineOrderBody.orderno = t.orderno
                            orderUseraddScWineOrderBody.ouType = "2"
                            feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
                        }
                    }

                }
            }
            // Reached only in the last outer branch; the earlier branches already hid tv_wg. The
            // watch button shows only when orderIsLook is "1" and checkState is 0 or less.
            if ("1" == t.orderIsLook) { //可以围观
                if (t.checkState > 0) { //已经参与 围观
                    holder.setVisible(R.id.tv_wg, false)
                } else {
                    holder.setVisible(R.id.tv_wg, true)
                    // Every watch click sends ouType "3". The only difference is the background:
                    // pink when lookIsCharge and userIsLook are both "1", orange otherwise.
                    if ("1" == t.lookIsCharge) { //是否收费
                        if ("1" == t.userIsLook) { //已经围观
                            holder.setText(R.id.tv_wg, "立即围观")
                            (holder.getView(R.id.tv_wg)as TextView).setBackgroundResource(R.drawable.shape_ff7384_y)
                            (holder.getView(R.id.tv_wg)as TextView).setOnClickListener {
                                val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                                orderUseraddScWineOrderBody.orderno = t.orderno
                                orderUseraddScWineOrderBody.ouType = "3"

                                feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody,false)
                            }

                        } else { //收费
                            // Visibility was already set true just above.
                            holder.setVisible(R.id.tv_wg, true)
                            holder.setText(R.id.tv_wg, "立即围观")
                            (holder.getView(R.id.tv_wg)as TextView).setBackgroundResource(R.drawable.shape_fda000_y)
                            (holder.getView(R.id.tv_wg)as TextView).setOnClickListener {
                                val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                                orderUseraddScWineOrderBody.orderno = t.orderno
                                orderUseraddScWineOrderBody.ouType = "3"

                                feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
                            }
                        }
                    } else { //不收费
                        // A free watch looks and acts like the unpaid charged case.
                        holder.setText(R.id.tv_wg, "立即围观")
                        (holder.getView(R.id.tv_wg)as TextView).setBackgroundResource(R.drawable.shape_fda000_y)

                        (holder.getView(R.id.tv_wg)as TextView).setOnClickListener {
                            val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
                            orderUseraddScWineOrderBody.orderno = t.orderno
                            orderUseraddScWineOrderBody.ouType = "3"

                            feastInfoAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
                        }
                    }
                }
            } else {
                // Watching is not allowed for this order, so the button stays hidden.
                holder.setVisible(R.id.tv_wg, false)
            }
        }
        // 动态生成头像布局
        val linear = holder.getView(R.id.lin_img) as LinearLayout
        // Clears avatars left by a recycled holder before the strip is built again.
        linear.removeAllViews()
        // The null check comes before size, and an empty or null list hides the whole strip.
        if (t.userVipVoList != null && t.userVipVoList.size>0) {
            feastInfoAct.visible(linear) // 可见
            val userList = t.userVipVoList
            // Caps the strip at three. Example: 5 viewers give 3 avatars plus the more icon;
            // exactly 3 give 3 avatars and no icon.
            var size = userList.size
            if (size > 3) {
                size = 3
            }
            // The loop stops once index reaches the cap, so at most three avatars are added.
            for ((index) in userList.withIndex()) {
                if (index >= size) {
                    break
                }
                // Each avatar is a new 20dp square ImageView created for this bind.
                val imageView = ImageView(mContext)
                val layoutParams = LinearLayout.LayoutParams(
                    Utils.dpToPx(20f),
                    Utils.dpToPx(20f)
                )
                //不是第一张 需要一个负值
                if (index != 0) {
                    // A -5dp left margin overlaps each avatar with the one before it; the first
                    // avatar keeps a zero margin.
                    layoutParams.leftMargin = Utils.dpToPx(-5f)
                }
                imageView.layoutParams = layoutParams
                // Stays empty when the entry or its userHeader is null, and that empty string is
                // still handed to the loader.
                var userHeader = ""
                userList?.get(index)?.userHeader?.let {
                    userHeader = it
                    // Writes a log line under tag test55 only for rows whose orderDes is exactly
                    // 主题.
                    if ("主题"==t.orderDes){
                        Log.i("test55", "it=${userHeader}")
                    }

                }

                // Loads the avatar as a circle and appends it after the previous one.
                GlideUtils.loadCircle(mContext, userHeader, imageView)
                linear.addView(imageView)
            }
            // 超过显示数量时 追加一个更多图标
            if (t.userVipVoList.size > size) {
                // The more icon uses the same size and overlap as the avatars, so it lines up
                // after the third one.
                val imageView = ImageView(mContext)
                val layoutParams = LinearLayout.LayoutParams(
                    Utils.dpToPx(20f),
                    Utils.dpToPx(20f)
                )
                layoutParams.leftMargin = Utils.dpToPx(-5f)
                imageView.layoutParams = layoutParams
                GlideUtils.loadCircle(mContext, R.drawable.ic_more, imageView)
                linear.addView(imageView)
            }
        } else {
            // With no participants the strip is hidden through the activity's gone helper.
            feastInfoAct.gone(linear)
        }
        // A tap on the row, outside the buttons, opens that order's detail.
        holder.itemView.setOnClickListener {
            // 点击事件的处理逻辑
            // 如果是关闭状态 都不可以进去
            if (t.orderState == 2) { //关闭
                // Closed orders ignore row taps.
                return@setOnClickListener
            }
            // The current screen is finished before FeastInfoAct starts again with this row's
            // orderCode, so the new detail replaces it.
            feastInfoAct.finish()
            var bundle = Bundle()
            bundle.putString("orderCode", t.orderCode)
            feastInfoAct.startActivity(FeastInfoAct::class.java, bundle)
        }
    }
}
