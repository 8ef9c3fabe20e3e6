/*
 * Backs a screen that shows and edits the text and picture notes of one session, keeping an
 * in-memory list in step with a local Room database and a server. On creation it loads the session
 * and stored notes on an IO coroutine, builds adapter rows on the main thread, and separately asks
 * NotesTask to sync with the server, reloading in either outcome. Only one text note is edited at
 * a time through currentTextNoteEdit: starting another edit or clearing focus first saves the
 * current one, or deletes it when blank. Results of syncs, saves, deletes and shares reach the
 * view as maps posted to LiveData, with isSyncing set while a request runs.
 */
package com.ixsaren.me_tab.view_models

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R
import com.ixsaren.event.network.FileGetter
import com.ixsaren.me_tab.lists.NotesFormAdapterItem
import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.me_tab.tasks.NotesTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * source decides the title of new notes: they get the session title only when source is SESSION,
 * and an empty title otherwise.
 */
class NotesFormViewModel(
    private val source: Note.Source,
    val eventId: String,
    val sessionId: String,
    val shouldAddTextNote: Boolean,
    val shouldAddPicNote: Boolean,
): ViewModel() {

    // Constants
    companion object {
        /**
         * Compared against notes.size, so an unsaved text note at the end of the list also counts
         * toward the limit.
         */
        const val MAX_NUM_NOTES = 20
        /**
         * Compared against offlineNotesCount, the database count of new or edited notes still
         * flagged to sync.
         */
        const val MAX_NUM_OFFLINE_NOTES = 20
    }

    // View model states

    private var currentTextNoteEdit: Note? = null
        set(value) {
            field = value
            // Every assignment, null included, republishes isEdit, so the view's edit flag follows
            // this field without separate calls.
            updateIsEdit()
        }

    /**
     * Written only on the main thread by loadOfflineNotesCount, and read by
     * checkAtOfflineNotesLimit.
     */
    private var offlineNotesCount = 0

    // Observable LiveData

    private val _adapterItems = MutableLiveData(listOf<NotesFormAdapterItem>())
    val adapterItems: LiveData<List<NotesFormAdapterItem>> = _adapterItems

    private val _isInitialLoadComplete = MutableLiveData(false)
    val isInitialLoadComplete: LiveData<Boolean> = _isInitialLoadComplete

    private val _isEdit = MutableLiveData(false)
    val isEdit: LiveData<Boolean> = _isEdit

    private val _shouldShowEmptyState = MutableLiveData(false)
    val shouldShowEmptyState: LiveData<Boolean> = _shouldShowEmptyState

    private val _notesCount = MutableLiveData<Int>()
    val notesCount: LiveData<Int> = _notesCount

    private val _sessionTitle = MutableLiveData<String>()
    val sessionTitle: LiveData<String> = _sessionTitle

    private val _sessionSpeakers = MutableLiveData<String>()
    val sessionSpeakers: LiveData<String> = _sessionSpeakers

    private val _shouldEnableAddNoteBtn = MutableLiveData(false)
    val shouldEnableAddNoteBtn: LiveData<Boolean> = _shouldEnableAddNoteBtn

    internal val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Each map carries "succeed", and on failure also "errorMsg" and "errorType".
     */
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback

    internal val _updateNotesCallback = MutableLiveData<Map<String, Any>>()
    val updateNotesCallback: LiveData<Map<String, Any>> = _updateNotesCallback

    internal val _shareNotesCallback = MutableLiveData<Map<String, Any>>()
    val shareNotesCallback: LiveData<Map<String, Any>> = _shareNotesCallback

    /**
     * resetScrollToPosValue stores -1, which is also what indexOfFirst yields when no note
     * matches.
     */
    internal val _shouldScrollToPos = MutableLiveData<Int>()
    val shouldScrollToPos: LiveData<Int> = _shouldScrollToPos

    // Internal states

    private var session = Session()

    /**
     * Holds the database notes in their loaded order, followed at most by one unsaved text note
     * whose localId is 0.
     */
    internal val notes = ArrayList<Note>()

    // image id (S3 key) -> image uri
    private val noteImageIdToUri = HashMap<String, Uri?>()


    // ----------------------------------------------------------------
    //  Initialization
    // ----------------------------------------------------------------

    init {
        // Both start at once; the sync triggers a second reload when the server answers, and only
        // that reload's callback marks the initial load complete.
        reloadDataAndAdapterItems()
        syncWithServer()
    }

    // ----------------------------------------------------------------
    //  Data loading + adapter items building
    // ----------------------------------------------------------------

    fun reloadDataAndAdapterItems(callback: () -> Unit = {}) {
        // Loading runs on IO, then rows are built on Main, because buildAdapterItems sets LiveData
        // through value, which needs the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            loadOfflineNotesCount()
            withContext(Dispatchers.Main) {
                buildAdapterItems()
                callback()
            }
        }
    }

    private suspend fun loadLocalData() {
        // 1. Load new data (IO)
        val newSession: Session = SessionsDAO.getInstance().getPreview(sessionId)
        val newNotes = NoteDatabase.getInstance().noteDAO().getNotesForSession(sessionId)

        // 2. Use new data (main)
        withContext(Dispatchers.Main) {
            // 2a. Update notes list. Keep an added-but-not-saved text note at the end if it exists.
            val notLocalNote = notes.lastOrNull()
            // Only the last position is checked because addNewTextNote appends new notes at the
            // end.
            if (notLocalNote != null && notLocalNote.localId == 0L) {
                // Remove all but the not-local copy, then add back all server-side notes
                notes.removeIf { it !== notLocalNote }
                // Inserting at 0 keeps the unsaved note last, e.g. notes [A, B, new] with database
                // result [A, B', C] become [A, B', C, new].
                notes.addAll(0, newNotes)
            } else {
                // With no unsaved note the list is simply replaced by the database result.
                notes.clear()
                notes.addAll(newNotes)
            }
            // The note being edited is now the list's fresh copy, which takes the words typed so far
            // and which its field writes into.
            currentTextNoteEdit = currentTextNoteEdit?.let { edit -> notes.firstOrNull { it.isSameNote(edit) }?.also { it.note = edit.note } ?: edit }

            // 2b. Reuse image uris already fetched for pic notes
            for (note in notes) {
                // Notes whose image was never fetched get null here and show no image until
                // fetchPicNoteFile stores a uri.
                note.noteImageUri = noteImageIdToUri[note.noteImageId]
            }

            // 2c. Update other elements
            session = newSession
            _sessionTitle.value = session.title
            // Speaker names are joined with ", ", e.g. two speakers give "Ann, Bo".
            _sessionSpeakers.value = session.getUserNames(Session.UserType.SPEAKERS).joinToString(", ")
        }
    }

    internal suspend fun loadOfflineNotesCount() {
        // The count is read on the IO thread and stored on Main, the thread that reads
        // offlineNotesCount.
        val newCount = NoteDatabase.getInstance().noteDAO().getNewOrEditedShouldSyncNotesCount()
        withContext(Dispatchers.Main) { offlineNotesCount = newCount }
    }

    fun buildAdapterItems() {
        val newItems = ArrayList<NotesFormAdapterItem>()
        for (note in notes) {
            when (note.type) {
                Note.Type.TEXT -> {
                    // Only the row of the note being edited is built with isEdit true.
                    val isEdit = currentTextNoteEdit?.isSameNote(note) == true
                    newItems.add(NotesFormAdapterItem(NotesFormAdapterItem.Type.TEXT_NOTE, note, isEdit))
                }
                Note.Type.PIC -> newItems.add(NotesFormAdapterItem(NotesFormAdapterItem.Type.PIC_NOTE, note))
            }
        }
        _adapterItems.value = newItems
        _shouldShowEmptyState.value = notes.isEmpty()
        _notesCount.value = notes.size
        // The add button stays off while the last note is a text note with empty text, e.g. right
        // after addNewTextNote, until text is typed and rows are rebuilt.
        _shouldEnableAddNoteBtn.value = notes.isEmpty()
                                        || notes.last().type != Note.Type.TEXT
                                        || notes.last().note.isNotEmpty()
    }

    private fun syncWithServer() {
        _isSyncing.value = true
        val newData: MutableMap<String, Any> = HashMap()
        NotesTask.getNotesForSession(eventId, sessionId, object : NotesTask.Callback {
            override fun onSuccess(response: Map<String, Any?>) {
                // The reload is asynchronous, so isInitialLoadComplete turns true only after its
                // rows are built, while the callback map and isSyncing below are set at once.
                reloadDataAndAdapterItems {
                    _isInitialLoadComplete.value = true
                }
                newData["succeed"] = true
                _syncWithServerCallback.value = newData
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // A failed sync still reloads, so notes already stored locally are shown.
                reloadDataAndAdapterItems {
                    _isInitialLoadComplete.value = true
                }
                newData["succeed"] = false
                // Null messages become "" because the map holds non-null values.
                newData["errorMsg"] = errorMsg ?: ""
                newData["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = newData
                _isSyncing.value = false
            }
        })
    }

    private fun updateIsEdit() {
        _isEdit.value = currentTextNoteEdit != null
    }


    // ----------------------------------------------------------------
    //  Public view model methods
    // ----------------------------------------------------------------

    fun getTextNotesConcatForSharing(context: Context): String {
        // Empty texts are dropped before joining with blank lines, e.g. texts "a", "" and "b" give
        // "a\n\nb".
        return context.getString(
                R.string.noteTaking_notesShareText,
                session.title,
                notes.map { it.note }
                     .filter { it.isNotEmpty() }
                     .joinToString("\n\n"),
        )
    }

    fun checkAtNotesLimit(): Boolean {
        return notes.size >= MAX_NUM_NOTES
    }

    fun checkAtOfflineNotesLimit(): Boolean {
        return offlineNotesCount >= MAX_NUM_OFFLINE_NOTES
    }

    // ----------------------------------------------------------------
    //  View model methods for adding/editing/deleting a note
    // ----------------------------------------------------------------

    fun resetScrollToPosValue() {
        // Stores -1 so the view does not act on a scroll position it has already used.
        _shouldScrollToPos.value = -1
    }

    /**
     * The new note is appended, where loadLocalData and the picture path look for an unsaved note,
     * and editTextNote then saves or deletes any previous edit first.
     */
    fun addNewTextNote() {
        val newNote = Note(
                eventId = eventId,
                source = source,
                type = Note.Type.TEXT,
                title = if (source == Note.Source.SESSION) session.title else "",
                sessionId = sessionId,
        )
        notes.add(newNote)
        editTextNote(newNote)
    }

    fun addAndSaveNewPicNote(noteImageUri: Uri) {
        val newNote = Note(
                eventId = eventId,
                source = source,
                type = Note.Type.PIC,
                title = if (source == Note.Source.SESSION) session.title else "",
                noteImageUri = noteImageUri,
                sessionId = sessionId,
        )
        // A picture note is saved at once and never becomes the current edit.
        saveNote(newNote)
    }

    private fun saveOrDeleteCurrentTextNoteEdit() {
        val curNote = currentTextNoteEdit ?: return
        // Text of only whitespace counts as blank, and the note is deleted through NotesTask
        // instead of saved.
        if (curNote.note.trim().isEmpty()) {
            deleteNote(curNote, shouldDismissKeyboard = false)
        } else {
            saveNote(curNote)
        }
    }

    fun clearFocusAll() {
        // Saving must come before finishEditAndRebuild clears currentTextNoteEdit, or the pending
        // edit would be lost.
        saveOrDeleteCurrentTextNoteEdit()
        finishEditAndRebuild()
    }

    fun finishEditAndRebuild() {
        currentTextNoteEdit = null
        buildAdapterItems()
    }

    fun editTextNote(note: Note) {
        saveOrDeleteCurrentTextNoteEdit()
        // The list's own copy of the note: a row may still hand the copy a reload has replaced.
        currentTextNoteEdit = notes.firstOrNull { it.isSameNote(note) } ?: note
        // Rebuilding marks the new edit's row and unmarks the previous one.
        buildAdapterItems()

        // Always scroll to current edit
        _shouldScrollToPos.value = notes.indexOfFirst { it.isSameNote(currentTextNoteEdit!!) }
    }

    private fun saveNote(note: Note) {
        // Check for vacuous text note
        if (note.type == Note.Type.TEXT && note.note.trim().isEmpty()) {
            // Returning here sends no request, so isSyncing is not touched and no callback map is
            // posted.
            return
        }

        // Check for vacuous pic note
        if (note.type == Note.Type.PIC && note.noteImageUri == null) {
            return
        }

        _isSyncing.value = true
        val newData: MutableMap<String, Any> = HashMap()
        val callback = object : NotesTask.CallbackForNoteUpdate {

            override fun onSuccess(updatedNote: Note, isOffline: Boolean) {
                when (note.type) {
                    Note.Type.TEXT -> {
                        // The note is found by isSameNote rather than by a stored index, since a
                        // reload may have replaced or shifted list entries while the request ran.
                        val i = notes.indexOfFirst { it.isSameNote(note) }
                        if (i in notes.indices) {
                            // The server's answer replaces the list entry, so later saves of this
                            // note see its returned ids.
                            notes[i] = updatedNote
                            buildAdapterItems()
                        } else {
                            // If note is not found by index, do nothing.
                            return
                        }
                    }
                    Note.Type.PIC -> {
                        // Insert the newly posted note before an unsaved note at the end
                        val notLocalNote = notes.lastOrNull()
                        // An unsaved text note stays last, e.g. [A, blank] becomes [A, P, blank].
                        if (notLocalNote != null && notLocalNote.localId == 0L) {
                            notes.add(notes.lastIndex, updatedNote)
                        } else {
                            notes.add(updatedNote)
                        }
                        buildAdapterItems()
                        // lastIndex points at the unsaved text note when one exists, not at the
                        // new picture.
                        _shouldScrollToPos.value = notes.lastIndex
                    }
                }
                // An offline save adds a note waiting to sync, so the count is read again from the
                // database.
                if (isOffline) {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadOfflineNotesCount()
                    }
                }
                newData["succeed"] = true
                newData["isOffline"] = isOffline
                _updateNotesCallback.value = newData
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                newData["succeed"] = false
                newData["errorMsg"] = errorMsg ?: ""
                newData["errorType"] = errorType ?: ""
                _updateNotesCallback.value = newData
                _isSyncing.value = false
            }
        }
        // An empty serverId means the server never stored the note, so it is posted; otherwise
        // the server's note is edited (the post's answer carries the id, not a local id).
        if (note.serverId.isNotEmpty()) {
            NotesTask.editNoteForSession(note, callback)
        } else {
            NotesTask.postNoteForSession(note, callback)
        }
    }

    /**
     * The note is removed from the list only after NotesTask reports success; on failure the list
     * is left as it was.
     */
    fun deleteNote(note: Note, shouldDismissKeyboard: Boolean) {
        _isSyncing.value = true
        val newData: MutableMap<String, Any> = HashMap()
        NotesTask.deleteNoteForSession(note, object : NotesTask.CallbackForNoteDelete {
            override fun onSuccess(response: Map<String, Any?>, isOffline: Boolean) {
                // Every entry matching the note is removed, not just the first.
                notes.removeAll { it.isSameNote(note) }
                buildAdapterItems()
                if (isOffline) {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadOfflineNotesCount()
                    }
                }
                newData["succeed"] = true
                newData["isOffline"] = isOffline
                // Passed through so the view decides about the keyboard; the blank-edit cleanup
                // path passes false.
                newData["shouldDismissKeyboard"] = shouldDismissKeyboard
                _updateNotesCallback.value = newData
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                newData["succeed"] = false
                newData["errorMsg"] = errorMsg ?: ""
                newData["errorType"] = errorType ?: ""
                _updateNotesCallback.value = newData
                _isSyncing.value = false
            }
        })
    }

    /**
     * Looks up the note by its Room id on IO, then deletes it on Main; an unknown id does nothing.
     */
    fun deleteNote(noteLocalId: Long) {
        // Obtain note from room database first
        viewModelScope.launch(Dispatchers.IO) {
            val note = NoteDatabase.getInstance().noteDAO().getNote(noteLocalId)
            if (note == null) return@launch
            withContext(Dispatchers.Main) {
                deleteNote(note, shouldDismissKeyboard = false)
            }
        }
    }



    // ----------------------------------------------------------------
    //  View model methods for pic note files
    // ----------------------------------------------------------------

    fun fetchPicNoteFile(context: Context, note: Note) {
        // Obtain from network in background
        FileGetter.getS3File(context, note.noteImageId, object : FileGetter.Callback {
            // The list entry is looked up again because the list may have been rebuilt while the
            // file was fetched.
            override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                val i = notes.indexOfFirst { it.isSameNote(note) }
                if (i in notes.indices) {
                    // copy swaps in a new object carrying the uri, and the cache below lets the
                    // next loadLocalData give the same uri back.
                    notes[i] = notes[i].copy(noteImageUri = uri)
                    // The uri is cached even when null, so a reload also sets null for this image
                    // id.
                    noteImageIdToUri[note.noteImageId] = uri
                    buildAdapterItems()
                }
                // If note is not found by index, do nothing.
            }

            // On failure the note keeps its current uri, and no state or callback changes.
            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Do nothing
            }
        })
    }

    fun prepareNotesAndShare(context: Context) {
        // Only picture notes contribute image ids, in list order.
        val imageIds = notes.filter { it.type == Note.Type.PIC }
                            .map { it.noteImageId }
        _isSyncing.value = true
        val newData: MutableMap<String, Any> = HashMap()
        FileGetter.getS3Files(context, viewModelScope, imageIds, object : FileGetter.CallbackForList {
            override fun onSuccess(uris: List<Uri>) {
                newData["succeed"] = true
                // The text part is built when the files arrive, so it reflects the notes at that
                // moment.
                newData["textNotesConcat"] = getTextNotesConcatForSharing(context)
                newData["picNotesUris"] = uris
                _shareNotesCallback.value = newData
                _isSyncing.value = false
            }

            override fun onFailure(partialUris: List<Uri>, errorMsg: String?, errorType: String?) {
                newData["succeed"] = false
                newData["textNotesConcat"] = getTextNotesConcatForSharing(context)
                // Files fetched before the failure are still handed to the view together with the
                // text.
                newData["picNotesUris"] = partialUris
                newData["errorMsg"] = errorMsg ?: ""
                newData["errorType"] = errorType ?: ""
                _shareNotesCallback.value = newData
                _isSyncing.value = false
            }
        })
    }

}
