/*
 * Shows a RecyclerView list that mixes date header rows with selectable session rows, and picks
 * each row's layout and binding from the item's type code. onCreateViewHolder inflates one layout
 * per type, and onBindViewHolder sends each position to initHolderSession or initHolderDate using
 * the same code. Selection state lives on the list items themselves. Toggling a row writes
 * isSelected back to its item, recolours the row and reports the session id and new state to the
 * InteractionHandler.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.AssignSessionsListAdapterItem.Type
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox

/**
 * This adapter is for the list of sessions to be assigned
 * in the Assign Sessions page
 */
class AssignSessionsListAdapter(
    private val mContext: Context,
    private val mItems: MutableList<AssignSessionsListAdapterItem>,
    private val mHandler: InteractionHandler,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from mContext and reused for every row inflation.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the Int returned by getItemViewType. fromValue maps any unknown value to
        // Session, so the when always returns a holder.
        when (Type.fromValue(viewType)) {
            Type.Session -> {
                val view: View = mInflater
                    .inflate(R.layout.assign_sessions_list_session_item, viewGroup, false)
                return ViewHolderAssignSessionsListSessionItem(view)
            }
            Type.Date -> {
                val view: View = mInflater
                    .inflate(R.layout.assign_sessions_list_date_item, viewGroup, false)
                return ViewHolderAssignSessionsListDateItem(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on onCreateViewHolder having built the holder class that matches this
        // position's type.
        when (Type.fromValue(getItemViewType(position))) {
            Type.Session -> initHolderSession(holder as ViewHolderAssignSessionsListSessionItem, position)
            Type.Date -> initHolderDate(holder as ViewHolderAssignSessionsListDateItem, position)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type.value
    }

    /**
     * A position past the end gets a blank default item (Session type, empty Session) instead of
     * throwing. For example, with 3 items, position 3 binds an empty session row.
     */
    private fun getItem(position: Int): AssignSessionsListAdapterItem {
        return if (position >= mItems.size) {
            AssignSessionsListAdapterItem()
        } else mItems[position]
    }

    private fun initHolderSession(
        holder: ViewHolderAssignSessionsListSessionItem,
        position: Int
    ) {
        // Init data
        val item = getItem(position)
        holder.apply {
            tvTitle.text = item.session.title
            tvStartTime.text = item.session.printableStartTime
            tvEndTime.text = item.session.printableEndTime

            // Make the entire row clickable
            root.setOnClickListener {
                // The listener is called explicitly with the flipped state, so tapping anywhere on
                // the row goes through the same path as tapping the checkbox: item update,
                // recolour, then handler callback.
                checkbox.accessor.checked = !checkbox.accessor.checked
                checkbox.accessor.onCheckedChange?.onCheckedChanged(
                    checkbox,
                    checkbox.accessor.checked
                )
            }

            // Checked state reflects the item's selection
            checkbox.accessor.checked = item.isSelected
            // Holders are recycled, so the background must be reset from this item's state on
            // every bind or it would keep the previous row's colour.
            toggleCheckboxBackgroundColor(this, item.isSelected)

            // OnCheck listener
            checkbox.accessor.onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
                item.isSelected = isChecked
                toggleCheckboxBackgroundColor(this, item.isSelected)
                // Runs after the item's flag and colour are updated, so the handler sees the same
                // state the list shows.
                mHandler.onSessionSelectionToggled(item.session.id, item.isSelected)
            }
        }
    }

    /**
     * Both branches set a colour: interactive_80 when checked and white otherwise, so no row keeps
     * a stale tint.
     */
    private fun toggleCheckboxBackgroundColor(
        holder: ViewHolderAssignSessionsListSessionItem,
        isChecked: Boolean
    ) {
        if (isChecked) {
            holder.root.setBackgroundColor(
                mContext.getColor(R.color.interactive_80)
            )
        } else {
            holder.root.setBackgroundColor(
                mContext.getColor(R.color.white)
            )
        }
    }

    private fun initHolderDate(
        holder: ViewHolderAssignSessionsListDateItem,
        position: Int
    ) {
        // Init data
        val item = getItem(position)
        holder.apply {
            // Date rows only show their label and have no listeners.
            tvDate.text = item.date
        }
    }

    /**
     * Implemented by the list's owner, which gets one call for each toggle.
     */
    interface InteractionHandler {
        /**
         * User has just selected or unselected the specified session.
         *
         * @param sessionId ID of the session that the user has check/unchecked.
         * @param isSelected Checked state of the specified session.
         */
        fun onSessionSelectionToggled(
            sessionId: String,
            isSelected: Boolean
        )
    }

}
