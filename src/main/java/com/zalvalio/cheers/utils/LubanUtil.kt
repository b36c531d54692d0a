/*
 * Compresses images with Luban and reports each result by key and value: luban passes each source
 * together with its compressed file path, or with null on failure, to
 * OnKeyValueResultCallbackListener. getPath chooses which path of a LocalMedia to use, preferring
 * the compressed file over the original.
 */
package com.zalvalio.cheers.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import cn.pk.mylibrary.util.Utils

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object LubanUtil {
    /**
     * luBan多图压缩
     */
    fun luban(context: Context,source:ArrayList<Uri>?,call:OnKeyValueResultCallbackListener?){
        // ignoreBy(100) makes Luban skip compression for files under 100 KB.
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // The extension after the last dot is kept. For example, "/x/photo.png" keeps
                // ".png" after the name from DateUtils.getCreateFileName("CMP_"), and a path with
                // no dot gets ".jpg".
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { path ->
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                    // Local image paths are always compressed; any other path is compressed unless
                    // it is a GIF.
                    return@filter true
                }
                !PictureMimeType.isUrlHasGif(path)
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // A failed image is still reported, with null in place of a compressed path.
                    call?.onCallback(source, null)
                }

            }).launch()
    }

    /**
     * 获取图片路径，已压缩时优先返回压缩图路径
     */
    fun getPath(mContext: Context, bean: LocalMedia): String {
        // Without a usable compressed file, Android 10 and above parses bean.path as a Uri and
        // converts it with Utils.getRealPathFromUri; earlier versions return bean.path unchanged.
        var resultPath: String
        // Both the compressed flag and a non-empty compressPath are required; either one alone
        // falls back to the original path.
        if (bean.isCompressed && !TextUtils.isEmpty(bean.compressPath)) {
            resultPath = bean.compressPath
        } else resultPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Utils.getRealPathFromUri(
            mContext,
            Uri.parse(bean.path)
        ) else bean.path
        return resultPath
    }
}
