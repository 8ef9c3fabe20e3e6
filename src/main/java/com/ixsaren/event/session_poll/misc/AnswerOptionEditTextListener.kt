package com.ixsaren.event.session_poll.misc

import android.text.Editable
import android.text.TextWatcher
import com.ixsaren.event.session_poll.lists.AddPollFormAnswerOptionAdapterItem

/**
 * Text watcher that stores the edited text as the answer option of the item at the tracked position
 */

class AnswerOptionEditTextListener
/**
 * The default position of -1 is not a valid index, so setPosition must be called before any text
 * change arrives.
 */
constructor(private var mPosition: Int = -1, private var mItems: List<AddPollFormAnswerOptionAdapterItem> = ArrayList()) : TextWatcher {

    fun setPosition(position: Int){
        mPosition = position
    }

    fun setData(items: List<AddPollFormAnswerOptionAdapterItem>){
        mItems = items
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Fires on every keystroke, so the item at mPosition always holds the current text;
        // setData and setPosition must match the row being edited.
        mItems[mPosition].answerOption = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {}
}
