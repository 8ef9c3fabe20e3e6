/*
 * Lets the user pinch-zoom and pan a vertical list by scaling and translating the canvas before
 * the children are drawn, rather than resizing items. Touch events go to RecyclerView first, then
 * to a ScaleGestureDetector whose callbacks update the scale and offsets. The drag handling then
 * moves the offsets. The layout manager's vertical scrolling is turned off while the view is
 * zoomed, so a one-finger drag pans the content instead of scrolling it.
 */
package com.ixsaren.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

class ZoomableRecyclerView constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Last single-pointer position in view pixels, used to work out each move delta.
     */
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f
    private var focusX = 0f
    private var focusY = 0f
    /**
     * Translation applied after scaling, so it is in scaled canvas units and is clamped to zero or
     * below on every draw.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Running product of every pinch step, kept within minZoom..maxZoom.
     */
    private var scaleFactor = 1.0f
    /**
     * Stays true after a pinch ends unless the scale has returned to minZoom, so panning persists
     * while the view is zoomed.
     */
    private var isScaling = false

    // limit the scale and dragging
    private val minZoom = 1.0f
    private val maxZoom = 3.0f

    // layout
    private val linearLayoutManager by lazy { ExtraSpaceLinearLayoutManager(context) }

    // scaling
    private val scaleDetector by lazy {
        ScaleGestureDetector(context, this)
    }

    /**
     * Installing the switchable manager here lets onScaleChanged turn list scrolling on and off.
     */
    init {
        linearLayoutManager.orientation = VERTICAL
        layoutManager = linearLayoutManager
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * RecyclerView handles the event first, so normal scrolling still works when not zoomed; every
     * path returns true, consuming all events.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        performClick()

        // Feed the event to the scale detector
        scaleDetector.onTouchEvent(ev)

        try {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Multi-finger events are left to the scale detector.
                    if (ev.pointerCount != 1) {
                        return true
                    }

                    // Remember where this motion event originated from
                    val pointerIndex = ev.findPointerIndex(0)
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)

                    // Remember this touch position for the next move event
                    mLastTouchX = x
                    mLastTouchY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (ev.pointerCount != 1) {
                        return true
                    }
                    val pointerIndex = ev.findPointerIndex(0)
                    // Only calculate and move the content when we are scaled up
                    if (!isScaling) {
                        return true
                    }
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)

                    // Calculate the distance moved
                    val dx = x - mLastTouchX
                    val dy = y - mLastTouchY

                    // Move the content at half the distance moved
                    offsetX += (dx / 2).toFloat()
                    offsetY += (dy / 2).toFloat()

                    // Remember this touch position for the next move event
                    mLastTouchX = x
                    mLastTouchY = y
                }
            }
        } catch (e: Exception) {
            return true
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Handle scaling and translation
        updateCanvas(canvas)
        super.dispatchDraw(canvas)
        invalidate()
    }

    /**
     * Scaling before translating means the offsets are multiplied by scaleFactor on screen.
     */
    private fun updateCanvas(canvas: Canvas) {
        offsetX = limitTranslationX(canvas)
        offsetY = limitTranslationY()
        canvas.scale(scaleFactor, scaleFactor)
        canvas.translate(offsetX, offsetY)
    }

    private fun onScaleChanged() {
        linearLayoutManager.isScrollEnabled = !isScaling
    }

    private fun limitTranslationX(canvas: Canvas): Float {
        // offsetX <= 0
        // offsetX >= -fullWidth * ((scaleFactor - minZoom) / scaleFactor)
        val offsetX = offsetX
        val fullWidth = canvas.width
        // Width 1080 at scale 2 gives -540, so the right edge of the scaled content can reach the
        // view's right edge but not pass it.
        val maxOffset = -fullWidth * ((scaleFactor - minZoom) / scaleFactor)
        return if (offsetX > 0) {
            0f
        } else if (offsetX < maxOffset) {
            maxOffset
        } else {
            offsetX
        }
    }

    private fun limitTranslationY(): Float {
        // offsetY <= 0
        // offsetY >= -(fullHeight / 2)
        val offsetY = offsetY
        val fullHeight = height
        // Integer halving happens before conversion, and the limit does not depend on scale:
        // height 1920 gives -960.
        val maxOffset = -(fullHeight / 2).toFloat()
        return if (offsetY > 0) {
            0f
        } else if (offsetY < maxOffset) {
            maxOffset
        } else {
            offsetY
        }
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        focusX = -detector.focusX
        focusY = -detector.focusY
        // Handle scaling
        scaleFactor *= detector.scaleFactor
        scaleFactor = minZoom.coerceAtLeast(scaleFactor.coerceAtMost(maxZoom))
        // This keeps the pinch focus fixed: a focus at x 400 and scale 2 gives an offset of -200,
        // and 2 × (400 − 200) = 400.
        offsetX = focusX * ((scaleFactor - minZoom) / scaleFactor)
        offsetY = focusY * ((scaleFactor - minZoom) / scaleFactor)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isScaling = true
        onScaleChanged()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Scrolling comes back only when the pinch leaves the scale at its minimum.
        if (scaleFactor <= minZoom) {
            isScaling = false
            onScaleChanged()
        }
    }
}
