/*
 * Base for screens that filter sectioned lists from a toolbar SearchView. onCreateOptionsMenu
 * wires up the view. Each change to the query updates searchKeyword and, after a 500 ms pause,
 * runs searchByKeyword, which passes the kept items to the subclass through onSearchCompleted.
 * isSearchMode lets the delayed search run only between a search click and a close. Subclasses
 * supply the placeholder, the sections and the open, close and result callbacks.
 */
package com.ixsaren.activity

import android.app.SearchManager
import android.content.Context
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.CommunityModerationListAdapterItem
import com.ixsaren.util.Searchable
import org.apache.commons.lang3.StringUtils
import java.text.Normalizer
import java.util.Locale

/**
 * A screen with a search field in its toolbar that filters its sections of searchable items as
 * the user types (the activity counterpart of SearchFragment).
 */
abstract class SearchActivity : BoostActivity() {
    /**
     * Set by the search click and cleared by close, so a timer that fires after close does
     * nothing.
     */
    private var isSearchMode = false
    var searchMenuItem: MenuItem? = null
    var searchView: SearchView? = null
    /**
     * The trimmed query, shared by the text listener and searchByKeyword. It is emptied on close.
     */
    var searchKeyword = ""

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.list_search, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchMenuItem = menu.findItem(R.id.action_search)
        // If the menu item has no SearchView, no listeners are set but the menu is still shown.
        val searchView = searchMenuItem?.actionView as? SearchView ?: return true
        this.searchView = searchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.findViewById<EditText>(R.id.search_src_text).setHintTextColor(resources.getColor(R.color.white, null))
        searchView.isFocusable = true
        searchView.isIconified = true
        searchView.isFocusableInTouchMode = true
        searchView.queryHint = searchPlaceholder
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            private var timer: CountDownTimer? = null
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                // The view is dimmed to half opacity while the query is empty.
                searchView.alpha = if (newText.isEmpty()) 0.5F else 1.0F
                searchKeyword = StringUtils.trimToEmpty(newText)
                // Each change cancels the pending timer and starts a new one, so typing "abc"
                // quickly triggers one search 500 ms after the last letter instead of three.
                timer?.cancel()
                // The tick interval equals the whole duration, so onFinish is the only callback
                // that matters.
                timer = object : CountDownTimer(500L, 500L) {
                    override fun onFinish() {
                        if (isSearchMode) searchByKeyword()
                    }
                    override fun onTick(p0: Long) {}
                }.start()
                return true
            }
        })
        searchView.setOnSearchClickListener {
            isSearchMode = true
            if (searchKeyword.isEmpty()) searchView.alpha = 0.5F
            // Searches at once with the keyword already kept, so the lists are refreshed without
            // waiting for the timer.
            searchByKeyword()
            onSearchClicked(menu)
        }
        searchView.setOnCloseListener {
            isSearchMode = false
            // The keyword is cleared before searching, so the search returns every section
            // unfiltered.
            searchKeyword = ""
            searchByKeyword()
            searchView.alpha = 1.0F
            onSearchClosed(menu)
            // Returning false lets the SearchView carry out its own closing.
            false
        }
        return super.onCreateOptionsMenu(menu)
    }

    /** Keeps, in each section, the items whose text contains the keyword; no keyword keeps all. */
    fun searchByKeyword() {
        val sections = searchableItems
        // An empty keyword skips normalising and returns the sections untouched.
        if (searchKeyword.isEmpty()) {
            onSearchCompleted(sections)
            return
        }
        // The keyword and each item's text both go through normalizeString, so typing "CAFE" finds
        // "Café".
        val keyword = normalizeString(searchKeyword)
        // The number and order of sections stay the same. A section with no match becomes an empty
        // list, and items that shouldNeverFilterOut are kept regardless of the keyword.
        onSearchCompleted(sections.map { section ->
            section.filter { it.shouldNeverFilterOut() || normalizeString(it.toSearchableString()).contains(keyword) }
        })
    }

    abstract val searchPlaceholder: CharSequence
    abstract val searchableItems: List<List<Searchable>>
    abstract fun onSearchClicked(menu: Menu)
    abstract fun onSearchClosed(menu: Menu)
    abstract fun onSearchCompleted(filteredItems: List<List<Searchable>>)

    /**
     * normalizeString decomposes text into NFD so accents become separate combining marks, strips
     * them with \p{M}+, then lowercases with the device locale.
     */
    companion object {
        /** Lower case without accents, so "Éva" matches "eva". */
        @JvmStatic
        fun normalizeString(text: String): String =
            Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase(Locale.getDefault())

        // Puts the whole list into a single section.
        fun fromCommunityModerationItemListToSearchableList(items: List<CommunityModerationListAdapterItem>): List<List<Searchable>> =
            listOf(items)
    }
}
