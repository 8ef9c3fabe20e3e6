/*
 * Keeps the text view of one result option row, looked up by id once.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaResultOption(v: View) : RecyclerView.ViewHolder(v) {
    val tvOption: TextView = v.findViewById<TextView>(R.id.tv_option)
}
