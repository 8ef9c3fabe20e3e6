/*
 * Turns a list of example-image items into RecyclerView rows of two kinds: image rows that show a
 * name and a loaded picture, and header rows with no bound data. getItemViewType hands out each
 * item's Type value, and both onCreateViewHolder and onBindViewHolder decode that number through
 * Type.fromValue. Items come from the base adapter's currentList. A tap on an image passes that
 * image's URL to the InteractionHandler.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemOutreachCampaignExampleImagesHeaderBinding
import com.ixsaren.event.databinding.ItemOutreachCampaignExampleImagesImageBinding
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * This is the adapter for the example images of an outreach campaign.
 *
 * This is a IxsarenRecyclerViewAdapter.
 */
class OutreachCampaignExampleImagesAdapter(
    val context: Context,
    val eventId: String,
    val handler: InteractionHandler
) : IxsarenRecyclerViewAdapter(context) {

    /**
     * Receives the URL of a tapped image from the click listener set on each image row.
     */
    interface InteractionHandler {
        fun onImageClicked(url: String)
    }

    // ============================================================
    //                        Life Cycle
    // ============================================================

    /**
     * Inflates the layout of each item based on viewType.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int )
            : RecyclerView.ViewHolder {
        // fromValue maps any value other than 0 to HEADER, so an unknown view type gets a header
        // holder.
        return when (OutreachCampaignExampleImagesAdapterItem.Type.fromValue(viewType)) {
            OutreachCampaignExampleImagesAdapterItem.Type.IMAGE -> {
                val binding = ItemOutreachCampaignExampleImagesImageBinding.inflate(
                    inflater, viewGroup, false
                )
                ViewHolderOutreachCampaignExampleImagesImage(binding)
            }
            OutreachCampaignExampleImagesAdapterItem.Type.HEADER -> {
                val binding = ItemOutreachCampaignExampleImagesHeaderBinding.inflate(
                    inflater, viewGroup, false
                )
                // Header rows bind no data, so an anonymous holder around the inflated root is
                // enough.
                object: RecyclerView.ViewHolder(binding.getRoot()) {}
            }
        }
    }

    /**
     * Initialize item view after it has been inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int ) {
        // The cast below is sound because this type and the one used in onCreateViewHolder both
        // come from getItemViewType.
        val type = OutreachCampaignExampleImagesAdapterItem.Type.fromValue(getItemViewType(position))
        when(type) {
            OutreachCampaignExampleImagesAdapterItem.Type.IMAGE -> {
                initHolderImage(
                    holder as ViewHolderOutreachCampaignExampleImagesImage,
                    position
                )
            }
            OutreachCampaignExampleImagesAdapterItem.Type.HEADER -> {}
        }
    }

    // ============================================================
    //               View Initialization (Helper)
    // ============================================================

    private fun initHolderImage(
        holder: ViewHolderOutreachCampaignExampleImagesImage,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.tvName.text = item.image.name
        UIUtil.setImageView(
            context, item.image.url, R.drawable.ixsaren_image_placeholder, holder.binding.ivImage
        )
        // The listener captures this row's item, and a recycled holder gets a new listener on each
        // bind.
        holder.binding.ivImage.setOnClickListener {
            handler.onImageClicked(item.image.url)
        }
    }

    private fun getItem(position: Int): OutreachCampaignExampleImagesAdapterItem {
        // A position at or past the end returns a default item, whose type is IMAGE; with 5 items,
        // position 5 gives that default.
        if (position >= itemCount) {
            return OutreachCampaignExampleImagesAdapterItem()
        }

        val item = currentList[position]
        return item as OutreachCampaignExampleImagesAdapterItem
    }

    /**
     * Yields 0 for image items and 1 for headers.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }
}
