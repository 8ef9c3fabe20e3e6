/*
 * Binds a list of Photo records, which may be photos or videos, into slide tiles that show a
 * thumbnail, a like count, a like button and a video duration. Each bind works out what to show
 * from the photo's processing, liking and liked flags. Every branch sets the views on both sides,
 * so a recycled holder never keeps state from an earlier row. Taps on the tile and on the like
 * area are passed to InteractionsHandler.
 */
package com.ixsaren.event.photo.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.ixsaren_ui.utils.UIUtil

class SlidePhotoAdapter(private val mContext: Context, private val mPhotoList: MutableList<Photo>, private val mHandler: InteractionsHandler)
    : RecyclerView.Adapter<SlideViewHolder>() {

    private val mLayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount() = mPhotoList.size

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val photo = mPhotoList[position]

        UIUtil.setImageView(null, photo.thumbUrl, R.drawable.ixsaren_image_placeholder, holder.ivSlide, photo.eventID)
        // If a photo is processing, show processing progress bar and tint it to be darker.
        if (photo.isProcessing()) {
            holder.ivSlide.setForeground(ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_filled_transparent_black))
            holder.pbProcessing.visibility = View.VISIBLE
        } else {
            holder.ivSlide.setForeground(null)
            holder.pbProcessing.visibility = View.GONE
        }

        // The count is hidden when it is zero, while a like request is in flight, or while the
        // photo is processing; for example, totalLike 3 with neither flag set shows "3".
        if (photo.totalLike == 0 || photo.isLiking || photo.isProcessing()) {
            holder.tvNum.visibility = View.GONE
        } else {
            holder.tvNum.visibility = View.VISIBLE
            holder.tvNum.text = photo.totalLike.toString()
        }

        // Liking is checked before processing: a liking photo shows the spinner, and a processing
        // one shows neither the icon nor the spinner.
        if (photo.isLiking) { // Photo is liking
            holder.ivLike.visibility = View.GONE
            holder.pbLike.visibility = View.VISIBLE
        } else if (photo.isProcessing()) {
            holder.ivLike.visibility = View.GONE
            holder.pbLike.visibility = View.GONE
        } else {
            holder.ivLike.isSelected = photo.isLiked
            holder.ivLike.visibility = View.VISIBLE
            holder.pbLike.visibility = View.GONE
        }
        // Show the duration for a video
        if (photo.isPhoto() || photo.isProcessing()) {
            holder.tvDuration.visibility = View.GONE
        } else {
            holder.tvDuration.visibility = View.VISIBLE
            holder.tvDuration.text = photo.getVideoDurationString()
        }

        // bindingAdapterPosition is read at tap time, so the reported position reflects inserts or
        // removals made after binding.
        holder.itemView.setOnClickListener { mHandler.onItemSelected(holder.bindingAdapterPosition, photo) }
        holder.llLike.setOnClickListener { mHandler.onLikeClicked(photo) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val view = mLayoutInflater.inflate(R.layout.slide_list_item, parent, false)
        return SlideViewHolder(view)
    }

    interface InteractionsHandler {
        fun onLikeClicked(item: Photo)
        fun onItemSelected(position: Int, item: Photo)
    }

}
