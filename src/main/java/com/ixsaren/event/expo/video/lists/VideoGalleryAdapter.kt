/*
 * Feeds a RecyclerView with two kinds of video rows, program videos and exhibitor videos, from a
 * fixed list of items. getItemViewType turns each item's Type into its int value.
 * onCreateViewHolder turns that value back into a Type to pick the layout and holder class, and
 * onBindViewHolder does the same to pick the binder and cast the holder. Each binder fills images,
 * text and the like button from the item, and sends row taps and like taps to the
 * InteractionHandler along with the item itself. The adapter only reads items, so any change to
 * like state must come from the owner of the list.
 */
package com.ixsaren.event.expo.video.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil

class VideoGalleryAdapter(
    private val mContext: Context,
    private val mItems: List<VideoGalleryAdapterItem>,
    private val mHandler: InteractionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // fromValue maps any unknown value to ProgramVideo, so an unrecognised view type inflates
        // the program layout.
        return when (VideoGalleryAdapterItem.Type.fromValue(viewType)) {
            VideoGalleryAdapterItem.Type.ProgramVideo -> {
                val view = mInflater.inflate(
                    R.layout.video_gallery_program_video_item, viewGroup, false)
                ViewHolderProgramVideoItem(view)
            }
            VideoGalleryAdapterItem.Type.ExhibitorVideo -> {
                val view = mInflater.inflate(
                    R.layout.video_gallery_exhibitor_video_item, viewGroup, false)
                ViewHolderExhibitorVideoItem(view)
            }
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast below holds because RecyclerView only binds a holder to a position whose view
        // type matches the one it was created for.
        when (VideoGalleryAdapterItem.Type.fromValue(getItemViewType(position))) {
            VideoGalleryAdapterItem.Type.ProgramVideo -> {
                initHolderProgramVideoItem(viewHolder as ViewHolderProgramVideoItem, position)
            }
            VideoGalleryAdapterItem.Type.ExhibitorVideo -> {
                initHolderExhibitorVideoItem(viewHolder as ViewHolderExhibitorVideoItem, position)
            }
        }
    }

    // Out-of-range positions fall back to an empty item
    private fun getItem(i: Int): VideoGalleryAdapterItem {
        return if (i >= mItems.size) {
            // A default item is a ProgramVideo with empty models, so it binds as a blank program
            // row.
            VideoGalleryAdapterItem()
        } else mItems[i]
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an exhibitor item returns 1, which fromValue maps back to ExhibitorVideo.
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderProgramVideoItem(holder: ViewHolderProgramVideoItem, position: Int) {
        val item = getItem(position)
        val programVideo = item.programVideo

        // The video_img drawable is used for the thumbnail when no image from the URL is shown.
        UIUtil.setImageView(mContext, programVideo.thumbUrl, R.drawable.video_img,
            holder.ivVideoPreview, programVideo.eventID)
        holder.tvTitle.text = programVideo.sessionTitle
        holder.tvSpeakers.text = programVideo.getSpeakersString()

        // The listener is replaced on each bind, so a recycled row reports the item it shows now
        // and not the one it showed before.
        holder.root.setOnClickListener {
            mHandler.onVideoClicked(item)
        }

        // Liked items get the "liked" string and a blue tint, others get the "likes" string and
        // gray; both strings are formatted with likeCount. Program holders never have their
        // enabled state set, so the button stays tappable when liked.
        if (item.liked) {
            holder.btnLike.setLabel(mContext.getString(R.string.home_videoGallery_liked_count,
                item.likeCount))
            holder.btnLike.setSpecializedContentColor(IxsarenButton.Tint.IxsarenBlue)
        } else {
            holder.btnLike.setLabel(mContext.getString(R.string.home_videoGallery_likes_count,
                item.likeCount))
            holder.btnLike.setSpecializedContentColor(IxsarenButton.Tint.Gray)
        }

        holder.btnLike.setOnClickListener {
            mHandler.onLikeClicked(item)
        }

        // Shows the button's updating state whenever the item's isLiking flag is true.
        holder.btnLike.setIsUpdating(item.isLiking)
    }

    private fun initHolderExhibitorVideoItem(holder: ViewHolderExhibitorVideoItem, position: Int) {
        val item = getItem(position)
        val exhibitorVideo = item.exhibitorVideo

        UIUtil.setImageView(mContext, exhibitorVideo.exhibitorLogo,
            R.drawable.exhibitor_logo_default, holder.ivExhibitor, exhibitorVideo.eventID)
        UIUtil.setImageView(mContext, exhibitorVideo.thumbUrl, R.drawable.video_img,
            holder.ivVideoPreview, exhibitorVideo.eventID)
        // Exhibitor rows show a formatted "video from" title with the exhibitor name and have no
        // speakers line.
        holder.tvTitle.text = mContext.getString(R.string.generic_videoFrom,
            exhibitorVideo.exhibitorName)

        holder.root.setOnClickListener {
            mHandler.onVideoClicked(item)
        }

        // A liked exhibitor video disables its button. Both branches set the enabled state, so a
        // recycled holder never keeps the state of its previous item.
        if (item.liked) {
            holder.btnLike.setLabel(mContext.getString(R.string.home_videoGallery_liked_count,
                item.likeCount))
            holder.btnLike.setSpecializedContentColor(IxsarenButton.Tint.IxsarenBlue)
            holder.btnLike.setIsEnabled(false)
        } else {
            holder.btnLike.setLabel(mContext.getString(R.string.home_videoGallery_likes_count,
                item.likeCount))
            holder.btnLike.setSpecializedContentColor(IxsarenButton.Tint.Gray)
            holder.btnLike.setIsEnabled(true)
        }

        holder.btnLike.setOnClickListener {
            mHandler.onLikeClicked(item)
        }

        holder.btnLike.setIsUpdating(item.isLiking)
    }

    /**
     * Handlers receive the same item instance that is stored in the list.
     */
    interface InteractionHandler {
        fun onVideoClicked(item: VideoGalleryAdapterItem)
        fun onLikeClicked(item: VideoGalleryAdapterItem)
    }

}
