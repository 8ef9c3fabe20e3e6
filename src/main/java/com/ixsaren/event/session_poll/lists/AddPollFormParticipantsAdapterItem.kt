/*
 * Holds a participant category and count; selected stays false unless the three-argument
 * constructor sets it.
 */
package com.ixsaren.event.session_poll.lists

class AddPollFormParticipantsAdapterItem(val category: String? = null, val count: Int? = null) {
    var selected = false

    constructor(category: String?, count: Int?, selected: Boolean) : this(category, count) {
        this.selected = selected
    }
}
