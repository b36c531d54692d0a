/*
 * Keeps the uid tiles of a fullscreen drinking-race video chat screen in step with who is in the
 * channel. Remote uids gather in ids. setUserJoined either sends a uid to the top remote view or
 * copies the ids keys into adapterPerson slots. JoinChannelSuccess4 and setJoinAndUserData
 * collapse that view, then fill adapter4 with user details that listWineRaceUser returns, matched
 * by swCode. Both adapters must be set before these methods run, since every access forces them
 * with !!.
 */
package com.zalvalio.cheers.activity

import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.Gson
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatAct :
    BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {


    /**
     * Remote uids seen in the channel; setUserJoined and setJoinAndUserData use this map's
     * iteration order as the tile order.
     */
    val ids:ConcurrentHashMap<Int,String> = ConcurrentHashMap()
    /**
     * Local uid, matched against swCode to find the local user's row.
     */
    private var myUid = 0
    /**
     * The one uid whose video goes to flRemotetop rather than into a list slot.
     */
    private var zcrSwCode = 0

    var adapterPerson: CommonAdapter<SelectEntity>? = null
    var adapter4: CommonAdapter<SelectEntity>? = null
    /**
     * Page index passed to every listWineRaceUser request.
     */
    var pageNum = 0

    var playUserCode = ""
    var playUserName = ""
    var playUserHeader = ""
    var rgCode = ""

    /**
     * For uid 5 with zcrSwCode 5 this only sets up the top video. Otherwise, with ids {5, 9}, slot
     * 0 gets id 5 and slot 1 gets id 9, both type 2. adapterPerson must have at least ids.size
     * entries, and no notify happens here.
     */
    fun setUserJoined(uid: Int) {
        // Locks on WineSuccessAct's class object, so this work is serialized with the other blocks
        // here that take the same lock.
        synchronized(WineSuccessAct::class.java) {
            if (uid==zcrSwCode) {
                setupRemoteVideo(uid,  viewBinding.flRemotetop)
            } else {
                var i=0
                for ((key, value) in ids) {
                    Log.i("test55","Key: $key, Value: $value---$i")
                    adapterPerson!!.datas.get(i).id=key
                    adapterPerson!!.datas.get(i).type=2

                    i++
                }
            }
        }
    }



    /**
     * Runs when a uid joins the channel. It shows the list view and writes that uid's details into
     * the first adapter4 slot.
     */
    fun JoinChannelSuccess4(uid: Int) {
        synchronized(WineSuccessAct::class.java) {

            Log.i("test55","JoinChannelSuccess4="+uid)
            // The lock is held only while the coroutine is launched; the body runs later on the
            // main thread.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewBinding.flRemotetop.getReportUid()
                // Clearing the reported uid to -1 and removing the child views detaches the top
                // remote video before the list view is shown.
                viewBinding.flRemotetop.setReportUid(-1)
                viewBinding.flRemotetop.removeAllViews()

                for (i in 0 until adapterPerson!!.datas.size) {
                    adapterPerson!!.datas.get(i).type=1
                }
                adapterPerson!!.notifyDataSetChanged()

                gone(viewBinding.videoContainer)
                visible(viewBinding.recyclerview4)

                // The user listing is requested only after this pause.
                delay(200)
                // Only ouType "1" or "2" fetches details; other types just refresh adapter4
                // unchanged.
                if("1"==ouType||"2"==ouType){
                    val listWine:ResponseResult<ListWineRaceUserEntity.DataDTO> =
                        viewModel!!.listWineRaceUser(
                            pageNum,
                            100,
                            raceno,
                            "4",
                            ""
                        )
                    // Any code other than 0, or a null data or list, leaves allData empty, so
                    // every field keeps its default below.
                    var o2 = listWine.code
                    var allData = arrayListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                    if (o2== 0){
                        var o1 = listWine.data
                        if(null!=o1){
                            o1.list?.let {
                                allData=it as java.util.ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>
                            }
                        }
                    }
                    //按uid查找该用户的名称、状态、等级等信息，找不到时使用默认值
                    var uName = ""
                    var uHeader=""
                    var videoStatus =0
                    var audioStatus =0
                    var userLevel =0
                    var userCode =""
                    var update: Boolean = true
                    // A null swCode gives null, which never equals uid, so that row is skipped.
                    for (item:ListWineRaceUserEntity.DataDTO.ListDTO in allData){
                        if(uid==item.swCode?.toInt())
                        {
                            uName =  item.userName
                            videoStatus= item.videoStatus ?: 0
                            audioStatus= item.audioStatus ?: 0
                            userLevel= item.userLevel ?: 0
                            userCode= item.userCode
                            uHeader=getEmptyString(item.userHeader)
                            break
                        }
                    }
                    // Needs adapter4 to hold at least one entry, because slot 0 is overwritten in
                    // place rather than added.
                    val d=adapter4!!.datas.get(0)
                    d.type=2
                    d.name=uName
                    d.videoStatus=videoStatus
                    d.audioStatus=audioStatus
                    d.userLevel=userLevel
                    d.update=update

                    d.id=uid
                    d.userCode=userCode
                    d.userHeader=uHeader


                }

                adapter4!!.notifyDataSetChanged()

                var gson = Gson()
                // Logs the whole adapter4 data set as JSON.
                Log.i("test44",gson.toJson(adapter4!!.datas))


            }
        }

        // Called as soon as launch returns, so it runs before the delay and the fetch finish.
        bPerson()
    }

    /**
     * Rebuilds adapter4 from scratch. With ouType "1", myUid 3 and ids {7, 8}, the result is [3,
     * 7, 8], all type 2. Unknown uids keep an empty name and zero statuses.
     */
    fun setJoinAndUserData() {
        synchronized(WineSuccessAct::class.java) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewBinding.flRemotetop.getReportUid()
                viewBinding.flRemotetop.setReportUid(-1)
                viewBinding.flRemotetop.removeAllViews()
                for (i in 0 until adapterPerson!!.datas.size) {
                    adapterPerson!!.datas.get(i).type=1
                }
                adapterPerson!!.notifyDataSetChanged()

                gone(viewBinding.videoContainer)
                visible(viewBinding.recyclerview4)

                // Before the list is cleared, each tile is marked type 1 and the adapter is
                // notified.
                for (i in 0 until adapter4!!.datas.size) {
                    adapter4!!.datas.get(i).type=1
                }
                adapter4!!.notifyDataSetChanged()

                delay(200)
                // Cleared before the fetch, so the list shows empty until setDatas runs.
                adapter4!!.clearDatas()


                //获取用户列表
                var listWine:ResponseResult<ListWineRaceUserEntity.DataDTO> =viewModel!!.listWineRaceUser(
                    pageNum,
                    500,
                    raceno,
                    "4",
                    ""
                )
                var o2 = listWine.code
                var allData = arrayListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                if (o2== 0){
                    var o1 = listWine.data
                    if(null!=o1){
                        o1.list?.let {
                            allData=it as java.util.ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>
                        }
                    }
                }

                var uName = ""
                var uHeader=""

                var videoStatus =0
                var audioStatus =0
                var userLevel =0
                var userCode =""
                var update: Boolean = true
                // The local user's entry, when added, always comes first in this list.
                var mDatas = mutableListOf<SelectEntity>()
                //本机用户，找不到时使用默认值
                if("1"==ouType||"2"==ouType){
                    for (item:ListWineRaceUserEntity.DataDTO.ListDTO in allData){
                        if(myUid==item.swCode?.toInt())
                        {
                            uName =  item.userName
                            videoStatus= item.videoStatus ?: 0
                            audioStatus= item.audioStatus ?: 0
                            userLevel= item.userLevel ?: 0
                            userCode= item.userCode
                            uHeader=getEmptyString(item.userHeader)
                            break
                        }
                    }
                    val mine = SelectEntity()
                    mine.type=2
                    mine.name=uName
                    mine.videoStatus=videoStatus
                    mine.audioStatus=audioStatus
                    mine.userLevel=userLevel
                    mine.update=update
                    mine.id=myUid
                    mine.userCode=userCode
                    mine.userHeader=uHeader
                    mDatas.add(mine)

                }

                //频道内记录的其余uid
                for ((key, value) in ids) {
                    Log.i("test55","Key: $key, Value: $value---")
                    // Defaults are reset for each key so that a match found for an earlier uid
                    // does not carry over.
                    uName = ""
                    uHeader=""
                    videoStatus =0
                    audioStatus =0
                    userLevel =0
                    userCode =""
                    for (item:ListWineRaceUserEntity.DataDTO.ListDTO in allData){
                        if(key==item.swCode?.toInt())
                        {
                            uName =  item.userName
                            videoStatus= item.videoStatus ?: 0
                            audioStatus= item.audioStatus ?: 0
                            userLevel= item.userLevel ?: 0
                            userCode= item.userCode
                            uHeader=getEmptyString(item.userHeader)
                            break
                        }
                    }
                    val other = SelectEntity()
                    other.name=uName
                    other.videoStatus=videoStatus
                    other.audioStatus=audioStatus
                    other.userLevel=userLevel
                    other.id=key
                    other.type=2
                    other.update=true
                    other.userCode=userCode
                    other.userHeader=uHeader
                    mDatas.add(other)
                }
                // Replaces the data set as a whole; the following notify redraws every row.
                adapter4!!.setDatas(mDatas)
                adapter4!!.notifyDataSetChanged()



            }

        }
    }

    /**
     * Installs empty lists into both adapters on the main thread.
     */
    fun setVideoReportLayout() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            var mutableList = mutableListOf<SelectEntity>()
            var mutableListLeft = mutableListOf<SelectEntity>()
            val playSize=orderPlayerNum
            val maxSize=playSize+10
            for (i in 0 until maxSize) {
                mutableList.add(SelectEntity("1", false, -1))
                mutableListLeft.add(SelectEntity("1", false, -1))
            }

            Log.i("test55","size="+mutableList.size)

            setAdapter4(arrayListOf<SelectEntity>())
            setAdapter(arrayListOf<SelectEntity>())

        }

    }
}
