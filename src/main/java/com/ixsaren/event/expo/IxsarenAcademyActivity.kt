/*
 * Lists workshops through the view model and opens the RSVP confirmation sheet for a workshop. The
 * sheet opens either on a tap or when the view model names a workshop to open, such as the one
 * from the deep link. The confirmation sheet reports back through the fragment result API. After a
 * sign-up the list is synced again and a second sheet shows the calendar details and the signed-up
 * workshop, rebuilt from JSON in the result bundle. A tag check keeps at most one confirmation
 * sheet open.
 */
package com.ixsaren.event.expo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityIxsarenAcademyBinding
import com.ixsaren.event.expo.lists.IxsarenAcademyAdapter
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop
import com.ixsaren.event.expo.view_models.IxsarenAcademyViewModel
import com.ixsaren.event.expo.view_models.IxsarenAcademyViewModelFactory
import com.ixsaren.util.JSONUtil

/** Workshops for exhibitors; RSVP goes through IxsarenAcademyConfirmRsvpBottomSheet. */
class IxsarenAcademyActivity : BoostActivity(), IxsarenAcademyAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        /**
         * Extra key for the workshop to open; build passes an empty ID.
         */
        private const val WORKSHOP_ID = "workshop_id"

        fun build(context: Context, eventID: String): Intent = buildForDeepLink(context, eventID, "")

        fun buildForDeepLink(context: Context, eventID: String, workshopID: String): Intent =
            Intent(context, IxsarenAcademyActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(WORKSHOP_ID, workshopID)
    }

    private lateinit var binding: ActivityIxsarenAcademyBinding
    private lateinit var adapter: IxsarenAcademyAdapter
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: IxsarenAcademyViewModel by viewModels {
        // The workshop ID is used only by the factory; an absent extra becomes empty.
        IxsarenAcademyViewModelFactory(eventID, intent.getStringExtra(WORKSHOP_ID) ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIxsarenAcademyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = IxsarenAcademyAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull spinner is hidden at once, because progressBar shows the sync instead.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldShowEmptyState.observe(this) { binding.emptyState.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.syncWithServerCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
        // A null value means there is nothing to open.
        viewModel.openWorkshopBottomSheet.observe(this) { workshop ->
            if (workshop != null) {
                // The request is consumed before the sheet is shown.
                viewModel.resetOpenWorkshopBottomSheet()
                onWorkshopRSVPClicked(workshop)
            }
        }

        // With this activity as lifecycle owner, results are delivered only while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(IxsarenAcademyConfirmRsvpBottomSheet.REQUEST_KEY, this) { _, result ->
            if (!result.getBoolean(IxsarenAcademyConfirmRsvpBottomSheet.RESULT_KEY_SIGNED_UP, false)) return@setFragmentResultListener
            // Resynced so that the list reflects the new RSVP.
            viewModel.syncWithServer()
            val workshop = IxsarenAcademyWorkshop()
            // The workshop travels as a JSON string; a missing key is read as an empty string.
            workshop.deserialize(JSONUtil.mapFromJson(
                result.getString(IxsarenAcademyConfirmRsvpBottomSheet.RESULT_SIGNED_UP_WORKSHOP, "")))
            // The calendar title, description and location each default to an empty string when
            // missing.
            IxsarenAcademySignedUpBottomSheet.build(eventID,
                result.getString(IxsarenAcademyConfirmRsvpBottomSheet.RESULT_CALENDAR_TITLE, ""),
                result.getString(IxsarenAcademyConfirmRsvpBottomSheet.RESULT_CALENDAR_DESCRIPTION, ""),
                result.getString(IxsarenAcademyConfirmRsvpBottomSheet.RESULT_CALENDAR_LOCATION, ""),
                workshop).show(supportFragmentManager, "IxsarenAcademySignedUpBottomSheet")
        }
    }

    override fun onWorkshopRSVPClicked(workshop: IxsarenAcademyWorkshop) {
        // A tap is ignored while a sheet with this tag is attached, so a double tap, or a tap
        // after the deep link, opens only one sheet.
        if (supportFragmentManager.findFragmentByTag(IxsarenAcademyConfirmRsvpBottomSheet.TAG) != null) return
        IxsarenAcademyConfirmRsvpBottomSheet.build(eventID, workshop)
            .show(supportFragmentManager, IxsarenAcademyConfirmRsvpBottomSheet.TAG)
    }
}
