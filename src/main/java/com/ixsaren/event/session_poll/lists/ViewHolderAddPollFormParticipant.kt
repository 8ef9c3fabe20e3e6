/*
 * Holds the participant checkbox of a poll form row. The cast throws at creation if the layout has
 * no `CheckBox` with that id.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAddPollFormParticipant(view: View) : RecyclerView.ViewHolder(view) {
    var cbParticpant: CheckBox

    init {
        cbParticpant = view.findViewById<View>(R.id.cb_participant) as CheckBox
    }
}
