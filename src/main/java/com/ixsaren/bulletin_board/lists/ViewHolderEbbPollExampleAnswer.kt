/*
 * Wraps a list row that shows one example answer and keeps its single text view for binding.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderEbbPollExampleAnswer(view: View) : RecyclerView.ViewHolder(view) {
    var tvExampleAnswer: TextView = view.findViewById(R.id.tv_example_answer)
}
