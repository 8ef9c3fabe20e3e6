/*
 * Holds the child views of one question-and-answer preview row, so a RecyclerView adapter can
 * rebind the row without searching its view tree again. The constructor looks up every reference
 * once, in five groups: intro message, question details, vote button, vote counts with a hidden
 * marker, and moderator switches. The holder sets no text, visibility or listeners itself; the
 * code that binds it does all of that.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

@StabilityInferred(parameters = 0)
class ViewHolderSessionQAPreview(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Intro message group: the container view plus the sender text, the message text and the
     * arrow.
     */
    var introComponent: View
    var tvIntroMsgFrom: TextView
    var tvIntroMsg: TextView
    var ivIntroArrow: View

    var questionComponent: View
    var tvAnsweredStatus: TextView
    var ivPinIcon: View
    var tvQuestionTitle: TextView
    var tvNumOfReplies: TextView
    var tvNumOfNewReplies: TextView

    /**
     * Vote group; the button is an IxsarenButton, so the view under that id must be of that type.
     */
    var voteComponent: View
    var btnVote: IxsarenButton

    var tvHidden: View
    var tvVoteCount: TextView
    var tvVoteText: TextView

    /**
     * Moderator tools: a container, two separators and switches for pinning, hiding and marking
     * answered.
     */
    var moderatorComponent: View
    var moderatorSeparator1: View
    var moderatorSeparator2: View
    var switchPin: SwitchCompat
    var switchHide: SwitchCompat
    var switchMarkAsAnswered: SwitchCompat

    /**
     * Each lookup's target class comes from the field's declared type, so a view of another class
     * at an id throws ClassCastException when the holder is built.
     */
    init {
        introComponent = view.findViewById(R.id.component_intro)
        tvIntroMsgFrom = view.findViewById(R.id.tv_intro_msg_from)
        tvIntroMsg = view.findViewById(R.id.tv_intro_msg)
        ivIntroArrow = view.findViewById(R.id.iv_intro_msg_arrow)

        questionComponent = view.findViewById(R.id.component_question)
        tvAnsweredStatus = view.findViewById(R.id.tv_answered_status)
        ivPinIcon = view.findViewById(R.id.iv_pin)
        tvQuestionTitle = view.findViewById(R.id.tv_question_title)
        tvNumOfReplies = view.findViewById(R.id.tv_num_of_replies)
        tvNumOfNewReplies = view.findViewById(R.id.tv_num_of_new_replies)

        voteComponent = view.findViewById(R.id.ll_vote_component)
        btnVote = view.findViewById(R.id.btn_vote)

        tvHidden = view.findViewById(R.id.tv_hidden)
        tvVoteCount = view.findViewById(R.id.tv_vote_count)
        tvVoteText = view.findViewById(R.id.tv_votes_text)

        moderatorComponent = view.findViewById(R.id.component_moderator_options)
        moderatorSeparator1 = view.findViewById(R.id.separator_for_moderator_tool_1)
        moderatorSeparator2 = view.findViewById(R.id.separator_for_moderator_tool_2)
        switchPin = view.findViewById(R.id.switch_pin)
        switchHide = view.findViewById(R.id.switch_hide)
        switchMarkAsAnswered = view.findViewById(R.id.switch_mark_answered)
    }
}
