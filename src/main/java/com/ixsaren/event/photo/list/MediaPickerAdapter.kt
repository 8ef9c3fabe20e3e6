/*
 * Shows device photos and videos as a selectable grid and reports taps to an InteractionHandler
 * owned by the caller. Both media types share one item layout and view holder. Binding picks a
 * photo or video routine from the item's type, and each routine loads the thumbnail with Glide,
 * draws the selection overlay and wires the click listeners. Toggling selection changes the shared
 * MediaPickerAdapterItem objects in place. The selection limit is checked against
 * numItemsSelected, which this class never changes itself, so the caller must update it through
 * setNumItemsSelected after each onItemSelected callback.
 */
package com.ixsaren.event.photo.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.ToastUtil

//
// Adapter for the media picker
//
class MediaPickerAdapter(
        private val context: Context,
        private val items: MutableList<MediaPickerAdapterItem>,
        private val handler: InteractionHandler,
        private val maxItemsSelected: Int,
        private var numItemsSelected: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //
    // Handler for interactions within this class
    //
    interface InteractionHandler {
        /**
         * Called after a photo tap or a checkbox tap, including a toggle refused by the limit, so
         * the receiver should read item.selected to learn the outcome.
         */
        fun onItemSelected(item: MediaPickerAdapterItem)
        /**
         * Called when a video thumbnail is tapped; the item's selection is left unchanged.
         */
        fun onVideoPreviewSelected(item: MediaPickerAdapterItem)
    }

    //
    // Variables
    //

    // Misc
    private val inflater = LayoutInflater.from(context)

    //
    // Implementation for RecyclerView.Adapter
    //
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Photo and video inflate the same layout, and fromValue maps an unknown view type to
        // Photo.
        return when (MediaPickerAdapterItem.Type.fromValue(viewType)) {
            MediaPickerAdapterItem.Type.Photo,
            MediaPickerAdapterItem.Type.Video -> {
                val v = inflater.inflate(R.layout.media_picker_item, parent, false)
                ViewHoldePickerMediaItem(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder builds a ViewHoldePickerMediaItem for every
        // type.
        when (MediaPickerAdapterItem.Type.fromValue(getItemViewType(position))) {
            MediaPickerAdapterItem.Type.Photo -> initHolderPickablePhoto(holder as ViewHoldePickerMediaItem, position)
            MediaPickerAdapterItem.Type.Video -> initHolderPickableVideo(holder as ViewHoldePickerMediaItem, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    fun getItem(position: Int): MediaPickerAdapterItem {
        // An out-of-range position yields a new default item, a Photo wrapping a
        // default-constructed PickablePhoto, instead of throwing.
        return if (position >= 0 && position < items.size) items[position] else MediaPickerAdapterItem()
    }

    /////////////
    // Private Methods
    /////////////

    private fun initHolderPickablePhoto(holder: ViewHoldePickerMediaItem, position: Int) {
        val photo = getItem(position)

        Glide.with(context)
                .load(photo.photo.path)
                .error(R.drawable.ixsaren_image_placeholder)
                .placeholder(R.drawable.media_picker_overlay)
                .into(holder.ivThumb)
        // Photos never show a duration, and this also hides a label left visible by a recycled
        // video row.
        holder.tvDuration.visibility = View.GONE

        // Selected items get a solid black_overlay colour and others get the overlay drawable;
        // switchSelectedState applies the same rule when toggling.
        if (photo.selected) {
            holder.ivOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.black_overlay))
        } else {
            holder.ivOverlay.setBackgroundResource(R.drawable.media_picker_overlay)
        }
        holder.cbSelected.isChecked = photo.selected

        // For photos, both the thumbnail and the checkbox toggle selection, and the handler is
        // notified even when the toggle is refused.
        holder.ivThumb.setOnClickListener {
            switchSelectedState(photo, holder)
            handler.onItemSelected(photo)
        }
        holder.cbSelected.setOnClickListener{
            switchSelectedState(photo, holder)
            handler.onItemSelected(photo)
        }
    }

    private fun initHolderPickableVideo(holder: ViewHoldePickerMediaItem, position: Int) {
        val video = getItem(position)

        // Video's preview
        Glide.with(context)
                .load(video.video.path)
                .error(R.drawable.ixsaren_image_placeholder)
                .placeholder(R.drawable.media_picker_overlay)
                .into(holder.ivThumb)
        // A zero duration hides the label, so such a video shows no duration text.
        if (video.video.duration == 0L) {
            holder.tvDuration.visibility = View.GONE
        } else {
            holder.tvDuration.visibility = View.VISIBLE
            holder.tvDuration.text = video.video.getDurationString()
        }

        if (video.selected) {
            holder.ivOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.black_overlay))
        } else {
            holder.ivOverlay.setBackgroundResource(R.drawable.media_picker_overlay)
        }
        holder.cbSelected.isChecked = video.selected

        // Handle click events
        holder.ivThumb.setOnClickListener{
            // play video
            handler.onVideoPreviewSelected(video)
        }
        // Only the checkbox toggles a video's selection, because a thumbnail tap opens the preview
        // instead.
        holder.cbSelected.setOnClickListener{
            switchSelectedState(video, holder)
            handler.onItemSelected(video)
        }
    }

    /////////////
    // Toggle the selected state of an item, unless the selection limit is reached
    private fun switchSelectedState(item: MediaPickerAdapterItem, holder: ViewHoldePickerMediaItem) {
        // Example: with maxItemsSelected 5 and numItemsSelected 5, tapping an unselected item
        // makes selected true and 5 < 5 fails, so the tap is refused; with 4 it is accepted.
        // Deselecting is never blocked, because the check runs only when the new state is true.
        var selected = item.selected
        selected = !selected
        if (selected && !canSelectMoreItems()) {
            // A CheckBox toggles itself before its click listener runs, so it is reset to
            // unchecked here to match the unchanged item.
            holder.cbSelected.isChecked = false
            ToastUtil.showShortToast(context, R.string.mediaPicker_maxAmountReached_toast)
            return
        }
        item.selected = selected
        holder.cbSelected.isChecked = selected
        // Show background overlay.
        if (selected) {
            holder.ivOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.black_overlay))
        } else {
            holder.ivOverlay.setBackgroundResource(R.drawable.media_picker_overlay)
        }
    }

    // Whether the user may still select more media.
    private fun canSelectMoreItems(): Boolean {
        return numItemsSelected < maxItemsSelected
    }

    /**
     * The owner must call this whenever its selected count changes, because canSelectMoreItems
     * reads only this value.
     */
    fun setNumItemsSelected(num: Int) {
        numItemsSelected = num
    }
}
