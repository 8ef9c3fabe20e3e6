/*
 * Binds an outreach campaign list in which each item in currentList is drawn as either a header
 * row or a message row, chosen by the numeric value of the item's type. Header rows show the booth
 * logo, name, age and message count, plus action buttons whose labels and enabled state depend on
 * whether the campaign is for an exhibitor or a sponsor. Message rows show sender, text, optional
 * sponsored session and promotion blocks, an image grid, an HTML link and a collapsible body.
 * Every tap is passed to the InteractionHandler. The adapter itself writes only the item's
 * amLiking flag, and it reads isExpanded and canShowSeeMoreLess to lay out the collapsible body.
 */
package com.ixsaren.message.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.GridLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.OutreachCampaignHeaderItemBinding
import com.ixsaren.event.databinding.OutreachCampaignMessageItemBinding
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel.Type
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.message.model.Message
import com.ixsaren.message.util.LibUtil
import com.ixsaren.ui.SquareImageView
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Adapter for one campaign. type is stored here, but the header's button layout is chosen from the
 * outreach messages' own type, not from this field.
 */
class OutreachCampaignAdapter(
    val context: Context,
    val type: Type,
    val handler: InteractionHandler
): IxsarenRecyclerViewAdapter(context) {
    /**
     * Callbacks for every tappable element in both row kinds. Message, like, HTML and image
     * callbacks carry the data the host needs. The visit, reply and interested callbacks carry
     * nothing, so the host must already know which campaign is shown.
     */
    interface InteractionHandler {
        fun onVisitBoothClicked()
        fun onReplyClicked()
        fun onImInterestedClicked()
        fun onSeeMoreLessButtonClicked(message: Message)
        fun onLikeClicked(item: OutreachCampaignAdapterItem)
        fun onViewHtmlClicked(htmlString: String)
        fun onImageClicked(url: String)
    }

    //region View Holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Turns the int from getItemViewType back into the item type enum. Used as an expression,
        // the when must cover every enum entry, so adding a new item type will not compile until a
        // holder is created for it here.
        return when (OutreachCampaignAdapterItem.Type.fromValue(viewType)) {
            OutreachCampaignAdapterItem.Type.Header -> {
                ViewHolderExhibitorOutreachCampaignHeader(
                    OutreachCampaignHeaderItemBinding.inflate(inflater, parent, false)
                )
            }
            OutreachCampaignAdapterItem.Type.Message -> {
                ViewHolderExhibitorOutreachCampaignMessageItem(
                    OutreachCampaignMessageItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Picks the init method from the same view type that onCreateViewHolder used. That match
        // is what makes each cast below hold.
        when (OutreachCampaignAdapterItem.Type.fromValue(getItemViewType(position))) {
            OutreachCampaignAdapterItem.Type.Header -> {
                initHolderHeader(holder as ViewHolderExhibitorOutreachCampaignHeader, position)
            }
            OutreachCampaignAdapterItem.Type.Message -> {
                initHolderMessage(holder as ViewHolderExhibitorOutreachCampaignMessageItem, position)
            }
        }
    }
    /**
     * The view type is the enum's value, so rows of the same kind share recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }
    //endregion

    //region Getters
    private fun getItem(position: Int) : OutreachCampaignAdapterItem {
        // A position at or past the end of currentList yields a fresh default item instead of
        // throwing. For example, with 3 items, position 3 returns an empty
        // OutreachCampaignAdapterItem.
        if (position < currentList.size)
            // The cast assumes currentList holds only OutreachCampaignAdapterItem; any other
            // element type throws here.
            return currentList[position] as OutreachCampaignAdapterItem
        return OutreachCampaignAdapterItem()
    }
    //endregion

    //region View Holder Init
    private fun initHolderHeader(holder: ViewHolderExhibitorOutreachCampaignHeader, position: Int) {
        val item = getItem(position)
        val outreachMessages = item.outreachMessages

        // Loads the booth logo, falling back to the default exhibitor drawable, and passes the
        // message's server thread id through to the loader.
        UIUtil.setImageView(
            context,
            outreachMessages.boothLogo,
            R.drawable.exhibitor_logo_default,
            holder.binding.ivLogo,
            item.message.messageServerThreadId
        )
        holder.binding.tvName.text = outreachMessages.boothName
        val timeDifference = LibUtil.getTimeDifference(
            LibUtil.convertTimeStampToDate(
                outreachMessages.mostRecentMessage.messageDate
            )
        )
        // The count is appended only when there are two or more messages. For example, with 3
        // messages the text is the time difference, then ", 3 ", then the generic_messages string;
        // a single message shows only the time difference.
        if (outreachMessages.messages.size > 1) {
            val size = outreachMessages.messages.size
            holder.binding.tvTimeAndCount.text = timeDifference + ", " + size + " " +
                    context.getString(R.string.generic_messages)
        } else {
            holder.binding.tvTimeAndCount.text = timeDifference
        }

        // Buttons
        when (outreachMessages.type) {
            // Exhibitor campaigns always use the address-book icon. Only the label, enabled state
            // and listener vary with whether contact was already sent.
            Type.Exhibitor -> {
                holder.binding.btnVisit.setLabel(
                    context.getString(R.string.exhibitorOutreach_preview_visitBooth)
                )
                holder.binding.btnInterested.setIcon(
                    ResourcesCompat.getDrawable(
                        context.resources, R.drawable.ic_ixsaren_address_book_filled, null
                    )
                )
                // Once contacted, the button is disabled and its listener cleared. Clearing
                // matters because a recycled holder may still carry the listener from an earlier
                // enabled bind.
                if (outreachMessages.exhibitor.contacted) {
                    holder.binding.btnInterested.setLabel(
                        context.getString(R.string.exhibitorOutreach_preview_contactSent)
                    )
                    holder.binding.btnInterested.setIsEnabled(false)
                    holder.binding.btnInterested.setOnClickListener(null)
                } else {
                    holder.binding.btnInterested.setLabel(
                        outreachMessages.mostRecentMessage.outreachSummary.buttonLabel.ifEmpty {
                            context.getString(
                                R.string.ebb_exhibitorPromotionalOffer_claimOffer_button_title
                            )
                        }
                    )
                    holder.binding.btnInterested.setIsEnabled(true)
                    holder.binding.btnInterested.setOnClickListener{
                        handler.onImInterestedClicked()
                    }
                }
            }
            Type.Sponsor -> {
                holder.binding.btnVisit.setLabel(
                    context.getString(R.string.exhibitorOutreach_preview_visitProfile)
                )

                // For sponsors, a liked campaign gets the filled heart and a disabled button with
                // no listener. Otherwise it gets the outline heart and an active like action.
                if (outreachMessages.sponsor.campaignLiked) {
                    holder.binding.btnInterested.setLabel(
                        context.getString(R.string.exhibitorOutreach_preview_liked)
                    )
                    holder.binding.btnInterested.setIcon(
                        ResourcesCompat.getDrawable(
                            context.resources, R.drawable.ic_ixsaren_heart_filled, null
                        )
                    )
                    holder.binding.btnInterested.setIsEnabled(false)
                    holder.binding.btnInterested.setOnClickListener(null)
                } else {
                    holder.binding.btnInterested.setLabel(
                        context.getString(R.string.generic_like)
                    )
                    holder.binding.btnInterested.setIcon(
                        ResourcesCompat.getDrawable(
                            context.resources, R.drawable.ic_ixsaren_heart, null
                        )
                    )
                    holder.binding.btnInterested.setIsEnabled(true)
                    holder.binding.btnInterested.setOnClickListener{
                        item.amLiking = true
                        holder.binding.btnInterested.setIsUpdating(true)
                        handler.onLikeClicked(item)
                    }
                }
                // Runs on every sponsor bind, so the updating state always follows item.amLiking
                // rather than whatever the recycled button last showed.
                holder.binding.btnInterested.setIsUpdating(item.amLiking)
            }
        }

        // Visit and reply listeners are attached for both campaign types; only the visit label
        // differs between them.
        holder.binding.btnVisit.setOnClickListener{
            handler.onVisitBoothClicked()
        }
        holder.binding.btnReply.setOnClickListener{
            handler.onReplyClicked()
        }
    }

    private fun initHolderMessage(holder: ViewHolderExhibitorOutreachCampaignMessageItem, position: Int)
    {
        val item = getItem(position)
        val outreachSummary = item.message.outreachSummary

        // Shows the message's age and its sender, joined by " | ".
        holder.binding.message.tvTimeAndFrom.text =
            LibUtil.getTimeDifference(
                LibUtil.convertTimeStampToDate(item.message.messageDate)
            ) + " | " + outreachSummary.sender
        holder.binding.message.tvMessage.text = outreachSummary.message

        // Sponsored Session, Promotion
        if (outreachSummary.sessionTitle.isEmpty() && outreachSummary.promoTitle.isEmpty()) {
            holder.binding.message.llSponsoredSessionAndPromotionContainer.visibility = View.GONE
        } else {
            holder.binding.message.llSponsoredSessionAndPromotionContainer.visibility = View.VISIBLE

            // Show Sponsored Session
            if (outreachSummary.sessionTitle.isEmpty()) {
                holder.binding.message.llSponsoredSession.visibility = View.GONE
            } else {
                holder.binding.message.llSponsoredSession.visibility = View.VISIBLE
                holder.binding.message.tvSponsoredSessionLabel.text =
                    context.getString(
                        R.string.exhibitorOutreach_preview_session_label,
                        outreachSummary.sessionTitle
                    )
                // The location line is optional. When shown, makeLinkClickable is applied to the
                // view after its bold-label text is set.
                if (outreachSummary.sessionLoc.isEmpty()) {
                    holder.binding.message.tvSponsoredSessionLocation.visibility = View.GONE
                } else {
                    holder.binding.message.tvSponsoredSessionLocation.visibility = View.VISIBLE
                    holder.binding.message.tvSponsoredSessionLocation.text =
                        TextUtil.getText(
                            context,
                            R.string.generic_location_label_with_text_bold,
                            outreachSummary.sessionLoc
                        )
                    WebViewActivity.makeLinkClickable(
                        context, holder.binding.message.tvSponsoredSessionLocation
                    )
                }
                // Builds a range from the start timestamp with date and time and the end timestamp
                // with time only, so a session is shown as lying within one day. Both timestamps
                // are passed as strings along with the message's event id.
                holder.binding.message.tvSponsoredSessionDate.text =
                    TextUtil.getText(
                        context,
                        R.string.generic_date_label_with_text_bold,
                        ParsingUtil.getOutputWithSpecifiedFormat(
                            outreachSummary.sessionStartTs.toString(),
                            item.message.eventID,
                            "MMM d yyyy, h:mm a"
                        )
                        + " - "
                        + ParsingUtil.getOutputWithSpecifiedFormat(
                            outreachSummary.sessionEndTs.toString(),
                            item.message.eventID,
                            "h:mm a"
                        )
                    )
            }

            // Show Promotion
            if (outreachSummary.promoTitle.isEmpty()) {
                // The promotion block shows only the title and content; promotion images join the
                // shared grid below.
                holder.binding.message.llPromotion.visibility = View.GONE
            } else {
                holder.binding.message.llPromotion.visibility = View.VISIBLE
                holder.binding.message.tvPromotionLabel.text = outreachSummary.promoTitle
                holder.binding.message.tvPromotionDescription.text = outreachSummary.promoContent
            }
        }

        // Images
        val imageWidth =
            ((context.resources.displayMetrics.widthPixels - (
                    (holder.itemView.paddingLeft + holder.itemView.paddingRight)
                    + (holder.binding.message.clContentWrapper.paddingLeft +
                            holder.binding.message.clContentWrapper.paddingRight)
                ) - UIUtil.dpToPixel(context, 16)
            ) / 2)
        // Regular images come first and promotion images after them, so all of them render in one
        // grid in that order.
        var urls = outreachSummary.images + outreachSummary.promoImages
        if (urls.isEmpty()) {
            holder.binding.message.gridImages.visibility = View.GONE
        } else {
            holder.binding.message.gridImages.visibility = View.VISIBLE
            // The grid is emptied before refilling because holders are recycled. Without this,
            // images from earlier binds would pile up.
            holder.binding.message.gridImages.removeAllViews()
            urls.forEach { url ->
                val view = SquareImageView(context)
                // The same drawable is set as foreground and background. With the BACKGROUND
                // outline provider and clipToOutline, the image is clipped to that drawable's
                // outline.
                view.foreground = AppCompatResources.getDrawable(
                    context,
                    R.drawable.background_exhibitor_hub_promotional_offer_form_image
                )
                view.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.background_exhibitor_hub_promotional_offer_form_image
                )
                view.outlineProvider = ViewOutlineProvider.BACKGROUND
                view.clipToOutline = true
                view.setOnClickListener {
                    handler.onImageClicked(url)
                }
                // Equal width and height with center crop make every tile a square of the computed
                // width, whatever the source image's aspect ratio.
                val config = UIUtil.ImageViewConfig()
                config.width = imageWidth
                config.height = imageWidth
                config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_CROP
                UIUtil.setImageView(
                    context, url, R.drawable.ixsaren_image_placeholder,
                    view, config, item.message.messageServerThreadId
                )

                // Each tile gets half of 16dp as margin on every side, so neighbouring tiles end
                // up 16dp apart.
                val layoutParams = GridLayout.LayoutParams()
                layoutParams.width = imageWidth
                val v = UIUtil.dpToPixel(context, 16)
                layoutParams.setMargins(v / 2, v / 2, v / 2, v / 2)
                view.layoutParams = layoutParams
                holder.binding.message.gridImages.addView(view)
            }
        }

        // HTML
        if (outreachSummary.messageHtml.isEmpty()) {
            holder.binding.message.llViewHtml.visibility = View.GONE
        } else {
            holder.binding.message.llViewHtml.visibility = View.VISIBLE
            holder.binding.message.llViewHtml.setOnClickListener {
                handler.onViewHtmlClicked(outreachSummary.messageHtml)
            }
        }

        // See more less button
        if (item.canShowSeeMoreLess) {
            holder.binding.message.clContentWrapper.measure(
                View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.widthPixels -
                            (holder.itemView.paddingLeft + holder.itemView.paddingRight),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            // Content shorter than 340dp never collapses. Both containers wrap their content, the
            // bottom padding is 12dp and the toggle is hidden.
            if (holder.binding.message.clContentWrapper.measuredHeight < UIUtil.dpToPixel(context, 340)) {
                // Show all
                holder.binding.message.llContent.layoutParams =
                    holder.binding.message.llContent.layoutParams.also {
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                holder.binding.message.clContentWrapper.layoutParams =
                    holder.binding.message.clContentWrapper.layoutParams.also {
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                holder.binding.message.clContentWrapper.setPadding(
                    holder.binding.message.clContentWrapper.paddingLeft,
                    holder.binding.message.clContentWrapper.paddingTop,
                    holder.binding.message.clContentWrapper.paddingRight,
                    UIUtil.dpToPixel(context, 12)
                )
                holder.binding.message.rlSeeMoreLess.visibility = View.GONE
            } else {
                // Taller content shows the toggle. Its state comes from item.isExpanded, which
                // this adapter never changes; the handler call below is where expansion gets
                // toggled.
                holder.binding.message.rlSeeMoreLess.visibility = View.VISIBLE
                if (item.isExpanded) {
                    holder.binding.message.llContent.layoutParams =
                        holder.binding.message.llContent.layoutParams.also {
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    holder.binding.message.clContentWrapper.layoutParams =
                        holder.binding.message.clContentWrapper.layoutParams.also {
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    // Expanded content gets 36dp of bottom padding instead of 12dp while the
                    // toggle stays visible, and the toggle's background is cleared.
                    holder.binding.message.clContentWrapper.setPadding(
                        holder.binding.message.clContentWrapper.paddingLeft,
                        holder.binding.message.clContentWrapper.paddingTop,
                        holder.binding.message.clContentWrapper.paddingRight,
                        UIUtil.dpToPixel(context, 36)
                    )
                    holder.binding.message.rlSeeMoreLess.setBackground(null)
                    holder.binding.message.btnSeeMoreLess.setLabel(
                        context.getString(R.string.generic_seeLess)
                    )
                } else {
                    // Collapsed content is clamped to a fixed 340dp height in both containers.
                    // Bottom padding is removed and the gradient background is shown on the
                    // toggle.
                    holder.binding.message.llContent.layoutParams =
                        holder.binding.message.llContent.layoutParams.also {
                            it.height = UIUtil.dpToPixel(context, 340)
                        }
                    holder.binding.message.clContentWrapper.layoutParams =
                        holder.binding.message.clContentWrapper.layoutParams.also {
                            it.height = UIUtil.dpToPixel(context, 340)
                        }
                    holder.binding.message.clContentWrapper.setPadding(
                        holder.binding.message.clContentWrapper.paddingLeft,
                        holder.binding.message.clContentWrapper.paddingTop,
                        holder.binding.message.clContentWrapper.paddingRight,
                        UIUtil.dpToPixel(context, 0)
                    )
                    holder.binding.message.rlSeeMoreLess.setBackground(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.background_gradient_vertical_transparent_to_white
                        )
                    )
                    holder.binding.message.btnSeeMoreLess.setLabel(
                        context.getString(R.string.generic_seeMore)
                    )
                }
            }
        } else {
            // Show all
            holder.binding.message.llContent.layoutParams =
                holder.binding.message.llContent.layoutParams.also {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            holder.binding.message.clContentWrapper.layoutParams =
                holder.binding.message.clContentWrapper.layoutParams.also {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            holder.binding.message.clContentWrapper.setPadding(
                holder.binding.message.clContentWrapper.paddingLeft,
                holder.binding.message.clContentWrapper.paddingTop,
                holder.binding.message.clContentWrapper.paddingRight,
                UIUtil.dpToPixel(context, 12)
            )
            holder.binding.message.rlSeeMoreLess.visibility = View.GONE
        }
        // The listener is attached on every bind, even when the toggle is hidden, and it passes
        // the row's message so the host can find and update the matching item.
        holder.binding.message.btnSeeMoreLess.setOnClickListener{
            handler.onSeeMoreLessButtonClicked(item.message)
        }
    }
    //endregion
}
