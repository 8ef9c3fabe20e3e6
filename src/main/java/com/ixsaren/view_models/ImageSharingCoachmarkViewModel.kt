/*
 * Builds and publishes the rows of an image-sharing coachmark screen, along with its title,
 * close-button label, tracking strings and marketing-banner settings, all chosen by one Type
 * value. A caller runs initialize(), which reads event, session and profile data into private
 * fields, sets whether the bottom button shows, and then builds the item list from those fields
 * and the passed-in URL and frame lists. The view observes two LiveData streams, and it reads the
 * String getters whenever it needs them. The tracking methods join a per-type category with a verb
 * prefix and a per-type action base, and they send these with eventID.
 */
package com.ixsaren.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixsaren.agenda.models.database.SessionInteractionsDAO
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.event.R
import com.ixsaren.event.models.MarketingBanner
import com.ixsaren.lists.ImageSharingCoachmarkAdapterItem
import com.ixsaren.model.db.EventDetailDAO
import com.ixsaren.model.db.EventInfoDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.MarketingBannerUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking

/**
 * Every per-type decision in this class switches on type. rank is read only by TopIcebreaker and
 * PhotoOrCaptionContest, numOfStampsCollected only by PassportContest, and source only by
 * trackingCategory. isFromBtnClick selects between two texts for JobPosting, the sponsor types and
 * ExhibitorPromote, and it also sets the tracking category. applicationContext is handed to
 * AndroidViewModel and serves every string and plural lookup.
 */
