package com.zalvalio.cheers.activity

// Remote audio stats are not used.
internal fun WineChatAct.onRemoteAudioStats() {
}
