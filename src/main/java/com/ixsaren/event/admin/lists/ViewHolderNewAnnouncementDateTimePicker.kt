/*
 * Caches a date and time picker row's views: a date field and a time field, each with a layout,
 * text and icon; a separate error layout and text for each field; and a timezone label. All are
 * found by id once, when the holder is built.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderNewAnnouncementDateTimePicker(v: View): RecyclerView.ViewHolder(v) {
    val llDate: LinearLayout = v.findViewById(R.id.ll_date)
    val tvDate: TextView = v.findViewById(R.id.tv_date)
    val ivDate: ImageView = v.findViewById(R.id.iv_date)

    val llTime: LinearLayout = v.findViewById(R.id.ll_time)
    val tvTime: TextView = v.findViewById(R.id.tv_time)
    val ivTime: ImageView = v.findViewById(R.id.iv_time)

    /**
     * Date and time each get their own error layout and text view.
     */
    val llDateError: LinearLayout = v.findViewById(R.id.ll_date_error)
    val tvDateError: TextView = v.findViewById(R.id.tv_date_error)
    val llTimeError: LinearLayout = v.findViewById(R.id.ll_time_error)
    val tvTimeError: TextView = v.findViewById(R.id.tv_time_error)

    val tvTimeZone: TextView = v.findViewById(R.id.tv_timezone)
}
