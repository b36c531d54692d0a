/*
 * Shows a ranking popup in which each row has an avatar, a name, a formatted time and a horizontal
 * strip of result images. setAdapter(list) builds the outer adapter, attaches it to the
 * RecyclerView found in onViewCreated and sets the title from the first entry's gaCode. For each
 * row, convert splits rgbResult on commas and hands the parts to setSzAdapter, which builds a
 * nested horizontal adapter in that row's own RecyclerView. The gaCode decides how each part
 * becomes an image: "1" and "2" parse it to an Int, while "3" passes the raw string. The popup
 * scales in and out from its centre.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ScWineRaceGamePlayEntity
import com.zalvalio.cheers.utils.SendSocketUtil
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 排行弹窗
 */
class GameRankPopup(context: Context) : BasePopupWindow(context) {

    private var iv_close: ImageView? = null
    /**
     * Used both as the context for the adapters and for image loading in each row.
     */
    var context: Context? = context

    fun getIv_close(): ImageView? {
        return iv_close
    }

    fun setIv_close(iv_close: ImageView?) {
        this.iv_close = iv_close
    }

    private var recyclerview: RecyclerView? = null
    private var tv_title: TextView? = null

    fun getRecyclerview(): RecyclerView? {
        return recyclerview
    }

    fun setRecyclerview(recyclerview: RecyclerView?) {
        this.recyclerview = recyclerview
    }

    fun getTv_title(): TextView? {
        return tv_title
    }

    fun setTv_title(tv_title: TextView?) {
        this.tv_title = tv_title
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_game_rank)
    }

    override fun onViewCreated(contentView: View) {
        iv_close = contentView.findViewById(R.id.iv_close)
        recyclerview = contentView.findViewById(R.id.recyclerview)
        tv_title = contentView.findViewById(R.id.tv_title)
        // Safe call: if the layout has no iv_close, no close handler is attached and no error is
        // raised.
        iv_close?.setOnClickListener({ dismiss() })
    }

    private var adapter: CommonAdapter<ScWineRaceGamePlayEntity.DataDTO.ListDTO>? = null

    fun getAdapter(): CommonAdapter<ScWineRaceGamePlayEntity.DataDTO.ListDTO>? {
        return adapter
    }

    fun setAdapter(adapter: CommonAdapter<ScWineRaceGamePlayEntity.DataDTO.ListDTO>?) {
        this.adapter = adapter
    }

    /**
     * RecyclerView access uses safe calls, so if this runs before onViewCreated the adapter is
     * built but attached nowhere, and no exception is thrown.
     */
    fun setAdapter(list: ArrayList<ScWineRaceGamePlayEntity.DataDTO.ListDTO>) {
        this.adapter =
            object : CommonAdapter<ScWineRaceGamePlayEntity.DataDTO.ListDTO>(
                context,
                R.layout.item_game_rank,
                list
            ) {

                override fun convert(
                    holder: ViewHolder,
                    t: ScWineRaceGamePlayEntity.DataDTO.ListDTO
                ) {
                    //头像
                    GlideUtils.load(
                        this@GameRankPopup.context,
                        if (!TextUtils.isEmpty(t.userHeader)) t.userHeader else "",
                        holder.getView(R.id.image_head)
                    )
                    //姓名
                    holder.setText(R.id.tv_name, t.userName)
                    //时间
                    holder.setText(R.id.tv_time, Utils.getTime3(t.createTime))
                    //数值
                    if (!TextUtils.isEmpty(t.rgbResult)) {
                        // Example: "4,2,6" splits to ["4","2","6"] and gives three images in the
                        // row; a value with no comma gives one part.
                        val strs: List<String> = t.rgbResult.split(",")
                        setSzAdapter(
                            holder.getView(R.id.recyclerview),
                            strs,
                            t.gaCode
                        )
                    } else {
                        // An empty or null rgbResult passes null rather than a list, and the
                        // nested adapter is still built and attached for that row.
                        setSzAdapter(
                            holder.getView(R.id.recyclerview),
                            null,
                            t.gaCode
                        )
                    }
                }

            }

        recyclerview?.layoutManager = LinearLayoutManager(context)
        recyclerview?.adapter = this.adapter

        // The title comes from the first entry alone; an empty list or a gaCode other than "1",
        // "2" or "3" leaves whatever title the layout or an earlier call set.
        if (list.size > 0) {
            list.get(0).let {
                when (it.gaCode) {
                    "1" -> {
                        setTitle("扔骰子榜单")
                    }
                    "2" -> {
                        setTitle("石头剪刀布榜单")
                    }
                    "3" -> {
                        setTitle("扑克牌榜单")
                    }

                }
            }

        }

    }

    /**
     * Has no effect when tv_title was not found.
     */
    fun setTitle(str: String) {
        tv_title?.let {
            it.text = str
        }

    }

    /**
     * Called on every outer row bind, so each bind replaces that row's nested adapter and layout
     * manager with new ones.
     */
    fun setSzAdapter(recyclerview: RecyclerView, list: List<String>?, gaCode: String) {
        val sz_adapter = object : CommonAdapter<String>(context, R.layout.item_sz, list) {
            override fun convert(holder: ViewHolder, t: String) {
                var resid: Int = 0
                var resid2: Int = 0
                // A part that is not a whole number, such as " 3" with a space or "abc", leaves
                // both ids at 0, and 0 is still passed to getResId or getResId2.
                try {
                    resid = t.toInt()
                    resid2 = t.toInt()
                } catch (e: Exception) {
                }
                // Any other gaCode sets no image on the item.
                when (gaCode) {
                    "1" -> {
                        holder.getView<ImageView>(R.id.image)
                            .setImageResource(SendSocketUtil.getResId(resid))
                    }
                    "2" -> {
                        holder.getView<ImageView>(R.id.image)
                            .setImageResource(SendSocketUtil.getResId2(resid2))
                    }
                    "3" -> {
                        // Code "3" uses the raw string, so the parsed ints go unused on this path.
                        holder.getView<ImageView>(R.id.image)
                            .setImageResource(SendSocketUtil.getResId3(t))
                    }
                }

            }

        }
        val layoutManager = LinearLayoutManager(context)
        // Horizontal, so the result images line up in a single row inside the outer item.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = sz_adapter

    }


    /**
     * Show and dismiss both scale around the centre, mirroring each other.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }



    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
