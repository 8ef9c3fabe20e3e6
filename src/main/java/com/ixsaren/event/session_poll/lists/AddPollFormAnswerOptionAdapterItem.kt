/*
 * Holds one answer option's text and whether it failed validation.
 */
package com.ixsaren.event.session_poll.lists

class AddPollFormAnswerOptionAdapterItem(var answerOption: String = "") {
    var hasError = false
}
