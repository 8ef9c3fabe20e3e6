/*
 * Caches the one text view of a winner header row, found once in init so binding skips repeated
 * lookups.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderGamificationWinnerHeaderItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvText: TextView

    init {
        tvText = v.findViewById(R.id.tv_text)
    }
}
