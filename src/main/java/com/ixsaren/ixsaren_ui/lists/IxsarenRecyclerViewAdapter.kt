/*
 * Base adapter that keeps its items in an AsyncListDiffer and leaves view holder creation and
 * binding to subclasses. submitList passes a copy to the differ, which compares it in the
 * background against the current list using the items' own checks and then notifies this adapter.
 * currentList and the item count always read the differ's latest list.
 */
package com.ixsaren.ixsaren_ui.lists

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter for a RecyclerView.
 *
 * It has a way to store and update data directly instead of having to give an index.
 */
abstract class IxsarenRecyclerViewAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Lazy, since the differ takes this adapter as its update target.
     */
    private val differ: AsyncListDiffer<IxsarenRecyclerViewAdapterItem> by lazy {
        AsyncListDiffer(this, object: DiffUtil.ItemCallback<IxsarenRecyclerViewAdapterItem>() {
            override fun areItemsTheSame(oldItem: IxsarenRecyclerViewAdapterItem, newItem: IxsarenRecyclerViewAdapterItem) = oldItem.isSameItem(newItem)
            override fun areContentsTheSame(oldItem: IxsarenRecyclerViewAdapterItem, newItem: IxsarenRecyclerViewAdapterItem) = oldItem.hasSameContents(newItem)
        })
    }

    fun submitList(list: List<IxsarenRecyclerViewAdapterItem>) {
        // A new list instance lets the same caller list be resubmitted after changes and still be
        // diffed.
        differ.submitList(ArrayList(list))
    }

    val currentList: List<IxsarenRecyclerViewAdapterItem>
        get() = differ.currentList

    override fun getItemCount(): Int = currentList.size
}
