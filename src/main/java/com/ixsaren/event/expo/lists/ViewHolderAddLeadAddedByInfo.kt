/*
 * Keeps the two text views of an added-by row, looked up once by id so binding code can set them
 * directly.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderAddLeadAddedByInfo(v: View) : RecyclerView.ViewHolder(v) {
    var tvAddedBy: TextView

    var tvLastEdited: TextView

    init {
        tvAddedBy = v.findViewById(R.id.tv_added_by)
        tvLastEdited = v.findViewById(R.id.tv_last_edited)
    }
}
