/*
 * Shows one floor map. The view model loads the map record and its local image path. The activity
 * then fills the view model's HTML templates with the image size, markers and zoom, and loads the
 * page into a web view created on first use. Thank, like and unlike taps go to the view model,
 * whose result LiveData are read once, reset, and on success trigger a local reload. The comments
 * screen's return also reloads local data, and a successful delete from the bottom sheet closes
 * this screen.
 */
package com.ixsaren.event.floor_map.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityFloormapBinding
import com.ixsaren.event.floor_map.fragments.DeleteFloorMapBottomSheet
import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.view_models.FloorMapViewModel
import com.ixsaren.event.floor_map.view_models.FloorMapViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking

/**
 * One floor map drawn with Leaflet in a web view, with its location markers (the focused one in
 * red); attendee maps can be thanked, admins can like or delete them, and their comments open from the map.
 */
class FloorMapActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val MAP_TYPE = "map_type"
        private const val MAP_ID = "map_id"
        private const val LOCATION_ID = "location_id"
        private const val SHOW_ALL_LOCATIONS = "show_all_locations"
        private const val IS_CLICKABLE = "is_clickable"
        private const val OPEN_COMMENTS = "open_comments"

        /**
         * This is the plain form, with no focused location.
         */
        fun build(context: Context, type: FloorMapListActivity.MapType, mapID: String, eventID: String,
                  isPrivate: Boolean, isClickable: Boolean): Intent =
            build(context, type, mapID, null, eventID, isPrivate, isClickable)

        /**
         * scrollToID names the location to focus, or is null. isPrivate becomes the initial
         * show-all-locations setting.
         */
        fun build(context: Context, type: FloorMapListActivity.MapType, mapID: String, scrollToID: String?,
                  eventID: String, isPrivate: Boolean, isClickable: Boolean): Intent =
            Intent(context, FloorMapActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(MAP_TYPE, type.name)
                .putExtra(MAP_ID, mapID).putExtra(LOCATION_ID, scrollToID)
                .putExtra(SHOW_ALL_LOCATIONS, isPrivate).putExtra(IS_CLICKABLE, isClickable)

        /**
         * The comments flag goes to the view model, and the screen opens comments when
         * openCommentsEvent emits true.
         */
        fun buildForComments(context: Context, type: FloorMapListActivity.MapType, mapID: String, eventID: String): Intent =
            build(context, type, mapID, null, eventID, true, true).putExtra(OPEN_COMMENTS, true)
    }

    private lateinit var binding: ActivityFloormapBinding
    private lateinit var viewModel: FloorMapViewModel
    /**
     * Created on the first loadMap that has a ready map, then reused. Later redraws replace the
     * page instead of adding more views.
     */
    private var webView: WebView? = null
    private var eventID = ""
    /**
     * Registered as a property so it exists before the activity starts, which the result API
     * requires. Any return from the comments screen reloads local data.
     */
    private val openComments = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.loadLocalData() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFloormapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // An unknown or missing map type falls back to EVENT instead of throwing.
        val mapType = runCatching { FloorMapListActivity.MapType.valueOf(intent.getStringExtra(MAP_TYPE) ?: "") }
            .getOrDefault(FloorMapListActivity.MapType.EVENT)
        val locationID = intent.getStringExtra(LOCATION_ID)
        // The last argument is true only on a fresh start, not after the activity is recreated.
        viewModel = ViewModelProvider(this, FloorMapViewModelFactory(eventID, mapType, intent.getStringExtra(MAP_ID) ?: "",
            locationID, intent.getBooleanExtra(SHOW_ALL_LOCATIONS, true), intent.getBooleanExtra(OPEN_COMMENTS, false),
            savedInstanceState == null))[FloorMapViewModel::class.java]

        // All banners and the network error start hidden.
        listOf(binding.wbBanner, binding.wbBannerLiked, binding.wbBannerAdmin, binding.wbBannerAdminLiked,
            binding.networkErr.root).forEach { it.visibility = View.GONE }
        binding.bottomMenu.visibility = if (intent.getBooleanExtra(IS_CLICKABLE, true)) View.VISIBLE else View.GONE
        // The show-others checkbox only has an effect when a location is focused, so it is hidden
        // without one.
        binding.showOtherLocationsCheckbox.visibility = if (locationID.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.showOtherLocationsCheckbox.isChecked = viewModel.shouldShowAllLocations
        // Toggling the checkbox redraws the map with or without the other markers.
        binding.showOtherLocationsCheckbox.setOnCheckedChangeListener { _, checked ->
            viewModel.shouldShowAllLocations = checked
            loadMap()
        }
        binding.recenterBtn.setOnClickListener { loadMap() }
        binding.wbThankUploader.setOnClickListener { viewModel.thankUploader() }
        binding.wbLikeMap.setOnClickListener { viewModel.likeFloorMap() }
        binding.wbUnlikeMap.setOnClickListener { viewModel.unlikeFloorMap() }
        listOf(binding.wbAddComment, binding.wbAdminComments).forEach { it.setOnClickListener { openComments() } }
        binding.btnDeleteMap.setOnClickListener {
            // Nothing happens until the map record has loaded.
            val map = viewModel.floorMap ?: return@setOnClickListener
            DeleteFloorMapBottomSheet.build(eventID, map.mapId, map.uploaderName).show(supportFragmentManager, DeleteFloorMapBottomSheet.TAG)
        }
        // The bottom sheet reports through the fragment result API, and this screen closes only
        // when the deletion succeeded.
        supportFragmentManager.setFragmentResultListener(DeleteFloorMapBottomSheet.REQUEST_KEY, this) { _, result ->
            if (result.getBoolean(DeleteFloorMapBottomSheet.KEY_SUCCESS)) finish()
        }

        viewModel.progressBar.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // A result whose succeed value is not true shows the network error and leaves the title,
        // map and actions untouched.
        viewModel.loadMapDataCallback.observe(this) {
            val ok = it["succeed"] == true
            binding.networkErr.root.visibility = if (ok) View.GONE else View.VISIBLE
            if (ok) {
                setPageTitle(viewModel.floorMap?.mapName ?: "")
                loadMap()
                updateActions()
            }
        }
        // a result is taken once: the reset (to null) comes back to the observer, which then does nothing
        val toggleResult: (Map<String, Any>?, () -> Unit) -> Unit = { it, reset ->
            if (it != null) {
                // Resets before acting, so the null that the reset emits, and any redelivery after
                // recreation, do nothing.
                reset()
                if (it["succeed"] == true) viewModel.loadLocalData()
                else broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
            }
        }
        viewModel.thankUploaderCallback.observe(this) { toggleResult(it, viewModel::resetThankUploaderCallback) }
        viewModel.likeFloorMapCallback.observe(this) { toggleResult(it, viewModel::resetLikeFloorMapCallback) }
        viewModel.unlikeFloorMapCallback.observe(this) { toggleResult(it, viewModel::resetUnlikeFloorMapCallback) }
        viewModel.isThankingUploader.observe(this) { binding.wbThankUploader.setIsUpdating(it) }
        viewModel.isLikingFloorMap.observe(this) { binding.wbLikeMap.setIsUpdating(it) }
        viewModel.isUnlikingFloorMap.observe(this) { binding.wbUnlikeMap.setIsUpdating(it) }
        viewModel.openCommentsEvent.observe(this) {
            if (it) {
                viewModel.onCommentsOpened()
                openComments()
            }
        }
    }

    private fun openComments() {
        openComments.launch(FloorMapCommentListActivity.build(this, eventID, viewModel.mapId))
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("Floor Map View")
    }

    /**
     * Sets up the role-based actions. Nearly every row shows only for attendee maps. Thanking is
     * offered to non-admins other than the uploader, liking to admins, and deleting to admins and
     * the uploader.
     */
    private fun updateActions() {
        val map = viewModel.floorMap ?: return
        val isAttendeeMap = map.type == FloorMap.Type.ATTENDEE
        val isAdmin = EventUtil.getIsAdmin(eventID)
        binding.tvSharedBy.visibility = if (isAttendeeMap) View.VISIBLE else View.GONE
        binding.tvSharedBy.text = map.uploaderName
        binding.llThankUploader.visibility = if (isAttendeeMap && !map.uploaderIsMyself && !isAdmin) View.VISIBLE else View.GONE
        // A map that is already thanked keeps its button shown but disabled.
        binding.wbThankUploader.setIsEnabled(!map.isThanked)
        binding.llAttendeeThanks.visibility = if (isAttendeeMap && map.thanksCount > 0) View.VISIBLE else View.GONE
        // The plural form follows thanksCount. In English, for example, 1 picks the singular text.
        binding.tvAttendeeThanks.text = resources.getQuantityString(R.plurals.floormap_attendee_said_thanks, map.thanksCount, map.thanksCount)
        binding.llLikeMap.visibility = if (isAttendeeMap && isAdmin) View.VISIBLE else View.GONE
        binding.wbLikeMap.visibility = if (map.likedByAdmin) View.GONE else View.VISIBLE
        binding.wbUnlikeMap.visibility = if (map.likedByAdmin) View.VISIBLE else View.GONE
        binding.ivHeart.visibility = if (map.likedByAdmin) View.VISIBLE else View.GONE
        // an attendee comments on the map, an admin reads its comments
        binding.wbAddComment.visibility = if (isAttendeeMap && !isAdmin) View.VISIBLE else View.GONE
        binding.wbAdminComments.visibility = if (isAttendeeMap && isAdmin) View.VISIBLE else View.GONE
        // Both comment buttons share one label with the count, and only one of them is visible at
        // a time.
        val comments = getString(R.string.home_exhibitorDetail_commentBtn_title, viewModel.floorMapCommentsCount.toString())
        binding.wbAddComment.setLabel(comments)
        binding.wbAdminComments.setLabel(comments)
        binding.btnDeleteMap.visibility = if (isAttendeeMap && (isAdmin || map.uploaderIsMyself)) View.VISIBLE else View.GONE
        binding.bottomActionContainer.visibility = if (isAttendeeMap) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadMap() {
        // Returns without drawing until both the map record and its image path exist.
        val map = viewModel.floorMap ?: return
        if (viewModel.mapPath.isEmpty()) return
        // Leaflet CRS.Simple at zoom 4 maps one image pixel to 1/16 unit, y downwards.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Reads only the image's pixel size, without decoding the pixels.
        BitmapFactory.decodeFile(viewModel.mapPath, options)
        val focus = viewModel.floorMapLocation
        // The default centre is half the image in map units. For example, a 1600 by 800 image
        // gives lat -25.0 and lng 50.0 (800/32 and 1600/32), at zoom 1.
        var lat = (-options.outHeight / 32.0).toString()
        var lng = (options.outWidth / 32.0).toString()
        var zoom = "1"
        val markers = StringBuilder()
        // Other markers are drawn when no location is focused or the user asked for all of them.
        // The focused location is skipped here because it gets its own current marker.
        if (focus == null || viewModel.shouldShowAllLocations) {
            for (location in map.locations) {
                if (location.locationId == focus?.locationId) continue
                markers.append(String.format(FloorMapViewModel.MARKER_HTML, location.lat, location.lng, escape(location.locationName)))
            }
        }
        var current = ""
        // A focused location recentres the map on itself at zoom 3.
        if (focus != null) {
            lat = focus.lat
            lng = focus.lng
            zoom = "3"
            current = String.format(FloorMapViewModel.CURRENT_MARKER_HTML, focus.lat, focus.lng, escape(focus.locationName))
        }
        // The template is filled in this order: centre lat and lng, image file URL, other markers,
        // current marker, zoom.
        val html = String.format(FloorMapViewModel.HTML_PAGE, lat, lng, "file://" + viewModel.mapPath, markers, current, zoom)
        val view = webView ?: WebView(this).also {
            it.settings.javaScriptEnabled = true
            it.settings.allowFileAccess = true
            binding.mapWebViewHolder.addView(it)
            webView = it
        }
        // With the asset base URL, relative references in the page resolve against the app's
        // bundled assets, while the map image loads through its file URL.
        view.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
    }

    /**
     * Escapes names for single-quoted JavaScript strings. The backslash goes first so later
     * escapes are not doubled, and angle brackets become hex escapes so a name cannot form HTML
     * tags. For example, O'Hare becomes O\'Hare.
     */
    private fun escape(s: String): String = s.replace("\\", "\\\\").replace("'", "\\'")
        .replace("<", "\\x3c").replace(">", "\\x3e").replace("\n", "\\n").replace("\r", "\\r")
}
