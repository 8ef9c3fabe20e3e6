package com.ixsaren.event.floor_map.view_models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.floor_map.activities.LocationsActivity
import com.ixsaren.event.floor_map.activities.LocationsActivity.LocationInfo
import com.ixsaren.event.floor_map.activities.LocationsActivity.LocationType
import com.ixsaren.event.floor_map.activities.LocationsActivity.MapType
import com.ixsaren.event.floor_map.lists.LocationsListAdapterItem
import com.ixsaren.event.tasks.FetchEventFloorMapTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.MapUtil
import com.ixsaren.util.ParsingUtil

@StabilityInferred(parameters = 0)
class LocationsViewModel(val eventId: String, val mapType: LocationsActivity.MapType): ViewModel() {
  enum class EmptyStateType {
    MEETING_SPACES, // No meeting spaces to show
    REQUEST_FLOORMAP, // No event floor map; the user can request one
    NO_SEARCH_RESULTS // Maps exist, but the search matched no locations
  }

  var floorMapRequestCount = 0
  var floorMapReadCount = 0
  var userRequestedFloorMap = false

  // Backing property
  // LiveData for map/location list.
  private val _adapterItems: MutableLiveData<List<LocationsListAdapterItem>> =
    MutableLiveData()
  val adapterItems: LiveData<List<LocationsListAdapterItem>> get() = _adapterItems

  // LiveData for EmptyState view
  private val _emptyStateType: MutableLiveData<EmptyStateType?> = MutableLiveData(null)
  val emptyStateType: LiveData<EmptyStateType?> get() = _emptyStateType

  // LiveData related to sending floor map request
  private val _isSendingRequest: MutableLiveData<Boolean> = MutableLiveData(false)
  val isSendingRequest: LiveData<Boolean>
    get() = _isSendingRequest
  private val _sendRequestCallback: MutableLiveData<Map<String, Any?>> = MutableLiveData()
  val sendRequestCallback: LiveData<Map<String, Any?>> get() = _sendRequestCallback

  // LiveData related to sending floor map setup links request
  private val _isSendingEmailRequest: MutableLiveData<Boolean> = MutableLiveData(false)
  val isSendingEmailRequest: LiveData<Boolean>
    get() = _isSendingEmailRequest
  private val _sendEmailRequestCallback: MutableLiveData<Map<String, Any?>> = MutableLiveData()
  val sendEmailRequestCallback: LiveData<Map<String, Any?>> get() = _sendEmailRequestCallback

  // List of MapInfo and LocationInfo (map names + all the child location names).
  // Built on construction.
  var allLocations: ArrayList<LocationsActivity.LocationInfo> = ArrayList()
  // List of LocationsListAdapterItem that is used in RecyclerView's adapter.
  var allLocationsAdapterItems: ArrayList<LocationsListAdapterItem> = ArrayList()

  /////////////////////////////////////////////////////////////////////////////////////////////////
  /////// Constructor and Initialization
  /////////////////////////////////////////////////////////////////////////////////////////////////
  init {
    // Runs once per instance, so the lists are filled before any observer attaches.
    reloadDataAndAdapterItems()
  }

  /**
   * buildLocations appends to allLocations, so it is cleared first and calling this again on the
   * same instance rebuilds the maps and locations once.
   */
  fun reloadDataAndAdapterItems() {
    allLocations.clear()
    buildLocations()
    fetchMapTrackingInfo()
  }

  fun buildLocations() {
    // Populate locations from map information
    // Meeting spaces come from EventUtil, event-level floor maps from MapUtil
    val mapInformation: List<Map<String, Any?>> =
      // Meeting spaces: grab from EventUtil's meeting spaces list
      if (mapType === MapType.MEETING_SPACES) {
        EventUtil.getMeetingSpacesFloorMapInfo(eventId)
      }
      // Otherwise, we'll fetch from the cached map information
      else {
        // With no cached map information, allLocations stays empty (reloadDataAndAdapterItems
        // cleared it), which means the type's empty state.
        MapUtil.loadMapInformation(eventId) ?: return
      }

    // Counts only maps without a name, so the fallback numbers run 1, 2, 3 across unnamed maps
    // even when named maps sit between them.
    var counter = 0
    for (mapInfo in mapInformation) {
      var mapId = ""
      if (mapInfo.containsKey("map_id")) {
        mapId = mapInfo["map_id"] as String
      }
      var mapName = ""
      if (mapInfo.containsKey("map_name")) {
        mapName = mapInfo["map_name"] as String
      } else {
        ++counter
        mapName = "Map #$counter"
      }
      // Each map entry is added before its own locations, giving the group then subitem order the
      // list shows.
      val newMapInfo = LocationInfo()
      newMapInfo.map_id = mapId
      newMapInfo.map_name = mapName
      newMapInfo.type = LocationType.map
      allLocations.add(newMapInfo)

      if (mapInfo.containsKey("locations")) {
        val locations = mapInfo["locations"] as List<Map<String, Any>>
        for (location in locations) {
          var locId = ""
          if (location.containsKey("id")) {
            locId = location["id"] as String
          }
          var locName = ""
          if (location.containsKey("name")) {
            locName = location["name"] as String
          }
          var locLat = ""
          var locLng = ""
          // A missing or null coordination leaves both lat and lng as empty strings.
          var coordination = if (location.containsKey("coordination")) location["coordination"] as Map<String, Any?>? else null
          if (coordination != null) {
            if (coordination.containsKey("lat")) {
              locLat = coordination["lat"] as String
            }
            if (coordination.containsKey("lng")) {
              locLng = coordination["lng"] as String
            }
          }
          val newLocationInfo = LocationInfo()
          // Each location keeps its parent map_id, which ties a search hit back to its map.
          newLocationInfo.map_id = mapId
          newLocationInfo.loc_id = locId
          newLocationInfo.name = locName
          newLocationInfo.lat = locLat
          newLocationInfo.lng = locLng
          newLocationInfo.type = LocationType.location
          allLocations.add(newLocationInfo)
        }
      }
    }
  }

