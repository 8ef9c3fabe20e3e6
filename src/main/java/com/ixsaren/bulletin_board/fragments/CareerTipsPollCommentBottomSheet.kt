package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.view_models.CareerTipsPollCommentViewModel
import com.ixsaren.bulletin_board.view_models.CareerTipsPollCommentViewModelFactory
import com.ixsaren.bulletin_board.view_models.CareerTipsPollViewModel.Option
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetCareerTipsPollCommentBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.RadioBoxData
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * A bottom sheet dialog that displays either:
 * 1. A comment submission form when YES or NO is selected, or
 * 2. A job seeker question picker when "Not Applicable" is selected or no option is given.
 *
 * **Usage:**
 * ```
 * val sheet = CareerTipsPollCommentBottomSheet.build(
 *     eventId = "event123",
 *     topicId = "topic456",
 *     selectedOption = Pair(Option.YES, "hash"),
 *     responsesCount = 15
 * )
 * sheet.show(supportFragmentManager, CareerTipsPollCommentBottomSheet.TAG)
 * ```
 *
 * **Arguments via Bundle:**
 * - Required: `event_id`, `topic_id`
 * - Optional: `selected_option_value` (Option value), `selected_option_key` (String), `responses_count` (Int)
 *
 * **Behavior:**
 * - If a selected option is provided → sheet context
 * - If no selected option is provided → dialog context with the job seeker question picker
 *
 * @property binding View binding for the bottom sheet layout
 * @property viewModel ViewModel managing state and API calls (survives rotation)
 * @property isSheetDismissed Flag to track if dismiss has already been triggered to prevent double-handling
 */
