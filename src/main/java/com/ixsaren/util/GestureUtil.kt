/*
 * Supplies an open gesture listener whose onDown always returns true, accepting each touch.
 */
package com.ixsaren.util

import android.view.GestureDetector
import android.view.MotionEvent

class GestureUtil {

    open class SimpleGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(event: MotionEvent): Boolean {
            return true
        }
    }
}
