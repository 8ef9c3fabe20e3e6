/*
 * Holds one answer option row: the LinearLayout container and the text view inside it, both found
 * by id when the holder is built.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaQuestionOption(v: View) : RecyclerView.ViewHolder(v) {
    val llOption: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_option)
    val tvOption: TextView = v.findViewById<TextView>(R.id.tv_option)
}
