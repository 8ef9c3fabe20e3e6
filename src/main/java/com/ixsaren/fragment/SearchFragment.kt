/*
 * Provides a base fragment that puts a SearchView in the options menu and filters sectioned
 * searchable items by a keyword, leaving display of results to subclasses. onCreateOptionsMenu
 * inflates the menu and wires three listeners. Typing updates searchKeyword and restarts a 500 ms
 * timer. Opening search filters at once, and closing clears the keyword and restores the full
 * list. searchByKeyword reads searchableItems, filters each section and hands the result to
 * onSearchCompleted. The isSearchMode flag is shared between these listeners, so delayed text
 * changes only filter while search is open.
 */
package com.ixsaren.fragment

import android.app.SearchManager
import android.content.Context
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.ixsaren.activity.SearchActivity
import com.ixsaren.event.R
import com.ixsaren.model.AttendeeListItem
import com.ixsaren.util.Searchable
import org.apache.commons.lang3.StringUtils

@Deprecated("Use new SearchFragmentV2 for updated custom search bar UI", ReplaceWith("SearchFragmentV2"))
abstract class SearchFragment: Fragment() {
    /**
     * Set true by the search-click listener and false by the close listener; the timer's onFinish
     * checks it before filtering.
     */
    private var isSearchMode = false
    var searchMenuItem : MenuItem? = null
    var searchView : SearchView? = null
    /**
     * Holds the trimmed current query; an empty value means searchByKeyword applies no filter.
     */
    var searchKeyword = ""
    /**
     * Kept so that a call to toggleShouldHideSearch before the menu exists still takes effect when
     * onCreateOptionsMenu runs toggleSearchVisibility.
     */
    private var shouldHideSearch = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater){
        // Without an attached activity there is no SearchManager or resources, so the whole menu
        // setup is skipped.
        val activity = activity ?: return
        inflater.inflate(R.menu.list_search, menu)
        val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchMenuItem = menu.findItem(R.id.action_search)
        searchView = searchMenuItem?.actionView as SearchView
        val searchView = this.searchView ?: return
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
        val editText : EditText = searchView.findViewById(R.id.search_src_text)
        editText.setHintTextColor(activity.resources.getColor(R.color.white, null))
        searchView.isFocusable = true
        searchView.isIconified = true
        searchView.isFocusableInTouchMode = true
        searchView.queryHint = searchPlaceholder
        searchView.alpha = 1.0F
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            private var cntr: CountDownTimer? = null
            // Returning false leaves submit to the SearchView's default handling; filtering is
            // driven only by text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()){
                    this@SearchFragment.searchView!!.alpha = 0.5F
                } else {
                    this@SearchFragment.searchView!!.alpha = 1.0F
                }
                searchKeyword = StringUtils.trimToEmpty(newText)
                // Each keystroke cancels the pending timer and starts a new 500 ms one, so
                // filtering runs once, 500 ms after the last change; typing "a" then "b" quickly
                // filters only for "ab".
                if (cntr != null) {
                    cntr!!.cancel()
                }
                cntr = object : CountDownTimer(500L, 500L) {
                    override fun onFinish() {
                        cntr!!.cancel()
                        if (isSearchMode) {
                            searchByKeyword()
                        }
                    }

                    // The interval equals the total time, so only onFinish matters.
                    override fun onTick(p0: Long) { }
                }
                cntr!!.start()
                return true
            }

        })
        searchView.setOnSearchClickListener {
            isSearchMode = true
            // Opening with no query dims the view to match the empty-text state set in
            // onQueryTextChange.
            if (searchKeyword.isEmpty()){
                this@SearchFragment.searchView!!.alpha = 0.5F
            }
            searchByKeyword()
            onSearchClicked(menu)
        }
        searchView.setOnCloseListener {
            isSearchMode = false
            // Clearing the keyword first makes searchByKeyword pass every section through
            // unfiltered.
            searchKeyword = ""
            searchByKeyword()
            this@SearchFragment.searchView!!.alpha = 1.0F
            onSearchClosed(menu)
            // Returning false lets the SearchView carry out its default close behaviour after this
            // cleanup.
            false
        }
        // Applies any hide state set before the menu was created.
        toggleSearchVisibility()
    }

    /***************************************************************
     * Search                                                      *
     ***************************************************************/
    // Search using the search word.
    // If search word is empty, then no filter.
    fun searchByKeyword() {
        val searchableSections = searchableItems
        // With no keyword the original sections are passed on as they are, not copied.
        if (searchKeyword.isEmpty()) {
            onSearchCompleted(searchableSections)
            return
        }
        val filteredSections = ArrayList<MutableList<Searchable>>()
        for (searchableSection in searchableSections) {
            val filteredList = ArrayList<Searchable>()
            for (searchableItem in searchableSection) {
                // An item is kept if it is marked never to be filtered out, or if its normalized
                // searchable string contains the normalized keyword; both sides go through
                // SearchActivity.normalizeString.
                if (!searchableItem.shouldNeverFilterOut() &&
                        !SearchActivity.normalizeString(searchableItem.toSearchableString())
                            .contains(SearchActivity.normalizeString(searchKeyword))) {
                    continue
                }
                filteredList.add(searchableItem)
            }
            // Sections are added even when empty, so the output keeps the input's section count
            // and order; two sections with a match only in the second give [[], [match]].
            filteredSections.add(filteredList)
        }
        onSearchCompleted(filteredSections)
    }

    fun toggleShouldHideSearch(shouldHide: Boolean) {
        shouldHideSearch = shouldHide
        toggleSearchVisibility()
    }

    private fun toggleSearchVisibility() {
        // Does nothing while the menu item is null; the flag is applied later in
        // onCreateOptionsMenu.
        searchMenuItem?.isVisible = !shouldHideSearch
    }

    /***************************************************************
     * Search - Required overrides                                 *
     ***************************************************************/
    // Return the text for the placeholder of search bar
    abstract val searchPlaceholder: CharSequence
    // Return the searchable items: a list of sections. Each section contains a list of items.
    abstract val searchableItems: List<List<Searchable>>
    // Override for fragment-specific actions that should take place when search is clicked
    abstract fun onSearchClicked(menu : Menu)
    // Override for fragment-specific actions that should take place when search is closed
    abstract fun onSearchClosed(menu : Menu)
    // The search is completed and the items following the search are from parameter
    abstract fun onSearchCompleted(filteredItems: List<List<Searchable>>)

    companion object {
        // If a searching mechanism does not support multiple sections of attendee list, convert
        // the list into a format that can be used.
        fun fromAttendeeListItemListToSearchableList(
                attendeeListItemList: List<AttendeeListItem>
        ): List<List<Searchable>> {
            // Wraps the flat list as one section, so three attendees become a single section of
            // three.
            return listOf(attendeeListItemList)
        }
    }
}
