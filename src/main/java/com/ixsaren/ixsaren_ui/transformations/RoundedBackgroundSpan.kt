package com.ixsaren.ixsaren_ui.transformations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Styles text with a rounded background and the given text color.
 *
 * @param cornerRadius The corner radius for the background
 * @param backgroundColor The background color
 * @param textColor The text color
 */
class RoundedBackgroundSpan constructor(
    var cornerRadius: Float,
    @ColorInt var backgroundColor: Int,
    @ColorInt var textColor: Int): ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Width is the plain text width, so the background adds no horizontal padding.
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val bottom = bottom.toFloat() // Convert to float for the background rectangle
        val right = x + measureText(paint, text!!, start, end)

        // The top edge is offset by a fifth of the line height.
        canvas.drawRoundRect(RectF(x, top + (bottom - top) * 0.2f, right, bottom), cornerRadius, cornerRadius, paint.apply {
            // The shared paint is changed in place and keeps textColor after drawing.
            color = backgroundColor
        })
        canvas.drawText(text!!, start, end, x, y.toFloat(),
            paint.apply { color = textColor })
    }

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }
}
