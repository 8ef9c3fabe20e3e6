/*
 * Holds the views of a speaker chat room header, found once when the holder is built, including a
 * members preview area with a picture strip and a count.
 */
package com.ixsaren.message.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSpeakerChatRoomHeader(view: View) : RecyclerView.ViewHolder(view){
    var title: TextView
    init {
        title = view.findViewById(R.id.speaker_chat_room_title)
    }

    var desc: TextView
    init{
        desc = view.findViewById(R.id.speaker_chat_room_desc)
    }

    /**
     * Typed as a plain View, so callers can show, hide or click it without knowing its layout
     * class.
     */
    var allMembersPreviewComponent: View
    init {
        allMembersPreviewComponent = view.findViewById(R.id.sell_all_members_preview_component)
    }

    var llAllMembersPics: LinearLayout
    init {
        llAllMembersPics = view.findViewById(R.id.see_all_members_pics)
    }

    var tvAllMembersCount: TextView
    init {
        tvAllMembersCount = view.findViewById(R.id.see_all_members_count)
    }

}
