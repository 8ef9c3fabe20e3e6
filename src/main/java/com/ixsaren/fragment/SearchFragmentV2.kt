package com.ixsaren.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.ixsaren.event.R
import com.ixsaren.event.databinding.CustomSearchViewBinding
import com.ixsaren.group.activities.ToolbarActivity
import com.ixsaren.model.AttendeeListItem
import com.ixsaren.util.Searchable
import com.ixsaren.view_models.SearchViewModel

/**
 * SearchFragmentV2 is an abstract base class designed to provide search functionality
 * for Fragments in a standardized way. It integrates a custom search bar
 * either fixed under the Toolbar or inside the Toolbar menu.
 *
 * The fragment keeps its search state in `SearchViewModel` and manages UI state (visibility, focus, expansion)
 * based on the `SearchBarConfig` provided by the host activity.
 */
abstract class SearchFragmentV2 : Fragment() {

    companion object {
        /**
         * Converts a list of [AttendeeListItem] into the nested search data structure
         * by wrapping the flat list into a single group.
         *
         * @param attendeeListItemList The flat list of attendees to be converted.
         * @return A list containing the single group of [AttendeeListItem] elements.
         */
        fun fromAttendeeListItemListToSearchableList(attendeeListItemList: List<AttendeeListItem>): List<List<Searchable>> {
            return listOf(attendeeListItemList)
        }
    }

    /**
     * Read again on each search, so changes to the underlying data are picked up by the next
     * search.
     */
    abstract val searchableItems: List<List<Searchable>>
    abstract val searchPlaceholder: CharSequence
    abstract fun onSearchCompleted(filteredItems: List<List<Searchable>>)
    abstract fun onSearchClicked(menu: Menu?)
    abstract fun onSearchClosed(menu: Menu?)

    protected var searchBinding: CustomSearchViewBinding? = null
    private var searchMenuItem: MenuItem? = null
    private lateinit var searchViewModel: SearchViewModel

    // Host toolbar and its original insets, cached so they can be restored after search
    protected var hostToolbar: Toolbar? = null
    /**
     * Null means nothing has been cached yet; this is what lets restoreToolbarInsets skip
     * restoring before the first expand.
     */
    private var originalContentInsetStart: Int? = null
    private var originalContentInsetStartWithNav: Int? = null

    open fun getSearchBarConfig(): SearchBarConfig {
        return (activity as? SearchBarConfigProvider)?.getSearchBarConfig()
            ?: SearchBarConfig()
    }

    public var isSearchMode: Boolean
        get() = searchViewModel.isSearchMode
        protected set(value) {
            searchViewModel.isSearchMode = value
        }

    public var searchKeyword: String
        get() = searchViewModel.searchKeyword
        private set(value) {
            searchViewModel.searchKeyword = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so keyword, search mode and hide flag survive view recreation
        // and configuration changes, but are not shared with other fragments.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hostToolbar = (activity as? ToolbarActivity)?.getToolbar()
        if (getSearchBarConfig().position == SearchBarPosition.FIXED_UNDER_TOOLBAR) {
            bindFixedSearchUI()
        }

        searchViewModel.searchResults.observe(viewLifecycleOwner) { filteredList ->
            onSearchCompleted(filteredList)
        }

        // Menu setup only applies when hosted by a ToolbarActivity
        (activity as? ToolbarActivity)?.let { host ->
            // Cache the host toolbar for later use in the fragment
            hostToolbar = host.getToolbar()

            host.addMenuProvider(object : MenuProvider {
                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)
                    // When the menu is prepared again while a search is active (for example, once
                    // the view is recreated with the same view model), the menu search is expanded
                    // again and the keyboard shown, so the active search carries on.
                    if (isSearchMode) {
                        val text = searchInput ?: return
                        if (getSearchBarConfig().position == SearchBarPosition.IN_MENU) {
                            searchMenuItem?.expandActionView()
                            // The text is set in a post, after expandActionView, so the saved
                            // keyword is shown in the expanded input and the cursor is placed at
                            // its end.
                            text.post {
                                text.setText(searchKeyword)
                                text.setSelection(searchKeyword.length)
                            }
                        }
                        activity?.let {
                            WindowCompat.getInsetsController(it.window, text)
                                .show(WindowInsetsCompat.Type.ime())
                        }
                    }
                }

                // Nothing is inflated in fixed mode, so searchMenuItem stays null there, and
                // menu-only code reaches it only through null-safe calls.
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    val hostActivity = activity ?: return
                    if (getSearchBarConfig().position == SearchBarPosition.FIXED_UNDER_TOOLBAR) {
                        return
                    }

                    menuInflater.inflate(R.menu.list_search_v2, menu)
                    searchMenuItem = menu.findItem(R.id.action_search)
                    toggleSearchVisibility()

                    searchMenuItem?.actionView?.apply {
                        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}
                            // A detach while still in search mode restores the cleared toolbar
                            // insets even when no collapse callback runs, so the host toolbar does
                            // not keep a zero start inset.
                            override fun onViewDetachedFromWindow(v: View) {
                                if (isSearchMode && getSearchBarConfig().position == SearchBarPosition.IN_MENU) {
                                    restoreToolbarInsets()
                                }
                            }
                        })

