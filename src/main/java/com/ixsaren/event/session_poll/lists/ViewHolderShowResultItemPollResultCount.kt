/*
 * Caches the text view for a poll's total answer count, found once when the holder is created.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderShowResultItemPollResultCount(view: View) : RecyclerView.ViewHolder(view) {
    var tvTotalNumOfAnswers: TextView = view.findViewById(R.id.tv_total_num_answers)
}
