package com.ixsaren.util.list_visibility_utils.items

import android.view.View

/**
 * An item's adapter position and its view, and whether it is the active one.
 */
class ListItemData<Item : ListItem>(val index: Int, val view: View?) {
    var isActive = false

    fun getVisibilityPercent(adapter: ListAdapter<Item>): Int = adapter.getListItem(index)?.getVisibilityPercent(view) ?: 0
}
