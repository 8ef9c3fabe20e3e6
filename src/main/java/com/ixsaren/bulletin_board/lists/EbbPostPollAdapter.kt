/*
 * Drives a RecyclerView that renders a poll editing form from a list of row items, one layout per
 * row type. onCreateViewHolder inflates a layout chosen by the view type that getItemViewType
 * reads from each item's type, and onBindViewHolder sends each holder to a per-type init method.
 * The init methods copy the item's text and status into the input views and attach listeners that
 * write edits back into that same item and report them to the InteractionHandler. Because the item
 * objects are mutated in place, a row that is scrolled away and rebound shows what the user typed.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class EbbPostPollAdapter(
        private val mContext: Context, 
        private val mItems: List<EbbPostPollAdapterItem>, 
        private val handler: InteractionHandler
        ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from the context and reused for every inflate call.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // fromValue maps any unrecognised integer to Question, so an unknown view type inflates
        // the question layout rather than failing.
        return when(EbbPostPollAdapterItem.Type.fromValue(viewType)) {
            EbbPostPollAdapterItem.Type.Question -> {
                view = mInflater.inflate(R.layout.ebb_post_poll_item_question, viewGroup, false)
                ViewHolderEbbPostPollQuestion(view)
            }
            EbbPostPollAdapterItem.Type.Option -> {
                view = mInflater.inflate(R.layout.ebb_post_poll_item_option, viewGroup, false)
                ViewHolderEbbPostPollOption(view)
            }
            EbbPostPollAdapterItem.Type.AddOption -> {
                view = mInflater.inflate(R.layout.ebb_post_poll_item_add_option, viewGroup, false)
                ViewHolderEbbPostPollAddOption(view)
            }
            EbbPostPollAdapterItem.Type.HelpText -> {
                view = mInflater.inflate(R.layout.ebb_post_poll_item_help_text, viewGroup, false)
                ViewHolderEbbPostPollHelpText(view)
            }
            EbbPostPollAdapterItem.Type.Banner -> {
                view = mInflater.inflate(R.layout.ebb_post_poll_item_banner, viewGroup, false)
                ViewHolderEbbPostPollBanner(view)
            }
            EbbPostPollAdapterItem.Type.RSVPBanner -> {
                view = mInflater.inflate(R.layout.ebb_poll_item_rsvp_banner, viewGroup, false)
                // This row has no bindable content, so a plain anonymous holder is enough, and
                // onBindViewHolder returns without touching it.
                object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the position, and each cast depends on onCreateViewHolder
        // having built the matching holder class for that same type value.
        when(EbbPostPollAdapterItem.Type.fromValue(getItemViewType(position))) {
            EbbPostPollAdapterItem.Type.Question -> initHolderQuestion(viewHolder as ViewHolderEbbPostPollQuestion, position)
            EbbPostPollAdapterItem.Type.Option -> initHolderOption(viewHolder as ViewHolderEbbPostPollOption, position)
            EbbPostPollAdapterItem.Type.AddOption -> initHolderAddOption(viewHolder as ViewHolderEbbPostPollAddOption)
            EbbPostPollAdapterItem.Type.HelpText -> initHolderHelpText(viewHolder as ViewHolderEbbPostPollHelpText, position)
            EbbPostPollAdapterItem.Type.Banner -> initHolderBanner(viewHolder as ViewHolderEbbPostPollBanner)
            EbbPostPollAdapterItem.Type.RSVPBanner -> return
        }
    }

    private fun getItem(position: Int): EbbPostPollAdapterItem {
        // A position past the end gets a fresh default item (a Question with empty text) instead
        // of throwing; that item is not stored, so any edit written to it is lost.
        return if (position >= mItems.size) EbbPostPollAdapterItem() else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderQuestion(holder: ViewHolderEbbPostPollQuestion, pos: Int) {
        val item = getItem(pos)
        val self = this
        // The lambda captures the item bound at this position, so typed text is saved into that
        // item and forwarded to the handler.
        holder.witQuestion.accessor.setTextChangedListener { ixsarenInputText ->
            self.handler.onQuestionChanged(ixsarenInputText.accessor.text)
            item.text = ixsarenInputText.accessor.text
            // The status is copied later through the view's post queue rather than straight after
            // the text change.
            ixsarenInputText.post { item.status = ixsarenInputText.accessor.status }
        }
        holder.witQuestion.accessor.setText(item.text)
        holder.witQuestion.accessor.setStatus(item.status)
        // Validation runs only once per request: the flag is cleared and the resulting status is
        // saved, so a later rebind restores that status without validating again.
        if (item.shouldValidate) {
            holder.witQuestion.accessor.validate()
            item.shouldValidate = false
            item.status = holder.witQuestion.accessor.status
        }
    }

    private fun initHolderOption(holder: ViewHolderEbbPostPollOption, pos: Int) {
        val item = getItem(pos)
        // The label number is one-based; optionIdx 0 is shown as option 1.
        holder.witOption.accessor.setLabel(mContext.getString(R.string.sessionPoll_option_number, item.optionIdx + 1))
        val self = this
        holder.witOption.accessor.setTextChangedListener { ixsarenInputText ->
            self.handler.onOptionChanged(ixsarenInputText.accessor.text, item.optionIdx)
            item.text = ixsarenInputText.accessor.text
            ixsarenInputText.post { item.status = ixsarenInputText.accessor.status }
        }
        holder.witOption.accessor.setText(item.text)
        holder.witOption.accessor.setStatus(item.status)
        if (item.shouldValidate) {
            holder.witOption.accessor.validate()
            item.shouldValidate = false
            item.status = holder.witOption.accessor.status
        }
        // Options with index 0, 1 and 2 cannot be removed. The click listener is cleared as well
        // as hidden because a recycled holder may still carry one from an earlier option.
        if (item.optionIdx < 3) {
            holder.tvRemove.visibility = View.GONE
            holder.tvRemove.setOnClickListener(null)
        } else {
            holder.tvRemove.visibility = View.VISIBLE
            // Reports optionIdx, not the adapter position; for example, the option at index 3
            // calls onRemoveClicked(3).
            holder.tvRemove.setOnClickListener { self.handler.onRemoveClicked(item.optionIdx) }
        }
    }

    /**
     * Binds no item data; the button only notifies the handler.
     */
    private fun initHolderAddOption(holder: ViewHolderEbbPostPollAddOption) {
        val self = this
        holder.btnAddOption.setOnClickListener {
            self.handler.onAddOptionClicked()
        }
    }

    private fun initHolderHelpText(holder: ViewHolderEbbPostPollHelpText, pos: Int) {
        val item = getItem(pos)
        val self = this
        holder.witHelpText.accessor.setTextChangedListener { ixsarenInputText ->
            self.handler.onHelpTextChanged(ixsarenInputText.accessor.text)
            item.text = ixsarenInputText.accessor.text
            ixsarenInputText.post { item.status = ixsarenInputText.accessor.status }
        }
        holder.witHelpText.accessor.setText(item.text)
        // The hint is formatted with the item's topicName.
        holder.witHelpText.accessor.setHint(mContext.getString(R.string.ebb_poll_help_text_placeholder, item.topicName))
        holder.witHelpText.accessor.setStatus(item.status)
    }

    private fun initHolderBanner(holder: ViewHolderEbbPostPollBanner) {
        val self = this
        holder.wbBanner.accessor.setBtnClickListener({ self.handler.onViewExampleClicked() })
    }

    /**
     * Implemented by the screen that owns the poll data. The pos arguments carry an option's
     * optionIdx, not its adapter position.
     */
    interface InteractionHandler {
        fun onQuestionChanged(text: String)
        fun onOptionChanged(text: String, pos: Int)
        fun onAddOptionClicked()
        fun onViewExampleClicked()
        fun onRemoveClicked(pos: Int)
        fun onHelpTextChanged(text: String)
    }
}
