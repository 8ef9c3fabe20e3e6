/*
 * Shows check-in days in a RecyclerView, with each row bound from one CheckInDaysListAdapterItem.
 * The item's type value serves as the view type, and onCreateViewHolder maps it back to a layout
 * and holder. onBindViewHolder then fills the row from the same item, and a tap on the row passes
 * that item to the view model.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.view_models.CheckInDaysListViewModel
import java.util.Locale
import org.joda.time.format.DateTimeFormat

class CheckInDaysListAdapter(mContext: Context, private val mItems: MutableList<CheckInDaysListAdapterItem>, private val mViewModel: CheckInDaysListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = CheckInDaysListAdapterItem.Type.fromValue(viewType)
        // Every view type maps to DAY_ITEM, so this when has one branch and always inflates the
        // day row layout.
        return when (type) {
            CheckInDaysListAdapterItem.Type.DAY_ITEM -> {
                val view = mInflater.inflate(R.layout.days_checkin_list_item, viewGroup, false)
                ViewHolderDayCheckInListItem(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val type = CheckInDaysListAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            CheckInDaysListAdapterItem.Type.DAY_ITEM -> initHolderDayCheckInItem(viewHolder as ViewHolderDayCheckInListItem, position)
        }
    }

    /**
     * Returns a new default item for a position past the end instead of throwing, so
     * getItemViewType still yields DAY_ITEM there.
     */
    private fun getItem(position: Int): CheckInDaysListAdapterItem {
        return if (position >= mItems.size) {
            CheckInDaysListAdapterItem()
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

    private fun initHolderDayCheckInItem(holder: ViewHolderDayCheckInListItem, position: Int) {
        val item = getItem(position)
        // Visibility is set in both branches because holders are reused; setting only VISIBLE
        // would leave the indicator on for later rows that are not today.
        if (item.isToday) {
            holder.indicatorToday.visibility = View.VISIBLE
        } else {
            holder.indicatorToday.visibility = View.GONE
        }
        // A null date clears the text, so a recycled holder never shows the previous row's date.
        if (item.date != null) {
            // The pattern gives the full weekday, a short month with a trailing period, an
            // unpadded day and a four-digit year, always in US English whatever the device locale.
            holder.checkInDate.text = item.date!!.toString(DateTimeFormat.forPattern("EEEE, MMM. d, yyyy").withLocale(Locale.US))
        } else {
            holder.checkInDate.text = ""
        }

        // An empty count hides the whole count component rather than showing a blank number.
        if (item.count.isEmpty()) {
            holder.countComponent.visibility = View.GONE
        } else {
            holder.countComponent.visibility = View.VISIBLE
            holder.checkInCount.text = item.count
        }

        // The listener captures the item fetched for this bind, so each rebind replaces it with
        // the current row's item.
        holder.root.setOnClickListener { mViewModel.onDayItemClicked(item) }
    }
}
