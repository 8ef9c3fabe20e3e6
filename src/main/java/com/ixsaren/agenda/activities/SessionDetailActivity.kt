/*
 * Shows one session's details as a list of typed adapter items and handles every action those
 * items raise. Content is loaded first from the local database and then from a network fetch. Both
 * paths end in reloadItems, which clears the list and rebuilds it from session, interactions and
 * several DAOs. A like or an add-to-agenda result updates the local interactions, records them in
 * updatedInteractions and sets the activity result, so the caller receives every session changed
 * here. A local broadcast naming this session finishes the screen. The add-to-agenda flow's
 * calendar choice returns through onActivityResult.
 */
package com.ixsaren.agenda.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.agenda.lists.details.SessionDetailAdapter
import com.ixsaren.agenda.lists.details.SessionDetailAdapterItem
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.misc.Attendee
import com.ixsaren.agenda.models.misc.IndoorMap
import com.ixsaren.agenda.models.misc.Slide
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.util.VirtualAccessHelper
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.activities.TopicActivity
import com.ixsaren.bulletin_board.activities.VirtualAccessActivity
import com.ixsaren.bulletin_board.models.database.TopicDAO
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel
import com.ixsaren.event.R
import com.ixsaren.event.SponsorBanner
import com.ixsaren.event.databinding.ActivitySessionDetailBinding
import com.ixsaren.event.floor_map.activities.FloorMapActivity
import com.ixsaren.event.floor_map.activities.FloorMapListActivity
import com.ixsaren.event.session_poll.activities.SessionPollsListActivity
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO
import com.ixsaren.event.sponsor.activities.SponsorDetailsActivity
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.me_tab.activities.NotesFormActivity
import com.ixsaren.me_tab.activities.NotesListActivity
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.misc.BookmarkAttendeeTask
import com.ixsaren.model.db.TagsDAO
import com.ixsaren.model.db.TrackDAO
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import service.ImageSharingCoachmarkService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager
import com.ixsaren.util.Tracking
import com.ixsaren.util.UrlUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel

/**
 * Details of one session: general information, video access, overview, speakers, handouts,
 * sponsors and sub-sessions. Interactions changed here go back to the caller as
 * "updated_interactions_list".
 */
