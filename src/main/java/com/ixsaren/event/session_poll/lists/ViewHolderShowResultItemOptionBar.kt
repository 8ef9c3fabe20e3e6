/*
 * Caches the option label, progress bar and count text of one result bar row. The progress bar's
 * range and value are left to the caller.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderShowResultItemOptionBar(view: View) : RecyclerView.ViewHolder(view) {
    var tvOptionName: TextView = view.findViewById(R.id.tv_option)
    var progressBarView: ProgressBar = view.findViewById(R.id.progress_bar)
    var tvCount: TextView = view.findViewById(R.id.tv_count)
}
