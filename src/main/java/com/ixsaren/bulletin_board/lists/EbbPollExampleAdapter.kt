/*
 * Shows a fixed list of example items in a RecyclerView, with a separate layout for each of the
 * four item kinds. getItemViewType turns each item's kind into its int value. onCreateViewHolder
 * maps that int back to a kind and picks the layout and holder. onBindViewHolder works out the
 * kind again from the position and fills the text of title and answer rows. Header and separator
 * rows use plain anonymous holders and are never bound, and the adapter keeps the list it was
 * given instead of making its own copy.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class EbbPollExampleAdapter(
    private val mContext: Context,
    private val mItems: MutableList<EbbPollExampleAdapterItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ------------------------------------------------------------------------------------------- //
    // -----------------------------------------[ Variables ]--------------------------- //
    // ------------------------------------------------------------------------------------------- //
    private val mInflater = LayoutInflater.from(mContext)

    // ------------------------------------------------------------------------------------------- //
    // -----------------------------------------[ Override Functions: RecyclerView ]--------------------------- //
    // ------------------------------------------------------------------------------------------- //
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the value returned by getItemViewType, so fromValue gets back the same kind,
        // and the when must cover all four kinds.
        val type = EbbPollExampleAdapterItem.Type.fromValue(viewType)
        return when (type) {
            EbbPollExampleAdapterItem.Type.Header -> {
                val itemView = mInflater.inflate(R.layout.item_ebb_poll_example_header, parent, false)
                // A header has no views to fill, so an empty anonymous holder is enough.
                object : RecyclerView.ViewHolder(itemView) {}
            }
            EbbPollExampleAdapterItem.Type.Title -> {
                val itemView = mInflater.inflate(R.layout.item_ebb_poll_example_title, parent, false)
                ViewHolderEbbPollExampleTitle(itemView)
            }
            EbbPollExampleAdapterItem.Type.Answer -> {
                val itemView = mInflater.inflate(R.layout.item_ebb_poll_example_answer, parent, false)
                ViewHolderEbbPollExampleAnswer(itemView)
            }
            EbbPollExampleAdapterItem.Type.Separator -> {
                val itemView = mInflater.inflate(R.layout.item_ebb_poll_example_separator, parent, false)
                object : RecyclerView.ViewHolder(itemView) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The kind is worked out again from the position so that the casts below match the holder
        // that onCreateViewHolder built for that same view type; if a kind were paired with
        // another holder class here, the cast would throw.
        val type = EbbPollExampleAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            EbbPollExampleAdapterItem.Type.Header -> {
            }
            EbbPollExampleAdapterItem.Type.Title -> {
                initHolderTitle(holder as ViewHolderEbbPollExampleTitle, position)
            }
            EbbPollExampleAdapterItem.Type.Answer -> {
                initHolderAnswer(holder as ViewHolderEbbPollExampleAnswer, position)
            }
            EbbPollExampleAdapterItem.Type.Separator -> {
            }
        }
    }

    // ------------------------------------------------------------------------------------------- //
    // -----------------------------------------[ Init Holder Functions ]--------------------------- //
    // ------------------------------------------------------------------------------------------- //
    private fun initHolderTitle(holder: ViewHolderEbbPollExampleTitle,
                                position: Int) {

        val item = getItem(position)
        holder.tvExampleTitle.text = item.text
    }

    private fun initHolderAnswer(holder: ViewHolderEbbPollExampleAnswer,
                                 position: Int) {

        val item = getItem(position)
        holder.tvExampleAnswer.text = item.text
    }

    // ------------------------------------------------------------------------------------------- //
    // -----------------------------------------[ Lifecycle Functions ]--------------------------- //
    // ------------------------------------------------------------------------------------------- //
    override fun getItemViewType(position: Int): Int {
        // Returns the item's enum value, so an Answer item gives 1, which onCreateViewHolder turns
        // back into Answer.
        return getItem (position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    // ------------------------------------------------------------------------------------------- //
    // -----------------------------------------[ Getter Functions ]--------------------------- //
    // ------------------------------------------------------------------------------------------- //
    private fun getItem(position : Int): EbbPollExampleAdapterItem {
        // A position at or past the end gives a blank item whose kind defaults to Separator, so
        // such a position shows an empty separator instead of throwing.
        if (position >= mItems.size) {
            return EbbPollExampleAdapterItem()
        }
        return mItems[position]
    }
}
