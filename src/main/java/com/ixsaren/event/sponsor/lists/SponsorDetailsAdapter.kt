/*
 * Renders a sponsor's detail screen as a RecyclerView list built from SponsorDetailsAdapterItem
 * entries. Each item's type value doubles as the view type: onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder sends each position to one initHolder method
 * per type. Those methods only fill views and hand every click to InteractionHandler, so the host
 * owns all actions and data changes. mTracks supplies track colors for session badges. The public
 * mEbbInters supplies the "going" interaction behind RSVP state and counts; rows read it only at
 * bind time, so a new value shows once rows are rebound.
 */
package com.ixsaren.event.sponsor.lists

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.Track
import com.ixsaren.attendees.fragments.CustomFieldBottomSheet
import com.ixsaren.attendees.lists.ViewHolderItemCustomField
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.lists.ViewHolderListTitle
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.event.sponsor.lists.SponsorDetailsAdapterItem.Type
import com.ixsaren.event.sponsor.models.SponsorInteractions
import com.ixsaren.event.sponsor.models.SponsorLiveStream
import com.ixsaren.util.DateTimeFormatUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

import java.util.Locale

/**
 * This adapter initializes items for the sponsor details RecyclerView
 */
class SponsorDetailsAdapter internal constructor(
    private val mContext: Context,
    private val mItems: List<SponsorDetailsAdapterItem>,
    private val mTracks: List<Track>,
    private val mHandler: InteractionHandler,
    var mEbbInters: TopicMessageInteractions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from mContext and reused both for row holders and for the track badges inflated
     * during session binding.
     */
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Maps the int view type back to a Type, and each Type gets its own layout and holder class;
     * the when has one branch per Type, so adding a Type needs a branch here and in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(Type.fromValue(viewType)) {
            Type.SectionTitle -> {
                val view = mLayoutInflater.inflate(
                    R.layout.exhibitor_detail_list_item_title, parent, false)
                ViewHolderListTitle(view)
            }
            Type.Header -> {
                val view =
                    mLayoutInflater.inflate(R.layout.sponsor_detail_header_item, parent, false)
                ViewHolderSponsorDetailHeaderItem(view)
            }
            Type.Interaction -> {
                val view =
                    mLayoutInflater.inflate(R.layout.sponsor_detail_interaction_item, parent, false)
                ViewHolderSponsorDetailInteractionItem(view)
            }
            Type.Session -> {
                val view =
                    mLayoutInflater.inflate(R.layout.sponsor_detail_session_item, parent, false)
                ViewHolderSponsorDetailSessionItem(view)
            }
            Type.Document -> {
                val view =
                    mLayoutInflater.inflate(R.layout.sponsor_detail_pdf_item, parent, false)
                ViewHolderSponsorDetailDocumentItem(view)
            }
            Type.Description -> {
                val view =
                    mLayoutInflater.inflate(R.layout.sponsor_detail_description_item, parent, false)
                ViewHolderSponsorDetailDescriptionItem(view)
            }
            Type.ContactInfo -> {
                val view =
                    mLayoutInflater.inflate(R.layout.sponsor_detail_contact_item, parent, false)
                ViewHolderSponsorDetailContactItem(view)
            }
            Type.Presentation -> {
                val view =
                    mLayoutInflater.inflate(R.layout.sponsor_detail_presentation_item, parent, false)
                ViewHolderSponsorDetailPresentationItem(view)
            }
            Type.AdditionalInfo -> {
                val view =
                    mLayoutInflater.inflate(R.layout.detail_custom_field_item, parent, false)
                ViewHolderItemCustomField(view)
            }
        }
    }

    /**
     * The casts hold because RecyclerView only binds a holder to a position whose getItemViewType
     * matches the type it was created for, and both methods derive the type from getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(Type.fromValue(getItemViewType(position))) {
            Type.SectionTitle -> initHolderSectionTitle(holder as ViewHolderListTitle, position)
            Type.Header -> initHolderHeader(holder as ViewHolderSponsorDetailHeaderItem, position)
            Type.Interaction -> {
                initHolderInteraction(holder as ViewHolderSponsorDetailInteractionItem, position)
            }
            Type.Session -> initHolderSession(holder as ViewHolderSponsorDetailSessionItem, position)
            Type.Document -> initHolderDocument(holder as ViewHolderSponsorDetailDocumentItem, position)
            Type.Description -> {
                initHolderDescription(holder as ViewHolderSponsorDetailDescriptionItem, position)
            }
            Type.ContactInfo -> {
                initHolderContactInfo(holder as ViewHolderSponsorDetailContactItem, position)
            }
            Type.Presentation -> {
                initHolderPresentation(holder as ViewHolderSponsorDetailPresentationItem, position)
            }
            Type.AdditionalInfo -> {
                initHolderAdditionalInfo(holder as ViewHolderItemCustomField, position)
            }
        }
    }

    /**
     * Section titles show only the item's title; no click is attached.
     */
    private fun initHolderSectionTitle(holder: ViewHolderListTitle, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.title
    }

    /**
     * Every optional field is explicitly shown or hidden on both branches, because recycled
     * holders keep the visibility and text of the previous item.
     */
    private fun initHolderHeader(holder: ViewHolderSponsorDetailHeaderItem, position: Int) {
        val item = getItem(position)
        val sponsor = item.sponsorWithInteractions.sponsor

        // Title
        holder.tvTitle.text = sponsor.title

        // Slogan
        if (sponsor.slogan.isEmpty()) {
            holder.tvSlogan.visibility = View.GONE
        } else {
            holder.tvSlogan.visibility = View.VISIBLE
            holder.tvSlogan.text = sponsor.slogan
        }

        // Logo url
        if (sponsor.logo.isEmpty()) {
            holder.ivLogo.visibility = View.GONE
        } else {
            holder.ivLogo.visibility = View.VISIBLE
            UIUtil.setImageView(
                mContext,
                sponsor.logo,
                R.drawable.exhibitor_logo_default,
                holder.ivLogo,
                sponsor.eventID
            )
        }

        // Booth number
        if (sponsor.number.isEmpty()) {
            holder.tvLoc.visibility = View.GONE
        } else {
            holder.tvLoc.visibility = View.VISIBLE
            // The booth number is inserted into a formatted string resource rather than shown raw.
            holder.tvLoc.text = mContext.getString(R.string.home_exhibitor_boothLocation, sponsor.number)
        }

        // "Get your link" section, only show to booth main contact
        if (sponsor.isMainContact) {
            holder.llEdit.visibility = View.VISIBLE
            holder.tvGetLink.setOnClickListener { mHandler.onGetLinkClicked(item) }
        } else {
            holder.llEdit.visibility = View.GONE
        }
    }

    private fun initHolderInteraction(holder: ViewHolderSponsorDetailInteractionItem, position: Int) {
        val item = getItem(position)
        val sponsor = item.sponsorWithInteractions.sponsor
        // When the sponsor has no interactions object, a fresh SponsorInteractions is used so the
        // visit, like and chat labels still render from its default values.
        val interactions = item.sponsorWithInteractions.interactions ?: SponsorInteractions()

        holder.tvVisits.text = mContext.getString(R.string.generic_visits_countParenthesis, interactions.viewCount)

        // The like icon's selected state mirrors sponsor.liked before the label and click behavior
        // are chosen.
        holder.ivLike.isSelected = sponsor.liked
        if (sponsor.liked) {
            holder.tvLike.text = mContext.getString(R.string.home_videoGallery_liked_count, interactions.likeCount)
            // Once liked, the row drops its click listener, so this row cannot send a second like;
            // clearing it also removes a listener left by a recycled holder.
            holder.llLike.setOnClickListener(null)
        } else {
            holder.tvLike.text = mContext.getString(R.string.home_videoGallery_likes_count, interactions.likeCount)
            holder.llLike.setOnClickListener{ mHandler.onLikeClicked(item) }
        }

        // The chat label count is the size of the comments list, and tapping it always goes to the
        // handler.
        holder.tvChat.text = mContext.getString(R.string.agenda_sessionDetails_chatHeader_withCount,
            interactions.comments.size)
        holder.llChat.setOnClickListener { mHandler.onCommentsClicked(item) }
    }

    private fun initHolderSession(holder: ViewHolderSponsorDetailSessionItem, position: Int) {
        val item = getItem(position)
        val session = item.session

        holder.tvName.text = session.title

        // Set speaker names
        val speakerNames = StringBuilder()
        // Speaker names are joined with ", " and empty names are skipped, e.g. ["Ann", "", "Bo"]
        // gives "Ann, Bo"; if every name is empty the speakers line is hidden.
        val userNames = session.getUserNames(Session.UserType.SPEAKERS)
        for (s in userNames) {
            if (s.isEmpty()) {
                continue
            }

            if (speakerNames.isNotEmpty()) {
                speakerNames.append(", ")
            }
            speakerNames.append(s)
        }

        if (speakerNames.isEmpty()) {
            holder.tvSpeakers.visibility = View.GONE
        } else {
            holder.tvSpeakers.visibility = View.VISIBLE
            // The plural is chosen from the count of non-empty names, so ["A", ""] picks the
            // singular form.
            val temp = mContext.resources.getQuantityString(
                R.plurals.agenda_sessionPreview_speakers_title, userNames.count { it.isNotEmpty() }
            )
            holder.tvSpeakers.text = String.format(temp, speakerNames)
        }

        // Time
        holder.tvStartTime.text = session.printableStartTime.uppercase(Locale.getDefault())
        holder.tvEndTime.text = session.printableEndTime.uppercase(Locale.getDefault())
        // The date line uses the timezone-corrected start time with short month names.
        holder.tvDate.text = DateTimeFormatUtil()
            .withDate(session.startDateTimeCorrectTimezone)
            .withShortMonths()
            .build()

        // Show Networking or Roundtable badge
        if (session.isNetworkingSession) {
            // The networking check comes first, so a session flagged as both networking and round
            // table shows the networking badge.
            holder.llSessionTypeIndicator.visibility = View.VISIBLE
            holder.tvSessionTypeIndicator.text = mContext.getString(R.string.agenda_network)
        } else if (session.isRoundTableSession) {
            holder.llSessionTypeIndicator.visibility = View.VISIBLE
            // The round table label comes from EventUtil for the session's event and is
            // upper-cased.
            holder.tvSessionTypeIndicator.text = EventUtil.getRoundTableName(session.eventID).uppercase(Locale.getDefault())
        } else {
            holder.llSessionTypeIndicator.visibility = View.GONE
        }

        // Set track badges
        // If session has no track, don't show any
        holder.trackBadgesList.removeAllViews()
        for (trackId in session.trackIDs) {
            // Track ids with no match in mTracks are skipped, so they add no badge.
            val track = findTrackById(trackId) ?: continue

            val badge = mLayoutInflater.inflate(
                R.layout.agenda_row_session_list_static_track_badge, holder.trackBadgesList, false)
            val badgeImage = badge.findViewById<ImageView>(R.id.badge)
            // If Color.parseColor cannot read the track color, the exception is swallowed and the
            // badge is still added with its layout's default tint.
            try {
                val drawableColor = Color.parseColor(track.color)
                UIUtil.applyIconRawTint(badgeImage, drawableColor)
            } catch (e: Exception) { }
            holder.trackBadgesList.addView(badge)
        }

        // The whole session row is the click target and passes the item to the handler.
        holder.llSessionRow.setOnClickListener { mHandler.onSessionClicked(item) }
    }

    /**
     * Linear scan of mTracks that returns the first track with an equal id, or null when none
     * matches; it runs once per track id on every session bind.
     */
    private fun findTrackById(trackID: String): Track? {
        for (track in mTracks) {
            if (track.id == trackID) {
                return track
            }
        }
        return null
    }

    private fun initHolderDocument(holder: ViewHolderSponsorDetailDocumentItem, position: Int) {
        val item = getItem(position)
        // Documents are plain maps; a missing or non-string title falls back to an empty string
        // through ParsingUtil.safeGetStr.
        val doc: Map<String, Any> = item.document

        holder.tvHandoutTile.text = ParsingUtil.safeGetStr(doc, "title", "")

        // The row's root view is the click target, and the item is passed on so the handler can
        // read the document map itself.
        holder.root.setOnClickListener { mHandler.onDocumentClicked(item) }
    }

    private fun initHolderDescription(holder: ViewHolderSponsorDetailDescriptionItem, position: Int) {
        val item = getItem(position)
        val sponsor = item.sponsorWithInteractions.sponsor

        holder.tvDesc.text = sponsor.desc
        // An empty description hides both the text and the see-more button; otherwise both are
        // shown and see-more goes to the handler with the item.
        if (sponsor.desc.isNotEmpty()) {
            holder.tvDesc.visibility = View.VISIBLE
            holder.tvDesc.text = sponsor.desc
            holder.btnSeeMore.visibility = View.VISIBLE
            holder.btnSeeMore.setOnClickListener { mHandler.onSeeMoreClicked(item) }
        } else {
            holder.tvDesc.visibility = View.GONE
            holder.btnSeeMore.visibility = View.GONE
        }
    }

    /**
     * Each contact field is read from the sponsor's contact map with an empty default, and each
     * row is hidden when its value is empty, so a map with none of the keys hides all five rows.
     */
    private fun initHolderContactInfo(holder: ViewHolderSponsorDetailContactItem, position: Int) {
        val item = getItem(position)
        val sponsor = item.sponsorWithInteractions.sponsor
        val contact: Map<String, Any> = sponsor.contact

        // The section title comes from a fixed string resource, not from the item.
        holder.tvTitle.text = mContext.getString(R.string.home_exhibitorBooth_contactInfo_title)

        // Address
        val address = ParsingUtil.safeGetStr(contact, "address", "")
        if (address.isNotEmpty()) {
            holder.llLocation.visibility = View.VISIBLE
            holder.tvLocation.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvLocation.text = address
            // The address is not linkified; tapping it passes the raw address string to the
            // handler.
            holder.tvLocation.setOnClickListener { mHandler.onAddressClicked(address) }
        } else {
            holder.llLocation.visibility = View.GONE
        }

        // Phone
        val phone = ParsingUtil.safeGetStr(contact, "phone", "")
        if (phone.isNotEmpty()) {
            holder.llPhone.visibility = View.VISIBLE
            holder.tvPhone.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvPhone.text = phone
            // Phone numbers become tel: links using the platform phone pattern and filters;
            // LinkMovementMethod is needed so taps on the link spans are handled by the TextView.
            Linkify.addLinks(holder.tvPhone, Patterns.PHONE, "tel:",
                Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
            holder.tvPhone.movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.llPhone.visibility = View.GONE
        }

        // Email
        val email = ParsingUtil.safeGetStr(contact, "email", "")
        if (email.isNotEmpty()) {
            holder.llEmail.visibility = View.VISIBLE
            holder.tvEmail.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvEmail.text = email
            // Email text is linkified as email addresses, unlike the website, which is routed
            // through the handler.
            Linkify.addLinks(holder.tvEmail, Linkify.EMAIL_ADDRESSES)
        } else {
            holder.llEmail.visibility = View.GONE
        }

        // Website
        val url = ParsingUtil.safeGetStr(contact, "url", "")
        if (url.isNotEmpty()) {
            holder.llWebsite.visibility = View.VISIBLE
            holder.tvWebsite.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvWebsite.text = url
            // The website click is attached to the whole row layout, not just the text, and passes
            // the raw url string.
            holder.llWebsite.setOnClickListener { mHandler.onWebsiteClicked(url) }
        } else {
            holder.llWebsite.visibility = View.GONE
        }

        // Primary contact
        val name = ParsingUtil.safeGetStr(contact, "name", "")
        if (name.isNotEmpty()) {
            holder.llName.visibility = View.VISIBLE
            // The name is inserted into the primary-contact string and then linkified for every
            // pattern Linkify.ALL covers.
            holder.tvName.text = mContext.getString(R.string.home_exhibitorBooth_primaryContact, name)
            Linkify.addLinks(holder.tvName, Linkify.ALL)
        } else {
            holder.llName.visibility = View.GONE
        }
    }

    /**
     * Only the first live stream and the first recorded video of the sponsor are shown; the other
     * entries of both lists are not used here.
     */
    private fun initHolderPresentation(holder: ViewHolderSponsorDetailPresentationItem, position: Int) {
        val item = getItem(position)
        val sponsor = item.sponsorWithInteractions.sponsor

        var livestream: SponsorLiveStream? = null
        if (!sponsor.liveStreams.isEmpty()) {
            livestream = sponsor.liveStreams[0]
        }

        var recordedVideo: RecordedVideo? = null
        // recordedVideos[0] is taken once hasNonEmbeddedRecordedVideo() returns true.
        if (sponsor.hasNonEmbeddedRecordedVideo()) {
            recordedVideo = sponsor.recordedVideos[0]
        }

        // Live stream
        if (livestream != null) {
            holder.tvTime.text = getLivestreamTimeIndicator(livestream, sponsor.eventID)
            holder.tvLiveStream.text = livestream.title
            // Visibility of the stream components, buttons and RSVP badge is decided by the time
            // and RSVP checks in toggleLivestreamButtonsAndBadge.
            toggleLivestreamButtonsAndBadge(holder, livestream)

            // Detect live stream button click
            holder.btnJoinLiveStream.setOnClickListener { mHandler.onLiveStreamClicked(livestream) }

            // Number of RSVP'd
            holder.btnRsvp.setOnClickListener { mHandler.onRsvpClicked(livestream.ebbMsgId) }
            // The count comes from the adapter-wide "going" interaction in mEbbInters, not from
            // the livestream; INVISIBLE instead of GONE keeps the label's space in the layout when
            // the count is 0.
            if (getNumberOfRSVPd() > 0) {
                holder.tvNumOfRsvpd.visibility = View.VISIBLE
                holder.tvNumOfRsvpd.text = mContext.getString(
                    R.string.home_exhibitor_rsvp_count, getNumberOfRSVPd())
            } else {
                holder.tvNumOfRsvpd.visibility = View.INVISIBLE
            }
        } else {
            // Without a live stream both stream components are hidden, so only the recorded-video
            // part can appear.
            holder.compLiveStreamNotInPast.visibility = View.GONE
            holder.compLiveStreamInPast.visibility = View.GONE
        }

        // Recorded video
        if (recordedVideo != null) {
            holder.compWatchVideo.visibility = View.VISIBLE
            UIUtil.setImageView(mContext, recordedVideo.thumbUrl, R.drawable.background_booth_recorded_video,
                holder.ivThumbnail, sponsor.eventID)

            // Both the row and its button open the same recorded video through the handler.
            holder.llWatchVideo.setOnClickListener { mHandler.onRecordedVideoClicked(recordedVideo) }
            holder.btnWatchVideo.setOnClickListener { mHandler.onRecordedVideoClicked(recordedVideo) }
        } else {
            holder.compWatchVideo.visibility = View.GONE
        }
    }

    /**
     * Shows one custom field whose answers are joined with ", ", e.g. ["Red", "Blue"] gives "Red,
     * Blue"; the see-more link and the margins depend on layout and on neighboring rows.
     */
    private fun initHolderAdditionalInfo(
        holder: ViewHolderItemCustomField,
        position: Int
    ) {
        val item = getItem(position)
        val valueSb = StringBuilder()
        for (answer in item.answers) {
            if (valueSb.isNotEmpty()) {
                valueSb.append(", ")
            }
            valueSb.append(answer)
        }

        holder.tvTitle.text = item.title
        holder.tvDesc.text = valueSb.toString()
        // Posting defers the truncation check until the TextView has been laid out; lineCount is 0
        // while there is no layout, so the first test also keeps the layout access from running
        // too early.
        holder.tvDesc.post {
            if (holder.tvDesc.lineCount > 0 &&
                holder.tvDesc.layout.getEllipsisCount(holder.tvDesc.lineCount - 1) > 0
            ) {
                // tvSeeMore is made visible here and hidden below when the text is not truncated,
                // so a recycled holder does not keep it from an earlier item.
                holder.tvSeeMore.visibility = View.VISIBLE

                val linkText = "<u>" + mContext.resources.getString(R.string.generic_seeMore) + "</u>"
                holder.tvSeeMore.text = TextUtil.getHtmlText(linkText)
                holder.tvSeeMore.setOnClickListener {
                    // The bottom sheet shows the full joined answers; mContext must be a
                    // FragmentActivity here, otherwise the cast throws when the link is tapped.
                    CustomFieldBottomSheet.build(item.title,
                        valueSb.toString()).show(
                        (mContext as FragmentActivity).supportFragmentManager,
                        "CustomFieldBottomSheet"
                    )
                }
            } else {
                holder.tvSeeMore.visibility = View.GONE
                // The listener is cleared as well as hidden so a recycled holder cannot open an
                // earlier item's sheet.
                holder.tvSeeMore.setOnClickListener(null)
            }
        }

        // margin top is 8 dp if not stacked to similar container, otherwise 0 dp
        // margin bottom is 8 dp if the next item isn't a similar container, otherwise 0 dp
        val topMarginPx =
            if (Type.fromValue(getItemViewType(position - 1)) == Type.AdditionalInfo) 0
            else UIUtil.dpToPixel(mContext, 8)
        val bottomMarginPx =
            if (Type.fromValue(getItemViewType(position + 1)) == Type.AdditionalInfo) 0
            else UIUtil.dpToPixel(mContext, 8)
        // Only top and bottom margins vary; left and right are always set to 0.
        UIUtil.setMargin(holder.llField, 0, topMarginPx, 0, bottomMarginPx)
    }

    // Helper ---------------------------------------------------------------

    private fun toggleLivestreamButtonsAndBadge(
        holder: ViewHolderSponsorDetailPresentationItem,
        livestream: SponsorLiveStream
    ) {
        // RSVP state comes from the "going" interaction, with an empty NamedInteraction as
        // fallback, so a missing entry counts as not RSVP'd. Times are compared in Unix seconds,
        // and only "virtual" streams can show the join button.
        run {
            // rsvp / join live stream
            val stream: NamedInteraction =
                ParsingUtil.safeGet(mEbbInters.namedInteractions["going"], NamedInteraction())
            val isRsvped: Boolean = stream.myselfStatus
            // Milliseconds are divided by 1000 to match the seconds in unixStartTs and unixEndTs.
            val currentUnixTime: Long = System.currentTimeMillis() / 1000
            val streamStartTime: Long = ParsingUtil.stringToLong(livestream.unixStartTs)
            val streamEndTime: Long = ParsingUtil.stringToLong(livestream.unixEndTs)
            val streamType = livestream.type

            // The join label is reset on every bind, whatever branch follows.
            holder.btnJoinLiveStream.setLabel(mContext.getString(R.string.generic_joinStream))

            if (streamType == "virtual") {
                // Example with start 1000 and end 2000: now 2001 is past and hides every button
                // and the badge, now 1000 through 2000 is live, and now 999 is upcoming.
                if (currentUnixTime > streamEndTime) {
                    holder.compLiveStreamInPast.visibility = View.VISIBLE
                    holder.compLiveStreamNotInPast.visibility = View.GONE
                    holder.btnRsvp.visibility = View.GONE
                    holder.btnJoinLiveStream.visibility = View.GONE
                    holder.rsvpBadge.visibility = View.GONE
                } else if (currentUnixTime in streamStartTime..streamEndTime) {
                    holder.compLiveStreamInPast.visibility = View.GONE
                    holder.compLiveStreamNotInPast.visibility = View.VISIBLE
                    holder.btnRsvp.visibility = View.GONE
                    holder.btnJoinLiveStream.visibility = View.VISIBLE
                    if (!isRsvped) {
                        holder.rsvpBadge.visibility = View.GONE
                    } else {
                        holder.rsvpBadge.visibility = View.VISIBLE
                    }
                    holder.tvTime.setTextColor(mContext.getColor(R.color.ixsaren_button_green))
                } else {
                    holder.compLiveStreamInPast.visibility = View.GONE
                    holder.compLiveStreamNotInPast.visibility = View.VISIBLE
                    // Before the start, a user who has not RSVP'd gets only the RSVP button, and a
                    // user who has gets the badge and the join button.
                    if (!isRsvped) {
                        holder.btnRsvp.visibility = View.VISIBLE
                        holder.btnJoinLiveStream.visibility = View.GONE
                        holder.rsvpBadge.visibility = View.GONE
                    } else {
                        holder.btnRsvp.visibility = View.GONE
                        holder.rsvpBadge.visibility = View.VISIBLE
                        holder.btnJoinLiveStream.visibility = View.VISIBLE
                    }
                    holder.tvTime.setTextColor(mContext.getColor(R.color.ixsaren_button_green))
                }
            } else {
                // Streams that are not virtual never show the join button; only the past or
                // upcoming component and the RSVP-or-badge choice change.
                if (currentUnixTime > streamEndTime) {
                    holder.compLiveStreamInPast.visibility = View.VISIBLE
                    holder.compLiveStreamNotInPast.visibility = View.GONE
                } else {
                    holder.compLiveStreamInPast.visibility = View.GONE
                    holder.compLiveStreamNotInPast.visibility = View.VISIBLE
                }
                holder.btnJoinLiveStream.visibility = View.GONE
                if (!isRsvped) {
                    holder.btnRsvp.visibility = View.VISIBLE
                    holder.rsvpBadge.visibility = View.GONE
                } else {
                    holder.btnRsvp.visibility = View.GONE
                    holder.rsvpBadge.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns the number of users in the "going" interaction, or 0 when there is no such entry,
     * since the fallback NamedInteraction is used.
     */
    private fun getNumberOfRSVPd(): Int {
        run {
            val interaction: NamedInteraction = ParsingUtil.safeGet(
                mEbbInters.getNamedInteractions().get("going"),
                NamedInteraction()
            )
            return interaction.usersList.size
        }
    }

    /**
     * Uses the livestream's own isInPast() rather than the clock check in
     * toggleLivestreamButtonsAndBadge; past streams get the ended message, others get the start
     * time text for the event.
     */
    private fun getLivestreamTimeIndicator(livestream: SponsorLiveStream, eventID: String): String {
        var timeIndicator = ""
        if (livestream.isInPast()) {
            timeIndicator = mContext.getString(R.string.home_artifactCenter_presentationHasEnded)
        } else {
            val localStartDateTime = livestream.getStartTimeText(mContext, eventID).toString()
            timeIndicator = localStartDateTime
        }
        return timeIndicator
    }

    // Overrides ---------------------------------------------------------------

    override fun getItemCount(): Int {
        return this.mItems.size
    }

    /**
     * The item's Type value is the RecyclerView view type, so Type.fromValue must map every value
     * produced here back to its Type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    // Getters ---------------------------------------------------------------

    private fun getItem(position: Int): SponsorDetailsAdapterItem {
        // Out-of-range positions return a new default item instead of throwing; the neighbor
        // checks in initHolderAdditionalInfo depend on this at the first and last positions.
        if (position < 0 || position >= mItems.size) {
            return SponsorDetailsAdapterItem()
        }
        return mItems[position]
    }

    // Interfaces ---------------------------------------------------------------

    interface InteractionHandler {
        fun onGetLinkClicked(item: SponsorDetailsAdapterItem)
        fun onLikeClicked(item: SponsorDetailsAdapterItem)
        fun onCommentsClicked(item: SponsorDetailsAdapterItem)
        fun onSessionClicked(item: SponsorDetailsAdapterItem)
        /**
         * Address and website callbacks receive the raw strings from the contact map, not the
         * item.
         */
        fun onAddressClicked(address: String)
        fun onWebsiteClicked(url: String)
        fun onSeeMoreClicked(item: SponsorDetailsAdapterItem)
        fun onDocumentClicked(item: SponsorDetailsAdapterItem)

        /**
         * Media callbacks receive the chosen recorded video or stream, and the RSVP callback
         * receives only the stream's message id.
         */
        fun onRecordedVideoClicked(recordedVideo: RecordedVideo)
        fun onLiveStreamClicked(livestream: SponsorLiveStream)
        fun onRsvpClicked(ebbMsgID: String)
    }
}
