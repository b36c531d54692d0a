package com.zalvalio.cheers.activity

//TODO 本地音频状态发生改变回调
suspend fun onLocalAudioStatsChanged() {
}
