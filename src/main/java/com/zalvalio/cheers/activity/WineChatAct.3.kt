/*
 * Shows a ranking popup for one wine-race round, picking the request and popup type from the
 * activity's gaCode. Code "4" builds two-player rows, "5" shows a vote result, and every other
 * code shows a titled game ranking. Each branch launches a coroutine in the view model's scope and
 * brackets the request with showProgress and dismissProgress. It then closes any popup of the same
 * kind that is still held before building a new one. gaCode must be set before rank is called,
 * because it decides the branch.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.Game4Entity
import com.zalvalio.cheers.entity.ScWineRaceGamePlayEntity
import com.zalvalio.cheers.entity.ScWineRaceVoteUserlistEntity
import com.zalvalio.cheers.popup.Game4RankPopup
import com.zalvalio.cheers.popup.GameRankPopup
import com.zalvalio.cheers.popup.VoteResultPopup
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import kotlinx.coroutines.launch
import master.flame.danmaku.danmaku.model.android.DanmakuContext

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    /**
     * 游戏排行榜
     */
    var gamePopup: GameRankPopup? = null

    var game4RankPopup: Game4RankPopup? = null
    /**
     * Chooses the branch in rank; left empty, rank falls through to the general game-ranking
     * branch.
     */
    var gaCode = ""


    /**
     * 投票结果排行榜
     */
    var popupVoteResult: VoteResultPopup? = null

    var lanH = 0

    var DmContext: DanmakuContext? = null


    fun rank(rgCode: String) {
        // Unlike the other branches, this one tests result.code == 0 directly rather than going
        // through checkHttpCode.
        if ("4" == gaCode) {
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.scWineRaceGamePlaylist2(rgCode)
                dismissProgress()
                if (result.code == 0) {
                    // The old popup is dismissed first so that, of this kind, only the newest
                    // stays on screen.
                    if (null != game4RankPopup) {
                        game4RankPopup?.dismiss()
                    }
                    game4RankPopup = Game4RankPopup(mContext)
                    game4RankPopup?.setPopupGravity(17)
                    game4RankPopup?.showPopupWindow()

                    // Each inner list becomes one Game4Entity: element 0 fills the plain fields
                    // and element 1 fills the fields ending in 2. For example, [[A,B],[C]] gives
                    // two entries, and the second has only A-side fields set. Elements after the
                    // second are ignored. An empty inner list still adds an entity that keeps its
                    // default fields.
                    val data: MutableList<Game4Entity> = mutableListOf()
                    result.data?.forEach { l1 ->
                        val g4 = Game4Entity()
                        if (l1.size > 0) {
                            g4.userName = getEmptyString(l1[0].userName)
                            g4.userHeader = getEmptyString(l1[0].userHeader)
                            g4.rgbResult = getEmptyString(l1[0].rgbResult)
                            g4.rgbIsWin = getEmptyString(l1[0].rgbIsWin)
                            g4.rgbNo = getEmptyString(l1[0].rgbNo)
                            g4.createTime = getEmptyString(l1[0].createTime)
                            g4.userCode = getEmptyString(l1[0].userCode)
                        }
                        if (l1.size > 1) {
                            g4.userName2 = getEmptyString(l1[1].userName)
                            g4.userHeader2 = getEmptyString(l1[1].userHeader)
                            g4.rgbResult2 = getEmptyString(l1[1].rgbResult)
                            g4.rgbIsWin2 = getEmptyString(l1[1].rgbIsWin)
                            g4.rgbNo2 = getEmptyString(l1[1].rgbNo)
                            g4.createTime2 = getEmptyString(l1[1].createTime)
                            g4.userCode2 = getEmptyString(l1[1].userCode)
                        }
                        data.add(g4)
                    }
                    // The adapter is set after showPopupWindow, so the popup is already visible
                    // when its rows arrive.
                    game4RankPopup?.setAdapter(data)
                }
            }
        } else if ("5" == gaCode) {
            //投票 排行榜
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.scWineRaceVoteUserlist(rgCode)
                dismissProgress()
                if (checkHttpCode(result.code, result.msg)) {
                    // Nothing is shown when data is null, even if checkHttpCode passes.
                    result.data?.apply {
                        if (null != popupVoteResult) {
                            popupVoteResult?.dismiss()
                        }
                        popupVoteResult = VoteResultPopup(mContext)
                        popupVoteResult?.setPopupGravity(17)
                        popupVoteResult?.showPopupWindow()
                        popupVoteResult?.tv_title!!.text = voteInfo.vTitle
                        // The vote list is cast to ArrayList, and the current user's vote items
                        // are passed along, presumably so the popup can mark the user's own
                        // choices.
                        popupVoteResult?.setAdapter(
                            voteResult as ArrayList<ScWineRaceVoteUserlistEntity.DataDTO.VoteResultDTO?>,
                            getEmptyString(currentUserVoteItems)
                        )
                        // The header image, name and vote count all come from voteInfo, not from
                        // the voteResult rows.
                        popupVoteResult?.setImage(getEmptyString(voteInfo.userHeader))
                        popupVoteResult?.setName(getEmptyString(voteInfo.userName))
                        popupVoteResult?.setNums(voteInfo.realVoteNums)
                    }
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.scWineRaceGamePlaylist(rgCode)
                dismissProgress()
                if (checkHttpCode(result.code, result.msg)) {
                    if (null != gamePopup) {
                        gamePopup?.dismiss()
                    }
                    gamePopup = GameRankPopup(mContext)
                    gamePopup?.setPopupGravity(17)
                    gamePopup?.showPopupWindow()
                    Log.i("test66", "gaCode=${gaCode}")
                    // This sets a first title from the activity's gaCode. Codes other than 1 to 3
                    // leave the title unchanged.
                    when (gaCode) {
                        "1" -> {
                            gamePopup?.setTitle("扔骰子榜单")
                        }
                        "2" -> {
                            gamePopup?.setTitle("石头剪刀布榜单")
                        }
                        "3" -> {
                            gamePopup?.setTitle("扑克牌榜单")
                        }
                    }
                    result.data?.apply {
                        list?.apply {
                            if (size > 0) {
                                // If the list has rows, the first row's gaCode overrides the title
                                // chosen above. For example, activity code "1" with a first row of
                                // "3" ends with the poker-card title.
                                when (this[0].gaCode) {
                                    "1" -> {
                                        gamePopup?.setTitle("扔骰子榜单")
                                    }
                                    "2" -> {
                                        gamePopup?.setTitle("石头剪刀布榜单")
                                    }
                                    "3" -> {
                                        gamePopup?.setTitle("扑克牌榜单")
                                    }
                                }
                            }
                        }
                    }
                    // Rows are filled only for a non-empty rgCode; with an empty one the popup
                    // opens with just its title.
                    if (!TextUtils.isEmpty(rgCode)) {
                        gamePopup?.setAdapter(result.data!!.list as ArrayList<ScWineRaceGamePlayEntity.DataDTO.ListDTO?>)
                    }
                }
            }
        }
    }

}
