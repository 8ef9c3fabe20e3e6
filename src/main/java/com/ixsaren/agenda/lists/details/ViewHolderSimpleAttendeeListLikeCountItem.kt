/*
 * Keeps the one text view of a like-count row in the attendee list, looked up by ID when the
 * holder is made.
 */
package com.ixsaren.agenda.lists.details

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * Sessions
 * --Attendee List View
 * ---Like counts
 */
class ViewHolderSimpleAttendeeListLikeCountItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvText: TextView = v.findViewById(R.id.tv_text)
}
