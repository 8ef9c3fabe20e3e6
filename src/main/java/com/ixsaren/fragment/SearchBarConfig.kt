package com.ixsaren.fragment

/**
 * This class defines the overall configuration for how to manage search bar when it's visible and hidden.
 * @property position indicates where the search bar should be placed
 * @property hideToolbarWhenActive indicates whether the toolbar should be hidden when search bar is active
 * @property hideMenuItemsWhenActive indicates whether menu items should be hidden when search bar is active
 */
data class SearchBarConfig(
    val position: SearchBarPosition = SearchBarPosition.IN_MENU,
    val hideToolbarWhenActive: Boolean = true,
    val hideMenuItemsWhenActive: Boolean = true
)
