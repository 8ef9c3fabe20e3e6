/*
 * Keeps the description text and the see-more control of a details row, both looked up once when
 * the holder is built.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

internal class ViewHolderArtifactsCenterAttendeeViewDetailsDesc(view: View):
    RecyclerView.ViewHolder(view) {
    var tvDesc: TextView = view.findViewById<TextView>(R.id.tv_desc)
    var btnSeeMore: View = view.findViewById<View>(R.id.btn_see_more)
}
