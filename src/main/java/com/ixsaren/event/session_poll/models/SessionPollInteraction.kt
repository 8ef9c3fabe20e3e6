package com.ixsaren.event.session_poll.models

import android.database.Cursor

// How many responses of a poll the user has already seen, a row of event_polls_interactions
class SessionPollInteraction(
    var pollID: String,
    var eventID: String,
    var sessionID: String,
    var readResponseCount: Int
) {
    constructor(c: Cursor) : this(
        c.getString(c.getColumnIndexOrThrow("col_poll_inter__id")),
        c.getString(c.getColumnIndexOrThrow("col_poll_inter_event_id")),
        c.getString(c.getColumnIndexOrThrow("col_poll_inter_session_id")),
        c.getInt(c.getColumnIndexOrThrow("col_poll_inter_num_read_responses")))
}
