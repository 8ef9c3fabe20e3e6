/*
 * Runs InvitePeopleActivity without showing the picker in onCreate. It first loads speaker data
 * through InviteSpeakersViewModel. When the view model's getSpeakerPidsCallback emits, it adds
 * viewModel.filtersList to the launch extras and shows SelectPeopleFragment through the
 * superclass's showFragment.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.view_models.InviteSpeakersViewModel
import com.ixsaren.bulletin_board.view_models.InviteSpeakersViewModelFactory
import com.ixsaren.event.fragment.SelectPeopleFragment

/**
 * InvitePeopleActivity restricted to the event's speakers: the speaker filters (all, on my
 * panel, in my track, same day) are loaded first, then the picker is shown with them.
 */
class InviteSpeakersActivity : InvitePeopleActivity() {
    enum class Type { Meetup, GroupChat }

    companion object {
        private const val EXTRA_TYPE = "invite_speakers_type"

        @JvmStatic
        fun buildForMeetup(context: Context, eventID: String, selectedPids: List<String>, invitedPids: List<String>,
                           goingPids: List<String>, shouldShowGroup: Boolean, isForMeetup: Boolean,
                           shouldShowBottomButton: Boolean): Intent =
            fillSelectExtras(Intent(context, InviteSpeakersActivity::class.java), eventID, selectedPids, null,
                invitedPids, goingPids, shouldShowGroup, isForMeetup)
                .putExtra(SelectPeopleFragment.SHOULD_SHOW_BOTTOM_BUTTON, shouldShowBottomButton)
                .putExtra(EXTRA_TYPE, Type.Meetup.name)
    }

    /**
     * The superclass's onCreate reads this property. onCreate runs after construction, so the
     * overriding value is already in place by then.
     */
    override val showsPickerOnCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the restored picker is kept and no new load is started.
        if (savedInstanceState != null) return
        val eventID = intent.getStringExtra(SelectPeopleFragment.EVENT_ID) ?: ""
        // A missing type extra means Meetup. A name that matches no constant makes valueOf throw.
        val type = Type.valueOf(intent.getStringExtra(EXTRA_TYPE) ?: Type.Meetup.name)
        val viewModel = ViewModelProvider(this, InviteSpeakersViewModelFactory(application, type, eventID, false, "", listOf()))
            .get(InviteSpeakersViewModel::class.java)
        // The observer is tied to this activity's lifecycle. Each emission calls showFragment
        // again, which replaces the picker.
        viewModel.getSpeakerPidsCallback.observe(this) {
            val args = intent.extras ?: Bundle()
            args.putParcelableArrayList(SelectPeopleFragment.FILTERS_LIST, viewModel.filtersList)
            showFragment(args)
        }
    }
}
