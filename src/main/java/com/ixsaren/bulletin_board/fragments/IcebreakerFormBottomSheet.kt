/*
 * A bottom-sheet dialog that shows the icebreaker self-introduction form as a list driven by
 * IcebreakerFormViewModel. build packs the type, event ID and serialized topic into arguments.
 * onCreateView turns them into the view model, attaches the adapter and registers observers that
 * refresh rows, toggle the post button, scroll and react to the post result. Adapter callbacks
 * write the intro, answer and sub-answer into viewModel.specialInfo, and two activity launchers
 * bring back a chosen question or emoji. A successful post goes to the handler resolved in
 * onAttach, and every dismissal marks the self introduction as done for the event's board.
 */
package com.ixsaren.bulletin_board.fragments

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.activities.SelectQuestionActivity
import com.ixsaren.bulletin_board.activities.TopicActivity
import com.ixsaren.bulletin_board.lists.IcebreakerFormAdapter
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.view_models.IcebreakerFormViewModel
import com.ixsaren.bulletin_board.view_models.IcebreakerFormViewModelFactory
import com.ixsaren.emojis.activities.SelectEmojiActivity
import com.ixsaren.event.R
import com.ixsaren.event.photo.ContestInfoBottomSheet
import com.ixsaren.event.photo.ContestInfoFragment
import com.ixsaren.util.GeneralSettingUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.util.Util
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import java.util.regex.Pattern

/*
 * This is a bottom sheet that shows the Icebreaker contest form.
 * This sheet should always be opened as an expanded sheet (Full-screen-ish)
 *    instead of a collapsible one.
 */

class IcebreakerFormBottomSheet: BottomSheetDialogFragment(), IcebreakerFormAdapter.InteractionHandler {

    /*
     * Types
     * Defines the types of icebreaker contest form.
     */
    enum class Type(val value: Int) {
        /**
         * Entries travel through the argument bundle by name (type.name in build, Type.valueOf in
         * initData), so renaming an entry changes the stored string; the Int value is not read in
         * this class.
         */
        Default(0), // Nothing special
        FromReaction(1), // Opened from a reaction.
        FromCommunityTabContestEnabled(2), // Opened from the community tab while the contest is enabled.
        FromCommunityTabContestDisabled(3) // Opened from the community tab while the contest is disabled.
    }

    /*
     * Interaction Handler
     * Defines the callback for the form sheet.
     */
    interface InteractionHandler {
        /**
         * Called only after a successful post whose result carries a "myIcebreaker" string, right
         * before the sheet dismisses or opens the topic.
         */
        fun onIcebreakerPosted(myIcebreaker: TopicMessage)
    }

    companion object {
        const val TAG = "IcebreakerContestFormBottomSheet"

        private const val KEY_TYPE = "icebreaker_contest_form_sheet_type"
        private const val KEY_EVENT_ID = "icebreaker_contest_form_event_id"
        private const val KEY_SELF_INTRO_TOPIC = "icebreaker_contest_form_self_intro_topic"

        /**
         * The topic is stored as its serialized string and rebuilt with deserialize in initData;
         * the type is stored by name, so it must match an enum entry exactly.
         */
        fun build(type: Type, eventID: String, selfIntroTopic: Topic): IcebreakerFormBottomSheet {
            val sheet = IcebreakerFormBottomSheet()
            val args = Bundle()
            args.putString(KEY_TYPE, type.name)
            args.putString(KEY_EVENT_ID, eventID)
            args.putString(KEY_SELF_INTRO_TOPIC, selfIntroTopic.serialize())
            sheet.arguments = args
            return sheet
        }
    }

    /**
     * Set in onAttach; while null, post results are not forwarded anywhere but the sheet still
     * dismisses.
     */
    private var handler : InteractionHandler? = null

    /**
     * Both keep these defaults until initData overwrites them from the arguments.
     */
    private var type = Type.Default
    private var topic = Topic()

    /**
     * Assigned only inside initData when both activity and arguments are present; the launchers,
     * observers, adapter callbacks and onDismiss all read it.
     */
    private lateinit var viewModel : IcebreakerFormViewModel

    private var draggable : View? = null
    private var rvItems : RecyclerView? = null
    private var postBtn : IxsarenButton? = null
    private var skipBtn : IxsarenButton? = null
    private var adapter : IcebreakerFormAdapter? = null

