/*
 * Finds each child view of one inflated row once, when the holder is created, so the adapter can
 * fill recycled rows without looking the views up again.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

@StabilityInferred(parameters = 0)
class ViewHolderBadgeMessage constructor (v: View) : RecyclerView.ViewHolder(v) {
    val ivProfilePic: ImageView = v.findViewById(R.id.ivProfilePic)
    val llChatBubble: LinearLayout = v.findViewById(R.id.ll_chat_bubble)
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
    val tvText: TextView = v.findViewById(R.id.tv_text)
    val llButton: LinearLayout = v.findViewById(R.id.ll_button)
    val tvButtonText: TextView = v.findViewById(R.id.tv_button_text)
    val tvUserName: TextView = v.findViewById(R.id.tvUserName)
    val tvTimeStamp: TextView = v.findViewById(R.id.tvTimeStamp)
    val vLastItemPadding: View = v.findViewById<View>(R.id.viewLastItemPadding)
}
