/*
 * Lists an event's documents, or one folder's contents when a folder id is passed. onCreate reads
 * the ids from the intent, builds the view model through its factory and connects its LiveData to
 * the title, progress bar, adapter and empty-state views. A document tap fetches the file through
 * FileGetter and opens it in a DOC viewer or DocumentPreviewActivity. A folder tap starts another
 * instance of this activity for that folder. The two buttons share send, which shows the progress
 * bar around a DocumentTask call and reports the outcome.
 */
package com.ixsaren.event.document.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityDocumentListBinding
import com.ixsaren.event.document.lists.DocumentListAdapter
import com.ixsaren.event.document.lists.DocumentListAdapterItem
import com.ixsaren.event.document.tasks.DocumentTask
import com.ixsaren.event.document.view_models.DocumentListViewModel
import com.ixsaren.event.document.view_models.DocumentListViewModelFactory
import com.ixsaren.event.document.view_models.DocumentPreviewViewModel
import com.ixsaren.event.network.FileGetter
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.Tracking

/**
 * Event documents by section (or the contents of one folder); a document opens in the preview, a
 * folder in a new list.
 */
class DocumentListActivity : BoostActivity(), DocumentListAdapter.InteractionHandler {

    companion object {
        /**
         * Extra keys. build writes them and onCreate reads them back, so both must use these same
         * constants.
         */
        private const val EVENT_ID = "event_id"
        private const val FOLDER_ID = "folder_id"
        private const val FOLDER_DESC = "folder_desc"

        /**
         * An empty folder id and description mean the top-level list. onCreate tells the two modes
         * apart with folderID.isEmpty().
         */
        fun build(context: Context?, eventID: String): Intent = build(context, eventID, "", "")

        fun build(context: Context?, eventID: String, folderID: String, folderDesc: String): Intent =
            Intent(context, DocumentListActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(FOLDER_ID, folderID).putExtra(FOLDER_DESC, folderDesc)
    }

    private lateinit var binding: ActivityDocumentListBinding
    private lateinit var viewModel: DocumentListViewModel
    private lateinit var adapter: DocumentListAdapter
    /**
     * Both ids are set once in onCreate. A missing extra becomes an empty string, so neither is
     * ever null.
     */
    private var eventID = ""
    private var folderID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        folderID = intent.getStringExtra(FOLDER_ID) ?: ""
        // The factory receives the event id, folder id and folder description. ViewModelProvider
        // returns the same view model across recreation of this activity.
        viewModel = ViewModelProvider(this, DocumentListViewModelFactory(application, eventID, folderID,
            intent.getStringExtra(FOLDER_DESC) ?: ""))[DocumentListViewModel::class.java]
        // The third argument is true only for the top-level list, where no folder id was passed.
        adapter = DocumentListAdapter(this, this, folderID.isEmpty())
        binding.rvDocumentList.layoutManager = LinearLayoutManager(this)
        binding.rvDocumentList.adapter = adapter

        // Admin status is read once at creation and decides whether the admin header and
        // setup-link button are shown.
        val isAdmin = EventUtil.getIsAdmin(eventID)
        binding.tvAdminHeader.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.btnEmailSetupLink.visibility = if (isAdmin) View.VISIBLE else View.GONE
        // The no-results view starts hidden and is shown only when emptyStateType reports
        // NO_SEARCH_RESULTS.
        binding.emptyStateNoSearchResult.visibility = View.GONE

        viewModel.pageTitle.observe(this) { setPageTitle(it) }
        viewModel.isSyncing.observe(this) { binding.horizontalProgressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        // NO_DOCUMENTS shows the no-documents view and hides the button card. NO_SEARCH_RESULTS
        // shows the no-results view and keeps the buttons. Any other value hides both empty views
        // and shows the buttons.
        viewModel.emptyStateType.observe(this) {
            binding.llNoDocumentsEmptyState.visibility = if (it == DocumentListViewModel.EmptyStateType.NO_DOCUMENTS) View.VISIBLE else View.GONE
            binding.emptyStateNoSearchResult.visibility = if (it == DocumentListViewModel.EmptyStateType.NO_SEARCH_RESULTS) View.VISIBLE else View.GONE
            binding.cvButtons.visibility = if (it == DocumentListViewModel.EmptyStateType.NO_DOCUMENTS) View.GONE else View.VISIBLE
        }
        // A true value rebuilds the items from allDocs with the builder that fits the current
        // mode. It then clears the request through setShouldSearchByKeyword(false), and the false
        // value is ignored here.
        viewModel.shouldSearchByKeyword.observe(this) {
            if (it) {
                if (folderID.isEmpty()) viewModel.buildAdapterItems(viewModel.allDocs) else viewModel.buildFolderAdapterItems(viewModel.allDocs)
                viewModel.setShouldSearchByKeyword(false)
            }
        }
        // Sending documents passes folderID, which is empty at the top level. The setup link needs
        // only the event id.
        binding.btnSendDocument.setOnClickListener { send { DocumentTask.sendDocumentToEmail(eventID, folderID, it) } }
        binding.btnEmailSetupLink.setOnClickListener { send { DocumentTask.sendDocumentSetupLink(eventID, it) } }
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("Document List View")
    }

    /**
     * Shows the progress bar and passes call a callback that hides the bar on either outcome.
     * Success shows a fixed message, and failure is handed to broadcastBackendFailure.
     */
    private fun send(call: (DocumentTask.Callback) -> Unit) {
        binding.horizontalProgressBar.visibility = View.VISIBLE
        call(object : DocumentTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                binding.horizontalProgressBar.visibility = View.GONE
                broadcastUpdate("Sent to your email", UpdateType.Success)
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.horizontalProgressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onDocumentClicked(item: DocumentListAdapterItem) {
        val document = item.document
        binding.horizontalProgressBar.visibility = View.VISIBLE
        // The progress bar shown just before the fetch is hidden in both callbacks.
        FileGetter.getEventFile(this, eventID, "", document.url, object : FileGetter.Callback {
            override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                binding.horizontalProgressBar.visibility = View.GONE
                // A null uri counts as failure and shows a toast. A DOC file goes to FilesUtil's
                // viewer. Anything else opens DocumentPreviewActivity with tracking on and
                // DOCUMENT_LIST as the source.
                when {
                    uri == null -> Toast.makeText(this@DocumentListActivity, R.string.S3_failToOpenDocument, Toast.LENGTH_SHORT).show()
                    isDocFile -> FilesUtil.viewDOCFileFromUri(this@DocumentListActivity, uri)
                    else -> startActivity(DocumentPreviewActivity.build(this@DocumentListActivity, uri, document.title,
                        document.fileType, eventID, document.url, document.id, true, DocumentPreviewViewModel.Source.DOCUMENT_LIST))
                }
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.horizontalProgressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onFolderClicked(folderId: String, folderDesc: String) {
        // Records the folder open before starting a new list for that folder under the same event
        // id. Each nested folder stacks another instance of this activity.
        DocumentTask.trackFolderAction(eventID, folderId, "open")
        startActivity(build(this, eventID, folderId, folderDesc))
    }
}
