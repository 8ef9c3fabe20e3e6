/*
 * Shows a bottom sheet where the user picks attendee filters by audience type, category and
 * ticket, then hands the chosen sets back to the host. onAttach keeps the host context as an
 * AttendeeFiltersHandler if it implements that interface. onCreateView then builds the view model
 * from copies of the host's current selections, binds the list adapter to the view model's items,
 * and observes the view model's LiveData to refresh the list and the Apply label. Adapter
 * callbacks edit the view model's sets directly and recount; Apply passes those sets to the host,
 * logs them and dismisses. initData must run before initUI and setupObservers, because both read
 * the lateinit viewModel.
 */
package com.ixsaren.event.admin.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.AttendeeFiltersAdapter
import com.ixsaren.event.admin.lists.AttendeeFiltersAdapterItem
import com.ixsaren.event.admin.models.Attendee
import com.ixsaren.event.admin.view_models.AttendeeFiltersViewModel
import com.ixsaren.event.admin.view_models.AttendeeFiltersViewModelFactory
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

@StabilityInferred(parameters = 0)
class AttendeeFiltersBottomSheet : BottomSheetDialogFragment(), AttendeeFiltersAdapter.InteractionHandler {

    private var ivClose: ImageView? = null
    private var tvReset: TextView? = null
    private var btnApply: IxsarenButton? = null
    private var btnCancel: IxsarenButton? = null
    private var rvList: RecyclerView? = null
    private var llButtons: LinearLayout? = null

    /**
     * Stays null when the host context does not implement AttendeeFiltersHandler; the sheet then
     * starts with empty selections, and Apply still logs and dismisses but reports nothing.
     */
    private var handler: AttendeeFiltersHandler? = null
    private var adapter: AttendeeFiltersAdapter? = null
    /**
     * Assigned only in initData, which the view setup and every adapter callback depend on.
     */
    private lateinit var viewModel: AttendeeFiltersViewModel

