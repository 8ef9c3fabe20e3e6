/*
 * Builds the setup checklist for the signed-in exhibitor's own booth in one event, and publishes
 * it as rows for a list adapter. initialize reads the exhibitor and its interactions from the two
 * DAOs. It then sets one completion flag per task, sums a weighted proficiency score and rebuilds
 * mItems, which it posts to adapterItemsList. A picked photo is uploaded through MyBooth as either
 * the booth logo or a booth photo; on success the whole initialize pass runs again, and on failure
 * the error goes to errorMessages. The two form-URL requests each post a result map with a
 * "succeed" flag to their own LiveData.
 */
package com.ixsaren.event.expo.view_models

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.PerfectYourBoothAdapterItem
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.model.db.vertical.ExhibitorInteractionDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList

/**
 * The DAOs are queried directly inside initialize, so whichever thread calls initialize, or
 * triggers it through an upload callback, performs those lookups.
 */
class PerfectYourBoothViewModel (var eventID: String, var exhibitorDAO: ExhibitorDAO, var exhibitorInteractionsDAO: ExhibitorInteractionDAO): ViewModel() {

    /**
     * Recomputed on every initialize. It ranges from 0 to 100: with all nine tasks done it is
     * 10+5+5+5+20+20+15+10+10 = 100.
     */
    var proficiency = 0
    private val _errorMessages = MutableLiveData <Map<String, Any>> ()
    val errorMessages: LiveData <Map<String, Any>> = _errorMessages
    /**
     * Internal rather than private, so other code in the module can post to these too. Each posted
     * map has "succeed" plus either "url" or "errorMsg" and "errorType".
     */
    internal val _getHandoutFormApiCallback = MutableLiveData<Map<String, Any>>()
    val getHandoutFormApiCallback: LiveData<Map<String, Any>> = _getHandoutFormApiCallback
    internal val _getDescFormApiCallback = MutableLiveData<Map<String, Any>>()
    val getDescFormApiCallback: LiveData<Map<String, Any>> = _getDescFormApiCallback
    private val _adapterItemsList = MutableLiveData <List<PerfectYourBoothAdapterItem>> ()
    val adapterItemsList: LiveData <List<PerfectYourBoothAdapterItem>> = _adapterItemsList
    /**
     * Both stay null when no booth ID is found for the event.
     */
    var mExhibitor: Exhibitor? = null
    var mInteraction: ExhibitorInteractions? = null
    // Tasks completed status
    var isLogoCompleted = false
    var isSloganCompleted = false
    var isCompanyInfoCompleted = false
    var isContactInfoCompleted = false
    var isOfferCompleted = false
    var isLiveShowcaseCompleted = false
    var isRecordedVideoCompleted = false
    var isHandoutCompleted = false
    var isPhotoCompleted = false
    // Exhibitor info
    var myBoothID = ""
    /**
     * This one list instance is cleared, refilled and posted again on each rebuild, so observers
     * receive the same object every time.
     */
    val mItems = ArrayList<PerfectYourBoothAdapterItem>()
    var companyName = ""
    var companyLogo = ""
    var email = ""

    /**
     * One constant per checklist task, matching the nine completion flags and the nine weights in
     * the companion.
     */
    enum class TaskType {
        Logo, Slogan, CompanyInfo,
        ContactInfo, Offer, LiveShowCase,
        RecordedVideo, Photos, Handouts
    }

    /**
     * Initialize Perfect Your Booth. 
     */ 
    fun initialize () {

        // The order is required: the flags and the score read mExhibitor and mInteraction, and
        // buildAdapterItems reads the flags, the proficiency, companyName and companyLogo set by
        // the earlier steps.
        loadExhibitorInfo()
        getTasksCompletedStatus()
        proficiency = getCalculatedProficiency(mExhibitor, mInteraction)
        buildAdapterItems()

    }

