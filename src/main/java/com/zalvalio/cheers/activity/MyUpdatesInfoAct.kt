/*
 * Shows one social-feed post, picked by a content code from the launch bundle, with its text,
 * counters and media above a paged list of replies. initParms reads ismy and contentCode from that
 * bundle. doBusiness wires the click handlers, loads the post through socialTimeContent, installs
 * the reply adapter and starts the refresh layout, whose callbacks drive replyList. Liking,
 * replying and deleting each run a view-model call in viewModelScope and, on code 0, reload the
 * post or the reply list. Replies and deletes also post RefreshEvent(0) on EventBus so other
 * screens can reload. Post media is either a single video tile or a three-column image grid built
 * by setImage.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.TimeUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MaxRecyclerView

import com.pk.im.act.PreViewAct
import com.pk.im.act.VideoPlayerAct
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyUpdatesInfoBinding
import com.zalvalio.cheers.entity.ContentCodeBody
import com.zalvalio.cheers.entity.ContentReplyBody
import com.zalvalio.cheers.entity.ReplyListEntity
import com.zalvalio.cheers.event.RefreshEvent
import com.zalvalio.cheers.popup.EditPopup1
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.MuUpdatesInfoViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * The fields below are shared between the click handlers and the coroutines they launch, and all
 * of them are read and written on the activity's own instance.
 */
class MyUpdatesInfoAct : BaseFullscreenVMActivity<MuUpdatesInfoViewModel, ActMyUpdatesInfoBinding>() {

