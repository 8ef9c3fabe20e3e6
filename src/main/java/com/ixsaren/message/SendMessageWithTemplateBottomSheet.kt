/*
 * Bottom sheet that writes and sends one message to one attendee. Its arguments (event, sheet
 * type, recipient and a templates flag) go into a fragment-scoped view model, which supplies the
 * title, title size, smile icon, button label, prefilled text and template button visibility as
 * LiveData that the sheet only renders. Picking a template from the popup stores its id in the
 * view model and replaces the input text. Send passes the trimmed text, template id and a source
 * tag to SendAttendeeGreetingMsgTask. On success it tells the parent fragment, or else the
 * activity, and closes.
 */
package com.ixsaren.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.event.databinding.BottomSheetSendMessageWithTemplateBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.message.model.MessageUser
import com.ixsaren.message.util.MsgUtil
import com.ixsaren.message.view_models.SendMessageWithTemplateBottomSheetViewModel
import com.ixsaren.message.view_models.SendMessageWithTemplateBottomSheetViewModelFactory
import com.ixsaren.misc.SendAttendeeGreetingMsgTask
import com.ixsaren.util.MessageTemplatesPopupMenuUtil

/**
 * Sheet to write a message (prefilled by its type, optionally from a template) and send it to one
 * attendee; the parent fragment or activity hears of the sent message as a handler.
 */
