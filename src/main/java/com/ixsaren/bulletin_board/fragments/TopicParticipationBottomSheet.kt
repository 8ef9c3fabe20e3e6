/*
 * Shows a fully expanded bottom sheet that cannot be dragged, asking the user to respond to a
 * bulletin board topic, and reports the outcome to the host. build packs the event id and
 * serialized topic into the arguments. onCreateView then unpacks them into a fragment-scoped view
 * model, binds the views and starts the observers, in that order, because the later steps read the
 * view model. The response text lives in the view model, where validation and sending both read
 * it. A successful send posts a fragment result under REQUEST_KEY and dismisses the sheet; the
 * continue, cancel and back actions take other exits.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.activities.TopicActivity
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.view_models.TopicParticipationViewModel
import com.ixsaren.bulletin_board.view_models.TopicParticipationViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.utils.TextUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class TopicParticipationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only by initData. initUI, setupObservers and onStart all read it, so initData has to run
     * first.
     */
    private lateinit var viewModel: TopicParticipationViewModel

    /**
     * Held so that a failed validation can scroll the response field into view.
     */
    private var scrollView: ScrollView? = null

    // Sub-title
    private var tvSubTitle: TextView? = null

    // Show/hide for this whole row depends on total number of joined people
    private var llProfilePicsPreview: LinearLayout? = null

    /**
     * The five avatar slots, also gathered into ivProfilePicList so the observer can fill them by
     * index.
     */
    private var ivProfilePic1: ImageView? = null
    private var ivProfilePic2: ImageView? = null
    private var ivProfilePic3: ImageView? = null
    private var ivProfilePic4: ImageView? = null
    private var ivProfilePic5: ImageView? = null
    /**
     * Shows how many authors there are beyond the five avatars; see the worked count in
     * setupObservers.
     */
    private var tvPlusNPeopleJoined: TextView? = null
    private var tvNPeopleJoined: TextView? = null

    private var tvTopicTitleLabel: TextView? = null
    private var tvTopicTitle: TextView? = null
    private var tvTopicDescriptionLabel: TextView? = null
    private var tvTopicDescription: TextView? = null

    private var inputResponse: IxsarenInputText? = null

    // Buttons
    private var btnSubmit: IxsarenButton? = null
    private var btnCancel: IxsarenButton? = null


    // Util
    private var ivProfilePicList = ArrayList<ImageView?>();


    companion object {
        const val TAG = "TopicParticipationBottomSheet"
        /**
         * Argument keys written by build and read back by initData.
         */
        private const val EVENT_ID = "event_id"
        private const val TOPIC_SERIALIZED = "topic_serialized"

        /**
         * The host registers a fragment result listener under this key and reads
         * RESULT_HAS_RESPONDED from the bundle; only a successful send posts it.
         */
        const val REQUEST_KEY = "TopicParticipationBottomSheetFragment"
        const val RESULT_HAS_RESPONDED = "result_has_responded"

        /**
         * The topic travels as a serialized string inside the arguments Bundle, so initData
         * rebuilds it the same way whenever the fragment is recreated.
         */
        fun build(eventID: String, topic: Topic): TopicParticipationBottomSheet {
            val frag = TopicParticipationBottomSheet()
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(TOPIC_SERIALIZED, topic.serialize())
            frag.arguments = args
            return frag
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so the view event is tracked again each time the fragment starts.
        val joinDiscussionVersion = viewModel.topic.participationCondition.toTrackingCategory()
        Tracking.GATrackWithCustomCategory(
            joinDiscussionVersion,
            "join_discussion_view", viewModel.eventId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ContextThemeWrapper applies this style on top of the activity's theme, and the
        // layout's views resolve their attributes from it.
        val scopedInflater = inflater.cloneInContext(
            ContextThemeWrapper(activity, R.style.IxsarenNavigationDrawerThemeCompat));

        val layout = scopedInflater.inflate(
            R.layout.bottom_sheet_topic_participation,
            container,
            false
        )

        // initData must come first because initUI and setupObservers both read viewModel.
        initData()
        initUI(layout)
        setupObservers()

        // Force the bottom sheet to be fully expanded
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.skipCollapsed = true
        getBehavior()?.isDraggable = false
        // Stops the dialog from closing on an outside tap or on its own back handling; the back
        // key goes through the key listener set in initUI.
        isCancelable = false

        // Asks for the soft keyboard to show when the window gains focus, so the user can start
        // typing the response at once.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        return layout
    }

    private fun initData() {
        val args = arguments ?: return

        // Get Event ID
        val eventID: String = args.getString(EVENT_ID) ?: ""

        // Get topic serialized and deserialize. Then pass it to the view model
        val topic = Topic()
        // ViewModelProvider calls the factory only when this fragment has no view model yet. After
        // recreation, the existing instance and the response already typed are reused, and the
        // freshly parsed topic is ignored.
        topic.deserialize(ParsingUtil.safeGet(args.getString(TOPIC_SERIALIZED), ""))
        viewModel = ViewModelProvider(this, TopicParticipationViewModelFactory(eventID, topic))[
            TopicParticipationViewModel::class.java]
    }

    private fun initUI(layout: View) {
        scrollView = layout.findViewById(R.id.scroll_view)

        tvSubTitle = layout.findViewById(R.id.tv_sub_title)
        llProfilePicsPreview = layout.findViewById(R.id.ll_profile_pics_preview)
        ivProfilePic1 = layout.findViewById(R.id.iv_profile_pic_1)
        ivProfilePic2 = layout.findViewById(R.id.iv_profile_pic_2)
        ivProfilePic3 = layout.findViewById(R.id.iv_profile_pic_3)
        ivProfilePic4 = layout.findViewById(R.id.iv_profile_pic_4)
        ivProfilePic5 = layout.findViewById(R.id.iv_profile_pic_5)
        tvPlusNPeopleJoined = layout.findViewById(R.id.tv_plus_n_people_joined)
        tvNPeopleJoined = layout.findViewById(R.id.tv_n_people_joined)
        tvTopicTitleLabel = layout.findViewById(R.id.tv_topic_title_label)
        tvTopicTitle = layout.findViewById(R.id.tv_topic_title)
        tvTopicDescriptionLabel = layout.findViewById(R.id.tv_topic_description_label)
        tvTopicDescription = layout.findViewById(R.id.tv_topic_description)

        inputResponse = layout.findViewById(R.id.input_response)

        btnSubmit = layout.findViewById(R.id.btn_submit)
        btnCancel = layout.findViewById(R.id.btn_cancel)



        // Index 0 is slot 1, matching the order of the author list used in setupObservers.
        ivProfilePicList = arrayListOf(
            ivProfilePic1, ivProfilePic2, ivProfilePic3, ivProfilePic4, ivProfilePic5
        )

        // For NONE, the subtitle and both button labels are empty and the cancel action does
        // nothing. Only the two response conditions produce visible text.
        tvSubTitle?.text = when (viewModel.topic.participationCondition) {
            Topic.ParticipationCondition.NONE -> ""
            Topic.ParticipationCondition.RESPONSE_ENCOURAGED -> getString(R.string.ebb_topic_responseEncouraged_subtitle)
            Topic.ParticipationCondition.RESPONSE_REQUIRED -> getString(R.string.ebb_topic_responseRequired_subtitle)
        }

        // Each label is hidden together with its value, so an empty title or description leaves no
        // stray label.
        if (viewModel.topic.title.isNotEmpty()) {
            tvTopicTitleLabel?.visibility = View.VISIBLE
            tvTopicTitle?.visibility = View.VISIBLE
            tvTopicTitle?.text = viewModel.topic.title
        } else {
            tvTopicTitleLabel?.visibility = View.GONE
            tvTopicTitle?.visibility = View.GONE
        }

        if (viewModel.topic.description.isNotEmpty()) {
            tvTopicDescriptionLabel?.visibility = View.VISIBLE
            tvTopicDescription?.visibility = View.VISIBLE
            tvTopicDescription?.text = viewModel.topic.description
        } else {
            tvTopicDescriptionLabel?.visibility = View.GONE
            tvTopicDescription?.visibility = View.GONE
        }

        // Restores text kept in the view model, for example after the view is rebuilt. A response
        // of only whitespace is not written back.
        if (viewModel.response.trim().isNotEmpty()) {
            inputResponse?.accessor?.text = viewModel.response
        }

        // Every edit is copied into viewModel.response, which validate and onSubmitBtnClicked read
        // instead of the input itself.
        inputResponse?.accessor?.setTextChangedListener {
            // Update content for view model
            viewModel.response = it.accessor.text
        }

        // Marks the field required only when a response is required; the five-word rule is added
        // later, in onSubmitBtnClicked.
        inputResponse?.accessor?.setRequired(viewModel.topic.participationCondition == Topic.ParticipationCondition.RESPONSE_REQUIRED)

        btnSubmit?.setLabel(when (viewModel.topic.participationCondition) {
            Topic.ParticipationCondition.NONE -> ""
            Topic.ParticipationCondition.RESPONSE_ENCOURAGED -> getString(R.string.ebb_topic_responseRequired_shareMyResponse)
            Topic.ParticipationCondition.RESPONSE_REQUIRED -> getString(R.string.generic_joinTheDiscussion)
        })

        // Submit
        btnSubmit?.setOnClickListener { onSubmitBtnClicked() }

        btnCancel?.setLabel(when (viewModel.topic.participationCondition) {
            Topic.ParticipationCondition.NONE -> ""
            Topic.ParticipationCondition.RESPONSE_ENCOURAGED -> getString(R.string.ebb_topic_responseRequired_continueToTopic)
            Topic.ParticipationCondition.RESPONSE_REQUIRED -> getString(R.string.generic_cancel)
        })

        // With RESPONSE_ENCOURAGED, the second button lets the user skip to the topic; with
        // RESPONSE_REQUIRED, it closes the topic instead.
        btnCancel?.setOnClickListener {
            when (viewModel.topic.participationCondition) {
                Topic.ParticipationCondition.NONE -> { }
                Topic.ParticipationCondition.RESPONSE_ENCOURAGED -> {
                    onContinueToTopicBtnClicked()
                }
                Topic.ParticipationCondition.RESPONSE_REQUIRED -> {
                    onCancelBtnClicked()
                }
            }
        }

        // Override back button behavior
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Both the down and the up event of back are consumed, so the dialog never handles
                // back itself, and the cancel action runs once, on the up event.
                if (event.action != KeyEvent.ACTION_UP) {
                    return@setOnKeyListener true
                }
                // Back always takes the cancel path, even with RESPONSE_ENCOURAGED, and has no
                // effect unless the host is a TopicActivity.
                onCancelBtnClicked()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Clipping to the outline of the background keeps the content inside the rounded corners
        // of rounded_dialog.
        layout.setBackgroundResource(R.drawable.rounded_dialog)
        layout.outlineProvider = ViewOutlineProvider.BACKGROUND
        layout.clipToOutline = true
    }

    private fun setupObservers() {
        viewModel.numAuthorsInTopic.observe(this) { totalNum ->
            when  {
                // Hide the view if num people < 10
                totalNum < 10 -> {
                    // Below ten authors the whole row is hidden. With ten or more, for example 12,
                    // the joined text receives 12 and the plus badge receives 12 - 5 = 7, the
                    // authors beyond the five avatars.
                    llProfilePicsPreview?.visibility = View.GONE
                }
                else -> {
                    llProfilePicsPreview?.visibility = View.VISIBLE
                    tvNPeopleJoined?.text = getString(R.string.ebb_topic_responseRequired_nHaveJoined, totalNum)
                    tvPlusNPeopleJoined?.text = getString(R.string.generic_plusPrependedNumber, (totalNum - 5))
                }
            }
        }

        viewModel.profilePicsPreviewList.observe(this) { authorInfoList ->
            // Render the first 5 authors' profile pics
            for (i in ivProfilePicList.indices) {
                // Slots are filled by position; getOrNull passes null to setProfileImageView for
                // any slot past the end of a shorter list.
                ivProfilePicList[i]?.let { v ->
                    UIUtil.setProfileImageView(context, authorInfoList.getOrNull(i), v, viewModel.eventId)
                }
            }
        }
    }

    /**
     * Validates the form that contains the following fields:
     *      1. Response: at least 5 words
     *
     * @return True if validation succeeds. Otherwise, false
     */
    private fun validate(): Boolean {
        // Validate each field, this will render error warning in each field
        inputResponse?.accessor?.validate()

        // accessor.validate() above only renders error states on the field. The result here
        // depends solely on the word count from TextUtil.toWords: five words or more pass.
        if (TextUtil.toWords(viewModel.response).size >= 5) {
            return true
        } else {
            // Scroll to focus on the response field
            scrollView?.post {
                // post runs the scroll on a later turn of the UI thread, after the current click
                // handling and the error rendering it started. It scrolls to the input's bottom
                // coordinate within its parent.
                scrollView?.smoothScrollTo(0, inputResponse?.bottom ?: 0)
            }

            return false
        }
    }

    private fun onSubmitBtnClicked() {
        context ?: return

        // Add extra validation for the response field. Check more than or 5 words
        inputResponse?.accessor?.setExtraValidation {
            // Installed on every submit click, before validate runs, so the field's own error
            // matches the word-count check in validate; it reads viewModel.response when
            // validation runs.
            if (TextUtil.toWords(viewModel.response).size < 5) {
                getString(R.string.ebb_topic_responseRequired_input_5WordsError)
            } else null
        }

        if (validate()) {
            // Update UI
            btnSubmit?.setIsUpdating(true)

            // Trimmed only for sending, while the stored response keeps its whitespace. The button
            // stays in its updating state until one of the callbacks resets it.
            val content = viewModel.response.trim()
            val fakeMessage = TopicMessage.create(content, viewModel.topic, null)
            // The callback can arrive after the sheet has gone, which is why it checks the
            // activity and the context before touching the UI.
            fakeMessage.send(
                requireContext(),
                viewModel.eventId,
                viewModel.topic,
                false,
                object : TopicMessage.SendCallback {
                override fun onSuccess(response: Map<String, Any>) {
                    // Make sure the activity is still in a valid state
                    activity ?: return
                    // If the activity is finishing or destroyed, all later steps are skipped. The
                    // button keeps its updating state and no result is posted.
                    if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                        return
                    }

                    // Update UI
                    btnSubmit?.setIsUpdating(false)

                    // Close the bottom sheet
                    val bottomSheetResults = bundleOf(
                        RESULT_HAS_RESPONDED to true,
                    )
                    // The result goes to parentFragmentManager, where the host listens under
                    // REQUEST_KEY. dismissAllowingStateLoss avoids the exception that plain
                    // dismiss throws once the host's state has been saved.
                    parentFragmentManager.setFragmentResult(REQUEST_KEY, bottomSheetResults)
                    dismissAllowingStateLoss()

                    Tracking.GATrackWithCustomCategory(
                        viewModel.topic.participationCondition.toTrackingCategory(),
                        "join_discussion_share_response", viewModel.eventId)
                }

                override fun onFailure(
                    errorMsg: String?,
                    errorType: String?,
                    serverErrorMap: Map<String, Any>?
                ) {
                    // Update UI
                    btnSubmit?.setIsUpdating(false)
                    // The button is reset before the context check, so it is cleared even when no
                    // toast can be shown. The toast falls back to the network failure text when
                    // errorMsg is null.
                    context ?: return

                    // Show error msg
                    ToastUtil.showShortToast(context, ParsingUtil.safeGet(errorMsg, getString(
                        R.string.network_failure)))
                    }
                })

        }
    }

    /**
     * Records, per topic id, that the user chose to continue, then dismisses without posting a
     * fragment result, so the host receives no RESULT_HAS_RESPONDED.
     */
    private fun onContinueToTopicBtnClicked() {
        // Remember that the user has clicked continue to topic
        EventUtil.setHaveClickedContinueToTopic(viewModel.topic.id, true)

        // Close the bottom sheet and open the topic
        dismissAllowingStateLoss()

        Tracking.GATrackWithoutCategory("join_discussion_continue_to_topic", viewModel.eventId)
    }

    private fun onCancelBtnClicked() {
        // Cancel closes anything only inside TopicActivity, where it finishes the whole activity
        // and tracks the close. The sheet is not dismissed here, and elsewhere nothing happens.
        if (activity is TopicActivity) {
            // Finish the activity - close the topic
            requireActivity().finish()

            Tracking.GATrackWithCustomCategory(
                viewModel.topic.participationCondition.toTrackingCategory(),
                "join_discussion_close", viewModel.eventId)
        }
    }

    /**
     * The cast relies on the dialog being the BottomSheetDialog that BottomSheetDialogFragment
     * creates by default.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val bottomSheetDialog = dialog ?: return null
        return (bottomSheetDialog as BottomSheetDialog).behavior
    }
}
