/*
 * Keeps the title text view and the row layout of one list row. Both are looked up once in the
 * init block and reused each time the holder is rebound.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A view holder for one PDF row
 */
class ViewHolderMyArtifactPDF
//====================
// Constructor
//====================
    (view: View) : RecyclerView.ViewHolder(view) {
    //====================
    // Internal variables
    //====================
    var tvPDFTitle: TextView
    var llRow: LinearLayout

    init {
        tvPDFTitle = view.findViewById(R.id.tv_pdf_title)
        llRow = view.findViewById(R.id.ll_row)
    }
}
