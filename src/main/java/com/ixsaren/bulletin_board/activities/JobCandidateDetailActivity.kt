/*
 * Reads the event id, the topic and one job seeker message from serialized extras. It flattens the
 * message's jobCandidateSpecialInfo into adapter items and shows them in a RecyclerView. The
 * adapter calls back into this activity for the message, edit, resume and see-more actions.
 * Resumes are fetched through FileGetter and handed to a viewer app. Editing opens
 * JobCandidateFormActivity, and on RESULT_OK its result is passed on and this screen closes. The
 * bottom resume button appears only when a resume file id or resume value exists, and the message
 * button is hidden on the user's own card.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.bulletin_board.lists.JobCandidateDetailAdapter
import com.ixsaren.bulletin_board.lists.JobCandidateDetailAdapterItem
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityJobCandidateDetailBinding
import com.ixsaren.event.network.FileGetter
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.util.ParsingUtil

/**
 * A job seeker's card in a job posting topic: wanted positions, profile fields and resume. The
 * author can edit it; others can open the author's profile to get in touch.
 */
class JobCandidateDetailActivity : BoostActivity(), JobCandidateDetailAdapter.InteractionHandler {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_TOPIC = "topic_serialized"
        private const val EXTRA_MESSAGE = "message_serialized"
        /**
         * Length in characters above which a profile field gets the see-more flag. For example, a
         * 250-character bio is flagged, while one of exactly 200 is not.
         */
        private const val SEE_MORE_LENGTH = 200

        @JvmStatic
        fun build(context: Context, eventID: String, topic: Topic, message: TopicMessage): Intent =
            Intent(context, JobCandidateDetailActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_TOPIC, topic.serialize()).putExtra(EXTRA_MESSAGE, message.serialize())
    }

    private lateinit var binding: ActivityJobCandidateDetailBinding
    private var eventID = ""
    private val topic = Topic()
    private val message = TopicMessage()
    /**
     * The list is shared with the adapter and filled once in buildItems, before the adapter is
     * created.
     */
    private val items = mutableListOf<JobCandidateDetailAdapterItem>()

    /**
     * RESULT_OK from the edit form is copied to this screen's result and closes it. Otherwise the
     * detail stays open, unchanged.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobCandidateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.ebb_jobSeekers_title))
        eventID = ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), "")
        topic.deserialize(intent.getStringExtra(EXTRA_TOPIC))
        message.deserialize(intent.getStringExtra(EXTRA_MESSAGE) ?: "")
        buildItems()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = JobCandidateDetailAdapter(this, items, this, eventID)
        // All data comes from the extras and nothing is loaded, so the progress bar is hidden at
        // once.
        binding.progressBar.visibility = View.GONE
        val info = message.jobCandidateSpecialInfo
        val hasResume = info.candidateResumeFileId.isNotEmpty() || info.candidateResume.isNotEmpty()
        binding.wbBottomViewResume.visibility = if (hasResume) View.VISIBLE else View.GONE
        // The bottom button reuses the adapter's resume handler and passes itself in, so its own
        // spinner is the one shown.
        binding.wbBottomViewResume.setOnClickListener { onViewResumeBtnClicked(binding.wbBottomViewResume) }
        binding.wbBottomMessage.visibility = if (message.isMyself) View.GONE else View.VISIBLE
        binding.wbBottomMessage.setLabel(getString(R.string.generic_message))
        binding.wbBottomMessage.setOnClickListener { onMessageBtnClicked() }
    }

    /**
     * Builds the items in a fixed order: the message header, one item per interest, a separator,
     * the profile header, then either the empty-profile text or one item per non-blank field. For
     * example, with only location and bio filled: header, interests, Separator, ProfileHeader,
     * Location, Bio. It must run once, because items is never cleared.
     */
    private fun buildItems() {
        val info = message.jobCandidateSpecialInfo
        items.add(JobCandidateDetailAdapterItem(message))
        info.candidateInterest.forEach { items.add(JobCandidateDetailAdapterItem(it)) }
        items.add(JobCandidateDetailAdapterItem(JobCandidateDetailAdapterItem.Type.Separator))
        items.add(JobCandidateDetailAdapterItem(JobCandidateDetailAdapterItem.Type.ProfileHeader))
        val fields = listOf(
            getString(R.string.generic_location) to info.candidateLoc,
            getString(R.string.generic_affiliation) to info.candidateAff,
            getString(R.string.education) to info.candidateEdu,
            getString(R.string.attendeeProfile_bio) to info.candidateBio,
            getString(R.string.careerFair_application_personalWebsite) to info.candidatePersonalWebsite,
            getString(R.string.jobSeekerForm_linkedInProfile) to info.candidateLinkedInProfile).filter { it.second.isNotBlank() }
        if (fields.isEmpty()) items.add(JobCandidateDetailAdapterItem(JobCandidateDetailAdapterItem.Type.EmptyProfileText))
        fields.forEach { (title, content) ->
            items.add(JobCandidateDetailAdapterItem(title, content, content.length > SEE_MORE_LENGTH))
        }
    }

    override fun onMessageBtnClicked() {
        // The attendee carries only the author's id and event id. DetailActivity is expected to
        // load the rest from those.
        val author = Attendee().apply {
            setID(message.authorPID)
            setEventID(eventID)
        }
        startActivity(Intent(this, DetailActivity::class.java)
            .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", author.serialize())
            .putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src", "chat"))
    }

    override fun onEditBtnClicked() {
        // JobCandidateFormActivity receives the same topic and message this screen was built from.
        editLauncher.launch(JobCandidateFormActivity.build(this, eventID, topic, message, "detail_edit"))
    }

    override fun onViewResumeBtnClicked(button: IxsarenButton?) {
        val info = message.jobCandidateSpecialInfo
        // The spinner stays on until either callback runs. A null button just skips the spinner.
        button?.setIsUpdating(true)
        FileGetter.getJobSeekerResumeFile(this, eventID, info.candidateResumeFileId, info.candidateResume, object : FileGetter.Callback {
            override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                button?.setIsUpdating(false)
                // A null uri ends the action after the spinner is cleared, and nothing is opened.
                uri ?: return
                // The MIME type follows isDocFile. FLAG_GRANT_READ_URI_PERMISSION lets the viewer
                // read a content uri.
                startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, if (isDocFile) "application/msword" else "application/pdf")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                button?.setIsUpdating(false)
                // Errors go to the app-wide backend failure broadcast rather than being shown
                // here.
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onSeeMoreBtnClicked(content: String) {
        // Shows the full field text in a dialog with only an OK button.
        AlertDialog.Builder(this).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
    }
}
