/*
 * Caches the row container, icon, report name label and icon background of one admin report row,
 * each looked up once when the holder is built.
 */
package com.ixsaren.event.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderAdminReportRow(view : View) : RecyclerView.ViewHolder(view) {
    var llRow : LinearLayout = itemView.findViewById(R.id.ll_row)
    var ivIcon : ImageView = itemView.findViewById(R.id.iv_admin_report_icon)
    var tvReportName : TextView = itemView.findViewById(R.id.tv_admin_report)
    var iconBackground: View = itemView.findViewById(R.id.icon_background)
}
