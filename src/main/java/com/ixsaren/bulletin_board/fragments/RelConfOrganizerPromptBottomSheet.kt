/*
 * Shows a non-cancellable bottom sheet that asks the user to choose between a good-fit option and
 * a feedback option for an event's related conference. The choice is submitted through a view
 * model, and on success the follow-up sheet type is sent to the parent fragment manager as a
 * fragment result. build packs the event id, edit flag and related conference id into the
 * arguments. onCreateView turns those arguments into the view model, fills the text and options
 * from the event's prompt map, and observes the syncing and response LiveData. A failed response
 * shows a toast and leaves the sheet open.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.view_models.RelConfOrganizerPromptViewModel
import com.ixsaren.bulletin_board.view_models.RelConfOrganizerPromptViewModelFactory
import com.ixsaren.event.databinding.BottomSheetRelConfOrganizerPromptBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.RadioBoxData
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBox
import com.ixsaren.ixsaren_ui.utils.ToastUtil

class RelConfOrganizerPromptBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetRelConfOrganizerPromptBinding
    private lateinit var viewModel: RelConfOrganizerPromptViewModel

    companion object {
        const val TAG = "RelConfOrganizerPromptBottomSheet"
        /**
         * A listener registered on the parent fragment manager under REQUEST_KEY reads the bundle
         * from loadNextScreen; IS_EDIT and REL_CONF_ID serve as both argument keys and result
         * keys.
         */
        const val REQUEST_KEY = "RelConfOrganizerPromptBottomSheetFragment"
        const val KEY_BTN_CLICKED = "btn_clicked"
        const val KEY_BOTTOM_SHEET_TYPE = "bottom_sheet_type"

        const val EVENT_ID = "event_id"
        const val IS_EDIT = "is_edit"
        const val REL_CONF_ID = "rel_conf_id"

        /**
         * Use this rather than the bare constructor so initData finds all three argument keys.
         */
        fun build(eventID: String, isEdit: Boolean, relConfID: String): RelConfOrganizerPromptBottomSheet {
            return RelConfOrganizerPromptBottomSheet().also { frag ->
                val bundle = Bundle()
                bundle.putString(EVENT_ID, eventID)
                bundle.putBoolean(IS_EDIT, isEdit)
                bundle.putString(REL_CONF_ID, relConfID)
                frag.arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetRelConfOrganizerPromptBinding.inflate(inflater)
        // initData must run first because initUI and setUpObservers both read the lateinit
        // viewModel it assigns.
        initData()
        initUI()
        setUpObservers()

        // Allow expanding upon opening, but not allow dragging to the collapsed state
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.isDraggable = false

        // Not allow users to dismiss the sheet by cancelling it
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the sheet returning to the foreground logs another view event.
        trackPopupViewEvent()
    }

    private fun initData() {
        val arguments = arguments ?: return
        viewModel = ViewModelProvider(
            this,
            RelConfOrganizerPromptViewModelFactory(
                arguments.getString(EVENT_ID, ""),
                arguments.getBoolean(IS_EDIT),
                arguments.getString(REL_CONF_ID, "")
            )
        )[RelConfOrganizerPromptViewModel::class.java]
    }

    // Initialize the UI elements, including the feedback options and their visibility.
    private fun initUI() {

        // Each lookup below has an empty default, so a missing prompt config yields blank text and
        // options rather than an exception.
        val relConfMap = EventUtil.getRelConfOrganizerPrompt(viewModel.eventId)
        val message = ParsingUtil.safeGetStr(relConfMap, "message", "")
        val goodFit = ParsingUtil.safeGetMap(relConfMap, "good_fit", hashMapOf())
        val feedback = ParsingUtil.safeGetMap(relConfMap, "feedback", hashMapOf())
        val popup = ParsingUtil.safeGetMap(goodFit, "popup", hashMapOf())
        val eventPropertyTemplate = ParsingUtil.safeGetStr(popup, "type", "")

        // Stores the popup type string, which getBottomSheetType later compares against
        // "is_organizer".
        viewModel.isOrganizer = eventPropertyTemplate

        // The posted header is shown only the first time, not when editing.
        binding.llRelConfPostedHeader.visibility = if (viewModel.isEdit) View.GONE else View.VISIBLE
        // Set up the description text
        binding.tvMessage.text = message

        // Set up Radio Box Group
        val goodFitOption = RadioBoxData(
            ParsingUtil.safeGetStr(goodFit, "title", ""),
            ParsingUtil.safeGetStr(goodFit, "description", ""),
            true,
            onCheckedChange = IxsarenRadioBox.OnCheckChangedListener { _, isChecked ->
                if (isChecked) {
                    // The values 0 and 1 set by these listeners are the cases getBottomSheetType
                    // branches on.
                    viewModel.selectedGoodFitOption = 0
                }
            }
        )
        val feedbackOption = RadioBoxData(
            ParsingUtil.safeGetStr(feedback, "title", ""),
            ParsingUtil.safeGetStr(feedback, "description", ""),
            false,
            onCheckedChange = IxsarenRadioBox.OnCheckChangedListener { _, isChecked ->
                if (isChecked) {
                    viewModel.selectedGoodFitOption = 1
                }
            }
        )
        val options = listOf(goodFitOption, feedbackOption)
        binding.radioBoxGroupGoodFitOptions.accessor.setRadioBoxDataList(options)
        // Submission is asynchronous; its outcome arrives through the goodFitResponseCallback
        // observer.
        binding.wbPrimary.setOnClickListener {
            trackPopupClickEvent()
            viewModel.submitGoodFitResponse()
        }
        binding.wbSecondary.setOnClickListener {
            // Closes the sheet without posting any fragment result.
            dismissAllowingStateLoss()
        }

    }

    private fun setUpObservers() {
        viewModel.isSyncing.observe(this) {
            // Puts the primary button into its updating state while a submit is in flight.
            binding.wbPrimary.setIsUpdating(it)
        }

        viewModel.goodFitResponseCallback.observe(this) { resp ->
            if (ParsingUtil.safeGetBool(resp, "succeed", false)) {
                // Success
                loadNextScreen()
            } else {
                // Error
                val errorMsg = ParsingUtil.safeGetStr(resp, "errorMsg", "")
                // An empty errorMsg still produces a toast, just with blank text.
                ToastUtil.showShortToast(context, errorMsg)
            }
        }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val bottomSheetDialog = dialog ?: return null
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        return (bottomSheetDialog as BottomSheetDialog).behavior
    }

    /**
     * Gets the appropriate follow-up bottom sheet type based on the organizer's position
     * and selected good fit option.
     */
    private fun getBottomSheetType(isOrganizer: String): RelConfOrganizerPromptViewModel.BottomSheetType {
        // Example: selection 0 with type "is_organizer" gives ORGANIZER_GOOD_FIT. Selection 0 with
        // any other type, including "" when the popup type is missing, gives
        // NOT_ORGANIZER_GOOD_FIT. Selection 1, or any other value, gives FEEDBACK.
        return when (viewModel.selectedGoodFitOption) {
            0 -> { // Good Fit option
                if (isOrganizer == "is_organizer") {
                    RelConfOrganizerPromptViewModel.BottomSheetType.ORGANIZER_GOOD_FIT
                } else {
                    RelConfOrganizerPromptViewModel.BottomSheetType.NOT_ORGANIZER_GOOD_FIT
                }
            }

            1 -> { // Feedback option
                RelConfOrganizerPromptViewModel.BottomSheetType.FEEDBACK
            }

            else -> {
                RelConfOrganizerPromptViewModel.BottomSheetType.FEEDBACK
            }
        }
    }

    private fun trackPopupClickEvent() {
        // "initial" is true only on the first posting, not when editing.
        val trackingProperties = hashMapOf(
            "conf_id" to viewModel.relConfID,
            "initial" to !viewModel.isEdit
        )
        Tracking.GATrackWithJsonCategory(trackingProperties, "relconf_leadgen_popup_click", viewModel.eventId)
    }

    private fun trackPopupViewEvent() {
        val trackingProperties = hashMapOf(
            "conf_id" to viewModel.relConfID,
            "initial" to !viewModel.isEdit
        )
        Tracking.GATrackWithJsonCategory(trackingProperties, "relconf_leadgen_popup_view", viewModel.eventId)
    }

    private fun loadNextScreen() {
        // The sheet type travels as the enum name, so the receiver has to convert it back from a
        // string.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                KEY_BTN_CLICKED to "primary",
                KEY_BOTTOM_SHEET_TYPE to getBottomSheetType(viewModel.isOrganizer).name,
                IS_EDIT to viewModel.isEdit,
                REL_CONF_ID to viewModel.relConfID
            ),
        )
        // Dismisses even if the state is already saved, instead of throwing as dismiss would.
        dismissAllowingStateLoss()
    }
}
