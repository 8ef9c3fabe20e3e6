/*
 * Binds a flat list of artifact-detail items to RecyclerView rows: each item's type value chooses
 * both the layout inflated in onCreateViewHolder and the init function run in onBindViewHolder.
 * The init functions fill views from the item's artifact, interactions, livestream, session,
 * presenter or pdf map, and use freshly built default objects when those are null. Every click
 * listener they set forwards to the InteractionHandler instead of acting itself. Livestream rows
 * compare the current clock with the stream's start and end timestamps to choose labels, colors,
 * and which join, RSVP or add-to-agenda controls show. The event ID and the shared
 * TopicMessageInteractions are fixed for the adapter's lifetime, so the streaming flag and RSVP
 * data are the same for every row.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactDetailAdapterItem.Type
import com.ixsaren.event.artifacts_center.models.Artifact
import com.ixsaren.event.artifacts_center.models.ArtifactInteractions
import com.ixsaren.event.artifacts_center.models.ArtifactLiveStream
import com.ixsaren.event.artifacts_center.models.ArtifactPresenter
import com.ixsaren.event.expo.lists.ViewHolderStaffsList
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.TimeZone

/**
 * Adapter for the artifact detail screen
 */
class ArtifactDetailAdapter(
    private val mContext: Context,
    private val mItems: List<ArtifactDetailAdapterItem>,
    private val mHandler: InteractionHandler,
    private val mEventID: String,
    private val mEbbInters: TopicMessageInteractions) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Callbacks for every tappable element in the rows; the adapter only reports which item, URL,
     * ID or flag was involved, and the implementer performs the navigation, network call or state
     * change. Several callbacks can receive an empty string when the bound data lacks a value, for
     * example a missing cover photo or presenter pid.
     */
    interface InteractionHandler {
        fun onCoverPhotoClicked(photoUrl:String)
        fun onSeeMoreBtnClicked(item: ArtifactDetailAdapterItem)
        fun onJoinStreamClicked(item: ArtifactDetailAdapterItem)
        fun onWatchVideoClicked(recordedVideo: RecordedVideo)
        /**
         * isLike is computed by the adapter as the opposite of the like icon's current selected
         * state, so the implementer receives the requested new state rather than the old one.
         */
        fun onLikeBtnClicked(item: ArtifactDetailAdapterItem, isLike:Boolean)
        fun onChatBtnClicked(item: ArtifactDetailAdapterItem)
        /**
         * Called with the three strings read from the item's pdfMap; any of them may be empty when
         * the key is missing.
         */
        fun onPDFClicked(
            fileId: String,
            url: String,
            title: String)
        fun onPhotoClicked(url:String)
        fun onPresenterClicked(pid: String)
        fun onSayHiBtnClicked(pid: String)
        fun onWebsiteClicked(url:String)
        fun onAddressClicked(address: String)
        fun onAddToAgendaBtnClicked(item: ArtifactDetailAdapterItem)
        fun onEmailWebAppLinkClicked(item: ArtifactDetailAdapterItem)
        /**
         * Receives the livestream's ebbMsgId captured at bind time, not the artifact ID.
         */
        fun onRSVPClicked(ebbMsgID: String)
    }

    /**
     * Created once from the adapter's context and reused for every row inflation in
     * onCreateViewHolder.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    // Whether to show join stream-related UI elements
    private val mIsIxsarenLivestreamEnabled = EventUtil.getIsUsingArtifactStreaming(mEventID)

    /**
     * Valid positions return the item's own type value. Any position outside 0..size-1, such as -1
     * or size, falls back to the Header value instead of throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position <= mItems.size - 1) {
            mItems[position].type.value
        } else Type.Header.value
    }

    /**
     * The row count is exactly the list size; the list is not copied, so it must not change
     * without the matching notify call.
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The holder cast in each branch relies on onCreateViewHolder having built the matching holder
     * class for the same type value; a mismatch would throw ClassCastException. The item is read
     * directly by position, so an out-of-range position throws before the view-type fallback is
     * used.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        val type = Type.fromValue(getItemViewType(position))

        when (type) {
            Type.CoverPhoto -> initHolderCoverPhoto(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsCoverPhoto)
            Type.Header -> initHolderHeader(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsHeader)
            Type.Description -> initHolderDescription(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsDesc)
            Type.LiveStream -> initHolderLiveStream(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsStream)
            Type.NonAgoraLiveStream -> initHolderNonAgoraLiveStream(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsNonAgoraStream)
            Type.RecordedVideo -> initHolderRecordedVideo(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsRecordedVideo)
            Type.Interaction -> initHolderInteraction(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsInteractions)
            Type.SectionTitle -> initHolderSectionTitle(item, holder as ViewHolderListTitle)
            Type.PDF -> initHolderPDF(item, holder as ViewHolderPDF)
            Type.Photo -> initHolderPhoto(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsPhoto)
            Type.Presenter -> initHolderPresenter(item, holder as ViewHolderStaffsList)
            Type.Website -> initHolderWebsite(item, holder as ViewHolderArtifactsCenterAttendeeViewDetailsWebsite)
        }
    }

    /**
     * Each type maps to one layout and one holder class. SectionTitle and Presenter reuse
     * exhibitor-detail layouts, and Presenter reuses the expo staff-list holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = Type.fromValue(viewType)

        return when (type) {
            Type.CoverPhoto -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_cover_photo, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsCoverPhoto(view)
            }
            Type.Header -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_header, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsHeader(view)
            }
            Type.Description -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_desc, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsDesc(view)
            }
            Type.LiveStream -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_stream, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsStream(view)
            }
            Type.NonAgoraLiveStream -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_non_agora_stream, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsNonAgoraStream(view)
            }
            Type.RecordedVideo -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_recorded_video, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsRecordedVideo(view)
            }
            Type.Interaction -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_interactions, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsInteractions(view)
            }
            Type.SectionTitle -> {
                val view = layoutInflater.inflate(R.layout.exhibitor_detail_list_item_title, parent, false)
                ViewHolderListTitle(view)
            }
            Type.PDF -> {
                val view = layoutInflater.inflate(R.layout.artifact_simple_pdf_layout, parent, false)
                ViewHolderPDF(view)
            }
            Type.Photo -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_photo, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsPhoto(view)
            }
            Type.Presenter -> {
                val view = layoutInflater.inflate(R.layout.exhibitor_detail_list_item_staffs, parent, false)
                ViewHolderStaffsList(view)
            }
            Type.Website -> {
                val view = layoutInflater.inflate(R.layout.artifacts_center_attendee_view_detail_website, parent, false)
                ViewHolderArtifactsCenterAttendeeViewDetailsWebsite(view)
            }
        }
    }

    private fun initHolderCoverPhoto(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsCoverPhoto
    ) {
        // Without a cover photo URL the image call receives null and the blue background drawable
        // is passed as the fallback.
        val coverPhoto = item.artifactWithInteractions?.artifact?.coverPhoto
        UIUtil.setImageView(mContext, coverPhoto, R.drawable.background_blue, holder.ivCoverPhoto, mEventID)
        holder.ivCoverPhoto.setOnClickListener {
            // The URL is read again at click time from the item, and an empty string is sent when
            // it is missing.
            mHandler.onCoverPhotoClicked(item.artifactWithInteractions?.artifact?.coverPhoto ?: "")
        }
    }

    private fun initHolderHeader(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsHeader
    ) {
        // Both objects fall back to default instances, so a header still binds when
        // artifactWithInteractions is null.
        val artifact: Artifact = item.artifactWithInteractions?.artifact ?: Artifact()
        val interactions: ArtifactInteractions = item.artifactWithInteractions?.interactions ?: ArtifactInteractions()

        // An empty logo string hides the view entirely, so no default exhibitor logo is shown in
        // that case.
        if (artifact.logo.count() == 0) {
            holder.ivLogo.visibility = View.GONE
        } else {
            holder.ivLogo.visibility = View.VISIBLE
            UIUtil.setImageView(mContext, artifact.logo, R.drawable.exhibitor_logo_default, holder.ivLogo, mEventID)
        }

        holder.tvTitle.text = artifact.title
        holder.tvSlogan.text = artifact.slogan
        // The plural form is chosen by viewCount and the same count fills the format placeholder,
        // e.g. 1 picks the singular text and 5 the plural.
        holder.tvNumView.text = String.format(
            mContext.resources.getQuantityString(R.plurals.generic_visits, interactions.viewCount), interactions.viewCount)
        // The like count is shown only when the event has no artifact competition details; with
        // competition details present the likes component is hidden. The interactions row applies
        // the same rule.
        val competitionDetails = EventUtil.getArtifactCompetitionDetails(mEventID)

        if (competitionDetails.isEmpty()) {
            holder.componentLikes.visibility = View.VISIBLE
            holder.tvNumLikes.text = String.format(
                mContext.resources.getQuantityString(R.plurals.generic_countLike, interactions.likes.size),
                interactions.likes.size)
        } else {
            holder.componentLikes.visibility = View.GONE
        }
    }

    private fun initHolderDescription(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsDesc
    ) {
        val artifact = item.artifactWithInteractions?.artifact ?: Artifact()

        // The See More button appears only alongside a non-empty description, and the handler
        // receives the whole item rather than the text.
        if (artifact.desc.isNotEmpty()) {
            holder.tvDesc.visibility = View.VISIBLE
            holder.tvDesc.text = artifact.desc
            holder.btnSeeMore.visibility = View.VISIBLE
            holder.btnSeeMore.setOnClickListener {
                mHandler.onSeeMoreBtnClicked(item)
            }
        } else {
            holder.tvDesc.visibility = View.GONE
            holder.btnSeeMore.visibility = View.GONE
        }
    }

    private fun initHolderLiveStream(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsStream
    ) {
        // The livestream row has two modes: an ended panel when the item reports all streams past,
        // otherwise the stream card, whose controls depend on the current time.
        val artifact = item.artifactWithInteractions?.artifact ?: Artifact()
        val liveStreams = artifact.liveStreams

        // Show the ended state once all streams are past
        if (item.isAllStreamsPast) {
            holder.componentLiveStream.visibility = View.GONE
            holder.llStreamEndedComponent.visibility = View.VISIBLE
            // Exactly one stream on the artifact gets the single-presentation ended message; zero
            // or several streams get the all-presentations text.
            if (liveStreams.count() == 1) {
                holder.tvStreamEnded.text = mContext.getString(R.string.generic_livePresentationEnded)
            }
            else {
                holder.tvStreamEnded.text = mContext.getString(R.string.home_artifactStreaming_allPresentationsEnded)
            }
            return
        }
        else {
            holder.componentLiveStream.visibility = View.VISIBLE
            holder.llStreamEndedComponent.visibility = View.GONE
        }

        // Init
        holder.btnAddAgenda.visibility = View.GONE
        // Together with the add-to-agenda reset just above, these hide every optional control
        // before the time branches run, because a recycled holder may still show buttons from an
        // earlier row. Each branch below turns back on only the controls it needs.
        holder.btnJoin.visibility = View.GONE
        holder.btnJoinLiveStream.visibility = View.GONE
        holder.componentAccessPresenterMode.visibility = View.GONE
        // With no livestream on the item, the method stops here, leaving the card visible with all
        // optional buttons hidden.
        val liveStream = item.livestream ?: return
        // All comparisons below are in whole seconds. Worked example: start 10000 and end 13600
        // give upcoming before 9700, starting soon from 9700 to 9999, live from 10000 to 12399,
        // and ending soon from 12400 to 13599. At 13600 or later none of the branches match.
        val nowUnix = System.currentTimeMillis() / 1000
        val startUnix = ParsingUtil.stringToLong(liveStream.unixStartTs)
        val endUnix = ParsingUtil.stringToLong(liveStream.unixEndTs)
        // Session title and printable time come from the item's session, or from an empty default
        // session when it is null.
        val session = item.session ?: Session()
        holder.tvSessionTitle.text = session.title

        // Settings
        if (nowUnix < startUnix - 300) {
            // More than 5 mins prior to start time
            holder.componentLiveStream.setBackgroundResource(R.drawable.rounded_corner_rectangle_light_blue)
            // The status label and the session time are joined with a bullet separator. The span
            // runs from 0 to the label's length, so only the label is colored; an 8-character
            // label colors characters 0 to 7.
            val time = SpannableString("${mContext.getString(R.string.home_networkTable_upcoming)} • ${session.getPrintableDateTimeAbbr(false)}")
            time.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.ixsaren_medium_cyan)),
                0,
                mContext.getString(R.string.home_networkTable_upcoming).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.tvTime.text = time
            holder.btnAddAgenda.visibility = View.VISIBLE
            // The calendar icon shows the added state and blue tint when the session is added or
            // the enrollment status is exactly "waitlisted". Any other status gets the gray add
            // icon.
            if (session.interactionPreview.isAdded || session.interactionPreview.enrolledStatus == "waitlisted") {
                holder.btnAddAgenda.setIcon(mContext.resources.getDrawable(R.drawable.ic_calendar_added, null))
                holder.btnAddAgenda.setTint(IxsarenIconButton.Tint.IxsarenBlue)
            }
            else {
                holder.btnAddAgenda.setIcon(mContext.resources.getDrawable(R.drawable.ic_calendar_add, null))
                holder.btnAddAgenda.setTint(IxsarenIconButton.Tint.Gray)
            }
            // The add-to-agenda button is made visible only in this upcoming branch, so it is
            // hidden again once the start is within 300 seconds.
            holder.btnAddAgenda.setOnClickListener {
                mHandler.onAddToAgendaBtnClicked(item)
            }
            // Attendee: NOT Presenter
            if (!item.isUserAPresenter || !mIsIxsarenLivestreamEnabled) {
                holder.btnJoin.visibility = View.VISIBLE
                holder.btnJoin.setOnClickListener {
                    mHandler.onJoinStreamClicked(item)
                }
                // Before the 300-second window the attendee button uses an outlined style and a
                // View label; inside the window and while live it switches to a contained Join
                // button.
                holder.btnJoin.label = mContext.getString(R.string.generic_view)
                holder.btnJoin.style = IxsarenButton.Style.Outlined
            }
            // Presenter: Enable a new "Join (as audience)" button
            else {
                // This upcoming presenter branch has no presenter-mode email link; that link
                // appears only from 300 seconds before the start until the end.
                holder.btnJoinLiveStream.visibility = View.VISIBLE
                holder.btnJoinLiveStream.setOnClickListener {
                    mHandler.onJoinStreamClicked(item)
                }
                holder.btnJoinLiveStream.label = mContext.getString(R.string.home_artifactStreaming_viewAsAudience)
                holder.btnJoinLiveStream.style = IxsarenButton.Style.Outlined
            }
        }
        else if (nowUnix < startUnix) {
            // 5 mins prior to start yet before start time
            holder.componentLiveStream.setBackgroundResource(R.drawable.rounded_corner_rectangle_blue)
            val time = SpannableString("${mContext.getString(R.string.home_networkTable_upcoming)} • ${session.getPrintableDateTimeAbbr(false)}")
            time.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.ixsaren_medium_cyan)),
                0,
                mContext.getString(R.string.home_networkTable_upcoming).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.tvTime.text = time

            // Attendee: NOT Presenter
            if (!item.isUserAPresenter || !mIsIxsarenLivestreamEnabled) {
                holder.btnJoin.visibility = View.VISIBLE
                holder.btnJoin.setOnClickListener {
                    mHandler.onJoinStreamClicked(item)
                }
                holder.btnJoin.label = mContext.getString(R.string.generic_join)
                holder.btnJoin.style = IxsarenButton.Style.Contained
            }
            // Presenter: Enable a new "Join (as audience)" button
            else {
                holder.btnJoinLiveStream.visibility = View.VISIBLE
                holder.btnJoinLiveStream.setOnClickListener {
                    mHandler.onJoinStreamClicked(item)
                }
                holder.btnJoinLiveStream.label = mContext.getString(R.string.home_artifactStreaming_joinAsAudience)
                holder.btnJoinLiveStream.style = IxsarenButton.Style.Contained

                // Presenters in this window also get an underlined text link that asks the handler
                // to send the web-app link for the item.
                holder.componentAccessPresenterMode.visibility = View.VISIBLE
                val emailWebLink = SpannableString(mContext.getString(R.string.home_artifactCenter_presentation_presenterButton))
                // The span covers the whole string, from 0 to its length, and a flags value of 0
                // is passed.
                emailWebLink.setSpan(UnderlineSpan(), 0, emailWebLink.length, 0)
                holder.tvEmailLink.text = emailWebLink
                holder.tvEmailLink.setOnClickListener {
                    mHandler.onEmailWebAppLinkClicked(item)
                }
            }
        }
        else if (nowUnix < endUnix - 1200) {
            // Live with more than 20 mins left
            holder.componentLiveStream.setBackgroundResource(R.drawable.rounded_corner_rectangle_blue)
            val time = SpannableString("${mContext.getString(R.string.home_artifactStreaming_liveNow)} • ${session.getPrintableDateTimeAbbr(false)}")
            time.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.dark_green)),
                0,
                mContext.getString(R.string.home_artifactStreaming_liveNow).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.tvTime.text = time

            // Attendee: NOT Presenter
            if (!item.isUserAPresenter || !mIsIxsarenLivestreamEnabled) {
                holder.btnJoin.visibility = View.VISIBLE
                holder.btnJoin.setOnClickListener {
                    mHandler.onJoinStreamClicked(item)
                }
                holder.btnJoin.label = mContext.getString(R.string.generic_join)
                holder.btnJoin.style = IxsarenButton.Style.Contained
            }
            // Presenter: Enable a new "Join (as audience)" button
            else {
                holder.btnJoinLiveStream.visibility = View.VISIBLE
                holder.btnJoinLiveStream.setOnClickListener {
                    mHandler.onJoinStreamClicked(item)
                }
                holder.btnJoinLiveStream.label = mContext.getString(R.string.home_artifactStreaming_joinAsAudience)
                holder.btnJoinLiveStream.style = IxsarenButton.Style.Contained

                holder.componentAccessPresenterMode.visibility = View.VISIBLE
                val emailWebLink = SpannableString(mContext.getString(R.string.home_artifactCenter_presentation_presenterButton))
                emailWebLink.setSpan(UnderlineSpan(), 0, emailWebLink.length, 0)
                holder.tvEmailLink.text = emailWebLink
                holder.tvEmailLink.setOnClickListener {
                    mHandler.onEmailWebAppLinkClicked(item)
                }
            }
        }
        else if (nowUnix < endUnix) {
            // Within 20 to 0 mins left
            holder.componentLiveStream.setBackgroundResource(R.drawable.rounded_corner_rectangle_blue)
            val time = SpannableString("${mContext.getString(R.string.home_artifactStreaming_endingSoon)} • ${session.getPrintableDateTimeAbbr(false)}")
            time.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.dark_green)),
                0,
                mContext.getString(R.string.home_artifactStreaming_endingSoon).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.tvTime.text = time

            // Attendee: NOT Presenter
            if (!item.isUserAPresenter || !mIsIxsarenLivestreamEnabled) {
                holder.btnJoin.visibility = View.VISIBLE
                holder.btnJoin.setOnClickListener {
                    mHandler.onJoinStreamClicked(item)
                }
                holder.btnJoin.label = mContext.getString(R.string.generic_join)
                holder.btnJoin.style = IxsarenButton.Style.Contained
            }
            // Presenter: Enable a new "Join (as audience)" button
            else {
                holder.btnJoinLiveStream.visibility = View.VISIBLE
                holder.btnJoinLiveStream.setOnClickListener {
                    mHandler.onJoinStreamClicked(item)
                }
                holder.btnJoinLiveStream.label = mContext.getString(R.string.home_artifactStreaming_joinAsAudience)
                holder.btnJoinLiveStream.style = IxsarenButton.Style.Contained

                holder.componentAccessPresenterMode.visibility = View.VISIBLE
                val emailWebLink = SpannableString(mContext.getString(R.string.home_artifactCenter_presentation_presenterButton))
                emailWebLink.setSpan(UnderlineSpan(), 0, emailWebLink.length, 0)
                holder.tvEmailLink.text = emailWebLink
                holder.tvEmailLink.setOnClickListener {
                    mHandler.onEmailWebAppLinkClicked(item)
                }
            }
        }
    }

    /**
     * Binds the simpler stream card, which uses text status, RSVP and join instead of the timed
     * branches above.
     */
    private fun initHolderNonAgoraLiveStream(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsNonAgoraStream
    ) {
        val artifact = item.artifactWithInteractions?.artifact ?: Artifact()
        // Requires a non-null livestream on the item; a null value throws NullPointerException
        // here.
        val livestream = item.livestream!!

        // Shared UI elements - Time and Rsvp
        holder.tvTime.text = getLivestreamTimeIndicator(livestream, item.shouldShowLocalTime, artifact.eventID)

        // Stream-specific UI elements
        holder.tvLiveStream.text = livestream.title
        // The count comes from the adapter-wide interactions, not from the item, so every stream
        // row shows the same number.
        val numOfRsvpd = getNumberOfRSVPd()
        // A zero count uses INVISIBLE rather than GONE, so the text keeps its space and the row
        // layout does not shift.
        if (numOfRsvpd > 0) {
            holder.tvNumOfRSVPd.visibility = View.VISIBLE
            holder.tvNumOfRSVPd.text = mContext.getString(R.string.home_exhibitor_rsvp_count, numOfRsvpd)
        }
        else {
            holder.tvNumOfRSVPd.visibility = View.INVISIBLE
        }
        // Button and badge visibility are set after the time text, and this call may then recolor
        // that text green for virtual streams.
        toggleLivestreamButtonsAndBadge(holder, item, livestream)

        holder.btnJoinLiveStream.setOnClickListener {
            mHandler.onJoinStreamClicked(item)
        }
        // The message ID is captured now, so the click reports the stream bound here even if the
        // item later changes.
        val ebbMsgID = livestream.ebbMsgId
        holder.btnRsvp.setOnClickListener {
            mHandler.onRSVPClicked(ebbMsgID)
        }
    }

    /**
     * Counts users under the "going" named interaction, using an empty NamedInteraction as the
     * default passed for a missing key.
     */
    private fun getNumberOfRSVPd(): Int {
        val goingInt = ParsingUtil.safeGet(mEbbInters.namedInteractions["going"], NamedInteraction())
        return goingInt.usersList.count()
    }

    /**
     * Chooses between RSVP button, RSVP badge and join button from the stream type, the current
     * user's "going" status and the clock in seconds.
     */
    private fun toggleLivestreamButtonsAndBadge(
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsNonAgoraStream,
        item: ArtifactDetailAdapterItem,
        livestream: ArtifactLiveStream
    ) {
        // The user's own RSVP state is read from the same adapter-wide "going" interaction as the
        // count, so it is identical for every stream row.
        val goingInt = ParsingUtil.safeGet(mEbbInters.namedInteractions["going"], NamedInteraction())
        val iRsvpd = goingInt.myselfStatus
        val now = System.currentTimeMillis() / 1000
        val startUnix = ParsingUtil.stringToLong(livestream.unixStartTs)
        val endUnix = ParsingUtil.stringToLong(livestream.unixEndTs)
        val streamType = livestream.type
        // The label is reset on every bind, whatever branch follows.
        holder.btnJoinLiveStream.label = mContext.getString(R.string.generic_joinStream)
        // Only the exact type string "virtual" can show the join button. Any other type, including
        // an empty one, hides join and shows either the RSVP button or the badge.
        if (streamType == "virtual") {
            // Both bounds are inclusive here, so the exact start and end seconds count as live.
            // During that window the RSVP button is hidden even for users who have not RSVP'd, and
            // join is always offered.
            if (startUnix <= now && now <= endUnix) {
                holder.btnRsvp.visibility = View.GONE
                holder.btnJoinLiveStream.visibility = View.VISIBLE
                if (!iRsvpd) {
                    holder.badgeRsvp.visibility = View.GONE
                }
                else {
                    holder.badgeRsvp.visibility = View.VISIBLE
                }
                holder.tvTime.setTextColor(mContext.getColor(R.color.ixsaren_button_green))
            }
            else {
                // Outside the live window join is tied to RSVP: without one the user sees only the
                // RSVP button, with one they see the badge and can join.
                if (!iRsvpd) {
                    holder.btnRsvp.visibility = View.VISIBLE
                    holder.btnJoinLiveStream.visibility = View.GONE
                    holder.badgeRsvp.visibility = View.GONE
                }
                else {
                    holder.btnRsvp.visibility = View.GONE
                    holder.badgeRsvp.visibility = View.VISIBLE
                    holder.btnJoinLiveStream.visibility = View.VISIBLE
                }
                // The green color is applied in both virtual branches; the non-virtual branch
                // leaves the text color unchanged.
                holder.tvTime.setTextColor(mContext.getColor(R.color.ixsaren_button_green))
            }
        }
        else {
            holder.btnJoinLiveStream.visibility = View.GONE
            if (!iRsvpd) {
                holder.btnRsvp.visibility = View.VISIBLE
                holder.badgeRsvp.visibility = View.GONE
            }
            else {
                holder.btnRsvp.visibility = View.GONE
                holder.badgeRsvp.visibility = View.VISIBLE
            }
        }
    }

    private fun initHolderRecordedVideo(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsRecordedVideo
    ) {
        val artifact = item.artifactWithInteractions?.artifact ?: Artifact()
        // Only the first recorded video is shown; further entries in the list are ignored.
        val video = if (artifact.recordedVideos.count() > 0) artifact.recordedVideos[0] else null
        // No video hides the whole component and skips setting listeners.
        if (video == null) {
            holder.componentWatchVideo.visibility = View.GONE
            return
        }

        holder.componentWatchVideo.visibility = View.VISIBLE
        UIUtil.setImageView(mContext, video.thumbUrl, R.drawable.background_booth_recorded_video, holder.ivThumbNail, mEventID)
        // The container and the button both open the same video, so either tap target works.
        holder.llWatchVideo.setOnClickListener {
            mHandler.onWatchVideoClicked(video)
        }
        holder.btnWatchVideo.setOnClickListener{
            mHandler.onWatchVideoClicked(video)
        }
    }

    /**
     * Works in milliseconds, converting the stored second timestamps by multiplying by 1000. Both
     * bounds are inclusive for the live case, so the exact end moment still reads as live.
     */
    private fun getLivestreamTimeIndicator(
        livestream: ArtifactLiveStream,
        shouldShowLocalTime: Boolean,
        eventID: String): String {
        val startStamp = ParsingUtil.stringToLong(livestream.unixStartTs) * 1000L
        val endStamp = ParsingUtil.stringToLong(livestream.unixEndTs) * 1000L
        val currentStamp = System.currentTimeMillis()

        return if (currentStamp < startStamp) {
            // Before the start, the time is formatted in the device's default zone when the item
            // asks for local time, otherwise in the event's timezone.
            val timezone = if (shouldShowLocalTime) TimeZone.getDefault().id else EventUtil.getTimezone(eventID)

            // The starts-on label is followed by a space and the start time in the "MMMM d, yyyy,
            // h:mm a" pattern.
            mContext.getString(R.string.generic_startsOn) + " " + ParsingUtil.getDateTimeStringWithTimezone(
                livestream.unixStartTs,
                "MMMM d, yyyy, h:mm a",
                timezone)
        } else if (startStamp <= currentStamp && currentStamp <= endStamp) {
            mContext.getString(R.string.generic_liveNow)
        } else {
            mContext.getString(R.string.home_artifactCenter_presentationHasEnded)
        }
    }

    private fun initHolderInteraction(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsInteractions
    ) {
        val artifact = item.artifactWithInteractions?.artifact ?: Artifact()
        val interactions = item.artifactWithInteractions?.interactions ?: ArtifactInteractions()

        // Visitor
        holder.tvVisits.text = mContext.getString(R.string.generic_visits_countParenthesis, interactions.viewCount)

        // Likes
        val competitionDetails = EventUtil.getArtifactCompetitionDetails(mEventID)

        if (competitionDetails.isEmpty()) {
            holder.llLike.visibility = View.VISIBLE
            holder.tvLike.text = mContext.getString(R.string.home_videoGallery_liked_count, interactions.likes.size)
            // The icon's selected state mirrors the artifact's liked flag and is later read back
            // by the click listener to compute the requested state.
            holder.ivLike.isSelected = artifact.liked
        } else {
            holder.llLike.visibility = View.GONE
        }
        // The listener is set even when the like section is hidden; the adapter does not flip the
        // icon itself, so the change only appears after the handler updates the data and the row
        // is rebound.
        holder.llLike.setOnClickListener {
            mHandler.onLikeBtnClicked(item, !holder.ivLike.isSelected)
        }
        // Comments
        holder.tvComment.text = mContext.getString(R.string.agenda_sessionDetails_chatHeader_withCount, interactions.comments.size)
        holder.llChat.setOnClickListener {
            mHandler.onChatBtnClicked(item)
        }
    }

    private fun initHolderSectionTitle(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderListTitle
    ) {
        // Section title rows show only the item's title text.
        holder.tvTitle.text = item.title
    }

    private fun initHolderPDF(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderPDF
    ) {
        // The title, file_id and url keys are read with an empty-string default passed, and the
        // same lookups are repeated at click time.
        holder.tvHandoutTitle.text = ParsingUtil.safeGetStr(item.pdfMap, "title", "")
        holder.root.setOnClickListener {
            mHandler.onPDFClicked(
                ParsingUtil.safeGetStr(item.pdfMap, "file_id", ""),
                ParsingUtil.safeGetStr(item.pdfMap, "url", ""),
                ParsingUtil.safeGetStr(item.pdfMap, "title", ""))
        }
    }

    private fun initHolderPhoto(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderArtifactsCenterAttendeeViewDetailsPhoto
    ) {
        val artifact: Artifact = item.artifactWithInteractions?.artifact ?: Artifact()
        // Existing image views are removed first, because a recycled holder would otherwise append
        // a second set of photos.
        holder.llPhotoList.removeAllViews()
        val photos = ArrayList<String>()
        // Treat coverPhoto as one of photos
        if (artifact.coverPhoto.isNotEmpty()) photos.add(artifact.coverPhoto)
        if (!artifact.photos.isNullOrEmpty()) photos.addAll(artifact.photos!!)

        for (photo in photos) {
            // Create image view and apply layout params
            val imageView = ImageView(mContext)
            // The density is scaled before truncating to an integer. For example, a density of
            // 2.75 gives 687 px per side. The margins are raw pixels.
            val imageViewSizeDp = UIUtil.dpToPixel(mContext, 250)
            // The view is square, using the same converted size for width and height.
            val param = LinearLayout.LayoutParams(imageViewSizeDp, imageViewSizeDp)
            // Margins are applied in raw pixels, not converted from dp.
            param.setMargins(5, 5, 5, 5)
            imageView.layoutParams = param
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            // Load Image
            UIUtil.setImageView(mContext, photo, R.drawable.ixsaren_image_placeholder, imageView, mEventID)

            // The image view is added to the horizontal list before its click listener is
            // attached; the listener captures that photo's URL.
            holder.llPhotoList.addView(imageView)

            // Set on click listener
            imageView.setOnClickListener{
                mHandler.onPhotoClicked(photo)
            }
        }
    }

    private fun initHolderPresenter(
        item: ArtifactDetailAdapterItem,
        holder: ViewHolderStaffsList
    ) {
        // A missing presenter falls back to an empty default presenter, so its pid is empty.
        val presenter = item.presenter ?: ArtifactPresenter()

        holder.tvUserName.text = presenter.name
        holder.tvLocation.text = presenter.loc
        holder.tvDesignation.text = presenter.title
        holder.tvAffiliate.text = presenter.aff
        // The bookmark control from the shared staff layout is always hidden in this screen.
        holder.ivBookmark.visibility = View.GONE

        UIUtil.setProfileImageView(mContext, presenter.pic, holder.ivProfilePic, mEventID)

        // Show SayHi button if the presenter has a pid and it's not myself
        if (!presenter.isMyself(mEventID) && presenter.pid.isNotEmpty()) {
            holder.sayHiComponent.visibility = View.VISIBLE
            holder.llSayhi.visibility = View.VISIBLE
            enableSayHiBtn(holder, item)
        } else {
            holder.sayHiComponent.visibility = View.GONE
            holder.llSayhi.visibility = View.GONE
        }

        // The row click passes the presenter's pid, which may be empty for a default presenter.
        holder.root.setOnClickListener {
            mHandler.onPresenterClicked(presenter.pid)
        }
    }

    private fun initHolderWebsite(item: ArtifactDetailAdapterItem, holder: ViewHolderArtifactsCenterAttendeeViewDetailsWebsite) {
        // The item's title field holds the website URL; the same string is shown and passed to the
        // handler unchanged.
        val url = item.title

        holder.tvWebsite.text = url
        holder.btnVisit.setOnClickListener {
            mHandler.onWebsiteClicked(url)
        }
    }

    /**
     * Switches the Say Hi control between a gray, non-clickable said-hi state and a blue clickable
     * say-hi state based on the item's hasSaidHi flag.
     */
    private fun enableSayHiBtn(holder: ViewHolderStaffsList, item: ArtifactDetailAdapterItem) {
        if (item.hasSaidHi) {
            holder.tvSayhi.setTextColor(mContext.resources.getColor(R.color.gray, null))
            holder.tvSayhi.text = mContext.getString(R.string.btn_said_hi) // Say hi label
            // In the said-hi branch no new listener is attached, and clicks are turned off
            // instead.
            holder.llSayhi.isClickable = false

            try {
                // Any exception thrown while loading the icon is caught and ignored, so a failed
                // load leaves the icon that was already showing.
                Picasso.get().load(R.drawable.ic_sayhi_gray).into(holder.ivSayhi)
            }
            catch (_: Exception) {}
        } else {
            holder.tvSayhi.text = mContext.getString(R.string.btn_say_hi) // Say hi label
            holder.tvSayhi.setTextColor(mContext.resources.getColor(R.color.tv_add_to_my_agenda, null))

            try {
                Picasso.get().load(R.drawable.ic_sayhi_blue).into(holder.ivSayhi)
            }
            catch (_: Exception) {}

            // Setting the listener also makes the container clickable again after a previous
            // said-hi state turned clicks off.
            holder.llSayhi.setOnClickListener {
                mHandler.onSayHiBtnClicked(item.presenter?.pid ?: "")
                // The tracking event is sent after the handler call, with the same pid, or an
                // empty string when the item has no presenter.
                Tracking.GATrackAttendee("attendee_sayhi_click", item.presenter?.pid ?: "")
            }
        }
    }
}