class SendMessageWithTemplateBottomSheet : BottomSheetDialogFragment(),
    MessageTemplatesPopupMenuUtil.MessageTemplatesPopupMenuHandler {

    /**
     * The name is stored in the arguments and read back with valueOf, and send() maps each value
     * to its own source tag.
     */
    enum class SendMessageWithTemplateType { SAY_HI, EXHIBITOR_MESSAGE_ATTENDEE, SAY_THANKS }

    interface SendMessageWithTemplateBottomSheetHandler {
        /**
         * recipientID is the recipient's pid, or "" when it has none; nearLimitBottomSheet is
         * handed on as the send task gave it.
         */
        fun onMessageSent(response: Map<String, Any>, nearLimitBottomSheet: IxsarenBottomSheet?, recipientID: String)
    }

    companion object {
        /**
         * Argument keys written by buildForSayHi and read back in onCreateView.
         */
        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_TYPE = "type"
        private const val ARG_USER = "user"
        private const val ARG_SHOW_TEMPLATES = "show_templates"

        /**
         * Always sets the SAY_HI type; the attendee is converted to a MessageUser and stored as a
         * parcelable.
         */
        @JvmStatic
        fun buildForSayHi(eventID: String, attendee: Attendee, shouldShowTemplatesIfPossible: Boolean) =
            SendMessageWithTemplateBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_EVENT_ID, eventID)
                    putString(ARG_TYPE, SendMessageWithTemplateType.SAY_HI.name)
                    putParcelable(ARG_USER, MsgUtil.parseAttendeeToUser(attendee))
                    putBoolean(ARG_SHOW_TEMPLATES, shouldShowTemplatesIfPossible)
                }
            }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that span, so
     * callbacks that may arrive late read _binding instead.
     */
    private var _binding: BottomSheetSendMessageWithTemplateBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: SendMessageWithTemplateBottomSheetViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the sheet has no arguments, so it must be built through the companion.
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val user: MessageUser = args.getParcelable(ARG_USER) ?: MessageUser()
        // The view model belongs to this fragment and outlives recreation, keeping the template
        // id; missing arguments default to "", SAY_HI and false, and valueOf throws on a type name
        // the enum lacks.
        viewModel = ViewModelProvider(this, SendMessageWithTemplateBottomSheetViewModelFactory(
            args.getString(ARG_EVENT_ID, ""),
            SendMessageWithTemplateType.valueOf(args.getString(ARG_TYPE, SendMessageWithTemplateType.SAY_HI.name)),
            user, args.getBoolean(ARG_SHOW_TEMPLATES, false)
        ))[SendMessageWithTemplateBottomSheetViewModel::class.java]
        _binding = BottomSheetSendMessageWithTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sheetTitle.observe(viewLifecycleOwner) { binding.tvTitle.text = it }
        viewModel.titleSize.observe(viewLifecycleOwner) { binding.tvTitle.textSize = it }
        viewModel.smileVisibility.observe(viewLifecycleOwner) { binding.ivSmile.visibility = it }
        viewModel.sendBtnLabel.observe(viewLifecycleOwner) { binding.btnSend.label = it }
        viewModel.prefilledInputMsg.observe(viewLifecycleOwner) { binding.inputMessage.accessor.text = it }
        viewModel.shouldShowUseTemplateBtn.observe(viewLifecycleOwner) {
            binding.wbUseTemplate.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Initialised only on first creation, so a recreated sheet keeps the view model's state
        // instead of resetting it.
        if (savedInstanceState == null) viewModel.initSheet(requireContext())

        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.wbUseTemplate.setOnClickListener {
            // The popup fills template variables from the recipient and reports choices back to
            // this sheet, which implements the popup handler.
            MessageTemplatesPopupMenuUtil.showPopup(requireContext(), binding.wbUseTemplate, true,
                MessageTemplatesPopupMenuUtil.getTemplateVariables(requireContext(), viewModel.user),
                this, viewModel.eventID, "sayhi_popup")
        }
        binding.btnSend.setOnClickListener { send() }
    }

    private fun send() {
        // A sheet no longer attached to a context sends nothing.
        val context = context ?: return
        val msg = binding.inputMessage.accessor.text.trim()
        // Whitespace-only text sends nothing; "  hi " is sent as "hi".
        if (msg.isEmpty()) return
        val user = viewModel.user
        // A parent fragment handler wins over the activity; if neither implements the handler, the
        // message still goes out and nobody is told.
        val handler = (parentFragment as? SendMessageWithTemplateBottomSheetHandler)
            ?: (activity as? SendMessageWithTemplateBottomSheetHandler)
        val src = when (viewModel.sheetType) {
            SendMessageWithTemplateType.SAY_HI -> "sayhi"
            SendMessageWithTemplateType.EXHIBITOR_MESSAGE_ATTENDEE -> "exhibitor"
            SendMessageWithTemplateType.SAY_THANKS -> "appreciation"
        }
        // The recipient's server thread id is mapped to a local thread row id, using "" when the
        // recipient has no thread.
        val localThreadDbId = MessageDataSource().getLocalThreadDbIdByServerThreadId(user.userThreadId ?: "")
        // Disabled for the request's duration to stop double sends; only failure re-enables it,
        // because success closes the sheet.
        binding.btnSend.setIsEnabled(false)
        SendAttendeeGreetingMsgTask.sendAttendeeGreetingMessage(context.applicationContext, user, localThreadDbId, src, msg,
            viewModel.eventID, viewModel.templateId, false, true, object : SendAttendeeGreetingMsgTask.Callback {
                override fun onSuccess(response: Map<String, Any>, nearLimitBottomSheet: IxsarenBottomSheet?) {
                    handler?.onMessageSent(response, nearLimitBottomSheet, user.userPId ?: "")
                    dismissAllowingStateLoss()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // Reads _binding, so a failure that arrives after the view is gone does
                    // nothing instead of throwing.
                    _binding?.btnSend?.setIsEnabled(true)
                }
            })
    }

    override fun onUseTemplateClicked(templateId: String, filledTemplate: String, unfilledTemplate: String) {
        // Kept for send(); later typing does not clear it, so an edited template message still
        // carries this id.
        viewModel.templateId = templateId
        binding.inputMessage.accessor.text = filledTemplate
    }

    override fun onCreateTemplateClicked() {
        // false opens the screen for creating a template.
        startActivity(CreateMessageTemplateActivity.build(requireContext(), viewModel.eventID, false))
    }

    override fun onEditTemplateClicked() {
        // true opens the same screen for editing templates.
        startActivity(CreateMessageTemplateActivity.build(requireContext(), viewModel.eventID, true))
    }

    override fun onPopupDismissed(anchorView: IxsarenButton) {} // the popup leaves nothing to undo on this sheet

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold the destroyed view.
        _binding = null
    }
}
