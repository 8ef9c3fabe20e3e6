/*
 * Holds one row of a track-and-tag filter list. Each secondary constructor sets the row's Type and
 * fills only the fields that row uses, so the others keep their defaults: an empty Track, Tag and
 * title, false flags and a zero count. fromValue maps an Int back to its Type.
 */
package com.ixsaren.agenda.lists.list

import com.ixsaren.agenda.models.sessions.Tag
import com.ixsaren.agenda.models.sessions.Track

class TrackAndTagsFilterAdapterItem {
    enum class Type(val value: Int) {
        Title(0),
        Tag(1),
        Track(2),
        SeeMore(3),
        Separator(4),
        ;

        companion object {
            // Unknown values fall back to Title
            fun fromValue(value: Int): Type {
                // For example, fromValue(3) gives SeeMore, while fromValue(7) gives Title.
                return when (value) {
                    Title.value -> Title
                    Tag.value -> Tag
                    Track.value -> Track
                    SeeMore.value -> SeeMore
                    Separator.value -> Separator
                    else -> Title
                }
            }
        }
    }

    var type : Type = Type.Title
    var track : Track = Track()
    var tag : Tag = Tag()
    var title : String = ""
    var trackOrTagSelected : Boolean = false
    var expanded : Boolean = false
    /**
     * Only the SeeMore constructor sets this; it stays 0 for every other row.
     */
    var numTracksForVisibilityToggle : Int = 0

    constructor(track: Track, trackSelected: Boolean) {
        type = Type.Track
        this.track = track
        trackOrTagSelected = trackSelected
    }

    constructor(tag: Tag, tagSelected: Boolean) {
        type = Type.Tag
        this.tag = tag
        trackOrTagSelected = tagSelected
    }

    constructor(title: String) {
        type = Type.Title
        this.title = title
    }

    // Separator row
    constructor() {
        type = Type.Separator
    }

    constructor(expanded: Boolean, numTracksForVisibilityToggle: Int) {
        type = Type.SeeMore
        this.expanded = expanded
        this.numTracksForVisibilityToggle = numTracksForVisibilityToggle
    }
}
