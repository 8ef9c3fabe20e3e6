/*
 * Welcome popup shown before joining an exhibitor chatroom. It collects an introduction, an
 * optional photo and swag answers, and the view model feeds it prompts, swag options and preview
 * data about who has joined. Join or Skip sends one join request through ExhibitorChatroomTask. On
 * success the picked photo is posted into the chatroom thread as a picture message, and the popup
 * hands the thread id, a MessageUser for the room and the introduction to its host. The host is
 * found at that moment: the parent fragment first, then the activity.
 */
package com.ixsaren.message

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetExhibitorChatRoomWelcomePopupBinding
import com.ixsaren.event.expo.network.ExhibitorChatroomTask
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox
import com.ixsaren.ixsaren_ui.atoms.RadioBoxData
import com.ixsaren.ixsaren_ui.transformations.CircleTransform
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.message.model.MessageUser
import com.ixsaren.message.tasks.MessageTask
import com.ixsaren.message.util.AppConstants
import com.ixsaren.message.util.LibMessage
import com.ixsaren.message.util.MsgUtil
import com.ixsaren.message.view_models.ExhibitorChatroomWelcomeViewModel
import com.ixsaren.message.view_models.ExhibitorChatroomWelcomeViewModelFactory
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Welcome popup of the exhibitor chatroom: an introduction and the swag answers are sent with the
 * join request (and the photo picked, into the chatroom once joined), then the host opens the chatroom thread.
 */
class ExhibitorChatroomWelcomeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Implemented by the parent fragment or the activity. It builds the chatroom thread once
     * joining succeeds.
     */
    interface ExhibitorChatroomPopupHandler {
        fun buildExhibitorChatroom(context: Context, serverThreadID: String, exhibitor: MessageUser, message: String)
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TITLE = "title"

        /** title: the room's name, as the home tab's row reads it */
        fun build(eventId: String, title: String): ExhibitorChatroomWelcomeBottomSheet =
            ExhibitorChatroomWelcomeBottomSheet().apply { arguments = Bundle().apply { putString(EVENT_ID, eventId); putString(TITLE, title) } }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * span, so the request callbacks check _binding first.
     */
    private var _binding: BottomSheetExhibitorChatRoomWelcomePopupBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: ExhibitorChatroomWelcomeViewModel

    /**
     * Registered as a property so the launcher exists before the fragment starts, as the activity
     * result API requires. With RESULT_OK, the should_delete flag removes the photo and takes
     * priority over any path. Otherwise the first path in the media_path JSON list becomes the
     * photo. A cancelled pick changes nothing.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = JSONUtil.stringListFromJson(result.data?.getStringExtra("media_path"))?.firstOrNull()
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("should_delete", false) == true) viewModel.deletePhoto()
        else if (result.resultCode == Activity.RESULT_OK && path != null) {
            // inJustDecodeBounds decodes only the header, so outWidth and outHeight get the
            // picture's size without loading its pixels. That size is sent later with the picture
            // message.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, opts)
            viewModel.setPhoto(Uri.fromFile(File(path)), opts.outWidth, opts.outHeight)
        }
    }

    /**
     * Looked up on each use, not stored. If neither the parent fragment nor the activity
     * implements it, the join still succeeds but no thread opens.
     */
    private val handler: ExhibitorChatroomPopupHandler?
        get() = (parentFragment as? ExhibitorChatroomPopupHandler) ?: (activity as? ExhibitorChatroomPopupHandler)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetExhibitorChatRoomWelcomePopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventId = arguments?.getString(EVENT_ID) ?: ""
        // Scoped to this fragment, so photo and swag choices survive a configuration change and
        // are not shared with other screens.
        viewModel = ViewModelProvider(this, ExhibitorChatroomWelcomeViewModelFactory(requireActivity().application, eventId))[ExhibitorChatroomWelcomeViewModel::class.java]
        binding.tvSubTitle.text = arguments?.getString(TITLE)

        // The photo picked shows in place of Add a photo; Edit picks another or deletes it
        viewModel.photoUriLive.observe(viewLifecycleOwner) { uri ->
            binding.cvPhoto.visibility = if (uri == null) View.GONE else View.VISIBLE
            binding.btnAddPhoto.visibility = if (uri == null) View.VISIBLE else View.GONE
            // Edit shows exactly when the photo card shows, so Add and Edit are never visible
            // together.
            binding.btnEditPhoto.visibility = binding.cvPhoto.visibility
            if (uri != null) Picasso.get().load(uri).fit().centerCrop().into(binding.ivPhoto)
        }
        binding.btnAddPhoto.setOnClickListener { pickPhoto.launch(PhotoPickerActivity.build(requireContext(), false)) }
        // Both buttons launch the same picker, and both results come back through pickPhoto; Edit
        // passes an extra true argument.
        binding.btnEditPhoto.setOnClickListener { pickPhoto.launch(PhotoPickerActivity.build(requireContext(), false, true)) }

        viewModel.introductionResponse.observe(viewLifecycleOwner) {
            // Fills the field only while it is empty, so a later answer never overwrites text the
            // user typed.
            if (binding.inputIntroduction.accessor.text.isEmpty()) binding.inputIntroduction.accessor.text = it
        }
        viewModel.swagOptions.observe(viewLifecycleOwner) { options ->
            binding.radioBoxGroupSwagOptions.visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
            // Each option's value is the key stored in selectedSwagOption, and its label falls
            // back to that value. A row is checked when its value equals the stored choice, so the
            // selection survives a rebuilt list.
            binding.radioBoxGroupSwagOptions.accessor.radioBoxDataList = options.map { option ->
                val value = ParsingUtil.safeGetStr(option, "value", "")
                RadioBoxData(
                    label = ParsingUtil.safeGetStr(option, "label", value),
                    checked = value == viewModel.selectedSwagOption,
                    onCheckedChange = { _, isChecked -> if (isChecked) viewModel.selectedSwagOption = value })
            }
        }
        viewModel.shouldShowSwagOtherInput.observe(viewLifecycleOwner) {
            binding.inputSwagOther.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Seeded from the view model once per view. Only the checkbox writes back; the "other"
        // text is read from the field itself in join().
        binding.inputSwagOther.accessor.text = viewModel.swagOther
        binding.checkboxSwagInterested.accessor.checked = viewModel.isSwagInterested
        binding.checkboxSwagInterested.accessor.onCheckedChange =
            IxsarenCheckbox.OnCheckChangedListener { _, isChecked -> viewModel.isSwagInterested = isChecked }
        viewModel.swagInterestedCount.observe(viewLifecycleOwner) {
            // The banner shows only once the interested count reaches the view model's threshold.
            binding.tvSwagInterestedInBanner.visibility =
                if (it >= ExhibitorChatroomWelcomeViewModel.MIN_SWAG_INTERESTED_COUNT_TO_SHOW_BANNER) View.VISIBLE else View.GONE
        }
        viewModel.numExhibitorsInChatroom.observe(viewLifecycleOwner) { count ->
            val show = count >= ExhibitorChatroomWelcomeViewModel.MIN_NUM_EXHIBITORS_TO_SHOW_PICS_PREVIEW
            binding.llProfilePicsPreview.visibility = if (show) View.VISIBLE else View.GONE
            // Example, with a preview size of 5: a count of 8 gives extra 3 and shows "+3", while
            // a count of 4 gives -1 and hides the label.
            val extra = count - ExhibitorChatroomWelcomeViewModel.NUM_PROFILE_PICS_IN_PREVIEW
            binding.tvPlusNPeopleJoined.visibility = if (show && extra > 0) View.VISIBLE else View.GONE
            binding.tvPlusNPeopleJoined.text = "+$extra"
            binding.tvNExhibitorsJoined.text = getString(R.string.ebb_topic_responseRequired_nHaveJoined, count)
        }
        viewModel.profilePicsPreviewList.observe(viewLifecycleOwner) { pics ->
            val views = listOf<ImageView>(binding.ivProfilePic1, binding.ivProfilePic2, binding.ivProfilePic3, binding.ivProfilePic4, binding.ivProfilePic5)
            // Fills five image slots. A slot with no URL, or past the end of the list, is hidden;
            // the others load as circles.
            views.forEachIndexed { i, iv ->
                val pic = pics.getOrNull(i)
                iv.visibility = if (pic.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!pic.isNullOrEmpty()) Picasso.get().load(pic).transform(CircleTransform()).into(iv)
            }
        }

        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // Skip joins with an empty introduction. A Join with blank text is treated the same way in
        // join().
        binding.btnSkip.setOnClickListener { join(eventId, "") }
        binding.btnJoin.setOnClickListener { join(eventId, binding.inputIntroduction.accessor.text.trim()) }
    }

    private fun join(eventId: String, intro: String) {
        // Ignores taps while either button is busy, so a second tap cannot send a second join
        // request.
        if (binding.btnJoin.isUpdating || binding.btnSkip.isUpdating) return
        // The spinner goes on the button that matches the introduction, so an empty one spins Skip
        // even when Join was tapped.
        val button = if (intro.isEmpty()) binding.btnSkip else binding.btnJoin
        button.isUpdating = true
        val swagOption = viewModel.selectedSwagOption
        // Free text is sent only with the "other" option; for any other choice swagOther is sent
        // as null.
        val swagOther = if (swagOption == "other") binding.inputSwagOther.accessor.text.trim() else null
        ExhibitorChatroomTask.joinChatroom(eventId, intro, swagOption, swagOther, viewModel.isSwagInterested,
            object : ExhibitorChatroomTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // The view may already be gone when the answer arrives. In that case nothing
                    // is touched, no photo is sent and no thread opens.
                    if (_binding == null) return
                    button.isUpdating = false
                    val context = context ?: return
                    // The thread id is built from the event id, and the same value serves as the
                    // room's JId, email and thread id.
                    val threadID = ActivityChatThread.generateExhibitorChatRoomServerThreadID(eventId)
                    val chatroom = MessageUser().apply {
                        setUserJId(threadID)
                        setUserEmail(threadID) // a chat is sent to its recipient's email, a group's being its id
                        setUserThreadId(threadID)
                        setUserEventId(eventId)
                        setUserName(arguments?.getString(TITLE))
                    }
                    // the photo picked goes into the chatroom with the introduction, as the chat thread sends a picture
                    viewModel.photoUri?.path?.let { photo ->
                        MessageTask.postPrivateMessage(LibMessage(context.applicationContext).sendNewMessage(photo, "", AppConstants.Message_TYPE_PIC,
                            viewModel.photoWidth, viewModel.photoHeight, MsgUtil.getLoginUser(), chatroom, 0L, threadID, true, "", "", eventId), null, null)
                    }
                    handler?.buildExhibitorChatroom(context, threadID, chatroom, intro)
                    // dismissAllowingStateLoss lets the popup close from this asynchronous
                    // callback even after the fragment's state has been saved.
                    dismissAllowingStateLoss()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    if (_binding == null) return
                    button.isUpdating = false
                    // When the server gives no message, the warning shows the generic network
                    // failure text.
                    BoostActivity.broadcastUpdate(errorMsg ?: getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, because the fragment can outlive its view.
        _binding = null
    }
}
