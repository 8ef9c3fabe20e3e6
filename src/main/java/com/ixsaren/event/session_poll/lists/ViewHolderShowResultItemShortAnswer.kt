/*
 * Caches the option text view of one short-answer result row so binding avoids repeated view
 * lookups.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderShowResultItemShortAnswer(view: View) : RecyclerView.ViewHolder(view) {
    var tvOption: TextView

    init{
        tvOption = view.findViewById(R.id.tv_option)
    }
}
