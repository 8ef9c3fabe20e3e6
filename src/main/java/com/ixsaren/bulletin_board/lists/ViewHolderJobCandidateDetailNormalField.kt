/*
 * Caches a title and a content text view for one list row, both found by id once at construction.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobCandidateDetailNormalField (view: View) : RecyclerView.ViewHolder(view) {
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvContent: TextView = view.findViewById(R.id.tv_content)
}
