/*
 * Shows selectable attendee groups, each with a title, an attendee count and a select button whose
 * icon and label follow the item's isSelected flag. Taps on the row, on the button's container or
 * on the button all end in one onGroupItemClicked call. The adapter only reads the selection
 * state, so the handler has to change isSelected and get the list rebound before the check shows.
 */
package com.ixsaren.event.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class SelectGroupAdapter(context: Context, items: List<SelectPeopleAutocompletionAdapterItem>, handler: InteractionHandler):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface InteractionHandler{
        fun onGroupItemClicked(item: SelectPeopleAutocompletionAdapterItem)
    }

    private var mContext = context
    private var mItems = items
    private val mHandler = handler

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return ViewHolderItemSelectGroup(inflater.inflate(R.layout.item_select_group, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initViewHolderSelectGroup(holder as ViewHolderItemSelectGroup, position)
    }

    private fun initViewHolderSelectGroup(holder: ViewHolderItemSelectGroup, position: Int) {
        val item = getItem(position)
        val groupItem = item.selectGroupItem
        val keyType = groupItem.key
        // A group type of "interests" reads as people interested in the key; any other type,
        // unknown ones included, reads as people from the key.
        val title = when(groupItem.type){
            "interests" ->
                mContext.getString(R.string.people_interested_in, keyType)
            else -> mContext.getString(R.string.people_from, keyType)
        }

        holder.tvGroupName.text = title
        // count both picks the plural form and fills its placeholder, so a count of 1 gives the
        // singular string with 1 in it.
        holder.tvAttendeeCount.text = mContext.resources.getQuantityString(R.plurals.generic_attendee_count,groupItem.count,groupItem.count)
        holder.btnSelect.setOnClickListener { mHandler.onGroupItemClicked(item) }
        // Both outer areas forward to btnSelect.performClick, so only btnSelect's listener calls
        // the handler and each tap reaches it once.
        holder.llBtnSelect.setOnClickListener { holder.btnSelect.performClick() }
        holder.groupItemComponent.setOnClickListener { holder.btnSelect.performClick() }
        if(item.selectGroupItem.isSelected) {
            holder.btnSelect.icon = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_ixsaren_square_check,null)
            holder.tvBtnSelectText.text = mContext.getString(R.string.generic_selected)
        } else {
            holder.btnSelect.icon = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_ixsaren_square,null)
            holder.tvBtnSelectText.text = mContext.getString(R.string.generic_select)
        }
    }

    fun getItem(position: Int) = if (position in mItems.indices) mItems[position] else SelectPeopleAutocompletionAdapterItem()
    override fun getItemViewType(position: Int) = getItem(position).type.value
    override fun getItemCount() = mItems.size
}
