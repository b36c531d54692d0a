/*
 * Rebuilds the chat video layout when a participant goes offline. It first blanks every tile in
 * adapterPerson, then fetches up to 1000 participants for raceno. The user whose code equals
 * hjSwcode goes into the top frame, using the local camera when that is myUid and a remote view
 * otherwise. The top nickname, avatar, voice icon and VIP badge come from that user's list entry.
 * The remaining tiles are built from the keys of ids and filled in by matching swCode against the
 * fetched list. A separate coroutine calls bPerson one second after the rebuild starts.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {
    var TAG: String = "WineChatAgora"
    var raceno: String = ""
    /**
     * Compared with hjSwcode to decide whether the top frame shows the local or a remote video,
     * and used to place the user's own tile first in the grid.
     */
    private var myUid: Int = 0
    /**
     * The participant code shown in the large top frame; it is matched against swCode in the
     * fetched list.
     */
    var hjSwcode: Int = 0
    var adapterPerson: CommonAdapter<SelectEntity>? = null
    /**
     * Page number sent with a page size of 1000, so one request normally returns every
     * participant.
     */
    var pageNum: Int = 1
    /**
     * Keys are participant codes; every key except hjSwcode and myUid becomes a grid tile, and the
     * values are only logged here. The concurrent map allows other callbacks to change it while
     * this code iterates over it.
     */
    internal val ids = ConcurrentHashMap<Int, String>()
    // 创建一个协程范围
    internal val scope = CoroutineScope(Job() + Dispatchers.Main)

    fun onUserOfflineZd() {
        // The lock is held only while the coroutine is launched; its body runs later on the main
        // thread, outside the lock.
        synchronized(WineSuccessAct::class.java) {
            Log.i(TAG, "onUserOfflineZd")
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                adapterPerson!!.apply {
                    // Every row is reset to id -1 and type 1 before the 200 ms wait and the
                    // network call, so no tile is left showing an old participant during the
                    // rebuild.
                    for (i in 0 until datas.size) {
                        datas[i].id = -1
                        datas[i].type = 1
                    }
                    notifyDataSetChanged()
                }
                delay(200)
                val result = viewModel!!.listWineRaceUser(pageNum, 1000, raceno, "4", "")
                // A non-zero code gives an empty list, so every lookup below falls back to its
                // default values.
                val list = if (result.code == 0) {
                    result.data?.list ?: arrayListOf()
                } else {
                    mutableListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                }
//                小窗口设置
                viewBinding.flRemotetop.reportUid
                // The top frame's report uid is cleared and its old views are removed before a new
                // video view is attached.
                viewBinding.flRemotetop.reportUid = -1
                viewBinding.flRemotetop.removeAllViews()

                var imgHead: String
                var userName: String
                var videoStuts: Int
                // For example, if myUid is 9 and hjSwcode is 9, the local camera fills the top
                // frame; if hjSwcode is 7, user 7's remote stream fills it.
                if (hjSwcode == myUid) {
                    Log.i("test55", "JoinChannelSuccessZd=setupLocalVideo")
                    videoStuts = 0
                    imgHead = ""
                    userName = ""
                    for (p in list) {
                        if (hjSwcode == p.swCode) {
                            videoStuts = p.videoStatus
                            imgHead = getEmptyString(p.userHeader)
                            userName = getEmptyString(p.userName)
                            break
                        }
                    }

                    setupLocalVideo(hjSwcode, viewBinding.flRemotetop)
                    GlideUtils.loadCircle(mContext!!, imgHead, viewBinding.imageDef)
                    // A videoStatus of 1 shows the flHead avatar layer. A value of 0 hides it,
                    // which is also the case when hjSwcode is missing from the list.
                    if (videoStuts == 1) {
                        viewBinding.flHead.visible()
                    } else {
                        viewBinding.flHead.gone()
                    }
                } else {
                    Log.i("test55", "JoinChannelSuccessZd=setupRemoteVideo")
                    videoStuts = 0
                    imgHead = ""
                    userName = ""
                    for (p in list) {
                        if (hjSwcode == p.swCode) {
                            videoStuts = p.videoStatus
                            imgHead = getEmptyString(p.userHeader)
                            userName = getEmptyString(p.userName)
                            break
                        }
                    }
                    GlideUtils.loadCircle(mContext!!, imgHead, viewBinding.imageDef)
                    if (videoStuts == 1) {
                        viewBinding.flHead.visible()
                    } else {
                        viewBinding.flHead.gone()
                    }
                    setupRemoteVideo(hjSwcode, viewBinding.flRemotetop)
                }

                viewBinding.videoContainer.visible()
                viewBinding.videoContainerRow1.visible()
                viewBinding.recyclerview4.gone()

                var avatar = ""
                // These defaults stay in place when hjSwcode is not in the list: the voice icon
                // shows as open and the VIP badge is hidden.
                var videoStatus1 = 1
                var audioStatus: Int = 0
                var vipLev =0
                var textStatus:Int=0
//                大窗口设置
                for (p in list) {
                    if (hjSwcode != p.swCode) continue
                    videoStatus1 = p.videoStatus
                    audioStatus = p.audioStatus
                    vipLev = p.userLevel
                    avatar = getEmptyString(p.userHeader)
                    userName = p.userName
                    textStatus=p.textStatus
                    break
                }
                // The imageChange control appears only when the top user's code equals mswCode.
                if (hjSwcode == mswCode) {
                    viewBinding.imageChange.visible()
                } else {
                    viewBinding.imageChange.gone()
                }
                GlideUtils.loadCircle(mContext!!, avatar, viewBinding.image)
                if (audioStatus == 0) {
                    viewBinding.imageVoiceTop.setImageResource(R.drawable.ic_room_yy_open)
                } else {
                    viewBinding.imageVoiceTop.setImageResource(R.drawable.ic_room_yy_close)
                }
                // Only a userLevel above 1 shows the badge, so level 2 shows it and level 1 hides
                // it.
                if (vipLev > 1) {
                    viewBinding.isVipTop.visible()
                } else {
                    viewBinding.isVipTop.gone()
                }

                if (!TextUtils.isEmpty(userName)) {
                    viewBinding.tvNicknameTop.visible()
                    viewBinding.tvNicknameTop.text = userName
                } else {
                    viewBinding.tvNicknameTop.gone()
                }
                val listPerson = ArrayList<SelectEntity>()
                // When someone else fills the top frame, the user's own tile is placed first in
                // the grid.
                if (hjSwcode != myUid) {
                    val video = SelectEntity()
                    audioStatus = 1
                    var isadd:Boolean =false
                    avatar = ""
                    videoStatus1 = 1
                    userName = ""
                    var userCode1 = ""
                    var textStatus1 = 0
                    for (p in list) {
                        if (myUid != p.swCode) continue
                        userName = p.userName
                        videoStatus1 = p.videoStatus
                        audioStatus = p.audioStatus
                        vipLev = p.userLevel
                        isadd=true
                        userCode1 = p.userCode
                        textStatus1 = p.textStatus
                        avatar = getEmptyString(p.userHeader)
                        break
                    }
                    Log.i("test44","isadd=$isadd")
               // The own tile is added only when myUid appears in the fetched list; otherwise the
               // grid holds only entries from ids.
               if(isadd){//在用户列表里才添加
                   video.type = 2
                   video.name = userName
                   video.videoStatus = videoStatus1
                   video.audioStatus = audioStatus
                   video.userLevel = vipLev
                   video.update = true
                   video.id = myUid
                   video.userCode = userCode1
                   video.userHeader = getEmptyString(avatar)
                   video.textStatus = textStatus1
                   listPerson.add(video)
               }
                    Log.i("test44", "hjSwcode=" + hjSwcode)
                    Log.i("test44", "myUid=" + myUid)
                    for (entry in ids.entries) {
                        val key = entry.key
                        val value = entry.value
                        Log.i("test44", "key=$key")
                        Log.i(TAG, "Key: $key, Value: $value---")
                        // Skips the top user and the user's own code, which was already added
                        // above. For example, with ids {5, 7, 9}, hjSwcode 7 and myUid 9, the grid
                        // becomes 9 followed by 5.
                        if (hjSwcode != key && myUid != key) {
                            val item = SelectEntity()
                            item.id = key
                            item.type = 2
                            item.update = true
                            listPerson.add(item)
                        }
                    }
                } else {
                    // When the user is in the top frame, every other key in ids gets a tile.
                    for (entry in ids.entries) {
                        val key = entry.key
                        val value = entry.value
                        Log.i(TAG, "Key: $key, Value: $value---")
                        if (hjSwcode != key) {
                            val video = SelectEntity()
                            video.id = key
                            video.type = 2
                            video.update = true
                            listPerson.add(video)
                        }
                    }
                }
                // Copies status, level, name, code and avatar from the list entry with the same
                // swCode. Tiles with no match keep the defaults of a new SelectEntity.
                for (p in listPerson) {
                    for (k in list) {
                        if (p.id == k.swCode) {
                            p.videoStatus = k.videoStatus
                            p.audioStatus = k.audioStatus
                            p.userLevel = k.userLevel
                            p.name = k.userName
                            p.userCode = k.userCode
                            p.userHeader = getEmptyString(k.userHeader)
                            p.textStatus=textStatus
                        }
                    }
                }
                // Replaces the adapter's data outright, so the blanked rows from the start are
                // discarded.
                adapterPerson!!.datas = listPerson
                adapterPerson!!.notifyDataSetChanged()

                // Runs a second pass over the adapter's data with the same swCode matching, then
                // refreshes the adapter again.
                for (p in adapterPerson!!.datas) {
                    for (k in list) {
                        if (p.id == k.swCode) {
                            p.videoStatus = k.videoStatus
                            p.audioStatus = k.audioStatus
                            p.userLevel = k.userLevel
                            p.name = k.userName
                            p.userHeader = getEmptyString(k.userHeader)
                            p.userCode=k.userCode
                        }
                    }
                }
                adapterPerson!!.notifyDataSetChanged()

            }
        }
        // This coroutine is separate from the rebuild and runs outside the lock. It calls bPerson
        // after one second without waiting for the participant fetch to finish.
        viewModel.viewModelScope.launch {
            delay(1000)
            bPerson()
        }
    }
}
