/*
 * Hosts two tabbed event lists, "my events" and "explore events", for a signed-in user. The intent
 * extras pick the first tab and are held in a view model that outlives recreation. Tab clicks and
 * the fragment's switch callback change the view model's list type, then refreshUI restyles the
 * tabs and swaps the matching cached fragment into the container. After sign-in, a strong-password
 * or profile-image prompt may come before auto-joining an event. If the event list has not loaded
 * yet, a view-model flag defers the join until onFetchListCompleted.
 */
package com.ixsaren.group.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.R
import com.ixsaren.event.feeds.ActivityAction
import com.ixsaren.event.profile.activities.UploadProfileImageActivity
import com.ixsaren.fragment.SearchBarConfig
import com.ixsaren.fragment.SearchBarConfigProvider
import com.ixsaren.fragment.SearchBarPosition
import com.ixsaren.group.Navigation
import com.ixsaren.group.activities.MyEventsListActivity.EventsListType.ExploreEventsList
import com.ixsaren.group.activities.MyEventsListActivity.EventsListType.MyEventsList
import com.ixsaren.group.fragments.ExploreEventsListFragment
import com.ixsaren.group.fragments.MyEventsListFragment
import com.ixsaren.group.view_models.MyEventsListViewModel
import com.ixsaren.group.view_models.MyEventsListViewModelFactory
import com.ixsaren.model.db.TagsDAO
import com.ixsaren.model.db.TrackDAO
import com.ixsaren.signin.StrongPasswordPromptActivity
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking

/**
 * File contains the activity to display the my events list and explore events list for logged in
 * user. Default activity is my events list.
 */
