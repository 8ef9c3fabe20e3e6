package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel

/**
 * Holds the feedback form state across configuration changes; nothing here is sent to a server.
 */
class RelConfFeedbackViewModel(
    val eventID: String,
    val confID: String,
    val isEdit: Boolean,
): ViewModel() {
    // List of source option ids chosen by the user
    var feedbackResults: MutableList<String> = ArrayList()
    // The optional other User's input
    var otherFieldInput: String = ""
}
