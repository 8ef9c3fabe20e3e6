/*
 * Hosts SelectPeopleFragment and turns its callbacks into a page title, a save button state and an
 * activity result. The companion's builders write the extras the fragment reads. onCreate passes
 * those extras to the fragment as its arguments, unless a subclass sets showsPickerOnCreate to
 * false and calls showFragment itself later. The selected count drives the title and the save
 * button. A save click returns JSON-encoded id lists plus a parcelable group list, then finishes.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.InvitePeopleActivityBinding
import com.ixsaren.event.fragment.SelectPeopleFragment
import com.ixsaren.event.models.SelectGroupItem
import com.ixsaren.event.models.SelectPeopleItem
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.util.JSONUtil

/**
 * Picks attendees (and groups of them) with SelectPeopleFragment. Already invited or going
 * people are shown disabled. Returns all picked pids, the individually picked ones and the groups.
 */
open class InvitePeopleActivity : BoostActivity(), SelectPeopleFragment.Handler {
    companion object {
        const val PAGE_TITLE = "page_title"
        const val RESULT_SELECTED_PEOPLE_LIST = "result_selected_people_list"
        const val RESULT_SELECTED_ATTENDEE_LIST = "result_selected_attendee_list"
        const val RESULT_SELECTED_GROUP_LIST = "result_selected_group_list"

        /**
         * Sets only the event id, page title and group flag. None of the selection or
         * disabled-people extras are written.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, pageTitle: String, shouldShowGroup: Boolean): Intent =
            Intent(context, InvitePeopleActivity::class.java)
                .putExtra(SelectPeopleFragment.EVENT_ID, eventID)
                .putExtra(PAGE_TITLE, pageTitle)
                .putExtra(SelectPeopleFragment.SHOULD_SHOW_GROUP, shouldShowGroup)

        /**
         * The same as the full build with no preselected groups.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, selectedPids: List<String>, invitedPids: List<String>,
                  goingPids: List<String>, shouldShowGroup: Boolean, isForMeetup: Boolean): Intent =
            build(context, eventID, selectedPids, null, invitedPids, goingPids, shouldShowGroup, isForMeetup)

        @JvmStatic
        fun build(context: Context, eventID: String, selectedPids: List<String>, selectedGroups: List<SelectGroupItem>?,
                  invitedPids: List<String>, goingPids: List<String>, shouldShowGroup: Boolean, isForMeetup: Boolean): Intent =
            fillSelectExtras(Intent(context, InvitePeopleActivity::class.java), eventID, selectedPids, selectedGroups,
                invitedPids, goingPids, shouldShowGroup, isForMeetup)

        /**
         * Internal so that InviteSpeakersActivity can fill the same extras into an intent aimed at
         * its own class.
         */
        internal fun fillSelectExtras(intent: Intent, eventID: String, selectedPids: List<String>, selectedGroups: List<SelectGroupItem>?,
                                      invitedPids: List<String>, goingPids: List<String>, shouldShowGroup: Boolean,
                                      isForMeetup: Boolean): Intent {
            // Disabled people are keyed by DisableType name and sent as one JSON string. For
            // example, invitedPids ["a"] and goingPids ["b"] give {"Invited":["a"],"Joined":["b"]}
            // before encoding.
            val disabled = mapOf(SelectPeopleFragment.DisableType.Invited.name to invitedPids,
                SelectPeopleFragment.DisableType.Joined.name to goingPids)
            return intent.putExtra(SelectPeopleFragment.EVENT_ID, eventID)
                .putExtra(SelectPeopleFragment.SELECTED_ITEMS_LIST, JSONUtil.stringFromObject(selectedPids))
                .putParcelableArrayListExtra(SelectPeopleFragment.SELECTED_GROUPS_LIST, ArrayList(selectedGroups ?: listOf()))
                .putExtra(SelectPeopleFragment.DISABLED_ITEMS_MAP, JSONUtil.stringFromObject(disabled))
                .putExtra(SelectPeopleFragment.SHOULD_SHOW_GROUP, shouldShowGroup)
                .putExtra(SelectPeopleFragment.IS_FOR_MEETUP, isForMeetup)
                .putExtra(SelectPeopleFragment.SHOULD_SHOW_SELECT_ALL_HEADER, true)
                .putExtra(SelectPeopleFragment.SHOULD_SHOW_BOTTOM_BUTTON, true)
        }
    }

    protected lateinit var binding: InvitePeopleActivityBinding
    /** False when a subclass shows the picker once its own data is loaded. */
    protected open val showsPickerOnCreate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InvitePeopleActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets the title before the fragment reports any count. With 0, the PAGE_TITLE extra is
        // used, or the generic label when that extra is missing.
        onActionBarTitleUpdated(0)
        // A missing extras bundle becomes an empty Bundle. On recreation the restored fragment is
        // kept instead of adding a new one.
        if (savedInstanceState == null && showsPickerOnCreate) showFragment(intent.extras ?: Bundle())
    }

    protected fun showFragment(args: Bundle) {
        val fragment = SelectPeopleFragment().apply { arguments = args }
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
    }

    override fun onLoadCompleted() {} // the picker shows itself; nothing here waits for it

    override fun onActionBarTitleUpdated(count: Int) {
        // For example, count 3 shows the "people selected" string formatted with 3. Intents built
        // by fillSelectExtras carry no PAGE_TITLE, so at 0 they show the generic "select people"
        // string.
        setPageTitle(if (count > 0) getString(R.string.number_of_people_selected, count)
                     else intent.getStringExtra(PAGE_TITLE) ?: getString(R.string.generic_selectPeople))
    }

    override fun onSaveButtonUpdated(button: IxsarenButton?, count: Int) {
        // Save stays disabled while nothing is selected.
        button?.setIsEnabled(count > 0)
    }

    override fun onSaveBtnClicked(button: IxsarenButton?, deltaMap: Map<String, String>, selectedPeopleList: List<String>,
                                  selectedAttendeeList: List<SelectPeopleItem>, selectedGroupList: ArrayList<SelectGroupItem>?) {
        val result = Intent()
            .putExtra(RESULT_SELECTED_PEOPLE_LIST, JSONUtil.stringFromObject(selectedPeopleList))
            .putExtra(RESULT_SELECTED_ATTENDEE_LIST, JSONUtil.stringFromObject(selectedAttendeeList.map { it.attendee.id }))
            .putParcelableArrayListExtra(RESULT_SELECTED_GROUP_LIST, selectedGroupList ?: ArrayList())
        setResult(RESULT_OK, result)
        finish()
    }
}
