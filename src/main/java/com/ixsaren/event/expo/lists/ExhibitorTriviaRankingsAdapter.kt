/*
 * A RecyclerView adapter that renders a trivia game's rankings screen. The screen is built from a
 * header with the game's status and stats, banners, section headers, ranking rows, shareable image
 * cards and placeholder states. Each item's type value becomes the view type. onCreateViewHolder
 * inflates a binding for that type, and onBindViewHolder casts the holder back and hands it to the
 * matching initHolder method. Items are read through getItem from the base adapter's current list.
 * Taps are passed to InteractionHandler, and the adapter keeps no state of its own beyond its
 * constructor values.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ImageSharingPopupItemImageWithBtnBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsBannerLeadsBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsBannerSelectWinnersBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsBannerShareBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsEmptyStateBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsHeaderBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsRankingItemBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsSectionHeaderBinding
import com.ixsaren.event.expo.lists.ExhibitorTriviaRankingsAdapterItem.Type
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRankingsViewModel.RankingType
import com.ixsaren.lists.ViewHolderImageSharingCoachmarkImageWithBtn
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * handler receives every click callback set during binding. eventId is used to format ranking
 * rows' submit times and to load profile pictures, while the header formats its dates with the
 * game's own eventId.
 */
class ExhibitorTriviaRankingsAdapter(
        val context: Context,
        val eventId: String,
        val handler: InteractionHandler)
    : IxsarenRecyclerViewAdapter(context) {

    /**
     * Tells onShareBtnClicked which share button was tapped; Other is the generic share button.
     */
    enum class ShareType { Facebook, Twitter, LinkedIn, Other }
    /**
     * Its methods are called only from click listeners that are set again on each bind, so the
     * item passed in is always the one currently shown in that holder.
     */
    interface InteractionHandler {
        fun onShareBtnClicked(item: ExhibitorTriviaRankingsAdapterItem, shareType: ShareType)
        fun onDownloadBtnClicked(item: ExhibitorTriviaRankingsAdapterItem)
        fun onImageClicked(item: ExhibitorTriviaRankingsAdapterItem)
        fun onSelectedWinnersButtonClicked()
        fun onShareYourGameButtonClicked()
    }

    // region IxsarenRecyclerViewAdapter

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // The int from getItemViewType is mapped back to a Type, so every Type must have a branch
        // here that returns a holder.
        when (ExhibitorTriviaRankingsAdapterItem.Type.fromValue(type)) {

            Type.HEADER -> {
                return ViewHolderExhibitorTriviaRankingsHeader(ItemExhibitorTriviaRankingsHeaderBinding.inflate(inflater, viewGroup, false))
            }

            Type.BANNER_SHARE -> {
                return ViewHolderExhibitorTriviaRankingsBannerShare(ItemExhibitorTriviaRankingsBannerShareBinding.inflate(inflater, viewGroup, false))
            }

            Type.BANNER_SELECT_WINNERS -> {
                // The select-winners banner, the leads banner and the empty state use anonymous
                // holders because onBindViewHolder does nothing for them, so no view references
                // are kept.
                return object : RecyclerView.ViewHolder(ItemExhibitorTriviaRankingsBannerSelectWinnersBinding.inflate(inflater, viewGroup, false).root) {}
            }

            Type.BANNER_LEADS -> {
                return object : RecyclerView.ViewHolder(ItemExhibitorTriviaRankingsBannerLeadsBinding.inflate(inflater, viewGroup, false).root) {}
            }

            Type.SECTION_HEADER -> {
                return ViewHolderExhibitorTriviaRankingsSectionHeader(ItemExhibitorTriviaRankingsSectionHeaderBinding.inflate(inflater, viewGroup, false))
            }

            Type.RANKING_ITEM -> {
                return ViewHolderExhibitorTriviaRankingsRankingItem(ItemExhibitorTriviaRankingsRankingItemBinding.inflate(inflater, viewGroup, false))
            }

            // Both image types share one holder layout; only the binding differs, with the empty
            // variant showing a loading state instead of content.
            Type.IMAGE_WITH_BUTTON,
            Type.EMPTY_IMAGE_WITH_BUTTON -> {
                return ViewHolderImageSharingCoachmarkImageWithBtn(ImageSharingPopupItemImageWithBtnBinding.inflate(inflater, viewGroup, false).root)
            }

            Type.EMPTY_STATE -> {
                return object : RecyclerView.ViewHolder(ItemExhibitorTriviaRankingsEmptyStateBinding.inflate(inflater, viewGroup, false).root) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The type is read again from the item at this position, so the cast in each branch
        // matches the holder that onCreateViewHolder built for that same type.
        when (ExhibitorTriviaRankingsAdapterItem.Type.fromValue(getItemViewType(i))) {

            Type.HEADER -> {
                initHolderHeader(holder as ViewHolderExhibitorTriviaRankingsHeader, i)
            }

            Type.BANNER_SHARE -> {
                initHolderBannerShare(holder as ViewHolderExhibitorTriviaRankingsBannerShare)
            }

            Type.BANNER_SELECT_WINNERS -> { }

            Type.BANNER_LEADS -> { }

            Type.SECTION_HEADER -> {
                initHolderSectionHeader(holder as ViewHolderExhibitorTriviaRankingsSectionHeader, i)
            }

            Type.RANKING_ITEM -> {
                initHolderRankingItem(holder as ViewHolderExhibitorTriviaRankingsRankingItem, i)
            }

            Type.IMAGE_WITH_BUTTON -> {
                initHolderImageWithButtonItem(holder as ViewHolderImageSharingCoachmarkImageWithBtn, i)
            }

            Type.EMPTY_IMAGE_WITH_BUTTON -> {
                initHolderEmptyImageWithButtonItem(holder as ViewHolderImageSharingCoachmarkImageWithBtn)
            }

            Type.EMPTY_STATE -> { }
        }
    }

    /**
     * A position past the end gets getItem's default item, so its type is whatever that default
     * holds.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.value

    // endregion

    // region Init Holders

    private fun initHolderHeader(holder: ViewHolderExhibitorTriviaRankingsHeader, position: Int) = with(holder.binding) {
        val item = getItem(position)

        // Background image
        ivBanner.background = ColorDrawable(ParsingUtil.stringToColorInt(item.exhibitorTriviaGame.brandingColor))

        // Status labels
        for (view in listOf(labelPublished, labelLive, labelPickWinners, labelWinnersPicked)) {
            // All four labels are hidden first so that a recycled holder cannot keep a label left
            // over from another game's status.
            view.visibility = GONE
        }
        when (item.exhibitorTriviaGame.status) {
            ExhibitorTriviaGame.Status.NOT_STARTED -> labelPublished.visibility = VISIBLE
            ExhibitorTriviaGame.Status.OPEN -> labelLive.visibility = VISIBLE
            // With zero players, neither the pick-winners label nor the winners-picked label
            // appears. Statuses not listed here, such as CLOSED, show no label at all.
            ExhibitorTriviaGame.Status.PICK_WINNERS -> labelPickWinners.visibility = if (item.playersCount > 0) VISIBLE else GONE
            ExhibitorTriviaGame.Status.WINNERS_SELECTED -> labelWinnersPicked.visibility = if (item.playersCount > 0) VISIBLE else GONE
            else -> { }
        }

        // Dates
        tvStartEndTs.text = when (item.exhibitorTriviaGame.status) {
            ExhibitorTriviaGame.Status.NOT_STARTED -> {
                TextUtil.getText(context, R.string.generic_starts,
                        ParsingUtil.getOutputWithSpecifiedFormat(item.startTs.toString(), item.exhibitorTriviaGame.eventId, "MMM d"))
            }
            ExhibitorTriviaGame.Status.OPEN -> {
                TextUtil.getText(context, R.string.generic_ends_prefix,
                        ParsingUtil.getOutputWithSpecifiedFormat(item.exhibitorTriviaGame.endTs.toString(), item.exhibitorTriviaGame.eventId, "MMM d, h:mm a"))
            }
            ExhibitorTriviaGame.Status.PICK_WINNERS,
            ExhibitorTriviaGame.Status.WINNERS_SELECTED -> {
                TextUtil.getText(context, R.string.generic_ended)
            }
            else -> ""
        }

        // Description
        tvPlayersCount.text = if (item.playersCount == 0) "—" else item.playersCount.toString()
        tvHighestScore.text = item.highScore.ifEmpty { "—" }
    }

    private fun initHolderBannerShare(holder: ViewHolderExhibitorTriviaRankingsBannerShare) = with(holder.binding) {
        // The listener is set again on every bind, so a recycled banner always calls the current
        // handler.
        bannerShare.accessor.setBtnClickListener { handler.onShareYourGameButtonClicked() }
    }

    private fun initHolderSectionHeader(holder: ViewHolderExhibitorTriviaRankingsSectionHeader, position: Int) = with(holder.binding) {
        val item = getItem(position)

        // For RANKINGS, the title switches to final rankings once winners are selected or the game
        // is closed. The WINNERS section always gets the winners title.
        tvHeader.text = when (item.rankingType) {
            RankingType.RANKINGS -> {
                if (item.exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.WINNERS_SELECTED || item.exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.CLOSED) {
                    context.getString(R.string.exhibitorTrivia_rankings_finalRankings)
                } else {
                    context.getString(R.string.trivia_rankings_title)
                }
            }
            RankingType.WINNERS -> context.getString(R.string.generic_winners)
        }

        // The button appears only in a RANKINGS section with a MANUAL winner type while the game
        // is OPEN or PICK_WINNERS. For example, an automatic winner type during OPEN keeps the
        // button hidden.
        btnSelectWinners.visibility = if (item.rankingType == RankingType.RANKINGS
                && item.winnerType == ExhibitorTriviaTask.WinnerType.MANUAL
                && setOf(ExhibitorTriviaGame.Status.OPEN, ExhibitorTriviaGame.Status.PICK_WINNERS).contains(item.exhibitorTriviaGame.status)) {
            VISIBLE
        } else {
            GONE
        }
        btnSelectWinners.setOnClickListener { handler.onSelectedWinnersButtonClicked() }

        // The player count and the button are shown in turn, never together. This line must come
        // after the button's visibility is set, because it reads that result.
        tvPlayersCount.visibility = if (btnSelectWinners.visibility != VISIBLE) VISIBLE else GONE
        // The count both selects the plural form and fills the number, so 1 player gets the
        // singular text.
        tvPlayersCount.text = context.resources.getQuantityString(R.plurals.generic_nPlayers, item.playersCount, item.playersCount)
    }

    private fun initHolderRankingItem(holder: ViewHolderExhibitorTriviaRankingsRankingItem, position: Int) = with(holder.binding) {
        val item = getItem(position)

        // Big rank icons of top 3 to replace the rank as text of 1, 2, 3
        if (item.rankingType == RankingType.WINNERS && item.rankingItem.rank in 1..3) {
            tvRank.visibility = GONE
            ivRank.visibility = VISIBLE
            when (item.rankingItem.rank) {
                1 -> ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_1st))
                2 -> ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_2nd))
                3 -> ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_3rd))
            }
        } else {
            tvRank.visibility = VISIBLE
            ivRank.visibility = GONE
            tvRank.text = context.getString(R.string.generic_hashPrependedNumber, item.rankingItem.rank)
        }

        UIUtil.setProfileImageView(context, item.rankingItem.pic, ivProfilePic, eventId)
        tvName.text = item.rankingItem.name

        // The submit time is shown with the full date, year and time, formatted against the
        // adapter's eventId.
        tvSubmitTs.text = ParsingUtil.getOutputWithSpecifiedFormat(item.rankingItem.submitTs.toString(), eventId, "MMM d, yyyy, h:mm a")
        // scoreString is inserted as-is into the score template.
        tvScore.text = context.getString(R.string.trivia_scoreRatio, item.rankingItem.scoreString)
    }

    private fun initHolderEmptyImageWithButtonItem(holder: ViewHolderImageSharingCoachmarkImageWithBtn) = with(holder) {
        // Set view margin
        val layoutParams = cvRoot.layoutParams as MarginLayoutParams
        // The top margin of 16 dp is converted to pixels and the bottom margin is cleared. The
        // cast throws if the card's parent does not give it margin layout params.
        layoutParams.topMargin = UIUtil.dpToPixel(context, 16)
        layoutParams.bottomMargin = 0
        // The params are assigned back so that the view picks up the changed margins.
        cvRoot.layoutParams = layoutParams

        // This is the loading state: the progress bar is shown, and the image and share buttons
        // are made INVISIBLE rather than GONE, so the card keeps its size.
        llProgressBar.visibility = VISIBLE
        ivImage.visibility = INVISIBLE
        llShareButtons.visibility = INVISIBLE
    }

    private fun initHolderImageWithButtonItem(holder: ViewHolderImageSharingCoachmarkImageWithBtn, position: Int) = with(holder) {
        val item = getItem(position)

        // Set view margin
        val layoutParams = cvRoot.layoutParams as MarginLayoutParams
        layoutParams.topMargin = UIUtil.dpToPixel(context, 16)
        layoutParams.bottomMargin = 0
        cvRoot.layoutParams = layoutParams

        // Determine text visibility
        if (item.imageTitle.isEmpty() && item.imageDescription.isEmpty()) {
            llText.visibility = GONE
        } else {
            llText.visibility = VISIBLE
            if (item.imageTitle.isEmpty()) {
                tvTitle.visibility = GONE
            } else {
                tvTitle.visibility = VISIBLE
                tvTitle.text = item.imageTitle
            }
            if (item.imageDescription.isEmpty()) {
                tvDescription.visibility = GONE
            } else {
                tvDescription.visibility = VISIBLE
                tvDescription.text = item.imageDescription
            }
        }

        // Set image
        UIUtil.setImageView(context, item.imageUrl, R.drawable.ixsaren_image_placeholder_extended, ivImage)

        // Register click listeners
        ivImage.setOnClickListener { handler.onImageClicked(item) }
        btnShareFB.setOnClickListener { handler.onShareBtnClicked(item, ShareType.Facebook) }
        btnShareTwitter.setOnClickListener { handler.onShareBtnClicked(item, ShareType.Twitter) }
        btnShareLinkedin.setOnClickListener { handler.onShareBtnClicked(item, ShareType.LinkedIn) }
        btnShareOther.setOnClickListener { handler.onShareBtnClicked(item, ShareType.Other) }
        btnShareDownload.setOnClickListener { handler.onDownloadBtnClicked(item) }
    }

    // endregion

    // region Helper Methods

    private fun getItem(position: Int): ExhibitorTriviaRankingsAdapterItem {
        // Out-of-range positions get an empty item
        if (position >= itemCount) {
            return ExhibitorTriviaRankingsAdapterItem()
        }
        // The cast requires every element in the list to be an ExhibitorTriviaRankingsAdapterItem.
        return currentList[position] as ExhibitorTriviaRankingsAdapterItem
    }
    // endregion
}
