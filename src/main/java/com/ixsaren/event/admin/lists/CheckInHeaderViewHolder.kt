/*
 * Holds the views of the check-in list header, each found by id once when the holder is built.
 * These are the title, a count text with its container, a progress bar and a banner, ready for
 * binding code to fill.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner

class CheckInHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var title: TextView = view.findViewById(R.id.check_in_header_title)
    var tvCount: TextView = view.findViewById(R.id.tvCount)
    var checkInProgressBar: ProgressBar = view.findViewById(R.id.checkin_progress_bar)
    var checkInCountComponent: View = view.findViewById(R.id.check_in_count_component)
    var banner: IxsarenBanner = view.findViewById(R.id.banner)
}
