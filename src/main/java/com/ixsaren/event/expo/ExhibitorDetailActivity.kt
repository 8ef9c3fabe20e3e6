/*
 * Shows exhibitor details in a ViewPager with one ExhibitorDetailFragment per exhibitor, plus a
 * top bar with previous/next arrows, a post button and an embedded video area. Intent extras
 * choose the event, the first exhibitor and whether one or all of the event's exhibitors are
 * shown. The first exhibitor is read from the database at once; in Multiple mode the full sorted
 * list replaces it about 100 ms later, and the pager is reset to the same exhibitor. The page
 * change listener is the central step: it updates the video, post button, arrows, view reporting
 * and popups for the selected exhibitor. Fragments call back through updatePostBtn, updateWebView,
 * hideWebView and the video events.
 */
package com.ixsaren.event.expo

import android.app.Activity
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
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.event.expo.view_models.ExhibitorGalleryViewModel
import com.ixsaren.event.tasks.BackendTrackingTask
import com.ixsaren.event.web.EmbeddedVideoHandler
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.event.web.WebViewFragment
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

import org.json.JSONException

class ExhibitorDetailActivity : BoostActivity(), ExhibitorDetailFragment.UpdateActivityHandler,
    EmbeddedVideoHandler {

    // The view pager to view all exhibitors
    private var mPager: ViewPager? = null
    /**
     * Kept as a field so the delayed full-list load can call onPageSelected directly after
     * resetting the adapter.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    // Data
    private var mCurIndex = 0
    private var mEventID = ""
    /**
     * Exhibitor id from the intent, used both to load the first exhibitor and to find its index in
     * the full list.
     */
    private var mFirstToDisplayExhibitorID = ""
    /**
     * Id of the last exhibitor reported by viewExhibitor, so repeated selections of the same
     * exhibitor are reported once.
     */
    private var mPreviousVisitedExhibitorID = ""

    // Filtered exhibitor list
    private var mExhibitors: List<Exhibitor> = emptyList()

    // Post btn
    private var mPostBtn: IxsarenButton? = null

    // Top bar and embedded videos
    private var mTopBar: LinearLayout? = null
    private var mPrevArrowComponent: View? = null
    private var mNextArrowComponent: View? = null
    private var mWebView: View? = null
    /**
     * Reset on every page selection so onVideoPlay tracks at most one play per selected exhibitor.
     */
    private var mHasEmbeddedVideoBeenClicked = false

    /**
     * Null means no showcase filter, so onPageSelected shows the first recorded video of any
     * exhibitor that has one.
     */
    private var mShowcaseType: ShowcaseSpecialInfo.Type? = null

    /**
     * Single shows one exhibitor with the top bar hidden; Multiple pages through every exhibitor
     * of the event.
     */
    enum class DisplayType {
        Single, Multiple
    }

    /**
     * The Multiple default only holds when there is no intent; initData falls back to Single when
     * the extra is missing.
     */
    private var mDisplayType: DisplayType = DisplayType.Multiple

    private var mPagerAdapter: PagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exhibitor_detail)
        setPageTitle(getString(R.string.generic_details))

        initData()
        // If a Single exhibitor id matches nothing in the database, no views are bound and no result
        // is set; the Multiple path still sets up the pager so the full list loaded later is shown.
        if (mExhibitors.isEmpty() && mDisplayType == DisplayType.Single) {
            return
        }
        initUI()

        // Reached only when the UI was built.
        setResult(Activity.RESULT_OK)
    }

    private fun initData() {
        // With no intent, the defaults remain (Multiple and an empty list), so onCreate still goes
        // on to build the UI.
        val i = intent ?: return
        mEventID = i.getStringExtra(CURRENT_EVENT) ?: ""
        // valueOf throws for a string that is not a DisplayType name; a missing extra becomes
        // Single.
        mDisplayType = DisplayType.valueOf(i.getStringExtra(DISPLAY_TYPE) ?: DisplayType.Single.toString())
        mFirstToDisplayExhibitorID = i.getStringExtra(CURRENT_EXHIBITOR_ID) ?: ""

        val showcaseType = i.getStringExtra(CURRENT_SHOWCASE_TYPE)?: ""
        if (showcaseType.isNotEmpty()) {
            // valueOf throws if the extra is not a Type name; an absent or empty extra leaves
            // mShowcaseType null.
            mShowcaseType = ShowcaseSpecialInfo.Type.valueOf(showcaseType)
        }

        // Load the whole exhibitor list from the database only when multiple exhibitors are shown.
        // Otherwise only the single exhibitor is loaded.
        if (mDisplayType == DisplayType.Multiple) {
            // Show the single exhibitor first, then load and sort the full list
            loadSingleExhibitorFromDB()
            // The thread only posts a block to the main looper, so after 100 ms the database read,
            // the sort and the adapter refresh all run on the main thread.
            object : Thread() {
                override fun run() {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        val exhibitors = ExhibitorDatabase.getInstance().exhibitorDAO().getExhibitorsForEvent(mEventID)
                        // Replaces the one-item list from loadSingleExhibitorFromDB with the whole
                        // sorted list, so the adapter count changes from 1 to the event's size.
                        mExhibitors = ExhibitorGalleryViewModel.sortExhibitorsList(mEventID, exhibitors)

                        mPagerAdapter?.notifyDataSetChanged()

                        // Finds the first exhibitor's position in the sorted list; return@loop
                        // leaves the whole search on the first match. With no match, mCurIndex
                        // keeps its value, normally 0.
                        run loop@{
                            mExhibitors.forEachIndexed { index, exhibitor ->
                                if (exhibitor.id == mFirstToDisplayExhibitorID) {
                                    mCurIndex = index
                                    return@loop
                                }
                            }
                        }

                        // Reassigning the adapter makes the pager rebuild its pages for the new
                        // list before jumping, without animation, to the found index.
                        runOnUiThread {
                            mPager?.let { myPager ->
                                myPager.adapter = mPagerAdapter
                                myPager.setCurrentItem(mCurIndex, false)
                            }
                            // Called directly so the video, post button and tracking match the
                            // exhibitor even when the pager reports no selection change;
                            // viewExhibitor skips the report if the id is unchanged.
                            mPageChangeListener?.onPageSelected(mCurIndex)
                        }
                    }, 100)
                }
            }.start()
        } else {
            // Only one exhibitor is shown, so only load that one from db.
            loadSingleExhibitorFromDB()
        }
    }

    private fun loadSingleExhibitorFromDB() {
        // A null result leaves mExhibitors and mCurIndex untouched, so an unknown id keeps the
        // list empty.
        ExhibitorDatabase.getInstance().exhibitorDAO().getExhibitor(mFirstToDisplayExhibitorID, mEventID)?.let {
            mExhibitors = listOf(it)
            mCurIndex = 0
        }
    }

    private fun initUI() {
        mPrevArrowComponent = findViewById(R.id.prev_arrow_component)
        mPostBtn = findViewById(R.id.sign_up_btn)
        mNextArrowComponent = findViewById(R.id.next_arrow_component)
        mTopBar = findViewById(R.id.top_bar)
        mWebView = findViewById(R.id.embedded_video)
        mPager = findViewById(R.id.pager)

        initViewPager()

        mPrevArrowComponent?.setOnClickListener {
            onNavigatePreviousClicked()
            // Arrows are refreshed from the pager's current item after the navigation attempt,
            // including when the attempt was out of range.
            toggleArrowButtonUI(mPager!!.currentItem)
        }

        mNextArrowComponent?.setOnClickListener {
            onNavigateNextClicked()
            toggleArrowButtonUI(mPager!!.currentItem)
        }

        // Must run after the views are found; in Single mode the arrows are hidden along with the
        // bar.
        toggleTopBarVisibility()
    }

    private fun toggleTopBarVisibility() {
        if (mDisplayType == DisplayType.Single) {
            mTopBar?.visibility = View.GONE
        } else {
            mTopBar?.visibility = View.VISIBLE
        }
    }

    private fun initWebViewFragment(recordedVideo: RecordedVideo) {
        val fragment = WebViewFragment()
        val args = Bundle()
        // The fragment is built from the video's videoUrlOrID and service, and its share,
        // open-in-browser and title-change options are turned off.
        EmbeddedVideoHelpers.addHtmlContentToBundle(this, args, recordedVideo.videoUrlOrID, recordedVideo.service)
        args.putBoolean("should_show_share_btn", false)
        args.putBoolean("should_show_open_browser_btn", false)
        args.putBoolean("can_change_title", false)
        fragment.arguments = args
        // Replacing the fragment in the container drops any previous video;
        // commitAllowingStateLoss lets this happen even after the activity state was saved, at the
        // risk of the change being lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.web_view, fragment).commitAllowingStateLoss()
    }

    private fun clearWebViewFragment() {
        // An empty Fragment takes the container's place so the previous video's web view is
        // removed.
        supportFragmentManager.beginTransaction().replace(R.id.web_view, Fragment()).commitAllowingStateLoss()
    }

    // This function initializes and refreshes mPagerAdapter, mPager, and mPageChangeListener.
    private fun initViewPager() {
        // Create this activity's ExhibitorPagerAdapter
        val fragmentManager = supportFragmentManager
        // A new adapter on every call, so currentFragment starts as null until the pager sets a
        // primary item.
        mPagerAdapter = ExhibitorPagerAdapter(fragmentManager)

        // If we have a ViewPager, add the adapter to it.
        mPager?.adapter = mPagerAdapter
        // Skipped while finishing, so no listener is added and no first selection is processed
        // then.
        if (mPager != null && !isFinishing) {
            // After the pager fragments have been set up, we can make mPager point
            // to the one we care about.
            mPager!!.currentItem = mCurIndex
            // Whenever a new page is selected, update the displayed exhibitor
            mPager!!.clearOnPageChangeListeners()
            mPageChangeListener = object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Use position to know which exhibitor we want to see
                    if (position < 0 || position >= mExhibitors.size) {
                        return
                    }

                    mHasEmbeddedVideoBeenClicked = false

                    mCurIndex = position
                    toggleArrowButtonUI(mCurIndex)
                    invalidateOptionsMenu()

                    val exhibitor = mExhibitors[position]

                    val embeddedVideos = exhibitor.recordedVideos
                    // A video is shown only when the exhibitor has at least one recorded video and
                    // there is no showcase filter or the filter is VideoShowcase; only the first
                    // video is used, and an empty embeddedUrl hides the area.
                    if (embeddedVideos.size > 0 && (mShowcaseType == null || mShowcaseType == ShowcaseSpecialInfo.Type.VideoShowcase)) {
                        val video = embeddedVideos[0]
                        if (video.embeddedUrl.isEmpty()) {
                            hideWebView()
                        } else {
                            mWebView?.visibility = View.VISIBLE

                            initWebViewFragment(video)
                        }
                    } else {
                        hideWebView()
                    }

                    handlePostButton(exhibitor)

                    viewExhibitor(position)
                    // Runs last, after the page state is updated.
                    showViralSharingPopups()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }

            mPager!!.addOnPageChangeListener(mPageChangeListener!!)
            mPageChangeListener!!.onPageSelected(mCurIndex)
        }
    }

    private fun showViralSharingPopups() {
        // After 500 ms the adapter's currentFragment is read; if it is not an
        // ExhibitorDetailFragment, no popup is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            if (mPagerAdapter != null && mPager != null &&
                mPagerAdapter is ExhibitorPagerAdapter) {
                val currentFragment = (mPagerAdapter as ExhibitorPagerAdapter).currentFragment

                if (currentFragment is ExhibitorDetailFragment) {
                    currentFragment.showViralSharingPopups()
                }
            }
        }, 500)
    }

    /**
     * Example: with 3 pages, pos 0 disables and dims the previous arrow and enables the next one;
     * pos 2 does the opposite; with 1 page both are disabled. The arrow views must already be
     * found.
     */
    private fun toggleArrowButtonUI(pos: Int) {
        if (mPagerAdapter == null) {
            return
        }

        // The last item is the last index
        val hasLeft = pos > 0
        // Uses the adapter count, which follows mExhibitors.size through getCount.
        val hasRight = pos < mPagerAdapter!!.count - 1

        if (hasLeft) {
            mPrevArrowComponent!!.isEnabled = true
            mPrevArrowComponent!!.alpha = 1f
        } else {
            mPrevArrowComponent!!.isEnabled = false
            mPrevArrowComponent!!.alpha = 0.5f
        }

        if (hasRight) {
            mNextArrowComponent!!.isEnabled = true
            mNextArrowComponent!!.alpha = 1f
        } else {
            mNextArrowComponent!!.isEnabled = false
            mNextArrowComponent!!.alpha = 0.5f
        }
    }

    private fun onNavigatePreviousClicked() {
        // From item 0 this gives -1 and returns without tracking or moving; the same guard stops
        // Next on the last item.
        val pos: Int = mPager!!.currentItem - 1

        if (pos < 0 || pos >= mExhibitors.size) {
            return
        }

        try {
            // Reports the exhibitor being left, since mCurIndex changes only when the new page is
            // selected; a JSONException from tracking is dropped so navigation still happens.
            Tracking.GATrackExpo("exhibitor_detail_left_btn_click", mExhibitors[mCurIndex].id)
        } catch (ignored: JSONException) {}

        mPager!!.setCurrentItem(pos, true)
    }

    private fun onNavigateNextClicked() {
        val pos: Int = mPager!!.currentItem + 1
        if (pos < 0 || pos >= mExhibitors.size) {
            return
        }

        try {
            Tracking.GATrackExpo("exhibitor_detail_right_btn_click", mExhibitors[mCurIndex].id)
        } catch (ignored: JSONException) {}

        mPager!!.setCurrentItem(pos, true)
    }

    /**
     * Forwards the tap to the fragment the pager marked as primary; nothing happens if that
     * fragment is not an ExhibitorDetailFragment.
     */
    private fun onPostBtnClicked() {
        if (mPagerAdapter != null && mPager != null &&
                mPagerAdapter is ExhibitorPagerAdapter) {
            val currentFragment = (mPagerAdapter as ExhibitorPagerAdapter).currentFragment

            if (currentFragment is ExhibitorDetailFragment) {
                currentFragment.sendContacts()
            }
        }
    }

    /**
     * Called by fragments; requires initUI to have found the video view, or the !! throws.
     */
    override fun updateWebView(recordedVideo: RecordedVideo) {
        mWebView!!.visibility = View.VISIBLE

        initWebViewFragment(recordedVideo)
    }

    override fun hideWebView() {
        mWebView!!.visibility = View.GONE
        clearWebViewFragment()
    }

    /**
     * An exhibitor already contacted gets a dimmed button with no click listener; the label is set
     * in both cases.
     */
    fun handlePostButton(exhibitor: Exhibitor) {
        if (!exhibitor.contacted) {
            mPostBtn!!.alpha = 1f
            mPostBtn!!.setOnClickListener { onPostBtnClicked() }
        } else {
            mPostBtn!!.alpha = 0.5f
            mPostBtn!!.setOnClickListener(null)
        }

        mPostBtn!!.setLabel(exhibitor.signupButtonText)
    }

    /**
     * Applies only when exhibitorID matches the exhibitor on screen, so callbacks from
     * neighbouring pages built by the adapter leave the button alone.
     */
    override fun updatePostBtn(shouldEnable: Boolean, exhibitorID: String) {
        // Update the post button
        if (mCurIndex < mExhibitors.size) {
            val exhibitor = mExhibitors[mCurIndex]

            if (exhibitor.id.isEmpty()) {
                return
            }

            if (exhibitorID == exhibitor.id) {
                if (shouldEnable) {
                    mPostBtn!!.alpha = 1f
                    mPostBtn!!.setOnClickListener { onPostBtnClicked() }
                } else {
                    mPostBtn!!.alpha = 0.5f
                    mPostBtn!!.setOnClickListener(null)
                }

                mPostBtn!!.setLabel(exhibitor.signupButtonText)

                // Update database with the exhibitor's contacted state
                exhibitor.contacted = !shouldEnable
                ExhibitorDatabase.getInstance().exhibitorDAO().insertOrReplace(exhibitor)
            }
        }
    }

    private fun viewExhibitor(position: Int) {
        if (position >= mExhibitors.size) {
            return
        }

        val exhibitor = mExhibitors[position]

        // Example: the first exhibitor is selected by initViewPager and again after the full list
        // loads; the second call returns here, so the view is reported once.
        if (mPreviousVisitedExhibitorID == exhibitor.id) {
            return
        }

        mPreviousVisitedExhibitorID = exhibitor.id

        // The callback ignores both outcomes, so a failed report is neither retried nor shown.
        MyBooth.viewExhibitor(mEventID, exhibitor.id, object : MyBooth.Callback {

            override fun onSuccess(response: Map<String, Any>) {}

            override fun onFailure(errorMsg: String?, errorType: String?) {}
        })
    }

    override fun onVideoLoaded() {}

    override fun onVideoPlay() {
        // Only the first play after a page selection is tracked; pausing and replaying the same
        // video sends nothing more.
        if (mHasEmbeddedVideoBeenClicked) {
            return
        }

        mHasEmbeddedVideoBeenClicked = true

        // Attributes the play to mExhibitors[mCurIndex], the exhibitor selected when the video
        // started.
        BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitors[mCurIndex].id, BackendTrackingTask.ViewType.Video)
    }

    override fun onVideoPause() {}

    override fun onVideoFinished() {}

    override fun onVideoError() {
        super.onVideoError()
    }

    private inner class ExhibitorPagerAdapter(fm: FragmentManager) :
            FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // The fragment that is currently seen. You are not guaranteed to be able to
        // get a reference to a fragment or that it returns the fragment you want,
        // so you can have your own version if you want.
        var currentFragment: Fragment? = null

        /**
         * The pager calls this with the page it considers current; the identity check updates
         * currentFragment only when that page changes.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            if (currentFragment !== obj) {
                currentFragment = obj as Fragment
            }

            super.setPrimaryItem(container, position, obj)
        }

        override fun getItem(position: Int): Fragment {
            // Out-of-range positions get an argument-less fragment instead of throwing.
            return if (position in 0 until mExhibitors.size) {
                ExhibitorDetailFragment.build(position, mEventID, mExhibitors[position].id, mShowcaseType)
            } else {
                ExhibitorDetailFragment()
            }
        }

        /**
         * The count tracks mExhibitors, so notifyDataSetChanged or a new adapter is needed after
         * the list is replaced.
         */
        override fun getCount(): Int {
            return mExhibitors.size
        }
    }

    companion object {

        const val CURRENT_EVENT = "com.ixsaren.event.expo.exhibitordetail.current_event"
        const val DISPLAY_TYPE = "display_type"
        const val CURRENT_EXHIBITOR_ID = "com.ixsaren.event.expo.exhibitordetail.current_exhibitor"
        const val CURRENT_SHOWCASE_TYPE = "current_showcase_type"

        /**
         * Leaves out the showcase type, so the activity applies no video filter.
         */
        fun build(c: Context, eventID: String, exhibitorID: String, displayType: DisplayType): Intent {
            val i = Intent(c, ExhibitorDetailActivity::class.java)
            i.putExtra(CURRENT_EVENT, eventID)
            i.putExtra(DISPLAY_TYPE, displayType.toString())
            i.putExtra(CURRENT_EXHIBITOR_ID, exhibitorID)
            return i
        }

        /**
         * Adds the showcase type by name, which initData turns back into the enum.
         */
        fun build(c: Context, eventID: String, exhibitorID: String, showcaseType: ShowcaseSpecialInfo.Type,
                  displayType: DisplayType): Intent {
            val i = Intent(c, ExhibitorDetailActivity::class.java)
            i.putExtra(CURRENT_EVENT, eventID)
            i.putExtra(DISPLAY_TYPE, displayType.toString())
            i.putExtra(CURRENT_EXHIBITOR_ID, exhibitorID)
            i.putExtra(CURRENT_SHOWCASE_TYPE, showcaseType.toString())
            return i
        }
    }
}
