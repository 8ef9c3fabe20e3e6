/*
 * Holds the state behind one floor map screen: the map record, its comment count, an optional
 * focused location and the local path of the map image. On creation it reads the map from the
 * local database and falls back to a server sync when the row is missing. After a sync it reads
 * the database again and then fetches the image. Each outcome reaches the screen as a "succeed"
 * map on one LiveData per operation, together with busy flags. Setters use .value, so the public
 * methods and the init block must run on the main thread.
 */
package com.ixsaren.event.floor_map.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.floor_map.activities.FloorMapListActivity
import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.models.FloorMapDatabase
import com.ixsaren.event.floor_map.models.FloorMapLocation
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask
import com.ixsaren.event.tasks.FloorMapTask
import com.ixsaren.misc.FetchMapTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only focusLocationId, shouldOpenComments and forceRefresh affect this class's own logic. mapType
 * picks the sync task, and eventId and mapId key every database and network call.
 */
class FloorMapViewModel(val eventId: String,
                        val mapType: FloorMapListActivity.MapType,
                        val mapId: String,
                        val focusLocationId: String?,
                        var shouldShowAllLocations: Boolean,
                        var shouldOpenComments: Boolean,
                        forceRefresh: Boolean): ViewModel() {

   companion object {
      /**
       * Leaflet page template for String.format with positional arguments: %1$s and %2$s are the
       * initial view coordinates, %3$s the image URL, %4$s and %5$s marker script snippets, and
       * %6$s the zoom. The hidden img loads the same URL as %3$s, and its width and height are
       * unprojected at maxZoom - 1 to build the bounds that both clamp panning and place the
       * overlay. ${'$'} writes a literal dollar sign inside the raw string.
       */
      const val HTML_PAGE = """<!DOCTYPE html>
<html>
   <head>
       <meta name="viewport" content="user-scalable=no">
       <link rel='stylesheet' href='indoor_map/leaflet.css' />
       <script src='indoor_map/leaflet.js'></script>
   </head>
   <body style='margin: 0 !important;'>
       <img style='display: none;' id='floormap-url' src='%3${'$'}s'>
       <div id='map' style='width: 500px height: 500px'></div>
       <script>

         var resize_map = function() {
           window.addEventListener('resize', resize_map);           document.getElementById('map').style.width = ''+window.innerWidth+'px';
           document.getElementById('map').style.height = ''+window.innerHeight+'px';
         }

         var loadMap = function() {
           var redMarker = new L.Icon({
                               iconUrl: 'indoor_map/map-marker.png',
                               shadowUrl: 'indoor_map/marker-shadow.png',
                               iconSize: [25, 41],
                               iconAnchor: [12, 41],
                               popupAnchor: [1, -34],
                               shadowSize: [41, 41]
                           });

           var blueMarker = new L.Icon({
                               iconUrl: 'indoor_map/map-marker-blue.png',
                               shadowUrl: 'indoor_map/marker-shadow.png',
                               iconSize: [25, 41],
                               iconAnchor: [12, 41],
                               popupAnchor: [1, -34],
                               shadowSize: [41, 41]
                           });

           var map = L.map('map', { minZoom: 1, maxZoom: 5, crs: L.CRS.Simple });
           var southWest = map.unproject([0, document.getElementById('floormap-url').height], map.getMaxZoom() - 1);
           var northEast = map.unproject([document.getElementById('floormap-url').width, 0], map.getMaxZoom() - 1);
           var bounds = new L.LatLngBounds(southWest, northEast);
           map.setMaxBounds(bounds);

           map.setView([%1${'$'}s, %2${'$'}s], %6${'$'}s, { animate: false });

           %4${'$'}s
           %5${'$'}s

           document.getElementsByClassName('leaflet-control-attribution')[0].parentNode.removeChild(document.getElementsByClassName('leaflet-control-attribution')[0]);           L.imageOverlay('%3${'$'}s', bounds).addTo(map);
       }

       window.onload = function() {
           resize_map();
           loadMap();
       }       </script>
   </body>
</html>
"""

      /**
       * Blue marker snippet for %4$s or %5$s of HTML_PAGE. %1$s and %2$s are the coordinates, and
       * %3$s is the label used for alt, title and popup text.
       */
      const val MARKER_HTML = """L.marker([%1${'$'}s, %2${'$'}s], {icon: blueMarker, alt: '%3${'$'}s', title: '%3${'$'}s'}).addTo(map).bindPopup('%3${'$'}s');
"""

      /**
       * Same as MARKER_HTML, but it uses the red icon and opens its popup at once, so this marker
       * is the one shown as selected.
       */
      const val CURRENT_MARKER_HTML = """L.marker([%1${'$'}s, %2${'$'}s], {icon: redMarker, alt: '%3${'$'}s', title: '%3${'$'}s'}).addTo(map).bindPopup('%3${'$'}s').openPopup();
"""
   }

   /**
    * Null until a local row has been loaded. thankUploader, likeFloorMap and unlikeFloorMap do
    * nothing while it is null.
    */
   var floorMap: FloorMap? = null
   var floorMapCommentsCount = 0
   /**
    * Set only when focusLocationId matches a location of the loaded map. Otherwise it keeps its
    * previous value, which is null at first.
    */
   var floorMapLocation: FloorMapLocation? = null

   private val _loadMapDataCallback = MutableLiveData<Map<String, Any>>()
   val loadMapDataCallback: LiveData<Map<String, Any>>
      get() = _loadMapDataCallback

   private val _thankUploaderCallback = MutableLiveData<Map<String, Any>>()
   val thankUploaderCallback: LiveData<Map<String, Any>>
      get() = _thankUploaderCallback

   private val _isThankingUploader = MutableLiveData(false)
   val isThankingUploader: LiveData<Boolean>
      get() = _isThankingUploader

   private val _likeFloorMapCallback = MutableLiveData<Map<String, Any>>()
   val likeFloorMapCallback: LiveData<Map<String, Any>>
      get() = _likeFloorMapCallback

   private val _isLikingFloorMap = MutableLiveData(false)
   val isLikingFloorMap: LiveData<Boolean>
      get() = _isLikingFloorMap

   private val _unlikeFloorMapCallback = MutableLiveData<Map<String, Any>>()
   val unlikeFloorMapCallback: LiveData<Map<String, Any>>
      get() = _unlikeFloorMapCallback

   private val _isUnlikingFloorMap = MutableLiveData(false)
   val isUnlikingFloorMap: LiveData<Boolean>
      get() = _isUnlikingFloorMap

   private val _progressBar = MutableLiveData(false)
   val progressBar: LiveData<Boolean>
      get() = _progressBar

   private val _openCommentsEvent = MutableLiveData(false)
   val openCommentsEvent: LiveData<Boolean>
      get() = _openCommentsEvent

   /**
    * Empty until FetchMapTask succeeds. It is written before the success result is posted, so an
    * observer of loadMapDataCallback can read it at once.
    */
   var mapPath: String = ""


   init {
      // init = true lets a missing local row start a server sync instead of reporting failure
      // right away.
      loadLocalData(true)
      if (forceRefresh) {
         syncWithServer()
      }
   }

   /**
    * Database reads run on the IO dispatcher. The result is handled on Main because the LiveData
    * below is set with .value. When init is false, for example after a sync, a missing row is
    * reported as a failure, which keeps sync and reload from calling each other without end.
    */
   fun loadLocalData(init: Boolean = false) {
      viewModelScope.launch(Dispatchers.IO) {
         val floorMapDAO = FloorMapDatabase.getInstance().floorMapDAO()
         val localFloorMap = floorMapDAO.getSingleFloorMapForEvent(eventId, mapId)
         val commentsCount = FloorMapDatabase.getInstance().floorMapCommentDAO().getFloorMapCommentsCount(mapId)
         withContext(Dispatchers.Main) {
            if (localFloorMap == null) {
               if (init) {
                  syncWithServer()
                  return@withContext
               } else {
                  processOnFailureResponse()
               }
            } else {
               setupFloorMap(localFloorMap, commentsCount)
            }
         }
      }
   }

   /**
    * The response is not read. On success it only reloads from the database, so the map screen
    * sees only what is stored locally. Either failure posts succeed = false and hides the progress
    * bar.
    */
   fun syncWithServer() {

      _progressBar.value = true

      if (mapType == FloorMapListActivity.MapType.MEETING_SPACES) {
         MeetingSpacesTask.getMeetingSpacesGeneralInfo(eventId, object : MeetingSpacesTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
               loadLocalData()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
               processOnFailureResponse()
            }
         })
      } else {
         FloorMapTask.getAllFloorMaps(eventId, object : FloorMapTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
               loadLocalData()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
               processOnFailureResponse()
            }
         })
      }
   }

   /**
    * This is the failure result for a missing local map or a failed sync. Image fetch errors are
    * posted separately in loadMapImage.
    */
   private fun processOnFailureResponse() {
      val callbackMap = HashMap<String, Any>()
      callbackMap["succeed"] = false
      _loadMapDataCallback.value = callbackMap
      _progressBar.value = false
   }

   /**
    * assignMapData runs first, so floorMap and the comment state are set before the image callback
    * can report success.
    */
   private fun setupFloorMap(localFloorMap: FloorMap, commentsCount: Int) {
      assignMapData(localFloorMap, commentsCount)
      loadMapImage(localFloorMap)
   }

   /**
    * This sends the same like request (true) as likeFloorMap, but it skips the likedByAdmin check
    * and reports through its own LiveData and busy flag. The failure map gets errorMsg and
    * errorType, with null turned into "", but no errorCode.
    */
   fun thankUploader() {
      val floorMap = this.floorMap ?: return
      _isThankingUploader.value = true

      // This is a new map for each call, and only the callback that fires fills it.
      val callbackMap = HashMap<String, Any>()
      FloorMapTask.toggleLikeFloorMap(
              eventId,
              floorMap.mapId,
              true,
              object : FloorMapTask.CallbackForToggleLikeFloorMap {

        override fun onSuccess(response: Map<String, Any>) {
            callbackMap["succeed"] = true
            _thankUploaderCallback.value = callbackMap
            _isThankingUploader.value = false
         }

         override fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?) {
            callbackMap["succeed"] = false
            callbackMap["errorMsg"] = errorMsg ?: ""
            callbackMap["errorType"] = errorType ?: ""
            _thankUploaderCallback.value = callbackMap
            _isThankingUploader.value = false
         }
      })
   }

   /**
    * If the admin has already liked the map, it returns without touching any LiveData, so
    * observers get no result for that call.
    */
   fun likeFloorMap() {
      val floorMap = this.floorMap ?: return

      if (floorMap.likedByAdmin) {
         return
      }

      _isLikingFloorMap.value = true

      val callbackMap = HashMap<String, Any>()
      FloorMapTask.toggleLikeFloorMap(
              eventId,
              floorMap.mapId,
              true,
              object : FloorMapTask.CallbackForToggleLikeFloorMap {

         override fun onSuccess(response: Map<String, Any>) {
            callbackMap["succeed"] = true
            _likeFloorMapCallback.value = callbackMap
            _isLikingFloorMap.value = false
         }

         override fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?) {
            callbackMap["succeed"] = false
            callbackMap["errorMsg"] = errorMsg ?: ""
            callbackMap["errorType"] = errorType ?: ""
            _likeFloorMapCallback.value = callbackMap
            _isLikingFloorMap.value = false
         }
      })
   }

   /**
    * Sends false to toggleLikeFloorMap. This is the only toggle whose failure map also holds
    * errorCode, with null turned into "".
    */
   fun unlikeFloorMap() {
      val floorMap = this.floorMap ?: return
      _isUnlikingFloorMap.value = true

      val callbackMap = HashMap<String, Any>()
      FloorMapTask.toggleLikeFloorMap(
              eventId,
              floorMap.mapId,
              false,
              object : FloorMapTask.CallbackForToggleLikeFloorMap {

         override fun onSuccess(response: Map<String, Any>) {
            callbackMap["succeed"] = true
            _unlikeFloorMapCallback.value = callbackMap
            _isUnlikingFloorMap.value = false
         }

         override fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?) {
            callbackMap["succeed"] = false
            callbackMap["errorMsg"] = errorMsg ?: ""
            callbackMap["errorType"] = errorType ?: ""
            callbackMap["errorCode"] = errorCode ?: ""
            _unlikeFloorMapCallback.value = callbackMap
            _isUnlikingFloorMap.value = false
         }
      })
   }

   /**
    * The callbacks hop to Main through viewModelScope, so the LiveData writes do not depend on the
    * thread FetchMapTask calls back on. Both outcomes clear the progress bar that syncWithServer
    * may have set.
    */
   private fun loadMapImage(floorMap: FloorMap) {
      val callbackMap = HashMap<String, Any>()
      FetchMapTask(floorMap.mapId, floorMap.url, object : FetchMapTask.FetchMapTaskCallback {
         override fun onSuccess(path: String) {
            viewModelScope.launch(Dispatchers.Main) {
               mapPath = path
               callbackMap["succeed"] = true
               _loadMapDataCallback.value = callbackMap
               _progressBar.value = false
            }
         }

         override fun onError() {
            viewModelScope.launch(Dispatchers.Main) {
               callbackMap["succeed"] = false
               _loadMapDataCallback.value = callbackMap
               _progressBar.value = false
            }
         }
      }
      ).execute()
   }

   /**
    * The loop does not stop at the first match, so if ids repeat, the last location with that id
    * wins. A null or empty focusLocationId skips the search.
    */
   private fun assignMapData(localFloorMap: FloorMap, commentsCount: Int) {
      floorMap = localFloorMap

      if (!focusLocationId.isNullOrEmpty()) {
         for (location in localFloorMap.locations) {
            if (focusLocationId == location.locationId) {
               floorMapLocation = location
            }
         }
      }

      // A database count of 0 falls back to the count stored on the map record. For example, a
      // database count of 0 with a record count of 7 gives 7, while a database count of 3 gives 3.
      floorMapCommentsCount = if (commentsCount == 0) {
         localFloorMap.commentsCount
      } else {
         commentsCount
      }

      // The flag is cleared before the type check, so only the first successful load can open
      // comments. A map of any type other than ATTENDEE uses up the flag without firing the event.
      if (shouldOpenComments) {
         shouldOpenComments = false
         if (localFloorMap.type == FloorMap.Type.ATTENDEE) {
            _openCommentsEvent.value = true
         }
      }
   }

   /**
    * LiveData redelivers its last value to new observers, so leaving this true would open the
    * comments again, for example after the screen is recreated.
    */
   fun onCommentsOpened() {
      _openCommentsEvent.value = false
   }

   /**
    * Setting null stops a returning observer from replaying an old result. Observers of these
    * callbacks must therefore accept null.
    */
   fun resetThankUploaderCallback() {
      _thankUploaderCallback.value = null
   }

   fun resetLikeFloorMapCallback() {
      _likeFloorMapCallback.value = null
   }

   fun resetUnlikeFloorMapCallback() {
      _unlikeFloorMapCallback.value = null
   }
}
