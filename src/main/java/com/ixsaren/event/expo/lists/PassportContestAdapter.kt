/*
 * Builds the passport contest screen from a fixed list of rows. The rows are a header with
 * progress and contest state, exhibitor tiles marked collected or not by isSelected, and a trophy
 * banner with a see-winners button. The item's Type picks the layout in onCreateViewHolder and the
 * binder in onBindViewHolder. The header's layout depends on isVirtual and on how progress
 * compares with minProgress and maxProgress, and the viral-sharing flag is applied last so it
 * overrides the share button. Taps go to the InteractionHandler, and the adapter never changes an
 * item.
 */
package com.ixsaren.event.expo.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * mItems is held as passed, and getItem and getItemCount read it on every call.
 */
class PassportContestAdapter (private val mContext: Context,
                              private val mItems: List<PassportContestAdapterItem>,
                              private val mHandler: InteractionHandler,
                              private val mIsViralSharingEnabled: Boolean,
                              private val eventID: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface InteractionHandler {
        fun onShareAccomplishmentButtonClicked();
        fun onExhibitorItemClicked(item: PassportContestAdapterItem)
        fun onSeeWinnerButtonClicked()
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when (PassportContestAdapterItem.Type.fromValue(viewType)) {
            PassportContestAdapterItem.Type.Header -> {
                view = mInflater.inflate(R.layout.passport_contest_header, viewGroup, false)
                ViewHolderPassportContestHeader(view)
            }
            PassportContestAdapterItem.Type.Exhibitor -> {
                view = mInflater.inflate(R.layout.exhibitor_item_passport_contest, viewGroup, false)
                ViewHolderExhibitorItemPassportContest(view)
            }
            PassportContestAdapterItem.Type.TrophyBanner -> {
                view = mInflater.inflate(R.layout.trophy_item_passport_contest, viewGroup, false)
                ViewHolderTrophyItemPassportContest(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (PassportContestAdapterItem.Type.fromValue(getItemViewType(position))) {
            PassportContestAdapterItem.Type.Header -> initHolderHeader(viewHolder as ViewHolderPassportContestHeader, position)
            PassportContestAdapterItem.Type.Exhibitor -> initHolderExhibitorItem(viewHolder as ViewHolderExhibitorItemPassportContest, position)
            PassportContestAdapterItem.Type.TrophyBanner -> initHolderTrophyBannerItem(viewHolder as ViewHolderTrophyItemPassportContest, position)
        }
    }

    /**
     * A position past the end returns a freshly built default item instead of throwing.
     */
    private fun getItem(position: Int): PassportContestAdapterItem {
        if (position >= mItems.size) {
            return PassportContestAdapterItem()
        }

        return mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    @SuppressLint("SetTextI18n")
    private fun initHolderHeader(holder: ViewHolderPassportContestHeader, position: Int) {
        val item = getItem(position)

        // The virtual contest has three states. For example, with min 3 and max 10, progress 2
        // shows the instructions, 5 shows the achieved message and 10 shows the complete message.
        // When minProgress is 0 the instructions always show, whatever the progress.
        if (item.isVirtual) {
            // "Virtual" passport contest

            if (item.minProgress == 0 || item.progress < item.minProgress) {
                // Display virtual instructions and trophy
                holder.virtualInstructions.visibility = View.VISIBLE
                holder.ivTrophy.visibility = View.VISIBLE
                holder.ivQRCode.visibility = View.GONE
                holder.tvNormalFont.visibility = View.GONE
                holder.tvBoldFont.visibility = View.GONE
                holder.btnShareAccomplishment.visibility = View.GONE
            } else if (item.progress >= item.minProgress && item.progress < item.maxProgress) {
                // Display "achieved" message
                holder.virtualInstructions.visibility = View.GONE
                // Reached only when minProgress is nonzero and progress lies in [minProgress,
                // maxProgress). The trophy stays and the share button appears.
                holder.ivTrophy.visibility = View.VISIBLE
                holder.ivQRCode.visibility = View.GONE
                holder.tvNormalFont.visibility = View.GONE
                holder.tvBoldFont.visibility = View.VISIBLE
                holder.btnShareAccomplishment.visibility = View.VISIBLE
                holder.tvBoldFont.text = mContext.getString(R.string.home_passportContest_header_achieved_message)
            } else {
                // Display "complete" message
                holder.virtualInstructions.visibility = View.GONE
                // Reached when progress is at least maxProgress with a nonzero minProgress. The QR
                // image view is reused to show the all-stamps image instead of a code.
                holder.ivTrophy.visibility = View.GONE
                holder.ivQRCode.visibility = View.VISIBLE
                holder.tvNormalFont.visibility = View.GONE
                holder.tvBoldFont.visibility = View.VISIBLE
                holder.btnShareAccomplishment.visibility = View.VISIBLE
                holder.tvBoldFont.text = mContext.getString(R.string.home_passportContest_header_complete_message)
                holder.ivQRCode.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.all_stamps_collected))
            }
        } else {
            // "Real" passport contest

            // Hide virtual contest related components
            holder.virtualInstructions.visibility = View.GONE
            // The real contest uses only the QR, the text views and the share button.
            holder.ivTrophy.visibility = View.GONE

            // Show QR code
            if (item.minProgress != 0 && item.progress >= item.maxProgress) {
                // When neither branch applies, for example with no bitmap yet, the image view
                // keeps the drawable it already had, which on a recycled holder is the previous
                // image.
                holder.ivQRCode.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.all_stamps_collected))
            } else if (item.qrCodeBmp != null) {
                holder.ivQRCode.setImageBitmap(item.qrCodeBmp)
            }

            // With minProgress 0 only the normal text shows and sharing stays hidden. Once
            // progress reaches a nonzero minProgress, the bold text and the share button replace
            // it.
            if (item.minProgress == 0) {
                holder.tvNormalFont.visibility = View.VISIBLE
                holder.tvBoldFont.visibility = View.GONE
                holder.btnShareAccomplishment.visibility = View.GONE
            } else if (item.minProgress <= item.progress) {
                holder.tvNormalFont.visibility = View.GONE
                holder.tvBoldFont.visibility = View.VISIBLE
                holder.btnShareAccomplishment.visibility = View.VISIBLE
            } else {
                holder.tvNormalFont.visibility = View.VISIBLE
                holder.tvBoldFont.visibility = View.GONE
                holder.btnShareAccomplishment.visibility = View.GONE
            }

            if (item.minProgress <= item.progress && item.progress < item.maxProgress) {
                // The bold text is chosen apart from its visibility. With min 3 and max 10,
                // progress 10 sets the complete message, while progress 2 sets nothing and leaves
                // the hidden view's old text.
                holder.tvBoldFont.text = mContext.getString(R.string.home_passportContest_header_achieved_message)
            } else if (item.progress >= item.maxProgress) {
                holder.tvBoldFont.text = mContext.getString(R.string.home_passportContest_header_complete_message)
            }
        }

        // Hide the progress bar when the max progress is 0
        if (item.maxProgress == 0) {
            // Applies to both virtual and real contests.
            holder.progressComponent.visibility = View.GONE
        } else {
            holder.progressComponent.visibility = View.VISIBLE
        }

        // Hide the "Share my accomplishment" button if viral sharing is disabled
        if (!mIsViralSharingEnabled) {
            // Runs after both branches, so it hides the share button even where a branch made it
            // visible.
            holder.btnShareAccomplishment.visibility = View.GONE
        }

        // Progress
        holder.tvProgress.text = item.progress.toString() + "/" + item.maxProgress

        // The listener is set again on every bind, because the holder may be recycled.
        holder.btnShareAccomplishment.setOnClickListener { mHandler.onShareAccomplishmentButtonClicked() }
    }

    private fun initHolderExhibitorItem(holder: ViewHolderExhibitorItemPassportContest, position: Int) {
        val item = getItem(position)

        // logo
        UIUtil.setImageView(mContext, item.exhibitorLogoUrl, R.drawable.exhibitor_logo_default, holder.ivLogo, eventID)

        // location, or exhibitor name if there is none
        if (item.location.isNotEmpty()) {
            // The location is preferred, and an empty location falls back to the exhibitor name.
            holder.tvName.text = item.location
        } else {
            holder.tvName.text = item.exhibitorName
        }

        // status
        if (item.isSelected) {
            // A selected tile gets the blue foreground, the check mark and a fully opaque logo
            // (255). Both branches set all three values, so recycled tiles carry no stale state.
            holder.root.foreground = AppCompatResources.getDrawable(mContext, R.drawable.exhibitor_item_background_blue)
            holder.checkMark.visibility = View.VISIBLE
            holder.ivLogo.imageAlpha = 255
        } else {
            holder.root.foreground = AppCompatResources.getDrawable(mContext, R.drawable.exhibitor_item_background_gray)
            holder.checkMark.visibility = View.GONE
            // An alpha of 32 out of 255 leaves unselected logos faint.
            holder.ivLogo.imageAlpha = 32
        }

        // The click reports the item captured at bind time, not the item at the holder's current
        // position.
        holder.root.setOnClickListener { mHandler.onExhibitorItemClicked(item)}
    }

    private fun initHolderTrophyBannerItem(holder: ViewHolderTrophyItemPassportContest, position: Int) {
        // The banner reads no item data, so position is unused and only the button listener is
        // set.
        holder.btnSeeWinners.setOnClickListener { mHandler.onSeeWinnerButtonClicked() }
    }
}
