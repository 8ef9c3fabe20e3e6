package com.ixsaren.agenda.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.agenda.lists.list.TrackAndTagsFilterAdapter
import com.ixsaren.agenda.models.sessions.Tag
import com.ixsaren.agenda.models.sessions.Track
import com.ixsaren.agenda.view_models.TrackAndTagsFilterViewModel
import com.ixsaren.agenda.view_models.TrackAndTagsFilterViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Displays a bottom sheet dialog for allowing users to select tracks and tags to filter sessions by.
 */
class TracksAndTagsBottomSheet : BottomSheetDialogFragment(), TrackAndTagsFilterAdapter.InteractionHandler {
    //---------------------------------------------------------------------------------------------
    // region Declarations
    //---------------------------------------------------------------------------------------------
    
    private var adapter: TrackAndTagsFilterAdapter? = null
    private var tracksAndTagsHandler: TracksAndTagsHandler? = null
    private var tvReset: TextView? = null
    private var tvTitle: TextView? = null
    private var ivClose: ImageView? = null
    private var llButtons: LinearLayout? = null
    private var rvList: RecyclerView? = null
    private var btnApply: IxsarenButton? = null
    private var btnCancel: IxsarenButton? = null

    private lateinit var viewModel: TrackAndTagsFilterViewModel

    // endregion Declarations

    //---------------------------------------------------------------------------------------------
    // region Companion Object
    //---------------------------------------------------------------------------------------------
    
    companion object {
        private const val EVENT_ID = "event_id"

        //-----------------------------------------------------------------------------------------
        // region Builders
        //-----------------------------------------------------------------------------------------

        fun build(eventID: String): TracksAndTagsBottomSheet {
            val dialog = TracksAndTagsBottomSheet()
            val bundle = Bundle().apply {
                putString(EVENT_ID, eventID)
            }
            dialog.arguments = bundle
            return dialog
        }

        // endregion Builders
    }

    // endregion Companion Object

    //---------------------------------------------------------------------------------------------
    // region Overrides
    //---------------------------------------------------------------------------------------------
    
    /**
     * Retrieves an instance of the TracksAndTagsHandler after this fragment has been attached to a context.
     *
     * This method first checks if the parent fragment implements the [TracksAndTagsHandler] and requests for
     * an instance of it - if that fails, it then fetches an instance from the host [context].
     *
     * As both methods are safe, this method is safe to be called even if neither the parent fragment/
     * host context implement [TracksAndTagsHandler] (they'll just simply end up being null)
     *
     * @param context [Context] - the new context associated with this fragment
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (parentFragment as? TracksAndTagsHandler)?.let {
            tracksAndTagsHandler = it
            return
        }

        (context as? TracksAndTagsHandler)?.let {
            tracksAndTagsHandler = it
        }
    }

    /**
     * Inflates the view for this dialog as well as initialize any data and UI.
     *
     * @param inflater [LayoutInflater] - used to inflate any views needed for the bottom sheet
     * @param container [ViewGroup] - the optional parent view
     * @param savedInstanceState [Bundle] - unused
     * @return [View] - the inflated view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.bottom_sheet_tracks_and_tags, container, false)
        // Order matters here. initData creates the view model, which initUI needs for the
        // adapter's items. setupObservers comes after initUI, so the first emissions find the
        // adapter and views already bound.
        initData()
        initUI(view)
        setupObservers()

        // Opens fully expanded rather than at the peek height, so the whole list and the button
        // bar are visible at once.
        getBehavior()?.state = STATE_EXPANDED
        getBehavior()?.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Whenever the user drags the sheet down to the collapsed state, it snaps back to
            // expanded. The sheet therefore stays either expanded or dismissed, never half-open.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == STATE_COLLAPSED) {
                    getBehavior()?.state = STATE_EXPANDED
                }
            }
        })

        return view
    }

    /**
     * Does nothing when the fragment is no longer attached to a context.
     */
    override fun onToggleSeeMore() {
        val context = getContext() ?: return
        viewModel.toggleTracksExpandedStatus(context)
    }

    /**
     * Only the view model's pending selection changes here. Nothing reaches the handler until
     * Apply is pressed.
     */
    override fun onTagSelectionToggled(tagID: String, isSelected: Boolean) {
        viewModel.toggleTagSelected(tagID, isSelected)
        Tracking.GATrackAgenda("multitrack_filter", "filter")
    }

    override fun onTrackSelectionToggled(trackID: String, isSelected: Boolean) {
        viewModel.toggleTrackSelected(trackID, isSelected)
        Tracking.GATrackAgenda("multitrack_filter", "filter")
    }

    // endregion Overrides

    //---------------------------------------------------------------------------------------------
    // region UI
    //---------------------------------------------------------------------------------------------

