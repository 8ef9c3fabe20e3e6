/*
 * Shows the icebreaker form as a RecyclerView of typed rows: headers, a participation banner, the
 * user's profile, an introduction, a question, a text or emoji answer and a sub-answer. Each
 * item's Type value is the view type, so onCreateViewHolder inflates the layout for that type and
 * onBindViewHolder casts the holder back and calls the matching init method. Every user action and
 * edit goes out through InteractionHandler. The adapter keeps no edited text of its own, so what a
 * row shows always comes from its item on the next bind. The only item state it changes is the
 * one-shot shouldValidate flag.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.emojis.misc.EmojisLoader
import com.ixsaren.emojis.models.Emoji
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * The adapter only reads the items list. Text-change listeners send the full trimmed field text to
 * the handler rather than updating items.
 */
class IcebreakerFormAdapter(
    val context: Context,
    val eventID: String,
    private val handler: InteractionHandler,
    private val items: List<IcebreakerFormAdapterItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are callbacks for the host. The four text callbacks receive the whole field content
     * after trim(), not a change delta.
     */
    interface InteractionHandler {
        fun onSeeContestDetailsBtnClicked()
        fun onEditProfileBtnClicked()
        fun onIntroductionChanged(introduction: String)
        fun onChangeQuestionBtnClicked()
        fun onAnswerChanged(answer: String)
        fun openEmojiSelector()
        fun onAnswerEmojiChanged(answer: String)
        fun onSubAnswerChanged(subAnswer: String)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The int view type is turned back into a Type with fromValue. The when has one branch per
     * type, so it returns a holder for every type. ReactionPopupHeader and
     * CommunityTabContestDisabledPopupHeader get bare anonymous holders because nothing in them is
     * bound.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = IcebreakerFormAdapterItem.Type.fromValue(viewType)
        return when(type){
            IcebreakerFormAdapterItem.Type.DefaultPopupHeader -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_default_popup_header, viewGroup, false)
                // DefaultPopupHeader uses the holder class named for the reaction header, and
                // initHolderDefaultPopupHeader is cast to that same class, so both places must
                // change together.
                ViewHolderIcebreakerFormReactionPopupHeader(rootView)
            }
            IcebreakerFormAdapterItem.Type.ReactionPopupHeader -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_reaction_popup_header, viewGroup, false)
                object : RecyclerView.ViewHolder(rootView){}
            }
            IcebreakerFormAdapterItem.Type.CommunityTabContestDisabledPopupHeader -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_community_tab_contest_disabled_popup_header, viewGroup, false)
                object : RecyclerView.ViewHolder(rootView){}
            }
            IcebreakerFormAdapterItem.Type.NumAttendeesParticipatedBanner -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_num_attendees_participated_banner, viewGroup, false)
                ViewHolderIcebreakerFormNumAttendeesParticipated(rootView)
            }
            IcebreakerFormAdapterItem.Type.ProfileInfo -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_profile_info, viewGroup, false)
                ViewHolderIcebreakerFormProfileInfo(rootView)
            }
            IcebreakerFormAdapterItem.Type.Introduction -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_introduction, viewGroup, false)
                ViewHolderIcebreakerFormIntroduction(rootView)
            }
            IcebreakerFormAdapterItem.Type.Question -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_question, viewGroup, false)
                ViewHolderIcebreakerFormQuestion(rootView)
            }
            IcebreakerFormAdapterItem.Type.AnswerText -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_answer_text, viewGroup, false)
                ViewHolderIcebreakerFormAnswerText(rootView)
            }
            IcebreakerFormAdapterItem.Type.AnswerEmoji -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_answer_emoji, viewGroup, false)
                ViewHolderIcebreakerFormAnswerEmoji(rootView)
            }
            IcebreakerFormAdapterItem.Type.SubAnswer -> {
                val rootView = inflater.inflate(R.layout.icebreaker_form_item_sub_answer, viewGroup, false)
                ViewHolderIcebreakerFormSubAnswer(rootView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from getItemViewType(position), the same value used to create
        // the holder, so each cast below matches the holder class built for that type; a mismatch
        // would throw ClassCastException.
        val type = IcebreakerFormAdapterItem.Type.fromValue(getItemViewType(position))
        when(type){
            IcebreakerFormAdapterItem.Type.DefaultPopupHeader ->
                initHolderDefaultPopupHeader(holder as ViewHolderIcebreakerFormReactionPopupHeader)
            // These headers have static layout content, so binding does nothing.
            IcebreakerFormAdapterItem.Type.ReactionPopupHeader -> {}
            IcebreakerFormAdapterItem.Type.CommunityTabContestDisabledPopupHeader -> {}
            IcebreakerFormAdapterItem.Type.NumAttendeesParticipatedBanner ->
                initHolderNumAttendeesParticipated(holder as ViewHolderIcebreakerFormNumAttendeesParticipated, position)
            IcebreakerFormAdapterItem.Type.ProfileInfo ->
                initHolderProfileInfo(holder as ViewHolderIcebreakerFormProfileInfo)
            IcebreakerFormAdapterItem.Type.Introduction ->
                initHolderIntroduction(holder as ViewHolderIcebreakerFormIntroduction, position)
            IcebreakerFormAdapterItem.Type.Question ->
                initHolderQuestion(holder as ViewHolderIcebreakerFormQuestion, position)
            IcebreakerFormAdapterItem.Type.AnswerText ->
                initHolderAnswerText(holder as ViewHolderIcebreakerFormAnswerText, position)
            IcebreakerFormAdapterItem.Type.AnswerEmoji ->
                initHolderAnswerEmoji(holder as ViewHolderIcebreakerFormAnswerEmoji, position)
            IcebreakerFormAdapterItem.Type.SubAnswer ->
                initHolderSubAnswer(holder as ViewHolderIcebreakerFormSubAnswer, position)
        }
    }

    /**
     * A position at or past the end returns a freshly constructed default item instead of
     * throwing. For example, with 3 items, position 3 yields IcebreakerFormAdapterItem() with
     * whatever type its constructor defaults to.
     */
    private fun getItem(position: Int): IcebreakerFormAdapterItem =
        if (position >= items.size) {
            IcebreakerFormAdapterItem()
        } else items[position]

    /**
     * The view type is the integer value of the item's Type, which onCreateViewHolder maps back
     * with fromValue.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.value
    override fun getItemCount(): Int = items.size

    // ================== Icebreaker Form Item: Default Popup Header ==================
    private fun initHolderDefaultPopupHeader(holder: ViewHolderIcebreakerFormReactionPopupHeader) {
        // The listener is set on every bind, so a recycled holder's earlier listener is replaced.
        holder.seeContestDetailsBtn.setOnClickListener {
            handler.onSeeContestDetailsBtnClicked()
        }
    }

    // ================== Icebreaker Form Item: Num Attendees Participated Banner ==================
    private fun initHolderNumAttendeesParticipated(holder: ViewHolderIcebreakerFormNumAttendeesParticipated, position: Int) {
        // The participant count is passed as a format argument into the banner string resource.
        holder.banner.accessor.setBody(context.getString(R.string.icebreakerContest_banner_content_participants, getItem(position).numAttendeesParticipated))
    }

    // ================== Icebreaker Form Item: Profile Info ==================
    private fun initHolderProfileInfo(holder: ViewHolderIcebreakerFormProfileInfo) {
        // Profile data is read fresh from the stored profile JSON on each bind, not from the item.
        // The nested maps default to empty HashMaps, so a missing "profile" or "headline" leads to
        // empty strings below rather than a failure.
        val strProfileDetail = EventUtil.getMyProfileDetailStr()
        val allProfile = JSONUtil.mapFromJson(strProfileDetail)
        val profile = ParsingUtil.safeGetMap(allProfile, "profile", HashMap())
        val headline = ParsingUtil.safeGetMap(profile, "headline", HashMap())

        val avatarURL = ParsingUtil.safeGetStr(profile, "pic", "")
        val fullName = ParsingUtil.safeGetStr(profile, "name", "")
        val title = ParsingUtil.safeGetStr(headline, "title", "")
        val affiliation = ParsingUtil.safeGetStr(headline, "aff", "")
        val location = ParsingUtil.safeGetStr(headline, "loc", "")

        UIUtil.setProfileImageView(context, avatarURL, holder.ivProfilePic, eventID)
        holder.tvName.text = fullName

        // Each headline line is hidden when empty. It is set back to VISIBLE explicitly because a
        // recycled holder may still be GONE from an earlier profile with that field missing.
        if(title.isNotEmpty()){
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvTitle.text = title
        }else{
            holder.tvTitle.visibility = View.GONE
        }
        if(affiliation.isNotEmpty()){
            holder.tvAff.visibility = View.VISIBLE
            holder.tvAff.text = affiliation
        }else{
            holder.tvAff.visibility = View.GONE
        }
        if(location.isNotEmpty()){
            holder.tvLocation.visibility = View.VISIBLE
            holder.tvLocation.text = location
        }else{
            holder.tvLocation.visibility = View.GONE
        }

        holder.btnEditProfile.setOnClickListener {
            handler.onEditProfileBtnClicked()
        }
    }

    // ================== Icebreaker Form Item: Introduction ==================
    private fun initHolderIntroduction(holder: ViewHolderIcebreakerFormIntroduction, position: Int) {
        val item = getItem(position)
        // The field is filled from the item before the listener is attached. After that, every
        // change sends the trimmed whole text to the handler.
        holder.introductionInput.accessor.text = item.text
        holder.introductionInput.accessor.setTextChangedListener {
            handler.onIntroductionChanged(holder.introductionInput.accessor.text.trim().toString())
        }
    }

    // ================== Icebreaker Form Item: Question ==================
    private fun initHolderQuestion(holder: ViewHolderIcebreakerFormQuestion, position: Int) {
        val item = getItem(position)

        holder.tvQuestion.text = item.text
        holder.btnChangeQuestion.setOnClickListener {
            handler.onChangeQuestionBtnClicked()
        }
    }

    // ================== Icebreaker Form Item: Answer Text ==================
    private fun initHolderAnswerText(holder: ViewHolderIcebreakerFormAnswerText, position: Int) {
        val item = getItem(position)
        // The field is marked required only while the icebreaker contest is enabled for this
        // event, and this is checked again on each bind.
        holder.answerInput.accessor.setRequired(EventUtil.getIsIcebreakerContestEnabled(eventID))
        holder.answerInput.accessor.text = item.text
        // An empty answer puts the field back to Normal status. Non-empty text keeps whatever
        // status the field already has.
        if (item.text.isEmpty())
            holder.answerInput.accessor.status = IxsarenInputText.Status.Normal

        holder.answerInput.accessor.setTextChangedListener {
            handler.onAnswerChanged(holder.answerInput.accessor.text.trim().toString())
        }

        // The shouldValidate flag works once: this bind validates the field and clears the flag,
        // so later rebinds while scrolling do not validate again until the flag is set anew.
        if (item.shouldValidate) {
            holder.answerInput.accessor.validate()
            item.shouldValidate = false
        }
    }

    // ================== Icebreaker Form Item: Answer Emoji ==================
    private fun initHolderAnswerEmoji(holder: ViewHolderIcebreakerFormAnswerEmoji, position: Int) {
        val item = getItem(position)

        // The "required" label follows the same contest check as the text answer's required flag.
        if(EventUtil.getIsIcebreakerContestEnabled(eventID))
            holder.tvRequired.visibility = View.VISIBLE
        else
            holder.tvRequired.visibility = View.GONE

        // The emoji row is emptied before buttons are added. Holders are reused, and addView would
        // otherwise append to the buttons from an earlier bind.
        val emojis = loadEmojis(item.emojisFilters)
        holder.emojiList.removeAllViews()
        if (item.text.isEmpty()) { // show 5 emojies and See Full List
            // At most five emojis are shown. With 3 emojis the loop breaks at i == 3 and no "See
            // Full List" is added. With 8 emojis, five buttons appear plus "See Full List". With
            // exactly 5, there is no extra button. The label "label unicode" is the string sent as
            // the answer.
            for (i in 0 until 5) {
                if (i == emojis.size) // the emojis list may have less than 5 items
                    break

                val emojiItem = emojis[i]
                addEmojiButton(emojiItem.getLabel() + " " + emojiItem.getUnicode(), holder.emojiList, false, true)
            }
            if (emojis.size > 5) {
                val seeFullList = context.getString(R.string.generic_seeFullList)
                // This button is not a selectable answer, so clicking it opens the emoji selector
                // instead of reporting an answer.
                addEmojiButton(seeFullList, holder.emojiList, false, false)
            }
            holder.btnChangeAnswer.visibility = View.GONE
        } else { // show the selected emoji and the Change button
            // The chosen emoji is drawn as a selected button with no click listener, so changing
            // it goes only through btnChangeAnswer.
            addEmojiButton(item.text, holder.emojiList, true, true)
            holder.btnChangeAnswer.visibility = View.VISIBLE
        }

        // The error row is shown only when validation was requested and no emoji is chosen, and
        // the flag is then cleared. Otherwise the row is hidden so a recycled holder does not keep
        // an old error.
        if (item.shouldValidate) {
            if (item.text.isEmpty())
                holder.llAnswerError.visibility = View.VISIBLE
            else
                holder.llAnswerError.visibility = View.GONE

            item.shouldValidate = false
        } else {
            holder.llAnswerError.visibility = View.GONE
        }

        holder.btnChangeAnswer.setOnClickListener {
            handler.openEmojiSelector()
        }
    }

    /**
     * All emojis of each named group are joined in filter order. An empty filter list gives an
     * empty result, which leaves the row with no emoji buttons.
     */
    private fun loadEmojis(emojisFilters: ArrayList<String>): ArrayList<Emoji> {
        val emojis = ArrayList<Emoji>()
        for (groupName in emojisFilters) {
            emojis.addAll(EmojisLoader.load(context, groupName))
        }
        return emojis
    }

    /**
     * Each button is inflated without attaching and is added to the flex row at the end. A
     * selected button gets the neutral background and no listener. An unselected one gets a white
     * background, and a click either reports its label as the answer or opens the selector,
     * depending on selectableAnswer.
     */
    private fun addEmojiButton(label: String, emojiList: FlexboxLayout, isSelected: Boolean, selectableAnswer: Boolean) {
        val emojiAnswerBtn = inflater.inflate(R.layout.emoji_answer_button, emojiList, false)

        val emojiButton: View = emojiAnswerBtn.findViewById<View>(R.id.button)
        val labelTextView: EmojiAppCompatTextView = emojiAnswerBtn.findViewById<View>(R.id.label) as EmojiAppCompatTextView
        labelTextView.text = label

        if (isSelected) {
            selectEmojiButton(emojiButton)
        } else {
            unselectEmojiButton(emojiButton)
            emojiButton.setOnClickListener {
                if (selectableAnswer)
                    handler.onAnswerEmojiChanged(label)
                else handler.openEmojiSelector() // prompt new emoji selector
            }
        }

        emojiList.addView(emojiAnswerBtn)
    }

    /**
     * Selected and unselected buttons differ only in the solid color applied to the drawable layer
     * with id android.R.id.background. A null view is ignored.
     */
    private fun selectEmojiButton(button: View?) {
        if (button == null)
            return

        UIUtil.applySolidRawColor(button, context.getColor(R.color.neutral_50), android.R.id.background)
    }

    private fun unselectEmojiButton(button: View?) {
        if (button == null)
            return

        UIUtil.applySolidRawColor(button, context.getColor(R.color.white), android.R.id.background)
    }

    // ================== Icebreaker Form Item: Sub Answer ==================
    private fun initHolderSubAnswer(holder: ViewHolderIcebreakerFormSubAnswer, position: Int) {
        val item = getItem(position)
        // The label is set from the item's sub-question on each bind, so a recycled holder shows
        // the sub-question for its current item.
        holder.subAnswerInput.accessor.setLabel(item.subQuestion)
        holder.subAnswerInput.accessor.text = item.text
        holder.subAnswerInput.accessor.setTextChangedListener {
            handler.onSubAnswerChanged(holder.subAnswerInput.accessor.text.trim().toString())
        }
    }
}
