/*
 * Shows a flat list of header rows and waiver rows in a RecyclerView. getItemViewType reports each
 * item's Type value, onCreateViewHolder turns that value back into a Type to pick the layout and
 * holder class, and onBindViewHolder casts the holder by the same item's type before filling it.
 * Type and holder class must therefore agree at every position, and all three steps read items
 * through getItem.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.WaiverItemsAdapterItem.Type

class WaiverItemsAdapter (
    private val mContext: Context,
    private val mItems:   List<WaiverItemsAdapterItem>
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Created once from the adapter's context and reused for every row that is inflated.
     */
    private val mInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the Type.value returned by getItemViewType, so 0 builds a header holder and
        // 1 builds a waiver holder.
        return when (Type.fromValue(viewType)) {
            Type.Header -> {

                val view = mInflater.inflate(R.layout.waiver_items_list_header, viewGroup, false)
                ViewHolderWaiverItemsHeader(view)
            }
            Type.WaiverItem -> {
                val view = mInflater.inflate(R.layout.waiver_items_list_waiver, viewGroup, false)
                ViewHolderWaiverItemsWaiver(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type comes from the same getItem call used by getItemViewType, so the cast below
        // matches the holder class created for this position.
        val type = getItem(position).type
        when (type) {
            Type.Header -> {
                this.initHolderHeader(holder as ViewHolderWaiverItemsHeader, position)
            }
            Type.WaiverItem -> {
                this.initHolderWaiverItem(holder as ViewHolderWaiverItemsWaiver, position)
            }
        }
    }

    private fun initHolderHeader(
        holder: ViewHolderWaiverItemsHeader,
        position: Int
    ) {
        val item = this.getItem(position)
        // A header ID of 0 stands for no string resource, so the text is left as it is rather than
        // looked up.
        if (item.headerStrID == 0) return
        holder.tvHeader.text = this.mContext.getString(item.headerStrID)
    }

    private fun initHolderWaiverItem(
        holder: ViewHolderWaiverItemsWaiver,
        position: Int
    ) {
        val item = this.getItem(position)
        holder.tvWaiverItem.setText(item.itemText)
        // Both branches set the icon and its tint, so a recycled holder does not keep the look of
        // the previous item bound to it; checked rows show a green check, unchecked rows an orange
        // exclamation.
        if (item.isChecked) {
            holder.ivWaiverStatus.setImageResource(
                R.drawable.ic_check_circle_white
            )
            ImageViewCompat.setImageTintList(
                holder.ivWaiverStatus,
                ColorStateList.valueOf(
                    mContext.resources.getColor(
                        R.color.ixsaren_button_green, null
                    )
                )
            )

        } else {
            holder.ivWaiverStatus.setImageResource(
                R.drawable.ic_exclamation_circle
            )
            ImageViewCompat.setImageTintList(
                holder.ivWaiverStatus,
                ColorStateList.valueOf(
                    mContext.resources.getColor(
                        R.color.ixsaren_orange, null
                    )
                )
            )
        }

    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun getItem(position: Int): WaiverItemsAdapterItem {
        // A position past the end yields a default item, which is a Header with ID 0 and so binds
        // as a header with no text set.
        return if (position >= mItems.size) WaiverItemsAdapterItem() else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

}
