/*
 * Renders a trivia results list whose rows are a won, lost or not-selected banner tinted with a
 * branding colour, a score line, and shareable image cards that start as loading placeholders.
 * Each row's type value becomes its view type; onCreateViewHolder turns that value back into a
 * Type to pick a layout, and onBindViewHolder reads it again to cast the holder and pick the
 * matching init method. All row data comes from getItem, which reads the base adapter's
 * currentList. Clicks on image cards go to the InteractionHandler with the bound item and, for
 * sharing, a ShareType.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ImageSharingPopupItemImageWithBtnBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerLostBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerNotSelectedBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerWonBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsScoreBinding
import com.ixsaren.lists.ViewHolderImageSharingCoachmarkImageWithBtn
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * The handler is held for the adapter's lifetime, and every image card's listeners call it.
 */
class ExhibitorTriviaResultsAdapter(
        val context: Context,
        val handler: InteractionHandler
) : IxsarenRecyclerViewAdapter(context) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unknown viewType becomes SCORE in fromValue, so this when always gets one of the six
        // known types and needs no else branch.
        val type = ExhibitorTriviaResultsAdapterItem.Type.fromValue(viewType)
        return when (type) {
            ExhibitorTriviaResultsAdapterItem.Type.BANNER_WON -> {
                val binding = ItemExhibitorTriviaResultsBannerWonBinding.inflate(inflater, viewGroup, false)
                ViewHolderExhibitorTriviaResultsBannerWon(binding)
            }
            ExhibitorTriviaResultsAdapterItem.Type.BANNER_LOST -> {
                val binding = ItemExhibitorTriviaResultsBannerLostBinding.inflate(inflater, viewGroup, false)
                ViewHolderExhibitorTriviaResultsBannerLost(binding)
            }
            ExhibitorTriviaResultsAdapterItem.Type.BANNER_NOT_SELECTED -> {
                val binding = ItemExhibitorTriviaResultsBannerNotSelectedBinding.inflate(inflater, viewGroup, false)
                ViewHolderExhibitorTriviaResultsBannerNotSelected(binding)
            }
            ExhibitorTriviaResultsAdapterItem.Type.SCORE -> {
                val binding = ItemExhibitorTriviaResultsScoreBinding.inflate(inflater, viewGroup, false)
                ViewHolderExhibitorTriviaResultsScore(binding)
            }
            // Loaded and placeholder image rows share one layout and holder class, so a row can
            // switch between them and keep its holder; only the bind step differs.
            ExhibitorTriviaResultsAdapterItem.Type.IMAGE_WITH_BUTTON,
            ExhibitorTriviaResultsAdapterItem.Type.EMPTY_IMAGE_WITH_BUTTON -> {
                val binding = ImageSharingPopupItemImageWithBtnBinding.inflate(inflater, viewGroup, false)
                // This holder takes the root view and not the binding, so it looks up its own
                // child views.
                return ViewHolderImageSharingCoachmarkImageWithBtn(binding.root)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read from the position, not from the holder, so each cast below matches the
        // holder that onCreateViewHolder made for the same view type.
        val type = ExhibitorTriviaResultsAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            ExhibitorTriviaResultsAdapterItem.Type.BANNER_WON -> initHolderBannerWon(holder as ViewHolderExhibitorTriviaResultsBannerWon, position)
            ExhibitorTriviaResultsAdapterItem.Type.BANNER_LOST -> initHolderBannerLost(holder as ViewHolderExhibitorTriviaResultsBannerLost, position)
            ExhibitorTriviaResultsAdapterItem.Type.BANNER_NOT_SELECTED -> initHolderBannerNotSelected(holder as ViewHolderExhibitorTriviaResultsBannerNotSelected, position)
            ExhibitorTriviaResultsAdapterItem.Type.SCORE -> initHolderScore(holder as ViewHolderExhibitorTriviaResultsScore, position)
            ExhibitorTriviaResultsAdapterItem.Type.IMAGE_WITH_BUTTON -> initHolderImageWithButtonItem(holder as ViewHolderImageSharingCoachmarkImageWithBtn, position)
            ExhibitorTriviaResultsAdapterItem.Type.EMPTY_IMAGE_WITH_BUTTON -> initHolderEmptyImageWithButtonItem(holder as ViewHolderImageSharingCoachmarkImageWithBtn)
        }
    }

    // =================================================================================================================
    // Adapter getters
    // =================================================================================================================

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    private fun getItem(position: Int): ExhibitorTriviaResultsAdapterItem {
        // A position past the end gets a fresh default item (SCORE, 0 of 0) instead of an index
        // error, so binding such a position shows a 0 of 0 score.
        return if (position >= itemCount) {
            ExhibitorTriviaResultsAdapterItem()
        } else currentList[position] as ExhibitorTriviaResultsAdapterItem
    }

    // =================================================================================================================
    // Holder initializers
    // =================================================================================================================

    private fun initHolderBannerWon(holder: ViewHolderExhibitorTriviaResultsBannerWon, position: Int) {
        val item = getItem(position)

        // Each banner holder only gets a background colour; which banner is shown is decided by
        // the row type alone.
        holder.binding.ivBanner.background = ColorDrawable(item.brandingColor)
    }

    private fun initHolderBannerLost(holder: ViewHolderExhibitorTriviaResultsBannerLost, position: Int) {
        val item = getItem(position)

        holder.binding.ivBanner.background = ColorDrawable(item.brandingColor)
    }

    private fun initHolderBannerNotSelected(holder: ViewHolderExhibitorTriviaResultsBannerNotSelected, position: Int) {
        val item = getItem(position)

        holder.binding.ivBanner.background = ColorDrawable(item.brandingColor)
    }

    private fun initHolderScore(holder: ViewHolderExhibitorTriviaResultsScore, position: Int) {
        val item = getItem(position)

        // The string resource gets the score and total, e.g. 7 and 10 for a 7 of 10 result.
        holder.binding.tvScore.setText(TextUtil.getText(context, R.string.exhibitorTrivia_results_score, item.score, item.total))
    }

    private fun initHolderImageWithButtonItem(holder: ViewHolderImageSharingCoachmarkImageWithBtn, position: Int) {
        val item = getItem(position)

        // Both branches set visibility because holders are recycled; a card that had no title must
        // not keep the visible title row from an earlier bind.
        if (item.imageTitle.isEmpty()) {
            holder.llText.visibility = View.GONE
            holder.tvTitle.visibility = View.GONE
        } else {
            holder.llText.visibility = View.VISIBLE
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvTitle.text = item.imageTitle
        }
        // The placeholder drawable is passed along with the URL to UIUtil for the image view.
        UIUtil.setImageView(context, item.imageUrl, R.drawable.ixsaren_image_placeholder_extended, holder.ivImage)

        // Listeners are set again on every bind, replacing the old ones, so a recycled holder
        // reports the item bound now and not an earlier one.
        holder.ivImage.setOnClickListener { handler.onImageClicked(item) }
        holder.btnShareFB.setOnClickListener { handler.onShareBtnClicked(item, ShareType.Facebook) }
        holder.btnShareTwitter.setOnClickListener { handler.onShareBtnClicked(item, ShareType.Twitter) }
        holder.btnShareLinkedin.setOnClickListener { handler.onShareBtnClicked(item, ShareType.LinkedIn) }
        holder.btnShareOther.setOnClickListener { handler.onShareBtnClicked(item, ShareType.Other) }
        holder.btnShareDownload.setOnClickListener { handler.onDownloadBtnClicked(item) }
    }

    /**
     * The placeholder shows the progress area, and INVISIBLE keeps the space of the image and
     * share buttons, so the card keeps its size when the loaded image replaces it.
     */
    private fun initHolderEmptyImageWithButtonItem(holder: ViewHolderImageSharingCoachmarkImageWithBtn) {
        holder.llProgressBar.visibility = View.VISIBLE
        holder.ivImage.visibility = View.INVISIBLE
        holder.llShareButtons.visibility = View.INVISIBLE
    }

    // =================================================================================================================
    // Interaction Handler
    // =================================================================================================================

    enum class ShareType {
        Facebook, Twitter, LinkedIn, Other
    }

    /**
     * Implemented by the screen that owns the list; each callback gets the whole item, so the
     * receiver can read imageUrl, imageTitle or imageIndex.
     */
    interface InteractionHandler {
        fun onImageClicked(item: ExhibitorTriviaResultsAdapterItem)
        fun onShareBtnClicked(item: ExhibitorTriviaResultsAdapterItem, shareType: ShareType)
        fun onDownloadBtnClicked(item: ExhibitorTriviaResultsAdapterItem)
    }
}
