/*
 * Shows one artifact, or a swipeable list of an event's artifacts, as detail pages in a ViewPager,
 * with prev/next arrows and a promote button. onCreate must call initData before initUI: initData
 * reads the intent extras and fills mArtifactsWithInteractions and mCurIndex, and the pager
 * adapter reads its page count and start page from them. After that, each page selection records a
 * view of the artifact, updates the arrows and the promote button, and later asks the current
 * fragment to show its popups. The list, the index and the last-viewed id are the state the
 * activity, its listener and its inner adapter share.
 */
package com.ixsaren.event.artifacts_center.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.fragments.ArtifactDetailsFragment
import com.ixsaren.event.artifacts_center.attendee_view.view_models.ArtifactsListViewModel
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions
import com.ixsaren.event.artifacts_center.network.ArtifactActionsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

import service.ImageSharingCoachmarkService

class ArtifactDetailsActivity : BoostActivity() {
    private var mPager: ViewPager? = null
    private var mPagerAdapter: PagerAdapter? = null
    /**
     * Index into mArtifactsWithInteractions. It starts at 0, initData sets it to the requested
     * artifact's position, and it changes on every valid page selection.
     */
    private var mCurIndex = 0
    private var mTopBar: LinearLayout? = null
    private var mPrevArrowComponent: View? = null
    private var mNextArrowComponent: View? = null
    private var mBtnPromote: IxsarenButton? = null

    enum class DisplayType {
        Single,
        Multiple
    }
    /**
     * Used when the intent has no DISPLAY_TYPE extra.
     */
    private var mDisplayType = DisplayType.Single

    /**
     * Backs the adapter's page count and every bounds check on navigation. In Single mode it holds
     * exactly one entry.
     */
    private var mArtifactsWithInteractions = mutableListOf<ArtifactWithInteractions>()
    private var mEventID = ""
    private var mFirstToDisplayArtifactID = ""
    private var mSessionID = ""
    /**
     * Maps whose "id" values decide whether the promote button appears for the current artifact.
     */
    private var mMyArtifactsPreview: List<Map<String, Any>> = listOf()
    /**
     * Id of the artifact last reported as viewed, so selecting the same artifact again does not
     * send a second view.
     */
    private var mLastViewedArtifact = ""

    companion object {
        const val EVENT_ID  = "event_id"
        const val ARTIFACT_ID = "artifact_id"
        const val SESSION_ID= "session_id"
        const val DISPLAY_TYPE = "display_type"

        /**
         * Single mode: no session id is passed, so only the given artifact is loaded.
         */
        fun build(context: Context, eventID: String, artifactID: String): Intent {
            return Intent(context, ArtifactDetailsActivity::class.java).apply {
                putExtra(EVENT_ID, eventID)
                putExtra(ARTIFACT_ID, artifactID)
                putExtra(DISPLAY_TYPE, DisplayType.Single.toString())
            }
        }

        /**
         * Multiple mode: an empty sessionID shows every artifact of the event, while a non-empty
         * one keeps only artifacts with a livestream in that session.
         */
        fun build(context: Context, eventID: String, artifactID: String, sessionID: String): Intent {
            return Intent(context, ArtifactDetailsActivity::class.java).apply {
                putExtra(EVENT_ID, eventID)
                putExtra(ARTIFACT_ID, artifactID)
                putExtra(SESSION_ID, sessionID)
                putExtra(DISPLAY_TYPE, DisplayType.Multiple.toString())
            }
        }
    }

