/*
 * Renders a poll-answering screen from a fixed list of items whose type picks both the layout and
 * the binding step. onCreateViewHolder inflates a holder class per type, and onBindViewHolder
 * reads the type back from the item at that position, casts the holder and fills it. The option
 * and comment binders write the user's choice and text back into the item and forward them to the
 * Handler. Because of this, the item list keeps the current answer across rebinds. The items'
 * shouldValidate flags are one-shot requests consumed on the next bind.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixsaren.bulletin_board.lists.EbbAnswerPollAdapterItem.Type
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.RadioBoxData
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import java.util.Calendar

class EbbAnswerPollAdapter(
    private val mContext: Context,
    private val mItems: List<EbbAnswerPollAdapterItem>,
    private val handler: Handler
    ) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Callbacks fired on each user change: the selected option's key, or the full comment text
     * after every edit.
     */
    interface Handler {
        fun onOptionSelected(key: String)
        fun onCommentChanged(comment: String)
    }

    /**
     * viewType is item.type.value from getItemViewType, so fromValue maps it back. Banner shows
     * static content and needs no fields, so a bare anonymous ViewHolder is enough.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val type: Type = Type.fromValue(viewType)
        return when (type) {
            Type.Header -> {
                val itemView: View = mInflater.inflate(R.layout.ebb_poll_item_header, viewGroup, false)
                ViewHolderEbbPollHeader(itemView)
            }
            Type.Option -> {
                val itemView: View = mInflater.inflate(R.layout.ebb_answer_poll_item_option, viewGroup, false)
                ViewHolderEbbAnswerPollOption(itemView)
            }
            Type.Banner -> {
                val itemView: View = mInflater.inflate(R.layout.ebb_poll_item_rsvp_banner, viewGroup, false)
                object : ViewHolder(itemView) {}
            }
            Type.Comment -> {
                val itemView: View = mInflater.inflate(R.layout.ebb_poll_item_comment, viewGroup, false)
                ViewHolderEbbPollComment(itemView)
            }
        }
    }

    /**
     * The type is recomputed from the position rather than read from the holder. The casts below
     * rely on onCreateViewHolder having built the matching holder class for that same type.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val type: Type = Type.Companion.fromValue(getItemViewType(position))
        when (type) {
            Type.Header -> {
                val holder = viewHolder as ViewHolderEbbPollHeader
                initHolderHeader(holder, position)
            }
            Type.Option -> {
                val holder = viewHolder as ViewHolderEbbAnswerPollOption
                initHolderOption(holder, position)
            }
            Type.Banner -> {
                // Do nothing
            }
            Type.Comment -> {
                val holderComment = viewHolder as ViewHolderEbbPollComment
                initHolderComment(holderComment, position)
            }
        }
    }

    /**
     * A position past the end returns a freshly constructed default item instead of throwing.
     */
    private fun getItem(position: Int): EbbAnswerPollAdapterItem {
        if (position >= mItems.size) return EbbAnswerPollAdapterItem()
        return mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderHeader(holder: ViewHolderEbbPollHeader, position: Int) {
        val poll = getItem(position).ebbPoll

        // Basic info
        holder.tvAuthor.setText(ParsingUtil.safeGetStr(poll.author as Map<String, Any>, "name", ""))
        // createTs is parsed to epoch millis and compared with now. MINUTE_IN_MILLIS as the
        // minimum resolution means the label never counts in seconds.
        val createTimeMillis: Long = ParsingUtil.stringTsToTime(poll.createTs).toDate().time
        val currentMillis: Long = Calendar.getInstance().timeInMillis
        val timeAgo: String = DateUtils.getRelativeTimeSpanString(
            createTimeMillis, currentMillis, DateUtils.MINUTE_IN_MILLIS).toString()
        holder.tvTime.setText(timeAgo)
        // Without a poll number the bare title is shown. Otherwise the number and title are
        // combined through one format string.
        if (poll.pollNumber.isEmpty())
            holder.tvPollTitle.setText(poll.title)
        else
            holder.tvPollTitle.setText(mContext.getString(
                R.string.ebb_poll_title_with_number, poll.pollNumber, poll.title))

        // Message below poll title
        val numResponses: Int = ParsingUtil.stringToInt(poll.totalResponseCount)
        // Three cases: poster or admin, attendee who responded, attendee who did not. Only the two
        // attendee branches set tvStatus color and size, so the poster branch keeps whatever style
        // the view already has.
        if (poll.isPosterOrAdmin) {
            // - Poster: Show number of responses
            holder.tvStatus.setText(mContext.resources.getQuantityString(
                R.plurals.ebb_poll_topic_num_responses, numResponses, numResponses))
            holder.llYouVoted.setVisibility(View.GONE)
        } else {
            if (poll.currentUserResponded) {
                // - Attendee who already voted: Show number of responses in bigger font
                //   and the attendee's own response
                holder.llYouVoted.setVisibility(View.VISIBLE)
                holder.tvStatus.setText(mContext.resources.getQuantityString(
                    R.plurals.ebb_poll_topic_num_responses, numResponses, numResponses))
                holder.tvStatus.setTextColor(mContext.getColor(R.color.on_surface_50))
                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                holder.tvYouVoted.setText(mContext.getString(R.string.ebb_poll_topic_you_voted, poll.userResponse))
            } else {
                // - Attendee who has not voted: show step 1, followed by the response count
                //   message if there are at least 5 responses, otherwise the poll created header
                holder.llYouVoted.setVisibility(View.GONE)
                val sb = StringBuilder()
                sb.append(mContext.getString(R.string.ebb_poll_step, 1))
                sb.append(" ")
                // For example, 4 responses give "step 1" followed by the poll-created header,
                // while 5 give "step 1" followed by the response-count message.
                if (numResponses >= 5){
                    sb.append(mContext.getString(
                        R.string.ebb_poll_topic_message, numResponses))
                }
                else{
                    sb.append(mContext.getString(R.string.poll_created_message_header))
                }
                holder.tvStatus.setText(sb.toString())
                holder.tvStatus.setTextColor(mContext.getColor(R.color.on_surface_60))
                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        }

        // Help
        if (poll.helpText.isEmpty()) {
            holder.tvHelpText.setVisibility(View.GONE)
        } else {
            holder.tvHelpText.setVisibility(View.VISIBLE)
            holder.tvHelpText.setText(poll.helpText)
        }
    }

    private fun initHolderOption(holder: ViewHolderEbbAnswerPollOption, position: Int) {
        val item = getItem(position)
        val poll = item.ebbPoll
        // Build options
        val radioBoxDataList = ArrayList<RadioBoxData>()
        // Builds one radio box per option entry: the map value is the label and the key identifies
        // the choice. A box starts checked when item.checked equals its key.
        for (key: String? in poll.options.keys) {
            radioBoxDataList.add(RadioBoxData(
                label = poll.options[key] as String,
                checked = (item.checked == key),
                onCheckedChange = { _, checked ->
                    if (checked) {
                        // The key is stored in the item before the handler is notified, so a later
                        // rebind checks the same box. Events with checked == false, such as the
                        // previous box clearing, are ignored.
                        item.checked = key!!
                        handler.onOptionSelected(key)
                    }
                }
            ))
        }
        // The whole option list is replaced on every bind, so each box's checked state comes only
        // from item.checked.
        holder.radioBoxGroup.accessor.setRadioBoxDataList(radioBoxDataList)
        // Should validate?
        if (item.shouldValidate) {
            holder.radioBoxGroup.accessor.validate()
            item.shouldValidate = false
        }
        // The disabled state is reapplied on each bind from the item.
        holder.radioBoxGroup.accessor.disabled = item.shouldDisable
    }

    private fun initHolderComment(holder: ViewHolderEbbPollComment, position: Int) {
        val item = getItem(position)

        // Remove the callback while initializing the data, otherwise it will trigger the callback
        holder.witComment.accessor.setTextChangedListener(null)

        // Header text is the "step 2" label followed by the prompt string, joined with a space.
        holder.tvCmtHeader.setText(mContext.getString(R.string.ebb_poll_step, 2) +
                " " + mContext.getString(R.string.ebb_poll_enrichResponse_v2))

        holder.witComment.accessor.setLabel(mContext.getString(item.commentHeaderQuestionStrID))
        // An empty comment leaves the field's existing text untouched.
        if (item.comment.length > 0)
            holder.witComment.accessor.setText(item.comment)
        // The listener is attached only after the label and text are set, so filling the field
        // doesn't report back to the handler. Each edit also saves the text into the item, so a
        // rebind restores it.
        holder.witComment.accessor.setTextChangedListener {
            handler.onCommentChanged(it.accessor.text)
            item.comment = it.accessor.text
        }
        // Should validate?
        if (item.shouldValidate) {
            holder.witComment.accessor.validate()
            item.shouldValidate = false
        }
        // There is no else branch, so a holder is only ever switched to Disabled here, never back.
        if (item.shouldDisable)
            holder.witComment.accessor.setStatus(IxsarenInputText.Status.Disabled)
    }

    /**
     * Created during construction from mContext. onCreateViewHolder can only run after the adapter
     * exists, so the inflater is always ready when used.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
}
