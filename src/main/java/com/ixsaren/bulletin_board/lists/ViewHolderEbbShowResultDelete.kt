/*
 * Wraps a row holding a delete control, which is typed as a plain View, so the layout may use any
 * view type for it.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderEbbShowResultDelete(view: View) : RecyclerView.ViewHolder(view) {
    var btnDelete: View = view.findViewById(R.id.btn_delete)
}
