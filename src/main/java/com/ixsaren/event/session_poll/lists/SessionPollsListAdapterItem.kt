/*
 * Holds the data for one row of the session poll list. The Type decides the row's layout and which
 * fields the adapter reads. Each constructor fills a different subset of the mutable fields: a
 * header resource id, a poll with optional session name and role flags, or a speaker-hub poll with
 * an unread count.
 */
package com.ixsaren.event.session_poll.lists

import com.ixsaren.event.session_poll.models.SessionPoll

class SessionPollsListAdapterItem {

    enum class Type(val value: Int) {
        Header(0),
        Poll(1),
        SpeakerHubPoll(2);

        companion object {
            /**
             * Any value other than 0, 1 or 2 falls back to Poll, for example 7 gives Poll.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> Poll
                    2 -> SpeakerHubPoll
                    else -> Poll
                }
            }
        }
    }

    var type: Type = Type.Poll
    var sessionPoll: SessionPoll = SessionPoll()
    var sessionName: String = ""
    var headerStrResID: Int = 0
    var numUnreadResponses = 0
    var isMySessionPoll = false
    var amAdmin = false

    /**
     * This gives a Poll-type item with an empty SessionPoll. The adapter returns one for positions
     * past the end of its list.
     */
    constructor()

    constructor(_headerStrResID: Int) {
        headerStrResID = _headerStrResID
        type = Type.Header
    }

    constructor(_sessionPoll: SessionPoll) {
        sessionPoll = _sessionPoll
        type = Type.Poll
    }

    constructor(_sessionPoll: SessionPoll, _sessionName: String, isMySessionPoll: Boolean, _amAdmin: Boolean){
        sessionPoll = _sessionPoll
        sessionName = _sessionName
        type = Type.Poll
        amAdmin = _amAdmin
        this.isMySessionPoll = isMySessionPoll
    }

    constructor(_sessionPoll: SessionPoll, _amAdmin: Boolean) {
        sessionPoll = _sessionPoll
        type = Type.Poll
        amAdmin = _amAdmin
    }

    /**
     * The speaker-hub constructor marks the poll as the viewer's own, while amAdmin stays false.
     */
    constructor(_sessionPoll: SessionPoll, _sessionName: String, _numUnreadResponses: Int) {
        sessionPoll = _sessionPoll
        type = Type.SpeakerHubPoll
        sessionName = _sessionName
        numUnreadResponses = _numUnreadResponses
        isMySessionPoll = true
    }
}
