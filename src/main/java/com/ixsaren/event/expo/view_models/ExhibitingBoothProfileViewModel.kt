/*
 * Holds the state behind an exhibitor booth profile screen and turns it into a list of adapter
 * items that observers receive through LiveData. initialize reads the cached exhibitor,
 * interactions, trivia game, message threads and attendees, starts the server sync and private
 * message tasks, and builds the items right away without waiting for either task. When the sync
 * ends, the owner must call onGetBoothProfileFromServerSucceed or
 * onGetBoothProfileFromServerFailed; success reloads local data and rebuilds. Data moves in
 * stages: loadFromLocal fills mExhibitor and mInteractions, parseExhibitorAttributes copies them
 * into plain fields, and buildAdapterItems reads only those fields. Photo, logo and form calls to
 * MyBooth report back through callbacks, which either rebuild the items or post a result map.
 */
package com.ixsaren.event.expo.view_models

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.models.misc.IndoorMap
import com.ixsaren.bulletin_board.models.containers.Attendees
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask
import com.ixsaren.event.R
import com.ixsaren.event.expo.ExhibitingBoothProfileActivity
import com.ixsaren.event.expo.lists.ExhibitingBoothProfileAdapterItem
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorLiveStream
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.message.MessageDataSource
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.model.db.vertical.ExhibitorInteractionDAO
import com.ixsaren.model.db.vertical.ExhibitorTriviaGameDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import java.util.TimeZone
import org.json.JSONArray

/**
 * Constructor of this ViewModel.
 *
 * **Attributes**
 * * _errorMessages `MutableLiveData<Map<String, Any>>`
 *   - Callback error msgs.
 *
 * @param mEventID `String`
 * @param mType `ExhibitingBoothProfileActivity.Type`
 * @param exhibitorDAO `ExhibitorDAO`
 * @param exhibitorInteractionsDAO `ExhibitorInteractionDAO`
 * @param exhibitorTriviaGameDAO `ExhibitorTriviaGameDAO`
 */
