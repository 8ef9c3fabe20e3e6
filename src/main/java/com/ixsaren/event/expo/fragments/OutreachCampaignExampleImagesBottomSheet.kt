/*
 * Shows a bottom sheet listing example images for one event's outreach campaign, and opens a
 * full-screen viewer when an image is tapped. Callers create it through build, which stores the
 * event id in the fragment arguments. onCreateView then reads the id into a view model, wires the
 * close button and adapter, and observes the view model's items. These steps must run in that
 * order because the later ones read viewModel. Image taps come back through the adapter's
 * InteractionHandler, which this class implements.
 */
package com.ixsaren.event.expo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.databinding.BottomSheetOutreachCampaignExampleImagesBinding
import com.ixsaren.event.expo.lists.OutreachCampaignExampleImagesAdapter
import com.ixsaren.event.expo.view_models.OutreachCampaignExampleImagesViewModel
import com.ixsaren.event.expo.view_models.OutreachCampaignExampleImagesViewModelFactory
import com.ixsaren.event.photo.PhotoUIActivity

// Bottom sheet that shows a list of example images for an outreach campaign
class OutreachCampaignExampleImagesBottomSheet: BottomSheetDialogFragment(), OutreachCampaignExampleImagesAdapter.InteractionHandler {
    companion object {
        const val TAG = "OutreachCampaignExampleImagesBottomSheet"
        private const val EVENT_ID = "event_id"

        // Must be built with an eventID
        fun build(eventId: String): OutreachCampaignExampleImagesBottomSheet {
            // The id goes in the arguments Bundle rather than a constructor parameter so that the
            // framework can recreate the fragment with the same id after a configuration change or
            // process restart.
            val fragment = OutreachCampaignExampleImagesBottomSheet()
            val args = Bundle()
            args.putString(EVENT_ID, eventId)
            fragment.arguments = args
            return fragment
        }
    }

    // UI
    private lateinit var binding: BottomSheetOutreachCampaignExampleImagesBinding

    // Adapter for the recycler view
    private var adapter: OutreachCampaignExampleImagesAdapter? = null

    /**
     * Assigned in initData, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OutreachCampaignExampleImagesViewModel

    //--------------------------------------------------------------------------------
    //region - Bottom sheet life cycle
    //--------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetOutreachCampaignExampleImagesBinding.inflate(inflater)

        // initData must come first because initUI and setUpObservers both read viewModel.
        initData()
        initUI()
        setUpObservers()

        return binding.root
    }

    // Set up variables passed in from arguments
    private fun initData() {
        val args = arguments ?: return
        // A missing id falls back to an empty string instead of failing, and that value is handed
        // to the factory unchanged.
        val eventID = args.getString(EVENT_ID) ?: ""

        // The provider is scoped to this fragment and returns the same view model across
        // recreation, so the factory's eventID only takes effect when the view model is first
        // created.
        viewModel = ViewModelProvider(this, OutreachCampaignExampleImagesViewModelFactory(eventID))
            .get(OutreachCampaignExampleImagesViewModel::class.java)
    }

    private fun initUI() {
        if (context == null) return

        // Set close button.
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }

        // Set up adapter for recycler view.
        adapter = OutreachCampaignExampleImagesAdapter(requireContext(),
            viewModel.eventId, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Show bottom sheet at max height
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down dismisses it instead of stopping at the
        // collapsed peek height.
        getBehavior()?.skipCollapsed = true
    }

    // Set up observer for the view model's list of items that is displayed in the recycler view
    private fun setUpObservers() {
        // The safe call covers the case where initUI returned before it created the adapter.
        viewModel.adapterItems.observe(this) { adapter?.submitList(it) }
    }

    //endregion

    //--------------------------------------------------------------------------------
    //region - Interaction handler
    //--------------------------------------------------------------------------------

    override fun onImageClicked(url: String) {
        // Guards against taps arriving after the fragment is detached, when requireContext would
        // throw.
        if (context == null) return

        val viewerIntent = PhotoUIActivity.buildForOutreachCampaign(requireContext(), url,
            viewModel.eventId)
        startActivity(viewerIntent)
    }

    //endregion

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog ?: return null
        // The cast relies on BottomSheetDialogFragment's dialog being a BottomSheetDialog, and
        // null is returned when no dialog exists yet.
        return (dialog as BottomSheetDialog).behavior
    }
}
