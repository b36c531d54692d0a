/*
 * The room's handlers of the socket frames that SendSocketUtil.getScoket routes by opType.
 */
package com.zalvalio.cheers.interfaces

import com.pk.im.entity.SocketBody

interface SocketouType {
    fun buySuccess(from: String, photo: String, name: String, message: String)

    fun game(gameId: String, gameType: String, gameStep: String, diceNum: String, playUserCode: String, playUserName: String, playUserHeader: String, gameResult: String)

    fun game4(gameId: String, gameStep: String, userHeader2: String, userCode2: String, userName2: String, userName: String, userHeader: String, userCode: String, raceNo: String, selectType: String, selectType2: String)

    fun closeWineChat(from: String, photo: String, name: String)

    fun kickout(from1: String, photo: String, name: String, to: String)

    fun offDrinking(from1: String, photo: String, name: String, to: String, message: String)

    fun textStatus(from1: String, photo: String, name: String, to: String, message: String, status: Int)

    fun textAllStatus(from1: String, photo: String, name: String, to: String, message: String, status: Int)

    fun AudioStatus(from1: String, photo: String, name: String, to: String, message: String, status: Int)

    fun AudioAllStatus(from1: String, photo: String, name: String, to: String, message: String, status: Int)

    fun agree(from1: String, photo: String, name: String, to: String)

    fun systemMessage(from: String, photo: String, name: String, message: String)

    fun vote(gameId: String, gameStep: String, raceNo: String, userCode: String, voteResult: List<SocketBody.OpConfigDTO.VoteItemDTO>, userHeader: String, userName: String, vNums: Int, vTitle: String, vCode: String, v: String)

    fun apply(to: String)

    fun Refresh()

    fun getReward(price: String, name: String, toName: String, rrNo: String, to: String)

    fun getClinkGlasses(from1: String, photo: String, name: String)

    fun getDrinking()

    fun getEndDrinking()

    fun getPullIn(to: String)

    fun getdanmaku(from: String, photo: String, name: String, chatType: String, text: String, rank: String, isVip: String, isHost: String)

    fun getcheck(rbMoney: String, rbno: String, to: String, name: String)

    fun getGift(imageurl: String, isAll: Boolean, rrno: String, to: String, from1: String)

    fun getRedPacket(imageurl: String, redNo: String, to: String, name: String, photo: String)
}
