/*
 * Keeps the answered-status, question text and asker views of one Q&A entry row, found once at
 * construction and reused across binds.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderSessionQADetails(view: View)
    : RecyclerView.ViewHolder(view) {
    var tvAnsweredStatus: TextView = view.findViewById(R.id.tv_answered_status)
    var tvQuestion: TextView = view.findViewById(R.id.tv_question)
    var tvAskedByPerson: TextView = view.findViewById(R.id.tv_asked_by_person)
}
