/*
 * Screen for a chat room with drinking-game controls, built on a base activity that supplies a
 * view model and view binding. Taps are routed by view id through widgetClick, which closes the
 * screen, opens popups, opens the ranking screen or calls the view model. Shared state such as
 * rgCode, raceno and ouType decides whether the game bar and ranking actions can be used. A game
 * ends only after the user confirms in a popup.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.Game4RankPopup
import com.zalvalio.cheers.popup.GameRankPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.VotePopup
import com.zalvalio.cheers.popup.VoteResultPopup
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException,
     * for example on an iv_game_rank tap.
     */
    private lateinit var rgCode: String
    lateinit var scope: CoroutineScope

    var item_h = 0
    var textAllStatus = "0"
    var textStatus = "0"
    var audioAllStatus = "0"
    private var ouType = ""
    private var orderPlayerNum = 0
    var GameSz = false

    /**
     * Must be non-empty before the ranking screen can open; empty shows an error toast instead.
     */
    private var raceno = ""
    var popupVote: VotePopup? = null
    var popupVoteResult: VoteResultPopup? = null

    var gamePopup: GameRankPopup? = null
    var game4RankPopup: Game4RankPopup? = null

    /**
     * Null-safe calls on it mean the iv_game_zd tap only sets GameSz while no adapter is attached.
     */
    private var adapter4: CommonAdapter<SelectEntity>? = null
    var handler = Handler()
    var diceNum = 1
    var gaCode = ""
    var hjuserCode = ""
    var userHeader = ""

    /**
     * Exposes the private orderPlayerNum as a setter only; nothing shown in this file reads it.
     */
    fun setOrderPlayerNum(orderPlayerNum: Int) {
        this.orderPlayerNum = orderPlayerNum
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.layout_more -> {
            }
            R.id.image_head -> {
                showPullIn()
            }
            R.id.layout_gift -> {
                findGiftList()
            }
            R.id.layot_right_image -> {
                // launch returns at once, so the Tips1Popup below is shown before this request
                // finishes, whatever its result.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.personalInfo()
                    dismissProgress()
                    // The body runs only when checkHttpCode accepts the response code.
                    if (checkHttpCode(result.code, result.msg)) {
                        val data = result.data as PersonalInfoEntity.DataBean?
                        if (data != null && !TextUtils.isEmpty(data.userLevel)) {
                            // The level is parsed but not used further
                            data.userLevel!!.toInt()
                        }
                    }
                }
                val popup3 = Tips1Popup(mContext)
                popup3.popupGravity = Gravity.CENTER
                popup3.showPopupWindow()
                popup3.settitle("开通VIP才能关闭视频摄像头功能")
                popup3.setcount("赶快去开通吧")
                popup3.setRightTitle("开通VIP")
            }

            R.id.layot_right_rank -> {
                // Returning here leaves the whole click handler, so no screen is started.
                if (TextUtils.isEmpty(raceno)) {
                    toasterr("raceno为空")
                    return
                }
                val mBundle = Bundle()
                mBundle.putString("raceno", raceno)
                startActivity(RankingAct::class.java, mBundle)
            }

            R.id.iv_game_zd -> {
                // The flag is set before the adapter refresh so that rebinding can see the new
                // value.
                GameSz = true
                adapter4?.notifyDataSetChanged()
            }

            R.id.iv_game_rank -> {
                rank(rgCode)
            }
            R.id.iv_game_finish -> {
                val popup3 = Tips1Popup(mContext)
                popup3.popupGravity = Gravity.CENTER
                popup3.showPopupWindow()
                popup3.settitle("游戏结束")
                popup3.setcount("请确认是否结束本局游戏")
                popup3.setRightTitle("确认结束")
                // endGame runs only when the user presses the popup's confirm button, inside
                // viewModelScope.
                popup3.onSure = object : Tips1Popup.OnSure {
                    override fun sure() {
                        viewModel.viewModelScope.launch {
                            endGame(this@WineChatAct)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the game bar and opens the ranking for [rgCode] when it is clicked.
     */
    fun lookRank(rgCode: String){
        // Both checks must pass: for example, ouType "1" or an empty rgCode leaves the game bar
        // unchanged.
        if("1" != ouType &&!TextUtils.isEmpty(rgCode)){
            visible(viewBinding.linGame)
            gone(viewBinding.ivGameFinish)
            gone(viewBinding.ivGameGhwj)
            // The listener captures this call's rgCode argument, not the rgCode field.
            viewBinding.linGame.setOnClickListener { rank(rgCode) }
        }
    }
}