    private fun loadExhibitorInfo () {

        // Get exhibitor and interactions.
        myBoothID = EventUtil.getMyExhibitorBoothID(eventID)
        val exhibitor: Exhibitor?
        if (myBoothID.isNotEmpty()) {
            exhibitor = exhibitorDAO.getExhibitor(myBoothID, eventID)
            mExhibitor = exhibitor
            mInteraction = exhibitorInteractionsDAO.getInteractionNonNull(myBoothID)
        }
        companyName = mExhibitor?.name ?: ""
        companyLogo = mExhibitor?.logo ?: ""
        // Without an exhibitor an empty map is passed, so email falls back to "".
        email = ParsingUtil.safeGetStr(mExhibitor?.contact ?: hashMapOf<String, Any>(), "email", "")

    }

    private fun getTasksCompletedStatus () {

        // When this returns early, the nine flags keep their previous values rather than being
        // reset to false.
        if (mExhibitor == null && mInteraction == null) {
            return
        }
        isLogoCompleted = getIsLogoCompleted(mExhibitor)
        isSloganCompleted = getIsSloganCompleted(mExhibitor)
        isOfferCompleted = getIsOfferCompleted(mExhibitor)
        isLiveShowcaseCompleted = getIsLiveShowcaseCompleted(mExhibitor)
        isRecordedVideoCompleted = getIsRecordedVideoCompleted(mExhibitor)
        isHandoutCompleted = getIsHandoutCompleted(mExhibitor)
        isPhotoCompleted = getIsPhotoCompleted(mInteraction)
        isCompanyInfoCompleted = getIsCompanyInfoCompleted(mExhibitor)
        isContactInfoCompleted = getIsContactInfoCompleted(mExhibitor)

    }

