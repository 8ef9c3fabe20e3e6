/*
 * Looks up the views of a meetup suggestion row once, when the holder is built, so binding code
 * fills them without repeated lookups. Each lookup is typed, so a view of another type under one
 * of these ids fails at construction.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * All fields are val, so a holder keeps the same views while RecyclerView reuses it for other
 * items.
 */
class ViewHolderTopicMeetupSuggestionMsg(v: View) : RecyclerView.ViewHolder(v) {
    val tvMessage: TextView   = v.findViewById<TextView>(R.id.tv_message)
    val tvTitle: TextView     = v.findViewById<TextView>(R.id.tv_title)
    val tvTime: TextView      = v.findViewById<TextView>(R.id.tv_time)
    val tvLoc: TextView       = v.findViewById<TextView>(R.id.tv_loc)
    val tvDesc: TextView      = v.findViewById<TextView>(R.id.tv_desc)
    val llCheckOut: LinearLayout  = v.findViewById<LinearLayout>(R.id.ll_check_out)
    val tvTimeStamp: TextView = v.findViewById<TextView>(R.id.tv_time_stamp)
    val ivProfilePic: ImageView = v.findViewById<ImageView>(R.id.iv_profile_pic)
}
