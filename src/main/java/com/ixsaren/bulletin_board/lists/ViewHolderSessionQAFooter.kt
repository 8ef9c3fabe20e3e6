/*
 * Exposes the single text view of a session Q&A footer row, looked up once when the holder is
 * built.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderSessionQAFooter(view: View)
    : RecyclerView.ViewHolder(view) {
    var root: TextView = view.findViewById(R.id.session_qa_footer)
}
