/*
 * Wraps a row showing one question text, found by ID at construction; a layout without that ID
 * throws.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationQuestionItem(v: View): RecyclerView.ViewHolder(v){
    val tvQuestion = v.findViewById<TextView>(R.id.tv_question)!!
}
