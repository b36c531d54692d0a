/*
 * Sets up a chat-room screen: four LaneView lanes get view factories and binders that style each
 * LaneBean by its type, rank and isvip fields, and the activity then wires its click, touch and
 * animation handlers and runs a step-by-step guide on first use. Lane views come from a pool and
 * are reused, so each binder sets every view it touches to a visible or gone state. The lantern
 * flip toggles isShowSlidMessage, which stops and hides the message lanes or restarts and shows
 * them, and persists the choice under "special_effects". On the video container, the tap handler
 * shares lastClickTime and clickJob: a second tap inside doubleClickDelay cancels the pending
 * single-tap coroutine and sends socket messages, while a lone tap toggles mute when ouType is
 * "3". The guide runs only while the "step_wine" preference is empty, and each close button hands
 * off to the next step.
 */
package com.zalvalio.cheers.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.ToastUtils
import cn.pk.mylibrary.util.Utils
import com.pk.im.component.face.FaceManager
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.LaneBean
import com.zalvalio.cheers.ui.LaneView
import com.zalvalio.cheers.utils.PopupUtils
import com.zalvalio.cheers.utils.SendSocketUtil
import com.zalvalio.cheers.utils.SharePrefStepUtil
import com.zalvalio.cheers.utils.SharePrefUtil
import com.zalvalio.cheers.utils.SystemUtils
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener itself, so every view registered with setOnClickListener(this)
 * in doBusiness routes to this one activity's onClick.
 */
