/*
 * Shows one chat conversation, described by the ChatInfoBean passed in the arguments, as a message
 * list with an input bar, a voice-recording overlay and a job-sending shortcut. History is fetched
 * page by page from chatList, turned into typed message beans by getList and handed to
 * handleLoadResponse, while outgoing messages go from the input view to ChatPresenter. The fragment
 * keeps loadedMessageInfoList as the adapter's backing data and pushes it through updateAdapter
 * after every change. Large files are split into parts by cutfile before uploadFile sends them,
 * and picking a job in JobManagementAct1 sends an order and reloads the first page. initParms must
 * set info before initData runs, because loading and the listeners dereference it.
 */
package com.pk.im.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.dialog.UploadProgressDialog
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.Utils
import com.google.gson.Gson
import com.pk.im.R
import com.pk.im.act.JobManagementAct1
import com.pk.im.act.PreViewAct
import com.pk.im.act.VideoPlayerAct
import com.pk.im.adapter.MessageAdapter
import com.pk.im.component.AudioPlayer
import com.pk.im.component.face.FaceManager
import com.pk.im.databinding.FragmentChatDanmakuBinding
import com.pk.im.entity.ChatInfoBean
import com.pk.im.entity.JobMessageBean
import com.pk.im.entity.MongolistEntity
import com.pk.im.entity.OrderuserlistEntity
import com.pk.im.entity.RaceBody
import com.pk.im.entity.RaceMessageBean
import com.pk.im.entity.SocketBody
import com.pk.im.entity.SocketBody1
import com.pk.im.entity.SocketJobBody
import com.pk.im.entity.SoundMessageBean
import com.pk.im.entity.TUIMessageBean
import com.pk.im.entity.TextBean
import com.pk.im.entity.TextMessageBean
import com.pk.im.entity.VideoMessageBean
import com.pk.im.event.RaceEvent
import com.pk.im.http.HttpUtil
import com.pk.im.interfaces.OnItemImageClickListener
import com.pk.im.presenter.ChatPresenter
import com.pk.im.utils.ChatMessageBuilder
import com.pk.im.view.InputView
import com.pk.im.view.MessageRecyclerView
import com.pk.im.viewmodel.ChatViewModel
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.text.ParseException
import java.text.SimpleDateFormat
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
 * Gets its coroutine scope and the ordersend call from ChatViewModel and its views from
 * FragmentChatDanmakuBinding. The binding type is nullable, so view access uses !! or ?. and only
 * works while the view exists.
 */
class ChatDanmakuFragment : BaseVMFragment<ChatViewModel, FragmentChatDanmakuBinding>() {

    /**
     * Overlay shown while a voice message is recorded. It is taken from the binding in initData
     * and toggled by the recording callbacks.
     */
    protected var mRecordingGroup: View? = null

    /**
     * Icon inside the overlay. It switches between the animated volume drawable and the cancel or
     * too-short images.
     */
    protected var mRecordingIcon: ImageView? = null

    /**
     * Hint text under the icon, telling the user how to cancel or why recording ended.
     */
    protected var mRecordingTips: TextView? = null

    /**
     * Taken from the icon after recording_volume is set and kept so that stopRecording and
     * stopAbnormally can stop it. It stays null until the first recording starts.
     */
    private var mVolumeAnim: AnimationDrawable? = null

    /**
     * Created in initData before the input view receives it. Any use before initData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ChatPresenter

    /**
     * Progress dialog that cutfile updates. When it is null, splitting runs without visible
     * progress.
     */
    var uplaodprogressDialog: UploadProgressDialog? = null


