package com.ixsaren.bulletin_board.models.containers

import android.content.Context

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.ProfileUtil

import java.util.Locale

/**
 * JobCandidates is a subclass of TopicListViewItemsSource.
 * It provides customizations to:
 * 1. addFromMessage to add only job candidate topic messages.
 * 2. getItems to filter out the messages whose candidate name doesn't contain the search text
 * 3. sorting items by most recent
 */
class JobCandidates: TopicListViewItemsSource() {

    override fun addFromMessage(topic: Topic, message: TopicMessage) {
        // add only job candidate message
        if (!message.isJobCandidate) return
        super.addFromMessage(topic, message)
    }

    override fun getItems(context: Context, topic: Topic, filter: Any?, expandedCategories: MutableMap<Int, Boolean>, onlyShowMine: Boolean): MutableList<MessageListAdapterItem> {
        val ret = mutableListOf<MessageListAdapterItem>()

        // Filter by search text entered by user (filter: the search text); any other filter yields no items
        if (filter !is String) return mutableListOf()
        // Both the query and candidate names are lowercased with the same locale, making the match
        // case-insensitive.
        var query = ParsingUtil.safeGet(filter as String, "")!!.lowercase(Locale.getDefault())
        query = query.ifEmpty { "" }

        // Retrieve all job candidate items
        val items = super.getItems(context, topic, filter, expandedCategories, onlyShowMine)

        for (item in items) {
            // A missing message becomes a default TopicMessage, which is not a job candidate and
            // is skipped below.
            val m = ParsingUtil.safeGet(item.ebbMessage, TopicMessage())!!
            // This is checked again because the parent's list may hold items that didn't come
            // through addFromMessage.
            if (!m.isJobCandidate) continue
            val jobSpecialInfo = m.jobCandidateSpecialInfo

            val compare = ProfileUtil.joinFirstAndLastNames(jobSpecialInfo.candidateFirstName, jobSpecialInfo.candidateLastName).lowercase(Locale.getDefault())
            // An empty query is contained in every name, so an empty search keeps all candidates.
            if (compare.contains(query)) {
                ret.add(item)
            }
        }

        return ret
    }

    override fun sortItems(items: MutableList<MessageListAdapterItem>) {
        items.sortWith { lhs, rhs ->
            val m1 = ParsingUtil.safeGet(lhs.ebbMessage, TopicMessage())!!
            val m2 = ParsingUtil.safeGet(rhs.ebbMessage, TopicMessage())!!
            // Arguments are reversed, so the sort is descending by TS and the newest comes first.
            m2.ts.compareTo(m1.ts)
        }
    }

}
