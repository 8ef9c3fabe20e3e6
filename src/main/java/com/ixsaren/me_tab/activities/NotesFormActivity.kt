/*
 * Edits the personal notes for one session. The list, counts and mode are held in a
 * NotesFormViewModel created from the event and session IDs. Observers copy view model state into
 * the adapter, headers, empty state and buttons, while button taps and adapter callbacks go back
 * to the view model. Photo notes come from PhotoPickerActivity through an activity result, and the
 * first media path is saved as a file URI. The add flags can make the screen open a new text note
 * or the photo picker once the first load completes.
 */
package com.ixsaren.me_tab.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityNotesFormBinding
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.me_tab.lists.NotesFormAdapter
import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.view_models.NotesFormViewModel
import com.ixsaren.me_tab.view_models.NotesFormViewModelFactory
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import java.io.File

/** My text and photo notes on one session: add, edit, delete. */
class NotesFormActivity : BoostActivity(), NotesFormAdapter.InteractionHandler {

    companion object {
        /**
         * Intent extra keys; the two add flags read as false when they are absent.
         */
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_SESSION_ID = "session_id"
        private const val EXTRA_ADD_TEXT = "add_text_note"
        private const val EXTRA_ADD_PIC = "add_pic_note"

        @JvmStatic
        fun buildForSession(context: Context?, eventID: String, sessionID: String): Intent =
            Intent(context, NotesFormActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_SESSION_ID, sessionID)
    }

    private lateinit var binding: ActivityNotesFormBinding
    private lateinit var viewModel: NotesFormViewModel
    private lateinit var adapter: NotesFormAdapter

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * started, which the result API requires.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = JSONUtil.stringListFromJson(result.data?.getStringExtra("media_path"))?.firstOrNull()
        // A cancelled pick or a null path adds nothing.
        if (result.resultCode == Activity.RESULT_OK && path != null) viewModel.addAndSaveNewPicNote(Uri.fromFile(File(path)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.personal_notes))
        // The source is fixed to SESSION; missing IDs become empty strings.
        viewModel = ViewModelProvider(this, NotesFormViewModelFactory(Note.Source.SESSION,
            intent.getStringExtra(EXTRA_EVENT_ID) ?: "", intent.getStringExtra(EXTRA_SESSION_ID) ?: "",
            intent.getBooleanExtra(EXTRA_ADD_TEXT, false), intent.getBooleanExtra(EXTRA_ADD_PIC, false)
        ))[NotesFormViewModel::class.java]
        adapter = NotesFormAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.adapterItems.observe(this) {
            adapter.submitList(it)
            // Re-evaluated on each list change, because adding or deleting notes moves the count
            // toward or away from the limit.
            binding.btnAddPhoto.setIsEnabled(!viewModel.checkAtNotesLimit())
        }
        // Add note waits while the last note is a blank text note (one blank note at a time), and stops at the limit
        viewModel.shouldEnableAddNoteBtn.observe(this) { binding.btnAddNote.setIsEnabled(it && !viewModel.checkAtNotesLimit()) }
        viewModel.sessionTitle.observe(this) { binding.tvSessionTitle.text = it }
        viewModel.sessionSpeakers.observe(this) {
            binding.tvSessionSpeakers.text = it
            binding.tvSessionSpeakers.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.notesCount.observe(this) {
            binding.tvNotesCount.text = resources.getQuantityString(R.plurals.generic_note_count, it, it)
        }
        viewModel.shouldShowEmptyState.observe(this) {
            binding.emptyStateNoNotes.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.isEdit.observe(this) {
            binding.btnDone.visibility = if (it) View.VISIBLE else View.GONE
            binding.llAddBtns.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldScrollToPos.observe(this) {
            // Negative values mean no pending scroll. The reset after scrolling consumes the
            // request so it is not repeated.
            if (it >= 0) {
                binding.recyclerView.scrollToPosition(it)
                viewModel.resetScrollToPosValue()
            }
        }
        viewModel.syncWithServerCallback.observe(this) {
            if (it["succeed"] != true) ToastUtil.showShortToast(this, ParsingUtil.safeGetStr(it, "errorMsg", ""))
        }
        viewModel.isInitialLoadComplete.observe(this) {
            // The savedInstanceState check limits the automatic add to first creation, so a
            // recreated activity does not add a second note or reopen the picker.
            if (it && savedInstanceState == null) {
                // The text note wins when both flags are set.
                if (viewModel.shouldAddTextNote) viewModel.addNewTextNote()
                else if (viewModel.shouldAddPicNote) openPhotoPicker()
            }
        }

        // The limit is checked again at tap time, in addition to the button's enabled state.
        binding.btnAddNote.setOnClickListener { if (!viewModel.checkAtNotesLimit()) viewModel.addNewTextNote() }
        binding.btnAddPhoto.setOnClickListener { if (!viewModel.checkAtNotesLimit()) openPhotoPicker() }
        binding.btnDone.setOnClickListener { viewModel.clearFocusAll() }
    }

    private fun openPhotoPicker() = pickPhoto.launch(PhotoPickerActivity.build(this, false))

    override fun onPause() {
        super.onPause()
        // Leaving the screen in edit mode clears focus everywhere, the same as the Done button.
        if (viewModel.isEdit.value == true) viewModel.clearFocusAll()
    }

    override fun onEditTextNoteClicked(note: Note) = viewModel.editTextNote(note)

    override fun onDeleteNoteClicked(note: Note) = viewModel.deleteNote(note, true)

    override fun onPicNoteClicked(note: Note) {
        // Picture notes without an image URI are ignored. Otherwise the viewer app is given read
        // permission on that URI for this view.
        val uri = note.noteImageUri ?: return
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    override fun fetchPicNoteFile(note: Note) = viewModel.fetchPicNoteFile(this, note)
}
