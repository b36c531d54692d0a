/*
 * Shows a scale-animated popup with a title and a vertical list of Game4Entity rows, where each
 * row has two optional player halves, each with avatar, name, time, win marker and result icon.
 * onCreateContentView inflates the layout and onViewCreated then caches the close button, list and
 * title views. setTitle and setAdapter(list) only reach the screen after that step; before it,
 * their safe calls skip the missing views. setSzAdapter separately fills a horizontal RecyclerView
 * that the caller passes in, choosing an icon lookup by game code.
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
import com.zalvalio.cheers.entity.Game4Entity
import com.zalvalio.cheers.utils.SendSocketUtil

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class Game4RankPopup(var context: Context) : BasePopupWindow(context) {

    var iv_close: ImageView?=null
    var recyclerview: RecyclerView?=null
    var tv_title: TextView?=null
    /**
     * Holds the last adapter built by setAdapter(list) or handed in through setAdapter(adapter);
     * the second overload only stores it and never attaches it to the list.
     */
    private var adapter: CommonAdapter<Game4Entity>? = null

    fun getAdapter(): CommonAdapter<Game4Entity>? {
        return adapter
    }

    fun setAdapter(adapter: CommonAdapter<Game4Entity>?) {
        this.adapter = adapter
    }


    /**
     * Builds a new adapter over list and attaches it with a fresh vertical LinearLayoutManager,
     * replacing any stored adapter; if recyclerview is still null, the adapter is kept but nothing
     * is shown.
     */
    fun setAdapter(list: List<Game4Entity>) {
        adapter = object : CommonAdapter<Game4Entity>(context, R.layout.item_game4_rank, list) {
            override fun convert(holder: ViewHolder, t: Game4Entity) {

                // The first half of a row shows only when userCode is non-empty, otherwise lin1 is
                // hidden; the second half follows the same rule with userCode2 and lin2, so a row
                // can show one, both or neither player.
                if(!TextUtils.isEmpty(t.userCode)){
                    holder.setVisible(R.id.lin1,true)

                    GlideUtils.load(this@Game4RankPopup.context, if(TextUtils.isEmpty(t.userHeader)) "" else t.userHeader, holder.getView(R.id.image_head))
                    holder.setText(R.id.tv_name, (t.userName))
                    holder.setText(R.id.tv_time, Utils.getTime3(t.createTime))
                    // The win marker shows only when rgbIsWin equals "1"; any other value, null
                    // included, hides it.
                    holder.setVisible(R.id.iv_wine, "1".equals(t.rgbIsWin))
                    holder.getView<ImageView>(R.id.iv_result1).setImageResource(getGameRes(t.rgbResult))
                }else{
                    holder.setVisible(R.id.lin1,false)
                }

                if(!TextUtils.isEmpty(t.userCode2)){
                    holder.setVisible(R.id.lin2,true)

                    GlideUtils.load(this@Game4RankPopup.context, if(TextUtils.isEmpty(t.userHeader2)) "" else t.userHeader2, holder.getView(R.id.image_head2))
                    holder.setText(R.id.tv_name2, (t.userName2))
                    // Both halves format the same createTime field, so the two players in a row
                    // always show the same time.
                    holder.setText(R.id.tv_time2, Utils.getTime3(t.createTime))
                    holder.setVisible(R.id.iv_wine2, "1".equals(t.rgbIsWin2))
                    holder.getView<ImageView>(R.id.iv_result2).setImageResource(getGameRes(t.rgbResult2))
                }else{
                    holder.setVisible(R.id.lin2,false)
                }
            }

        }
        recyclerview?.setLayoutManager(LinearLayoutManager(context))
        recyclerview?.setAdapter(adapter)
    }

    /**
     * Maps a result code to its icon: "1" gives icon_game_st, "2" gives icon_game_jd, and any
     * other string falls back to icon_game_b, so an unexpected code still yields a valid drawable.
     */
    fun getGameRes(selectType: String):Int{
        if(selectType=="1"){
            return R.drawable.icon_game_st
        }else if(selectType=="2"){
            return R.drawable.icon_game_jd
        }else{
            return R.drawable.icon_game_b
        }
    }

    fun setTitle(str: String) {
        tv_title?.text=str
    }

    /**
     * Fills the RecyclerView it is given, not the popup's own list, with one image per string laid
     * out horizontally.
     */
    fun setSzAdapter(recyclerview: RecyclerView, list: List<String>?, gaCode: String) {
        val adapter = object : CommonAdapter<String>(context,R.layout.item_sz, list) {
            override fun convert(holder: ViewHolder, t: String) {
                // Each string is parsed to an Int for the numeric lookups, and a non-number such
                // as "x" leaves code at 0. Game code "1" uses that number with getResId and "2"
                // with getResId2, "3" passes the raw string to getResId3, and any other game code
                // sets no image.
                var code = 0
                try {
                    code=t.toInt()
                }catch (e:Exception){}
                when (gaCode) {
                    "1" -> holder.getView<ImageView>(R.id.image).setImageResource(SendSocketUtil.getResId(code))
                    "2" -> holder.getView<ImageView>(R.id.image).setImageResource(SendSocketUtil.getResId2(code))
                    "3" -> holder.getView<ImageView>(R.id.image).setImageResource(SendSocketUtil.getResId3(t))
                }
            }
        }
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.orientation= LinearLayoutManager.HORIZONTAL//设置为横向滑动
        recyclerview.setLayoutManager(layoutManager)
        recyclerview.setAdapter(adapter)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_game4_rank)
    }


    override fun onViewCreated(contentView: View) {
        iv_close = contentView.findViewById(R.id.iv_close)
        recyclerview = contentView.findViewById(R.id.recyclerview)
        tv_title = contentView.findViewById(R.id.tv_title)
        // The close button is the only dismiss path wired here; the list rows have no click
        // handling.
        iv_close?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }



    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
