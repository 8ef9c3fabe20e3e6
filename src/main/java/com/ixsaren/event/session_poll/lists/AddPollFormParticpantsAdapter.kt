package com.ixsaren.event.session_poll.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * This is the adapter for the participant category rows of the add poll form.
 */
class AddPollFormParticpantsAdapter(private val mContext: Context, private val mItems: List<AddPollFormParticipantsAdapterItem> // Row Data
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // To inflate the row layouts
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderAddPollFormParticipant(mInflater.inflate(R.layout.add_poll_form_participants_row, parent, false))
    }

    /**
     * Only one row type exists, so the cast always holds for holders made here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initHolderParticipantRow(holder as ViewHolderAddPollFormParticipant, position)
    }

    @SuppressLint("SetTextI18n")
    private fun initHolderParticipantRow(holder: ViewHolderAddPollFormParticipant, position: Int) {
        val data = mItems[position]

        val category = data.category
        val count = data.count

        // Detach the listener of a recycled row so it doesn't update its previous item
        holder.cbParticpant.setOnCheckedChangeListener(null)
        // Setting isChecked while the old listener is still attached would fire it and overwrite
        // the selected flag of the item this holder showed before.
        holder.cbParticpant.isChecked = data.selected
        // Shown as the category followed by its count, e.g. "Speakers (12)".
        holder.cbParticpant.text = "$category ($count)"

        // The checkbox writes straight into the item, so the caller reads selections from the same
        // list it passed in.
        holder.cbParticpant.setOnCheckedChangeListener { buttonView, isChecked -> data.selected = isChecked }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }
}
