package com.ixsaren.event.session_poll.lists

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.lists.AnswerPollAdapterItem.Type
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * This adapter is for cases when a speaker or organizer asks the user a single question. The question could be
 * multiple choice, short answer, star rating, check box or word cloud.
 */
class AnswerPollAdapter(
    private val mContext: Context,
    private val mItems: MutableList<AnswerPollAdapterItem>,
    private val mHandler: InteractionHandler
) : Adapter<ViewHolder>() {

    /**
     * Communicates with activity about user interactions.
     */
    interface InteractionHandler {

        /**
         * @param item   Item that represents the poll.
         */
        fun onEditPollBtnClicked(item: AnswerPollAdapterItem)

        /**
         * @param item   Item that represents an option
         */
        fun onMultipleChoiceBtnClicked(item: AnswerPollAdapterItem)

        /**
         * @param item   Item that represents an option
         */
        fun onCheckBoxClicked(item: AnswerPollAdapterItem)

        /**
         * @param answerStr   Short answer string entered by user.
         */
        fun onShortAnswerTextChanged(answerStr: String)

        /**
         * @param rating   The new rating input by user.
         */
        fun onRatingChanged(rating: Float)

        /**
         * @param item           Item that represents the submit button
         * @param isAnonymous    Shows whether user checks anonymous or not.
         */
        fun onSubmitBtnClicked(item: AnswerPollAdapterItem, isAnonymous: Boolean)

        /**
         * @param answerStr   Word cloud string entered by user.
         */
        fun onWordCloudTextChanged(answerStr: String)

        /**
         * @param item  Item that represents the skip button
         */
        fun onSkipBtnClicked(item: AnswerPollAdapterItem)
    }
    private val mInflater: LayoutInflater = LayoutInflater.from(
        mContext
    )

    private val mAnswerWatchers = HashMap<ViewHolder, TextWatcher>()

    /**
     * When RecyclerView needs to inflate layout for a certain view holder, call the corresponding
     * adapter's onCreateViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val adapterItemType = Type.fromValue(viewType)
        when (adapterItemType) {
            Type.HeaderNormal -> {
                val v = mInflater.inflate(R.layout.answer_poll_item_header_normal, viewGroup, false)
                return ViewHolderAnswerPollHeaderNormal(v)
            }

            Type.HeaderEmbedded -> {
                val v = mInflater.inflate(
                    R.layout.answer_poll_item_header_embedded, viewGroup, false
                )
                return ViewHolderAnswerPollHeaderEmbedded(v)
            }

            Type.EditPollBtn -> {
                val v = mInflater.inflate(R.layout.answer_poll_item_edit_poll_btn, viewGroup, false)
                return ViewHolderAnswerPollEditPollBtn(v)
            }

            Type.MultipleChoiceOption -> {
                val v = mInflater.inflate(
                    R.layout.answer_poll_item_multiple_choice, viewGroup, false
                )
                return ViewHolderAnswerPollMultipleChoice(v)
            }

            Type.CheckBoxOption -> {
                val v = mInflater.inflate(R.layout.answer_poll_item_check_box, viewGroup, false)
                return ViewHolderAnswerPollCheckBox(v)
            }

            Type.ShortAnswerOption -> {
                val v = mInflater.inflate(R.layout.answer_poll_item_short_answer, viewGroup, false)
                return ViewHolderAnswerPollShortAnswer(v)
            }

            Type.StarOption -> {
                val v = mInflater.inflate(R.layout.answer_poll_item_star, viewGroup, false)
                return ViewHolderAnswerPollStar(v)
            }

            Type.SubmitBtn -> {
                val v = mInflater.inflate(
                    R.layout.answer_poll_item_submit_btn, viewGroup, false
                )
                return ViewHolderAnswerPollSubmitBtn(v)
            }

            Type.SkipBtn -> {
                val v = mInflater.inflate(R.layout.answer_poll_item_skip_btn, viewGroup, false)
                return ViewHolderAnswerPollSkipBtn(v)
            }

            // Word cloud reuses the short-answer layout and view holder; only the binding differs,
            // reporting text through onWordCloudTextChanged instead.
            Type.WordCloud -> {
                val v = mInflater.inflate(R.layout.answer_poll_item_short_answer, viewGroup, false)
                return ViewHolderAnswerPollShortAnswer(v)
            }
        }
    }

    /**
     * Initializes the layout for each item in RecyclerView.
     * Only binds data and its click event according to its type.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The type is recomputed from the item at this position and the holder is cast to match,
        // so the item's type must agree with the view type it was created for.
        val type = Type.fromValue(getItemViewType(position))
        when (type) {
            Type.HeaderNormal -> initHolderHeaderNormal(viewHolder as ViewHolderAnswerPollHeaderNormal,
                position)

            Type.HeaderEmbedded -> initHolderHeaderEmbedded(
                viewHolder as ViewHolderAnswerPollHeaderEmbedded, position
            )

            Type.EditPollBtn -> initHolderEditPollBtn(
                viewHolder as ViewHolderAnswerPollEditPollBtn, position
            )

            Type.MultipleChoiceOption -> initHolderMultipleChoice(
                viewHolder as ViewHolderAnswerPollMultipleChoice, position
            )

            Type.CheckBoxOption -> initHolderCheckBox(viewHolder as ViewHolderAnswerPollCheckBox,
                position)

            Type.ShortAnswerOption -> initHolderShortAnswer(
                viewHolder as ViewHolderAnswerPollShortAnswer, position
            )

            Type.StarOption -> initHolderStar(viewHolder as ViewHolderAnswerPollStar, position)
            Type.SubmitBtn -> initHolderSubmitBtn(viewHolder as ViewHolderAnswerPollSubmitBtn,
                position)

            Type.SkipBtn -> initHolderSkipBtn(viewHolder as ViewHolderAnswerPollSkipBtn, position)

            Type.WordCloud -> initHolderWordCloud(viewHolder as ViewHolderAnswerPollShortAnswer,
                position)
        }
    }

    /**
     * Gets item by position. If position exceeds limit, return an empty adapter item.
     */
    private fun getItem(position: Int): AnswerPollAdapterItem {
        // Positions at or past the end yield a default item, whose type is HeaderNormal with an
        // empty poll, instead of indexing the list.
        if (position >= mItems.size) {
            return AnswerPollAdapterItem()
        }
        return mItems[position]
    }

    /**
     * Gets the item view type based on item's type. It determines which layout the view holder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        // The enum's integer value is the view type; onCreateViewHolder and onBindViewHolder turn
        // it back into a Type with fromValue.
        return getItem(position).type.value
    }

    /**
     * Gets count of items.
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Initializes view for the first type of view holder: normal header.
     */
    private fun initHolderHeaderNormal(holder: ViewHolderAnswerPollHeaderNormal, position: Int) {
        val item = getItem(position)
        val poll: SessionPoll = item.sessionPoll
        UIUtil.setProfileImageView(mContext, poll.creatorPic, holder.ivProfilePic, poll.eventID)
        // Only the exact value "organizer" selects organizer wording; any other source, including
        // an empty one, is shown as a speaker poll.
        if (poll.creatorSource == "organizer") {
            holder.tvSpeakerAsks.text = mContext.getString(
                R.string.sessionPoll_promptOrganizerPoll_withName_header_v2, poll.creatorName
            )
        } else {
            holder.tvSpeakerAsks.text = mContext.getString(
                R.string.sessionPoll_promptSpeakerPoll_header_v2, poll.creatorName
            )
        }
        holder.tvPollTitle.text = poll.title
    }

    /**
     * Initializes view for the second type of view holder: embedded header.
     */
    private fun initHolderHeaderEmbedded(holder: ViewHolderAnswerPollHeaderEmbedded, position: Int) {
        val item = getItem(position)
        val poll: SessionPoll = item.sessionPoll
        UIUtil.setProfileImageView(mContext, poll.creatorPic, holder.ivProfilePic, poll.eventID)
        // Same rule as the normal header: anything other than "organizer" gets the speaker text.
        if (poll.creatorSource == "organizer") {
            holder.tvCreatedBy.text = mContext.getString(
                R.string.session_answerForm_createdByOrganizer, poll.creatorName
            )
        } else {
            holder.tvCreatedBy.text = mContext.getString(
                R.string.session_answerForm_createdBySpeaker, poll.creatorName
            )
        }
        holder.tvPollTitle.text = poll.title
    }

    /**
     * Initializes view for the third type of view holder: edit poll button.
     */
    private fun initHolderEditPollBtn(holder: ViewHolderAnswerPollEditPollBtn, position: Int) {
        val item = getItem(position)
        // The listener captures the item read at bind time, so the handler receives the item this
        // row was bound to.
        holder.btnEditPoll.setOnClickListener { view: View? ->
            mHandler.onEditPollBtnClicked(
                item
            )
        }
    }

    /**
     * Initializes view for the fourth type of view holder: multiple choice. It contains a radio button; only one
     * option may be selected.
     */
    private fun initHolderMultipleChoice(
        holder: ViewHolderAnswerPollMultipleChoice, position: Int
    ) {
        val item = getItem(position)
        val poll: SessionPoll = item.sessionPoll
        holder.btnRadio.text = item.optionText
        // Clearing the old listener first stops a listener captured for a previously bound item
        // from receiving changes made while this row is being rebound.
        holder.btnRadio.setOnCheckedChangeListener(null)
        // A radio option only reports becoming checked; unchecking is ignored here. After the
        // first check the listener removes itself, so later programmatic changes to this button do
        // not call the handler again until the row is bound anew.
        holder.btnRadio.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            item.isChecked = isChecked
            holder.btnRadio.setOnCheckedChangeListener(null)
            mHandler.onMultipleChoiceBtnClicked(item)
        }
        // This runs after the new listener is attached, so restoring a checked state that differs
        // from the view's current state goes through that listener.
        holder.btnRadio.isChecked = item.isChecked
        holder.root.setOnClickListener { v: View? ->
            if (!holder.btnRadio.isChecked) {
                holder.btnRadio.isChecked = true
            }
        }
    }

    /**
     * Initializes view for the fifth type of view holder: check box. Unlike radio button, multiple options can be selected
     * at the same time.
     */
    private fun initHolderCheckBox(holder: ViewHolderAnswerPollCheckBox, position: Int) {
        val item = getItem(position)
        val poll: SessionPoll = item.sessionPoll
        holder.checkBoxBtn.text = item.optionText
        // The listener from an earlier binding is cleared so it cannot write into the previous
        // item when the view is reused for another option.
        holder.checkBoxBtn.setOnCheckedChangeListener(null)
        holder.checkBoxBtn.isChecked = item.isChecked
        holder.checkBoxBtn.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            item.isChecked = isChecked
            mHandler.onCheckBoxClicked(item)
        }
        // Tapping anywhere on the row flips the check box, which then triggers the listener above.
        holder.root.setOnClickListener { v: View? -> holder.checkBoxBtn.isChecked = !holder.checkBoxBtn.isChecked }
    }

    /**
     * Initializes view for the sixth type of view holder: short answer. It has Edit Text where user can input the text
     */
    private fun initHolderShortAnswer(holder: ViewHolderAnswerPollShortAnswer, position: Int) {
        // The handler receives the full current text after every edit, not just the changed part.
        mAnswerWatchers.remove(holder)?.let { holder.etAnswer.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mHandler.onShortAnswerTextChanged(s.toString())
            }
        }
        mAnswerWatchers[holder] = watcher
        holder.etAnswer.addTextChangedListener(watcher)
    }

    /**
     * Initializes view for the seventh type of view holder: star. It has RatingBar to allow users click on the stars.
     */
    private fun initHolderStar(holder: ViewHolderAnswerPollStar, position: Int) {
        val item = getItem(position)
        val poll: SessionPoll = item.sessionPoll
        // Every rating change is forwarded, whether it came from the user or from code, since
        // fromUser is not checked.
        holder.ratingBar.onRatingBarChangeListener =
            OnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean ->
                mHandler.onRatingChanged(
                    rating
                )
            }
    }

    /**
     * Initializes view for the eighth type of view holder: submit button. Users can click to submit.
     */
    private fun initHolderSubmitBtn(holder: ViewHolderAnswerPollSubmitBtn, position: Int) {
        val item = getItem(position)
        // For an anonymous poll the anonymity check box is hidden and a fixed label is shown
        // instead; the box's checked state is still read on submit.
        if (item.sessionPoll.anonymous) {
            holder.componentCheckBoxAnonymous.visibility = View.GONE
            holder.tvSubmitAnonymously.visibility = View.VISIBLE
        } else {
            holder.componentCheckBoxAnonymous.visibility = View.VISIBLE
            holder.tvSubmitAnonymously.visibility = View.GONE
        }
        // The whole anonymity component acts as the tap target and toggles the check box inside
        // it.
        holder.componentCheckBoxAnonymous.setOnClickListener { view: View? ->
            holder.checkBoxAnonymous.toggle()
        }
        // The button's busy state mirrors item.isSubmitting, so the caller must update that flag
        // and rebind the row to show or clear progress.
        holder.btnSubmit.setIsUpdating(item.isSubmitting)
        // The anonymity choice is read at click time, not at bind time, so toggles made after
        // binding are included.
        holder.btnSubmit.setOnClickListener { view: View? ->
            mHandler.onSubmitBtnClicked(
                item,
                holder.checkBoxAnonymous.isChecked
            )
        }
    }

    /**
     * Initializes view for the ninth type of view holder: skip button. Users can skip on polls.
     */
    private fun initHolderSkipBtn(holder: ViewHolderAnswerPollSkipBtn, position: Int) {
        val item = getItem(position)
        holder.btnSkip.setOnClickListener { view: View? -> mHandler.onSkipBtnClicked(item) }
    }

    /**
     * Initializes view for the tenth type of view holder: word cloud. It acts similar to short answer, having a Edit Text
     * for user to input
     */
    private fun initHolderWordCloud(holder: ViewHolderAnswerPollShortAnswer, position: Int) {
        mAnswerWatchers.remove(holder)?.let { holder.etAnswer.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The handler receives the full current text after every edit, as for short answers.
            override fun afterTextChanged(s: Editable) {
                mHandler.onWordCloudTextChanged(s.toString())
            }
        }
        mAnswerWatchers[holder] = watcher
        holder.etAnswer.addTextChangedListener(watcher)
    }
}
