/*
 * Builds and shows a styled balloon tooltip below an anchor view using the Balloon library, with
 * fixed sizes, padding and fade animation, and caller-chosen text, colors, icon and arrow side.
 * Dismissal is reported through the optional Callback, and any exception raised while building or
 * showing is caught, so no tooltip appears and the caller is not told.
 */
package com.ixsaren.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorInt

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.ixsaren.event.R

object ToolTipUtil {

    fun showToolTip(
        context: Context,
        text: String,
        @ColorInt textColor: Int,
        iconDrawable: Drawable? = null,
        @ColorInt iconColor: Int = context.getColor(R.color.white),
        backgroundColor: Int,
        arrowOrientation: ArrowOrientation,
        autoDismissDurationMillis: Long? = null,
        anchorView: View,
        // callback
        callback: Callback? = null
    ) {
        try {
            val builder = Balloon.Builder(context)
            builder.setArrowSize(9)
            builder.setArrowOrientation(arrowOrientation)
            // With ALIGN_ANCHOR, the 0.5 position places the arrow at the middle of the anchor
            // view rather than at the middle of the balloon.
            builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            builder.setArrowPosition(0.5f)
            builder.setWidth(BalloonSizeSpec.WRAP)
            builder.setCornerRadius(3f)
            builder.setText(text)
            builder.setTextSize(15f)
            builder.setTextColor(textColor)
            builder.setTextGravity(Gravity.START)
            builder.setIconDrawable(iconDrawable)
            builder.setIconColor(iconColor)
            builder.setIconSize(16)
            builder.setBackgroundColor(backgroundColor)
            builder.setBalloonAnimation(BalloonAnimation.FADE)
            builder.setPaddingHorizontal(12)
            builder.setPaddingVertical(7)
            // A null or negative duration skips this, so the tooltip gets no auto-dismiss; 0 is
            // passed through.
            if (autoDismissDurationMillis != null && autoDismissDurationMillis >= 0L) {
                builder.setAutoDismissDuration(autoDismissDurationMillis)
            }

            builder.build()
            val balloon: Balloon = builder.build()
            // With no callback given, the dismiss listener does nothing.
            balloon.setOnBalloonDismissListener {
                callback?.onToolTipDismissed();
            }
            balloon.showAlignBottom(anchorView)
        } catch (e: Exception) {
            // do nothing for now
        }
    }

    interface Callback {
        fun onToolTipDismissed()
    }
}
