/*
 * Hosts a one-to-one chat screen. It reads a ChatInfoBean from the arguments, pages the
 * conversation history from the mongolist endpoint, turns each stored JSON row into a typed
 * TUIMessageBean, and hands the list to MessageAdapter. Live socket messages arrive through
 * EventBus in event(); they go to setEventData when they belong to this pair of users, and
 * otherwise trigger a reload of page 1. Outgoing messages, record-status changes and load-more
 * requests come back through InputView and MessageRecyclerView callbacks wired in initListener.
 * initData must run after initParms has set info and after the view binding exists, because nearly
 * every path dereferences info and viewBinding with !!.
 */
package com.pk.im.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.dialog.UploadProgressDialog
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.google.gson.Gson
import com.pk.im.R
import com.pk.im.act.JobManagementAct1
import com.pk.im.act.PreViewAct
import com.pk.im.act.VideoPlayerAct
import com.pk.im.adapter.MessageAdapter
import com.pk.im.component.AudioPlayer
import com.pk.im.component.face.FaceManager
import com.pk.im.databinding.FragmentChatBinding
import com.pk.im.entity.BillMessageBean
import com.pk.im.entity.ChatInfoBean
import com.pk.im.entity.JobMessageBean
import com.pk.im.entity.MongolistEntity
import com.pk.im.entity.OrderuserlistEntity
import com.pk.im.entity.RaceBody
import com.pk.im.entity.RaceMessageBean
import com.pk.im.entity.RedPacketMessageBean
import com.pk.im.entity.SocketBody
import com.pk.im.entity.SocketBody1
import com.pk.im.entity.SocketJobBody
import com.pk.im.entity.SoundMessageBean
import com.pk.im.entity.TUIMessageBean
import com.pk.im.entity.TextBean
import com.pk.im.entity.TextMessageBean
import com.pk.im.entity.VideoMessageBean
import com.pk.im.event.Billvent
import com.pk.im.event.LoadBillvent
import com.pk.im.event.RaceEvent
import com.pk.im.event.SocketEvent
import com.pk.im.event.UserInfoEvent
import com.pk.im.http.HttpUtil
import com.pk.im.interfaces.OnItemImageClickListener
import com.pk.im.popup.ChatRedPacketPopup
import com.pk.im.presenter.ChatPresenter
import com.pk.im.utils.ChatMessageBuilder
import com.pk.im.view.InputView
import com.pk.im.view.MessageRecyclerView
import com.pk.im.viewmodel.ChatViewModel
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The ChatViewModel type parameter supplies the coroutine scope used for every background step and
 * the ordersend call. FragmentChatBinding supplies the recycler, the input layout, the job button
 * and the recording overlay views.
 */
class ChatFragment : BaseVMFragment<ChatViewModel, FragmentChatBinding>() {
    //传递的参数
    var info: ChatInfoBean? = null

    var uplaodprogressDialog: UploadProgressDialog? = null
    var mAdapter: MessageAdapter? = null
    /**
     * Index of the chunk being uploaded. cutfile resets it to 0 before each new file, so every
     * upload starts at littlefilelist[0].
     */
    var video_pos = 0
    /**
     * Reused for every image preview. It is cleared and refilled with exactly one path before
     * PreViewAct is started, so the previewer always receives a one-element list.
     */
    private var previewPaths = arrayListOf<String>()
    protected var mRecordingGroup //录音的屏幕显示布局
            : View? = null
    protected var mRecordingIcon //录音的图标
            : ImageView? = null
    protected var mRecordingTips //录音中的提醒text
            : TextView? = null
    /**
     * Assigned only in startRecording, from the icon's drawable after recording_volume is applied.
     * stopRecording and stopAbnormally stop it.
     */
    private var mVolumeAnim: AnimationDrawable? = null
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the fragment. All recording overlay changes are posted through it, and onDestroy empties its
     * queue.
     */
    var handler = Handler()

    private var presenter: ChatPresenter? = null

    //加载的消息集合
    protected var loadedMessageInfoList = ArrayList<TUIMessageBean>()
    /**
     * Request code for JobManagementAct1. onActivityResult acts only when a result carries this
     * code together with RESULT_OK.
     */
    private var JobRequestCode: Int = 10
    var md5 = ""
    /**
     * Chunk files for the current upload. The list is cleared at the start of every cutfile call,
     * before cutfileWork runs, so chunks from an earlier file are never reused.
     */
    var littlefilelist = ArrayList<File>()
    /**
     * Passed unchanged by cutfile to uploadFile as the chunk total.
     */
    var littlefilecount = 3
    /**
     * Page size for history requests. Together with pageindex it fixes which rows are fetched:
     * with 20 per page, page 3 asks for rows 41 to 60.
     */
    var pagesize = 20
    /**
     * A 1-based page number. load(true) sets it to 1 and each load(false) adds one before the
     * request. After a refresh, two load-more calls therefore ask for page 3.
     */
    var pageindex = 1
    var refresh = true
    /**
     * A shared Gson instance used for every parse in getList, event and onActivityResult.
     */
    var gson = Gson()

