/*
 * Shortens a string so it ends with an ellipsis and a suffix, either by a fixed character count or
 * by measuring pixel widths on a TextView. The width-based version waits for the view to be laid
 * out, then trims characters from the end until the rest fits beside the ellipsis and suffix.
 */
package com.zalvalio.cheers.utils

import android.text.TextPaint
import android.widget.TextView

/**
 * TextView工具类
 * 提供自定义单位追加等功能
 */
object TextViewUtils {

    /**
     * Counts characters, not pixels: "abcdef" with maxLength 3 gives "abc..." plus the suffix, and
     * text of exactly maxLength comes back unchanged.
     */
    fun createEllipsizedText(
       fullText: String,
       maxLength: Int,
       suffix: String = "等人在讲话"
    ): CharSequence {
        if (fullText.length > maxLength) {
            return fullText.substring(0, maxLength) + "..." + suffix
        }
        return fullText
    }


    /**
     * 自定义单位追加方案
     * @param textView 目标TextView
     * @param originalText 原始文本内容
     * @param suffix 要追加的后缀，默认"等人在讲话"
     */
    fun ellipsizeTextWithSuffix(
       textView: TextView,
       originalText: String,
       suffix: String = "等人在讲话"
    ) {
        // Posting runs the measurement after layout, when width holds a real value instead of
        // zero.
        textView.post {
            val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight
            val paint: TextPaint = textView.paint

            // 检查完整文本是否超出限制（包含后缀）
            if (paint.measureText(originalText + suffix) <= availableWidth) {
                // When everything fits, the original text is shown alone and no suffix is added.
                textView.text = originalText
                return@post
            }

            // 计算省略号加后缀的宽度
            val ellipsisWidth = paint.measureText("...$suffix")

            // 计算可用宽度（留出省略号和后缀空间）
            val availableContentWidth = availableWidth - ellipsisWidth

            // 寻找适合的字符位置
            var charCount = originalText.length
            // Drops one character per pass and re-measures the prefix; if no prefix fits, the loop
            // ends at zero and only the ellipsis and suffix are shown.
            while (charCount > 0) {
                val tempText = originalText.substring(0, charCount)
                val contentWidth = paint.measureText(tempText)
                if (contentWidth <= availableContentWidth) {
                    // 构建最终文本：内容 + 省略号 + 后缀
                    val finalText = "$tempText...$suffix"
                    textView.text = finalText
                    break
                }
                charCount--
            }
            if (charCount == 0) {
                textView.text = "...$suffix"
            }
        }
    }

}
