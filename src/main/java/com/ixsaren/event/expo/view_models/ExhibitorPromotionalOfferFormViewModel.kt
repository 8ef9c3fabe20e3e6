/*
 * Backs the form for creating, editing or removing the current exhibitor's promotion. On
 * construction it copies the stored promotion from the exhibitor DAO into editable properties and
 * LiveData, then signals reloadUI. Photo edits keep a list of at most five unique paths and a
 * matching canAddPhotos flag. Saving and removal go through MyBooth with callback objects that
 * clear the busy flag before passing the result to the FormCallback supplied with the request.
 * Each of these requests is refused while either operation is in progress.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil

class ExhibitorPromotionalOfferFormViewModel(
    val eventID: String,
    private var exhibitorDao: ExhibitorDAO = ExhibitorDatabase.getInstance().exhibitorDAO()
): ViewModel() {
    private val _reloadUI = MutableLiveData(false)
    val reloadUI: LiveData<Boolean> = _reloadUI

    private val _shouldShowCouponsNumberInput = MutableLiveData(false)
    val shouldShowCouponsNumberInput: LiveData<Boolean> = _shouldShowCouponsNumberInput

    private val _canAddPhotos = MutableLiveData(true)
    val canAddPhotos: LiveData<Boolean> = _canAddPhotos

    private val _hasPromotion = MutableLiveData(false)
    val hasPromotion: LiveData<Boolean> = _hasPromotion

    private val _images = MutableLiveData<List<String>>(listOf())
    val images: LiveData<List<String>> = _images

    var content = ""
    var availableTotal = 0
    /**
     * The setter keeps shouldShowCouponsNumberInput in line with the type, so it is true only for
     * Coupon. The initial Raffles value does not pass through the setter, which matches the false
     * starting value.
     */
    var type: ExhibitorPromotion.PromotionType = ExhibitorPromotion.PromotionType.Raffles
        set(value) {
            field = value
            updateShouldShowCouponsNumberInput()
        }

    private val _isSaving = MutableLiveData(false)
    val isSaving: LiveData<Boolean> = _isSaving
    /**
     * Replaced on every accepted save request, so the result of a save goes to whichever callback
     * was set last.
     */
    var mSavingFormCallback: FormCallback? = null
    val mSavingCallback = object: MyBooth.Callback {
        override fun onSuccess(response: Map<String, Any>) {
            setIsSaving(false)
            mSavingFormCallback?.onSuccess(response)
        }

        override fun onFailure(errorMsg: String?, errorType: String?) {
            setIsSaving(false)
            mSavingFormCallback?.onBackendFailure(errorMsg, errorType)
        }
    }

    private val _isRemoving = MutableLiveData(false)
    val isRemoving: LiveData<Boolean> = _isRemoving
    var mDeletingFormCallback: FormCallback? = null
    val mDeletingCallback = object: MyBooth.Callback {
        override fun onSuccess(response: Map<String, Any>) {
            setIsRemoving(false)
            mDeletingFormCallback?.onSuccess(response)
        }

        override fun onFailure(errorMsg: String?, errorType: String?) {
            setIsRemoving(false)
            mDeletingFormCallback?.onBackendFailure(errorMsg, errorType)
        }
    }

    var mExhibitor: Exhibitor? = null

    init {
        loadLocalData()
    }

    fun loadLocalData() {
        val exhibitorBoothID = EventUtil.getMyExhibitorBoothID(eventID)
        // Without a stored exhibitor the form keeps its defaults and reloadUI stays false.
        val exhibitor = exhibitorDao.getExhibitor(exhibitorBoothID, eventID) ?:
            return
        mExhibitor = exhibitor

        val exhibitorPromotion = exhibitor.promotion
        _hasPromotion.value = exhibitorPromotion.promoID.isNotEmpty()
        content = exhibitorPromotion.content
        availableTotal = exhibitorPromotion.availableTotal
        // Assigning through the setter also updates whether the coupons input is shown.
        type = exhibitorPromotion.type
        _images.value = exhibitorPromotion.images
        // a promotion holds at most 5 photos
        _canAddPhotos.value = _images.value!!.size < 5

        _reloadUI.value = true
    }

    fun addPhoto(path: String) {
        _canAddPhotos.value?.let {
            if (!it) {
                return
            }
            if (path.isEmpty()) {
                return
            }
            // The photo is rejected if the limit is reached, the path is empty or the path is
            // already listed. For example, with four photos one more is accepted and canAddPhotos
            // becomes false.
            if (_images.value!!.contains(path)) {
                return
            }

            _images.value = _images.value!!.plus(path)
            _canAddPhotos.value = _images.value!!.size < 5
        }
    }

    fun deletePhoto(path: String) {
        if (path.isEmpty()) {
            return
        }
        if (!_images.value!!.contains(path)) {
            return
        }

        // Removing any photo from a full list of five drops the count to four and re-enables
        // adding.
        _images.value = _images.value!!.minus(path)
        _canAddPhotos.value = _images.value!!.size < 5
    }

    fun deletePromotion(callback: FormCallback) {
        if (_isSaving.value == true || _isRemoving.value == true) {
            return
        }
        setIsRemoving(true)
        mDeletingFormCallback = callback
        MyBooth.removePromotion(eventID, mDeletingCallback)
    }

    fun savePromotion(
        type: String,
        content: String,
        nbCoupons: String,
        images: List<String>,
        callback: FormCallback
    ) {
        if (_isSaving.value == true || _isRemoving.value == true) {
            return
        }
        // Blank content returns without calling the callback. The type and content parameters
        // shadow the properties of the same names, and only the arguments are checked and sent.
        val trimmedContent = content.trim()
        if (trimmedContent.isEmpty()) {
            return
        }
        if (!arrayOf(
                "coupon",
                "raffles",
                "giveaway",
                "swag",
            ).contains(type)) {

            callback.onValidationFailure(
                R.string.home_promotionalOffer_type_title,
                R.string.generic_formValidation_invalidValue
            )
            return
        }
        // The callback receives string resource IDs for the field label and for the error text.
        if (images.size > 5) {
            callback.onValidationFailure(
                R.string.home_promotionalOffers_details_image_contentDescription,
                R.string.generic_formValidation_gt
            )
            return
        }

        // The busy flag is set before the request, so a second save or remove is ignored until the
        // MyBooth callback clears it.
        setIsSaving(true)
        mSavingFormCallback = callback
        MyBooth.savePromotion(eventID, type, content, nbCoupons, images, mSavingCallback)
    }

    fun setIsSaving(isSaving: Boolean) {
        _isSaving.value = isSaving
    }

    fun setIsRemoving(isRemoving: Boolean) {
        _isRemoving.value = isRemoving
    }

    private fun updateShouldShowCouponsNumberInput() {
        _shouldShowCouponsNumberInput.value = type == ExhibitorPromotion.PromotionType.Coupon
    }

    interface FormCallback {
        fun onSuccess(response: Map<String, *>)
        fun onValidationFailure(fieldName: Int, validationError: Int)
        fun onBackendFailure(errorMsg: String?, errorType: String?)
    }
}
