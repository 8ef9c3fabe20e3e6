/*
 * Wraps a list row that shows an example title and keeps its single text view for binding.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderEbbPollExampleTitle(view: View) : RecyclerView.ViewHolder(view) {
    var tvExampleTitle: TextView = view.findViewById(R.id.tv_example_title)
}