    /**
     * Reply-list adapter. It is null until setAdapter runs in doBusiness; after that replyList
     * only replaces or appends to its data.
     */
    var adapter: CommonAdapter<ReplyListEntity.DataDTO.ListDTO>? = null
    /**
     * Side length in pixels of each image cell: screen width minus 40dp and 20dp, split three
     * ways. For example, at 1080px wide and a density of 3: (1080 - 120 - 60) / 3 = 300.
     */
    var imageWidth = 0
    /**
     * Read from the "ismy" bundle key, default false; it only decides whether linDel is shown.
     */
    var ismy:Boolean = false
    /**
     * Key sent with every request on this screen; it stays empty if the bundle lacks
     * "contentCode".
     */
    var contentCode:String = ""
    /**
     * Kept so the video tile's click can pass it on as "url"; it stays empty until the post has
     * loaded.
     */
    var contVideo:String = ""
    /**
     * Reused buffer that is refilled with the grid's image URLs on every tap, then handed to
     * PreViewAct.
     */
    var previewPaths: ArrayList<String> = ArrayList()
    /**
     * One-based page of replies; replyList keeps it at 1 or above.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Mode of the latest replyList call; a load-more answer is dropped once a later refresh has
     * set it.
     */
    var Refresh = true
    /**
     * The literal string "true" means the user already liked the post; any other value, including
     * empty before the first load, counts as not liked.
     */
    var myIsLike = ""
    /**
     * Only the title bar's back area is routed here; it closes the screen.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "动态详情"
        imageWidth =
            (Utils.getScreenWidth(mContext) - Utils.dpToPx(40f) - Utils.dpToPx(20f)) / 3
        viewBinding.top.linLeft.setOnClickListener(this)
        // Chooses add or cancel from the cached myIsLike, then reloads the post so the icon, the
        // count and myIsLike itself reflect the server.
        viewBinding.linZan.setOnClickListener {
            viewModel.viewModelScope.launch {
                showProgress()
                val body = ContentCodeBody()
                body.contentCode = contentCode
                val result = if ("true" != myIsLike) {
                    viewModel.socialTimeContentLikeadd(body)
                }else{
                    viewModel.socialTimeContentLikecancelLike(body)
                }
                dismissProgress()
                if (result.code == 0) {
                    socialTimeContent()
                } else {
                    toast(result.msg)
                }
            }
        }
        // Top-level reply: no toUserCode is set, so the reply targets the post itself.
        viewBinding.linPl.setOnClickListener {
            val pop = EditPopup1(mContext)
            pop.apply {
                setPopupGravity(Gravity.BOTTOM)
                showPopupWindow()
                showSoftInput()
                setSel(object :EditPopup1.Sel{
                    override fun sure(str: String) {
                        // Empty input shows a toast and leaves the popup open.
                        if (TextUtils.isEmpty(str)) {
                            toast("请输入内容")
                            return
                        }
                        viewModel.viewModelScope.launch {
                            showProgress()
                            val body = ContentReplyBody()
                            body.contentCode = contentCode
                            body.replyMsg = str

                            val result = viewModel.contentReply(body)
                            dismissProgress()
                            if (result.code == 0) {
                                // Both reloads are needed: the post carries the reply count and
                                // reply icon, and the list carries the new entry.
                                socialTimeContent()
                                replyList(true)
                                EventBus.getDefault().post(RefreshEvent(0))
                                toast("评论成功")
                                // The popup closes only on success, so the typed text survives a
                                // failed send.
                                pop.dismiss()
                            } else {
                                showToast(1,result.msg)
                            }
                        }
                    }
                })
            }
        }
        // Delete asks for confirmation first. On success it broadcasts a refresh and closes this
        // screen, since the post no longer exists.
        viewBinding.linDel.setOnClickListener {
            val pop = Tips1Popup(mContext)
            pop.setPopupGravity(Gravity.CENTER)
            pop.showPopupWindow()
            pop.settitle("您是否要删除此动态")
            pop.setcount("再想想")
            pop.setRightTitle("确定")
            pop.setOnSure(object : Tips1Popup.OnSure {
                override fun sure() {
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val body = ContentCodeBody()
                        body.contentCode = contentCode
                        val result = viewModel.socialTimeContentremove(body)
                        dismissProgress()
                        if (result.code == 0) {
                            EventBus.getDefault().post(RefreshEvent(0))
                            pop.dismiss()
                            finish()
                        } else {
                            toasterr(result.msg)
                        }
                    }
                }
            })
        }
        viewBinding.layoutVideo.setOnClickListener {
            val parms = Bundle()
            parms.putString("url",contVideo)
            startActivity(VideoPlayerAct::class.java,parms)
        }
        // setAdapter must run before any load-more, because that path dereferences adapter with
        // !!.
        socialTimeContent()
        setAdapter(ArrayList())
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                replyList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                replyList(false)
            }
        })
        // autoRefresh fires onRefresh, which makes the first replyList(true) request; no page is
        // loaded before this.
        viewBinding?.smartRefresh?.autoRefresh()
    }

    /**
     * pageNum is moved before the request and moved back when a load-more brings nothing new. For
     * example, at page 2 a pull sets 3; if the list comes back null or all replies are already
     * shown, it returns to 2 so the next pull asks for page 3 again.
     */
    fun replyList(refresh: Boolean){
        if(refresh){
            pageNum = 1
        }else{
            pageNum++
        }
        // Recorded in the field; the response is handled with the mode captured by this call.
        Refresh = refresh
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.replyList(contentCode!!,pageNum,pageSize)
            dismissProgress()
            // Both finish calls are made because either gesture may have started the request.
            viewBinding.smartRefresh?.finishRefresh()
            viewBinding.smartRefresh?.finishLoadMore()
            if(result.code == 0){
                if(!refresh){
                    if(Refresh){
                        return@launch
                    }
                    if(result.data == null || result.data!!.list == null){
                        pageNum--
                        if(pageNum < 1 ){
                            pageNum = 1
                        }
                        return@launch
                    }
                    // Stops appending once the adapter holds the server's total. For example, with
                    // total 20 and 20 rows shown, nothing is added and the page is rolled back.
                    if(adapter!!.datas!!.size >= result.data!!.total){
                        pageNum--
                        if(pageNum < 1 ){
                            pageNum = 1
                        }
                        return@launch
                    }
                    adapter?.addDatas(result.data!!.list!!)
                }else{
                    // A refresh with no data empties the adapter's list instead of keeping stale
                    // replies.
                    if(result.data == null || result.data!!.list == null){
                        adapter?.datas?.clear()
                        adapter?.notifyDataSetChanged()
                        return@launch
                    }
                    adapter?.setDatas(result.data!!.list!!)
                }
            }else{
                if(!refresh && pageNum > 1) pageNum--
                toasterr(result.msg)
            }
        }
    }
    /**
     * Loads the post without a progress dialog and fills every header view. It runs on open, after
     * a like toggle and after a top-level reply.
     */
    fun socialTimeContent(){
        viewModel.viewModelScope.launch {
            val result = viewModel.socialTimeContent(contentCode!!)
            if(result.code == 0){
                if(result.data != null){
                    myIsLike = result.data!!.myIsLike!!

                    // Normalised to "" so the video click never passes null.
                    contVideo = if(TextUtils.isEmpty(result.data!!.contVideo)) "" else result.data!!.contVideo!!
                    viewBinding.tvContContent.text = result.data!!.contContent
                    viewBinding.tvReplyNum.text = result.data!!.replyNum
                    viewBinding.tvLikeNum.text = result.data!!.likeNum
                    viewBinding.tvTime.text = TimeUtils.formatFriendly1(
                        Utils.getCurrentTime(),
                        result.data!!.createTime
                    )
                    viewBinding.tvZf.text = result.data!!.transmitNum
                    if(ismy){
                        visible(viewBinding.linDel)
                    }else{
                        gone(viewBinding.linDel)
                    }
                    // myIsReply uses "1" while myIsLike uses "true"; each is compared against its
                    // own literal.
                    if("1" == result.data!!.myIsReply){
                        viewBinding.imagePl.setImageResource(R.drawable.ic_pl_sel)
                    }else{
                        viewBinding.imagePl.setImageResource(R.drawable.ic_pinlun)
                    }
                    if("true" == result.data!!.myIsLike){
                        viewBinding.imageZan.setImageResource(R.drawable.ic_zan1)
                    }else{
                        viewBinding.imageZan.setImageResource(R.drawable.ic_zan)
                    }
                    // A non-empty contVideo shows the video tile with its cover image. Otherwise
                    // the post's images go to the grid through setImage.
                    if(!TextUtils.isEmpty(result.data!!.contVideo)){
                        visible(viewBinding.layoutVideo)
                        gone(viewBinding.maxrecyclerview)
                        GlideUtils.load(
                            mContext,
                            if (TextUtils.isEmpty(result.data!!.contVideoImg)) "" else result.data!!.contVideoImg,
                            viewBinding.imageVideo
                        )
                    }else{
                        gone(viewBinding.layoutVideo)
                        visible(viewBinding.maxrecyclerview)
                        setImage(viewBinding.maxrecyclerview,
                            if(TextUtils.isEmpty(result.data!!.contImg)) "" else result.data!!.contImg!!)
                    }
                }
            }else{
                toasterr(result.msg)
            }
        }
    }

    //图片
    fun setImage(recyclerView: MaxRecyclerView, contImg: String) {
        // contImg is a comma-separated list of URLs. "a,b,c" gives three cells, a single URL
        // without a comma gives one, and an empty string gives an empty grid. The cast below holds
        // because data still refers to the ArrayList created here.
        var data: List<String> = ArrayList()
        if (!TextUtils.isEmpty(contImg)) {
            if (contImg.contains(",")) {
                val split = contImg.split(",".toRegex()).toTypedArray()
                data = listOf(*split)
            } else {
                (data as ArrayList<String>).add(contImg + "")
            }
        }
        // Captured by both the adapter and the click handler, so a tap previews the full set from
        // this load.
        val data1 = data
        val adapter: CommonAdapter<String> = object : CommonAdapter<String>(mContext, R.layout.item_image,data1) {
            override fun convert(holder: ViewHolder, t: String) {
                val view = holder.getView<ImageView>(R.id.image)
                val imgParm = view.layoutParams
                imgParm.height = imageWidth
                view.layoutParams = imgParm
                GlideUtils.load(mContext, t, view as ImageView)
                // Opens PreViewAct at the tapped cell's position, with every URL of the grid in
                // order.
                holder.itemView.setOnClickListener {
                    previewPaths.clear()
                    for (key in data1) {
                        previewPaths.add(key)
                    }
                    val intent =
                        Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", previewPaths)
                    intent.putExtra("position", holder.adapterPosition)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                }
            }
        }
        // Only one decoration is added, because setImage runs again on every post reload and extra
        // decorations would stack the 10dp spacing.
        recyclerView.layoutManager = GridLayoutManager(mContext!!, 3)
        if(recyclerView.itemDecorationCount == 0){
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    Utils.dpToPx(10f),
                    false
                )
            )
        }
        // Each call installs a fresh adapter, replacing the grid from the previous load.
        recyclerView.adapter = adapter
    }
    /**
     * Builds the reply adapter around the given list, which then becomes the adapter's data that
     * replyList replaces or extends.
     */
    fun setAdapter(list : ArrayList<ReplyListEntity.DataDTO.ListDTO>){
        adapter = object: CommonAdapter<ReplyListEntity.DataDTO.ListDTO>(mContext, R.layout.item_comment,list){
            override fun convert(holder: ViewHolder, t: ReplyListEntity.DataDTO.ListDTO) {
                GlideUtils.loadCircle(mContext, if(TextUtils.isEmpty(t.userPhoto2)) ""  else t.userPhoto2,holder.getView(R.id.img_head))
                holder.setText(R.id.tv_userName,t.userName2)
                // The reply-to label and name are shown only when the reply names a recipient;
                // otherwise both views are hidden.
                if(TextUtils.isEmpty(t.toUserName)){
                    holder.setVisible(R.id.tv_hf,false)
                    holder.setVisible(R.id.tv_userName1,false)
                }else{
                    holder.setVisible(R.id.tv_hf,true)
                    holder.setVisible(R.id.tv_userName1,true)
                    holder.setText(R.id.tv_userName1,t.toUserName + ":")
                }
                holder.setText(R.id.tv_des,t.replyMsg)
                val view = holder.getView<TextView>(R.id.tv_replyMsg)
                // Tapping a reply's text opens the same popup, but addressed to that reply's
                // author through toUserCode and toUserName.
                view.setOnClickListener {

                    val pop = EditPopup1(mContext)
                    pop.apply {
                        setPopupGravity(Gravity.BOTTOM)
                        showPopupWindow()
                        showSoftInput()
                        setSel(object :EditPopup1.Sel{
                            override fun sure(str: String) {
                                if (TextUtils.isEmpty(str)) {
                                    toast("请输入内容")
                                    return
                                }
                                viewModel.viewModelScope.launch {
                                    showProgress()
                                    val body = ContentReplyBody()
                                    body.contentCode = contentCode
                                    body.replyMsg = str
                                    body.toUserCode = t.userCode2
                                    body.toUserName = t.userName2

                                    val result = viewModel.contentReply(body)
                                    dismissProgress()
                                    if (result.code == 0) {
                                        // Unlike a top-level reply, only the list is reloaded
                                        // here, not the post header.
                                        replyList(true)
                                        EventBus.getDefault().post(RefreshEvent(0))
                                        toast("评论成功")
                                        pop.dismiss()
                                    } else {
                                        showToast(1,result.msg)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
        // Replies are laid out one per row, unlike the three-column image grid.
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    /**
     * A null bundle leaves ismy false and contentCode empty.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            ismy = it.getBoolean("ismy",false)
            // getString gets a default, so a missing key yields "" rather than null.
            contentCode = it.getString("contentCode","")!!
        }
    }
}
