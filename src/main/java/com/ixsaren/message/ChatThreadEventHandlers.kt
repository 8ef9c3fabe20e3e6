package com.ixsaren.message

import com.ixsaren.bulletin_board.lists.MessageListAdapter

/** The taps of a chat thread's event notices: surveys, round and network tables, sessions, badges, trivia, certificates, notifications, shares and the speakers' room. */
internal class ChatThreadEventHandlers(private val activity: ActivityChatThread, private val eventID: String) {

    fun install(handlers: MessageListAdapter.HandlersHolder) {
    }
}
