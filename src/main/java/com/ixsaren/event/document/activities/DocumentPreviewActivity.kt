/*
 * Previews a local file whose uri arrives in the intent. onCreate rebuilds the view model from the
 * extras and observes its LiveData, which drives the title, progress bar, page list adapter, the
 * switch to PPTPreviewFragment, export and error handling. List pages are drawn on demand in
 * onRenderPDF from the view model's pdfRenderer. The PowerPoint fragment reports page changes back
 * through onPageChanged, which updates the title. The renderer is created by initialize and closed
 * only when the activity is finishing, so it stays with the view model across recreation.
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
import com.ixsaren.event.databinding.ActivityDocumentPreviewBinding
import com.ixsaren.event.document.fragments.PPTPreviewFragment
import com.ixsaren.event.document.lists.DocumentPreviewAdapter
import com.ixsaren.event.document.lists.DocumentPreviewAdapterItem
import com.ixsaren.event.document.lists.ViewHolderPDF
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.document.util.PDFUtil
import com.ixsaren.event.document.view_models.DocumentPreviewViewModel
import com.ixsaren.event.document.view_models.DocumentPreviewViewModelFactory
import com.ixsaren.util.FilesUtil

/**
 * Shows a local PDF page by page (or a PowerPoint export slide by slide) and lets the user export it.
 */
class DocumentPreviewActivity : BoostActivity(), DocumentPreviewAdapter.InteractionHandler,
    PPTPreviewFragment.PaginationHandler {

    companion object {
        private const val FILE_URI = "file_uri"
        private const val FILE_TITLE = "file_title"
        private const val FILE_TYPE = "file_type"
        private const val EVENT_ID = "event_id"
        private const val URL = "url"
        private const val DOCUMENT_ID = "document_id"
        private const val SHOULD_TRACK = "should_track"
        private const val SOURCE = "source"

        @JvmStatic
        @JvmOverloads
        fun build(context: Context?, fileUri: Uri, title: String, type: Document.Type, eventID: String = "",
                  url: String = "", documentID: String = "", shouldTrack: Boolean = false,
                  source: DocumentPreviewViewModel.Source? = null): Intent =
            Intent(context, DocumentPreviewActivity::class.java)
                .putExtra(FILE_URI, fileUri.toString()).putExtra(FILE_TITLE, title).putExtra(FILE_TYPE, type.value)
                .putExtra(EVENT_ID, eventID).putExtra(URL, url).putExtra(DOCUMENT_ID, documentID)
                .putExtra(SHOULD_TRACK, shouldTrack).putExtra(SOURCE, source?.toString() ?: "")
    }

    private lateinit var binding: ActivityDocumentPreviewBinding
    private lateinit var viewModel: DocumentPreviewViewModel
    private var pptFragment: PPTPreviewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra parses to an empty Uri rather than null.
        val uri = Uri.parse(intent.getStringExtra(FILE_URI) ?: "")
        viewModel = ViewModelProvider(this, DocumentPreviewViewModelFactory(application,
            intent.getStringExtra(URL) ?: "", uri, intent.getStringExtra(FILE_TITLE) ?: "",
            Document.Type.fromValue(intent.getStringExtra(FILE_TYPE) ?: ""),
            intent.getStringExtra(EVENT_ID) ?: "", intent.getStringExtra(DOCUMENT_ID) ?: "",
            intent.getBooleanExtra(SHOULD_TRACK, false),
            DocumentPreviewViewModel.Source.fromString(intent.getStringExtra(SOURCE) ?: "")))[DocumentPreviewViewModel::class.java]

        binding.rvPagesList.layoutManager = LinearLayoutManager(this)
        viewModel.pageTitle.observe(this) { setPageTitle(it) }
        viewModel.isSyncing.observe(this) { binding.horizontalProgressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Every new item list installs a fresh adapter instead of updating the old one.
        viewModel.adapterItems.observe(this) { binding.rvPagesList.adapter = DocumentPreviewAdapter(this, it, this) }
        viewModel.loadPPTPreviewFragment.observe(this) { if (it) showPPTPreview() }
        viewModel.shouldExportFile.observe(this) { if (it) exportFile(uri) }
        // A true value shows a failure toast and closes the activity.
        viewModel.shouldHandleException.observe(this) {
            if (it) {
                Toast.makeText(this, R.string.S3_failToOpenDocument, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        binding.btnExportDocument.setOnClickListener { viewModel.exportFile() }
        // Initializes on first creation, or after recreation if the view model still has no
        // renderer. A recreated activity whose renderer already exists reuses it.
        if (savedInstanceState == null || viewModel.pdfRenderer == null) {
            viewModel.initialize(FilesUtil.getFilePathFromUri(this, uri.toString()))
        }
    }

    override fun onDestroy() {
        // Only a final exit closes the renderer. On recreation the view model keeps it open for
        // the new instance.
        if (isFinishing) viewModel.closeRenderer()
        super.onDestroy()
    }

    private fun showPPTPreview() {
        // Does nothing when no renderer exists, and the page list stays visible.
        val renderer = viewModel.pdfRenderer ?: return
        binding.rvPagesList.visibility = View.GONE
        // The fragment is placed into the root view, and replace needs a container id, so one is
        // generated if the layout gave none.
        if (binding.root.id == View.NO_ID) binding.root.id = View.generateViewId()
        // The fragment is told the page count and given the same renderer used by the list.
        pptFragment = PPTPreviewFragment.build(renderer.pageCount).also {
            it.setPDFRenderer(renderer)
            // commitAllowingStateLoss does not throw if state has already been saved, but the
            // transaction can then be lost on restore.
            supportFragmentManager.beginTransaction().replace(binding.root.id, it).commitAllowingStateLoss()
        }
    }

    private fun exportFile(uri: Uri) {
        // The MIME type follows fileType: PowerPoint is sent as a presentation and every other
        // type as PDF. The read-grant flag lets the receiving app open the uri.
        val send = Intent(Intent.ACTION_SEND).setType(if (viewModel.fileType == Document.Type.PowerPoint)
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" else "application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }

    override fun onRenderPDF(item: DocumentPreviewAdapterItem, holder: ViewHolderPDF) {
        // Skips rendering when no renderer exists.
        val renderer = viewModel.pdfRenderer ?: return
        PDFUtil.renderPDF(this, renderer, item.pageIndex, holder.tiv, holder.progressBar)
    }

    override fun onPageChanged(newPageIndex: Int) {
        // The title shows a one-based page over the total; for example, index 2 of 10 pages gives
        // "3 / 10". It changes only once a PowerPoint fragment exists, and it shows 0 as the total
        // if the renderer is gone.
        pptFragment?.let { setPageTitle("${newPageIndex + 1} / ${viewModel.pdfRenderer?.pageCount ?: 0}") }
    }
}
