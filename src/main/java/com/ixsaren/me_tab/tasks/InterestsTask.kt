/*
 * Reads and writes the user's interests for one event. getInterests collects interests from three
 * response arrays, one per Interest.Category, tags each Interest with its category and stores the
 * combined list for the event through EventUtil. postInterests sends the selected interests as one
 * JSON array string. It then merges any returned "profile" into the cached profile-detail JSON and
 * passes any "recommendations" to GetRecommendAttendeeListTask. Both methods update local state
 * first and notify the optional Callback last.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.attendees.tasks.GetRecommendAttendeeListTask
import com.ixsaren.me_tab.models.Interest
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * This is a task that
 * a. gets my current interests
 * b. post selected interests
 * <p>
 * Access the API via RetrofitService interface.
 */
object InterestsTask {
    /** getInterests, postInterests */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    fun getInterests(eventId: String, callback: Callback?) {
        RetrofitService.getInterface().getInterests(eventId, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType());
            }
            override fun onSuccess(response: MutableMap<String, Any>) {
                // Parse the interests of every category and cache them for the event
                val newInterests = mutableListOf<Interest>()
                // This when is used as an expression over an enum, so it must cover every
                // category; adding a category without a key here fails to compile.
                for(category in Interest.Category.values()) {
                    val key = when (category) {
                        Interest.Category.EVENT -> "event_interests"
                        Interest.Category.ATTENDEE -> "attendee_interests"
                        Interest.Category.GENERAL -> "general_interests"
                    }

                    // A missing key yields the empty default, so that category adds nothing; a
                    // response holding only two "event_interests" entries gives a list of two
                    // EVENT interests.
                    newInterests.addAll(ParsingUtil.safeGetArrayMap(response, key, listOf())!!
                        .map { Interest(it) }.onEach {
                        it.category = category
                    })
                }
                // Stored once with all categories combined, not per category, so the cache gets
                // the full list in a single call.
                EventUtil.setInterests(eventId, newInterests)
                callback?.onSuccess(response)
            }
        })
    }

    fun postInterests(eventId: String, pid: String, selectedInterests: List<Interest>, callback: Callback?) {
        RetrofitService.getInterface().profileEditInterests(
                pid,
                JSONUtil.stringFromObject(selectedInterests.map { it.serialize() }),
                eventId, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType());
            }
            override fun onSuccess(response: MutableMap<String, Any>) {
                // Update my info in my profile too
                if (response.containsKey("profile")) {
                    // Parses the stored profile-detail string, or starts from an empty map when
                    // that yields null, so only the "profile" entry is overwritten and other
                    // cached keys are kept.
                    val map =  (JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr()) ?: HashMap<String, Any>())

                    map["profile"] = ParsingUtil.safeGetMap(response, "profile", HashMap<String, Any>());
                    EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(map));
                }
                // Recommendations are processed only for a non-empty eventId, even when the
                // response contains them.
                if (response.containsKey("recommendations") && eventId.isNotEmpty()) {
                    GetRecommendAttendeeListTask.processRecommendations(eventId,
                            ParsingUtil.safeGetMap(response, "recommendations", HashMap<String, Any>()))
                }
                callback?.onSuccess(response)
            }
        })
    }
}
