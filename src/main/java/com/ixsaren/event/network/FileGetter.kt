/*
 * Fetches event documents and resumes and hands them back as content URIs from the app's
 * FileProvider. It reuses a copy already in the app's files directory when one is found, and
 * otherwise requests the file through the REST interface. The public entry points take the S3 path
 * when a file ID is non-empty and the URL path otherwise. Each path checks the local copy, then
 * the shared in-flight map to drop duplicate requests, then sends the call; its response handler
 * clears the flag and reports to the callback. getS3FileSynchronously makes the same S3 request on
 * the calling thread, and getS3Files runs it for many IDs in parallel coroutines and reports once
 * on the main thread.
 */
package com.ixsaren.event.network

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiFileResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * A singleton, so the in-flight map below is shared by every caller and every kind of fetch in the
 * process.
 */
object FileGetter {

    // Key-Value: File URL or ID to Boolean (true - The file is being fetched)
    var isExecutingForUrlOrID: MutableMap<String, Boolean> = ConcurrentHashMap()
        private set

    /**
     * This callback is for fetching a file
     */
    interface Callback {
        /**
         * uri is null when the URL paths could not produce a URI but still report success.
         * isDocFile is true for Doc or Docx files, judged from the URL or from the handler's file
         * type depending on the path.
         */
        fun onSuccess(uri: Uri?, isDocFile: Boolean)
        /**
         * Both arguments may be null; the S3 paths pass nulls when the cause is local rather than
         * a server error.
         */
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * This callback is for fetching MULTIPLE files
     */
    interface CallbackForList {
        /**
         * Called only when every requested ID produced a URI. The list is in completion order, not
         * in the order of the IDs.
         */
        fun onSuccess(uris: List<Uri>)
        /**
         * partialUris holds the URIs that did arrive. errorMsg and errorType come from whichever
         * failing fetch reported last, or are null after a local failure or a cancellation.
         */
        fun onFailure(partialUris: List<Uri>, errorMsg: String?, errorType: String?)
    }

    /**
     * A non-empty fileId wins, and url is then ignored. Only an empty fileId falls through to the
     * URL request, which also needs eventID.
     */
    fun getEventFile (context: Context,
                      eventID: String,
                      fileId: String,
                      url: String,
                      callback: Callback) {
        // If the file ID is available, it is stored in S3
        if (fileId.isNotEmpty()) {
            getS3File(context, fileId, callback)
            return
        }
        // Otherwise the file is fetched by its URL
        getEventFile(context, eventID, url, callback)
    }

