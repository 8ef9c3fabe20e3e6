/*
 * Holds the label and IxsarenStepper of a numeric question row. The optional text watcher is
 * handed to the stepper once at creation, so its edits reach the shared listener each time the
 * holder is reused.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenStepper

class ViewHolderJobApplicationNumberItem(v: View, var textListener: ApplicationQuestionTextWatcher?): RecyclerView.ViewHolder(v) {
    var tvLabel: TextView = v.findViewById(R.id.tv_label)!!
    var stepper: IxsarenStepper = v.findViewById(R.id.stepper)!!

    init {
        stepper.setExternalTextWatcher(textListener)
    }
}
