/*
 * Holds the event ID, edit flag, editable template name and content, and special words for a
 * message-template screen.
 */
package com.ixsaren.message.view_models

import androidx.lifecycle.ViewModel

class CreateMessageTemplateViewModel(
    val eventID: String,
    val isEdit: Boolean,
    var templateName: String,
    var templateContent: String,
    val specialWords: List<String>
) : ViewModel() {

    companion object {
        const val MAX_CHARS = 900
    }
}