    /**
     * Unlike the resume and S3 paths, a local hit here calls the callback directly on the caller's
     * thread instead of posting it to the main looper.
     */
    private fun getEventFile (context: Context,
                              eventID: String,
                              url: String,
                              callback: Callback) {

        // Use cached file, if it exists
        if (EventUtil.hasFile(url)) {
            try {
                val file = File(
                    context.filesDir,
                    FilesUtil.getFileNameFromUrl(url)
                )
                // FileProvider.getUriForFile throws IllegalArgumentException if the file lies
                // outside the paths configured for this authority. That is caught below.
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.ixsaren.event.fileprovider",
                    file
                )
                callback.onSuccess(uri, FilesUtil.isDOCFile(url))
                return
            } catch (e: Exception) {
                // A failure to build the URI reaches the caller as onSuccess with a null URI and
                // false, not as onFailure.
                callback.onSuccess(null, false)
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
        }
        // A second request for a URL already in flight returns without ever calling its callback.
        // Only the first caller hears the result.
        if (isExecutingForUrlOrID[url] == true)
            return
        isExecutingForUrlOrID[url] = true

        RetrofitService.getInterface()
            .getEventDocumentFile(
                eventID,
                url,
                RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiFileResponseHandler(context, null, url) {
                override fun onSuccess(fileType: FileType, file: File?) {
                    // The flag is cleared before any callback runs, so a callback that requests
                    // the same URL again is not dropped as a duplicate.
                    isExecutingForUrlOrID[url] = false
                    if (file == null) {
                        callback.onSuccess(null, false)
                        return
                    }
                    try {
                        val uri = FileProvider.getUriForFile(
                            context,
                            "com.ixsaren.event.fileprovider",
                            file
                        )
                        // Here the Doc check uses the URL text, while the resume and S3 paths use
                        // the file type reported by the handler.
                        callback.onSuccess(uri, FilesUtil.isDOCFile(url))
                    } catch (e: Exception) {
                        callback.onSuccess(null, false)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                override fun onFailure() {
                    isExecutingForUrlOrID[url] = false
                    // serverErrorMsg and serverErrorType are read from the response handler that
                    // received the failed response.
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
                // A silent failure only clears the flag, so the caller's callback is never called
                // for this request.
                override fun onSilentFailure() {
                    isExecutingForUrlOrID[url] = false
                }
            })
    }

    /**
     * Same routing as getEventFile. The URL request for a resume takes no event ID.
     */
    fun getResumeFile (context: Context,
                       fileId: String,
                       url: String,
                       callback: Callback) {
        // If the file ID is available, it is stored in S3
        if (fileId.isNotEmpty()) {
            getS3File(context, fileId, callback)
            return
        }
        // Otherwise the file is fetched by its URL
        getResumeFile(context, url, callback)
    }

    private fun getResumeFile (context: Context, url: String, callback: Callback) {

        // Use cached file, if it exists
        if (EventUtil.hasFile(url)) {
            try {
                val file =
                    File(context.filesDir, FilesUtil.getFileNameFromUrl(url))
                val uri: Uri = FileProvider.getUriForFile(
                    context,
                    "com.ixsaren.event.fileprovider", file
                )

                // Posting means the callback runs on the main thread after this method has
                // returned, even though the file was already on disk.
                Handler(Looper.getMainLooper()).post {
                    callback.onSuccess(uri, FilesUtil.isDOCFile(url))
                }
            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    callback.onSuccess(null, false)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Both the success and the exception branch end here, so a local file never leads to a
            // network request.
            return
        }
        // Not cached file previously
        // Avoid race condition
        if (isExecutingForUrlOrID[url] == true)
            return
        // Set before enqueueing, so repeat calls made before the response arrives return at the
        // check above.
        isExecutingForUrlOrID[url] = true

        RetrofitService.getInterface()
            .getResumeFile(url, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiFileResponseHandler(context, null, url) {
                override fun onSuccess(fileType: FileType, file: File?) {
                    isExecutingForUrlOrID[url] = false
                    if (file == null) {
                        callback.onSuccess(null, false)
                        return
                    }
                    try {
                        val uri = FileProvider.getUriForFile(
                            context,
                            "com.ixsaren.event.fileprovider", file
                        )
                        // isDocFile comes from the handler's FileType. For example, a response
                        // typed Docx gives true, even if the URL has no such extension.
                        callback.onSuccess(
                            uri,
                            fileType == FileType.Docx || fileType == FileType.Doc
                        )
                    } catch (e: Exception) {
                        callback.onSuccess(null, false)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                override fun onFailure() {
                    isExecutingForUrlOrID[url] = false
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
                // As in the event path, the flag is cleared but no callback is made.
                override fun onSilentFailure() {
                    isExecutingForUrlOrID[url] = false
                }
            })
    }

    /**
     * Same routing as getResumeFile, but the URL request also passes the event ID to the job
     * seeker resume endpoint.
     */
    fun getJobSeekerResumeFile (context: Context,
                                eventID: String,
                                fileId: String,
                                url: String,
                                callback: Callback) {
        // If the file ID is available, it is stored in S3
        if (fileId.isNotEmpty()) {
            getS3File(context, fileId, callback)
            return
        }
        // Otherwise the file is fetched by its URL
        getJobSeekerResumeFile(context, eventID, url, callback)
    }

    /**
     * Apart from the endpoint and its eventID argument, the steps and callback threads match the
     * private getResumeFile.
     */
    private fun getJobSeekerResumeFile (context: Context,
                                        eventID: String,
                                        url: String,
                                        callback: Callback) {

        // Use cached file, if it exists
        if (EventUtil.hasFile(url)) {
            try {
                val file =
                    File(context.filesDir, FilesUtil.getFileNameFromUrl(url))
                val uri: Uri = FileProvider.getUriForFile(
                    context,
                    "com.ixsaren.event.fileprovider", file
                )

                Handler(Looper.getMainLooper()).post {
                    callback.onSuccess(uri, FilesUtil.isDOCFile(url))
                }
            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    callback.onSuccess(null, false)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return
        }

        // Not cached file previously
        // Avoid race condition
        if (isExecutingForUrlOrID[url] == true)
            return
        isExecutingForUrlOrID[url] = true

        // The in-flight key is still the URL alone, so the same URL under two event IDs counts as
        // one request.
        RetrofitService.getInterface()
            .getJobSeekerResume(
                eventID, url,
                RetrofitService.composeRequestParams()
            )
            .enqueue(object : IxsarenApiFileResponseHandler(context, null, url) {
                override fun onSuccess(fileType: FileType, file: File?) {
                    isExecutingForUrlOrID[url] = false
                    if (file == null) {
                        callback.onSuccess(null, false)
                        return
                    }
                    try {
                        val uri = FileProvider.getUriForFile(
                            context,
                            "com.ixsaren.event.fileprovider", file
                        )
                        callback.onSuccess(
                            uri,
                            fileType == FileType.Docx || fileType == FileType.Doc
                        )
                    } catch (e: Exception) {
                        callback.onSuccess(null, false)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                override fun onFailure() {
                    isExecutingForUrlOrID[url] = false
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }

                override fun onSilentFailure() {
                    isExecutingForUrlOrID[url] = false
                }
            })
    }

    /**
     * This method is for getting the file from S3
     * Based on a file ID
     */
    fun getS3File(context: Context, fileID: String, callback: Callback) {
        // Use cached file, if it exists
        if (EventUtil.hasFileForID(fileID)) {
            // Local copies are found by ID, and their file name comes from EventUtil rather than
            // from a URL.
            try {
                val file =
                    File(context.filesDir, EventUtil.getFileNameFromFileID(fileID))
                val uri: Uri = FileProvider.getUriForFile(
                    context, "com.ixsaren.event.fileprovider", file)

                Handler(Looper.getMainLooper()).post {
                    // With no URL on this path, the Doc check is made on the FileProvider URI
                    // string, which ends in the local file name.
                    callback.onSuccess(uri, FilesUtil.isDOCFile(uri.toString()))
                }
            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    // On the S3 paths, errors and missing files go to onFailure with nulls, not to
                    // onSuccess with a null URI.
                    callback.onFailure(null, null)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return
        }

        // Not cached file previously
        // Avoid race condition
        if (isExecutingForUrlOrID[fileID] == true)
            return
        // The flag is keyed by file ID, so a URL fetch and an ID fetch of the same document are
        // not treated as duplicates.
        isExecutingForUrlOrID[fileID] = true

        RetrofitService.getInterface()
            .downloadPrivateFile(fileID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiFileResponseHandler(context, fileID, null) {
                override fun onSuccess(fileType: FileType, file: File?) {
                    isExecutingForUrlOrID[fileID] = false
                    if (file == null) {
                        callback.onFailure(null, null)
                        return
                    }
                    try {
                        val uri = FileProvider.getUriForFile(
                            context,
                            "com.ixsaren.event.fileprovider", file
                        )
                        callback.onSuccess(
                            uri,
                            fileType == FileType.Docx || fileType == FileType.Doc
                        )
                    } catch (e: Exception) {
                        callback.onFailure(null, null)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                override fun onFailure() {
                    isExecutingForUrlOrID[fileID] = false
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }

                // A silent failure clears the flag without a callback, unlike the synchronous
                // variant, which reports it.
                override fun onSilentFailure() {
                    isExecutingForUrlOrID[fileID] = false
                }
            })
    }

    /**
     * This method is for getting the file from S3
     * Based on a file ID
     * It runs in the caller's thread
     */
    fun getS3FileSynchronously(context: Context, fileID: String, callback: Callback) {
        // Use cached file, if it exists
        if (EventUtil.hasFileForID(fileID)) {
            try {
                val file = File(context.filesDir, EventUtil.getFileNameFromFileID(fileID))
                val uri: Uri = FileProvider.getUriForFile(
                    context, "com.ixsaren.event.fileprovider", file)

                // A local hit is still posted to the main looper, so even this method delivers
                // that result asynchronously and on the main thread.
                Handler(Looper.getMainLooper()).post {
                    callback.onSuccess(uri, FilesUtil.isDOCFile(uri.toString()))
                }
            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post { callback.onFailure(null, null) }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return
        }

        // Not cached file previously
        // Avoid race condition
        if (isExecutingForUrlOrID.put(fileID, true) == true) {
            // Unlike the enqueued paths, a duplicate caller here is told through onFailure with
            // null arguments.
            callback.onFailure(null, null)
            return
        }
        // The put sets the flag before the blocking call, so parallel callers for the same ID get
        // onFailure while this one runs.

        val call = RetrofitService.getInterface()
            .downloadPrivateFile(fileID, RetrofitService.composeRequestParams())
        // execute blocks the calling thread until the response arrives. Any exception, such as an
        // I/O error, clears the flag and reports onFailure with nulls.
        val response = try {
            call.execute()
        } catch (e: Exception) {
            isExecutingForUrlOrID[fileID] = false
            FirebaseCrashlytics.getInstance().recordException(e)
            callback.onFailure(null, null)
            return
        }
        response.let {
            // The handler is built and given the response directly, so its callbacks run on this
            // thread before the method returns.
            object : IxsarenApiFileResponseHandler(context, fileID, null) {
                override fun onSuccess(fileType: FileType, file: File?) {
                    isExecutingForUrlOrID[fileID] = false
                    if (file == null) {
                        callback.onFailure(null, null)
                        return
                    }
                    try {
                        val uri = FileProvider.getUriForFile(
                            context,
                            "com.ixsaren.event.fileprovider", file
                        )
                        callback.onSuccess(
                            uri,
                            fileType == FileType.Docx || fileType == FileType.Doc
                        )
                    } catch (e: Exception) {
                        callback.onFailure(null, null)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                override fun onFailure() {
                    isExecutingForUrlOrID[fileID] = false
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
                override fun onSilentFailure() {
                    isExecutingForUrlOrID[fileID] = false
                    // A silent failure is still reported here, so callers waiting on the callback,
                    // such as getS3Files, are always resumed.
                    callback.onFailure(null, null)
                }
            }.onResponse(call, it)
        }
    }

    /**
     * This method is for getting MULTIPLE files from S3
     * Based on a list of file IDs
     */
    fun getS3Files (context: Context, scope: CoroutineScope,
                    fileIds: List<String>, callback: CallbackForList) {
        // The async children inherit Dispatchers.IO, so each blocking getS3FileSynchronously call
        // takes one IO thread.
        scope.launch(Dispatchers.IO) {
            // Synchronized because callbacks add to it from IO threads and, for local hits, from
            // the main thread.
            val uris = Collections.synchronizedList(mutableListOf<Uri>())
            var didSucceed = true
            var lastErrorMsg: String? = null
            var lastErrorType: String? = null

            // One deferred per ID. With an empty list, awaitAll returns at once and onSuccess
            // receives an empty list.
            val deferreds = fileIds.map { id ->
                async {
                    // Each child stays suspended until the per-ID callback resumes it, whether
                    // that happens on this thread or later on the main looper.
                    suspendCancellableCoroutine {
                        getS3FileSynchronously(context, id, object : Callback {
                            override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                                it.resume(Unit)
                                // URIs are added in the order callbacks arrive. For IDs A, B and C
                                // where C is found locally, C's URI may come after A's and B's.
                                uris.add(uri)
                            }
                            override fun onFailure(errorMsg: String?, errorType: String?) {
                                it.resume(Unit)
                                // Any single failure marks the whole batch as failed. The error
                                // fields keep whatever the last failing callback wrote.
                                didSucceed = false
                                lastErrorMsg = errorMsg
                                lastErrorType = errorType
                            }
                        })
                        // On cancellation the batch counts as failed with no error message or
                        // type.
                        it.invokeOnCancellation {
                            didSucceed = false
                            lastErrorMsg = null
                            lastErrorType = null
                        }
                    }
                }
            }
            // Continues only after every child has been resumed by a callback. Cancelling the
            // scope stops the wait instead.
            deferreds.awaitAll()
            withContext(Dispatchers.Main) {
                // For example, 3 IDs with 1 failure gives onFailure with 2 URIs and that failure's
                // error. 3 successes give onSuccess with 3 URIs.
                if (didSucceed) {
                    callback.onSuccess(uris)
                } else {
                    callback.onFailure(uris, lastErrorMsg, lastErrorType)
                }
            }
        }
    }
}
