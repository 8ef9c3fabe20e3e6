/*
 * Shows one page of an in-progress job application, either a form section or a review page, as a
 * RecyclerView list, and sends every edit back to the hosting activity. The arguments written by
 * build() are decoded in onCreateView into a view model, and the adapter and LiveData observers
 * are then wired to it. Each adapter callback changes mViewModel.jobApplication, passes the whole
 * application to the handler, and sometimes rebuilds the adapter items; a new adapterItems value
 * then triggers notifyDataSetChanged. File picking and file editing go through two activity-result
 * launchers that depend on state stored in the view model just before launch:
 * fileCategoryCurrentlySelecting and currentEditedFileIndex.
 */
package com.ixsaren.event.career_fair.attendee_view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.Constants
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.activities.EditFilesBottomMenuActivity
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapter
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapterItem
import com.ixsaren.event.career_fair.attendee_view.view_models.JobApplicationViewModel
import com.ixsaren.event.career_fair.attendee_view.view_models.JobApplicationViewModel.Type
import com.ixsaren.event.career_fair.attendee_view.view_models.JobApplicationViewModelFactory
import com.ixsaren.event.career_fair.models.InProgressJobApplication
import com.ixsaren.event.document.activities.DocumentPreviewActivity
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * Acts as the adapter's InteractionHandler, so every row interaction (answers, checkboxes, file
 * actions, links) calls back into this fragment.
 */
class JobApplicationFragment: Fragment(), JobApplicationAdapter.InteractionHandler {

