/*
 * Joins strings into one bulleted CharSequence, one string per line, each line carrying its own
 * BulletSpan; an empty list gives empty text.
 */
package com.ixsaren.ixsaren_ui.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan

fun List<String>.toBulletedSpannable(gapWidthPx: Int = 16): CharSequence {
    return SpannableStringBuilder().apply {
        this@toBulletedSpannable.forEachIndexed { index, string ->
            val start = length
            append(string)
            // Inside apply, size is the list's and length the builder's; ["a","b"] gives "a\nb"
            // with spans 0–2 and 2–3.
            if (index < size - 1) append("\n")
            setSpan(BulletSpan(gapWidthPx), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
