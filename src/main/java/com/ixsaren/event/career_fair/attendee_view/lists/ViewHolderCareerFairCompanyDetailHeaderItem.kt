/*
 * Caches the views of a company detail header (logo, title, slogan, location, edit area and link
 * text), each looked up once by id when the holder is built.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * Each property has a non-null declared type, so a layout missing any of these ids makes
 * construction throw.
 */
class ViewHolderCareerFairCompanyDetailHeaderItem(v: View) : RecyclerView.ViewHolder(v) {
    val ivLogo: ImageView = v.findViewById(R.id.iv_logo)
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
    val tvSlogan: TextView = v.findViewById(R.id.tv_slogan)
    val tvLoc: TextView = v.findViewById(R.id.tv_loc)
    val llEdit: LinearLayout = v.findViewById(R.id.ll_edit)
    val tvNeedToEdit: TextView = v.findViewById(R.id.tv_need_to_edit)
    val tvGetLink: TextView = v.findViewById(R.id.tv_get_link)
}