class CareerTipsPollCommentBottomSheet: BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetCareerTipsPollCommentBinding

    // ViewModel is scoped to the fragment to survive across configuration changes and for the life of the fragment
    private lateinit var viewModel: CareerTipsPollCommentViewModel

    /**
     * Flag to prevent double-handling of dismiss actions.
     * Set to true in: onCreate() (on recreation), closeSheet(), or onDismiss().
     */
    private var isSheetDismissed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prevent sheet recreation (e.g. on config change, like rotation) to avoid showing it multiple times
        if (savedInstanceState != null) {
            // Marking the sheet as dismissed first makes the later onDismiss return early, so a
            // restored sheet never posts an empty poll response or sends a fragment result a
            // second time.
            isSheetDismissed = true
            // The state-loss variant is used because this runs during restoration, where a plain
            // dismiss could throw once state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCareerTipsPollCommentBinding.inflate(
            inflater.cloneInContext(
                ContextThemeWrapper(activity, R.style.IxsarenNavigationDrawerThemeCompat))
        )

        initData()
        initUI()
        return binding.root
    }

    private fun initData() {
        if (activity == null) return

        // If arguments are missing, viewModel is never assigned and the first access in initUI
        // throws, so both build overloads always set arguments.
        arguments?.let { args ->
            // Extract required parameters
            val eventId = args.getString(EVENT_ID) ?: ""
            val topicId = args.getString(TOPIC_ID) ?: ""

            // Extract optional parameters (selectedOption and responsesCount are provided together)
            val (selectedOption, selectedOptionKey, responsesCount) =
                if (args.containsKey(SELECTED_OPTION_VALUE)) {
                    Triple(
                        Option.fromValue(args.getInt(SELECTED_OPTION_VALUE)),
                        args.getString(SELECTED_OPTION_KEY),
                        args.getInt(RESPONSES_COUNT)
                    )
                } else {
                    // Without a selected option the sheet runs in dialog context, with a zero
                    // response count and no option key.
                    Triple(null, null, 0)
                }

            // Create ViewModel via factory with all required parameters
            val factory = CareerTipsPollCommentViewModelFactory(
                requireActivity().application,
                eventId,
                selectedOption,
                selectedOptionKey,
                responsesCount,
                topicId,
            )

            // The provider is scoped to this fragment, so an existing instance is reused and the
            // factory arguments are only applied the first time it is created.
            viewModel = ViewModelProvider(this, factory)[CareerTipsPollCommentViewModel::class.java]
        }
    }

    private fun initUI() {
        // Setup static UI elements (titles, banners, labels) based on context
        setupStaticContent()

        // Update UI states based on current ViewModel state (dialog context vs sheet context, writing custom question vs choosing from question bank)
        updateDynamicUI()

        // Populate question bank with current question state (important for screen rotation)
        populateQuestionBank()

        setupObservers()
        setupListeners()
        setupBottomSheetBehavior()
    }

    // region Setup Static Content and UI
    /**
     * Sets up all static text content based on whether it's dialog context or sheet context.
     * This includes titles, labels, buttons, and initial values that don't change dynamically.
     */
    private fun setupStaticContent() {
        // A detached fragment leaves every view unchanged here, including the button labels at the
        // end of this method.
        val context = context ?:return

        val selectedOption = viewModel.selectedOption
        val isDialogContext = selectedOption == null

        binding.clJobSeekerHeader.isVisible = isDialogContext
        binding.draggable.isVisible = !isDialogContext

        binding.llThanksTitle.isVisible = !isDialogContext
        binding.llCareerChatPollSubtitle.isVisible = !isDialogContext

        binding.rlShareExperienceBanner.isVisible = selectedOption == Option.NO
        binding.tvShareExperienceSubtitle.isVisible = selectedOption == Option.NO
        binding.vDivider.isVisible = selectedOption == Option.NO

        binding.llJobHuntingBanner.isVisible = selectedOption == Option.NA

        // Pre-populate poll comment if user previously typed something
        if (viewModel.pollComment.trim().isNotEmpty()) {
            binding.inputPollComment.accessor.text = viewModel.pollComment
        }

        binding.tvResponsesCount.let{ tv ->
            val count = viewModel.responsesCount + 1
            tv.text = context.resources.getQuantityString(
                R.plurals.ebb_poll_topic_num_responses,
                count,
                viewModel.responsesCount + 1
            )
        }

        binding.tvYouVoted.let{ tv ->
            val text = when (selectedOption) {
                Option.YES -> context.getString(R.string.generic_yes)
                Option.NO -> context.getString(R.string.generic_no)
                Option.NA -> context.getString(R.string.generic_notApplicable)
                null -> ""
            }
            tv.text = context.getString(R.string.ebb_poll_topic_you_voted, text)
        }

        // Configure comment input field (label, label content) based on selected option
        binding.inputPollComment.accessor.let {
            when (selectedOption) {
                Option.YES -> {
                    // Only YES gets the red asterisk label; the required flag itself is set
                    // separately in updateDynamicUI.
                    it.label = buildRequiredLabelSpannable(
                        context,
                        getString(R.string.careerTips_postPollTextViewTitleForYes),
                    )
                    it.labelContent = context.getString(R.string.careerTips_postPollTextViewSubtitle)
                }
                Option.NO -> {
                    // If the banner question is empty, the banner body keeps its layout text.
                    if (viewModel.adviceBannerQuestion.isNotEmpty()) {
                        binding.tvShareExperienceBannerBody.text = viewModel.adviceBannerQuestion
                    }
                    it.label = ""
                    it.labelContent = ""
                }
                // For null (dialog context) or Option.NA, the input is hidden behind question bank.
                // When user clicks "Write my own question" button, we show it with label set explicitly.
                else -> {
                    val label = getString(R.string.careerTips_customQuestion_label)
                    it.label = label
                    it.labelContent = ""
                }
            }
        }

        if (isDialogContext) {
            binding.btnPost.label = getString(R.string.careerTips_submitBtn_post_in_career_chat)
            binding.btnSkip.label = getString(R.string.generic_skipForNow)
        } else {
            binding.btnPost.label = getString(R.string.generic_postToJoin)
            binding.btnSkip.label = getString(R.string.generic_skipToJoin)
        }
    }

    /**
     * Creates a styled "Required" label for the comment input field.
     * Appends a red asterisk (*) to the label text.
     *
     * @param context Context for accessing resources
     * @param baseText Text for the label
     * @return SpannableStringBuilder with the label and red asterisk
     */
    private fun buildRequiredLabelSpannable(context: Context, baseText: String): SpannableStringBuilder {
        // The span covers the last two characters, the space and asterisk, so only the " *" suffix
        // is colored.
        return SpannableStringBuilder(baseText)
            .append(" *")
            .also { builder ->
                builder.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.alert_50)),
                    builder.length - 2,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }
    //endregion

    /**
     * Updates UI elements dynamically based on current ViewModel state.
     * Called during initialization and after state changes (e.g. fetching init data).
     *
     * Handles:
     * - Toggle button visibility (only shown in dialog context or for Option.NA)
     * - Question bank section visibility (when choosing from questions)
     * - Comment input section visibility (when writing a custom question or a comment)
     * - Required state of comment input field
     */
    private fun updateDynamicUI() {
        val selectedOption = viewModel.selectedOption
        // NA behaves like dialog context here: the question bank and custom input toggle, and the
        // input is required.
        if (selectedOption == null || selectedOption == Option.NA) {
            // To display the 'write my own question' / 'choose from templates' button
            binding.wbToggleQuestionBank.visibility = View.VISIBLE
            // To set the comment input as required (*)
            binding.inputPollComment.accessor.setRequired(true)

            if (viewModel.isWritingCustomQuestion) {
                // To display the 'write my own question' input
                binding.llQuestionBank.visibility = View.GONE
                binding.inputPollComment.visibility = View.VISIBLE

                // To display the 'choose from templates' button
                binding.wbToggleQuestionBank.label = getString(R.string.careerTips_choose_from_templates)
                binding.wbToggleQuestionBank.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_ixsaren_lightbulb_filled)
            } else {
                // To dismiss keyboard in case user has used the keyboard
                KeyboardUtil.hideKeyboard(activity, view)

                // To open the question bank
                binding.llQuestionBank.visibility = View.VISIBLE
                binding.inputPollComment.visibility = View.GONE

                // To display the 'write my own question' button'
                binding.wbToggleQuestionBank.label = getString(R.string.careerTips_write_my_own_question)
                binding.wbToggleQuestionBank.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_ixsaren_pen_to_square)
            }
        } else {
            binding.wbToggleQuestionBank.visibility = View.GONE
            binding.llQuestionBank.visibility = View.GONE
            binding.inputPollComment.visibility = View.VISIBLE
            binding.inputPollComment.accessor.setRequired(false)
        }
    }

    // region Observers and UI Updates
    /**
     * Determines which 3 jobSeekerQuestions to display from the pool based on window index.
     * Creates RadioBoxData for each question with click listener to track selection.
     */
    fun populateQuestionBank() {
        // Questions are taken from the indices of the current window, so advancing the window
        // changes which three are shown. Each entry is cast to a map, and a different type throws.
        val jobSeekerQuestions = viewModel.getQuestionWindowIndices(NUM_QUESTIONS)
            .map { viewModel.jobSeekerQuestions[it] as Map<String, Any> }

        val questionOptions = arrayListOf<RadioBoxData>()
        for (question in jobSeekerQuestions) {
            val id = ParsingUtil.safeGetStr(question, "id", "")
            val text = ParsingUtil.safeGetStr(question, "text", "")
            // A radio box is prechecked only when its id matches the stored selection, which keeps
            // the choice across repopulation.
            val isSelected = id == viewModel.selectedQuestionId

            questionOptions.add(
                RadioBoxData(
                    label = text,
                    checked = isSelected,
                    onCheckedChange = { _, isChecked ->
                        if (isChecked) {
                            // Unchecking is ignored, so the stored id always holds the last
                            // question that was checked.
                            viewModel.selectedQuestionId = id
                        }
                    }
                )
            )
        }
        binding.wrbgPoll.accessor.setRadioBoxDataList(questionOptions)
    }

    /**
     * Sets up LiveData observers for reactive state management.
     * Observes init data fetch and comment submission results.
     */
    private fun setupObservers() {
        // A successful fetch reruns all three setup steps because the selected option, banner
        // question and question pool may only be available after the fetch.
        viewModel.fetchResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                // Refresh dynamic UI on successful job seeker questions fetch
                is CareerTipsPollCommentViewModel.ApiResult.Success<*> -> {
                    setupStaticContent()
                    updateDynamicUI()
                    populateQuestionBank()
                }
                is CareerTipsPollCommentViewModel.ApiResult.Failure -> {
                    if (!result.errorMsg.isNullOrBlank()) {
                        ToastUtil.showShortToast(requireContext(), result.errorMsg)
                    } else {
                        ToastUtil.showShortToast(requireContext(), getString(R.string.generic_network_failure))
                    }

                    // A failed fetch closes the sheet immediately, reporting no new message.
                    closeSheet(hasNewMessage = false)
                }
            }
        }

        // Toggle loading state of post button while posting
        viewModel.isPosting.observe(viewLifecycleOwner) { isLoading ->
            binding.btnPost.setIsUpdating(isLoading)
        }

        // Close the sheet on success, show error toast on submission failure
        viewModel.submitResult.observe(viewLifecycleOwner) { result ->
            when(result) {
                is CareerTipsPollCommentViewModel.ApiResult.Success<*> -> {
                    // Close sheet with and without new message depending on whether comment submission was triggered
                    closeSheet(hasNewMessage = result.data as Boolean)
                }
                is CareerTipsPollCommentViewModel.ApiResult.Failure -> {
                    if (!result.errorMsg.isNullOrBlank()) {
                        ToastUtil.showShortToast(requireContext(), result.errorMsg)
                    } else {
                        ToastUtil.showShortToast(requireContext(), getString(R.string.generic_network_failure))
                    }
                }
            }
        }
    }

    /**
     * Sets up all click listeners for interactive UI elements.
     * Handles post, skip, close, question bank shuffle, toggle custom question, and comment input changed listener.
     */
    private fun setupListeners() {
        // Submit comment and dismiss sheet
        binding.btnPost.setOnClickListener { onPostBtnClicked() }

        // Close the sheet
        binding.btnSkip.setOnClickListener { handleSkipAndDismiss() }

        // Close the sheet
        binding.ivClose.setOnClickListener{ handleSkipAndDismiss() }

        // To show the next 3 sample questions
        binding.wbQuestionBankShuffle.setOnClickListener {
            // The window moves before repopulating so the three new questions replace the old ones
            // in one list update.
            viewModel.advanceQuestionWindow(NUM_QUESTIONS)
            populateQuestionBank()
            Tracking.GATrackWithoutCategory("career_chat_shuffle_questions", viewModel.eventId)
        }

        // To toggle between sample questions and a custom question
        binding.wbToggleQuestionBank.setOnClickListener {
            // The flag lives in the ViewModel, so the chosen mode is kept while the ViewModel is
            // reused.
            viewModel.isWritingCustomQuestion = !viewModel.isWritingCustomQuestion
            val gaEvent = if (viewModel.isWritingCustomQuestion) {
                    "career_chat_write_question"
                } else {
                    "career_chat_choose_templates"
                }
            Tracking.GATrackWithoutCategory(gaEvent, viewModel.eventId)
            // Refresh which input is shown
            updateDynamicUI()
        }

        // To update the input as the user types
        binding.inputPollComment.accessor.setTextChangedListener {
            // Every edit is mirrored into the ViewModel, which is the value later used for posting
            // and for restoring the input.
            viewModel.pollComment = it.accessor.text
        }
    }

    /**
     * Sets up the bottom sheet behavior and dialog configuration.
     * Configures expanded state and setSkipCollapsed, and cancellable/draggable based on context.
     */
    private fun setupBottomSheetBehavior() {
        // This returns null when the dialog is missing or is not a BottomSheetDialog, and the
        // behavior settings are then skipped.
        getBehavior()?.let {
            // Force expanded state and skip collapsed state to prevent partial expansion
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.skipCollapsed = true

            // Can be dragged in sheet context, cannot be dragged in dialog context
            it.isDraggable = viewModel.selectedOption != null
        }
        // Can be cancelled in sheet context, cannot be cancelled in dialog context
        isCancelable = viewModel.selectedOption != null

        // The keyboard is requested whenever the dialog window shows, including when the question
        // bank is the visible section.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
    //endregion

    /**
     * Handles the "Skip" or "Close" action from the UI.
     * Tracks the appropriate analytics event.
     * In sheet context, posts an empty response; in dialog context, dismisses the dialog.
     */
    private fun handleSkipAndDismiss() {
        // Prevent double-execution if already dismissed
        if (isSheetDismissed) return

        // In sheet context a skip still posts a response with no comment, and the sheet then
        // closes when submitResult reports success.
        if (viewModel.selectedOption != null) {
            // Trigger comment submission with empty comment
            viewModel.postCareerTipsPollResponse()
            Tracking.GATrackWithCustomCategory("skip", "career_tips_join", viewModel.eventId)
        } else {
            Tracking.GATrackWithoutCategory("career_chat_skip", viewModel.eventId)
            closeSheet(hasNewMessage = false)
        }
    }

    /**
     * Dismisses the dialog and sends a result back to the fragment manager.
     *
     * @param hasNewMessage Indicates whether a new comment was successfully posted by the user.
     */
    private fun closeSheet(hasNewMessage: Boolean) {
        // This guard makes the method idempotent, so a skip followed by a late submit or fetch
        // result sends at most one fragment result.
        if (isSheetDismissed) return
        isSheetDismissed = true
        // The result goes to the activity's fragment manager, so listeners must be registered
        // there under REQUEST_KEY and not on a child or parent fragment manager.
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_HAS_NEW_MESSAGE to hasNewMessage)
        )
        dismissAllowingStateLoss()
    }

    /**
     * Handles the post button click action.
     * Determines the action to take based on the current selected option and whether a custom question was written.
     * Triggers the corresponding ViewModel call for each case:
     * - YES: Processes and submits the user's comment.
     * - NO: Submits the user's comment together with the advice banner question.
     * - NA: Submits the custom question text or the selected template question.
     * - dialog context: Posts the custom question or the selected template question.
     */
    private fun onPostBtnClicked() {
        when (viewModel.selectedOption) {
            Option.YES -> {
                // The comment is processed before it is read for the post, so the text sent is the
                // processed version.
                viewModel.processPollComment()
                viewModel.postCareerTipsPollResponse(
                    advice = viewModel.pollComment
                )
                Tracking.GATrackWithCustomCategory("post", "career_tips_join", viewModel.eventId)
            }
            Option.NO -> {
                viewModel.postCareerTipsPollResponse(
                    viewModel.adviceBannerQuestionID,
                    viewModel.pollComment
                )
                Tracking.GATrackWithCustomCategory("post", "career_tips_join", viewModel.eventId)
            }
            Option.NA -> {
                if (viewModel.isWritingCustomQuestion) {
                    viewModel.postCareerTipsPollResponse(
                        advice = viewModel.pollComment
                    )
                } else {
                    // With no template selected, an empty question id is posted without
                    // validation, unlike dialog context.
                    val questionId = viewModel.selectedQuestionId ?: ""
                    viewModel.postCareerTipsPollResponse(
                        questionId = questionId
                    )
                }
                Tracking.GATrackWithCustomCategory("post", "career_tips_join", viewModel.eventId)
            }
            null -> { // dialog context
                if (viewModel.isWritingCustomQuestion) {
                    val question = viewModel.pollComment
                    // The post only happens when the input validates and the text has content;
                    // otherwise nothing is sent, but the post event is still tracked.
                    if (binding.inputPollComment.accessor.validate() && question.isNotBlank()) {
                        viewModel.postCareerTipsQuestion(question = question)
                    }
                } else if (binding.wrbgPoll.accessor.validate()) {
                    viewModel.selectedQuestionId?.let { questionId ->
                        viewModel.postCareerTipsQuestion(questionId = questionId)
                    }
                }
                // This event is tracked on every press in dialog context, even when validation
                // stops the post.
                Tracking.GATrackWithoutCategory("career_chat_post", viewModel.eventId)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If already dismissed, return
        if (isSheetDismissed) {
            super.onDismiss(dialog)
            return
        }

        isSheetDismissed = true

        if (viewModel.selectedOption == null) {  // In dialog context
            // If the dialog is being recreated (e.g., rotating screen), reset the viewed flag
            if (activity?.isChangingConfigurations == true) {
                // Clearing the viewed flag on a configuration change lets the dialog be offered
                // again after the activity is recreated, since onCreate dismisses any restored
                // copy.
                EventUtil.setCareerTipsHasViewedCareerChatTab(viewModel.eventId, false)
            }
        } else {
            // In sheet context: dialog dismissed via back button, outside click or after posting.
            // If sheet is already posting, then the response was already triggered
            if (viewModel.isPosting.value != true) viewModel.postCareerTipsPollResponse()
            // Always send a result back to the fragment manager when the sheet is closed.
            requireActivity().supportFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_HAS_NEW_MESSAGE to false)
            )
        }
        super.onDismiss(dialog)
    }

    /**
     * The safe cast returns null when there is no dialog, and throws if the dialog is of another
     * type.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? = (dialog as BottomSheetDialog?)?.behavior

    companion object {
        const val TAG = "CareerTipsPollCommentBottomSheet"
        const val REQUEST_KEY = "CareerTipsPollCommentBottomSheetFragment"
        const val RESULT_HAS_NEW_MESSAGE = "result_has_new_message"

        private const val EVENT_ID = "event_id"
        private const val SELECTED_OPTION_VALUE = "selected_option_value"
        private const val SELECTED_OPTION_KEY = "selected_option_key"
        private const val RESPONSES_COUNT = "responses_count"
        private const val TOPIC_ID = "topic_id"

        /**
         * This is the window size shared by the question bank display and the shuffle step.
         */
        const val NUM_QUESTIONS = 3

        /**
         * Creates a new instance for submitting comments after selecting an option.
         * Use when user selects YES, NO, or NA option.
         *
         * @param eventId The event identifier
         * @param topicId The topic identifier
         * @param selectedOption Pair of (Option, key) - the user's selection
         * @param responsesCount Total response count before user invoked the sheet
         * @return A new CareerTipsPollCommentBottomSheet instance in sheet context
         */
        fun build(eventId: String, topicId: String, selectedOption: Pair<Option, String>, responsesCount: Int): CareerTipsPollCommentBottomSheet {
            val fragment = CareerTipsPollCommentBottomSheet()
            val args = Bundle().apply {
                putString(EVENT_ID, eventId)
                // The option is stored by its integer value and turned back into an Option with
                // fromValue in initData.
                putInt(SELECTED_OPTION_VALUE, selectedOption.first.value)
                putString(SELECTED_OPTION_KEY, selectedOption.second)
                putInt(RESPONSES_COUNT, responsesCount)
                putString(TOPIC_ID, topicId)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Creates a new instance for choosing from preset questions for career discussion.
         *
         * @param eventId The event identifier
         * @param topicId The topic identifier
         * @return A new CareerTipsPollCommentBottomSheet instance in dialog context
         */
        fun build(eventId: String, topicId: String): CareerTipsPollCommentBottomSheet {
            // No option is written, so initData treats this instance as dialog context with a
            // response count of zero.
            val fragment = CareerTipsPollCommentBottomSheet()
            val args = Bundle().apply {
                putString(EVENT_ID, eventId)
                putString(TOPIC_ID, topicId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
