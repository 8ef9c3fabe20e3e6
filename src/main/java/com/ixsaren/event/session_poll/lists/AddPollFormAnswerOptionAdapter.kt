/*
 * Binds editable poll answer option rows, each showing a numbered title, a text box and a delete
 * button. Each view holder gets its own AnswerOptionEditTextListener when created, and every bind
 * gives it the current position and the shared item list. Delete clicks only pass the bound item
 * to the InteractionHandler; the adapter never adds or removes entries itself. The first two rows
 * never show a delete button, and an item's hasError flag decides its validation text and border.
 */
package com.ixsaren.event.session_poll.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.misc.AnswerOptionEditTextListener

/**
 * mItems is only read here and passed to each row's text listener, so changes made elsewhere
 * appear after the list is rebound.
 */
class AddPollFormAnswerOptionAdapter(private val mContext: Context, // To init the row layouts
                                     // Row data
                                     private val mItems: List<AddPollFormAnswerOptionAdapterItem>,
                                     private val mHandler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface InteractionHandler {
        /**
         * Receives the item object captured at bind time, not its position.
         */
        fun onDeleteOptionButtonClicked(item: AddPollFormAnswerOptionAdapterItem)
    }

    // To inflate the row layouts
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is created once per holder and reused whenever the holder is recycled.
        return ViewHolderAddPollFormAnswerOption(mInflater.inflate(R.layout.add_poll_form_answer_option_row, parent, false), AnswerOptionEditTextListener())
    }

    /**
     * Holders are recycled, so the listener's position and list are reset on every bind before the
     * row's text is replaced.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as ViewHolderAddPollFormAnswerOption).textListener)?.setPosition(position)
        (holder.textListener)?.setData(mItems)
        initHolderAnswerOptionRow(holder, position)
    }

    private fun initHolderAnswerOptionRow(holder: ViewHolderAddPollFormAnswerOption, position: Int) {
        val data = mItems[position]

        holder.ivDeleteAnswerOption?.apply {
            visibility = if (position == 0 || position == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        holder.tvAnswerOptionTitle?.apply {
            // The format argument is one-based, so position 2 shows as option number 3.
            text = mContext.getString(R.string.sessionPoll_option_number, position + 1)
        }

        // Text
        holder.etAnswerOption?.apply {
            hint = mContext.getString(R.string.sessionPoll_option_number, position + 1)
            // The listener already points at this row before setText runs.
            setText(data.answerOption)
        }

        // If it's the first or second answer option, then we can't delete.
        if (position == 0 || position == 1) {
            holder.ivDeleteAnswerOption?.apply {
                visibility = View.GONE
            }
        } else {
            holder.ivDeleteAnswerOption?.apply {
                visibility = View.VISIBLE
            }
        }

        // Highlight the error option
        if (data.hasError) {
            holder.tvAnswerOptionValidation?.apply {
                visibility = View.VISIBLE
            }
            holder.etAnswerOption?.apply {
                background = ContextCompat.getDrawable(mContext, R.drawable.border_rectangle_red)
            }
        } else {
            holder.tvAnswerOptionValidation?.apply {
                visibility = View.GONE
            }
            holder.etAnswerOption?.apply {
                background = ContextCompat.getDrawable(mContext, R.drawable.thin_border_round_rectangle_input_box)
            }
        }

        // Delete option
        holder.ivDeleteAnswerOption?.apply {
            // Each bind replaces the click listener, so it always reports the item currently
            // bound.
            setOnClickListener {
                // Handler to delete the option
                mHandler.onDeleteOptionButtonClicked(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }
}
