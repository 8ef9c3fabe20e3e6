/*
 * Lets the user pick the meetup kind and forwards everything to SpecialMessageFormActivity. Every
 * builder starts from the three-argument build, which sets the event id, the serialized hangout
 * topic and the hangout message type. The other builders then add the extras for their own case:
 * booth type, job seeker source, a normal-topic suggestion, or a recommended-item filter. Both
 * buttons go through openForm, which launches the form with formLauncher. Only a RESULT_OK from
 * the form is copied to this screen's result and closes it. Any other result leaves this screen
 * open for another choice.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.SpecialMessageFormFragment
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityChooseMeetupTypeBinding

/**
 * Lets the user pick an in-person or a virtual meetup, then opens the meetup form with the
 * extras given here; the form's result is passed back to the caller.
 */
class ChooseMeetupTypeActivity : BoostActivity() {
    /** Who the meetup is created for; sent to the server as the meetup's trigger. */
    enum class MeetupBoothType { None, Exhibitor, Sponsor }

    companion object {
        @JvmStatic
        fun buildForBoothMeetup(context: Context, eventID: String, hangoutTopic: Topic, type: MeetupBoothType): Intent =
            build(context, eventID, hangoutTopic).putExtra(SpecialMessageFormFragment.BOOTH_MEETUP_TYPE, type.name)

        @JvmStatic
        fun buildForJobSeekerMeetup(context: Context, eventID: String, hangoutTopic: Topic, createdFrom: String): Intent =
            build(context, eventID, hangoutTopic).putExtra(SpecialMessageFormFragment.JOB_SEEKER_MEETUP_CREATED_FROM, createdFrom)

        /**
         * Prefills the form's title and carries the id of the normal topic the meetup is suggested
         * from.
         */
        @JvmStatic
        fun buildForNormalTopicMeetupSuggestion(context: Context, eventID: String, hangoutTopic: Topic, prefilledTitle: String, normalTopicID: String): Intent =
            build(context, eventID, hangoutTopic).putExtra(SpecialMessageFormFragment.PREFILLED_TITLE, prefilledTitle)
                .putExtra(SpecialMessageFormFragment.NORMAL_TOPIC_ID, normalTopicID)

        /**
         * Adds the recommended-item filter's type and name on top of the base extras.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, hangoutTopic: Topic, recommendFilterType: String, recommendFilterName: String): Intent =
            build(context, eventID, hangoutTopic).putExtra(SpecialMessageFormFragment.RECOMMENDED_ITEM_FILTER_TYPE, recommendFilterType)
                .putExtra(SpecialMessageFormFragment.RECOMMENDED_ITEM_FILTER_NAME, recommendFilterName)

        @JvmStatic
        fun build(context: Context, eventID: String, hangoutTopic: Topic): Intent =
            Intent(context, ChooseMeetupTypeActivity::class.java)
                .putExtra(SpecialMessageFormFragment.EVENT_ID, eventID)
                .putExtra(SpecialMessageFormFragment.TOPIC_SERIALIZED, hangoutTopic.serialize())
                .putExtra(SpecialMessageFormFragment.MESSAGE_TYPE, SpecialMessageFormFragment.SpecialMessageType.hangout.name)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. A cancelled form is ignored.
     */
    private val formLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChooseMeetupTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.ebb_hangout_meetup_ButtonTitle))
        // The banner is always hidden on this screen.
        binding.wbBanner.visibility = View.GONE
        binding.meetUpBtn.setLabel(getString(R.string.generic_inPerson))
        binding.virtualMeetUpBtn.setLabel(getString(R.string.generic_virtualMeeting))
        binding.meetUpBtn.setOnClickListener { openForm(false) }
        binding.virtualMeetUpBtn.setOnClickListener { openForm(true) }
    }

    /**
     * putExtras(intent) copies every extra this activity was started with, so the builder's
     * case-specific extras reach the form unchanged. IS_VIRTUAL_MEET is added on top: true for the
     * virtual button, false for in-person.
     */
    private fun openForm(isVirtual: Boolean) {
        val form = Intent(this, SpecialMessageFormActivity::class.java)
            .putExtras(intent)
            .putExtra(SpecialMessageFormFragment.IS_VIRTUAL_MEET, isVirtual)
        formLauncher.launch(form)
    }
}
