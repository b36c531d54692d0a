/*
 * Binds one party (order) row in a list that also serves as a vote list. It fills in the price,
 * area, scene and head-count labels first. It then picks one label, colour and click action for
 * the main button tv_info, and whether to show the watch button tv_wg, from the order's and the
 * current user's state flags. It also draws up to three overlapping avatars of the people in
 * userVipVoList, and makes a tap on the row open FeastInfoAct. Every action goes back through the
 * owning MyVoteInfoAct: showApply, orderUseraddScWineOrder, intoWg, startActivity, visible and
 * gone.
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
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.utils.PopupUtil

/**
 * 聚会列表适配器
 */
public class MyVoteInfoAdapter(list: MutableList<FindWineOrderListEntity.DataDTO.ListDTO>?, private val act: MyVoteInfoAct, context: Context, layoutId: Int) :
    CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>(context, layoutId, list) {
    /**
     * Rows are recycled, so every view this method can change is set or reset on each call.
     * Otherwise a row would keep the label, colour, visibility or click listener of the order it
     * showed before.
     */
    override fun convert(holder: ViewHolder, t: FindWineOrderListEntity.DataDTO.ListDTO) {
        // Hidden first because only the checkState 1/2 branch further down shows tv_status again.
        holder.setVisible(R.id.tv_status,false)
        t.apply {
            // orderIsLook "1" marks an order that allows watching; the icon shows only then.
            if ("1" == orderIsLook) {
                holder.setVisible(R.id.image_userIsLook, true)
            } else {
                holder.setVisible(R.id.image_userIsLook, false)
            }
            // mContext is force-unwrapped here, so binding throws if the adapter has no context.
            GlideUtils.loadCircle(mContext!!, act.getEmptyString(userHeader), holder.getView(R.id.image))
            holder.setText(R.id.tv_orderDes, act.getEmptyString(orderDes))
            // Both price colours are reset to the default here because the free branches below
            // switch them to white.
            holder.getView<TextView>(R.id.tv_orderMoney).setTextColor(Color.parseColor("#00D9D8"))
            holder.getView<TextView>(R.id.tv_orderMoneyLook).setTextColor(Color.parseColor("#00D9D8"))

            holder.setText(R.id.tv_areaNames, act.getEmptyString(areaNames))
            // The area label is hidden when areaNames is null or empty, so an empty string is
            // never shown as a blank line.
            holder.setVisible(R.id.tv_areaNames, !TextUtils.isEmpty(areaNames))
            // A positive price is formatted by Utils.Decimal1 and gets the "金豆" suffix, and the
            // tv_des hint is shown. Zero or a negative value shows "免费" in white and hides the
            // hint.
            if (orderMoney > 0) {
                holder.setText(R.id.tv_orderMoney, "${Utils.Decimal1(act.getEmptyString(orderMoney.toString()))}金豆")
                holder.setVisible(R.id.tv_des,true)
            } else {
                holder.getView<TextView>(R.id.tv_orderMoney).setTextColor(Color.parseColor("#ffffff"))
                holder.setText(R.id.tv_orderMoney, "免费")
                holder.setVisible(R.id.tv_des,false)
            }

            // Same rule for the watching price, with tv_des1 as its hint.
            if (orderMoneyLook > 0) {
                holder.setText(R.id.tv_orderMoneyLook, "${Utils.Decimal1(orderMoneyLook.toString())}金豆")
                holder.setVisible(R.id.tv_des1,true)
            } else {
                holder.getView<TextView>(R.id.tv_orderMoneyLook).setTextColor(Color.parseColor("#ffffff"))
                holder.setText(R.id.tv_orderMoneyLook, "免费")
                holder.setVisible(R.id.tv_des1,false)
            }

            // Any exception while reading userVipVoList.size leaves the count at 0, so the row
            // still binds.
            var size = 0
            try {
                size = userVipVoList.size
            } catch (e: Exception) {
            }
            // With 3 people in userVipVoList and orderPlayerNum 8, the two labels read "3" and
            // "/8人".
            holder.setText(R.id.tv_orderLookerNum, "${size}")

            holder.setText(R.id.tv_orderPlayerNum, "/${act.getEmptyString(orderPlayerNum.toString())}人")

            // Utils.getDistance turns the raw distance into the number shown before "km".
            holder.setText(R.id.tv_distance, "${Utils.getDistance(distance)}km")
            if (!TextUtils.isEmpty(orderSceneStr)) {
                holder.setVisible(R.id.tv_orderScene, true)
                holder.setText(R.id.tv_orderScene, "$orderSceneStr")
            } else {
                holder.setVisible(R.id.tv_orderScene, false)

            }

            // Reset to white before the button state is chosen, since the closed and waiting
            // branches switch it to grey.
            holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ffffff"))

            // The checks run in a fixed order and the first match wins. A closed order (orderState
            // 2) comes first, then userIsCheck "4" and "2", then the user's own order, then
            // userIsCheck "3", then checkState, and last the charge, play and check flags. Moving
            // a branch changes which state takes priority.
            if (orderState==2) {
                holder.setVisible(R.id.tv_info, true)
                holder.setVisible(R.id.tv_wg, false)
                holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_d7d7d7_y)
                holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                holder.setText(R.id.tv_info, "已关闭")
                // An empty listener replaces any listener left from a recycled row, so tapping the
                // closed button does nothing.
                holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                }
            }
            else if ("4" == userIsCheck) {
                holder.setVisible(R.id.tv_info, true)
                holder.setVisible(R.id.tv_wg, false)
                holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ffffff"))
                holder.setText(R.id.tv_info, "申请加入")
                // The apply request keeps the order's own ouType. The reapply and other apply
                // paths below always send "2".
                holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                    val voteApplyReasonBody = OrderUseraddScWineOrderBody()
                    voteApplyReasonBody.orderno = orderno
                    voteApplyReasonBody.ouType = ouType
                    act.showApply(voteApplyReasonBody)
                }
            } else if ("2" == userIsCheck) {
                // An application waiting for review gets a grey "等待审核" button that does nothing
                // when tapped.
                holder.setVisible(R.id.tv_info, true)
                holder.setVisible(R.id.tv_wg, false)

                holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_d7d7d7_y)
                holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))

                holder.setText(R.id.tv_info, "等待审核")

                holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                }
            } else {
                // When the order's userCode equals the current user's, the button always enters
                // the party and the watch button stays hidden.
                if (userCode.equals(act.userCode)) {
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg, false)
                    holder.setText(R.id.tv_info, "进入聚会")
                    holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                        var bundle = Bundle()
                        bundle.putString("orderCode", orderCode)
                        act.startActivity(FeastInfoAct::class.java, bundle)
                    }
                } else {
                    // userIsCheck "3" offers "重新申请". This opens the same apply dialog with ouType
                    // "2".
                    if ("3" == userIsCheck) {
                        holder.setVisible(R.id.tv_info, true)
                        holder.setVisible(R.id.tv_wg, false)
                        holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                        holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ffffff"))
                        holder.setText(R.id.tv_info, "重新申请")
                        holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                            val voteApplyReasonBody = OrderUseraddScWineOrderBody()
                            voteApplyReasonBody.orderno = orderno
                            voteApplyReasonBody.ouType = "2"
                            act.showApply(voteApplyReasonBody)
                        }
                    } else {
                        // checkState 1 shows "已参与" and 2 shows "已围观". Other positive values show
                        // no status, but the next check still treats them as already in the party.
                        when (checkState) {
                            1 -> {
                                holder.setVisible(R.id.tv_status, true)
                                holder.setText(R.id.tv_status, "已参与")
                            }
                            2 -> {
                                holder.setVisible(R.id.tv_status, true)
                                holder.setText(R.id.tv_status, "已围观")
                            }
                        }
                        // Any positive checkState skips the charge and review flags and goes
                        // straight to "进入聚会".
                        if (checkState > 0) {
                            holder.setVisible(R.id.tv_wg, false)
                            holder.setText(R.id.tv_info, "进入聚会")
                            holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                            holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                var bundle = Bundle()
                                bundle.putString("orderCode", orderCode)
                                act.startActivity(FeastInfoAct::class.java, bundle)
                            }
                        } else {
                            // On a charged order, a user with userIsPlay other than "1" is offered
                            // to pay. A user with userIsPlay "1" goes on to the review check.
                            if ("1" == orderIsCharge) {
                                if ("1" == userIsPlay) {
                                    // When the order needs review (orderIsCheck "1"), only
                                    // userIsCheck "1" may enter. Every other value is offered the
                                    // apply dialog.
                                    if ("1" == orderIsCheck) {
                                        if ("1" == userIsCheck) {
                                            holder.setText(R.id.tv_info, "进入聚会")
                                            holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                            holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                                var bundle = Bundle()
                                                bundle.putString("orderCode", orderCode)
                                                act.startActivity(FeastInfoAct::class.java, bundle)
                                            }
                                        } else {
                                            holder.setText(R.id.tv_info, "申请加入")
                                            holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                            holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                                val voteApplyReasonBody = OrderUseraddScWineOrderBody()
                                                voteApplyReasonBody.orderno = orderno
                                                voteApplyReasonBody.ouType = "2"
                                                act.showApply(voteApplyReasonBody)
                                            }
                                        }
                                    } else {
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                            var bundle = Bundle()
                                            bundle.putString("orderCode", orderCode)
                                            act.startActivity(FeastInfoAct::class.java, bundle)
                                        }
                                    }
                                } else {
                                    // The pay button is red. It calls orderUseraddScWineOrder
                                    // directly with ouType "2", payFrom "2" and false, without
                                    // opening the apply dialog.
                                    holder.setText(R.id.tv_info, "付费加入")
                                    holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_ff0000_y)
                                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                        val entity = OrderUseraddScWineOrderBody()
                                        entity.orderno = orderno
                                        entity.ouType = "2"
                                        entity.payFrom = "2"
                                        act.orderUseraddScWineOrder(entity, false)
                                    }
                                }
                            } else {
                                // A free order follows the same review rule as a charged order,
                                // but has no payment step.
                                if ("1" == orderIsCheck) {
                                    if ("1" == userIsCheck) {
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                            var bundle = Bundle()
                                            bundle.putString("orderCode", orderCode)
                                            act.startActivity(FeastInfoAct::class.java, bundle)
                                        }
                                    } else {
                                        holder.setText(R.id.tv_info, "申请加入")
                                        holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                            val voteApplyReasonBody = OrderUseraddScWineOrderBody()
                                            voteApplyReasonBody.orderno = orderno
                                            voteApplyReasonBody.ouType = "2"
                                            act.showApply(voteApplyReasonBody)
                                        }
                                    }
                                } else {
                                    if (checkState == 1) {
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                    } else {
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                    }

                                    // Both branches above give the same label and background, and
                                    // this listener always opens the party detail.
                                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                        var bundle = Bundle()
                                        bundle.putString("orderCode", orderCode)
                                        act.startActivity(FeastInfoAct::class.java, bundle)
                                    }
                                }
                            }
                        }
                    }

                    // This watch-button logic runs only in the not-own-order branch. The earlier
                    // branches hide tv_wg themselves, and the branches from checkState onward
                    // leave its state to this block.
                    if ("1" == orderIsLook) {
                        //需要围观 先看是否参与  参与就不需要围观 反之亦反之
                        if (checkState > 0) {
                            // A user who already takes part or watches (checkState > 0) gets no
                            // watch button.
                            holder.setVisible(R.id.tv_wg, false)
                        } else {
                            holder.setVisible(R.id.tv_wg, true)
                            // Only a charged watch where userIsLook is "1" uses the shape_ff7384_y
                            // background. Every other case uses shape_fda000_y. All of them call
                            // act.intoWg with orderno.
                            if ("1" == lookIsCharge) {
                                //收费 但 花费金豆
                                if ("1" == userIsLook) {
                                    holder.setText(R.id.tv_wg, "立即围观")
                                    holder.getView<TextView>(R.id.tv_wg).setBackgroundResource(R.drawable.shape_ff7384_y)
                                    holder.getView<TextView>(R.id.tv_wg).setOnClickListener {
                                        act.intoWg(orderno)
                                    }
                                } else {
                                    holder.setVisible(R.id.tv_wg, true)
                                    holder.setText(R.id.tv_wg, "立即围观")
                                    holder.getView<TextView>(R.id.tv_wg).setBackgroundResource(R.drawable.shape_fda000_y)
                                    holder.getView<TextView>(R.id.tv_wg).setOnClickListener {
                                        act.intoWg(orderno)
                                    }
                                }
                            } else {
                                //免费
                                holder.setText(R.id.tv_wg, "立即围观")
                                // A free watch gets the same label and action as a charged one;
                                // only the background is chosen above.
                                holder.getView<TextView>(R.id.tv_wg).setBackgroundResource(R.drawable.shape_fda000_y)
                                holder.getView<TextView>(R.id.tv_wg).setOnClickListener {
                                    act.intoWg(orderno)
                                }
                            }
                        }
                    } else {
                        //不需要围观
                        holder.setVisible(R.id.tv_wg, false)
                    }
                }
            }

        }


        // Removing all child views first is needed because this LinearLayout is reused across rows
        // and avatars are added on every bind.
        val linImg = holder.getView<LinearLayout>(R.id.lin_img)
        linImg.removeAllViews()
        // With no people listed, the whole avatar strip is hidden through act.gone.
        if (t.userVipVoList != null && t.userVipVoList.size>0) {
            act.visible(linImg)
            // At most three avatars are drawn. With 5 people, size becomes 3 and the loop runs for
            // i = 0, 1, 2.
            var size = t.userVipVoList.size
            if (t.userVipVoList.size>3) {
                size = 3
            }
            for (i in 0 until size) {
                var imageView = ImageView(mContext)
                // Each avatar is 20dp square. Every avatar after the first gets a -5dp left
                // margin, so it overlaps the previous one.
                var layoutParams = LinearLayout.LayoutParams(Utils.dpToPx(20f),
                    Utils.dpToPx(20f))
                if (i != 0) {
                    layoutParams.leftMargin = Utils.dpToPx(-5f)
                }
                imageView.layoutParams = layoutParams
                // A missing avatar URL becomes an empty string before loading. The also block only
                // logs for orders whose orderDes is "主题" and does not change the value.
                var header = t.userVipVoList?.get(i)?.userHeader?.also {
                    if ("主题"==t.orderDes){
                        Log.i("test55","it="+it)
                    }
                } ?: ""
                GlideUtils.loadCircle(mContext, header, imageView)
                linImg?.addView(imageView)
            }

            // The "more" icon is added only when the list is longer than what was drawn. For
            // example, 5 people give three avatars plus the icon, and exactly 3 people give no
            // icon.
            if (t.userVipVoList.size>size){
                var imageView = ImageView(mContext)
                var layoutParams = LinearLayout.LayoutParams(Utils.dpToPx(20f),
                    Utils.dpToPx(20f))
                layoutParams.leftMargin = Utils.dpToPx(-5f)
                imageView.layoutParams = layoutParams
                GlideUtils.loadCircle(mContext, R.drawable.ic_more, imageView)
                linImg?.addView(imageView)
            }
        }
        else{
            act.gone(linImg)
        }

        // A row tap does nothing on a closed order and asks for login when HttpUtils.TOKEN is
        // empty. Otherwise it opens FeastInfoAct with orderCode, without checking the join, pay or
        // review flags that the button uses.
        holder.itemView.setOnClickListener {
            if (t.orderState==2){
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                PopupUtil.showLogin(mContext!!)
                return@setOnClickListener
            }
            var bundle = Bundle()
            bundle.putString("orderCode", t.orderCode)
            act.startActivity(FeastInfoAct::class.java, bundle)
        }
    }
}
