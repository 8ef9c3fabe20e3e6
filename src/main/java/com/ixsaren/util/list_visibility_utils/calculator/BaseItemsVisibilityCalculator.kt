package com.ixsaren.util.list_visibility_utils.calculator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.util.list_visibility_utils.scroll_utils.ScrollDirectionDetector

/**
 * The base items visibility calculator for the list.
 */
abstract class BaseItemsVisibilityCalculator : ListItemsVisibilityCalculator, ScrollDirectionDetector.OnDetectScrollListener {

    /**
     * The detector reports back through onScrollDirectionChanged on this object.
     */
    private val scrollDirectionDetector = ScrollDirectionDetector(this)

    override fun onScroll(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView,
        scrollState: Int
    ) {
        // Direction is updated before the state callbacks, so subclasses see the direction for
        // this scroll event.
        scrollDirectionDetector.onDetectedListScroll(layoutManager)
        // Other scroll state values are ignored.
        when (scrollState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                onScrollStateIdle(layoutManager, recyclerView)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                onScrollStateScroll(layoutManager, recyclerView)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                onScrollStateScroll(layoutManager, recyclerView)
            }
        }
    }

    /**
     * Called when the scroll event is `SCROLL_STATE_SETTLING` or `SCROLL_STATE_DRAGGING`.
     * [RecyclerView.SCROLL_STATE_SETTLING]
     * [RecyclerView.SCROLL_STATE_DRAGGING]
     *
     * @param layoutManager the `LayoutManager` of the list.
     * @param recyclerView the list to calculate the visibility of items.
     */
    protected abstract fun onScrollStateScroll(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView
    )

    /**
     * Called when the scroll event is `SCROLL_STATE_IDLE`.
     * [RecyclerView.SCROLL_STATE_IDLE]
     *
     * @param layoutManager the `LayoutManager` of the list.
     * @param recyclerView the list to calculate the visibility of items.
     */
    protected abstract fun onScrollStateIdle(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView
    )
}
