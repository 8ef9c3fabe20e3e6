package com.ixsaren.event.floor_map.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.floor_map.activities.FloorMapListActivity
import com.ixsaren.event.floor_map.lists.FloorMapListAdapterItem
import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.models.FloorMapDatabase
import com.ixsaren.event.floor_map.models.FloorMapLocation
import com.ixsaren.event.tasks.FloorMapTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloorMapListViewModel(
    val eventId: String,
    val mapType: FloorMapListActivity.MapType
) : ViewModel() {

    var floorMapRequestCount = 0
    var floorMapReadCount = 0
    var allNormalFloorMaps = arrayListOf<FloorMap>()

    var userRequestedFloorMap = false

    private var numberOfAttendeesWithFloorMaps = 0
    private var locationToMapMapping = hashMapOf<FloorMapLocation, FloorMap>()
    private var attendeeFloorMaps = listOf<FloorMap>()
    private var attendeeUploadedFloorMapCount = 0
    private var floorMapUploadLimit = 0
    private var floorMapUploadsEnabled = false

    private var hasAutoOpenedSingleMap = false

    private var hasSyncedFloorMaps = false
    private var hasReportedEmptyFloorMapView = false

    private var isAttendeeMapsExpanded = false

    private val _shouldHideSearch = MutableLiveData<Boolean>()
    val shouldHideSearch : MutableLiveData<Boolean>
        get() = _shouldHideSearch

    private val _adapterItems = MutableLiveData<List<FloorMapListAdapterItem>>()
    val adapterItems: LiveData<List<FloorMapListAdapterItem>>
        get() = _adapterItems

    enum class EmptyStateType {
        MEETING_SPACES,
        NO_SEARCH_RESULTS
    }

    private val _emptyStateType = MutableLiveData<EmptyStateType?>(null)
    val emptyStateType: LiveData<EmptyStateType?>
        get() = _emptyStateType

    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>>
        get() = _syncWithServerCallback

    internal val _sendRequestCallback = MutableLiveData<Map<String, Any>>()
    val sendRequestCallback: LiveData<Map<String, Any>>
        get() = _sendRequestCallback

    internal val _sendEmailRequestCallback = MutableLiveData<Map<String, Any>>()
    val sendEmailRequestCallback: LiveData<Map<String, Any>>
        get() = _sendEmailRequestCallback

    private val _openSingleFloorMapCallback = MutableLiveData<FloorMap?>(null)
    val openSingleFloorMapCallback: LiveData<FloorMap?>
        get() = _openSingleFloorMapCallback

    private val _shouldSearchByKeyword = MutableLiveData<Boolean>()
    val shouldSearchByKeyword : MutableLiveData<Boolean>
        get() = _shouldSearchByKeyword

    init {
        reloadDataAndAdapterItems()
        // The cached data is shown first, and it is reloaded when the server sync succeeds.
        syncWithServer()
    }

    /**
     * Reload all data stored in this view model.
     * Will read/re-read from the database and building the adapter items.
     */
    fun reloadDataAndAdapterItems(){
        fetchMapTrackingInfo()
        // The database reads run off the main thread. Tracking info is read first and
        // synchronously, so userRequestedFloorMap is current before the empty state row uses it.
        viewModelScope.launch(FloorMapTask.databaseDispatcher) {
            loadLocalData()
        }
    }

    private suspend fun loadLocalData(){
        val allFloorMaps = if (mapType == FloorMapListActivity.MapType.MEETING_SPACES) {
            FloorMapDatabase.getInstance()
                .floorMapDAO()
                .getFloorMapsForEvent(eventId, FloorMap.Type.MEETING_SPACE)
        } else {
            FloorMapDatabase.getInstance()
                .floorMapDAO()
                .getFloorMapsForEvent(eventId, FloorMap.Type.EVENT)
        }
        val attendeeFloorMaps = FloorMapDatabase.getInstance()
            .floorMapDAO()
            .getFloorMapsForEvent(eventId, FloorMap.Type.ATTENDEE)
        val locationToMapMapping = hashMapOf<FloorMapLocation, FloorMap>()
        allFloorMaps.forEach { map->
            map.locations.forEach {
                // A location that appears in more than one map keeps only the last map that lists
                // it. The search grouping then puts it under that map alone.
                locationToMapMapping[it] = map
            }
        }
        val myPid = AttendeeDAO.getInstance().getMyPid(eventId)
        val attendeeFloorMapCount = FloorMapDatabase.getInstance()
            .floorMapDAO()
            .getFloorMapCount(eventId, myPid, FloorMap.Type.ATTENDEE)
        // Only maps uploaded by the current user are counted. The upload row compares this value
        // against floorMapUploadLimit.
        this@FloorMapListViewModel.attendeeUploadedFloorMapCount = attendeeFloorMapCount.toInt()
        val numberOfAttendees = FloorMapDatabase.getInstance()
            .floorMapDAO()
            .getAttendeeCount(eventId)
        this@FloorMapListViewModel.numberOfAttendeesWithFloorMaps = numberOfAttendees.toInt()
        val floorMapUploadLimit = EventUtil.getAttendeeFloorMapUploadLimit(eventId)
        val floorMapUploadsEnabled = EventUtil.getAllowAttendeeFloorMapUpload(eventId)
        this@FloorMapListViewModel.floorMapUploadLimit = floorMapUploadLimit
        this@FloorMapListViewModel.floorMapUploadsEnabled = floorMapUploadsEnabled
        // Every assignment below runs on the main thread so LiveData gets values set directly and
        // the lists are swapped in one step. The counts and upload settings above were written
        // from the IO thread earlier.
        withContext(Dispatchers.Main) {
            // Perform logic to determine empty state type.
            // Save data to this view model.
            this@FloorMapListViewModel.allNormalFloorMaps.clear()
            this@FloorMapListViewModel.allNormalFloorMaps.addAll(allFloorMaps)
            this@FloorMapListViewModel.locationToMapMapping = locationToMapMapping
            this@FloorMapListViewModel.attendeeFloorMaps = attendeeFloorMaps
            when {
                // Normal maps take precedence. When there are none, MEETING_SPACES shows its own
                // empty state and EVENT falls back to buildAdapterItems(), which may still list
                // attendee maps. For any other map type, neither the flags nor the items are
                // updated here.
                allFloorMaps.isNotEmpty() -> {
                    _shouldHideSearch.value = false
                    _emptyStateType.value = null

                    // When there's only just one normal floor map that has no location and no attendee floor map,
                    // open the floor map right away without having the admin clicking on the "Floor Map" card.
                    // We only need to do this once.
                    if (allFloorMaps.size == 1 && allFloorMaps[0].locations.isEmpty() && attendeeFloorMaps.isEmpty()) {
                        // reloadDataAndAdapterItems runs again after every successful sync, so
                        // without this flag the single map would be opened a second time.
                        if (!hasAutoOpenedSingleMap){
                            hasAutoOpenedSingleMap = true
                            _openSingleFloorMapCallback.value = allFloorMaps[0]
                        }
                    } else {
                        // With several maps, locations or attendee maps present, the list is
                        // filled through the keyword search path rather than built here.
                        _shouldSearchByKeyword.value = true
                    }
                }
                mapType == FloorMapListActivity.MapType.MEETING_SPACES -> {
                    _shouldHideSearch.value = true
                    _emptyStateType.value = EmptyStateType.MEETING_SPACES
                }
                mapType == FloorMapListActivity.MapType.EVENT -> {
                    // If there aren't any normal maps for the EVENT (not meeting space) type
                    _shouldHideSearch.value = true
                    // allNormalFloorMaps was cleared above, so this takes the attendee-only or
                    // empty-state branch.
                    buildAdapterItems()
                }
            }
        }
    }

    fun syncWithServer(){
        val data = hashMapOf<String, Any>()
        // A new map is built for each call, so a value emitted earlier is never mutated by a later
        // sync.
        FloorMapTask.getAllFloorMaps(eventId, object : FloorMapTask.Callback{
            override fun onSuccess(response: Map<String, Any>) {
                // The reload is asynchronous, so the success callback fires before the reloaded
                // items are published.
                hasSyncedFloorMaps = true
                reloadDataAndAdapterItems()
                data["succeed"] = true
                _syncWithServerCallback.value = data
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                data["succeed"] = false
                data["errorMsg"] = errorMsg ?: ""
                data["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = data
            }
        })
    }

    /**
     * Build adapter items for a recyclerView
     */
    fun buildAdapterItems() {
        // The order here decides precedence. Normal maps always use the combined layout, even when
        // attendee maps also exist.
        if (allNormalFloorMaps.isNotEmpty()) {
            buildCombinedAdapterItems()
            return
        }
        if (attendeeFloorMaps.isEmpty()){
            // Show empty state. The view is reported once, after the server sync has succeeded.
            if (hasSyncedFloorMaps && !hasReportedEmptyFloorMapView) {
                hasReportedEmptyFloorMapView = true
                FloorMapTask.viewedEmptyFloorMap(eventId, null)
            }
            buildAdapterItemsForEmptyState()
            return
        }
        // If we are here, there's no normal maps, but only attendee maps
        when {
            EventUtil.getIsAdmin(eventId) -> {
                buildAdapterItemsForAdminWithAttendeeFloorMaps()
            }
            else -> {
                buildAdapterItemsForAttendeeFloorMaps()
            }
        }
    }

    private fun buildCombinedAdapterItems() {
        val items = arrayListOf<FloorMapListAdapterItem>()

        allNormalFloorMaps.forEach { floorMap ->
            items.add(FloorMapListAdapterItem(floorMap))
            floorMap.locations.forEach { location ->
                items.add(FloorMapListAdapterItem(floorMap, location))
            }
        }
        // The collapsible attendee section only appears in the EVENT list, never under meeting
        // spaces.
        if (attendeeFloorMaps.isNotEmpty() && mapType == FloorMapListActivity.MapType.EVENT){
            // The section header row is always added, and its maps follow only while the section
            // is expanded. onToggleClicked flips the state and rebuilds.
            items.add(FloorMapListAdapterItem(isExpanded = isAttendeeMapsExpanded))
            if (isAttendeeMapsExpanded){
                val sortedMaps = if (EventUtil.getIsAdmin(eventId)) {
                    sortAttendeeFloorMapsForAdmins()
                } else {
                    sortAttendeeFloorMapsForAttendees()
                }
                sortedMaps.forEach { items.add(FloorMapListAdapterItem(
                    it,
                    EventUtil.getIsAdmin(eventId),
                    EventUtil.getFloorMapReviewed(eventId, it.mapId),
                    true
                )) }
            }
        }

        _adapterItems.value = items
    }

    /**
     * Given the current search results (filtered maps and locations), rebuild the adapter items.
     *
     * If any maps are given, each of them is shown with all of its locations.
     * Else, the given locations are grouped under the map they belong to.
     */
    fun buildAdapterItems(floorMaps: List<FloorMap>, floorMapLocations: List<FloorMapLocation>){
        val items = arrayListOf<FloorMapListAdapterItem>()
        // When no map matched, locations are shown under their map. A location without an entry in
        // locationToMapMapping is dropped.
        if (floorMaps.isEmpty()){
            // Group the matching locations under their map.
            val floorMapToLocations = linkedMapOf<FloorMap, LinkedHashSet<FloorMapLocation>>()
            floorMapLocations.forEach {
                val map = locationToMapMapping[it]
                if (map != null){
                    if (!floorMapToLocations.containsKey(map)){
                        floorMapToLocations[map] = linkedSetOf()
                    }
                    floorMapToLocations[map]?.add(it)
                }
            }
            floorMapToLocations.forEach { (map, locations)->
                items.add(FloorMapListAdapterItem(map))
                locations.forEach { location ->
                    items.add(FloorMapListAdapterItem(map, location))
                }
            }
        } else {
            // Show each matching map with all of its locations
            floorMaps.forEach { floorMap ->
                items.add(FloorMapListAdapterItem(floorMap))
                floorMap.locations.forEach { location ->
                    items.add(FloorMapListAdapterItem(floorMap, location))
                }
            }
        }

        _adapterItems.value = items
        // The empty state is set only for search results. The full list builders leave it as it
        // is.
        _emptyStateType.value = if (items.isEmpty()) EmptyStateType.NO_SEARCH_RESULTS else null
    }

    /**
     * Admins get a row prompting them to add maps. Attendees get a row reflecting whether they
     * already requested one.
     */
    private fun buildAdapterItemsForEmptyState(){
        val items = arrayListOf<FloorMapListAdapterItem>().apply {
            if (EventUtil.getIsAdmin(eventId)){
                // Show "Empty State" row
                add(FloorMapListAdapterItem(type = FloorMapListAdapterItem.Type.ADMIN_EMPTY_STATE))
            } else {
                // Show this user's request state row
                add(FloorMapListAdapterItem(
                    type = FloorMapListAdapterItem.Type.ATTENDEE_EMPTY_STATE,
                    userRequestedFloorMap
                ))
            }
        }
        _adapterItems.value = items
    }

    /**
     * Build adapter items for doing attendee floor map list.
     */
    private fun buildAdapterItemsForAttendeeFloorMaps() {
        val items = arrayListOf<FloorMapListAdapterItem>()

        // Add 1st header
        items.add(
            FloorMapListAdapterItem(
                type = FloorMapListAdapterItem.Type.ATTENDEE_FLOORMAP_HEADER
            )
        )

        // Get floor maps of all attendees, including the current user.
        // Sort them according to the popularity
        val sortedAttendeeFloorMaps = sortAttendeeFloorMapsForAttendees()
        // Add main list with sorted maps
        sortedAttendeeFloorMaps.forEach { map ->
            items.add(FloorMapListAdapterItem(
                map,
                false
            ))
        }

        // Add 3rd and last component
        items.add(FloorMapListAdapterItem(
            attendeeUploadedFloorMapCount,
            floorMapUploadLimit,
            floorMapUploadsEnabled
        ))

        _adapterItems.value = items
    }

    /**
     * Build adapter items for doing admin floor map list.
     * When there are floor map uploaded by attendees.
     */
    private fun buildAdapterItemsForAdminWithAttendeeFloorMaps() {
        val items = arrayListOf<FloorMapListAdapterItem>()

        items.add(
            FloorMapListAdapterItem(
                type = FloorMapListAdapterItem.Type.ADMIN_FLOORMAP_HEADER,
                numberOfAttendeesWithFloorMaps
            )
        )

        val sortedAttendeeFloorMaps = sortAttendeeFloorMapsForAdmins()
        sortedAttendeeFloorMaps.forEach { map ->
            val reviewed = if (map.likedByAdmin) true else EventUtil.getFloorMapReviewed(eventId, map.mapId)
            items.add(FloorMapListAdapterItem(
                map,
                true,
                reviewed
            ))
        }

        _adapterItems.value = items
    }

    /**
     * Get the list of sorted floor maps in this following order:
     *   Admin likes
     *   Thanks Counts
     *   Show latest first
     */
    private fun sortAttendeeFloorMapsForAttendees() : List<FloorMap>{
        // Descending on a Boolean puts true first, so admin-liked maps lead. Example: liked maps
        // first, then among unliked ones 5 thanks before 2, and ties go to the newer uploadTs.
        return attendeeFloorMaps.sortedWith(compareByDescending<FloorMap> {
            it.likedByAdmin
        }.thenByDescending {
            it.thanksCount
        }.thenByDescending {
            it.uploadTs
        })
    }

    /**
     * Get the list of sorted floor maps in this following order:
     * 1. Floor maps not liked by admin.
     * 2. Unreviewed floor maps
     * 3. By thanks counts
     * 4. by latest upload time
     */
    private fun sortAttendeeFloorMapsForAdmins() : List<FloorMap>{
        // Ascending on a Boolean puts false first, so maps still needing admin attention come to
        // the top. Example: an unliked unreviewed map precedes an unliked reviewed one, which
        // precedes a liked one.
        return attendeeFloorMaps.sortedWith(
            compareBy<FloorMap> {
                it.likedByAdmin
            }.thenBy {
                // This is read from stored state on each comparison. A call to
                // markFloorMapAsReviewed only changes the order on the next rebuild.
                EventUtil.getFloorMapReviewed(eventId, it.mapId)
            }.thenByDescending {
                it.thanksCount
            }.thenByDescending {
                it.uploadTs
            })
    }

    /**
     * Return a list of all locations within the given maps
     */
    fun getLocationsWithinFloorMap(floorMaps: List<FloorMap>) : List<FloorMapLocation>{
        // Maps are kept in the given order, with each map's locations in their own order.
        // Duplicates are not removed.
        return arrayListOf<FloorMapLocation>().apply {
            floorMaps.forEach { it ->
                it.locations.forEach {
                    this.add(it)
                }
            }
        }
    }

    /**
     * Get API trackings from cache and fill them to the following variables
     * in this viewModel:
     *   floorMapRequestCount
     *   floorMapReadCount
     *   userRequestedFloorMap
     */
    private fun fetchMapTrackingInfo(){
        // With no cached tracking the fields keep their previous values, which are zero or false
        // on first load.
        val trackingObj = EventUtil.getFloormapTracking(eventId) ?: return
        // Missing keys fall back to an empty string before parsing, so the result depends on what
        // ParsingUtil.stringToInt returns for empty input.
        floorMapRequestCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(trackingObj, "request_count", ""))
        floorMapReadCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(trackingObj, "view_count", ""))
        userRequestedFloorMap = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(trackingObj, "requested", ""))
    }

    /**
     * Call the API to request an admin to upload floor maps.
     */
    fun sendFloorMapRequest(){
        val data = hashMapOf<String, Any>()
        FloorMapTask.requestFloorMap(eventId, object : FloorMapTask.Callback{
            override fun onSuccess(response: Map<String, Any>) {
                data["succeed"] = true
                // The updated trackings are passed to the observer, so it can store them before
                // the next fetchMapTrackingInfo.
                data["floor_map_trackings"] = ParsingUtil.safeGetMap(response, "floor_map_trackings", HashMap<String, Any>())
                _sendRequestCallback.value = data
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                data["succeed"] = false
                data["errorMsg"] = errorMsg ?: ""
                data["errorType"] = errorType ?: ""
                _sendRequestCallback.value = data
            }
        })
    }

    /**
     * Call API to send email to admin with a floor map setup link
     */
    fun sendSetupLinkEmailRequest(){
        val data = hashMapOf<String, Any>()
        FloorMapTask.requestFloorMapSetupLink(eventId, object : FloorMapTask.Callback{
            override fun onSuccess(response: Map<String, Any>) {
                data["succeed"] = true
                _sendEmailRequestCallback.value = data
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                data["succeed"] = false
                data["errorMsg"] = errorMsg ?: ""
                data["errorType"] = errorType ?: ""
                _sendEmailRequestCallback.value = data
            }
        })
    }

    fun markFloorMapAsReviewed(mapId: String) {
        // Only the stored flag is changed. The list is not rebuilt here, so the order updates on
        // the next build.
        EventUtil.setFloorMapReviewed(eventId, mapId, true)
    }

    fun onToggleClicked() {
        isAttendeeMapsExpanded = !isAttendeeMapsExpanded
        buildAdapterItems()
    }
}