    //
    // Activity Life Cycle
    //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_artifact_detail)
        setPageTitle(getString(R.string.generic_details))
        initData()
        initUI()
    }

    private fun initData() {
        intent?.run {
            mEventID = getStringExtra(EVENT_ID) ?: ""
            mFirstToDisplayArtifactID = getStringExtra(ARTIFACT_ID) ?: ""
            mSessionID = getStringExtra(SESSION_ID) ?: ""
            // valueOf throws IllegalArgumentException if the extra holds any text other than
            // Single or Multiple.
            mDisplayType = DisplayType.valueOf(getStringExtra(DISPLAY_TYPE) ?: DisplayType.Single.toString())
            mMyArtifactsPreview = EventUtil.getMyArtifactsPreview(mEventID)
            // Single artifact:
            if (mDisplayType != DisplayType.Multiple) {
                val artifactWithInteractions = ArtifactDatabase.getInstance().artifactDAO().getArtifactWithInteractions(mFirstToDisplayArtifactID, mEventID)
                // A missing artifact is replaced by an empty ArtifactWithInteractions, so the
                // pager still has one page.
                mArtifactsWithInteractions.add(artifactWithInteractions ?: ArtifactWithInteractions())
                mCurIndex = 0
                // Because run is inline, this return leaves initData, not just the block.
                return
            }
            // Multiple artifacts:
            // Get all artifacts of the event (from cache)
            val eventArtifactsWithInteractions = ArtifactDatabase.getInstance().artifactDAO().getArtifactsWithInteractionForEvent(mEventID)
            var artifactsWithInteractions = eventArtifactsWithInteractions
            // If displaying artifacts of a session (that has livestreams), then filter out artifacts
            // that don't contain the livestream of the session.
            if (mSessionID.isNotEmpty()) {
                // The break below adds each artifact at most once, even when several of its
                // livestreams match the session.
                artifactsWithInteractions = ArrayList()
                for (artifactWithInteractions in eventArtifactsWithInteractions) {
                    val liveStreams = artifactWithInteractions.artifact.liveStreams
                    for (liveStream in liveStreams) {
                        if (liveStream.sessionID == mSessionID) {
                            artifactsWithInteractions.add(artifactWithInteractions)
                            break
                        }
                    }
                }
            }
            // The index search below must come after sorting, because sorting changes positions.
            mArtifactsWithInteractions = ArtifactsListViewModel.sortArtifactsList(artifactsWithInteractions).toMutableList()

            // Find the index of the specified initial artifact to be displayed
            for (i in mArtifactsWithInteractions.indices) {
                if (mArtifactsWithInteractions[i].artifact.id == mFirstToDisplayArtifactID) {
                    mCurIndex = i
                    break
                }
            }
        }
    }

    private fun initUI() {

        mPrevArrowComponent = findViewById(R.id.prev_arrow_component)
        mBtnPromote = findViewById(R.id.btn_promote)
        mNextArrowComponent = findViewById(R.id.next_arrow_component)
        mTopBar = findViewById(R.id.top_bar)
        mPager = findViewById(R.id.pager)
        initViewPager()
        mPrevArrowComponent?.setOnClickListener {
            onNavigatePreviousClicked()
            // Arrows are refreshed from the pager's currentItem right after navigation;
            // onPageSelected also refreshes them when the page changes.
            toggleArrowButtonUI(mPager!!.currentItem)
        }
        mNextArrowComponent?.setOnClickListener {
            onNavigateNextClicked()
            toggleArrowButtonUI(mPager!!.currentItem)
        }
        toggleTopBarVisibility()
        handlePromoteBtn()
    }

    private fun handlePromoteBtn() {
        if (mPager == null)
            return
        // Covers an empty list (Multiple mode with no matching artifacts), where currentItem 0 is
        // not below size 0.
        if (mPager!!.currentItem >= mArtifactsWithInteractions.size)
            return
        val id = mArtifactsWithInteractions[mPager!!.currentItem].artifact.id
        // The button is hidden first and shown only when the current id appears in
        // mMyArtifactsPreview.
        mBtnPromote?.visibility = View.GONE
        for (map in mMyArtifactsPreview) {
            if (id == ParsingUtil.safeGetStr(map, "id", "")) {
                mBtnPromote?.visibility = View.VISIBLE
                mBtnPromote?.setLabel(getString(R.string.viralSharing_artifactPromoteBtn_title, EventUtil.getArtifactItemName(mEventID)))
                break
            }
        }
        // The listener reads currentItem when clicked, so it targets the page shown at that time.
        // It is set again on every call.
        mBtnPromote?.setOnClickListener {
            if (isFinishing)
                return@setOnClickListener
            if (mPager!!.currentItem >= mArtifactsWithInteractions.size)
                return@setOnClickListener
            ImageSharingCoachmarkService.showPopupPage(
                    this@ArtifactDetailsActivity,
                    true, mEventID, mArtifactsWithInteractions[mPager!!.currentItem].artifact.id,
                    ImageSharingCoachmarkViewModel.Type.ArtifactPromote, "my_artifact"
            )
        }
    }

    private fun toggleTopBarVisibility() {
        // No navigation button when displaying just a single artifact
        if (mDisplayType == DisplayType.Single)
            mTopBar?.visibility = View.GONE
        // Yes Navigation buttons when displaying multiple artifacts
        else
            mTopBar?.visibility = View.VISIBLE
    }

    private fun initViewPager() {
        // Setup the swiping mechanism
        mPagerAdapter = ArtifactPagerAdapter(supportFragmentManager)
        mPager?.adapter = mPagerAdapter
        // Initialize things to show correctly
        mPager?.run {
            // This return leaves initViewPager, skipping the listener setup.
            if (isFinishing) return
            currentItem = mCurIndex
            // Clearing first keeps only one listener attached to the pager.
            clearOnPageChangeListeners()
            // Add a listener that handles swipes
            object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(arg0: Int) {}
                override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
                override fun onPageSelected(position: Int) {
                    if (position < 0 || position >= mArtifactsWithInteractions.size)
                        return
                    mCurIndex = position
                    toggleArrowButtonUI(position)
                    // Refresh the toolbar menu
                    invalidateOptionsMenu()
                    viewArtifact(position)
                    handlePromoteBtn()
                    showViralSharingPopups()
                }
            }.also { addOnPageChangeListener(it) }.onPageSelected(mCurIndex)
        }
    }

    private fun showViralSharingPopups() {
        // The 500 ms delay gives setPrimaryItem time to record the selected page's fragment. A
        // fragment that is not an ArtifactDetailsFragment is skipped.
        Handler(Looper.getMainLooper()).postDelayed({
            val pagerAdapter = mPagerAdapter;
            if (pagerAdapter != null && mPager != null && pagerAdapter is ArtifactPagerAdapter) {
                val fragment = pagerAdapter.currentFragment as? ArtifactDetailsFragment
                fragment?.showViralSharingPopups()
            }
        }, 500)
    }

    // Refresh Prev/Next and left/right arrows UI
    private fun toggleArrowButtonUI(pos: Int) {
        val pagerAdapter = mPagerAdapter ?: return
        val curIsNotFirst = pos > 0
        // Example: count 3, pos 2 gives curIsNotLast false, so next is disabled at half alpha.
        // With count 1, both arrows are disabled.
        val curIsNotLast = pos < pagerAdapter.count - 1
        // Prev button & Left arrow
        if (curIsNotFirst) {
            // Setup prev button
            mPrevArrowComponent!!.isEnabled = true
            mPrevArrowComponent!!.alpha = 1.0f
        }
        else {
            // Setup prev button
            mPrevArrowComponent!!.isEnabled = false
            mPrevArrowComponent!!.alpha = 0.5f
        }
        // Next button & Right arrow
        if (curIsNotLast) {
            mNextArrowComponent!!.isEnabled = true
            mNextArrowComponent!!.alpha = 1.0f
        }
        else {
            mNextArrowComponent!!.isEnabled = false
            mNextArrowComponent!!.alpha = 0.5f
        }
    }

    // Handle prev button click
    private fun onNavigatePreviousClicked() {
        val newIndex: Int = mPager!!.currentItem - 1
        // Out-of-range targets are ignored, so prev on the first page does nothing.
        if (newIndex < 0 || newIndex >= mArtifactsWithInteractions.size)
            return
        mPager!!.setCurrentItem(newIndex, true)
    }

    // Handle next button click
    private fun onNavigateNextClicked() {
        val newIndex: Int = mPager!!.currentItem + 1
        // Same bound: next on the last page does nothing.
        if (newIndex < 0 || newIndex >= mArtifactsWithInteractions.size)
            return
        mPager!!.setCurrentItem(newIndex, true)
    }

    private fun viewArtifact(position: Int) {
        if (position >= mArtifactsWithInteractions.size)
            return
        val artifactInteractions = mArtifactsWithInteractions[position]
        // Reselecting the artifact just reported sends no new view.
        if (artifactInteractions.artifact.id == mLastViewedArtifact)
            return
        mLastViewedArtifact = artifactInteractions.artifact.id
        ArtifactActionsTask.viewArtifact(mEventID, artifactInteractions.artifact.id, object :
                ArtifactActionsTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // The cached view count goes up only after the server call succeeds; failures
                // change nothing.
                ArtifactDatabase.getInstance().artifactInteractionsDAO().incrementViewCount(artifactInteractions.artifact.id)
            }

            override fun onFailure(errorMsg: String?, type: String?) {}
        })
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
     * Page count reads the activity's list live.
     */
    private inner class ArtifactPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var currentFragment: Fragment? = null
            private set
        override fun getCount(): Int {
            return mArtifactsWithInteractions.size
        }

        override fun getItem(position: Int): Fragment {
            if (position < 0 || position >= mArtifactsWithInteractions.size) {
                // Out-of-range positions get a blank fragment with no arguments.
                return ArtifactDetailsFragment()
            }
            // Passes the position and the last index. Example: 5 artifacts gives last index 4.
            return ArtifactDetailsFragment.build(position, mArtifactsWithInteractions.size - 1, mEventID,
                    mArtifactsWithInteractions[position].artifact.id)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // Reference comparison; the stored fragment is the one showViralSharingPopups reaches.
            if (currentFragment !== `object`) {
                currentFragment = `object` as Fragment
            }
            super.setPrimaryItem(container, position, `object`)
        }
    }

}
