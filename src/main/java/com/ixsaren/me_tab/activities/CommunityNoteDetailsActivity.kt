/*
 * Shows one saved community note, loaded by its server ID through a view model, and offers the
 * message on the board, the author's profile and removal. The note LiveData fills the texts, the
 * picture and the profile button visibility. Removal is confirmed in a dialog, and then the view
 * model deletes the note and reports through isDeleting and updateNotesCallback. Success
 * broadcasts a message and finishes. Click handlers read the current note value and do nothing
 * while it is null.
 */
package com.ixsaren.me_tab.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.bulletin_board.activities.TopicActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityCommunityNoteDetailsBinding
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.me_tab.view_models.CommunityNoteDetailViewModel
import com.ixsaren.me_tab.view_models.CommunityNoteDetailViewModelFactory
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil

/**
 * A community message kept in my notes: its topic, when it was posted, its text and its author (with the author's
 * profile), View (the message on the board) and Remove from my notes. Started from My notes with the note's server ID.
 */
class CommunityNoteDetailsActivity : BoostActivity() {

    companion object {
        private const val EXTRA_SERVER_ID = "server_id"

        @JvmStatic
        fun build(context: Context, serverId: String): Intent =
            Intent(context, CommunityNoteDetailsActivity::class.java).putExtra(EXTRA_SERVER_ID, serverId)
    }

    private lateinit var binding: ActivityCommunityNoteDetailsBinding
    private lateinit var viewModel: CommunityNoteDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityNoteDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.personal_notes))
        // A missing extra becomes an empty server ID passed to the factory.
        viewModel = ViewModelProvider(this, CommunityNoteDetailViewModelFactory(intent.getStringExtra(EXTRA_SERVER_ID) ?: ""))[CommunityNoteDetailViewModel::class.java]

        viewModel.communityNote.observe(this) { note ->
            // Once loaded, no note means it is gone from my notes
            if (note == null) {
                // A null that arrives before didInitialize is true is the not-yet-loaded state,
                // and it leaves the screen as it is.
                if (viewModel.didInitialize) finish()
                return@observe
            }
            binding.tvTopicName.text = note.name
            binding.tvDateTime.text = viewModel.getPostedTimeAndDate()
            binding.tvNote.text = getString(R.string.generic_string_in_quotes, note.note)
            binding.tvUserName.text = note.userName
            // Joins the non-empty title and organization. A title 'Lead' with org 'Events Team'
            // gives 'Lead, Events Team', an empty title gives just 'Events Team', and both empty
            // give an empty string.
            binding.tvUserTitle.text = listOf(note.title, note.org).filter { it.isNotEmpty() }.joinToString(", ")
            binding.tvUserSavedOn.text = getString(R.string.notes_savedOn, viewModel.getSavedTimeAndDate())
            UIUtil.setProfileImageView(this, note.pic, binding.ivHead, note.eventId)
            // The profile button shows only when the note carries a profile ID, because its click
            // opens DetailActivity with that ID.
            binding.btnProfile.visibility = if (note.profileId.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.isDeleting.observe(this) { binding.btnRemoveFromNotes.setIsUpdating(it) }
        // succeed == true means the note was removed. Any other value, including a missing key, is
        // a failure, with errorMsg and errorType read as strings that are empty when absent.
        viewModel.updateNotesCallback.observe(this) {
            if (it["succeed"] == true) {
                broadcastUpdate(getString(R.string.ebb_savedMessage_removeFromMyNotes), UpdateType.Success)
                finish()
            } else {
                broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
            }
        }

        binding.btnGotoTopic.setOnClickListener {
            val note = viewModel.communityNote.value ?: return@setOnClickListener
            // Threaded topics also need the sub-message ID; the view model decides which kind of
            // topic this note belongs to.
            startActivity(if (viewModel.getIsThreadedTopic()) TopicActivity.buildForThreadedTopic(this, note.eventId, note.topicId, note.msgId, note.subMsgId)
                          else TopicActivity.buildForTopic(this, note.eventId, note.topicId, note.msgId))
        }
        binding.btnProfile.setOnClickListener {
            val note = viewModel.communityNote.value ?: return@setOnClickListener
            startActivity(DetailActivity.build(this, note.eventId, note.profileId))
        }
        binding.btnRemoveFromNotes.setOnClickListener {
            // Deletion runs only from the dialog's positive button; the negative one cancels the
            // dialog and nothing is sent.
            PopupUtil.showPopupDialog(this, getString(R.string.ebb_savedMessage_confirmDeleteAlert_title),
                getString(R.string.ebb_savedMessage_confirmDeleteAlert_description), getString(R.string.generic_remove),
                getString(R.string.generic_cancel), { dialog, _ -> viewModel.deleteNote(); dialog.dismiss() }, { dialog, _ -> dialog.cancel() })
        }
    }
}
