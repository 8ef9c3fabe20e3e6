/*
 * Shows a host's meeting blocks and a pending-invitations banner in a RecyclerView, choosing the
 * layout and the binding for each item from its Type value. Block rows show a title, a date and
 * time range in the item's timezone, a past marker, a virtual or in-person label and an optional
 * promote button. The banner shows plural-aware counts of pending invitations. Taps on a block,
 * its details button, its promote button or the banner are forwarded to InteractionHandler, which
 * receives the item for block taps.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class MyMeetingBlocksAdapter(
  val context: Context,
  val items: List<MyMeetingBlocksAdapterItem>,
  val handler: InteractionHandler,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val inflater: LayoutInflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // fromValue maps any value other than the two known ones to Block.
    return when (MyMeetingBlocksAdapterItem.Type.fromValue(viewType)) {
      MyMeetingBlocksAdapterItem.Type.Block -> {
        val view = inflater.inflate(R.layout.my_meeting_blocks_block_item, parent, false)
        ViewHolderMyMeetingBlocksBlockItem(view)
      }
      MyMeetingBlocksAdapterItem.Type.InvitationsBanner -> {
        val view = inflater.inflate(R.layout.view_host_invitations_banner_item, parent, false)
        ViewHolderViewInvitationsBanner(view)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Switches on the item's own type. This matches the created holder because getItemViewType
    // reads the same item.
    val item = getItem(position)
    val type = item.type
    when (type) {
      MyMeetingBlocksAdapterItem.Type.Block -> {
        initHolderBlock(holder as ViewHolderMyMeetingBlocksBlockItem, position)
      }
      MyMeetingBlocksAdapterItem.Type.InvitationsBanner -> {
        initHolderInvitationsBanner(holder as ViewHolderViewInvitationsBanner, position)
      }
    }
  }

  /**
   * Initializes ViewHolderMyMeetingBlocksBlockItem UI at the given position of the adapter.
   */
  private fun initHolderBlock(holder: ViewHolderMyMeetingBlocksBlockItem, position: Int) {
    val item = getItem(position)
    val meetingBlock = item.meetingBlock
    // Title
    holder.tvName.text = meetingBlock.title
    //------------
    // Date/time
    //------------
    val timeZoneID = item.timezoneID
    // The date pattern ends in a comma, so the joined text reads like "Mon, Jan 6, 9:00 AM - 10:00
    // AM". Unlike the invitations list, no year is shown.
    val dateString = ParsingUtil.getDateTimeStringWithTimezone(meetingBlock.startTs.toString(), "EEE, MMM d,", timeZoneID)
    val startTime = ParsingUtil.getDateTimeStringWithTimezone(meetingBlock.startTs.toString(), "h:mm a", timeZoneID)
    val endTime = ParsingUtil.getDateTimeStringWithTimezone(meetingBlock.endTs.toString(), "h:mm a", timeZoneID)
    holder.tvTime.text = "$dateString $startTime - $endTime"
    //------------
    // Past block
    //------------
    if (meetingBlock.isInPast()) {
      holder.wlPast.visibility = View.VISIBLE
    } else {
      holder.wlPast.visibility = View.GONE
    }
    //-------------------
    // In person/virtual
    //-------------------
    if (meetingBlock.type == MeetingBlock.Type.Virtual) {
      holder.wlType.updateLabelText(context.getString(R.string.generic_virtualMeeting))
      holder.wlType.setColor(IxsarenLabel.Color.Blue)
    } else {
      holder.wlType.updateLabelText(context.getString(R.string.generic_inPerson))
      holder.wlType.setColor(IxsarenLabel.Color.Green)
    }
    //------------
    // Promote
    //------------
    if (item.viralSharingEnabled) {
      holder.btnPromote.visibility = View.VISIBLE
      holder.btnPromote.setOnClickListener { handler.onPromoteClicked(item) }
    } else {
      holder.btnPromote.visibility = View.GONE
      holder.btnPromote.setOnClickListener(null)
    }
    // The whole row and the details button both call the same callback with the same item.
    holder.llRoot.setOnClickListener { handler.onBlockClicked(item) }
    holder.btnViewDetails.setOnClickListener { handler.onBlockClicked(item) }
  }

  /**
   * Initializes ViewHolderViewInvitationsBanner UI at the given position of the adapter.
   */
  private fun initHolderInvitationsBanner(holder: ViewHolderViewInvitationsBanner, position: Int) {
    val item = getItem(position)
    // The pending count is passed twice: once to pick the plural form and once as the format
    // argument. A count of 1 and a count of 3 can therefore select different wordings, each
    // showing the number.
    holder.tvTitle.text = context.getResources().getQuantityString(R.plurals.meetingScheduler_invitedToMoreMeetingBlock, item.numPendingInvitations, item.numPendingInvitations)
    holder.tvView.text = context.getResources().getQuantityString(R.plurals.meetingScheduler_viewInvitations, item.numPendingInvitations, item.numPendingInvitations)
    // Unlike block taps, the banner passes no item to the handler.
    holder.llView.setOnClickListener { handler.onViewInvitationsClicked() }
  }

  override fun getItemCount(): Int = items.size
  override fun getItemViewType(position: Int): Int = getItem(position).type.value
  /**
   * Out-of-range positions get a default item of type Block with a new MeetingBlock instead of an
   * exception.
   */
  private fun getItem(position: Int): MyMeetingBlocksAdapterItem {
    return if (position >= 0 && position < items.size) {
      items[position]
    } else {
      MyMeetingBlocksAdapterItem()
    }
  }

  /**
   * Handles user interaction with ViewHolders.
   */
  interface InteractionHandler {
    /**
     * Implementers receive the bound item, so they can read its meetingBlock, timezone and sharing
     * flag without looking up the position.
     */
    fun onBlockClicked(item: MyMeetingBlocksAdapterItem)
    fun onPromoteClicked(item: MyMeetingBlocksAdapterItem)
    fun onViewInvitationsClicked()
  }
}
