package com.ixsaren.bulletin_board.models.containers

import android.content.Context

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo
import com.ixsaren.bulletin_board.models.topic.Topic

/**
 * AttendeeActivities is a subclass of TopicListViewItemsSource.
 * It provides customizations to getItems to mark the thread state of each topic message
 * and to hide topic messages that have no activities in thread,
 * except appreciate organizer messages.
 *
 * It also shows only up to 2 empty message
 */
class AttendeeActivities: TopicListViewItemsSource() {
    companion object {
        private const val MAX_NUM_EMPTY_ITEMS = 2
    }

    private var threadIdToThreadMessages:HashMap<String, List<TopicMessage>> = hashMapOf()


    override fun reload(topic: Topic, reloadMessages: Boolean, reloadInteractions: Boolean) {
        super.reload(topic, reloadMessages, reloadInteractions)

        // The map is built aside and swapped in whole, so getItems never reads a partly filled
        // map.
        val temp = hashMapOf<String, List<TopicMessage>>()
        for (msg in messages) {
            // Thread messages are looked up by the parent message's ID, one query per message.
            temp[msg.id] = TopicMessageDAO.getInstance().select(msg.id)
        }
        threadIdToThreadMessages = temp
    }

    override fun getItems(context: Context, topic: Topic, filter: Any?, expandedCategories: MutableMap<Int, Boolean>, onlyShowMine: Boolean): List<MessageListAdapterItem> {
        val temp = super.getItems(context, topic, filter, expandedCategories, onlyShowMine)
        val ret = mutableListOf<MessageListAdapterItem>()

        var emptyMsgCount = 0
        for (item in temp) {
            // Items with no message are dropped entirely and never count toward the empty limit.
            if (item.ebbMessage == null) continue
            // A message missing from the map is treated as having no thread, so it competes for an
            // empty slot.
            val threadMessages = threadIdToThreadMessages[item.ebbMessage!!.id] ?: listOf()
            item.setHasThreadMessages(threadMessages.isNotEmpty())
            item.setHasUnreadThreadMessages(threadMessages.any{!it.isOld})

            // Appreciate organizer items are always kept, even with no thread, and don't use up an
            // empty slot.
            if (item.hasThreadMessages || item.attendeeActivitySpecialInfo.type == AttendeeActivitySpecialInfo.Type.APPRECIATE_ORGANIZER) {
                ret.add(item)
            } else if (emptyMsgCount < MAX_NUM_EMPTY_ITEMS) {
                ret.add(item)
                emptyMsgCount++
            }
        }

        // Sort only after filtering, so sort order never decides which empty items survive.
        sortItems(ret)
        return ret
    }

    override fun sortItems(items: MutableList<MessageListAdapterItem>) {
        // compareBy puts false before true, so each flag below pushes matching items later, and
        // the type is the final tiebreak.
        items.sortWith(compareBy (
            {
                // returning users without unread thread messages are shown last
                it.attendeeActivitySpecialInfo.type == AttendeeActivitySpecialInfo.Type.RETURNING_USERS && !it.hasUnreadThreadMessages
            },
            {
                // then appreciate organizer topic is shown after the others
                it.attendeeActivitySpecialInfo.type == AttendeeActivitySpecialInfo.Type.APPRECIATE_ORGANIZER
            },
            {
                // then non-empty topics are shown before empty ones
                !it.hasThreadMessages
            },
            {
                // else, sort by activity type
                it.attendeeActivitySpecialInfo.type
            }
        ))
    }

}
