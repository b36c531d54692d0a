/*
 * Splits the file at filePath into 1 MiB pieces and stores their count and list on the fragment.
 */
package com.pk.im.fragment

import com.pk.im.utils.FileCutUtils

import java.io.File

internal fun ChatDanmakuFragment.splitFileIntoParts(filePath: String) {
    val cut = FileCutUtils()
    cut.deleteLittlelist()
    littlefilecount = cut.getSplitFile(File(filePath), 1024L * 1024)
    littlefilelist = cut.littlefilelist
}
