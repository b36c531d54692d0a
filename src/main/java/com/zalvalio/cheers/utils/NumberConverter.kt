/*
 * Writes a small number in Chinese numerals (1 → 一, 12 → 十二, 25 → 二十五), for "请填写第…项".
 */
package com.zalvalio.cheers.utils

object NumberConverter {
    private const val DIGITS = "零一二三四五六七八九"

    fun convert(n: Int): String = when {
        n < 10 -> DIGITS[n].toString()
        n < 20 -> "十" + (if (n % 10 == 0) "" else DIGITS[n % 10].toString())
        n < 100 -> DIGITS[n / 10] + "十" + (if (n % 10 == 0) "" else DIGITS[n % 10].toString())
        else -> n.toString()
    }
}
