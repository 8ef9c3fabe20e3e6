/*
 * Exposes the locally stored state of the current user's exhibitor promotion as LiveData and
 * starts a server refresh of the booth profile. initialize() first fills the values from the
 * exhibitor DAO, then starts GetMyBoothProfileTask and records whether it is running for this
 * event. The owner reports the task's outcome through the two onGetBoothProfileFromServer methods.
 * Both refresh isSyncing, and the success path also re-reads the DAO.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil

class ExhibitorPromotionalOfferDetailsViewModel(
    val eventID: String,
    private var exhibitorDao: ExhibitorDAO = ExhibitorDatabase.getInstance().exhibitorDAO(),

): ViewModel() {

    val mIsSyncing = MutableLiveData(false)
    private val mHasPromotion = MutableLiveData(false)
    private val mPromotionType = MutableLiveData<ExhibitorPromotion.PromotionType>()
    private val mContent = MutableLiveData("")
    private val mImages = MutableLiveData<List<String>>(ArrayList())
    private val mNbClaims = MutableLiveData(0)
    private val mNbNewClaims = MutableLiveData(0)

    val isSyncing: LiveData<Boolean> = mIsSyncing
    val hasPromotion: LiveData<Boolean> = mHasPromotion
    val promotionType: LiveData<ExhibitorPromotion.PromotionType> = mPromotionType
    val content: LiveData<String> = mContent
    val images: LiveData<List<String>> = mImages
    val nbClaims: LiveData<Int> = mNbClaims
    val nbNewClaims: LiveData<Int> = mNbNewClaims

    fun initialize() {
        reloadData()
        syncWithServer()
    }

    fun reloadData() {
        val exhibitorBoothID = EventUtil.getMyExhibitorBoothID(eventID)
        // Nothing happens when no exhibitor row exists for this booth and event. An empty promoID
        // marks the absence of a promotion, and in that case the other values keep what they held
        // before.
        exhibitorDao.getExhibitor(exhibitorBoothID, eventID)?.let { exhibitor ->
            exhibitor.promotion.let { promotion ->
                mHasPromotion.value = promotion.promoID.isNotEmpty()
                mHasPromotion.value?.let { hasPromotion ->
                    if (hasPromotion) {
                        mPromotionType.value = promotion.type
                        val claims = promotion.claims
                        mImages.value = promotion.images
                        mContent.value = promotion.content
                        mNbClaims.value = claims.size
                        // Counts the claims whose old flag is false. For example, three claims
                        // with old = true, false, false give nbClaims 3 and nbNewClaims 2.
                        var nbNewClaims = 0
                        for (attendee in claims) {
                            if (!attendee.old) {
                                ++nbNewClaims
                            }
                        }
                        mNbNewClaims.value = nbNewClaims
                    }
                }
            }
        }
    }

    fun syncWithServer() {
        GetMyBoothProfileTask.execute(eventID)
        updateIsSync()
    }

    private fun updateIsSync() {
        // True only when the map has an entry for this event and that entry is true; a missing key
        // or a false entry both give false.
        mIsSyncing.value = GetMyBoothProfileTask.isExecutingForEvent.containsKey(eventID)
                && GetMyBoothProfileTask.isExecutingForEvent[eventID] == true
    }

    fun onGetBoothProfileFromServerSucceed() {
        updateIsSync()
        reloadData()
    }

    fun onGetBoothProfileFromServerFailed() {
        updateIsSync()
    }
}
