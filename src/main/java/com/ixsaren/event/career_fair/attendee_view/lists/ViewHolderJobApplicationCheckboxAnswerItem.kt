/*
 * Wraps a row with one checkbox answer; construction throws if the layout lacks that checkbox ID.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationCheckboxAnswerItem(v: View): RecyclerView.ViewHolder(v){
    val cbAnswer = v.findViewById<CheckBox>(R.id.cb_answer)!!
}
