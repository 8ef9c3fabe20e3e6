/*
 * Fills a RecyclerView with mixed coachmark rows described by ImageSharingCoachmarkAdapterItem
 * entries: trophy, title, subtitle, banner, image with share buttons, and profile frame preview.
 * Each item's Type value doubles as the RecyclerView view type. getItemViewType reads it,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and calls one init method per type. Taps are not acted on here but forwarded to the
 * InteractionHandler together with the bound item. The caller's list is stored as given, so
 * getItemCount always reflects its current size.
 */
package com.ixsaren.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ImageSharingPopupItemFrameBinding
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil

class ImageSharingCoachmarkAdapter(
        private val mContext: Context,
        private val mItems: MutableList<ImageSharingCoachmarkAdapterItem>,
        private val mHandler: InteractionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Passed to onShareBtnClicked to say which of the four share buttons was tapped; Other comes
     * from btnShareOther.
     */
    enum class ShareType{
        Facebook,
        Twitter,
        LinkedIn,
        Other,
    }

    /**
     * Built once from mContext and reused for every row inflated in onCreateViewHolder.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps unknown ints to IMAGE_WITH_BUTTON, so this when covers every enum value
        // and always returns a holder.
        return when(ImageSharingCoachmarkAdapterItem.Type.fromValue(viewType)){
            ImageSharingCoachmarkAdapterItem.Type.TROPHY -> {
                val view = mInflater.inflate(R.layout.image_sharing_popup_item_trophy, viewGroup, false)
                ViewHolderImageSharingCoachmarkTrophy(view)
            }
            ImageSharingCoachmarkAdapterItem.Type.TITLE -> {
                val view = mInflater.inflate(R.layout.image_sharing_popup_item_title, viewGroup, false)
                ViewHolderImageSharingCoachmarkTitle(view)
            }
            ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE -> {
                val view = mInflater.inflate(R.layout.image_sharing_popup_item_sub_title, viewGroup, false)
                ViewHolderImageSharingCoachmarkSubTitle(view)
            }
            ImageSharingCoachmarkAdapterItem.Type.BANNER -> {
                val view = mInflater.inflate(R.layout.image_sharing_popup_item_banner, viewGroup, false)
                ViewHolderImageSharingCoachmarkBanner(view)
            }
            ImageSharingCoachmarkAdapterItem.Type.IMAGE_WITH_BUTTON -> {
                val view = mInflater.inflate(R.layout.image_sharing_popup_item_image_with_btn, viewGroup, false)
                ViewHolderImageSharingCoachmarkImageWithBtn(view)
            }
            ImageSharingCoachmarkAdapterItem.Type.FRAME -> {
                // FRAME rows use view binding, and the holder keeps the binding so
                // initHolderFrameItem reaches its views through holder.binding.
                val binding = ImageSharingPopupItemFrameBinding.inflate(mInflater, viewGroup, false)
                ViewHolderImageSharingCoachmarkFrame(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because RecyclerView only binds a holder created for the same view type
        // that getItemViewType reports for this position.
        when (ImageSharingCoachmarkAdapterItem.Type.fromValue(getItemViewType(position))) {
            ImageSharingCoachmarkAdapterItem.Type.TROPHY -> initHolderTrophyItem(viewHolder as ViewHolderImageSharingCoachmarkTrophy, position)
            ImageSharingCoachmarkAdapterItem.Type.TITLE -> initHolderTitleItem(viewHolder as ViewHolderImageSharingCoachmarkTitle, position)
            ImageSharingCoachmarkAdapterItem.Type.SUB_TITLE -> initHolderSubTitleItem(viewHolder as ViewHolderImageSharingCoachmarkSubTitle, position)
            ImageSharingCoachmarkAdapterItem.Type.BANNER -> initHolderBannerItem(viewHolder as ViewHolderImageSharingCoachmarkBanner, position)
            ImageSharingCoachmarkAdapterItem.Type.IMAGE_WITH_BUTTON -> initHolderImageWithButtonItem(viewHolder as ViewHolderImageSharingCoachmarkImageWithBtn, position)
            ImageSharingCoachmarkAdapterItem.Type.FRAME -> initHolderFrameItem(viewHolder as ViewHolderImageSharingCoachmarkFrame, position)
        }
    }

    /**
     * Positions at or past the end yield a default TROPHY item with empty fields instead of
     * throwing; with 3 items, position 3 gets that default. Negative positions are not guarded.
     */
    private fun getItem(position: Int): ImageSharingCoachmarkAdapterItem {
        return if (position >= mItems.size)
            ImageSharingCoachmarkAdapterItem()
        else
            mItems[position]
    }

    /**
     * Get the view type of an item at the position for the purposes of view recycling
     */
    override fun getItemViewType(position: Int): Int {
        // The view type is the enum's int value; a BANNER item gives 3, and onCreateViewHolder
        // turns it back with fromValue.
        return getItem(position).type.value
    }

    /**
     * Returns the total number of items in the data set held by the adapter
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderTitleItem(holder: ViewHolderImageSharingCoachmarkTitle, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.labelStr
    }

    private fun initHolderSubTitleItem(holder: ViewHolderImageSharingCoachmarkSubTitle, position: Int) {
        val item = getItem(position)
        // Subtitles go through TextUtil.getHtmlText, while TITLE rows set labelStr as is.
        holder.tvSubTitle.text = TextUtil.getHtmlText(item.labelStr)
    }

    private fun initHolderBannerItem(holder: ViewHolderImageSharingCoachmarkBanner, position: Int) {
        val item = getItem(position)
        // imageResID is only set by the banner constructor; other items keep 0.
        holder.ivBackground.setImageDrawable(AppCompatResources.getDrawable(mContext, item.imageResID))
        holder.tvTitle.text = TextUtil.getHtmlText(item.titleStr)
        holder.tvSubTitle.text = TextUtil.getHtmlText(item.subTitleStr)
    }

    private fun initHolderImageWithButtonItem(holder: ViewHolderImageSharingCoachmarkImageWithBtn, position: Int) {
        val item = getItem(position)
        UIUtil.setImageView(mContext, item.imageUrl, R.drawable.ixsaren_image_placeholder_extended, holder.ivImage)
        // Each listener captures this position's item, and every bind replaces all six listeners,
        // so a recycled holder reports the item it now shows.
        holder.ivImage.setOnClickListener { mHandler.onImageClicked(item) }
        holder.btnShareFB.setOnClickListener { mHandler.onShareBtnClicked(item, ShareType.Facebook) }
        holder.btnShareTwitter.setOnClickListener { mHandler.onShareBtnClicked(item, ShareType.Twitter) }
        holder.btnShareLinkedin.setOnClickListener { mHandler.onShareBtnClicked(item, ShareType.LinkedIn) }
        holder.btnShareOther.setOnClickListener { mHandler.onShareBtnClicked(item, ShareType.Other) }
        holder.btnShareDownload.setOnClickListener { mHandler.onDownloadBtnClicked(item) }
    }

    /**
     * Trophy items carry no data, so the inflated layout is shown as it is.
     */
    private fun initHolderTrophyItem(holder: ViewHolderImageSharingCoachmarkTrophy, position: Int) {

    }

    private fun initHolderFrameItem(holder: ViewHolderImageSharingCoachmarkFrame, position: Int) {
        val item = getItem(position)
        // The same profilePicUrl is loaded into both ivOriginalProfilePic and ivProfilePicture,
        // while frameUrl goes to ivFrame.
        UIUtil.setProfileImageView(mContext, item.profilePicUrl, holder.binding.ivOriginalProfilePic)
        UIUtil.setImageView(mContext, item.frameUrl, R.drawable.default_profile_circle, holder.binding.ivFrame)
        UIUtil.setProfileImageView(mContext, item.profilePicUrl, holder.binding.ivProfilePicture)

        // didApplyFrame drives four button states together: when true the button is disabled, uses
        // the applied label, shows the check icon and has no listener; when false it is enabled,
        // uses the apply label, has no icon and forwards taps.
        holder.binding.btnApplyFrame.setIsEnabled(!item.didApplyFrame)
        holder.binding.btnApplyFrame.setLabel(if(item.didApplyFrame)
            mContext.getString(R.string.recordHolders_frameApplied)
        else
            mContext.getString(R.string.viralSharing_recordHolders_frame_button))
        holder.binding.btnApplyFrame.setIcon(if (item.didApplyFrame){
            AppCompatResources.getDrawable(mContext, R.drawable.ic_password_requirement_valid)
        }else{
            null
        })

        if (item.didApplyFrame){
            // The listener must be cleared because holders are recycled; one last bound to an
            // unapplied item would otherwise keep its old click action.
            holder.binding.btnApplyFrame.setOnClickListener(null)
        }else{
            holder.binding.btnApplyFrame.setOnClickListener {
                // This adapter never sets didApplyFrame, so the applied look appears after a
                // rebind only if the item is updated elsewhere.
                mHandler.onApplyFrameBtnClicked(item, holder.binding.btnApplyFrame)
            }
        }
    }

    /**
     * Every callback receives the item bound to the row that was tapped; the apply callback also
     * gets the button itself.
     */
    interface InteractionHandler {
        fun onImageClicked(item: ImageSharingCoachmarkAdapterItem)
        fun onShareBtnClicked(item: ImageSharingCoachmarkAdapterItem, shareType: ShareType)
        fun onDownloadBtnClicked(item: ImageSharingCoachmarkAdapterItem)
        fun onApplyFrameBtnClicked(item: ImageSharingCoachmarkAdapterItem, button: IxsarenButton)
    }
}
