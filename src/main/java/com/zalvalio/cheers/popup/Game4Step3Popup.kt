/*
 * Shows a popup where the user picks at most two people from a list, each row showing an avatar,
 * name, type and a selected or unselected icon. onViewCreated looks up the layout's views and
 * wires the close icon to dismiss. setAdapter(list) then builds the row adapter and attaches it to
 * the RecyclerView found there, so it relies on onViewCreated having run first. Selection state
 * lives in each entry's select flag: the row click handler flips it and the binding code reads it
 * back to choose the icon. The getters and setters expose the views, the adapter and an
 * OnVoteClick listener, so callers can fill the header slots and attach their own handling to
 * tv_sure.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.utils.AdapterUtil
import razerdp.basepopup.BasePopupWindow

/**
 * 选人投票弹窗
 * */
class Game4Step3Popup(context: Context) : BasePopupWindow(context) {

    /**
     * Held as a nullable property so the adapter built in setAdapter(list) can be given it as its
     * context.
     */
    var context: Context? = context

    private var recyclerview: RecyclerView? = null
    @JvmField var image: ImageView? = null
    @JvmField var image2: ImageView? = null
    @JvmField var iv1: ImageView? = null
    @JvmField var iv1_b: ImageView? = null
    @JvmField var iv2: ImageView? = null
    @JvmField var iv2_b: ImageView? = null
    @JvmField var tv_sure: TextView? = null
    @JvmField var tv_userName: TextView? = null
    @JvmField var tv_userName2: TextView? = null

    fun getRecyclerview(): RecyclerView? {
        return recyclerview
    }

    fun setRecyclerview(recyclerview: RecyclerView?) {
        this.recyclerview = recyclerview
    }

    fun getImage(): ImageView? {
        return image
    }

    fun setImage(image: ImageView?) {
        this.image = image
    }

    fun getImage2(): ImageView? {
        return image2
    }

    fun setImage2(image2: ImageView?) {
        this.image2 = image2
    }

    fun getTv_userName(): TextView? {
        return tv_userName
    }

    fun setTv_userName(tv_userName: TextView?) {
        this.tv_userName = tv_userName
    }

    fun getTv_userName2(): TextView? {
        return tv_userName2
    }

    fun setTv_userName2(tv_userName2: TextView?) {
        this.tv_userName2 = tv_userName2
    }

    fun getIv1(): ImageView? {
        return iv1
    }

    fun setIv1(iv1: ImageView?) {
        this.iv1 = iv1
    }

    fun getIv1_b(): ImageView? {
        return iv1_b
    }

    fun setIv1_b(iv1_b: ImageView?) {
        this.iv1_b = iv1_b
    }

    fun getIv2(): ImageView? {
        return iv2
    }

    fun setIv2(iv2: ImageView?) {
        this.iv2 = iv2
    }

    fun getIv2_b(): ImageView? {
        return iv2_b
    }

    fun setIv2_b(iv2_b: ImageView?) {
        this.iv2_b = iv2_b
    }

    fun getTv_sure(): TextView? {
        return tv_sure
    }

    fun setTv_sure(tv_sure: TextView?) {
        this.tv_sure = tv_sure
    }




    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_game4_step3)
    }

    override fun onViewCreated(contentView: View) {
        // All lookups happen here, once per content view, and each field stays null until then;
        // the setters can replace any of them afterwards.
        recyclerview = contentView.findViewById(R.id.recyclerview)
        image = contentView.findViewById(R.id.image)
        image2 = contentView.findViewById(R.id.image2)
        tv_userName = contentView.findViewById(R.id.tv_userName)
        tv_userName2 = contentView.findViewById(R.id.tv_userName2)
        iv1 = contentView.findViewById(R.id.iv1)
        iv1_b = contentView.findViewById(R.id.iv1_b)
        iv2 = contentView.findViewById(R.id.iv2)
        iv2_b = contentView.findViewById(R.id.iv2_b)
        tv_sure = contentView.findViewById(R.id.tv_sure)
        // Only the close icon is wired inside the popup; any handling of tv_sure is left to
        // callers through getTv_sure.
        contentView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener({dismiss()})
    }


    /**
     * Set either directly through the adapter setter or built by setAdapter(list); the row click
     * handler reads its datas to count current selections.
     */
    private var adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null

    fun getAdapter(): CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? {
        return adapter
    }

    fun setAdapter(adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>?) {
        this.adapter = adapter
    }

    /**
     * Builds the adapter over the given entries; the click logic below caps the selection at two.
     */
    fun setAdapter(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        this.adapter = object : CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(
            context,
            R.layout.item_cq_person_select,
            list
        ) {
            override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
                //姓名
                holder.setText(
                    R.id.tv_userName,
                    AdapterUtil.getEmptyString(t.userName)
                )
                //头像
                GlideUtils.loadCircle(
                    mContext,
                    AdapterUtil.getEmptyString(t.userHeader),
                    holder.getView(R.id.image)
                )
                //酒友类型
                holder.setText(
                    R.id.tv_userTypeStr,
                    AdapterUtil.getEmptyString(t.userTypeStr)
                )

                // The icon is picked from the flag on every bind, so after notifyDataSetChanged
                // each row image matches its entry's current state.
                if (t.select == true) {
                    //选中
                    holder.setImageResource(R.id.tv_status, R.drawable.icon_yxz)
                } else {
                    //未选中
                    holder.setImageResource(R.id.tv_status, R.drawable.icon_wxz)
                }

                //Item点击
                holder.itemView.setOnClickListener {
                    //选中
                    if (t.select) {
                        // Deselecting is always allowed and needs no count check.
                        t.select = false
                    } else {
                        //未选中，先获取当前选中数，最多选两人
                        var select = 0
                        // Counts selected entries across the whole adapter data, not just the
                        // visible rows; adapter is non-null here because this handler only exists
                        // inside the adapter assigned above.
                        adapter!!.datas.forEach {
                            if (it.select == true) select++
                        }
                        // With two already selected, a tap on a third unselected row returns
                        // without changing anything. For example, with A and B selected, tapping C
                        // leaves C unselected until A or B is tapped off and the count drops to
                        // one.
                        if (select >= 2) return@setOnClickListener
                        t.select = true
                    }
                    // Rebinds every row so the status icons refresh for all entries.
                    notifyDataSetChanged()
                }
            }
        }
        // The !! throws if onViewCreated has not yet found R.id.recyclerview.
        recyclerview!!.layoutManager = LinearLayoutManager(context)
        recyclerview!!.adapter = this.adapter

    }

    /**
     * Stored for callers to read back; setMOnVoteClick and setOnVoteClick both write this same
     * field, and the latter only refuses null.
     */
    private var mOnVoteClick: OnVoteClick? = null

    interface OnVoteClick {

        fun click(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>)
    }

    fun getMOnVoteClick(): OnVoteClick? {
        return mOnVoteClick
    }

    fun setMOnVoteClick(mOnVoteClick: OnVoteClick?) {
        this.mOnVoteClick = mOnVoteClick
    }

    fun setOnVoteClick(click: OnVoteClick) {
        this.mOnVoteClick = click
    }



    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
