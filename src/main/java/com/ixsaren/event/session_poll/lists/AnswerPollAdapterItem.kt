/*
 * Holds the data behind one row of AnswerPollAdapter. The adapter reports type.value as the row's
 * view type, then turns it back into a Type with fromValue to choose the layout and binder. Its
 * listeners write isChecked as the user toggles options.
 */
package com.ixsaren.event.session_poll.lists

import com.ixsaren.event.session_poll.models.SessionPoll

/**
 * Item backing one row of AnswerPollAdapter; its type decides which view holder is used.
 */
class AnswerPollAdapterItem {
    /**
     * Types of different options.
     */
    enum class Type(val value: Int) {
        HeaderNormal(0),
        HeaderEmbedded(1),
        EditPollBtn(2),
        MultipleChoiceOption(3),
        CheckBoxOption(4),
        ShortAnswerOption(5),
        StarOption(6),
        SubmitBtn(7),
        SkipBtn(8),
        WordCloud(9);

        companion object {
            /**
             * Any value outside 0 to 9 falls back to HeaderNormal, so fromValue(12) returns
             * HeaderNormal rather than throwing.
             */
            fun fromValue(value: Int): Type {
                when (value) {
                    0 -> return HeaderNormal
                    1 -> return HeaderEmbedded
                    2 -> return EditPollBtn
                    3 -> return MultipleChoiceOption
                    4 -> return CheckBoxOption
                    5 -> return ShortAnswerOption
                    6 -> return StarOption
                    7 -> return SubmitBtn
                    8 -> return SkipBtn
                    9 -> return WordCloud
                }
                return HeaderNormal
            }
        }
    }

    var type: Type = Type.HeaderNormal
    var sessionPoll: SessionPoll = SessionPoll()
    var optionText: String = ""
    var isChecked: Boolean = false
    /**
     * Passed to the submit button's setIsUpdating each time that row is bound.
     */
    var isSubmitting: Boolean = false

    /**
     * Gives a HeaderNormal item with a default SessionPoll; the adapter returns such an item for
     * positions past the end of its list.
     */
    constructor()

    constructor(poll: SessionPoll, type: Type) {
        this.sessionPoll = poll
        this.type = type
    }

    constructor(poll: SessionPoll, type: Type, optionText: String, isChecked: Boolean) {
        this.sessionPoll = poll
        this.type = type
        this.optionText = optionText
        this.isChecked = isChecked
    }
}
