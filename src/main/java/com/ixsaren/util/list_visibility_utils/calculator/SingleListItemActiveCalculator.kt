package com.ixsaren.util.list_visibility_utils.calculator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.util.list_visibility_utils.items.ListAdapter
import com.ixsaren.util.list_visibility_utils.items.ListItem
import com.ixsaren.util.list_visibility_utils.items.ListItemData
import com.ixsaren.util.list_visibility_utils.scroll_utils.ScrollDirectionDetector

/**
 * Implementation of an item visibility calculator for
 * a list scrolling behavior **without padding, snapping or pages**.
 *
 * @param percentVisibleForActivation A percent value from 0 to 100.
 * An item of the list can be activated if it is visible more than the
 * [percentVisibleForActivation] amount of the screen (recyclerView height).
 * [percentVisibleForActivation] is Inclusive (>=).
 *
 * @param percentVisibleForDeactivation A percent value from 0 to 100.
 * Active item can be deactivated if it is visible less than the
 * [percentVisibleForDeactivation] amount of the screen (recyclerView height).
 * [percentVisibleForDeactivation] is Exclusive (<).
 *
 * @param adapter the adapter which uses this `ItemVisibilityCalculator`.
 */
class SingleListItemActiveCalculator<Item: ListItem>(
    private val adapter: ListAdapter<Item>,
    private val percentVisibleForActivation: Int,
    private val percentVisibleForDeactivation: Int
) : BaseItemsVisibilityCalculator() {

    /**
     * The single candidate or active item; at most one item is active at a time.
     */
    private var currentItemData: ListItemData<Item>? = null

    /**
     * Starts as DOWN so the first search runs from the top of the list.
     */
    private var scrollDirection = ScrollDirectionDetector.
    ScrollDirection.DOWN

    override fun reset(layoutManager: LinearLayoutManager, recyclerView: RecyclerView) {
        scrollDirection = ScrollDirectionDetector.
            ScrollDirection.DOWN
        // Deactivates any active item so a later idle state activates afresh.
        resetAndDeactivateCurrentItem()
    }

    /**
     * While moving, only the candidate is chosen; nothing is activated until the list settles.
     */
    override fun onScrollStateScroll(layoutManager: LinearLayoutManager, recyclerView: RecyclerView) {
        calculateItemToActivate(layoutManager, recyclerView)
    }

    override fun onScrollStateIdle(layoutManager: LinearLayoutManager, recyclerView: RecyclerView) {
        calculateItemToActivate(layoutManager, recyclerView)
        // Activation happens only once scrolling stops, so items passed mid-fling are never
        // activated.
        activateCurrentItem()
    }

    /**
     * Calculate the potentially active item if there is one and set it as [currentItemData].
     */
    private fun calculateItemToActivate(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView
    ) {

        // First case:
        // The list can't scroll upward (it is at the top)
        // We check items from top (first visible item) and pick first item
        // which can be activated
        if (!recyclerView.canScrollVertically(-1)) {
            // At the top the first visible item that qualifies wins whatever the direction, so the
            // top item can become active.
            setCurrentItem(topToBottomFirstItemCanActivate(layoutManager, recyclerView))
            return
        }

        // Second case:
        // The list can't scroll downward (it is at the bottom)
        // We check items from bottom (last visible item) and pick first item
        // which can be activated
        if (!recyclerView.canScrollVertically(1)) {
            // At the bottom the search runs upward so the last items can become active.
            setCurrentItem(bottomToTopFirstItemCanActivate(layoutManager, recyclerView))
            return
        }

        //In all cases we check if we have already current item
        // Third case:
        // In this case we have already currentItem and We check if it lasted visible setting.
        // If We do, we keep it.
        currentItemData?.let {
            // If it lost too much of its visibility, we deactivate the current item
            // and calculate again
            if (enoughPercentForDeactivation(it.getVisibilityPercent(adapter)) ){
                // The deactivation threshold is separate from the activation threshold, so a gap
                // between them stops an item flickering near one boundary.
                resetAndDeactivateCurrentItem()
                // The recursion returns with currentItemData null, so the block below also runs
                // and may search again.
                calculateItemToActivate(layoutManager, recyclerView)
            }
        }

        // Fourth case:
        // True in two cases:
        // 1- At the beginning, we don't have any currentItem
        // 2- Or when the removal of the currentItem set it to null and we calculated return here
        // In both case we search for the new active item.
        // We also check the scrollDirection because last visible item or first visible item
        // may not be to activate.
        if (currentItemData == null) {
           // Searching from the edge items enter from picks the item just scrolled into view:
           // bottom-up when scrolling UP, top-down when DOWN.
           when (scrollDirection) {
                ScrollDirectionDetector.ScrollDirection.UP -> {
                    setCurrentItem(bottomToTopFirstItemCanActivate(layoutManager, recyclerView))
                }
                ScrollDirectionDetector.ScrollDirection.DOWN -> {
                    setCurrentItem(topToBottomFirstItemCanActivate(layoutManager, recyclerView))
                }
            }
        }
    }

    /**
     * Iterate from the first visible item to the last visible item and returns
     * the first item which can be activated.
     * @return null if no item should be activated
     *
     */
    private fun topToBottomFirstItemCanActivate(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView
    ): ListItemData<Item>? {
        var intRecycler = layoutManager.findFirstVisibleItemPosition() // Position in adapter
        var intItem = recyclerView.indexOfChild(layoutManager.getChildAt(0)) // Index in recyclerView
        // Negative positions mean nothing is laid out; returns null.
        if (intRecycler < 0 || intItem < 0) return null
        while (intItem < recyclerView.childCount && intRecycler < adapter.itemCount) {
            // A missing list item stops the whole search with null rather than skipping it.
            with(adapter.getListItem(intRecycler) ?: return null) {
                // Items that are not valid are stepped over without a visibility check.
                if (isValidItem) {
                    val view = layoutManager.getChildAt(intItem)
                    val itemData = ListItemData<Item>(intRecycler, view)
                    if (enoughPercentForActivation(itemData.getVisibilityPercent(adapter))) return itemData
                }
            }
            intRecycler++
            intItem++
        }
        return null
    }

    /**
     * Iterate from the last visible item to the first visible item and returns
     * the first item which can be activated.
     * @return null if no item should be activated
     *
     */
    private fun bottomToTopFirstItemCanActivate(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView
    ): ListItemData<Item>? {
        var intRecycler = layoutManager.findLastVisibleItemPosition()// Position in adapter
        var intItem = recyclerView.indexOfChild(
            layoutManager.getChildAt(recyclerView.childCount - 1)) // Index in recyclerView
        // Out-of-range starting positions give null rather than an index error.
        if (intRecycler >= adapter.itemCount || intItem >= recyclerView.childCount) return null
        while (intItem >= 0 && intRecycler >= 0) {
            with(adapter.getListItem(intRecycler) ?: return null) {
                if (isValidItem) {
                    val view = layoutManager.getChildAt(intItem)
                    val itemData = ListItemData<Item>(intRecycler, view)
                    if (enoughPercentForActivation(itemData.getVisibilityPercent(adapter))) return itemData
                }
            }
            intRecycler--
            intItem--
        }
        return null
    }

    /**
     * Returns whether an item's visibility is enough to be activated or not.
     *
     * @param visibilityPercent the value of visibility in percent of the screen.
     */
    private fun enoughPercentForActivation(visibilityPercent: Int) =
        visibilityPercent>=percentVisibleForActivation

    /**
     * Returns whether an item's visibility is low enough for it to be deactivated.
     *
     * @param visibilityPercent the value of visibility in percent of the screen.
     */
    private fun enoughPercentForDeactivation(visibilityPercent: Int) =
        visibilityPercent < percentVisibleForDeactivation


    /**
     * Set the potential new active item data as the [currentItemData] of this adapter.
     * Called after [calculateItemToActivate].
     *
     * @param newCurrentItem the new potentially active item data.
     */
    private fun setCurrentItem(newCurrentItem: ListItemData<Item>?) {
        // A null result never clears the current item; it stays as it was.
        if (newCurrentItem != null) {
            val index = newCurrentItem.index
            val view = newCurrentItem.view
            // currentItemData is not new anymore
            if (currentItemData != null && index == currentItemData?.index!! &&
                view == currentItemData?.view
            ) {
                return
            }
            // reset and deactivate currentItem to avoid duplicated active item.
            resetAndDeactivateCurrentItem()
            // The new item is stored inactive; activateCurrentItem activates it on the next idle
            // state.
            currentItemData = newCurrentItem
        }
    }

    /**
     * Activate the [currentItemData] and update the `isActive` value.
     */
    private fun activateCurrentItem() {
        currentItemData?.let { itemData ->
            if (!itemData.isActive) {
                val index = itemData.index
                val view = itemData.view
                itemData.isActive = true
                adapter.getListItem(index)?.activate(view, index)
            }
        }
    }

    /**
     * Deactivate the [currentItemData] and set it to null.
     * Called before a new item should be activated.
     */
    private fun resetAndDeactivateCurrentItem() {
        currentItemData?.let { itemData ->
            val index = itemData.index
            val view = itemData.view
            // Cleared before deactivate is called, so a deactivate callback sees no current item.
            currentItemData = null
            if (itemData.isActive) adapter.getListItem(index)?.deactivate(view, index)
        }
    }

    /**
     * Used only for the next search when there is no current item.
     */
    override fun onScrollDirectionChanged(scrollDirection: ScrollDirectionDetector.ScrollDirection) {
        this.scrollDirection = scrollDirection
    }
}