                        bindMenuSearchUI(this)
                        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                                isSearchMode = true

                                // Show the top spacer for visual offset
                                searchBinding?.sTopSpacer?.visibility = View.VISIBLE

                                // Posted so focus and the keyboard request run after the action
                                // view has been expanded and laid out; doing it at once can leave
                                // the input unfocused and the keyboard hidden.
                                searchInput?.post {
                                    // Force focus and keyboard
                                    searchInput?.let { input ->
                                        input.requestFocus()
                                        WindowCompat.getInsetsController(hostActivity.window, input)
                                            .show(WindowInsetsCompat.Type.ime())
                                    }

                                    // Runs inside the same post so the toolbar's image buttons are
                                    // hidden after expansion has settled; the collapse listener
                                    // puts the insets back and makes these buttons visible again.
                                    hostToolbar?.let { toolbar ->
                                        // Hide the toolbar's image buttons
                                        (0 until toolbar.childCount).forEach { i ->
                                            val child = toolbar.getChildAt(i)
                                            if (child is ImageButton) {
                                                child.visibility = View.GONE
                                            }
                                        }

                                        toolbar.requestLayout()

                                        // Save current insets so they can be restored later
                                        if (originalContentInsetStart == null) {
                                            // Caches only on the first expand, while the value is
                                            // still null, so expanding a second time cannot
                                            // overwrite the real inset with the 0 set below;
                                            // restoreToolbarInsets later puts this value back.
                                            originalContentInsetStart = toolbar.contentInsetStart
                                        }
                                        if (originalContentInsetStartWithNav == null) {
                                            originalContentInsetStartWithNav = toolbar.contentInsetStartWithNavigation
                                        }

                                        // Clear the start insets
                                        toolbar.setContentInsetsRelative(0, toolbar.contentInsetEnd)
                                        toolbar.setContentInsetStartWithNavigation(0)
                                    }
                                }

                                // Hide the other menu items while searching
                                if (getSearchBarConfig().hideMenuItemsWhenActive) {
                                    setMenuVisibility(menu, false)
                                }