class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>(),
    View.OnClickListener {

    /**
     * Created in doBusiness, so it stays null until that method has run.
     */
    private var api: IWXAPI? = null
    /**
     * Set in doBusiness to 120 dp converted to pixels through Utils.dpToPx.
     */
    private var lanH: Int = 0

    /**
     * photo, name and from are the sender fields of the double-tap socket messages; the single-tap
     * coroutine shadows them with values read from SystemUtils.
     */
    var photo: String? = null
    var name: String? = null
    var from: String? = null
    /**
     * Sent with every socket message, used to look up hjuserCode, and forwarded to
     * WineGameSelectAct; it starts empty.
     */
    var raceno = "" //订单编号

    //点击事件
    private var lastClickTime: Long = 0 //最后点击时间
    /**
     * Holds the delayed single-tap coroutine so that a second tap inside the window can cancel it
     * before it acts.
     */
    private var clickJob: Job? = null //协程任务
    /**
     * Serves both as the double-tap window and as the delay before a single tap acts, so a lone
     * tap takes effect only once the window has passed.
     */
    private val doubleClickDelay: Long //双击判断时间，单位毫秒
    /**
     * The single-tap job is launched here, not in viewModelScope, so cancelling clickJob affects
     * only that job.
     */
    private val scope: CoroutineScope //协程作用域

    /**
     * Configures all four lanes before anything starts them, then registers with EventBus, loads
     * faces, wires the listeners and finally decides whether to show the guide.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "聚会主题:"  //聊天主题
        // All of these go to this activity's onClick; the other views in this method get their own
        // lambdas.
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageHead.setOnClickListener(this) //点击头像
        viewBinding.layoutGift.setOnClickListener(this)
        viewBinding.top.layotRightRank.setOnClickListener(this)
        viewBinding.ivGameZd.setOnClickListener(this)
        viewBinding.ivGameRank.setOnClickListener(this)
        viewBinding.ivGameFinish.setOnClickListener(this)
        viewBinding.top.layotRightShare.setOnClickListener(this)
        // The third argument of createWXAPI is checkSignature, which is passed as false here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        // Main message lane. The pool size, Sync speed, Forever loop and 9_000 duration are
        // repeated on all four lanes; only the gaps, layouts and binders differ.
        viewBinding.laneview.apply {
            verticalGap = 15
            horizontalGap = 40
            poolCapacity = 20
            speedMode = LaneView.Speed.Sync
            loopMode = LaneView.Loop.Forever
            duration = 9_000
            // Inflating with a null parent means the layout_ attributes on the item's root are not
            // applied.
            createView = { layoutInflater.inflate(R.layout.item_danmaku, null) }
            // bindView gets an item and a view that may come from the pool, and it ignores any
            // item that is not a LaneBean.
            bindView = { d, v ->
               val bean = d as? LaneBean
                if (bean != null) {
                    // Type 1 shows the tv_orderScene tag and any other type hides it; both
                    // branches are needed because the view may still carry an earlier item's
                    // state.
                    when (bean.type) {
                        1 -> {
                            visible(v.findViewById(R.id.tv_orderScene))
                        }
                        else -> {
                            gone(v.findViewById(R.id.tv_orderScene))
                        }
                    }
                    val iv_rank = v.findViewById<ImageView>(R.id.iv_rank)
                    val lin = v.findViewById<LinearLayout>(R.id.lin)
                    val image_rk = v.findViewById<ImageView>(R.id.image_rk)
                    // 清空排名，始终使用默认样式
                    bean.rank = ""
                    val rank = getEmptyString(bean.rank)
                    // Ranks "1" to "3" would show a rank badge on a transparent background, as in
                    // the other lanes; with rank cleared just above, the else branch's shape_tm_y
                    // background applies.
                    when(rank){
                        "1"->{
                            visible(iv_rank)
                            iv_rank.setImageResource(R.drawable.ic_rank1_bg)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "2"->{
                            visible(iv_rank)
                            iv_rank.setImageResource(R.drawable.ic_rank2_bg)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "3"->{
                            visible(iv_rank)
                            iv_rank.setImageResource(R.drawable.ic_rank3_bg)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        else ->{
                            gone(iv_rank)
                            lin.setBackgroundResource(R.drawable.shape_tm_y)
                        }
                    }
                    // A value of "1" tints the message #ed82c0 and anything else, null included,
                    // resets it to white, so a reused view never keeps a previous VIP's color.
                    if ("1" ==bean.isvip) {
                        v.findViewById<TextView>(R.id.tv_msg).setTextColor(Color.parseColor("#ed82c0"))
                    } else {
                        v.findViewById<TextView>(R.id.tv_msg).setTextColor(Color.parseColor("#ffffff"))
                            }
                    // Shown through FaceManager so emoji codes in the text render as faces; this
                    // relies on loadFaceFiles having been called further down.
                    FaceManager.handlerEmojiText1(
                        v.findViewById<TextView>(R.id.tv_msg), getEmptyString(bean.text), false
                    )
                    // The tv_name lookup is nullable, so a layout without that view is simply
                    // skipped.
                    v.findViewById<TextView?>(R.id.tv_name)?.let { it.text = bean.name }
                }
            }
        }

        // Entry-notice lane, packed tighter than the message lane with vertical and horizontal
        // gaps of 2 and 5.
        viewBinding.laneviewInto.apply {
            verticalGap = 2
            horizontalGap = 5
            poolCapacity = 20
            speedMode = LaneView.Speed.Sync
            loopMode = LaneView.Loop.Forever
            duration = 9_000
            createView = { layoutInflater.inflate(R.layout.item_into_info, null) }
            bindView = { d, v ->
                val bean = d as? LaneBean
                if (bean != null) {

                    val image_rk = v.findViewById<ImageView>(R.id.image_rk)
                    val iv_rank = v.findViewById<ImageView>(R.id.iv_rank)
                    val lin = v.findViewById<LinearLayout>(R.id.lin)
                    val iv_vip = v.findViewById<ImageView>(R.id.iv_vip)
                    val iv_txk = v.findViewById<ImageView>(R.id.iv_txk)
                    val lin_rank_bg = v.findViewById<LinearLayout>(R.id.lin_rank_bg)
                    val iv_vip_ys = v.findViewById<ImageView>(R.id.iv_vip_ys)
                    val iv_rank1_ys = v.findViewById<ImageView>(R.id.iv_rank1_ys)
                    val fl_head =  v.findViewById<FrameLayout>(R.id.fl_head)
                    // The head frame is made visible before the rank check because only the
                    // unranked, non-VIP branch hides it, and a reused view must start shown.
                    visible(fl_head)
                    if ("1" ==bean.isvip) {
                        visible(iv_vip_ys)
                        visible(iv_vip)
                    } else {
                        gone(iv_vip_ys)
                        gone(iv_vip)
                    }
                    // Hidden by default; only rank "1" turns it back on.
                    gone(iv_rank1_ys)
                    val rank = getEmptyString(bean.rank)
                    // For example, rank "2" with isvip "0" shows lin_rank_bg with ic_dm_rank2,
                    // shows the ic_txk2 frame and a transparent background, while the VIP icons
                    // stay hidden; rank "" with isvip "1" hides the frame and shows the ic_dm_vip1
                    // badge instead.
                    when(rank){
                        "1"->{
                            visible(iv_rank1_ys)
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank1)
                            iv_txk.setImageResource(R.drawable.ic_txk1)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "2"->{
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank2)
                            iv_txk.setImageResource(R.drawable.ic_txk2)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "3"->{
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank3)
                            iv_txk.setImageResource(R.drawable.ic_txk3)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        else ->{
                            // Unranked items never show the frame.
                            gone(iv_txk)
                            if ("1" ==bean.isvip){
                                visible(lin_rank_bg)
                                iv_rank.setBackgroundResource(R.drawable.ic_dm_vip1)
                            }else{
                                // A plain non-VIP entry loses its badge and head, so only the text
                                // line is left, on the shape_tm_y background.
                                gone(lin_rank_bg)
                                lin.setBackgroundResource(R.drawable.shape_tm_y)
                                gone(fl_head)
                            }
                        }
                    }
                    // mContext is the doBusiness parameter captured by this lambda, so the !!
                    // throws on bind if it was null.
                    GlideUtils.loadCircle(mContext!!, bean.name, v.findViewById(R.id.image))
                    // Appends a fixed suffix to the bean's text; if text is null, Kotlin's string
                    // concatenation writes "null" first.
                    v.findViewById<TextView?>(R.id.tv_msg)?.let { it.text = bean.text + "进入该聚会" }
                }
            }
        }

        // Lane for VIP or ranked messages: it uses the same rank and VIP styling as the entry
        // lane, plus the type-1 order-scene tag, and shows photo, emoji message and name.
        viewBinding.laneviewVipOrRank.apply {
            verticalGap = 2
            horizontalGap = 5
            poolCapacity = 20
            speedMode = LaneView.Speed.Sync
            loopMode = LaneView.Loop.Forever
            duration = 9_000
            createView = { layoutInflater.inflate(R.layout.item_danmaku_vip_or_rank, null) }
            bindView = { d, v ->
                val bean = d as? LaneBean
                if (bean != null) {


                    val image_rk = v.findViewById<ImageView>(R.id.image_rk)
                    val iv_rank = v.findViewById<ImageView>(R.id.iv_rank)
                    val lin = v.findViewById<LinearLayout>(R.id.lin)
                    val iv_vip = v.findViewById<ImageView>(R.id.iv_vip)
                    val iv_txk = v.findViewById<ImageView>(R.id.iv_txk)
                    val lin_rank_bg = v.findViewById<LinearLayout>(R.id.lin_rank_bg)
                    val iv_vip_ys = v.findViewById<ImageView>(R.id.iv_vip_ys)
                    val iv_rank1_ys = v.findViewById<ImageView>(R.id.iv_rank1_ys)
                    // The same type rule as the main lane: 1 shows tv_orderScene and every other
                    // value hides it.
                    when (bean.type) {
                        1 -> {
                            visible(v.findViewById(R.id.tv_orderScene))
                        }
                        else -> {
                            gone(v.findViewById(R.id.tv_orderScene))
                        }
                    }

                    if ("1" ==bean.isvip) {
                        visible(iv_vip_ys)
                        visible(iv_vip)
                    } else {
                        gone(iv_vip_ys)
                        gone(iv_vip)
                    }
                    gone(iv_rank1_ys)
                    val rank = getEmptyString(bean.rank)
                    when(rank){
                        "1"->{
                            visible(iv_rank1_ys)
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank1)
                            iv_txk.setImageResource(R.drawable.ic_txk1)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "2"->{
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank2)
                            iv_txk.setImageResource(R.drawable.ic_txk2)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "3"->{
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank3)
                            iv_txk.setImageResource(R.drawable.ic_txk3)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        else ->{
                            // Unranked items drop the frame, and whether the ic_dm_vip1 badge or
                            // the gradient background is used depends on isvip being "1".
                            gone(iv_txk)
                            if ("1".equals(isvip)){
                                visible(lin_rank_bg)
                                iv_rank.setBackgroundResource(R.drawable.ic_dm_vip1)
                            }else{
                                gone(lin_rank_bg)
                                lin.setBackgroundResource(R.drawable.gradient_background_into_r30)
                            }
                        }
                    }

                    // This lane loads the bean's photo into the round image; the same mContext!!
                    // rule applies.
                    GlideUtils.loadCircle(mContext!!, bean.photo, v.findViewById(R.id.image))
                    FaceManager.handlerEmojiText1(
                        v.findViewById<TextView>(R.id.tv_msg), getEmptyString(bean.text), false
                    )
                    v.findViewById<TextView?>(R.id.tv_name)?.let { it.text = bean.name }
                }
            }
        }

        // Game lane: the binder only sets the message text, since this layout has no state that
        // varies per item and would need resetting.
        viewBinding.laneviewGame.apply {
            verticalGap = 2
            horizontalGap = 5
            poolCapacity = 20
            speedMode = LaneView.Speed.Sync
            loopMode = LaneView.Loop.Forever
            duration = 9_000
            createView = { layoutInflater.inflate(R.layout.item_game_info, null) }
            bindView = { d, v ->
                (d as? LaneBean)?.let { bean ->
                    v.findViewById<TextView?>(R.id.tv_msg)?.text = bean.text
                }
            }

        }
        // From here on this instance receives EventBus events; EventBus throws if the same
        // subscriber is registered twice, so this method must run only once per instance.
        EventBus.getDefault().register(this)
        lanH = Utils.dpToPx(120.0f)

        // Loads the face set up front so the bindView emoji calls and the face panel have it.
        FaceManager.loadFaceFiles()
        // Toggles between the emoji panel and the keyboard, with isFaceShow naming what is showing
        // after the tap: from false, the tap hides the keyboard, calls hideBottomLayout(true) and
        // sets the flag to true, so the next tap brings the keyboard back.
        viewBinding.faceBtn.setOnClickListener {
            hideSoftInput()
            if (isFaceShow) { //隐藏表情，显示键盘
                hideBottomLayout(false)
                showSoftInput(viewBinding.inputText)
            } else {
                if (isSoftInputShow()) { //同时隐藏状态栏和导航栏，显示表情
                    hideSoftInput()
                }
                // 显示表情
                hideBottomLayout(true)
            }
            isFaceShow = !isFaceShow
        }
        // While the nickname field is visible, this acts as its confirm button; otherwise it
        // closes the keyboard and the bottom panel and resets the face icon.
        viewBinding.layoutChat.setOnClickListener {
            if (isVisible(viewBinding.etNickname)) {
                // The emptiness check trims but the saved value does not, so "  Bob " passes the
                // check and is stored with its spaces.
                if (viewBinding.etNickname.text.toString().trim().isEmpty()) {
                    ToastUtils.showToast("请输入昵称")
                } else {
                    SharePrefUtil.saveString(
                        this@WineChatAct,
                        "chat_nickname3",
                        viewBinding.etNickname.text.toString()
                    )
                    gone(viewBinding.layoutNickname)
                    showKeyBoard(viewBinding.inputText, true)
                }
            } else {
                hideSoftInput()
                hideBottomLayout(false)
                viewBinding.ivFaceSelect.setImageResource(R.drawable.ic_talk_face)
            }
        }
        // 滚动到列表底部
        viewBinding.layoutCenter.post {
            scrollToBottom()
        }
        // Anchors the online-count popup to the count text itself.
        viewBinding.top.tvTotalNum.setOnClickListener {
            PopupUtils.showBottomRoomNumOnlineTipView(
                this, this, viewBinding.top.tvTotalNum
            )
        }

        // Flips the lantern 0 to 180 degrees around Y over length milliseconds, then switches
        // modes when the animation ends.
        viewBinding.imageChange.setOnClickListener {
            val animator = ObjectAnimator.ofFloat(
                viewBinding.imageChange, "rotationY", 0.0f, 180f
            )
            animator.interpolator = DecelerateInterpolator()
            animator.duration = length.toLong()
            animator.start()
            // Adding the listener after start() still catches the end, because onAnimationEnd is
            // dispatched later on the main thread.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // 切换资源
                    if (isShowSlidMessage) {
                        isShowSlidMessage = false
                        viewBinding.imageChange.setImageResource(R.drawable.ic_wine_denglong_icon)
                        gone(viewBinding.lin)
                        viewBinding.laneview.stop()
                        viewBinding.laneview.visibility = View.GONE
                        viewBinding.laneviewInto.stop()
                        gone(viewBinding.laneviewInto)
                        viewBinding.laneviewVipOrRank.stop()
                        gone(viewBinding.laneviewVipOrRank)

                        //开启夜晚模式
                        viewBinding.setBackgroundR.setImageResource(R.drawable.bg_main)
                        SharePrefUtil.saveBoolean(this@WineChatAct, "special_effects", false)
                    } else {
                        //开启日光模式
                        viewBinding.setBackgroundR.setImageResource(R.drawable.bg_main_wine_day)
                        // The reverse path shows and restarts the same three lanes and requests
                        // fresh content through getSpeedMsg; the game lane is not touched by
                        // either branch.
                        isShowSlidMessage = true
                        SharePrefUtil.saveBoolean(this@WineChatAct, "special_effects", true)
                        viewBinding.imageChange.setImageResource(R.drawable.ic_wine_denglong_gr_icon)
                        visible(viewBinding.lin)
                        viewBinding.laneview.runNow()
                        viewBinding.laneview.visibility = View.VISIBLE
                        visible(viewBinding.laneviewInto)
                        viewBinding.laneviewInto.runNow()
                        visible(viewBinding.laneviewVipOrRank)
                        viewBinding.laneviewVipOrRank.runNow()
                        viewModel.getSpeedMsg()
                    }
                    // These two run after either branch, once the new state is in place.
                    setOrGL()
                    rotateAfter(viewBinding.imageChange)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Tells single taps from double taps on ACTION_UP only; ACTION_DOWN is accepted so that
        // the rest of the gesture keeps arriving.
        viewBinding.videoContainerRow1.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {}
                    MotionEvent.ACTION_UP -> {
                        val clickTime = System.currentTimeMillis()
                        // If doubleClickDelay were 300 and taps landed at 1000 and 1200, the gap
                        // of 200 is below 300, so the second tap is a double.
                        if (clickTime - lastClickTime < doubleClickDelay) { //双击
                            // Cancelling the pending job stops the first tap's mute toggle from
                            // also running.
                            clickJob?.cancel()
                            // When ouType is "3", a double tap only cancels the pending job and
                            // sends nothing.
                            if ("3"==ouType) return true
                            // With a known hjuserCode both messages go out at once; otherwise it
                            // is looked up by raceno first.
                            if (!TextUtils.isEmpty(hjuserCode)) {
                                //点亮
                                SendSocketUtil.sendClinkGlasses(
                                    from, name, photo,
                                    raceno, getEmptyString(hjuserCode)
                                )
                                //系统信息
                                SendSocketUtil.sendSystem(
                                    from,
                                    name,
                                    photo,
                                    raceno,
                                    getEmptyString(hjuserCode),
                                    viewBinding.tvNicknameTop.text.toString()
                                )
                                // The popup is shown right after both sends, with three empty
                                // arguments.
                                showClinkGlassesPopup("", "", "")
                                return true
                            } else {
                                // viewModelScope runs on the main dispatcher, so the view reads
                                // after the suspending lookup stay on the UI thread; the result is
                                // kept in hjuserCode for later taps, and an empty result sends
                                // nothing, so the next double tap looks it up again.
                                viewModel.viewModelScope.launch {
                                    hjuserCode = viewModel.getHjuserCodeByRaceno(raceno)
                                    if (!TextUtils.isEmpty(hjuserCode)) {
                                        //点亮
                                        SendSocketUtil.sendClinkGlasses(
                                            from,
                                            name,
                                            photo,
                                            raceno,
                                            getEmptyString(hjuserCode)
                                        )
                                        //系统信息
                                        SendSocketUtil.sendSystem(
                                            from,
                                            name,
                                            photo,
                                            raceno,
                                            getEmptyString(hjuserCode),
                                            viewBinding.tvNicknameTop.text.toString()
                                        )
                                        showClinkGlassesPopup("", "", "")
                                    }
                                }
                            }
                        } else {
                            // 启动协程处理单击事件
                            clickJob = scope.launch {
                                delay(doubleClickDelay)
                                if ("3"==ouType) {
                                    val mediaPlayer1: MediaPlayer
                                    // isopenupMic is flipped before anything else: true becomes
                                    // false with reCover(chatId) and the right player paused, and
                                    // false becomes true with screwDown(chatId) and the player
                                    // started; the !! throws if media has no entry for key.
                                    if (isopenupMic) {
                                        isopenupMic = false
                                        viewModel.reCover(chatId)
                                        mediaPlayer1 =
                                            ntpTimeUtil.media[ntpTimeUtil.key]!!.rightMediaPlayer
                                        if (mediaPlayer1?.isPlaying == true) {
                                            mediaPlayer1.pause()
                                        }
                                    } else {
                                        isopenupMic = true
                                        viewModel.screwDown(chatId)
                                        mediaPlayer1 =
                                            ntpTimeUtil.media[ntpTimeUtil.key]!!.rightMediaPlayer
                                        if (mediaPlayer1?.isPlaying == false) {
                                            mediaPlayer1.start()
                                        }
                                    }
                                    // These locals shadow the activity's from, name and photo, and
                                    // the name falls back to "小明" when the stored one is empty.
                                    val from = SystemUtils.getString("userCode")
                                    val name =
                                        if (SystemUtils.getString("name").isEmpty()) "小明"
                                        else SystemUtils.getString("name")
                                    val photo = SystemUtils.getString("photo")
                                    // Sends the state after the toggle; a null ouType is sent as
                                    // "", and photo fills two arguments.
                                    SendSocketUtil.sendMute(
                                        from,
                                        name,
                                        photo,
                                        raceno,
                                        isopenupMic,
                                        ouType ?: "",
                                        photo
                                    )
                                }
                            }
                        }
                        // 记录最后一次点击时间
                        lastClickTime = clickTime
                    }
                }
                // Returning true consumes every event on this container.
                return true
            }

        })
        getSysKeyValue()
        //聚会答题游戏的跳转
        viewBinding.videoContainerRow1.setOnClickListener {
            answerInfo?.let {
                val intent =  Intent(this, WineGameSelectAct::class.java)
                intent.putExtra("raceno", raceno)
                intent.putExtra("game_id", "4")
                intent.putExtra("single_or_group", false)
                intent.putExtra("gameRaceno", items[0].raceno)
                // A later putExtra with an Int under the same "ouType" key replaces this value, so
                // the receiver gets 3 or 1 as an Int.
                intent.putExtra("ouType", ouType)
                intent.putExtra("answerInfo", it)//答题信息
                intent.putExtra("id", intent?.getStringExtra("id")?:"")//答题id值
                // When ouType is "3", the stored userCode is sent as hjuserCode; otherwise the
                // looked-up field is sent.
                if ("3" == ouType) {//公演
                    intent.putExtra("hjuserCode",SystemUtils.getString("userCode"))
                    intent.putExtra("ouType",3)
                } else {//聚会
                    intent.putExtra("hjuserCode",hjuserCode)
                    intent.putExtra("ouType",1)
                }
                startActivity(intent)
            }


        }

        // The guide runs only while the "step_wine" preference is empty; once it holds any value,
        // close() runs instead.
        if (TextUtils.isEmpty(
                SharePrefStepUtil.getString(
                    mContext,
                    "step_wine",
                    ""
                )
            )
        ) {
            // Shows the guide backdrop with every step hidden, and step1() then starts the
            // sequence.
            visible(viewBinding!!.clBg)
            viewBinding?.layoutStep1?.let { gone(it) }
            viewBinding?.layoutStep2?.let { gone(it) }
            viewBinding?.layoutStep3?.let { gone(it) }
            viewBinding?.layoutStep4?.let { gone(it) }
            viewBinding?.layoutStep5?.let { gone(it) }
            viewBinding?.layoutStep6?.let { gone(it) }
            viewBinding!!.ivStepClose1.setOnClickListener {
                step1()
            }
            step1()
            viewBinding.ivStepClose1.setOnClickListener {
                step1()
            }
            // Each close button passes its own step, the next step and the next close button to
            // stepGo, chaining steps 2 to 6, and step 6 ends with stepLast.
            viewBinding.ivStepClose2.setOnClickListener {
                val app = viewBinding
                stepGo(app.layoutStep2, app.layoutStep3, app.ivStepClose3)
            }
            viewBinding.ivStepClose3.setOnClickListener {
                val app = viewBinding
                stepGo(app.layoutStep3, app.layoutStep4, app.ivStepClose4)
            }
            viewBinding.ivStepClose4.setOnClickListener {
                val app = viewBinding
                stepGo(app.layoutStep4, app.layoutStep5, app.ivStepClose5)
            }
            viewBinding.ivStepClose5.setOnClickListener {
                val app = viewBinding
                stepGo(app.layoutStep5, app.layoutStep6, app.ivStepClose6)
            }
            viewBinding.ivStepClose6.setOnClickListener {
                stepLast(viewBinding.layoutStep6)
            }
        } else {
            close()
        }
    }

}
