/*
 * Holds the FlexboxLayout that a detail row fills with event tag views; the view is looked up
 * once, when the holder is built.
 */
package com.ixsaren.group.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.event.R

class ExploreEventsDetailTagsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var flexboxTagsList: FlexboxLayout = view.findViewById(R.id.flexbox_tags_list)
}
