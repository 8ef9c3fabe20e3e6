/*
 * Shows a RecyclerView list of fair employers, or a single placeholder row when a search finds
 * nothing. Each position's EmployerListAdapterItem carries a Type, and that type is both the view
 * type that decides which layout onCreateViewHolder inflates and the key onBindViewHolder uses to
 * cast the holder and fill it. Binding resets the visibility of every optional row on each call,
 * because holders are recycled across employers. Clicks on a row's buttons and card are forwarded,
 * with that row's item, to the InteractionHandler given at construction, which decides what
 * entering, applying or RSVPing does.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.career_fair.models.Employer
import com.ixsaren.event.career_fair.models.EmployerInteractions
import com.ixsaren.event.career_fair.models.EmployerLiveStream
import com.ixsaren.event.career_fair.models.EmployerPromotion
import com.ixsaren.ixsaren_ui.utils.UIUtil

class EmployerListAdapter(private val mContext: Context,
                          @field:NonNull private val mItems: List<EmployerListAdapterItem>,
                          @field:NonNull private val mHandler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once from the constructor context and reused for every row that is inflated.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType is the Type value returned by getItemViewType, so it maps back to the same
        // type; fromValue turns any unknown int into Employer.
        val type: EmployerListAdapterItem.Type = EmployerListAdapterItem.Type.fromValue(viewType)
        return when(type) {
            EmployerListAdapterItem.Type.Employer -> {
                val view = mInflater.inflate(R.layout.career_fair_list_company_item, parent, false)
                ViewHolderCareerFairListCompanyItem(view)
            }
            EmployerListAdapterItem.Type.EmptySearch -> {
                val view = mInflater.inflate(R.layout.career_fair_list_empty_screen_item, parent, false)
                ViewHolderCareerFairListEmptySearchItem(view)
            }
        }
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
        // Re-derives the type from the position rather than from the holder, so the casts below
        // match only because onCreateViewHolder built the holder from the same type.
        val type: EmployerListAdapterItem.Type = EmployerListAdapterItem.Type.fromValue(getItemViewType(position))
        when(type) {
            EmployerListAdapterItem.Type.Employer -> {
                initHolderEmployer((holder as ViewHolderCareerFairListCompanyItem), position)
            }
            EmployerListAdapterItem.Type.EmptySearch -> {
                initHolderEmptySearch((holder as ViewHolderCareerFairListEmptySearchItem), position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * For example, an EmptySearch item returns 1, which onCreateViewHolder maps back to the
     * empty-search layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * Returns the {EmployerListAdapterItem} at specified position, or an empty one in case
     * specified position is out of bound.
     */
    @NonNull
    private fun getItem(position: Int): EmployerListAdapterItem {
        // Positions at or past the end get a default item, which is of type Employer and holds a
        // default employer.
        if (position >= mItems.size) {
            return EmployerListAdapterItem()
        }
        return mItems[position]
    }

    /**
     * Decides which data to generate for items in ViewHolderCompanyItem, and set up their on-click
     * listeners.
     */
    private fun initHolderEmployer(holder: ViewHolderCareerFairListCompanyItem, position: Int) {
        val item: EmployerListAdapterItem = getItem(position)
        val employer: Employer = item.employerWithInteractions.employer
        // A missing interactions object is replaced by a default one, so the counters bound near
        // the end can be read without null checks.
        var interactions: EmployerInteractions? = item.employerWithInteractions.interactions
        if (interactions == null) {
            interactions = EmployerInteractions()
        }
        UIUtil.setImageView(mContext, employer.logo, R.drawable.employer_placeholder, holder.ivLogo, employer.eventID)
        holder.tvName.text = employer.title
        // The booth label is shown only when the employer has a non-empty booth number.
        if (employer.number.length > 0) {
            holder.tvBoothID.visibility = View.VISIBLE
            holder.tvBoothID.text = mContext.getString(R.string.home_exhibitor_boothLocation, employer.number)
        } else {
            holder.tvBoothID.visibility = View.GONE
        }
        // The slogan is made visible first because a recycled holder may have hidden it; it falls
        // back to the description and is hidden only when both are empty.
        holder.tvSlogan.visibility = View.VISIBLE
        if (employer.slogan.length > 0) {
            holder.tvSlogan.text = employer.slogan
        } else if (employer.desc.length > 0) {
            holder.tvSlogan.text = employer.desc
        } else {
            holder.tvSlogan.visibility = View.GONE
        }
        // Career fairs use job and applicant wording, and other fairs use listing and respondent
        // wording; the count is passed both to pick the plural form and as the format argument.
        holder.tvNumListings.text = if(item.fairSettings.isCareerFair) mContext.getResources().getQuantityString(R.plurals.careerFair_employerList_numJobListings, employer.jobListingCount, employer.jobListingCount) else mContext.getResources().getQuantityString(R.plurals.fair_employerList_numListings, employer.jobListingCount, employer.jobListingCount)
        holder.tvNumApplicants.text = if(item.fairSettings.isCareerFair) mContext.getResources().getQuantityString(R.plurals.careerFair_employerList_numApplicants, employer.totalApplicantCount, employer.totalApplicantCount) else mContext.getResources().getQuantityString(R.plurals.fair_employerList_numRespondents, employer.totalApplicantCount, employer.totalApplicantCount)
        // With both counts at zero the row is hidden; with both positive both labels and the
        // bullet show; with one positive, such as 3 listings and 0 applicants, only that label
        // shows and the bullet is hidden.
        if (employer.jobListingCount <= 0 && employer.totalApplicantCount <= 0) {
            holder.llNumListingsApplicants.visibility = View.GONE
        } else {
            holder.llNumListingsApplicants.visibility = View.VISIBLE
            if (employer.jobListingCount > 0 && employer.totalApplicantCount > 0) {
                holder.tvSeparatorBullet.visibility = View.VISIBLE
                holder.tvNumListings.visibility = View.VISIBLE
                holder.tvNumApplicants.visibility = View.VISIBLE
            } else {
                holder.tvSeparatorBullet.visibility = View.GONE
                if (employer.jobListingCount <= 0) {
                    holder.tvNumListings.visibility = View.GONE
                } else {
                    holder.tvNumListings.visibility = View.VISIBLE
                }
                if (employer.totalApplicantCount <= 0) {
                    holder.tvNumApplicants.visibility = View.GONE
                } else {
                    holder.tvNumApplicants.visibility = View.VISIBLE
                }
            }
        }

        // If employer has swag/raffle, show it. Otherwise, don't show it and collapse the view.
        if (employer.hasPromotion()) {
            holder.llPromo.visibility = View.VISIBLE
            val promotion: EmployerPromotion = employer.promotion
            // An entered promotion shows the entered icon with the entered or claimed text;
            // otherwise the not-entered icon is shown with text that includes the promotion
            // content.
            if (promotion.entered) {
                // If user has entered this promotion, show a check mark.
                holder.ivPromo.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_employer_promo_entered))
                if (promotion.type == EmployerPromotion.Type.Raffle) {
                    holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_enteredRaffle)
                } else {
                    holder.tvPromo.text = mContext.getString(R.string.careerFair_employerList_claimedSwag)
                }
            } else {
                holder.ivPromo.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_employer_promo_not_entered))
                if (promotion.type == EmployerPromotion.Type.Raffle) {
                    holder.tvPromo.text = mContext.getString(R.string.home_exhibitorGalleryView_raffle, promotion.content)
                } else {
                    holder.tvPromo.text = mContext.getString(R.string.careerFair_employerList_swagDescription, promotion.content)
                }
            }
        } else {
            holder.llPromo.visibility = View.GONE
        }

        // The virtual access / RSVP row is visible only when the employer has a live stream
        // or a recorded video:
        //  - Live stream that is not past: both are visible, showing the stream's start time.
        //  - Live stream that is past: RSVP is hidden; watch video is shown if there is a
        //    recorded video, otherwise the whole row is hidden.
        //  - Recorded video only: watch video is shown and RSVP is hidden.
        if (!employer.hasLivestream() && !employer.hasRecordedVideo()) {
            holder.rlVirtualAccessRsvp.visibility = View.GONE
        } else if (employer.hasLivestream()) {
            // Only the first live stream decides the RSVP row and the start time.
            val stream: EmployerLiveStream = employer.liveStreams[0] as EmployerLiveStream
            if (stream.status != EmployerLiveStream.Status.Past) {
                holder.rlVirtualAccessRsvp.visibility = View.VISIBLE
                holder.llVirtualAccess.visibility = View.VISIBLE
                holder.llRsvp.visibility = View.VISIBLE
                // The colour filter is cleared for the check mark so it keeps its own colours, and
                // is set to the neutral colour for the add icon so it matches the text.
                if (item.isRsvpd) {
                    holder.tvRsvp.text = mContext.getString(R.string.generic_rsvpd)
                    holder.tvRsvp.setTextColor(mContext.getColor(R.color.ixsaren_50))
                    holder.ivRsvp.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_mark))
                    holder.ivRsvp.clearColorFilter()
                } else {
                    holder.tvRsvp.text = mContext.getString(R.string.generic_rsvp)
                    holder.tvRsvp.setTextColor(mContext.getColor(R.color.neutral_40))
                    holder.ivRsvp.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_add_circle))
                    holder.ivRsvp.setColorFilter(mContext.getColor(R.color.neutral_40))
                }
                // The handler receives the item bound to this row, so it can tell which employer's
                // stream was RSVPed.
                holder.llRsvp.setOnClickListener { v: View? -> mHandler.onRsvpClicked(item) }
                // The virtual access label shows the stream's start time, formatted for the
                // employer's event.
                holder.tvVirtualAccess.text = stream.getStartTimeText(mContext, employer.eventID)
            } else {
                holder.llRsvp.visibility = View.GONE
                if (employer.hasRecordedVideo()) {
                    holder.rlVirtualAccessRsvp.visibility = View.VISIBLE
                    holder.llVirtualAccess.visibility = View.VISIBLE
                    holder.tvVirtualAccess.text = mContext.getString(R.string.generic_watchVideo)
                } else {
                    holder.rlVirtualAccessRsvp.visibility = View.GONE
                }
            }
        } else if (employer.hasRecordedVideo()) {
            holder.rlVirtualAccessRsvp.visibility = View.VISIBLE
            holder.llVirtualAccess.visibility = View.VISIBLE
            holder.tvVirtualAccess.text = mContext.getString(R.string.generic_watchVideo)
            holder.llRsvp.visibility = View.GONE
        }
        // The comment count is the size of the comments list rather than a stored number.
        holder.tvNumView.text = interactions.viewCount.toString()
        holder.tvNumComment.text = interactions.comments.size.toString()
        holder.tvNumLike.text = interactions.likeCount.toString()
        // A filled thumb shows only when the employer is marked as liked.
        holder.ivLikes.setImageDrawable(ContextCompat.getDrawable(mContext, if (employer.liked) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up))
        // The enter button and the whole card both call onEnterClicked with the same item.
        holder.btnEnter.setOnClickListener { v: View? -> mHandler.onEnterClicked(item) }
        // The apply button's label comes from the fair settings.
        holder.btnApply.setLabel(item.fairSettings.interestButtonType)
        holder.btnApply.setOnClickListener { v: View? -> mHandler.onApplyClicked(item) }
        holder.cvRoot.setOnClickListener { v: View? -> mHandler.onEnterClicked(item) }
    }

    /**
     * Populates data for empty search item.
     */
    private fun initHolderEmptySearch(holder: ViewHolderCareerFairListEmptySearchItem, position: Int) {
        val item: EmployerListAdapterItem = getItem(position)
        // The message includes the keyword that returned no results.
        holder.tvNoResults.text = mContext.getString(R.string.careerFair_employerList_noResultsFor, item.searchKeyword)
        // Career fairs show the job name and job location hint rows with company and booth
        // wording; other fairs hide those rows and use generic name and location wording.
        if (item.fairSettings.isCareerFair) {
            holder.tvOrganizationName.text = mContext.getString(R.string.careerFair_employerList_noResultsCompanyName)
            holder.tvOrganizationLocation.text = mContext.getString(R.string.careerFair_employerList_noResultsBoothLocation)
            holder.llJobName.visibility = View.VISIBLE
            holder.llJobLocation.visibility = View.VISIBLE
        } else {
            holder.tvOrganizationName.text = mContext.getString(R.string.fair_employerList_noResultsName)
            holder.tvOrganizationLocation.text = mContext.getString(R.string.fair_employerList_noResultsLocation)
            holder.llJobName.visibility = View.GONE
            holder.llJobLocation.visibility = View.GONE
        }

    }

    /**
     * When items in this adapter are clicked, depending on the implementation, this
     * could cause one of the following events:
     * 1. Going to booth screen.
     * 2. Applying for job.
     * 3. RSVP to live stream.
     */
    interface InteractionHandler {
        /**
         * Called from the apply button of an employer row.
         */
        fun onApplyClicked(@NonNull item: EmployerListAdapterItem)

        /**
         * Called from both the enter button and the card of an employer row.
         */
        fun onEnterClicked(@NonNull item: EmployerListAdapterItem)

        /**
         * Called from the RSVP row, which is visible only while the employer's first live stream
         * is not past.
         */
        fun onRsvpClicked(@NonNull item: EmployerListAdapterItem)
    }
}