    /**
     * Reads the serialized ChatInfoBean under the key info. Any exception from the lookup or the
     * cast is swallowed and leaves info unchanged.
     */
    override fun initParms(parms: Bundle?) {
        try {
            if (parms != null) {
                this.info = parms.getSerializable("info") as ChatInfoBean
            }
        } catch (e: Exception) {

        }
    }

    override fun widgetClick(v: View) {
    }

    /**
     * Registers for EventBus first so socket events start arriving; onDestroyView unregisters. It
     * then caches the recording overlay views, attaches a new MessageAdapter, loads face files,
     * and creates the presenter and gives it to the input layout. Only after that does it request
     * page 1 and wire the listeners.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        Log.i("test21", Gson().toJson(info))
        mRecordingGroup = viewBinding!!.voiceRecordingView
        mRecordingIcon = viewBinding!!.recordingIcon
        mRecordingTips = viewBinding!!.recordingTips
        mAdapter = MessageAdapter()
        if (viewBinding?.messageRecyclerview != null) {
            viewBinding?.messageRecyclerview?.setAdapter(mAdapter)
        }

        FaceManager.loadFaceFiles()
        presenter = ChatPresenter()
        presenter!!.initListener()

        viewBinding?.chatInputLayout?.setPresenter(presenter)

        // Passing true resets pageindex to 1 before the first request is built.
        load(true)
        initListener()
    }

    /**
     * The job button is shown only when info is present and getIdentityid() returns 1; otherwise
     * it is hidden. Its click opens JobManagementAct1 with JobRequestCode, and the chosen order
     * comes back through onActivityResult.
     */
    fun initListener(){
        if (info!=null&&info!!.getIdentityid()==1){
            viewBinding!!.tvJob.visible()
        }else{
            viewBinding!!.tvJob.gone()
        }

        viewBinding!!.tvJob.setOnClickListener {
            _startActivityForResult(JobManagementAct1::class.java,Bundle(), JobRequestCode)
        }

        // Tapping empty space in the message list is forwarded to the input layout's onEmptyClick.
        viewBinding?.messageRecyclerview?.setEmptySpaceClickListener(object :
            MessageRecyclerView.OnEmptySpaceClickListener {
            override fun onClick() {
                viewBinding?.chatInputLayout?.onEmptyClick();
            }
        })
        // Item callbacks from the adapter. Most of them start a viewer activity or post an
        // EventBus event for other code to handle. onRedPacket builds and fills the red-packet
        // popup here.
        mAdapter?.setmOnItemImageClickListener(object : OnItemImageClickListener {
            override fun onImageClick(path: String?) {
                previewPaths.clear()
                previewPaths.add(path!!)
                val intent = Intent(mContext, PreViewAct::class.java)
                intent.putStringArrayListExtra("preview_pic", previewPaths)
                // The position is passed as the string 1 and columnNum as an empty string,
                // matching the single-entry list.
                intent.putExtra("position", "1")
                intent.putExtra("columnNum", "")
                startActivity(intent)
            }

            override fun onVideoClick(path: String?) {
                var bd =Bundle()
                bd.putString("url",path)
                // The video address goes to VideoPlayerAct under the key url.
                startActivity(VideoPlayerAct::class.java,bd)
            }


            override fun onUserIconClick(position: Int, id: String?, isMessageSender: Boolean) {
                // Posts the id of the side that sent the tapped message: info.from when the local
                // user sent it, info.to otherwise.
                EventBus.getDefault().post(
                    UserInfoEvent(
                        if (isMessageSender) info!!.from else info!!.to
                    )
                )
            }
            override fun onJobInfoClick(ordercode: String?) {
            }
            override fun onBillClick(ordercode: String?,isMessageSender: Boolean,rbMoney: String?,rbno: String,intoInfo: Boolean) {
                // An empty or null amount is replaced by the string 0, so Billvent never carries
                // an empty amount.
                EventBus.getDefault().post(
                    Billvent(rbno,ordercode,intoInfo,if (TextUtils.isEmpty(rbMoney)) "0" else rbMoney)
                )
            }

            override fun onRaceClick(ordercode: String) {
                EventBus.getDefault()
                    .post(RaceEvent(ordercode))
            }

            // The value of receive picks the button text. 1 and 2 each have their own grey label.
            // Any other value gives a third grey label on the sender side, but a green, clickable
            // button on the recipient side. rbno, ordercode and the other fields come straight
            // from the adapter.
            override fun onRedPacket(
                orderCode: String,
                isMessageSender: Boolean,
                receive: String,
                redMoney: String,
                redTitle: String
            ) {
                var popup = ChatRedPacketPopup(mContext!!)
                popup.setPopupGravity(Gravity.CENTER)
                // The popup is shown first and filled afterwards, so its tv_ views must already
                // exist once showPopupWindow returns, because each is dereferenced with !!.
                popup.showPopupWindow()
                popup.tv_title!!.setText(redTitle)
                popup.tv_money!!.setText(redMoney+"金豆")
                // On the sender side the photo and name come from info.from fields, since the
                // local user sent this packet.
                if (isMessageSender){
                    GlideUtils.loadCircle(mContext!!, info?.fromphoto, popup.image_photo)
                    popup.tv_name!!.setText(info?.fromname+"发出的红包")
                    if (receive!!.equals("1")){
                        popup.tv_sure!!.setText("已被领取")
                        popup.tv_sure!!.setTextColor(Color.parseColor("#666666"))
                        popup.tv_sure!!.setBackgroundResource(R.drawable.shape_d7d7d7_r5)
                    }else if (receive!!.equals("2")){
                        popup.tv_sure!!.setText("超时未领取")
                        popup.tv_sure!!.setTextColor(Color.parseColor("#666666"))
                        popup.tv_sure!!.setBackgroundResource(R.drawable.shape_d7d7d7_r5)
                    }else{
                        popup.tv_sure!!.setText("未被领取")
                        popup.tv_sure!!.setTextColor(Color.parseColor("#666666"))
                        popup.tv_sure!!.setBackgroundResource(R.drawable.shape_d7d7d7_r5)
                    }

                }else{
                    // On the recipient side the photo and name come from info.to fields, since the
                    // other party sent this packet.
                    GlideUtils.loadCircle(mContext!!, info?.tophoto, popup.image_photo)
                    popup.tv_name!!.setText(info?.toname+"发出的红包")
                    if (receive!!.equals("1")){
                        popup.tv_sure!!.setText("已领取")
                        popup.tv_sure!!.setTextColor(Color.parseColor("#666666"))
                        popup.tv_sure!!.setBackgroundResource(R.drawable.shape_d7d7d7_r5)
                    }else if (receive!!.equals("2")){
                        popup.tv_sure!!.setText("超时未领取")
                        popup.tv_sure!!.setTextColor(Color.parseColor("#666666"))
                        popup.tv_sure!!.setBackgroundResource(R.drawable.shape_d7d7d7_r5)
                    }else{
                        popup.tv_sure!!.setText("收下红包")
                        popup.tv_sure!!.setTextColor(Color.parseColor("#ffffff"))
                        popup.tv_sure!!.setBackgroundResource(R.drawable.shape_g59a23_r5)
                        // Only this branch attaches a click listener. Within this fragment, a
                        // packet can therefore be claimed only by its recipient, and only while
                        // receive is neither 1 nor 2.
                        popup.tv_sure!!.setOnClickListener {
                            viewModel!!.viewModelScope.launch{
                                // The same popup instance is handed to receiveRedPacket, launched
                                // in the view model scope so the call is not tied to this click.
                                receiveRedPacketCoroutine(orderCode,popup)
                            }
                        }
                    }
                }

            }
        })
        // The local user's photo and nickname are stamped onto the message before sending,
        // whatever the input view set.
        viewBinding?.chatInputLayout?.setMessageHandler(object : InputView.MessageHandler {
            override fun sendMessage(msg: TUIMessageBean?) {
                msg?.photo=info!!.fromphoto
                msg?.nickName=info!!.fromname
                // Running in viewModelScope on Main means the send is cancelled if the view model
                // is cleared.
                viewModel!!.viewModelScope.launch(Dispatchers.Main) { // 在主线程启动协程（用于UI安全）
                    msg?.let { sendMessageCoroutine(it) }
                }

            }
        })
        viewBinding?.chatInputLayout?.setChatInputHandler(object : InputView.ChatInputHandler {
            override fun onInputAreaClick() {

            }

            // Any status outside 1 to 5 is ignored.
            override fun onRecordStatusChanged(status: Int) {
                //1开始录音 2停止录音 3取消录音 4、5录音异常结束
                when (status) {
                    1 -> startRecording()
                    2 -> stopRecording()
                    3 -> cancelRecording()
                    4, 5 -> stopAbnormally(
                        status
                    )
                }
            }
        })
        // requestTime is ignored. Every load-more asks for the next page through load(false),
        // which advances pageindex.
        viewBinding?.messageRecyclerview?.setLoadMoreMessageHandler(object : MessageRecyclerView.OnLoadMoreHandler{
            override fun loadMore(requestTime: Int) {
                load(false)
            }
            override fun displayBackToLastMessage(visibility: Boolean) {
            }
            override fun displayBackToNewMessage(
                visibility: Boolean,
                curFirstBackId: String?,
                curFirstUnreadCount: Int
            ) {
            }
            override fun hideBackToAtMessage() {
            }
            // The list counts as being at its end only while its last item is completely visible.
            override fun isListEnd(position: Int): Boolean {
                return viewBinding?.messageRecyclerview!!.isLastItemVisibleCompleted
            }
            override fun loadMessageFinish() {
            }
            override fun scrollMessageFinish() {
            }
        })
    }
    /**
     * Starts a fresh chunked upload. It clears the chunk list and resets video_pos, runs
     * cutfileWork off the main thread, then starts uploadFile for chunk 0. If cutfileWork throws,
     * the exception is printed and no upload begins. The MD5 logging loop and the first upload
     * share one try, so a failure in either is also only printed.
     */
    @SuppressLint("CheckResult")
    //耗时任务 IO线程执行   结果返回主线程
    fun cutfile(filePath: String,body: SocketBody,bean: SocketBody.TextDTO,msg: TUIMessageBean){
        viewModel!!.viewModelScope.launch(Dispatchers.Main) { // 在主线程启动
            littlefilelist.clear()
            video_pos = 0
            try{
                // withContext suspends this Main coroutine until the split finishes on IO, so
                // littlefilelist is filled before the loop below reads it.
                withContext(Dispatchers.IO) {
                    cutfileWork(filePath)
                }
            }catch (e : Exception){
                e.printStackTrace()
                return@launch
            }
            try{
                //测试日志
                for (l in littlefilelist) {
                    // Reads each chunk fully into memory to log its MD5 string.
                    Log.i("test22","d5="+ Utils.getMD5String(Utils.getBytesByFile(l.path)))
                }
                // video_pos is still 0 here, so the first chunk is uploaded first, with
                // littlefilecount given as the total.
                uploadFile(littlefilelist[video_pos].path,video_pos,littlefilecount,body,bean,msg)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }


    //上传文件
    fun uploadFile(path: String,slice_Count: Int, littlefilecount:Int,socketbody: SocketBody,
                   bean: SocketBody.TextDTO,msg: TUIMessageBean) {
        // Hands off to uploadFileChunks on Dispatchers.IO and returns at once. bean is forwarded
        // before socketbody, the reverse of this method's own parameter order.
        viewModel!!.viewModelScope.launch(Dispatchers.IO) { // 在IO线程启动
            uploadFileChunks(path,slice_Count,littlefilecount,bean, socketbody,msg)
        }
    }



    /**
     * Fetches one history page for the conversation with info.to. refresh resets the page to 1,
     * while load-more advances it before the request is built. The Retrofit callback then moves
     * onto the view model scope on Main and calls handleMongolistResult with the same refresh
     * flag. A non-successful HTTP response is logged and, for load-more, steps pageindex back by
     * one. A transport failure does the same for load-more and shows the error message in a toast.
     */
    fun load(refresh: Boolean) {
        if(!refresh){
            pageindex++
        }else{
            pageindex=1
        }

        HttpUtil.tocApi.mongolist(pagesize,pageindex,info!!.to,"1").enqueue(object : Callback<ResponseResult<MongolistEntity.DataDTO>> {
            override fun onResponse(
                call: Call<ResponseResult<MongolistEntity.DataDTO>>,
                response: Response<ResponseResult<MongolistEntity.DataDTO>>
            ) {
                if (response.isSuccessful) {
                    val result: ResponseResult<MongolistEntity.DataDTO>? = response.body()
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) { // 在主线程启动协程（用于UI安全）
                        // The refresh value captured here is the parameter, not the field of the
                        // same name, so each response is handled with the flag of the call that
                        // produced it.
                        handleMongolistResult(result,refresh)
                    }

                } else {
                    Log.i("test22", "err")
                    if (!refresh) pageindex--
                    // 处理错误响应
                }
            }
            override fun onFailure(call: Call<ResponseResult<MongolistEntity.DataDTO>>, t: Throwable) {
                Log.i("test22", "t=" + t.message)
                // 处理错误响应
                if (!refresh) pageindex--
                Toast.makeText(mContext, t.message,Toast.LENGTH_SHORT).show()
            }

        })
    }



    /**
     * Turns each stored row into a typed message bean. Each row's message is JSON that is parsed
     * twice: first as SocketBody1 only to read type, then as the class for that type. order, bill
     * and race rows build their bean from a nested object. redPacket and the default branch use
     * SocketBody, whose own type selects text, audio, image or video. A null bean or null rows
     * gives an empty list, and a JSON syntax error in any row propagates out of the whole call.
     */
    fun getList(bean: MongolistEntity.DataDTO?): ArrayList<TUIMessageBean>{
        val list = arrayListOf<TUIMessageBean>()
        if (bean!=null){
            for (body in bean.rows ?: emptyList()) {
                // The detected type is written back onto the row so the branches below can compare
                // against it.
                body.type = gson.fromJson(body.message, SocketBody1::class.java).type
                if ("order".equals(body.type)){
                    Log.i("test22","message="+body.message)
                    val s = gson.fromJson(body.message, SocketJobBody::class.java)
                    //处理毫秒值为秒
                    if (!TextUtils.isEmpty(s.date) && s.date.length>=13){
                        // A date of 13 or more characters is treated as milliseconds and divided
                        // by 1000, so 1234567890123 becomes 1234567890. Shorter strings are kept
                        // as seconds. This toLong is not wrapped, so a non-numeric value of that
                        // length throws out of getList.
                        s.date=""+s.date.toLong()/1000
                    }
                    Log.i("test22","text="+s.text)
                    // The order bean sits inside text, which is itself a JSON string, so it is
                    // parsed again into TextBean.
                    val order = gson.fromJson(s.text,TextBean::class.java).order
                    try {
                        // If the date fails to parse, msgTime becomes 0 rather than failing the
                        // row.
                        order.msgTime = s.date.toLong()
                    }catch (e : Exception){
                        order.msgTime = 0
                    }
                    // Direction is decided by comparing the row's sender with info.from. A match
                    // marks the local user as sender and uses fromphoto; otherwise the row uses
                    // tophoto.
                    if (info!!.from.equals(s.from)){
                        order.photo = info!!.fromphoto
                        order.isMessageSender=true
                    }else{
                        order.isMessageSender=false
                        order.photo = info!!.tophoto
                    }
                    list!!.add(order)
                }else if ("bill".equals(body.type)){
                    val s = gson.fromJson(body.message, RaceBody::class.java)
                    //处理毫秒值为秒
                    if (!TextUtils.isEmpty(s.date) && s.date.length>=13){
                        s.date=""+s.date.toLong()/1000
                    }
                    Log.i("test22","text="+s.text)
                    // opConfig is serialised back to JSON and parsed again, which turns whatever
                    // Gson read for it into a BillMessageBean.
                    var race = gson.fromJson(gson.toJson(s.opConfig), BillMessageBean::class.java)
                    try {
                        race.msgTime = s.date.toLong()
                    }catch (e : Exception){
                        race.msgTime = 0
                    }
                    // nickName starts as the local name and is replaced with info.toname only when
                    // the other party sent the row.
                    race.nickName=info!!.fromname
                    if (info!!.from.equals(s.from)){
                        race.photo=info!!.fromphoto
                        race.isMessageSender=true
                    }else{
                        race.nickName=info!!.toname
                        race.isMessageSender=false
                        race.photo = info!!.tophoto
                    }
                    list!!.add(race)
                }else if ("race".equals(body.type)){
                    Log.i("test22","message="+body.message)
                    val s = gson.fromJson(body.message, RaceBody::class.java)
                    //处理毫秒值为秒
                    if (!TextUtils.isEmpty(s.date) && s.date.length>=13){
                        s.date=""+s.date.toLong()/1000
                    }

                    Log.i("test22","text="+s.text)
                    // Same steps as the bill branch, but the bean is built as a RaceMessageBean.
                    var race = gson.fromJson(gson.toJson(s.opConfig), RaceMessageBean::class.java)
                    try {
                        race.msgTime = s.date.toLong()
                    }catch (e : Exception){
                        race.msgTime = 0
                    }
                    race.nickName=info!!.fromname
                    if (info!!.from.equals(s.from)){
                        race.photo=info!!.fromphoto
                        race.isMessageSender=true
                    }else{
                        race.nickName=info!!.toname
                        race.isMessageSender=false
                        race.photo = info!!.tophoto
                    }
                    list!!.add(race)
                }else if ("redPacket".equals(body.type)){
                    // redPacket rows share the SocketBody shape of ordinary messages, with the
                    // packet fields under text.
                    val s = gson.fromJson(body.message, SocketBody::class.java)
                    //处理毫秒值为秒
                    if (!TextUtils.isEmpty(s!!.date) && s!!.date.length>=13){
                        try {
                            // Unlike the order, bill and race branches, a long non-numeric date
                            // here becomes 0 instead of throwing.
                            s!!.date=""+s.date.toLong()/1000
                        }catch (e:Exception){
                            s.date="0"
                        }
                    }
                    // Each packet field is copied one by one from text onto a new
                    // RedPacketMessageBean. toNickName always names the party who did not send the
                    // row.
                    val rpbody = RedPacketMessageBean()
                    rpbody!!.nickName=info!!.fromname
                    try {
                        rpbody!!.msgTime = s.date.toLong()
                    }catch (e : Exception){
                        rpbody!!.msgTime = 0
                    }
                    Log.i("test23","msgTime="+rpbody!!.msgTime)
                    Log.i("test23","info!!.fromphoto="+info!!.fromphoto)
                    rpbody!!.orderCode= s.orderCode
                    rpbody!!.redImg=s.text.redImg
                    rpbody!!.receive=s.text.receive
                    rpbody!!.redTitle=s.text.redTitle
                    rpbody!!.redMoney=s.text.redMoney
                    rpbody!!.redImg0=s.text.redImg0
                    rpbody!!.redImg1=s.text.redImg1
                    rpbody!!.redImg2=s.text.redImg2
                    if (info!!.from.equals(s.from)){
                        rpbody!!.photo=info!!.fromphoto
                        rpbody!!.isMessageSender=true
                        rpbody!!.toNickName=info!!.toname
                    }else{
                        rpbody!!.nickName=info!!.toname
                        rpbody!!.isMessageSender=false
                        rpbody!!.photo=info!!.tophoto
                        rpbody!!.toNickName=info!!.fromname
                    }
                    list!!.add(rpbody)

                }else{
                    val s = gson.fromJson(body.message, SocketBody::class.java)
                    //处理毫秒值为秒
                    if (!TextUtils.isEmpty(s!!.date) && s!!.date.length>=13){
                        try {
                            s!!.date=""+s.date.toLong()/1000
                        }catch (e:Exception){
                            s.date="0"
                        }
                    }
                    // The inner type selects the bean. Any other value matches no branch, and the
                    // row adds nothing to the list.
                    when (s.type) {
                        "text" -> {
                            val tmb = TextMessageBean()
                            tmb!!.nickName=info!!.fromname
                            try {
                                tmb!!.msgTime = s.date.toLong()
                            }catch (e : Exception){
                                tmb!!.msgTime = 0
                            }
                            Log.i("test23","msgTime="+tmb!!.msgTime)
                            Log.i("test23","info!!.fromphoto="+info!!.fromphoto)
                            // The text body comes from text.message.
                            tmb.text = s.text.message

                            if (info!!.from.equals(s.from)){
                                tmb.photo=info!!.fromphoto
                                tmb.isMessageSender=true
                            }else{
                                tmb.nickName=info!!.toname
                                tmb.isMessageSender=false
                                tmb.photo = info!!.tophoto
                            }
                            list!!.add(tmb)
                        }
                        "audio" -> {
                            val soundMessage = SoundMessageBean()
                            try {
                                soundMessage.msgTime = s.date.toLong()
                            }catch (e : Exception){
                                soundMessage.msgTime = 0
                            }
                            try {
                                // A voiceSeconds value that fails toInt gives a duration of 0, and
                                // the clip path comes from voiceUrl.
                                soundMessage.duration = s.text.voiceSeconds.toInt()
                            }catch (e : Exception){
                                soundMessage.duration = 0
                            }
                            soundMessage.nickName=info!!.fromname
                            soundMessage!!.dataPath=s.text.voiceUrl

                            if (info!!.from.equals(s.from)){
                                soundMessage.photo=info!!.fromphoto
                                soundMessage.isMessageSender=true
                            }else{
                                soundMessage.nickName=info!!.toname
                                soundMessage.isMessageSender=false
                                soundMessage.photo = info!!.tophoto
                            }
                            list!!.add(soundMessage)
                        }
                        "image" -> {
                            // The image bean is built by ChatMessageBuilder from text.img, then
                            // given time, name and direction like the other types.
                            val imageMessageImg=ChatMessageBuilder.buildImageMessageUrl(s.text.img)
                            imageMessageImg!!.nickName=info!!.fromname

                            try {
                                imageMessageImg!!.msgTime = s.date.toLong()
                            }catch (e : Exception){
                                imageMessageImg!!.msgTime = 0
                            }
                            if (info!!.from.equals(s.from)){
                                imageMessageImg.photo=info!!.fromphoto
                                imageMessageImg.isMessageSender=true
                            }else{
                                imageMessageImg.nickName=info!!.toname
                                imageMessageImg.isMessageSender=false
                                imageMessageImg.photo = info!!.tophoto
                            }
                            list!!.add(imageMessageImg)
                        }
                        "video" -> {
                            val videoMessage = VideoMessageBean()
                            try {
                                videoMessage.msgTime = s.date.toLong()
                            }catch (e : Exception){
                                videoMessage.msgTime = 0
                            }
                            try {
                                // A videoSeconds value that fails toInt gives a duration of 0. The
                                // thumbnail and the playable address come from videoThumbImg and
                                // videoUrl.
                                videoMessage.duration = s.text.videoSeconds.toInt()
                            }catch (e : Exception){
                                videoMessage.duration = 0
                            }
                            videoMessage.setImgPath(s.text.videoThumbImg)
                            videoMessage.setVideoPath(s.text.videoUrl)
                            videoMessage.nickName=info!!.fromname
                            if (info!!.from.equals(s.from)){
                                videoMessage.photo=info!!.fromphoto
                                videoMessage.isMessageSender=true
                            }else{
                                videoMessage.nickName=info!!.toname
                                videoMessage.isMessageSender=false
                                videoMessage.photo = info!!.tophoto
                            }
                            list!!.add(videoMessage)


                        }
                    }
                }
            }
        }

        return list
    }


    /**
     * Parses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone and returns epoch
     * milliseconds, unlike the second-based msgTime values elsewhere. Only ParseException is
     * caught, and unparseable text returns 0. The same wall-clock string gives different results
     * on devices set to different zones.
     */
    fun convertStringToTimestamp(timeStr: String): Long {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date: Date = sdf.parse(timeStr)
            return date!!.time
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
    }


    /**
     * After 500 ms, it prepends two locally built text beans stamped with the current time in
     * seconds, using RefreshMessageInfo.
     */
    fun Refresh(){
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val list = java.util.ArrayList<TUIMessageBean>()

                val bodyone = TextMessageBean()
                bodyone.nickName = "测试"
                bodyone.msgTime = System.currentTimeMillis()/1000
                bodyone.text = "头部数据一"
                val bodytwo = TextMessageBean()
                bodytwo.nickName = "测试"
                bodytwo.msgTime = System.currentTimeMillis()/1000
                bodytwo.text = "头部数据二"
                list.add(bodyone)
                list.add(bodytwo)
                RefreshMessageInfo(list)
            }
        }, 500)


    }

    /**
     * Replaces the backing list with the caller's own list by cast, without copying it. Later
     * appends through this fragment therefore also change the caller's list, and a List that is
     * not an ArrayList makes the cast throw.
     */
    fun LoadMessageInfo(messageInfo: List<TUIMessageBean>) {
        loadedMessageInfoList = messageInfo as ArrayList<TUIMessageBean>
        updateAdapter(1, 1)
    }

    /**
     * Inserts the new beans at index 0 so they sit above what is already loaded. It then refreshes
     * with type 2 and the number of beans added.
     */
    fun RefreshMessageInfo(messageInfo: List<TUIMessageBean>) {
        val messageCount = messageInfo.size
        loadedMessageInfoList.addAll(0, messageInfo)
        updateAdapter(2, messageCount)
    }

    /**
     * Ignores null; otherwise it appends the bean after the newest message and refreshes with type
     * 8.
     */
    fun addMessageInfo(messageInfo: TUIMessageBean?) {
        if (messageInfo == null) {
            return
        }
        loadedMessageInfoList.add(messageInfo)
        updateAdapter(8, 1)
    }

    /**
     * Both overloads push the whole backing list to the adapter before asking it to refresh the
     * view. They differ only in whether a message or a number goes with the type.
     */
    protected fun updateAdapter(type: Int, locateMessage: TUIMessageBean?) {
        if (mAdapter != null) {
            mAdapter?.onDataSourceChanged(loadedMessageInfoList)
            mAdapter?.onViewNeedRefresh(type, locateMessage)
        }
    }

    protected fun updateAdapter(type: Int, value: Int) {
        if (mAdapter != null) {
            mAdapter?.onDataSourceChanged(loadedMessageInfoList)
            mAdapter?.onViewNeedRefresh(type, value)
        }
    }





    @SuppressLint("CheckResult")
    fun scrollToEnd() {
        viewBinding?.messageRecyclerview?.scrollToEnd()

    }

    /**
     * Posted through handler, so the overlay changes run on that handler's thread whatever thread
     * reported the status. It stops playback first, then shows the overlay and starts the volume
     * animation. The cast requires recording_volume to be an AnimationDrawable.
     */
    fun startRecording() {
        handler.post {
            AudioPlayer.getInstance().stopPlay()
            mRecordingGroup!!.visibility = View.VISIBLE
            mRecordingIcon!!.setImageResource(R.drawable.recording_volume)
            mVolumeAnim = mRecordingIcon!!.drawable as AnimationDrawable
            mVolumeAnim!!.start()
            mRecordingTips!!.setTextColor(-0x1)
            mRecordingTips!!.text = "手指上滑，取消发送"
        }
    }

    /**
     * The animation stops and the overlay is hidden 500 ms later, not at once.
     */
    private fun stopRecording() {
        handler.postDelayed({
            mVolumeAnim?.stop()
            mRecordingGroup!!.visibility = View.GONE
        }, 500)
    }

    /**
     * Status 4 shows the too-short message; any other status passed here shows the failure
     * message. Hiding the overlay is scheduled separately, 1000 ms after the call, independently
     * of the first post.
     */
    private fun stopAbnormally(status: Int) {
        handler.post {
            mVolumeAnim!!.stop()
            mRecordingIcon!!.setImageResource(R.drawable.ic_volume_dialog_length_short)
            mRecordingTips!!.setTextColor(-0x1)
            //4为录音时间太短
            if (status == 4) {
                if (mRecordingTips != null) {
                    mRecordingTips!!.text = "说话时间太短"
                }
            } else {
                if (mRecordingTips != null) {
                    mRecordingTips!!.text = "录音失败"
                }
            }
        }
        handler.postDelayed({ mRecordingGroup!!.visibility = View.GONE }, 1000)
    }

    /**
     * Swaps only the icon and the tip text; this method does not hide the overlay.
     */
    private fun cancelRecording() {
        handler.post {
            mRecordingIcon!!.setImageResource(R.drawable.ic_volume_dialog_cancel)
            if (mRecordingTips != null) {
                mRecordingTips!!.text = "松开手指，取消发送"
            }
        }
    }

    /**
     * Leaving the screen stops playback but not recording; onDestroy stops both.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance().stopPlay()
    }

    /**
     * A single EventBus subscriber that takes Any and filters by type. With no threadMode set,
     * EventBus calls it on the posting thread. A SocketEvent payload is parsed as SocketBody. With
     * opType 1, a message from info.to addressed to info.from goes through setEventData, while a
     * message between other users reloads page 1 only when it carries a redMoney value. opType 36
     * and 37 also reload page 1. LoadBillvent reloads as well, and any exception in the socket
     * branch is discarded.
     */
    @Subscribe
    fun event(event: Any) {
        if (event is SocketEvent){
            //接收socket回调
            val str = event.getMessage()
            Log.i("test23","str="+str)
            if (TextUtils.isEmpty(str)){
                return
            }
            try {
                var bean = gson.fromJson(str, SocketBody::class.java)
                if ("1".equals(bean.opType)){
                    if (info!!.to.equals(bean.from) && info!!.from.equals(bean.to)){
                        Log.i("test23","to="+info!!.to)
                        Log.i("test23","beanto="+bean.to)
                        Log.i("test23","from="+info!!.from)
                        Log.i("test23","beanfrom="+bean.from)
                        setEventData(str)
                    }else{
                        if (!TextUtils.isEmpty(bean.text.redMoney)){
                            load(true)
                        }
                    }
                }else if ("36".equals(bean.opType)){
                    load(true)
                }else if ("37".equals(bean.opType)){
                    load(true)
                }
            }catch (e :Exception){

            }

        }else if (event is LoadBillvent){
            load(true)
        }
    }


    @Synchronized
    fun setEventData(str : String){
        viewModel!!.viewModelScope.launch(Dispatchers.Main) { // 在主线程启动
            applyEventData(str)
        }
    }
    /**
     * Matches the register call in initData, so no further events are delivered once the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Empties handler's queue so no pending overlay runnable fires after destruction. It also
     * stops both recording and playback on the AudioPlayer instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
    }

    /**
     * For a picked job, the extra is cast to ListDTO. After a 500 ms pause the order is sent to
     * info.to through the view model. A non-zero code shows msg as an error; success waits another
     * 300 ms and then reloads page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (RESULT_OK == resultCode && JobRequestCode == requestCode){
            var dto = data?.getSerializableExtra("data") as OrderuserlistEntity.DataDTO.ListDTO
            var jobbean = gson.fromJson(gson.toJson(dto), JobMessageBean::class.java)
            viewModel!!.viewModelScope.launch {
                delay(500)
                var orderbean  = viewModel!!.ordersend(dto.orderCode,info!!.to)
                if (orderbean.code!=0){
                    toasterr(orderbean.msg)
                }else{
                    delay(300)
                    load(true)
                }
            }
        }
    }

}
