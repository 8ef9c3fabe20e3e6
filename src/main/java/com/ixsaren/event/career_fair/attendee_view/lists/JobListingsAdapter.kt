/*
 * Binds a list of JobListingsAdapterItem entries to RecyclerView rows, each showing a job title, a
 * location, an interest button and an optional applicant count and applied tag. Every view type
 * resolves to the single JobListing type, so both creating and binding a row go through
 * Type.fromValue to the same holder and layout. Binding splits on whether the job has a non-empty
 * id. Rows with an id are clickable and show counts and applied state. Rows without one stand for
 * a general application and are disabled once the employer reports it applied. Clicks go to the
 * InteractionHandler passed in, with the bound item.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class JobListingsAdapter(private val mContext: Context,
                         private val mItems: List<JobListingsAdapterItem>,
                         private val mHandler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once from the constructor's context and reused to inflate every row.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Both the apply button and the whole row call this with the row's item, so a tap anywhere on
     * an enabled row reaches the same callback.
     */
    interface InteractionHandler {
        fun onJobListingClicked(item: JobListingsAdapterItem)
    }

    /**
     * Type.fromValue returns JobListing for any int, so every row inflates job_listing_list_item;
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = JobListingsAdapterItem.Type.fromValue(viewType)
        return when(type) {
            JobListingsAdapterItem.Type.JobListing -> {
                val view = mInflater.inflate(R.layout.job_listing_list_item, parent, false)
                ViewHolderCareerFairJobListingListItem(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(JobListingsAdapterItem.Type.fromValue(getItemViewType(position))) {
            // The cast holds because onCreateViewHolder only ever returns this holder type.
            JobListingsAdapterItem.Type.JobListing -> initHolderJobListing(holder as ViewHolderCareerFairJobListingListItem, position)
        }
    }

    /**
     * Each branch sets visibility, listeners and enabled state for every view it uses, because
     * recycled holders would otherwise keep the previous row's state.
     */
    private fun initHolderJobListing(holder: ViewHolderCareerFairJobListingListItem, position: Int) {
        val item = getItem(position)
        val jobListing = item.jobListing
        val employer = item.employer
        val fairSettings = item.fairSettings

        holder.tvJobTitle.text = jobListing.title
        holder.tvLoc.text = jobListing.location
        holder.btnApply.setLabel(fairSettings.interestButtonType)

        if (jobListing.id.isNotEmpty()) { // if it has job id, it is a real job
            holder.tvSendResume.visibility = GONE
            holder.cvAppliedTag.visibility = GONE
            holder.tvLoc.visibility = VISIBLE
            holder.btnApply.setOnClickListener {
                mHandler.onJobListingClicked(item)
            }
            holder.llRoot.setOnClickListener {
                mHandler.onJobListingClicked(item)
            }
            holder.btnApply.setIsEnabled(true)
            // Only a positive count is shown; for 3 applicants the count picks the plural form and
            // also fills its format argument, worded per career fair or plain fair.
            if (jobListing.numApplicants > 0) {
                holder.tvNumApplicants.visibility = VISIBLE
                if (fairSettings.isCareerFair) {
                    holder.tvNumApplicants.text = mContext.resources.getQuantityString(
                            R.plurals.careerFair_employerList_numApplicants,
                            jobListing.numApplicants, jobListing.numApplicants)
                } else {
                    holder.tvNumApplicants.text = mContext.resources.getQuantityString(
                            R.plurals.fair_employerList_numRespondents,
                            jobListing.numApplicants, jobListing.numApplicants)
                }
            } else {
                holder.tvNumApplicants.visibility = GONE
            }
            if (jobListing.applied) {
                holder.cvAppliedTag.visibility = VISIBLE
                // The employer builds the tag text from this job's id; the general-application
                // branch below passes an empty id instead.
                holder.tvAppliedTag.text = employer.createAppliedTagStringForJob(mContext, jobListing.id, fairSettings.isCareerFair)
            } else {
                holder.cvAppliedTag.visibility = GONE
            }
        } else {
            // An empty id marks the general-application row, which has no location or count, and
            // shows the send-resume hint only at a career fair.
            holder.tvSendResume.visibility = if (fairSettings.isCareerFair) VISIBLE else GONE
            holder.tvNumApplicants.visibility = GONE
            holder.tvLoc.visibility = GONE
            if (employer.haveAppliedToGeneralApplication()) {
                holder.cvAppliedTag.visibility = VISIBLE
                holder.tvAppliedTag.text = employer.createAppliedTagStringForJob(mContext, "", fairSettings.isCareerFair)
                // Clearing both listeners and disabling the button makes an already-applied
                // general application row inert.
                holder.btnApply.setOnClickListener(null)
                holder.llRoot.setOnClickListener(null)
                holder.btnApply.setIsEnabled(false) // will not be able to add backup resume again
            } else {
                holder.cvAppliedTag.visibility = GONE
                holder.btnApply.setOnClickListener {
                    mHandler.onJobListingClicked(item)
                }
                holder.llRoot.setOnClickListener {
                    mHandler.onJobListingClicked(item)
                }
                holder.btnApply.setIsEnabled(true)
            }
        }
    }

    override fun getItemCount() = mItems.size

    /**
     * With the single Type constant this is always 0, which keeps onCreateViewHolder and
     * onBindViewHolder in agreement.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.value

    /**
     * A position at or past the end yields a fresh default item instead of throwing, but a
     * negative position still goes to the list index.
     */
    private fun getItem(position: Int): JobListingsAdapterItem {
        return if (position >= mItems.size) {
            JobListingsAdapterItem()
        } else mItems[position]
    }
}
