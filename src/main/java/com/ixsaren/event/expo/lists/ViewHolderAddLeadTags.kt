/*
 * Caches a tags row's label, ChipGroup and create-new-tag text view, each found by id once when
 * the holder is built, so binding code does not repeat the lookups.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.ixsaren.event.R

class ViewHolderAddLeadTags(v: View) : RecyclerView.ViewHolder(v) {
    var tvLabelContent: TextView

    var cgTags: ChipGroup

    var tvCreateNewTag: TextView

    init {
        tvLabelContent = v.findViewById(R.id.tv_label_content)
        cgTags = v.findViewById(R.id.cg_tags)
        tvCreateNewTag = v.findViewById(R.id.tv_create_new_tag)
    }
}
