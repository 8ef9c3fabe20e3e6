/*
 * Holds the state for previewing a local document file. initialize opens the file with PdfRenderer
 * on a background thread and reads the size of the first page. A PowerPoint file then triggers
 * loadPPTPreviewFragment; any other type publishes one adapter item per page. Progress, failures,
 * export requests and the title reach the UI only through LiveData. pdfRenderer and its descriptor
 * stay open for the pages to render until closeRenderer closes them.
 */
package com.ixsaren.event.document.view_models

import android.app.Application
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.R
import com.ixsaren.event.document.lists.DocumentPreviewAdapterItem
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.document.tasks.DocumentTask
import com.ixsaren.util.Tracking

import java.io.File

class DocumentPreviewViewModel(val applicationContext: Application,
                               private val url: String,
                               val fileUri: Uri,
                               private val fileTitle: String,
                               val fileType: Document.Type,
                               val eventID: String,
                               private val documentID: String,
                               // Track the "download" action
                               private val shouldTrack: Boolean,
                               val source: Source?) : ViewModel() {

    /**
     * toString and fromString map to each other through "document" and "session"; any other string
     * gives null.
     */
    enum class Source {
        DOCUMENT_LIST,
        SESSION_DETAIL;

        override fun toString(): String {
            return when (this) {
                DOCUMENT_LIST -> "document"
                SESSION_DETAIL -> "session"
            }
        }

        companion object {
            fun fromString(source: String): Source? {
                return when (source) {
                    "document" -> DOCUMENT_LIST
                    "session" -> SESSION_DETAIL
                    else -> null
                }
            }
        }
    }

    // True while the PDF renderer is being initialized.
    private val _isSyncing = MutableLiveData<Boolean>(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _loadPPTPreviewFragment = MutableLiveData<Boolean>(false)
    val loadPPTPreviewFragment: LiveData<Boolean> = _loadPPTPreviewFragment

    // One item per PDF page.
    private val _adapterItems = MutableLiveData<List<DocumentPreviewAdapterItem>>(ArrayList())
    val adapterItems: LiveData<List<DocumentPreviewAdapterItem>> = _adapterItems

    // Observe on this to export file
    private val _shouldExportFile = MutableLiveData<Boolean>(false)
    val shouldExportFile: LiveData<Boolean> = _shouldExportFile
    private val _shouldHandleException = MutableLiveData<Boolean>(false)
    val shouldHandleException: LiveData<Boolean> = _shouldHandleException


    private val _pageTitle = MutableLiveData<String>("")
    val pageTitle: LiveData<String> = _pageTitle

    // Local file management
    private var pfd: ParcelFileDescriptor? = null  // Ever-open file descriptor
    /**
     * Written on the worker thread. It stays null if the file is missing or opening fails, so
     * readers must handle null.
     */
    var pdfRenderer: PdfRenderer? = null

    // PDF file size
    var pdfPageWidth = 0
    /**
     * Size of page 0 only, and 0 until initialization succeeds. It is set for PowerPoint files
     * too, before the early return.
     */
    var pdfPageHeight = 0


    /**
     * The same list instance is cleared, refilled and posted, so adapterItems keeps pointing at
     * this object.
     */
    var items = mutableListOf<DocumentPreviewAdapterItem>()

    fun initialize(filePath: String) {
        // For local file
        initForLocalFile(filePath)

        // Falls back in order. For example, an empty fileTitle with a URI ending in "report.pdf"
        // gives "report.pdf". If both are empty, the string resource is used.
        _pageTitle.value =
                (fileTitle.ifEmpty { getFileName() }).ifEmpty {
                    applicationContext.getString(R.string.document_preview_title)
                }
    }

    /**
     * Initialize document preview
     */
    private fun initForLocalFile(filePath: String) {
        val file = File(filePath)

        // A missing file leaves isSyncing false and raises no exception flag, so the UI gets no
        // signal at all.
        if (!file.exists()) {
            return
        }

        // This uses value rather than postValue, so initialize must run on the main thread. The
        // worker thread below uses postValue.
        _isSyncing.value = true
        Thread {
            initPdfRendererAndLoadUI(file)

            _isSyncing.postValue(false)
        }.start()
    }

    private fun initPdfRendererAndLoadUI(file: File) {
        if (!file.exists()) {
            return
        }

        try {
            // Opened as ParcelFileDescriptor.MODE_READ_ONLY.
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // pfd must stay open for as long as the renderer is in use, so it is not closed here.
            // If openPage(0) throws, for example on a file with no pages, the catch posts
            // shouldHandleException instead.
            pdfRenderer = PdfRenderer(pfd!!)

            // Obtain the dimension of the first PDF page.
            val firstPage = pdfRenderer!!.openPage(0)
            pdfPageWidth = firstPage.width
            pdfPageHeight = firstPage.height
            firstPage.close()

            // PowerPoint returns before buildAdapterItems, so adapterItems stays empty for it.
            if (fileType == Document.Type.PowerPoint) {
                _loadPPTPreviewFragment.postValue(true)
                return
            }

            buildAdapterItems()
        }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            _shouldHandleException.postValue(true)
        }
    }

    private fun buildAdapterItems() {
        if (pdfRenderer == null) {
            return
        }

        items.clear()
        // A file with a pageCount of 3 yields items for indexes 0, 1 and 2.
        for (i in 0 until pdfRenderer!!.pageCount) {
            items.add(DocumentPreviewAdapterItem(i))
        }

        _adapterItems.postValue(items)
    }

    /**
     * File name in URI
     */
    private fun getFileName(): String {
        return fileUri.lastPathSegment ?: ""
    }

    /**
     * Signal the UI to export the file
     */
    fun exportFile() {
        // The document action is recorded only when shouldTrack is set. The analytics event below
        // is sent on every export.
        if (shouldTrack) {
            DocumentTask.trackDocumentAction(eventID, documentID, url, "download")
        }

        // postValue lets this be called from any thread. Observers see true and must act on it.
        _shouldExportFile.postValue(true)

        Tracking.GATrackWithCustomCategory("documents", "documents_export_document", eventID)
    }

    fun closeRenderer() {
        // Close the renderer and the file descriptor after a one-second delay.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                pdfRenderer?.close()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            try {
                pfd?.close()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }, 1000)

    }
}
