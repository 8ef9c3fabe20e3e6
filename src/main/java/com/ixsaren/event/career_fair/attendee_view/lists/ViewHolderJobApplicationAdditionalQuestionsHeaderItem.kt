/*
 * Holds the edit and required text views of a header row, looked up once at construction; a
 * missing ID throws.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationAdditionalQuestionsHeaderItem(v: View): RecyclerView.ViewHolder(v){
    val tvEdit = v.findViewById<TextView>(R.id.tv_edit)!!
    val tvRequired = v.findViewById<TextView>(R.id.tv_required)!!
}
