/*
 * Shows a vote's results in a popup: a picture, a name and one row per option with its vote count,
 * a bar scaled to that option's share of the total, and a marker on the options the current user
 * chose. Callers set the total with setNums, then fill the list with setAdapter, and may also call
 * setName and setImage. The total is read each time a row is bound, not when setAdapter is called.
 * The top-scoring rows get their own colours, and the popup scales in and out from its centre.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ScWineRaceVoteUserlistEntity.DataDTO.VoteResultDTO

import java.math.BigDecimal

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class VoteResultPopup(context: Context) : BasePopupWindow(context) {

    var recyclerview: RecyclerView? = null
    var adapter: CommonAdapter<VoteResultDTO>? = null
    var tv_title: TextView? = null
    var image: ImageView? = null
    var tv_name: TextView? = null
    var iv_right: ImageView? = null

    //总票数
    var realVoteNums = 1
    var pos=-1
    init {
        // Outside touches are switched off here, so the close and left icons are the ways to
        // dismiss it.
        setOutSideDismiss(false)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_vote_result)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.tv_title = contentView.findViewById(R.id.tv_title)
        this.recyclerview = contentView.findViewById(R.id.recyclerview)
        this.image = contentView.findViewById(R.id.image)
        this.tv_name = contentView.findViewById(R.id.tv_name)
        // Both iv_close and iv_left only dismiss the popup.
        contentView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
        contentView.findViewById<ImageView>(R.id.iv_left)!!.setOnClickListener {
            dismiss()
        }
        this.iv_right = contentView.findViewById(R.id.iv_right)
        contentView.findViewById<ImageView>(R.id.iv_right)!!.setOnClickListener {
        }
    }

    /**
     * Sets the denominator for every bar's share. Rows read it when they are bound, so call this
     * before the list is shown.
     */
    fun setNums(num:Int){
        realVoteNums = num
    }

    /**
     * Does nothing while tv_name is still null.
     */
    fun setName(name:String){
        tv_name?.text = name
    }

    fun setImage(url:String){
        GlideUtils.load(context, url, image)
    }

    /**
     * currentUserVoteItems is a comma-separated list of item codes, and an empty string marks no
     * row. The list must not be empty, since maxOf throws on an empty collection.
     */
    fun setAdapter(  list: ArrayList<VoteResultDTO>,currentUserVoteItems: String) {
        //属于结果排名名列第一的
        val maxnums: Int = list.maxOf { it.nums }
        adapter = object : CommonAdapter<VoteResultDTO>(
            this.context,
            R.layout.item_vote_sel_result,
            list
        ) {
            override fun convert(holder: ViewHolder, t: VoteResultDTO) {
                val layout_info: ConstraintLayout = holder.getView(R.id.layout_info)
                val num: String = t.nums.toString() + "票"
                holder.setText(R.id.tv_num, num)
                holder.setText(R.id.tv_itemContent, t.itemContent)
                val view: View = holder.getView(R.id.view)

                //自己投票的选项
                var flag = false
                // Each part is compared exactly with itemCode and is not trimmed, so "a, b" would
                // not match item "b".
                if (!TextUtils.isEmpty(currentUserVoteItems)) {
                    val currentUserVoteItemsArray =
                        currentUserVoteItems.split(",")

                    for (s:String in currentUserVoteItemsArray){
                        if (s==t.itemCode){
                            flag = true
                        }
                    }
                }

                holder.setVisible(R.id.iv_jb, flag)

                // Default colours are set on every bind, because recycled rows would otherwise
                // keep a previous row's highlight.
                layout_info.setBackgroundResource(R.drawable.shape_295689_r10)
                view.setBackgroundResource(R.drawable.shape_003c76_r10)
                if (t.nums>0){
                    // The share is nums / realVoteNums, rounded half-up to six places. For
                    // example, 3 votes out of 12 gives 0.250000, so the bar fills 25% of its
                    // constrained width.
                    val avarage: BigDecimal = BigDecimal(t.nums)
                        .divide(BigDecimal(realVoteNums.toString()), 6, BigDecimal.ROUND_HALF_UP)
                    Log.i("test99","nums="+t.nums)
                    Log.i("test99","realVoteNums="+realVoteNums)
                    Log.i("test99","maxnums="+maxnums)
                    Log.i("test99","av="+avarage)

                    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                    val params: ConstraintLayout.LayoutParams =
                        layoutParams as ConstraintLayout.LayoutParams
                    // This only sizes the bar if the view's width is a percent-based
                    // match-constraint in the item layout.
                    params.matchConstraintPercentWidth = avarage.toFloat()
                    view.layoutParams = params
                    if (t.nums == maxnums) {
                        layout_info.setBackgroundResource(R.drawable.shape_9564ff_r10)
                        view.setBackgroundResource(R.drawable.shape_8800ff_r10)
                    }
                    view.visibility = View.VISIBLE

                }else{
                    // Rows with zero votes get width 0 and are hidden, so a recycled row doesn't
                    // show an old bar.
                    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                    val params: ConstraintLayout.LayoutParams =
                        layoutParams as ConstraintLayout.LayoutParams
                    params.matchConstraintPercentWidth = 0f
                    view.layoutParams = params
                    view.visibility = View.GONE
                }
                holder.itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {

                        // A tap only rebinds every row, redrawing them with the current total and
                        // selections.
                        notifyDataSetChanged()
                    }
                })

            }


        }

        // A new adapter and layout manager replace any earlier ones each time setAdapter runs.
        recyclerview?.layoutManager = LinearLayoutManager(context)
        recyclerview?.adapter = adapter
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER).toDismiss()
    }


    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
