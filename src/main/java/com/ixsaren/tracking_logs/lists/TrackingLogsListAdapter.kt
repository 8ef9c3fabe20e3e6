/*
 * Shows a list of tracking logs in a RecyclerView, filling four text views per row. Every row uses
 * the single TRACKING_LOG view type, so onCreateViewHolder always builds
 * ViewHolderTrackingLogsListItem from the inflated binding root, and onBindViewHolder copies the
 * item's category, label, action and timestamp into it.
 */
package com.ixsaren.tracking_logs.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.TrackingLogsListItemBinding

class TrackingLogsListAdapter(mContext: Context, private val mItems: List<TrackingLogsListAdapterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(TrackingLogsListAdapterItem.Type.fromValue(viewType)) {
            TrackingLogsListAdapterItem.Type.TRACKING_LOG -> {
                ViewHolderTrackingLogsListItem(TrackingLogsListItemBinding.inflate(mInflater, viewGroup, false).root)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so it returns the RecyclerView default of 0, which
        // fromValue maps to TRACKING_LOG; this is what lets the cast below hold.
        when(TrackingLogsListAdapterItem.Type.fromValue(getItemViewType(position))) {
            TrackingLogsListAdapterItem.Type.TRACKING_LOG -> {
                initHolderTrackingLog(holder as ViewHolderTrackingLogsListItem, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun getItem(position: Int): TrackingLogsListAdapterItem{
        // A position past the end, e.g. 5 with 5 items, yields a default item instead of throwing;
        // a negative position still reaches mItems and throws.
        if(position >= mItems.size)
            return TrackingLogsListAdapterItem()
        return mItems[position]
    }

    private fun initHolderTrackingLog(holder: ViewHolderTrackingLogsListItem, position: Int) {
        val item = getItem(position)
        holder.tvCategory.text = item.trackingLog.category
        holder.tvLabel.text = item.trackingLog.label
        holder.tvAction.text = item.trackingLog.action
        holder.tvTimestamp.text = item.trackingLog.timestamp
    }

}
