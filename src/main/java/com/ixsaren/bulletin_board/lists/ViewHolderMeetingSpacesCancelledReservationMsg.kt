/*
 * Holds references to the views of a cancelled-reservation chat row, found once at construction.
 * Besides the sender header and text, it keeps a separate group of views whose IDs name a message
 * from the reserver.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * Reservation cancelled message
 */
class ViewHolderMeetingSpacesCancelledReservationMsg constructor(view: View) : RecyclerView.ViewHolder(view) {

    var ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
    var tvUserName: TextView = view.findViewById(R.id.tvUserName)
    var tvTimeStamp: TextView = view.findViewById(R.id.tvTimeStamp)
    var tvText: TextView = view.findViewById(R.id.tv_text)
    /**
     * The view with this ID must really be a LinearLayout, because findViewById casts to the
     * declared type and a mismatch throws when the holder is built.
     */
    var llMsgFromReserver: LinearLayout = view.findViewById(R.id.ll_message_from_reserver)
    var tvMsgFromReserverTitle: TextView = view.findViewById(R.id.tv_message_from_reserver_title)
    var tvReserverCancellationMsg: TextView = view.findViewById(R.id.tv_reserver_cancellation_msg)
    var tvMessageReserver: TextView = view.findViewById(R.id.tv_message_reserver)

}
