package com.ixsaren.util.list_visibility_utils.scroll_utils

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Works out the scroll direction from the first visible item and its top between scroll events:
 * UP when the content moves up (toward the end of the list), DOWN when it moves down. The
 * listener hears only about changes.
 */
class ScrollDirectionDetector(private val listener: OnDetectScrollListener) {

    interface OnDetectScrollListener {
        fun onScrollDirectionChanged(scrollDirection: ScrollDirection)
    }

    enum class ScrollDirection { UP, DOWN }

    private var oldFirstVisibleItem = 0
    private var oldTop = 0
    private var oldScrollDirection: ScrollDirection? = null

    fun onDetectedListScroll(layoutManager: LinearLayoutManager) {
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItem < 0) return
        val top = layoutManager.findViewByPosition(firstVisibleItem)?.top ?: 0
        val direction = when {
            firstVisibleItem > oldFirstVisibleItem -> ScrollDirection.UP
            firstVisibleItem < oldFirstVisibleItem -> ScrollDirection.DOWN
            top < oldTop -> ScrollDirection.UP
            top > oldTop -> ScrollDirection.DOWN
            else -> null
        }
        oldFirstVisibleItem = firstVisibleItem
        oldTop = top
        if (direction != null && direction != oldScrollDirection) {
            oldScrollDirection = direction
            listener.onScrollDirectionChanged(direction)
        }
    }
}