    /**
     * Reads the chat description from the argument bundle under the key info. Any failure, such as
     * a missing entry or a different type, is swallowed and leaves info unchanged.
     */
    override fun initParms(parms: Bundle?) {
        try {
            parms?.let {
                info = it.getSerializable("info") as ChatInfoBean
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the fragment. All recording overlay updates run through it, and onDestroy clears its queue.
     */
    var handler: Handler = Handler()
    /**
     * Backing list for the message adapter. Every change is followed by updateAdapter, which hands
     * the whole list over again.
     */
    protected var loadedMessageInfoList: ArrayList<TUIMessageBean?> = ArrayList<TUIMessageBean?>()
    /**
     * Order matters here: the recording views and the adapter are wired before the presenter is
     * given to the input view, and page 1 is requested before the listeners are attached. EventBus
     * registration here is paired with unregistration in onDestroyView.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        Log.i("test21", Gson().toJson(info));
        mRecordingGroup = viewBinding!!.voiceRecordingView
        mRecordingIcon = viewBinding!!.recordingIcon
        mRecordingTips = viewBinding!!.recordingTips
        mAdapter = MessageAdapter()
        viewBinding?.messageRecyclerview?.setAdapter(mAdapter)

        FaceManager.loadFaceFiles()
        presenter = ChatPresenter()
        presenter.initListener()


        viewBinding?.chatInputLayout?.setPresenter(presenter);
        // Requests page 1. The response arrives asynchronously, after initListener has run.
        load(true)
        initListener()


    }

    var info: ChatInfoBean? = null
    /**
     * Wires every user interaction: the job button, taps on empty space, message item clicks,
     * sending, recording states and paging.
     */
    fun initListener() {
        // The job button is shown only when identityid equals 1. Any other value, or a null info,
        // hides it.
        if (info?.identityid == 1) {
            visible(viewBinding!!.tvJob)
        } else {
            gone(viewBinding!!.tvJob)
        }
        viewBinding!!.tvJob.setOnClickListener {
            // The result comes back to onActivityResult under JobRequestCode, which is 10.
            _startActivityForResult(JobManagementAct1::class.java, Bundle(), JobRequestCode);
        }

        viewBinding?.messageRecyclerview?.setEmptySpaceClickListener(object :
            MessageRecyclerView.OnEmptySpaceClickListener {
            override fun onClick() {
                viewBinding?.chatInputLayout?.onEmptyClick()
            }
        })
        mAdapter?.setmOnItemImageClickListener(object : OnItemImageClickListener {
            // Bill, user-icon, red-packet and job-info taps are accepted and ignored.
            override fun onBillClick(
                ordercode: String?,
                b: Boolean,
                rbMoney: String?,
                rbno: String?,
                b1: Boolean
            ) {
            }

            override fun onVideoClick(path: String?) {
                val bundle = Bundle()
                bundle.putString("url", path)
                startActivity(VideoPlayerAct::class.java, bundle)
            }

            // The shared previewPaths list is reset to hold only this image, so the preview
            // always opens a single picture. The position and columnNum extras are passed as
            // strings. The path must be non-null because of the !! below.
            override fun onImageClick(path: String?) {
                previewPaths.clear()
                previewPaths.add(path!!)
                val intent = Intent(mContext, PreViewAct::class.java)
                intent.putStringArrayListExtra("preview_pic", previewPaths)
                intent.putExtra("position", "1")
                intent.putExtra("columnNum", "")
                startActivity(intent)
            }

            override fun onRaceClick(ordercode: String) {
                // Race taps are only broadcast on EventBus as a RaceEvent. This fragment's own
                // subscriber does nothing with them.
                EventBus.getDefault().post(RaceEvent(ordercode));
            }

            override fun onUserIconClick(position: Int, user: String?, isSelf: Boolean) {
            }

            override fun onRedPacket(
                orderCode: String?,
                isMessageSender: Boolean,
                receive: String?,
                redMoney: String?,
                redTitle: String?
            ) {
            }

            override fun onJobInfoClick(ordercode: String?) {
            }
        })
        viewBinding?.chatInputLayout?.setMessageHandler(object : InputView.MessageHandler {
            // The avatar is set from info.fromphoto before sending, so the outgoing bubble carries
            // the local user's photo. A null msg is still passed on to the presenter.
            override fun sendMessage(msg: TUIMessageBean?) {
                msg?.let {
                    it.setPhoto(info!!.fromphoto)
                }
                // Launched on Main in the ViewModel scope, so sendMessageToChat runs on the UI
                // thread in a scope that outlives the view.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    presenter.sendMessageToChat(this@ChatDanmakuFragment, msg)
                }

            }
        })
        viewBinding?.chatInputLayout?.setChatInputHandler(object : InputView.ChatInputHandler {
            override fun onInputAreaClick() {
            }

            override fun onRecordStatusChanged(status: Int) {
                // Any status outside 1 to 5 is ignored.
                when (status) {
                    1 ->  /*进入录音范围*/startRecording()

                    2 ->  /*录音成功*/
                        stopRecording()

                    3 ->  /*录音取消*/
                        cancelRecording()

                    4, 5 ->  /*录音时间过短或录音失败*/stopAbnormally(
                        status
                    )

                    else -> {
                    }
                }
            }
        })
        viewBinding?.messageRecyclerview?.setLoadMoreMessageHandler(object :
            MessageRecyclerView.OnLoadMoreHandler {
            override fun loadMore(type: Int) {
                // Each load-more request advances pageindex by one and fetches the next page. The
                // type argument is not used.
                load(false)
            }

            override fun isListEnd(position: Int): Boolean {
                // The list counts as ended when its last item is fully visible.
                return viewBinding?.messageRecyclerview!!.isLastItemVisibleCompleted()
            }

            override fun loadMessageFinish() {
            }

            override fun scrollMessageFinish() {
            }

            override fun displayBackToLastMessage(show: Boolean) {
            }

            override fun displayBackToNewMessage(
                show: Boolean,
                scrollMessageId: String?,
                newMsgSize: Int
            ) {
            }

            override fun hideBackToAtMessage() {
            }
        })
    }

    /**
     * Splits the file at filePath into littlefilecount parts, each named filePath plus the part
     * index: /a/v.mp4 gives /a/v.mp40, /a/v.mp41 and /a/v.mp42. It then uploads the part at
     * video_pos. Cutting runs on the IO dispatcher, and the coroutine resumes on Main to log each
     * part's MD5 and start the upload. littlefilelist and video_pos are reset first, so each call
     * starts with an empty part list.
     */
    fun cutfile(filePath: String, body: SocketBody, bean: SocketBody.TextDTO, msg: TUIMessageBean) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            try {
                littlefilelist.clear()
                video_pos = 0
                withContext(Dispatchers.IO) {
                    // 切割文件,生成多个子文件
                    requireActivity().runOnUiThread {
                        // Progress starts at zero with an empty label before any part is written.
                        uplaodprogressDialog?.let {
                            it.setSSLlDownpregress(0, "")
                        }
                    }
                    val originalFile = File(filePath)
                    var raf: RandomAccessFile? = null
                    var bis: BufferedInputStream? = null
                    // Offset in the source file where the next part starts. Each part advances it
                    // by the bytes it copied.
                    var position: Long = 0
                    for (i in 0 until littlefilecount) {
                        val partFile = File("$filePath$i")
                        try {
                            // Each part reopens the source file and seeks to position, so parts
                            // are read in sequence from where the previous one stopped.
                            raf = RandomAccessFile(originalFile, "r")
                            raf.seek(position)
                            bis = BufferedInputStream(FileInputStream(raf.fd), 1024 * 1024)
                            val buffer = ByteArray(1024 * 4)
                            var count = 0
                            // Every part except the last aims for the file length divided by
                            // littlefilecount. For a 3,000,000 byte file and 3 parts, that is
                            // 1,000,000 bytes.
                            val writeSize =
                                if (i == littlefilecount - 1) position.toInt() else (originalFile.length() / littlefilecount).toInt()
                            var writeSum = 0
                            val bos = BufferedOutputStream(FileOutputStream(partFile), 1024 * 1024)
                            while ((bis.read(buffer).also { count = it }) != -1) {
                                // A 4 KB block is written whole while it fits the target. For a
                                // 1,000,000 byte target, 244 full blocks give 999,424 bytes, and
                                // the next read writes only the remaining 576 bytes and ends the
                                // part.
                                if (writeSum + count <= writeSize) {
                                    position += count.toLong()
                                    writeSum += count
                                    bos.write(buffer, 0, count)
                                } else if (writeSum + count > writeSize) {
                                    position = position + (writeSize - writeSum)
                                    bos.write(buffer, 0, writeSize - writeSum)
                                    bos.flush()
                                    break
                                }
                                // After each whole block the dialog shows the part reached. With 3
                                // parts, the first part shows 33 and 1/3, the second 66 and 2/3,
                                // and the last 100 and 3/3.
                                requireActivity().runOnUiThread {
                                    uplaodprogressDialog?.let {
                                        val progress = ((i + 1) * 1.0 / littlefilecount) * 100
                                        val pro = progress.toInt()
                                        it.setSSLlDownpregress(pro, "${i + 1}/$littlefilecount")

                                    }
                                }

                            }
                            // A part is added to littlefilelist only if copying finished without
                            // an exception. A failed part is logged and the loop goes on to the
                            // next index.
                            littlefilelist.add(partFile)
                            bos.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            try {
                                bis!!.close()
                                raf!!.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                for (file in littlefilelist) {
                    Log.i("test22", "d5=" + Utils.getMD5String(Utils.getBytesByFile(file.path)))
                }
                // If no part was produced, indexing littlefilelist throws, and the outer catch
                // ends the call without uploading.
                var path = littlefilelist[video_pos].path
                uploadFile(path, video_pos, littlefilecount, body, bean, msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Index into littlefilelist of the part to upload. cutfile sets it to 0 before splitting.
     */
    var video_pos = 0

    /**
     * Hands one part to an UploadFileTask on the IO dispatcher. The littlefilecount parameter
     * shadows the field of the same name, and socketbody and bean are passed on in the order bean,
     * then socketbody.
     */
    fun uploadFile(
        path: String,
        slice_Count: Int,
        littlefilecount: Int,
        socketbody: SocketBody,
        bean: SocketBody.TextDTO,
        msg: TUIMessageBean
    ) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UploadFileTask(path, this@ChatDanmakuFragment, slice_Count, littlefilecount, bean, socketbody, msg).run()
        }

    }

    var md5 = ""
    /**
     * Parts produced by the latest cutfile call, in file order.
     */
    var littlefilelist = ArrayList<File>()
    /**
     * Number of parts cutfile makes from each file.
     */
    var littlefilecount = 3

    /**
     * Page size and 1-based page number for chatList. load resets pageindex to 1 on refresh and
     * increments it for older pages.
     */
    var pagesize = 20
    var pageindex = 1
    var refresh = true;
    /**
     * Shared Gson used by getList and onActivityResult for every JSON conversion.
     */
    var gson = Gson()


    /**
     * Requests one page of the chat identified by info.raceNo. A refresh resets to page 1;
     * otherwise the page number is advanced before the request and stepped back on a failed
     * load-more, so a failed load-more from page 3 leaves pageindex at 3 again. A successful body,
     * which may be null, is passed with the refresh flag to handleLoadResponse on Main.
     */
    fun load(refresh: Boolean) {
        if (!refresh) {
            pageindex++
        } else {
            pageindex = 1
        }
        HttpUtil.tocApi.chatList(pagesize, pageindex, info!!.raceNo).enqueue(object :
            Callback<ResponseResult<MongolistEntity.DataDTO>?> {
            override fun onResponse(
                call: Call<ResponseResult<MongolistEntity.DataDTO>?>,
                response: Response<ResponseResult<MongolistEntity.DataDTO>?>
            ) {
                // A non-2xx HTTP status is only logged, and nothing reaches the list.
                if (response.isSuccessful) {
                    val result = response.body()
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        result?.let { handleLoadResponse(it, refresh) }
                    }
                } else {
                    Log.i("test22", "err")
                    if (!refresh) pageindex--
                }
            }

            override fun onFailure(
                call: Call<ResponseResult<MongolistEntity.DataDTO>?>,
                t: Throwable
            ) {
                Log.i("test22", "t=" + t.message)
                if (!refresh) {
                    pageindex--
                }
                Toast.makeText(mContext, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Reused holder for the single image path sent to PreViewAct.
     */
    private var previewPaths = ArrayList<String>()
    var mAdapter: MessageAdapter? = null
    /**
     * Converts one page of stored rows into message beans, in row order. Each row's message JSON
     * is first read as SocketBody1 only to learn its type, and that type picks the parser. Order
     * rows become the order inside a TextBean, race rows become a RaceMessageBean, and all other
     * rows are read as SocketBody and mapped for text, image, video and audio. Rows whose
     * SocketBody type is null or any other value add nothing, and a null bean or null rows gives
     * an empty list.
     */
    fun getList(bean: MongolistEntity.DataDTO?): java.util.ArrayList<TUIMessageBean?> {

        var tlist = java.util.ArrayList<TUIMessageBean?>()
        bean?.let {
            it.rows?.let {
                for (dto in it) {
                    dto.setType(gson.fromJson(dto.message, SocketBody1::class.java).type)
                    if ("order".equals(dto.getType())) {
                        //任务
                        //如果是任务类型
                        Log.i("test22", "message=" + dto.message)
                        var body = gson.fromJson(dto.message, SocketJobBody::class.java)
                        // A date of 13 or more digits is taken as milliseconds and cut to seconds:
                        // 1234567890123 becomes 1234567890. Shorter values are kept as they are.
                        if (!TextUtils.isEmpty(body.date) && body.date.length >= 13) {
                            body.setDate((body.date.toLong() / 1000).toString())
                        }
                        Log.i("test22", "text=" + body.text)
                        // The text field is itself JSON, so it is parsed a second time to reach
                        // the order.
                        var textBean = gson.fromJson(body.text, TextBean::class.java)
                        var bean = textBean.order
                        try {
                            // A date that is not a number leaves msgTime at 0.
                            bean.msgTime = body.date.toLong()
                        } catch (e: Exception) {
                            bean.msgTime = 0
                        }
                        // A row belongs to the local user when its from equals info.getFrom().
                        // That sets the sender flag and picks fromphoto; otherwise tophoto is
                        // used.
                        if (info!!.getFrom().equals(body.from)) {
                            bean.setPhoto(info!!.fromphoto)
                            bean.setMessageSender(true)
                        } else {
                            bean.setMessageSender(false)
                            bean.setPhoto(info!!.tophoto)
                        }

                        tlist.add(bean)
                        continue
                    }

                    if ("race".equals(dto.getType())) {
                        Log.i("test22", "message=" + dto.message)
                        var body = gson.fromJson(dto.message, RaceBody::class.java)
                        if (!TextUtils.isEmpty(body.date) && body.date.length >= 13) {
                            body.setDate((body.date.toLong() / 1000).toString())
                        }
                        Log.i("test22", "text=" + body.text)
                        // opConfig is serialized back to JSON and read as a RaceMessageBean, so
                        // only fields with matching names are carried over.
                        var bean =
                            gson.fromJson(gson.toJson(body.opConfig), RaceMessageBean::class.java)
                        try {
                            bean.msgTime = body.date.toLong()
                        } catch (e: Exception) {
                            bean.msgTime = 0
                        }
                        if (info!!.getFrom().equals(body.from)) {
                            bean.setPhoto(info!!.fromphoto)
                            bean.setMessageSender(true)
                        } else {
                            bean.setMessageSender(false)
                            bean.setPhoto(info!!.tophoto)
                        }

                        tlist.add(bean)
                        continue
                    }

                    var body = gson.fromJson(dto.message, SocketBody::class.java)
                    if (!TextUtils.isEmpty(body.date) && body.date.length >= 13) {
                        // A date of 13 or more characters that is not numeric is replaced by 0
                        // here.
                        try {
                            body.setDate((body.date.toLong() / 1000).toString())
                        } catch (e: Exception) {
                            body.date = "0"
                        }
                    }
                    body.type?.let {
                        when (it) {
                            "text" -> {
                                //文本
                                var bean = TextMessageBean()
                                bean.setNickName(info!!.fromname)
                                try {
                                    bean.msgTime = body.date.toLong()
                                } catch (e: Exception) {
                                    bean.msgTime = 0
                                }
                                Log.i("test23", "msgTime=" + bean.msgTime)
                                Log.i("test23", "info!!.fromphoto=" + info!!.fromphoto)
                                bean.setText(body.getText().message)
                                if (info!!.getFrom().equals(body.from)) {
                                    bean.setPhoto(info!!.fromphoto)
                                    bean.setMessageSender(true)
                                } else {
                                    bean.setMessageSender(false)
                                    // Text from the other party uses the row's friend_photo, while
                                    // image, video and audio rows from the other party use
                                    // info.tophoto.
                                    bean.setPhoto(dto.friend_photo)

                                }
                                tlist.add(bean)

                            }
                            "image" -> {
                                //图片
                                var bean = ChatMessageBuilder.buildImageMessageUrl(body.text!!.img)
                                bean.setNickName(info!!.fromname)
                                try {
                                    bean.msgTime = body.date.toLong()
                                } catch (e: Exception) {
                                    bean.msgTime = 0
                                }
                                if (info!!.getFrom().equals(body.from)) {
                                    bean.setPhoto(info!!.fromphoto)
                                    bean.setMessageSender(true)
                                } else {
                                    bean.setMessageSender(false)
                                    bean.setPhoto(info!!.tophoto)
                                }
                                tlist.add(bean)
                            }
                            "video" -> {
                                //视频
                                var bean = VideoMessageBean()
                                try {
                                    bean.msgTime = body.date.toLong()
                                } catch (e: Exception) {
                                    bean.msgTime = 0
                                }
                                try {
                                    // videoSeconds goes through toInt, so a missing or non-numeric
                                    // value gives a duration of 0.
                                    bean.duration = body.text!!.videoSeconds.toInt()
                                } catch (e: Exception) {
                                    bean.duration = 0
                                }
                                bean.setImgPath(body.text!!.videoThumbImg);
                                bean.setVideoPath(body.text!!.videoUrl)
                                if (info!!.getFrom().equals(body.from)) {
                                    bean.setPhoto(info!!.fromphoto)
                                    bean.setMessageSender(true)
                                } else {
                                    bean.setMessageSender(false)
                                    bean.setPhoto(info!!.tophoto)
                                }
                                tlist.add(bean)
                            }
                            "audio" -> {
                                //语音
                                var bean = SoundMessageBean()
                                try {
                                    bean.msgTime = body.date.toLong()
                                } catch (e: Exception) {
                                    bean.msgTime = 0
                                }
                                try {
                                    // The voice length follows the same rule: anything toInt
                                    // cannot parse gives 0.
                                    bean.duration = body.text!!.voiceSeconds.toInt()
                                } catch (e: Exception) {
                                    bean.duration = 0
                                }

                                bean.setDataPath(body.text!!.voiceUrl)
                                if (info!!.getFrom().equals(body.from)) {
                                    bean.setPhoto(info!!.fromphoto)
                                    bean.setMessageSender(true)
                                } else {
                                    bean.setMessageSender(false)
                                    bean.setPhoto(info!!.tophoto)
                                }
                                tlist.add(bean)
                            }
                            else -> {}
                        }
                    }

                }
            }
        }
        return tlist
    }

    /**
     * Parses a local date-time in the form yyyy-MM-dd HH:mm:ss using the device's default time
     * zone and returns epoch milliseconds. Text that cannot be parsed returns 0.
     */
    fun convertStringToTimestamp(timeString: String): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            val date = dateFormat.parse(timeString)
            date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            // Handle parsing error
            0
        }
    }

    /**
     * After 500 ms, builds two fixed text messages stamped with the current time in seconds and
     * inserts them at the top of the list through RefreshMessageInfo.
     */
    fun Refresh() {
        Handler().postDelayed(Runnable() {
            var list = ArrayList<TUIMessageBean>()
            var bean = TextMessageBean()
            bean.setNickName("测试")
            bean.setMsgTime(System.currentTimeMillis() / 1000)
            bean.setText("头部数据一")
            var bean1 = TextMessageBean()
            bean1.setNickName("测试")
            bean1.setMsgTime(System.currentTimeMillis() / 1000)
            bean1.setText("头部数据二")
            list.add(bean)
            list.add(bean1)
            RefreshMessageInfo(list)
        }, 500)

    }


    /**
     * 加载消息时，不刷新
     */
    fun LoadMessageInfo(messageInfo: List<TUIMessageBean?>) {
        // Replaces the backing list with the given one, which must be an ArrayList for the cast to
        // succeed, then asks for refresh type 1.
        loadedMessageInfoList = messageInfo as java.util.ArrayList<TUIMessageBean?>
        updateAdapter(1, 1) // 更新adapter
    }

    fun RefreshMessageInfo(messageInfo: List<TUIMessageBean?>) {
        // Inserts the messages at index 0 and passes their count, so refresh type 2 knows how many
        // rows were added above.
        loadedMessageInfoList.addAll(0, messageInfo)
        updateAdapter(
            2,
            messageInfo.size
        ) // 更新adapter
    }

    /**
     * 添加消息，不刷新
     */
    fun addMessageInfo(messageInfo: TUIMessageBean?) {
        if (messageInfo == null) {
            return
        }
        // Appends at the end and requests refresh type 8 for one item.
        loadedMessageInfoList.add(messageInfo)
        updateAdapter(8, 1)
    }

    /**
     * 数据源更新
     *
     * @param type
     */
    protected fun updateAdapter(type: Int, locateMessage: TUIMessageBean?) {
        // Both overloads first give the adapter the whole list, then a refresh type with either a
        // message to locate or a number. Nothing happens while the adapter is null.
        if (mAdapter != null) {
            mAdapter?.onDataSourceChanged(loadedMessageInfoList)
            mAdapter?.onViewNeedRefresh(type, locateMessage)
        }
    }

    /**
     * 更新 adapter
     */
    protected fun updateAdapter(type: Int, value: Int) {
        if (mAdapter != null) {
            mAdapter?.onDataSourceChanged(loadedMessageInfoList)
            mAdapter?.onViewNeedRefresh(type, value)
        }
    }

    /**
     * 消息列表滚动到底部
     */
    fun scrollToEnd() {
        viewBinding?.messageRecyclerview?.scrollToEnd()
    }

    /**
     * 开始录音时触发
     */
    fun startRecording() {
        // Any playing audio is stopped first, so playback and recording do not overlap.
        handler.post(Runnable {
            AudioPlayer.getInstance().stopPlay()
            mRecordingGroup!!.setVisibility(View.VISIBLE)
            mRecordingIcon!!.setImageResource(R.drawable.recording_volume)
            // The volume drawable must be an AnimationDrawable. Its reference is kept for the
            // later stop calls.
            mVolumeAnim = mRecordingIcon!!.getDrawable() as AnimationDrawable
            //设置开始播放动画
            mVolumeAnim?.start()
            mRecordingTips!!.setTextColor(Color.WHITE)
            mRecordingTips!!.setText("手指上滑，取消发送")
        })
    }

    /**
     * 结束录音时触发
     */
    private fun stopRecording() {
        // The overlay stays up for 500 ms after a successful recording before it is hidden.
        handler.postDelayed(Runnable {
            mVolumeAnim?.stop()
            mRecordingGroup!!.setVisibility(View.GONE)
        }, 500)
    }

    /**
     * 录音时间过短或录音失败时触发
     *
     * @param status
     */
    private fun stopAbnormally(status: Int) {
        handler.post(Runnable {
            // Uses !!, so startRecording must have run first to set mVolumeAnim.
            mVolumeAnim!!.stop()
            mRecordingIcon!!.setImageResource(R.drawable.ic_volume_dialog_length_short)
            mRecordingTips!!.setTextColor(Color.WHITE)
            if (status == /*录音时间过短*/4) {
                mRecordingTips?.setText("说话时间太短")
            } else {
                mRecordingTips?.setText("录音失败")
            }
        })
        // The hide runs 1000 ms later on the same handler, after the error text has been shown.
        handler.postDelayed(Runnable { mRecordingGroup!!.setVisibility(View.GONE) }, 1000)
    }

    /**
     * 取消录音时触发
     */
    private fun cancelRecording() {
        // Only the icon and the hint change; the overlay is not hidden here.
        handler.post(Runnable {
            mRecordingIcon!!.setImageResource(R.drawable.ic_volume_dialog_cancel)
            mRecordingTips?.setText("松开手指，取消发送")
        })
    }

    override fun widgetClick(v: View?) {
    }


    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay()
    }

    /**
     * The lock is held only while the coroutine is launched. postEventDataMessage itself runs later on
     * the main thread.
     */
    @Synchronized
    fun setEventData(str: String) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            postEventDataMessage(str)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initData. EventBus rejects a second registration of the
        // same subscriber, so the two must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending overlay update and delayed hide so none of them run after
        // destruction, then stops both recording and playback.
        handler.removeCallbacksAndMessages(null)
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
    }

    /**
     * Request code used to open JobManagementAct1 and matched in onActivityResult.
     */
    private var JobRequestCode = 10
    /**
     * Only RESULT_OK is handled. For a job pick, the returned list item's orderCode is sent as an
     * order to info.to after 500 ms. On result code 0, the first page is reloaded 300 ms later;
     * otherwise the server message is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                JobRequestCode -> {
                    val dto =
                        (if (data != null) data.getSerializableExtra("data") else null) as OrderuserlistEntity.DataDTO.ListDTO
                    val s = gson.toJson(dto)
                    var bean = gson.fromJson(s, JobMessageBean::class.java)
                    viewModel.viewModelScope.launch {
                        delay(500)
                        val result = viewModel.ordersend(dto.orderCode, info!!.to);
                        if (result.code == 0) {
                            delay(300)
                            load(true)
                        } else {
                            toasterr(result.msg)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    @Subscribe
    fun event(event: Any) {
    }


}
