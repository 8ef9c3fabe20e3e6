/*
 * Maps an exhibition artifact between a Room table row and a string-keyed map, the form it takes
 * as JSON. serialize writes every field under a snake_case key. deserialize and deserializeRequest
 * read the same keys back, using defaults for anything missing. Nested presenters, live streams
 * and recorded videos go through ParsingUtil's array helpers, so they leave as lists of maps and
 * come back as typed objects. A key renamed on one side only will silently reset that field to its
 * default on the next round trip.
 */
package com.ixsaren.event.artifacts_center.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
 * Stored in the Room table "artifact", keyed by id. Every constructor parameter has a default, so
 * the class also gets a no-argument constructor.
 */
@Entity(tableName = "artifact")
data class Artifact(
    @PrimaryKey var id: String = "",
    var eventID: String = "",
    var title: String = "",
    var slogan: String = "",
    var desc: String = "",
    var logo: String = "",
    var coverPhoto: String = "",
    var number: String = "",
    var categories: List<String> = arrayListOf(),
    var documents: List<Map<String, Any>> = arrayListOf(),
    var contact: Map<String, Any>  = mutableMapOf(),
    var presenters: List<ArtifactPresenter> = arrayListOf(),
    var liveStreams: List<ArtifactLiveStream> = arrayListOf(),
    var recordedVideos: List<RecordedVideo> = arrayListOf(),
    var photos: List<String> = arrayListOf(),
    var liked: Boolean = false,
    var updateTime: String = ""
) : JSONSerializable {

    /**
     * The keys here must stay identical to the ones the two deserialize methods read. Note that
     * categories is written under the singular key "category".
     */
    override fun serialize(): Map<String, Any> {
        val obj: MutableMap<String, Any> = mutableMapOf()
        obj["id"] = id
        obj["event_id"] = eventID
        obj["title"] = title
        obj["slogan"] = slogan
        obj["desc"] = desc
        obj["logo"] = logo
        obj["cover_photo"] = coverPhoto
        obj["number"] = number
        obj["photos"] = photos
        obj["category"] = categories
        obj["documents"] = documents
        obj["contact"] = contact
        // Nested objects are converted to maps before being stored, unlike documents and contact,
        // which are already maps and go in as they are.
        obj["presenters"] = ParsingUtil.safeSerializeArray(presenters)
        obj["live_stream"] = ParsingUtil.safeSerializeArray(liveStreams)
        obj["recorded_video"] = ParsingUtil.safeSerializeArray(recordedVideos)
        // liked is stored as a string through boolToString rather than as a Boolean, and
        // stringToBool reverses this on read.
        obj["liked"] = ParsingUtil.boolToString(liked)
        obj["update_time"] = updateTime
        return obj
    }

    override fun deserialize(_nil_obj: Map<String, Any>?) {
        // A null map returns here and leaves every field at its current value, so calling
        // deserialize on an existing instance does not reset it.
        val obj = _nil_obj?: return
        id = ParsingUtil.safeGetStr(obj, "id", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        slogan = ParsingUtil.safeGetStr(obj, "slogan", "")
        desc = ParsingUtil.safeGetStr(obj, "desc", "")
        logo = ParsingUtil.safeGetStr(obj, "logo", "")
        contact = ParsingUtil.safeGetMap(obj, "contact", mutableMapOf())
        coverPhoto = ParsingUtil.safeGetStr(obj, "cover_photo", "")
        number = ParsingUtil.safeGetStr(obj, "number", "")
        photos = ParsingUtil.safeGetArray(obj, "photos", arrayListOf())
        categories = ParsingUtil.safeGetArray(obj, "category", arrayListOf())
        documents = ParsingUtil.safeGetArrayMap(obj, "documents", arrayListOf())
        // Presenters are first fetched as a list of maps (empty if absent), then each map is
        // turned into an ArtifactPresenter.
        presenters = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(obj, "presenters", arrayListOf()), ArtifactPresenter::class.java)
        liveStreams = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(obj, "live_stream", arrayListOf()), ArtifactLiveStream::class.java)
        recordedVideos = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(obj, "recorded_video", arrayListOf()), RecordedVideo::class.java)
        // When "liked" is absent, the string "no" is what gets passed to stringToBool.
        liked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "liked", "no"))
        updateTime = ParsingUtil.safeGetStr(obj, "update_time", "")
    }

    /** The eventID is passed in by the caller instead of being parsed from the request. */
    fun deserializeRequest(_eventID: String, obj: Map<String, Any>) {
        // The event ID always comes from the argument, and any "event_id" key in obj is ignored.
        // The map itself is non-null here, unlike in deserialize.
        eventID = _eventID
        id = ParsingUtil.safeGetStr(obj, "id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        slogan = ParsingUtil.safeGetStr(obj, "slogan", "")
        desc = ParsingUtil.safeGetStr(obj, "desc", "")
        logo = ParsingUtil.safeGetStr(obj, "logo", "")
        contact = ParsingUtil.safeGetMap(obj, "contact", mutableMapOf())
        coverPhoto = ParsingUtil.safeGetStr(obj, "cover_photo", "")
        number = ParsingUtil.safeGetStr(obj, "number", "")
        categories = ParsingUtil.safeGetArray(obj, "category", arrayListOf())
        documents = ParsingUtil.safeGetArrayMap(obj, "documents", arrayListOf())
        presenters = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(obj, "presenters", arrayListOf()), ArtifactPresenter::class.java)
        liveStreams = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(obj, "live_stream", arrayListOf()), ArtifactLiveStream::class.java)
        recordedVideos = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(obj, "recorded_video", arrayListOf()), RecordedVideo::class.java)
        liked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "liked", "no"))
        updateTime = ParsingUtil.safeGetStr(obj, "update_time", "")
        photos = ParsingUtil.safeGetArray(obj, "photos", arrayListOf())
    }

    /**
     * Returns the first recorded video, or null when the list is empty, so callers never index an
     * empty list.
     */
    fun getRecordedVideo(): RecordedVideo? {
        if (recordedVideos.isEmpty()) {
            return null
        }
        return recordedVideos[0]
    }
}
