package com.ixsaren.message

import com.ixsaren.bulletin_board.lists.MessageListAdapter

/** The taps of a chat thread's booth notices: staff, stats, booth trivia, outreach reminders, leads, the exhibitor academy and promotions. */
internal class ChatThreadExpoHandlers(private val activity: ActivityChatThread, private val eventID: String) {

    fun install(handlers: MessageListAdapter.HandlersHolder) {
    }
}
