/*
 * Drives a RecyclerView of share rows: a title with a message, an image with share buttons, a
 * loading placeholder, and blank padding. The adapter turns each item's Type into its integer
 * value in getItemViewType. Both onCreateViewHolder and onBindViewHolder turn it back with
 * Type.fromValue, so the holder class chosen when creating a row must match the cast used when
 * binding it. Clicks are not handled here; they go to the InteractionHandler along with the item
 * bound at that position and, for share buttons, a ShareType.
 */
package com.ixsaren.event.trivia.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.lists.ViewHolderImageSharingCoachmarkImageWithBtn
import com.ixsaren.ixsaren_ui.utils.UIUtil

@StabilityInferred(parameters = 0)
class TriviaGameShareAdapter(
    private val mContext: Context,
    private val mItems: List<TriviaGameShareAdapterItem>,
    private val mHandler: InteractionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /* ---------------------------------------------------------
                    Interface
    --------------------------------------------------------- */
    interface InteractionHandler {
        /**
         * Called when a user clicks the image
         */
        fun onImageClicked(item: TriviaGameShareAdapterItem)
        /**
         * Called by each of the four share buttons, each passing its own ShareType.
         */
        fun onShareBtnClicked(item: TriviaGameShareAdapterItem, shareType: ShareType)
        /**
         * Called by the download button with the bound item.
         */
        fun onDownloadBtnClicked(item: TriviaGameShareAdapterItem)
    }

    /* ---------------------------------------------------------
                    Share Type
    --------------------------------------------------------- */
    enum class ShareType {
        /**
         * These constants are passed to onShareBtnClicked as they stand; Other is sent by the
         * generic share button.
         */
        Facebook,
        Twitter,
        LinkedIn,
        Other
    }

    /* ---------------------------------------------------------
                    Main Implementation
    --------------------------------------------------------- */
    private val mInflater: LayoutInflater
    /**
     * A position at or past the end gets a default item, whose type is EMPTY_IMAGE_WITH_BUTTON, so
     * the view type is 1.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)!!.type.value
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps any unknown integer to EMPTY_IMAGE_WITH_BUTTON, so the when below always
        // has a branch to take and every view type gets a holder.
        val type = TriviaGameShareAdapterItem.Type.fromValue(viewType)
        var view: View
        when (type) {
            TriviaGameShareAdapterItem.Type.TITLE -> {
                view = mInflater!!.inflate(R.layout.item_trivia_share_results, viewGroup, false)
                return ViewHolderTriviaShareTitle(view)
            }

            TriviaGameShareAdapterItem.Type.IMAGE_WITH_BUTTON, TriviaGameShareAdapterItem.Type.EMPTY_IMAGE_WITH_BUTTON ->                 // The two types share the same layout and view holder
            {
                view = mInflater!!.inflate(R.layout.image_sharing_popup_item_image_with_btn,
                    viewGroup,
                    false)
                // Whether this holder shows the spinner or the loaded image is decided only at
                // bind time.
                return ViewHolderImageSharingCoachmarkImageWithBtn(view)
            }

            TriviaGameShareAdapterItem.Type.IMAGE_PADDING -> {
                view = mInflater!!.inflate(R.layout.item_trivia_share_padding, viewGroup, false)
                // Padding rows carry no data, so an anonymous holder is enough and binding leaves
                // them untouched.
                return object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the item, not read from the holder; the casts below hold
        // only while this mapping agrees with onCreateViewHolder.
        val type = TriviaGameShareAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            TriviaGameShareAdapterItem.Type.TITLE -> initHolderResultScreenItem(viewHolder as ViewHolderTriviaShareTitle,
                position)
            TriviaGameShareAdapterItem.Type.EMPTY_IMAGE_WITH_BUTTON -> initHolderEmptyImageWithButtonItem(
                viewHolder as ViewHolderImageSharingCoachmarkImageWithBtn)

            TriviaGameShareAdapterItem.Type.IMAGE_WITH_BUTTON -> initHolderImageWithButtonItem(
                viewHolder as ViewHolderImageSharingCoachmarkImageWithBtn, position)

            TriviaGameShareAdapterItem.Type.IMAGE_PADDING -> {}
        }
    }

    override fun getItemCount(): Int {
        return mItems!!.size
    }

    /* ---------------------------------------------------------
                    Helper
    --------------------------------------------------------- */
    private fun getItem(position: Int): TriviaGameShareAdapterItem? {
        // Out-of-range requests get a fresh default item, which is EMPTY_IMAGE_WITH_BUTTON with
        // empty strings, instead of throwing an index error.
        return if (position >= mItems!!.size) {
            TriviaGameShareAdapterItem()
        } else mItems[position]
    }

    private fun initHolderResultScreenItem(
        holder: ViewHolderTriviaShareTitle,
        position: Int,
    ) {
        val item = getItem(position)
        // The title and message strings default to empty unless the TITLE constructor set them.
        holder.tvTitle.text = item!!.title
        holder.tvMessage.text = item.message
    }

    /**
     * Shows the progress bar; image and share buttons are INVISIBLE rather than GONE
     */
    private fun initHolderEmptyImageWithButtonItem(
        holder: ViewHolderImageSharingCoachmarkImageWithBtn,
    ) {
        holder.llProgressBar.visibility = View.VISIBLE
        // INVISIBLE keeps the image and button row's space in the layout, unlike GONE.
        holder.ivImage.visibility = View.INVISIBLE
        holder.llShareButtons.visibility = View.INVISIBLE
    }

    private fun initHolderImageWithButtonItem(
        holder: ViewHolderImageSharingCoachmarkImageWithBtn,
        position: Int,
    ) {
        val item = getItem(position)
        // Passes the item's imageUrl and the extended placeholder drawable to UIUtil.setImageView
        // for ivImage.
        UIUtil.setImageView(mContext,
            item!!.imageUrl,
            R.drawable.ixsaren_image_placeholder_extended,
            holder.ivImage!!)
        // Each listener captures the item resolved at bind time; rebinding a recycled holder
        // replaces the listener with one for the new item.
        holder.ivImage.setOnClickListener { v: View? ->
            mHandler!!.onImageClicked(item)
        }

        /* ---------------------------------------------------------
                        Share Buttons
        --------------------------------------------------------- */
        holder.btnShareFB.setOnClickListener { v: View? ->
            mHandler!!.onShareBtnClicked(item,
                ShareType.Facebook)
        }
        holder.btnShareTwitter.setOnClickListener { v: View? ->
            mHandler!!.onShareBtnClicked(item, ShareType.Twitter)
        }
        holder.btnShareLinkedin.setOnClickListener { v: View? ->
            mHandler!!.onShareBtnClicked(item, ShareType.LinkedIn)
        }
        holder.btnShareOther.setOnClickListener { v: View? ->
            mHandler!!.onShareBtnClicked(item, ShareType.Other)
        }
        holder.btnShareDownload.setOnClickListener { v: View? -> mHandler!!.onDownloadBtnClicked(item) }
    }

    init {
        // The inflater is built once from the constructor context and reused for every row that
        // onCreateViewHolder inflates.
        mInflater = LayoutInflater.from(mContext)
    }
}
