/*
 * Holds the details of one group event as mutable properties and converts them to and from
 * string-keyed maps. serialize builds a flat map under snake_case keys, and serializeToString
 * passes that map to JSONUtil to get a JSON string. deserialize reads the same flat key set back,
 * so a map from serialize restores every property. deserializeRequest reads a request response
 * instead, where the event's core fields and the social links sit in nested maps and the flags
 * arrive as strings.
 */
package com.ixsaren.group.models

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Details of a group event
 */
data class EventDetail(
        var eventID: String = "",
        var name: String = "",
        var startdate: String = "",
        var enddate: String = "",
        var timezone: String = "",
        var location: String = "",
        var logo: String = "",
        var tags: List<String> = ArrayList(),
        var summary: String = "",
        var allowJoin: Boolean = false,
        var joined: Boolean = false,
        var registLink: String = "",

        /**
         * Banner image URL for the event
         */
        var bannerImgUrl: String = "",

        /**
         * Description of the event
         */
        var description: String = "",

        /**
         * URL of the description HTML
         */
        var descriptionHtmlUrl: String = "",

        /**
         * Additional social media URLs
         */
        var facebookUrl: String = "",
        var twitterUrl: String = "",
        var linkedinUrl: String = "",
        var instagramUrl: String = "",

        /**
         * Event website URL
         */
        var eventWebsiteUrl: String = "",

        /**
         * Video Url
         */
        var videoUrl: String = "",

        /**
         * List of speakers
         */
        var speakersList: List<Map<String, Any>> = ArrayList(),

        /**
         * List of sessions
         */
        var sessionsList: List<Map<String, Any>> = ArrayList(),

        /**
         * registration code allowed
         */
        var regiCodeAllowed: Boolean = false
) {

    /**
     * Convert: EventDetail -> Map -> JSON String
     */
    fun serializeToString() : String {
        // The JSON keys are exactly the map keys built by serialize, so renaming a key there
        // changes this output.
        return JSONUtil.stringFromObject(serialize())
    }

    /**
     * Builds a flat map of all 24 properties, and its key set must match the one deserialize reads
     * for a round trip to restore each field. Booleans are stored as Boolean values, and the lists
     * are stored as the same List objects the properties hold.
     */
    fun serialize(): Map<String, Any> {
        val ret = HashMap<String, Any>()
        ret["event_id"] = eventID
        ret["name"] = name
        ret["startdate"] = startdate
        ret["enddate"] = enddate
        ret["timezone"] = timezone
        ret["location"] = location
        ret["logo"] = logo
        ret["tags"] = tags
        ret["summary"] = summary
        // From here on some keys differ from the property names (allowJoin as allow_join,
        // registLink as registration_link, bannerImgUrl as banner), so match keys against this
        // list rather than against the names.
        ret["allow_join"] = allowJoin
        ret["joined"] = joined
        ret["registration_link"] = registLink
        ret["banner"] = bannerImgUrl
        ret["description"] = description
        ret["description_url"] = descriptionHtmlUrl
        ret["facebook"] = facebookUrl
        ret["twitter"] = twitterUrl
        ret["linkedin"] = linkedinUrl
        ret["instagram"] = instagramUrl
        ret["website"] = eventWebsiteUrl
        ret["video_url"] = videoUrl
        ret["speakers"] = speakersList
        ret["sessions"] = sessionsList
        ret["regi_code_allowed"] = regiCodeAllowed
        return ret
    }

    /**
     * Parse object (as produced by serialize) into attributes
     */
    fun deserialize(obj: Map<String ,Any>?) {
        // A null map leaves the object unchanged. A non-null map reassigns every property, passing
        // an empty string, false or an empty list as the fallback value for each read.
        obj ?: return
        this.eventID            = ParsingUtil.safeGetStr(obj, "event_id", "")
        this.name               = ParsingUtil.safeGetStr(obj, "name", "")
        this.startdate          = ParsingUtil.safeGetStr(obj, "startdate", "")
        this.enddate            = ParsingUtil.safeGetStr(obj, "enddate", "")
        this.timezone           = ParsingUtil.safeGetStr(obj, "timezone", "")
        this.location           = ParsingUtil.safeGetStr(obj, "location", "")
        this.logo               = ParsingUtil.safeGetStr(obj, "logo", "")
        this.tags               = ParsingUtil.safeGetArray(obj, "tags", ArrayList()) as List<String>
        this.summary            = ParsingUtil.safeGetStr(obj, "summary", "")
        // The flags are read as booleans here, matching what serialize stores, while
        // deserializeRequest reads the same flags from strings.
        this.allowJoin          = ParsingUtil.safeGetBool(obj, "allow_join", false)
        this.joined             = ParsingUtil.safeGetBool(obj, "joined", false)
        this.registLink         = ParsingUtil.safeGetStr(obj, "registration_link", "")
        this.bannerImgUrl       = ParsingUtil.safeGetStr(obj, "banner", "")
        this.description        = ParsingUtil.safeGetStr(obj, "description", "")
        this.descriptionHtmlUrl = ParsingUtil.safeGetStr(obj, "description_url", "")
        this.facebookUrl        = ParsingUtil.safeGetStr(obj, "facebook", "")
        this.twitterUrl         = ParsingUtil.safeGetStr(obj, "twitter", "")
        this.linkedinUrl        = ParsingUtil.safeGetStr(obj, "linkedin", "")
        this.instagramUrl       = ParsingUtil.safeGetStr(obj, "instagram", "")
        this.eventWebsiteUrl    = ParsingUtil.safeGetStr(obj, "website", "")
        this.videoUrl           = ParsingUtil.safeGetStr(obj, "video_url", "")
        this.speakersList       = ParsingUtil.safeGetArrayMap(obj, "speakers", ArrayList())
        this.sessionsList       = ParsingUtil.safeGetArrayMap(obj, "sessions", ArrayList())
        // The key is regi_code_allowed, as serialize writes it, while the request format uses
        // registration_code_allowed.
        this.regiCodeAllowed    = ParsingUtil.safeGetBool(obj, "regi_code_allowed", false)
    }

    /**
     * Response object from a request -> EventDetail object
     */
    fun deserializeRequest(obj: Map<String ,Any>?) {
        // After this early return on null, every property is reassigned, including those whose key
        // the response lacks.
        if (obj == null) {
            return
        }
        this.eventID            = ParsingUtil.safeGetStr(obj, "event_id", "")
        this.logo               = ParsingUtil.safeGetStr(obj, "logo", "")
        this.tags               = ParsingUtil.safeGetArray(obj, "tags", ArrayList()) as List<String>
        this.summary            = ParsingUtil.safeGetStr(obj, "summary", "")
        // The name, start and end dates, timezone and location come from this nested event map,
        // not from the top level. If the map is absent, an empty HashMap is the fallback and those
        // five fields get their empty-string fallbacks.
        val inputEvent          = ParsingUtil.safeGetMap(obj, "event", HashMap())
        this.name               = ParsingUtil.safeGetStr(inputEvent, "name", "")
        this.startdate          = ParsingUtil.safeGetStr(inputEvent, "startdate", "")
        this.enddate            = ParsingUtil.safeGetStr(inputEvent, "enddate", "")
        this.timezone           = ParsingUtil.safeGetStr(inputEvent, "timezone", "")
        this.location           = ParsingUtil.safeGetStr(inputEvent, "location", "")
        // The flag arrives as a string and is converted by ParsingUtil.stringToBool. A missing key
        // falls back to the string no before conversion.
        this.allowJoin          = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "allow_join", "no"))
        this.joined             = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "joined", "no"))
        this.registLink         = ParsingUtil.safeGetStr(obj, "registration_link", "")
        this.bannerImgUrl       = ParsingUtil.safeGetStr(obj, "banner", "")
        this.description        = ParsingUtil.safeGetStr(obj, "description", "")
        this.descriptionHtmlUrl = ParsingUtil.safeGetStr(obj, "description_url", "")
        // The four social links are nested under social_media in the response, while serialize
        // stores them as the flat keys facebook, twitter, linkedin and instagram.
        val socialLinks         = ParsingUtil.safeGetMap(obj, "social_media", HashMap())
        this.facebookUrl        = ParsingUtil.safeGetStr(socialLinks, "facebook", "")
        this.twitterUrl         = ParsingUtil.safeGetStr(socialLinks, "twitter", "")
        this.linkedinUrl        = ParsingUtil.safeGetStr(socialLinks, "linkedin", "")
        this.instagramUrl       = ParsingUtil.safeGetStr(socialLinks, "instagram", "")
        this.eventWebsiteUrl    = ParsingUtil.safeGetStr(obj, "website", "")
        this.videoUrl           = ParsingUtil.safeGetStr(obj, "video_url", "")
        this.speakersList       = ParsingUtil.safeGetArrayMap(obj, "speakers", ArrayList())
        this.sessionsList       = ParsingUtil.safeGetArrayMap(obj, "sessions", ArrayList())
        // This reads registration_code_allowed, not the regi_code_allowed key that serialize and
        // deserialize use, and converts it from a string with the same no fallback.
        this.regiCodeAllowed    = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "registration_code_allowed", "no"))
    }
}
