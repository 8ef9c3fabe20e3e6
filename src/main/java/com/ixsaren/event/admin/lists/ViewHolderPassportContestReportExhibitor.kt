/*
 * Caches an exhibitor row's two text views. Both are nullable, so a layout lacking either id still
 * builds, and callers must check for null.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderPassportContestReportExhibitor(view: View) :
    RecyclerView.ViewHolder(view) {
    val nbStamps: TextView? = view.findViewById(R.id.nb_stamps)
    val name: TextView? = view.findViewById(R.id.name)
}
