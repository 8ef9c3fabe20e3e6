/*
 * Shows a fixed list of staff-related rows (headers, join requests, invitations, staff members, a
 * warning box) in a RecyclerView. Each item's `type.value` is its view type: `onCreateViewHolder`
 * inflates the layout for that type, and `onBindViewHolder` reads the type again from the position
 * and calls the matching `initHolder*` method. Approve, ignore, resend and cancel clicks go
 * straight to the view model with the row's item, while options and row clicks go to the
 * `InteractionHandler`. Every bind sets each view's visibility and listener explicitly, because
 * recycled holders keep whatever a previous row left on them. The list is read as given and never
 * changed here.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.expo.view_models.ExhibitingStaffViewModel
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * RecyclerView adapter to show staff list
 */
class ExhibitingStaffAdapter(
    private val mContext: Context,
    private val mItems: List<ExhibitingStaffAdapterItem>,
    private val mViewModel: ExhibitingStaffViewModel,
    private val mHandler: InteractionHandler
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    ///////////////////////////////////
    /**
     * A list of callbacks for adapter's interactions
     */
    interface InteractionHandler {
        /**
         * Called from a staff row's options button; the button is hidden for owners, so this fires
         * only for non-owner rows.
         */
        fun onOptionsBtnClicked(item: ExhibitingStaffAdapterItem)
        /**
         * Called from a tap anywhere on a staff row, owners included.
         */
        fun onStaffItemClicked(item: ExhibitingStaffAdapterItem)
    }


    ///////////////////////////////////
    private val mInflater = LayoutInflater.from(mContext)


    ///////////////////////////////////
    /**
     * RecyclerView Adapter functions
     */

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The int here is the `type.value` that `getItemViewType` returned, so each branch
        // inflates the layout that matches the item's kind.
        val type = ExhibitingStaffAdapterItem.Type.fromValue(viewType)
        return when (type) {
            ExhibitingStaffAdapterItem.Type.Header -> {
                val view = mInflater.inflate(R.layout.exhibiting_staff_list_header, viewGroup, false)
                ViewHolderExhibitingStaffHeader(view)
            }
            ExhibitingStaffAdapterItem.Type.Request -> {
                val view = mInflater.inflate(R.layout.exhibiting_request_item, viewGroup, false)
                ViewHolderExhibitingRequestItem(view)
            }
            ExhibitingStaffAdapterItem.Type.Invitation -> {
                val view = mInflater.inflate(R.layout.exhibiting_invitation_item, viewGroup, false)
                ViewHolderExhibitingInvitationItem(view)
            }
            ExhibitingStaffAdapterItem.Type.Staff -> {
                val view = mInflater.inflate(R.layout.exhibiting_staff_item, viewGroup, false)
                ViewHolderExhibitingStaffItem(view)
            }
            ExhibitingStaffAdapterItem.Type.WarningBox -> {
                val view = mInflater.inflate(R.layout.exhibiting_staff_list_warningbox, viewGroup, false)
                ViewHolderExhibitingStaffWarningBox(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from the position rather than from the holder, so the cast in
        // each branch matches the holder that `onCreateViewHolder` built for that same view type.
        val type = ExhibitingStaffAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            ExhibitingStaffAdapterItem.Type.Header -> initHolderHeader(viewHolder as ViewHolderExhibitingStaffHeader, position)
            ExhibitingStaffAdapterItem.Type.Request -> initHolderRequest(viewHolder as ViewHolderExhibitingRequestItem, position)
            ExhibitingStaffAdapterItem.Type.Invitation -> initHolderInvitation(viewHolder as ViewHolderExhibitingInvitationItem, position)
            ExhibitingStaffAdapterItem.Type.Staff -> initHolderStaff(viewHolder as ViewHolderExhibitingStaffItem, position)
            ExhibitingStaffAdapterItem.Type.WarningBox -> { } // no-op
        }
    }

    /**
     * A position at or past the end yields a fresh default item instead of throwing an index
     * error.
     */
    private fun getItem(position: Int): ExhibitingStaffAdapterItem {
        if (position >= mItems.size)
            return ExhibitingStaffAdapterItem()
        return mItems[position]
    }

    /**
     * The view type is the item's `type.value`, which must round-trip through `Type.fromValue` in
     * both methods above.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.value

    override fun getItemCount() = mItems.size


    ///////////////////////////////////
    /**
     * Sub-functions to bind content to views
     */
    private fun initHolderHeader(holder: ViewHolderExhibitingStaffHeader, position: Int) {
        val item = getItem(position)

        // `headerStrResID` is a string resource id, resolved against the adapter's context at bind
        // time.
        holder.title.text = mContext.getString(item.headerStrResID)
    }

    private fun initHolderRequest(holder: ViewHolderExhibitingRequestItem, position: Int) {
        val item = getItem(position)

        // The event ID from the view model is passed along with the picture when the profile image
        // is loaded.
        UIUtil.setProfileImageView(mContext, item.exhibitingStaff.pic, holder.profilePic, mViewModel.eventID)

        holder.name.text = item.exhibitingStaff.name
        holder.tvEmail.text = item.exhibitingStaff.email
        holder.tvAff.text = item.exhibitingStaff.aff

        // Each status sets all six views and both listeners: Default shows both buttons as active,
        // Approved keeps only the approved label, and Ignored keeps only the ignored label. The
        // other branches' listeners are cleared so a recycled holder cannot act on a request it no
        // longer shows.
        when (item.requestStatus) {
            ExhibitingStaffAdapterItem.RequestStatus.Default -> {
                holder.approveComponent.visibility = View.VISIBLE
                holder.approveBtn.visibility = View.VISIBLE
                holder.tvApproved.visibility = View.GONE
                // The lambda captures this item, so the view model receives the same object the
                // row was bound from.
                holder.approveBtn.setOnClickListener { mViewModel.approveRequest(item) }

                holder.ignoreComponent.visibility = View.VISIBLE
                holder.ignoreBtn.visibility = View.VISIBLE
                holder.tvIgnored.visibility = View.GONE
                holder.ignoreBtn.setOnClickListener { mViewModel.ignoreRequest(item) }
            }
            ExhibitingStaffAdapterItem.RequestStatus.Approved -> {
                holder.approveComponent.visibility = View.VISIBLE
                holder.approveBtn.visibility = View.GONE
                holder.tvApproved.visibility = View.VISIBLE
                holder.approveBtn.setOnClickListener(null)

                holder.ignoreComponent.visibility = View.GONE
                holder.ignoreBtn.visibility = View.GONE
                holder.tvIgnored.visibility = View.GONE
                holder.ignoreBtn.setOnClickListener(null)
            }
            ExhibitingStaffAdapterItem.RequestStatus.Ignored -> {
                holder.approveComponent.visibility = View.GONE
                holder.approveBtn.visibility = View.GONE
                holder.tvApproved.visibility = View.GONE
                holder.approveBtn.setOnClickListener(null)

                holder.ignoreComponent.visibility = View.VISIBLE
                holder.ignoreBtn.visibility = View.GONE
                holder.tvIgnored.visibility = View.VISIBLE
                holder.ignoreBtn.setOnClickListener(null)
            }
        }
        // Progress state is applied after the status branch and whatever the status is, so a
        // hidden button still carries its item's flag.
        holder.approveBtn.setIsUpdating(item.isApproving)
        holder.ignoreBtn.setIsUpdating(item.isIgnoring)
    }

    private fun initHolderInvitation(holder: ViewHolderExhibitingInvitationItem, position: Int) {
        val item = getItem(position)

        UIUtil.setProfileImageView(mContext, item.exhibitingStaff.pic, holder.profilePic, mViewModel.eventID)

        // An empty name, title or affiliation hides that line; the old text is not cleared, only
        // hidden.
        if (item.exhibitingStaff.name.isNotEmpty()) {
            holder.name.text = item.exhibitingStaff.name
            holder.name.visibility = View.VISIBLE
        } else {
            holder.name.visibility = View.GONE
        }

        if (item.exhibitingStaff.title.isNotEmpty()) {
            holder.tvTitle.text = item.exhibitingStaff.title
            holder.tvTitle.visibility = View.VISIBLE
        } else {
            holder.tvTitle.visibility = View.GONE
        }

        if (item.exhibitingStaff.aff.isNotEmpty()) {
            holder.tvAff.text = item.exhibitingStaff.aff
            holder.tvAff.visibility = View.VISIBLE
        } else {
            holder.tvAff.visibility = View.GONE
        }

        // Default allows both resend and cancel. Resent shows a checkmark and a changed label and
        // disables resend, but cancel still works. Canceled hides the resend group and turns the
        // cancel button into a "cancelled" label with no listener.
        when (item.invitationStatus) {
            ExhibitingStaffAdapterItem.InvitationStatus.Default -> {
                holder.resendBtnComponent.visibility = View.VISIBLE
                holder.resendCheckmark.visibility = View.GONE
                holder.resendBtn.setLabel(mContext.getString(R.string.home_boothStaff_pending_resend))
                holder.resendBtn.setOnClickListener { mViewModel.resendInvitation(item) }
                holder.cancelBtn.visibility = View.VISIBLE
                holder.cancelBtn.setLabel(mContext.getString(R.string.home_boothStaff_pending_cancel))
                holder.cancelBtn.setOnClickListener { mViewModel.cancelInvitation(item) }
            }
            ExhibitingStaffAdapterItem.InvitationStatus.Resent -> {
                holder.resendBtnComponent.visibility = View.VISIBLE
                holder.resendCheckmark.visibility = View.VISIBLE
                holder.resendBtn.setLabel(mContext.getString(R.string.home_boothStaff_pending_resent))
                holder.resendBtn.setOnClickListener(null)
                holder.cancelBtn.visibility = View.VISIBLE
                holder.cancelBtn.setLabel(mContext.getString(R.string.home_boothStaff_pending_cancel))
                holder.cancelBtn.setOnClickListener { mViewModel.cancelInvitation(item) }
            }
            ExhibitingStaffAdapterItem.InvitationStatus.Canceled -> {
                holder.resendBtnComponent.visibility = View.GONE
                holder.resendBtn.setOnClickListener(null)
                holder.cancelBtn.visibility = View.VISIBLE
                holder.cancelBtn.setLabel(mContext.getString(R.string.generic_cancelled))
                holder.cancelBtn.setOnClickListener(null)
            }
        }
        holder.resendBtn.setIsUpdating(item.isResending)
        holder.cancelBtn.setIsUpdating(item.isCanceling)
    }

    private fun initHolderStaff(holder: ViewHolderExhibitingStaffItem, position: Int) {
        val item = getItem(position)

        UIUtil.setProfileImageView(mContext, item.exhibitingStaff.pic, holder.profilePic, mViewModel.eventID)

        holder.name.text = item.exhibitingStaff.name

        // The owner badge takes priority: an owner whose status is also "lead_staff" still shows
        // the owner label. Rows that are neither hide the badge.
        if (item.exhibitingStaff.isOwner) {
            holder.staffBadge.visibility = View.VISIBLE
            holder.staffBadge.text = mContext.getString(R.string.home_boothStaff_owner)
        } else if (item.exhibitingStaff.status == "lead_staff") {
            holder.staffBadge.visibility = View.VISIBLE
            holder.staffBadge.text = mContext.getString(R.string.home_boothStaff_leadBoothStaff_label)
        } else {
            holder.staffBadge.visibility = View.GONE
        }

        // `nbLeads` is a string. For example, "12" parses to 12 and is used both to choose the
        // plural form and as the formatted number, while "" or "n/a" give null and hide the count.
        val numLeads = item.exhibitingStaff.nbLeads.toIntOrNull()
        if (numLeads != null) {
            holder.tvLeadsNum.text = mContext.resources.getQuantityString(
                R.plurals.home_boothStaff_leadsCaptured_count_plural1, numLeads, numLeads)
            holder.tvLeadsNum.visibility = View.VISIBLE
        } else {
            holder.tvLeadsNum.visibility = View.GONE
        }

        // Owners get no options button, so `onOptionsBtnClicked` cannot be reached from an owner's
        // row.
        if (item.exhibitingStaff.isOwner) {
            holder.optionsBtn.visibility = View.GONE
        } else {
            holder.optionsBtn.visibility = View.VISIBLE
        }

        // The listener is set even when the button is hidden; a hidden view receives no taps, so
        // this is harmless for owners.
        holder.optionsBtn.setOnClickListener { mHandler.onOptionsBtnClicked(item) }
        holder.staffItem.setOnClickListener { mHandler.onStaffItemClicked(item) }
    }
}