class MyEventsListActivity : NavigationDrawerActivity(), MyEventsListFragment.Handler,
    SearchBarConfigProvider {
    /**
     * Constants travel as their names in the EVENTS_LIST_TYPE extra and are parsed back with
     * valueOf, so renaming one breaks intents built with the old name.
     */
    enum class EventsListType {
        MyEventsList, // My Events Tab.
        ExploreEventsList // Explore Events Tab.
    }

    /**
     * Assigned only in initData, and every later step reads it, so initData must run before
     * initUI, displayPrompt and any callback.
     */
    private lateinit var viewModel: MyEventsListViewModel

    private var mReddotExploreEvent: View? = null
    private var mTopTabsBar : View? = null
    private var mTvMyEventsButton: TextView? = null
    private var mTvExploreEventsButton: TextView? = null

    // List fragments
    private var mMyEventsFragment: MyEventsListFragment? = null
    /**
     * Instances are created once and reused, so each tab switch replaces the container with the
     * same fragment object rather than a fresh one.
     */
    private var mExploreEventsFragment: ExploreEventsListFragment? = null

    /**
     * The strong-password prompt's result, whatever its result code, leads straight to
     * tryToAutoJoinEvent.
     */
    private lateinit var promptLauncher: ActivityResultLauncher<Intent>

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("Event List View")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events_list)
        setPageTitle(getString(R.string.generic_events))

        // initUI ends in refreshUI, which reads viewModel.eventsListType, so this order is
        // required.
        initData()
        initUI()

        EventUtil.setLastNavigationRootActivity(Navigation.NavigationRootActivity.EventsListActivity)

        // Reset agenda filters off the main thread.
        Thread { resetAgendaFilters() }.start()

        // Fetch profile from server.
        super.fetchProfileFromServer()

        // Registration has to happen during creation, before the activity starts, so it cannot be
        // moved into displayPrompt.
        promptLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult()
            ) { _: ActivityResult -> this.tryToAutoJoinEvent() }
        // Skipped when restoring state, so the sign-in prompt chain runs only on first creation
        // and not after rotation.
        if (savedInstanceState == null) {
            displayPrompt()
        }
    }

    private fun initData() {
        val extra = intent
        if (extra != null) {
            // A missing extra falls back to MyEventsList; a string that matches no constant makes
            // valueOf throw.
            val eventsListType = EventsListType.valueOf(
                ParsingUtil.safeGet(
                    extra.getStringExtra(EVENTS_LIST_TYPE),
                    MyEventsList.name
                ) ?: MyEventsList.name
            )
            // Extra data arrives as a JSON string, and displayPrompt reads the sign-in flag and
            // event id from the parsed map.
            val dataMap = JSONUtil.mapFromJson(
                ParsingUtil.safeGet(
                    extra.getStringExtra("go_to_events_list_extra_data"),
                    ""
                )
            )
            val shouldTryToJoinEvent = extra.getBooleanExtra(SHOULD_TRY_TO_JOIN_EVENT, false)
            // The factory's arguments take effect only when a new view model is created; after
            // recreation the existing one keeps its current tab and flags.
            viewModel = ViewModelProvider(
                this, MyEventsListViewModelFactory(
                    eventsListType, dataMap, shouldTryToJoinEvent
                )
            )[MyEventsListViewModel::class.java]

            // The flag is cleared before joining, so the retained view model makes the join
            // attempt only once, not on every recreation.
            if (viewModel.shouldTryToJoinEvent) {
                viewModel.setShouldTryToJoinEvent(false)
                tryToAutoJoinEvent()
            }
        }
    }

    private fun initUI() {
        mTopTabsBar = findViewById(R.id.top_tabs_component)
        mTvMyEventsButton = findViewById(R.id.tv_my_events)
        mTvExploreEventsButton = findViewById(R.id.tv_explore_events)
        mReddotExploreEvent = findViewById(R.id.unread_indicator)

        // Set up listener
        mTvMyEventsButton?.setOnClickListener { v: View? ->
            viewModel.setEventsListType(MyEventsList)
            // Closes search in the fragment being hidden, so it does not stay open when that tab
            // is shown again.
            mExploreEventsFragment?.closeSearch()
            refreshUI()
        }
        mTvExploreEventsButton?.setOnClickListener { v: View? ->
            viewModel.setEventsListType(ExploreEventsList)
            mMyEventsFragment?.closeSearch()
            refreshUI()
        }

        refreshUI()
    }

    private fun refreshUI() {
        toggleAppropriateActionBarTab()
        toggleFragment()
    }

    private fun displayPrompt() {
        // The checks run in priority order: strong password, then profile completion, then a
        // direct auto-join. Only the password branch returns to this activity through
        // promptLauncher.
        if (viewModel.dataMap.isNullOrEmpty()) return
        if (!ParsingUtil.safeGetBool(viewModel.dataMap, "from_signin_flow", false)) {
            return
        }
        if (EventUtil.getPromptStrongPassword()) {
            val sIntent = StrongPasswordPromptActivity.build(this)
            promptLauncher.launch(sIntent)
        } else if (EventUtil.getPromptProfileCompletion()) {
            val eventId = ParsingUtil.safeGetStr(viewModel.dataMap, "event_id_param", "")
            startActivity(UploadProfileImageActivity.buildForSignin(this, eventId))
        } else {
            tryToAutoJoinEvent()
        }
    }

    private fun tryToAutoJoinEvent() {
        // If the list is already loaded, the user goes straight to the stored event. Otherwise the
        // join is deferred and onFetchListCompleted performs it once the fetch ends.
        if (EventUtil.hasUserLoadEventList()) {
            if (EventUtil.getEventToAutoJoin().isNotEmpty()) {
                ActivityAction.goToMainTabsActivity(this, EventUtil.getEventToAutoJoin(), EventUtil.getUsedTemporaryTfaCode())
            }
        } else {
            viewModel.setShouldAutoJoinOnceAPIFinishes(true)
        }
    }

    /**
     * Runs on the background thread started in onCreate, clearing tag and track selections and the
     * no-filter agenda flag.
     */
    private fun resetAgendaFilters() {
        TagsDAO.getInstance().resetAllSelectedStatus()
        TrackDAO.getInstance().resetAllSelectedStatus()
        EventUtil.clearAgendaNoFilterSelected()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.my_event_list_activity_menu, menu)
        // Call through super after you've added your own menu items
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Re-checks the tabs because a completed fetch may change the latest listing timestamp that
     * drives the red dot. The deferred join flag is then consumed, whether or not an event was
     * waiting.
     */
    override fun onFetchListCompleted() {
        toggleAppropriateActionBarTab()
        if (viewModel.shouldAutoJoinOnceAPIFinishes) {
            if (EventUtil.getEventToAutoJoin().isNotEmpty()) {
                ActivityAction.goToMainTabsActivity(this, EventUtil.getEventToAutoJoin(), EventUtil.getUsedTemporaryTfaCode())
            }
            viewModel.setShouldAutoJoinOnceAPIFinishes(false)
        }
    }

    private fun toggleAppropriateActionBarTab() {
        if (mTvMyEventsButton == null || mTvExploreEventsButton == null) return

        // The selected tab gets a filled white shape rounded on its outer side (left for my
        // events, right for explore), and the other tab gets a bordered outline rounded on the
        // opposite side.
        val isMyEventsList = viewModel.eventsListType == MyEventsList
        val backRes =
            if (isMyEventsList) R.drawable.shape_round_rectangle_bg_white_left_radius else R.drawable.shape_round_rectangle_bg_white_right_radius
        val selectedRes = ResourcesCompat.getDrawable(resources, backRes, null)
        val unSelectedRes =
            ResourcesCompat.getDrawable(
                resources,
                if (isMyEventsList) R.drawable.border_rectangle_white_right_radius else R.drawable.border_rectangle_white_left_radius,
                null
            )

        // Update background and text color.
        val highlightTab =
            if (isMyEventsList) mTvMyEventsButton!! else mTvExploreEventsButton!!
        val nonHighlightTab =
            if (isMyEventsList) mTvExploreEventsButton!! else mTvMyEventsButton!!
        applyDefaultTabToggleColor(highlightTab, nonHighlightTab, selectedRes, unSelectedRes)

        //check red dot
        val seenEventListingCreateTs = ParsingUtil.stringToInt(EventUtil.getSeenEventListingCreateTs())
        val latestEventListingCreateTs = ParsingUtil.stringToInt(EventUtil.getLatestEventListingCreateTs())
        if (seenEventListingCreateTs < latestEventListingCreateTs) {
            if (mReddotExploreEvent != null) mReddotExploreEvent?.visibility = View.VISIBLE
        } else {
            mReddotExploreEvent?.visibility = View.GONE
        }
    }

    private fun applyDefaultTabToggleColor(
        highlightTab: TextView,
        nonHighlightTab: TextView,
        selectedRes: Drawable?,
        unSelectedRes: Drawable?
    ) {
        applyTabToggleColor(
            resources.getColor(R.color.new_ixsaren_blue, null),
            highlightTab,
            nonHighlightTab,
            selectedRes,
            unSelectedRes
        )
    }

    /**
     * colorResId holds an already resolved color value, not a resource id. It paints the top bar
     * and the selected tab's text, and the other tab's text is set to white.
     */
    private fun applyTabToggleColor(
        colorResId: Int,
        highlightTab: TextView,
        nonHighlightTab: TextView,
        selectedRes: Drawable?,
        unSelectedRes: Drawable?
    ) {
        mTopTabsBar?.setBackgroundColor(colorResId)
        // Update background and text color.
        highlightTab.background = selectedRes
        highlightTab.setTextColor(colorResId)
        nonHighlightTab.background = unSelectedRes
        nonHighlightTab.setTextColor(resources.getColor(R.color.white, null))
    }

    /**
     * Shows the my events or explore events fragment in the fragment container.
     */
    private fun toggleFragment() {
        // Exhaustive over both enum values, so adding a list type requires a new branch here.
        when (viewModel.eventsListType) {
            MyEventsList -> loadMyEventsFragment()
            ExploreEventsList -> loadExploreEventsFragment()
        }
    }

    @SuppressLint("CommitTransaction")
    private fun loadMyEventsFragment() {
        if (mMyEventsFragment == null) {
            mMyEventsFragment = MyEventsListFragment()
        }
        // The transaction is committed right away. Calling this again for the same tab replaces
        // the container with the same cached instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, mMyEventsFragment!!)
            .commit()
    }

    private fun loadExploreEventsFragment() {
        if (mExploreEventsFragment == null) {
            mExploreEventsFragment = ExploreEventsListFragment()
        }
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction().replace(R.id.fragment_container, mExploreEventsFragment!!)
        // The commit is skipped once the fragment manager is destroyed, but the dot is still
        // cleared and the timestamp still marked seen below.
        if (!fm.isDestroyed()) {
            transaction.commit()
        }

        mReddotExploreEvent?.setVisibility(View.GONE)
        // Recording the latest timestamp as seen keeps later toggleAppropriateActionBarTab calls
        // from showing the dot again until a newer listing arrives.
        EventUtil.setSeenEventListingCreateTs(EventUtil.getLatestEventListingCreateTs())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.messages) {
            ActivityAction.goToMyMessages(this)
            Tracking.GATrackEventHome("click_my_events_messages_button", null)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun switchToExploreEventTab() {
        // Called by the list fragment through its Handler interface. It assigns the type directly
        // and closes no search, unlike the tab click listener.
        viewModel.eventsListType = ExploreEventsList

        refreshUI()
    }

    override fun getSearchBarConfig(): SearchBarConfig {
        return SearchBarConfig(SearchBarPosition.FIXED_UNDER_TOOLBAR)
    }

    companion object {
        /**
         * Private, so only build() sets the list type; other intents, such as buildForDeepLink,
         * fall back to MyEventsList in initData.
         */
        private const val EVENTS_LIST_TYPE = "events_list_type"
        const val SHOULD_TRY_TO_JOIN_EVENT: String = "should_try_to_join_event"

        /**
         * Build intent to go to MyEventsListActivity.
         * @param context           context of the activity.
         * @param eventsListType    type of list to display.
         * @return  intent to go to MyEventsListActivity.
         */
        fun build(context: Context, eventsListType: EventsListType): Intent{
            val intent = Intent(context, MyEventsListActivity::class.java)
            intent.putExtra(EVENTS_LIST_TYPE, eventsListType.name)
            return intent
        }

        /**
         * Build intent for deep link;
         * @param context    context of the activity.
         * @return  intent for deep link;
         */
        fun buildForDeepLink(context: Context): Intent {
            // No list type extra is added, so a deep link opens the my events tab. The flags start
            // a new task or clear any activities above an existing instance.
            val intent = Intent(context, MyEventsListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
