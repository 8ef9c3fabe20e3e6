package com.ixsaren.fragment

/** This represents the position of the search bar that should be shown when you click on the search icon in the toolbar. */
enum class SearchBarPosition {
    /** Puts the search bar in the toolbar's text area. */
    IN_MENU,

    /** Shows the search bar under the top toolbar, on top of the screen content */
    FIXED_UNDER_TOOLBAR
}
