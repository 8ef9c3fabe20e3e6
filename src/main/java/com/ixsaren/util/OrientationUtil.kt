/*
 * Fixes an activity in its current screen orientation, or releases it, combining the display
 * rotation with the window's width and height so the correct normal or reversed orientation is
 * chosen. Any exception is caught and ignored, leaving the activity's orientation as it was.
 */
package com.ixsaren.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Surface
import androidx.window.layout.WindowMetricsCalculator

object OrientationUtil {

    fun lockOrientation(activity: Activity) {
        try {
            val rotation = activity.windowManager.defaultDisplay.rotation
            val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
            val height = windowMetrics.bounds.height()
            val width = windowMetrics.bounds.width()
            when (rotation) {
                // At 90 degrees a wider window means the device is in landscape; a taller one
                // means this device's natural orientation is landscape, so the screen is reversed
                // portrait.
                Surface.ROTATION_90 -> activity.requestedOrientation = if (width > height) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
                Surface.ROTATION_270 ->
                    activity.requestedOrientation = if (width > height) {
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                // At 180 degrees the device is upside down, so both choices are reversed, portrait
                // or landscape by window shape.
                Surface.ROTATION_180 -> activity.requestedOrientation = if (height > width) {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
                else -> activity.requestedOrientation = if (height > width) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        } catch (exc: Exception) {
        }
    }

    /**
     * Gives the choice of orientation back to the system, undoing lockOrientation.
     */
    fun unLockOrientation(activity: Activity) {
        try {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (exc: Exception) {
        }
    }
}