    companion object {
        /**
         * Bundle keys shared by build() and initData(); a key changed in one place must be changed
         * in the other, or initData reads its default value.
         */
        private const val EVENT_ID = "event_id"
        private const val EMPLOYER_ID = "employer_id"
        private const val JOB_ID = "job_id"
        private const val TYPE = "type"
        private const val JOB_APPLICATION = "job_application"

        /**
         * The application object cannot go into a Bundle directly, so it is serialized to a JSON
         * string; initData turns it back into an object with mapFromJson and deserialize.
         */
        fun build(
            eventID: String,
            employerID: String,
            jobID: String,
            application: InProgressJobApplication,
            type: Type
        ): JobApplicationFragment {
            return JobApplicationFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_ID, eventID)
                    putString(EMPLOYER_ID, employerID)
                    putString(JOB_ID, jobID)
                    // Stored by enum name so that Type.valueOf in initData can restore it; a
                    // renamed enum constant would make valueOf throw for Bundles saved earlier.
                    putString(TYPE, type.name)
                    putString(JOB_APPLICATION, JSONUtil.stringFromObject(application.serialize()))
                }
            }
        }
    }

    /****************************************************************************************
     *                                                                            Interface *
     ****************************************************************************************/

    interface InProgressApplicationHandler {
        /**
         * Receives the full application after each change, not just the changed field, so the host
         * can keep its own copy current.
         */
        fun updateInProgressApplication(updatedApplication: InProgressJobApplication)
        /**
         * Called only from onEditSectionClicked, on review pages, to ask the host to show an
         * earlier section.
         */
        fun editApplicationSection(sectionToEdit: Type)
    }

    /****************************************************************************************
     *                                                                               Fields *
     ****************************************************************************************/

    // View model
    lateinit var mViewModel: JobApplicationViewModel

    // Adapter
    private var adapter: JobApplicationAdapter? = null
    /**
     * Held so initUI can attach the adapter and layout manager after inflation.
     */
    private var rvItems: RecyclerView? = null

    // Handler
    private var handler: InProgressApplicationHandler? = null

    /****************************************************************************************
     *                                                                 File Result Launchers*
     ****************************************************************************************/

    // Launch the activity in which user edits a file (change visibility or remove)
    private val editFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                // Resume and fair file are edited with no file index; other files use their index
                val fileCategory = FilesUtil.FileCategory.valueOf(data.getStringExtra("file_category") ?: FilesUtil.FileCategory.OTHER.name)
                val shouldDelete = data.getBooleanExtra("should_delete", false)
                val isPublic = data.getBooleanExtra("is_file_visible_to_public", false)

                if (shouldDelete) {
                    // The launcher treats -1 as the resume or fair-file case and any other value
                    // as an index into the optional files; the value comes from onEditFileClicked
                    // just before launch.
                    if (mViewModel.currentEditedFileIndex == -1) {
                        when(fileCategory) {
                            FilesUtil.FileCategory.RESUME -> mViewModel.jobApplication.removeResume()
                            FilesUtil.FileCategory.FAIR_FILE -> mViewModel.jobApplication.removeFairFile()
                            FilesUtil.FileCategory.OTHER -> {}
                        }
                    } else {
                        mViewModel.jobApplication.removeFileAtIndex(mViewModel.currentEditedFileIndex)
                    }
                } else {
                    // A visibility change with an index other than -1 leaves the application
                    // unchanged, yet the handler is still notified and the list rebuilt below.
                    if (mViewModel.currentEditedFileIndex == -1) {
                        // resume or fair file changed visibility
                        when(fileCategory) {
                            FilesUtil.FileCategory.RESUME -> mViewModel.jobApplication.updateResumeVisibility(isPublic)
                            FilesUtil.FileCategory.FAIR_FILE -> mViewModel.jobApplication.updateFairFileVisibility(isPublic)
                            FilesUtil.FileCategory.OTHER -> {}
                        }
                    }
                }
                // Handler first, then rebuild, so the host holds the new state by the time the
                // list redraws; the same order is used after the other file edits.
                handler?.updateInProgressApplication(mViewModel.jobApplication)
                mViewModel.buildAdapterItems()
            }
        }
    }

    // Launch the activity in which user selects a file from their local drive.
    // If the file is too large, show an error dialog to the user.
    // Otherwise, resume and fair file need their visibility (private or public) set first,
    // while other files are added to the application directly.
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                if (mViewModel.fileCategoryCurrentlySelecting == null) {return@let}
                context?.let { context ->
                    data.data?.let { uri ->
                        val category = mViewModel.fileCategoryCurrentlySelecting ?: return@let
                        // 1 MB for other files, 10 MB for resume and fair file
                        val maxFileSize = if(category == FilesUtil.FileCategory.OTHER) 1048576L else 10485760L
                        // Example: a 2,000,000-byte PDF picked as OTHER exceeds 1,048,576, so the
                        // too-large dialog opens. The same file picked as RESUME is under
                        // 10,485,760, so it is accepted.
                        if (FilesUtil.getFileSizeFromContentUri(context, uri) > maxFileSize) {
                            openFileTooLargeDialog(category)
                            // Exits the whole result lambda, not just the inner let, so nothing is
                            // added to the application.
                            return@registerForActivityResult
                        }

                        // No file_id is set, so onPreviewFileClicked sees an empty id. Unless the
                        // content URI matches WEB_URL, the file then opens locally instead of
                        // being fetched. ext is fixed because the picker only offers
                        // application/pdf.
                        val file: MutableMap<String, Any> = mutableMapOf(
                            "url" to uri.toString(),
                            "filename" to FilesUtil.getFileNameFromUri(context, uri),
                            "ext" to "pdf"
                        )
                        when(category) {
                            FilesUtil.FileCategory.RESUME,
                            FilesUtil.FileCategory.FAIR_FILE -> {
                                // Starts private; the visibility dialog overwrites this key with
                                // the user's choice.
                                file["public"] = "no"
                                openFileVisibilityDialog(file, category)
                            }
                            FilesUtil.FileCategory.OTHER -> {
                                // Optional files skip the visibility question and are added as
                                // soon as they are picked.
                                mViewModel.jobApplication.addOtherFile(file)
                                handler?.updateInProgressApplication(mViewModel.jobApplication)
                                mViewModel.buildAdapterItems()
                            }
                        }
                    }
                }
            }
        }
    }

    /****************************************************************************************
     *                                                            Case Override functions   *
     ****************************************************************************************/

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host does not implement the interface, handler stays null and every handler?.
        // call in this class does nothing.
        if (context is InProgressApplicationHandler) {
            handler = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initData must run before initUI and setupObservers, because both read mViewModel.
        val v = inflater.inflate(R.layout.fragment_job_application, container, false) ?: return null

        // Get data from arguments
        initData()

        // Initialize UI
        initUI(v)

        // Observe changes
        setupObservers()

        return v
    }

    /****************************************************************************************
     *                                                                   Initialize Data    *
     ****************************************************************************************/

    private fun initData() {
        // With no arguments or no attached activity, mViewModel is never assigned and the next
        // step throws.
        arguments?.let { args ->
            activity?.application?.let { application ->
                val eventID = args.getString(EVENT_ID, "")
                val employerID = args.getString(EMPLOYER_ID, "")
                val jobID = args.getString(JOB_ID, "")
                // An unknown name makes Type.valueOf throw IllegalArgumentException, so only names
                // written by build() are expected.
                val typeString = args.getString(TYPE, "General")
                val type = Type.valueOf(typeString)
                val jobApplicationJSON = args.getString(JOB_APPLICATION, "")
                // A missing argument leaves an empty string here, so what deserialize receives
                // then depends on JSONUtil.
                val jobApplicationMap = JSONUtil.mapFromJson(jobApplicationJSON)
                val jobApplication = InProgressJobApplication()
                jobApplication.deserialize(jobApplicationMap)

                val factory = JobApplicationViewModelFactory(application, eventID, type, employerID, jobID, jobApplication)
                // The fragment is the ViewModelStoreOwner, so a recreated view gets the existing
                // view model back and the factory's arguments are ignored; initialize() still runs
                // each time.
                mViewModel = ViewModelProvider(this, factory).get(JobApplicationViewModel::class.java)
                mViewModel.initialize()
            }
        }
    }

    /****************************************************************************************
     *                                                          Initialize UI               *
     ****************************************************************************************/

    // Start the recycler view
    private fun initUI(v: View) {
        // The adapter takes mViewModel.items once. The observer below passes no new list; it only
        // calls notifyDataSetChanged.
        context?.let { context ->
            rvItems = v.findViewById(R.id.rv_items)
            val eventID = mViewModel.eventID
            val items = mViewModel.items
            val isReviewMode = mViewModel.isReviewMode()
            adapter = JobApplicationAdapter(context, eventID, items, isReviewMode, this)
            rvItems?.adapter = adapter
            rvItems?.layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupObservers() {
        // viewLifecycleOwner removes these observers when the view is destroyed, so a recreated
        // view does not stack duplicate observers.
        mViewModel.adapterItems.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }

        // Each cast throws ClassCastException if the map holds a non-String value under errorMsg
        // or errorType.
        mViewModel.errorMessages.observe(viewLifecycleOwner) { map ->
            BoostActivity.broadcastBackendFailure(
                map["errorMsg"] as String?,
                map["errorType"] as String?
            )
        }
    }

    /****************************************************************************************
     *                                                            Interaction Handler       *
     ****************************************************************************************/

    override fun onShortAnswerTextChanged(item: JobApplicationAdapterItem, newText: String) {
        // Text edits update the application and the host but do not rebuild adapter items.
        mViewModel.jobApplication.updateShortAnswerResponse(item.key, newText)
        handler?.updateInProgressApplication(mViewModel.jobApplication)
    }

    // The user is editing a file (change visibility or delete)
    // Either the user is editing the resume, main fair file, or an optional file
    override fun onEditFileClicked(item: JobApplicationAdapterItem, fileIndex: Int, fileCategory: FilesUtil.FileCategory) {
        // Without a context no intent can be built, so the click is ignored.
        val context = context ?: return

        val intent = when(fileCategory) {
            FilesUtil.FileCategory.RESUME,
            FilesUtil.FileCategory.FAIR_FILE -> {
                // The resume and fair file come from the item's own mainFile, while optional files
                // are looked up in the application by index.
                val fileInfo = item.mainFile
                val fileId = ParsingUtil.safeGetStr(fileInfo, "file_id", "")
                val fileUrl = ParsingUtil.safeGetStr(fileInfo, "url", "")
                val fileTitle = ParsingUtil.safeGetStr(fileInfo, "filename", "")
                // A missing public key counts as private.
                val visibilityStr = ParsingUtil.safeGetStr(fileInfo, "public", "no")
                val isPublic = ParsingUtil.stringToBool(visibilityStr)

                val eventID = mViewModel.eventID

                EditFilesBottomMenuActivity.build(context, eventID, fileCategory, fileId, fileUrl, fileTitle, isPublic, isEditingFileFromFileVaultForAttendee = false)
            }
            FilesUtil.FileCategory.OTHER -> {
                val fileInfo = mViewModel.jobApplication.getFileAtIndex(fileIndex)
                val fileId = ParsingUtil.safeGetStr(fileInfo, "file_id", "")
                val fileUrl = ParsingUtil.safeGetStr(fileInfo, "url", "")
                val fileTitle = ParsingUtil.safeGetStr(fileInfo, "filename", "")
                val eventID = mViewModel.eventID

                EditFilesBottomMenuActivity.build(context, eventID, fileId, fileUrl, fileTitle)
            }
        }
        // Saved before launch because editFileLauncher reads it when the result arrives to decide
        // which file to change.
        mViewModel.currentEditedFileIndex = fileIndex
        editFileLauncher.launch(intent)
    }

    // The user is uploading a file
    // Either the user is uploading a resume, fair file, or optional file
    // This launches the file picker and then user selects file that is on their local device
    override fun onUploadFileClicked(fileCategory: FilesUtil.FileCategory) {
        // Opens the system content picker limited to PDFs; CATEGORY_OPENABLE asks only for URIs
        // that can be opened as streams.
        val fileIntent = Intent()
        fileIntent.type = "application/pdf"
        fileIntent.action = Intent.ACTION_GET_CONTENT
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // Must be set before launch; fileLauncher drops the result while this is null.
        mViewModel.fileCategoryCurrentlySelecting = fileCategory
        fileLauncher.launch(fileIntent)
    }

    // Before the user uploads a file, ask for visibility first.
    // @param fileMap: the selected file
    // @param fileCategory: resume or fair file
    // This happens after the user has selected a file that is on their local device
    private fun openFileVisibilityDialog(fileMap: MutableMap<String, Any>, fileCategory: FilesUtil.FileCategory) {
        // The picked file is discarded if the fragment has no context at this point.
        val context = context ?: return
        // Sent to the dialog as false; this flow is never a check-in.
        val isCheckIn = false
        // Nothing is saved unless the user confirms a choice in the dialog.
        PopupUtil.showFileVisibilityDialog(context, layoutInflater, fileCategory, isCheckIn, false) { isPublic: Boolean ->
            fileMap["public"] = if(isPublic) "yes" else "no"
            // Only RESUME and FAIR_FILE reach here from fileLauncher, so OTHER is a no-op.
            when (fileCategory) {
                FilesUtil.FileCategory.RESUME -> mViewModel.jobApplication.updateResume(fileMap)
                FilesUtil.FileCategory.FAIR_FILE -> mViewModel.jobApplication.updateFairFile(fileMap)
                FilesUtil.FileCategory.OTHER -> {} // not applicable
            }
            mViewModel.buildAdapterItems()
            handler?.updateInProgressApplication(mViewModel.jobApplication)
        }
    }

    private fun openFileTooLargeDialog(fileCategory: FilesUtil.FileCategory) {
        val context = context ?: return
        // These megabyte values must match the byte limits in fileLauncher, or the dialog shows
        // the wrong size.
        val maxSize = if (fileCategory == FilesUtil.FileCategory.OTHER) 1 else 10
        PopupUtil.showFileFailedToUploadDialog(context, maxSize, false) {
            // Retrying reopens the picker for the same category.
            onUploadFileClicked(fileCategory)
        }
    }

    override fun onCheckboxSelectionChanged(item: JobApplicationAdapterItem, isChecked: Boolean) {
        // Marks whether the application also covers that other job, keyed by the row's job id.
        mViewModel.jobApplication.updateOtherJobsResponse(item.job.id, isChecked)
        handler?.updateInProgressApplication(mViewModel.jobApplication)
    }

    override fun onNumberAnswerChanged(item: JobApplicationAdapterItem, newValue: Int?) {
        // A null value is passed on unchanged, for example when the number field is cleared.
        mViewModel.jobApplication.updateNumberResponse(item.key, newValue)
        handler?.updateInProgressApplication(mViewModel.jobApplication)
    }

    override fun onMultipleChoiceSelectionChanged(
        item: JobApplicationAdapterItem,
        isChecked: Boolean
    ) {
        // Unlike text answers, a choice change rebuilds the list so that every option's checked
        // state is redrawn.
        mViewModel.jobApplication.updateMultipleChoiceResponse(item.key, item.answer, isChecked)
        handler?.updateInProgressApplication(mViewModel.jobApplication)
        mViewModel.buildAdapterItems()
    }

    override fun onParagraphAnswerTextChanged(item: JobApplicationAdapterItem, newText: String) {
        mViewModel.jobApplication.updateParagraphAnswerResponse(item.key, newText)
        handler?.updateInProgressApplication(mViewModel.jobApplication)
    }

    // When the user is at the review page and they choose to edit a section, send back which
    // section the user wants to edit, then go back to the respective section
    override fun onEditSectionClicked(item: JobApplicationAdapterItem) {
        // ProfileSummary returns to General from GeneralReview or to SpecificPage1 from
        // SpecificReview. AdditionalQuestionsHeader always returns to SpecificPage2, and any other
        // item type is ignored.
        if (item.type == JobApplicationAdapterItem.Type.ProfileSummary && mViewModel.type == Type.GeneralReview) {
            handler?.editApplicationSection(Type.General)
        } else if (item.type == JobApplicationAdapterItem.Type.ProfileSummary && mViewModel.type == Type.SpecificReview) {
            handler?.editApplicationSection(Type.SpecificPage1)
        } else if (item.type == JobApplicationAdapterItem.Type.AdditionalQuestionsHeader) {
            handler?.editApplicationSection(Type.SpecificPage2)
        }
    }

    // User clicks once on the file
    override fun onPreviewFileClicked(fileId: String, fileUri: String, fileTitle: String, fileCategory: FilesUtil.FileCategory) {
        // A non-empty file id or a web URL means the file is on the server. Anything else, such as
        // a content URI just picked from the device, is opened locally.
        context?.let { context ->
            if (fileId.isNotEmpty() || Patterns.WEB_URL.matcher(fileUri).matches()) {
                // The file has been uploaded, so fetch from network
                when (fileCategory) {
                    FilesUtil.FileCategory.RESUME -> {
                        // Resume files are fetched without the event id, while fair and optional
                        // files go through the event-scoped getter below.
                        FileGetter.getResumeFile(context, fileId, fileUri, object : FileGetter.Callback {
                            override fun onSuccess(fileUri: Uri?, isDocumentFile: Boolean) {
                                if (fileUri == null) {
                                    ToastUtil.showShortToast(context, R.string.S3_failToOpenDocument)
                                } else {
                                    // Files marked as documents are opened by another app; others
                                    // open in the in-app PDF preview.
                                    if (isDocumentFile) {
                                        // If the file is a doc file, open an explicit intent for doc file
                                        FilesUtil.viewDOCFileFromUri(context, fileUri)
                                    } else {
                                        // If the file is a pdf file, open Ixsaren in-app document preview
                                        if (isAdded) startActivity(DocumentPreviewActivity.build(context, fileUri, fileTitle, Document.Type.PDF))
                                    }
                                }
                            }

                            // Network failures are reported through the same broadcast used for
                            // view-model errors.
                            override fun onFailure(errorMsg: String?, errorType: String?) {
                                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                            }
                        })
                    }

                    // Fair files and optional files share one event-scoped fetch path.
                    FilesUtil.FileCategory.FAIR_FILE, FilesUtil.FileCategory.OTHER -> {
                        FileGetter.getEventFile(context, mViewModel.eventID, fileId, fileUri, object : FileGetter.Callback {
                            override fun onSuccess(fileUri: Uri?, isDocumentFile: Boolean) {
                                if (fileUri == null) {
                                    ToastUtil.showShortToast(context, R.string.S3_failToOpenDocument)
                                } else {
                                    if (isDocumentFile) {
                                        FilesUtil.viewDOCFileFromUri(context, fileUri)
                                    } else {
                                        // The callback may arrive after the fragment is detached,
                                        // and startActivity would then throw
                                        // IllegalStateException, so it is skipped.
                                        if (isAdded) startActivity(DocumentPreviewActivity.build(context, fileUri, fileTitle, Document.Type.PDF, mViewModel.eventID))
                                    }
                                }
                            }

                            override fun onFailure(errorMsg: String?, errorType: String?) {
                                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                            }
                        })
                    }
                }
            } else {
                // The file was just selected, so open it locally
                try {
                    // Any failure to parse or open the local URI is dropped silently, with no
                    // message to the user.
                    val url = Uri.parse(fileUri)
                    val intent = DocumentPreviewActivity.build(context, url, fileTitle, Document.Type.PDF, mViewModel.eventID)
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    override fun onTermsOfUseLinkClicked() {
        val context = context ?: return
        // The terms page is built from the host URL plus a fixed path and opened in the in-app web
        // view.
        val intent = WebViewActivity.build(context, Constants.getIxsarenHost() + "/terms/")
        startActivity(intent)
    }

    override fun onPrivacyPolicyLinkClicked() {
        val context = context ?: return
        // Same as the terms link, but with the privacy path.
        val intent = WebViewActivity.build(context, Constants.getIxsarenHost() + "/privacy/")
        startActivity(intent)
    }

    override fun onTermsOfUseCheckChanged(isChecked: Boolean) {
        // Consent flags are saved on the application and sent to the host without rebuilding the
        // list.
        mViewModel.jobApplication.agreedTermsOfUse = isChecked
        handler?.updateInProgressApplication(mViewModel.jobApplication)
    }

    override fun onGrantPermissionCheckChanged(isChecked: Boolean) {
        // Records whether the attendee agrees to be contacted by the employer.
        mViewModel.jobApplication.agreedEmployerContact = isChecked
        handler?.updateInProgressApplication(mViewModel.jobApplication)
    }
}
