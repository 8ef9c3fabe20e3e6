/*
 * Shows a fixed list of TopicIdeaAdapterItem entries as RecyclerView rows, each a line of text
 * from the item's string resource id. The type value passes through getItemViewType to
 * onCreateViewHolder and onBindViewHolder. Type has only Idea, so every row uses the same layout
 * and holder.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class TopicIdeaAdapter(
    val context: Context,
    val items: List<TopicIdeaAdapterItem>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps any int to Idea, so this when is exhaustive.
        return when (TopicIdeaAdapterItem.Type.fromValue(viewType)) {
            TopicIdeaAdapterItem.Type.Idea -> {
                ViewHolderTopicIdea(
                    inflater.inflate(R.layout.topic_idea_list_item, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (TopicIdeaAdapterItem.Type.fromValue(getItemViewType(position))) {
            TopicIdeaAdapterItem.Type.Idea -> {
                initHolderIdea(holder as ViewHolderTopicIdea, position)
            }
        }
    }

    // UI
    /**
     * Populate the Idea item content in [holder] on [position].
     */
    private fun initHolderIdea(
        holder: ViewHolderTopicIdea,
        position: Int
    ) {
        val item = getItem(position)
        // ideaResID is resolved through the context, so the item stores an id rather than text.
        holder.tvIdea.text = context.getString(item.ideaResID)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    // Data
    /**
     * Get item at [position] position. Return an empty item if out-of-bounds.
     */
    private fun getItem(position: Int): TopicIdeaAdapterItem {
        // indices covers 0 until size, so both negative and too-large positions get a default item
        // whose ideaResID is -1.
        return if (position in items.indices) {
            items[position]
        } else {
            TopicIdeaAdapterItem()
        }
    }
}
