package com.zalvalio.cheers.activity

// Local audio stats are not used.
internal fun WineChat1Act.onLocalAudioStats() {
}
