/*
 * With no location to store, it waits 200 ms, hides progress and reloads the vote for act.vCode.
 */
package com.zalvalio.cheers.activity

import kotlinx.coroutines.delay

class LocationChangedDelay(private val act:MyVoteInfoAct) {
    suspend fun execute() {
        delay(200)
        act.dismissProgress()
        act.viewVote(act.vCode, false)
    }
}
