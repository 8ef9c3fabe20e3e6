/*
 * Holds the result footer's two text views, one for the correct answer and one for the percentage,
 * both found by id at construction.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaResultFooter(v: View) : RecyclerView.ViewHolder(v) {
    val tvCorrectAnswer: TextView = v.findViewById<TextView>(R.id.tv_correct_answer)
    val tvPercentageCorrect: TextView = v.findViewById<TextView>(R.id.tv_percentage_correct)
}
