/*
 * Splits the file at filePath into 1 MB pieces and stores the piece count and piece list on the
 * activity, clearing the earlier list first.
 */
package com.zalvalio.cheers.activity

import com.pk.im.utils.FileCutUtils

import java.io.File

/**切割文件的任务*/
class CutFileTask(private val homePageAct: HomePageAct,private val filePath:String) {
    fun run() {
        val fileCutUtils = FileCutUtils()
        fileCutUtils.deleteLittlelist()//刪除集合

        // 以1MB为一个分片
        homePageAct.setLittlefilecount(fileCutUtils.getSplitFile(File(filePath), (1024 * 1024).toLong()));
        homePageAct.littlefilelist = fileCutUtils.getLittlefilelist()
    }
}