class ImageSharingCoachmarkViewModel(
    var applicationContext: Application,
    var type: Type,
    var shareUrlsList: List<String>,
    var framesList: List<String>,
    var shareText: String,
    var eventID: String,
    var sessionID: String,
    var slideID: String,
    var rank: Int,
    var numOfStampsCollected: Int,
    var shouldShowMarketingBanners: Boolean,
    var isFromBtnClick: Boolean,
    var source: String,
    private val eventDetailDAO: EventDetailDAO,
    private val sessionsDAO: SessionsDAO,
    private val sessionInteractionsDAO: SessionInteractionsDAO
) : AndroidViewModel(applicationContext) {
    /**
     * Its value is copied into each frame row when that row is built. Changing it later has no
     * effect on the rows already shown until buildAdapterItems runs again.
     */
    var didApplyFrame = false

    /**
     * Starts false, and nothing in this class reads or writes it afterward, so any change to it
     * comes from callers.
     */
    var hasClickedShareOrDownloadBtn: Boolean = false

    /**
     * The order matters. buildAdapterItems formats titles from the fields that loadFromDB fills,
     * so building first would insert empty names and a zero attendance count. Because both later
     * steps call LiveData.setValue, this must run on the main thread.
     */
    fun initialize() {
        loadFromDB()
        toggleBottomButtonVisibility()
        buildAdapterItems()
    }

    // region	// st_live_state
    var sharedImageFileName: String? = null
    /**
     * Filled by loadFromDB from the session's countAdd. It is read only by the high-attendance
     * speaker title.
     */
    private var mNumOfAttending = 0
    /**
     * True only when the stored session's status is PAST. It selects between the two
     * high-attendance title strings.
     */
    private var mSessionInPast = false

    /**
     * The mutable backing value stays private, and observers get the read-only view below. It is
     * set once per initialize call.
     */
    private val _showBottomButton = MutableLiveData<Boolean>()
    val showBottomButton: LiveData<Boolean> = _showBottomButton

    /**
     * Each build publishes the mItems instance itself rather than a copy. Any observer holding the
     * earlier value therefore sees the same list that the next build clears and refills.
     */
    private val _adapterItemsList =
        MutableLiveData<List<ImageSharingCoachmarkAdapterItem>>()
    val adapterItemsList: LiveData<List<ImageSharingCoachmarkAdapterItem>> =
        _adapterItemsList

    // endregion

    // region	// st_internal_state
    val mItems: ArrayList<ImageSharingCoachmarkAdapterItem> = ArrayList()
    /**
     * These stay empty strings until loadFromDB overwrites them, so any title formatted before
     * that point gets an empty argument.
     */
    private var mEventName: String = ""
    private var mEventHashTag: String = ""
    private var mSessionName: String = ""
    private var mProfilePic: String = ""
    /**
     * Starts empty, and this class never assigns it, so its value comes from callers.
     */
    var urlToShare: String = ""

    // endregion

    private fun toggleBottomButtonVisibility() {
        // setValue, unlike postValue, requires the main thread and delivers the value
        // synchronously to active observers.
        _showBottomButton.setValue(
            when (type) {
                // Only these two types hide the bottom button. Every other type, including
                // ExhibitorTriviaResults with its empty list, shows it.
                Type.AttendanceBadge, Type.TopIcebreaker -> false
                else -> true
            }
        )
    }

    /**
     * Runs the database and utility reads synchronously on the calling thread. Missing rows are
     * replaced by default-constructed objects, so the fields end up holding defaults instead of
     * null.
     */
    private fun loadFromDB() {
        // Event Name
        mEventName = EventInfoDAO.getInstance().getEventNameByID(eventID)

        // Event Hashtag
        val eventDetailJson = JSONUtil.mapFromJson(eventDetailDAO.getEventDetail(eventID))
        // The event detail is parsed from its stored JSON, and the nested "info" map is read with
        // an empty HashMap passed as the fallback.
        val info = ParsingUtil.safeGetMap(
            eventDetailJson,
            "info",
            HashMap()
        )
        // An empty string is passed as the fallback for the hashtag. This field is not read
        // anywhere else in this class.
        mEventHashTag = ParsingUtil.safeGetStr(info, "hashtag", "")

        // Num of Attending
        val interactions = sessionInteractionsDAO[sessionID]
        // When the DAO has no interactions for sessionID, countAdd is read from a new
        // SessionInteractions instead.
        mNumOfAttending =
            (interactions ?: SessionInteractions()).countAdd

        // Session name and past status
        val session = sessionsDAO[sessionID] ?: Session()
        // Used by the gamification winner titles and the "entered" subtitles, which are formatted
        // with the session name.
        mSessionName = session.title
        // Any status other than PAST, including the default object's status, leaves this false and
        // selects the not-past title.
        mSessionInPast =
            session.sessionStatus == Session.Status.PAST

        // Profile Pic
        mProfilePic = EventUtil.getUserSharePicFromProfileDetail()
    }

    /**
     * Rebuilds the full list from scratch and publishes it. Most branches add header rows first
     * and the share images last. For example, Leaderboard with shareUrlsList ["a", "", "b"] gives
     * the no-argument row, a TITLE, a SUB_TITLE and two image rows, for five items. Because this
     * method is public, it can be called again after type, didApplyFrame or the lists change.
     */
    fun buildAdapterItems() {
        // Clearing first keeps repeated calls from stacking duplicate rows on top of the earlier
        // build.
        mItems.clear()

        // Each Type constant has its own branch here. ExhibitorTriviaResults adds nothing, so its
        // published list is empty.
        when (type) {
            // Starts with the no-argument row and a subtitle carrying the event name, with no
            // TITLE row, and then adds the badge images.
            Type.AttendanceBadge -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_shareAttendanceBadge_pageMessage,
                            mEventName
                        )
                    )
                )
                // Empty strings are skipped, so an entry of "" adds no row. An all-empty list
                // leaves only the header rows.
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Uses the three-argument constructor, which takes a drawable plus a title and a
            // subtitle, in place of the no-argument row and a TITLE. The rank fills the title's
            // format argument directly, so rank 3 passes the integer 3.
            Type.TopIcebreaker -> {
                // Header
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        R.drawable.icebreaker_contest_sharing_banner_background,
                        applicationContext.getString(
                            R.string.icebreakerContest_sharingBanner_title,
                            rank
                        ),
                        applicationContext.getString(R.string.icebreakerContest_sharingBanner_subTitle)
                    )
                )

                // The same non-empty filter applies here as in every other branch. Each surviving
                // URL becomes one single-argument row, in list order.
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Uses the same raffle title and the same round-table "entered" subtitle, formatted
            // with mSessionName, as RoundTableGamificationEntered, so the two types produce
            // identical rows.
            Type.NetworkingGamificationEntered -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_enteredRaffle_title)
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(
                            R.string.sharing_roundTableGamificationEntered_subTitle,
                            mSessionName
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // The title is formatted with the session name and the subtitle is fixed. This branch
            // matches RoundTableGamificationWinner row for row.
            Type.NetworkingGamificationWinner -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(
                            R.string.sharing_roundTableGamificationWinner_title,
                            mSessionName
                        )
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.viralSharing_wonRaffleDescription)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Identical rows to NetworkingGamificationEntered. With no stored session,
            // mSessionName comes from the default Session object.
            Type.RoundTableGamificationEntered -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_enteredRaffle_title)
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(
                            R.string.sharing_roundTableGamificationEntered_subTitle,
                            mSessionName
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Identical to NetworkingGamificationWinner. The winner title depends on loadFromDB
            // having run first.
            Type.RoundTableGamificationWinner -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(
                            R.string.sharing_roundTableGamificationWinner_title,
                            mSessionName
                        )
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.viralSharing_wonRaffleDescription)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Shares the raffle title with the other "entered" types, but its subtitle takes no
            // format argument, so the session name does not appear.
            Type.SessionGamificationEntered -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_enteredRaffle_title)
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.sharing_sessionAttendanceGamificationEntered_subTitle)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // The title and subtitle are both fixed strings, with no session or event name, unlike
            // the network and round-table winner branches.
            Type.SessionGamificationWinner -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.sessionGamification_selectedAsWinner)
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.sharing_gamificationWinner_subTitle)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Both speaker types build the same rows, and there is no leading no-argument row and
            // no TITLE row. They differ only in pageTitle and in the tracking strings.
            Type.SpeakerShareTalk, Type.SpeakerPromoteUpcomingTalk -> {
                val sampleText1 = applicationContext.getString(
                    R.string.viralSharing_speaker_shareYourTalk_bold_title
                )
                val sampleText2 = applicationContext.getString(
                    R.string.viralSharing_speaker_shareYourTalk_title
                )
                // The first string is wrapped in literal <b> tags and joined directly to the
                // second with no separator, so the row text carries markup rather than plain text.
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        "<b>$sampleText1</b>$sampleText2"
                    )
                )
                // A second SUB_TITLE row is formatted with the event name loaded by loadFromDB.
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_speaker_shareYourTalk_desc,
                            mEventName
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Both high-attendance types share these rows. The title's wording depends on whether
            // the session is past, and the attendance count fills its format argument.
            Type.SpeakerHighAttendingAgenda, Type.SpeakerHighAttendingSessionDetail -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                // For example, with 120 attendees and a PAST session, the title is
                // viralSharing_largeAttendance_title formatted with 120. Any other status uses the
                // _notPast string with the same count.
                val title =
                    if (mSessionInPast) applicationContext.getString(
                        R.string.viralSharing_largeAttendance_title,
                        mNumOfAttending
                    ) else applicationContext.getString(
                        R.string.viralSharing_largeAttendance_title_notPast,
                        mNumOfAttending
                    )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        title
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Fixed title and description with no format arguments, followed by the images.
            Type.Leaderboard -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_leaderboard_title)
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.viralSharing_leaderboard_description)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // The rank is first converted by ParsingUtil.rankNumToRankStr, and that string, not
            // the raw Int, fills the title's format argument.
            Type.PhotoOrCaptionContest -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_photoContest_title,
                            ParsingUtil.rankNumToRankStr(rank)
                        )
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.viralSharing_photoContest_description)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // getQuantityString uses numOfStampsCollected twice: once to choose the plural form
            // for the current locale, and once as the format argument. In English, 1 selects the
            // "one" form and 5 the "other" form, each showing its number.
            Type.PassportContest -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.resources.getQuantityString(
                            R.plurals.viralSharing_passportContest_title,
                            numOfStampsCollected,
                            numOfStampsCollected
                        )
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.viralSharing_passportContest_desc)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Fixed title and description for the most-replied topic, followed by the images.
            Type.TopicMostReplies -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_communityBoard_mostReplies_title)
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.viralSharing_communityBoard_mostReplies_description)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Same layout as TopicMostReplies, with the most-followed strings.
            Type.TopicMostFollowers -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_communityBoard_mostFollowers_title)
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(R.string.viralSharing_communityBoard_mostFollowers_description)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Only a TITLE row precedes the images, with no leading no-argument row and no
            // subtitle.
            Type.IceBreaker -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_icebreaker_title)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // isFromBtnClick selects the title text, and pageTitle and trackingCategory also
            // branch on the same flag for this type.
            Type.JobPosting -> {
                val header =
                    if (isFromBtnClick) applicationContext.getString(
                        R.string.viralSharing_shareJobPostPopup_pageTitle_tellOthers
                    ) else applicationContext.getString(R.string.viralSharing_shareJobPost_pageTitle)
                // The chosen header becomes the only text row before the images.
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        header
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // A single fixed TITLE row, then the images.
            Type.MeetupPhoto -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_meetupPhoto_title)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // A single fixed TITLE row, then the images. pageTitle for this type reuses the meetup
            // photo page-title string.
            Type.TopPhoto -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_topPhoto_title)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // The leading no-argument row and a fixed title for booth visits come before the
            // images.
            Type.ExhibitorTopVisits -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_exhibitorVisitPopup_title)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Same layout as ExhibitorTopVisits, with the likes title.
            Type.ExhibitorTopLikes -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_exhibitorLikesPopup_title)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // The artifact item name is fetched from EventUtil for eventID on every build rather
            // than stored by loadFromDB.
            Type.ArtifactTopVisits -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_artifactVisitPopup_title,
                            EventUtil.getArtifactItemName(eventID)
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Same layout as ArtifactTopVisits, with the likes title formatted with the artifact
            // item name.
            Type.ArtifactTopLikes -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_artifactLikesPopup_title,
                            EventUtil.getArtifactItemName(eventID)
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Same layout again. The title is formatted with the artifact item name for eventID.
            Type.ArtifactTopRank -> {
                mItems.add(ImageSharingCoachmarkAdapterItem())
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_artifactCompetitionPopup_title,
                            EventUtil.getArtifactItemName(eventID)
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // No leading no-argument row. There is only the title formatted with the artifact item
            // name, then the images.
            Type.ArtifactEditProfile -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_artifactEditPopup_title,
                            EventUtil.getArtifactItemName(eventID)
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Same layout as ArtifactEditProfile, using the _v2 share title.
            Type.ArtifactPromote -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_artifactSharePopup_title_v2,
                            EventUtil.getArtifactItemName(eventID)
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Both sponsor types share these rows. Only the non-button text is formatted with the
            // event name, so opening the screen from a button omits it.
            Type.SponsorPromote, Type.SponsorHubPromote -> {
                val pageTitle1 =
                    if (isFromBtnClick) applicationContext.getString(R.string.sponsorHub_promote_text) else applicationContext.getString(
                        R.string.viralSharing_sponsorSharePopup_title,
                        mEventName
                    )
                // The chosen title becomes the only text row before the images.
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        pageTitle1
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // A single fixed TITLE row, then the images.
            Type.MeetingScheduler -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.meetingScheduler_shareMeeting_title)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // isFromBtnClick selects the promote text. Neither of the two strings takes a format
            // argument.
            Type.ExhibitorPromote -> {
                val pageTitle1 =
                    if (isFromBtnClick) applicationContext.getString(R.string.exhibitorHub_promote_text) else applicationContext.getString(
                        R.string.viralSharing_exhibitorPromoteTitle_v2
                    )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        pageTitle1
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // The only rows are the images, with no header of any kind.
            Type.EbbPoll -> {
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // A TITLE row, then a SUB_TITLE row formatted with the event name, then the images.
            Type.SpeakerBadge -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.viralSharing_shareSpeakerBadge_pageTitle)
                    )
                )
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE,
                        applicationContext.getString(
                            R.string.viralSharing_shareSpeakerBadge_pageMessage,
                            mEventName
                        )
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Reuses the icebreaker banner background and subtitle, and changes only the banner's
            // title text.
            Type.TriviaGamification -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        R.drawable.icebreaker_contest_sharing_banner_background,
                        applicationContext.getString(R.string.trivia_share_title),
                        applicationContext.getString(R.string.icebreakerContest_sharingBanner_subTitle)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // A banner row with the shared background and the popular-polls title and description,
            // then the images.
            Type.PopularPolls -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        R.drawable.icebreaker_contest_sharing_banner_background,
                        applicationContext.getString(R.string.viralSharing_popularCommunityPolls_title),
                        applicationContext.getString(R.string.viralSharing_popularCommunityPolls_description)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Frame rows follow all of the image rows. Each frame is paired with the profile
            // picture loaded by loadFromDB and the current didApplyFrame.
            Type.AttendeeActivityRecord -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        R.drawable.icebreaker_contest_sharing_banner_background,
                        applicationContext.getString(R.string.sharing_shareYourAchievement),
                        applicationContext.getString(R.string.viralSharing_recordHolders_description)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }

                // Empty frame strings are skipped in the same way as empty URLs. For example,
                // framesList ["f1", ""] adds one frame row.
                for (frame in framesList) {
                    if (frame.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                frame,
                                mProfilePic,
                                didApplyFrame
                            )
                        )
                    }
                }
            }

            // Matches AttendeeActivityRecord except for the returning-users description.
            Type.AttendeeActivityRecordReturningUsers -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        R.drawable.icebreaker_contest_sharing_banner_background,
                        applicationContext.getString(R.string.sharing_shareYourAchievement),
                        applicationContext.getString(R.string.viralSharing_recordHolders_description_returningUsers)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }

                // Same frame handling as the first record type. Each row captures didApplyFrame as
                // it stands when this loop runs.
                for (frame in framesList) {
                    if (frame.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                frame,
                                mProfilePic,
                                didApplyFrame
                            )
                        )
                    }
                }
            }

            // A single TITLE row using the no-players share text, then the images.
            Type.ExhibitorTriviaMyGame -> {
                mItems.add(
                    ImageSharingCoachmarkAdapterItem(
                        ImageSharingCoachmarkAdapterItem.Type.TITLE,
                        applicationContext.getString(R.string.exhibitorTrivia_noPlayers_shareText)
                    )
                )
                for (url in shareUrlsList) {
                    if (url.isNotEmpty()) {
                        mItems.add(
                            ImageSharingCoachmarkAdapterItem(
                                url
                            )
                        )
                    }
                }
            }

            // Adds no rows. Since the list was already cleared, observers receive an empty list.
            Type.ExhibitorTriviaResults -> {}
        }
        // This also uses setValue, so buildAdapterItems must be called on the main thread whether
        // it is reached from initialize or called directly.
        _adapterItemsList.value = mItems
    }

    /**
     * Computed on every read from the current type and isFromBtnClick, with no caching.
     * ExhibitorTriviaResults returns an empty string.
     */
    val pageTitle: String
        get() {
            when (type) {
                Type.NetworkingGamificationEntered, Type.RoundTableGamificationEntered, Type.SessionGamificationEntered -> return applicationContext.getString(
                    R.string.viralSharing_youHaveEnteredRafflePopup_title
                )

                Type.NetworkingGamificationWinner, Type.RoundTableGamificationWinner, Type.SessionGamificationWinner -> return applicationContext.getString(
                    R.string.sharing_gamificationWinner_navigationBar_title
                )

                Type.SpeakerShareTalk -> return applicationContext.getString(
                    R.string.viralSharing_shareYourTalkPopup_pageTitle
                )

                Type.SpeakerPromoteUpcomingTalk -> return applicationContext.getString(
                    R.string.home_speakerHub_promoteYourSession_title
                )

                // These three types share one title string. That same string key is also used
                // elsewhere, under the passport-contest header.
                Type.TopIcebreaker, Type.AttendanceBadge, Type.TriviaGamification -> return applicationContext.getString(
                    R.string.home_passportContest_header_complete_button_title
                )

                Type.SpeakerHighAttendingAgenda, Type.SpeakerHighAttendingSessionDetail -> return applicationContext.getString(
                    R.string.viralSharing_speakerHighAttendancePopup_pageTitle
                )

                Type.Leaderboard -> return applicationContext.getString(R.string.viralSharing_leaderboardPopup_pageTitle)

                Type.PhotoOrCaptionContest -> return applicationContext.getString(
                    R.string.viralSharing_photoContestPopup_pageTitle
                )

                Type.PassportContest -> return applicationContext.getString(
                    R.string.viralSharing_passportContestPopup_pageTitle
                )

                Type.TopicMostReplies -> return applicationContext.getString(
                    R.string.viralSharing_topicMostRepliesPopup_pageTitle
                )

                Type.TopicMostFollowers -> return applicationContext.getString(
                    R.string.viralSharing_topicMostFollowersPopup_pageTitle
                )

                Type.IceBreaker -> return applicationContext.getString(
                    R.string.viralSharing_shareIceBreakerPopup_pageTitle
                )

                // Selects between two titles on isFromBtnClick, like the JobPosting header row,
                // but uses a different pair of strings.
                Type.JobPosting -> return if (isFromBtnClick) applicationContext.getString(R.string.viralSharing_shareJobPosting_title) else applicationContext.getString(
                    R.string.viralSharing_shareJobPost_title
                )

                Type.MeetupPhoto -> return applicationContext.getString(R.string.generic_successfullyPosted)

                // TopPhoto reuses the meetup-photo page-title string, whereas MeetupPhoto above
                // uses a generic success message.
                Type.TopPhoto -> return applicationContext.getString(R.string.viralSharing_shareMeetupPhotoPopup_pageTitle)
                Type.ExhibitorTopVisits -> return applicationContext.getString(
                    R.string.viralSharing_exhibitorVisitPopup_pageTitle
                )

                Type.ExhibitorTopLikes -> return applicationContext.getString(
                    R.string.viralSharing_exhibitorLikesPopup_pageTitle
                )

                Type.ArtifactTopVisits -> return applicationContext.getString(
                    R.string.viralSharing_artifactVisitPopup_pageTitle
                )

                // Among the artifact types, only the likes, edit and promote page titles take the
                // artifact item name. Visits and rank use fixed strings.
                Type.ArtifactTopLikes -> return applicationContext.getString(
                    R.string.viralSharing_artifactLikesPopup_pageTitle,
                    EventUtil.getArtifactItemName(eventID)
                )

                Type.ArtifactTopRank -> return applicationContext.getString(
                    R.string.viralSharing_artifactCompetitionPopup_pageTitle
                )

                Type.ArtifactEditProfile -> return applicationContext.getString(
                    R.string.viralSharing_artifactEditPopup_pageTitle,
                    EventUtil.getArtifactItemName(eventID)
                )

                Type.ArtifactPromote -> return applicationContext.getString(
                    R.string.viralSharing_artifactSharePopup_pageTitle,
                    EventUtil.getArtifactItemName(eventID)
                )

                // The button-opened and popup versions of both sponsor types each get their own
                // page title.
                Type.SponsorPromote, Type.SponsorHubPromote -> return if (isFromBtnClick) applicationContext.getString(
                    R.string.sponsorHub_promote_title
                ) else applicationContext.getString(R.string.viralSharing_sponsorSharePopup_pageTitle)

                Type.MeetingScheduler -> return applicationContext.getString(
                    R.string.meetingScheduler_shareMeeting_navigationTitle
                )

                Type.ExhibitorPromote -> return applicationContext.getString(R.string.home_promoteBooth_title)
                Type.EbbPoll -> return applicationContext.getString(
                    R.string.viralSharing_sharePollResults_lowerCase
                )

                Type.SpeakerBadge -> return applicationContext.getString(
                    R.string.viralSharing_shareSpeakerBadge_title
                )

                Type.PopularPolls -> return applicationContext.getString(
                    R.string.viralSharing_popularCommunityPolls_navigationTitle
                )

                Type.AttendeeActivityRecord, Type.AttendeeActivityRecordReturningUsers -> return applicationContext.getString(
                    R.string.sharing_shareYourAchievement
                )

                Type.ExhibitorTriviaMyGame -> return applicationContext.getString(R.string.exhibitorTrivia_rankings_banner_share_button)
                // This type gets an empty title, and its list and close label are empty as well.
                Type.ExhibitorTriviaResults -> return ""
            }
        }

    /**
     * Maps each type to one of three labels, done, share later or close, and gives
     * ExhibitorTriviaResults an empty string. The getter is recomputed on every read.
     */
    val closeBtnLabel: String
        get() {
            when (type) {
                // The gamification winner and "entered" types and the high-attendance types show
                // the generic done label.
                Type.NetworkingGamificationWinner, Type.RoundTableGamificationWinner, Type.SessionGamificationWinner, Type.NetworkingGamificationEntered, Type.RoundTableGamificationEntered, Type.SessionGamificationEntered, Type.SpeakerHighAttendingAgenda, Type.SpeakerHighAttendingSessionDetail -> return applicationContext.getString(
                    R.string.generic_done
                )

                Type.SpeakerShareTalk, Type.AttendanceBadge, Type.TopIcebreaker, Type.IceBreaker, Type.Leaderboard, Type.PhotoOrCaptionContest, Type.PassportContest, Type.JobPosting, Type.MeetupPhoto, Type.TopPhoto, Type.SpeakerPromoteUpcomingTalk, Type.ArtifactPromote, Type.MeetingScheduler, Type.ExhibitorPromote, Type.EbbPoll, Type.SpeakerBadge, Type.TriviaGamification, Type.PopularPolls -> return applicationContext.getString(
                    R.string.viralSharing_shareLater
                )

                Type.TopicMostReplies, Type.TopicMostFollowers, Type.ExhibitorTopVisits, Type.ExhibitorTopLikes, Type.ArtifactTopVisits, Type.ArtifactTopLikes, Type.ArtifactEditProfile, Type.SponsorPromote, Type.SponsorHubPromote, Type.AttendeeActivityRecord, Type.AttendeeActivityRecordReturningUsers, Type.ExhibitorTriviaMyGame -> return applicationContext.getString(
                    R.string.generic_close
                )

                // ArtifactTopRank has its own branch but returns the same close label as the group
                // above.
                Type.ArtifactTopRank -> return applicationContext.getString(R.string.generic_close)
                Type.ExhibitorTriviaResults -> return ""
            }
        }

    // region	// st_tracking
    val trackingActionBase: String
        get() {
            // The bare action name that the tracking methods prefix with show_, click_, save_ or
            // shared_. For example, Leaderboard yields "show_share_top_leaderboard". For TopPhoto
            // the result is empty, so the actions reduce to the prefix alone, such as "show_".
            when (type) {
                Type.AttendanceBadge -> return "share_attendance_badge"
                Type.TopIcebreaker -> return "share_top_icebreaker"
                Type.NetworkingGamificationEntered -> return "enter_speednetwork_gamification"
                Type.NetworkingGamificationWinner -> return "win_speednetwork_gamification"
                Type.RoundTableGamificationEntered -> return "enter_roundtable_gamification"
                Type.RoundTableGamificationWinner -> return "win_roundtable_gamification"
                Type.SessionGamificationEntered -> return "enter_session_gamification"
                Type.SessionGamificationWinner -> return "win_session_gamification"
                Type.SpeakerShareTalk -> return "share_my_talk"
                Type.SpeakerPromoteUpcomingTalk -> return "speaker_promo"
                // Both high-attendance speaker types report the same action name, so the tracking
                // data does not tell them apart.
                Type.SpeakerHighAttendingAgenda, Type.SpeakerHighAttendingSessionDetail -> return "share_popular_talk"
                Type.Leaderboard -> return "share_top_leaderboard"
                Type.PhotoOrCaptionContest -> return "share_photo_contest"
                Type.PassportContest -> return "share_passport_contest"
                Type.TopicMostReplies -> return "share_high_replied_topic"
                Type.TopicMostFollowers -> return "share_high_followed_topic"
                Type.IceBreaker -> return "share_icebreaker"
                Type.JobPosting -> return "share_job"
                Type.MeetupPhoto -> return "share_meetup_photo"
                Type.TopPhoto -> return ""
                Type.ExhibitorTopVisits -> return "share_high_booth_visits"
                Type.ExhibitorTopLikes -> return "share_high_booth_likes"
                Type.ArtifactTopVisits -> return "share_high_artifact_visits"
                Type.ArtifactTopLikes -> return "share_high_artifact_likes"
                Type.ArtifactTopRank -> return "share_artifact_competition"
                Type.ArtifactEditProfile -> return "share_edit_artifact"
                Type.ArtifactPromote -> return "promote_artifact"
                // Both sponsor types also share one action name.
                Type.SponsorPromote, Type.SponsorHubPromote -> return "promote_sponsor_booth"
                Type.MeetingScheduler -> return "share_meeting_scheduler"
                Type.ExhibitorPromote -> return "promote_exhibitor_booth"
                Type.EbbPoll -> return "share_community_poll_results"
                Type.SpeakerBadge -> return "share_speaker_badge"
                Type.TriviaGamification -> return "share_trivia_results"
                Type.PopularPolls -> return "share_popular_poll"
                Type.AttendeeActivityRecord -> return "share_record_holder"
                Type.AttendeeActivityRecordReturningUsers -> return "share_record_holder_returning_users"
                Type.ExhibitorTriviaMyGame -> return "share_my_exhibitor_trivia"
                Type.ExhibitorTriviaResults -> return "share_exhibitor_trivia"
            }
        }

    /**
     * Three rules apply. The first group reports "manual" or "popup" depending on isFromBtnClick.
     * The second always reports "NA". The last three pass source through unchanged.
     */
    val trackingCategory: String
        get() {
            when (type) {
                Type.AttendanceBadge, Type.TopIcebreaker, Type.NetworkingGamificationEntered, Type.NetworkingGamificationWinner, Type.RoundTableGamificationEntered, Type.RoundTableGamificationWinner, Type.SessionGamificationEntered, Type.SessionGamificationWinner, Type.SpeakerShareTalk, Type.SpeakerPromoteUpcomingTalk, Type.Leaderboard, Type.PhotoOrCaptionContest, Type.PassportContest, Type.IceBreaker, Type.JobPosting, Type.MeetupPhoto, Type.SponsorPromote, Type.SponsorHubPromote, Type.ExhibitorPromote, Type.SpeakerBadge, Type.PopularPolls, Type.ExhibitorTriviaMyGame -> return if (isFromBtnClick) "manual" else "popup"
                Type.SpeakerHighAttendingAgenda, Type.SpeakerHighAttendingSessionDetail, Type.TopicMostReplies, Type.TopicMostFollowers, Type.TopPhoto, Type.ExhibitorTopVisits, Type.ExhibitorTopLikes, Type.ArtifactTopVisits, Type.ArtifactTopLikes, Type.ArtifactEditProfile, Type.MeetingScheduler, Type.EbbPoll, Type.AttendeeActivityRecord, Type.AttendeeActivityRecordReturningUsers, Type.ExhibitorTriviaResults -> return "NA"
                // An empty source becomes "NA", and any other value, such as "agenda", is sent as
                // given.
                Type.ArtifactTopRank, Type.ArtifactPromote, Type.TriviaGamification -> return if (source.isEmpty()) "NA" else source
            }
        }

    /**
     * Every type except ExhibitorPromote maps to the private-messages-tab source.
     */
    val marketingBannerSource: MarketingBanner.Source
        get() {
            when (type) {
                Type.AttendanceBadge, Type.TopIcebreaker, Type.NetworkingGamificationEntered, Type.NetworkingGamificationWinner, Type.RoundTableGamificationEntered, Type.RoundTableGamificationWinner, Type.SessionGamificationEntered, Type.SessionGamificationWinner, Type.SpeakerShareTalk, Type.SpeakerPromoteUpcomingTalk, Type.SpeakerHighAttendingAgenda, Type.SpeakerHighAttendingSessionDetail, Type.Leaderboard, Type.PhotoOrCaptionContest, Type.PassportContest, Type.TopicMostReplies, Type.TopicMostFollowers, Type.IceBreaker, Type.JobPosting, Type.MeetupPhoto, Type.TopPhoto, Type.ExhibitorTopVisits, Type.ExhibitorTopLikes, Type.ArtifactTopVisits, Type.ArtifactTopLikes, Type.ArtifactTopRank, Type.ArtifactEditProfile, Type.ArtifactPromote, Type.SponsorPromote, Type.SponsorHubPromote, Type.MeetingScheduler, Type.EbbPoll, Type.SpeakerBadge, Type.TriviaGamification, Type.PopularPolls, Type.AttendeeActivityRecord, Type.AttendeeActivityRecordReturningUsers, Type.ExhibitorTriviaMyGame, Type.ExhibitorTriviaResults -> return MarketingBanner.Source.PRIVATE_MESSAGES_TAB
                Type.ExhibitorPromote -> return MarketingBanner.Source.EXHIBITOR_PROMOTE
            }
        }

    /**
     * Mirrors marketingBannerSource: only ExhibitorPromote maps to the exhibitor group, and all
     * other types map to the marketing group.
     */
    val marketingBannerGroupType: MarketingBannerUtil.BannerGroupType
        get() {
            when (type) {
                Type.AttendanceBadge, Type.TopIcebreaker, Type.NetworkingGamificationEntered, Type.NetworkingGamificationWinner, Type.RoundTableGamificationEntered, Type.RoundTableGamificationWinner, Type.SessionGamificationEntered, Type.SessionGamificationWinner, Type.SpeakerShareTalk, Type.SpeakerPromoteUpcomingTalk, Type.SpeakerHighAttendingAgenda, Type.SpeakerHighAttendingSessionDetail, Type.Leaderboard, Type.PhotoOrCaptionContest, Type.PassportContest, Type.TopicMostReplies, Type.TopicMostFollowers, Type.IceBreaker, Type.JobPosting, Type.MeetupPhoto, Type.TopPhoto, Type.ExhibitorTopVisits, Type.ExhibitorTopLikes, Type.ArtifactTopVisits, Type.ArtifactTopLikes, Type.ArtifactTopRank, Type.ArtifactEditProfile, Type.ArtifactPromote, Type.SponsorPromote, Type.SponsorHubPromote, Type.MeetingScheduler, Type.EbbPoll, Type.SpeakerBadge, Type.TriviaGamification, Type.PopularPolls, Type.AttendeeActivityRecord, Type.AttendeeActivityRecordReturningUsers, Type.ExhibitorTriviaMyGame, Type.ExhibitorTriviaResults -> return MarketingBannerUtil.BannerGroupType.MARKETING
                Type.ExhibitorPromote -> return MarketingBannerUtil.BannerGroupType.EXHIBITOR
            }
        }

    /**
     * Sends trackingCategory, the action "show_" plus the base, and eventID. For example,
     * PassportContest from a popup sends "popup" and "show_share_passport_contest".
     */
    fun trackShowPopup() {
        Tracking.GATrackWithCustomCategory(
            trackingCategory,
            "show_$trackingActionBase",
            eventID
        )
    }

    /**
     * Same category and base as the show event, with the click_ prefix.
     */
    fun trackShareBtnClick() {
        Tracking.GATrackWithCustomCategory(
            trackingCategory,
            "click_$trackingActionBase",
            eventID
        )
    }

    /**
     * Same category and base, with the save_ prefix.
     */
    fun trackSaveBtnClick() {
        Tracking.GATrackWithCustomCategory(
            trackingCategory,
            "save_$trackingActionBase",
            eventID
        )
    }

    /**
     * Same category and base, with the shared_ prefix. Here "shared_" is spelled differently from
     * the click_ action.
     */
    fun trackImageShared() {
        Tracking.GATrackWithCustomCategory(
            trackingCategory,
            "shared_$trackingActionBase",
            eventID
        )
    }

    /**
     * Uses no category. The action is the banner source's tracking base followed by "_view", so
     * every type except ExhibitorPromote sends the private-messages-tab value.
     */
    fun trackViewMarketingBanners() {
        Tracking.GATrackWithoutCategory(
            marketingBannerSource.toTrackingActionBase() + "_view",
            eventID
        )
    }

    // endregion

    enum class Type {
        /**
         * Every getter above returns from inside its when, and each constant has a branch in every
         * one of them. A new constant therefore needs a branch in each when, or the getters are
         * left without a return value and fail to compile.
         */
        NetworkingGamificationEntered,
        NetworkingGamificationWinner,
        RoundTableGamificationEntered,
        RoundTableGamificationWinner,
        SessionGamificationEntered,
        SessionGamificationWinner,
        SpeakerShareTalk,
        SpeakerPromoteUpcomingTalk,
        SpeakerHighAttendingAgenda,
        SpeakerHighAttendingSessionDetail,
        Leaderboard,
        PhotoOrCaptionContest,
        PassportContest,
        TopicMostReplies,
        TopicMostFollowers,
        IceBreaker,
        JobPosting,
        MeetupPhoto,
        TopPhoto,
        ExhibitorTopVisits,
        ExhibitorTopLikes,
        ArtifactTopVisits,
        ArtifactTopLikes,
        ArtifactTopRank,
        ArtifactEditProfile,
        ArtifactPromote,
        SponsorPromote,
        SponsorHubPromote,
        MeetingScheduler,
        ExhibitorPromote,
        EbbPoll,
        /**
         * Together with TopIcebreaker, one of only two types whose bottom button is hidden.
         */
        AttendanceBadge,
        SpeakerBadge,
        TopIcebreaker,
        TriviaGamification,
        PopularPolls,
        AttendeeActivityRecord,
        AttendeeActivityRecordReturningUsers,
        ExhibitorTriviaMyGame,
        /**
         * Produces an empty item list, an empty page title and an empty close label. It is still
         * tracked, with "share_exhibitor_trivia" under the "NA" category.
         */
        ExhibitorTriviaResults
    }
}
