package com.zalvalio.cheers.activity

// Local audio stats are not used.
internal fun WineChatAct.onLocalAudioStats() {
}
