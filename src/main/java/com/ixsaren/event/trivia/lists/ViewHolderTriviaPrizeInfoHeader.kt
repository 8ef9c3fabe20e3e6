/*
 * Holds the header row's single text view, looked up by id once when the holder is created.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaPrizeInfoHeader(v: View) : RecyclerView.ViewHolder(v) {
    val tvTimeFrame: TextView = v.findViewById<TextView>(R.id.tv_timeframe)
}
