/*
 * Lists organizer messages, each with an unread marker, a subject and a sent time, plus a footer
 * row. All three adapter methods share one Type mapping, so each holder cast matches its position.
 * The sent time is shown relative to now in the event's selected timezone, and taps pass the
 * message to the InteractionHandler.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemOrganizerMessageBinding
import com.ixsaren.event.databinding.ItemOrganizerMessagesFooterBinding
import com.ixsaren.event.expo.models.OrganizerMessage
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter

class OrganizerMessagesAdapter(context: Context, private val eventID: String, private val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context){

    override fun onCreateViewHolder(viewGroup: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when(OrganizerMessagesAdapterItem.Type.fromValue(itemViewType)) {
            OrganizerMessagesAdapterItem.Type.ORGANIZER_MESSAGE -> ViewHolderOrganizerMessage(ItemOrganizerMessageBinding.inflate(inflater, viewGroup, false))
            // The footer holder has no fields; it only wraps the inflated root, and nothing is
            // bound to it.
            OrganizerMessagesAdapterItem.Type.FOOTER -> object : RecyclerView.ViewHolder(ItemOrganizerMessagesFooterBinding.inflate(inflater, viewGroup, false).root) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(OrganizerMessagesAdapterItem.Type.fromValue(getItemViewType(position))) {
            OrganizerMessagesAdapterItem.Type.ORGANIZER_MESSAGE -> initHolderOrganizerMessage(holder as ViewHolderOrganizerMessage, position)
            OrganizerMessagesAdapterItem.Type.FOOTER -> {}
        }
    }

    private fun initHolderOrganizerMessage(holder: ViewHolderOrganizerMessage, position: Int) {
        val message = getItem(position).message

        // GONE removes the marker from the layout for read messages, leaving no blank space.
        holder.binding.wlUnread.visibility = if (message.isRead) View.GONE else View.VISIBLE
        holder.binding.tvMessageTitle.text = message.subject
        holder.binding.tvTimeStamp.text = calcTimeStamp(message.sentAt)

        holder.binding.wbDetails.setOnClickListener {
            handler.onMessageClicked(message)
        }
        // A tap on the content forwards to the details button, so both taps end in one
        // onMessageClicked call.
        holder.binding.clContent.setOnClickListener {
            holder.binding.wbDetails.performClick()
        }
    }

    /**
     * Both times are converted into the event's selected timezone before they are compared, so the
     * day and year checks follow that zone and not the device's.
     */
    private fun calcTimeStamp(sentAt: String): String {
        val nowDateTime = TimezoneConversionUtil.getLocalDateTimeInUserSelectedTimezoneFromUnixTs(
            TimezoneConversionUtil.getCurrentTrustedUnixTs(), eventID)
        val sentDateTime = TimezoneConversionUtil.getLocalDateTimeInUserSelectedTimezoneFromUnixTs(
            ParsingUtil.stringToLong(sentAt), eventID)

        // The checks run in order. A message from the same date shows only the time, such as 03:45
        // PM. Otherwise, a Dec 31 message seen on Jan 1 falls in another year and shows its year.
        // Any other date shows only the month and day.
        return when {
            sentDateTime.toLocalDate() == nowDateTime.toLocalDate() ->
                ParsingUtil.getOutputWithSpecifiedFormat(sentAt, eventID, "hh:mm a")
            sentDateTime.year != nowDateTime.year ->
                ParsingUtil.getOutputWithSpecifiedFormat(sentAt, eventID, "MMM d, yyyy")
            else ->
                ParsingUtil.getOutputWithSpecifiedFormat(sentAt, eventID, "MMM d")
        }
    }

    private fun getItem(position: Int): OrganizerMessagesAdapterItem {
        // Positions past the end return a default item rather than indexing out of range.
        if (position >= itemCount) {
            return OrganizerMessagesAdapterItem()
        }
        return currentList[position] as OrganizerMessagesAdapterItem
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    interface InteractionHandler {
        fun onMessageClicked(message: OrganizerMessage)
    }
}