    private fun buildAdapterItems () {

        mItems.clear()
        // The first row is the header with logo, name and score. Each row built from a string
        // resource alone is a section title, followed by its tasks: Basics has four, Deals and
        // Offers one, Interactions three and Handouts one.
        mItems.add(PerfectYourBoothAdapterItem(companyLogo, companyName, proficiency))
        mItems.add(PerfectYourBoothAdapterItem(R.string.home_exhibitorHub_perfectYourBooth_category_basics))
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.Logo,
                R.string.home_exhibitorHub_perfectYourBooth_logoTask,
                isLogoCompleted
            )
        )
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.Slogan,
                R.string.home_exhibitorHub_perfectYourBooth_sloganTask,
                isSloganCompleted
            )
        )
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.CompanyInfo,
                R.string.home_exhibitorBooth_companyDesc_title,
                isCompanyInfoCompleted
            )
        )
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.ContactInfo,
                R.string.home_exhibitorBooth_contactInfo_title,
                isContactInfoCompleted
            )
        )
        mItems.add(PerfectYourBoothAdapterItem(R.string.generic_dealsAndOffers))
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.Offer,
                R.string.home_exhibitorHub_perfectYourBooth_offerTask,
                isOfferCompleted
            )
        )
        mItems.add(PerfectYourBoothAdapterItem(R.string.generic_interactions))
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.LiveShowCase,
                R.string.home_exhibitorHub_perfectYourBooth_liveShowcaseTask,
                isLiveShowcaseCompleted
            )
        )
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.RecordedVideo,
                R.string.home_exhibitor_video_description,
                isRecordedVideoCompleted
            )
        )
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.Photos,
                R.string.home_exhibitor_flyersAndPhotos_title,
                isPhotoCompleted
            )
        )
        mItems.add(PerfectYourBoothAdapterItem(R.string.generic_handouts))
        mItems.add(
            PerfectYourBoothAdapterItem(
                TaskType.Handouts,
                R.string.generic_handouts,
                isHandoutCompleted
            )
        )
        // setValue is used, so this and every callback below that posts a value must run on the
        // main thread.
        _adapterItemsList.value = mItems

    }

    /**
     * The "media_path" extra holds a JSON list of paths, and only the first path is uploaded. A
     * null intent, an unparsable extra or an empty list does nothing.
     */
    fun onPhotoPicked (data: Intent?, isEditMyLogo: Boolean) {

        if (data != null) {
            JSONUtil.stringListFromJson(data.getStringExtra("media_path"))?.let {
                if (it.isNotEmpty()) {
                    if (isEditMyLogo) {
                        uploadMyLogoToServer(it[0])
                    } else {
                        uploadPhotoToServer(it[0])
                    }
                }
            }
        }

    }

    private fun uploadMyLogoToServer (imagePath: String?) {
        // A null or empty path skips the upload without reporting an error.
        if (imagePath.isNullOrEmpty()) {

            return
        }

        MyBooth.editBoothLogo(eventID, imagePath, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // This reruns the full load, which reads the exhibitor again from exhibitorDAO to
                // refresh the logo flag, the header and the score.
                initialize()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Null error fields become "" so the map holds only non-null values.
                _errorMessages.value = hashMapOf<String, Any> (
                    "errorMsg" to (errorMsg ?: ""),
                    "errorType" to (errorType ?: "")
                )
            }

        })
    }

    private fun uploadPhotoToServer (imagePath: String?) {

        if (imagePath.isNullOrEmpty()) {
            return
        }

        MyBooth.uploadPhoto(eventID, myBoothID, imagePath, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {

                // If mInteraction is null, this builds a new list that is never stored, because
                // both lines after the append are null-safe.
                val photos = mInteraction?.photos ?: mutableListOf()
                // Any field missing from the response is stored as "".
                photos.add(hashMapOf(
                    "slide_id" to ParsingUtil.safeGetStr(response, "slide_id", ""),
                    "thumb_url" to ParsingUtil.safeGetStr(response, "thumb_url", ""),
                    "full_url" to ParsingUtil.safeGetStr(response, "full_url", "")
                ))
                mInteraction?.photos = photos as MutableList<Map<String, Any>>
                // Persisting before initialize lets the reload read the new photo back through
                // getInteractionNonNull, so the photo task turns complete.
                mInteraction?.let { exhibitorInteractionsDAO.insertOrReplace(it) }
                initialize()

            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _errorMessages.value = hashMapOf<String, Any>(
                    "errorMsg" to (errorMsg ?: ""),
                    "errorType" to (errorType ?: "")
                )
            }

        })
    }

    fun getHandoutFormURL () {
        // A fresh map is made for each request and posted exactly once, from whichever callback
        // runs.
        var map = hashMapOf<String, Any> ()
        MyBooth.getHandoutFormUrl(eventID, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {

                map["succeed"] = true
                map["url"] = ParsingUtil.safeGetStr(response, "url", "")
                _getHandoutFormApiCallback.value = map

            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                map["succeed"] = false
                map["errorMsg"] = errorMsg ?: ""
                map["errorType"] = errorType ?: ""
                _getHandoutFormApiCallback.value = map
            }

        })
    }

    /**
     * Same pattern as getHandoutFormURL, posted to getDescFormApiCallback instead.
     */
    fun getCompanyDescFormURL () {
        var map = hashMapOf<String, Any>()
        MyBooth.getDescFormUrl(eventID, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                map["succeed"] = true
                map["url"] = ParsingUtil.safeGetStr(response, "url", "")
                _getDescFormApiCallback.value = map
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                map["succeed"] = false
                map["errorMsg"] = errorMsg ?: ""
                map["errorType"] = errorType ?: ""
                _getDescFormApiCallback.value = map
            }

        })
    }

    companion object {
        // These weights are for project proficiency
        const val LogoWeight = 10
        const val SloganWeight = 5
        const val CompanyInfoWeight = 5
        const val ContactInfoWeight = 5
        const val PromotionalOfferWeight = 20
        const val LiveShowCaseWeight = 20
        const val RecordedVideoWeight = 15
        const val PhotoWeight = 10
        const val ArticleWeight = 10

        /**
         * Returns 0 only when both arguments are null; otherwise it adds the weight of each
         * completed task. Example: with only logo, slogan and offer done, the score is 10 + 5 + 20
         * = 35. With a null exhibitor but an interaction that has photos, it is 10.
         */
        fun getCalculatedProficiency(exhibitor: Exhibitor?, exhibitorInteraction: ExhibitorInteractions?): Int {

            if (exhibitor == null && exhibitorInteraction == null) {
                return 0
            }

            return (if (getIsLiveShowcaseCompleted(exhibitor)) 1 else 0) * LiveShowCaseWeight +
                    (if (getIsRecordedVideoCompleted(exhibitor)) 1 else 0) * RecordedVideoWeight +
                    (if (getIsOfferCompleted(exhibitor)) 1 else 0) * PromotionalOfferWeight +
                    (if (getIsPhotoCompleted(exhibitorInteraction)) 1 else 0) * PhotoWeight +
                    (if (getIsCompanyInfoCompleted(exhibitor)) 1 else 0) * CompanyInfoWeight +
                    (if (getIsContactInfoCompleted(exhibitor)) 1 else 0) * ContactInfoWeight +
                    (if (getIsHandoutCompleted(exhibitor)) 1 else 0) * ArticleWeight +
                    (if (getIsLogoCompleted(exhibitor)) 1 else 0) * LogoWeight +
                    (if (getIsSloganCompleted(exhibitor)) 1 else 0) * SloganWeight

        }

        /**
         * Each check below returns false for a null argument, and otherwise true when its one
         * field is non-empty.
         */
        fun getIsLiveShowcaseCompleted (exhibitor: Exhibitor?): Boolean {

            if (exhibitor == null) {
                return false
            }

            return exhibitor.liveStreams.isNotEmpty()

        }

        fun getIsRecordedVideoCompleted (exhibitor: Exhibitor?): Boolean {

            if (exhibitor == null) {
                return false
            }

            return exhibitor.recordedVideos.isNotEmpty()

        }

        fun getIsOfferCompleted (exhibitor: Exhibitor?): Boolean {

            if (exhibitor == null) {
                return false
            }

            // An offer counts as done once the promotion has a non-empty promoID; the rest of the
            // promotion is not checked.
            return exhibitor.promotion.promoID.isNotEmpty()

        }

        fun getIsPhotoCompleted (exhibitorInteraction: ExhibitorInteractions?): Boolean {

            if (exhibitorInteraction == null) {
                return false
            }

            // Photos are read from the interaction object, not the exhibitor, which is why the
            // score needs both arguments.
            return exhibitorInteraction.photos.isNotEmpty()

        }

        fun getIsCompanyInfoCompleted (exhibitor: Exhibitor?): Boolean {

            if (exhibitor == null) {
                return false
            }

            return exhibitor.desc.isNotEmpty()

        }

        fun getIsContactInfoCompleted (exhibitor: Exhibitor?): Boolean {

            if (exhibitor == null) {
                return false
            }

            // Any non-empty contact map counts, even one without an "email" key.
            return exhibitor.contact.isNotEmpty()

        }

        fun getIsHandoutCompleted (exhibitor: Exhibitor?): Boolean {

            if (exhibitor == null) {
                return false
            }

            return exhibitor.handouts.isNotEmpty()

        }

        fun getIsLogoCompleted (exhibitor: Exhibitor?): Boolean {

            if (exhibitor == null) {
                return false
            }

            // An empty logo string marks the task as not done, and loadExhibitorInfo shows that
            // same empty string in the header row.
            return exhibitor.logo.isNotEmpty()

        }

        fun getIsSloganCompleted (exhibitor: Exhibitor?): Boolean {

            if (exhibitor == null) {
                return false
            }

            return exhibitor.slogan.isNotEmpty()

        }

    }

}
