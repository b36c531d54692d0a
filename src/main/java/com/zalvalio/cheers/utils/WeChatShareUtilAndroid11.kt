/*
 * Sends an image to WeChat through its OpenSDK and picks a path by Android version. From API 29
 * up, the Uri content is first copied into the app cache. Below that, a file path is looked up
 * through MediaStore. Both paths end the same way: a WXImageObject pointing at a local file path,
 * a 150x150 thumbnail scaled from the bundled logo drawable, and a SendMessageToWX request
 * carrying a time-based transaction and the caller's scene. Failures are reported through short
 * toasts and are not returned to the caller.
 */
package com.zalvalio.cheers.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast

import com.zalvalio.cheers.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WeChatShareUtilAndroid11 {

    companion object {
        /**
         * 分享图片到微信
         */
        fun shareImageToWeChat(context: Context, imageUri: Uri, scene: Int) {
            // A null API object ends the call silently, while a missing WeChat app gets a toast.
            val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false) ?: return
            if (!api.isWXAppInstalled) {
                showToast(context, "未安装微信")
                return
            }

            // 根据 Android 版本选择不同的处理方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+：使用私有目录
                shareImageAndroid10Plus(context, imageUri, scene)
            } else {
                // Android 10 以下：直接处理
                shareImageLegacy(context, imageUri, scene)
            }
        }

        /**
         * Android 10+ 分享实现
         */
        private fun shareImageAndroid10Plus(context: Context, imageUri: Uri, scene: Int) {
            // Copying, decoding and sending all sit in this try, so any exception becomes a toast
            // that includes its message.
            try {
                // 1. 将Uri内容复制到私有目录
                val tempFile = copyUriToPrivateCache(context, imageUri)
                // A null result means an IOException occurred. A null input stream writes no file,
                // and the exists check catches that case.
                if (tempFile == null || !tempFile.exists()) {
                    showToast(context, "图片处理失败")
                    return
                }

                // 2. 创建WXImageObject
                val imageObject = WXImageObject().apply {
                    imagePath = tempFile.absolutePath
                }

                // 3. 创建缩略图
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_share_logo)
                // The thumbnail always comes from the logo resource, not from the shared image,
                // and is stretched to 150x150 whatever its aspect ratio.
                val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)

                // 4. 创建WXMediaMessage
                val msg = WXMediaMessage().apply {
                    mediaObject = imageObject
                    bitmap.recycle()
                    thumbData = ShareUtil.bmpToByteArray(resizedBitmap,true)
                }

                // 5. 发送请求
                val req = SendMessageToWX.Req().apply {
                    // The transaction id is built from the current time, so requests sent in
                    // different milliseconds get distinct ids.
                    transaction = "img_${System.currentTimeMillis()}"
                    message = msg
                    this.scene = scene
                }

                // A fresh API instance is created for sending; if it is null, nothing is sent and
                // no toast appears.
                WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)?.sendReq(req)

            } catch (e: Exception) {
                e.printStackTrace()
                showToast(context, "分享失败: ${e.message}")
            }
        }

        /**
         * Android 10 以下分享实现
         */
        private fun shareImageLegacy(context: Context, imageUri: Uri, scene: Int) {
            // 获取真实文件路径
            val imagePath = getRealPathFromUri(context, imageUri)
            // A path that cannot be resolved and a path whose file is missing produce different
            // toasts.
            if (imagePath != null) {
                val imageFile = File(imagePath)
                if (imageFile.exists()) {
                    shareImageFile(context, imageFile, scene)
                } else {
                    showToast(context, "图片文件不存在")
                }
            } else {
                showToast(context, "无法获取图片路径")
            }
        }

        /**
         * 分享图片文件
         */
        private fun shareImageFile(context: Context, imageFile: File, scene: Int) {
            // Repeats the build-and-send steps of the API 29+ path but has no try, so exceptions
            // here reach the caller of shareImageToWeChat.
            val imageObject = WXImageObject().apply {
                imagePath = imageFile.absolutePath
            }

            // 创建缩略图
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_share_logo)
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)

            val msg = WXMediaMessage().apply {
                mediaObject = imageObject
                bitmap.recycle()
                thumbData = ShareUtil.bmpToByteArray(resizedBitmap,true)
            }

            val req = SendMessageToWX.Req().apply {
                transaction = "img_${System.currentTimeMillis()}"
                message = msg
                this.scene = scene
            }

            WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)?.sendReq(req)
        }

        /**
         * 将 Uri 内容复制到私有目录
         */
        private fun copyUriToPrivateCache(context: Context, uri: Uri): File? {
            return try {
                // 获取私有缓存目录（应用专属，无需存储权限）
                val cacheDir = context.externalCacheDir ?: context.cacheDir
                val tempFile = File(cacheDir, "wechat_temp_${System.currentTimeMillis()}.jpg")

                // 使用 use 语法自动管理资源
                context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }

                tempFile
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 从文件创建合适尺寸的缩略图
         */
        private fun createThumbnailFromFile(file: File): ByteArray? {
            // Decodes in two passes: the first reads only the bounds, and the second decodes a
            // subsampled copy that is then compressed under a byte cap. An exception, or a null
            // decode passed through compressBitmapToSize, yields null.
            return try {
                // 先获取图片尺寸
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                // With inJustDecodeBounds set, this call fills only outWidth and outHeight and
                // allocates no pixels.
                BitmapFactory.decodeFile(file.absolutePath, options)

                // 计算缩放比例
                val sampleSize = calculateInSampleSize(options, 150, 150)

                // 实际加载
                val loadOptions = BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    // RGB_565 uses two bytes per pixel instead of four and drops alpha.
                    inPreferredConfig = Bitmap.Config.RGB_565 // 减少内存占用
                }

                val originalBitmap = BitmapFactory.decodeFile(file.absolutePath, loadOptions)
                // The cap is 32 * 1024 = 32,768 bytes of JPEG output.
                compressBitmapToSize(originalBitmap, 32 * 1024) // 32KB

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 从Uri获取真实路径（兼容老版本）
         */
        private fun getRealPathFromUri(context: Context, uri: Uri): String? {
            // 对于Android 10及以上，不要使用此方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return null
            }

            var result: String? = null
            try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                context.contentResolver.query(uri, proj, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        result = cursor.getString(columnIndex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * 计算图片缩放比例
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            // Returns a power of two that keeps both halved dimensions at or above the request.
            // For 1200x800 against 150, the halves are 600x400, the loop goes 1→2→4 and stops when
            // 400/4 = 100, and the decoded size is 300x200.
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1

            // Images no larger than the request in both dimensions keep a sample size of 1.
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2

                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        /**
         * 压缩Bitmap到指定大小
         */
        private fun compressBitmapToSize(bitmap: Bitmap?, maxSize: Int): ByteArray? {
            // Takes ownership of the bitmap: it is recycled whether or not the size target is met,
            // so callers must not reuse it.
            if (bitmap == null) return null

            var quality = 85
            var bytes: ByteArray

            do {
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                bytes = baos.toByteArray()
                baos.close()

                // Quality drops by 5 after each attempt, so the tries run 85, 80 … 5, seventeen in
                // all, before quality reaches 0 and the loop stops.
                quality -= 5
            } while (bytes.size > maxSize && quality > 0)

            // 释放bitmap内存
            bitmap.recycle()

            // If even quality 5 exceeds maxSize, null is returned rather than oversized bytes.
            return if (bytes.size <= maxSize) bytes else null
        }

        /**
         * Every failure branch above reports through this short-duration toast.
         */
        private fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