class SessionDetailActivity : BoostActivity(), SessionDetailAdapter.InteractionHandler,
        AddToMyAgendaService.AddToMyAgendaInterface {

    /**
     * Speaker switches the header item, the polls list type and the Q&A topic type to their
     * speaker-hub forms; anything else behaves as Attendee.
     */
    enum class SessionType { Attendee, Speaker }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"
        private const val SESSION_TYPE = "session_type"
        private const val FROM_DEEP_LINK = "from_deep_link"
        private const val PROMPT_SESSION_POLL = "prompt_session_poll"
        private const val UPDATED_INTERACTIONS_LIST = "updated_interactions_list"
        /**
         * Request code for the calendar chooser; onActivityResult ignores any other code.
         */
        private const val REQUEST_CODE_CHOOSE_CALENDAR = 1

        @JvmStatic
        @JvmOverloads
        fun build(context: Context, eventID: String, sessionID: String,
                  sessionType: SessionType? = null, fromDeepLink: Boolean = false): Intent =
            Intent(context, SessionDetailActivity::class.java)
                .putExtra(EVENT_ID, eventID)
                .putExtra(SESSION_ID, sessionID)
                .putExtra(SESSION_TYPE, (sessionType ?: SessionType.Attendee).name)
                .putExtra(FROM_DEEP_LINK, fromDeepLink)

        @JvmStatic
        fun buildWithoutSessionPollPrompt(context: Context, eventID: String, sessionID: String): Intent =
            build(context, eventID, sessionID).putExtra(PROMPT_SESSION_POLL, false)

        /** Speakers and moderators of the session may watch its video even when attendees cannot. */
        @JvmStatic
        fun canByPassVideoRestriction(session: Session): Boolean {
            val myPid = AttendeeDAO.getInstance().getMyPid(session.eventID)
            // An empty pid never matches a speaker, but the moderator check still applies; either
            // condition alone is enough.
            return (myPid.isNotEmpty() && session.speakerPIDs.contains(myPid)) ||
                    EventUtil.getSessionModeratorSessionIDs(session.eventID).contains(session.id)
        }
    }

    private lateinit var binding: ActivitySessionDetailBinding
    private var eventID = ""
    private var sessionID = ""
    private var sessionType = SessionType.Attendee
    /**
     * Null until the database or the fetch supplies the session; while it is null the list is
     * empty and most actions return early.
     */
    private var session: Session? = null
    /**
     * Starts empty and is replaced by the database preview, by fetched interactions or by
     * add-to-agenda results.
     */
    private var interactions = SessionInteractions()
    private val items = ArrayList<SessionDetailAdapterItem>()
    private lateinit var adapter: SessionDetailAdapter
    private var addToMyAgendaService: AddToMyAgendaService? = null
    /**
     * Keyed by session ID, so a second change to the same session overwrites its entry while the
     * entry keeps its first position.
     */
    private val updatedInteractions = LinkedHashMap<String, SessionInteractions>()
    /**
     * isLiking and isSendingWebAppLink drop repeated taps while their request is still running.
     */
    private var isLiking = false
    private var isSendingWebAppLink = false

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only broadcasts naming this session finish the screen; detail screens for other
            // sessions stay open.
            if (intent.getStringExtra(VirtualAccessHelper.BROADCAST_SESSION_ID) == sessionID) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        sessionType = try {
            // A missing extra or an unknown name makes valueOf throw IllegalArgumentException,
            // which falls back to Attendee.
            SessionType.valueOf(intent.getStringExtra(SESSION_TYPE) ?: "")
        } catch (e: IllegalArgumentException) {
            SessionType.Attendee
        }
        adapter = SessionDetailAdapter(this, layoutInflater, items, this, eventID)
        binding.itemsList.layoutManager = LinearLayoutManager(this)
        binding.itemsList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { fetchSession() }
        binding.retryBtn.setOnClickListener { fetchSession() }
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
                IntentFilter(VirtualAccessHelper.BROADCAST_ACTION_FINISH_SESSION_DETAIL_ACTIVITY))

        // Cached data is shown first. fetchSession then shows the full progress bar only if the
        // database had no session.
        loadFromDB()
        fetchSession()
        if (intent.getBooleanExtra(FROM_DEEP_LINK, false)) {
            Tracking.GATrackAgenda("session_detail_open_from_link", sessionID)
        }
        Tracking.trackScreenView("Session Detail View")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from child screens, but only once a session is
        // loaded.
        if (intent.getBooleanExtra(PROMPT_SESSION_POLL, true)) {
            session?.let { VirtualAccessHelper.openSessionPollPrompt(this, it) }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    // ---------------------------------------------------------------- Data

    private fun loadFromDB() {
        val s = SessionsDAO.getInstance().getWithInteractions(sessionID)
        // A missing row leaves the previous session and interactions untouched; the list is
        // rebuilt either way.
        if (s != null) {
            session = s
            interactions = s.interactionPreview
        }
        reloadItems()
    }

    private fun fetchSession() {
        binding.progressBar.visibility = if (session == null) View.VISIBLE else View.GONE
        com.ixsaren.agenda.network.Session.fetch(this, eventID, sessionID, null,
                object : com.ixsaren.agenda.network.Session.Callback {
                    override fun onSuccess(s: Session?, i: SessionInteractions?) {
                        binding.progressBar.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.networkErrorBanner.visibility = View.GONE
                        // The database is reread first. The returned session is used only if the
                        // database still has none, while non-null returned interactions override
                        // the database preview.
                        loadFromDB()
                        if (s != null && session == null) session = s
                        if (i != null) interactions = i
                        reloadItems()
                    }

                    override fun onFailure() {
                        binding.progressBar.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Cached content stays visible and a banner marks the failure; the retry
                        // button calls fetchSession again.
                        binding.networkErrorBanner.visibility = View.VISIBLE
                    }
                })
    }

    private fun reloadItems() {
        items.clear()
        val s = session
        // With no session the list is shown empty and the title is left unchanged.
        if (s == null) {
            adapter.notifyDataSetChanged()
            return
        }
        setPageTitle(s.title)
        val tracks = TrackDAO.getInstance().select(s.trackIDs)
        val polls = SessionPollDAO.instance.selectFromSession(eventID, sessionID)

        // The header is always first; the sections below follow in a fixed order: video,
        // gamification, notes, sponsors, speakers, the article button, authors, slides,
        // sub-sessions and the likes button.
        val main = SessionDetailAdapterItem(
                if (sessionType == SessionType.Speaker) SessionDetailAdapterItem.Type.SpeakerSessionHeader
                else SessionDetailAdapterItem.Type.GeneralInformation)
        main.setSession(s)
        main.setSessionInteractions(interactions)
        main.setTracks(tracks)
        main.setTags(TagsDAO.instance.getByIDs(s.tagIDs))
        main.setPolls(polls)
        // True when at least one poll is unanswered; no polls gives false.
        main.setHasUnansweredPolls(polls.any { !it.answered })
        main.setSessionQATopicID(TopicDAO.getInstance().getTopicIDFromType(eventID, "session_qa"))
        if (sessionType == SessionType.Speaker) main.setSpeakerSession(SpeakerSessionsDAO.instance[sessionID])
        items.add(main)

        // Video items appear only for live or recorded sessions. An unpaid virtual hybrid add-on
        // replaces all of them with one warning item.
        if (s.hasLiveStream() || s.hasRecordedVideoOrIsExpired()) {
            if (!EventUtil.getIsVirtualHybridAddonPaid(eventID)) {
                items.add(SessionDetailAdapterItem(SessionDetailAdapterItem.Type.VirtualHybridAddOnWarning))
            } else {
                if (s.hasLiveStream()) items.add(itemWithSession(SessionDetailAdapterItem.Type.LiveStream, s))
                if (s.hasRecordedVideoOrIsExpired()) items.add(itemWithSession(SessionDetailAdapterItem.Type.RecordedVideo, s))
                items.add(SessionDetailAdapterItem(SessionDetailAdapterItem.Type.WatchOnDesktop))
            }
        }

        val stamps = EventUtil.getSessionGamificationStampsCollected(eventID)
        // The gamification item is always added. Its flags say whether the session has
        // gamification and whether this session's stamp is among those collected; stamps.size
        // counts the stamps collected across the event.
        items.add(SessionDetailAdapterItem(s, s.hasGamification(), stamps.contains(sessionID), stamps.size,
                s.gamificationTotalRequirement, s.gamificationWinnersChosen, s.amISelectedAsGamificationWinner))

        val note = SessionDetailAdapterItem(SessionDetailAdapterItem.Type.Note)
        note.setNotesCount(NoteDatabase.getInstance().noteDAO().getNotesCountForSessionSynchronously(sessionID))
        items.add(note)

        val sponsorIDs = s.sponsorIDsList
        // Sponsors keep the order of the event's sponsor list, filtered to this session's sponsor
        // IDs.
        SponsorBanner.getAllSponsorsOfEvent(eventID).filter { sponsorIDs.contains(it.sponsorID) }
                .forEach { items.add(SessionDetailAdapterItem(it)) }

        for (group in s.getUserGroups(Session.UserType.SPEAKERS)) {
            // Empty groups add nothing at all. A header is added only for a named group, and only
            // a group's first member is flagged as first of its category.
            if (group.groupMembers.isEmpty()) continue
            if (group.groupName.isNotEmpty()) items.add(header(group.groupName))
            group.groupMembers.forEachIndexed { index, attendee ->
                val item = SessionDetailAdapterItem(SessionDetailAdapterItem.Type.User)
                item.setAttendee(attendee)
                item.setLabel(group.groupName)
                item.setIsFirstOfCategory(index == 0)
                items.add(item)
            }
        }
        if (s.hasSpeakerArticle) items.add(SessionDetailAdapterItem(SessionDetailAdapterItem.Type.ReadSpeakerArticlesButton))
        // Each non-empty author group becomes one Author item holding all its members, with no
        // separate header.
        for (group in s.getUserGroups(Session.UserType.AUTHORS)) {
            if (group.groupMembers.isEmpty()) continue
            val item = SessionDetailAdapterItem(SessionDetailAdapterItem.Type.Author)
            item.setLabel(group.groupName)
            item.setAuthors(group.groupMembers)
            items.add(item)
        }

        val slides = s.slides
        // The slides section appears when slides exist or when the session has a slides key. A key
        // with no slides shows the empty-slide description instead.
        if (slides.isNotEmpty() || s.hasSlidesKey) {
            if (s.slidesLabel.isNotEmpty()) items.add(header(s.slidesLabel))
            if (slides.isEmpty()) {
                items.add(SessionDetailAdapterItem(SessionDetailAdapterItem.Type.EmptySlideDescription))
            }
            for (slide in slides) {
                val item = SessionDetailAdapterItem(SessionDetailAdapterItem.Type.Slide)
                item.setSlide(slide)
                items.add(item)
            }
        }

        // Each sub-session is shown with its own tracks.
        for (sub in SessionsDAO.getInstance().selectSubSessionsFromParentID(eventID, sessionID)) {
            val item = itemWithSession(SessionDetailAdapterItem.Type.RelatedSession, sub)
            item.setTracks(TrackDAO.getInstance().select(sub.trackIDs))
            items.add(item)
        }
        // The likes button appears only when at least one like is counted.
        if (interactions.countLike > 0) items.add(SessionDetailAdapterItem(SessionDetailAdapterItem.Type.SeeLikesBtn))
        adapter.notifyDataSetChanged()
    }

    private fun header(label: String) =
        SessionDetailAdapterItem(SessionDetailAdapterItem.Type.Header).also { it.setLabel(label) }

    private fun itemWithSession(type: SessionDetailAdapterItem.Type, s: Session) =
        SessionDetailAdapterItem(type).also { it.setSession(s) }

    private fun markInteractionsUpdated(i: SessionInteractions) {
        // The result intent is rebuilt from every recorded entry each time. For example, liking
        // this session and then adding it to an agenda that also updates its parent yields two
        // entries, this session and the parent.
        updatedInteractions[i.sessionID] = i
        val data = Intent().putExtra(UPDATED_INTERACTIONS_LIST,
                JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(ArrayList(updatedInteractions.values))))
        setResult(Activity.RESULT_OK, data)
    }

    // ---------------------------------------------------------------- SessionDetailAdapter.InteractionHandler

    override fun onSeeMoreAuthorsClicked(title: String?, authors: String?) {
        AlertDialog.Builder(this).setTitle(title).setMessage(authors)
                .setPositiveButton(R.string.generic_close) { dialog, _ -> dialog.dismiss() }.show()
    }

    override fun onSeeMoreBtnClicked() {
        // Ignored when the session is not loaded or its description URL is empty.
        val url = session?.descUrl ?: return
        if (url.isNotEmpty()) UrlUtil.openUrlUsingCustomTabs(this, url)
    }

    override fun onLocationClicked() {
        session?.let { onViewMapBtnClicked(it.map) }
    }

    override fun onViewMapBtnClicked(map: IndoorMap) {
        // A map without a map ID opens nothing.
        if (map.mapID.isEmpty()) return
        startActivity(FloorMapActivity.build(this, FloorMapListActivity.MapType.EVENT, map.mapID, map.id, eventID, false, true))
        Tracking.GATrackAgenda("session_detail_view_map", sessionID)
    }

    override fun onAddToMyAgendaClicked() {
        val s = session ?: return
        // A parent is looked up only for an entry whose isSession is false.
        val parent = if (s.isSession) null else SessionsDAO.getInstance().get(s.parentID)
        addToMyAgendaService = AddToMyAgendaService(this, this, this, s, interactions, null, parent,
                AddToMyAgendaService.EntryType.SessionDetail, null)
        Tracking.GATrackAgenda("session_add_to_my_agenda", "detail")
    }

    override fun onLikeBtnClicked() {
        if (isLiking) return
        isLiking = true
        val params = RetrofitService.composeRequestParams()
        // Unlike when the session is currently liked, like otherwise.
        val call = if (interactions.isLiked) RetrofitService.getInterface().unLikeSession(eventID, sessionID, params)
                   else RetrofitService.getInterface().likeSession(eventID, sessionID, params)
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                isLiking = false
                // The local state is toggled only after the server succeeds. The count is clamped
                // at zero, so unliking with countLike 0 gives max(0, -1) = 0.
                interactions.isLiked = !interactions.isLiked
                interactions.countLike = maxOf(0, interactions.countLike + if (interactions.isLiked) 1 else -1)
                markInteractionsUpdated(interactions)
                // The list is redrawn from local state at once, then fetched again to pick up
                // server values.
                reloadItems()
                fetchSession()
            }

            override fun onFailure() {
                isLiking = false
                broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    override fun onCommentBtnClicked() {
        startActivity(AgendaChatThreadActivity.build(this, eventID, sessionID))
    }

    override fun onRateBtnClicked() {
        // Rating opens this session's polls list.
        onSessionPollsBtnClicked(sessionID)
    }

    override fun onSessionQABtnClicked() {
        val topicID = TopicDAO.getInstance().getTopicIDFromType(eventID, "session_qa")
        startActivity(TopicActivity.buildForSessionQA(this, eventID, topicID, sessionID,
                if (sessionType == SessionType.Speaker) SessionQASessionsListViewModel.Type.SpeakerHub
                else SessionQASessionsListViewModel.Type.Normal))
    }

    override fun onPollsBtnClicked() {
        onSessionPollsBtnClicked(sessionID)
    }

    override fun onSponsorItemClicked(sponsorBanner: SponsorBanner.Banner) {
        startActivity(SponsorDetailsActivity.build(this, eventID, sponsorBanner.sponsorID, SponsorDetailsActivity.DisplayType.Single))
    }

    override fun onRelatedSessionClicked(session: Session) {
        // The related session opens in a new detail screen with the default Attendee type and the
        // poll prompt enabled.
        startActivity(build(this, eventID, session.id))
    }

    override fun onViewSharedArticlesBtnClicked() {
        val topicID = TopicDAO.getInstance().getTopicIDFromType(eventID, "speaker_article")
        if (topicID.isNotEmpty()) startActivity(TopicActivity.buildWithTopicId(this, eventID, topicID))
    }

    override fun onProfileClicked(attendee: Attendee) {
        // An empty pid opens nothing. Otherwise a minimal attendee carrying only its ID and event
        // is serialized into the detail screen's extra.
        if (attendee.pid.isEmpty()) return
        val a = com.ixsaren.attendees.models.Attendee()
        a.setID(attendee.pid)
        a.setEventID(eventID)
        startActivity(Intent(this, DetailActivity::class.java)
                .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", a.serialize()))
    }

    override fun onSayHiBtnClicked(attendee: Attendee, isSpeaker: Boolean) {
        // Nothing happens for an attendee missing from the local database, or while a say-hi sheet
        // with the same tag is already shown.
        val a = AttendeeDAO.getInstance().get(attendee.pid) ?: return
        if (supportFragmentManager.findFragmentByTag("SendMessageWithTemplateBottomSheet") != null) return
        supportFragmentManager.beginTransaction()
                .add(SendMessageWithTemplateBottomSheet.buildForSayHi(eventID, a, false), "SendMessageWithTemplateBottomSheet")
                .commitAllowingStateLoss()
        Tracking.GATrackAgenda(if (isSpeaker) "session_detail_speaker_sayhi" else "session_detail_sayhi", attendee.pid)
    }

    override fun onBookmarkBtnClicked(attendee: Attendee, isSpeaker: Boolean) {
        // A bookmark already in progress ignores taps. The type is chosen from the current state,
        // and the in-progress flag is drawn before the request starts.
        if (attendee.isBookmarkInProgress) return
        val type = if (attendee.isBookmarked) BookmarkAttendeeTask.Type.UNBOOKMARK else BookmarkAttendeeTask.Type.BOOKMARK
        attendee.isBookmarkInProgress = true
        adapter.notifyDataSetChanged()
        BookmarkAttendeeTask.bookmarkAttendee(attendee.pid, type, "", eventID, object : BookmarkAttendeeTask.Callback {
            override fun onSuccess(response: Map<String?, Any?>) {
                attendee.isBookmarkInProgress = false
                // On success the local flag and the stored status both follow the requested type.
                attendee.isBookmarked = type == BookmarkAttendeeTask.Type.BOOKMARK
                AttendeeDAO.getInstance().setBookmarkedStatus(eventID, attendee.pid, type.toStatusString())
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                attendee.isBookmarkInProgress = false
                adapter.notifyDataSetChanged()
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onSlideClicked(slide: Slide) {
        if (slide.url.isNotEmpty()) UrlUtil.openUrlUsingCustomTabs(this, slide.url)
    }

    override fun onVirtualAccessItemClicked(isLiveStream: Boolean) {
        val s = session ?: return
        val topicID = TopicDAO.getInstance().getTopicIDFromType(eventID, "session_qa")
        // A simulive-only session uses the simulive builder for its live stream. A recorded video,
        // or a live stream when the session is not simulive-only, uses the regular builder with
        // the matching video service.
        val intent = if (s.isSimuliveOnly && isLiveStream) {
            VirtualAccessActivity.buildFromAgendaSimuliveOnly(this, eventID, topicID, sessionID, s.simuliveUrlOrID,
                    s.title, s.isSessionQAEnabled, s.simuliveService, ParsingUtil.stringToLong(s.startUnixTs))
        } else {
            val service = if (isLiveStream) s.liveStreamVideoService else s.recordedVideoService
            VirtualAccessActivity.buildFromAgenda(this, eventID, topicID, sessionID, s.getEmbeddedUrlOrId(isLiveStream),
                    s.title, s.isSessionQAEnabled, isLiveStream, EmbeddedVideoHelpers.VideoService.fromString(service))
        }
        startActivity(intent)
        Tracking.GATrackAgenda(if (isLiveStream) "session_detail_live_stream" else "session_detail_recorded_video", sessionID)
    }

    override fun onWatchOnDesktopBtnClicked() {
        if (isSendingWebAppLink) return
        isSendingWebAppLink = true
        // The full-screen progress bar doubles as the busy indicator for this request.
        binding.progressBar.visibility = View.VISIBLE
        RetrofitService.getInterface().sendWebAppLinkToEmail(eventID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(result: Map<String, Any>) {
                        isSendingWebAppLink = false
                        binding.progressBar.visibility = View.GONE
                        val url = ParsingUtil.safeGetStr(result, "url", "")
                        val builder = AlertDialog.Builder(this@SessionDetailActivity)
                        // With no URL the dialog only confirms the email address; with a URL it
                        // appends the link and offers a Copy button that puts it on the clipboard.
                        if (url.isEmpty()) {
                            builder.setMessage(getString(R.string.agenda_sessionDetails_virtualAccess_desktop_successMessage, EventUtil.getEmail()))
                                    .setPositiveButton(R.string.generic_close) { d, _ -> d.dismiss() }
                        } else {
                            builder.setMessage(getString(R.string.agenda_sessionDetails_virtualAccess_exportLinkAlert_message, EventUtil.getEmail()) + "\n\n" + url)
                                    .setPositiveButton(R.string.copy) { _, _ ->
                                        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                                                ?.setPrimaryClip(ClipData.newPlainText("Watch On Desktop Link", url))
                                    }
                                    .setNegativeButton(R.string.close) { d, _ -> d.dismiss() }
                        }
                        builder.show()
                    }

                    override fun onFailure() {
                        isSendingWebAppLink = false
                        binding.progressBar.visibility = View.GONE
                        broadcastBackendFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    override fun onSessionPollsBtnClicked(sessionID: String?) {
        // A null session ID falls back to this screen's session.
        startActivity(SessionPollsListActivity.build(this, eventID, sessionID ?: this.sessionID,
                if (sessionType == SessionType.Speaker) SessionPollsListFragment.Type.SpeakerHubPolls
                else SessionPollsListFragment.Type.SessionPolls))
    }

    override fun onGamificationActionClicked(shouldShareWin: Boolean) {
        if (shouldShareWin) {
            // A selected winner shares the winner image; any other case shares the entered image.
            val type = if (session?.amISelectedAsGamificationWinner == true) ImageSharingCoachmarkViewModel.Type.SessionGamificationWinner
                       else ImageSharingCoachmarkViewModel.Type.SessionGamificationEntered
            ImageSharingCoachmarkService.showPopupPage(this, true, type, eventID)
        } else {
            startActivity(SessionGamificationWinnersActivity.build(this, eventID))
        }
    }

    override fun onViewPrizeAndRulesClicked() {
        startActivity(SessionGamificationContestRulesActivity.build(this, eventID))
    }

    override fun onAddTextNoteClicked() {
        startActivity(NotesFormActivity.buildForSession(this, eventID, sessionID))
    }

    override fun onAddPhotoNoteClicked() {
        startActivity(NotesFormActivity.buildForSession(this, eventID, sessionID))
    }

    override fun onViewOrEditNotesClicked() {
        startActivity(NotesListActivity.build(this, eventID))
    }

    override fun onSpeakerSessionAttendingClicked() {
        startActivity(SimpleAttendeesListActivity.build(this, eventID, sessionID, SimpleAttendeesListActivity.Type.Attending))
    }

    override fun onSpeakerSessionWatchedClicked() {
        startActivity(SimpleAttendeesListActivity.build(this, eventID, sessionID, SimpleAttendeesListActivity.Type.Watched))
    }

    override fun onSpeakerSessionCommentsClicked() {
        startActivity(AgendaChatThreadActivity.build(this, eventID, sessionID, AgendaChatThreadActivity.Type.SpeakerSession))
    }

    override fun onSeeLikesBtnClicked() {
        startActivity(SimpleAttendeesListActivity.build(this, eventID, sessionID, SimpleAttendeesListActivity.Type.Likes))
    }

    // ---------------------------------------------------------------- AddToMyAgendaService.AddToMyAgendaInterface

    override fun onRefresh() {
        // Reloads only from the database and does not fetch.
        loadFromDB()
    }

    override fun onSuccess(session: Session, interactions: SessionInteractions, parentSessionInteractions: SessionInteractions?) {
        // The parent's interactions are recorded too, so the caller can update the parent row as
        // well.
        this.interactions = interactions
        markInteractionsUpdated(interactions)
        parentSessionInteractions?.let { markInteractionsUpdated(it) }
        reloadItems()
    }

    override fun onFailure(session: Session) {
        // Rebuilds the list from the current state so the row shows the unchanged interactions
        // again.
        reloadItems()
    }

    override fun openCalendarChoiceActivity(session: Session) {
        // Uses the request-code result path handled by onActivityResult.
        startActivityForResult(CalendarChoiceActivity.build(this, session.id), REQUEST_CODE_CHOOSE_CALENDAR)
    }

    override fun openSessionQAQuestionsList() {
        onSessionQABtnClicked()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests, a cancelled chooser and a missing result intent are ignored.
        if (requestCode != REQUEST_CODE_CHOOSE_CALENDAR || resultCode != Activity.RESULT_OK || data == null) return
        val calendar = data.getStringExtra("calendar") ?: ""
        // The calendar event comes from the service created by the latest onAddToMyAgendaClicked.
        // With no service, an empty calendar or no event, nothing is added.
        val service = addToMyAgendaService ?: return
        if (calendar.isEmpty()) return
        val event = service.phoneCalendarEvent ?: return
        PhoneCalendarManager.addToPhoneCalendar(event, this, ParsingUtil.stringToInt(calendar))
        // Stored under "session_<id>", the same key format the round-table list uses.
        EventUtil.setPhoneCalendarEventID("session_$sessionID", event.id)
    }
}
