/*
 * Shows photo frames in a RecyclerView, either as profile frames (profile picture, optional frame
 * overlay, name) or as gallery frames (a finished framed bitmap). Each item's Type value doubles
 * as the view type, so onCreateViewHolder inflates the matching layout and onBindViewHolder casts
 * the holder back and fills it. Item size comes from a width computed once from the portrait
 * screen width, then reused for later holders. Taps on either kind go to the InteractionHandler
 * with the bound item.
 */
package com.ixsaren.event.profile.lists

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.photo.lists.ViewHolderGalleryPhotoFrameItem
import com.ixsaren.ixsaren_ui.utils.UIUtil

class PhotoFrameAdapter(private val mContext: Context, private val mItems: MutableList<PhotoFrameAdapterItem>, private val mHandler: InteractionHandler, private val mDisplayType: DisplayType, private val eventID: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater
    /**
     * -1 means not yet computed; it is set by the first onCreateViewHolder call and kept for the
     * adapter's life.
     */
    private var mDesiredWidth: Int = -1

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Width is a fraction of the portrait screen width, e.g. 1080 px gives 291 px (1080 × 0.27
        // = 291.6, truncated) for HorizontalScroll, or 30% of it for Grid.
        if (mDisplayType == DisplayType.HorizontalScroll && mDesiredWidth == -1) {
            var screenSize: Int = (UIUtil.getPortraitScreenWidth(mContext) * 0.27).toInt()
            mDesiredWidth = screenSize
        } else if (mDisplayType == DisplayType.Grid && mDesiredWidth == -1) {
            var screenSize: Int = (UIUtil.getPortraitScreenWidth(mContext) * 0.3).toInt()
            mDesiredWidth = screenSize
        }

        var type: PhotoFrameAdapterItem.Type = PhotoFrameAdapterItem.Type.fromValue(viewType)
        when(type) {
            PhotoFrameAdapterItem.Type.PROFILE -> {
                val v = mInflater.inflate(R.layout.profile_photo_frames_list_item, parent, false)
                // Profile items are 1.33 times taller than wide, e.g. 291 → 387 px; gallery items
                // below stay square.
                v.layoutParams.width = mDesiredWidth
                v.layoutParams.height = (mDesiredWidth * 1.33).toInt()
                return ViewHolderProfilePhotoFrame(v)
            }
            PhotoFrameAdapterItem.Type.PHOTO_GALLERY -> {
                val v = mInflater.inflate(R.layout.gallery_photo_frames_list_item, parent, false)
                v.layoutParams.width = mDesiredWidth
                v.layoutParams.height = mDesiredWidth
                return ViewHolderGalleryPhotoFrameItem(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from the item at this position, and the cast below holds only
        // while it matches the viewType this holder was created with.
        var type: PhotoFrameAdapterItem.Type = PhotoFrameAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            PhotoFrameAdapterItem.Type.PROFILE -> {
                initHolderProfilePhotoFrame(holder as ViewHolderProfilePhotoFrame, position)
            }
            PhotoFrameAdapterItem.Type.PHOTO_GALLERY -> {
                initHolderGalleryPhotoFrame(holder as ViewHolderGalleryPhotoFrameItem, position)
            }
        }
    }

    /**
     * Selected items get the highlight drawable and others a fully transparent background, which
     * also clears a highlight left on a recycled holder.
     */
    private fun initHolderGalleryPhotoFrame(holder: ViewHolderGalleryPhotoFrameItem, position: Int) {
        val item: PhotoFrameAdapterItem = getItem(position)

        if (item.isSelected) {
            holder.llRoot.background = ContextCompat.getDrawable(mContext, R.drawable.gallery_photo_frame_selected)
        } else {
            holder.llRoot.setBackgroundColor(0x00000000)
        }
        // With no bitmap the image view is cleared, so a recycled holder does not show a
        // previous frame.
        if (item.framedImage.framedImageBitmap != null) {
            holder.ivImage.setImageBitmap(item.framedImage.framedImageBitmap)
        } else {
            holder.ivImage.setImageDrawable(null)
        }
        // The listener is replaced at each bind and captures this item, so a tap reports the item
        // last bound to the holder.
        holder.ivImage.setOnClickListener {
            mHandler.onFrameClicked(item)
        }
    }

    private fun initHolderProfilePhotoFrame(holder: ViewHolderProfilePhotoFrame, position: Int) {
        val item: PhotoFrameAdapterItem = getItem(position)

        // The picture box is 55 dp square in a horizontal strip and 75 dp otherwise, converted
        // with the screen density, e.g. 55 dp at density 2.0 is 110 px.
        if (mDisplayType == DisplayType.HorizontalScroll) {
            holder.rlPhoto.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55.0f, mContext.resources.displayMetrics).toInt()
            holder.rlPhoto.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55.0f, mContext.resources.displayMetrics).toInt()
        } else {
            holder.rlPhoto.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75.0f, mContext.resources.displayMetrics).toInt()
            holder.rlPhoto.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75.0f, mContext.resources.displayMetrics).toInt()
        }

        if (item.isSelected) {
            holder.llRoot.background = ContextCompat.getDrawable(mContext, R.drawable.photo_frame_background_selected)
        } else {
            holder.llRoot.background = ContextCompat.getDrawable(mContext, R.drawable.photo_frame_background_not_selected)
        }

        // -1 marks no string resource, so the plain frameName text is shown instead.
        if (item.frameNameResource != -1) {
            holder.tvFrameName.text = mContext.getString(item.frameNameResource)
        } else {
            holder.tvFrameName.text = item.frameName
        }
        UIUtil.setProfileImageView(mContext, item.imageUrl, holder.ivProfilePicture, eventID)
        // An empty frameUrl means no overlay; the view is hidden so it doesn't keep an image from
        // a previous bind.
        if (item.frameUrl.isNotEmpty()) {
            holder.ivFrame.visibility = View.VISIBLE
            UIUtil.setProfileImageView(mContext, item.frameUrl, holder.ivFrame, eventID)
        } else {
            holder.ivFrame.visibility = View.GONE
        }

        holder.llRoot.setOnClickListener {
            mHandler.onFrameClicked(item)
        }
    }

    /**
     * Positions past the end return a fresh PROFILE item with empty fields instead of throwing.
     */
    private fun getItem(position: Int): PhotoFrameAdapterItem {
        if (mItems.size <= position) {
            return PhotoFrameAdapterItem(eventID)
        }
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * The adapter changes no selection state itself, so any highlight comes from isSelected on the
     * items it was given.
     */
    interface InteractionHandler {
        fun onFrameClicked(item: PhotoFrameAdapterItem)
    }

    enum class DisplayType {
        HorizontalScroll,
        Grid
    }
}
