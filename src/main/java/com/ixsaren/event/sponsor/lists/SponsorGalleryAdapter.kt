/*
 * Shows the sponsor gallery as a RecyclerView list of tier header rows, sponsor cards and an
 * empty-search row. Each row's view type is its Type.value, which onCreateViewHolder and
 * onBindViewHolder turn back into a Type with Type.fromValue. The adapter also acts as the
 * sticky-header source: tier rows count as headers, and the pinned header view is bound through
 * the same initHolderTier code. Taps on a card are passed to the InteractionHandler along with the
 * whole row item.
 */
package com.ixsaren.event.sponsor.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixsaren.event.R
import com.ixsaren.event.sponsor.lists.SponsorGalleryAdapterItem.Type
import com.ixsaren.event.sponsor.models.SponsorInteractions
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class SponsorGalleryAdapter(
    private val mContext: Context,
    private val mItems: List<SponsorGalleryAdapterItem>,
    private val mHandler: InteractionHandler
) : RecyclerView.Adapter<ViewHolder>(), HeaderItemDecoration.StickyHeaderInterface {

    /**
     * Both callbacks receive the tapped row item, so the handler can read its sponsor and its
     * isRsvpd state.
     */
    interface InteractionHandler {
        fun onEnterClicked(item: SponsorGalleryAdapterItem)
        fun onRsvpClicked(item: SponsorGalleryAdapterItem)
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when (Type.fromValue(viewType)) {
            Type.TIER_HEADER -> {
                val view = mInflater.inflate(R.layout.sponsor_gallery_view_tier_item, viewGroup, false)
                ViewHolderSponsorGalleryTierItem(view)
            }
            Type.SPONSOR -> {
                val view = mInflater.inflate(R.layout.sponsor_gallery_view_sponsor_item, viewGroup, false)
                ViewHolderSponsorGallerySponsorItem(view)
            }
            Type.EMPTY_SEARCH -> {
                val view = mInflater.inflate(R.layout.artifact_sponsor_exhibitor_empty_search_item, viewGroup, false)
                // The empty-search row has no data, so a plain holder is enough and nothing is
                // bound to it.
                object : ViewHolder(view){}
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (Type.fromValue(getItemViewType(position))) {
            Type.TIER_HEADER -> initHolderTier(holder as ViewHolderSponsorGalleryTierItem, position)
            Type.SPONSOR -> initHolderSponsor(holder as ViewHolderSponsorGallerySponsorItem, position)
            Type.EMPTY_SEARCH -> {}
        }
    }

    override fun getItemCount() = mItems.size

    /**
     * A position past the end yields a new default item instead of throwing.
     */
    private fun getItem(position: Int): SponsorGalleryAdapterItem {
        return if (position >= mItems.size) {
            SponsorGalleryAdapterItem()
        } else {
            mItems[position]
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    private fun initHolderTier(holder: ViewHolderSponsorGalleryTierItem, position: Int) {
        val item = getItem(position)
        holder.tvTier.text = item.tier
    }

    /**
     * Null interactions are replaced with a default SponsorInteractions, so the counters below
     * always get a value.
     */
    private fun initHolderSponsor(holder: ViewHolderSponsorGallerySponsorItem, position: Int) {
        val item = getItem(position)
        val sponsor = item.sponsorWithInteractions.sponsor
        val interactions = item.sponsorWithInteractions.interactions ?: SponsorInteractions()

        holder.tvTitle.text = sponsor.title
        // The subtitle uses the slogan first, then the description, and is hidden when both are
        // empty.
        if (sponsor.slogan.isNotEmpty()) {
            holder.tvSubTitle.visibility = VISIBLE
            holder.tvSubTitle.text = sponsor.slogan
        } else if (sponsor.desc.isNotEmpty()) {
            holder.tvSubTitle.visibility = VISIBLE
            holder.tvSubTitle.text = sponsor.desc
        } else {
            holder.tvSubTitle.visibility = GONE
        }

        if (sponsor.logo.isNotEmpty()) {
            holder.ivLogo.visibility = VISIBLE
            UIUtil.setImageView(mContext, sponsor.logo, R.drawable.ixsaren_image_placeholder, holder.ivLogo, sponsor.eventID)
        } else {
            holder.ivLogo.visibility = GONE
        }

        // Handle virtual access and rsvp
        if (sponsor.liveStreams.isEmpty() && sponsor.recordedVideos.isEmpty()) {
            // If no live stream or recorded video exists,
            // hide rlVirtualAccessRsvp to hide the entire block
            holder.rlVirtualAccessRsvp.visibility = GONE
        } else if (!sponsor.liveStreams.isEmpty()) {
            // Only handle the first live stream
            val liveStream = sponsor.liveStreams[0]
            // The start time is parsed from seconds and turned into milliseconds, and the duration
            // is also counted in seconds. For example, start "1000" and duration 60 give startTs
            // 1,000,000 and endTs 1,060,000.
            val startTs = ParsingUtil.stringToLong(liveStream.unixStartTs) * 1000L
            val endTs = liveStream.duration * 1000L + startTs
            val currentTs = System.currentTimeMillis()

            // This holds until the stream ends, endTs included. With the numbers above, a
            // currentTs of 1,060,001 gives false.
            val shouldShowRsvpOption = currentTs < startTs || currentTs in startTs..endTs

            if (shouldShowRsvpOption) {
                // Only display the rsvp option if the stream has not ended yet
                holder.rlVirtualAccessRsvp.visibility = VISIBLE
                // Every visibility is set on each bind because holders are recycled. Otherwise a
                // view hidden for an earlier sponsor would stay hidden.
                holder.llVirtualAccess.visibility = VISIBLE
                holder.llRsvp.visibility = VISIBLE
                holder.llRsvp.visibility = VISIBLE

                if (item.isRsvpd) {
                    holder.tvRsvp.text = mContext.getString(R.string.generic_rsvpd)
                    holder.tvRsvp.setTextColor(mContext.getColor(R.color.ixsaren_50))
                    holder.ivRsvp.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_mark))
                    // The tint is cleared here because the not-RSVP'd branch sets one, and a
                    // recycled holder would otherwise keep it.
                    holder.ivRsvp.clearColorFilter()
                } else {
                    holder.tvRsvp.text = mContext.getString(R.string.generic_rsvp)
                    holder.tvRsvp.setTextColor(mContext.getColor(R.color.neutral_40))
                    holder.ivRsvp.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_add_circle))
                    holder.ivRsvp.setColorFilter(mContext.getColor(R.color.neutral_40))
                }
                // The listener is set again on each bind, so it always captures the item now
                // shown.
                holder.llRsvp.setOnClickListener { mHandler.onRsvpClicked(item) }
                holder.tvVirtualAccess.text = liveStream.getStartTimeText(mContext, sponsor.eventID)

            } else if (!sponsor.recordedVideos.isEmpty()) {
                // If rsvp not available, we should still show vod if available
                holder.rlVirtualAccessRsvp.visibility = VISIBLE
                // The stream is over but recordings exist, so the card offers a video and no RSVP.
                holder.llVirtualAccess.visibility = VISIBLE
                holder.tvVirtualAccess.text = mContext.getString(R.string.generic_watchVideo)
                holder.llRsvp.visibility = GONE

            } else {
                // Else hide the entire RSVP/virtual access section
                holder.llRsvp.visibility = GONE
                // The stream is over and there are no recordings, so the whole block is hidden.
                holder.rlVirtualAccessRsvp.visibility = GONE
            }
        } else {
            // There are no live streams, only recorded videos, which gives the same watch-video
            // layout.
            holder.rlVirtualAccessRsvp.visibility = VISIBLE
            holder.llVirtualAccess.visibility = VISIBLE
            holder.tvVirtualAccess.text = mContext.getString(R.string.generic_watchVideo)
            holder.llRsvp.visibility = GONE
        }

        // Handle interactions
        holder.tvNumView.text = interactions.viewCount.toString()
        // The comment count is the size of the comments list, not a stored counter.
        holder.tvNumComment.text = interactions.comments.size.toString()
        holder.tvNumLike.text = interactions.likeCount.toString()
        holder.ivLikes.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (sponsor.liked) R.drawable.ic_thumb_up_filled
                else R.drawable.ic_thumb_up
            )
        )

        // Handle click
        holder.btnView.setOnClickListener { mHandler.onEnterClicked(item) }
        // The button and the whole card lead to the same handler call.
        holder.root.setOnClickListener { mHandler.onEnterClicked(item) }
    }

    /**
     * The pinned header view is wrapped in a new tier holder, so getHeaderLayout must contain the
     * same views as a tier row. Positions out of range are ignored.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        if (headerPosition in mItems.indices) {
            initHolderTier(ViewHolderSponsorGalleryTierItem(header), headerPosition)
        }
    }
    /**
     * This scans every row, so a list without tier headers reports no sticky header.
     */
    override fun hasHeader() = mItems.indices.any { isHeader(it) }
    override fun isHeader(itemPosition: Int): Boolean {
        // The bounds check comes first, so an invalid position is simply "not a header" and never
        // throws.
        return itemPosition in mItems.indices && mItems[itemPosition].type == Type.TIER_HEADER
    }
    /**
     * This is the same layout as the tier rows, which bindHeaderData depends on.
     */
    override fun getHeaderLayout() = R.layout.sponsor_gallery_view_tier_item
}
