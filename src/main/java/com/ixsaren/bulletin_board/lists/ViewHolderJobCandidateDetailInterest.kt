/*
 * Holds the single text view of one list row, looked up once when the holder is created.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobCandidateDetailInterest(view: View) : RecyclerView.ViewHolder(view) {
    var tvInterest: TextView = view.findViewById(R.id.tv_interest)
}
