package com.ixsaren.util

import android.app.Activity
import java.util.Timer
import java.util.TimerTask

/**
 * This is a customized timer that can be paused, resumed, and reset
 */
class TimerWithPauseAndResume(
        // The timer stops once this activity is missing or destroyed
        private var activity: Activity?,

        // Determines how long the timer takes
        private var targetMilliSecs: Long,

        // When the timer goes off, the runnable is executed
        // on the UI thread
        private var runnable: Runnable
) {
    // Indicate how long the timer has been running
    private var currentMilliSecs: Long = 0

    // Set to true if the timer has gone off
    private var hasGoneOff = false
    /**
     * A java.util.Timer cannot be reused after cancel, so stop() replaces it.
     */
    private var timer = Timer()
    private var isStopped: Boolean = true

    /**
     * Cancels any existing schedule
     */
    private fun cancel() {
        timer.cancel()
    }

    /**
     * Schedules a new [TimerTask] per each [RESOLUTION] milliseconds
     * Keep checking if the timer has been reached the set timeout
     * If so, the [runnable] is executed and the schedule is canceled.
     */
    private fun schedule() {
        // Prevents a second schedule while running and any schedule after the timer has gone off
        // until resetTimer() is called.
        if (!isStopped || hasGoneOff) return
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread; without this check a destroyed activity would still
                // get runOnUiThread calls.
                if (activity == null || activity != null && activity!!.isDestroyed) {
                    // When activity no longer exists, no need to continue running the timer
                    hasGoneOff = true
                    cancel()
                    return
                }
                // Elapsed time grows by a fixed 500 ms per tick, so the runnable fires at the
                // first tick at or past the target; a 1200 ms target fires at 1500 ms.
                currentMilliSecs += RESOLUTION
                if (currentMilliSecs >= targetMilliSecs) {
                    hasGoneOff = true
                    // Run the runnable if the timer has gone off
                    if (activity != null) {
                        activity!!.runOnUiThread { runnable.run() }
                    }
                    cancel()
                }
            }
        }, RESOLUTION, RESOLUTION)
    }

    /**
     * To start or resume the timer
     */
    fun start() {
        schedule()
        // isStopped is set after schedule() because schedule() returns early unless the timer is
        // stopped.
        isStopped = false
    }

    /**
     * To pause or stop the timer
     */
    fun stop() {
        cancel()

        // Replace the timer, since a canceled timer can't be rescheduled
        timer = Timer()
        isStopped = true
    }

    /**
     * Stops the timer and clears its elapsed time
     */
    fun resetTimer() {
        stop()
        hasGoneOff = false
        // Clearing the elapsed time lets the next start() count the full target again.
        currentMilliSecs = 0
    }

    companion object {
        // Update status every half a second
        private const val RESOLUTION = 500L
    }
}