    /**
     * Binds views via their ids and sets up the list and its padding.
     *
     * @param v [View] for this fragment
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(v: View) {
        val ctx = context ?: return

        tvReset = v.findViewById(R.id.tv_reset)
        tvTitle = v.findViewById(R.id.tv_title)
        ivClose = v.findViewById(R.id.iv_close)
        llButtons = v.findViewById(R.id.ll_buttons)
        btnApply = v.findViewById(R.id.btn_apply)
        btnCancel = v.findViewById(R.id.btn_cancel)
        rvList = v.findViewById(R.id.rv_list)

        adapter = TrackAndTagsFilterAdapter(ctx, viewModel.items, this).also {
            rvList?.adapter = it
        }
        rvList?.layoutManager = LinearLayoutManager(ctx)
        // The list consumes every touch itself and asks its parents not to intercept. Without
        // this, a vertical scroll inside the list would be read by the bottom sheet as a drag and
        // move or dismiss the sheet.
        rvList?.setOnTouchListener { view, event ->
            view?.parent?.requestDisallowInterceptTouchEvent(true)
            view?.onTouchEvent(event)
            true // disallow bottom sheet behavior from reading touch event for dragging
        }

        // Posted so it runs after layout, when the button bar has a measured height. Reading the
        // height directly here would give 0.
        llButtons?.post {
            // The bottom padding equals the button bar height, so the last rows can scroll clear
            // of the overlaid buttons. Side padding is 16dp converted to pixels.
            rvList?.setPadding(UIUtil.dpToPixel(ctx, 16), 0, UIUtil.dpToPixel(ctx, 16), llButtons?.height ?: 0)
        }
        addClickListeners()
    }

    /**
     * Adds click listeners to views.
     */
    private fun addClickListeners() {

        // Reset clears the pending selection in the view model. The handler keeps its current
        // filters until Apply is pressed.
        tvReset?.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            viewModel.resetSelection(ctx)

            Tracking.GATrackAgenda("multitrack_filter", "reset")
        }

        ivClose?.setOnClickListener {
            dismiss()
        }

        btnCancel?.setOnClickListener {
            dismiss()
        }

        btnApply?.setOnClickListener {
            // The updating state is set and cleared within the same synchronous click handler,
            // just before dismissing.
            btnApply?.setIsUpdating(true)

            // The pending selection is committed in the view model before the tracks, tags and
            // count are read and handed to the handler.
            viewModel.updateTracksAndTagsSelectedStatus()

            tracksAndTagsHandler?.setTracksAndTags(
                viewModel.tracks,
                viewModel.tags,
                viewModel.getNumSelectedFilters()
            )

            btnApply?.setIsUpdating(false)
            dismiss()
        }
    }

    /**
     * Sets up the observers for all LiveData from the view model.
     */
    private fun setupObservers() {

        viewModel.pageTitle.observe(this) {
            tvTitle?.text = it
        }

        // Every emission redraws the whole list. The adapter holds the list from getItems and is
        // notified rather than given new data.
        viewModel.adapterItems.observe(this) {
            adapter?.notifyDataSetChanged()
        }

        viewModel.numSelectedFilters.observe(this) {
            // Zero or a negative count shows the plain "Apply" label. Any positive count is
            // formatted into the label, e.g. 3 selected gives the applyN string with 3.
            if (it <= 0) {
                btnApply?.setLabel(getString(R.string.generic_apply))
            } else {
                btnApply?.setLabel(getString(R.string.generic_applyN, it))
            }
        }
    }

    // endregion UI

    //---------------------------------------------------------------------------------------------
    // region Data
    //---------------------------------------------------------------------------------------------

    /**
     * Initializes all relevant necessary data from the provided bundle and passed in [TracksAndTagsHandler].
     */
    private fun initData() {
        val ctx = context ?: return
        val args = arguments ?: return
        // A missing event id falls back to an empty string instead of null.
        val eventID = args.getString(EVENT_ID) ?: ""

        val vmFactory = TrackAndTagsFilterViewModelFactory(
            eventID = eventID,
            trackList = tracksAndTagsHandler?.getTracks() ?: emptyList(),
            tagList = tracksAndTagsHandler?.getTags() ?: emptyList()
        )
        // The view model is scoped to this fragment through ViewModelProvider, so it is reused for
        // as long as that scope lives rather than rebuilt on every call.
        viewModel = ViewModelProvider(this, vmFactory).get(TrackAndTagsFilterViewModel::class.java)
        viewModel.initialize(ctx)
    }

    // endregion Data

    //---------------------------------------------------------------------------------------------
    // region Interfaces
    //---------------------------------------------------------------------------------------------

    interface TracksAndTagsHandler {
        /**
         * Supplies the current tracks and tags that seed the sheet. It is read once, when the view
         * model is created.
         */
        fun getTracks(): List<Track>
        fun getTags(): List<Tag>

        /**
         * Receives the updated lists and the number of selected filters when Apply is pressed.
         */
        fun setTracksAndTags(
            tracks: List<Track>,
            tags: List<Tag>,
            numSelectedFilters: Int
        )
    }

    // endregion Interfaces

    //---------------------------------------------------------------------------------------------
    // region Helpers
    //---------------------------------------------------------------------------------------------
    
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog ?: return null
        // BottomSheetDialogFragment creates a BottomSheetDialog by default, which this cast relies
        // on. Before a dialog exists, null is returned and callers skip the behavior change.
        val bottomSheetDialog = dialog as BottomSheetDialog
        return bottomSheetDialog.behavior
    }

    // endregion Helpers

}