class ExhibitingBoothProfileViewModel(
    var mEventID: String,
    var mType: ExhibitingBoothProfileActivity.Type,
    var exhibitorDAO: ExhibitorDAO,
    var exhibitorInteractionsDAO : ExhibitorInteractionDAO,
    var exhibitorTriviaGameDAO : ExhibitorTriviaGameDAO
): ViewModel() {

    /**
     * Loaded only when a booth ID exists; while it is null, buildAdapterItems posts nothing.
     */
    var mExhibitor: Exhibitor? = null
    var mInteractions: ExhibitorInteractions? = null
    /**
     * Starts as an empty instance and is replaced only when getRSVPInfo finds the first live
     * stream's message; otherwise the earlier value stays.
     */
    var mEbbInters: TopicMessageInteractions = TopicMessageInteractions()
    /**
     * Reloaded on every loadFromLocal and handed to each live stream adapter item.
     */
    val mAttendees = Attendees()

    /**
     * Starts false and is then set from the sync task's per-event flag, which can be null when the
     * event has no entry.
     */
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Each posted map holds "succeed", plus "url" on success or "errorMsg" and "errorType" on
     * failure.
     */
    private val _getDescFormApiCallback = MutableLiveData<Map<String, Any>>()
    val getDescFormApiCallback: LiveData<Map<String, Any>> = _getDescFormApiCallback

    /**
     * Each posted map holds "succeed", plus "errorMsg" and "errorType" on failure only.
     */
    private val _getAdditionalInfoFormApiCallback = MutableLiveData<Map<String, Any>>()
    val getAdditionalInfoFormApiCallback: LiveData<Map<String, Any>> = _getAdditionalInfoFormApiCallback

    private val _adapterItemsList = MutableLiveData<List<ExhibitingBoothProfileAdapterItem>>()
    val adapterItemsList: LiveData<List<ExhibitingBoothProfileAdapterItem>> = _adapterItemsList

    /**
     * Each posted map holds "errorMsg" and "errorType", with null callback values turned into
     * empty strings.
     */
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: LiveData<Map<String, Any>> = _errorMessages

    /**
     * parseExhibitorAttributes fills these counters, except the two inquiry counters, which
     * loadFromLocal derives from message threads.
     */
    var numOfLikes = 0
    var numOfNewLikes = 0
    var numOfComments = 0
    var numOfNewComments = 0
    var numOfInquiries = 0
    var numOfNewInquiryMsgs = 0
    var numOfViews = 0

    /**
     * An empty value means this event has no booth of the user's; shouldShowEmptyScreen and
     * loadFromLocal test for that.
     */
    var mMyBoothID = ""
    var logoUrl = ""
    var companyName = ""
    var slogan =""
    var boothLocation = ""
    var mapLocation: Map<String, Any>? = null
    var email = ""
    var phone = ""
    var websiteLink = ""
    var author = ""
    var fullLocation = ""
    var companyInfo = ""
    var companyInfoUrl = ""
    var offerDetails = ""
    var promoImages: List<String> = ArrayList()
    var liveStream: ExhibitorLiveStream? = null
    var recordedVideo: RecordedVideo? = null
    var isAddLivestreamEnabled = true
    var proficiency = 0
    var exhibitorTriviaGame: ExhibitorTriviaGame? = null
    /**
     * A single list that is cleared and refilled on every build, and the same instance is posted
     * to adapterItemsList each time.
     */
    val mItems = ArrayList<ExhibitingBoothProfileAdapterItem>()

    /**
     * Local data is read first so that the first build already shows cached content while the sync
     * runs.
     */
    fun initialize() {
        loadFromLocal()
        syncWithServer()
        GetPrivateMessageTask.execute()
        buildAdapterItems()
    }

    fun loadFromLocal() {
        mMyBoothID = EventUtil.getMyExhibitorBoothID(mEventID)
        // With an empty booth ID, mExhibitor and mInteractions are not cleared and keep any values
        // loaded earlier.
        if (mMyBoothID.isNotEmpty()) {
            mExhibitor = exhibitorDAO.getExhibitor(mMyBoothID, mEventID)
            mInteractions = exhibitorInteractionsDAO.getInteractionNonNull(mMyBoothID)
        }
        // The trivia game is looked up by event alone, so it loads even when there is no booth ID.
        exhibitorTriviaGame = exhibitorTriviaGameDAO.getMyTriviaGame(mEventID)

        // Num of unread msgs
        numOfInquiries = 0
        numOfNewInquiryMsgs = 0
        val threadList = MessageDataSource().getThreadList()
        // Each thread whose ID ends with the group suffix and starts with this booth's prefix adds
        // 1 to numOfInquiries and its unreadCount to numOfNewInquiryMsgs; for example, two
        // matching threads with 3 and 0 unread give 2 and 3.
        for (msg in threadList) {
            if (msg.messageServerThreadId.endsWith("@group.ixsaren.com") &&
                msg.messageServerThreadId.startsWith("exhibitors.$mMyBoothID")
            ) {
                numOfInquiries += 1
                numOfNewInquiryMsgs += msg.unreadCount
            }
        }
        getRSVPInfo()
        getAttendees()

        // addAdapterItemsForMyBoothPage recomputes this value before the items are built.
        proficiency = PerfectYourBoothViewModel.getCalculatedProficiency(mExhibitor, mInteractions)
        isAddLivestreamEnabled = EventUtil.getIsAddLivestreamEnabled(mEventID)
    }

    /**
     * Reads the first live stream only; when its message is missing from TopicMessageDAO, the
     * method returns and mEbbInters keeps its previous value.
     */
    private fun getRSVPInfo() {
        if (mExhibitor == null) return

        // Retrieve Exhibitor live stream message
        if (mExhibitor?.liveStreams?.isNotEmpty() == true) {
            val msgID = mExhibitor!!.liveStreams[0].ebbMsgId
            val msg = TopicMessageDAO.getInstance().get(msgID) ?: return
            mEbbInters = TopicMessageInteractionsDAO.getInstance().get(msgID, msg.topicID)
        }
    }

    private fun getAttendees() {
        mAttendees.reload(this@ExhibitingBoothProfileViewModel.mEventID)
    }

    /**
     * The flag is read right after execute, so isSyncing matches whatever the task reports for
     * this event at that moment.
     */
    fun syncWithServer() {
        GetMyBoothProfileTask.execute(mEventID)
        updateIsSync()
    }

    private fun updateIsSync() {
        // A map lookup, so an event with no entry sets null; shouldShowCenterProgressBar treats
        // that null as still syncing.
        _isSyncing.setValue(GetMyBoothProfileTask.isExecutingForEvent[mEventID])
    }

    /**
     * Reloads cached data that the sync is expected to have updated, then rebuilds the items
     * through refreshUI.
     */
    fun onGetBoothProfileFromServerSucceed() {
        updateIsSync()
        loadFromLocal()
        refreshUI()
    }

    fun onGetBoothProfileFromServerFailed() {
        updateIsSync()
    }

    /**
     * Returns before posting when mExhibitor is null, so observers keep the last list they
     * received, or none.
     */
    fun buildAdapterItems() {
        if (mExhibitor == null) return
        parseExhibitorAttributes()

        mItems.clear()
        // The MyBooth type gets the full editable layout; any other type gets only the live stream
        // item (when enabled) and the recorded video item.
        if (mType == ExhibitingBoothProfileActivity.Type.MyBooth) {
            addAdapterItemsForMyBoothPage()
        } else {
            addAdapterItemsForShowcasePage()
        }

        _adapterItemsList.setValue(mItems)
    }

    private fun addAdapterItemsForShowcasePage() {
        if (isAddLivestreamEnabled) {
            mItems.add(
                ExhibitingBoothProfileAdapterItem(
                    liveStream, getLiveStreamStartTimeStr(), getLiveStreamEndTimeStr(), isLiveStreamEmpty(),
                    mAttendees, mEbbInters
                )
            )
        }
        mItems.add(ExhibitingBoothProfileAdapterItem(recordedVideo, isRecordedVideoEmpty()))
    }

    /**
     * Items are appended in a fixed order, and the posted list keeps that order.
     */
    private fun addAdapterItemsForMyBoothPage() {
        proficiency = PerfectYourBoothViewModel.getCalculatedProficiency(mExhibitor, mInteractions)
        mItems.add(ExhibitingBoothProfileAdapterItem(proficiency))
        mItems.add(ExhibitingBoothProfileAdapterItem(logoUrl, companyName, slogan))
        if (isAddLivestreamEnabled) {
            mItems.add(
                ExhibitingBoothProfileAdapterItem(
                    liveStream, getLiveStreamStartTimeStr(), getLiveStreamEndTimeStr(), isLiveStreamEmpty(),
                    mAttendees, mEbbInters
                )
            )
        }
        mItems.add(ExhibitingBoothProfileAdapterItem(recordedVideo, isRecordedVideoEmpty()))

        // The trivia item is added only when a game was loaded.
        exhibitorTriviaGame?.let { mItems.add(ExhibitingBoothProfileAdapterItem(it)) }

        mItems.add(
            ExhibitingBoothProfileAdapterItem(
                numOfLikes, numOfNewLikes, numOfComments, numOfNewComments, numOfInquiries, numOfNewInquiryMsgs,
                boothLocation, getMap(), numOfViews
            )
        )
        mItems.add(ExhibitingBoothProfileAdapterItem(offerDetails, promoImages))
        mItems.add(ExhibitingBoothProfileAdapterItem(getPhotosList()))
        // addHandouts repeats this check, so calling it without the guard adds nothing for an
        // exhibitor without handouts.
        if (mExhibitor?.handouts.isNullOrEmpty().not())
            addHandouts()
        mItems.add(ExhibitingBoothProfileAdapterItem(
            companyInfo, companyInfoUrl, ExhibitingBoothProfileAdapterItem.Type.CompanyInfo))

        // Additional info (custom fields).
        if (mExhibitor?.hasCustomField == true) {
            mItems.add(ExhibitingBoothProfileAdapterItem(ExhibitingBoothProfileAdapterItem.Type.AdditionalInfoHeader))

            // Questions list is possibly empty
            val questions = mExhibitor?.answeredCustomFields ?: ArrayList<Map<String, Any>>()
            if (questions.isNotEmpty()) {
                for (q in mExhibitor?.answeredCustomFields ?: ArrayList<Map<String, Any>>()) {
                    // A missing title becomes an empty string and missing answers become an empty
                    // list.
                    val title = ParsingUtil.safeGetStr(q, "title", "")!!
                    val answer = ParsingUtil.safeGetArray(q, "answers", ArrayList<String>())!!
                    mItems.add(ExhibitingBoothProfileAdapterItem(
                        ExhibitingBoothProfileAdapterItem.Type.AdditionalInfo, title, answer))
                }
            } else {
                mItems.add(ExhibitingBoothProfileAdapterItem(
                    ExhibitingBoothProfileAdapterItem.Type.AdditionalInfo, true))
            }
        }

        mItems.add(
            ExhibitingBoothProfileAdapterItem(
                email, phone, websiteLink, author, fullLocation, isContactInfoEmpty()
            )
        )
    }

    /**
     * Adds a section header, then one item per handout; any missing file_id, url, title or size
     * becomes an empty string.
     */
    private fun addHandouts() {
        if (mExhibitor?.handouts.isNullOrEmpty().not()) {
            mItems.add(
                ExhibitingBoothProfileAdapterItem(R.string.generic_handouts, ExhibitingBoothProfileAdapterItem.Type.SectionHeader)
            )
            for (handout in mExhibitor?.handouts!!) {
                val obj = handout
                mItems.add(
                    ExhibitingBoothProfileAdapterItem(
                        ParsingUtil.safeGetStr(obj, "file_id", "")!!,
                        ParsingUtil.safeGetStr(obj, "url", "")!!,
                        ParsingUtil.safeGetStr(obj, "title", "")!!,
                        ParsingUtil.safeGetStr(obj, "size", "")!!,
                        ExhibitingBoothProfileAdapterItem.Type.Handouts
                    )
                )
            }
        }
    }

    /**
     * buildAdapterItems also calls parseExhibitorAttributes, so the attributes are parsed twice on
     * this path.
     */
    fun refreshUI() {
        parseExhibitorAttributes()
        buildAdapterItems()
    }

    /**
     * Both objects are required; if either is null, every field keeps its earlier value, yet
     * buildAdapterItems still builds items from those fields as long as mExhibitor is set.
     */
    private fun parseExhibitorAttributes() {
        if (mExhibitor == null || mInteractions == null) return

        logoUrl = mExhibitor!!.logo
        companyName = mExhibitor!!.name
        slogan = mExhibitor!!.slogan

        boothLocation = mExhibitor!!.location
        mapLocation = mExhibitor!!.mapLocation

        // A like counts as new when its old flag is false; for example, 5 likes of which 2 are old
        // give numOfLikes 5 and numOfNewLikes 3.
        numOfLikes = mInteractions!!.likes.size
        numOfNewLikes = 0
        for (liker in mInteractions!!.likes) {
            if (!liker.old) {
                numOfNewLikes += 1
            }
        }

        numOfComments = mInteractions!!.comments.size
        numOfNewComments = 0
        for (comment in mInteractions!!.comments) {
            if (!comment.old) {
                numOfNewComments += 1
            }
        }

        numOfViews = mInteractions!!.viewCount

        // Reset first so that an exhibitor with no streams clears the previous value instead of
        // keeping it; only the first stream is used.
        liveStream = null
        if (mExhibitor!!.liveStreams.isNotEmpty()) {
            liveStream = mExhibitor!!.liveStreams[0] as ExhibitorLiveStream
        }

        // Reset for the same reason as liveStream, and only the first recorded video is kept.
        recordedVideo = null
        if (mExhibitor!!.recordedVideos.isNotEmpty()) {
            recordedVideo = mExhibitor!!.recordedVideos[0] as RecordedVideo
        }

        // Any key missing from the contact map becomes an empty string, which isContactInfoEmpty
        // and shouldShowEmptyScreen rely on.
        val contact = mExhibitor!!.contact
        email = ParsingUtil.safeGetStr(contact, "email", "")!!
        phone = ParsingUtil.safeGetStr(contact, "phone", "")!!
        websiteLink = ParsingUtil.safeGetStr(contact, "url", "")!!
        author = ParsingUtil.safeGetStr(contact, "name", "")!!
        fullLocation = ParsingUtil.safeGetStr(contact, "address", "")!!

        companyInfo = mExhibitor!!.desc
        companyInfoUrl = mExhibitor!!.descUrl

        offerDetails = mExhibitor!!.promotion.content
        promoImages = mExhibitor!!.promotion.images
    }

    /**
     * Builds a new JSONArray from the photo list each time, or an empty one when no interactions
     * are loaded.
     */
    private fun getPhotosList(): JSONArray {
        return if (mInteractions == null) JSONArray() else JSONArray(mInteractions!!.photos)
    }

    /**
     * Form types not listed below get an empty map.
     */
    fun getDefaultValuesMap(formType: MyBoothProfileAddTextViewModel.FormType): Map<String, Any> {
        return when (formType) {
            MyBoothProfileAddTextViewModel.FormType.BoothName -> getDefaultValuesMapForBoothName()
            MyBoothProfileAddTextViewModel.FormType.ContactInfo -> getDefaultValuesMapForContactInfo()
            MyBoothProfileAddTextViewModel.FormType.RecordedVideo, MyBoothProfileAddTextViewModel.FormType.RecordedVideoCloud ->
                getDefaultValuesMapForRecordedVideo()
            MyBoothProfileAddTextViewModel.FormType.VirtualShowcase, MyBoothProfileAddTextViewModel.FormType.PhysicalShowcase ->
                getDefaultValuesMapForLiveShowcase()
            else -> HashMap()
        }
    }

    private fun getDefaultValuesMapForBoothName(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["booth_name"] = companyName
        map["slogan"] = slogan
        return map
    }

    private fun getDefaultValuesMapForLiveShowcase(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // Sends the stream as a JSON string; with no stream, an empty map is serialized instead.
        map["video_stream_obj"] = JSONUtil.stringFromObject(liveStream?.serialize() ?: HashMap<String, Any>())
        return map
    }

    private fun getDefaultValuesMapForRecordedVideo(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["video_stream_obj"] = JSONUtil.stringFromObject(recordedVideo?.serialize() ?: HashMap<String, Any>())
        return map
    }

    private fun getDefaultValuesMapForContactInfo(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["email"] = email
        map["phone"] = phone
        map["website"] = websiteLink
        map["full_name"] = author
        map["address"] = fullLocation
        return map
    }

    /**
     * The "media_path" extra holds a JSON string list, and only its first path is uploaded.
     */
    fun onPhotoPicked(data: Intent?, isEditMyLogo: Boolean) {
        if (data != null) {
            val paths = JSONUtil.stringListFromJson(data.getStringExtra("media_path"))
            if (paths.isNullOrEmpty().not()) {
                if (isEditMyLogo) {
                    uploadMyLogoToServer(paths[0])
                } else {
                    uploadPhotoToServer(paths[0])
                }
            }
        }
    }

    private fun uploadMyLogoToServer(imagePath: String?) {
        if (imagePath.isNullOrEmpty()) return

        // On success nothing is changed locally here; the items are rebuilt from whatever local
        // storage now holds.
        MyBooth.editBoothLogo(mEventID, imagePath, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                loadFromLocal()
                refreshUI()
            }
            override fun onFailure(errMsg: String?, errType: String?) {
                val serverErrorMap = HashMap<String, Any>()
                serverErrorMap["errorMsg"] = errMsg ?: ""
                serverErrorMap["errorType"] = errType ?: ""
                _errorMessages.setValue(serverErrorMap)
            }
        })
    }

    private fun uploadPhotoToServer(imagePath: String?) {
        if (imagePath.isNullOrEmpty()) return

        MyBooth.uploadPhoto(mEventID, mMyBoothID, imagePath, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // When no interactions are loaded, the upload result is dropped and nothing is
                // rebuilt.
                if (mInteractions == null) return
                val photoInfo = HashMap<String, Any>()
                // The new photo entry uses the same keys that deleteExhibitorPhoto searches by,
                // with missing values stored as empty strings.
                photoInfo["slide_id"] = ParsingUtil.safeGetStr(response, "slide_id", "")!!
                photoInfo["thumb_url"] = ParsingUtil.safeGetStr(response, "thumb_url", "")!!
                photoInfo["full_url"] = ParsingUtil.safeGetStr(response, "full_url", "")!!
                mInteractions!!.photos.add(photoInfo)
                parseExhibitorAttributes()
                if (mInteractions != null) {
                    // Saving the updated interactions means a later loadFromLocal returns the new
                    // photo and does not overwrite it.
                    exhibitorInteractionsDAO.insertOrReplace(mInteractions!!)
                }
                refreshUI()
            }
            override fun onFailure(errMsg: String?, errType: String?) {
                val serverErrorMap = HashMap<String, Any>()
                serverErrorMap["errorMsg"] = errMsg ?: ""
                serverErrorMap["errorType"] = errType ?: ""
                _errorMessages.setValue(serverErrorMap)
            }
        })
    }

    /**
     * A stream of type "normal" counts as present even without a URL; any other type counts as
     * empty when its URL is empty.
     */
    private fun isLiveStreamEmpty(): Boolean {
        if (liveStream == null) return true
        if (liveStream?.type == "normal") return false
        return liveStream!!.url.isEmpty()
    }

    private fun isRecordedVideoEmpty(): Boolean {
        if (recordedVideo == null) return true
        // The embedded URL is preferred, and the video counts as empty only when both it and url
        // are empty.
        return recordedVideo!!.embeddedUrl.ifEmpty { recordedVideo!!.url }.isEmpty()
    }

    private fun isContactInfoEmpty(): Boolean {
        return email.isEmpty() && phone.isEmpty() && websiteLink.isEmpty() && author.isEmpty() && fullLocation.isEmpty()
    }

    fun getMap(): IndoorMap? {
        // Both a null and an empty map location mean no indoor map.
        return if (mapLocation == null || mapLocation!!.isEmpty()) null else IndoorMap(mapLocation!!)
    }

    /**
     * The empty screen shows when there is no booth, or when the company name and email are both
     * empty.
     */
    fun shouldShowEmptyScreen(): Boolean {
        return mMyBoothID.isEmpty() || (companyName.isEmpty() && email.isEmpty())
    }

    fun shouldShowCenterProgressBar(): Boolean {
        // The progress bar shows while syncing is true or unknown (null) and the booth ID,
        // exhibitor or interactions are still missing.
        return _isSyncing.value != false && !(mMyBoothID.isNotEmpty() && mExhibitor != null && mInteractions != null)
    }

    private fun getLiveStreamStartTimeStr(): String {
        // The event's own time zone is used unless the event is set to show local device time.
        val timeZone = if (EventUtil.shouldUseLocalTime(mEventID)) TimeZone.getDefault().id else EventUtil.getTimezone(mEventID)
        // With no stream, an empty string is passed to the formatter.
        val startTimeStampStr: String = liveStream?.unixStartTs ?: ""
        return ParsingUtil.getDateTimeStringWithTimezone(startTimeStampStr, "MMM d, yyyy h:mm a", timeZone)!!
    }

    private fun getLiveStreamEndTimeStr(): String {
        val startTimeStampStr: String = liveStream?.unixStartTs ?: ""
        // When there is no stream, toString on the null duration gives the text "null".
        val durationStr = liveStream?.duration.toString()
        val startTimestamp: Long = ParsingUtil.stringToLong(startTimeStampStr)
        val duration = ParsingUtil.stringToLong(durationStr)
        // The duration is added to the start in the same unit; for example, a start of 1000 and a
        // duration of 3600 give 4600.
        val endTimestamp = startTimestamp + duration
        val endTimeStampStr = endTimestamp.toString()

        val timeZone = if (EventUtil.shouldUseLocalTime(mEventID)) TimeZone.getDefault().id else EventUtil.getTimezone(mEventID)
        // The end time shows only "h:mm a" when it falls on the same day as the start, and the
        // full date otherwise. The day check is given the same time zone used for formatting.
        val isOnTheSameDay = ParsingUtil.getIsOnTheSameDay(startTimeStampStr, endTimeStampStr, timeZone)
        return if (isOnTheSameDay) {
            ParsingUtil.getDateTimeStringWithTimezone(endTimeStampStr,"h:mm a", timeZone)!!
        } else {
            ParsingUtil.getDateTimeStringWithTimezone(endTimeStampStr,"MMM d, yyyy h:mm a", timeZone)!!
        }
    }

    fun deleteExhibitorPhoto(slideID: String) {
        if (slideID.isEmpty()) return
        MyBooth.deleteExhibitorPhoto(mEventID, mMyBoothID, slideID, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                if (mInteractions == null) return
                // Finds the position of the first photo whose slide_id matches.
                var index = 0
                for (photoMap in mInteractions!!.photos) {
                    if (ParsingUtil.safeGetStr(photoMap, "slide_id", "") == slideID) {
                        break
                    }
                    index++
                }
                // With no matching slide_id, index ends at photos.size and nothing is removed.
                if (index < mInteractions!!.photos.size) {
                    mInteractions!!.photos.removeAt(index)
                }
                parseExhibitorAttributes()
                // Saving keeps the local copy in step with the deletion, so a later loadFromLocal
                // does not bring the photo back.
                if (mInteractions != null) {
                    exhibitorInteractionsDAO.insertOrReplace(mInteractions!!)
                }
                refreshUI()
            }
            override fun onFailure(errMsg: String?, errType: String?) {
                val serverErrorMap = HashMap<String, Any>()
                serverErrorMap["errorMsg"] = errMsg ?: ""
                serverErrorMap["errorType"] = errType ?: ""
                _errorMessages.setValue(serverErrorMap)
            }
        })
    }

    fun getCompanyDescFormURL() {
        // A new map for each call, filled by whichever callback runs and then posted once.
        val map = HashMap<String, Any>()
        MyBooth.getDescFormUrl(mEventID, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                map["succeed"] = true
                map["url"] = ParsingUtil.safeGetStr(response, "url", "")!!
                _getDescFormApiCallback.setValue(map)
            }
            override fun onFailure(errMsg: String?, errType: String?) {
                map["succeed"] = false
                map["errorMsg"] = errMsg ?: ""
                map["errorType"] = errType ?: ""
                _getDescFormApiCallback.setValue(map)
            }
        })
    }

    fun sendPersonalFormEmailForAdditionalInfo() {
        val map = HashMap<String, Any>()
        MyBooth.getCustomFieldsFormUrl(mEventID, object : MyBooth.Callback {
            // The response body is not read; success posts only "succeed" set to true.
            override fun onSuccess(response: Map<String, Any>) {
                map["succeed"] = true
                _getAdditionalInfoFormApiCallback.setValue(map)
            }
            override fun onFailure(errMsg: String?, errType: String?) {
                map["succeed"] = false
                map["errorMsg"] = errMsg ?: ""
                map["errorType"] = errType ?: ""
                _getAdditionalInfoFormApiCallback.setValue(map)
            }
        })
    }
}
