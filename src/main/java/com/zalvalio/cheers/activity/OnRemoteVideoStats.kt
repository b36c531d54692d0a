package com.zalvalio.cheers.activity

// Remote video stats are not used.
internal fun WineChatAct.onRemoteVideoStats() {
}
