/*
 * Shows a "good fit" bottom sheet whose title, description, button label and URL are read from a
 * nested prompt map looked up by event ID. Organizers see the description, and the main button
 * opens the configured URL in a web view. Everyone else sees an email input, and the button
 * validates the address and asks the view model to submit it. onCreateView must call initData
 * before initUI and setUpObservers, because both read the lateinit viewModel. Submission results
 * come back through referOrganizerCallback, which either marks the field with an inline error or
 * toasts and dismisses.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.view_models.RelConfGoodFitViewModel
import com.ixsaren.bulletin_board.view_models.RelConfGoodFitViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetRelConfGoodFitBinding
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.util.EmailUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import java.util.HashMap

class RelConfGoodFitBottomSheet: BottomSheetDialogFragment() {

    companion object {
        const val TAG = "RelConfGoodFitBottomSheet"
        const val EVENT_ID = "event_id"
        const val REL_CONF_ID = "conf_id"
        const val IS_ORGANIZER = "is_organizer"

        /**
         * Packs the three values into the fragment arguments so they survive re-creation; initData
         * reads them back under the same keys.
         */
        fun build(eventID: String,
                  confID: String,
                  isOrganizer: Boolean) : RelConfGoodFitBottomSheet {
            val fragment = RelConfGoodFitBottomSheet()

            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(REL_CONF_ID, confID)
            args.putBoolean(IS_ORGANIZER, isOrganizer)

            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: BottomSheetRelConfGoodFitBinding
    private lateinit var viewModel: RelConfGoodFitViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = BottomSheetRelConfGoodFitBinding.inflate(inflater)

        // Order matters: initData assigns viewModel, and the next two calls would throw
        // UninitializedPropertyAccessException without it.
        initData()
        initUI()
        setUpObservers()

        // Both blocks are skipped while the dialog is null, since bottomSheetBehavior is then
        // null.
        bottomSheetBehavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetBehavior?.apply {
            isDraggable = false
        }
        // disable outside touch and back button
        isCancelable = false

        dialog?.apply {
            window?.apply {
                // Keeps the keyboard up so the email input is ready to type into.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

    }

    private fun initData() {
        arguments?.let {
            // Missing keys fall back to "" for the IDs and false for the organizer flag.
            val eventID = it.getString(EVENT_ID, "")
            val relConfID = it.getString(REL_CONF_ID, "")
            val isOrganizer = it.getBoolean(IS_ORGANIZER)
            val relConfViewModelFactory = RelConfGoodFitViewModelFactory(eventID, relConfID, isOrganizer)
            // The provider is scoped to this fragment, so a re-created view gets the same view
            // model, along with its organizerEmail and buttonUrl.
            viewModel = ViewModelProvider(this, relConfViewModelFactory).get(RelConfGoodFitViewModel::class.java)
        } ?: return
    }

    private fun initUI() {
        val relConfPrompts =
            EventUtil.getRelConfOrganizerPrompt(viewModel.eventId)

        // The expected path is good_fit, then popup, then the four string keys, with an empty map
        // or empty string passed as the fallback at each level.
        val goodFitPrompt = ParsingUtil.safeGetMap(relConfPrompts, "good_fit", HashMap())
        val popupContent = ParsingUtil.safeGetMap(goodFitPrompt, "popup", HashMap())

        val title = ParsingUtil.safeGetStr(popupContent, "title", "")
        val description = ParsingUtil.safeGetStr(popupContent, "description", "")
        val buttonTitle = ParsingUtil.safeGetStr(popupContent, "button_title", "")
        val buttonUrl = ParsingUtil.safeGetStr(popupContent, "button_url", "")

        // Stored on the view model because openUseIxsarenForMyEvent reads it later, on click.
        viewModel.buttonUrl = buttonUrl

        if (viewModel.isOrganizer) {
            binding.tvDescription.visibility = View.VISIBLE
            binding.organizerEmailInput.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.GONE
            binding.organizerEmailInput.visibility = View.VISIBLE
        }

        binding.tvTitle.text = title
        binding.tvDescription.text = description
        binding.wbAction.label = buttonTitle

        // Mirrors every edit into viewModel.organizerEmail, which onPrimaryBtnClicked checks; text
        // such as "  " trims to empty and sets the field's error text.
        binding.organizerEmailInput.accessor.setTextChangedListener {
            viewModel.organizerEmail = it.accessor.text
            if (viewModel.organizerEmail.trim().isEmpty()) {
                it.accessor.errorText = getString(R.string.generic_fieldCannotBeEmpty)
            }
        }
        // Puts an email kept by the view model back into the rebuilt input.
        if (viewModel.organizerEmail.trim().isNotEmpty()) {
            binding.organizerEmailInput.accessor.text = viewModel.organizerEmail
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.wbAction.setOnClickListener {
            onPrimaryBtnClicked()
        }
        binding.wbSkip.setOnClickListener {
            dismiss()
        }
    }

    private fun setUpObservers() {
        viewModel.isSyncing.observe(this) {
            // Switches the action button's busy state while a submission is in progress.
            binding.wbAction.setIsUpdating(it)
        }
        viewModel.referOrganizerCallback.observe(this) {
            // dismissAllowingStateLoss avoids an IllegalStateException if the result arrives after
            // the fragment's state was saved.
            if (ParsingUtil.safeGetBool(it, "succeed", false)) {
                ToastUtil.showShortToast(context, getString(R.string.relconf_referredEmail_confirmation_toast))
                dismissAllowingStateLoss()
            } else {
                val errorMessage = ParsingUtil.safeGetStr(it, "errorMsg", "")
                val errorCode = ParsingUtil.safeGetStr(it, "errorCode", "")
                // Only invalid_email or invalid_domain with a non-empty errorData.error_content
                // keep the sheet open with an inline error; every other failure toasts errorMsg
                // and dismisses.
                if (errorCode == "invalid_email" || errorCode == "invalid_domain") {
                    val errorData = ParsingUtil.safeGetMap(it, "errorData", HashMap())
                    val errorContent = ParsingUtil.safeGetStr(errorData, "error_content", "")
                    if (errorContent.isNotEmpty()) {
                        binding.organizerEmailInput.accessor.status = IxsarenInputText.Status.Error
                        binding.organizerEmailInput.accessor.errorText = errorContent
                    } else {
                        ToastUtil.showShortToast(context, errorMessage)
                        dismissAllowingStateLoss()
                    }
                } else {
                    ToastUtil.showShortToast(context, errorMessage)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun onPrimaryBtnClicked() {
        if (viewModel.isOrganizer) {
            openUseIxsarenForMyEvent()
            // The sheet closes right after the web view is launched.
            dismissAllowingStateLoss()
        } else {
            // The validator returns the invalid_email message for a bad address and null to pass;
            // validate() only displays the result, so the two checks below repeat the test on the
            // view model's value.
            binding.organizerEmailInput.accessor.setExtraValidation {
                return@setExtraValidation if (!EmailUtil.isEmailValid(it.accessor.text.trim())) {
                    getString(R.string.invalid_email)
                } else null
            }
            binding.organizerEmailInput.accessor.validate()
            // This check is untrimmed, so "  " gets past it but fails the email check on the next
            // line.
            if (viewModel.organizerEmail.isEmpty()) return
            if (!EmailUtil.isEmailValid(viewModel.organizerEmail.trim())) return

            viewModel.submitOrganizerEmail()
        }
    }

    private fun openUseIxsarenForMyEvent() {
        // Returns without opening anything if the fragment is detached.
        val ctx = context ?: return
        val intent = WebViewActivity.build(ctx, viewModel.buttonUrl)
        intent.putExtra("extra_html_title", getString(R.string.exploreIxsarenTitle))
        startActivity(intent)
    }

    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>?
        get() {
            // Null before the dialog exists.
            return (dialog as BottomSheetDialog?)?.behavior
        }

}
