/*
 * Lists step-by-step guides as rows that show each item's name, and passes a tapped row's item to
 * the InteractionHandler. The view type comes from the item's Type, whose only value is GuideItem,
 * so every row uses the same layout.
 */
package com.ixsaren.event.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class StepByStepGuidesAdapter(
        private val mContext: Context,
        private val mItems: List<StepByStepGuidesAdapterItem>,
        private val mHandler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface InteractionHandler {
        fun onGuideItemClicked(item: StepByStepGuidesAdapterItem)
    }
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Unlike getItem in the other adapters, this indexes mItems directly, so a position outside
     * the list throws IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int): Int = mItems[position].type.value
    override fun getItemCount(): Int = mItems.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (StepByStepGuidesAdapterItem.Type.fromValue(viewType)){
            StepByStepGuidesAdapterItem.Type.GuideItem ->
                IxsarenGuideListItemViewHolder(mLayoutInflater.inflate(R.layout.ixsaren_guide_list_item, parent, false))
        }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]

        when (item.type){
            StepByStepGuidesAdapterItem.Type.GuideItem ->{
                initHolderGuideItem(item, holder as IxsarenGuideListItemViewHolder)
            }
        }
    }

    // Bind view holders
    private fun initHolderGuideItem(item: StepByStepGuidesAdapterItem, holder: IxsarenGuideListItemViewHolder) {
        holder.tvTitle.text = item.itemName
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        holder.btnComponent.setOnClickListener { mHandler.onGuideItemClicked(item) }
    }
}
