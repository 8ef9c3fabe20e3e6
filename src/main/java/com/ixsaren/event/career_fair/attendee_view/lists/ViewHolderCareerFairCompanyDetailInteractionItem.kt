/*
 * Caches the chat, like and visit views of a company detail interaction row, each found once by id
 * when the holder is constructed, with non-null types that fail construction if an id is missing.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderCareerFairCompanyDetailInteractionItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvChat: TextView = v.findViewById(R.id.tv_chat)
    val tvLike: TextView = v.findViewById(R.id.tv_like)
    val ivLike: ImageView = v.findViewById(R.id.iv_like)
    val llLike: LinearLayout = v.findViewById(R.id.ll_like)
    val tvVisits: TextView = v.findViewById(R.id.tv_visits)
    val llChat: LinearLayout = v.findViewById(R.id.ll_chat)
}
