/*
 * The actions of a room member's "more" menu: bill, reward, chat ban, mic, toast seat, off seat, kick.
 */
package com.zalvalio.cheers.interfaces

import com.zalvalio.cheers.entity.SaveBillBody

interface MoreClick {
    fun save(saveBillBody: SaveBillBody)

    fun saveReward(rrMoney: String, payType: String)

    fun saveTextStatus(status: Int)

    fun saveAudioStatus(status: Int)

    fun sendDrinking(isZd: Boolean)

    fun offDrinking()

    fun kickOut()
}
