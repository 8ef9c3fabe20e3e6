/*
 * Binds a mixed list of outreach campaign rows to five kinds of views: a motivation header,
 * campaign summaries, section titles, stats and a banner showing how many campaigns are left.
 * onCreateViewHolder and onBindViewHolder both turn the view type int back into
 * OutreachCampaignHomeAdapterItem.Type. onBindViewHolder then passes the holder to one init
 * method, which reads its row through getItem. The adapter-wide campaignType (Exhibitor or
 * Sponsor) picks strings and drawables, and decides whether leads or likes are shown. Clicks are
 * only forwarded to InteractionHandler. The adapter never changes an item's isExpanded flag, so a
 * summary's collapsed or expanded state comes only from the list it is given.
 */
package com.ixsaren.event.expo.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.GridLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.OutreachHomeCampaignsRemainingBannerItemBinding
import com.ixsaren.event.databinding.OutreachHomeMotivationItemBinding
import com.ixsaren.event.databinding.OutreachHomeSectionTitleItemBinding
import com.ixsaren.event.databinding.OutreachHomeStatsItemBinding
import com.ixsaren.event.databinding.OutreachHomeSummaryItemBinding
import com.ixsaren.event.expo.models.OutreachCampaignSummary
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel.Type
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.message.util.LibUtil
import com.ixsaren.ui.SquareImageView
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * threadID is mutable and is read at bind time by every image load in initHolderSummary, so a new
 * value only affects rows bound after it is set.
 */
