/*
 * Models one row of the event detail list. The Type tag says which kind of row it is, and the
 * matching constructor fills only the payload that kind needs. Type pairs each kind with an Int,
 * and fromValue turns such an Int back into a Type. Fields a row does not use keep their defaults,
 * which are an empty string or null.
 */
package com.ixsaren.group.lists

// An item in the explore event detail list
class ExploreEventDetailAdapterItem {

    /**
     * Values run from 0 to 9 with no gaps, and fromValue must be kept in step whenever a value is
     * added or renumbered.
     */
    enum class Type (val value: Int) {
        TopBanner(value = 0),
        EventHeader(value = 1),
        SectionTitle(value = 2),

        Summary(value = 3),
        AboutEvent(value = 4),
        Video(value = 5),
        Tags(value = 6),
        SpeakerHighlight(value = 7),
        SessionHighlight(value = 8),

        RegisterLink(value = 9);

        companion object {
            /**
             * Maps each Int back to its Type. Any value outside 0..9, for example -1 or 10, gives
             * TopBanner rather than failing.
             */
            fun fromValue(value: Int) : Type {
                return when (value) {
                    0 -> {
                        TopBanner
                    }
                    1 -> {
                        EventHeader
                    }
                    2 -> {
                        SectionTitle
                    }
                    3 -> {
                        Summary
                    }
                    4 -> {
                        AboutEvent
                    }
                    5 -> {
                        Video
                    }
                    6 -> {
                        Tags
                    }
                    7 -> {
                        SpeakerHighlight
                    }
                    8 -> {
                        SessionHighlight
                    }
                    9 -> {
                        RegisterLink
                    }
                    else -> {
                        TopBanner
                    }
                }
            }
        }
    }

    /**
     * Every constructor assigns type, so this default is only the starting value.
     */
    var type: Type = Type.TopBanner
    var sectionTitleStr = ""
    var videoUrl: String? = null
    var sessionMap: Map<String, Any>? = null // For Type.SessionHighlight only
    var speakerMap: Map<String, Any>? = null // For Type.SpeakerHighlight only

    constructor(type: Type) {
        this.type = type
    }

    /**
     * The Type comes from the caller, so it is not forced to Video here.
     */
    constructor(type: Type, videoUrl: String) {
        this.type = type
        this.videoUrl = videoUrl
    }

    /**
     * The Type comes from the caller, not SessionHighlight by itself, and speakerMap stays null.
     */
    constructor(type: Type, sessionMap: Map<String, Any>) {
        this.type = type
        this.sessionMap = sessionMap
    }

    /**
     * A lone String always gives a SectionTitle row.
     */
    constructor(sectionTitleStr: String) {
        type = Type.SectionTitle
        this.sectionTitleStr = sectionTitleStr
    }

    /**
     * A lone map always gives a SpeakerHighlight row, while a session map needs the two-argument
     * constructor with its Type.
     */
    constructor(speakerMap: Map<String, Any>) {
        type = Type.SpeakerHighlight
        this.speakerMap = speakerMap
    }
}
