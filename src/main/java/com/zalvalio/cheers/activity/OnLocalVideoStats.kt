package com.zalvalio.cheers.activity

// Local video stats are not used.
internal fun WineChatAct.onLocalVideoStats() {
}
