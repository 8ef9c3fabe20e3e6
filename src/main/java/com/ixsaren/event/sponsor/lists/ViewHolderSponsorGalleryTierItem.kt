/*
 * Holds the one text view that labels a tier heading in the sponsor gallery list, found by id when
 * the holder is created.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

@StabilityInferred(parameters = 0)
class ViewHolderSponsorGalleryTierItem constructor(v: View) :
    RecyclerView.ViewHolder(v) {

    val tvTier: TextView = v.findViewById(R.id.tv_tier)
}
