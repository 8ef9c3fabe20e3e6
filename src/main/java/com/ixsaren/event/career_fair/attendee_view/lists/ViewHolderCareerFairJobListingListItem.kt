/*
 * Caches the views of one job-listing row: title, applicant count, location, apply button,
 * send-resume text and an applied-tag card with its label. A recycled row can then be rebound
 * cheaply.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderCareerFairJobListingListItem(v: View) : RecyclerView.ViewHolder(v) {
    val llRoot: LinearLayout
    val tvJobTitle: TextView
    val tvNumApplicants: TextView
    val tvLoc: TextView
    val btnApply: IxsarenButton
    val tvSendResume: TextView
    val cvAppliedTag: CardView
    val tvAppliedTag: TextView

    /**
     * The layout passed in as v must carry every id below. The fields are vals, so each reference
     * stays fixed for the holder's whole lifetime.
     */
    init {
        llRoot = v.findViewById(R.id.ll_root)
        tvJobTitle = v.findViewById(R.id.tv_job_title)
        tvNumApplicants = v.findViewById(R.id.tv_num_applicants)
        tvLoc = v.findViewById(R.id.tv_loc)
        btnApply = v.findViewById(R.id.btn_apply)
        tvSendResume = v.findViewById(R.id.tv_send_resume)
        cvAppliedTag = v.findViewById(R.id.cv_applied_tag)
        tvAppliedTag = v.findViewById(R.id.tv_applied_tag)
    }
}
