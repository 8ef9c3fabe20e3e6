/*
 * Holds the label and free-text field of a paragraph question row. A non-null text watcher is
 * attached once at creation, so every edit of the field reaches it for as long as the holder is
 * reused.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationParagraphAnswerItem(v: View, var textListener: ApplicationQuestionTextWatcher?): RecyclerView.ViewHolder(v) {
    var tvLabel: TextView = v.findViewById(R.id.tv_label)!!
    var actvField: AutoCompleteTextView = v.findViewById(R.id.actv_field)!!

    init {
        textListener?.let { actvField.addTextChangedListener(it) }
    }
}
