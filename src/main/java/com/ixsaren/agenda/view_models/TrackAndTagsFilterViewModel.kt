/*
 * Holds the working selection for a track and tag filter screen and turns the given tracks and
 * tags into a flat list of adapter rows. initialize must run first: it sets the title, seeds two
 * ID sets from each item's stored selected flag and from the event-level "no track" and "no tag"
 * flags, then builds the rows. Toggling a track or tag changes only the ID sets and the
 * selected-count LiveData, while expanding or resetting rebuilds the rows. Nothing is written back
 * until updateTracksAndTagsSelectedStatus copies the sets onto the model objects, the event flags
 * and both DAOs.
 */
package com.ixsaren.agenda.view_models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.lists.list.TrackAndTagsFilterAdapterItem
import com.ixsaren.agenda.models.sessions.Tag
import com.ixsaren.agenda.models.sessions.Track
import com.ixsaren.event.R
import com.ixsaren.model.db.TagsDAO
import com.ixsaren.model.db.TrackDAO
import com.ixsaren.util.EventUtil

class TrackAndTagsFilterViewModel(
    val eventID: String,
    val tracks: List<Track>,
    val tags: List<Tag>,
    private val tagsDAO: TagsDAO,
    private val tracksDAO: TrackDAO
): ViewModel() {

    companion object {
        /**
         * Number of track rows shown before the expand row while collapsed, when tags are also
         * present; with no tags every track is shown.
         */
        private const val NUM_TRACKS_TO_SHOW_WHEN_NOT_EXPANDED = 8
    }

    private val _numSelectedFilters = MutableLiveData<Int>()
    val numSelectedFilters: LiveData<Int> get() = _numSelectedFilters

    private val _pageTitle = MutableLiveData<String>()
    val pageTitle: LiveData<String> get() = _pageTitle

    private val _adapterItems = MutableLiveData<List<TrackAndTagsFilterAdapterItem>>()
    val adapterItems: LiveData<List<TrackAndTagsFilterAdapterItem>> get() = _adapterItems
    /**
     * Reused across rebuilds: it is cleared and refilled, then published as the same list
     * instance.
     */
    var items = mutableListOf<TrackAndTagsFilterAdapterItem>()

    /**
     * Selected track IDs, plus the "no_track_filter_option" marker when that option is on; being a
     * set, adding an ID twice has no effect.
     */
    private var selectedTracks = mutableSetOf<String>()
    private var selectedTags = mutableSetOf<String>()
    /**
     * Starts collapsed, and only toggleTracksExpandedStatus flips it.
     */
    private var areTracksExpanded: Boolean = false

    fun initialize(context: Context) {
        updatePageTitle(context)
        prepareInitiallySelectedTracksAndTags()
        buildAdapterItems(context)
    }

    private fun updatePageTitle(context: Context) {
        // The title depends on which sections have content; with neither tracks nor tags it is an
        // empty string.
        _pageTitle.value = if (tracks.isNotEmpty() && tags.isNotEmpty()) {
            context.getString(R.string.agenda_filter_pageTitle_both)
        } else if (tracks.isNotEmpty()) {
            context.getString(R.string.agenda_filter_pageTitle_track)
        } else if (tags.isNotEmpty()) {
            context.getString(R.string.agenda_filter_pageTitle_tag)
        } else {
            ""
        }
    }

    private fun prepareInitiallySelectedTracksAndTags() {
        // Remember which tracks are selected
        for (track in tracks) {
            if (track.getIsSelected()) {
                selectedTracks.add(track.getID())
            }
        }
        // Also remember whether "No Track" option is selected
        if (EventUtil.getIsNoTrackFilterSelected(eventID)) {
            // The marker string is stored alongside real track IDs, so the option is counted and
            // toggled like a track; the same literal is checked when building rows and when
            // saving.
            selectedTracks.add("no_track_filter_option")
        }

        // Remember which tags are selected
        for (tag in tags) {
            if (tag.selected) {
                selectedTags.add(tag.id)
            }
        }
        // Also remember whether "No Tag" option is selected
        if (EventUtil.getIsNoTagFilterSelected(eventID)) {
            selectedTags.add("no_tag_filter_option")
        }

        updateNumSelectedFilters()
    }



    /**
     * Rows come in this order: tracks header, track rows, optional "No Track" row, optional expand
     * row, spacer, tags header, tag rows, "No Tag" row. Headers use the "Filter by" wording only
     * when both sections exist.
     */
    private fun buildAdapterItems(context: Context) {
        items.clear()

        // Build tracks section
        if (tracks.isNotEmpty() && tags.isNotEmpty()) {
            items.add(TrackAndTagsFilterAdapterItem(
                context.getString(R.string.agenda_filter_FilterByTrack)))
        } else if (tracks.isNotEmpty()) {
            items.add(TrackAndTagsFilterAdapterItem(
                context.getString(R.string.generic_tracks)))
        }
        // Add tracks here.
        // If tracks are not expanded, only the first 8 tracks are shown, followed by an expandable cell.
        tracks.forEachIndexed { i, track ->
            if (i < NUM_TRACKS_TO_SHOW_WHEN_NOT_EXPANDED) {
                // If the  displayed track count is less than the specified limit, add the track
                items.add(TrackAndTagsFilterAdapterItem(track, selectedTracks.contains(track.getID())))
            } else if (areTracksExpanded || tags.isEmpty()){
                // If there are more tracks than the specified limit, add them when it's expanded or
                // tracks are the only filter option that needs to be shown.
                items.add(TrackAndTagsFilterAdapterItem(track, selectedTracks.contains(track.getID())))
            } else {
                // If not expanded, don't add more tracks
                return@forEachIndexed
            }
        }
        // Display "No Track Filter" option
        if (tracks.isNotEmpty() && (areTracksExpanded || tracks.size < NUM_TRACKS_TO_SHOW_WHEN_NOT_EXPANDED || tags.isEmpty())) {
            // The "No Track" row is hidden only while collapsed with 8 or more tracks and some
            // tags, so it always sits at the end of the full track list. Example: 10 tracks, tags
            // present, collapsed gives rows for tracks 0 to 7 and no "No Track" row.
            items.add(TrackAndTagsFilterAdapterItem(
                Track.createNoTrackFilterOption(context, eventID, selectedTracks.contains("no_track_filter_option")),
                selectedTracks.contains("no_track_filter_option"))
            )
        }
        // Add "Show more tracks" or "Show fewer tracks" cell if needed
        if (tags.isNotEmpty() && tracks.size + 1 > NUM_TRACKS_TO_SHOW_WHEN_NOT_EXPANDED) {
            // Added when tags exist and tracks plus the "No Track" row exceed 8, that is with at
            // least 8 tracks. The number passed for 10 tracks is 10 - 8 + 1 = 3, matching the two
            // tracks past the limit plus the "No Track" row.
            items.add(TrackAndTagsFilterAdapterItem(
                areTracksExpanded, tracks.size - NUM_TRACKS_TO_SHOW_WHEN_NOT_EXPANDED + 1))
        }
        // Add a spacer cell
        if (tracks.isNotEmpty() && tags.isNotEmpty()) {
            // The item built with no arguments serves as the spacer between the two sections.
            items.add(TrackAndTagsFilterAdapterItem())
        }

        // Build tags section
        if (tracks.isNotEmpty() && tags.isNotEmpty()) {
            items.add(TrackAndTagsFilterAdapterItem(
                context.getString(R.string.agenda_filter_FilterByTag)))
        } else if (tags.isNotEmpty()) {
            items.add(TrackAndTagsFilterAdapterItem(
                context.getString(R.string.generic_tags)))
        }
        // Add tags here.
        for (tag in tags) {
            items.add(TrackAndTagsFilterAdapterItem(tag, selectedTags.contains(tag.id)))
        }
        // Display "No Tag Filter" option
        if (tags.isNotEmpty()) {
            items.add(TrackAndTagsFilterAdapterItem(
                Tag.createNoTagFilterOption(context, eventID, selectedTags.contains("no_tag_filter_option")),
                selectedTags.contains("no_tag_filter_option")))
        }

        // LiveData.value may only be set on the main thread.
        _adapterItems.value = items
    }

    private fun updateNumSelectedFilters() {
        _numSelectedFilters.value = getNumSelectedFilters()
    }

    /**
     * Only the ID set and the count change; rows are not rebuilt here.
     */
    fun toggleTrackSelected(trackID: String, isSelected: Boolean) {
        if (isSelected) {
            selectedTracks.add(trackID)
        } else {
            selectedTracks.remove(trackID)
        }
        updateNumSelectedFilters()
    }

    /**
     * Same as toggleTrackSelected but for the tag set, including the "no_tag_filter_option"
     * marker.
     */
    fun toggleTagSelected(tagID: String, isSelected: Boolean) {
        if (isSelected) {
            selectedTags.add(tagID)
        } else {
            selectedTags.remove(tagID)
        }
        updateNumSelectedFilters()
    }

    // Reverse the track expanded status, then rebuild adapter items
    fun toggleTracksExpandedStatus(context: Context) {
        areTracksExpanded = !areTracksExpanded
        buildAdapterItems(context)
    }

    /**
     * Clears both sets, including the "no" markers, then rebuilds the rows so every entry shows
     * unselected; nothing is saved until updateTracksAndTagsSelectedStatus runs.
     */
    fun resetSelection(context: Context) {
        selectedTags.clear()
        selectedTracks.clear()

        updateNumSelectedFilters()
        buildAdapterItems(context)
    }

    /**
     * Commits the working selection: each tag and track is flagged from the sets, the two "no"
     * options are saved at event level, then both lists are written through their DAOs.
     */
    fun updateTracksAndTagsSelectedStatus() {
        for (tag in tags) {
            tag.selected = selectedTags.contains(tag.id)
        }

        for (track in tracks) {
            track.setIsSelected(selectedTracks.contains(track.getID()))
        }
        EventUtil.setIsNoTagFilterSelected(eventID, selectedTags.contains("no_tag_filter_option"))
        EventUtil.setIsNoTrackFilterSelected(eventID, selectedTracks.contains("no_track_filter_option"))

        tagsDAO.insertOrReplace(tags, false)
        tracksDAO.insertOrReplace(tracks, false)
    }

    /**
     * Java callers see this as countSelectedFilters. The count includes the "no track" and "no
     * tag" markers, so choosing only "No Tag" yields 1.
     */
    @JvmName("countSelectedFilters")
    fun getNumSelectedFilters(): Int {
        return selectedTags.size + selectedTracks.size
    }
}