  /**
   * Build list of LocationsListAdapterItem used for search results (show map-location as group-subitem format)
   * and pick the empty state: the map type's empty state if there are no maps at all,
   * No Search Results if there are maps but no items, otherwise none.
   */
  fun buildAdapterItems(locations: List<LocationInfo>) {
    // The same list instance is cleared and posted again on every call, so observers get the same
    // reference each time.
    allLocationsAdapterItems.clear()
    for (i in locations) {
      if (i.type === LocationType.location) {
        val item = LocationsListAdapterItem(i.name, i.loc_id, i.lat, i.lng, i.map_id)
        allLocationsAdapterItems.add(item)
      } else {
        val item = LocationsListAdapterItem(i.map_id, i.map_name)
        allLocationsAdapterItems.add(item)
      }
    }
    // setValue must run on the main thread.
    _adapterItems.setValue(allLocationsAdapterItems)

    _emptyStateType.value =
      // If there are no maps at all, show the empty state for this map type.
      if (allLocations.isEmpty()) {
        when (mapType) {
          MapType.EVENT -> EmptyStateType.REQUEST_FLOORMAP
          MapType.MEETING_SPACES -> EmptyStateType.MEETING_SPACES
        }
      }
      // If there is map, but search results in empty results, show No Search Results empty state.
      else if (allLocationsAdapterItems.isEmpty()) {
        EmptyStateType.NO_SEARCH_RESULTS
      }
      // If there is map and there are search results, then don't show any empty state.
      else {
        null
      }
  }

  private fun fetchMapTrackingInfo() {
    // With no tracking info the counts and the requested flag keep their current values, zero and
    // false on first load.
    val trackingInfo = MapUtil.loadMapTrackingInformation(eventId) ?: return
    floorMapRequestCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(trackingInfo, "request_count", ""))
    floorMapReadCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(trackingInfo, "view_count", ""))
    userRequestedFloorMap = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(trackingInfo, "requested", ""))
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////
  /////// View Event Handling
  /////////////////////////////////////////////////////////////////////////////////////////////////
  fun sendFloorMapRequest() {
    // Set before the request starts so the view can show progress. Every callback sets it back to
    // false.
    _isSendingRequest.value = true

    val callbackMap = HashMap<String, Any?>()
    FetchEventFloorMapTask.requestFloorMap(eventId, object: FetchEventFloorMapTask.Callback {
      override fun onSuccess(response: Map<String, Any?>) {
        // The result goes out as a plain map: "succeed" is always set; on success it holds
        // "floor_map_trackings", on failure "errorMsg" and "errorType", with null turned into an
        // empty string.
        callbackMap["succeed"] = true
        callbackMap["floor_map_trackings"] = ParsingUtil.safeGetMap(response, "floor_map_trackings", HashMap<String, Any?>())
        // The result is posted before the sending flag is cleared, so an observer of the result
        // still sees sending as true.
        _sendRequestCallback.value = callbackMap
        _isSendingRequest.value = false
      }

      override fun onFailure(errorMsg: String?, errorType: String?) {
        callbackMap["succeed"] = false
        callbackMap["errorMsg"] = errorMsg ?: ""
        callbackMap["errorType"] = errorType ?: ""
        _sendRequestCallback.value = callbackMap
        _isSendingRequest.value = false
      }
    })
  }

  fun sendSetupLinkEmailRequest() {
    _isSendingEmailRequest.value = true

    val callbackMap = HashMap<String, Any?>()
    FetchEventFloorMapTask.requestFloorMapSetupLink(eventId, object: FetchEventFloorMapTask.Callback {
      override fun onSuccess(response: Map<String, Any?>) {
        // A setup link success carries only "succeed", with no response data.
        callbackMap["succeed"] = true
        _sendEmailRequestCallback.value = callbackMap
        _isSendingEmailRequest.value = false
      }

      override fun onFailure(errorMsg: String?, errorType: String?) {
        callbackMap["succeed"] = false
        callbackMap["errorMsg"] = errorMsg ?: ""
        callbackMap["errorType"] = errorType ?: ""
        _sendEmailRequestCallback.value = callbackMap
        _isSendingEmailRequest.value = false
      }
    })
  }
}
