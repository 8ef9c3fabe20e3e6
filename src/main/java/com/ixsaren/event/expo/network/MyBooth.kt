/*
 * Wraps the booth-management and outreach endpoints for an exhibitor's own booth. Each network
 * method enqueues one asynchronous RetrofitService request and reports back through the Callback
 * interface. Most booth edits pass their success response to saveResponse, which writes the
 * exhibitor and its trivia game into ExhibitorDatabase and records the booth ID through EventUtil,
 * unless the response is marked as cached. The outreach and organizer-message calls take a
 * different path: they parse nested lists into model objects and store them through EventUtil or a
 * DAO before the callback fires. Viewing an exhibitor also reports through a local broadcast, and
 * so does the cloud recorded-video update, whose real outcome arrives only via
 * MY_BOOTH_API_CALL_RESULT.
 */
package com.ixsaren.event.expo.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorSponsoredSession
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.OrganizerMessage
import com.ixsaren.event.expo.models.OutreachCampaignButtonOption
import com.ixsaren.event.expo.models.OutreachCampaignExampleImage
import com.ixsaren.event.expo.models.OutreachCampaignTemplate
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exhibitor use cases.
 */
object MyBooth {

    /**
     * Intent action sent by broadcastViewExhibitorSuccess after a view is recorded; receivers read
     * the exhibitor ID from the VIEW_EXHIBITOR_ID extra.
     */
    const val VIEW_EXHIBITOR_API_SUCCESS = "view_exhibitor_api_success"
    /**
     * Extra key that carries the viewed exhibitor's ID on the VIEW_EXHIBITOR_API_SUCCESS
     * broadcast.
     */
    const val VIEW_EXHIBITOR_ID = "view_exhibitor_id"
    /**
     * Intent action sent by broadcast() with no extras; the cloud recorded-video path sends it
     * after both success and failure, so receivers should re-read stored booth state rather than
     * expect a payload.
     */
    const val MY_BOOTH_API_CALL_RESULT = "my_booth_api_call_result"

    /**
     * Result contract for the network methods here; onSuccess receives the parsed response map,
     * and onFailure receives the handler's serverErrorMsg and serverErrorType, either of which may
     * be null.
     */
    interface Callback {
        fun onSuccess(response : Map<String, Any>)
        fun onFailure(errorMsg : String?, errorType : String?)
    }


