/*
 * Wraps a row with one radio button answer; construction throws if the layout lacks that radio
 * button ID.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationMultipleChoiceAnswerItem(v: View): RecyclerView.ViewHolder(v){
    val rbAnswer = v.findViewById<RadioButton>(R.id.rb_answer)!!
}
