package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel

/**
 * Holds the state of a page of the delete account pager.
 */
class DeleteAttendeeAccountViewModel(val pageNumber: Int) : ViewModel() {
    // Stores whether or not the checkbox is selected for any pager pages with checkboxes
    var checked = false
    // Stores what the user entered when providing feedback for the reason they are deleting their account
    var feedback = ""

    /**
     * Clears the checkbox and feedback so a re-initialized page starts blank.
     */
    fun initialize() {
        checked = false
        feedback = ""
    }
}
