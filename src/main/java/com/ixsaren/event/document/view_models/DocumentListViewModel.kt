/*
 * Loads an event's documents from the local database and turns them into adapter items published
 * through LiveData. With an empty folder ID it loads every section and flattens each into ordered
 * folders and files; otherwise it loads one folder's contents. Creating the view model starts a
 * local load and a server sync, and a successful sync loads again. Callers pass lists whose outer
 * index matches allDocs to buildAdapterItems or buildFolderAdapterItems. These rebuild the shared
 * items list on the main thread and publish it with the empty-state and options-menu flags.
 */
package com.ixsaren.event.document.view_models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.document.lists.DocumentListAdapterItem
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.document.models.database.DocumentDatabase
import com.ixsaren.event.document.models.database.FolderWithDocuments
import com.ixsaren.event.document.models.database.Section
import com.ixsaren.event.document.models.database.SectionWithDocuments
import com.ixsaren.event.document.tasks.DocumentTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * An empty folderID selects section mode; any other value loads only that folder, and folderDesc
 * is shown above its items when it is not empty and no search is active.
 */
class DocumentListViewModel(
    private val applicationContext: Application,
    val eventID: String,
    val folderID: String,
    val folderDesc: String
) : ViewModel() {

    /**
     * NO_DOCUMENTS is set after a load in which every per-section list is empty; NO_SEARCH_RESULTS
     * is set by updateAdapterState when a search leaves no items.
     */
    enum class EmptyStateType {
        NO_SEARCH_RESULTS,
        NO_DOCUMENTS
    }

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _adapterItems = MutableLiveData<List<DocumentListAdapterItem>>()
    val adapterItems: LiveData<List<DocumentListAdapterItem>> = _adapterItems
    /** Derived property based on filtered items. */
    private val _emptyStateType = MutableLiveData<EmptyStateType?>(null)
    val emptyStateType: LiveData<EmptyStateType?> = _emptyStateType

    private val _isSearching = MutableLiveData(false)
    val isSearching: LiveData<Boolean> = _isSearching
    private val _shouldSearchByKeyword = MutableLiveData(false)
    val shouldSearchByKeyword = _shouldSearchByKeyword

    private val _pageTitle = MutableLiveData("")
    val pageTitle: LiveData<String> = _pageTitle

    private val _shouldInvalidateOptionsMenu = MutableLiveData(false)
    val shouldInvalidateOptionsMenu: LiveData<Boolean> = _shouldInvalidateOptionsMenu
    /**
     * The builders only ever set these flags to true and nothing here resets them, so once a
     * folder or session is seen the options-menu flag stays true.
     */
    var hasFolders = false
    var hasSessions = false

    private var sectionsWithDocs = listOf<SectionWithDocuments>()
    /**
     * Maps a folder's id to its number of direct files; only flattenSectionDocuments fills it, and
     * it runs on the IO dispatcher while the builders read it on the main thread.
     */
    private var folderFileCountMap: MutableMap<String, Int> = ConcurrentHashMap() // folderId -> doc count
    /**
     * Replaced only in folder mode; in section mode it keeps its default value.
     */
    private var folderDocuments = FolderWithDocuments()

    /**
     * Contains a list of documents for each section in the database.
     * The information in [sectionsWithDocs] and [allDocs] corresponds in index matching; i.e.
     *  [sectionsWithDocs[i].documents] == [allDocs[i]] for i in [sectionsWithDocs].
     */
    var allDocs = emptyList<List<Document>>()


    // The following should only be accessed in the Main thread.
    /** Holds the current state of the list adapter items including sections and documents. */
    private val items = mutableListOf<DocumentListAdapterItem>()

    /**
     * The local load starts before the sync, so cached data can show while the server request is
     * pending.
     */
    init {
        reloadDataAndAdapterItems()
        syncWithServer()
    }

    /**
     * Fetches the latest local data from the database and re-builds the local list of adapter
     * items with the correct state.
     */
    fun reloadDataAndAdapterItems() {
        // The database read runs on IO; LiveData values are then assigned on Main, which setValue
        // requires.
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            withContext(Dispatchers.Main) {
                // Update initial states
                if (allDocs.all { it.isEmpty() }) {
                    // Documents are empty, trigger no documents page
                    _emptyStateType.value = EmptyStateType.NO_DOCUMENTS
                } else {
                    _emptyStateType.value = null

                    // Notify the UI to re-submit the list in order to trigger searching on
                    //  the new data.
                    _shouldSearchByKeyword.value = true
                }

                // When the folder's title is empty, the string resource title is used instead.
                val title = folderDocuments.folder.title.ifEmpty { applicationContext.getString(R.string.document_list_title) }
                _pageTitle.value = title.toString()
            }
        }
    }

    // Private Helper Methods

    /**
     * Loads document sections with nested document lists from the local database.
     */
    private suspend fun loadLocalData() {
        // An empty folderID means section mode, which loads every section of the event.
        if (folderID.isEmpty()) {
            loadLocalSections()
        } else {
            loadFolderContents(folderID)
        }
    }

    private suspend fun loadLocalSections() {
        sectionsWithDocs = DocumentDatabase.getInstance().sectionDAO().getAllSectionsWithDocuments(eventID)
        allDocs = sectionsWithDocs.map { section ->
            flattenSectionDocuments(section.documents)
        }
    }

    private fun flattenSectionDocuments(docs: List<Document>): List<Document> {
        // Example: folders A (sortOrder 2) and B (sortOrder 1), file x in A and file y with a null
        // parent give B, A, x, y, with counts B=0 and A=1.
        val (foldersRaw, filesRaw) = docs.partition { it.contentType == Document.ContentType.Folder }
        val orderedFolders = foldersRaw.sortedBy { it.sortOrder }
        val filesByParent = filesRaw.groupBy { it.parentFolderId }

        val flattenedDocs = mutableListOf<Document>()
        // Add folder and files
        orderedFolders.forEach { folder ->
            flattenedDocs.add(folder)

            val folderFiles = filesByParent[folder.id]?.sortedBy { it.sortOrder } ?: emptyList()
            folderFileCountMap[folder.id] = folderFiles.size
            flattenedDocs.addAll(folderFiles)
        }
        // Add files without folder association
        val folderlessFiles = filesByParent[null]?.sortedBy { it.sortOrder } ?: emptyList()
        flattenedDocs.addAll(folderlessFiles)
        return flattenedDocs
    }

    private suspend fun loadFolderContents(folderId: String) {
        // A null query result becomes an empty FolderWithDocuments, so the later steps never see
        // null.
        folderDocuments = DocumentDatabase.getInstance()
            .documentDAO()
            .getFolderDocuments(eventId = eventID, folderId = folderId) ?: FolderWithDocuments()

        // Folder mode always yields exactly one inner list, which buildFolderAdapterItems reads
        // with firstOrNull.
        allDocs = listOf(folderDocuments.documents.sortedBy { it.sortOrder })
    }

    /**
     * Builds the new list items that will be submitted to the adapter.
     * Should only be accessed in the Main thread.
     *
     * @param filteredDocs List of documents for each section.
     * Must have equal size to [sectionsWithDocs] with matching indices.
     */
    fun buildAdapterItems(filteredDocs: List<List<Document>>) {
        // filteredDocs is read by position into sectionsWithDocs, so it must not be longer than
        // that list or the index lookup throws.
        items.clear()

        filteredDocs.forEachIndexed { index, sectionsDocs ->

            val sectionData = sectionsWithDocs[index]
            val section = sectionData.section

            val totalNumDocs = sectionsDocs.size
            // Sections with no remaining documents get no header at all.
            if (totalNumDocs <= 0) {
                return@forEachIndexed
            }

            // Outside search, only top-level entries (folders and folderless files) are listed,
            // while totalNumDocs still counts the files inside folders.
            val filteredSectionDocs = if (_isSearching.value == true) {
                sectionsDocs
            } else {
                sectionsDocs.filter { it.parentFolderId.isNullOrEmpty() }
            }

            if (_isSearching.value == false) {
                buildSectionItems(section, totalNumDocs, filteredSectionDocs)
            } else {
                buildSearchSectionItems(section, totalNumDocs, filteredSectionDocs)
            }
        }
        updateAdapterState()
    }

    fun buildFolderAdapterItems(filteredDocs: List<List<Document>>) {
        items.clear()

        val sectionsDocs = filteredDocs.firstOrNull() ?: emptyList()

        val totalNumDocs = sectionsDocs.size

        // The -1 id gives the single folder-mode section a value that a database section id does
        // not use.
        val folderId = -1L // placeholder section id
        val folderTitle = applicationContext.getString(R.string.documents_filesInFolder)
        val faultSection = Section(folderId, eventID, folderTitle)

        if (totalNumDocs > 0) {
            if (_isSearching.value == true) {
                buildSearchSectionItems(faultSection, totalNumDocs, sectionsDocs)
            } else {
                if (folderDesc.isNotEmpty()) {
                    items.add(DocumentListAdapterItem(DocumentListAdapterItem.Type.Description, folderDesc))
                }
                buildSectionItems(faultSection, totalNumDocs, sectionsDocs)
            }
        }
        updateAdapterState()
    }

    private fun buildSectionItems(
        section: Section,
        totalNumDocs: Int,
        sectionDocs: List<Document>
    ) {
        val (folderList, docList) = sectionDocs.partition { it.contentType == Document.ContentType.Folder }

        // Example: 6 documents with 2 top-level folders gives numFiles 6 - 2 = 4.
        items.add(DocumentListAdapterItem(
            type = DocumentListAdapterItem.Type.Header,
            section = section,
            numFiles = totalNumDocs - folderList.size,
            isSearching = _isSearching.value ?: false
        ))

        hasFolders = hasFolders || folderList.isNotEmpty()

        folderList.forEach { document ->
            val numFilesInFolder = folderFileCountMap[document.id] ?: 0
            // A folder with no entry in folderFileCountMap counts as 0 and is left out, as is an
            // empty folder; in folder mode the map is never filled by this class.
            if (numFilesInFolder > 0) {
                items.add(DocumentListAdapterItem(
                    type = DocumentListAdapterItem.Type.Document,
                    numFiles = numFilesInFolder,
                    document = document,
                ))
            }
        }

        docList.forEach { document ->
            items.add(DocumentListAdapterItem(
                type = DocumentListAdapterItem.Type.Document,
                document = document,
            ))
            // Any document with a session name sets hasSessions, which later feeds the
            // options-menu flag.
            if (document.sessionName.isNotEmpty()) {
                hasSessions = true
            }
        }

    }

    private fun buildSearchSectionItems(
        section: Section,
        totalNumDocs: Int,
        sectionDocs: List<Document>) {

        // While searching, the header counts every matching document, folders included.
        items.add(DocumentListAdapterItem(
            type = DocumentListAdapterItem.Type.Header,
            section = section,
            numFiles = totalNumDocs,
            isSearching = _isSearching.value ?: false
        ))

        sectionDocs.forEach { document ->
            val numFilesInFolder = folderFileCountMap[document.id]
            // A folder is recognised by having a count in folderFileCountMap rather than by its
            // contentType, and only such entries carry numFiles.
            if (numFilesInFolder != null) {
                items.add(DocumentListAdapterItem(
                    type = DocumentListAdapterItem.Type.Document,
                    numFiles = numFilesInFolder,
                    document = document,
                ))
            } else {
                items.add(DocumentListAdapterItem(
                    type = DocumentListAdapterItem.Type.Document,
                    document = document,
                ))
            }
        }
    }

    private fun updateAdapterState() {
        _adapterItems.value = items
        // Every rebuild clears the empty state, including a NO_DOCUMENTS value set by
        // reloadDataAndAdapterItems, unless a search is active and produced no items.
        _emptyStateType.value = when {
            _isSearching.value == true && items.isEmpty() -> EmptyStateType.NO_SEARCH_RESULTS
            else -> null
        }
        val shouldInvalidateOptions = hasFolders || hasSessions
        // The value is only assigned when it changes, so observers are not told to invalidate the
        // menu again for the same state.
        if (_shouldInvalidateOptionsMenu.value != shouldInvalidateOptions) {
            _shouldInvalidateOptionsMenu.value = shouldInvalidateOptions
        }
    }

    private fun syncWithServer() {
        _isSyncing.value = true
        DocumentTask.getDocumentList(eventID, object: DocumentTask.Callback {
            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                // On failure the locally loaded data stays as it is and the error is passed to
                // BoostActivity.
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                // On success the view model reads the database again, so the list reflects
                // whatever the sync stored there.
                reloadDataAndAdapterItems()
            }

        })
    }

    /**
     * Builders read this flag to choose search or normal layout, so it must be set before the next
     * build call.
     */
    fun setIsSearching(isSearching: Boolean) {
        _isSearching.value = isSearching
    }

    /**
     * Setting this to true asks the observing UI to run the keyword search again on the current
     * data.
     */
    fun setShouldSearchByKeyword(shouldSearchByKeyword: Boolean) {
        _shouldSearchByKeyword.value = shouldSearchByKeyword
    }
}
