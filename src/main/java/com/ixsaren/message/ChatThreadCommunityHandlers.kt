package com.ixsaren.message

import com.ixsaren.bulletin_board.lists.MessageListAdapter

/** The taps of a chat thread's community notices: topic and meetup invitations and reminders, tags, polls, the leaderboard and the organizer's welcome and tips. */
internal class ChatThreadCommunityHandlers(private val activity: ActivityChatThread, private val eventID: String) {

    fun install(handlers: MessageListAdapter.HandlersHolder) {
    }
}
