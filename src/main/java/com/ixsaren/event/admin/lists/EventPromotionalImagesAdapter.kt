/*
 * Shows promotional images in a RecyclerView made of header, image and footer rows, reading the
 * list from LiveData's current value whenever it needs a count or an item. Image rows load through
 * UIUtil.setImageView with a Picasso Target kept on the item, which caches the bitmap and draws it
 * only if the holder still shows that position. Taps on an image or its share button go, with the
 * item, to the InteractionHandler.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.EventPromotionalImagesAdapterItem.Type
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * This class returns the view objects of all promotional images items.
 */
class EventPromotionalImagesAdapter(
        private val mContext: Context,
        private val mInflater: LayoutInflater,
        private val mItems: LiveData<ArrayList<EventPromotionalImagesAdapterItem>?>?,
        private val mHandler: InteractionHandler,
        private val eventID: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface InteractionHandler {
        fun onImageClicked(item: EventPromotionalImagesAdapterItem)
        fun onShareImageBtnClicked(item: EventPromotionalImagesAdapterItem)
    }
    
    /**
     * A null LiveData, a null value or a position past the end all yield a new default item
     * instead of throwing.
     */
    private fun getItem(position: Int): EventPromotionalImagesAdapterItem {
        val items = mItems?.value
        if (items == null || position >= items.size) return EventPromotionalImagesAdapterItem()
        else return items[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        // With no LiveData or no value the count is 0, so no rows are created or bound.
        return mItems?.value?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (Type.fromValue(viewType)) {
            Type.HEADER -> {
                return ViewHolderPromotionalImagesHeader(mInflater.inflate(R.layout.promotional_images_header, parent, false))
            }
            Type.IMAGE -> {
                return ViewHolderPromotionalImagesImage(mInflater.inflate(R.layout.promotional_images_image, parent, false))
            }
            Type.FOOTER -> {
                return ViewHolderPromotionalImagesFooter(mInflater.inflate(R.layout.promotional_images_footer, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (Type.fromValue(getItemViewType(position))) {
            Type.HEADER -> {}
            Type.IMAGE -> initHolderImage(holder as ViewHolderPromotionalImagesImage, position)
            Type.FOOTER -> {}
        }
    }

    private fun initHolderImage(holder: ViewHolderPromotionalImagesImage, position: Int) {
        val item = getItem(position)
        // Picasso holds Targets only weakly, so storing the Target on the item keeps it alive
        // until the load finishes.
        item.target = object: Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                // The bitmap is cached on the item even when the row has moved on; the view is
                // updated only if the holder is still at this position, so if a holder bound at 2
                // is rebound to 5, the late load for 2 leaves it alone.
                item.bitmap = bitmap
                if (holder.adapterPosition != position) return
                holder.imageView.setImageBitmap(bitmap)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                // Without an error drawable the view keeps whatever it currently shows.
                errorDrawable ?: return
                holder.imageView.setImageBitmap((errorDrawable as BitmapDrawable).bitmap)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                holder.imageView.setImageBitmap((placeHolderDrawable as BitmapDrawable).bitmap)
            }
        }
        // Set image
        UIUtil.setImageView(mContext, item.imageURL, R.drawable.ixsaren_image_placeholder, item.target!!, eventID)
        // Click handlers
        holder.imageView.setOnClickListener { mHandler.onImageClicked(item) }
        // Listeners are reset on each bind and capture the current item, so recycled rows report
        // the image they now show.
        holder.shareBtn.setOnClickListener { mHandler.onShareImageBtnClicked(item) }
    }
}
