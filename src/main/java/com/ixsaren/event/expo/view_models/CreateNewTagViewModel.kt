package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel

/**
 * Holds the tag name being typed, so it survives configuration changes.
 */
class CreateNewTagViewModel(
    var eventID: String
): ViewModel() {
    // Variable to store the new tag name
    var tagName: String = ""
}
