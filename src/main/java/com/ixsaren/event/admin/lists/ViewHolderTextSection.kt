/*
 * Caches the title text view of a section row, resolved once when the holder is built.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTextSection(v: View): RecyclerView.ViewHolder(v) {
    var title: TextView = v.findViewById(R.id.tv_title)
}
