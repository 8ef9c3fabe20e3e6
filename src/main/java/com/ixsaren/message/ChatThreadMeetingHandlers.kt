package com.ixsaren.message

import com.ixsaren.bulletin_board.lists.MessageListAdapter

/** The taps of a chat thread's meeting notices: a one-to-one request, the meeting scheduler's and meeting spaces' notices. */
internal class ChatThreadMeetingHandlers(private val activity: ActivityChatThread, private val eventID: String) {

    fun install(handlers: MessageListAdapter.HandlersHolder) {
    }
}
