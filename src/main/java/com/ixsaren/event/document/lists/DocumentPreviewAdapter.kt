/*
 * Shows preview items in a RecyclerView. Each item's type value becomes the view type, and
 * onCreateViewHolder turns it back into a Type to inflate the matching holder. Binding does no
 * drawing itself: it hands the item and its ViewHolderPDF to the InteractionHandler, so the caller
 * renders the PDF into the holder.
 */
package com.ixsaren.event.document.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * An adapter that displays Documents in a RecyclerView list.
 */
class DocumentPreviewAdapter(
    mContext: Context,
    var mItems: List<DocumentPreviewAdapterItem>,
    private val mHandler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Supplied by the owner, which is where all page rendering happens.
     */
    interface InteractionHandler {
        // Called to render the PDF into the holder when it is bound
        fun onRenderPDF(item: DocumentPreviewAdapterItem, holder: ViewHolderPDF)
    }

    // ************** Private fields **************
    // Used to inflate holder views
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    // ************** Public methods **************
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the Int produced by getItemViewType, so fromValue restores the Type.
        when (DocumentPreviewAdapterItem.Type.fromValue(viewType)) {
            DocumentPreviewAdapterItem.Type.PDF -> {
                // attachToRoot is false because RecyclerView attaches the view itself.
                val view = mInflater.inflate(R.layout.adapter_item_document_pdf, viewGroup, false)
                return ViewHolderPDF(view)
            }

        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the position so the cast below matches the holder created
        // for it.
        when (DocumentPreviewAdapterItem.Type.fromValue(getItemViewType(position))) {
            DocumentPreviewAdapterItem.Type.PDF -> initHolderPDF(viewHolder as ViewHolderPDF, position)
        }
    }

    private fun getItem(position: Int): DocumentPreviewAdapterItem {
        // Positions past the end give a fresh default item, so with 3 items, position 3 does not
        // throw.
        return if (position >= mItems.size) {
            DocumentPreviewAdapterItem()
        } else {
            mItems[position]
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    //************** Private helper methods **************
    private fun initHolderPDF(holder: ViewHolderPDF, position: Int) {
        val item = getItem(position)
        // The handler receives the holder and fills its ImageView and progress bar.
        mHandler.onRenderPDF(item, holder)
    }
}
