/*
 * Holds a short-answer row's label and auto-complete input, and can attach an
 * ApplicationQuestionTextWatcher so edits to that input reach it.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationShortAnswerItem: RecyclerView.ViewHolder{
    var tvLabel: TextView
    var actvField: AutoCompleteTextView
    var textListener: ApplicationQuestionTextWatcher? = null

    constructor(v: View): super(v){
        tvLabel = v.findViewById(R.id.tv_label)!!
        actvField = v.findViewById(R.id.actv_field)!!
    }

    /**
     * Only this constructor attaches a watcher; it runs the one-argument constructor first, so
     * textListener stays null when that one is used alone.
     */
    constructor(v: View, textListener: ApplicationQuestionTextWatcher): this(v) {
        tvLabel = v.findViewById(R.id.tv_label)!!
        actvField = v.findViewById(R.id.actv_field)!!
        this.textListener = textListener
        this.actvField.addTextChangedListener(textListener)
    }
}
