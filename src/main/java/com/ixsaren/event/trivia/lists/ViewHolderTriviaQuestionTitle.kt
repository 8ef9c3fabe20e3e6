/*
 * Holds the question title row's text view, found by id once for each created holder.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaQuestionTitle(v: View) : RecyclerView.ViewHolder(v) {
    val tvTitle: TextView = v.findViewById<TextView>(R.id.tv_title)
}
