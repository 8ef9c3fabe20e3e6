package com.ixsaren.util.list_visibility_utils.calculator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Receives scroll events from a list and decides which items count as visible enough to act on.
 */
interface ListItemsVisibilityCalculator {

    /**
     * Called when the list is scrolling and in two situations:
     * - when scrolling state is `SCROLL_STATE_SETTLING` or `SCROLL_STATE_DRAGGING`.
     * [RecyclerView.SCROLL_STATE_SETTLING]
     * [RecyclerView.SCROLL_STATE_DRAGGING]
     *
     * - when scroll state switch from
     * `SCROLL_STATE_SETTLING` or `SCROLL_STATE_DRAGGING` to `SCROLL_STATE_IDLE`.
     * [RecyclerView.SCROLL_STATE_IDLE]
     *
     * @param layoutManager the `LayoutManager` of the list.
     * @param recyclerView the list to calculate the visibility of items.
     * @param scrollState  The current scroll state of the list.
     */
    fun onScroll(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView,
        scrollState: Int
    )

    /**
     * Called to reset the calculations.
     *
     * @param layoutManager the `LayoutManager` of the list.
     * @param recyclerView the list to calculate the visibility of items.
     */
    fun reset(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView
    )
}
