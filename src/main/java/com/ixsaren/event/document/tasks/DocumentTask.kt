/*
 * Downloads an event's document sections from the server and rebuilds the local Room copy of them,
 * and also issues email, setup-link and tracking requests for documents. getDocumentList is the
 * only path that touches the database: it wipes all sections and documents, then inserts the fresh
 * ones inside a single transaction on the IO dispatcher. insertDocumentsForSection does the
 * per-section part of that rebuild. The other requests pass the server result straight to a
 * Callback or ignore it.
 */
package com.ixsaren.event.document.tasks

import androidx.room.withTransaction

import com.ixsaren.event.document.models.Document
import com.ixsaren.event.document.models.database.DocumentDatabase
import com.ixsaren.event.document.models.database.Section
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DocumentTask {

    /**
     * Failures reach the callback with the handler's server error message and type. On success the
     * callback fires only after the transaction has finished.
     */
    fun getDocumentList(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getDocumentList(eventID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                CoroutineScope(Dispatchers.IO).launch {
                    val db = DocumentDatabase.getInstance()
                    // Room rolls the whole block back if any step throws, so readers never see the
                    // tables emptied but not refilled.
                    db.withTransaction {
                        db.sectionDAO().deleteSections()
                        db.documentDAO().deleteDocuments()
                        val sectionMaps = ParsingUtil.safeGetArrayMap(response, "sections", listOf())
                        // The index records each section's position in the response, so the third
                        // entry in "sections" gets 2.
                        val sections = sectionMaps.mapIndexed { index, map ->
                            Section().apply {
                                deserializeRequest(eventID, index, map)
                            }
                        }
                        // Zipping pairs each returned row ID with the map it came from, which
                        // assumes the IDs come back in the same order as sections.
                        val sectionIDs = db.sectionDAO().insertOrReplace(sections)
                        sectionIDs.zip(sectionMaps).forEach { (sectionID, map) ->
                            insertDocumentsForSection(db, eventID, sectionID, map)
                        }
                    }
                    // The raw response is posted on the main thread, so callers can touch UI
                    // directly.
                    withContext(Dispatchers.Main) {
                        callback.onSuccess(response)
                    }
                }
            }
        })
    }

    /**
     * Every entry under "list" is stored with a null folder. An entry with a non-empty "files"
     * array and a folder_id has its files stored as well, each tagged with that folder ID, under
     * the same section row ID.
     */
    private suspend fun insertDocumentsForSection(db: DocumentDatabase, eventID: String, sectionID: Long, map: Map<String, Any>) {
        val documentMaps = ParsingUtil.safeGetArrayMap(map, "list", listOf())
        val directDocuments = documentMaps.map {
            Document().apply {
                deserializeRequest(eventID, sectionID, null, it)
            }
        }
        db.documentDAO().insertOrReplace(directDocuments)

        // Deal with folder in case "files" is not empty.
        documentMaps.forEach {
            val files = ParsingUtil.safeGetArrayMap(it, "files", listOf())
            val folderID = ParsingUtil.safeGetStr(it, "folder_id", null)
            // An entry with folder_id "7" and two files adds two more documents with folder 7, on
            // top of the entry itself.
            if (files.isNotEmpty() && folderID.isNotEmpty()) {
                files.map { file: Map<String, Any> ->
                    Document().apply {
                        deserializeRequest(eventID, sectionID, folderID, file)
                    }
                }.let { db.documentDAO().insertOrReplace(it) }
            }
        }
    }

    /**
     * Sends no data to the database; the response or error goes straight to the callback.
     */
    fun sendDocumentToEmail(eventID: String, folderID: String, callback: Callback) {
        RetrofitService.getInterface().sendDocumentToEmail(eventID, folderID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                callback.onSuccess(response)
            }
        })
    }

    /**
     * The outcome is discarded on both success and failure, so tracking never reports back to the
     * caller.
     */
    private fun trackDocumentAction(eventID: String, documentID: String?, folderID: String?, documentUrl: String, action: String) {
        RetrofitService.getInterface().trackDocumentAction(eventID, documentID, folderID, documentUrl, action, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {}

            override fun onSuccess(response: MutableMap<String, Any>) {}
        })
    }

    /**
     * A folder action is sent with no document ID and an empty URL.
     */
    fun trackFolderAction(eventID: String, folderID: String, action: String) {
        trackDocumentAction(eventID, null, folderID, "", action)
    }

    fun trackDocumentAction(eventID: String, documentID: String, documentUrl: String, action: String) {
        trackDocumentAction(eventID, documentID, null, documentUrl, action)
    }

    fun sendDocumentSetupLink(eventID: String, callback: Callback) {
        RetrofitService.getInterface().sendDocumentSetupLink(eventID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Both getDocumentList and the pass-through requests report back through this interface.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

}
