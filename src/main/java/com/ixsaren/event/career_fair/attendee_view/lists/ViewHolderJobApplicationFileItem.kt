/*
 * Collects the views of one file entry: name text, preview text, an icon and four card views, each
 * resolved by ID once when built.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ixsaren.event.R

/**
 * It does not extend RecyclerView.ViewHolder, so it can wrap any view, which lets another holder
 * build it on a nested section; every !! lookup throws if an ID is missing under v.
 */
class ViewHolderJobApplicationFileItem(v: View){
    val llFile = v.findViewById<LinearLayout>(R.id.ll_file)!!
    val tvFileName = v.findViewById<TextView>(R.id.tv_filename)!!
    val cvPdf = v.findViewById<CardView>(R.id.cv_pdf)!!
    val cvDoc = v.findViewById<CardView>(R.id.cv_doc)!!
    val cvHidden = v.findViewById<CardView>(R.id.cv_hidden)!!
    val cvVisible = v.findViewById<CardView>(R.id.cv_visible)!!
    val ivVerticalDots = v.findViewById<ImageView>(R.id.iv_vertical_dots)!!
    val tvPreview = v.findViewById<TextView>(R.id.tv_preview)!!
}
