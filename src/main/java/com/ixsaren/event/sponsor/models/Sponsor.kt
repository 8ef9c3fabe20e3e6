/*
 * Maps a Room entity stored in the "sponsor" table to and from a string-keyed map for the
 * JSONSerializable contract. serialize writes every property under a snake_case key, and
 * deserialize reads those same keys back, falling back to a default for each one. Booleans travel
 * as strings through ParsingUtil in both directions. deserializeRequest wraps deserialize and then
 * overrides the event id, and the two query methods decide from the loaded lists whether a
 * presentation section applies.
 */
package com.ixsaren.event.sponsor.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "sponsor")
data class Sponsor(
    @PrimaryKey var id: String = "",
    var eventID: String = "",
    var title: String = "",
    var slogan: String = "",
    var desc: String = "",
    var descUrl: String = "",
    var logo: String = "",
    var number: String = "",
    var tier: String = "",
    var documents: MutableList<Map<String, Any>> = mutableListOf(),
    var contact: Map<String, Any> = mutableMapOf(),
    var sessions: MutableList<String> = mutableListOf(),
    var liveStreams: MutableList<SponsorLiveStream> = mutableListOf(),
    var recordedVideos: MutableList<RecordedVideo> = mutableListOf(),
    var liked: Boolean = false,
    var isMainContact: Boolean = false,
    var customFields: MutableList<Map<String, Any>> = mutableListOf(),
    var campaignLiked: Boolean = false
) : JSONSerializable {
    /**
     * Three keys differ from their property names: liveStreams uses "live_stream", recordedVideos
     * uses "recorded_video", and customFields uses "additional_fields". deserialize must use the
     * same keys.
     */
    override fun serialize(): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("id", id)
            put("event_id", eventID)
            put("title", title)
            put("slogan", slogan)
            put("desc", desc)
            put("desc_url", descUrl)
            put("logo", logo)
            put("number", number)
            put("tier", tier)
            put("documents", documents)
            put("contact", contact)
            put("sessions", sessions)
            put("live_stream", liveStreams)
            put("recorded_video", recordedVideos)
            // Boolean flags are stored as strings through boolToString, and deserialize turns them
            // back with stringToBool.
            put("liked", ParsingUtil.boolToString(liked))
            put("is_main_contact", ParsingUtil.boolToString(isMainContact))
            put("additional_fields", customFields)
            put("campaign_liked", ParsingUtil.boolToString(campaignLiked))
        }
    }

    override fun deserialize(obj: Map<String, Any?>?) {
        // A null map returns early and leaves every current field unchanged.
        if (obj == null) return
        id = ParsingUtil.safeGetStr(obj, "id", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        slogan = ParsingUtil.safeGetStr(obj, "slogan", "")
        desc = ParsingUtil.safeGetStr(obj, "desc", "")
        descUrl = ParsingUtil.safeGetStr(obj, "desc_url", "")
        logo = ParsingUtil.safeGetStr(obj, "logo", "")
        number = ParsingUtil.safeGetStr(obj, "number", "")
        tier = ParsingUtil.safeGetStr(obj, "tier", "")
        documents = ParsingUtil.safeGetArrayMap(obj, "documents", mutableListOf())
        contact = ParsingUtil.safeGetMap(obj, "contact", mutableMapOf())
        sessions = ParsingUtil.safeGetArray(obj, "sessions", mutableListOf())
        // The list of maps under "live_stream" is read first, and each entry is then deserialized
        // into a SponsorLiveStream.
        liveStreams = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(obj, "live_stream", mutableListOf()),
                SponsorLiveStream::class.java)
        recordedVideos = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(obj, "recorded_video", mutableListOf()),
                RecordedVideo::class.java)
        liked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "liked", "no"))
        // A missing key defaults to "yes", so isMainContact becomes true, unlike liked and
        // campaignLiked, which default to "no".
        isMainContact = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_main_contact", "yes"))
        customFields = ParsingUtil.safeGetArrayMap(obj, "additional_fields", mutableListOf())
        campaignLiked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "campaign_liked", "no"))
    }

    /**
     * Deserializes the given object and then sets the event id to the given one.
     */
    fun deserializeRequest(eventID: String, obj: Map<String, Any?>) {
        // deserialize already sets eventID from "event_id", so assigning afterwards makes the
        // argument take precedence.
        deserialize(obj)
        this.eventID = eventID
    }

    /**
     * Only the first video is checked. For example, if the first video's embeddedUrl is empty,
     * this returns true whatever the later videos hold.
     */
    fun hasNonEmbeddedRecordedVideo(): Boolean = recordedVideos.isNotEmpty() && recordedVideos[0].embeddedUrl.isEmpty()

    /**
     * Returns true if either condition holds, so a single live stream is enough even when there
     * are no recorded videos.
     */
    fun shouldShowPresentationSectionInDetailsView(): Boolean = hasNonEmbeddedRecordedVideo() || liveStreams.isNotEmpty()
}
