/*
 * Caches the single header text view of a showcase section row; it is found once at construction,
 * so binding code can set its text without another lookup.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

@StabilityInferred(parameters = 0)
class ViewHolderShowcaseSectionHeader(view: View) : RecyclerView.ViewHolder(view) {

    var tvShowcaseSectionHeader: TextView

    init {
        tvShowcaseSectionHeader = view.findViewById(R.id.tv_showcase_section_header)
    }
}
