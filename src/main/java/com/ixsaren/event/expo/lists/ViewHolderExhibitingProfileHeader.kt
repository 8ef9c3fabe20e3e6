/*
 * Caches the header row's views, a booth proficiency text and two buttons, found once by id when
 * the holder is built.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/*
 * Header Section ViewHolder
 */
class ViewHolderExhibitingProfileHeader(v: View) : RecyclerView.ViewHolder(v) {
    var tvBoothProficiency: TextView = v.findViewById(R.id.tv_booth_proficiency)
    val btnBoothExample: View = v.findViewById(R.id.btn_example)
    val btnViewAsAttendee: View = v.findViewById(R.id.btn_view_as_attendee)
}
