/*
 * Caches one result row's option label, count label and progress bar, each found by id once when
 * the holder is built, so binding code need not search the view again.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderEbbShowResultItem(view: View) : RecyclerView.ViewHolder(view) {
    var tvOption: TextView = view.findViewById(R.id.tv_option)
    var tvCount: TextView = view.findViewById(R.id.tv_count)
    var progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
}
