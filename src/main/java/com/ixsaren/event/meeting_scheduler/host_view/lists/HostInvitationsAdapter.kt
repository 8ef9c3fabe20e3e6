/*
 * Shows invitation rows, each built from a map of invitation fields, together with header rows in
 * a RecyclerView. Each item's type value decides both which layout onCreateViewHolder inflates and
 * which branch onBindViewHolder takes, so the holder class always matches its item. Invitation
 * rows show a title, a description, a date and a time range with the slot duration in the item's
 * timezone, and a location. The location becomes a tappable link reported to InteractionHandler
 * only when it matches a web URL.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.content.Context
import android.graphics.Paint
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil

class HostInvitationsAdapter(
  val context: Context,
  val items: List<HostInvitationsAdapterItem>,
  val handler: InteractionHandler,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val inflater: LayoutInflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // fromValue maps any unknown view type value to Header, so an unexpected value produces a
    // plain header row instead of failing.
    return when (HostInvitationsAdapterItem.Type.fromValue(viewType)) {
      HostInvitationsAdapterItem.Type.Header -> {
        val view = inflater.inflate(R.layout.host_invitation_header_item, parent, false)
        // Header rows have no bound data, so an anonymous holder around the inflated view is
        // enough.
        object: RecyclerView.ViewHolder(view) {}
      }
      HostInvitationsAdapterItem.Type.Invitation -> {
        val view = inflater.inflate(R.layout.host_invitation_block_item, parent, false)
        ViewHolderHostInvitationsInvitationItem(view)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The type is read from the same item that onCreateViewHolder used, which keeps the cast below
    // matching the holder that was actually created.
    val type = HostInvitationsAdapterItem.Type.fromValue(getItemViewType(position))
    when (type) {
      HostInvitationsAdapterItem.Type.Header -> { }
      HostInvitationsAdapterItem.Type.Invitation -> {
        initHolderInvitation(holder as ViewHolderHostInvitationsInvitationItem, position)
      }
    }
  }

  /**
   * Initializes ViewHolderHostInvitationsInvitationItem UI at the given position of the adapter.
   */
  private fun initHolderInvitation(holder: ViewHolderHostInvitationsInvitationItem, position: Int) {
    val item = getItem(position)
    val invitation = item.invitation

    // Title
    val title = ParsingUtil.safeGetStr(invitation, "title", "")
    // Each text field is hidden when empty and shown again otherwise. Both states must be set
    // because holders are recycled between rows.
    if (title.isEmpty()) {
      holder.tvBlockName.visibility = View.GONE
    } else {
      holder.tvBlockName.text = title
      holder.tvBlockName.visibility = View.VISIBLE
    }

    // Desc
    val desc = ParsingUtil.safeGetStr(invitation, "desc", "")
    if (desc.isEmpty()) {
      holder.tvBlockDesc.visibility = View.GONE
    } else {
      holder.tvBlockDesc.text = desc
      holder.tvBlockDesc.visibility = View.VISIBLE
    }

    // Time
    val startTimeString = ParsingUtil.safeGetStr(invitation, "start_ts", "")
    val endTimeString = ParsingUtil.safeGetStr(invitation, "end_ts", "")
    val durationString = ParsingUtil.safeGetStr(invitation, "slot_duration", "")
    holder.tvDate.text = ParsingUtil.getDateTimeStringWithTimezone(startTimeString, "EEE, MMM d, yyyy", item.timezoneID)
    val startTime = ParsingUtil.getDateTimeStringWithTimezone(startTimeString, "h:mm a", item.timezoneID)
    val endTime = ParsingUtil.getDateTimeStringWithTimezone(endTimeString, "h:mm a", item.timezoneID)
    // Produces text like "9:00 AM - 9:30 AM, " followed by the slot-duration string resource,
    // formatted with the duration converted to an integer.
    holder.tvTime.text = "$startTime - $endTime, " + context.getString(R.string.meetingScheduler_minMeetingSlots, ParsingUtil.stringToInt(durationString))

    // Link
    var location: CharSequence = item.location
    // An empty location is replaced by the not-assigned text, which then goes through the URL
    // check like any other value.
    if (location.isEmpty()) {
      location = context.getString(R.string.meetingScheduler_linkNotAssigned)
    }
    holder.tvLoc.text = location
    // Only text matching Android's web URL pattern gets link styling and a click listener. The
    // else branch clears the underline, the color and the listener so that a recycled row that
    // showed a link does not keep them.
    if (Patterns.WEB_URL.matcher(location).matches()) {
      holder.tvLoc.paintFlags = holder.tvLoc.paintFlags or Paint.UNDERLINE_TEXT_FLAG
      holder.tvLoc.setTextColor(context.getColor(R.color.interactive_50))
      holder.tvLoc.setOnClickListener{ handler.onLocationClicked(item) }
    } else {
      // ANDing with the inverted flag clears only the underline bit and leaves the other paint
      // flags set.
      holder.tvLoc.paintFlags = holder.tvLoc.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
      holder.tvLoc.setTextColor(context.getColor(R.color.on_surface_60))
      holder.tvLoc.setOnClickListener(null)
    }
  }

  override fun getItemCount(): Int = items.size
  override fun getItemViewType(position: Int): Int = getItem(position).type.value
  /**
   * Out-of-range positions return a default item, whose type is Header, instead of throwing.
   */
  private fun getItem(position: Int): HostInvitationsAdapterItem {
    return if (position >= 0 && position < items.size) {
      items[position]
    } else {
      HostInvitationsAdapterItem()
    }
  }

  /**
   * Handles user interaction with ViewHolders.
   */
  interface InteractionHandler {
    fun onLocationClicked(item: HostInvitationsAdapterItem)
  }
}
