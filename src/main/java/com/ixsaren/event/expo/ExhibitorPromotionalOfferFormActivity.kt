/*
 * Edits or removes the booth's promotional offer through a view model keyed by the event ID.
 * onCreate moves the four type radios into one group and binds the view model's LiveData to the
 * inputs and buttons. reloadUI copies the stored type, text and coupon count into the inputs.
 * Photos picked in PhotoPickerActivity are added to the view model one by one, and a tapped
 * thumbnail asks before it is deleted. Save and Remove both report through formCallback. On
 * success it sets RESULT_OK and finishes, on a validation error it shows a toast, and on a server
 * error it broadcasts the failure.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityExhibitorHubPromotionalOfferFormBinding
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.view_models.ExhibitorPromotionalOfferFormViewModel
import com.ixsaren.event.expo.view_models.ExhibitorPromotionalOfferFormViewModelFactory
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.util.JSONUtil

/**
 * My booth's promotional offer, set up or edited: its type, text, number of coupons (for a coupon) and photos (a
 * photo tapped can be deleted); Save stores it, Remove takes it down. Returns RESULT_OK once either is done (the
 * stored booth then holds the offer).
 */
class ExhibitorPromotionalOfferFormActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"

        /**
         * Puts the event ID under the key that the lazy eventID reads back.
         */
        fun build(context: Context, eventID: String): Intent =
            Intent(context, ExhibitorPromotionalOfferFormActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityExhibitorHubPromotionalOfferFormBinding
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: ExhibitorPromotionalOfferFormViewModel by viewModels { ExhibitorPromotionalOfferFormViewModelFactory(eventID) }
    /**
     * Lazy because binding is only set once onCreate inflates it, so the map must not be touched
     * before that. The same map wires the listeners and checks the radio for viewModel.type.
     */
    private val radios by lazy {
        mapOf(ExhibitorPromotion.PromotionType.Raffles to binding.radioPromoTypeRaffle,
            ExhibitorPromotion.PromotionType.Giveaway to binding.radioPromoTypeGiveaway,
            ExhibitorPromotion.PromotionType.Coupon to binding.radioPromoTypeCoupon,
            ExhibitorPromotion.PromotionType.Swag to binding.radioPromoTypeSwag)
    }

    /**
     * Cancelled picks are ignored. The "media_path" extra holds a JSON list of paths. If the data,
     * the extra or the parsed list is null, nothing is added. Otherwise each path goes through
     * addPhoto.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        JSONUtil.stringListFromJson(result.data?.getStringExtra("media_path"))?.forEach { viewModel.addPhoto(it) }
    }

    /**
     * One callback shared by savePromotion and deletePromotion, so a save and a removal end the
     * same way.
     */
    private val formCallback = object : ExhibitorPromotionalOfferFormViewModel.FormCallback {
        override fun onSuccess(response: Map<String, *>) {
            // The details screen reloads on this RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Both arguments are string resource ids. The toast reads "<field>: <error>".
        override fun onValidationFailure(fieldName: Int, validationError: Int) {
            ToastUtil.showShortToast(this@ExhibitorPromotionalOfferFormActivity, getString(fieldName) + ": " + getString(validationError))
        }

        override fun onBackendFailure(errorMsg: String?, errorType: String?) = broadcastBackendFailure(errorMsg, errorType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorHubPromotionalOfferFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // each radio, its choice heard, joins the type's group (which then keeps one checked)
        for ((type, radio) in radios) {
            // Acts only on checked = true, so the unchecked event of the radio that loses its
            // check does not overwrite the type.
            radio.accessor.onCheckedChange = IxsarenRadio.OnCheckChangedListener { _, checked -> if (checked) viewModel.type = type }
            (radio.parent as ViewGroup).removeView(radio)
            binding.radioGroupPromotionType.addView(radio)
        }

        // If viewModel.type has no entry in radios, the lookup is null and no radio is checked.
        viewModel.reloadUI.observe(this) {
            radios[viewModel.type]?.accessor?.checked = true
            binding.inputPromoContent.accessor.text = viewModel.content
            // A count of 25 fills the field with "25". A count of 0 or below leaves whatever text
            // the field already has.
            if (viewModel.availableTotal > 0) binding.inputCouponsNumber.accessor.text = viewModel.availableTotal.toString()
        }
        viewModel.shouldShowCouponsNumberInput.observe(this) { binding.inputCouponsNumber.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.hasPromotion.observe(this) { binding.removeBtn.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.canAddPhotos.observe(this) { binding.uploadPhotoBtn.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.images.observe(this) { showImages(it) }
        viewModel.isSaving.observe(this) { binding.saveBtn.setIsUpdating(it) }
        viewModel.isRemoving.observe(this) { binding.removeBtn.setIsUpdating(it) }

        binding.uploadPhotoBtn.setOnClickListener { pickPhoto.launch(PhotoPickerActivity.build(this, false)) }
        binding.saveBtn.setOnClickListener {
            // Type is sent as its string form. The coupon text is trimmed and sent only for
            // Coupon, so " 40 " becomes "40", and any other type sends "". A null image list is
            // sent as empty.
            viewModel.savePromotion(ExhibitorPromotion.promotionTypeToString(viewModel.type), binding.inputPromoContent.accessor.text,
                if (viewModel.type == ExhibitorPromotion.PromotionType.Coupon) binding.inputCouponsNumber.accessor.text.trim() else "",
                viewModel.images.value ?: listOf(), formCallback)
        }
        binding.removeBtn.setOnClickListener { viewModel.deletePromotion(formCallback) }
    }

    /**
     * Fills six fixed thumbnail slots from the image paths, in order.
     */
    private fun showImages(images: List<String>) {
        val views = listOf(binding.image1, binding.image2, binding.image3, binding.image4, binding.image5, binding.image6)
        for ((i, view) in views.withIndex()) {
            // null past the end of the list, and that marks a slot as empty.
            val path = images.getOrNull(i)
            // An empty slot is INVISIBLE rather than GONE, so it still takes its place and the
            // grid keeps its layout.
            view.visibility = if (path == null) View.INVISIBLE else View.VISIBLE
            // A listener is set on every slot so that an old one never stays on a slot that is now
            // empty. The captured path decides whether a tap asks to delete.
            view.setOnClickListener {
                if (path != null) AlertDialog.Builder(this).setMessage(R.string.msg_sure_to_delete_photo)
                    .setPositiveButton(R.string.generic_delete) { _, _ -> viewModel.deletePhoto(path) }
                    .setNegativeButton(R.string.generic_cancel, null).show()
            }
            if (path != null) UIUtil.setImageView(this, path, R.drawable.ixsaren_image_placeholder, view, eventID)
        }
        binding.imagesLine1.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        binding.imagesLine2.visibility = if (images.size > 3) View.VISIBLE else View.GONE
    }
}
