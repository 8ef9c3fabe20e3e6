/*
 * Caches the child views of the winner's row: rank, profile picture, name and reaction count, plus
 * a block of question and answer text views and a second question and answer pair.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * The view holder of an attendee who is the winner of the icebreaker contest.
 */
class ViewHolderIcebreakerContestWinner(view: View) : RecyclerView.ViewHolder(view) {
    var ivRank: ImageView
    var tvRank: TextView
    var ivProfilePic: ImageView
    var tvName: TextView
    var tvReactionsCount: TextView
    var llIcebreaker: LinearLayout
    var tvQuestionTitle: TextView
    var tvQuestion: TextView
    var tvAnswerTitle: TextView
    var tvAnswer: TextView
    var tvSubQuestion: TextView
    var tvSubAnswer: TextView

    /**
     * All twelve lookups run once, when the holder is created, so later binds reuse these
     * references; the generic findViewById takes its type from each field, so the inflated layout
     * must hold each id with a matching view class.
     */
    init {
        ivRank = view.findViewById(R.id.iv_rank)
        tvRank = view.findViewById(R.id.tv_rank)
        ivProfilePic = view.findViewById(R.id.iv_profile_pic)
        tvName = view.findViewById(R.id.tv_name)
        tvReactionsCount = view.findViewById(R.id.tv_reactions_count)
        llIcebreaker = view.findViewById(R.id.ll_icebreaker)
        tvQuestionTitle = view.findViewById(R.id.tv_question_title)
        tvQuestion = view.findViewById(R.id.tv_question)
        tvAnswerTitle = view.findViewById(R.id.tv_answer_title)
        tvAnswer = view.findViewById(R.id.tv_answer)
        tvSubQuestion = view.findViewById(R.id.tv_sub_question)
        tvSubAnswer = view.findViewById(R.id.tv_sub_answer)
    }
}
