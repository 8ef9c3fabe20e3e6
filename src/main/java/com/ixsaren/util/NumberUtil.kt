/*
 * Turns an integer into English ordinal text by appending a suffix.
 */
package com.ixsaren.util

object NumberUtil {
    /**
     * 1 -> "1st", 2 -> "2nd", 3 -> "3rd", 11 -> "11th", 22 -> "22nd".
     */
    fun toOrdinalString(n: Int): String {
        // The teens check must come first: 112 % 100 is 12, giving "112th", not "112nd".
        val suffix = if (n % 100 in 11..13) "th" else when (n % 10) { 1 -> "st"; 2 -> "nd"; 3 -> "rd"; else -> "th" }
        return "$n$suffix"
    }
}
