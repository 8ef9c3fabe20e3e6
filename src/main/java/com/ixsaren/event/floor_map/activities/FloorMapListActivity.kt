/*
 * Lists an event's maps and their locations, either the event floor maps or the meeting spaces, as
 * chosen by the MapType extra. The view model loads and arranges the data and publishes it through
 * live data. The activity renders that data, routes taps to FloorMapActivity or to an attendee's
 * profile, and forwards request, email and toggle actions back to the view model. Uploading is a
 * chain of two activity results: pickPhoto yields a file path, which starts FloorMapUploadActivity
 * through uploadMap, and a RESULT_OK from that screen triggers a fresh sync.
 */
package com.ixsaren.event.floor_map.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.event.databinding.ActivityFloorMapListBinding
import com.ixsaren.event.floor_map.lists.FloorMapListAdapter
import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.models.FloorMapLocation
import com.ixsaren.event.floor_map.view_models.FloorMapListViewModel
import com.ixsaren.event.floor_map.view_models.FloorMapListViewModelFactory
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.MapUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import java.io.File

/**
 * The event floor maps (or the meeting-space maps) with their locations; a tap opens the map. An attendee uploads a
 * map of their own: a photo picked, then named and shared on the upload screen.
 */
class FloorMapListActivity : BoostActivity(), FloorMapListAdapter.InteractionHandler {

    /**
     * The constant's name travels as a string extra, and onCreate turns an unknown name back into
     * EVENT; LocationsActivity converts its own MapType into this one.
     */
    enum class MapType { EVENT, MEETING_SPACES }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val MAP_TYPE = "map_type"

        fun buildForEvent(context: Context?, eventID: String): Intent = build(context, eventID, MapType.EVENT)

        fun buildForMeetingSpaces(context: Context?, eventID: String): Intent = build(context, eventID, MapType.MEETING_SPACES)

        /**
         * Both public builders go through here, so the extra key and the enum name stay in one
         * place.
         */
        private fun build(context: Context?, eventID: String, type: MapType): Intent =
            Intent(context, FloorMapListActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(MAP_TYPE, type.name)
    }

    private lateinit var binding: ActivityFloorMapListBinding
    private lateinit var viewModel: FloorMapListViewModel
    private lateinit var adapter: FloorMapListAdapter
    private var eventID = ""
    private var mapType = MapType.EVENT

    /**
     * Registered as a field because the activity result API needs registration before the activity
     * starts. The picker returns its selection as a JSON list of paths under media_path; only the
     * first path is used, and a cancelled pick, a missing extra or an empty list does nothing.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = JSONUtil.stringListFromJson(result.data?.getStringExtra("media_path"))?.firstOrNull()
        if (result.resultCode == Activity.RESULT_OK && !path.isNullOrEmpty())
            uploadMap.launch(FloorMapUploadActivity.build(this, eventID, Uri.fromFile(File(path)).toString()))
    }

    private val uploadMap = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only a completed upload refreshes the list; a cancelled upload leaves it as it is.
        if (it.resultCode == Activity.RESULT_OK) viewModel.syncWithServer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFloorMapListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // A missing, empty or unknown extra makes valueOf throw, and runCatching turns that into
        // the EVENT default.
        mapType = runCatching { MapType.valueOf(intent.getStringExtra(MAP_TYPE) ?: "") }.getOrDefault(MapType.EVENT)
        setPageTitle(if (mapType == MapType.EVENT) "Floor Maps" else "Meeting Spaces")
        viewModel = ViewModelProvider(this, FloorMapListViewModelFactory(eventID, mapType))[FloorMapListViewModel::class.java]
        adapter = FloorMapListAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.emptyStateType.observe(this) {
            binding.rlEmptyLocations.visibility = if (it == FloorMapListViewModel.EmptyStateType.MEETING_SPACES) View.VISIBLE else View.GONE
        }
        // shouldSearchByKeyword works as a one-shot signal: on true the list is rebuilt from all
        // normal floor maps and their locations, then the flag is reset to false. Because live
        // data hands its latest value to an observer again after it is reattached, the reset stops
        // the rebuild from repeating.
        viewModel.shouldSearchByKeyword.observe(this) {
            if (it == true) {
                viewModel.buildAdapterItems(viewModel.allNormalFloorMaps, viewModel.getLocationsWithinFloorMap(viewModel.allNormalFloorMaps))
                viewModel.shouldSearchByKeyword.value = false
            }
        }
        viewModel.syncWithServerCallback.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            if (it["succeed"] != true) broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        // On success the server's floor_map_trackings map is saved for the event before the
        // reload; if that key is missing or is not a map, the cast yields null and null is passed
        // on.
        viewModel.sendRequestCallback.observe(this) {
            if (it["succeed"] == true) {
                @Suppress("UNCHECKED_CAST")
                MapUtil.saveMapTrackingInformation(eventID, it["floor_map_trackings"] as? Map<String, Any>)
                viewModel.reloadDataAndAdapterItems()
            } else {
                broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
            }
        }
        viewModel.sendEmailRequestCallback.observe(this) {
            if (it["succeed"] == true) broadcastUpdate("Sent to your email", UpdateType.Success)
            else broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        // A non-null map opens exactly as if it had been tapped, including being marked as
        // reviewed.
        viewModel.openSingleFloorMapCallback.observe(this) { if (it != null) onMapClicked(it) }
    }

    override fun onStart() {
        super.onStart()
        // Sent on every onStart, so coming back from a map or from the upload screen counts as
        // another view.
        Tracking.trackScreenView(if (mapType == MapType.EVENT) "Floor Map List View" else "Meeting Spaces Map List View")
    }

    override fun onLocationClicked(location: FloorMapLocation) {
        // Opens the location's map focused on that location; onMapClicked calls another build
        // overload that takes no location id and passes different flags.
        startActivity(FloorMapActivity.build(this, mapType, location.mapId, location.locationId, eventID, false, true))
    }

    override fun onMapClicked(map: FloorMap) {
        // The map is marked as reviewed before its screen starts.
        viewModel.markFloorMapAsReviewed(map.mapId)
        startActivity(FloorMapActivity.build(this, mapType, map.mapId, eventID, true, true))
    }

    override fun onUploadFloorMapBtnClicked() {
        Tracking.GATrackWithoutCategory("upload_floormap_click", eventID)
        pickPhoto.launch(PhotoPickerActivity.build(this, false))
    }

    /**
     * Request, email and toggle actions from list rows are forwarded unchanged; the request and
     * email results come back through sendRequestCallback and sendEmailRequestCallback.
     */
    override fun onRequestFloorMapBtnClicked() = viewModel.sendFloorMapRequest()

    override fun onEmailSetupLinkClicked() = viewModel.sendSetupLinkEmailRequest()

    override fun onAttendeeUsernameClicked(uploaderPid: String) {
        startActivity(DetailActivity.build(this, eventID, uploaderPid))
    }

    override fun onToggleClicked() = viewModel.onToggleClicked()
}
