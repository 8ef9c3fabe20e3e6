/*
 * Lets a ViewModelProvider build NotesFormViewModel with constructor arguments: the note source,
 * the event and session ids, and two flags for adding a text or picture note.
 */
package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.me_tab.models.Note

/**
 * Common factory to create notes form view model
 */
class NotesFormViewModelFactory(
    private val source: Note.Source,
    private val eventId: String,
    private val sessionId: String,
    private val shouldAddTextNote: Boolean,
    private val shouldAddPicNote: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not inspected; a new form view model is returned and cast to the requested
        // type.
        return NotesFormViewModel(source, eventId, sessionId, shouldAddTextNote, shouldAddPicNote) as T
    }
}
