/*
 * Feeds a RecyclerView that lists artifacts for attendees, mixed with rules and winners banners,
 * session headers, an upcoming-session banner, a winners header and an empty-search row.
 * getItemViewType turns each item's type into an int, and onCreateViewHolder maps that int back
 * through ArtifactsListAdapterItem.Type.fromValue to inflate the matching layout and holder.
 * onBindViewHolder dispatches on the same type to one initHolder method, which fills the views
 * from the item and wires taps to the InteractionHandler. mContext and mEventID are shared by
 * every bind; the event ID is used to look up the layout style, timezone, competition details and
 * page title. All countdown and "live" labels are worked out from the clock at bind time, so they
 * only change when a row is rebound.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.activities.JudgeArtifactPopupActivity
import com.ixsaren.event.artifacts_center.attendee_view.view_models.ArtifactsListViewModel
import com.ixsaren.event.artifacts_center.models.ArtifactInteractions
import com.ixsaren.event.artifacts_center.models.ArtifactLiveStream
import com.ixsaren.event.artifacts_center.models.ArtifactPresenter
import com.ixsaren.util.EventUtil
import com.ixsaren.util.NumberUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil

import java.util.TimeZone

/**
 * The adapter reads mItems in place and never changes it, so the item count is always mItems.size.
 * Every click is forwarded to mHandler together with the item that was bound to that row.
 */
