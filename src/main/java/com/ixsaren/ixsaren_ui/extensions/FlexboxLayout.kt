package com.ixsaren.ixsaren_ui.extensions

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import com.google.android.flexbox.FlexboxLayout

/**
 * Allows for specifying a maximum number of visible lines in a FlexboxLayout, after which the
 * layout's height will be limited to that many lines.
 *
 * @param limit An integer specifying the maximum number of visible lines
 * @param onLimitExceeded A function to be called when the limit is exceeded
 * @param onLimitNotExceeded A function to be called when the limit is not exceeded
 */
fun FlexboxLayout.limitMaxLines(
    limit: Int,
    onLimitExceeded: () -> Unit = {},
    onLimitNotExceeded: () -> Unit = {}
) {
    // Rejecting zero or negative up front keeps the divider count (limit - 1) non-negative and the
    // height above the padding.
    if (limit <= 0) throw IllegalArgumentException("Max lines limit must be positive.")
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so the height change below, which triggers another layout pass, does
            // not run this again; the limit applies once per call.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (childCount == 0) {   // If the view is empty, there should be no extra space
                updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                onLimitNotExceeded()
                return
            }
            // flexLines is only filled after measuring, which is why this waits for a global
            // layout pass.
            if (flexLines.size > limit) {
                val lineHeight = 1

                // A representative height of a line
                val firstChildView = getChildAt(0)
                // Every line is assumed as tall as the first child; with children of mixed height
                // the cut may land mid-line.
                val lineHeightApproximation = firstChildView.height

                var dividerHeightTotal = 0
                val dividerHeight = dividerDrawableHorizontal?.intrinsicHeight ?: 0
                if (showDividerHorizontal and FlexboxLayout.SHOW_DIVIDER_BEGINNING != 0) dividerHeightTotal += dividerHeight
                if (showDividerHorizontal and FlexboxLayout.SHOW_DIVIDER_END != 0) dividerHeightTotal += dividerHeight
                // Dividers between lines: limit lines have limit - 1 gaps, e.g. limit 3 with a 2px
                // divider adds 4px.
                if (showDividerHorizontal and FlexboxLayout.SHOW_DIVIDER_MIDDLE != 0) dividerHeightTotal += dividerHeight * (limit - 1)

                // Example: 40px child, limit 2, middle dividers of 2px, padding 8 top and bottom
                // gives 80 + 2 + 16 = 98px.
                val targetHeightScrollTo = (lineHeight * lineHeightApproximation * limit) + dividerHeightTotal + paddingTop + paddingBottom
                updateLayoutParams<ViewGroup.LayoutParams> { height = targetHeightScrollTo }
                onLimitExceeded()
            } else {
                updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                onLimitNotExceeded()
            }
        }
    })
}
