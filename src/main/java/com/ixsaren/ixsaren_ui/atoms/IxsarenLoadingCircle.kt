/*
 * Shows a loading indicator with an optional heading, subheading, countdown number and
 * slow-connection warning, configured from XML attributes and then driven by the caller.
 * Construction inflates the layout, reads the attributes and renders them once; after that, only
 * the two text setters and the warning toggles change the view. start runs a CountDownTimer that
 * lowers the shown number once per tick and calls the supplied handler at the end. destroy cancels
 * that timer; without the call, the timer keeps firing after the view is discarded.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R

class IxsarenLoadingCircle : LinearLayout {
    private var showCountdown = false
    /**
     * Length of the countdown in seconds, and also the first number shown; like the other fields
     * it keeps its default unless the matching attribute is present.
     */
    private var countDownTime = 3
    private var loadingText = ""
    private var loadingSubText = ""
    private var rlRoot: RelativeLayout? = null
    private var tvCountDown: TextView? = null
    private var tvLoading: TextView? = null
    private var tvLoadingSubText: TextView? = null
    private var llSlowInternet: LinearLayout? = null
    /**
     * Kept so that a later start or destroy can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Called once when a countdown begun by start runs to the end; a cancelled timer does not call
     * it.
     */
    interface CountDownHandler {
        fun onFinish()
    }

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // UI is inflated before attributes are read, unlike IxsarenLabel; updateUI then renders the
        // attribute values.
        initUI()
        initAttrs(attrs)
        updateUI()
    }

    private fun initUI() {
        View.inflate(context, R.layout.ixsaren_loading_circle, this)
        rlRoot = findViewById(R.id.rl_root)
        tvLoading = findViewById(R.id.tv_loading)
        tvLoadingSubText = findViewById(R.id.tv_loading_subtext)
        tvCountDown = findViewById(R.id.tv_count_down)
        llSlowInternet = findViewById(R.id.ll_slow_internet)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null || context == null) return
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.IxsarenLoadingCircle, 0, 0)
        try {
            // Each read is guarded by hasValue, so an absent attribute leaves the field default in
            // place.
            if (a.hasValue(R.styleable.IxsarenLoadingCircle_ixsaren_loading_circle_loading_text)) {
                loadingText =
                    a.getString(R.styleable.IxsarenLoadingCircle_ixsaren_loading_circle_loading_text)
                        ?: ""
            }
            if (a.hasValue(R.styleable.IxsarenLoadingCircle_ixsaren_loading_circle_show_countdown)) {
                showCountdown =
                    a.getBoolean(
                        R.styleable.IxsarenLoadingCircle_ixsaren_loading_circle_show_countdown,
                        false
                    )
            }
            if (a.hasValue(R.styleable.IxsarenLoadingCircle_ixsaren_loading_circle_start_time)) {
                countDownTime =
                    a.getInt(R.styleable.IxsarenLoadingCircle_ixsaren_loading_circle_start_time, 3)
            }
            if (a.hasValue(R.styleable.IxsarenLoadingCircle_ixsaren_loading_circle_loading_sub_text)) {
                loadingSubText =
                    a.getString(R.styleable.IxsarenLoadingCircle_ixsaren_loading_circle_loading_sub_text)
                        ?: ""
            }
        } finally {
            a.recycle()
        }
    }

    private fun updateUI() {
        // Countdown visibility is decided only here, during construction, so showCountdown can
        // only come from XML; the timer still updates the text while it is hidden.
        if (showCountdown) {
            tvCountDown?.visibility = VISIBLE
            tvCountDown?.text = countDownTime.toString()
        } else {
            tvCountDown?.visibility = GONE
        }
        updateLoadingTextUI()
    }

    private fun updateLoadingTextUI() {
        // Empty text hides the TextView so that it takes no space, e.g. an empty sub text
        // collapses that line.
        if (loadingText.isEmpty()) {
            tvLoading?.visibility = GONE
        } else {
            tvLoading?.visibility = VISIBLE
            tvLoading?.text = loadingText
        }

        if (loadingSubText.isEmpty()) {
            tvLoadingSubText?.visibility = GONE
        } else {
            tvLoadingSubText?.visibility = VISIBLE
            tvLoadingSubText?.text = loadingSubText
        }
    }

    fun start(countDownHandler: CountDownHandler) {
        // Stop previous timer if exists.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        // The anonymous timer below captures this value.
        var secondsLeft = countDownTime
        // The duration is countDownTime seconds converted to milliseconds, with one tick per
        // second, e.g. 3 gives 3000 ms; a value of zero or less makes CountDownTimer call onFinish
        // straight away.
        countDownTimer = object : CountDownTimer(countDownTime.toLong() * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // A local copy is decremented, so every call to start counts down from
                // countDownTime.
                secondsLeft--
                tvCountDown?.text = secondsLeft.toString()
            }

            override fun onFinish() {
                // Hands off to the handler passed to this call; a later start replaces both the
                // timer and its handler.
                countDownHandler.onFinish()
            }
        }.start()
    }

    fun destroy() {
        // The timer reference is kept, so start can still be called afterwards and will build a
        // new timer.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    /**
     * Both text setters re-render both lines but never touch the countdown.
     */
    fun setLoadingText(loadingText: String) {
        this.loadingText = loadingText
        updateLoadingTextUI()
    }

    fun setLoadingSubText(loadingSubText: String) {
        this.loadingSubText = loadingSubText
        updateLoadingTextUI()
    }

    fun showSlowInternetWarning() {
        // Only toggles visibility; the initial state comes from the layout, and nothing here
        // decides when to show the warning.
        llSlowInternet?.visibility = VISIBLE
    }

    fun hideSlowInternetWarning() {
        llSlowInternet?.visibility = GONE
    }

    companion object {
        /**
         * 8 * 1000 = 8000 milliseconds, that is, eight seconds.
         */
        const val THRESHOLD_FOR_SLOW_INTERNET: Long = 8 * 1000
    }
}
