/*
 * Drives a screen for picking event attendees and recommended groups, with selected names shown as
 * chips above a text field, a list of group and attendee rows, and optional category filter chips.
 * initData reads the arguments and loads attendees and groups before initUI builds the views;
 * because mAdapter is still null then, the reloadUI calls made during loading return early, and
 * the first real render happens at the end of initUI. Typing, filter taps and selection toggles
 * call searchByKeyword, and onSearchCompleted passes the matching attendees to filterAttendees,
 * which rebuilds the group and attendee sections and then the flat mItems list the adapter shows.
 * Individually chosen ids live in selectedIndividualsFilter.pids and group-derived ids live in
 * selectedPidListFromGroup; the title count, the 50-person limits and save all use the union of
 * the two. Per-person changes are recorded in delta and handed, with the final lists, to the host
 * Handler on save.
 */
package com.ixsaren.event.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.ChipGroup
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.attendees.models.AttendeeRecommendDAO
import com.ixsaren.bulletin_board.activities.AttendeeSeeMoreSelectPeopleFilterActivity
import com.ixsaren.bulletin_board.activities.InviteGroupActivity
import com.ixsaren.event.R
import com.ixsaren.event.lists.SelectPeopleAutocompletionAdapter
import com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem
import com.ixsaren.event.models.SelectGroupItem
import com.ixsaren.event.models.SelectPeopleFilter
import com.ixsaren.event.models.SelectPeopleItem
import com.ixsaren.fragment.SearchFragment
import com.ixsaren.me_tab.ui.BackspaceEditText
import com.ixsaren.me_tab.ui.MaxHeightScrollView
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.Collections

/**
 * Acts as the adapter's InteractionHandler, so row taps, the collapse toggle, the expand button
 * and select-all all come back here as callbacks.
 */
class SelectPeopleFragment : SearchFragment(), SelectPeopleAutocompletionAdapter.InteractionHandler
{

    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ///////////////////////////////////////////////////////////////////////////

    enum class DisableType { Invited, Joined, Added }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Handler
    //
    ///////////////////////////////////////////////////////////////////////////

    interface Handler {
        /**
         * Called once from onCreateView, after data loading and view setup have run.
         */
        fun onLoadCompleted()
        /**
         * count is the size of the union of individually selected ids and group-derived ids, not
         * the number of checked rows.
         */
        fun onActionBarTitleUpdated(count: Int)
        /**
         * Called only when the bottom button is enabled by argument and at least one person is
         * selected.
         */
        fun onSaveButtonUpdated(button: IxsarenButton?, count: Int)
        /**
         * selectedPeopleList is the deduplicated union of individual picks and ids from selected
         * groups, while selectedAttendeeList holds only the individual picks.
         */
        fun onSaveBtnClicked(
            button: IxsarenButton?,
            deltaMap: Map<String, String>,
            selectedPeopleList: List<String>,
            selectedAttendeeList: List<SelectPeopleItem>,
            selectedGroupList: ArrayList<SelectGroupItem>?)
    }

