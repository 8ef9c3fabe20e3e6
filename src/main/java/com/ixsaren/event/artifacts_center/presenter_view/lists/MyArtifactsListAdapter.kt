/*
 * Shows a list of artifacts, one row each, with the artifact name and a short summary of new
 * comments and likes. There is only one row layout, so every view type gets the same holder. A tap
 * on a row sends its item to the InteractionHandler given by the parent. The adapter reads mItems
 * directly, so the owner must call the RecyclerView notify methods itself after changing that
 * list.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class MyArtifactsListAdapter(
    private val mContext: Context,
    private val mItems: ArrayList<MyArtifactsListAdapterItem>,
    private val mHandler: InteractionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * viewType is ignored; every row inflates the same artifact layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.my_artifacts_list_artifact_item, viewGroup, false)
        return ViewHolderMyArtifactsListArtifactItem(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        initHolderArtifact(holder as ViewHolderMyArtifactsListArtifactItem, position)
    }

    /**
     * Initialize the artifact view holder.
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderArtifact(holder: ViewHolderMyArtifactsListArtifactItem, position: Int) {
        val item = getItem(position)
        holder.tvName.text = item.artifactName
        holder.llRow.setOnClickListener {
            mHandler.onArtifactSelected(item)
        }
        // Comments come before likes when both are present. For example, 3 comments and 1 like
        // give "(" + plural text for 3 + ", " + plural text for 1 + ")". Each count picks its
        // plural form and is also used as the format argument.
        if (item.newLikeCount > 0 && item.newCommentCount > 0) {
            holder.tvNotifactions.visibility = View.VISIBLE
            holder.tvNotifactions.text = "(" +
                    mContext.resources.getQuantityString(R.plurals.generic_newMessage, item.newCommentCount, item.newCommentCount) +
                    ", " +
                    mContext.resources.getQuantityString(R.plurals.generic_newLike, item.newLikeCount, item.newLikeCount) +
                    ")"
        } else if (item.newLikeCount > 0) {
            holder.tvNotifactions.visibility = View.VISIBLE
            holder.tvNotifactions.text = "(" +
                    mContext.resources.getQuantityString(R.plurals.generic_newLike, item.newLikeCount, item.newLikeCount) +
                    ")"
        } else if (item.newCommentCount > 0) {
            holder.tvNotifactions.visibility = View.VISIBLE
            holder.tvNotifactions.text = "(" +
                    mContext.resources.getQuantityString(R.plurals.generic_newMessage, item.newCommentCount, item.newCommentCount) +
                    ")"
        } else {
            // Holders are reused, so the view must be hidden again here; otherwise a recycled row
            // would keep an old count.
            holder.tvNotifactions.visibility = View.GONE
        }
    }

    /**
     * Return the size of the dataset.
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun getItem(position: Int): MyArtifactsListAdapterItem {
        // A position past the end gives a blank item, with an empty name and zero counts, so that
        // row shows no notifications. Negative positions are not checked.
        if (position >= mItems.size) {
            return MyArtifactsListAdapterItem()
        }
        return mItems[position]
    }

    /**
     * Interface that handles updating the parent that user selected the artifact from the list.
     */
    interface InteractionHandler {
        /**
         * Receives the same item object that was bound to the tapped row.
         */
        fun onArtifactSelected(item: MyArtifactsListAdapterItem)
    }
}