    /*
     * Activity Launcher
     * Handles results coming from the Select question activity.
     */
    private val selectQuestionActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // A new question invalidates earlier answers, so both answers are cleared before the
            // items are rebuilt. The emoji filter string is split on commas with surrounding
            // spaces trimmed: "a , b,c" gives ["a","b","c"], and an empty string gives a
            // one-element list holding "".
            result.data?.let { data ->
                viewModel.apply {
                    specialInfo.question = ParsingUtil.safeGet(data.getStringExtra("self_intro_question"), "")
                    specialInfo.subQuestion = ParsingUtil.safeGet(data.getStringExtra("self_intro_sub_question"), "")
                    val infoForQuestion = getInfoForQuestion(specialInfo.question)
                    answerType = ParsingUtil.safeGetStr(infoForQuestion, "answer_type", "")
                    var filters = ParsingUtil.safeGetStr(infoForQuestion, "emoji_filter", "")
                    emojisFilters = ArrayList(
                        filters.split(Pattern.compile("\\s*,\\s*"))
                    )
                    specialInfo.answer = ""
                    specialInfo.subAnswer = ""
                    buildAdapterItems()
                }
            }
        }
    }

    /*
     * Activity Launcher
     * Handles results coming from the Select emoji activity.
     */
    private val selectEmojiActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            result.data?.let { data ->
                viewModel.apply {
                    // The selected emoji becomes the answer directly; onAnswerChanged is not
                    // called here, so the post button state and sub-answer row are not updated on
                    // this path.
                    specialInfo.answer = ParsingUtil.safeGet(data.getStringExtra("selection"), "")
                    buildAdapterItems()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start of the sheet, so returning from a launched activity tracks the
        // screen again.
        Tracking.trackScreenView("Ebb Self Introduction")
    }

    /*
     * Fragment lifecycle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentView: View = inflater.inflate(R.layout.bottom_sheet_icebreaker_form, container, false)
        // initData must run first, because initUI and setUpObservers both read viewModel.
        initData()
        initUI(fragmentView)
        setUpObservers()

        val dialog = dialog
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // behavior is null when there is no dialog; otherwise the sheet opens expanded, and
        // skipCollapsed makes a downward drag hide it instead of stopping at a collapsed state.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.skipCollapsed = true
        return fragmentView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment tagged "topic_activity_child" takes precedence; the activity is used only
        // when that fragment is absent or of another class.
        activity?.let { activity ->
            val topicSlideViewFragment = requireActivity().supportFragmentManager.findFragmentByTag("topic_activity_child")
            if (topicSlideViewFragment is TopicSlideViewFragment) {
                // The cast throws if TopicSlideViewFragment does not implement InteractionHandler.
                handler = topicSlideViewFragment as InteractionHandler
                return@onAttach
            }

            if (activity is InteractionHandler) {
                handler = activity as InteractionHandler
            }
        }
    }

    /*
     * Init
     * Initializes the data from the arguments.
     */
    private fun initData() {
        activity?.let {
            arguments?.let { args ->
                type = Type.valueOf(args.getString(KEY_TYPE) ?: "Default")
                val eventID = args.getString(KEY_EVENT_ID, "")
                // A missing topic key deserializes an empty string into the default Topic.
                topic.deserialize(args.getString(KEY_SELF_INTRO_TOPIC, ""))
                val factory = IcebreakerFormViewModelFactory(
                    eventID, topic, null, true, type
                )
                // The provider returns the instance already stored for this fragment if one
                // exists, while initialize() still runs on every view creation.
                viewModel = ViewModelProvider(this, factory)[IcebreakerFormViewModel::class.java]
                viewModel.initialize()
            }
        }
    }

    /*
     * Init
     * Initializes the UI from the layout.
     */
    private fun initUI(fragmentView: View) {
        context?.let { context ->
            draggable = fragmentView.findViewById(androidx.window.R.id.draggable)
            rvItems = fragmentView.findViewById(R.id.rv_items)
            postBtn = fragmentView.findViewById(R.id.post_btn)
            skipBtn = fragmentView.findViewById(R.id.skip_btn)

            // Keep the drag handle on top of the other views
            val dragView = draggable
            dragView?.bringToFront()

            // The adapter gets viewModel.items itself, not a copy made here, so the notify calls
            // in setUpObservers show whatever the view model has put in that list.
            adapter = IcebreakerFormAdapter(context,
                                            viewModel.eventID,
                                            this,
                                            viewModel.items)
            rvItems?.adapter = adapter
            rvItems?.layoutManager = LinearLayoutManager(context)
            // With no animator, notifyItemChanged redraws a row in place without a change
            // animation.
            rvItems?.itemAnimator = null

            // The background supplies the outline, and clipping to it keeps child views inside the
            // rounded shape.
            fragmentView.setBackgroundResource(R.drawable.rounded_dialog)
            fragmentView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
            fragmentView.setClipToOutline(true)

            // FromReaction and FromCommunityTabContestDisabled get the post label; Default and
            // FromCommunityTabContestEnabled get the join-the-contest label.
            postBtn?.setLabel(when (type) {
                Type.FromReaction, Type.FromCommunityTabContestDisabled -> getString(R.string.icebreakerContest_postMyIcebreaker)
                else -> getString(R.string.generic_joinTheContest)
            })
            postBtn?.setOnClickListener { onPostButtonClicked() }
            skipBtn?.setOnClickListener { onSkipButtonClicked() }
        }
    }

    /*
     * Observer
     * Necessary observers to watch for emitted data.
     */
    private fun setUpObservers() {

        // Whenever the items are changed, we perform an adapter notifying.
        viewModel.adapterItems.observe(this) {
            // Any emission redraws the whole list; the emitted value itself is ignored.
            adapter?.notifyDataSetChanged()
        }

        // Whenever we need to rebuild only one adapter item,
        //    we use the result from this observer.
        viewModel.rebuildAdapterItemPos.observe(this) { position: Int? ->
            position?.let { pos ->
                if (pos < 0 || pos >= viewModel.items.size) { return@let }
                // Positions outside the list are dropped first, e.g. 5 with five items. post
                // defers the update to the RecyclerView's message queue instead of running it
                // inside the observer call.
                rvItems?.post {
                    adapter?.notifyItemChanged(pos)
                }
            }
        }

        // Updates the post button's state.
        viewModel.isPosting.observe(this) { isUpdating: Boolean? ->
            postBtn?.setIsUpdating(isUpdating == true)
        }

        // Whenever the result is coming back from the post icebreaker result.
        viewModel.postIcebreakerCallback.observe(this) { resultMap: Map<String, Any> ->
            var succeed = ParsingUtil.safeGetBool(resultMap, "succeed", false)
            // A failed post falls to the else branch and shows a toast; the sheet stays open.
            if (succeed) {
                // Success without a message returns early, so the sheet stays open and the handler
                // is not told.
                if (resultMap["myIcebreaker"] == null) return@observe
                val newsfeedMessage = TopicMessage()
                resultMap.let { map -> newsfeedMessage.deserialize(ParsingUtil.safeGetStr(map, "myIcebreaker", "")) }
                handler?.onIcebreakerPosted(newsfeedMessage)
                // Only FromCommunityTabContestEnabled opens the topic activity before closing;
                // every other type just dismisses.
                when (type) {
                    Type.FromCommunityTabContestEnabled -> {
                        openIcebreakerTopicAndDismiss()
                    }
                    else -> dismiss()
                }
            } else {
                context ?: return@observe
                // A missing key and an empty string both end as the network failure text.
                var err = ParsingUtil.safeGetStr(resultMap, "errorMsg", getString(R.string.network_failure))
                if (err.isEmpty()) { err = getString(R.string.network_failure) }
                ToastUtil.showShortToast(context, err)
            }
        }

        // Whenever updating the state of post button.
        viewModel.shouldEnablePostButton.observe(this) { shouldEnabled: Boolean? ->
            postBtn?.setIsEnabled(shouldEnabled == true)
        }

        // Whenever we need to scroll to an item, we need to observe its data.
        viewModel.shouldScrollToPos.observe(this) { pos: Int? ->
            pos?.let { position ->
                if (position < 0 || position >= viewModel.items.size) { return@let }
                // The reset runs inside the posted block, after the smooth scroll has been
                // requested.
                rvItems?.post {
                    rvItems?.smoothScrollToPosition(position)
                    viewModel.resetScrollToPosValue()
                }
            }
        }
    }

    /*
     * Icebreaker form sheet handler
     * Handles the sheet's own button clicks.
     */
    private fun onPostButtonClicked() {
        // Does nothing while the fragment is not attached to a context.
        context?.let { viewModel.postIcebreaker(it) }
    }

    private fun onSkipButtonClicked() {
        // Dismissing here still goes through onDismiss, so skipping also marks the introduction as
        // done.
        Tracking.GATrackMessage("skip_self_intro", null)
        dismiss()
    }

    /*
     * Adapter handler
     * Handles any button clicks and/or events from the adapter.
     */
    @SuppressLint("CommitTransaction")
    override fun onSeeContestDetailsBtnClicked() {
        activity ?: return
        // The info sheet is added to the activity's fragment manager, not this sheet's child
        // manager, so it is not nested in this sheet. commitAllowingStateLoss lets the commit go
        // through after state is saved, at the cost of losing it on restore.
        val sheet = ContestInfoBottomSheet.buildWithNoBottomButtons(viewModel.eventID, ContestInfoFragment.ContestType.Icebreaker)
        requireActivity().supportFragmentManager.beginTransaction()
            .add(sheet, "ContestInfoBottomSheet")
            .commitAllowingStateLoss()
    }

    //region Icebreaker Introduction
    override fun onEditProfileBtnClicked() {
        // do nothing
    }

    override fun onIntroductionChanged(introduction: String) {
        viewModel.specialInfo.intro = introduction
        // Posting needs only one of intro or answer: intro "" with answer "x" enables the button,
        // and both empty disables it.
        if (viewModel.specialInfo.intro.isEmpty() && viewModel.specialInfo.answer.isEmpty()) {
            viewModel.setShouldEnablePostBtn(false)
        } else {
            viewModel.setShouldEnablePostBtn(true)
        }
    }

    override fun onChangeQuestionBtnClicked() {
        val context = context ?: return
        val eventID = viewModel.eventID
        val question : String = viewModel.specialInfo.question
        val intent = SelectQuestionActivity.build(context, eventID, question, viewModel.specialInfo.subQuestion)
        selectQuestionActivityLauncher.launch(intent)
    }

    override fun onAnswerChanged(answer: String) {
        // The new answer is compared with the stored one before it is overwritten, so the
        // sub-answer row is added only on an empty-to-filled change and removed only on
        // filled-to-empty. Edits within a filled answer leave the items alone. This has to come
        // before the assignment below.
        when {
            answer.isEmpty() && viewModel.specialInfo.answer.isNotEmpty() -> { // the answer was cleared
                viewModel.removeSubAnswerItem()
            }
            answer.isNotEmpty() && viewModel.specialInfo.answer.isEmpty() -> { // the answer was just started
                viewModel.addSubAnswerItem()
            }
        }
        viewModel.specialInfo.answer = answer
        if (viewModel.specialInfo.intro.isEmpty() && viewModel.specialInfo.answer.isEmpty()) {
            viewModel.setShouldEnablePostBtn(false)
        } else {
            viewModel.setShouldEnablePostBtn(true)
        }
    }

    override fun onAnswerEmojiChanged(answer : String) {
        // Runs the same add, remove and enable logic as text answers, then rebuilds the emoji row
        // to show the new value.
        onAnswerChanged(answer)
        viewModel.rebuildAnswerEmojiItem()
    }

    override fun openEmojiSelector() {
        val context = context ?: return
        // The filters come from the last question result; before any change they hold whatever the
        // view model set up.
        val emojiFilter = viewModel.emojisFilters
        val intent = SelectEmojiActivity.build(context, emojiFilter, viewModel.specialInfo.question)
        selectEmojiActivityLauncher.launch(intent)
    }

    override fun onSubAnswerChanged(subAnswer: String) {
        // The sub-answer is only stored here; it never changes the post button state.
        viewModel.specialInfo.subAnswer = subAnswer
    }

    //endregion Icebreaker Introduction

    /*
     * Utils
     */
    private fun openIcebreakerTopicAndDismiss() {
        val context = this.context ?: return

        // The topic is passed to TopicActivity in serialized form, the same form used for this
        // sheet's arguments.
        val intent = TopicActivity.build(
            context,
            viewModel.eventID,
            topic.serialize())
        startActivity(intent)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Mark the self introduction as done for this event's board
        val topicID = Util.composeEventBulletinBoardThreadID(viewModel.eventID)
        GeneralSettingUtil.setUserHasIntroducedMyself(topicID)
    }

    private val behavior: BottomSheetBehavior<FrameLayout>? get() {
        // Returns null only when there is no dialog; a non-null dialog of another class makes the
        // cast throw.
        val dlg = dialog as BottomSheetDialog? ?: return null
        return dlg.behavior
    }
}
