/*
 * Finds the header views of an exhibitor chat room row once, when the holder is built, so later
 * binding reuses them without searching the layout again.
 */
package com.ixsaren.message.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderExhibitorChatRoomHeader(view: View) : RecyclerView.ViewHolder(view){
    var ivProfilePic: ImageView
    var title: TextView
    /**
     * Kotlin runs these init blocks in source order, so each property is assigned in the block
     * after its declaration, as a non-null var must be before construction ends.
     */
    init {
        ivProfilePic = view.findViewById(R.id.ivProfilePic)
        title = view.findViewById(R.id.tv_exhibitor_chatroom_header_title)
    }
    var llBullets: LinearLayout
    var image: ImageView
    init{
        llBullets = view.findViewById(R.id.ll_exhibitor_chatroom_header_bullets)
        image = view.findViewById(R.id.iv_exhibitor_chatroom_header_img)
    }
    var tvUserName: TextView
    init {
        tvUserName = view.findViewById(R.id.tvUserName)
    }

    var tvTimeStamp: TextView
    init {
        tvTimeStamp = view.findViewById(R.id.tvTimeStamp)
    }

}
