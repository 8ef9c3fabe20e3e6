package com.ixsaren.me_tab.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.me_tab.lists.NotesListAdapterItem
import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.me_tab.models.PreviewNote
import com.ixsaren.me_tab.tasks.NotesTask
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotesListViewModel(val eventId: String) : ViewModel() {

    enum class EmptyStateType {
        NO_NOTES, NO_SEARCH_RESULTS
    }

    private val _adapterItems = MutableLiveData<List<NotesListAdapterItem>>()
    val adapterItems: LiveData<List<NotesListAdapterItem>> = _adapterItems

    private val _emptyStateType = MutableLiveData<EmptyStateType?>(null)
    val emptyStateType: LiveData<EmptyStateType?> = _emptyStateType

    // Trigger for the fragment to filter the full list of notes with the keyword after local
    // data is loaded.
    private val _shouldSearchByKeyword = MutableLiveData<Boolean>()
    val shouldSearchByKeyword: LiveData<Boolean> = _shouldSearchByKeyword

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback

    private val _exportNotesCallback = MutableLiveData<Map<String, Any>>()
    val exportNotesCallback: LiveData<Map<String, Any>> = _exportNotesCallback

    // Full list of notes.
    var allNotes: ArrayList<Note> = ArrayList()

    // Full list of preview notes. Used when the list of adapter items need to change.
    private var previewNotes = ArrayList<PreviewNote>()

    // Mapping of pair{ note related id, note source } to its corresponding preview note.
    // Used for getting the corresponding preview notes for filtered notes (based on search term).
    private var noteRelatedIdAndSourceToPreviewNote = HashMap<Pair<String, Note.Source>, PreviewNote>()

    init {
        // The local data is shown first, and the server sync then reloads it again when it
        // succeeds.
        reloadDataAndAdapterItems()
        syncWithServer()
    }

    /** ------------------------------------------------------------------------------------------
     * Data (allNotes and previewNotes) related methods
     ---------------------------------------------------------------------------------------------*/

    // Re-loads local data and signals that the adapter items should be rebuilt.
    fun reloadDataAndAdapterItems() {
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            // This fires only after loadLocalData has finished writing on the main thread, so the
            // fragment filters against fresh allNotes and previewNotes.
            withContext(Dispatchers.Main) { _shouldSearchByKeyword.value = true }
        }
    }

    private suspend fun loadLocalData() {
        // An empty eventId loads notes for every event instead of a single one.
        val notes = if (eventId.isNotEmpty()) {
            NoteDatabase.getInstance().noteDAO().getNotesForEvent(eventId)
        } else {
            NoteDatabase.getInstance().noteDAO().getNotes()
        }
        val previewNotes = getPreviewNotesForAllNotes(notes)
        val dict = HashMap<Pair<String, Note.Source>, PreviewNote>()
        previewNotes.forEach { dict[it.note.getNoteRelatedIdAndSource()] = it }
        withContext(Dispatchers.Main) {
            // The lists are replaced in place on the main thread, so any caller holding a
            // reference to allNotes sees the new contents rather than a stale list.
            allNotes.apply { clear(); addAll(notes) }
            this@NotesListViewModel.previewNotes.apply { clear(); addAll(previewNotes) }
            // The map is swapped as a whole instead of being cleared and refilled, so a search
            // running on the main thread never sees it half built.
            noteRelatedIdAndSourceToPreviewNote = dict
        }
    }

    fun buildAdapterItems(
        filteredPreviewNotes: List<PreviewNote> = previewNotes
    ) {
        val updatedAdapterItems: ArrayList<NotesListAdapterItem> = arrayListOf()
        filteredPreviewNotes.forEach {
            updatedAdapterItems.add(NotesListAdapterItem(previewNote = it))
        }
        _adapterItems.value = updatedAdapterItems
        // allNotes is checked first, so NO_NOTES wins over NO_SEARCH_RESULTS when there is no data
        // at all, even if a keyword filter is active.
        _emptyStateType.value = if (allNotes.isEmpty()) {
            EmptyStateType.NO_NOTES
        } else if (filteredPreviewNotes.isEmpty()) {
            EmptyStateType.NO_SEARCH_RESULTS
        } else {
            null
        }
    }

    /** ------------------------------------------------------------------------------------------
     * Data sync related methods
     ---------------------------------------------------------------------------------------------*/

    fun syncWithServer() {
        _isSyncing.value = true

        // The map is created once per call and filled by whichever callback runs, so each result
        // carries only the keys of that outcome.
        val dict = HashMap<String, Any>()
        NotesTask.getAllNotes(object: NotesTask.Callback {
            override fun onSuccess(response: Map<String, Any?>) {
                // Re-load data and build the correct list of adapter items.
                reloadDataAndAdapterItems()
                // Communicate results (succeeded) back to the fragment to update UI accordingly.
                dict["succeed"] = true
                _syncWithServerCallback.setValue(dict)
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Local data and adapter items should remain the same in case of error.
                // Communicate results (failed) back to the fragment.
                dict["succeed"] = false
                // Null error values become empty strings because the map's value type Any is
                // non-nullable.
                dict["errorMsg"] = errorMsg ?: ""
                dict["errorType"] = errorType ?: ""
                _syncWithServerCallback.setValue(dict)
                _isSyncing.value = false
            }
        })
    }

    fun exportNotesList() {
        val dict = HashMap<String, Any>()

        // Export shares the isSyncing flag with sync, so the same progress state covers both
        // operations.
        _isSyncing.value = true
        RetrofitService.getInterface()
            .exportNotes(eventId, RetrofitService.composeRequestParams())
            .enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Communicate results (succeeded) back to the fragment.
                dict["succeed"] = true
                _exportNotesCallback.setValue(dict)
                _isSyncing.value = false
            }

            override fun onFailure() {
                // Communicate results (failed) back to the fragment.
                dict["succeed"] = false
                dict["errorMsg"] = serverErrorMsg ?: ""
                dict["errorType"] = serverErrorType ?: ""
                _exportNotesCallback.setValue(dict)
                _isSyncing.value = false
            }
        })
    }

    /** ------------------------------------------------------------------------------------------
     * Other helper methods
     ---------------------------------------------------------------------------------------------*/

    // Converts the given notes into preview notes.
    private fun getPreviewNotesForAllNotes(allNotes: List<Note>): List<PreviewNote> {
        // Group notes by the note's related ID + source (unique combo to identify each preview
        // note pair/group).
        val noteRelatedIdAndSourceToNotes =
            HashMap<Pair<String, Note.Source>, ArrayList<Note>>()
        allNotes.forEach { note ->
            if (noteRelatedIdAndSourceToNotes[note.getNoteRelatedIdAndSource()] == null) {
                noteRelatedIdAndSourceToNotes[note.getNoteRelatedIdAndSource()] = arrayListOf(note)
            } else {
                noteRelatedIdAndSourceToNotes[note.getNoteRelatedIdAndSource()]!!.add(note)
            }
        }

        // Sort notes in each pair by (type, create ts) and create a preview note for each pair.
        // Sort the list of preview notes by their updated ts.
        val previewNotes = arrayListOf<PreviewNote>()
        noteRelatedIdAndSourceToNotes.values.forEach {
            it.sortWith(
                compareBy<Note> {
                    // TEXT sorts before PIC and, within a type, the newest createTs comes first,
                    // so the group's representative is its newest text note, or its newest picture
                    // when it has no text.
                    when (it.type) {
                        Note.Type.TEXT -> 1
                        Note.Type.PIC -> 2
                    }
                }.thenByDescending {
                    it.createTs
                }
            )
            val previewNote = PreviewNote(
                note = it.first().copy(),
                textNoteCount = it.count { it.type == Note.Type.TEXT },
                picNoteCount = it.count { it.type == Note.Type.PIC },
            )
            // Set the updated ts for the preview note so that we can sort preview
            // notes by their updated ts.
            previewNote.note.updateTs = it.maxOf { it.updateTs }
            previewNotes.add(previewNote)
        }
        // A list of zero or one preview notes is already in order, so sorting is skipped.
        if (previewNotes.size > 1) {
            previewNotes.sortByDescending { it.note.updateTs }
        }
        return previewNotes
    }

    // Given a list of filtered (and sorted) notes, returns a list of the corresponding (and
    // sorted) preview notes.
    fun getMatchingPreviewNotesForFilteredNotes(filteredNotes: List<Note>): List<PreviewNote> {
        val previewNotes = arrayListOf<PreviewNote>()
        val remainingNoteRelatedIdAndSourceToPreviewNote: MutableMap<Pair<String, Note.Source>, PreviewNote> =
            noteRelatedIdAndSourceToPreviewNote.clone() as MutableMap<Pair<String, Note.Source>, PreviewNote>
        for (note in filteredNotes) {
            // See if there is a corresponding preview note for the filtered note.
            val previewNote =
                remainingNoteRelatedIdAndSourceToPreviewNote[note.getNoteRelatedIdAndSource()]
            previewNote?.let {
                // If there's a matching preview note, add it to filtered preview list and remove
                // it from the current dictionary of remaining preview notes.
                // We don't remove it from the full list of preview notes.
                previewNotes.add(previewNote)
                // Removing the key keeps a group from being added twice when several of its notes
                // match, and the first match sets the group's place in the result, following the
                // order of filteredNotes.
                remainingNoteRelatedIdAndSourceToPreviewNote.remove(note.getNoteRelatedIdAndSource())
            }
        }
        return previewNotes
    }

}
