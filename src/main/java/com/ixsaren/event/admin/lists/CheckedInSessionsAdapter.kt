/*
 * Shows a list of sessions with their check-in times in a RecyclerView. getItemViewType reads each
 * item's Type.value, and both onCreateViewHolder and onBindViewHolder map that value back through
 * fromValue to choose the session layout or the empty layout. Only session rows are bound. Each
 * gets its name, a check-in time formatted in the session's timezone, a top margin on the first
 * row, and a separator on every row but the last.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class CheckedInSessionsAdapter(val context: Context, val items: List<CheckedInSessionsAdapterItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps any value other than 1 to Empty, so an unknown view type inflates the
        // empty layout.
        return when (CheckedInSessionsAdapterItem.Type.fromValue(viewType)) {
            CheckedInSessionsAdapterItem.Type.Session -> {
                val view = inflater.inflate(R.layout.checked_in_sessions_session_item, parent, false)
                ViewHolderCheckedInSessionsSessionItem(view)
            }
            CheckedInSessionsAdapterItem.Type.Empty -> {
                val view = inflater.inflate(R.layout.checked_in_sessions_empty_item, parent, false)
                // An empty row has no views to fill, so a bare anonymous holder is enough.
                object : RecyclerView.ViewHolder(view) { }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (CheckedInSessionsAdapterItem.Type.fromValue(getItemViewType(position))) {
            CheckedInSessionsAdapterItem.Type.Session -> {
                // The cast holds because onCreateViewHolder built this holder type for the same
                // view type.
                initHolderSession(holder as ViewHolderCheckedInSessionsSessionItem, position)
            }
            CheckedInSessionsAdapterItem.Type.Empty -> {
                // Do nothing
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * A position out of range yields a new Empty item instead of throwing, so getItemViewType(-1)
     * returns 0.
     */
    private fun getItem(position: Int): CheckedInSessionsAdapterItem {
        return if (position >= 0 && position < items.size) {
            items[position]
        } else {
            CheckedInSessionsAdapterItem()
        }
    }

    private fun initHolderSession(holder: ViewHolderCheckedInSessionsSessionItem, position: Int) {
        val item = getItem(position)
        holder.tvName.text = item.sessionName
        holder.tvCheckinTime.text =
            context.getString(
                R.string.session_self_checkin_checkInTime,
                ParsingUtil.getDateTimeStringWithTimezone(item.checkinTs, "MMM d, yyyy, h:mm a", item.timezone)
            )

        // Holders are recycled, so the margin is set on every bind. The first row gets 24 dp and
        // every other row is reset to 0.
        UIUtil.setMargin(
            holder.llRoot,
            0,
            if (position == 0) UIUtil.dpToPixel(context, 24) else 0,
            0,
            0
        )
        // Visibility is also set both ways because of recycling. With 3 items, positions 0 and 1
        // show the separator and position 2 hides it.
        if (position == itemCount - 1) {
            holder.sep.visibility = View.GONE
        } else {
            holder.sep.visibility = View.VISIBLE
        }
    }
}
