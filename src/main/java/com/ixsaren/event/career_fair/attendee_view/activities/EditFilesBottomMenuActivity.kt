/*
 * Shows a bottom menu for one file and returns the user's choice to the caller as an activity
 * result. Everything is read from the launch intent, and the visibility row appears only for
 * categories other than OTHER. Choosing a visibility or deleting ends in finishWith, which returns
 * RESULT_OK with the category, the visibility flag and the delete flag, while cancel finishes with
 * no result set. Preview either opens a local content URI directly or asks FileGetter for the file
 * and picks a DOC viewer or the PDF preview.
 */
package com.ixsaren.event.career_fair.attendee_view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityEditResumeAndOtherJobApplicationFilesBinding
import com.ixsaren.event.document.activities.DocumentPreviewActivity
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.network.FileGetter
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.PopupUtil

/**
 * Bottom menu for one uploaded file: preview, change visibility (resume / fair file), delete.
 * Returns "file_category", "is_file_visible_to_public" and "should_delete".
 */
class EditFilesBottomMenuActivity : AppCompatActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val CATEGORY = "file_category"
        private const val FILE_ID = "file_id"
        private const val URL = "url"
        private const val TITLE = "title"
        private const val IS_PUBLIC = "is_file_visible_to_public"
        private const val FROM_FILE_VAULT = "is_editing_file_from_file_vault_for_attendee"
        private const val SHOULD_DELETE = "should_delete"

        fun build(context: Context, eventID: String, category: FilesUtil.FileCategory, fileId: String, url: String,
                  title: String, isPublic: Boolean, isEditingFileFromFileVaultForAttendee: Boolean): Intent =
            Intent(context, EditFilesBottomMenuActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(CATEGORY, category.name).putExtra(FILE_ID, fileId).putExtra(URL, url)
                .putExtra(TITLE, title).putExtra(IS_PUBLIC, isPublic)
                .putExtra(FROM_FILE_VAULT, isEditingFileFromFileVaultForAttendee)

        /**
         * Short form for uncategorised files: category OTHER and not public, so the visibility row
         * is hidden.
         */
        fun build(context: Context, eventID: String, fileId: String, url: String, title: String): Intent =
            build(context, eventID, FilesUtil.FileCategory.OTHER, fileId, url, title, false, false)
    }

    /**
     * Lazy because the intent is not available while the activity is being constructed; it is
     * first read in onCreate.
     */
    private val category by lazy {
        FilesUtil.FileCategory.valueOf(intent.getStringExtra(CATEGORY) ?: FilesUtil.FileCategory.OTHER.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityEditResumeAndOtherJobApplicationFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.llVisibility.visibility = if (category == FilesUtil.FileCategory.OTHER) View.GONE else View.VISIBLE
        binding.llPreview.setOnClickListener { preview() }
        binding.llVisibility.setOnClickListener {
            // The dialog starts from the visibility passed in, and the chosen value is returned
            // with shouldDelete false.
            PopupUtil.showFileVisibilityDialog(this, layoutInflater, category, true,
                intent.getBooleanExtra(IS_PUBLIC, false)) { isViewableByAll -> finishWith(isViewableByAll, false) }
        }
        // Delete returns the original visibility unchanged with shouldDelete true; this screen
        // asks for no confirmation.
        binding.llDelete.setOnClickListener { finishWith(intent.getBooleanExtra(IS_PUBLIC, false), true) }
        // No setResult here, so the caller receives RESULT_CANCELED.
        binding.tvCancel.setOnClickListener { finish() }
    }

    private fun finishWith(isPublic: Boolean, shouldDelete: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(CATEGORY, category.name)
            .putExtra(IS_PUBLIC, isPublic).putExtra(SHOULD_DELETE, shouldDelete))
        finish()
    }

    private fun preview() {
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val fileId = intent.getStringExtra(FILE_ID) ?: ""
        val url = intent.getStringExtra(URL) ?: ""
        val title = intent.getStringExtra(TITLE) ?: ""
        // A file with no server ID but a content URI is opened directly as a PDF, and FileGetter
        // is skipped.
        if (fileId.isEmpty() && url.startsWith("content://")) {
            startActivity(DocumentPreviewActivity.build(this, Uri.parse(url), title, Document.Type.PDF, eventID))
            return
        }
        FileGetter.getEventFile(this, eventID, fileId, url, object : FileGetter.Callback {
            override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                when {
                    // A null URI counts as a failure to open and only shows a toast.
                    uri == null -> ToastUtil.showShortToast(this@EditFilesBottomMenuActivity, R.string.S3_failToOpenDocument)
                    isDocFile -> FilesUtil.viewDOCFileFromUri(this@EditFilesBottomMenuActivity, uri)
                    else -> startActivity(DocumentPreviewActivity.build(this@EditFilesBottomMenuActivity, uri, title,
                        Document.Type.PDF, eventID))
                }
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // This class is not a BoostActivity, so it calls the static broadcast instead.
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }
}
