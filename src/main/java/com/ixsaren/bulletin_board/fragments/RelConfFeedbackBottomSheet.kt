/*
 * Shows a non-cancelable bottom sheet where the user picks one or more feedback reasons about
 * organizer suggested content and submits them. The checkbox options and subtitle come from the
 * event's prompt config, and each checkbox change is written into the view model. On submit,
 * validate checks the view model state, and postFeedback sends a JSON copy of the results through
 * RelConfTask. The sheet closes on success or when the user taps Skip. The view model must exist
 * before initUI runs, because every listener reads and writes it.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.tasks.RelConfTask
import com.ixsaren.bulletin_board.view_models.RelConfFeedbackViewModel
import com.ixsaren.bulletin_board.view_models.RelConfFeedbackViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.CheckboxData
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * A class displaying bottom sheet for providing feedbacks on organizer suggested content
 */
class RelConfFeedbackBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView before any other member reads it; the layout is inflated without a
     * parent container.
     */
    private lateinit var binding: com.ixsaren.event.databinding.BottomSheetRelConfFeedbackBinding
    /**
     * Assigned in initData only when arguments are present, which build always supplies.
     */
    private lateinit var viewModel: RelConfFeedbackViewModel

    /**
     * The three key constants are shared by build, which writes the arguments bundle, and
     * initData, which reads it back.
     */
    companion object {
        const val TAG = "RelConfFeedbackBottomSheet"
        const val EVENT_ID = "event_id"
        const val CONF_ID = "conf_id"
        const val IS_EDIT = "is_edit"

        /**
         * Builder function
         *
         * @param eventID The event ID
         * @param confID The conference ID that the organizer suggested content belongs to
         * @param isEdit true if this popup is editing feedback
         */
        fun build(eventID: String, confID: String, isEdit: Boolean): RelConfFeedbackBottomSheet {
            // Passing values through arguments rather than a constructor lets the fragment be
            // recreated with the same event, conference and edit flag.
            val fragment = RelConfFeedbackBottomSheet()
            val args = Bundle()
            args.apply {
                putString(EVENT_ID, eventID)
                putString(CONF_ID, confID)
                putBoolean(IS_EDIT, isEdit)
            }
            fragment.arguments = args

            return fragment
        }
    }

    /* Lifecycle events */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = com.ixsaren.event.databinding.BottomSheetRelConfFeedbackBinding.inflate(inflater)

        // initData must run first, because initUI and the checkbox listeners read viewModel.
        initData()
        initUI()

        // Fully expand bottom sheet, disable dragging to hide it
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.isDraggable = false
        // With dragging off and cancel disabled, back presses and outside taps do not close the
        // sheet; only Skip or a successful post dismisses it.
        isCancelable = false

        // Asks the window to keep the soft keyboard shown while the sheet is open.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        return binding.root
    }

    /**
     * onStart can run more than once for the same sheet, for example after returning from the
     * background, so this view event may be sent repeatedly.
     */
    override fun onStart() {
        super.onStart()

        // Track
        Tracking.GATrackWithJsonCategory(hashMapOf(
                "conf_id" to viewModel.confID,
                "initial" to (!viewModel.isEdit)
        ), "relconf_leadgen_bad_fit_popup_view", viewModel.eventID)
    }

    /* Initialize fragment */

    private fun initData() {
        val args = arguments ?: return

        // Missing IDs become empty strings instead of null, so the factory always receives
        // non-null values.
        val eventID = args.getString(EVENT_ID, "")
        val confID = args.getString(CONF_ID, "")
        val isEdit = args.getBoolean(IS_EDIT)
        val factory = RelConfFeedbackViewModelFactory(eventID, confID, isEdit)

        // The view model is scoped to this fragment, so the selections and typed text survive
        // recreation such as a rotation.
        viewModel = ViewModelProvider(this, factory)[RelConfFeedbackViewModel::class.java]
    }

    private fun initUI() {
        val eventCfg = EventUtil.getRelConfOrganizerPrompt(viewModel.eventID)
        // A missing "feedback" section gives an empty map, which leaves the subtitle blank and the
        // checkbox list empty.
        val feedbackCfg = ParsingUtil.safeGetMap(eventCfg, "feedback", HashMap())

        // Subtitle
        val subtitle = ParsingUtil.safeGetStr(feedbackCfg, "feedback_subtitle", "")
        // The subtitle is parsed as HTML with a red asterisk appended. For example, "Why?" renders
        // as "Why? *", with the asterisk red to mark the question as required.
        binding.tvSubtitle.text = HtmlCompat.fromHtml(
                "$subtitle <font color='#D03026'>*</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Checkbox
        initCheckbox(feedbackCfg)
        setupClickListeners()
    }

    /**
     * Builds one checkbox per config option. Options whose type is neither "text" nor "other" are
     * skipped, and a missing context leaves the group unset.
     */
    private fun initCheckbox(feedbackMap: Map<String, Any>) {
        val context = context ?: return
        val checkboxDataList = arrayListOf<CheckboxData>()

        ParsingUtil.safeGetArrayMap(feedbackMap, "feedback_options", arrayListOf()).forEach { map ->
            val type = ParsingUtil.safeGetStr(map, "type", "")
            val title = ParsingUtil.safeGetStr(map, "title", "")

            if (type == "text") {
                val cb = CheckboxData(title,
                        onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
                            if (isChecked) {
                                // Text options record their own title, while the "other" option
                                // records the fixed marker "Other" so that postFeedback and
                                // validate can find it.
                                viewModel.feedbackResults.add(title)
                            } else {
                                viewModel.feedbackResults.remove(title)
                            }
                        }
                )
                checkboxDataList.add(cb)
            } else if (type == "other") {
                // Initialize the other edit field
                val editField = IxsarenInputText(context)
                editField.accessor.errorText = context.getString(R.string.generic_requiredField_message)
                editField.accessor.required = true
                editField.accessor.type = IxsarenInputText.Type.NormalExpand
                editField.accessor.maxChars = 200
                editField.accessor.textChangedListener = IxsarenInputText.TextChangedListener {
                    // Each edit copies the text into the view model, because validate and
                    // postFeedback read viewModel.otherFieldInput and not the field.
                    viewModel.otherFieldInput = editField.accessor.text
                }

                // Initialize checkbox
                val cb = CheckboxData(title,
                        onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
                            if (isChecked) {
                                viewModel.feedbackResults.add("Other")
                            } else {
                                viewModel.feedbackResults.remove("Other")
                                // Unchecking "other" hides the keyboard, since its text field is
                                // no longer needed.
                                KeyboardUtil.hideKeyboard(requireActivity(), binding.root)
                            }
                        },
                        child = editField
                )
                checkboxDataList.add(cb)
            }
        }

        // Apply checkboxes
        binding.checkboxGroup.accessor.checkboxDataList = checkboxDataList
        // Marks the group as required so that its validate call can show the "select at least one
        // option" message.
        binding.checkboxGroup.accessor.required = true
        binding.checkboxGroup.accessor.errorText = context.getString(R.string.generic_selectAtLeastOneOption)
    }

    private fun setupClickListeners() {
        binding.wbSubmitFeedback.setOnClickListener {
            postFeedback()
        }

        // Skip closes the sheet without posting anything.
        binding.wbSkip.setOnClickListener {
            // Dismiss
            dismiss()
        }
    }

    /* Misc functions */

    private fun postFeedback() {
        // The loading state is switched on before validation and switched off again if validation
        // fails.
        binding.wbSubmitFeedback.isUpdating = true

        if (!validate()) {
            binding.wbSubmitFeedback.isUpdating = false
            return
        }

        // Add other field input to the feedback results
        val feedbackResults = ArrayList(viewModel.feedbackResults)
        if (feedbackResults.contains("Other")) {
            // The "Other" marker is swapped for the typed text in a copy just before posting, so
            // the posted list holds that text in its place. A failed post leaves the marker in
            // the view model, so a second tap posts the current text and checkboxes.
            feedbackResults.remove("Other")
            // The typed text is appended at the end of the copy. For example, ["Other", "Too far"]
            // with the text "Budget" becomes ["Too far", "Budget"].
            feedbackResults.add(viewModel.otherFieldInput)
        }

        // Send post request
        RelConfTask.postRelConfFeedback(viewModel.eventID, JSONUtil.stringFromObject(feedbackResults), viewModel.confID, object: RelConfTask.Callback {
            // Runs once the post succeeds; this is the only place that sends the submit tracking
            // event.
            override fun onSuccess(response: MutableMap<String, Any>) {
                // Remove the loading state
                binding.wbSubmitFeedback.isUpdating = false

                // Dismiss, unless the sheet already went with its screen (turned while posting)
                if (isAdded) dismiss()

                // Show toast
                ToastUtil.showShortToast(context, context?.getString(R.string.relConf_feedbackToast))

                // Track
                Tracking.GATrackWithJsonCategory(hashMapOf(
                        "conf_id" to viewModel.confID,
                        "initial" to (!viewModel.isEdit)
                ), "relconf_leadgen_bad_fit_popup_submit", viewModel.eventID)
            }

            // On failure the sheet stays open with the user's choices intact, so Submit can be
            // tapped again.
            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Remove the loading state
                binding.wbSubmitFeedback.isUpdating = false

                // Broadcast failure
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * Both widget validations run first only so their error messages appear; the result comes from
     * the view model state alone.
     */
    private fun validate(): Boolean {
        // Validate checkbox group
        binding.checkboxGroup.accessor.validate()

        // Validate "other" text field
        binding.checkboxGroup.accessor.checkboxDataList.forEach {
            val child = it.child
            if (child is IxsarenInputText) {
                child.accessor.validate()
            }
        }

        // Check if there are any errors
        if (viewModel.feedbackResults.isEmpty()) {
            // No checkbox checked: submission is blocked.
            return false
        }
        if (viewModel.feedbackResults.contains("Other")) {
            // For example, with "Other" checked and an empty text field this returns false, while
            // any non-empty text returns true.
            return viewModel.otherFieldInput.isNotEmpty()
        }

        return true
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog ?: return null
        // The cast relies on the dialog of a BottomSheetDialogFragment being a BottomSheetDialog;
        // a null dialog makes callers skip the behavior changes.
        return (dialog as BottomSheetDialog).behavior
    }

}