    // -----------------------------------------------------------------------------------
    // region Initialization
    // -----------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AttendeeFiltersHandler) {
            this.handler = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.bottom_sheet_attendee_filters, container, false)
        initData()
        initUI(rootView)
        setupObservers()

        // getBehavior returns null if the dialog does not exist yet, and these settings are then
        // skipped. With skipCollapsed, dragging the sheet down hides it instead of stopping at a
        // collapsed height.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.skipCollapsed = true

        return rootView
    }

    private fun initData() {
        val args = arguments ?: return
        val eventID = args.getString(EVENT_ID, "")

        // The host's sets are copied, so toggling filters changes only the view model's sets until
        // Apply passes them back.
        val selectedTypes = handler?.selectedTypes ?: hashSetOf()
        val selectedCategories = handler?.selectedCategories ?: hashSetOf()
        val selectedTickets = handler?.selectedTickets ?: hashSetOf()

        val viewModelFactory = AttendeeFiltersViewModelFactory(
            eventID,
            HashSet(selectedTypes),
            HashSet(selectedCategories),
            HashSet(selectedTickets))

        viewModel = ViewModelProvider(this, viewModelFactory).get(AttendeeFiltersViewModel::class.java)
        viewModel.initialize()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(rootView: View) {
        val context = this.context ?: return
        tvReset = rootView.findViewById(R.id.tv_reset)
        ivClose = rootView.findViewById(R.id.iv_close)
        llButtons = rootView.findViewById(R.id.ll_buttons)
        btnApply = rootView.findViewById(R.id.btn_apply)
        btnCancel = rootView.findViewById(R.id.btn_cancel)
        rvList = rootView.findViewById(R.id.rv_list)

        adapter = AttendeeFiltersAdapter(context, this, viewModel.items)
        rvList?.adapter = adapter
        rvList?.layoutManager = LinearLayoutManager(context)

        addClickListeners()
    }

    private fun addClickListeners() {
        tvReset?.setOnClickListener {
            // Reset clears every type except InPerson, which stays selected for hybrid events. It
            // also clears categories, tickets and the chosen filter type, then recounts and
            // rebuilds the items so the list observer redraws.
            viewModel.selectedTypes = hashSetOf<Attendee.AudienceType>().also {
                if (viewModel.isHybridEvent) {
                    it.add(Attendee.AudienceType.InPerson)
                }
            }
            viewModel.selectedCategories = hashSetOf()
            viewModel.selectedTickets = hashSetOf()
            viewModel.filterType = null

            viewModel.updateNumSelectedFilters()
            viewModel.buildAdapterItems()
        }

        ivClose?.setOnClickListener {
            dismiss()
        }

        btnCancel?.setOnClickListener {
            dismiss()
        }

        btnApply?.setOnClickListener {
            // The updating state is turned on and off around a synchronous handler call. If
            // numSelectedFilters has no value yet, 0 is sent.
            btnApply?.setIsUpdating(true)

            handler?.onAttendeeFiltersApplied(
                viewModel.selectedTypes,
                viewModel.selectedCategories,
                viewModel.selectedTickets,
                viewModel.numSelectedFilters.value ?: 0)

            btnApply?.setIsUpdating(false)

            // The tracking string starts with the event ID, followed by the localized type labels,
            // the categories and the tickets. For example, event "e1" with category "VIP" gives
            // "e1, <type label>, VIP". The sheet is dismissed only when a context is still
            // available.
            this.context?.let {
                val filtersList = mutableListOf<String>()
                filtersList.add(viewModel.eventID)
                filtersList.addAll(viewModel.selectedTypes.map { filter -> it.getString(Attendee.AudienceType.toStringRes(filter)) })
                filtersList.addAll(viewModel.selectedCategories)
                filtersList.addAll(viewModel.selectedTickets)
                Tracking.GATrackCheckin("apply_filters", filtersList.joinToString(", "))

                dismiss()
            }
        }
    }

    private fun setupObservers() {
        // The adapter was built on viewModel.items, so this observer ignores the emitted value and
        // only triggers a full redraw.
        viewModel.adapterItems.observe(this) {
            adapter?.notifyDataSetChanged()
        }
        viewModel.numSelectedFilters.observe(this) {
            // A count of zero or less shows the plain label; otherwise the count is formatted into
            // the label, so 3 gives the applyN string with 3.
            if (it <= 0) {
                btnApply?.label = getString(R.string.generic_apply)
            } else {
                btnApply?.label = getString(R.string.generic_applyN, it)
            }
        }
    }

    // endregion Initialization
    // -----------------------------------------------------------------------------------

    private fun getBehavior() : BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog ?: return null
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog by default.
        return (dialog as BottomSheetDialog).behavior
    }

    // -----------------------------------------------------------------------------------
    // region Adapter Interaction Handler
    // -----------------------------------------------------------------------------------

    override fun onTypeFilterToggled(audienceType: Attendee.AudienceType, checked: Boolean) {
        // Adds the type when it is checked and not yet present; otherwise removes it, which
        // changes nothing if the type is absent. Each toggle recounts, so the Apply label follows
        // the selection.
        if (checked && !viewModel.selectedTypes.contains(audienceType)) {
            viewModel.selectedTypes.add(audienceType)
        } else {
            viewModel.selectedTypes.remove(audienceType)
        }

        viewModel.updateNumSelectedFilters()
    }

    override fun onCategoryFilterToggled(category: String, checked: Boolean) {
        // Uses the same add-or-remove rule as type toggles, applied to category names.
        if (checked && !viewModel.selectedCategories.contains(category)) {
            viewModel.selectedCategories.add(category)
        } else {
            viewModel.selectedCategories.remove(category)
        }

        viewModel.updateNumSelectedFilters()
    }

    override fun onTicketFilterToggled(ticket: String, checked: Boolean) {
        // Uses the same add-or-remove rule as type toggles, applied to ticket names.
        if (checked && !viewModel.selectedTickets.contains(ticket)) {
            viewModel.selectedTickets.add(ticket)
        } else {
            viewModel.selectedTickets.remove(ticket)
        }

        viewModel.updateNumSelectedFilters()
    }

    override fun onFilterTypeSelected(filterType: AttendeeFiltersAdapterItem.FilterType?) {
        // Switching the filter type drops category and ticket selections but keeps audience types.
        // The items are rebuilt before the recount, so the list and the label both reflect the
        // cleared sets.
        viewModel.filterType = filterType
        viewModel.selectedCategories = hashSetOf()
        viewModel.selectedTickets = hashSetOf()

        viewModel.buildAdapterItems()
        viewModel.updateNumSelectedFilters()
    }

    // endregion Adapter Interaction Handler
    // -----------------------------------------------------------------------------------

    companion object {
        /**
         * Tag string for this sheet.
         */
        const val TAG = "AttendeeFiltersBottomSheet"
        /**
         * Key under which build stores the event ID in the arguments bundle.
         */
        private const val EVENT_ID = "event_id"

        /**
         * Puts the event ID in the arguments bundle, which the fragment keeps when it is
         * recreated, instead of in a constructor parameter.
         */
        fun build(eventID: String): AttendeeFiltersBottomSheet {
            val bottomSheet = AttendeeFiltersBottomSheet()

            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            bottomSheet.arguments = args

            return bottomSheet
        }
    }

    /**
     * Implemented by the host context. Its three sets seed the sheet when it opens, and
     * onAttendeeFiltersApplied receives the final sets together with the view model's filter
     * count.
     */
    interface AttendeeFiltersHandler {

        val selectedTypes: HashSet<Attendee.AudienceType>
        val selectedCategories: HashSet<String>
        val selectedTickets: HashSet<String>

        fun onAttendeeFiltersApplied(selectedTypes : HashSet<Attendee.AudienceType>, selectedCategories : HashSet<String>, selectedTickets : HashSet<String>, numSelectedFilters : Int)

    }
}
