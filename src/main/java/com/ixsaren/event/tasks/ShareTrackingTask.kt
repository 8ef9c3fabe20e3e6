/*
 * Sends a record of where an event was shared and from which screen, as a fire-and-forget request
 * whose success and failure handlers are both empty. The three enums turn their values into the
 * strings the request carries. toPlatformEnum maps free text back to a Platform value, so a caller
 * can pass a platform name it only has as text.
 */
package com.ixsaren.event.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

import java.util.Locale

object ShareTrackingTask {

    fun sendShareTrackingData(
        eventID: String,
        platform: Platform,
        source: Source
    ) {
        // The promo source is null here, so the request carries an empty promo string.
        sendShareTrackingData(eventID, platform, source, null)
    }

    fun sendShareTrackingData(
        eventID: String,
        platform: Platform,
        source: Source,
        promoSource: PromoSource?
    ) {
        RetrofitService.getInterface()
            .sendShareInfo(
                eventID,
                platform.toPlatformString(),
                source.toSourceString(),
                promoSource?.toPromoSourceString()?: "",
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {

            // Both outcomes are ignored, so the caller never learns whether the record arrived.
            override fun onSuccess(response: Map<String, Any>) {}

            override fun onFailure() {}

        })
    }

    fun toPlatformEnum(platform: String): Platform {
        // The text is lowercased with the device's default locale before matching, so "Twitter"
        // gives TWITTER, while "tiktok" or an empty string gives OTHER.
        return when(platform.lowercase(Locale.getDefault())) {
            "twitter" -> Platform.TWITTER

            "instagram" -> Platform.INSTAGRAM

            "facebook" -> Platform.FACEBOOK

            "linkedin" -> Platform.LINKEDIN

            else -> Platform.OTHER
        }
    }

    /**
     * Each value, including OTHER, has a lowercase string, so toPlatformEnum(p.toPlatformString())
     * returns p for every value.
     */
    enum class Platform {
        TWITTER,
        FACEBOOK,
        INSTAGRAM,
        LINKEDIN,
        OTHER;

        fun toPlatformString(): String {
            return when(this) {
                TWITTER -> "twitter"

                FACEBOOK -> "facebook"

                INSTAGRAM -> "instagram"

                LINKEDIN -> "linkedin"

                OTHER -> "other"
            }
        }
    }

    /**
     * Some strings differ from the constant names: REL_CONF is sent as "relconf", JOB_POSTING as
     * "jobposting" and PASSPORT_CONTEST as "passport".
     */
    enum class Source {
        PHOTO,
        SESSION,
        EVENT_PROMO,
        LEADERBOARD,
        MEETUP,
        REL_CONF,
        JOB_POSTING,
        ADMIN_EVENT,
        SPEAKER_SESSION,
        EXHIBITOR_BOOTH,
        PASSPORT_CONTEST,
        NOTES_FORM;

        fun toSourceString(): String {
            return when(this) {
                PHOTO -> "photo"

                SESSION -> "session"

                EVENT_PROMO -> "event_promo"

                LEADERBOARD -> "leaderboard"

                MEETUP -> "meetup"

                REL_CONF -> "relconf"

                JOB_POSTING -> "jobposting"

                ADMIN_EVENT -> "admin_event"

                SPEAKER_SESSION -> "speaker_session"

                EXHIBITOR_BOOTH -> "exhibitor_booth"

                PASSPORT_CONTEST -> "passport"

                NOTES_FORM -> "notes_form"

            }
        }
    }

    /**
     * Every string carries an "app_" prefix, e.g. HOME is sent as "app_home".
     */
    enum class PromoSource {
        HOME,
        MESSAGE,
        LEADERBOARD;

        fun toPromoSourceString(): String {
            return when(this) {
                HOME -> "app_home"

                MESSAGE -> "app_message"

                LEADERBOARD -> "app_leaderboard"
            }
        }
    }

}