    /**
     * Update the name of my booth
     */
    fun editBoothName(eventID : String, name : String, slogan: String, callback : Callback) {
        // The values go out as plain request fields, plus the common parameters from
        // composeRequestParams; on success the returned booth is persisted before the caller is
        // told, so a callback that reads ExhibitorDatabase sees the new name.
        RetrofitService.getInterface().editMyBoothName(eventID, name, slogan, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    saveResponse(response, eventID)
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })

    }

    /**
     * Edit booth contact info.
     */
    fun editContactInfo(eventID: String, email: String, url: String, phone: String, address: String, name: String, callback: Callback) {
        // All six strings are passed to the request as given; success follows the same
        // persist-then-notify order as editBoothName.
        RetrofitService.getInterface().editMyBoothContactInfo(eventID, email, url, phone, address, name, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    saveResponse(response, eventID)
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Update the logo of my booth. The new logo is uploaded as a file part.
     */
    fun editBoothLogo(eventID : String, logoUrl : String, callback : Callback) {
        // Multipart request: eventID becomes a text part via getPartParam, the local logo path
        // becomes a file part named "logo", and composePartMapParams supplies the common fields in
        // part form in place of composeRequestParams.
        RetrofitService.getInterface()
            .editMyBoothLogo(RetrofitService.getPartParam(eventID),
                RetrofitService.getFileParam("logo", logoUrl),
                RetrofitService.composePartMapParams())
            .enqueue(object : IxsarenApiResponseHandler(){
                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }

                override fun onSuccess(response: Map<String, Any>) {
                    saveResponse(response, eventID)
                    callback.onSuccess(response)
                }

            })
    }

    /**
     * Upload photo to the given exhibitor.
     */
    fun uploadPhoto(eventID: String, exhibitorID: String, logoUrl: String, callback: Callback) {
        // Unlike the booth edits, a photo upload hands its response straight to the caller without
        // saveResponse, so the stored exhibitor record is not refreshed here.
        RetrofitService.getInterface()
            .postExhibitorPhoto(RetrofitService.getPartParam(eventID), RetrofitService.getPartParam(exhibitorID),
                RetrofitService.getFileParam("file", logoUrl), RetrofitService.composePartMapParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Remove the promotion of my booth
     */
    fun removePromotion(eventID: String, callback: Callback) {
        // The whole booth is re-saved from the response, so the stored exhibitor reflects the
        // removal by the time the callback runs.
        RetrofitService.getInterface().removeExhibitorPromotion(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    saveResponse(response, eventID)
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Update the promotion of my booth
     * images: existing image urls or local file paths. Local files are uploaded as multipart parts.
     */
    fun savePromotion(eventID : String, type : String, content : String, nbCoupons : String, images: List<String>,
                      callback : Callback) {
        // Entries that are not existing regular files, such as URLs of photos already on the
        // server, are kept as strings and sent together as one JSON array part.
        val oldPhotos = ArrayList<String>()
        val newPhotos = ArrayList<File>()
        //Separate the values into two groups: photo files and photo urls.
        //The photo files will be uploaded as a Multipart.
        for (image in images) {
            val file = File(image)
            // isFile is true only for an existing regular file, so a path whose file no longer
            // exists is sent as a plain string; e.g. an existing local path and a URL split into
            // newPhotos of one File and oldPhotos of one string, and the original order across the
            // two groups is not kept.
            if (file.isFile) {
                newPhotos.add(file)
            } else {
                oldPhotos.add(image)
            }
        }
        // The part order must match the saveExhibitorPromotion signature: event, content, type,
        // old-photo JSON, coupon count, then the new files under the "image_" prefix; nbCoupons
        // stays a string and is not checked here.
        RetrofitService.getInterface()
            .saveExhibitorPromotion(RetrofitService.getPartParam(eventID), RetrofitService.getPartParam(content), RetrofitService.getPartParam(type),
                RetrofitService.getPartParam(JSONUtil.stringFromObject(oldPhotos)), RetrofitService.getPartParam(nbCoupons),
                RetrofitService.getFilesParam("image_", newPhotos), RetrofitService.composePartMapParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    saveResponse(response, eventID)
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }


    /**
     * Edit the live stream (virtual showcase) of my booth
     */
    fun editLiveStream(eventID : String, startDateTime : String, duration : String, timezone : String,
                       title : String, url : String, callback : Callback) {
        // Start time, duration and timezone are forwarded as raw strings, so the caller does any
        // formatting; the response refreshes the stored booth before the callback.
        RetrofitService.getInterface().editMyBoothVirtualShowcase(eventID, startDateTime, duration, timezone, title, url, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    saveResponse(response, eventID)
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Delete the showcase of the given type
     */
    fun deleteShowcase(eventID: String, type: String, callback: Callback) {
        // type selects which showcase the backend removes; the booth in the response then replaces
        // the stored one through saveResponse.
        RetrofitService.getInterface().deleteShowcase(eventID, type, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    saveResponse(response, eventID)
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }


    /**
     * Edit the physical showcase
     */
    fun editPhysicalShowcase(eventID: String, startDateTime: String, title: String, loc: String, callback: Callback) {
        // All four values are forwarded as plain strings, and success re-saves the booth like the
        // other edits.
        RetrofitService.getInterface().editMyBoothPhysicalShowcase(eventID, startDateTime, title, loc,
            RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    saveResponse(response, eventID)
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Edit the recorded video URL
     */
    fun editRecordedVideo(eventID: String, url: String, isCloud: Boolean,
                          videoType: String, callback: Callback) {
        // isCloud picks between two flows: a normal URL reports through the callback after the
        // server replies, while a cloud URL answers the callback at once and delivers the real
        // outcome by broadcast.
        if (!isCloud) {
            editRecordedVideoWithNormalUrl(eventID, url, videoType, callback)
        } else {
            editRecordedVideoWithCloudUrl(eventID, url, videoType, callback)
        }
    }

    private fun editRecordedVideoWithNormalUrl(eventID: String, url: String,
                                               videoType: String, callback: Callback) {
        // The third argument is the cloud flag sent to the backend; this path sends "no", and the
        // cloud path sends "yes".
        RetrofitService.getInterface().editMyBoothRecordedVideo(
            eventID, url, "no", videoType,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                MyBooth.saveResponse(response, eventID)
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    private fun editRecordedVideoWithCloudUrl(eventID: String, url: String,
                                              videoType: String, callback: Callback) {
        // The flag is raised before the request is queued and lowered in both outcomes, so other
        // code can check it to tell whether a cloud video update is still in flight.
        EventUtil.setIsCloudVideoUploadingAPICalling(true)
        RetrofitService.getInterface().editMyBoothRecordedVideo(
            eventID, url, "yes", videoType,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            // The booth is saved before the flag is cleared and the broadcast is sent, so
            // receivers of MY_BOOTH_API_CALL_RESULT read the updated record.
            override fun onSuccess(response: Map<String, Any>) {
                MyBooth.saveResponse(response, eventID)
                EventUtil.setIsCloudVideoUploadingAPICalling(false)
                MyBooth.broadcast()
            }

            override fun onFailure() {
                EventUtil.setIsCloudVideoUploadingAPICalling(false)
                // The error goes out through BoostActivity's backend-failure broadcast, because
                // the callback has already been answered.
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                MyBooth.broadcast()
            }
        })
        // Runs synchronously right after enqueue, before any server reply, with an empty map;
        // callers cannot read fields from this response and must listen for
        // MY_BOOTH_API_CALL_RESULT for the outcome.
        callback.onSuccess(HashMap())
    }

    /**
     * Notify backend that new video will be uploaded
     */
    fun uploadVideo(eventID: String, videoSize: String, videoType: String, callback: Callback) {
        // Only announces the coming upload with its size and type; the response goes to the caller
        // unsaved, and in this object only uploadVideoComplete re-saves the booth in the video
        // upload flow.
        RetrofitService.getInterface().uploadVideoToMyBooth(eventID, videoSize, videoType,
            RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }
                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Notify backend that video uploading is completed
     */
    fun uploadVideoComplete(eventID: String, videoID: String, isSuccess: Boolean,
                            callback: Callback) {
        // isSuccess is converted with ParsingUtil.boolToString so it travels as a string field;
        // the response is saved as the current booth whether the upload succeeded or not.
        RetrofitService.getInterface().uploadVideoToMyBoothComplete(
            eventID, videoID, ParsingUtil.boolToString(isSuccess),
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                MyBooth.saveResponse(response, eventID)
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Getting the examples of the booth info page
     */
    fun getBoothExample(eventID : String, callback : Callback) {
        // Read-only lookup: the response is passed on without being stored.
        RetrofitService.getInterface().getBoothExample(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Removes one photo slide from the given exhibitor; like uploadPhoto, it does not call
     * saveResponse, so the stored exhibitor record is left unchanged here.
     */
    fun deleteExhibitorPhoto(eventID: String, exhibitorID: String, slideID: String, callback: Callback) {
        RetrofitService.getInterface().deleteExhibitorPhoto(eventID, exhibitorID, slideID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler(){
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Notify the backend that an exhibitor was viewed, and count the view locally.
     */
    fun viewExhibitor(eventID: String, exhibitorID: String, callback: Callback) {
        // The local view count changes only after the server accepts the view.
        RetrofitService.getInterface().viewExhibitor(eventID, exhibitorID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler(){
                override fun onSuccess(response: Map<String, Any>) {
                    // The DAO result is used without a null check, and exhibitorID is set again so
                    // the row written by insertOrReplace carries this exhibitor's ID; e.g. a
                    // stored viewCount of 3 is written back as 4.
                    val interaction = ExhibitorDatabase.getInstance()
                        .exhibitorInteractionsDAO()
                        .getInteractionNonNull(exhibitorID)
                    interaction.viewCount = interaction.viewCount + 1
                    interaction.exhibitorID = exhibitorID
                    ExhibitorDatabase.getInstance()
                        .exhibitorInteractionsDAO()
                        .insertOrReplace(interaction)
                    // The broadcast goes out after the DB write, so receivers that read the
                    // interaction see the new count.
                    broadcastViewExhibitorSuccess(exhibitorID)
                    callback.onSuccess(response)
                }

                // Failures are ignored: the count is unchanged, and neither the broadcast nor the
                // callback fires.
                override fun onFailure() {
                }
            })
    }

    /**
     * Sent through LocalBroadcastManager with the application context, so it reaches only
     * receivers inside this app process.
     */
    private fun broadcastViewExhibitorSuccess(exhibitorID: String) {
        val intent = Intent(VIEW_EXHIBITOR_API_SUCCESS)
        intent.putExtra(VIEW_EXHIBITOR_ID, exhibitorID)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }

    /**
     * The three form-URL getters share one shape: a single request, the response passed through
     * unchanged and nothing stored.
     */
    fun getHandoutFormUrl(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getHandoutFormUrl(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    fun getDescFormUrl(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getExhibitorDescFormUrl(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * callback is nullable here and in the methods below, so these calls can be made without a
     * listener and the results are simply dropped.
     */
    fun getCustomFieldsFormUrl(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getExhibitorCustomFieldsFormUrl(
            eventID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun getMyOutreachCampaigns(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getExhibitorOutreachCampaigns(
            eventID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The maximum and sent counts stay strings and are stored together in one map,
                // while the four statistics are converted to Int; each key falls back to "0", so a
                // response without "view_count" stores a view count of 0.
                val maxCampaigns = ParsingUtil.safeGetStr(response, "max_campaigns", "0")
                val campaignsSent = ParsingUtil.safeGetStr(response, "campaigns_sent", "0")
                val numRecipients = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "recipients", "0"))
                val numViews = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "view_count", "0"))
                val numLeads = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "lead_count", "0"))
                val numClicks = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "click_count", "0"))
                val threadID = ParsingUtil.safeGetStr(response, "thread_id", "")
                val imageKey = ParsingUtil.safeGetStr(response, "image_decrypt_key", "")
                // The image key is stored under the thread ID, so it is saved only when a thread
                // ID came back; a key that arrives without a thread ID is dropped.
                if (threadID.isNotEmpty()) {
                    EventUtil.setMyExhibitorBoothOutreachThreadID(eventID, threadID)
                    if (imageKey.isNotEmpty()) {
                        EventUtil.setImageDecryptionKey(threadID, imageKey)
                    }
                }
                EventUtil.setExhibitorOutreachCountMap(eventID, mapOf(
                    "max_campaigns" to maxCampaigns,
                    "campaigns_sent" to campaignsSent
                ))
                EventUtil.setExhibitorOutreachRecipientsCount(eventID, numRecipients)
                EventUtil.setExhibitorOutreachViewCount(eventID, numViews)
                EventUtil.setExhibitorOutreachLeadCount(eventID, numLeads)
                EventUtil.setExhibitorOutreachNumClicks(eventID, numClicks)

                // Campaign summaries are stored as raw maps, unlike the setup lists below, which
                // are deserialized into model objects.
                val campaignsMapArray = ParsingUtil.safeGetArrayMap(response, "campaigns", emptyList<Map<String, Any>>())
                EventUtil.setExhibitorOutreachSummaries(eventID, campaignsMapArray)

                // A missing "setup_config" becomes an empty map, so each of the four lists below
                // resolves to empty, and an empty list is still passed to EventUtil.
                val setupConfig = ParsingUtil.safeGetMap(response, "setup_config", emptyMap<String, Any>())

                val templatesMapArray = ParsingUtil.safeGetArrayMap(setupConfig, "templates", emptyList<Map<String, Any>>())
                // Each setup list follows the same steps: create a model, deserialize it from one
                // map and append it in server order; the list is presized to the input count.
                val templates = ArrayList<OutreachCampaignTemplate>(templatesMapArray.size)
                for (template in templatesMapArray) {
                    val templateObj = OutreachCampaignTemplate()
                    templateObj.deserialize(template)
                    templates.add(templateObj)
                }
                EventUtil.setExhibitorOutreachTemplates(eventID, templates)

                val sponsoredSessionsMapArray =
                    ParsingUtil.safeGetArrayMap(
                        setupConfig,
                        "sponsored_sessions",
                        emptyList<Map<String, Any>>()
                    )
                val sponsoredSessions = ArrayList<ExhibitorSponsoredSession>(sponsoredSessionsMapArray.size)
                for (sponsoredSession in sponsoredSessionsMapArray) {
                    val sponsoredSessionObj = ExhibitorSponsoredSession()
                    sponsoredSessionObj.deserialize(sponsoredSession)
                    sponsoredSessions.add(sponsoredSessionObj)
                }
                EventUtil.setExhibitorSponsoredSessions(
                    eventID,
                    sponsoredSessions
                )

                val buttonOptionsMapArray =
                    ParsingUtil.safeGetArrayMap(
                        setupConfig,
                        "button_options",
                        emptyList<Map<String, Any>>()
                    )
                val buttonOptions = ArrayList<OutreachCampaignButtonOption>(buttonOptionsMapArray.size)
                for (buttonOptionMap in buttonOptionsMapArray) {
                    val buttonOptionObj = OutreachCampaignButtonOption()
                    buttonOptionObj.deserialize(buttonOptionMap)
                    buttonOptions.add(buttonOptionObj)
                }
                EventUtil.setExhibitorOutreachButtonOptions(
                    eventID,
                    buttonOptions
                )

                val exampleImagesMapArray =
                    ParsingUtil.safeGetArrayMap(
                        setupConfig,
                        "examples",
                        emptyList<Map<String, Any>>()
                    )
                val exampleImages = ArrayList<OutreachCampaignExampleImage>(exampleImagesMapArray.size)
                for (exampleImageMap in exampleImagesMapArray) {
                    val exampleImageObj = OutreachCampaignExampleImage()
                    exampleImageObj.deserialize(exampleImageMap)
                    exampleImages.add(exampleImageObj)
                }
                EventUtil.setExhibitorOutreachExampleImages(eventID, exampleImages)

                // The caller is notified only after all outreach state has been written through
                // EventUtil.
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Up to three images are sent as parts image_1 to image_3; a missing slot gets an empty path,
     * and any image after the third is not sent. Two paths, for example, fill image_1 and image_2
     * and give "" to image_3.
     */
    fun sendExhibitorOutreachCampaign(eventID: String, message: String, images: List<String>,
                                      shouldIncludePromotion: Boolean,
                                      highlightSponsoredSessionId: String?,
                                      buttonLabel: String,
                                      callback: Callback?) {
        // highlightSponsoredSessionId may be null and is passed to getPartParam as is.
        RetrofitService.getInterface().sendExhibitorOutreachCampaign(
            RetrofitService.getPartParam(eventID), RetrofitService.getPartParam(message),
            RetrofitService.getPartParam(ParsingUtil.boolToString(shouldIncludePromotion)),
            RetrofitService.getPartParam(highlightSponsoredSessionId),
            RetrofitService.getPartParam(buttonLabel),
            RetrofitService.getFileParam("image_1", if (images.isEmpty()) "" else images[0]),
            RetrofitService.getFileParam("image_2", if (images.size < 2) "" else images[1]),
            RetrofitService.getFileParam("image_3", if (images.size < 3) "" else images[2]),
            RetrofitService.composePartMapParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Local state is updated from the send response: the new summary is appended and
                // the sent counter is increased, so the stored counts follow the send without
                // calling getMyOutreachCampaigns again.
                EventUtil.addExhibitorOutreachSummary(eventID, response)
                EventUtil.incrementNumExhibitorCampaignsSent(eventID)

                // Same thread-ID and image-key rule as in getMyOutreachCampaigns.
                val threadID = ParsingUtil.safeGetStr(response, "thread_id", "")
                val imageKey = ParsingUtil.safeGetStr(response, "image_decrypt_key", "")
                if (threadID.isNotEmpty()) {
                    EventUtil.setMyExhibitorBoothOutreachThreadID(eventID, threadID)
                    if (imageKey.isNotEmpty()) {
                        EventUtil.setImageDecryptionKey(threadID, imageKey)
                    }
                }
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Plain pass-through of the response; nothing is stored.
     */
    fun getOutreachUrl(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getExhibitorOutreachUrl(
            eventID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Save my booth's exhibitor and its trivia game from the response to the DB,
     * unless the response comes from the cache.
     */
    private fun saveResponse(response: Map<String, Any>, eventID: String) {
        // Only the exact string "yes" under "cache" skips saving; {"cache":"yes"} returns with no
        // writes, while a missing key or "no" saves normally.
        if (response.containsKey("cache") && "yes" == response["cache"]) {
            return
        }
        // deserializeRequest builds the exhibitor from the whole response map, and its id is what
        // gets recorded as my booth ID at the end.
        val exhibitor = Exhibitor()
        exhibitor.deserializeRequest(eventID, response)
        ExhibitorDatabase.getInstance().exhibitorDAO().insertOrReplace(exhibitor)

        val game = ExhibitorTriviaGame()
        // A missing "trivia_game" yields an empty map, yet a game object is still deserialized
        // from it and passed to insertOrReplace.
        val gameMap = ParsingUtil.safeGetMap(response, "trivia_game", HashMap())
        game.deserializeResponse(eventID, gameMap)
        ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().insertOrReplace(game)

        // Recorded last, after both rows are written, using the id that deserializeRequest set.
        EventUtil.setMyExhibitorBoothID(eventID, exhibitor.id)
    }

    /**
     * Sends MY_BOOTH_API_CALL_RESULT with no extras through LocalBroadcastManager, so only
     * receivers in this app process get it.
     */
    fun broadcast() {
        val intent = Intent(MY_BOOTH_API_CALL_RESULT)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }

    fun getBoothOrganizerMessages(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getBoothOrganizerMessages(
            eventID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Each entry is deserialized with the event ID, so stored messages are tied to
                // that event; a missing "messages" key gives an empty list, and nothing new is
                // inserted.
                val messagesArray = ParsingUtil.safeGetArrayMap(response,
                    "messages", ArrayList())
                val messages = ArrayList<OrganizerMessage>()
                for (message in messagesArray) {
                    val organizerMessage = OrganizerMessage()
                    organizerMessage.deserializeResponse(eventID, message)
                    messages.add(organizerMessage)
                }
                // The insert runs on Dispatchers.IO, and invokeOnCompletion fires once that job
                // ends; the callback is then launched on Dispatchers.Main, so the caller is told
                // only after the write and on the main dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    ExhibitorDatabase.getInstance().exhibitorOrganizerMessageDAO()
                        .insertOrReplaceMessages(messages)
                }.invokeOnCompletion { throwable ->
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun markOrganizerMessageAsRead(eventID: String, messageID: String, callback: Callback?) {
        RetrofitService.getInterface().markOrganizerMessageAsRead(
            eventID, messageID, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Same pattern as getBoothOrganizerMessages: the local read flag is set on IO only
                // after the server confirms, and the callback then runs on Main.
                CoroutineScope(Dispatchers.IO).launch {
                    ExhibitorDatabase.getInstance().exhibitorOrganizerMessageDAO()
                        .markOrganizerMessageAsRead(messageID)
                }.invokeOnCompletion { throwable ->
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
