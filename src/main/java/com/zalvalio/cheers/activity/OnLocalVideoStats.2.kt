package com.zalvalio.cheers.activity

// Local video stats callback; nothing is done with them
suspend fun onLocalVideoStatsChanged() {
}
