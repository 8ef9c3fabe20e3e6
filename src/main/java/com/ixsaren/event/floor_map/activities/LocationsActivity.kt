/*
 * Shows every map and its locations for an event in one list, for either floor maps or meeting
 * spaces, with a panel to request a floor map and, for admins, a button that emails a setup link.
 * The activity reads the event id and MapType, creates the view model, wires the buttons to the
 * view model's request methods and renders its live data. emptyStateType decides which empty panel
 * is shown. The first list is built at the end of onCreate, and taps open FloorMapActivity after
 * this screen's MapType is translated into the list screen's.
 */
package com.ixsaren.event.floor_map.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityLocationsBinding
import com.ixsaren.event.floor_map.lists.LocationsListAdapter
import com.ixsaren.event.floor_map.lists.LocationsListAdapterItem
import com.ixsaren.event.floor_map.view_models.LocationsViewModel
import com.ixsaren.event.floor_map.view_models.LocationsViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.MapUtil
import com.ixsaren.util.ParsingUtil

/**
 * All maps with their locations as one list; a tap opens the map, focused on the location.
 */
class LocationsActivity : BoostActivity(), LocationsListAdapter.InteractionHandler {

    /**
     * Holds the same constants as FloorMapListActivity.MapType but is a separate type, so listType
     * converts between the two by hand.
     */
    enum class MapType { EVENT, MEETING_SPACES }

    @Suppress("EnumEntryName")
    enum class LocationType { map, location }

    /**
     * A holder of string fields for one map or location entry; type defaults to location and each
     * other field to an empty string.
     */
    class LocationInfo {
        var map_id = ""
        var map_name = ""
        var loc_id = ""
        var name = ""
        var lat = ""
        var lng = ""
        var type = LocationType.location
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val MAP_TYPE = "map_type"

        fun build(context: Context, eventID: String, type: MapType): Intent =
            Intent(context, LocationsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(MAP_TYPE, type.name)
    }

    private lateinit var binding: ActivityLocationsBinding
    private lateinit var viewModel: LocationsViewModel
    private var eventID = ""
    private var mapType = MapType.EVENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        mapType = runCatching { MapType.valueOf(intent.getStringExtra(MAP_TYPE) ?: "") }.getOrDefault(MapType.EVENT)
        setPageTitle("Locations")
        viewModel = ViewModelProvider(this, LocationsViewModelFactory(eventID, mapType))[LocationsViewModel::class.java]
        val adapter = LocationsListAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Admin status is read once in onCreate, so the admin label and the setup-link button keep
        // this visibility until the activity is created again.
        val isAdmin = EventUtil.getIsAdmin(eventID)
        binding.tvAdminView.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.btnEmailSetupLink.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.btnHome.setOnClickListener { finish() }
        binding.btnRequestFloormap.setOnClickListener { viewModel.sendFloorMapRequest() }
        binding.btnEmailSetupLink.setOnClickListener { viewModel.sendSetupLinkEmailRequest() }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.emptyStateType.observe(this) {
            // The floor map panel covers both the request case and the meeting spaces case, a
            // search with no match shows the locations panel instead, and any other state hides
            // both panels.
            binding.rlEmptyFloormap.visibility = if (it == LocationsViewModel.EmptyStateType.REQUEST_FLOORMAP
                || it == LocationsViewModel.EmptyStateType.MEETING_SPACES) View.VISIBLE else View.GONE
            binding.rlEmptyLocations.visibility = if (it == LocationsViewModel.EmptyStateType.NO_SEARCH_RESULTS) View.VISIBLE else View.GONE
            // Each change of empty state also reapplies the request button's enabled state from
            // userRequestedFloorMap, so a user who has already requested cannot request again.
            binding.btnRequestFloormap.setIsEnabled(!viewModel.userRequestedFloorMap)
        }
        viewModel.isSendingRequest.observe(this) { binding.btnRequestFloormap.setIsUpdating(it) }
        viewModel.isSendingEmailRequest.observe(this) { binding.btnEmailSetupLink.setIsUpdating(it) }
        viewModel.sendRequestCallback.observe(this) {
            if (it["succeed"] == true) {
                @Suppress("UNCHECKED_CAST")
                MapUtil.saveMapTrackingInformation(eventID, it["floor_map_trackings"] as? Map<String, Any>)
                // After a successful request the button is disabled at once, without waiting for
                // the next change of empty state.
                binding.btnRequestFloormap.setIsEnabled(false)
            } else {
                broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
            }
        }
        viewModel.sendEmailRequestCallback.observe(this) {
            if (it["succeed"] == true) broadcastUpdate("Sent to your email", UpdateType.Success)
            else broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        // Runs on every onCreate, including after a configuration change, although
        // ViewModelProvider keeps the same view model.
        viewModel.buildAdapterItems(viewModel.allLocations)
    }

    /**
     * Translates this screen's MapType into the one FloorMapActivity.build takes; any value other
     * than EVENT becomes MEETING_SPACES.
     */
    private fun listType() = if (mapType == MapType.EVENT) FloorMapListActivity.MapType.EVENT else FloorMapListActivity.MapType.MEETING_SPACES

    override fun onLocationClicked(location: LocationsListAdapterItem) {
        startActivity(FloorMapActivity.build(this, listType(), location.mapID, location.locID, eventID, false, true))
    }

    override fun onMapClicked(map: LocationsListAdapterItem) {
        startActivity(FloorMapActivity.build(this, listType(), map.mapID, eventID, true, true))
    }
}
