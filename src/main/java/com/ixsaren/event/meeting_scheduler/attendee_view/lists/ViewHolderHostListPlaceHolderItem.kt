/*
 * Holds the placeholder container of a list row, found once when the holder is created.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderHostListPlaceHolderItem(v:View) : RecyclerView.ViewHolder(v) {
    val llPlaceHolder: LinearLayout = v.findViewById(R.id.ll_placeholder)
}
