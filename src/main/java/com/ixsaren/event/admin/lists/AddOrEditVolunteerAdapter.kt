/*
 * Drives a RecyclerView form for adding or editing a volunteer from a flat list of
 * AddOrEditVolunteerAdapterItem rows. Each row's Type value doubles as the RecyclerView view type,
 * so onCreateViewHolder inflates one layout per type and onBindViewHolder hands the holder to a
 * matching initHolder method that fills it from the row's volunteer or session. User actions are
 * not applied here but forwarded to the InteractionHandler. The adapter never adds or removes
 * rows; its only change to the list is clearing each row's one-shot shouldValidate flag. The
 * isEdit flag hides the change-selection button and locks the role choice.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.AddOrEditVolunteerAdapterItem.Type
import com.ixsaren.event.admin.models.Volunteer
import com.ixsaren.ixsaren_ui.atoms.RadioData
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio
import com.ixsaren.ixsaren_ui.utils.UIUtil

class AddOrEditVolunteerAdapter(private val mContext: Context,
                                private val eventID: String,
                                private val mItems: MutableList<AddOrEditVolunteerAdapterItem>,
                                private val mHandler: InteractionHandler,
                                private val isEdit: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once from the context and reused for every row type.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type.fromValue turns any unknown int into SessionsListEmptyState, so this when covers
        // every value without an else branch.
        return when (Type.fromValue(viewType)) {
            Type.SelectedAttendee -> {
                val view = mInflater.inflate(R.layout.add_or_edit_volunteer_selected_attendee, viewGroup, false)
                ViewHolderAddOrEditSelectedAttendeeItem(view)
            }
            Type.RoleSelection -> {
                val view = mInflater.inflate(R.layout.add_or_edit_volunteer_role_selection_item, viewGroup, false)
                ViewHolderAddOrEditVolunteerRoleSelectionItem(view)
            }
            Type.AssignSessionsBtn -> {
                val view = mInflater.inflate(R.layout.add_or_edit_volunteer_assign_sessions_btn_item, viewGroup, false)
                ViewHolderAddOrEditVolunteerAssignSessionsBtnItem(view)
            }
            Type.SessionsListEmptyState -> {
                val view = mInflater.inflate(R.layout.add_or_edit_volunteer_sessions_list_empty_state_item, viewGroup, false)
                ViewHolderAddOrEditVolunteerSessionsListEmptyStateItem(view)
            }
            Type.Session -> {
                val view = mInflater.inflate(R.layout.add_or_edit_volunteer_session_item, viewGroup, false)
                ViewHolderAddOrEditVolunteerSessionItem(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read back from the item, so each cast matches the holder class that
        // onCreateViewHolder made for that same type.
        when (Type.fromValue(getItemViewType(position))) {
            Type.SelectedAttendee -> initHolderSelectedAttendee(holder as ViewHolderAddOrEditSelectedAttendeeItem, position)
            Type.RoleSelection -> initHolderRoleSelection(holder as ViewHolderAddOrEditVolunteerRoleSelectionItem, position)
            Type.AssignSessionsBtn -> initHolderAssignSessionsBtn(holder as ViewHolderAddOrEditVolunteerAssignSessionsBtnItem, position)
            Type.SessionsListEmptyState -> initHolderSessionsListEmptyState(holder as ViewHolderAddOrEditVolunteerSessionsListEmptyStateItem)
            Type.Session -> initHolderSession(holder as ViewHolderAddOrEditVolunteerSessionItem, position)
        }
    }

    override fun getItemCount() = mItems.size

    override fun getItemViewType(position: Int) = getItem(position).type.value

    /**
     * An out-of-range position yields a fresh default item, whose type is SessionsListEmptyState,
     * instead of throwing; with 3 items, position 3 binds as an empty-state row.
     */
    private fun getItem(position: Int) = if (position >= mItems.size) AddOrEditVolunteerAdapterItem() else mItems[position]

    /**
     * Receives every user action from the rows; the adapter changes no data itself when these
     * fire.
     */
    interface InteractionHandler {
        fun onRoleChanged(selectedRole:Volunteer.Role)
        fun onAssignSessionsBtnClicked()
        fun onRemoveBtnClicked(sessionID:String)
        fun onChangeSelectionClicked()
    }

    private fun initHolderSelectedAttendee(holder: ViewHolderAddOrEditSelectedAttendeeItem, position: Int) {
        val selectedAttendee = getItem(position).volunteer
        UIUtil.setProfileImageView(mContext, selectedAttendee.pic, holder.ivProfilePic, eventID)
        // Each text line collapses when its string is empty, so an attendee with no title shows
        // only name and affiliation.
        holder.tvName.visibility = if (selectedAttendee.name.isEmpty()) View.GONE else View.VISIBLE
        holder.tvName.text = selectedAttendee.name
        holder.tvTitle.visibility = if (selectedAttendee.title.isEmpty()) View.GONE else View.VISIBLE
        holder.tvTitle.text = selectedAttendee.title
        holder.tvAff.visibility = if (selectedAttendee.aff.isEmpty()) View.GONE else View.VISIBLE
        holder.tvAff.text = selectedAttendee.aff
        // Hide change selection btn when the attendee can't be changed in edit mode
        holder.wbChangeSelection.visibility = if (isEdit) View.GONE else View.VISIBLE
        holder.wbChangeSelection.setOnClickListener { mHandler.onChangeSelectionClicked() }
    }

    private fun initHolderRoleSelection(holder: ViewHolderAddOrEditVolunteerRoleSelectionItem, position: Int) {
        val item = getItem(position)

        // Three radios are always built in the same order, and the one whose role equals
        // selectedRole is checked; a null role checks none. Each listener ignores its arguments
        // and reports its own fixed role.
        val radioDataList = arrayListOf<RadioData>()
        var radioData = RadioData(mContext.getString(R.string.addVolunteers_role_checkin),
                mContext.getString(R.string.addVolunteers_role_description_checkin),
                item.volunteer.selectedRole == Volunteer.Role.CHECKIN_STAFF,
                onCheckedChange = IxsarenRadio.OnCheckChangedListener {_, _  -> mHandler.onRoleChanged(Volunteer.Role.CHECKIN_STAFF) })
        radioDataList.add(radioData)
        radioData = RadioData(mContext.getString(R.string.addVolunteers_role_community),
                mContext.getString(R.string.addVolunteers_role_description_community),
                item.volunteer.selectedRole == Volunteer.Role.COMMUNITY_MOD,
                onCheckedChange = IxsarenRadio.OnCheckChangedListener   {_, _ -> mHandler.onRoleChanged(Volunteer.Role.COMMUNITY_MOD) })
        radioDataList.add(radioData)
        radioData = RadioData(mContext.getString(R.string.addVolunteers_role_session),
                mContext.getString(R.string.addVolunteers_role_description_session),
                item.volunteer.selectedRole == Volunteer.Role.SESSION_MOD,
                onCheckedChange = IxsarenRadio.OnCheckChangedListener   {_, _ -> mHandler.onRoleChanged(Volunteer.Role.SESSION_MOD) })
        radioDataList.add(radioData)

        // The radio list is replaced on every bind, because recycled holders keep the previous
        // row's options and listeners.
        holder.wrgRole.accessor.radioDataList = radioDataList

        // Role is not allowed to be changed when in edit mode, so disable radio group if in edit mode
        holder.wrgRole.accessor.disabled = isEdit

        // Validate when showing error
        if (item.shouldValidate && !isEdit) {
            // The error is shown once per request: shouldValidate is cleared right after, so a
            // later rebind, such as after scrolling, does not run validation again.
            holder.wrgRole.accessor.validate()
            item.shouldValidate = false
        }
    }

    private fun initHolderAssignSessionsBtn(holder: ViewHolderAddOrEditVolunteerAssignSessionsBtnItem, position: Int) {
        val item = getItem(position)

        holder.btnRoot.setOnClickListener { mHandler.onAssignSessionsBtnClicked() }

        // Validate when showing error
        if (item.shouldValidate) {
            // The error appears only when validation was requested and no session IDs are saved.
            holder.llError.visibility = if (item.volunteer.sessionIDs.isEmpty()) View.VISIBLE else View.GONE
            item.shouldValidate = false
        } else {
            // Hidden explicitly because a recycled holder may still show the error from an earlier
            // bind.
            holder.llError.visibility = View.GONE
        }
    }

    private fun initHolderSessionsListEmptyState(holder: ViewHolderAddOrEditVolunteerSessionsListEmptyStateItem) {
        holder.tvLabel.text = mContext.getString(R.string.addVolunteers_noSessionsAssigned)
    }

    private fun initHolderSession(holder: ViewHolderAddOrEditVolunteerSessionItem, position: Int) {
        val item = getItem(position)

        holder.tvTitle.text = item.session.title
        holder.tvDateTime.text = item.session.getPrintableDateTimeAbbr(true)

        // The click reports the id of the session bound here, captured from the item at bind time.
        holder.llRemoveBtn.setOnClickListener { mHandler.onRemoveBtnClicked(item.session.id) }
    }
}
