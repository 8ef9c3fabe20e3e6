/*
 * Shows the details of one event contest. It reads an event ID and contest type from the fragment
 * arguments, loads a detail map for that contest, and fills a fixed layout: page title, bottom
 * buttons, an end-time banner with a countdown, prize, sponsor, theme, rules, how-to and
 * disclaimers. onCreateView runs initData before initUI because initUI reads the contestDetails,
 * eventID and contestType that initData sets. The countdown runs on a main-looper handler that
 * re-posts itself each second, and onDestroyView clears it. Button taps either start another
 * activity or finish the host; a photo chosen in the picker is passed back as the host activity's
 * result.
 */
package com.ixsaren.event.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.ixsaren.event.R
import com.ixsaren.event.expo.PassportContestActivity
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.sponsor.activities.SponsorDetailsActivity
import com.ixsaren.leaderboard.activities.LeaderboardActivity
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.util.Util
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Contest Info Fragment
 *
 */
class ContestInfoFragment : Fragment() {
    /**
     * Types go into the arguments as their name and come back through valueOf, so renaming a
     * constant breaks arguments already built with the old name; valueOf throws
     * IllegalArgumentException for an unknown name.
     */
    enum class ContestType {
        PhotoLike, PhotoCaption, Leaderboard, Passport, Icebreaker
    }

    /**
     * Implemented by the host activity to receive the page title; when the host does not implement
     * it, every title update in initUI is dropped through the safe call.
     */
    interface Handler {
        fun updatePageTitle(title: String)
    }

    /**
     * Stays null until initData runs, and remains null when the fragment has no arguments; every
     * field lookup in initUI goes through ParsingUtil with a default value.
     */
    private var contestDetails: Map<String, Any>? = null
    private var handler: Handler? = null
    /**
     * Read from the arguments only for Leaderboard and Passport, and defaults to true there;
     * neither builder puts this key, so a caller that wants false must add it to the bundle
     * itself. For every other type it stays false.
     */
    private var shouldOpenNewActivity = false
    /**
     * Bound to the main looper so the countdown runnable can touch views;
     * removeCallbacksAndMessages(null) clears everything queued on it, which only this fragment's
     * countdown uses.
     */
    private val timerHandler = android.os.Handler(Looper.getMainLooper())

