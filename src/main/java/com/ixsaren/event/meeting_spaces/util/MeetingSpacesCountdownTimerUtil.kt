/*
 * Counts down to an event's draft end time for the whole process, keeps the latest remaining
 * milliseconds, and sends each one-second tick and the expiry to every registered listener.
 * startTimer replaces any running timer and either starts a new CountDownTimer or reports expiry
 * at once. Listeners live in one shared set that the timer callbacks read, so they can be
 * registered before or after the timer starts. registerListenerWithExistingTimer also pushes the
 * cached remainingTime, letting a late screen draw the current value without waiting for the next
 * tick. updateCountdownUI is independent of the timer and is meant to be fed a value from
 * onTimerUpdate.
 */
package com.ixsaren.event.meeting_spaces.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.TimezoneConversionUtil

object MeetingSpacesCountdownTimerUtil {
    interface TimerListener {
        fun onTimerUpdate(timeLeft: Long)
        fun onTimerExpired()
    }

    /**
     * The only active timer; each startTimer call cancels and replaces it.
     */
    private var countdownTimer: CountDownTimer? = null
    private val listeners = mutableSetOf<TimerListener>()
    /**
     * Last tick value in milliseconds; cancelTimer leaves it unchanged, so it can hold a stale
     * value after cancelling.
     */
    var remainingTime: Long = 0L

    fun startTimer(eventID: String) {
        // Cancelling first stops a previous timer from also ticking into the same listeners.
        countdownTimer?.cancel()

        val now = TimezoneConversionUtil.getCurrentUnixTs()
        // The difference is scaled by 1000 to milliseconds, e.g. end 1,000,120 minus now 1,000,000
        // gives 120,000 ms.
        val endTime: Long = (EventUtil.getDraftEndTs(eventID) - now) * 1000L

        // A draft already past its end fires expiry at once without creating a timer;
        // remainingTime is set to zero.
        if (endTime > 0) {
            // Ticks every 1000 ms and runs onFinish when the duration runs out.
            countdownTimer = object : CountDownTimer(endTime, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingTime = millisUntilFinished
                    notifyTimerUpdate(millisUntilFinished)
                }

                override fun onFinish() {
                    remainingTime = 0
                    notifyTimerExpired()
                }
            }.start()
        } else {
            remainingTime = 0
            notifyTimerExpired()
        }
    }

    /**
     * Only stops ticking: remainingTime and listeners are kept, and onTimerExpired is not called.
     */
    fun cancelTimer() {
        countdownTimer?.cancel()
    }

    fun registerListener(listener: TimerListener) {
        // A duplicate registration is ignored, so each listener gets one call per tick.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * If no timer has run yet, the listener receives 0, which updateCountdownUI shows as expired.
     */
    fun registerListenerWithExistingTimer(listener: TimerListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        listener.onTimerUpdate(remainingTime)
    }

    fun unregisterListener(listener: TimerListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    private fun notifyTimerUpdate(timeLeft: Long) {
        for (listener in listeners) {
            listener.onTimerUpdate(timeLeft)
        }
    }

    private fun notifyTimerExpired() {
        for (listener in listeners) {
            listener.onTimerExpired()
        }
    }

    @SuppressLint("ResourceAsColor")
    fun updateCountdownUI(
        context: Context,
        timerTextView: TextView,
        timerBackground: LinearLayout,
        timerIcon: ImageView,
        timeLeft: Long
    ) {
        // Whole minutes and leftover seconds, e.g. 125,400 ms gives 2 and 5, formatted as "2:05".
        val minutes = timeLeft / 1000L / 60
        val secs = timeLeft / 1000L % 60
        val timeString = String.format("%d:%02d", minutes, secs)
        timerTextView.text =
            context.getString(R.string.meetingSpaces_reserve_count_down, timeString)
        timerIcon.visibility = View.VISIBLE

        // Style the timer according to how much time is left
        when {
            // The first matching branch wins: exactly 60,000 and exactly 10,000 both fall in the
            // middle band, 1 to 9,999 in the third, and negative values match no branch, leaving
            // the colors as they were.
            timeLeft > 60000L -> {
                timerBackground.setBackgroundColor(context.getColor(R.color.gray))
                timerTextView.setTextColor(context.getColor(R.color.white))
                timerIcon.setColorFilter(context.getColor(R.color.white))
            }
            10000L <= timeLeft && timeLeft < 60001L -> {
                timerBackground.setBackgroundColor(context.getColor(R.color.warning_50))
                timerTextView.setTextColor(context.getColor(R.color.on_surface_50))
                timerTextView.setTypeface(timerTextView.typeface, Typeface.BOLD)
                timerIcon.setColorFilter(context.getColor(R.color.on_surface_50))
            }
            1L <= timeLeft && timeLeft < 10001L -> {
                timerBackground.setBackgroundColor(context.getColor(R.color.alert_50))
                timerTextView.setTextColor(context.getColor(R.color.white))
                timerIcon.setColorFilter(context.getColor(R.color.white))
            }
            // Only exactly zero swaps the time text for the expired string and hides the icon.
            timeLeft == 0L -> {
                timerBackground.setBackgroundColor(context.getColor(R.color.gray))
                timerTextView.setTextColor(context.getColor(R.color.white))
                timerTextView.text = context.getString(R.string.meetingSpaces_reserve_expired)
                timerIcon.visibility = View.GONE
            }
        }
    }
}