                                onSearchClicked(menu)
                                return true
                            }

                            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                                restoreToolbarInsets()
                                hostToolbar?.let { toolbar ->
                                    (0 until toolbar.childCount).forEach { i ->
                                        val child = toolbar.getChildAt(i)
                                        if (child is ImageButton) {
                                            child.visibility = View.VISIBLE
                                        }
                                    }
                                }

                                if (getSearchBarConfig().hideMenuItemsWhenActive) {
                                    setMenuVisibility(menu, true)
                                }

                                searchBinding?.sTopSpacer?.visibility = View.GONE
                                resetSearchStateAndData(menu) // Resets search state and hides the keyboard
                                return true
                            }
                        })
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem) = false
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)

            // Called after the provider is registered; in menu mode searchMenuItem may still be
            // null here, so the hide flag is applied again when the menu is created.
            toggleSearchVisibility()
        }
    }

    protected fun setMenuVisibility(menu: Menu?, isVisible: Boolean) {
        menu ?: return
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // The search item itself is never hidden here, so it can still collapse the search and
            // reset it.
            if (item.itemId != R.id.action_search) {
                item.isVisible = isVisible
            }
        }
    }

    private fun bindFixedSearchUI() {
        val activity = activity ?: return
        val appBarLayout = activity.findViewById<AppBarLayout>(R.id.appbar) ?: return

        searchBinding = CustomSearchViewBinding.inflate(layoutInflater, appBarLayout, false)
        appBarLayout.addView(searchBinding?.root)

        setupCommonSearchUI()
        // Saving is turned off so the framework does not restore the field's own saved text; the
        // text comes only from searchKeyword in the view model, set just below.
        searchInput?.isSaveEnabled = false

        searchInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isSearchMode = true
                searchBinding?.tvCancel?.visibility = View.VISIBLE
                onSearchClicked(null)

                if (getSearchBarConfig().hideToolbarWhenActive) {
                    hostToolbar?.visibility = View.GONE
                    searchBinding?.sTopSpacer?.visibility = View.VISIBLE
                }
            }
        }

        searchBinding?.tvCancel?.setOnClickListener {
            hostToolbar?.visibility = View.VISIBLE
            searchBinding?.tvCancel?.visibility = View.GONE
            searchBinding?.sTopSpacer?.visibility = View.GONE
            resetSearchStateAndData()
        }

        // The UI is rebuilt from view-model state because that state outlives the view; in search
        // mode the cancel button shows, the toolbar hides when so configured, and the cursor goes
        // after the keyword.
        searchInput?.setText(searchKeyword)
        if (isSearchMode) {
            searchBinding?.tvCancel?.visibility = View.VISIBLE
            if (getSearchBarConfig().hideToolbarWhenActive) {
                hostToolbar?.visibility = View.GONE
                searchBinding?.sTopSpacer?.visibility = View.VISIBLE
            }
            searchInput?.requestFocus()
            searchInput?.setSelection(searchKeyword.length)
        } else {
            searchBinding?.tvCancel?.visibility = View.GONE
            searchBinding?.sTopSpacer?.visibility = View.GONE
            hostToolbar?.visibility = View.VISIBLE
            searchInput?.clearFocus()
        }
    }

    private fun bindMenuSearchUI(view: View) {
        searchBinding = CustomSearchViewBinding.bind(view)
        setupCommonSearchUI()

        searchBinding?.tvCancel?.setOnClickListener {
            searchMenuItem?.collapseActionView()
        }

        searchBinding?.sTopSpacer?.visibility = View.GONE
    }

    private fun setupCommonSearchUI() {
        searchInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByKeyword()
                hideKeyboardAndClearFocus()
                true
            } else false
        }

        searchInput?.hint = searchPlaceholder

        searchBinding?.searchBoxContainer?.setOnClickListener {
            searchInput?.requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
        }

        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The keyword is trimmed and null is treated as empty, so input of only spaces
                // searches with "" and the clear button stays hidden.
                val keyword = s?.toString()?.trim() ?: ""
                searchBinding?.ivClear?.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                searchKeyword = keyword
                // Each edit, including the clear done while resetting, triggers a debounced search
                // over the current searchableItems; results arrive through the searchResults
                // observer set up in onViewCreated.
                searchViewModel.searchWithDebounce(searchableItems)
            }
        })

        searchBinding?.ivClear?.setOnClickListener {
            searchBinding?.etSearchInput?.text?.clear()
        }
    }

    /**
     * Restores the original Toolbar insets that were cached when the menu search was expanded.
     *
     * The Toolbar's start insets are cleared while the search input is shown in the menu;
     * this method puts the cached values back.
     */
    protected fun restoreToolbarInsets() {
        hostToolbar?.let { toolbar ->
            originalContentInsetStart?.let {
                toolbar.setContentInsetsRelative(it, toolbar.contentInsetEnd)
            }
            originalContentInsetStartWithNav?.let {
                toolbar.contentInsetStartWithNavigation = it
            }
        }
    }

    /**
     * Triggers a search based on the current keyword within the ViewModel and the searchable items.
     *
     * This updates the ViewModel's search results, which the fragment observes. The filtered
     * results are then passed back to the fragment through the `onSearchCompleted()` callback,
     * which must be implemented by subclasses to refresh the UI (like `RecyclerView`).
     */
    fun searchByKeyword() {
        searchViewModel.searchByKeyword(searchableItems)
    }

    /**
     * Shows or hides the search bar/menu item.
     *
     * @param isHidden If true, the visibility of the search bar or search menu item is hidden.
     */
    fun toggleShouldHideSearch(isHidden: Boolean) {
        searchViewModel.shouldHideSearch = isHidden
        toggleSearchVisibility()
    }

    /**
     * A helper function that handles the visibility toggling for `menuItem` or `searchBinding`.
     */
    private fun toggleSearchVisibility() {
        if (getSearchBarConfig().position == SearchBarPosition.IN_MENU) {
            searchMenuItem?.isVisible = !searchViewModel.shouldHideSearch
        } else {
            searchBinding?.root?.visibility =
                if (searchViewModel.shouldHideSearch) View.GONE else View.VISIBLE
        }
    }

    fun closeSearch() {
        // Does nothing when the fragment is detached or no search is active, so it is safe to call
        // at any time; menu mode closes through collapse, which runs the same reset.
        if (!isAdded || !isSearchMode) return

        if (getSearchBarConfig().position == SearchBarPosition.IN_MENU) {
            searchMenuItem?.collapseActionView()
        } else {
            hostToolbar?.visibility = View.VISIBLE
            searchBinding?.tvCancel?.visibility = View.GONE
            searchBinding?.sTopSpacer?.visibility = View.GONE
            resetSearchStateAndData()
        }
    }

    private val searchInput: EditText?
        get() = searchBinding?.etSearchInput

    fun hideKeyboardAndClearFocus() {
        val activity = activity ?: return
        val searchView = searchInput ?: return
        searchView.clearFocus()
        WindowCompat.getInsetsController(activity.window, searchView)
            .hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * The order matters: the view model is reset first, then the text is cleared (which fires
     * afterTextChanged with ""), then the keyboard is hidden, and only then is the subclass told
     * through onSearchClosed.
     */
    protected fun resetSearchStateAndData(menu: Menu? = null) {
        searchViewModel.resetSearch(searchableItems)
        searchInput?.text?.clear()
        hideKeyboardAndClearFocus()
        onSearchClosed(menu)
    }

    override fun onDestroyView() {
        // In fixed mode the bar was added to the activity's AppBarLayout, which outlives this
        // view, so it is removed here to keep a duplicate bar from being added when the view is
        // recreated.
        searchBinding?.root?.let { root ->
            val activity = activity ?: return@let
            val appBarLayout = activity.findViewById<AppBarLayout>(R.id.appbar) ?: return@let
            appBarLayout.removeView(root)
        }

        searchBinding = null
        super.onDestroyView()
    }
}
