/*
 * Shows a bottom sheet where the user either writes and sends a thank-you message to an event
 * organizer or sees that one was already sent. build packs every input into the fragment
 * arguments. onCreateView then turns those arguments into a view model, lays out one of two states
 * and observes the view model's updating flag and send result. The send button hands off to the
 * view model, whose result either switches the sheet to its sent state or shows a toast and
 * restores the form. The close icon, the dismiss button and cancelling all post a success flag
 * under REQUEST_KEY to the parent fragment manager before dismissing.
 */
package com.ixsaren.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetThankTheOrganizerBinding
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel.SendThankYouResult
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel.Source
import com.ixsaren.util.EventUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

class ThankTheOrganizerBottomSheet : BottomSheetDialogFragment() {
    /**
     * Both are assigned inside onCreateView (viewModel by initData) and read by every later
     * callback, including onStart.
     */
    private lateinit var binding: BottomSheetThankTheOrganizerBinding
    private lateinit var viewModel: ThankTheOrganizerBottomSheetViewModel

    companion object {
        const val TAG = "ThankTheOrganizerBottomSheet"
        const val POPUP_DELAY = 300
        /**
         * Parent fragments listen on this key; the result bundle carries one boolean under
         * KEY_SUCCESS.
         */
        const val REQUEST_KEY = "ThankTheOrganizerBottomSheetFragment"
        const val KEY_SUCCESS = "success"

        private const val EVENT_ID = "event_id"
        private const val SOURCE = "source"
        private const val HAS_THANKED_ORGANIZER = "has_thanked_organizer"
        private const val TITLE = "title"
        private const val SUBTITLE = "subtitle"
        private const val CONTENT = "content"
        private const val TEMPLATE_ID = "template_id"
        private const val DISMISS_BUTTON_TITLE = "dismiss_button_title"
        private const val EVENT_NAME_NOTE = "event_name_note"

        /**
         * JvmOverloads gives Java callers an overload without eventNameNote, which then defaults
         * to an empty string.
         */
        @JvmOverloads
        fun build(eventId: String, source: Source, hasThankedOrganizer: Boolean,
                  title: String, subtitle: String?,
                  content: String, templateId: String,
                  dismissButtonTitle: String,
                  eventNameNote: String = "") : ThankTheOrganizerBottomSheet {
            return ThankTheOrganizerBottomSheet().also {
                it.arguments = Bundle().apply {
                    putString(EVENT_ID, eventId)
                    // The source is stored by enum name so initData can turn it back into a Source
                    // with valueOf.
                    putString(SOURCE, source.name)
                    putBoolean(HAS_THANKED_ORGANIZER, hasThankedOrganizer)
                    putString(TITLE, title)
                    putString(SUBTITLE, subtitle)
                    putString(CONTENT, content)
                    putString(TEMPLATE_ID, templateId)
                    putString(DISMISS_BUTTON_TITLE, dismissButtonTitle)
                    putString(EVENT_NAME_NOTE, eventNameNote)
                }

                // The sheet is recorded as seen for this event and source when it is built, before
                // it is ever shown.
                EventUtil.addHasSeenThankOrganizerBottomSheetSource(eventId, source)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // initData must come before initUI and setUpObservers, because both read viewModel.
        binding = BottomSheetThankTheOrganizerBinding.inflate(inflater)
        initData()
        initUI()
        setUpObservers()

        // Keeps the soft keyboard open when the window appears, so the message field is ready for
        // typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // The sheet opens fully expanded and cannot be dragged down, so it closes through the
        // buttons or by cancelling.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.isDraggable = false

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the dialog is restarted, for example after returning from
        // the background, so the view event can be tracked more than once.
        Tracking.GATrackWithCustomCategory(
            viewModel.source.toTrackingCategory(),
            "thank_the_organizer_view",
            viewModel.eventID
        )
    }

    private fun initData() {
        activity ?: return
        val args = arguments ?: return

        // Bundle.getString with a default also returns that default when the stored value is null.
        // A null subtitle from build therefore arrives here as an empty string.
        val eventID = args.getString(EVENT_ID, "")
        val source = Source.valueOf(args.getString(SOURCE, ""))
        val hasThankedOrganizer = args.getBoolean(HAS_THANKED_ORGANIZER, false)
        val title = args.getString(TITLE, "")
        val subtitle = args.getString(SUBTITLE, "")
        val content = args.getString(CONTENT, "")
        val templateID = args.getString(TEMPLATE_ID, "")
        val dismissButtonTitle = args.getString(DISMISS_BUTTON_TITLE, "")
        val eventNameNote = args.getString(EVENT_NAME_NOTE, "")

        // Scoping to this fragment means a recreated fragment gets the same view model back, so
        // the typed message and send result survive, and the factory arguments only matter on
        // first creation.
        viewModel = ViewModelProvider(this, ThankTheOrganizerBottomSheetViewModelFactory(
            eventID,
            source,
            hasThankedOrganizer,
            title,
            subtitle,
            content,
            templateID,
            dismissButtonTitle,
            eventNameNote
        ))[ThankTheOrganizerBottomSheetViewModel::class.java]
    }

    private fun initUI() {
        // Clipping to the rounded background's outline keeps child views from drawing over the
        // rounded corners.
        binding.rlRoot.setBackgroundResource(R.drawable.rounded_dialog)
        binding.rlRoot.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.rlRoot.clipToOutline = true

        val layoutParams = binding.llMainContainer.layoutParams

        // In the already-thanked state the sheet shrinks to its content and shows only the sent
        // panel; no text listener or send handler is attached.
        if (viewModel.hasThankedOrganizer) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.svContent.visibility = View.GONE
            binding.btnPositive.visibility = View.GONE
            binding.tvMessageSent.visibility = View.GONE
            binding.llMessageSent.visibility = View.VISIBLE
            binding.spThankYouSentAlready.visibility = View.VISIBLE
            binding.tvThankedAlreadyEventName.isVisible = viewModel.eventNameNote.isNotBlank()
            binding.tvThankedAlreadyEventName.text = viewModel.eventNameNote
            binding.tvThankYouMessage.text = getString(R.string.thankOrganizer_sentAlreadyPopup_message)
        } else {
            // The compose state fills the available height for the form.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.tvTitle.text = viewModel.title
            if (viewModel.subtitle.isNullOrEmpty()) {
                binding.tvSubtitle.visibility = View.GONE
            } else {
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvSubtitle.text = viewModel.subtitle
            }
            binding.tvMessageSent.visibility = View.VISIBLE
            binding.spThankYouSentAlready.visibility = View.GONE
            binding.tvThankYouMessage.text = getString(R.string.thankOrganizer_sentPopup_message)
            // Restores any message already held by the view model, such as after a rotation.
            binding.inputMessage.accessor.text = viewModel.message
            // The send button follows the text: typing "a" enables it, and deleting back to empty
            // disables it again.
            binding.inputMessage.accessor.setTextChangedListener { textView ->
                viewModel.message = textView.accessor.text
                if (viewModel.message.isEmpty()) {
                    binding.btnPositive.setIsEnabled(false)
                } else {
                    binding.btnPositive.setIsEnabled(true)
                }
            }

            if (viewModel.eventNameNote.isNotBlank()) {
                binding.tvEventName.visibility = View.VISIBLE
                binding.tvEventName.text = viewModel.eventNameNote
            } else {
                binding.tvEventName.visibility = View.GONE
            }

            binding.btnPositive.setOnClickListener { onThankOrganizerBtnClicked() }
        }

        // Assigning the params back is what applies the height chosen above.
        binding.llMainContainer.layoutParams = layoutParams

        binding.tvTitle.text = viewModel.title
        binding.btnNegative.setLabel(viewModel.dismissButtonTitle)

        // Evaluated at click time, so closing after a successful send reports true and closing
        // before one reports false.
        fun isSuccess() = viewModel.sendThankYouResult.value is SendThankYouResult.Success
        binding.ivClose.setOnClickListener { setResultAndDismiss(isSuccess()) }
        binding.btnNegative.setOnClickListener { setResultAndDismiss(isSuccess()) }
    }

    private fun setUpObservers() {
        // isUpdating drives the send button's loading state while a submission is in flight.
        viewModel.isUpdating.observe(viewLifecycleOwner, Observer {
            binding.btnPositive.setIsUpdating(it)
        })

        viewModel.sendThankYouResult.observe(viewLifecycleOwner, Observer {
            // Already-thanked sheets keep the layout fixed by initUI and ignore send results.
            if (viewModel.hasThankedOrganizer) return@Observer

            when (it) {
                is SendThankYouResult.Success -> {
                    // On success the form and send button give way to the sent panel, and the
                    // dismiss button is relabelled as close.
                    KeyboardUtil.hideKeyboard(activity, binding.rlRoot)
                    binding.svContent.visibility = View.GONE
                    binding.btnPositive.visibility = View.GONE
                    binding.llMessageSent.visibility = View.VISIBLE
                    binding.btnNegative.setLabel(getString(R.string.close))
                } is SendThankYouResult.Failure -> {
                    // A failure without its own message falls back to the generic network failure
                    // string.
                    val errorMsg = it.errorMsg ?: getString(R.string.network_failure)
                    ToastUtil.showShortToast(context, errorMsg)
                    viewModel.consumeError()

                    // The form is shown again so the user can edit the message and retry.
                    binding.svContent.visibility = View.VISIBLE
                    binding.btnPositive.visibility = View.VISIBLE
                    binding.llMessageSent.visibility = View.GONE
                }
                // A null result means nothing has been sent yet, so the layout stays as it is.
                null -> {}
            }
        })
    }

    private fun onThankOrganizerBtnClicked() {
        viewModel.submitThankYou()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling always reports false, even if a message was already sent successfully.
        setResultAndDismiss(false)
    }

    private fun setResultAndDismiss(success: Boolean) {
        // parentFragmentManager throws when the fragment is not attached, so a detached sheet
        // posts nothing. dismissAllowingStateLoss still works after state has been saved.
        if (!isAdded) { return }
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_SUCCESS to success))
        dismissAllowingStateLoss()
    }

    private val behavior: BottomSheetBehavior<FrameLayout>?
        get() {
            // Returns null before the dialog exists; the cast relies on BottomSheetDialogFragment
            // creating a BottomSheetDialog.
            val dialog = dialog ?: return null
            val bottomSheetDialog = dialog as BottomSheetDialog
            return bottomSheetDialog.behavior
        }
}
