/*
 * Backs a RecyclerView showing exhibitors grouped under tier headers, with two placeholder rows
 * for an empty search and an empty list. Each item's type picks its layout. The Type given at
 * construction decides whether exhibitors are bound as compact list rows or as gallery cards.
 * onCreateViewHolder and onBindViewHolder branch on the same item type and the same mType, so the
 * holder cast during binding matches the class that was created. Binding an exhibitor works out a
 * live-stream status from the current time, promotion state, clickable tags and interaction
 * counts, and routes every tap to the InteractionHandler. The adapter also serves
 * HeaderItemDecoration's sticky header interface, reusing initHolderTier to fill the floating tier
 * header.
 */
package com.ixsaren.event.expo.lists

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.expo.ExhibitorDetailFragment
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem.Type.Companion.fromValue
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem.Type.EMPTY_SEARCH
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem.Type.EMPTY_STATE
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem.Type.EXHIBITOR
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem.Type.TIER_HEADER
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorLiveStream
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.ExhibitorTriviaGame.Status.NOT_STARTED
import com.ixsaren.event.expo.models.ExhibitorTriviaGame.Status.OPEN
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.utils.UIUtil

import org.joda.time.LocalDateTime

/**
 * mItems is read by position and never changed here, so the item types and their order come
 * entirely from the list passed in; mType stays fixed for the adapter's lifetime.
 */