class ArtifactsListAdapter (
    private val mContext: Context,
    private val mItems: List<ArtifactsListAdapterItem>,
    private val mHandler: ArtifactsListAdapter.InteractionHandler,
    private val mEventID: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from mContext in init and reused by every onCreateViewHolder call.
     */
    private val mInflater: LayoutInflater
    init {
        mInflater = LayoutInflater.from(mContext)
    }

    /**
     * The when covers every Type value, so each view type gets its own layout and holder class.
     * onBindViewHolder relies on this pairing when it casts the holder back.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ArtifactsListAdapterItem.Type.fromValue(viewType)) {
            ArtifactsListAdapterItem.Type.BANNER_VIEW_RULES -> {
                val view = mInflater.inflate(
                    R.layout.artifacts_center_attendee_view_list_view_rules_banner, viewGroup, false
                )
                ViewHolderArtifactsCenterAttendeeViewListViewRulesBanner(view)
            }
            ArtifactsListAdapterItem.Type.BANNER_VIEW_WINNERS -> {
                val view = mInflater.inflate(
                    R.layout.artifacts_center_attendee_view_list_view_winners_banner, viewGroup, false
                )
                ViewHolderArtifactsCenterAttendeeViewListViewWinnersBanner(view)
            }
            ArtifactsListAdapterItem.Type.ARTIFACT -> {
                val view = mInflater.inflate(
                    R.layout.artifacts_center_attendee_view_list_item, viewGroup, false
                )
                ViewHolderArtifactsCenterAttendeeViewListItem(view)
            }
            ArtifactsListAdapterItem.Type.SessionHeader -> {
                val view = mInflater.inflate(
                    R.layout.artifact_session_header, viewGroup, false
                )
                ViewHolderArtifactSessionHeader(view)
            }
            ArtifactsListAdapterItem.Type.UpcomingSessionBanner -> {
                val view = mInflater.inflate(
                    R.layout.artifact_upcoming_session_banner, viewGroup, false
                )
                ViewHolderArtifactUpcomingSessionBanner(view)
            }
            ArtifactsListAdapterItem.Type.EMPTY_SEARCH -> {
                val view = mInflater.inflate(
                    R.layout.artifact_sponsor_exhibitor_empty_search_item, viewGroup, false
                )
                // The empty-search row shows only static layout content, so a bare anonymous
                // holder is enough and onBindViewHolder binds nothing for it.
                object : RecyclerView.ViewHolder(view) {}
            }
            ArtifactsListAdapterItem.Type.ViewWinnersHeader -> {
                val view = mInflater.inflate(
                    R.layout.artifacts_center_attendee_view_view_winners_header, viewGroup, false
                )
                ViewHolderArtifactsCenterAttendeeViewViewWinnersHeader(view)
            }
        }
    }

    /**
     * The type is read again from the position, so each cast below matches the holder class that
     * onCreateViewHolder built for that same type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position : Int) {
        when (ArtifactsListAdapterItem.Type.fromValue(getItemViewType(position))) {
            ArtifactsListAdapterItem.Type.BANNER_VIEW_RULES -> {
                initHolderBannerViewRules(
                    viewHolder as ViewHolderArtifactsCenterAttendeeViewListViewRulesBanner,
                    position
                )
            }
            ArtifactsListAdapterItem.Type.BANNER_VIEW_WINNERS -> {
                initHolderBannerViewWinners(
                    viewHolder as ViewHolderArtifactsCenterAttendeeViewListViewWinnersBanner,
                    position
                )
            }
            ArtifactsListAdapterItem.Type.ARTIFACT -> {
                initHolderArtifact(viewHolder as ViewHolderArtifactsCenterAttendeeViewListItem, position)
            }
            ArtifactsListAdapterItem.Type.SessionHeader -> {
                initHolderSessionHeader(viewHolder as ViewHolderArtifactSessionHeader, position)
            }
            ArtifactsListAdapterItem.Type.UpcomingSessionBanner -> {
                initHolderUpcomingSessionBanner(viewHolder as ViewHolderArtifactUpcomingSessionBanner, position)
            }
            // The empty-search layout has nothing to fill in.
            ArtifactsListAdapterItem.Type.EMPTY_SEARCH -> {}
            ArtifactsListAdapterItem.Type.ViewWinnersHeader -> {
                initHolderViewWinnersHeader(viewHolder as ViewHolderArtifactsCenterAttendeeViewViewWinnersHeader, position)
            }
        }
    }

    /**
     * A position at or past the end returns a default-constructed item instead of throwing, so
     * getItemViewType and the bind helpers never index past mItems.
     */
    private fun getItem(position: Int): ArtifactsListAdapterItem {
        return if (position >= mItems.size) ArtifactsListAdapterItem() else mItems[position]
    }

    /**
     * The value returned here is what onCreateViewHolder receives as viewType and turns back into
     * a Type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderBannerViewRules(
        holder: ViewHolderArtifactsCenterAttendeeViewListViewRulesBanner,
        position: Int
    ) {
        val item = getItem(position)
        // The competition title is built by inserting the event's artifacts page title, looked up
        // by mEventID, into a placeholder string.
        holder.tvCompetitionTitle.setText(
            mContext.resources.getString(
                R.string.home_artifactCenter_artifactPlaceholderCompetition,
                ArtifactsListViewModel.getArtifactsPageTitle(mEventID)
            )
        )
        // The lambda captures the item bound at this position, so the handler gets that item when
        // the button is tapped.
        holder.btnViewRules.setOnClickListener { view -> mHandler.onViewRulesClicked(item) }
    }

    private fun initHolderBannerViewWinners(
        holder: ViewHolderArtifactsCenterAttendeeViewListViewWinnersBanner,
        position: Int
    ) {
        val item = getItem(position)
        holder.btnViewWinners.setOnClickListener { view -> mHandler.onViewWinnersClicked(item) }
    }

    /**
     * This method is NOT responsible for setting the appropriate height and margins on the component.
     */
    private fun toggleRankingTrophy(
        ranking: Int,
        holder: ViewHolderArtifactsCenterAttendeeViewListItem,
        layout: String
    ) {
        // Two rank components exist: one overlaid on the cover photo for the "photo" layout and
        // one used for every other layout. The chosen one is shown and the other is hidden, and
        // the locals then point at the chosen set so the when below only changes that set.
        var componentRank: View? = null
        var ivRank: ImageView? = null
        var tvRank: TextView? = null
        if (layout == "photo") {
            componentRank = holder.componentRankInPhoto
            ivRank = holder.ivRankInPhoto
            tvRank = holder.tvRankInPhoto
            // Set trophy position
            holder.componentRankInPhoto.visibility = View.VISIBLE
            holder.componentRank.visibility = View.GONE
        } else {
            componentRank = holder.componentRank
            ivRank = holder.ivRank
            tvRank = holder.tvRank
            // Set trophy position
            holder.componentRankInPhoto.visibility = View.GONE
            holder.componentRank.visibility = View.VISIBLE
        }
        // -1 hides the rank, 1 to 3 show the first, second or third trophy image and hide the
        // text, and every other value, 0 and other negatives included, shows
        // NumberUtil.toOrdinalString(ranking) as text in place of an image.
        when (ranking) {
            -1 -> {
                componentRank.visibility = View.GONE
            }
            1 -> {
                componentRank.visibility = View.VISIBLE
                ivRank.visibility = View.VISIBLE
                ivRank.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mContext.resources, R.drawable.trophy_first, null
                    )
                )
                tvRank.visibility = View.GONE
            }
            2 -> {
                componentRank.visibility = View.VISIBLE
                ivRank.visibility = View.VISIBLE
                ivRank.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mContext.resources, R.drawable.trophy_second, null
                    )
                )
                tvRank.visibility = View.GONE
            }
            3 -> {
                componentRank.visibility = View.VISIBLE
                ivRank.visibility = View.VISIBLE
                ivRank.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mContext.resources, R.drawable.trophy_third, null
                    )
                )
                tvRank.visibility = View.GONE
            }
            else -> {
                componentRank.visibility = View.VISIBLE
                ivRank.visibility = View.GONE
                tvRank.visibility = View.VISIBLE
                tvRank.text = NumberUtil.toOrdinalString(ranking)
            }
        }
    }

    /**
     * Given the livestreamsList of the artifact, get the most relevant one to be displayed in the
     * artifact tile.
     * LIVE -> Upcoming -> ended
     */
    private fun getTheRelevantLivestream(livestreamsList: List<ArtifactLiveStream>): ArtifactLiveStream {
        // An empty list yields a default ArtifactLiveStream. An empty list is never passed in by
        // initHolderArtifact, because it only calls this when liveStreams is not empty.
        if (livestreamsList.isEmpty()) {
            return ArtifactLiveStream() // dummy
        }
        if (livestreamsList.size == 1) {
            return livestreamsList[0]
        }
        // If there are multiple
        val currentTs = System.currentTimeMillis() / 1000
        var earliestUpcoming: ArtifactLiveStream? = null
        // Timestamps are compared in seconds. Example with now = 1000 and streams A(500–800),
        // B(1200–1500), C(1100–1300): none is live, B and then C are each earlier than the
        // upcoming one found so far, so C (start 1100) is returned. If all three had ended, A, the
        // first in the list, would be returned.
        for (stream in livestreamsList) {
            val startTs = ParsingUtil.stringToLong(stream.unixStartTs)
            val endTs = ParsingUtil.stringToLong(stream.unixEndTs)
            // The live window is half-open: a stream counts as live from its start second up to,
            // but not including, its end second. The first live stream found is returned at once.
            if (startTs <= currentTs && currentTs < endTs) {
                return stream // Priority 1: live now
            }
            // The comparison is strict, so when two upcoming streams share a start time, the one
            // earlier in the list is kept.
            if (currentTs < startTs &&
                (earliestUpcoming == null ||
                    startTs < ParsingUtil.stringToLong(earliestUpcoming.unixStartTs))) {
                earliestUpcoming = stream
            }
        }
        // Priority 2: earliest upcoming
        if (earliestUpcoming != null) {
            return earliestUpcoming
        }
        // If all livestreams ended => return the first one.
        return livestreamsList[0]
    }

    /**
     * Builds one artifact tile in fixed steps: cover photo, rank, booth number and tags, title,
     * description, virtual-access label, presenter, interaction counts, then the judge's vote,
     * rate or comments buttons. The labels are joined from several strings, which is why the
     * text-internationalisation lint warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderArtifact(holder: ViewHolderArtifactsCenterAttendeeViewListItem, position: Int) {
        val item = getItem(position)
        val artifact = item.artifactWithInteractions.artifact
        // A missing interactions object is replaced by a default one, so the view, comment and
        // like counts below can be read without null checks.
        val interactions = item.artifactWithInteractions.interactions ?: ArtifactInteractions()
        // Only the value "photo" is treated specially. It shows the cover photo and the overlaid
        // rank and hides the description, and every other value gets the plain layout.
        val layout = EventUtil.getAritfactCenterLayoutType(mEventID)

        // Set up cover photo
        if (layout == "photo") {
            holder.componentCoverPhoto.visibility = View.VISIBLE
            UIUtil.setImageView(
                mContext,
                artifact.coverPhoto, R.drawable.background_blue,
                holder.ivCoverPhoto, mEventID
            )
        } else {
            holder.componentCoverPhoto.visibility = View.GONE
        }
        // The listener is set whether or not the cover photo is visible, and it passes the
        // artifact's coverPhoto string to the handler.
        holder.componentCoverPhoto.setOnClickListener { view ->
            mHandler.onCoverPhotoClicked(artifact.coverPhoto)
        }

        // Trophy
        val ranking = item.ranking
        // Picks which rank component to show and what it shows. Height and margins are left to the
        // layout.
        toggleRankingTrophy(ranking, holder, layout)

        // Tags
        // Hide component if no booth id and no tags
        if (artifact.number.isEmpty() && artifact.categories.isEmpty()) {
            // The booth-number-and-tags row is hidden only when the artifact has neither a number
            // nor any category.
            holder.componentNumAndTags.visibility = View.GONE
        } else {
            holder.componentNumAndTags.visibility = View.VISIBLE
        }
        // Booth ID
        if (artifact.number.isNotEmpty()) {
            holder.tvBoothID.text = artifact.number
            holder.tvBoothID.visibility = View.VISIBLE
        } else {
            holder.tvBoothID.visibility = View.GONE
        }
        // Tags
        var tagLabel: String = ""
        // Each category becomes "#name " in turn. For example, ["AI", "IoT"] gives "#AI #IoT "
        // with a trailing space, and an empty list leaves the text empty.
        for (category in artifact.categories) {
            tagLabel += "#" + category + " "
        }
        holder.tvTags.text = tagLabel
        for (category in artifact.categories) {
            // Each link is made after the full tag text is in place, using the same "#" + category
            // string that was added above. Each tap reports the tapped category along with the
            // item.
            TextUtil.makeTextLink(holder.tvTags, "#" + category) {
                mHandler.onTagClicked(item, category)
            }
        }

        // Title
        holder.tvTitle.text = artifact.title

        // Desc
        if (layout == "photo" || artifact.desc.isEmpty()) {
            // The description is hidden in the photo layout and whenever it is empty.
            holder.tvDesc.visibility = View.GONE
        } else {
            holder.tvDesc.visibility = View.VISIBLE
            holder.tvDesc.text = artifact.desc
        }

        // Virtual Access
        if (artifact.liveStreams.isEmpty() && artifact.recordedVideos.isEmpty()) {
            // With neither livestreams nor recorded videos there is nothing to watch, so the
            // virtual-access row is hidden. With only recorded videos, it reads "watch video".
            holder.componentVirtualAccess.visibility = View.GONE
        } else if (artifact.liveStreams.isEmpty()) {
            // Load recorded video only
            holder.componentVirtualAccess.visibility = View.VISIBLE
            holder.tvVirtualAccess.setText(mContext.getString(R.string.generic_watchVideo))
        } else {
            // Only one livestream is described: a live one first, else the earliest upcoming one,
            // else the first in the list.
            val relevantLivestream = getTheRelevantLivestream(artifact.liveStreams)
            // The stream timestamps are in seconds, while System.currentTimeMillis is in
            // milliseconds, so both are scaled to milliseconds before comparing.
            val startTs = ParsingUtil.stringToLong(relevantLivestream.unixStartTs) * 1000
            val endTs = ParsingUtil.stringToLong(relevantLivestream.unixEndTs) * 1000
            val now = System.currentTimeMillis()
            // Has livestream
            if (now < startTs) {
                holder.componentVirtualAccess.visibility = View.VISIBLE
                // Integer division truncates at each step. Example: a start 90 minutes away gives
                // diffInMinute 90, diffInHour 1 and diffInDay 0, so the label reads "starts in"
                // plus the 1-hour plural. The "next presentation" prefix is added only when the
                // artifact has more than one livestream.
                val diffInMinute = (startTs - now) / 1000 / 60
                val diffInHour = diffInMinute / 60
                val diffInDay = diffInHour / 24
                var prefix = ""
                if (artifact.liveStreams.size > 1) {
                    prefix = mContext.getString(R.string.artifactLivestream_nextPresentationPrefix)
                }
                // From 7 days out, an absolute date is shown in place of a countdown.
                if (diffInDay >= 7) {
                    // Show date
                    var printableDateTime: String = ""
                    // The date is formatted in the device's default timezone when local time is
                    // requested, and otherwise in the timezone stored for the artifact's own
                    // eventID.
                    if (item.mShouldShowLocalTime) {
                        printableDateTime = ParsingUtil.getDateTimeStringWithTimezone(
                            relevantLivestream.unixStartTs,
                            "MMM d, yyyy",
                            TimeZone.getDefault().id
                        )
                    } else {
                        printableDateTime = ParsingUtil.getDateTimeStringWithTimezone(
                            relevantLivestream.unixStartTs,
                            "MMM d, yyyy",
                            EventUtil.getTimezone(artifact.eventID)
                        )
                    }
                    holder.tvVirtualAccess.text = prefix + mContext.getString(R.string.generic_startsOn) +
                            " " + printableDateTime
                } else if (diffInDay > 0) {
                    holder.tvVirtualAccess.text = prefix +
                            mContext.getString(R.string.generic_startsIn) + " " +
                            mContext.resources.getQuantityString(
                                R.plurals.home_networkTable_day, diffInDay.toInt(), diffInDay.toInt()
                            )
                } else if (diffInHour > 0) {
                    holder.tvVirtualAccess.text = prefix +
                            mContext.getString(R.string.generic_startsIn) + " " +
                            mContext.resources.getQuantityString(
                                R.plurals.home_networkTable_hour, diffInHour.toInt(), diffInHour.toInt()
                            )
                } else if (diffInMinute >= 0) { // Show remaining min until Live
                    // Always round up
                    val numerator: Long = diffInMinute + 1
                    // The minute count is raised by one so the countdown never reads zero. For
                    // example, 30 seconds left gives diffInMinute 0 and a label of 1 minute, and
                    // 59.5 minutes left gives 59 and a label of 60.
                    holder.tvVirtualAccess.text = prefix +
                            mContext.getString(R.string.generic_startsIn) + " " +
                            mContext.resources.getQuantityString(
                                R.plurals.generic_countMinute, numerator.toInt(), numerator.toInt()
                            )
                }
            } else if (startTs <= now && now <= endTs) {
                // LIVE
                holder.componentVirtualAccess.visibility = View.VISIBLE
                // Here the end second itself still counts as live, and the "next presentation"
                // prefix is not used.
                holder.tvVirtualAccess.text = mContext.getString(R.string.generic_liveNow)
            } else {
                // Once the chosen stream has ended, the row falls back to recorded video if there
                // is any, and is hidden otherwise.
                if (artifact.recordedVideos.isEmpty()) {
                    holder.componentVirtualAccess.visibility = View.GONE
                } else {
                    // Load recorded video only
                    holder.componentVirtualAccess.visibility = View.VISIBLE
                    holder.tvVirtualAccess.setText(mContext.getString(R.string.generic_watchVideo))
                }
            }
        }

        // POC Contact
        if (artifact.presenters.isEmpty()) {
            holder.componentContact.visibility = View.GONE
        } else {
            // Only the first presenter is shown in full, and title and affiliation lines appear
            // only when non-empty.
            val presenter: ArtifactPresenter = artifact.presenters[0]
            holder.componentContact.visibility = View.VISIBLE
            UIUtil.setProfileImageView(mContext, presenter.pic, holder.ivProfileImg, mEventID)
            holder.tvContactName.text = presenter.name
            if (presenter.title.isNotEmpty()) {
                holder.tvContactTitle.text = presenter.title
                holder.tvContactTitle.visibility = View.VISIBLE
            } else {
                holder.tvContactTitle.visibility = View.GONE
            }
            if (presenter.aff.isNotEmpty()) {
                holder.tvContactAff.text = presenter.aff
                holder.tvContactAff.visibility = View.VISIBLE
            } else {
                holder.tvContactAff.visibility = View.GONE
            }
        }
        if (artifact.presenters.size > 1) {
            holder.componentNumMore.visibility = View.VISIBLE
            // The count passed in excludes the shown presenter. For example, 3 presenters give 2
            // for "and more".
            holder.tvNumMore.text = mContext.getString(
                R.string.home_artifactCenter_andMore, artifact.presenters.size -1
            )
        } else {
            holder.componentNumMore.visibility = View.GONE
        }

        // Interactions
        // Number of views
        holder.tvNumView.text = interactions.viewCount.toString()
        // Number of comments
        holder.tvNumComment.text = interactions.comments.size.toString()
        // Any non-empty competition details for the event hide the like count on every tile.
        val awardDetails: Map<String, Any?> = EventUtil.getArtifactCompetitionDetails(mEventID)
        // Only show like count when not in any competition
        if (awardDetails.isNotEmpty()) {
            holder.componentLikes.visibility = View.GONE
        } else {
            holder.componentLikes.visibility = View.VISIBLE
            // Number of likes
            holder.tvNumLike.text = interactions.likes.size.toString()
        }

        // View artifact button
        holder.btnView.setOnClickListener { mHandler.onViewBtnClicked(item) }
        // Tapping anywhere on the tile does the same as the View button.
        holder.root.setOnClickListener { view -> mHandler.onViewBtnClicked(item) }

        // Vote / Rate / View Comments button
        holder.tvVoteBtnDesc.visibility = View.GONE
        // If user is a judge
        if (item.mIsUserAJudge) {
            // If competition has started
            if (item.mIsCompetitionStarted) {
                // The note under the vote button was hidden above, and each branch below shows it
                // only when it needs it. A judge who has already voted sees a "my comments" button
                // in place of the vote button. Otherwise the vote button is shown, disabled with a
                // "competition ended" note after the end, or enabled while the competition is
                // ongoing.
                if (item.mJudgingType == JudgeArtifactPopupActivity.JudgingType.vote) {
                    // If already voted for this artifact
                    if (item.mHasVotedForCurrentArtifact) {
                        // Already voted: the vote button is swapped for an outlined "my comments"
                        // button that opens the judge's comments.
                        holder.btnVote.visibility = View.GONE
                        // Reveal view comments button
                        holder.btnViewComments.visibility = View.VISIBLE
                        holder.btnViewComments.label = mContext.getString(R.string.generic_myComments)
                        holder.btnViewComments.setOnClickListener { view ->
                            mHandler.onViewCommentsBtnClicked(item)
                        }
                        holder.btnViewComments.style = IxsarenButton.Style.Outlined
                    } else { // Not yet voted for this artifact
                        holder.btnVote.visibility = View.VISIBLE
                        holder.btnViewComments.visibility = View.GONE
                        holder.btnVote.label = mContext.getString(R.string.generic_vote)
                        holder.btnVote.style = IxsarenButton.Style.Contained
                        // Competition ended => disable btn
                        if (item.mIsCompetitionEnded) {
                            // The competition has ended: the button stays visible but disabled,
                            // with the ended notice under it.
                            holder.btnVote.setIsEnabled(false)
                            holder.tvVoteBtnDesc.visibility = View.VISIBLE
                            holder.tvVoteBtnDesc.text = mContext.getString(
                                R.string.home_artifactCenter_competitionEnded
                            )
                        } else { // Competition ongoing => enable btn
                            holder.btnVote.setIsEnabled(true)
                            // If has votes remaining => enable btn
                            if (item.mNumOfVotesRemaining > 0) {
                                holder.btnVote.setIsEnabled(true)
                                // The click handler is attached only while votes remain. With zero
                                // or fewer votes left, the button is disabled and no handler is
                                // set in this bind.
                                holder.btnVote.setOnClickListener { view -> mHandler.onVoteBtnClicked(item) }
                            } else {
                                // If no votes remaining => disable btn
                                holder.btnVote.setIsEnabled(false)
                            }
                        }
                    }
                } else { // Judging type = rating
                    // If already rated for this artifact
                    if (item.mHasVotedForCurrentArtifact) {
                        holder.btnVote.visibility = View.GONE
                        // Reveal view comments button
                        holder.btnViewComments.visibility = View.VISIBLE
                        holder.btnViewComments.label = mContext.getString(R.string.generic_myComments)
                        holder.btnViewComments.setOnClickListener { view ->
                            mHandler.onViewCommentsBtnClicked(item)
                        }
                        holder.btnViewComments.style = IxsarenButton.Style.Outlined
                    } else { // Not yet rated for this artifact
                        // Rating works like voting but has no remaining-votes limit, so while the
                        // competition is ongoing the Rate button is always enabled.
                        holder.btnVote.visibility = View.VISIBLE
                        holder.btnViewComments.visibility = View.GONE
                        holder.btnVote.label = mContext.getString(R.string.generic_rate)
                        holder.btnVote.style = IxsarenButton.Style.Contained
                        // Competition ended => disable btn
                        if (item.mIsCompetitionEnded) {
                            holder.btnVote.setIsEnabled(false)
                            holder.tvVoteBtnDesc.visibility = View.VISIBLE
                            holder.tvVoteBtnDesc.text = mContext.getString(
                                R.string.home_artifactCenter_competitionEnded
                            )
                        } else { // Competition ongoing => enable btn
                            holder.btnVote.setIsEnabled(true)
                            holder.btnVote.setOnClickListener { view -> mHandler.onVoteBtnClicked(item) }
                        }
                    }
                }
            } else { // Competition not started
                // Hide view comments button
                holder.btnViewComments.visibility = View.GONE
                // Show vote / rate button + msg
                holder.btnVote.visibility = View.VISIBLE
                // Before the competition starts, judges see a disabled Vote or Rate button,
                // labelled by judging type, with a "not started" note under it.
                holder.btnVote.setIsEnabled(false)
                if (item.mJudgingType == JudgeArtifactPopupActivity.JudgingType.vote) {
                    holder.btnVote.label = mContext.getString(R.string.generic_vote)
                } else {
                    holder.btnVote.label = mContext.getString(R.string.generic_rate)
                }
                holder.btnVote.style = IxsarenButton.Style.Contained
                holder.tvVoteBtnDesc.visibility = View.VISIBLE
                holder.tvVoteBtnDesc.text = mContext.getString(
                    R.string.home_artifactCenter_competitionNotStarted
                )
            }
        } else {
            // Hide view comments button
            holder.btnViewComments.visibility = View.GONE
            // Hide both vote button and message
            holder.btnVote.visibility = View.GONE
            // Users who are not judges see none of the vote, rate or comments controls.
            holder.tvVoteBtnDesc.visibility = View.GONE
        }
    }

    /**
     * Fills a session header: title, status badge, date and time, presentation count, RSVP toggle,
     * and a "will start" notice that appears only for upcoming sessions. A null session leaves the
     * title and date empty.
     */
    private fun initHolderSessionHeader(holder: ViewHolderArtifactSessionHeader, position: Int) {
        val item = getItem(position)
        val session = item.session
        holder.tvSessionName.text = session?.title ?: ""
        // A null status, or a null session, leaves the badge text and background as they are in
        // the view.
        when (session?.sessionStatus) {
            null -> {}
            Session.Status.PAST -> {
                holder.tvTimeIndicator.setText(R.string.home_networkTable_past)
                holder.llTimeIndicator.setBackground(
                    ResourcesCompat.getDrawable(
                        mContext.resources, R.drawable.rounded_rectangle_past_indicator, null
                    )
                )
            }
            Session.Status.UPCOMING -> {
                holder.tvTimeIndicator.setText(R.string.home_networkTable_upcoming)
                holder.llTimeIndicator.setBackground(
                    ResourcesCompat.getDrawable(
                        mContext.resources, R.drawable.rounded_rectangle_upcoming_indicator, null
                    )
                )
            }
            Session.Status.ONGOING -> {
                holder.tvTimeIndicator.setText(R.string.generic_live_caps)
                holder.llTimeIndicator.setBackground(
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        R.drawable.rounded_rectangle_live_indicator, null
                    )
                )
            }
        }
        holder.tvDateTime.text = session?.fullPrintableDateTime ?: ""
        // Picks the plural form from numOfSessionArtifacts and also uses it as the number shown.
        holder.tvNumPresentations.text = mContext.resources.getQuantityString(
            R.plurals.home_artifactStreaming_presentationCount, item.numOfSessionArtifacts,
            item.numOfSessionArtifacts
        )
        // Only an explicit true counts as added, so a null session or preview shows the plus icon
        // and the RSVP label.
        if (session?.interactionPreview?.isAdded == true) {
            holder.ivRSVP.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mContext.resources, R.drawable.ic_check_circle_big, null
                )
            )
            holder.tvRSVP.text = mContext.getString(R.string.generic_unrsvp)
        } else {
            holder.ivRSVP.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mContext.resources, R.drawable.ic_circle_plus, null
                )
            )
            holder.tvRSVP.text = mContext.getString(R.string.generic_rsvp)
        }
        // The same handler call is used for RSVP and un-RSVP. The handler tells them apart from
        // the item's session.
        holder.llRSVP.setOnClickListener { view -> mHandler.onRSVPBtnClicked(item) }
        // Hide RSVP for past sessions
        if (session?.sessionStatus == Session.Status.PAST) {
            // Past sessions cannot be RSVPed, so the button is hidden.
            holder.llRSVP.visibility = View.GONE
        } else {
            holder.llRSVP.visibility = View.VISIBLE
        }
        // Upcoming session notice
        val isUpcoming = session?.sessionStatus == Session.Status.UPCOMING
        // Any status other than UPCOMING, null included, hides the notice and skips the countdown
        // below.
        if (!isUpcoming) {
            holder.llSessionWillLiveNotif.visibility = View.GONE
            return
        }
        // Times here are in seconds. Division truncates, so 2 days and 5 hours away gives
        // diffInDay 2 and the 2-day plural.
        val startTs = ParsingUtil.stringToLong(session?.startUnixTs)
        val now = System.currentTimeMillis() / 1000
        val diffInMinute = (startTs - now) / 60
        val diffInHour = diffInMinute / 60
        val diffInDay = diffInHour / 24
        // From 7 days out, an absolute date is shown. It uses the device timezone or the event's
        // timezone, looked up by mEventID, depending on mShouldShowLocalTime.
        if (diffInDay >= 7) {
            var printableDateTime: String = ""
            if (item.mShouldShowLocalTime) {
                printableDateTime = ParsingUtil.getDateTimeStringWithTimezone(
                    session?.startUnixTs, "MMM d, yyyy", TimeZone.getDefault().getID()
                )
            } else {
                printableDateTime = ParsingUtil.getDateTimeStringWithTimezone(
                    session?.startUnixTs, "MMM d, yyyy", EventUtil.getTimezone(mEventID)
                )
            }
            holder.tvSessionWillLiveNotif.text = mContext.getString(
                R.string.artifactSession_willStartNotifBox_title_on, printableDateTime
            )
        } else if (diffInDay > 0) {
            holder.tvSessionWillLiveNotif.text =
                mContext.getString(
                    R.string.artifactSession_willStartNotifBox_title,
                    mContext.resources.getQuantityString(
                        R.plurals.home_networkTable_day,
                        diffInDay.toInt(), diffInDay.toInt()
                    )
                )
        } else if (diffInHour > 0) {
            holder.tvSessionWillLiveNotif.text =
                mContext.getString(R.string.artifactSession_willStartNotifBox_title,
                        mContext.resources.getQuantityString(
                            R.plurals.home_networkTable_hour,
                            diffInHour.toInt(), diffInHour.toInt()
                        )
                    )
        } else {
            // Under an hour, the minute count is raised by one. For example, 10 minutes and 20
            // seconds away gives diffInMinute 10 and reads 11 minutes.
            holder.tvSessionWillLiveNotif.text =
                mContext.getString(
                    R.string.artifactSession_willStartNotifBox_title,
                    mContext.resources.getQuantityString(
                        R.plurals.generic_countMinute,
                        diffInMinute.toInt() + 1,
                        diffInMinute.toInt() + 1
                    ))
        }
        holder.llSessionWillLiveNotif.visibility = View.VISIBLE
    }

    private fun initHolderViewWinnersHeader(
        holder: ViewHolderArtifactsCenterAttendeeViewViewWinnersHeader,
        position: Int
    ) {
        // The winners heading puts the event's artifacts page title into a placeholder string. The
        // position is not read.
        holder.tvTitle.setText(
            mContext.getString(
                R.string.home_artifactCenter_artifactPlaceholderCompetitionWinners,
                ArtifactsListViewModel.getArtifactsPageTitle(mEventID)
            )
        )
    }

    private fun initHolderUpcomingSessionBanner(
        holder: ViewHolderArtifactUpcomingSessionBanner,
        position: Int
    ) {
        val item = getItem(position)
        // A null upcoming session is replaced by a default Session, so the text and time lookups
        // below need no null checks.
        val upcomingSession = item.upcomingSession ?: Session()
        holder.tvSessionName.text = upcomingSession.title
        holder.tvTime.text = upcomingSession.printableStartAndEndTime
        val now = System.currentTimeMillis() / 1000
        val startTs = ParsingUtil.stringToLong(upcomingSession.startUnixTs)
        // Whole minutes until the start, truncated, then raised by one for display. For example,
        // 4.5 minutes away gives diff 4 and reads 5 minutes.
        val diff: Long = (startTs - now) / 60
        val startsInTxt: String = mContext.resources.getQuantityString(
            R.plurals.generic_countMinute, (diff + 1).toInt(), (diff + 1).toInt()
        )
        // When the user's own booth is in the session, the countdown uses booth-specific wording.
        if (item.isMyBoothInUpcomingSession) {
            holder.tvStartsOn.text = mContext.getString(
                R.string.home_artifactStreaming_boothStartsIn,
                startsInTxt
            )
        } else {
            // Not user's booth
            holder.tvStartsOn.text = mContext.getString(
                R.string.home_artifactStreaming_startsIn,
                startsInTxt
            )
        }
        holder.tvNumPresentations.text = mContext.resources.getQuantityString(
            R.plurals.home_artifactStreaming_presentationCount,
            item.numOfSessionArtifacts,
            item.numOfSessionArtifacts
        )
        // Within 5 minutes of the start => offer to join
        if (startTs - 5 * 60 <= now && now < startTs) {
            // "Join" is offered from 5 minutes before the start up to, but not including, the
            // start second; at any other time, earlier or after the start, the button reads
            // "View". For a 10:00 start, 9:56 shows Join, while 9:54 and 10:00 show View.
            holder.btnViewSession.label = mContext.getString(R.string.generic_join)
        } else {
            holder.btnViewSession.label = mContext.getString(R.string.generic_view)
        }
        holder.btnViewSession.setOnClickListener { view -> mHandler.onViewSessionBtnClicked(item) }
    }

    /**
     * Receives every tap from the list. Each callback except onCoverPhotoClicked gets the item
     * captured when the row was bound, and onTagClicked also gets the tapped category name.
     */
    interface InteractionHandler {
        fun onViewRulesClicked(item: ArtifactsListAdapterItem)
        fun onViewWinnersClicked(item: ArtifactsListAdapterItem)
        fun onCoverPhotoClicked(photoUrl: String)
        fun onTagClicked(item: ArtifactsListAdapterItem, categoryString: String)
        fun onViewBtnClicked(item: ArtifactsListAdapterItem)
        fun onRSVPBtnClicked(item: ArtifactsListAdapterItem)
        fun onVoteBtnClicked(item: ArtifactsListAdapterItem)
        fun onViewCommentsBtnClicked(item: ArtifactsListAdapterItem)
        fun onViewSessionBtnClicked(item: ArtifactsListAdapterItem)
    }
}
