package com.ixsaren.event.artifacts_center.attendee_view.lists

/**
 * Tag (filter category name) together with its selection state.
 */
internal class FilterTag(var name: String) {
    /**
     * Starts unselected and is changed in place by the dropdown adapter.
     */
    var isSelected: Boolean = false
}
