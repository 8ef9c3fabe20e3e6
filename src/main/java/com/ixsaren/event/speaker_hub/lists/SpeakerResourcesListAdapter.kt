/*
 * Shows each SpeakerResource as one row inflated from custom_resource_item, with its title in the
 * label view, and passes the tapped row's resource to the InteractionHandler. Every row uses the
 * same view type and holder, so binding casts without checking the type.
 */
package com.ixsaren.event.speaker_hub.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.speaker_hub.models.SpeakerResource

class SpeakerResourcesListAdapter(mContext: Context, private val mItems: List<SpeakerResource>, private val mHandler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    // Callback functions to be implemented by user of the adapter
    interface InteractionHandler {
        fun onSpeakerResourceClicked(item: SpeakerResource)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.custom_resource_item, viewGroup, false)
        return ViewHolderSpeakerResource(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        initHolderSpeakerResourceItem(viewHolder as ViewHolderSpeakerResource, position)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    @SuppressLint("SetTextI18n")
    private fun initHolderSpeakerResourceItem(holder: ViewHolderSpeakerResource, position: Int) {
        val resource = mItems[position]
        holder.label.text = resource.title
        // The listener captures this row's resource and is set again on every bind, so a recycled
        // holder reports the item now at its position.
        holder.root.setOnClickListener { mHandler.onSpeakerResourceClicked(resource) }
    }

}
