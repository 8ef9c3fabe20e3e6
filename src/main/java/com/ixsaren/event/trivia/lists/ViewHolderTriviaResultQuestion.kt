/*
 * Holds a result question row's number text, question text and image views, each found by id once
 * so that binding reuses the same references.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaResultQuestion(v: View) : RecyclerView.ViewHolder(v) {
    val tvQuestionNum: TextView = v.findViewById<TextView>(R.id.tv_question_num)
    val tvQuestionText: TextView = v.findViewById<TextView>(R.id.tv_question_text)
    val ivImage: ImageView = v.findViewById<ImageView>(R.id.iv_image)
}
