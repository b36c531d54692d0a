package com.zalvalio.cheers.activity

// Remote video stats callback; nothing is done with them
suspend fun onRemoteVideoStatsChanged() {
}
