/*
 * Holds the single title text view of a heading row, found by id once when the holder is built.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

@StabilityInferred(parameters = 0)
class ViewHolderSponsorDetailTitleItem constructor(v: View) :
    RecyclerView.ViewHolder(v) {

    val tvTitle: TextView = v.findViewById(R.id.tv_title)
}
