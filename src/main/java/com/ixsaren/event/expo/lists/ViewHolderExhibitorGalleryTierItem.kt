package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * View holder for tier header in Exhibitor Gallery.
 */
class ViewHolderExhibitorGalleryTierItem(v: View) : RecyclerView.ViewHolder(v)
{
    val tvTier: TextView
    init {
        // Holds only the tier label; the non-null val requires tv_tier in the tier header layout.
        tvTier = v.findViewById(R.id.tv_tier)
    }
}
