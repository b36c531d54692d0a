package com.zalvalio.cheers.activity

//TODO 远端音频状态发生改变回调
suspend fun onRemoteAudioStatsChanged() {
}