    /**
     * These defaults remain in place when the fragment is created without arguments.
     */
    private var eventID = ""
    private var contestType = ContestType.PhotoLike
    private var shouldShowBottomButtons = true

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK with non-null data is forwarded: the host
     * activity takes the picker's intent as its own result and finishes. A cancel or empty result
     * leaves this screen open.
     */
    private val takePicLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                activity?.setResult(Activity.RESULT_OK, it)
                activity?.finish()
            }
        }
    }

    companion object {
        const val EVENT_ID = "event_id"
        const val CONTEST_TYPE = "contest_type"
        const val SHOULD_SHOW_BOTTOM_BUTTONS = "should_show_bottom_buttons"
        const val SHOULD_OPEN_NEW_ACTIVITY = "should_open_new_activity"

        /**
         * Delay between countdown refreshes; the countdown math works in whole seconds, so one
         * tick per second keeps the seconds field current.
         */
        private const val END_TIME_REFRESH_INTERVAL_MS: Long = 1000

        /**
         * Leaves SHOULD_SHOW_BOTTOM_BUTTONS unset, so initData reads its default of true and the
         * buttons appear.
         */
        fun build(eventID: String, type: ContestType): ContestInfoFragment {
            return ContestInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_ID, eventID)
                    putString(CONTEST_TYPE, type.name)
                }
            }
        }

        /**
         * Same arguments as build plus SHOULD_SHOW_BOTTOM_BUTTONS = false, which hides the whole
         * bottom row in initUI.
         */
        fun buildWithNoBottomButtons(eventID: String, type: ContestType):
                ContestInfoFragment {
            return ContestInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_ID, eventID)
                    putString(CONTEST_TYPE, type.name)
                    putBoolean(SHOULD_SHOW_BOTTOM_BUTTONS, false)
                }
            }
        }
    }

    /**
     * Keeps the host as the title handler only when it implements Handler; otherwise handler stays
     * null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Handler) {
            handler = context
        }
    }

    /**
     * Each call inflates a new layout and fills it from scratch, so disclaimer rows and listeners
     * are never added twice to the same view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mView = inflater.inflate(R.layout.fragment_contest_info, container, false)
        initData()
        initUI(mView)
        return mView
    }

    /**
     * Drops the queued countdown runnable so it stops updating a banner from a view that is gone;
     * without this it would keep re-posting itself.
     */
    override fun onDestroyView() {
        timerHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Returns early when there are no arguments, leaving the defaults and a null detail map. The
     * string defaults apply only when a key is absent or maps to null.
     */
    private fun initData() {
        val bundle = arguments ?: return
        eventID = bundle.getString(EVENT_ID, "")
        // For example, arguments built with ContestType.Passport hold "Passport", which valueOf
        // turns back into the enum.
        contestType = ContestType.valueOf(bundle.getString(CONTEST_TYPE, ContestType.PhotoLike.name))
        shouldShowBottomButtons = bundle.getBoolean(SHOULD_SHOW_BOTTOM_BUTTONS, true)
        // Each type loads its details from a different EventUtil lookup keyed by eventID; only
        // Leaderboard and Passport also read the open-new-activity flag.
        when (contestType) {
            ContestType.PhotoLike -> contestDetails = EventUtil.getEventPhotoLikeContestDetail(eventID)
            ContestType.PhotoCaption -> contestDetails = EventUtil.getEventPhotoCaptionContestDetail(eventID)
            ContestType.Leaderboard -> {
                contestDetails = EventUtil.getLeaderboardContestDetails(eventID)
                shouldOpenNewActivity = bundle.getBoolean(SHOULD_OPEN_NEW_ACTIVITY, true)
            }
            ContestType.Passport -> {
                contestDetails = EventUtil.getPassportContestPreviewInfo(eventID)
                shouldOpenNewActivity = bundle.getBoolean(SHOULD_OPEN_NEW_ACTIVITY, true)
            }
            ContestType.Icebreaker -> contestDetails = EventUtil.getIcebreakerContestDetails(eventID)
        }
    }

    /**
     * Returns without touching the view when the fragment has no context. Every section below is
     * shown only when its data is present and hidden otherwise.
     */
    private fun initUI(mView: View) {
        val mContext = context ?: return
        val llRoot = mView
        val tvPrizeContent = llRoot.findViewById<TextView>(R.id.tv_prize_content)
        val tvEndTimeContent = llRoot.findViewById<TextView>(R.id.tv_end_time_content)
        val tvThemeContent = llRoot.findViewById<TextView>(R.id.tv_theme_content)
        val tvWinnerContent = llRoot.findViewById<TextView>(R.id.tv_winner_content)
        val tvHowtoContent = llRoot.findViewById<TextView>(R.id.tv_howto_content)
        val llDisclaimersContent = llRoot.findViewById<LinearLayout>(R.id.ll_disclaimers_content)
        val tvDisclaimer = llRoot.findViewById<TextView>(R.id.tv_disclaimer)
        val ivPrize = llRoot.findViewById<ImageView>(R.id.iv_prize)
        val wbEndTime = llRoot.findViewById<IxsarenBanner>(R.id.wb_end_time)

        val componentPrize = llRoot.findViewById<View>(R.id.prize_component)
        val componentEndTime = llRoot.findViewById<View>(R.id.end_time_component)
        val componentTheme = llRoot.findViewById<View>(R.id.theme_component)
        val componentRules = llRoot.findViewById<View>(R.id.rules_component)
        val componentHowTo = llRoot.findViewById<View>(R.id.howto_component)
        val componentDisclaimers = llRoot.findViewById<View>(R.id.disclaimers_component)

        val llBottom = llRoot.findViewById<LinearLayout>(R.id.ll_bottom)
        val btnViewAllPhotos = llRoot.findViewById<IxsarenButton>(R.id.view_photos_btn)
        val btnSnapPhoto = llRoot.findViewById<IxsarenButton>(R.id.snap_photo_btn)
        val btnViewLeaderboard = llRoot.findViewById<IxsarenButton>(R.id.leaderboard_btn)

        val llSponsorBanner = llRoot.findViewById<LinearLayout>(R.id.ll_sponsor_banner)
        val tvSponsorName = llRoot.findViewById<TextView>(R.id.tv_sponsor_name)
        val ivSponsorLogo = llRoot.findViewById<ImageView>(R.id.iv_sponsor_logo)

        // Page title
        when (contestType) {
            ContestType.PhotoLike ->
                handler?.updatePageTitle(getString(R.string.generic_photoContest))

            ContestType.PhotoCaption ->
                handler?.updatePageTitle(getString(R.string.generic_captionContest))

            ContestType.Leaderboard ->
                handler?.updatePageTitle(getString(R.string.generic_leaderboardContest))

            ContestType.Passport ->
                handler?.updatePageTitle(getString(R.string.generic_passportContest))

            ContestType.Icebreaker -> {
            }
        }

        // Bottom button ui
        if (shouldShowBottomButtons) {
            llBottom.visibility = View.VISIBLE
            when (contestType) {
                ContestType.PhotoLike -> {
                    handler?.updatePageTitle(getString(R.string.generic_photoContest))
                    btnViewAllPhotos.setLabel(getString(R.string.contest_button_viewTopPhotos))
                    btnViewAllPhotos.visibility = View.VISIBLE
                    btnSnapPhoto.visibility = View.VISIBLE
                    btnViewLeaderboard.visibility = View.GONE
                }

                ContestType.PhotoCaption -> {
                    handler?.updatePageTitle(getString(R.string.generic_captionContest))
                    btnViewAllPhotos.setLabel(getString(R.string.contest_button_viewAllPhotos))
                    btnViewAllPhotos.visibility = View.VISIBLE
                    btnSnapPhoto.visibility = View.VISIBLE
                    btnViewLeaderboard.visibility = View.GONE
                }

                ContestType.Leaderboard -> {
                    handler?.updatePageTitle(getString(R.string.generic_leaderboardContest))
                    btnViewAllPhotos.visibility = View.GONE
                    btnSnapPhoto.visibility = View.GONE
                    btnViewLeaderboard.visibility = View.VISIBLE
                    btnViewLeaderboard.setLabel(resources.getString(R.string.contest_button_viewLeaderboard))
                }

                ContestType.Passport -> {
                    handler?.updatePageTitle(getString(R.string.generic_passportContest))
                    btnViewAllPhotos.visibility = View.GONE
                    btnSnapPhoto.visibility = View.GONE
                    btnViewLeaderboard.visibility = View.VISIBLE
                    btnViewLeaderboard.setLabel(resources.getString(R.string.home_passportContest_prize_viewButton_title))
                }

                ContestType.Icebreaker -> {
                }
            }
        } else {
            llBottom.visibility = View.GONE
        }

        // A missing status counts as closed and a missing winners flag as not selected, so with no
        // details the banner condition depends only on end_ts.
        val isOpen = ParsingUtil.safeGetStr(contestDetails, "status", "closed") == "open"
        val winnersSelected = ParsingUtil.safeGetStr(contestDetails, "winners_selected", "no") == "yes"
        // An end_ts of 0 is treated throughout as no end time: it hides both the banner and the
        // end-time section.
        val end_ts = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(contestDetails, "end_ts", ""))
        // The countdown subtracts this from end_ts and divides by 60 for minutes, so both are
        // handled as Unix timestamps in seconds.
        val currentTs = TimezoneConversionUtil.getCurrentTrustedUnixTs()
        // Display the end date in the device timezone if the event uses local time,
        // otherwise in the timezone of the event itself.
        val useLocalTime = EventUtil.shouldUseLocalTime(eventID)
        // The pattern gives the weekday, month name, day, year, the literal word "at", and a
        // 12-hour time with AM or PM.
        val endDate = if (useLocalTime) {
            TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(end_ts)
        } else {
            TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(end_ts, eventID)
        }.toString("EEEE, MMMM d, y 'at' h:mm a")

        // Show end time if the contest is open or winners have not been selected,
        // and the end timestamp is defined
        if ((isOpen || !winnersSelected) &&
            end_ts != 0L) {
            wbEndTime.visibility = View.VISIBLE
            // When the end is still ahead (or exactly now), the banner is filled at once and then
            // refreshed every second. When it has passed, a single call shows the ended text.
            if (currentTs <= end_ts) {
                // Set up a timer to update the end time countdown
                updateEndTimeCountdown(end_ts, endDate, wbEndTime)
                // Clears any countdown runnable already queued, so rebuilding the view never
                // leaves two loops ticking the same banner. Once started, it re-posts itself
                // every second until the view is destroyed.
                timerHandler.removeCallbacksAndMessages(null)
                timerHandler.postDelayed(object : Runnable {
                    override fun run() {
                        updateEndTimeCountdown(end_ts, endDate, wbEndTime)
                        timerHandler.postDelayed(this, END_TIME_REFRESH_INTERVAL_MS)
                    }
                }, END_TIME_REFRESH_INTERVAL_MS)
            } else {
                // The end has already passed here, so updateEndTimeCountdown takes its ended
                // branch and no loop is started.
                updateEndTimeCountdown(end_ts, endDate, wbEndTime)
            }
        } else {
            wbEndTime.visibility = View.GONE
        }

        // The prize text decides whether the section shows. Within it, an image ID is preferred
        // over a direct image URL; with neither, only the text is shown.
        val prize = ParsingUtil.safeGetStr(contestDetails, "prize", "")
        val prizeImageUrl = ParsingUtil.safeGetStr(contestDetails, "prize_image", "")
        val prizeImageID = ParsingUtil.safeGetStr(contestDetails, "prize_image_id", "")
        if (prize.isEmpty()) {
            componentPrize.visibility = View.GONE
        } else {
            componentPrize.visibility = View.VISIBLE
            if (prizeImageID.isNotEmpty()) {
                ivPrize.visibility = View.VISIBLE
                // The ID is resolved to a file URI asynchronously, and the image is set in a
                // callback that captures mContext and ivPrize. On failure a null URL is passed so
                // the placeholder is shown.
                FileGetter.getS3File(mContext, prizeImageID, object: FileGetter.Callback {
                    override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                        val url = uri.toString()
                        UIUtil.setImageView(mContext, url, R.drawable.ixsaren_image_placeholder, ivPrize, eventID)
                    }
                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        UIUtil.setImageView(mContext, null, R.drawable.ixsaren_image_placeholder, ivPrize, eventID)
                    }
                })
            } else if (prizeImageUrl.isNotEmpty()) {
                ivPrize.visibility = View.VISIBLE
                UIUtil.setImageView(mContext, prizeImageUrl, R.drawable.ixsaren_image_placeholder, ivPrize, eventID)
            } else {
                ivPrize.visibility = View.GONE
            }
            tvPrizeContent.text = prize
        }

        // The sponsor banner needs both an ID and a name; the logo is optional. With no sponsor
        // map, all three strings take their empty defaults and the banner is hidden.
        val sponsor = ParsingUtil.safeGetMap(contestDetails, "sponsor", null)
        val sponsorID = ParsingUtil.safeGetStr(sponsor, "id", "")
        val sponsorName = ParsingUtil.safeGetStr(sponsor, "name", "")
        val logoUrl = ParsingUtil.safeGetStr(sponsor, "logo_url", "")

        if (sponsorID.isNotEmpty()) {
            if (sponsorName.isNotEmpty()) {
                llSponsorBanner.visibility = View.VISIBLE
                val content = SpannableString(sponsorName)
                // Underlines the whole name, from index 0 to its length.
                content.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tvSponsorName.text = content

                if (logoUrl.isNotEmpty()) {
                    ivSponsorLogo.visibility = View.VISIBLE
                    // Loads the logo at 800 by 800 with center-inside scaling, with the brand
                    // drawable as the placeholder.
                    val ivConfig = UIUtil.ImageViewConfig()
                    ivConfig.width = 800
                    ivConfig.height = 800
                    ivConfig.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_INSIDE
                    UIUtil.setImageView(mContext, logoUrl, R.drawable.brand_photos,
                        ivSponsorLogo, ivConfig, eventID)
                } else {
                    ivSponsorLogo.visibility = View.GONE
                }

                // Opens the details of this one sponsor, using the same event and sponsor IDs the
                // banner shows.
                llSponsorBanner.setOnClickListener { v: View? ->
                    val intent = SponsorDetailsActivity.build(mContext, eventID, sponsorID,
                        SponsorDetailsActivity.DisplayType.Single)
                    startActivity(intent)
                }
                // Logged every time initUI shows the banner, so each view creation records another
                // impression.
                Util.trackUserBehaviorWithinEvent("sponsor_impression", sponsorID, null, eventID)
            } else {
                llSponsorBanner.visibility = View.GONE
            }
        } else {
            llSponsorBanner.visibility = View.GONE
        }

        // Unlike the banner, this section ignores the open and winners flags and shows whenever
        // end_ts is non-zero.
        if (end_ts == 0L) {
            componentEndTime.visibility = View.GONE
        } else {
            componentEndTime.visibility = View.VISIBLE
            tvEndTimeContent.text = endDate
        }

        val theme = ParsingUtil.safeGetStr(contestDetails, "theme", "")
        if (theme.isEmpty()) {
            componentTheme.visibility = View.GONE
        } else {
            componentTheme.visibility = View.VISIBLE
            tvThemeContent.text = theme
        }

        // The rule text goes into the winner text view, inside the rules component.
        val rule = ParsingUtil.safeGetStr(contestDetails, "rule", "")
        if (rule.isEmpty()) {
            componentRules.visibility = View.GONE
        } else {
            componentRules.visibility = View.VISIBLE
            tvWinnerContent.text = rule
        }

        val howTo = ParsingUtil.safeGetStr(contestDetails, "howto", "")
        if (howTo.isEmpty()) {
            componentHowTo.visibility = View.GONE
        } else {
            componentHowTo.visibility = View.VISIBLE
            tvHowtoContent.text = howTo
        }

        // Each entry in the list becomes its own inflated row. A missing key gives an empty list,
        // which hides the whole component.
        val disclaimers = ParsingUtil.safeGetArrayMap(contestDetails, "disclaimers", emptyList())
        if (disclaimers.isEmpty()) {
            componentDisclaimers.visibility = View.GONE
        } else {
            componentDisclaimers.visibility = View.VISIBLE
            for (disclaimer in disclaimers) {
                val content = ParsingUtil.safeGetStr(disclaimer, "text", "")
                var contentSpan: CharSequence = content
                // The bold flag is stored as a string and converted with stringToBool; a missing
                // value defaults to "no".
                val bold = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(disclaimer, "bold", "no"))

                // Inflated without attaching (false) and then added explicitly, so the row takes
                // its layout params from llDisclaimersContent.
                val contentView = layoutInflater.inflate(R.layout.item_contest_info_disclaimer,
                    llDisclaimersContent, false)
                val tvDisclaimerContent = contentView.findViewById<TextView>(R.id.tv_text)
                if (bold) {
                    // Bold rows pass through TextUtil.makeTextBold with the row's own text; other
                    // rows keep the plain string.
                    contentSpan = TextUtil.makeTextBold(SpannableString(contentSpan), content)
                }
                tvDisclaimerContent.text = contentSpan
                llDisclaimersContent.addView(contentView)
            }
        }

        // This single string is separate from the disclaimers list, so both can appear together.
        val disclaimer = ParsingUtil.safeGetStr(contestDetails, "disclaimer", "")
        if (disclaimer.isEmpty()) {
            tvDisclaimer.visibility = View.GONE
        } else {
            tvDisclaimer.visibility = View.VISIBLE
            tvDisclaimer.text = disclaimer
        }

        // For PhotoLike, opens the top-photos screen for this event. For PhotoCaption, finishes
        // the host and goes back to the previous screen. Other types do nothing.
        btnViewAllPhotos.setOnClickListener(View.OnClickListener { v: View? ->
            when (contestType) {
                ContestType.PhotoLike -> {
                    val topPhotoIntent = Intent(mContext, TopPhotoActivity::class.java)
                    topPhotoIntent.putExtra(EVENT_ID, eventID)
                    startActivity(topPhotoIntent)
                }

                ContestType.PhotoCaption -> {
                    activity?.finish()
                }

                else -> {
                }
            }
        })

        // Available only for the photo contest types, which are the only ones that show this
        // button.
        btnSnapPhoto.setOnClickListener(View.OnClickListener { v: View? ->
            takeOrChoosePic()
        })

        // Shown for Leaderboard and Passport. With the flag set, the matching screen opens on top.
        // Otherwise the host finishes; only the Leaderboard path sets RESULT_OK first, so a caller
        // waiting on Passport sees the default result.
        btnViewLeaderboard.setOnClickListener(View.OnClickListener { v: View? ->
            if (contestType == ContestType.Leaderboard) {
                if (shouldOpenNewActivity) {
                    startActivity(LeaderboardActivity.build(mContext, eventID))
                } else {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            } else if (contestType == ContestType.Passport) {
                if (shouldOpenNewActivity) {
                    startActivity(PassportContestActivity.build(mContext, eventID))
                } else {
                    activity?.finish()
                }
            } else {
                activity?.finish()
            }
        })
    }

    /**
     * Builds the banner text from the whole seconds left, truncated down to minutes, hours and
     * days. Example: 93784 s gives 1563 min, 26 h, 1 day, so the days text with 1 day and 26 % 24
     * = 2 hours. 3725 s gives 62 min, 1 h, 0 days, so the hours text with 1 hour and 62 % 60 = 2
     * minutes. 45 s gives 0 min, so the minutes text with 0 and 45. At zero or below, for example
     * -30 s, every unit is 0 or less and the ended text shows, with the formatted end date.
     */
    private fun updateEndTimeCountdown(endTS: Long, endTime: String, wbEndTime: IxsarenBanner) {
        // Returns when detached, so a late tick cannot resolve strings or drawables without a
        // context.
        val mContext = context ?: return
        val currentTS = TimezoneConversionUtil.getCurrentTrustedUnixTs()
        val timeRemainingSeconds = endTS - currentTS
        val timeRemainingMinutes = timeRemainingSeconds / 60
        val timeRemainingHours = timeRemainingMinutes / 60
        val timeRemainingDays = timeRemainingHours / 24
        if (timeRemainingDays > 0) {
            wbEndTime.accessor.title = getString(R.string.leaderboard_days_remaining, timeRemainingDays.toInt(), timeRemainingHours.toInt() % 24)
            wbEndTime.accessor.body = ""
            wbEndTime.accessor.customIcon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_alarm_clock)
        } else if (timeRemainingHours > 0) {
            wbEndTime.accessor.title = getString(R.string.leaderboard_hours_remaining, timeRemainingHours.toInt(), timeRemainingMinutes.toInt() % 60)
            wbEndTime.accessor.body = ""
            wbEndTime.accessor.customIcon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_alarm_clock)
        } else if (timeRemainingMinutes > 0 || timeRemainingSeconds > 0) {
            wbEndTime.accessor.title = getString(R.string.leaderboard_minutes_remaining, timeRemainingMinutes.toInt(), timeRemainingSeconds.toInt() % 60)
            wbEndTime.accessor.body = ""
            wbEndTime.accessor.customIcon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_alarm_clock)
        } else {
            wbEndTime.accessor.title = getString(R.string.leaderboard_contest_ended_title, endTime)
            wbEndTime.accessor.body = getString(R.string.leaderboard_contest_ended_body)
            wbEndTime.accessor.customIcon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_info_circle)
        }
    }

    /**
     * Opens the picker in gallery mode for this event with video excluded; the outcome is handled
     * by takePicLauncher.
     */
    private fun takeOrChoosePic() {
        val mContext = context ?: return
        val intent: Intent = PhotoPickerActivity.buildForPhotoGallery(
            mContext,
            eventID,
            PhotoPickerActivity.OptionType.AllWithoutVideo
        )
        takePicLauncher.launch(intent)
    }
}