    // Set only when the host context implements Handler; every call site checks for null, so the
    // fragment still works without a host listener.
    private var mHandler: Handler? = null
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Handler) setListener(context)
    }

    private fun setListener(handler: Handler?) {
        mHandler = handler
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Member
    //
    ///////////////////////////////////////////////////////////////////////////

    private var mAdapter: SelectPeopleAutocompletionAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    // Shown in place of the recycler view whenever mItems ends up empty after a rebuild.
    private var mEmptyState: IxsarenEmptyState? = null
    
    // Holds one chip view per selected named attendee, followed by a final child that
    // reloadPeopleInput keeps in place while it rebuilds the chips.
    private var mPeopleInput: FlexboxLayout? = null
    // Its text drives the keyword search, and a backspace on empty text steps through chip
    // deletion.
    private var mInput: BackspaceEditText? = null

    private var mFiltersComponent: LinearLayout? = null
    private var mFiltersScrollView: HorizontalScrollView? = null
    private var mFiltersChipGroup: ChipGroup? = null
    private var mBtnFiltersSeeMore: IxsarenButton? = null
    // Filter whose pids restrict the attendee section; null means no category restriction.
    // onFiltersListUpdated defaults it to the first filter.
    private var mCurrentCategoryFilter: SelectPeopleFilter? = null

    private var mCvButtons: CardView? = null
    private var mBtnSave: IxsarenButton? = null

    // Set when the group section changes size, so the next rebuild jumps the list back to the top
    // once and then clears the flag.
    private var mShouldScroll = false
    // Hidden in normal search mode, and scrollDown does nothing in that mode.
    private var mScrollView: MaxHeightScrollView? = null

    private var mEventID = ""
    // Ids to preselect, parsed from a JSON string argument and matched against attendee ids in
    // loadAttendeesList.
    private var mSelectedItemsList: List<String> = ArrayList()
    // Groups from a previous session; when non-empty, they replace the recommendation lookup in
    // loadGroupsList.
    private var mSelectedGroups: ArrayList<SelectGroupItem>  = ArrayList()
    // When non-empty, attendee loading switches to the exclusion query instead of the blocked-pid
    // query.
    private var mExcludeItemsList: List<String> = ArrayList()
    // Keys are DisableType names, and each maps to an array of ids that are listed but marked
    // disabled with a label.
    private var mDisabledItemsMap: Map<String, *> = HashMap<String, Any>()
    private var mFiltersList: ArrayList<SelectPeopleFilter> = ArrayList()
    private var mShouldShowDoneMenuItem = true
    // When true, the chip scroll view is hidden, picks do not clear the text field, and the
    // selected filter is appended to the filter chips.
    private var mShouldUseNormalSearch = false
    private var mShouldShowSelectAllHeader = false
    private var mShouldShowGroup = false
    private var mShouldShowBottomButton = false
    // Turns on the 50-person check for individual picks; group picks are checked whether or not
    // this is set.
    private var mIsForMeetup = false
    // Ids contributed by selected groups; it can hold duplicates when groups overlap, so every
    // count takes toSet first.
    private var selectedPidListFromGroup: ArrayList<String> = ArrayList()

    // Passed into each recommended group that loadGroupsList builds.
    private var mMyselfPID = ""
    private var mBlockedPids: Set<String> = emptySet()
    // Maps an attendee id to the last selection string set for it; entries pile up over the
    // session, and nothing in this class removes them.
    val delta: HashMap<String, String> = HashMap()
    
    // adapter items
    private val mItems = ArrayList<SelectPeopleAutocompletionAdapterItem>()
    // Sections are rebuilt separately and concatenated into mItems by rebuildAdapterItems. mItems
    // is the list the adapter was built with, so it is cleared and refilled rather than replaced.
    private val mGroupItems = ArrayList<SelectPeopleAutocompletionAdapterItem>()
    private val mAttendeeItems = ArrayList<SelectPeopleAutocompletionAdapterItem>()

    // Kept so toggleGroupsSelection can update the header's count in place without rebuilding the
    // group section.
    private var mHeaderItem: SelectPeopleAutocompletionAdapterItem? = null

    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Attendee
    //
    ///////////////////////////////////////////////////////////////////////////

    val attendees : ArrayList<SelectPeopleItem> = ArrayList()
    // Its pids are the individually selected attendee ids; in normal search mode it also shows as
    // a filter chip with key "selected".
    var selectedIndividualsFilter: SelectPeopleFilter = SelectPeopleFilter() // selected
        private set
    // Replaced wholesale by preselected groups and by the InviteGroupActivity result, so any
    // reference to the old list goes stale.
    var groups: ArrayList<SelectGroupItem> = ArrayList()
        private set
    


    ///////////////////////////////////////////////////////////////////////////
    //
    // Android
    //
    ///////////////////////////////////////////////////////////////////////////

    override
    fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called and add the Done item.
        setHasOptionsMenu(true)
    }

    override
    fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_select_people_form, container, false)

        // Data must load before the views exist; the reloadUI calls made during loading return
        // early because mAdapter is still null.
        initData()
        initUI(view)

        if (mHandler != null) { mHandler!!.onLoadCompleted() }

        return view
    }

    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // init various data
    //
    ///////////////////////////////////////////////////////////////////////////

    private fun initData() {
        val args = arguments
        // Without arguments, every field keeps its default and no attendees or groups are loaded.
        if (args == null) { return }
        
        mEventID = args.getString(EVENT_ID) ?: ""
        mSelectedItemsList = ParsingUtil.safeGet(JSONUtil.stringListFromJson(args.getString(SELECTED_ITEMS_LIST, "")), ArrayList<String>())
        mSelectedGroups = ParsingUtil.safeGet(args.getParcelableArrayList<SelectGroupItem>(SELECTED_GROUPS_LIST), ArrayList<SelectGroupItem>())
        mExcludeItemsList = args.getStringArrayList(EXCLUDE_ITEMS_LIST) ?: ArrayList()
        mDisabledItemsMap = ParsingUtil.safeGet(JSONUtil.mapFromJson(args.getString(DISABLED_ITEMS_MAP, "")), HashMap<String, Any>())
        mFiltersList = ParsingUtil.safeGet(args.getParcelableArrayList<SelectPeopleFilter>(FILTERS_LIST), ArrayList<SelectPeopleFilter>())
        mShouldShowDoneMenuItem = args.getBoolean(SHOULD_SHOW_DONE_MENU_ITEM, true)
        mShouldUseNormalSearch = args.getBoolean(SHOULD_USE_NORMAL_SEARCH, false)
        mShouldShowSelectAllHeader = args.getBoolean(SHOULD_SHOW_SELECT_ALL_HEADER, false)
        mShouldShowGroup = args.getBoolean(SHOULD_SHOW_GROUP, false)
        mShouldShowBottomButton = args.getBoolean(SHOULD_SHOW_BOTTOM_BUTTON, false)
        mIsForMeetup = args.getBoolean(IS_FOR_MEETUP, false)

        mMyselfPID = ParsingUtil.safeGet(AttendeeDAO.getInstance().getMyself(mEventID)?.id, "")
        // Converted to a set for lookups; the blocked ids are only used when no exclusion list was
        // given.
        mBlockedPids = EventUtil.getBlockedPids(mEventID).toSet()
        // Recreated here so each load starts with no pids; loadAttendeesList then fills it from
        // the preselected ids.
        selectedIndividualsFilter = SelectPeopleFilter(mEventID,"selected", getString(R.string.generic_selected)) // selected

        // Picks the first filter as the current category and, in normal search mode, appends the
        // selected filter to the list.
        onFiltersListUpdated(ParsingUtil.safeGet(args.getParcelableArrayList<SelectPeopleFilter>(FILTERS_LIST), ArrayList<SelectPeopleFilter>()))

        // Fills attendees and selectedIndividualsFilter.pids from the preselected ids.
        loadAttendeesList()
        // Either builds recommended groups or restores the preselected ones along with their ids.
        loadGroupsList()
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // init UI
    //
    ///////////////////////////////////////////////////////////////////////////
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(v: View)
    {
        // Without a context, the view fields stay null and the later view updates pass through
        // their null checks.
        val context = context ?: return

        // scroll view
        mScrollView = v.findViewById(R.id.scrollview)
        mScrollView?.visibility = if (mShouldUseNormalSearch) View.GONE else View.VISIBLE

        // The inherited search UI is hidden exactly when the chip input is shown.
        toggleShouldHideSearch(!mShouldUseNormalSearch)

        // adapter
        mAdapter = SelectPeopleAutocompletionAdapter(context, mItems, this)
        // The adapter shares mItems, so later rebuilds only need notifyDataSetChanged.
        mRecyclerView = v.findViewById(R.id.recycler_view)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.adapter = mAdapter
        
        mEmptyState = v.findViewById(R.id.empty_state)
        
        // input
        mPeopleInput = v.findViewById(R.id.interests_input)
        mInput = v.findViewById(R.id.et_input)
        mInput?.addTextChangedListener(mTextWatcher)
        // Backspace on an empty field first marks the last selected chip, then removes it on the
        // next press.
        mInput?.setOnBackspacePressedListener { onDeletePressed() }
        
        // recommended groups
        mAdapter?.let { loadRecommendedGroups(it.ifCollapsed) }
        
        // category filters
        mFiltersComponent = v.findViewById(R.id.ll_filters_component)
        mFiltersScrollView = v.findViewById(R.id.filters_scroll_view)
        mFiltersChipGroup = v.findViewById(R.id.filters_chip_group)
        // Opens the full filter list; the chosen filter comes back through
        // seeMoreSelectPeopleFilterActivityLauncher.
        mBtnFiltersSeeMore = v.findViewById<IxsarenButton>(R.id.btn_see_more)?.apply {
            setOnClickListener {
                seeMoreSelectPeopleFilterActivityLauncher.launch(AttendeeSeeMoreSelectPeopleFilterActivity.build(
                    context, mEventID, mFiltersList, mCurrentCategoryFilter
                ))
            }
        }
        
        // buttons
        mCvButtons = v.findViewById(R.id.cv_buttons)
        mBtnSave = v.findViewById<IxsarenButton>(R.id.btn_save)?.apply {
            // Uses the same save path as the Done menu item.
            setOnClickListener { save() }
        }

        // First real render, since mAdapter now exists.
        reloadUI()

        KeyboardUtil.hideKeyboard(activity)
    }
    
    private fun toggleEmptyState(shouldShow: Boolean) {
        if (shouldShow) {
            mEmptyState?.visibility = View.VISIBLE
            mRecyclerView?.visibility = View.GONE
        } else {
            mEmptyState?.visibility = View.GONE
            mRecyclerView?.visibility = View.VISIBLE
        }
    }
    
    private fun scrollDown() {
        // Does nothing in normal search mode, where the chip scroll view is hidden.
        if (mScrollView == null || mShouldUseNormalSearch) { return }
        
        // Posted to the input's queue so the scroll runs after the current changes, letting it
        // reach chips that were just added.
        mInput?.post { mScrollView!!.fullScroll(View.FOCUS_DOWN) }
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // save
    //
    ///////////////////////////////////////////////////////////////////////////
    
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
        // Every keystroke reruns the keyword search through the inherited searchByKeyword.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            searchKeyword = s.toString()
            searchByKeyword()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override
    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)
        if (mShouldShowDoneMenuItem) {
            inflater.inflate(R.menu.menu_done, menu)
        }
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Handle item selection
        return when (item.itemId) {
            // The Done menu item and the bottom button both call save.
            R.id.action_done -> { save(); true }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun save() {
        // Individual ids are merged with group ids through union, which drops duplicates, while
        // the attendee list passed alongside holds only individual picks. Example: individual
        // picks p1 and p2 with group ids p2 and p3 give p1, p2, p3.
        mHandler?.onSaveBtnClicked(mBtnSave, delta, attendees.filter { it.isSelected }.map { it.attendee.id }.union(selectedPidListFromGroup).toMutableList(), attendees.filter { it.isSelected },groups)
    }

    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // load lists
    //
    ///////////////////////////////////////////////////////////////////////////
    
    private fun loadAttendeesList() {
        // Runs from initData before the views exist, so only the context is checked here.
        if (context == null) { return }

        // Get attendees list
        val originalAttendeeList: List<Attendee> =
            if (mExcludeItemsList.isEmpty()) {
                // Without an exclusion list, blocked ids are passed to the query; with one, the
                // exclusion list is used instead.
                AttendeeDAO.getInstance().getSortedWithListing(mEventID, mBlockedPids)
            } else {
                AttendeeDAO.getInstance().getSortedWithListingWithout(mEventID, mExcludeItemsList)
            }

        // Load attendees
        val invitedText = requireContext().getString(R.string.generic_alreadyInvited)
        val joinedText = requireContext().getString(R.string.generic_rsvpd)
        val addedText = requireContext().getString(R.string.generic_alreadyAdded)

        // Rebuilt from scratch, so selection state comes only from mSelectedItemsList.
        attendees.clear()
        for (attendee in originalAttendeeList) {
            // The current user is never offered as a choice.
            if (attendee.isMyself) { continue }
            val item = SelectPeopleItem(attendee)

            // Check if this attendee is in selected items list
            item.isSelected = mSelectedItemsList.contains(attendee.id)
            if (item.isSelected) {
                selectedIndividualsFilter.pids += item.attendee.id
            }

            // Pre-disable attendees that can't be selected
            for (disableType in SelectPeopleFragment.DisableType.values()) {
                // Types are checked in declaration order, Invited, Joined, Added, and the first
                // type that lists the id sets the label. An id listed under both Invited and
                // Joined shows the invited text.
                val disabledIds = ParsingUtil.safeGetArray<String>(mDisabledItemsMap, disableType.name, ArrayList<String>())
                val disabledLabel = when(disableType) {
                    DisableType.Invited -> invitedText
                    DisableType.Joined -> joinedText
                    DisableType.Added -> addedText
                }
                if (disabledIds.contains(attendee.id)) {
                    item.isDisabled = true
                    item.setDisabledLabel(disabledLabel)
                    break
                }
            }

            // Disabled attendees are still listed; select-all skips them.
            attendees.add(item)
        }

        // Returns early during initData, since mAdapter is still null.
        reloadUI()
    }

    private fun loadGroupsList() {
        if (context == null) { return }
        // Recommendations are computed only when no groups were passed in.
        if (mSelectedGroups.isEmpty()) {
            // Get recommended groups from DAO
            val data = AttendeeRecommendDAO.getInstance().selectCount(mEventID)
            val categories = ArrayList(data.keys)
            for (category in categories) {
                val keywordCounts = data[category] ?: continue
                for (keyword in keywordCounts.entries) {
                    val name = keyword.key
                    // Don't count yourself
                    val count = ParsingUtil.safeGetInt((keyword.value as Map<String, Any>), "count", 0) - 1
                    // Limit 1~50
                    if (count in 1..50) {
                        // Worked example: a stored count of 51 becomes 50 and is kept, 52 becomes
                        // 51 and is dropped, and 1 becomes 0 and is dropped.
                        groups.add(SelectGroupItem(mEventID, category, name, count, mMyselfPID))
                    }
                }
            }
            // Largest groups come first, so the five rows shown when expanded are the biggest
            // ones.
            Collections.sort(groups, compareByDescending { it.count })
       } else {
            // Pre-check the previously selected recommended Group
            groups = mSelectedGroups
            // Ids of groups already marked selected are gathered so the title count and the limits
            // include them from the start; overlapping groups add duplicates.
            for (groupItem in groups) {
                if (groupItem.isSelected) {
                    val groupPidList:ArrayList<String> = groupItem.pids
                    selectedPidListFromGroup.addAll(groupPidList)

                }
            }
        }
    }
    
    // Rebuilds only the group section: one header whose count is the number of distinct
    // group-derived ids, then, when expanded, at most five group rows plus a button row carrying
    // how many are hidden. Example: 8 groups expanded give a header, five rows and a button with
    // 3.
    private fun loadRecommendedGroups(collapsed: Boolean) {
        mGroupItems.clear()
        if (mShouldShowGroup && groups.size > 0) {

            mHeaderItem = SelectPeopleAutocompletionAdapterItem(selectedPidListFromGroup.toSet().size, SelectPeopleAutocompletionAdapterItem.Type.GROUP_HEADER)
            mGroupItems.add(mHeaderItem!!)

            if (!collapsed) {
                var count = 0
                for (group in groups) {
                    if (count >= 5){ break }
                    mGroupItems.add(SelectPeopleAutocompletionAdapterItem(group, SelectPeopleAutocompletionAdapterItem.Type.GROUP))
                    count += 1
                }
                if(groups.size > 5){
                    mGroupItems.add(SelectPeopleAutocompletionAdapterItem(groups.size-5, SelectPeopleAutocompletionAdapterItem.Type.GROUP_BUTTON))
                }
            }
        }
        // Rebuilds the flat list every time, even when the group section did not change.
        rebuildAdapterItems()
    }
    
    // Concatenates the optional select-all header, the group section and the attendee section, in
    // that order.
    private fun rebuildAdapterItems() {
        mItems.clear()
        if (mShouldShowSelectAllHeader) {
            // The select-all count is the number of distinct ids across visible group rows and
            // visible attendee rows. Example: groups {p1,p2} and {p2,p3} with attendees p3 and p4
            // give 4.
            val uniquePids = HashSet<String>()
            for (item in mGroupItems) {
                // Only group rows carry a selectGroupItem; the header and button rows are skipped.
                if (item.type != SelectPeopleAutocompletionAdapterItem.Type.GROUP) { continue }
                uniquePids.addAll(item.selectGroupItem.pids)
            }
            for (item in mAttendeeItems) {
                uniquePids.add(item.selectPeopleItem.attendee.id)
            }
            // No header is added when nothing is visible to select.
            if (uniquePids.isNotEmpty()) {
                mItems.add(SelectPeopleAutocompletionAdapterItem(uniquePids.size, SelectPeopleAutocompletionAdapterItem.Type.SELECT_ALL_HEADER))
            }
        }
        mItems.addAll(mGroupItems)
        mItems.addAll(mAttendeeItems)
    
        // Full refresh, because the list is shared with the adapter and any section may have
        // changed.
        mAdapter?.notifyDataSetChanged()
        // Scrolls only once for each change in group-section size.
        if (mShouldScroll) {
            mRecyclerView?.scrollToPosition(0)
            mShouldScroll = false
        }
        
        toggleEmptyState(mItems.isEmpty())
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // UI
    //
    ///////////////////////////////////////////////////////////////////////////
    
    private fun reloadUI() {
        // Nothing is rendered until initUI has created the adapter.
        if (mAdapter == null) { return }

        // The search refreshes the list first; the chips and filter buttons follow.
        searchByKeyword()
        reloadPeopleInput()
        reloadCategoryFilters()
    }

    // Builds both list sections from the current search result. Groups appear only when there is
    // no keyword and no category filter, and attendees are narrowed by the category filter's pids.
    private fun filterAttendees(searchFilter: String, categoryFilter: SelectPeopleFilter?, searchFilteredAttendees:ArrayList<SelectPeopleItem> ) {
        // group section
        val oldGroupItemCount = mGroupItems.size
        // Cleared here so the groups vanish whenever a keyword or category filter is active.
        mGroupItems.clear()
        if (searchFilter.isEmpty() && categoryFilter == null) {
            mAdapter?.let { loadRecommendedGroups(it.ifCollapsed) }
        }
        // A group section that appeared, vanished or changed size shifts the attendee rows, so the
        // rebuild below scrolls to the top.
        if (mGroupItems.size != oldGroupItemCount) { mShouldScroll = true }

        // attendee section
        mAttendeeItems.clear()

        for (item in searchFilteredAttendees) {
            // category filters
            if (categoryFilter != null && !categoryFilter.pids.contains(item.attendee.id)) { continue }
            // Add item
            mAttendeeItems.add(SelectPeopleAutocompletionAdapterItem(item, SelectPeopleAutocompletionAdapterItem.Type.ATTENDEE))
        }
        
        rebuildAdapterItems()
    }
    
    // Two-step removal: with the field empty, the first backspace highlights a chip and the second
    // deselects that attendee.
    private fun onDeletePressed() {
        val input = mInput ?: return
        // When the field has text, backspace just edits the text.
        if (input.text.toString().isNotEmpty()) { return }

        // Find the most recently selected item
        var lastItem: SelectPeopleItem? = null
        // Scans from the end of attendees, so the chosen item is the last selected one in list
        // order, which is the rightmost chip.
        for (i in attendees.indices.reversed()) {
            val item = attendees[i]
            if (item.isSelected) {
                lastItem = item
                break
            }
        }
        if (lastItem != null) {
            if (lastItem.isSelectedForDeletion) {
                // Delete item
                lastItem.isSelected = false
                lastItem.isSelectedForDeletion = false
                // Only the individual pick is removed; a person who is also in a selected group
                // still counts through selectedPidListFromGroup.
                selectedIndividualsFilter.pids -= lastItem.attendee.id
                // modify delta
                delta.put(lastItem.attendee.id,"no")
            } else {
                // First press only marks the item for deletion
                lastItem.isSelectedForDeletion = true
            }
            // Redraws the chips to show the highlight or the removal, and the adapter refresh
            // updates the row state.
            reloadPeopleInput()
            scrollDown()
            mAdapter?.let { it.notifyDataSetChanged() }
        }
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Callback: SelectPeopleAutocompletionAdapter
    //
    ///////////////////////////////////////////////////////////////////////////
    
    override
    // Toggles the tapped attendee to the opposite of its current state.
    fun onItemClicked(item: SelectPeopleAutocompletionAdapterItem) {
        togglePeopleSelection(
            listOf(item.selectPeopleItem),
            !item.selectPeopleItem.isSelected)
    }
    
    override
    fun onGroupItemClicked(item: SelectPeopleAutocompletionAdapterItem) {
        toggleGroupsSelection(
            listOf(item.selectGroupItem),
            !item.selectGroupItem.isSelected)
    }
    
    override
    fun onCollapseToggleClicked() {
        if (mAdapter == null) { return }
        
        // Collapse state lives on the adapter; flipping it rebuilds the group section with or
        // without the group rows.
        mAdapter!!.ifCollapsed = !mAdapter!!.ifCollapsed
        loadRecommendedGroups(mAdapter!!.ifCollapsed)
    }

    // Hands the full group list and the individually selected ids to InviteGroupActivity; its
    // result replaces groups.
    override fun onExpandClicked() {
        val intent = Intent(activity, InviteGroupActivity::class.java)
        intent.putParcelableArrayListExtra("select_group_items", groups)
        intent.putExtra("selected_attendee_pids_list",ArrayList(selectedIndividualsFilter.pids))
        inviteGroupActivityLauncher.launch(intent)
    }

    // Registered as a property initializer so it exists before the fragment is created, as the
    // Activity Result API requires.
    var inviteGroupActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) { return@registerForActivityResult }
        onInviteGroupActivityResult(result.data)
    }

    private fun onInviteGroupActivityResult(data: Intent?) {
        if (data == null) { return }
        // A missing list keeps the current groups, but the group ids are still rebuilt from them
        // below.
        if(data.getParcelableArrayListExtra<SelectGroupItem>("result_selected_group_list") != null) {
            groups = data.getParcelableArrayListExtra<SelectGroupItem>("result_selected_group_list")!!
        }

        // stage 2 refine result from InviteGroupActivity
        var pidsList = ArrayList<String>()
        // Rebuilds the group ids from scratch from the selected groups, discarding the previous
        // list.
        for (groupItem in groups) {

            if (groupItem.isSelected) {
                pidsList.addAll(groupItem.pids)
            }
        }
        selectedPidListFromGroup = pidsList

        mAdapter?.let { loadRecommendedGroups(it.ifCollapsed) }

        // The title and save button reflect the new union count.
        updateTitleAndSaveButton()
    }

    override
    fun onSelectAllClicked() {
        
        // Only visible rows count: attendee rows left after the keyword and category filter, minus
        // the disabled ones.
        val peopleItems = mItems.filter { it.type == SelectPeopleAutocompletionAdapterItem.Type.ATTENDEE && !it.selectPeopleItem!!.isDisabled }.map { it.selectPeopleItem!! }
        // In meetup mode the 50-person check may reject this step; the group step below still runs
        // either way.
        togglePeopleSelection(peopleItems, true)
        
        // Group rows exist only when groups are shown and expanded, with no keyword or filter
        // active.
        val groupItems = mItems.filter { it.type === SelectPeopleAutocompletionAdapterItem.Type.GROUP }.map { it.selectGroupItem!! }
        toggleGroupsSelection(groupItems, true)
    }
    
    private fun showExceedInviteLimitAlert(){
        if (activity == null) return
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        // Offers only a dismiss button; the attempted selection has already been abandoned.
        alertDialog.setTitle(getString(R.string.ebb_unableToAddAttendees))
                .setMessage(getString(R.string.ebb_unableToAddMoreThan50))
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        alertDialog.create().show()
    }
    
    private fun togglePeopleSelection(items: List<SelectPeopleItem>, selected: Boolean) {
        // Only adding is limited, and only in meetup mode; deselecting is never blocked.
        if(mIsForMeetup && selected) {

            // Counts distinct ids across current individual picks, the new picks and the group
            // ids. Example: 48 picks, 2 new ones and 1 group id outside them give 51, so nothing
            // is selected.
            if ((selectedIndividualsFilter.pids + items.map { it.attendee.id })
                    .union(selectedPidListFromGroup.toSet()).size > 50) {
                showExceedInviteLimitAlert()
                return
            }
        }

        for (item in items) {
            item.isSelected = selected
            // Every toggled id is written to delta, even when its state did not change.
            delta[item.attendee.id] = ParsingUtil.boolToString(selected)
        }
        if (!mShouldUseNormalSearch) {
            // Clearing the field after a pick also fires the text watcher, which searches with an
            // empty keyword.
            mInput?.text = null
        }
        if (selected) {
            selectedIndividualsFilter.pids += items.map { it.attendee.id }
        } else {
            selectedIndividualsFilter.pids -= items.map { it.attendee.id }
        }
        reloadPeopleInput()
        searchByKeyword()
    }
    
    // Group selection is always capped at 50 distinct people, counting group ids and individual
    // picks together.
    private fun toggleGroupsSelection(items: List<SelectGroupItem>, selected: Boolean) {
        val selectedGroupPids: MutableSet<String> = mutableSetOf()
        items.forEach { selectedGroupPids.addAll(it.pids) }
        // Example: 40 ids from selected groups plus a new group of 15, of which 3 overlap, give 52
        // with no individual picks, so the change is rejected.
        if(selected && (selectedPidListFromGroup + selectedGroupPids).toSet().union(selectedIndividualsFilter.pids).size > 50){
            showExceedInviteLimitAlert()
            return
        }

        // Flags are set before the removal below, so keptPids sees only the groups that stay
        // selected. Example: deselecting A {p1,p2} while B {p2,p3} stays removes only p1.
        for (item in items) {
            item.isSelected = selected
        }
        if (selected) {
            selectedPidListFromGroup.addAll(selectedGroupPids)
        } else {
            // Pids that another still-selected group also contributed are kept, so the header
            // count and the title count match the groups that remain selected.
            val keptPids = groups.filter { it.isSelected }.flatMap { it.pids }.toSet()
            // removeAll drops every copy of each id, including duplicates added by overlapping
            // groups.
            selectedPidListFromGroup.removeAll(selectedGroupPids - keptPids)
        }

        // Updated in place on the existing header row rather than by rebuilding the group section.
        mHeaderItem?.groupAttendeeCount = selectedPidListFromGroup.toSet().size

        updateTitleAndSaveButton()
        searchByKeyword()
    }
    
    // Rebuilds chips for selected attendees with a non-empty name, in attendees order, then
    // refreshes the title and save button.
    private fun reloadPeopleInput() {
        val layout = mPeopleInput ?: return
        if (layout.childCount > 0) {
            // Removes every child except the last, which stays as the trailing element; new chips
            // are inserted just before it.
            layout.removeViews(0, layout.childCount - 1)
        }
        for (item in attendees) {
            val name = item.attendee.name
            // Nameless attendees stay selected but get no chip.
            if (name == null || name.isEmpty()) { continue }

            if (!item.isSelected) {
                continue
            }
            val personLayout = layoutInflater.inflate(R.layout.item_select_people_selected_person, mPeopleInput, false)
            val tv = personLayout.findViewById<TextView>(R.id.text)
            // A chip marked for deletion is drawn with the filled button background and white
            // text.
            if (item.isSelectedForDeletion) {
                tv.background = ResourcesCompat.getDrawable(resources, R.drawable.ixsaren_button_contained_background, null)
                tv.setTextColor(resources.getColor(R.color.white))
            } else {
                tv.background = null
                tv.setTextColor(resources.getColor(R.color.ixsaren_50))
            }
            tv.text = item.attendee.name
            // Inserting at childCount - 1 keeps the retained last child at the end.
            layout.addView(personLayout, layout.childCount - 1)
        }
        scrollDown()
        updateTitleAndSaveButton()
    }
    
    // Example: individual picks p1 and p2 with group ids p2, p3, p3 give a count of 3.
    private fun updateTitleAndSaveButton() {
        val selectedCount = selectedPidListFromGroup.toSet().union(selectedIndividualsFilter.pids).size
        if (mHandler != null) { mHandler!!.onActionBarTitleUpdated(selectedCount) }
        
        // Save Button
        if (mShouldShowBottomButton && selectedCount > 0) {
            // The bottom card shows only when it is enabled by argument and something is selected.
            mCvButtons?.visibility = View.VISIBLE
            mHandler?.onSaveButtonUpdated(mBtnSave, selectedCount)
        } else {
            mCvButtons?.visibility = View.GONE
        }
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Filters
    //
    ///////////////////////////////////////////////////////////////////////////
    
    fun onFiltersListUpdated(filtersList: ArrayList<SelectPeopleFilter>) {
        // Public so the host can replace the filters; the current category is kept if already set,
        // even when it is not in the new list.
        mFiltersList = filtersList

        if (mCurrentCategoryFilter == null) { mCurrentCategoryFilter = filtersList.getOrNull(0) }
        // Adds the selected filter at most once, matched by key.
        if (mShouldUseNormalSearch && !mFiltersList.map { it.key }.contains(selectedIndividualsFilter.key)) {
            mFiltersList.add(selectedIndividualsFilter)
        }
        reloadUI()
    }
    
    private fun reloadCategoryFilters() {
        mFiltersChipGroup?.removeAllViews()
        for (item in mFiltersList) { addCategoryFilterFlexboxItem(item) }
        // Hides the whole filter row when there are no filter chips.
        mFiltersComponent?.visibility = if ((mFiltersChipGroup?.childCount ?: 0) != 0) View.VISIBLE else View.GONE
        toggleCategoryFilterSelection()
    }
    
    private fun addCategoryFilterFlexboxItem(categoryFilter: SelectPeopleFilter) {
        if (mFiltersChipGroup == null) { return }
        
        val parent = layoutInflater.inflate(R.layout.attendee_browsing_type_button, mFiltersChipGroup, false)
        val button = parent.findViewById<View>(R.id.button)
        val label = parent.findViewById<View>(R.id.label) as TextView
        label.text = categoryFilter.name
        // The key stored in the tag lets toggleCategoryFilterSelection match views back to
        // filters.
        parent.tag = categoryFilter.key
        UIUtil.applyStrokeRawColor(button, resources.getDimensionPixelSize(R.dimen.ixsaren_button_outline), resources.getColor(R.color.interactive_50, null), android.R.id.background)
        
        button.setOnClickListener { onCategoryFilterSelected(categoryFilter) }
        mFiltersChipGroup!!.addView(parent)
    }
    
    private fun onCategoryFilterSelected(categoryFilter: SelectPeopleFilter) {
        // Tapping the current filter again does nothing, so a category filter cannot be cleared
        // from here.
        if (mCurrentCategoryFilter != categoryFilter) {
            mCurrentCategoryFilter = categoryFilter
            searchByKeyword()
            toggleCategoryFilterSelection()
        }
    }
    
    private fun toggleCategoryFilterSelection() {
        if (mFiltersChipGroup == null) { return }
        
        // Tags are compared by key, so filters that share a key are highlighted together.
        for (item in mFiltersChipGroup!!.children) {
            val key = item.tag as String
            if (mCurrentCategoryFilter != null && mCurrentCategoryFilter!!.key == key) {
                selectButton(item)
                scrollToCategoryFilterItem(item)
            } else {
                unselectButton(item)
            }
        }
    }
    
    private fun scrollToCategoryFilterItem(layout: View) {
        if (mFiltersScrollView == null) { return }
        // Before layout, left and right are not final, so the scroll waits for the next layout
        // pass through a one-shot listener.
        if (!layout.isLaidOut || layout.isLayoutRequested) {
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override
                fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so the listener fires only once.
                    layout.removeOnLayoutChangeListener(this)
                    
                    // The fragment may be detached by the time layout completes.
                    if (activity == null) { return }
    
                    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
                    val x1 = layout.left
                    val x2 = layout.right
                    val totalWidth = windowMetrics.bounds.width()
                    val itemWidth = x2 - x1
                    // Centres the chip using the window width: for example, left 600, right 800
                    // and width 1080 give 600 - 540 + 100 = 160.
                    mFiltersScrollView?.smoothScrollTo(x1 - totalWidth / 2 + itemWidth / 2, 0)
                }
            })
        } else {
            if (activity == null) { return }
    
            val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
            val x1 = layout.left
            val x2 = layout.right
            val totalWidth = windowMetrics.bounds.width()
            val itemWidth = x2 - x1
            // Same centring as the deferred branch, run at once because the chip is already laid
            // out.
            mFiltersScrollView?.smoothScrollTo(x1 - totalWidth / 2 + itemWidth / 2, 0)
        }
    }
    
    private fun selectButton(layout: View?) {
        if (layout == null) { return }
        
        val button = layout.findViewById<View>(R.id.button)
        val label = layout.findViewById<View>(R.id.label)
        UIUtil.applyTextColor(label as TextView, R.color.white)
        UIUtil.applySolidRawColor(button, resources.getColor(R.color.interactive_50, null), android.R.id.background)
    }
    
    private fun unselectButton(layout: View?) {
        if (layout == null) { return }
        
        val button = layout.findViewById<View>(R.id.button)
        val label = layout.findViewById<View>(R.id.label)
        UIUtil.applyTextColor(label as TextView, R.color.black)
        UIUtil.applySolidRawColor(button, resources.getColor(R.color.white, null), android.R.id.background)
    }
    

    ///////////////////////////////////////////////////////////////////////////
    //
    // Override SearchFragment
    //
    ///////////////////////////////////////////////////////////////////////////

    override val searchPlaceholder: CharSequence get() {
        return getString(R.string.speakerMeetup_invite_searchPlaceholder)
    }

    // Returns a single list, so onSearchCompleted reads index 0 as the attendees.
    override val searchableItems: List<List<Searchable>> get() {
        // Combine attendees
        return listOf(attendees)
    }

    // Rebuilds the sections from the matches, then clears any pending deletion mark, so a
    // backspace after new typing starts the two-step removal over.
    override fun onSearchCompleted(filteredItems: List<List<Searchable>>) {
        val keyword = searchKeyword
        val categoryFilter = mCurrentCategoryFilter
        // Copied into a new list because filterAttendees takes an ArrayList.
        val filteredAttendees = ArrayList(filteredItems[0] as List<SelectPeopleItem>)
        filterAttendees(keyword,categoryFilter,filteredAttendees)
        scrollDown()
        // Clears the first marked item it finds and redraws the chips once.
        for (item in attendees) {
            if (item.isSelectedForDeletion) {
                item.isSelectedForDeletion = false
                reloadPeopleInput()
                break
            }
        }
    }

    // Search bar clicks and closing need no handling here.
    override fun onSearchClicked(menu: Menu) {}
    override fun onSearchClosed(menu: Menu) {}


    ///////////////////////////////////////////////////////////////////////////
    //
    // Member
    //
    ///////////////////////////////////////////////////////////////////////////

    private var seeMoreSelectPeopleFilterActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) { return@registerForActivityResult }
        // A filter returned from the see-more screen goes through the same path as tapping its
        // chip.
        result.data?.apply {
            getParcelableExtra<SelectPeopleFilter>("result_selected_filter")?.let { onCategoryFilterSelected(it) }
        }
    }

    // Argument keys read in initData. Preselected ids and the disabled map arrive as JSON strings,
    // filters and groups as parcelable lists, and exclusions as a string list.
    companion object {
        const val EVENT_ID = "event_id"
        const val SELECTED_ITEMS_LIST = "selected_items_list"
        const val SELECTED_GROUPS_LIST = "selected_groups_list"
        const val EXCLUDE_ITEMS_LIST = "exclude_items_list"
        const val DISABLED_ITEMS_MAP = "disabled_items_map"
        const val FILTERS_LIST = "filters_list"
        const val SHOULD_SHOW_DONE_MENU_ITEM = "should_show_done_menu_item"
        const val SHOULD_USE_NORMAL_SEARCH = "should_use_normal_search"
        const val SHOULD_SHOW_SELECT_ALL_HEADER = "should_show_select_all_header"
        const val SHOULD_SHOW_GROUP = "should_show_group"
        const val SHOULD_SHOW_BOTTOM_BUTTON = "should_show_bottom_button"
        const val IS_FOR_MEETUP = "is_for_meetup"
    }
    
}
