/*
 * Holds the root view and checkbox of one answer row. The cast throws at creation if the layout
 * lacks a `CheckBox` with that id.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAnswerPollCheckBox(view: View) : RecyclerView.ViewHolder(view) {
    var root: View
    var checkBoxBtn: CheckBox

    init {
        root = view.findViewById<View>(R.id.root)
        checkBoxBtn = view.findViewById<View>(R.id.checkbox_btn) as CheckBox
    }

}
