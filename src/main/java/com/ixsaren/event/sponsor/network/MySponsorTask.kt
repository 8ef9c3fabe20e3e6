/*
 * Wraps the sponsor-booth REST calls for one event, each sent through RetrofitService and handled
 * asynchronously by an IxsarenApiResponseHandler. On failure, every call passes the handler's
 * serverErrorMsg and serverErrorType to the optional Callback. On success, most calls first store
 * parts of the response through EventUtil, keyed by event ID, and only then invoke the callback,
 * so the callback runs after the stored state is updated. Loading the booth also sends a local
 * broadcast. The booth call and the campaigns call both write the outreach count map, so whichever
 * response is handled last decides its contents.
 */
package com.ixsaren.event.sponsor.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Network calls for my sponsor booth
 */
object MySponsorTask {
    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, @JvmSuppressWildcards Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Intent action for the in-process broadcast sent once getMySponsorBooth has stored its
     * results; receivers register for this string to learn that booth data is ready.
     */
    const val GET_MY_SPONSOR_BOOTH_COMPLETE = "get_my_sponsor_booth_complete"

    /**
     * Get my sponsor booth
     */
    fun getMySponsorBooth(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getMySponsorBooth(
            eventID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                val mySponsorID = ParsingUtil.safeGetStr(response, "id", "")
                // The "campaigns" map is saved as the outreach count map, the same slot
                // getMySponsorBoothCampaigns rebuilds from its own fields.
                val outreach = ParsingUtil.safeGetMap(response, "campaigns", mapOf())
                val likeCountMap = ParsingUtil.safeGetMap(response, "likes", mapOf())

                // Save my sponsor ID, like count map and outreach count map
                EventUtil.setMySponsorBoothID(eventID, mySponsorID)
                EventUtil.setMySponsorLikeCountMap(eventID, likeCountMap)
                EventUtil.setSponsorOutreachCountMap(eventID, outreach)

                // Broadcast that my sponsor booth has been loaded
                val intent = Intent(GET_MY_SPONSOR_BOOTH_COMPLETE)
                // The application context is used because the anonymous handler holds no Activity,
                // and LocalBroadcastManager keeps the broadcast inside this app's process.
                val localBroadcastManager = LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext())
                localBroadcastManager.sendBroadcast(intent)

                // The callback is invoked only after the stores and the broadcast, so the
                // broadcast is sent before the callback runs.
                callback?.onSuccess(response)
            }
        })
    }

    /**
     * Get the people that liked my sponsor
     */
    fun getMySponsorBoothLikes(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getMySponsorBoothLikes(
            eventID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // The list of likers under "likes" replaces the stored likers for this event; an
                // empty list is passed as the default.
                val likes = ParsingUtil.safeGetArrayMap(response, "likes", listOf())
                EventUtil.setMySponsorLikers(eventID, likes)
                callback?.onSuccess(response)
            }
        })
    }

    /**
     * Get all campaigns that I created.
     */
    fun getMySponsorBoothCampaigns(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getMySponsorBoothCampaigns(
            eventID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // These two values stay strings because they fill the Map<String, String> built
                // below, while the remaining counts are converted to Int for their own setters.
                val maxCampaigns = ParsingUtil.safeGetStr(response, "max_campaigns", "0")
                val campaignsSent = ParsingUtil.safeGetStr(response, "campaigns_sent", "0")
                val recipients = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "recipients", "0"))
                val viewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "view_count", "0"))
                val likeCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "like_count", "0"))
                val clickCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "click_count", "0"))
                // For example, max_campaigns "5" and campaigns_sent "2" yield {max_campaigns=5,
                // campaigns_sent=2}, replacing any map stored earlier by getMySponsorBooth.
                val outreach: Map<String, String> = mapOf(Pair("max_campaigns", maxCampaigns), Pair("campaigns_sent", campaignsSent))
                EventUtil.setSponsorOutreachCountMap(eventID, outreach)
                EventUtil.setSponsorOutreachRecipientsCount(eventID, recipients)
                EventUtil.setSponsorOutreachViewCount(eventID, viewCount)
                EventUtil.setSponsorOutreachNumLikes(eventID, likeCount)
                EventUtil.setSponsorOutreachNumClicks(eventID, clickCount)

                val campaigns = ParsingUtil.safeGetArrayMap(response, "campaigns", listOf())
                EventUtil.setSponsorOutreachSummaries(eventID, campaigns)

                // Process thread_id and image_decrypt_key
                val threadID = ParsingUtil.safeGetStr(response, "thread_id", "")
                val imageDecryptKey = ParsingUtil.safeGetStr(response, "image_decrypt_key", "")
                // Both values are stored only when thread_id is non-empty; the decryption key is
                // filed under the thread ID rather than the event ID, so a key without a thread is
                // dropped.
                if (threadID.isNotEmpty()) {
                    EventUtil.setMySponsorBoothOutreachThreadID(eventID, threadID)
                    if (imageDecryptKey.isNotEmpty()) {
                        EventUtil.setImageDecryptionKey(threadID, imageDecryptKey)
                    }
                }

                callback?.onSuccess(response)
            }
        })
    }

    /**
     * Send the outreach campaign url.
     */
    fun sendSponsorOutreachCampaignUrl(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().sendSponsorOutreachCampaignUrl(
            eventID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }
        })
    }

    /**
     * Send the booth campaigns that are prepared by users
     */
    fun sendSponsorOutreachCampaign(eventID: String, message: String, images: List<String>, callback: Callback?) {
        RetrofitService.getInterface().sendSponsorOutreachCampaign(
            RetrofitService.getPartParam(eventID),
            RetrofitService.getPartParam(message),
            RetrofitService.getFileParam("image_1", if (images.isEmpty()) "" else images[0]),
            RetrofitService.getFileParam("image_2", if (images.size < 2) "" else images[1]),
            RetrofitService.getFileParam("image_3", if (images.size < 3) "" else images[2]),
            RetrofitService.composePartMapParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // The whole response is appended as a new campaign summary and the sent counter is
                // incremented locally, so the stored values are updated here without calling
                // getMySponsorBoothCampaigns.
                EventUtil.addSponsorOutreachSummary(eventID, response)
                EventUtil.incrementNumSponsorCampaignsSent(eventID)

                // Process thread_id and image_decrypt_key
                val threadID = ParsingUtil.safeGetStr(response, "thread_id", "")
                val imageDecryptKey = ParsingUtil.safeGetStr(response, "image_decrypt_key", "")
                if (threadID.isNotEmpty()) {
                    EventUtil.setMySponsorBoothOutreachThreadID(eventID, threadID)
                    // The key is filed only if a thread ID was returned, following the same rule
                    // as in getMySponsorBoothCampaigns.
                    if (imageDecryptKey.isNotEmpty()) {
                        EventUtil.setImageDecryptionKey(threadID, imageDecryptKey)
                    }
                }

                callback?.onSuccess(response)
            }
        })
    }

    /**
     * Mark the likes of my sponsor as read
     */
    fun markSponsorLikesAsRead(eventID: String, sponsorID: String, callback: Callback?) {
        RetrofitService.getInterface().markSponsorLikesAsRead(
            eventID, sponsorID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // The stored new-like count is reset to 0 only after the server confirms success;
                // on failure it keeps its value.
                EventUtil.setMySponsorNewLikeCount(eventID, 0)
                callback?.onSuccess(response)
            }
        })
    }
}
