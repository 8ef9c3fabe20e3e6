/*
 * Lets the user choose interests for an event from a searchable list and posts the selection. The
 * view model owns the item list, which the adapter is handed directly. The view model signals full
 * rebuilds, single-item changes and range inserts or removals, which onCreate relays to the
 * adapter's notify calls. The toolbar search view keeps a keyword on the activity. search filters
 * the view model's full interest list by that keyword and asks the view model to rebuild the
 * items. Adapter callbacks for taps, adding and expand or collapse toggles pass straight to the
 * view model.
 */
package com.ixsaren.me_tab.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityInterestsFormBinding
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.me_tab.lists.InterestsFormAdapter
import com.ixsaren.me_tab.models.Interest
import com.ixsaren.me_tab.view_models.InterestsFormViewModel
import com.ixsaren.me_tab.view_models.InterestsFormViewModelFactory
import com.ixsaren.util.ParsingUtil

/** Pick my interests (with search and new interests); returns RESULT_OK with result_interests_updated after saving. */
class InterestsFormActivity : BoostActivity(), InterestsFormAdapter.InteractionHandler {

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun build(context: Context?, eventID: String, source: InterestsFormViewModel.Source): Intent =
            Intent(context, InterestsFormActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_SOURCE, source.name)
    }

    private lateinit var binding: ActivityInterestsFormBinding
    private lateinit var viewModel: InterestsFormViewModel
    private lateinit var adapter: InterestsFormAdapter
    private var searchItem: MenuItem? = null
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInterestsFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EXTRA_EVENT_ID) ?: ""
        // The source travels as the enum name. A missing extra falls back to EDIT_PROFILE, while a
        // name that matches no constant makes valueOf throw.
        val source = InterestsFormViewModel.Source.valueOf(intent.getStringExtra(EXTRA_SOURCE) ?: InterestsFormViewModel.Source.EDIT_PROFILE.name)
        viewModel = ViewModelProvider(this, InterestsFormViewModelFactory(eventID, source))[InterestsFormViewModel::class.java]
        // The adapter is handed viewModel.items itself, so changes are made in the view model and
        // only notifications pass through here. Each observer below must pair a change with the
        // matching notify call.
        adapter = InterestsFormAdapter(this, eventID, this, viewModel.items)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.adapterItemsList.observe(this) { adapter.notifyDataSetChanged() }
        viewModel.rebuildAdapterItemPos.observe(this) { if (it != null) adapter.notifyItemChanged(it) }
        // Null payloads are skipped. Pairs are (start position, item count), so (3, 2) inserts or
        // removes positions 3 and 4.
        viewModel.addAdapterItemRange.observe(this) { if (it != null) adapter.notifyItemRangeInserted(it.first, it.second) }
        viewModel.removeAdapterItemRange.observe(this) { if (it != null) adapter.notifyItemRangeRemoved(it.first, it.second) }
        // Only a true value triggers a search; a change back to false does nothing.
        viewModel.shouldSearchByKeyword.observe(this) { if (it) search() }
        // Collapsing the action view fires onMenuItemActionCollapse, which clears the keyword and
        // runs search again.
        viewModel.shouldClearSearch.observe(this) { if (it) searchItem?.collapseActionView() }
        viewModel.shouldEnableSaveButton.observe(this) { binding.btnSave.setIsEnabled(it) }
        viewModel.btnSaveLabelStringRes.observe(this) { binding.btnSave.label = getString(it) }
        // Both flags share one progress bar, so each observer re-checks both.
        viewModel.isSyncing.observe(this) { updateProgress() }
        viewModel.isPosting.observe(this) { updateProgress() }
        viewModel.syncWithServerCallback.observe(this) {
            // Any result other than succeed == true shows the error message, which is empty when
            // missing.
            if (it["succeed"] != true) ToastUtil.showShortToast(this, ParsingUtil.safeGetStr(it, "errorMsg", ""))
        }
        viewModel.postInterestsCallback.observe(this) {
            if (it["succeed"] == true) {
                // The result key comes from EditProfileActivity, so callers check it under that
                // name.
                setResult(Activity.RESULT_OK, Intent().putExtra(EditProfileActivity.RESULT_INTERESTS_UPDATED, true))
                finish()
            } else {
                ToastUtil.showShortToast(this, ParsingUtil.safeGetStr(it, "errorMsg", ""))
            }
        }
        binding.btnSave.setOnClickListener { viewModel.postInterests() }
    }

    private fun updateProgress() {
        binding.progressBar.visibility =
            if (viewModel.isSyncing.value == true || viewModel.isPosting.value == true) View.VISIBLE else View.GONE
    }

    /**
     * searchItem is set only here, once the menu is created. The view model observer and
     * onSearchButtonClicked use the nullable reference and do nothing before then.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.list_search, menu)
        val item = menu.findItem(R.id.action_search)
        searchItem = item
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Expanding only marks the list as searching; filtering happens as text arrives.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean { viewModel.setIsSearching(true); return true }
            // The keyword is cleared before search so the full list comes back. A collapse
            // triggered from the view model also ends up here.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                keyword = ""
                viewModel.setIsSearching(false)
                search()
                return true
            }
        })
        (item.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // already runs on every change.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // The query is trimmed; a null or blank query becomes empty, which shows all
                // interests.
                keyword = newText?.trim() ?: ""
                search()
                return true
            }
        })
        return true
    }

    /** Filters all interests by the keyword and rebuilds the list. */
    private fun search() {
        // Case-insensitive substring match: the keyword 'art' keeps 'Art', 'Smart cities' and
        // 'Startups'.
        viewModel.updateFilteredInterests(
            if (keyword.isEmpty()) viewModel.allInterests
            else viewModel.allInterests.filter { it.name.contains(keyword, ignoreCase = true) })
        // Must run after updateFilteredInterests, because the rebuild uses the filtered list set
        // just before, together with the keyword.
        viewModel.buildAdapterItems(keyword)
    }

    override fun onInterestClicked(interest: Interest, isSelected: Boolean) = viewModel.toggleInterestSelection(interest, isSelected)
    /**
     * Opens the toolbar search from a list button, which in turn fires the expand listener.
     */
    override fun onSearchButtonClicked() { searchItem?.expandActionView() }
    override fun onAddInterestClicked(interest: Interest) = viewModel.toggleInterestSelectionOrAddNewInterest(interest)
    override fun onSeeAllOrLessSelectedInterestsButtonClicked() = viewModel.toggleIsSelectedInterestsExpanded()
    override fun onSeeMoreOrLessAttendeeInterestsButtonClicked() = viewModel.toggleIsAttendeeInterestsExpanded()
}
