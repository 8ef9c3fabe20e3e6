/*
 * Holds the share title row's title and message text views; they are declared var, so any code
 * holding the holder may reassign them.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaShareTitle(view: View) : RecyclerView.ViewHolder(view) {
    var tvTitle: TextView = view.findViewById<TextView>(R.id.tv_share_result_title)
    var tvMessage: TextView = view.findViewById<TextView>(R.id.tv_share_result_message)
}
