/*
 * Binds one party order from the find-wine list into a recycled row view. It fills in the host
 * avatar, description, area, prices, headcounts, distance and scene. It then picks a single action
 * for the main button and decides whether the separate watch button shows. It builds a small strip
 * of participant avatars. Button taps and row taps go back to the hosting FindWineAct, through
 * showApply, orderUseraddScWineOrder, intoWg or startActivity. Because rows are reused, each bind
 * first resets the colours, visibility and listeners that an earlier item may have changed.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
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
 * Holds the FindWineAct that owns the list, so row actions can use its helpers, dialogs and
 * network calls. Through it, the adapter also reads the signed-in userCode that is compared
 * against each order's owner.
 */
open class FindWineAdapter(list: List<FindWineOrderListEntity.DataDTO.ListDTO>, private val findWineAct: FindWineAct, context: Context, layoutId: Int) :
    CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>(context, layoutId, list) {

    /**
     * Runs for every visible row and may get a holder that last showed a different order. Every
     * view that some branch changes must therefore be set again on every path, or the old state
     * leaks into the new row.
     */
    override fun convert(holder: ViewHolder, t: FindWineOrderListEntity.DataDTO.ListDTO) {
        // Hidden first because only the checkState 1 and 2 branches turn the status label back on.
        holder.setVisible(R.id.tv_status,false)
        if ("1".equals(t.orderIsLook)){
            holder.setVisible(R.id.image_userIsLook,true)
        }else{
            holder.setVisible(R.id.image_userIsLook,false)
        }

        // The host avatar is loaded as a circle. mContext is force-unwrapped here, so binding
        // needs the adapter to have a context.
        GlideUtils.loadCircle(mContext!!, findWineAct.getEmptyString(t.userHeader), holder.getView(R.id.image) as ImageView)
        holder.setText(R.id.tv_orderDes,findWineAct.getEmptyString(t.orderDes))
        (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))
        (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#00D9D8"))
        // The text is set even when empty, but the label is hidden just below when areaNames is
        // empty, so no blank gap remains.
        holder.setText(R.id.tv_areaNames,findWineAct.getEmptyString(t.areaNames))
        if (!TextUtils.isEmpty(t.areaNames)){
            holder.setVisible(R.id.tv_areaNames,true)
        }else{
            holder.setVisible(R.id.tv_areaNames,false)
        }

        // Both price labels were set back to the teal colour just above, because the free case
        // paints them white. Without that reset, a reused row would keep white text for a paid
        // order. For example, orderMoney 5 shows the Decimal1-formatted value plus the bean
        // suffix, with tv_des visible. A value of 0 or less shows the free label and hides tv_des.
        if (t.orderMoney>0){
            holder.setText(R.id.tv_orderMoney,Utils.Decimal1(findWineAct.getEmptyString(t.orderMoney.toString()))+"金豆")
            holder.setVisible(R.id.tv_des,true)
        }else{
            (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#ffffff"))
            holder.setText(R.id.tv_orderMoney,"免费")
            holder.setVisible(R.id.tv_des,false)
        }

        // The watch price follows the same rule as the join price, with tv_des1 as its companion
        // label.
        if (t.orderMoneyLook>0){
            holder.setText(R.id.tv_orderMoneyLook,Utils.Decimal1(t.orderMoneyLook.toString())+"金豆")
            holder.setVisible(R.id.tv_des1,true)
        }else{
            (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#ffffff"))
            holder.setText(R.id.tv_orderMoneyLook,"免费")
            holder.setVisible(R.id.tv_des1,false)
        }

        // The looker count falls back to 0 if reading userVipVoList.size throws, for example when
        // the list is null.
        var lookerNum=0
         try {
           lookerNum= t.userVipVoList.size
        }catch (e:Exception){

        }

        // Shown together with the player total on the next line, e.g. 2 users in userVipVoList and
        // orderPlayerNum 6 read as "2" and "/6人".
        holder.setText(R.id.tv_orderLookerNum,lookerNum.toString())
        holder.setText(R.id.tv_orderPlayerNum,"/"+findWineAct.getEmptyString(t.orderPlayerNum.toString())+"人")
        holder.setText(R.id.tv_distance,Utils.getDistance(t.distance)+"km")

        if (!TextUtils.isEmpty(t.orderSceneStr)){
            holder.setVisible(R.id.tv_orderScene,true)
            holder.setText(R.id.tv_orderScene,t.orderSceneStr)
        }else{
            holder.setVisible(R.id.tv_orderScene,false)
        }

        (holder.getView(R.id.tv_info) as TextView).setTextColor(Color.parseColor("#ffffff"))
        // The main button state is chosen by this chain, in order of precedence. First, a closed
        // order (orderState 2). Then userIsCheck "4", then userIsCheck "2". Next, the current user
        // owning the order, then userIsCheck "3". Finally the checkState and charge flags decide.
        // The first match wins.
        if (t.orderState == 2){
            holder.setVisible(R.id.tv_info,true)
            holder.setVisible(R.id.tv_wg,false)
            (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_d7d7d7_y)
            (holder.getView(R.id.tv_info) as TextView).setTextColor(Color.parseColor("#666666"))
            // The no-op listener below replaces any click handler left from a reused row, so the
            // closed label does nothing when tapped.
            holder.setText(R.id.tv_info,"已关闭")
            (holder.getView(R.id.tv_info) as TextView).setOnClickListener {

            }
        }else{
            // The apply request keeps the order's own ouType. Only this branch copies t.ouType;
            // all other join paths set it to a literal.
            if ("4".equals(t.userIsCheck)){
                //申请加入
                holder.setVisible(R.id.tv_info,true)
                holder.setVisible(R.id.tv_wg,false)
                (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                (holder.getView(R.id.tv_info) as TextView).setTextColor(Color.parseColor("#ffffff"))
                holder.setText(R.id.tv_info,"申请加入")

                (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                    val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                    orderUseraddScWineOrderBody.orderno=t.orderno
                    orderUseraddScWineOrderBody.ouType=t.ouType
                    findWineAct.showApply(orderUseraddScWineOrderBody)
                }

            }else{
                // Pending state. A no-op listener again clears any earlier handler, so the button
                // is inert.
                if ("2".equals(t.userIsCheck)){
                    holder.setVisible(R.id.tv_info,true)
                    holder.setVisible(R.id.tv_wg,false)
                    (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_d7d7d7_y)
                    (holder.getView(R.id.tv_info) as TextView).setTextColor(Color.parseColor("#666666"))
                    holder.setText(R.id.tv_info,"等待审核")
                    (holder.getView(R.id.tv_info) as TextView).setOnClickListener {

                    }

                }else{
                    // The current user owns this order, so the button enters directly with ouType
                    // "1". The owner path never reaches the watch-button block further down.
                    if (t.userCode.equals(findWineAct.userCode)){
                        holder.setVisible(R.id.tv_info,true)
                        holder.setVisible(R.id.tv_wg,false)
                        holder.setText(R.id.tv_info,"进入聚会")
                        (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                        (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                            val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                            orderUseraddScWineOrderBody.orderno=t.orderno
                            orderUseraddScWineOrderBody.ouType="1"
                            findWineAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody,false)
                        }
                    }else{
                        // Reapply opens the same apply dialog as the "4" case, but with ouType
                        // fixed to "2".
                        if ("3".equals(t.userIsCheck)){
                            holder.setVisible(R.id.tv_info,true)
                            holder.setVisible(R.id.tv_wg,false)
                            (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                            (holder.getView(R.id.tv_info) as TextView).setTextColor(Color.parseColor("#ffffff"))
                            holder.setText(R.id.tv_info,"重新申请")

                            (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                orderUseraddScWineOrderBody.orderno=t.orderno
                                orderUseraddScWineOrderBody.ouType="2"
                                findWineAct.showApply(orderUseraddScWineOrderBody)
                            }
                        }else{
                            // Only checkState 1 and 2 show a status label. Any other value leaves
                            // it hidden from the reset at the top.
                            when (t.checkState) {
                                1 -> {
                                    //参与
                                    holder.setVisible(R.id.tv_status,true)
                                    holder.setText(R.id.tv_status,"已参与")
                                }
                                2 -> {
                                    //围观
                                    holder.setVisible(R.id.tv_status,true)
                                    holder.setText(R.id.tv_status,"已围观")
                                }

                            }


                            // Any positive checkState means the user already joined or watched, so
                            // the button enters with ouType "2" and the watch button stays hidden.
                            if (t.checkState > 0) {
                                holder.setVisible(R.id.tv_wg,false)

                                holder.setText(R.id.tv_info,"进入聚会")
                                (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)

                                (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                    val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                    orderUseraddScWineOrderBody.orderno=t.orderno
                                    orderUseraddScWineOrderBody.ouType="2"
                                    findWineAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody,false)
                                }

                            }else{
                                // Paid orders. If userIsPlay is "1" and orderIsCheck is "1", the
                                // button enters when userIsCheck is "1" and applies otherwise. If
                                // userIsPlay is "1" and orderIsCheck is not "1", it enters. If
                                // userIsPlay is not "1", it offers paid joining.
                                if ("1".equals(t.orderIsCharge)){
                                    if ("1".equals(t.userIsPlay)){
                                        if ("1".equals(t.orderIsCheck)){
                                            if ("1".equals(t.userIsCheck)){
                                                holder.setText(R.id.tv_info,"进入聚会")
                                                (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)

                                                (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                                    val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                                    orderUseraddScWineOrderBody.orderno=t.orderno
                                                    orderUseraddScWineOrderBody.ouType="2"
                                                    findWineAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody,false)
                                                }
                                            }else{
                                                holder.setText(R.id.tv_info,"申请加入")
                                                (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)

                                                (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                                    val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                                    orderUseraddScWineOrderBody.orderno=t.orderno
                                                    orderUseraddScWineOrderBody.ouType="2"
                                                    findWineAct.showApply(orderUseraddScWineOrderBody)
                                                }
                                            }
                                        }else{
                                            holder.setText(R.id.tv_info,"进入聚会")
                                            (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)

                                            (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                                val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                                orderUseraddScWineOrderBody.orderno=t.orderno
                                                orderUseraddScWineOrderBody.ouType="2"
                                                findWineAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody,false)
                                            }
                                        }
                                    }else{
                                        // Paid joining is the only path that sets payFrom, with
                                        // value "2". It calls orderUseraddScWineOrder directly and
                                        // does not open the apply dialog.
                                        holder.setText(R.id.tv_info,"付费加入")
                                        (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_ff0000_y)

                                        (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                            val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                            orderUseraddScWineOrderBody.orderno=t.orderno
                                            orderUseraddScWineOrderBody.ouType="2"
                                            orderUseraddScWineOrderBody.payFrom="2"
                                            findWineAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody,false)
                                        }

                                    }
                                }else{
                                    // Free orders. When orderIsCheck is "1", entry depends on
                                    // userIsCheck being "1", and the apply dialog is shown
                                    // otherwise. Without that check, the button always enters.
                                    if ("1".equals(t.orderIsCheck)){
                                        if ("1".equals(t.userIsCheck)){
                                            holder.setText(R.id.tv_info,"进入聚会")
                                            (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)

                                            (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                                val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                                orderUseraddScWineOrderBody.orderno=t.orderno
                                                orderUseraddScWineOrderBody.ouType="2"
                                                findWineAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody,false)
                                            }
                                        }else{
                                            holder.setText(R.id.tv_info,"申请加入")
                                            (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)

                                            (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                                val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                                orderUseraddScWineOrderBody.orderno=t.orderno
                                                orderUseraddScWineOrderBody.ouType="2"
                                                findWineAct.showApply(orderUseraddScWineOrderBody)
                                            }
                                        }
                                    }else{
                                        // Both branches set the same label and background, so here
                                        // checkState does not change what is shown.
                                        if (t.checkState==1){
                                            holder.setText(R.id.tv_info,"进入聚会")
                                            (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        }else{
                                            holder.setText(R.id.tv_info,"进入聚会")
                                            (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        }

                                        (holder.getView(R.id.tv_info) as TextView).setOnClickListener {
                                            val orderUseraddScWineOrderBody=OrderUseraddScWineOrderBody()
                                            orderUseraddScWineOrderBody.orderno=t.orderno
                                            orderUseraddScWineOrderBody.ouType="2"
                                            findWineAct.orderUseraddScWineOrder(orderUseraddScWineOrderBody,false)
                                        }
                                    }
                                }
                            }
                        }

                        //围观
                        if ("1".equals(t.orderIsLook)){
                            // Users who already took part or watched (checkState above 0) get no
                            // watch button.
                            if(t.checkState>0){
                                holder.setVisible(R.id.tv_wg,false)
                            }else{
                                holder.setVisible(R.id.tv_wg,true)
                                // All three watch cases show the same label and call intoWg with
                                // the order number. Only the background differs: shape_ff7384_y
                                // when lookIsCharge and userIsLook are both "1", and
                                // shape_fda000_y otherwise.
                                if ("1".equals(t.lookIsCharge)){
                                    if ("1".equals(t.userIsLook)){
                                        holder.setText(R.id.tv_wg,"立即围观")
                                        (holder.getView(R.id.tv_wg) as TextView).setBackgroundResource(R.drawable.shape_ff7384_y)

                                        (holder.getView(R.id.tv_wg) as TextView).setOnClickListener {
                                            // The order number is copied into a local before the
                                            // call, so the lambda passes it to intoWg.
                                            val wgOrderno=t.orderno
                                            findWineAct.intoWg(wgOrderno)
                                        }


                                    }else{
                                        holder.setVisible(R.id.tv_wg,true)
                                        holder.setText(R.id.tv_wg,"立即围观")
                                        (holder.getView(R.id.tv_wg) as TextView).setBackgroundResource(R.drawable.shape_fda000_y)

                                        (holder.getView(R.id.tv_wg) as TextView).setOnClickListener {
                                            val wgOrderno=t.orderno
                                            findWineAct.intoWg(wgOrderno)
                                        }

                                    }
                                }else{
                                    holder.setText(R.id.tv_wg,"立即围观")
                                    (holder.getView(R.id.tv_wg) as TextView).setBackgroundResource(R.drawable.shape_fda000_y)

                                    (holder.getView(R.id.tv_wg) as TextView).setOnClickListener {
                                        val wgOrderno=t.orderno
                                        findWineAct.intoWg(wgOrderno)
                                    }

                                }



                            }
                        }else{
                            // Watching is not enabled for this order (orderIsLook is not "1"), so
                            // tv_wg is hidden.
                            holder.setVisible(R.id.tv_wg,false)
                        }

                    }



                }
            }



        }



        //头像
        val layout = holder.getView(R.id.lin_img) as LinearLayout
        // Cleared first because a reused row still holds the avatar images it added for its
        // previous order.
        layout.removeAllViews()
        // A null or empty list hides the whole strip through the activity's gone helper, so no
        // empty space is left.
        if (t.userVipVoList!=null && t.userVipVoList.size > 0) {
            findWineAct.visible(layout)
            // At most three avatars are drawn. For example, 5 entries give three images plus the
            // more icon, while 2 entries give two images and no icon.
            var maxSize = t.userVipVoList.size
            if (maxSize > 3) {
                maxSize = 3
            }
            for (i in 0 until maxSize) {
                val imageView = ImageView(mContext)
                val layoutParams = LinearLayout.LayoutParams(Utils.dpToPx(20F), Utils.dpToPx(20F))
                // Every image after the first gets a -5dp left margin, so the 20dp circles overlap
                // into a stack.
                if (i != 0) {
                    layoutParams.leftMargin = (Utils.dpToPx(-5F))
                }
                imageView.layoutParams = layoutParams
                // Only writes a log entry when orderDes matches the literal; it does not change
                // what the row shows.
                val it=t.userVipVoList?.get(i)?.userHeader
                it?.let {
                    if ("主题".equals(t.orderDes)){
                        Log.i("test55","it="+it)
                    }

                }

                // A null entry or null header is replaced by an empty string, so the loader is
                // always called and the slot keeps its place.
                GlideUtils.loadCircle(mContext, t.userVipVoList?.get(i)?.userHeader?:"", imageView)
                layout?.addView(imageView)
            }
            //补上更多按钮
            if (t.userVipVoList?.size!! > maxSize) {
                val imageView = ImageView(mContext)
                val layoutParams = LinearLayout.LayoutParams(Utils.dpToPx(20F), Utils.dpToPx(20F))
                layoutParams.leftMargin = (Utils.dpToPx(-5F))
                imageView.layoutParams = layoutParams
                // Uses the same overlap and size as the avatars, but loads a drawable resource
                // instead of a URL.
                GlideUtils.loadCircle(mContext, R.drawable.ic_more, imageView)
                layout?.addView(imageView)
            }
        } else {
            findWineAct.gone(layout)
        }

        // Set on every bind, so the handler always uses the order this row currently shows.
        holder.itemView.setOnClickListener {
            // Closed orders (orderState 2) ignore row taps entirely, matching the inert closed
            // button.
            if (t.orderState == 2) {
                return@setOnClickListener
            }


            // An empty HttpUtils.TOKEN is treated as signed out. The login popup is shown and no
            // detail screen opens.
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                PopupUtil.showLogin(mContext!!)
                return@setOnClickListener
            }
            val bundle = Bundle()
            // The detail screen gets only orderCode, which is a different field from the orderno
            // used by the button actions.
            bundle.putString("orderCode", t.orderCode)
            findWineAct.startActivity(FeastInfoAct::class.java, bundle)

        }
    }


}
