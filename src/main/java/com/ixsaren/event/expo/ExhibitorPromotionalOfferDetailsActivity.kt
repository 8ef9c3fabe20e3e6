/*
 * Shows the booth's promotional offer by binding each LiveData of a view model keyed by the event
 * ID to a view: the progress bar, the details or empty container, a title chosen by offer type,
 * the text, up to five images and the claim counts. The setup button and the edit button both open
 * the offer form through one launcher, and a RESULT_OK from it makes the view model reload. A
 * local broadcast receiver passes booth-profile task results to the view model. It is registered
 * in onCreate before viewModel.initialize() and unregistered in onDestroy. The activity reports
 * RESULT_OK to its caller from the start.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityExhibitorHubPromotionalOfferBinding
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.event.expo.view_models.ExhibitorPromotionalOfferDetailsViewModel
import com.ixsaren.event.expo.view_models.ExhibitorPromotionalOfferDetailsViewModelFactory
import com.ixsaren.ixsaren_ui.utils.UIUtil

/** The exhibitor's promotional offer: its type, text, images and how many attendees claimed it; it is set up and edited in its form. */
class ExhibitorPromotionalOfferDetailsActivity : BoostActivity() {

    companion object {
        /**
         * Intent extra key, written by build and read back by the lazy eventID.
         */
        private const val EVENT_ID = "event_id"

        /**
         * Callers should start the screen through this, so that the event ID travels under the key
         * that eventID reads.
         */
        fun build(context: Context, eventID: String): Intent {
            val intent = Intent(context, ExhibitorPromotionalOfferDetailsActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            return intent
        }
    }

    private lateinit var binding: ActivityExhibitorHubPromotionalOfferBinding
    /**
     * Lazy, so the intent is read on first use, which here is the view model factory. A missing
     * extra gives an empty string, not null.
     */
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    /**
     * The factory runs only when the view model is first created for this screen. A recreated
     * activity gets the same view model back, so eventID is not passed again.
     */
    private val viewModel: ExhibitorPromotionalOfferDetailsViewModel by viewModels {
        ExhibitorPromotionalOfferDetailsViewModelFactory(eventID)
    }

    // The saved or removed offer is stored with the booth the server answers.
    private val offerForm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK reloads. A cancelled form leaves the shown offer as it was.
        if (it.resultCode == Activity.RESULT_OK) viewModel.reloadData()
    }

    /**
     * Relays the outcome of the booth-profile task. Both branches update the view model's state
     * before anything else is done.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the SUCCESS extra defaults to false, so it is treated as a
            // failure.
            if (intent.getBooleanExtra(GetMyBoothProfileTask.SUCCESS, false)) {
                viewModel.onGetBoothProfileFromServerSucceed()
            } else {
                viewModel.onGetBoothProfileFromServerFailed()
                // Either extra may be absent, and then null is passed on.
                broadcastBackendFailure(intent.getStringExtra(GetMyBoothProfileTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(GetMyBoothProfileTask.RESULT_BE_ERROR_TYPE))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorHubPromotionalOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.home_promotionalOffers_navigationBar_title))
        // Set before any data loads, so leaving by back still returns OK to the opener.
        setResult(Activity.RESULT_OK)

        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // The two containers are kept exclusive: exactly one is visible for each value.
        viewModel.hasPromotion.observe(this) { has ->
            binding.detailsPageContainer.visibility = if (has) View.VISIBLE else View.GONE
            binding.emptyPageContainer.visibility = if (has) View.GONE else View.VISIBLE
        }
        // Raffles, Giveaway and Coupon get their own titles. Swag and any other value fall to the
        // swag title.
        viewModel.promotionType.observe(this) { type ->
            binding.textTitle.text = getString(when (type) {
                ExhibitorPromotion.PromotionType.Raffles -> R.string.home_promotionalOffer_type_raffle
                ExhibitorPromotion.PromotionType.Giveaway -> R.string.home_promotionalOffer_type_giveaway
                ExhibitorPromotion.PromotionType.Coupon -> R.string.home_promotionalOffer_type_coupon
                else -> R.string.home_promotionalOffer_type_swag
            })
        }
        viewModel.content.observe(this) { binding.promoContent.text = it }
        // There are five fixed slots. With 3 images, slots 0 to 2 are shown and loaded and slots 3
        // and 4 are GONE. Images past the fifth are never shown.
        viewModel.images.observe(this) { images ->
            val views = listOf(binding.promoImg1, binding.promoImg2, binding.promoImg3, binding.promoImg4, binding.promoImg5)
            for ((i, view) in views.withIndex()) {
                view.visibility = if (i < images.size) View.VISIBLE else View.GONE
                if (i < images.size) UIUtil.setImageView(this, images[i], R.drawable.ixsaren_image_placeholder, view, eventID)
            }
        }
        // The first count picks the plural form and the second fills the format argument. For
        // example, 1 gives the singular string with "1" in it.
        viewModel.nbClaims.observe(this) { binding.nbClaimed.text = resources.getQuantityString(R.plurals.ebb_exhibitorPromotionalOffer_claimedCount, it, it) }
        // The new-claims badge shows the number and is hidden when the number is 0 or below.
        viewModel.nbNewClaims.observe(this) { newClaims ->
            binding.nbClaimedNew.text = newClaims.toString()
            binding.nbClaimedNew.visibility = if (newClaims > 0) View.VISIBLE else View.GONE
        }

        // Setup and edit open the same form through the same launcher, so both end in the same
        // reload on RESULT_OK.
        binding.setupPromoButton.setOnClickListener { offerForm.launch(ExhibitorPromotionalOfferFormActivity.build(this, eventID)) }
        binding.editBtn.setOnClickListener { offerForm.launch(ExhibitorPromotionalOfferFormActivity.build(this, eventID)) }

        // Registered before initialize(), so any booth-profile result broadcast after
        // initialization starts finds a listener.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(GetMyBoothProfileTask.GET_MY_BOOTH_PROFILE_TASK_RESULT))
        viewModel.initialize()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy(), so no result reaches a view model or views that
        // are being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }
}
