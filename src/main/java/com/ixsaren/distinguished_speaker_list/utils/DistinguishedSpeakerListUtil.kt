package com.ixsaren.distinguished_speaker_list.utils

import com.ixsaren.SharedPrefs
import com.ixsaren.util.EventUtil

/** When to invite a distinguished speaker of the event to the distinguished speaker list. */
object DistinguishedSpeakerListUtil {
    private const val K_HAS_SHOWN_DSL_POPUP = "has_shown_dsl_popup_"

    /** Once per event, for a user the event marks as a distinguished speaker. */
    @JvmStatic
    fun shouldShowDSLPopup(eventID: String): Boolean =
        EventUtil.getIsDistinguishedSpeaker(eventID) && !SharedPrefs.getBool(K_HAS_SHOWN_DSL_POPUP + eventID, false)

    @JvmStatic
    fun setHasShownDSLPopup(eventID: String) = SharedPrefs.setBool(K_HAS_SHOWN_DSL_POPUP + eventID, true)
}
