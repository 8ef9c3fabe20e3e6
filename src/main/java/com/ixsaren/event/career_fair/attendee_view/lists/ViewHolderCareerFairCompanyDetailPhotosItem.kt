/*
 * Caches the single photos container of a company detail row, found once by id at construction.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderCareerFairCompanyDetailPhotosItem(v: View) : RecyclerView.ViewHolder(v) {
    val llPhotos: LinearLayout = v.findViewById(R.id.ll_photos)
}
