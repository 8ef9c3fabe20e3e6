/*
 * Shows a full-screen swipeable pager of the pictures and videos under one parent topic, opening
 * at a chosen item. The companion's build packs the ids into an Intent. onCreate reads them back,
 * attaches an empty pager adapter over the shared mSlides list, then loads the slides on an IO
 * coroutine and fills the list on the main thread. A local broadcast flips mShowMenu, which is
 * read each time a page fragment is built. Back and home both finish with RESULT_OK.
 */
package com.ixsaren.bulletin_board.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.kaltura.tvplayer.KalturaOvpPlayer
import com.ixsaren.Constants
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.event.databinding.ActivityImageSwipeBinding
import com.ixsaren.event.photo.PhotoUIFragment
import com.ixsaren.util.EventUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoSwipeActivity : BoostActivity() {

    lateinit var binding: ActivityImageSwipeBinding
    /**
     * The adapter holds this same list instance, so the load refills it in place and then calls
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    var mSlides = ArrayList<TopicMessage>()

    private var mEventID = ""
    private var mParentID = ""
    private var mHangoutName = ""
    /**
     * Read only inside getItem, so a toggle affects pages built afterwards, not fragments already
     * created.
     */
    private var mShowMenu = true

    private fun initUI() {
        // Built while mSlides is still empty, so the pager has zero pages until loadLocalData
        // finishes.
        binding.pager.adapter = ScreenSlidePagerAdapter(supportFragmentManager, mSlides)
        binding.pager.clearOnPageChangeListeners()
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Rebuilds the options menu each time the visible page changes.
                invalidateOptionsMenu()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Back pressed
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_OK)
                finish()
            }
        })
    }
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val act = intent.action
            // The action is matched ignoring case, so "Broadcast_Toggle_Menu" also toggles.
            if ("broadcast_toggle_menu".equals(act, ignoreCase = true)) {
                // Toggle show/hide menu
                mShowMenu = !mShowMenu
            }
        }
    }
    private var mPhotoID = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSwipeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        // Must run before loadLocalData, which reads mEventID, mParentID and mPhotoID; initUI must
        // also come first because the load uses pager.adapter.
        initData()
        initUI()
        loadLocalData()
    }

    private fun initData() {
        mParentID = intent.getStringExtra(PARENT_ID) ?: ""
        mPhotoID = intent.getStringExtra(PHOTO_ID) ?: ""
        mEventID = intent.getStringExtra(EVENT_ID) ?: ""
        mHangoutName = intent.getStringExtra(HANGOUT_NAME) ?: ""
    }

    private fun loadLocalData() {
        // Load media
        binding.progressBar.visibility = View.VISIBLE
        // The database and block-list reads run off the main thread; lifecycleScope cancels this
        // work if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            KalturaOvpPlayer.initialize(
                this@PhotoSwipeActivity,
                Constants.kalturaPartnerID,
                Constants.kalturaBaseUrl
            )
            // Load blocked pids
            val blockedPIDs = HashSet<String>(
                EventUtil.getBlockedPids(mEventID)
            )
            // Load picture and video list
            val slides = TopicMessageDAO.getInstance()
                .selectPicsAndVideos(mParentID, blockedPIDs)
            // Defaults to the first slide when no id matches. With ids "a", "b", "c" and mPhotoID
            // "B", the case-insensitive match gives position 1.
            var position = 0
            for (i in slides.indices) {
                if (slides[i].id.equals(mPhotoID, ignoreCase = true)) {
                    position = i
                    break
                }
            }
            // List and view changes are switched back to the main thread.
            withContext(Dispatchers.Main) {
                mSlides.clear()
                mSlides.addAll(slides)
                // With nothing to show, the activity closes.
                if (mSlides.isEmpty()) {
                    finish()
                    return@withContext
                }
                binding.pager.adapter?.notifyDataSetChanged()
                // Passing false jumps straight to the page without a scroll animation.
                binding.pager.setCurrentItem(position, false)
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    // Handle home button
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            finish()
            return true
        }
        // Returns false for any item other than home.
        return false
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so toggles sent while the activity is stopped
        // are not received.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onStart() {
        super.onStart()
        // Set up broadcast
        val filter = IntentFilter()
        filter.addAction("broadcast_toggle_menu")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    private inner class ScreenSlidePagerAdapter(
        fm: FragmentManager, private val mSlideList: List<TopicMessage>
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            val message = mSlideList[position]
            // Video slides get an empty photo URL, while kalturaVideoEntryID is passed for every
            // message.
            val photoUrl = if (message.isPicMessage) message.fullUrl else ""
            return PhotoUIFragment.build(
                mEventID, photoUrl, message.kalturaVideoEntryID, message.id, message.topicID,
                message.isThread, mHangoutName, position, mSlideList.size, mShowMenu
            )
        }

        override fun getCount(): Int {
            return mSlideList.size
        }

        override fun saveState(): Parcelable {
            // When the superclass returns null, an empty Bundle is returned instead, so the result
            // is never null.
            val bundle = super.saveState() as Bundle?
                ?: return Bundle()
            // Overwrites the "states" entry with null, so the saved Bundle carries no array under
            // that key.
            bundle.putParcelableArray("states", null)
            return bundle
        }
    }

    companion object {
        /**
         * These key strings link build and initData; both must use the same constants.
         */
        const val PARENT_ID = "topic_id"
        const val PHOTO_ID = "photo_id"
        const val EVENT_ID = "event_id"
        const val HANGOUT_NAME = "hangout_name"

        /**
         * Also generates a Java overload without hangoutTitle, which then defaults to an empty
         * string.
         */
        @JvmOverloads
        @JvmStatic
        fun build(
            context: Context,
            eventID: String, parentID: String, photoID: String,
            hangoutTitle: String = ""
        ): Intent {
            val intent = Intent(context, PhotoSwipeActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(PARENT_ID, parentID)
            intent.putExtra(PHOTO_ID, photoID)
            intent.putExtra(HANGOUT_NAME, hangoutTitle)
            return intent
        }
    }
}
