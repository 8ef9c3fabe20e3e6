package com.ixsaren.event.expo.view_models

import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.expo.lists.PassportContestAdapterItem
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.tasks.GetPassportContestInfoTask
import com.ixsaren.me_tab.tasks.MyProfileTask
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.QRCodeUtil

/**
 * All-in-1 source of information that PassportContestActivity and its related UI elements need:
 * - progress/min/max -> progress bar
 * - exhibitor list -> which exhibitor has been scanned
 * - encrypted QR code -> "tap to show" dialog
 * - other fields, e.g., winner page, status -> whether to show trophy banner
 */
class PassportContestViewModel(
    var eventID: String
) : ViewModel() {
    companion object {
        const val EVENT_ID = "event_id"
    }
    // For coachmark
    var isExhibitor: Boolean = false

    // ----------------------------------------------------
    // Loaded from database after initialize ------------------------
    private var mIsPassportContestEnabled = true
    var mProgress = 0 // The number users has stamped
    private var mMinProgress = 0 // The minimum # of stamps user can get to score
    private var mMaxProgress = 0 // The maximum # of stamps to get to winning
    var mStatus = "" // active or closed of contest
    private var mHowTo = ""
    private var mDisclaimer = ""
    var mWinnerPageUrl = ""
    var mIsVirtual = true
    private var mEncryptedQRCode = ""
    private var mQrCodeBmp: Bitmap? = null

    private val _adapterItemsList: MutableLiveData<List<PassportContestAdapterItem>> = MutableLiveData()
    val adapterItemsList: LiveData<List<PassportContestAdapterItem>> = _adapterItemsList

    private val _shouldDisplayPassportContestCoachmark = MutableLiveData(false)
    val shouldDisplayPassportContestCoachmark: LiveData<Boolean> = _shouldDisplayPassportContestCoachmark

    private val _shouldDisplayPassportContestAreYouExhibitorCoachmark = MutableLiveData(false)
    val shouldDisplayPassportContestAreYouExhibitorCoachmark: LiveData<Boolean> = _shouldDisplayPassportContestAreYouExhibitorCoachmark
    // ----------------------------------------------------
    // For keeping track of adapter data
    val mItems: ArrayList<PassportContestAdapterItem> = arrayListOf()

    // ----------------------------------------------------------------------------------------- //
    // Initialization code & data loading from local storage and internal api calls
    // ----------------------------------------------------------------------------------------- //
    /**
     * These are initial load phase steps. They should be called only once.
     */
    fun initialize() {
        // reload must run before the coachmark checks, which read mIsPassportContestEnabled and
        // mStatus loaded here; isExhibitor must be set before initialize.
        reload()
        prepareContestCoachmark()
        prepareAreYouExhibitorCoachmark()
    }

    /**
     * Whenever you need to update a fresh set of data to render passport contest, call this.
     */
    fun reload() {
        // Local data first so the screen renders cached values at once; the server sync then
        // refreshes the stored values.
        loadLocalData()
        syncWithServer()
    }

    /**
     * Load from local storage.
     */
    fun loadLocalData() {
        val data = EventUtil.getPassportContestPreviewInfo(eventID)
        // Missing "enabled" or "virtual" keys default to "yes", so the contest counts as enabled
        // and virtual unless the server says otherwise.
        mIsPassportContestEnabled = ParsingUtil.stringToBoolTrueByDefault(
            ParsingUtil.safeGetStr(data, "enabled", "yes"))
        mProgress = ParsingUtil.stringToInt(
            ParsingUtil.safeGetStr(data, "progress", "0"))
        mMinProgress = ParsingUtil.stringToInt(
            ParsingUtil.safeGetStr(data, "min_progress", "0"))
        mMaxProgress = ParsingUtil.stringToInt(
            ParsingUtil.safeGetStr(data, "max_progress", "0"))
        mStatus = ParsingUtil.safeGetStr(data, "status", "")
        mHowTo = ParsingUtil.safeGetStr(data, "howto", "")
        mDisclaimer = ParsingUtil.safeGetStr(data, "disclaimer", "")
        mWinnerPageUrl = ParsingUtil.safeGetStr(data, "winner_page_url", "")
        mIsVirtual = ParsingUtil.stringToBoolTrueByDefault(
            ParsingUtil.safeGetStr(data, "virtual", "yes"))

        // Get encrypted qr code from my profile
        mEncryptedQRCode = EventUtil.getEncryptedQRCode()

        // Get exhibitor list
        val exhibitors = ExhibitorDatabase.getInstance().exhibitorDAO().getExhibitorsForEvent(eventID)

        // Load exhibitor list and build objects out of it
        buildAdapterItems(exhibitors)
    }

    /**
     * Call sync method for "get passport contest info" and "my profile" internal APIs.
     */
    private fun syncWithServer() {
        GetPassportContestInfoTask.execute(eventID)
        // The profile call only runs while no QR code is stored; on success loadLocalData rebuilds
        // the items with the new code. Failure leaves the header without a QR bitmap.
        if (mEncryptedQRCode.isEmpty()) { // If encrypted QR code isn't synced yet, call this
            MyProfileTask.getMyProfile(eventID, object : MyProfileTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    // GetPassportContestInfoTask does not call back here, so its results appear
                    // only on a later reload or loadLocalData.
                    loadLocalData()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {

                }
            })
        }
    }

    private fun prepareContestCoachmark() { // If the user is not an exhibitor, the contest is enabled and not closed, and the coachmark has not been shown yet.
        // The shown flag is stored as soon as the coachmark is queued, so it appears at most once
        // per event even if the screen closes before showing it.
        if (!isExhibitor && !EventUtil.hasShownPassportContestCoachmark(eventID) && mIsPassportContestEnabled && mStatus != "closed") {
            _shouldDisplayPassportContestCoachmark.value = true
            EventUtil.setHasShownPassportContestCoachmark(eventID, true)
        }
    }

    private fun prepareAreYouExhibitorCoachmark() { // The user has not seen the "Are you exhibitor?" coachmark in the Passport Contest page.
        if (!EventUtil.hasShownPassportContestAreYouExhibitorCoachmark(eventID) && isExhibitor) {
            _shouldDisplayPassportContestAreYouExhibitorCoachmark.value = true
            EventUtil.setHasShownPassportContestAreYouExhibitorCoachmark(eventID, true)
        }
    }

    // ------------------------------------
    // Build adapter items
    // ------------------------------------
    private fun buildAdapterItems(exhibitors: List<Exhibitor>) {
        // Items are rebuilt from scratch each load; the header is always present, so mItems is
        // never empty after a build.
        mItems.clear()

        // Trophy banner for when the contest is completed
        if (shouldShowWinnersNotif()) {
            mItems.add(PassportContestAdapterItem(PassportContestAdapterItem.Type.TrophyBanner))
        }
        // Header item with QR code and progress
        if (mQrCodeBmp == null && mEncryptedQRCode.length > 0) {
            mQrCodeBmp = QRCodeUtil.generateQRCodeBMP(mEncryptedQRCode)
        }
        mItems.add(
            PassportContestAdapterItem(
                mQrCodeBmp,
                mProgress,
                mMinProgress,
                mMaxProgress,
                mIsVirtual
            )
        )
        // The remaining items are the exhibitor items
        for (exhibitor in exhibitors) {
            // Only add exhibitor to list if it is stampable
            if (exhibitor.stampable) {
                // Only stampable exhibitors get rows; non-stampable ones cannot be matched by a
                // later broadcast.
                mItems.add(PassportContestAdapterItem(
                        exhibitor.id,
                        exhibitor.stamped,
                        exhibitor.name,
                        exhibitor.logo,
                        exhibitor.location
                    )
                )
            }
        }
        // Posts the same mutable list each time; observers receive the same instance, not a copy.
        _adapterItemsList.value = mItems
    }

    private fun shouldShowWinnersNotif(): Boolean {
        // The trophy banner needs all three: enabled, status "closed" and a winner URL; a closed
        // contest with no URL shows no banner.
        return mIsPassportContestEnabled && mStatus == "closed" && mWinnerPageUrl.isNotEmpty()
    }

    fun updateShouldDisplayPassportContestCoachmark(shouldDisplay: Boolean) {
        _shouldDisplayPassportContestCoachmark.value = shouldDisplay
    }

    fun updateShouldDisplayPassportContestAreYouExhibitorCoachmark(shouldDisplay: Boolean) {
        _shouldDisplayPassportContestAreYouExhibitorCoachmark.value = shouldDisplay
    }

    /**
     * Called when PassportContestActivity has received XMPP broadcast and wants to update UI
     *
     * @param intent xmpp broadcast's original intent
     */
    fun updateFromXmppBroadcast(intent: Intent) {
        val exhibitorId = ParsingUtil.safeGet(intent.getStringExtra("passport_contest_scanned_exhibitor_id"), "")
        val progressStr = ParsingUtil.safeGet(intent.getStringExtra("passport_contest_scanned_progress"), "")
        val minProgressStr = ParsingUtil.safeGet(intent.getStringExtra("passport_contest_scanned_min_progress"), "")
        val maxProgressStr = ParsingUtil.safeGet(intent.getStringExtra("passport_contest_scanned_max_progress"), "")
        val receivedEventId = ParsingUtil.safeGet(intent.getStringExtra("passport_contest_scanned_event_id"), "")
        // Validate that the received event ID matches the current event
        if (eventID != receivedEventId) {
            return
        }

        // Update progress values
        progressStr!!.toIntOrNull()?.let { mProgress = it }
        minProgressStr!!.toIntOrNull()?.let { mMinProgress = it }
        maxProgressStr!!.toIntOrNull()?.let { mMaxProgress = it }
        // Update adapter
        for (item in mItems) {
            // Case 1: if we are updating header, update progress bar values
            if (item.type == PassportContestAdapterItem.Type.Header) {
                item.progress = mProgress
                item.minProgress = mMinProgress
                item.maxProgress = mMaxProgress
            } else { // Case 2: We are updating normal item. Set selected if this item belongs to scanned exhibitor
                // Stops at the first match; the header comes first, so it is updated before the
                // loop can break.
                if (item.exhibitorID == exhibitorId) {
                    item.isSelected = true
                    break
                }
            }
        }
        // Items are changed in place, so the value is set again to notify observers.
        _adapterItemsList.value = mItems
    }

    /**
     * Should show coachmark for image sharing only if progress, min and max progress are all set
     * and progress has reached the minimum. And not shown it before.
     */
    fun shouldShowImageSharingCoachmark(): Boolean {
        if (EventUtil.getHasShownPassportContestImageSharingCoachmark(eventID)) { // If the image sharing coachmark has been shown, don't re-open it
            return false
        }
        // Any zero value means the data is not loaded yet, so no coachmark. Example: progress 3,
        // min 3, max 10 gives true; progress 2, min 3 gives false.
        return if (mProgress == 0 || mMinProgress == 0 || mMaxProgress == 0) {
            false
        } else mProgress >= mMinProgress
    }

    /**
     * @return Whether the passport contest info is currently being fetched for this event
     */
    fun shouldShowProgressBar(): Boolean {
        // A missing map entry counts as not executing.
        return GetPassportContestInfoTask.isExecutingForEvent[eventID] == true
    }
}
