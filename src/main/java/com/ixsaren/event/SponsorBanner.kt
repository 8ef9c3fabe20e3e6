package com.ixsaren.event

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.sponsor.activities.SponsorDetailsActivity
import com.ixsaren.event.sponsor.activities.SponsorGalleryActivity
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Util
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SponsorBanner
/**
 *
 * Private constructor.
 * It exists so that other constructor can delegate the initialization to this constructor
 *
 * @param context       The context of the activity or fragment that this banner is in
 * @param eventID       The eventID that the banner belongs to
 * @param bannerType    The page this SponsorBanner object is for: home, agenda, profile or session
 * @param sponsorIDsList The sponsors to show, used only for session banners
 * @param sessionID     The session that the banner belongs to
 */
private constructor(context: Activity, eventID: String, bannerType: BannerType, sponsorIDsList: List<String>?, sessionID: String) {

    class Banner(val imgUrl: String, val webUrl: String, val label: String, val sponsorName: String, val sponsorID: String)

    enum class BannerType {
        Home, Agenda, Profile, Session
    }
    companion object {
        const val BANNER_WIDTH = 800
        const val BANNER_HEIGHT = 800

        /**
         * Returns every sponsor in configuration order, without filtering by page or tier. Missing
         * fields become empty strings.
         */
        fun getAllSponsorsOfEvent(eventID: String): List<Banner> {
            val allSponsors: MutableList<Banner> = ArrayList()
            val rawBannerList = EventUtil.getEventSponsorBannerInfo(eventID)
            for (rawBanner in rawBannerList) {
                val id = ParsingUtil.safeGetStr(rawBanner, "id", "")
                val name = ParsingUtil.safeGetStr(rawBanner, "name", "")
                val imgUrl = ParsingUtil.safeGetStr(rawBanner, "image_url", "")
                val webUrl = ParsingUtil.safeGetStr(rawBanner, "web_url", "")
                val label = ParsingUtil.safeGetStr(rawBanner, "label", "")
                allSponsors.add(Banner(imgUrl, webUrl, label, name, id))
            }
            return allSponsors
        }
    }

    var bannerTimer: Timer? = null

    var eventID: String = ""
    var bannerType: BannerType = BannerType.Home

    private var mTiers: List<String> = ArrayList()
    private var mRawBannerInfo: Map<String?, Any?> = HashMap()

    // Layout
    private var mIntervalInSeconds = 4
    private var mBannerView: View? = null
    private var mSponsorTextView: TextView? = null
    private var mBannerImgView: ImageView? = null
    private var mTvSponsorName: TextView? = null
    private var mRlSponsorIconAndName: RelativeLayout? = null
    private var mContext: Activity? = null
    private var mSessionID = ""

    // These objects hold the banner data
    private var mRawBannerList: List<Map<String?, Any?>> = ArrayList()

    private var mRandomizedRawBannerList: MutableList<Map<String?, Any?>> = ArrayList()
    private var mTierToRawBannerMap: MutableMap<String?, MutableList<Map<String?, Any?>>> = HashMap()

    private var mRandomizedBannerList: MutableList<Banner> = ArrayList()
    private var mBannerList: MutableList<Banner> = ArrayList()

    // used to keep track which is the next banner to show
    private var mCurrentIndex = 0

    /**
     * Secondary constructor 2 - this is to obtain the banner data and put it into the local
     * objects, and construct the view to hold the banner
     *
     * @param context       The context of the activity or fragment that this banner is in
     * @param eventID       The eventID that the banner belongs to
     * @param bannerView    The view that will hold the banner
     * @param bannerType    The page this SponsorBanner object is for: home, agenda, profile or session
     */
    constructor(context: Activity, eventID: String, bannerView: View, bannerType: BannerType) : this(context, eventID, bannerType) {
        // The view must be set before setupTimer, which reads it to find the child views.
        mBannerView = bannerView
        setupTimer()
    }

    /**
     * Obtains the banner data and continues from the given banner index, without setting up a timer.
     */
    constructor(context: Activity, eventID: String, bannerType: BannerType, previousIndex: Int) : this(context, eventID, bannerType) {
        mCurrentIndex = previousIndex
    }

    // For Session banners. Only sponsors in sponsorIDsList are shown, and the stored order is
    // looked up by sessionID.
    constructor(context: Activity, eventID: String, bannerType: BannerType, previousIndex: Int, sponsorIDsList: List<String>, sessionID: String) : this(context, eventID, bannerType, sponsorIDsList, sessionID) {
        mCurrentIndex = previousIndex
    }

    /**
     * Secondary constructor 3 - this is used only to obtain the banner data and put it into the local
     * objects. it will not set up a timer to update the banner view.
     *
     * @param context       The context of the activity or fragment that this banner is in
     * @param eventID       The eventID that the banner belongs to
     * @param bannerType    The page this SponsorBanner object is for: home, agenda, profile or session
     */
    constructor(context: Activity, eventID: String, bannerType: BannerType) : this(context, eventID, bannerType, null, "")

    /**
     * Setup the timer that updates the banner view every x seconds.
     */
    private fun setupTimer() {
        mBannerImgView = mBannerView?.findViewById(R.id.banner_view)
        mSponsorTextView = mBannerView?.findViewById(R.id.tvSponsor)
        mTvSponsorName = mBannerView?.findViewById(R.id.tv_name)
        mRlSponsorIconAndName = mBannerView?.findViewById(R.id.rl_icon)

        // The views are looked up before the empty check so updateView-style references stay
        // current even when the banner is hidden.
        if (isEmpty) {
            mBannerView?.visibility = View.GONE
            return
        }

        mBannerView?.visibility = View.VISIBLE

        // Cancels any earlier timer so a resumed banner never has two timers rotating it at once.
        if (bannerTimer != null) {
            cancelTimer()
        }

        // Set up timer to switch between banners (Random) every mIntervalInSeconds seconds
        bannerTimer = Timer()
        // TimerTask runs on the Timer's own thread, so all view work is posted to the UI thread.
        // The first tick fires at once (delay 0), then every mIntervalInSeconds * 1000 ms.
        bannerTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (mContext == null) {
                    mBannerView?.setVisibility(View.GONE)
                    return
                }
                mContext !!.runOnUiThread(Runnable {
                    val banner = getNextBannerForEvent(true)
                    if (banner == null) {
                        mBannerView?.setVisibility(View.GONE)
                        return@Runnable
                    }
                    // With no image, the sponsor name is shown in place of the logo for every
                    // banner type. With an image, the name is shown only on Session banners.
                    if (banner!!.imgUrl.length > 0) {
                        mBannerImgView?.setVisibility(View.VISIBLE)
                        val config = UIUtil.ImageViewConfig()
                        config.width = BANNER_WIDTH
                        config.height = BANNER_HEIGHT
                        config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_INSIDE
                        mBannerImgView?.let {
                            UIUtil.setImageView(it.context, banner.imgUrl, R.drawable.brand_photos, it, config, eventID)
                            it.contentDescription = mContext?.getString(R.string.contentDescription_sponsorBanner_logo, banner.sponsorName)
                        }
                        if (bannerType == BannerType.Session) {
                            mTvSponsorName?.visibility = View.VISIBLE
                            mTvSponsorName?.text = banner.sponsorName
                        } else {
                            mTvSponsorName?.visibility = View.GONE
                        }
                    } else {
                        mBannerImgView?.setVisibility(View.GONE)
                        mTvSponsorName?.visibility = View.VISIBLE
                        mTvSponsorName?.setText(banner.sponsorName)
                    }

                    // The listener is replaced on every tick so a tap opens the sponsor currently
                    // shown.
                    mRlSponsorIconAndName?.setOnClickListener {
                        if (mContext == null) {
                            return@setOnClickListener
                        }
                        val i: Intent = SponsorDetailsActivity.build(mContext !!, eventID, banner.sponsorID, SponsorDetailsActivity.DisplayType.Single)
                        mContext !!.startActivity(i)
                    }

                    if (mSponsorTextView != null) {
                        mSponsorTextView !!.text = Html.fromHtml("<u><font color=\"#34A3EE\">" + banner.label + "</font></u>")
                        mSponsorTextView !!.contentDescription = mContext?.getString(R.string.contentDescription_sponsorBanner_tier, banner.label)
                        mSponsorTextView !!.setOnClickListener {
                            if (mContext == null) {
                                return@setOnClickListener
                            }
                            val i = SponsorGalleryActivity.build(mContext !!, eventID)
                            mContext !!.startActivity(i)

                            // Track user behavior
                            CoroutineScope(Dispatchers.IO).launch {
                                Util.trackUserBehaviorWithinEvent("menu_sponsor", null, null, eventID)
                            }
                        }
                    }

                    // Reshuffles once the last banner has been shown, and passes false so the
                    // stored order is not reused. With 3 banners, showing index 2 triggers a
                    // reshuffle, the index becomes 3, and the next tick wraps it to 0.
                    if (mCurrentIndex >= mRandomizedBannerList.size - 1) {
                        createRandomizedBannerList(false)
                    }
                    ++mCurrentIndex

                    // Track user behavior
                    CoroutineScope(Dispatchers.IO).launch {
                        Util.trackUserBehaviorWithinEvent("sponsor_impression", banner.sponsorID, null, eventID)
                    }

                    // Preload the next one
                    try {
                        val preloadbanner = getNextBannerForEvent(false)
                        if (preloadbanner?.imgUrl?.isNotEmpty() == true) {
                            val uri = Uri.parse(preloadbanner.imgUrl)
                            val builder = uri.buildUpon()
                            // The fetch loads the bare URL, but it caches under a key that also
                            // carries the event ID.
                            builder.appendQueryParameter("event_or_thread_id", eventID)

                            com.squareup.picasso.Picasso.get()
                                    .load(uri)
                                    .stableKey(builder.build().toString())
                                    .resize(BANNER_WIDTH, BANNER_HEIGHT)
                                    .centerInside()
                                    .fetch()
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                })
            }
        }, 0L, mIntervalInSeconds * 1000L)
    }

    /**
     * Return the next banner to be displayed
     *
     * @param updateIndex   A boolean variable to determine if this method will also store the
     *                      wrapped next-banner-index record or not
     * @return  The new banner object to display
     */
    private fun getNextBannerForEvent(updateIndex: Boolean): Banner? {
        if (isEmpty) {
            return null
        }
        // The modulo keeps a restored previousIndex in range even when the list has changed size.
        // For example, an index of 7 with 3 banners gives 1.
        val nextIdx = mCurrentIndex % mRandomizedBannerList.size
        if (updateIndex) {
            // Only the timer tick stores the wrapped index. Preloading passes false so it can peek
            // at the next banner without moving it.
            mCurrentIndex = nextIdx
        }
        return mRandomizedBannerList[nextIdx]
    }

    /**
     * Cancel the timer, if one is running.
     */
    fun cancelTimer() {
        // Timer.cancel lets a task that is already running finish, but no further ticks are
        // scheduled.
        bannerTimer?.cancel()
        bannerTimer = null
    }

    @get:JvmName("getIsEmpty")
    val isEmpty: Boolean
        get() {
            if (mRandomizedBannerList.isEmpty()) {
                return true
            }
            return false
        }

    // Reports true when the stored banner list or the extra settings no longer equal what this
    // object loaded. The caller can then build a new banner.
    fun hasUpdate(): Boolean {
        return (mRawBannerList != EventUtil.getEventSponsorBannerInfo(eventID)
                || mRawBannerInfo != EventUtil.getSponsorBannerExtraInfo(eventID))
    }

    // Saves the current index and order so a later Profile banner, built with previousIndex,
    // continues the same rotation.
    fun rememberDataForAttendeeDetail() {
        EventUtil.setCurrentSponsorBannerIndexForAttendeeDetail(eventID, mCurrentIndex)
        EventUtil.setCurrentSponsorBannerRandomizedListForAttendeeDetail(eventID, mRandomizedRawBannerList)
    }

    // Same as rememberDataForAttendeeDetail, but the data is stored per session.
    fun rememberDataForSession(eventID: String, sessionID: String) {
        EventUtil.setCurrentSponsorBannerIndexForSession(eventID, sessionID, mCurrentIndex)
        EventUtil.setCurrentSponsorBannerRandomizedListForSession(eventID, sessionID, mRandomizedRawBannerList)
    }

    val bannersCount: Int
        get() = mRandomizedBannerList.size

    // Rebinds the view references only. It does not restart the timer; resumeTimer does that.
    fun updateView(banner: View) {
        mBannerView = banner
        mBannerImgView = mBannerView?.findViewById(R.id.banner_view)
        mSponsorTextView = mBannerView?.findViewById(R.id.tvSponsor)
        mTvSponsorName = mBannerView?.findViewById(R.id.tv_name)
        mRlSponsorIconAndName = mBannerView?.findViewById(R.id.rl_icon)
    }

    fun resumeTimer(bannerView: View) {
        mBannerView = bannerView
        setupTimer()
    }

    private fun createRandomizedBannerList(amCreatingFromConstructor: Boolean) {
        mRandomizedRawBannerList.clear()
        mRandomizedBannerList.clear()

        // Restore a previously stored banner order, if any
        if (amCreatingFromConstructor) {
            when (bannerType) {
                BannerType.Profile -> mRandomizedRawBannerList = EventUtil.getCurrentSponsorBannerRandomizedListForAttendeeDetail(eventID)
                BannerType.Session -> mRandomizedRawBannerList = EventUtil.getCurrentSponsorBannerRandomizedListForSession(eventID, mSessionID)
                else -> {}
            }
        }

        // Stored entries are rebuilt with their own "label" rather than the tier name.
        if (mRandomizedRawBannerList.isNotEmpty()) {
            // If list already exist, convert it to banner list
            for (rawBanner in mRandomizedRawBannerList) {
                val sponsorID = ParsingUtil.safeGetStr(rawBanner, "id", "")
                val brandName = ParsingUtil.safeGetStr(rawBanner, "name", "")
                val imgUrl = ParsingUtil.safeGetStr(rawBanner, "image_url", "")
                val url = ParsingUtil.safeGetStr(rawBanner, "web_url", "")
                val label = ParsingUtil.safeGetStr(rawBanner, "label", "")
                val banner = Banner(imgUrl, url, label, brandName, sponsorID)
                mRandomizedBannerList.add(banner)
            }
            // A restored list returns here, before the first-banner preload below runs.
            return
        } else {
            // If list doesn't exist, create it from the raw list
            for (tier in mTiers) {
                // Only labels listed in "tiers" are shown, in tier order, shuffled within each
                // tier. A sponsor whose label matches no tier is dropped. For example, tiers
                // [Gold, Silver] with Gold={A,B} and Silver={C} can give B,A,C but never C first.
                if (!mTierToRawBannerMap.containsKey(tier)) {
                    continue
                }
                val rawBannerList = mTierToRawBannerMap!![tier]!!.shuffled()
                for (rawBanner in rawBannerList) {
                    val sponsorID = ParsingUtil.safeGetStr(rawBanner, "id", "")
                    val brandName = ParsingUtil.safeGetStr(rawBanner, "name", "")
                    val imgUrl = ParsingUtil.safeGetStr(rawBanner, "image_url", "")
                    val url = ParsingUtil.safeGetStr(rawBanner, "web_url", "")
                    val banner = Banner(imgUrl, url, tier, brandName, sponsorID)
                    mRandomizedRawBannerList.add(rawBanner)
                    mRandomizedBannerList.add(banner)
                }
            }

            // The code above only adds banners with tiers. So if that list is empty, use the default list
            if (mTiers.isEmpty()) {
                // Without tiers, banners keep their configuration order and are not shuffled. The
                // raw list stays empty in that case, so rememberDataForAttendeeDetail and
                // rememberDataForSession store an empty list and nothing is restored later.
                mRandomizedBannerList.addAll(mBannerList)
            }
        }

        // Preload the first one
        try {
            val preloadbanner = getNextBannerForEvent(false)
            if (preloadbanner?.imgUrl?.isNotEmpty() == true) {
                val uri = Uri.parse(preloadbanner.imgUrl)
                val builder = uri.buildUpon()
                builder.appendQueryParameter("event_or_thread_id", eventID)

                com.squareup.picasso.Picasso.get()
                        .load(uri)
                        .stableKey(builder.build().toString())
                        .resize(BANNER_WIDTH, BANNER_HEIGHT)
                        .centerInside()
                        .fetch()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Private constructor that's being called
    // Get the raw list from the configuration and split by tier
    init {
        // This init block comes after every property initializer on purpose. Kotlin runs
        // initializers and init blocks in text order, so moving it above the fields would let
        // their defaults overwrite what is set here. It also runs before any secondary constructor
        // body, so those bodies see loaded data.
        mContext = context
        mSessionID = sessionID
        this.eventID = eventID
        this.bannerType = bannerType
        mRawBannerInfo = EventUtil.getSponsorBannerExtraInfo(eventID)
        mTiers = ParsingUtil.safeGetArray<String>(mRawBannerInfo, "tiers", ArrayList())
        // The setting is stored as a string and the default is 4 seconds. It becomes the timer
        // period in setupTimer, so it must be positive.
        mIntervalInSeconds = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mRawBannerInfo, "frequency", "4")).let { if (it > 0) it else 4 }

        // Set up raw banner list. It's filtered by banner type (Home, Agenda, Profile or Session)
        mRawBannerList = EventUtil.getEventSponsorBannerInfo(eventID)
        for (rawBanner in mRawBannerList) {
            val sponsorID = ParsingUtil.safeGetStr(rawBanner, "id", "")
            val label = ParsingUtil.safeGetStr(rawBanner, "label", "")
            val optionMap = ParsingUtil.safeGetMap(rawBanner, "option", HashMap())
            val brandName = ParsingUtil.safeGetStr(rawBanner, "name", "")
            val imgUrl = ParsingUtil.safeGetStr(rawBanner, "image_url", "")
            val url = ParsingUtil.safeGetStr(rawBanner, "web_url", "")
            if (bannerType == BannerType.Home) {
                if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(optionMap, "home", "no"))) {
                    if (mTierToRawBannerMap.containsKey(label)) {
                        mTierToRawBannerMap!![label]!!.add(rawBanner)
                    } else {
                        mTierToRawBannerMap!![label] = mutableListOf(rawBanner)
                    }
                    mBannerList.add(Banner(imgUrl, url, label, brandName, sponsorID))
                }
            } else if (bannerType == BannerType.Agenda) {
                if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(optionMap, "agenda", "no"))) {
                    if (mTierToRawBannerMap.containsKey(label)) {
                        mTierToRawBannerMap!![label]!!.add(rawBanner)
                    } else {
                        mTierToRawBannerMap!![label] = mutableListOf(rawBanner)
                    }
                    mBannerList.add(Banner(imgUrl, url, label, brandName, sponsorID))
                }
            } else if (bannerType == BannerType.Profile) {
                if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(optionMap, "profile", "no"))) {
                    if (mTierToRawBannerMap.containsKey(label)) {
                        mTierToRawBannerMap!![label]!!.add(rawBanner)
                    } else {
                        mTierToRawBannerMap!![label] = mutableListOf(rawBanner)
                    }
                    mBannerList.add(Banner(imgUrl, url, label, brandName, sponsorID))
                }
            } else if (bannerType == BannerType.Session) {
                // A Session banner with no sponsor IDs stops the loop at the first entry, which
                // leaves the banner empty and hidden.
                if (sponsorIDsList.isNullOrEmpty()) {
                    break
                }
                if (sponsorIDsList.contains(sponsorID)) {
                    if (mTierToRawBannerMap.containsKey(label)) {
                        mTierToRawBannerMap!![label]!!.add(rawBanner)
                    } else {
                        mTierToRawBannerMap!![label] = mutableListOf(rawBanner)
                    }
                    mBannerList.add(Banner(imgUrl, url, label, brandName, sponsorID))
                }
            }
        }
        // Runs after the tier map and the fallback list are filled, so a fresh shuffle has data to
        // draw from. For Profile and Session it first tries the stored order, so a reopened page
        // keeps the same sequence.
        createRandomizedBannerList(true)
    }

}
