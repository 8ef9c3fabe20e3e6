/*
 * Pairs a question text view with its response text view in one row, both looked up once when
 * constructed; either missing ID throws.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationQuestionWithAnswer(v: View): RecyclerView.ViewHolder(v){
    val tvQuestion = v.findViewById<TextView>(R.id.tv_question)!!
    val tvResponse = v.findViewById<TextView>(R.id.tv_response)!!
}
