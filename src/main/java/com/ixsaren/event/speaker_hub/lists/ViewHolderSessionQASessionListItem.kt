/*
 * Holds a session row's title, date and time views plus two counter text views, each looked up by
 * id once when the holder is created so binding needs no further lookups.
 */
package com.ixsaren.event.speaker_hub.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSessionQASessionListItem(view: View): RecyclerView.ViewHolder(view) {
    // Views
    var root: View = view.findViewById(R.id.root)
    var tvTitle: TextView = view.findViewById(R.id.speaker_session_title)
    var tvSessionDate: TextView = view.findViewById(R.id.speaker_session_date)
    var tvSessionTime: TextView = view.findViewById(R.id.speaker_session_time)
    var tvNbQuestions: TextView = view.findViewById(R.id.tv_nb_questions)
    var tvNbNew: TextView = view.findViewById(R.id.tv_nb_new)
}
