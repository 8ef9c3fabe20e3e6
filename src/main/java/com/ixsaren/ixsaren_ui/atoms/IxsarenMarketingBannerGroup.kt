/*
 * Builds one banner view per data entry, stacks them in this RelativeLayout and rotates through
 * them with slide-out and slide-in animations driven by a java.util.Timer. Every state change goes
 * through the Accessor setters into render, which rebuilds the children only when a value differs
 * (or on the first, forced render) and then stores the new values. Rotation starts only with two
 * or more banners and only after a finished layout, because banner heights are equalized from
 * measured heights. Detaching cancels the timer and attaching restarts it, and each timer tick
 * posts its view work to the UI thread.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.ixsaren.ixsaren_ui.R
import java.util.Timer
import java.util.TimerTask

/**
 * A component that displays multiple [IxsarenMarketingBanner]
 * and carousels them.
 *
 * At runtime, call [Accessor.marketingBannerDataList] to set
 * the [IxsarenMarketingBanner]s and optionally set the duration
 * of the carousel animation and animation delay.
 */
class IxsarenMarketingBannerGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    // The list of marketing banners added to the view group.
    protected var marketingBannerList = arrayListOf<IxsarenMarketingBanner>()

    // The timer responsible for carouseling the marketing banners
    private var bannersAnimationTimer: Timer? = null

    //region State

    private var marketingBannerDataList: List<MarketingBannerData> = listOf()
    /**
     * Milliseconds; both the Animation duration and the Timer period take this unit. XML
     * attributes may override it in initAttrs.
     */
    private var animationDuration: Long = 600
    /**
     * Milliseconds before the first slide and between the starts of consecutive slides; XML may
     * override it in initAttrs.
     */
    private var animationDelay = 4500L

    //region Setup

    init {
        // Must run before render so the first render reads the XML-provided duration and delay
        // through render's default arguments.
        initAttrs(attrs)
        // Forced because the defaults equal the stored state; with the initial empty list this
        // only clears children and cancels any timer.
        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            context?.let {
                val ta = it.obtainStyledAttributes(
                    attrs,
                    R.styleable.IxsarenMarketingBannerGroup,
                    0,
                    0
                )

                // Read as Int with the current value as fallback, so an absent attribute keeps the
                // default of 600.
                animationDuration = ta.getInt(
                    R.styleable.IxsarenMarketingBannerGroup_ixsaren_marketing_banner_group_animation_duration,
                    animationDuration.toInt()
                ).toLong()

                animationDelay = ta.getInt(
                    R.styleable.IxsarenMarketingBannerGroup_ixsaren_marketing_banner_group_animation_delay,
                    animationDelay.toInt()
                ).toLong()
                // The TypedArray is returned to the framework once both values are read.
                ta.recycle()
            }
        }
    }

    //region Render

    /**
     * Always call [render] after modifying the state.
     */
    private fun render(
        marketingBannerDataList: List<MarketingBannerData> = this.marketingBannerDataList,
        animationDuration: Long = this.animationDuration,
        animationDelay: Long = this.animationDelay,
        fullRender: Boolean = false,
    ) {
        // Comparison against the stored fields must happen before updateInternalState overwrites
        // them. Assigning a list that is equal under List equality, with unchanged timings, skips
        // the rebuild and keeps the running carousel.
        if (fullRender
            || marketingBannerDataList != this.marketingBannerDataList
            || animationDuration != this.animationDuration
            || animationDelay != this.animationDelay
        ) {
            updateMarketingBannerGroup(marketingBannerDataList, animationDuration, animationDelay)
        }
        // Runs even when nothing changed, so the fields always hold the last values passed in.
        updateInternalState(marketingBannerDataList, animationDuration, animationDelay)
    }

    /**
     * Update the view group before propagating the state change.
     */
    private fun updateMarketingBannerGroup(
        marketingBannerDataList: List<MarketingBannerData>,
        animationDuration: Long,
        animationDelay: Long,
    ) {
        // Children, the banner list and the timer are all torn down before rebuilding, so a later
        // tick never indexes banners that are no longer shown.
        if (context == null) return
        removeAllViews()
        marketingBannerList.clear()
        removeBannersTimers()
        marketingBannerDataList.forEach { data ->
            val banner = IxsarenMarketingBanner(context, type = data.type).apply {
                accessor.title = data.title
                accessor.buttonLabel = data.buttonLabel
                // A resource id of 0 leaves the banner's own color untouched; the same holds for
                // the button content color below.
                if (data.titleColorRes != 0) accessor.titleColor = context.getColor(data.titleColorRes)
                if (data.buttonContentColorRes != 0) accessor.buttonContentColor = context.getColor(data.buttonContentColorRes)
                accessor.background = data.background
                accessor.trackingHandler = data.trackingHandler
                accessor.onClickListener = data.onClickListener
                // No RelativeLayout rules are set, so every banner sits at the top-left and they
                // overlap; visibility decides which one shows.
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            addView(banner)
            marketingBannerList.add(banner)
        }
        // With zero or one banner no timer is started and the single banner stays as built.
        if (marketingBannerList.size > 1) {
            // toggleBanners reads measuredHeight, which is only meaningful after layout, so
            // otherwise it waits for the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                toggleBanners(animationDuration, animationDelay)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // One-shot: the listener removes itself so later layout passes do not
                        // restart the carousel.
                        v?.removeOnLayoutChangeListener(this)
                        toggleBanners(animationDuration, animationDelay)
                    }
                })
            }
        }
    }

    /**
     * Update the internal state after propagating the state change.
     */
    private fun updateInternalState(
        marketingBannerDataList: List<MarketingBannerData>,
        animationDuration: Long,
        animationDelay: Long,
    ) {
        this.marketingBannerDataList = marketingBannerDataList
        this.animationDuration = animationDuration
        this.animationDelay = animationDelay
    }

    //region Public methods

    // Accessors
    override val accessor = Accessor()

    //region Accessor

    inner class Accessor : IxsarenComponent.Accessor {

        //region Accessors

        /**
         * @return [List] of [MarketingBannerData].
         * @param value to set.
         */
        var marketingBannerDataList: List<MarketingBannerData>
            get() = this@IxsarenMarketingBannerGroup.marketingBannerDataList
            set(value) = render(marketingBannerDataList = value)

        /**
         * @return [Long] animation duration for the sliding animation between banners.
         * @param value to set.
         */
        var animationDuration: Long
            get() = this@IxsarenMarketingBannerGroup.animationDuration
            set(value) = render(animationDuration = value)

        /**
         * @return [Long] delay before the first animation and between the starts
         * of consecutive animations.
         * @param value to set.
         */
        var animationDelay: Long
            get() = this@IxsarenMarketingBannerGroup.animationDelay
            set(value) = render(animationDelay = value)
    }

    //region Helpers

    /**
     * Start carouseling through all the marketing banners.
     */
    private fun toggleBanners(durationInMillis: Long, delayInMillis: Long) {
        // Both Animation objects are reused by every tick; their listeners are replaced each time,
        // so only the latest indices are referenced.
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right_ixsaren_marketing_banner)
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left_ixsaren_marketing_banner)

        inAnimation.duration = durationInMillis
        outAnimation.duration = durationInMillis
        // maxOf throws on an empty list; every caller checks for more than one banner first.
        alignBannersHeight()
        // INVISIBLE rather than GONE keeps hidden banners measured and laid out in place for the
        // slide-in.
        marketingBannerList.forEachIndexed { index, banner -> banner.visibility = if (index == 0) VISIBLE else INVISIBLE }
        // Prevents two timers from advancing the carousel at once when toggleBanners is called
        // again.
        if (bannersAnimationTimer != null) {
            removeBannersTimers()
        }
        bannersAnimationTimer = Timer()
        // The TimerTask runs on the timer's background thread, so the visible-index scan, every
        // view change and animation start are posted to the UI thread.
        bannersAnimationTimer!!.schedule(object : TimerTask() {
            override fun run() {
                post {
                    // The list may have been cleared between the tick and this posted runnable.
                    if (marketingBannerList.isEmpty()) return@post
                    // The scan keeps the last VISIBLE index; with three banners and index 2
                    // showing, the next index is (2 + 1) % 3 = 0, wrapping to the first.
                    var currentlyDisplayingIndex = 0
                    marketingBannerList.forEachIndexed { index, banner ->
                        if (banner.visibility == VISIBLE) {
                            currentlyDisplayingIndex = index
                        }
                    }
                    outAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            // The outgoing banner is hidden only after its slide-out completes, so
                            // it stays on screen while it moves.
                            marketingBannerList[currentlyDisplayingIndex].visibility = INVISIBLE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    marketingBannerList[currentlyDisplayingIndex].startAnimation(outAnimation)
                    val nextDisplayingIndex = (currentlyDisplayingIndex + 1) % marketingBannerList.size
                    inAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                            // The incoming banner becomes visible as its slide begins, so it
                            // enters from the right rather than appearing early.
                            marketingBannerList[nextDisplayingIndex].visibility = VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animation?) {}

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    marketingBannerList[nextDisplayingIndex].startAnimation(inAnimation)
                }
            }
        }, delayInMillis, delayInMillis)
    }

    /**
     * Align the height of all marketing banners in the view group.
     */
    private fun alignBannersHeight() {
        // The tallest measured banner sets the common height, so the group does not resize as
        // banners rotate.
        val height = marketingBannerList.maxOf { it.measuredHeight }
        marketingBannerList.forEach { it.accessor.setHeight(height) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A carousel stopped on detach resumes once the banners have a finished layout.
        if (bannersAnimationTimer == null && marketingBannerList.size > 1) {
            // Same layout requirement as in updateMarketingBannerGroup, since toggleBanners
            // measures heights.
            if (isLaidOut && !isLayoutRequested) {
                toggleBanners(animationDuration, animationDelay)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        // Rechecked because the banner list can be rebuilt before this layout pass
                        // arrives.
                        if (marketingBannerList.size > 1) {
                            toggleBanners(animationDuration, animationDelay)
                        }
                    }
                })
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stopping the timer on detach keeps ticks from posting animations to a view that is off
        // screen.
        removeBannersTimers()
        super.onDetachedFromWindow()
    }

    /**
     * Remove the timer used to carousel between marketing banners.
     */
    private fun removeBannersTimers() {
        // cancel stops future ticks, but a runnable already posted may still run, which the
        // empty-list guard in the tick covers.
        bannersAnimationTimer?.cancel()
        // Null means no carousel is running, which onAttachedToWindow uses to decide whether to
        // restart.
        bannersAnimationTimer = null
    }
}
