package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.lists.EbbPollsPaginationAdapter
import com.ixsaren.bulletin_board.view_models.EbbPollsViewModel
import com.ixsaren.bulletin_board.view_models.EbbPollsViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * EBB Polls bottom sheet.
 *
 * It presents as a bottom sheet all the polls tied to the topic, with a paginated view.
 *
 * In some cases, a poll is tied to a topic AND a thread.
 *
 */

class EbbPollsBottomSheet: BottomSheetDialogFragment(),
    EbbPollFragment.EbbPollFragmentHandler,
    EbbPollSuggestionFragment.Handler
{
    companion object {
        private const val KEY_EVENT_ID = "ebb_polls_key_event_id"
        private const val KEY_TOPIC_ID = "ebb_polls_key_topic_id"
        private const val KEY_THREAD_ID = "ebb_polls_key_thread_id"
        private const val KEY_HAS_RSVPD = "ebb_polls_key_has_rsvpd"
        private const val KEY_EVENT_POLL_COUNT = "ebb_polls_key_event_poll_count"
        private const val KEY_USER_POLL_COUNT = "ebb_polls_key_user_poll_count"
        private const val KEY_FOCUSED_POLL_ID = "ebb_polls_key_focused_poll_id"
        private const val KEY_TOPIC_TITLE = "ebb_polls_topic_title"
        private const val KEY_SHOULD_SHOW_POLL_RESULTS_SHARE = "ebb_polls_should_show_poll_results_share"
        private const val KEY_SHOULD_EARN_LEADERBOARD_POINTS = "ebb_polls_should_earn_leaderboard_points"

        const val TAG = "EbbPollsBottomSheet"

        /* Entry point No.1: Tied to topic only */
        /**
         *
         * Dialog with all polls
         *
         */
        fun build(
            eventID: String,
            topicID: String,
            eventPollCount: Int,
            userPollCount: Int,
            topicTitle: String
        ): EbbPollsBottomSheet {
            return build(eventID, topicID, eventPollCount, userPollCount, "", topicTitle)
        }
        fun build(
            eventID: String,
            topicID: String,
            eventPollCount: Int,
            userPollCount: Int,
            focusedPollID: String,
            topicTitle: String
        ): EbbPollsBottomSheet {
            val fragment = EbbPollsBottomSheet()
            fragment.arguments = Bundle().apply {
                putString(KEY_EVENT_ID, eventID)
                putString(KEY_TOPIC_ID, topicID)
                putInt(KEY_EVENT_POLL_COUNT, eventPollCount)
                putInt(KEY_USER_POLL_COUNT, userPollCount)
                putString(KEY_FOCUSED_POLL_ID, focusedPollID)
                putString(KEY_TOPIC_TITLE, topicTitle)
            }
            return fragment
        }

        /* Entry point No.2: Tied to both topic and thread */
        fun buildForThread(
            eventID: String,
            threadID: String,
            hasRSVPd: Boolean,
            eventPollCount: Int,
            userPollCount: Int,
            shouldShowPollResultsShare: Boolean,
            shouldEarnLeaderboardPoints: Boolean
        ): EbbPollsBottomSheet {
            return buildForThread(
                eventID,
                threadID,
                hasRSVPd,
                eventPollCount,
                userPollCount,
                "",
                shouldShowPollResultsShare,
                shouldEarnLeaderboardPoints
            )
        }
        fun buildForThread(
            eventID: String,
            threadID: String,
            hasRSVPd: Boolean,
            eventPollCount: Int,
            userPollCount: Int,
            focusedPollID: String,
            shouldShowPollResultsShare: Boolean,
            shouldEarnLeaderboardPoints: Boolean
        ): EbbPollsBottomSheet {
            val fragment = EbbPollsBottomSheet()
            fragment.arguments = Bundle().apply {
                // No Topic Title needed
                putString(KEY_EVENT_ID, eventID)
                putString(KEY_THREAD_ID, threadID)
                putBoolean(KEY_HAS_RSVPD, hasRSVPd)
                putInt(KEY_EVENT_POLL_COUNT, eventPollCount)
                putInt(KEY_USER_POLL_COUNT, userPollCount)
                putString(KEY_FOCUSED_POLL_ID, focusedPollID)
                putBoolean(KEY_SHOULD_SHOW_POLL_RESULTS_SHARE, shouldShowPollResultsShare)
                putBoolean(KEY_SHOULD_EARN_LEADERBOARD_POINTS, shouldEarnLeaderboardPoints)
            }
            return fragment
        }
    }

    var rlRoot: RelativeLayout? = null
    var progressBar: View? = null
    var viewPager: ViewPager2? = null
    private lateinit var mViewModel: EbbPollsViewModel
    private var adapter: EbbPollsPaginationAdapter? = null
    private val fragments: ArrayList<Fragment> = ArrayList()
    private var handler: EbbPollBottomSheetHandler? = null

    /* Interface */
    @JvmSuppressWildcards interface EbbPollBottomSheetHandler {
        /**
         * Called when a poll is created.
         */
        fun onPollCreated(threadMessageMap: Map<String, Any>?,
                          topicMessageMap: Map<String, Any>?,
                          topicInteractionsMap: Map<String, Any>)

        /**
         * Called when a poll is deleted.
         */
        fun onPollDeleted(deletedThreads: List<String>, deletedMsgs: List<String>)

        /**
         * Called when a poll is answered.
         */
        fun onPollAnswered(pollID: String, response: Map<String, Any>)
    }

    /* Lifecycle */
    /**
     * Use the topic messages fragment of the hosting activity as handler, if present
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        getActivity()?.let {
            val fragment = it.supportFragmentManager.findFragmentByTag("topic_activity_child")
            if (fragment is TopicMessagesViewFragment) {
                handler = fragment
                // Only a TopicMessagesViewFragment found under this tag becomes the handler.
                // Otherwise handler stays null and poll events are not forwarded.
                return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_ebb_polls, container, false)

        initData(savedInstanceState)
        initUI(view)
        setupObservers()

        /* Adjust inset */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With decor fitting off, the window stops resizing for the keyboard by itself, so the
            // inset listener below has to pad the root instead.
            getWindow()?.setDecorFitsSystemWindows(false)
            getWindow()?.getDecorView()?.setOnApplyWindowInsetsListener { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                val navbarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Only the keyboard height beyond the navigation bar is padded, so the sheet's
                // content sits just above the keyboard. With a 900px keyboard inset and a 130px
                // nav bar, the bottom padding is 770. When the keyboard is hidden the difference
                // is zero or less, so the padding is kept at 0.
                rlRoot?.setPadding(0, 0, 0, (insets.bottom - navbarInsets.bottom).coerceAtLeast(0))
                windowInsets
            }
        } else {
            // Before API 30 the window resizes for the keyboard, so no manual padding is applied.
            getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        /* Keep expanded and don't allow dragging. */
        getBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)
        getBehavior()?.isDraggable = false
        return view
    }

    /* Init */
    /**
     * Read the arguments and set up the view model
     */
    private fun initData(savedInstanceState: Bundle?) {
        val args = this.arguments
        if (args == null) return
        val eventID = args.getString(KEY_EVENT_ID, "")
        val topicID = args.getString(KEY_TOPIC_ID, "")
        val threadID = args.getString(KEY_THREAD_ID, "")
        val focusedPollID = args.getString(KEY_FOCUSED_POLL_ID, "")
        // Missing flags default to true, so sheets built through the topic-only entry point behave
        // as RSVP'd and keep sharing and leaderboard points on.
        val hasRSVPd = args.getBoolean(KEY_HAS_RSVPD, true)
        val eventPollCount = args.getInt(KEY_EVENT_POLL_COUNT, 0)
        val userPollCount = args.getInt(KEY_USER_POLL_COUNT, 0)
        val topicTitle = args.getString(KEY_TOPIC_TITLE, "")
        val shouldShowPollResultsShare = args.getBoolean(KEY_SHOULD_SHOW_POLL_RESULTS_SHARE, true)
        val shouldEarnLeaderboardPoints = args.getBoolean(KEY_SHOULD_EARN_LEADERBOARD_POINTS, true)

        activity?.let { activity ->
            val factory = EbbPollsViewModelFactory(
                eventID,
                topicID,
                threadID,
                topicTitle,
                shouldShowPollResultsShare,
                shouldEarnLeaderboardPoints
            )
            // The view model is scoped to this sheet, so its state outlives the sheet being
            // recreated and a new sheet gets its own IDs. Factory arguments only matter when it is
            // first created.
            mViewModel = ViewModelProvider(this, factory).get(EbbPollsViewModel::class.java)

            /* If the bottom sheet was recreated (e.g after screen rotation),
             * the viewmodel retains its state and we don't need to re-sync. */
            if (savedInstanceState == null) {
                // Argument values are copied into the view model only on first creation, so on
                // recreation the counts and focus it already holds are not overwritten.
                mViewModel.initialize()
                mViewModel.focusedPollID = focusedPollID
                mViewModel.hasRSVPd = hasRSVPd
                mViewModel.eventPollCount = eventPollCount
                mViewModel.userPollCount = userPollCount
            }
        }
    }

    private fun initUI(view: View) {
        rlRoot = view.findViewById(R.id.rl_root)
        progressBar = view.findViewById(R.id.progress_bar)
        viewPager = view.findViewById(R.id.view_pager)

        adapter = EbbPollsPaginationAdapter(this, fragments)
        viewPager?.adapter = adapter
        // Swiping is turned off, so pages change only through goToNextPage and goToPrevPage.
        viewPager?.setUserInputEnabled(false)
    }

    private fun setupObservers() {
        mViewModel.shouldInitFragment.observe(viewLifecycleOwner) {
            if (it) rebuildFragments()
        }

        mViewModel.isSyncing.observe(viewLifecycleOwner) { syncing ->
            if (syncing) {
                progressBar?.visibility = View.VISIBLE
            } else {
                progressBar?.visibility = View.GONE
            }
        }

        mViewModel.showErrorToast.observe(viewLifecycleOwner) { message ->
            if (context == null) return@observe
            if (message != null && message.isEmpty()) return@observe

            ToastUtil.showShortToast(activity, message ?: requireContext().getString(R.string.generic_network_failure))
            dismiss()
        }
    }

    /**
     * Rebuild the pages: one per poll index up to the list size, then the suggestion page.
     */
    private fun rebuildFragments() {
        // Clear
        fragments.clear()

        // Add polls
        for (i in 0..mViewModel.pollsList.size) {
            fragments.add(EbbPollFragment.build(i))
        }

        // Add suggestion fragment
        fragments.add(EbbPollSuggestionFragment())

        // Update the view pager
        viewPager?.adapter = adapter

        // Set the correct page index
        viewPager?.setCurrentItem(mViewModel.currentPageIdx, false)
    }

    /* Bottom sheet behavior */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = this.dialog ?: return null
        // This cast assumes the dialog is a BottomSheetDialog, which BottomSheetDialogFragment
        // creates by default.
        return (dialog as BottomSheetDialog).behavior
    }
    private fun getWindow(): Window? {
        val dialog = this.dialog ?: return null
        return (dialog as BottomSheetDialog).window
    }

    /* Other */
    override fun goToNextPage() {
        // The index is advanced right away, but the page change is posted so it runs after the
        // current layout or callback has finished. No upper bound is checked here.
        mViewModel.currentPageIdx++
        viewPager?.post {
            viewPager?.setCurrentItem(mViewModel.currentPageIdx, true)
        }
    }

    fun goToPrevPage() {
        // Going back from page 0 closes the sheet instead of moving the index below 0.
        if (mViewModel.currentPageIdx <= 0) {
            dismiss()
            return
        }
        mViewModel.currentPageIdx--
        viewPager?.post {
            viewPager?.setCurrentItem(mViewModel.currentPageIdx, true)
        }
    }

    override fun onCloseBtnClicked() {
        dismiss()
    }

    override fun onPollDeleted(response: Map<String, Any>) {
        // All three lists are indexed by the current page. If the index is out of range for any of
        // them, nothing is removed, the counts are left alone and the handler is not notified.
        if (mViewModel.currentPageIdx < 0 ||
            mViewModel.currentPageIdx >= mViewModel.pollsList.size ||
            mViewModel.currentPageIdx >= mViewModel.answerPollAdapterItemsList.size ||
            mViewModel.currentPageIdx >= mViewModel.showResultAdapterItemsList.size
        ) return

        // Update local storage
        mViewModel.pollsList.removeAt(mViewModel.currentPageIdx)
        mViewModel.answerPollAdapterItemsList.removeAt(mViewModel.currentPageIdx)
        mViewModel.showResultAdapterItemsList.removeAt(mViewModel.currentPageIdx)

        // Update user and event poll counts
        mViewModel.eventPollCount -= 1
        mViewModel.userPollCount -= 1

        // Update view pager
        rebuildFragments()

        // Notify the handler
        val deletedThreads: List<String> = ParsingUtil.safeGetArray(response, "deleted_threads", ArrayList())
        val deletedMessages: List<String> = ParsingUtil.safeGetArray(response, "deleted_messages", ArrayList())
        handler?.onPollDeleted(deletedThreads, deletedMessages)
    }

    override fun onPollCreated(response: Map<String, Any>) {
        // Update user and event poll counts
        mViewModel.eventPollCount += 1
        mViewModel.userPollCount += 1

        // Check for notify users payloads
        val threadMessageData: MutableMap<String, Any> =
            ParsingUtil.safeGetMap(response, "thread_message", mutableMapOf())
        val topicMessageData: MutableMap<String, Any> =
            ParsingUtil.safeGetMap(response, "message", mutableMapOf())
        val interactionData: MutableMap<String, Any> =
            ParsingUtil.safeGetMap(response, "topics_interactions", HashMap())
        handler?.let { handler ->
            handler.onPollCreated(
                    if (threadMessageData.isEmpty()) null else threadMessageData,
                    if (topicMessageData.isEmpty()) null else topicMessageData,
                    interactionData)
        }

        // The sheet closes after any poll is created, and the counts updated above stay in the
        // view model scoped to this sheet.
        dismiss()
    }

    override fun onPollAnswered(pollID: String, response: Map<String, Any>) {
        handler?.let { handler ->
            handler.onPollAnswered(pollID, response)
        }
    }

    /**
     * Handle device back button clicked
     */
    override fun onBackPressed() {
        goToPrevPage()
    }
}
