/*
 * Danmaku parser that ignores any data source and always returns a new, empty Danmakus collection.
 */
package com.zalvalio.cheers.activity

import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

internal class DefaultDanmakuParser : BaseDanmakuParser() {
    override fun parse(): IDanmakus {
        return Danmakus()
    }
}
