/*
 * Shows an event's shared media as a three-column grid, backed by a list that the view model's
 * filtered LiveData refills. Filter chips, pull-to-refresh and the contest banner all call the
 * view model. Posting runs through two chained result launchers: the picker or contest page, then
 * the caption screen, then a server sync. A local broadcast from FetchPhotoListTask reloads the
 * contest details. The receiver is registered in onCreate and must be unregistered in onDestroy.
 */
package com.ixsaren.event.photo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.event.photo.list.SlidePhotoAdapter
import com.ixsaren.event.photo.network.Slide
import com.ixsaren.event.photo.view_models.SlideShareViewModel
import com.ixsaren.event.photo.view_models.SlideShareViewModelFactory
import com.ixsaren.event.databinding.ActivitySlideShareBinding
import com.ixsaren.misc.FetchPhotoListTask
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.launch

// The event's shared photos and videos with filters, likes and the photo contests; started with
// the "event_id" extra
class SlideShareActivity : BoostActivity(), SlidePhotoAdapter.InteractionsHandler {

    private lateinit var binding: ActivitySlideShareBinding
    private lateinit var viewModel: SlideShareViewModel
    /**
     * This list is the adapter's data. It is only replaced inside the filteredListLiveData
     * observer.
     */
    private val photos = mutableListOf<Photo>()
    private lateinit var adapter: SlidePhotoAdapter
    private var eventID = ""

    // The photo list task stores the contests' details it fetched and tells so in its broadcast
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only broadcasts whose contest-detail flag is true trigger a reload. Others on the
            // same action are ignored.
            if (intent.getBooleanExtra(FetchPhotoListTask.PHOTO_CONTEST_DETAIL_UPDATE, false)) viewModel.loadContestDetailInfo()
        }
    }

    // A picked photo goes on to its caption screen, whose post uploads it; the grid then shows it.
    private val pickMedia = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val paths = result.data?.getStringExtra("media_path")
        // Both the photo picker and the contest page deliver here. A paths string is needed to
        // open the caption screen; a cancelled pick or one without media_path does nothing.
        if (result.resultCode == Activity.RESULT_OK && paths != null) postPhotos.launch(PhotoCaptionActivity.buildForUpload(this, eventID, paths))
    }
    /**
     * Posting on the caption screen returns RESULT_OK, and a sync then brings the new photos into
     * the grid.
     */
    private val postPhotos = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.syncWithServer(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlideShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra("event_id") ?: ""
        viewModel = ViewModelProvider(this, SlideShareViewModelFactory(eventID))[SlideShareViewModel::class.java]

        adapter = SlidePhotoAdapter(this, photos, this)
        binding.lvPhotos.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.lvPhotos.adapter = adapter
        // A pull starts the same sync as a finished post. The observer below stops the spinner
        // when the list arrives.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer(false) }
        // One checkable chip per Filter value, with the current filter checked at the start. Taps
        // go to the view model, which emits the new filtered list.
        SlideShareViewModel.Filter.values().forEach { filter ->
            val chip = Chip(this)
            chip.text = filter.toString()
            chip.isCheckable = true
            chip.isChecked = filter == viewModel.selectedFilter.value
            chip.setOnClickListener { viewModel.updateSelectedFilter(filter) }
            binding.cgFilterButtons.addView(chip)
        }
        binding.takePhotoBtn.setLabel(getString(R.string.contest_button_snapAPhoto))
        binding.takePhotoBtn.setOnClickListener {
            pickMedia.launch(PhotoPickerActivity.buildForPhotoGallery(this, eventID, PhotoPickerActivity.OptionType.AllWithoutVideo))
        }

        // The list is cleared and refilled in place because the adapter holds this same list. The
        // empty view shows only when the filtered list is empty.
        viewModel.filteredListLiveData.observe(this) {
            photos.clear()
            photos.addAll(it)
            adapter.notifyDataSetChanged()
            binding.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.showFilters.observe(this) { binding.hsvFilterButtons.visibility = if (it) View.VISIBLE else View.GONE }
        // The banner shows if either contest is on. When both are on, tapping it opens the like
        // contest.
        viewModel.areContestsEnabled.observe(this) { (like, caption) ->
            binding.rlContest.visibility = if (like || caption) View.VISIBLE else View.GONE
            binding.tvLikeContest.visibility = if (like) View.VISIBLE else View.GONE
            binding.tvCapContest.visibility = if (caption) View.VISIBLE else View.GONE
            binding.rlContest.setOnClickListener {
                // The contest page hands back the photo its snap button picked.
                pickMedia.launch(ContestInfoActivity.build(this, eventID,
                    if (like) ContestInfoFragment.ContestType.PhotoLike else ContestInfoFragment.ContestType.PhotoCaption))
            }
        }
        // Listens for the photo list task's result broadcasts until onDestroy unregisters the
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(FetchPhotoListTask.FETCH_PHOTO_LIST_TASK_RESULT))
        viewModel.initialize()
        // the grid shows the photos stored by the fetch, as they are stored
        lifecycleScope.launch { viewModel.loadPhotosFromDB() }
    }

    /**
     * The unregister pairs with the registerReceiver in onCreate and runs before super.onDestroy.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        viewModel.deleteJustUploadedVideosFromInternalStorageIfNeeded()
        super.onDestroy()
    }

    override fun onLikeClicked(item: Photo) {
        // isLiking blocks a second request while one is pending. Both callbacks clear it. The
        // request asks for the opposite of isLiked, which is not changed here.
        if (item.isLiking) return
        item.isLiking = true
        Slide.handleLikeSharedPhoto(item.id, eventID, SOURCE, ParsingUtil.boolToString(!item.isLiked), object : Slide.Callback {
            override fun onSuccess(resMap: Map<String, Any>) {
                item.isLiking = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                item.isLiking = false
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onItemSelected(position: Int, item: Photo) {
        // Opens the full view of the photo by its full URL and ID.
        startActivity(PhotoUIActivity.buildForSlide(this, eventID, item.fullUrl, item.id))
    }

    companion object {
        private const val SPAN_COUNT = 3
        /**
         * Sent as the like request's source.
         */
        private const val SOURCE = "slide"
    }
}
