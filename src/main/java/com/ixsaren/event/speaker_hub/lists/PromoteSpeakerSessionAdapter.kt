/*
 * Backs a RecyclerView list of speaker promotion rows of two kinds: a title row and an image row
 * with share buttons. Each item's type value serves as the view type, so onCreateViewHolder maps
 * it back to pick the layout and holder, and onBindViewHolder uses the same mapping to cast the
 * holder before filling it. Taps on the image, share and download buttons go to the
 * InteractionHandler along with the item bound to that row; the adapter keeps no other state.
 */
package com.ixsaren.event.speaker_hub.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.lists.ViewHolderImageSharingCoachmarkImageWithBtn
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class PromoteSpeakerSessionAdapter (
    private val mContext: Context,
    private val mItems: List<PromoteSpeakerSessionAdapterItem>,
    private val mHandler: InteractionHandler,
    private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from the context and reused for every row that gets inflated.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // fromValue turns any unknown int into IMAGE_WITH_BUTTON, so this when covers every case
        // and needs no else branch.
        val type = PromoteSpeakerSessionAdapterItem.Type.fromValue(viewType)
        viewHolder = when (type) {
            PromoteSpeakerSessionAdapterItem.Type.TITLE -> {
                val view = mInflater.inflate(R.layout.item_speaker_promotion_title, viewGroup, false)
                ViewHolderSpeakerPromotionTitle(view)
            }
            PromoteSpeakerSessionAdapterItem.Type.IMAGE_WITH_BUTTON -> {
                val view = mInflater.inflate(R.layout.image_sharing_popup_item_image_with_btn, viewGroup, false)
                ViewHolderImageSharingCoachmarkImageWithBtn(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from getItemViewType for this same position, so the cast matches the
        // holder class that onCreateViewHolder built for it.
        val type = PromoteSpeakerSessionAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            PromoteSpeakerSessionAdapterItem.Type.TITLE -> initHolderSpeakerPromotionTitle(viewHolder as ViewHolderSpeakerPromotionTitle, position)
            PromoteSpeakerSessionAdapterItem.Type.IMAGE_WITH_BUTTON -> initHolderImageWithButtonItem(viewHolder as ViewHolderImageSharingCoachmarkImageWithBtn, position)
        }
    }

    private fun getItem(position: Int): PromoteSpeakerSessionAdapterItem {
        // A position past the end yields a fresh default item (image type, empty URL) instead of
        // throwing; with 3 items, position 3 gets that blank item.
        return if (position >= mItems.size) PromoteSpeakerSessionAdapterItem() else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        // Gives 0 for title rows and 1 for image rows, the same numbers fromValue decodes.
        return getItem(position).type!!.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderSpeakerPromotionTitle(holder: ViewHolderSpeakerPromotionTitle, position: Int){
        val item = getItem(position)
        val boldTitle = mContext.getString(R.string.viralSharing_speaker_shareYourTalk_bold_title)
        val title = mContext.getString(R.string.viralSharing_speaker_shareYourTalk_title)
        // The bold part and the regular title are joined with no space between them before the
        // markup is parsed.
        holder.tvTitle!!.text = TextUtil.getHtmlText("<b>$boldTitle</b>$title")

        // The event name fills the format argument of the description string.
        holder.tvDesc!!.text = mContext.getString(R.string.viralSharing_speaker_shareYourTalk_desc, item.eventName)
    }

    private fun initHolderImageWithButtonItem(holder: ViewHolderImageSharingCoachmarkImageWithBtn, position: Int) {
        val item = getItem(position)
        UIUtil.setImageView(mContext, item.imageUrl, R.drawable.ixsaren_image_placeholder_extended, holder.ivImage, eventID)

        // Each listener captures the item bound now, and rebinding a recycled holder replaces the
        // listeners, so callbacks always report the row's current item.
        holder.ivImage.setOnClickListener { mHandler.onImageClicked(item) }
        holder.btnShareFB.setOnClickListener { mHandler.onShareBtnClicked(item, ShareType.Facebook) }
        holder.btnShareTwitter.setOnClickListener { mHandler.onShareBtnClicked(item, ShareType.Twitter) }
        holder.btnShareLinkedin.setOnClickListener { mHandler.onShareBtnClicked(item, ShareType.LinkedIn) }
        holder.btnShareOther.setOnClickListener { mHandler.onShareBtnClicked(item, ShareType.Other) }
        holder.btnShareDownload.setOnClickListener { mHandler.onDownloadBtnClicked(item) }
    }
    /**
     * Implemented by the owner to act on taps; the adapter only forwards them.
     */
    interface InteractionHandler{
        fun onImageClicked(item: PromoteSpeakerSessionAdapterItem)
        fun onDownloadBtnClicked(item: PromoteSpeakerSessionAdapterItem)
        fun onShareBtnClicked(item: PromoteSpeakerSessionAdapterItem, shareType: ShareType)
    }
    /**
     * Tells onShareBtnClicked which of the four share buttons was tapped.
     */
    enum class ShareType{
        Facebook, Twitter, LinkedIn, Other
    }
}