class ExhibitorGalleryAdapter(private val mContext: Context,
                              private val mItems: List<ExhibitorGalleryAdapterItem>,
                              private val mType: Type,
                              private val mHandler: InteractionHandler):
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        HeaderItemDecoration.StickyHeaderInterface {

    /**
     * Callbacks fired from click listeners attached during binding; each gets the bound item, or
     * that item's trivia game, which may be null.
     */
    interface InteractionHandler {
        fun onEnterClicked(item: ExhibitorGalleryAdapterItem)
        fun onTagClicked(item: ExhibitorGalleryAdapterItem, category: String)
        fun onRsvpClicked(item: ExhibitorGalleryAdapterItem)
        fun onPlayOrViewTriviaClicked(game: ExhibitorTriviaGame?)
        fun onTriviaScoreClicked(game: ExhibitorTriviaGame?)
    }

    /**
     * Built once from mContext and reused for every view holder this adapter inflates.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Only affects exhibitor items; tier headers and the two empty placeholders use the same
     * layouts in both modes.
     */
    enum class Type {
        LIST, GALLERY
    }

    /**
     * viewType is the int produced by getItemViewType, turned back into the item Type with
     * fromValue; the placeholder types get anonymous holders because onBindViewHolder binds
     * nothing into them.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type: ExhibitorGalleryAdapterItem.Type = fromValue(viewType)

        return when (type) {
            TIER_HEADER -> {
                // headerLayout resolves to getHeaderLayout, so inline tier rows and the sticky
                // header drawn by the decoration inflate the same layout and can share
                // initHolderTier.
                val view: View = mInflater.inflate(headerLayout, viewGroup, false)
                ViewHolderExhibitorGalleryTierItem(view)
            }
            EXHIBITOR -> {
                when (mType) {
                    Type.LIST -> {
                        val view: View = mInflater.inflate(R.layout.exhibitor_list_exhibitor_item, viewGroup, false)
                        ViewHolderExhibitorListExhibitorItem(view)
                    }
                    Type.GALLERY -> {
                        val view: View = mInflater.inflate(R.layout.exhibitor_gallery_view_exhibitor_item, viewGroup, false)
                        ViewHolderExhibitorGalleryExhibitorItem(view)
                    }
                }
            }
            EMPTY_SEARCH -> {
                val view: View = mInflater.inflate(R.layout.artifact_sponsor_exhibitor_empty_search_item, viewGroup, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            EMPTY_STATE -> {
                val view: View = mInflater.inflate(R.layout.exhibitor_gallery_empty_state_item, viewGroup, false)
                object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    /**
     * The type is derived again from the position rather than from the holder; the casts below
     * hold only while the item at this position has the same type it had when its holder was
     * created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type: ExhibitorGalleryAdapterItem.Type = fromValue(getItemViewType(position))

        when (type) {
            TIER_HEADER -> {
                initHolderTier(holder as ViewHolderExhibitorGalleryTierItem, position)
            }
            EXHIBITOR -> {
                when (mType) {
                    Type.LIST -> {
                        initHolderListExhibitor(holder as ViewHolderExhibitorListExhibitorItem, position)
                    }
                    Type.GALLERY -> {
                        initHolderGalleryExhibitor(holder as ViewHolderExhibitorGalleryExhibitorItem, position)
                    }
                }
            }
            // Placeholders show only their static layout content, so there is nothing to bind.
            EMPTY_SEARCH,
            EMPTY_STATE -> {
                return
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * A position at or past the end yields a freshly built default item instead of throwing; valid
     * positions return the list element itself.
     */
    private fun getItem(position: Int): ExhibitorGalleryAdapterItem {
        return if (position >= mItems.size) {
            ExhibitorGalleryAdapterItem()
        } else {
            mItems[position]
        }
    }

    /**
     * The item's Type value doubles as the RecyclerView view type, and onCreateViewHolder and
     * onBindViewHolder map it back with fromValue.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * When the list contains one or more exhibitors.
     */
    private fun initHolderListExhibitor(holder: ViewHolderExhibitorListExhibitorItem, position: Int) {
        // Exhibitor data and interaction counts come from the wrapped exhibitorWithInteractions; a
        // missing interactions object is replaced below by a default ExhibitorInteractions, so the
        // count fields always bind something.
        val item: ExhibitorGalleryAdapterItem = getItem(position)
        val exhibitor: Exhibitor = item.exhibitorWithInteractions.exhibitor
        var interactions: ExhibitorInteractions? = item.exhibitorWithInteractions.interactions
        if (interactions == null) {
            interactions = ExhibitorInteractions()
        }
        val liveStreams: List<ExhibitorLiveStream> = exhibitor.liveStreams
        val recordedVideos: List<RecordedVideo> = exhibitor.recordedVideos

        // Display virtual access icon:
        if (exhibitor.shouldShowVideoIconInListView()) {
            // Both branches assign visibility because a recycled holder may still carry the
            // previous exhibitor's state.
            holder.ivVirtualAccess.visibility = View.VISIBLE
        } else {
            holder.ivVirtualAccess.visibility = View.GONE
        }

        // Display base exhibitor info for all tiers:
        holder.tvTitle.text = exhibitor.name
        holder.ivLogo.visibility = View.VISIBLE

        // Display live stream info:
        val liveStream: ExhibitorLiveStream? = ExhibitorDetailFragment.Companion.getLiveStreamToDisplay(liveStreams)
        // getLiveStreamToDisplay chooses which of the exhibitor's streams matters; when it returns
        // null the row falls back to recorded videos alone.
        if (liveStream != null) {
            // unixStartTs is a string of epoch seconds and duration is in seconds, so both are
            // scaled to milliseconds to compare with currentTimeMillis; a start of "1700000000"
            // with duration 3600 gives startTs 1,700,000,000,000 and endTs 3,600,000 ms later.
            val startTs: Long = ParsingUtil.stringToLong(liveStream.unixStartTs) * 1000
            val endTs: Long = startTs + (liveStream.duration * 1000L)
            val curTs: Long = System.currentTimeMillis()
            // The stream falls into one of three windows: not yet started, live (both ends
            // inclusive), or finished, where recorded videos decide the label.
            if (curTs < startTs) {
                holder.tvLiveStreamIndicator.visibility = View.VISIBLE

                // Each step uses integer division and truncates: 90 minutes ahead gives minutes
                // 90, hours 1, days 0, so the hour branch shows 1; 2 days 5 hours ahead gives days
                // 2 and the date branch; 30 seconds ahead gives minutes 0 and the minute branch
                // shows 0.
                val minutes: Long = (startTs - curTs) / 1000 / 60
                val hours: Long = minutes / 60
                val days: Long = hours / 24

                // Build date of the live stream
                if (days > 0) {
                    // tsToTime takes seconds, so the millisecond value is divided back; safeGet
                    // supplies an empty string as the fallback for the formatted date.
                    val startTime: LocalDateTime = ParsingUtil.tsToTime(startTs / 1000)
                    val dateString: String = ParsingUtil.safeGet(LocalDateTimeUtil.format(startTime, "MMM dd, yyyy"), "")
                    val text: String = mContext.getString(R.string.generic_startsOn) + " " + dateString
                    val sb: SpannableString = SpannableString(text)

                    val span: ForegroundColorSpan = ForegroundColorSpan(mContext.getColor(R.color.ixsaren_button_green))
                    // The span starts right after the label prefix, so only the space and the date
                    // turn green while the label keeps the view's default colour.
                    sb.setSpan(span, mContext.getString(R.string.generic_startsOn).length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.tvLiveStreamIndicator.setText(sb)
                } else if (hours > 0) {
                    // `Starts in 1 hour`
                    val text: String = mContext.getString(R.string.generic_startsIn) +
                            " " + mContext.getResources().getQuantityString(R.plurals.home_networkTable_hour, hours.toInt(), hours.toInt())
                    val sb: SpannableString = SpannableString(text)

                    val span: ForegroundColorSpan = ForegroundColorSpan(mContext.getColor(R.color.ixsaren_button_green))
                    // Same layout as the date case: the "starts in" prefix stays uncoloured and
                    // the pluralized hour count after it turns green.
                    sb.setSpan(span, mContext.getString(R.string.generic_startsIn).length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.tvLiveStreamIndicator.setText(sb)
                } else if (minutes >= 0) {
                    // `Starts in 1 minute`
                    val text: String = mContext.getString(R.string.generic_startsIn) +
                            " " + mContext.getResources().getQuantityString(R.plurals.generic_countMinute, minutes.toInt(), minutes.toInt())
                    val sb: SpannableString = SpannableString(text)

                    val span: ForegroundColorSpan = ForegroundColorSpan(mContext.getColor(R.color.ixsaren_button_green))
                    // The minute count comes from the plurals resource, so a count of 1 and a
                    // count of 0 can use different wording.
                    sb.setSpan(span, mContext.getString(R.string.generic_startsIn).length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.tvLiveStreamIndicator.setText(sb)
                }
            } else if (startTs <= curTs && curTs <= endTs) {
                // Shown for any time from the start through the end inclusive, so at exactly endTs
                // the row still reads as live.
                holder.tvLiveStreamIndicator.visibility = View.VISIBLE


                val text: String = mContext.getString(R.string.generic_liveNow)
                val sb: SpannableString = SpannableString(text)

                val span: ForegroundColorSpan = ForegroundColorSpan(mContext.getColor(R.color.ixsaren_button_green))
                // The span covers the whole label here, since there is no prefix to leave
                // uncoloured.
                sb.setSpan(span, 0, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.tvLiveStreamIndicator.setText(sb)
            } else if (recordedVideos.isEmpty()) {
                // A finished stream with no recordings hides the indicator; with recordings it
                // offers the watch-video label instead.
                holder.tvLiveStreamIndicator.visibility = View.GONE
            } else {
                holder.tvLiveStreamIndicator.visibility = View.VISIBLE
                holder.tvLiveStreamIndicator.setText(mContext.getString(R.string.generic_watchVideo))
            }
        } else {
            // With no stream to show, only the presence of recorded videos decides whether the
            // watch-video label appears.
            if (recordedVideos.isEmpty()) {
                holder.tvLiveStreamIndicator.visibility = View.GONE
            } else {
                holder.tvLiveStreamIndicator.visibility = View.VISIBLE
                holder.tvLiveStreamIndicator.setText(mContext.getString(R.string.generic_watchVideo))
            }
        }

        // Display slogan
        if (exhibitor.slogan.isEmpty() && exhibitor.desc.isEmpty()) {
            holder.tvSlogan.visibility = View.GONE
        } else {
            // The slogan wins over the description; the description only shows when the slogan is
            // empty.
            if (exhibitor.slogan.isNotEmpty()) {
                // Display slogan
                holder.tvSlogan.setText(exhibitor.slogan)
                holder.tvSlogan.visibility = View.VISIBLE
            } else if (exhibitor.desc.isNotEmpty()) {
                // Display short description
                holder.tvSlogan.setText(exhibitor.desc)
                holder.tvSlogan.visibility = View.VISIBLE
            }
        }

        // Display promotion
        if (exhibitor.promotion.promoID.isEmpty()) {
            // An empty promoID means the exhibitor has no promotion, whatever its type or content
            // fields hold.
            holder.tvPromotion.visibility = View.GONE
        } else {
            holder.tvPromotion.visibility = View.VISIBLE
            // Each promotion type has its own format string, and the promotion content is
            // substituted into it.
            when (exhibitor.promotion.type) {
                ExhibitorPromotion.PromotionType.Raffles -> {
                    holder.tvPromotion.text = mContext.getString(R.string.home_exhibitorGalleryView_raffle,
                            exhibitor.promotion.content)
                }
                ExhibitorPromotion.PromotionType.Giveaway -> {
                    holder.tvPromotion.text = mContext.getString(R.string.home_exhibitorGalleryView_giveaway,
                            exhibitor.promotion.content)
                }
                ExhibitorPromotion.PromotionType.Coupon -> {
                    holder.tvPromotion.text = mContext.getString(R.string.home_exhibitorGalleryView_coupon,
                            exhibitor.promotion.content)
                }
                ExhibitorPromotion.PromotionType.Swag -> {
                    holder.tvPromotion.text = mContext.getString(R.string.home_exhibitorGalleryView_swag,
                            exhibitor.promotion.content)
                }
            }
        }

        // Update based on whether current user has participated
        if (exhibitor.promotion.entered) {
            // Entering the promotion overrides the visibility set just above: the offer text hides
            // and the entered row takes its place.
            holder.tvPromotion.visibility = View.GONE
            holder.llHaveEnteredPromo.visibility = View.VISIBLE
            when (exhibitor.promotion.type) {
                ExhibitorPromotion.PromotionType.Raffles -> {
                    holder.tvHaveEnteredPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_enteredRaffle)
                }
                ExhibitorPromotion.PromotionType.Giveaway -> {
                    holder.tvHaveEnteredPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_enteredGiveaway)
                }
                ExhibitorPromotion.PromotionType.Coupon -> {
                    holder.tvHaveEnteredPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_couponClaimed)
                }
                else -> {
                    // Types without an entered message, such as Swag, clear the text so a recycled
                    // holder shows nothing stale.
                    holder.tvHaveEnteredPromo.text = ""
                }
            }
        } else {
            // Don't show the promotion text if the current user hasn't participated and there is no content
            if (exhibitor.promotion.content.isNotEmpty()) {
                // This visibility is the final one for tvPromotion: promotion text with empty
                // content stays hidden even when a promoID exists.
                holder.tvPromotion.visibility = View.VISIBLE
            } else {
                holder.tvPromotion.visibility = View.GONE
            }
            // Reset explicitly because recycled holders may have shown the entered row for another
            // exhibitor.
            holder.llHaveEnteredPromo.visibility = View.GONE
        }

        // Display booth location
        if (exhibitor.location.isNotEmpty()) {
            holder.tvLoc.visibility = View.VISIBLE
            holder.tvLoc.text = mContext.getString(R.string.home_exhibitor_boothLocation, exhibitor.location)
        } else {
            holder.tvLoc.visibility = View.GONE
        }

        // Display | separator if needed
        if (exhibitor.location.isNotEmpty() && exhibitor.categories.size > 1) {
            // The separator needs a booth location and more than one category; a single category,
            // which may be the hidden "all exhibitors" tag, does not show it.
            holder.tvBoothCategorySeparator.visibility = View.VISIBLE
        } else {
            holder.tvBoothCategorySeparator.visibility = View.GONE
        }

        // Display # tags
        var tagString: String = ""
        // Builds a space-separated hashtag string and skips "all exhibitors" in any letter case;
        // categories ["All Exhibitors", "Cloud", "AI"] give "#Cloud #AI ".
        for (tag: String in exhibitor.categories) {
            // Don't show the All Exhibitors tag.
            if (!tag.equals("all exhibitors", ignoreCase = true)) {
                tagString += "#$tag "
            }
        }
        // Don't show # tags at all if it's empty.
        if (tagString.isNotEmpty()) {
            // A list containing only the "all exhibitors" tag yields an empty string, and the tags
            // view is then hidden.
            holder.tvTags.visibility = View.VISIBLE
            holder.tvTags.text = tagString
        } else {
            holder.tvTags.visibility = View.GONE
        }

        // Runs after tvTags.text is assigned. Each call passes the same "#tag" form used to build
        // the text, and a tap reports the raw category string to the handler.
        for (tag: String in exhibitor.categories) {
            // Don't show the All Exhibitors tag.
            if (!tag.equals("all exhibitors", ignoreCase = true)) {
                TextUtil.makeTextLink(holder.tvTags, "#$tag") { mHandler.onTagClicked(item, tag) }
            }
        }

        // Display logo
        val logoURL: String? = exhibitor.logo
        // The default logo drawable is passed alongside the URL, and eventID is forwarded to
        // UIUtil with it.
        UIUtil.setImageView(mContext, logoURL, R.drawable.exhibitor_logo_default, holder.ivLogo, exhibitor.eventID)

        // Display green simple Reach Out button if the current user has participated.
        if (exhibitor.contacted) {
            // A contacted exhibitor shows the entered-deal row labelled with its own
            // signupButtonText.
            holder.llHaveEnteredDeal.visibility = View.VISIBLE
            holder.tvHaveEnteredDeal.text = exhibitor.signupButtonText
        } else {
            holder.llHaveEnteredDeal.visibility = View.GONE
        }

        // Display the interactions:
        holder.tvViewCount.text = interactions.viewCount.toString()
        // Likes and comments are shown as list sizes and views as the stored count; the filled
        // thumb icon depends on the exhibitor's liked flag, not on the interactions object.
        holder.tvLike.text = interactions.likes.size.toString()
        holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext,
                if (exhibitor.liked) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up))
        holder.tvComment.text = interactions.comments.size.toString()

        // The tag appears only when a trivia game exists and its status reports isSetUp; the
        // repeated !! reads the same property that the null check just tested.
        holder.triviaTag.visibility =
                if (item.exhibitorTriviaGame != null && item.exhibitorTriviaGame!!.status.isSetUp) VISIBLE else GONE

        // Enable clicking the entire view to open exhibitor details view.
        holder.rlView.setOnClickListener {
            // Besides notifying the handler, each tap sends an analytics event carrying the
            // exhibitor's name.
            mHandler.onEnterClicked(item)

            // Track exhibitor gallery item clicks.
            Tracking.GATrackExpo("exhibitor_list_item_click", exhibitor.name)
        }
    }

    /**
     * When the list contains one or more exhibitors.
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderGalleryExhibitor(holder: ViewHolderExhibitorGalleryExhibitorItem, position: Int) {
        // Same lookup as the list row: a null interactions object becomes a default one so the
        // counters below always get values.
        val item: ExhibitorGalleryAdapterItem = getItem(position)
        val exhibitor: Exhibitor = item.exhibitorWithInteractions.exhibitor
        var interactions: ExhibitorInteractions? = item.exhibitorWithInteractions.interactions
        if (interactions == null) {
            interactions = ExhibitorInteractions()
        }

        // Display basic exhibitor info
        holder.tvTitle.setText(exhibitor.name)

        // Display sub-title (slogan)
        if (exhibitor.slogan.isNotEmpty()) {
            // Display slogan
            holder.tvSubTitle.visibility = View.VISIBLE
            // Slogan first, then description, otherwise the subtitle is hidden, matching the list
            // row's priority.
            holder.tvSubTitle.setText(exhibitor.slogan)
        } else if (exhibitor.desc.isNotEmpty()) {
            // Display short description
            holder.tvSubTitle.visibility = View.VISIBLE
            holder.tvSubTitle.setText(exhibitor.desc)
        } else {
            holder.tvSubTitle.visibility = View.GONE
        }

        // Display logo
        UIUtil.setImageView(mContext, exhibitor.logo, R.drawable.exhibitor_logo_default, holder.ivLogo, exhibitor.eventID)

        // Display booth number and tags
        // Not show the row at all if we don't have either
        if (exhibitor.location.isEmpty() && exhibitor.categories.isEmpty()) {
            // The whole row hides only when there is neither a location nor any category; a list
            // holding only the "all exhibitors" category still shows it, with empty tags.
            holder.componentRowNumberAndTags.visibility = View.GONE
        } else {
            holder.componentRowNumberAndTags.visibility = View.VISIBLE
            // Display booth location
            if (exhibitor.location.isEmpty()) {
                // Inside a visible row the booth label is toggled on its own, so categories alone
                // still show the row.
                holder.tvBoothID.visibility = View.GONE
            } else {
                holder.tvBoothID.visibility = View.VISIBLE
                holder.tvBoothID.text = mContext.getString(R.string.home_exhibitor_boothLocation, exhibitor.location)
            }
        }

        // Display | separator if needed
        if (exhibitor.location.isNotEmpty() && exhibitor.categories.size > 1) {
            // Same separator rule as the list row: a location plus more than one category.
            holder.tvBoothCategorySeparator.visibility = View.VISIBLE
        } else {
            holder.tvBoothCategorySeparator.visibility = View.GONE
        }

        // Display # tags (categories)
        var tagString: String = ""
        // Same hashtag building as the list row, skipping "all exhibitors" in any letter case.
        for (tag: String in exhibitor.categories) {
            // Don't show the All Exhibitors tag.
            if (!tag.equals("all exhibitors", ignoreCase = true)) {
                tagString += "#$tag "
            }
        }
        // Unlike the list row, the tags view is never hidden here; an empty string is simply set.
        holder.tvTags.setText(tagString)

        // Links are attached after the text is set and use the same "#tag" form, so taps report
        // the raw category to the handler.
        for (tag: String in exhibitor.categories) {
            // Don't show the All Exhibitors tag.
            if (!tag.equals("all exhibitors", ignoreCase = true)) {
                TextUtil.makeTextLink(holder.tvTags, "#$tag") { mHandler.onTagClicked(item, tag) }
            }
        }

        // Display promotion
        if (exhibitor.promotion.promoID.isEmpty()) {
            // Without a promoID the whole promotion component hides and tvPromo keeps whatever
            // text it had.
            holder.componentPromo.visibility = View.GONE
        } else {
            holder.componentPromo.visibility = View.VISIBLE

            // The wording depends on whether the user has entered: an offer line with the content
            // substituted, or a confirmation line with no content.
            if (!exhibitor.promotion.entered) {
                // Display content
                when (exhibitor.promotion.type) {
                    ExhibitorPromotion.PromotionType.Raffles -> {
                        holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_raffle,
                                exhibitor.promotion.content)
                    }
                    ExhibitorPromotion.PromotionType.Giveaway -> {
                        holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_giveaway,
                                exhibitor.promotion.content)
                    }
                    ExhibitorPromotion.PromotionType.Coupon -> {
                        holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_coupon,
                                exhibitor.promotion.content)
                    }
                    ExhibitorPromotion.PromotionType.Swag -> {
                        holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_swag,
                                exhibitor.promotion.content)
                    }
                }
            } else {
                // Display text as if the user has participated
                when (exhibitor.promotion.type) {
                    ExhibitorPromotion.PromotionType.Raffles -> {
                        holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_enteredRaffle)
                    }
                    ExhibitorPromotion.PromotionType.Giveaway -> {
                        holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_enteredGiveaway)
                    }
                    ExhibitorPromotion.PromotionType.Coupon -> {
                        holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_couponClaimed)
                    }
                    ExhibitorPromotion.PromotionType.Swag -> {
                        // Swag has no entered confirmation, so the text is cleared.
                        holder.tvPromo.text = ""
                    }
                }
            }
        }

        // Display live streams
        val liveStreams: List<ExhibitorLiveStream> = exhibitor.liveStreams
        val recordedVideos: List<RecordedVideo> = exhibitor.recordedVideos
        // The virtual access and RSVP area hides entirely when the exhibitor has neither streams
        // nor recordings.
        if (liveStreams.isEmpty() && recordedVideos.isEmpty()) {
            holder.componentVirtualAccessRsvp.visibility = View.GONE
        } else {
            // Only the first live stream is considered here
            if (!liveStreams.isEmpty()) {
                // The gallery card takes the first stream in the list, whereas the list row asks
                // getLiveStreamToDisplay to choose one.
                val liveStream: ExhibitorLiveStream = liveStreams[0]
                // Seconds to milliseconds, as in the list row; with duration 1800 the live window
                // lasts 1,800,000 ms from the start.
                val startTs: Long = ParsingUtil.stringToLong(liveStream.unixStartTs)  * 1000
                val endTs: Long = startTs + (liveStream.duration * 1000L)
                val curTs: Long = System.currentTimeMillis()
                // Upcoming streams show the access label and the RSVP control together.
                if (curTs < startTs) {
                    holder.componentVirtualAccessRsvp.visibility = View.VISIBLE
                    holder.componentVirtualAccess.visibility = View.VISIBLE
                    holder.componentRsvp.visibility = View.VISIBLE

                    // Truncating division as in the list row: 25 hours ahead gives days 1 and the
                    // date branch; 3 hours 10 minutes ahead gives hours 3.
                    val minutes: Long = (startTs - curTs) / 1000 / 60
                    val hours: Long = minutes / 60
                    val days: Long = hours / 24

                    // Build date of the live stream
                    if (days > 0) {
                        val startTime: LocalDateTime = ParsingUtil.tsToTime(startTs / 1000)
                        val dateString: String = ParsingUtil.safeGet(LocalDateTimeUtil.format(startTime, "MMM dd, yyyy"), "")
                        val text: String = mContext.getString(R.string.generic_startsOn) + " " + dateString
                        val sb: SpannableString = SpannableString(text)

                        val span: ForegroundColorSpan = ForegroundColorSpan(mContext.getColor(R.color.ixsaren_button_green))
                        sb.setSpan(span, mContext.getString(R.string.generic_startsOn).length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Only the text after the "starts on" prefix is coloured green.
                        holder.tvVirtualAccess.setText(sb)
                    } else if (hours > 0) {
                        // `Starts in 1 hour`
                        val text: String = mContext.getString(R.string.generic_startsIn) +
                                " " + mContext.getResources().getQuantityString(R.plurals.home_networkTable_hour, hours.toInt(), hours.toInt())
                        val sb: SpannableString = SpannableString(text)

                        val span: ForegroundColorSpan = ForegroundColorSpan(mContext.getColor(R.color.ixsaren_button_green))
                        sb.setSpan(span, mContext.getString(R.string.generic_startsIn).length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        holder.tvVirtualAccess.setText(sb)
                    } else if (minutes >= 0) {
                        // `Starts in 1 minute`
                        val text: String = mContext.getString(R.string.generic_startsIn) +
                                " " + mContext.getResources().getQuantityString(R.plurals.generic_countMinute, minutes.toInt(), minutes.toInt())
                        val sb: SpannableString = SpannableString(text)

                        val span: ForegroundColorSpan = ForegroundColorSpan(mContext.getColor(R.color.ixsaren_button_green))
                        sb.setSpan(span, mContext.getString(R.string.generic_startsIn).length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        holder.tvVirtualAccess.setText(sb)
                    }

                    // Set RSVP UI accordingly
                    prepareRsvpUi(item, holder)
                } else if (startTs <= curTs && curTs <= endTs) {
                    holder.componentVirtualAccessRsvp.visibility = View.VISIBLE
                    holder.componentVirtualAccess.visibility = View.VISIBLE
                    holder.componentRsvp.visibility = View.VISIBLE


                    val text: String = mContext.getString(R.string.generic_liveNow)
                    val sb: SpannableString = SpannableString(text)

                    val span: ForegroundColorSpan = ForegroundColorSpan(mContext.getColor(R.color.ixsaren_button_green))
                    sb.setSpan(span, 0, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The whole live label is green, as in the list row.
                    holder.tvVirtualAccess.setText(sb)

                    // Set RSVP UI accordingly
                    prepareRsvpUi(item, holder)
                } else {
                    // Don't show the RSVP button for ended streams
                    holder.componentRsvp.visibility = View.GONE
                    // A finished stream hides RSVP; recordings then turn the access label into the
                    // generic video label, otherwise the area hides.
                    if (!recordedVideos.isEmpty()) {
                        holder.componentVirtualAccessRsvp.visibility = View.VISIBLE
                        holder.componentVirtualAccess.visibility = View.VISIBLE
                        holder.tvVirtualAccess.setText(mContext.getString(R.string.generic_video))
                    } else {
                        holder.componentVirtualAccessRsvp.visibility = View.GONE
                    }
                }
            } else if (!recordedVideos.isEmpty()) {
                // No streams but at least one recording: show the video label and hide RSVP, since
                // there is nothing to RSVP to.
                holder.componentVirtualAccessRsvp.visibility = View.VISIBLE
                holder.componentVirtualAccess.visibility = View.VISIBLE
                holder.tvVirtualAccess.setText(mContext.getString(R.string.generic_video))
                holder.componentRsvp.visibility = View.GONE
            }
        }

        // Display interactions
        holder.tvNumView.text = interactions.viewCount.toString()
        // Comments and likes are list sizes; view count is the stored number.
        holder.tvNumComment.text = interactions.comments.size.toString()
        holder.tvNumLike.text = interactions.likes.size.toString()
        holder.ivLikes.setImageDrawable(ContextCompat.getDrawable(mContext,
                if (exhibitor.liked) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up))

        // Enable clicking the entire view to open exhibitor details view.
        holder.btnView.setOnClickListener {
            // The view button and the card root both open the exhibitor through the same handler
            // call.
            mHandler.onEnterClicked(item)
        }

        // All three trivia buttons are hidden first so a recycled card never keeps a previous
        // exhibitor's button; at most one branch below shows one.
        holder.btnPlayTriviaWrapper.visibility = GONE
        holder.btnViewTrivia.visibility = GONE
        holder.btnTriviaScore.visibility = GONE
        if (item.exhibitorTriviaGame != null
                && item.exhibitorTriviaGame!!.status.isSetUp) {

            // A game that is open or not yet started, and not yet played by the user, offers Play.
            if ((setOf(OPEN, NOT_STARTED).contains(item.exhibitorTriviaGame!!.status))
                    && !item.exhibitorTriviaGame!!.hasParticipated) {
                holder.btnPlayTriviaWrapper.visibility = VISIBLE
                holder.btnPlayTrivia.setOnClickListener {
                    mHandler.onPlayOrViewTriviaClicked(item.exhibitorTriviaGame)
                }
            } else if (!item.exhibitorTriviaGame!!.hasParticipated
                    && item.exhibitorTriviaGame!!.status.isEnded) {
                holder.btnViewTrivia.visibility = VISIBLE
                holder.btnViewTrivia.setOnClickListener {
                    mHandler.onPlayOrViewTriviaClicked(item.exhibitorTriviaGame)
                }

            } else if (item.exhibitorTriviaGame!!.hasParticipated) {
                holder.btnTriviaScore.visibility = VISIBLE
                holder.btnTriviaScore.setOnClickListener {
                    mHandler.onTriviaScoreClicked(item.exhibitorTriviaGame)
                }
            }
        }
        // Makes the whole card open the exhibitor details too, not only the view button.
        holder.root.setOnClickListener { mHandler.onEnterClicked(item) }
    }

    /**
     * Called only when the first stream is upcoming or live. An RSVP'd item gets the check mark
     * with its tint cleared, so the drawable keeps its own colours; otherwise the add icon is
     * tinted neutral. The click listener is attached again on each bind so it holds the current
     * item.
     */
    private fun prepareRsvpUi(item: ExhibitorGalleryAdapterItem, holder: ViewHolderExhibitorGalleryExhibitorItem) {
        if (item.isRsvpd) {
            holder.tvRsvp.text = mContext.getString(R.string.generic_rsvpd)
            holder.tvRsvp.setTextColor(mContext.getColor(R.color.ixsaren_50))
            holder.ivRsvp.setImageDrawable(ContextCompat.getDrawable(mContext,
                    R.drawable.ic_check_mark))
            holder.ivRsvp.clearColorFilter()
        } else {
            holder.tvRsvp.text = mContext.getString(R.string.generic_rsvp)
            holder.tvRsvp.setTextColor(mContext.getColor(R.color.neutral_40))
            holder.ivRsvp.setImageDrawable(ContextCompat.getDrawable(mContext,
                    R.drawable.ic_add_circle))
            holder.ivRsvp.setColorFilter(mContext.getColor(R.color.neutral_40))
        }

        // Set RSVP
        holder.componentRsvp.setOnClickListener { mHandler.onRsvpClicked(item) }
    }

    /**
     * Implementation of the HeaderItemDecoration.StickyHeaderInterface interface which allows this
     * instance of the adapter to work properly with the HeaderItemDecoration class.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        // Return true only if the data at the itemPosition is a tier heading.
        return itemPosition >= 0 && itemPosition <= mItems.size - 1
                && mItems[itemPosition].type == TIER_HEADER
    }

    /**
     * Scans every position, so each call costs time linear in the list size; an empty list returns
     * false.
     */
    override fun hasHeader(): Boolean {
        // Return true if there are any heading-type items in the list of exhibitor data.
        for (i: Int in 0 until itemCount) {
            // isHeader also bounds-checks, so positions outside mItems can never count as headers.
            if (isHeader(i)) return true
        }
        return false
    }

    /**
     * Out-of-range positions leave the header view untouched. Otherwise the decoration's view is
     * wrapped in a new tier holder so inline and sticky headers bind through the same code.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        if (headerPosition < 0 || headerPosition > mItems.size - 1) return

        // Binding tier tile
        val holder: ViewHolderExhibitorGalleryTierItem =
                ViewHolderExhibitorGalleryTierItem(header)
        initHolderTier(holder, headerPosition)
    }

    /**
     * getItem returns a default item for positions past the end; the item's tier string becomes
     * the header text.
     */
    private fun initHolderTier(holder: ViewHolderExhibitorGalleryTierItem, position: Int) {
        val item: ExhibitorGalleryAdapterItem = getItem(position)
        // The exact string "No tier assigned" is matched case-sensitively and replaced by a
        // localized "other exhibitors" header; any other value is shown as is.
        if (item.tier == "No tier assigned") {
            // Ensure that the `No tier assigned` tier is changed to `Other Exhibitors`
            holder.tvTier.text = mContext.getString(R.string.home_exhibitorGalleryView_otherExhibitors_header)
        } else {
            holder.tvTier.text = item.tier
        }
    }

    /* Just implemented to satisfy the HeaderItemDecoration.StickyHeaderInterface interface */
    override fun getHeaderLayout(): Int {
        // Return the layout of the tier tile which will be the sticky item
        return R.layout.exhibitor_gallery_view_tier_item
    }

}
