/*
 * Holds the views of one answer option row in the poll form. The views are looked up, and the text
 * listener attached, only in the secondary constructor.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.session_poll.misc.AnswerOptionEditTextListener

/**
 * If only the primary constructor is used, every field stays null.
 */
class ViewHolderAddPollFormAnswerOption(view: View) : RecyclerView.ViewHolder(view) {
    var tvAnswerOptionTitle: TextView? = null
    var etAnswerOption: AutoCompleteTextView? = null
    var textListener: AnswerOptionEditTextListener? = null
    var ivDeleteAnswerOption: ImageView? = null
    var tvAnswerOptionValidation: TextView? = null

    /**
     * Each lookup is a nullable cast, so a missing id gives null rather than throwing.
     */
    constructor(view: View, textListener: AnswerOptionEditTextListener) : this(view) {
        tvAnswerOptionTitle = view.findViewById<View>(R.id.tv_answer_option_title) as TextView?
        etAnswerOption = view.findViewById<View>(R.id.et_answer_option) as AutoCompleteTextView?
        this.textListener = textListener
        // The listener is attached once, when the holder is created, so a recycled holder keeps
        // feeding text changes to this same listener object. The safe call skips attaching it when
        // the edit field is missing.
        etAnswerOption?.addTextChangedListener(textListener)
        ivDeleteAnswerOption = view.findViewById<View>(R.id.iv_delete_answer_option) as ImageView?
        tvAnswerOptionValidation = view.findViewById<View>(R.id.tv_answer_option_validation) as TextView?
    }

}