class OutreachCampaignHomeAdapter(
    private val context: Context,
    private val eventId: String,
    private val campaignType: Type,
    private val handler: InteractionHandler,
    var threadID: String,
): IxsarenRecyclerViewAdapter(context) {

    /**
     * Callbacks for every tappable element; the adapter does no navigation or data work itself, it
     * only passes along the data the listener needs.
     */
    interface InteractionHandler {
        fun onViewLeadsClicked()
        fun onViewLikesClicked()
        fun onSendMyselfTheLinkButtonClicked()
        fun onSeeMoreLessButtonClicked(outreachSummary: OutreachCampaignSummary)
        fun onViewHtmlClicked(htmlString: String)
        fun onImageClicked(url: String)
    }

    /* Initialization */
    // ---------------------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the int returned by getItemViewType, which is item.type.value, so fromValue
        // maps it back to the same constant; the when has no else, so a new Type constant needs a
        // branch here and in onBindViewHolder.
        val type = OutreachCampaignHomeAdapterItem.Type.fromValue(viewType)
        when (type) {
            OutreachCampaignHomeAdapterItem.Type.Motivation -> {
                val binding = OutreachHomeMotivationItemBinding.inflate(inflater, parent, false)
                return ViewHolderOutreachHomeMotivationItem(binding)
            }

            OutreachCampaignHomeAdapterItem.Type.Summary -> {
                val binding = OutreachHomeSummaryItemBinding.inflate(inflater, parent, false)
                return ViewHolderOutreachHomeSummaryItem(binding)
            }

            OutreachCampaignHomeAdapterItem.Type.Title -> {
                val binding = OutreachHomeSectionTitleItemBinding.inflate(inflater, parent, false)
                return ViewHolderOutreachHomeTitleItem(binding)
            }

            OutreachCampaignHomeAdapterItem.Type.Stats -> {
                val binding = OutreachHomeStatsItemBinding.inflate(inflater, parent, false)
                return ViewHolderOutreachHomeStatsItem(binding)
            }

            OutreachCampaignHomeAdapterItem.Type.RemainingBanner -> {
                val binding = OutreachHomeCampaignsRemainingBannerItemBinding
                    .inflate(inflater, parent, false)
                return ViewHolderOutreachCampaignHomeBannerRemainingItem(binding)
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position rather than taken from
        // holder.itemViewType; each cast relies on the holder having been created for that same
        // type by onCreateViewHolder.
        val type = OutreachCampaignHomeAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            OutreachCampaignHomeAdapterItem.Type.Motivation -> {
                initHolderMotivation(holder as ViewHolderOutreachHomeMotivationItem, position)
            }

            OutreachCampaignHomeAdapterItem.Type.Summary -> {
                initHolderSummary(holder as ViewHolderOutreachHomeSummaryItem, position)
            }

            OutreachCampaignHomeAdapterItem.Type.Title -> {
                initHolderTitle(holder as ViewHolderOutreachHomeTitleItem, position)
            }

            OutreachCampaignHomeAdapterItem.Type.Stats -> {
                initHolderStats(holder as ViewHolderOutreachHomeStatsItem, position)
            }

            OutreachCampaignHomeAdapterItem.Type.RemainingBanner -> {
                initHolderNumRemainingBanner(holder as ViewHolderOutreachCampaignHomeBannerRemainingItem,
                    position)
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    // ---------------------------------------------------------------------------------------
    private fun getItem(position: Int): OutreachCampaignHomeAdapterItem {
        // A position past the end of currentList gives a default-constructed item instead of
        // throwing, so its type and fields are whatever the no-argument constructor sets; any
        // other element is cast directly and must be an OutreachCampaignHomeAdapterItem.
        if (position >= currentList.size) return OutreachCampaignHomeAdapterItem()
        return currentList[position] as OutreachCampaignHomeAdapterItem
    }

    // ---------------------------------------------------------------------------------------
    private fun initHolderMotivation(holder: ViewHolderOutreachHomeMotivationItem, position: Int) {
        val item = getItem(position)
        // # 1. tvMotivationDescription
        holder.binding.tvMotivationDescription.text = when (campaignType) {
            // Both campaign types format their own string resource with sentToCount, so the text
            // changes with the number of recipients.
            Type.Exhibitor -> TextUtil.getText(context,
                R.string.exhibitorOutreach_motivationDescription,
                item.sentToCount)
            Type.Sponsor -> TextUtil.getText(context,
                R.string.sponsorOutreach_motivationDescription,
                item.sentToCount)
        }

        // #2. ivMotivation
        val drawable = when (campaignType) {
            Type.Exhibitor -> ContextCompat.getDrawable(context, R.drawable.exhibitor_outreach_motivation)
            Type.Sponsor -> ContextCompat.getDrawable(context, R.drawable.sponsor_outreach_motivation)
        }
        holder.binding.ivMotivation.setImageDrawable(drawable)

        // #3. tvMotivationBullets
        holder.binding.tvMotivationBullets.visibility = when (campaignType) {
            // Only exhibitor campaigns show the bullet list; for sponsors the view is removed from
            // layout with GONE rather than just hidden.
            Type.Exhibitor -> View.VISIBLE
            Type.Sponsor -> View.GONE
        }
    }

    // ---------------------------------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    private fun initHolderSummary(holder: ViewHolderOutreachHomeSummaryItem, position: Int) {
        val item = getItem(position)
        val summary = item.summary
        // The timestamp is turned into a string, then formatted with the pattern "MMM d, yyyy h:mm
        // a"; eventId is passed along to ParsingUtil with it, and the same text is reused by both
        // status branches below.
        val outputTs = ParsingUtil.getOutputWithSpecifiedFormat(summary.ts.toString(),
            eventId, "MMM d, yyyy h:mm a")

        // * Part 1. Status
        when(summary.status) {
            // Each branch sets background, text colour and text, so a recycled holder never keeps
            // the colours of the status it showed before.
            OutreachCampaignSummary.Status.SCHEDULED -> {
                holder.binding.tvTs.setBackgroundColor(context.getColor(R.color.success_99))
                holder.binding.tvTs.setTextColor(context.getColor(R.color.success_50))
                holder.binding.tvTs.setText(TextUtil.getText(context,
                    R.string.outreachCampaign_scheduledFor, outputTs))
            }
            OutreachCampaignSummary.Status.SENT -> {
                holder.binding.tvTs.setBackgroundColor(context.getColor(R.color.interactive_99))
                holder.binding.tvTs.setTextColor(context.getColor(R.color.on_surface_60))
                holder.binding.tvTs.setText(TextUtil.getText(context,
                    R.string.outreachCampaign_sentOn, outputTs))
            }
        }
        // sentToCount is used twice: once to pick the plural form and once as the format argument.
        holder.binding.tvSentToWho.text = context.resources.getQuantityString(
            R.plurals.generic_attendee_parenthesis_count, item.sentToCount, item.sentToCount)
        holder.binding.tvSentByName.text = summary.sender

        // * Part 2. Send myself the link button
        holder.binding.wbSendLink.visibility = when (summary.status) {
            // The send-myself-the-link button is shown only while the campaign is scheduled, but
            // its click listener is set in every case.
            OutreachCampaignSummary.Status.SCHEDULED -> View.VISIBLE
            OutreachCampaignSummary.Status.SENT -> View.GONE
        }
        holder.binding.wbSendLink.accessor.setBtnClickListener {
            handler.onSendMyselfTheLinkButtonClicked()
        }

        // * Part 3. Time, sender, and message
        // Time and sender
        val ts = LibUtil.convertTimeStampToDate(summary.ts.toString())
        val relativeTime = LibUtil.getTimeDifference(ts)
        // The header reads as the relative age from LibUtil.getTimeDifference, then a pipe, then
        // the sender name.
        holder.binding.message.tvTimeAndFrom.text = "$relativeTime | ${summary.sender}"

        // Message
        holder.binding.message.tvMessage.text = summary.message

        val noSession = summary.sessionTitle.isEmpty()
        val noPromo = summary.promoTitle.isEmpty()
        // The shared container is hidden only when both the session title and the promotion title
        // are empty; otherwise each child row has its visibility set on its own below.
        if (noSession && noPromo) {
            holder.binding.message.llSponsoredSessionAndPromotionContainer.visibility = View.GONE
        } else {
            holder.binding.message.llSponsoredSessionAndPromotionContainer.visibility = View.VISIBLE

            // - sponsored session
            if (summary.sessionTitle.isEmpty()) {
                holder.binding.message.llSponsoredSession.visibility = View.GONE
            } else {
                holder.binding.message.llSponsoredSession.visibility = View.VISIBLE
                holder.binding.message.tvSponsoredSessionLabel.text = context
                    .getString(R.string.exhibitorOutreach_preview_session_label, summary.sessionTitle)

                // . . . session location
                if (summary.sessionLoc.isEmpty()) {
                    holder.binding.message.tvSponsoredSessionLocation.visibility = View.GONE
                } else {
                    holder.binding.message.tvSponsoredSessionLocation.visibility = View.VISIBLE
                    holder.binding.message.tvSponsoredSessionLocation.text = TextUtil.getText(
                        context, R.string.generic_location_label_with_text_bold, summary.sessionLoc)
                    // The location text is passed to WebViewActivity.makeLinkClickable after it is
                    // set, so it works on the final text.
                    WebViewActivity.makeLinkClickable(context, holder.binding.message.tvSponsoredSessionLocation)
                }

                // . . . session datetime
                val outputStart = ParsingUtil.getOutputWithSpecifiedFormat(
                    summary.sessionStartTs.toString(), eventId, "MMM d yyyy, h:mm a")
                // The start uses a full date-and-time pattern and the end uses only "h:mm a", so
                // the line shows one date followed by a start and an end time.
                val outputEnd = ParsingUtil.getOutputWithSpecifiedFormat(
                    summary.sessionEndTs.toString(), eventId, "h:mm a")
                holder.binding.message.tvSponsoredSessionDate.text = TextUtil.getText(
                    context, R.string.generic_date_label_with_text_bold, "$outputStart - $outputEnd")
            }

            // - promotion
            if (summary.promoTitle.isEmpty()) {
                holder.binding.message.llPromotion.visibility = View.GONE
            } else {
                holder.binding.message.llPromotion.visibility = View.VISIBLE
                holder.binding.message.tvPromotionLabel.text = summary.promoTitle
                holder.binding.message.tvPromotionDescription.text = summary.promoContent
            }
        }

        // Images
        val windowWidth = context.resources.displayMetrics.widthPixels
        // Adds the left and right padding of the row and of the content wrapper; for example
        // 32+32+24+24 gives 112 px.
        val horizontalPaddingTotal = (holder.itemView.paddingLeft +
                holder.itemView.paddingRight +
                holder.binding.message.clContentWrapper.paddingLeft +
                holder.binding.message.clContentWrapper.paddingRight)
        // Leaves 16dp for the gaps and halves the rest so two images fit per row; for example a
        // 1080 px window, 112 px padding and 16dp = 48 px at density 3 give (1080-112-48)/2 = 460
        // px per image.
        val imageViewWidth = (windowWidth - horizontalPaddingTotal - UIUtil.dpToPixel(context, 16))/2

        // Message images come first and promotion images follow them, in list order.
        val images = summary.images + summary.promoImages
        if (images.isEmpty()) {
            holder.binding.message.gridImages.visibility = View.GONE
        } else {
            holder.binding.message.gridImages.visibility = View.VISIBLE
            // Holders are recycled, so the grid may still hold image views from the last summary
            // it showed; without clearing, images would pile up on each bind.
            holder.binding.message.gridImages.removeAllViews()

            for (image in images) {
                // A. create image view
                val imageView = SquareImageView(context)
                imageView.foreground = AppCompatResources.getDrawable(context,
                    R.drawable.background_exhibitor_hub_promotional_offer_form_image)
                imageView.background = AppCompatResources.getDrawable(context,
                    R.drawable.background_exhibitor_hub_promotional_offer_form_image)
                // The same drawable is set as foreground and background, and clipToOutline with
                // the BACKGROUND outline provider clips the loaded bitmap to that drawable's
                // outline.
                imageView.outlineProvider = ViewOutlineProvider.BACKGROUND
                imageView.clipToOutline = true
                imageView.setOnClickListener {
                    // Each listener captures its own image URL from the loop variable, so a tap
                    // reports the URL of the image that was tapped.
                    handler.onImageClicked(image)
                }

                // B. load image to image view
                val imageViewConfig = UIUtil.ImageViewConfig().apply {
                    width = imageViewWidth
                    height = imageViewWidth
                    centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_CROP
                }
                UIUtil.setImageView(context,
                    image,
                    R.drawable.ixsaren_image_placeholder,
                    imageView, imageViewConfig, threadID)

                // C. configure image view before adding
                val gridLayoutParams = GridLayout.LayoutParams()
                // Each side gets half of 16dp as margin, so neighbouring images end up a full 16dp
                // apart.
                gridLayoutParams.apply {
                    width = imageViewWidth
                    setMargins(
                        UIUtil.dpToPixel(context, 16)/2,
                        UIUtil.dpToPixel(context, 16)/2,
                        UIUtil.dpToPixel(context, 16)/2,
                        UIUtil.dpToPixel(context, 16)/2)
                }
                imageView.layoutParams = gridLayoutParams
                holder.binding.message.gridImages.addView(imageView)
            }
        }

        // html
        if (summary.messageHtml.isEmpty()) {
            // With no HTML body the "view HTML" row is hidden; its old click listener stays but
            // cannot be reached while the row is GONE.
            holder.binding.message.llViewHtml.visibility = View.GONE
        } else {
            holder.binding.message.llViewHtml.visibility = View.VISIBLE
            holder.binding.message.llViewHtml.setOnClickListener {
                handler.onViewHtmlClicked(summary.messageHtml)
            }
        }

        // * Part 4. Show full viewer
        if (item.canShowSeeMoreLess) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                windowWidth - holder.itemView.paddingLeft - holder.itemView.paddingRight,
                View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Measures the wrapper at the exact width of the window minus the row padding, with no
            // height limit, to get its natural height before choosing a layout.
            holder.binding.message.clContentWrapper.measure(widthSpec, heightSpec)
            // Content shorter than 340dp is shown in full with no toggle; for example at density 3
            // the limit is 1020 px, so a 900 px measure takes this branch.
            if (holder.binding.message.clContentWrapper.measuredHeight <
                UIUtil.dpToPixel(context, 340)) {
                // show the whole thing and hide the see more/less button
                holder.binding.message.llContent.apply {
                    val lp = layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = lp
                }

                // Bottom padding is 12dp when the toggle is hidden, 36dp when expanded with the
                // toggle shown, and 0 when collapsed.
                holder.binding.message.clContentWrapper.apply {
                    val lp = layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = lp
                    setPadding(paddingLeft, paddingTop,
                        paddingRight, UIUtil.dpToPixel(context, 12))
                }

                holder.binding.message.rlSeeMoreLess.visibility = View.GONE
            } else {
                holder.binding.message.rlSeeMoreLess.visibility = View.VISIBLE
                // isExpanded comes from the item, so the label and the height only change when the
                // list gives an item with the flag flipped.
                if (item.isExpanded) {
                    // see less
                    holder.binding.message.llContent.apply {
                        val lp = layoutParams
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = lp
                    }

                    holder.binding.message.clContentWrapper.apply {
                        val lp = layoutParams
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = lp
                        setPadding(paddingLeft, paddingTop,
                            paddingRight, UIUtil.dpToPixel(context, 36))
                    }

                    holder.binding.message.rlSeeMoreLess.background = null
                    holder.binding.message.btnSeeMoreLess.setLabel(context.getString(R.string.generic_seeLess))
                } else {
                    // see more
                    holder.binding.message.llContent.apply {
                        val lp = layoutParams
                        // When collapsed, both the inner content and its wrapper are fixed at
                        // 340dp, the same value used as the threshold above.
                        lp.height = UIUtil.dpToPixel(context, 340)
                        layoutParams = lp
                    }

                    holder.binding.message.clContentWrapper.apply {
                        val lp = layoutParams
                        lp.height = UIUtil.dpToPixel(context, 340)
                        layoutParams = lp
                        setPadding(paddingLeft, paddingTop,
                            paddingRight, UIUtil.dpToPixel(context, 0))
                    }

                    // The transparent-to-white gradient appears behind the toggle only while
                    // collapsed; expanding sets the background to null.
                    holder.binding.message.rlSeeMoreLess.background = AppCompatResources.getDrawable(context,
                        R.drawable.background_gradient_vertical_transparent_to_white)
                    holder.binding.message.btnSeeMoreLess.setLabel(context.getString(R.string.generic_seeMore))
                }
            }
        } else {
            // show the whole thing and hide the see more/less button
            holder.binding.message.llContent.apply {
                val lp = layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lp
            }

            holder.binding.message.clContentWrapper.apply {
                val lp = layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lp
                setPadding(paddingLeft, paddingTop,
                    paddingRight, UIUtil.dpToPixel(context, 12))
            }

            holder.binding.message.rlSeeMoreLess.visibility = View.GONE
        }

        holder.binding.message.btnSeeMoreLess.setOnClickListener {
            // The whole summary is passed back so the handler can find which item to toggle; the
            // adapter itself changes no state here.
            handler.onSeeMoreLessButtonClicked(summary)
        }

        // * Part 5. Divider
        holder.binding.divider.visibility = if (item.shouldShowDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // ---------------------------------------------------------------------------------------
    private fun initHolderTitle(holder: ViewHolderOutreachHomeTitleItem, position: Int) {
        val item = getItem(position)

        /* Part 1. tvTitle */
        holder.binding.tvTitle.text = context.getString(
            R.string.exhibitorOutreach_summary_title, item.campaignNum)
    }

    // ---------------------------------------------------------------------------------------
    private fun initHolderStats(holder: ViewHolderOutreachHomeStatsItem, position: Int) {
        val item = getItem(position)

        /* Part 1. totalViews and clicks */
        holder.binding.tvNumClicks.text = item.numClicks.toString()
        holder.binding.tvNumSeen.text = item.totalViews.toString()

        /* Part 2. Leads for exhibitors, likes for sponsors */
        when (campaignType) {
            Type.Exhibitor -> {

                holder.binding.llLeads.visibility = View.VISIBLE
                holder.binding.llLikes.visibility = View.GONE

                // num lead collected
                holder.binding.tvNumLeads.text = item.leadsCollected.toString()

                // show view leads button if applicable
                if (item.leadsCollected > 0) {
                    holder.binding.llViewLeads.visibility = View.VISIBLE
                    holder.binding.llViewLeads.setOnClickListener {
                        handler.onViewLeadsClicked()
                    }
                } else {
                    holder.binding.llViewLeads.visibility = View.GONE
                }
            }
            Type.Sponsor -> {

                holder.binding.llLikes.visibility = View.VISIBLE
                holder.binding.llLeads.visibility = View.GONE

                // num likes
                holder.binding.tvNumLikes.text = item.numLikes.toString()

                // show view likes button if applicable
                if (item.numLikes > 0) {
                    holder.binding.llViewLikes.visibility = View.VISIBLE
                    holder.binding.llViewLikes.setOnClickListener {
                        handler.onViewLikesClicked()
                    }
                } else {
                    holder.binding.llViewLikes.visibility = View.GONE
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    private fun initHolderNumRemainingBanner(holder: ViewHolderOutreachCampaignHomeBannerRemainingItem, position: Int) {
        val item = getItem(position)
        // Zero or fewer remaining campaigns show the fixed "full" string for both campaign types.
        // Otherwise the plural form is chosen by maxNumCampaigns, not by the remaining count. For
        // example, max 5 with 2 remaining picks the form for 5 and formats the arguments 5 and 2.
        holder.binding.wbRemaining.accessor.body = if (item.numCampaignsRemaining <= 0) {
            context.getString(R.string.outreach_numRemaining_banner_full)
        } else {
            when (campaignType) {
                Type.Exhibitor -> context.resources.getQuantityString(
                    R.plurals.exhibitorOutreach_numRemaining_banner,
                    item.maxNumCampaigns,
                    item.maxNumCampaigns,
                    item.numCampaignsRemaining)
                Type.Sponsor -> context.resources.getQuantityString(
                    R.plurals.sponsorOutreach_numRemaining_banner,
                    item.maxNumCampaigns,
                    item.maxNumCampaigns,
                    item.numCampaignsRemaining)
            }
        }
    }
}
