/*
 * Gives ViewModelProvider a TrackAndTagsFilterViewModel built from the event ID, track list and
 * tag list held by the factory, plus TagsDAO.instance and TrackDAO.getInstance().
 */
package com.ixsaren.agenda.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.sessions.Tag
import com.ixsaren.agenda.models.sessions.Track
import com.ixsaren.model.db.TagsDAO
import com.ixsaren.model.db.TrackDAO

class TrackAndTagsFilterViewModelFactory(
    private val eventID: String,
    private val trackList: List<Track>,
    private val tagList: List<Tag>
) : ViewModelProvider.Factory {
    /**
     * Returns that view model whatever modelClass is asked for. The unchecked cast means a request
     * for another class is not caught here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TrackAndTagsFilterViewModel(eventID, trackList, tagList, TagsDAO.instance, TrackDAO.getInstance()) as T
    }
}
