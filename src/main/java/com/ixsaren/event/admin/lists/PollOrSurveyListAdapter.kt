/*
 * Shows polls or surveys as a checkbox list in a RecyclerView, with an optional "select all" row
 * at the top. getItemViewType reads each item's Type value, onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder sends the row to an init method. That method fills the title
 * and checkbox and connects the click to the InteractionHandler. The adapter never writes
 * isSelected itself, so a rebound row shows whatever the item holds at that moment.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class PollOrSurveyListAdapter internal constructor(
        private val mContext: Context,
        private val mItems: MutableList<PollOrSurveyListAdapterItem>,
        private val mHandler: InteractionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Each callback receives the clicked item and the checkbox state after the click.
     */
    interface InteractionHandler {

        fun onSelectAllClicked(item: PollOrSurveyListAdapterItem, isSelected: Boolean)
        fun onItemClicked(item: PollOrSurveyListAdapterItem, isSelected: Boolean)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = PollOrSurveyListAdapterItem.Type.fromValue(viewType)
        return when (type) {
            PollOrSurveyListAdapterItem.Type.SELECT_ALL -> {
                // Both row types use the same holder class; only the inflated layout differs.
                val v = mInflater.inflate(
                        R.layout.announcement_and_reminder_select_all,
                        viewGroup,
                        false
                )
                ViewHolderPollAndSurveyListItem(v)
            }
            PollOrSurveyListAdapterItem.Type.ITEM -> {
                val v = mInflater.inflate(
                        R.layout.poll_and_survey_select_item,
                        viewGroup,
                        false
                )
                ViewHolderPollAndSurveyListItem(v)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        when (PollOrSurveyListAdapterItem.Type.fromValue(viewType)) {
            PollOrSurveyListAdapterItem.Type.SELECT_ALL -> initHolderSelectAll(
                    viewHolder as ViewHolderPollAndSurveyListItem,
                    position
            )
            PollOrSurveyListAdapterItem.Type.ITEM -> initHolderItem(
                    viewHolder as ViewHolderPollAndSurveyListItem,
                    position
            )
        }
    }

    private fun getItem(position: Int): PollOrSurveyListAdapterItem {
        // A position past the end yields a fresh default item (type ITEM, empty title, unselected)
        // instead of throwing.
        return if (position >= mItems.size) PollOrSurveyListAdapterItem() else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item: PollOrSurveyListAdapterItem = getItem(position)
        return item.type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    // Item inits

    private fun initHolderSelectAll(holder: ViewHolderPollAndSurveyListItem, position: Int) {
        val item: PollOrSurveyListAdapterItem = getItem(position)
        // Select-all rows take their title from a string resource, so the item must be built with
        // the Type and resource-ID constructor.
        holder.title.text = mContext.getString(item.selectAllStrRes)
        holder.checkbox.isChecked = item.isSelected
        // The listener is set again on every bind because recycled holders keep their previous
        // listener. isChecked is read inside the listener, so it reports the state after the click
        // toggled it.
        holder.checkbox.setOnClickListener {
            mHandler.onSelectAllClicked(
                    item,
                    holder.checkbox.isChecked
            )
        }
    }

    private fun initHolderItem(holder: ViewHolderPollAndSurveyListItem, position: Int) {
        val item: PollOrSurveyListAdapterItem = getItem(position)
        holder.title.text = item.title
        // Setting isChecked here does not fire the click listener, so binding never reports a
        // click to the handler.
        holder.checkbox.isChecked = item.isSelected
        holder.checkbox.setOnClickListener {
            mHandler.onItemClicked(
                    item,
                    holder.checkbox.isChecked
            )
        }
    }

}
