/*
 * Shows a poll's results as a RecyclerView list built from prepared items, each tagged with a row
 * Type that picks both the layout and the binding routine. onCreateViewHolder and onBindViewHolder
 * each turn the integer from getItemViewType back into a Type, so the holder class inflated for a
 * type must match the class cast to when binding it. Header and result rows read the poll and the
 * counts carried on each item. Share and delete rows only wire buttons to the host's
 * InteractionHandler. The item list is held as given, and its size is the row count.
 */
package com.ixsaren.bulletin_board.lists

import android.app.AlertDialog
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.lists.EbbShowPollResultAdapterItem.Type
import com.ixsaren.bulletin_board.models.ebb_poll.EbbPoll
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

class EbbShowPollResultAdapter (
    private val mContext: Context,
    private val mItems: List<EbbShowPollResultAdapterItem>,
    private val mHandler: InteractionHandler
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks to the host: the adapter does no sharing or deleting itself, it only reports taps,
     * and for deletion only after the user confirms.
     */
    interface InteractionHandler {
        fun onShareBtnClicked()
        fun onDeleteClicked()
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Each branch must return the holder class that onBindViewHolder later casts to for the same
     * type, or binding fails with a ClassCastException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type: Type = Type.fromValue(viewType)
        when (type) {
            Type.Header -> {
                val view: View = mInflater.inflate(R.layout.ebb_poll_item_header, viewGroup, false)
                return ViewHolderEbbPollHeader(view)
            }
            Type.Result -> {
                val view: View = mInflater.inflate(R.layout.ebb_show_result_item_result, viewGroup, false)
                return ViewHolderEbbShowResultItem(view)
            }
            Type.Share -> {
                val view: View = mInflater.inflate(R.layout.ebb_show_result_item_share, viewGroup, false)
                return ViewHolderEbbShowResultShare(view)
            }
            Type.Delete -> {
                val view: View = mInflater.inflate(R.layout.ebb_show_result_item_delete, viewGroup, false)
                return ViewHolderEbbShowResultDelete(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Re-derives the type from the position rather than from the holder's class, so it relies
        // on RecyclerView passing a holder that was created for this same view type.
        val type: Type = Type.fromValue(getItemViewType(position))
        when (type) {
            Type.Header -> initHolderHeader(viewHolder as ViewHolderEbbPollHeader, position)
            Type.Result -> initHolderResult(viewHolder as ViewHolderEbbShowResultItem, position)
            Type.Share -> initHolderShare(viewHolder as ViewHolderEbbShowResultShare, position)
            Type.Delete -> initHolderDelete(viewHolder as ViewHolderEbbShowResultDelete, position)
        }
    }

    private fun getItem(position: Int): EbbShowPollResultAdapterItem {
        // A position past the end yields a fresh default item (type Header, blank EbbPoll) instead
        // of throwing; for positions from 0 up to getItemCount it is just the list element.
        return if (position >= mItems.size) {
            EbbShowPollResultAdapterItem()
        } else mItems.get(position)
    }

    /*********************************************************
     *   Overridden methods of RecyclerView.Adapter
     **********************************************************/
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Poll header: author, time, title, status and help text
     */
    private fun initHolderHeader(holder: ViewHolderEbbPollHeader, position: Int) {
        val item: EbbShowPollResultAdapterItem = getItem(position)
        val poll: EbbPoll = item.ebbPoll

        // Poster name
        holder.tvAuthor.setText(ParsingUtil.safeGetStr(poll.author as Map<String, Any>, "name", ""))

        // Time passed since posting the poll in minutes
        val createTsDate: Date = ParsingUtil.stringTsToTime(poll.createTs).toDate()
        // Relative text is measured against the clock at bind time with minute resolution, so it
        // only changes when the row is rebound.
        holder.tvTime.setText(DateUtils
            .getRelativeTimeSpanString(
                createTsDate.time,
                Calendar.getInstance().timeInMillis,
                DateUtils.MINUTE_IN_MILLIS).toString())

        // Poll title
        if (poll.pollNumber.isEmpty()) {// General poll
            holder.tvPollTitle.setText(poll.title)
        } else {
            holder.tvPollTitle.setText(
                mContext.getString(
                    R.string.ebb_poll_title_with_number,
                    poll.pollNumber,
                    poll.title
                )
            )
        }

        // Poll Status
        val numResponses: Int = ParsingUtil.stringToInt(poll.totalResponseCount)
        // Status has three outcomes: the poster or an admin always sees the response count; a
        // voter sees the count plus their own answer; anyone else sees a count message only from
        // five responses up, so with 3 responses they get the generic created message.
        if (poll.isPosterOrAdmin) {
            holder.tvStatus.setText(
                mContext.getResources().getQuantityString(
                    R.plurals.ebb_poll_topic_num_responses,
                    numResponses,
                    numResponses
                )
            )
            // Visibility is set on every path because holders are recycled; otherwise a row could
            // keep the "you voted" block from a previously bound poll.
            holder.llYouVoted.setVisibility(View.GONE)
        } else {
            if (poll.currentUserResponded) {
                // Show "You voted"
                holder.llYouVoted.setVisibility(View.VISIBLE)
                holder.tvStatus.setText(
                    mContext.getResources().getQuantityString(
                        R.plurals.ebb_poll_topic_num_responses,
                        numResponses,
                        numResponses
                    )
                )
                holder.tvYouVoted.setText(mContext.getString(R.string.ebb_poll_topic_you_voted, poll.userResponse))
            } else {
                // Hide "You voted"
                holder.llYouVoted.setVisibility(View.GONE)
                if (numResponses >= 5) {
                    holder.tvStatus.setText(
                        mContext.getString(R.string.ebb_poll_topic_message, numResponses)
                    )
                } else {
                    holder.tvStatus.setText(mContext.getString(R.string.poll_created_message_header))
                }
            }
        }

        // Help Text
        if (poll.helpText.isEmpty()) {
            // Hiding the help text when it is empty keeps it from taking space, and both branches
            // set visibility for the same recycling reason.
            holder.tvHelpText.setVisibility(View.GONE)
        } else {
            holder.tvHelpText.setVisibility(View.VISIBLE)
            holder.tvHelpText.setText(poll.helpText)
        }
    }
    /**
     * Each option result of the poll
     */
    private fun initHolderResult(holder: ViewHolderEbbShowResultItem, position: Int) {
        val item: EbbShowPollResultAdapterItem = getItem(position)
        val poll: EbbPoll = item.ebbPoll
        holder.tvOption.setText(item.optionText)
        val ratio: String
        val format: DecimalFormat = DecimalFormat("0.0%")
        var value = 0f
        // The option's share of all responses stays 0 when the total is zero. With an option count
        // of 3 and a total of 8, the value is 0.375, which the "0.0%" pattern renders as "37.5%".
        if (ParsingUtil.stringToFloat(poll.totalResponseCount) != 0f) {
            value = ParsingUtil.stringToFloat(item.optionCount) / ParsingUtil.stringToFloat(poll.totalResponseCount)
        }
        ratio = format.format(value)
        holder.tvCount.setText(ratio)
        // The bar uses the same ratio scaled to a whole percent and truncated by toInt, so 3 of 8
        // gives 37.
        holder.progressBar.setProgress((ParsingUtil.stringToFloat(item.optionCount) / ParsingUtil
            .stringToFloat(poll.totalResponseCount) * 100).toInt())
    }

    private fun initHolderShare(holder: ViewHolderEbbShowResultShare, position: Int) {
        // All four share buttons fire the same callback with no argument, so the host cannot tell
        // which button was tapped.
        holder.btnFacebook.setOnClickListener { mHandler.onShareBtnClicked() }
        holder.btnLinkedin.setOnClickListener { mHandler.onShareBtnClicked() }
        holder.btnTwitter.setOnClickListener { mHandler.onShareBtnClicked() }
        holder.btnOther.setOnClickListener { mHandler.onShareBtnClicked() }
    }

    private fun initHolderDelete(holder: ViewHolderEbbShowResultDelete, position: Int) {
        // A new confirmation dialog is built on each tap. onDeleteClicked runs only from the
        // positive button, and cancel just dismisses.
        holder.btnDelete.setOnClickListener {
            val ad = AlertDialog.Builder(mContext)
            ad.setTitle(R.string.ebb_poll_delete_confirmation_title)
                .setMessage(R.string.ebb_poll_delete_confirmation_desc)
                .setPositiveButton(mContext.getString(R.string.generic_delete)) { dialog, which ->
                    mHandler.onDeleteClicked()
                }
                .setNegativeButton(mContext.getString(R.string.generic_cancel)) { dialog, which ->
                    dialog.dismiss()
                }
            ad.create().show()
        }
    }
}
