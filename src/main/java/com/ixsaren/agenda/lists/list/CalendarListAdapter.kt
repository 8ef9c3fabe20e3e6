package com.ixsaren.agenda.lists.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

class CalendarListAdapter(
        private val mContext: Context,
        private val mItems: List<CalendarListAdapterItem>,
        private val mHandler: InteractionsHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Total number of items in this adapter
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Builds the appropriate view holder for each item in the list.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type maps to the calendar row, so each position inflates item_cldr_list.
        val type = CalendarListAdapterItem.Type.fromValue(viewType)
        return when (type) {
            CalendarListAdapterItem.Type.Calendar -> {
                val view = mInflater.inflate(R.layout.item_cldr_list, viewGroup, false)
                ViewHolderCalendarItem(view)
            }
        }
    }

    /**
     * Initializes the view holder with item data
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The same type lookup as onCreateViewHolder, so the cast to ViewHolderCalendarItem
        // matches the holder that was created.
        val type = CalendarListAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            CalendarListAdapterItem.Type.Calendar -> initHolderSessionItem(holder as ViewHolderCalendarItem, position)
        }
    }

    /**
     * Populates calendar view holder with data.
     */
    private fun initHolderSessionItem(holder: ViewHolderCalendarItem, position: Int) {
        val item = mItems[position]

        // A calendar whose name equals its account name is shown under the generic events label,
        // and other calendars show their own name.
        if (item.mCalendar.mName == item.mCalendar.mAccountName) {
            holder.tvCalendarName.text = mContext.resources.getString(R.string.agenda_calendarChoice_events)
        } else {
            holder.tvCalendarName.text = item.mCalendar.mName
        }
        holder.tvCalendarOwner.text = item.mCalendar.mAccountName

        // Apply badge tint
        try {
            // Any exception from tinting is caught, so the row still binds and the badge simply
            // stays untinted.
            UIUtil.applyIconRawTint(holder.tvCalendarBadge, item.mCalendar.mColor)
        } catch (ignored: Exception) {
        }
        // Register touch events
        holder.root.setOnClickListener { mHandler.onCalendarClicked(item) }
    }

    /**
     * Interface for the adapter to communicate with outside world
     */
    interface InteractionsHandler {
        /**
         * Called when the user taps on a calendar in the list.
         */
        fun onCalendarClicked(item: CalendarListAdapterItem)
    }
}
