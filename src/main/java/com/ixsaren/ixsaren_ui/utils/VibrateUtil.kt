/*
 * Plays the predefined tick effect, but only when a Vibrator service exists and reports hardware.
 */
package com.ixsaren.ixsaren_ui.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibrateUtil {
    /**
     * A short tick for selection feedback.
     */
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
    }
}
