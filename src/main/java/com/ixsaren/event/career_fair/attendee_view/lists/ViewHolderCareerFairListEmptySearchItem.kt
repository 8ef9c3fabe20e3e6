/*
 * Caches the views of the row shown when a search finds nothing: the no-results message,
 * organization name and location texts, and the job name and location containers.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderCareerFairListEmptySearchItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvNoResults: TextView
    val tvOrganizationName: TextView
    val tvOrganizationLocation: TextView
    val llJobName: LinearLayout
    val llJobLocation: LinearLayout

    /**
     * Nothing is set here, so every view shows the content the layout defines until it is bound.
     */
    init {
        tvNoResults = v.findViewById(R.id.tv_no_results)
        tvOrganizationName = v.findViewById(R.id.tv_organization_name)
        tvOrganizationLocation = v.findViewById(R.id.tv_organization_location)
        llJobName = v.findViewById(R.id.ll_job_name)
        llJobLocation = v.findViewById(R.id.ll_job_location)
    }
}
