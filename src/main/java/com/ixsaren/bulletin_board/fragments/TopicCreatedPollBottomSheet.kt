/*
 * Shows a two-page poll flow for a newly created topic inside a bottom sheet dialog that opens
 * fully expanded, cannot be dragged and resizes its window for the soft keyboard. build() packs
 * the event ID, topic ID and title into the arguments, and onCreateView reads them to create a
 * view model scoped to this sheet, then fills the page list and gives it to a ViewPager2 adapter.
 * The current page index lives in that view model and changes only through the Handler callbacks,
 * because swiping is turned off. dismissSheet closes the whole dialog.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.lists.EbbPollsPaginationAdapter
import com.ixsaren.bulletin_board.view_models.TopicCreatedPollViewModel
import com.ixsaren.bulletin_board.view_models.TopicCreatedPollViewModelFactory
import com.ixsaren.event.R

class TopicCreatedPollBottomSheet: BottomSheetDialogFragment(),
                                   PostTopicCreationPostPollFragment.Handler,
                                   EbbPollSuggestionFragment.Handler {

    companion object {
        const val TAG = "TopicCreatedPollBottomSheet"
        private const val KEY_EVENT_ID = "topic_created_poll_key_event_id"
        private const val KEY_TOPIC_ID = "topic_created_poll_key_topic_id"
        private const val KEY_TOPIC_TITLE = "topic_created_poll_key_topic_title"

        /**
         * Arguments are restored by the framework when the fragment is recreated, so initData
         * reads the IDs and title from there rather than from fields.
         */
        fun build(eventID: String, topicID: String, topicTitle: String):TopicCreatedPollBottomSheet{
            val sheet = TopicCreatedPollBottomSheet()
            val args = Bundle().apply {
                putString(KEY_EVENT_ID, eventID)
                putString(KEY_TOPIC_ID, topicID)
                putString(KEY_TOPIC_TITLE, topicTitle)
            }
            sheet.arguments = args
            return sheet
        }
    }

    /**
     * The adapter keeps this same list instance; index 0 is the post-poll page and index 1 the
     * suggestion page, matching the values of currentPageIdx.
     */
    private var fragments = arrayListOf<Fragment>()
    private var adapter: EbbPollsPaginationAdapter? = null
    /**
     * Assigned only in initData, and only when both activity and arguments are present.
     */
    private lateinit var mViewModel: TopicCreatedPollViewModel

    //UI
    private var viewPager: ViewPager2? = null


    /*One time init*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mView = inflater.inflate(R.layout.bottom_sheet_topic_created_poll, container,false)
        // initData must run first so the page list is filled before initUI hands it to the
        // adapter.
        initData(savedInstanceState)
        initUI(mView)

        // The dialog can be null here, in which case these safe calls do nothing.
        getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        // make it not draggable
        getBehavior()?.isDraggable = false

        return mView
    }

    private fun initData(savedInstanceState: Bundle?){
        if (activity == null || arguments == null){
            return
        }
        // initialize viewmodel
        val eventID = requireArguments().getString(KEY_EVENT_ID, "")!!
        val topicID = requireArguments().getString(KEY_TOPIC_ID, "")!!
        val topicTitle = requireArguments().getString(KEY_TOPIC_TITLE, "")!!
        // Scoped to this sheet, so both child pages and this sheet share one view model and its
        // page index across recreation, and a new sheet gets its own topic.
        mViewModel = ViewModelProvider(
            this,
            TopicCreatedPollViewModelFactory(eventID, topicID, topicTitle))
            .get(TopicCreatedPollViewModel::class.java)
        // savedInstanceState is non-null only on recreation, when the retained view model has
        // already been initialized.
        if (savedInstanceState == null){
            mViewModel.initialize()
        }
        // New page fragments are created every time the view is created.
        buildFragments()
    }

    private fun initUI(view: View){
        if (context == null){
            return
        }
        viewPager = view.findViewById(R.id.view_pager)
        adapter = EbbPollsPaginationAdapter(this, fragments)
        viewPager?.adapter = adapter
        // With swiping off, only goToNextPage and goToPrevPage move the pager.
        viewPager?.isUserInputEnabled = false
    }

    /*Fragments*/
    private fun buildFragments() {
        // Clearing first keeps the list at exactly two pages if this runs again on the same
        // instance.
        fragments.clear()
        fragments.add(PostTopicCreationPostPollFragment())
        fragments.add(EbbPollSuggestionFragment())
    }

    /*
    ========================================
    Utils
    ========================================
    */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val bottomSheetDialog = dialog ?: return null
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog as its dialog.
        return (bottomSheetDialog as BottomSheetDialog).behavior
    }

    private fun getWindow(): Window? {
        val bottomSheetDialog = dialog ?: return null
        return (bottomSheetDialog as BottomSheetDialog).window
    }

    /**
     * For example, index 0 becomes 1 and the suggestion page slides in; the posted lambda reads
     * the index when it runs, after the pager's pending work.
     */
    private fun goToNextPage() {
        // The page index lives in the sheet-scoped view model, so it survives recreation, but
        // nothing bounds it to the two pages built below.
        mViewModel.currentPageIdx++
        viewPager?.post {
            viewPager?.setCurrentItem(mViewModel.currentPageIdx, true)
        }
    }

    private fun goToPrevPage() {
        // For example, index 1 becomes 0, which brings back the post-poll page.
        mViewModel.currentPageIdx--
        viewPager?.post {
            viewPager?.setCurrentItem(mViewModel.currentPageIdx, true)
        }
    }

    /*
    ========================================
    Handlers.PostTopicCreationPostPollFragment
    ========================================
    */
    override fun onViewExampleClicked() {
        goToNextPage()
    }

    /*
    ========================================
    Handlers.EbbPollSuggestionFragment
    ========================================
    */
    override fun onBackPressed() {
        goToPrevPage()
    }

    override fun dismissSheet() {
        // Allows dismissal even after state has been saved, in which case the dismissal may not be
        // restored.
        dismissAllowingStateLoss()
    }
}
