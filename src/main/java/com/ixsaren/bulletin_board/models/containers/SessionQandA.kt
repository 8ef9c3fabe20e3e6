/*
 * Builds the ordered row list for one session's question-and-answer screen from the rows returned
 * by the TopicListViewItemsSource supertype. The seven-argument getItems keeps only rows for this
 * session and stamps each with the moderator flag and user types from sessionQAInfoPair. It then
 * sets the intro row aside and splits the rest into open and answered lists by the chosen
 * FilterType. Each list goes through sortQuestions, which puts pinned rows first and orders both
 * groups by likes or by time, before section headers and an optional attendee footer are added.
 * SortType and FilterType turn localized menu labels back into enum values.
 */
package com.ixsaren.bulletin_board.models.containers

import android.content.Context
import android.util.Pair
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil

/**
 * sessionQAInfoPair is a var, so a caller can replace the moderator flag and user types between
 * getItems calls; until then it holds false and an empty list, so no attendee footer is ever
 * added.
 */
class SessionQandA: TopicListViewItemsSource {
    enum class SortType {
        New,
        Likes;

        companion object {
            /**
             * Matches value against the localized labels, so it only recognises text taken from
             * the same string resources; with no context, or any unmatched text, it falls back to
             * New.
             */
            fun fromString(value: String, context: Context?): SortType {
                if (context == null) {
                    return New
                }

                return when (value) {
                    context.getString(R.string.generic_sort_newest) -> New
                    context.getString(R.string.generic_sort_votes) -> Likes
                    else -> New
                }
            }
        }
    }

    enum class FilterType {
        All,
        Open,
        Answered,
        Hidden;

        companion object {
            /**
             * Same lookup as SortType.fromString against the filter labels; a null context or
             * unmatched text gives All.
             */
            fun fromString(value: String, context: Context?): FilterType {
                if (context == null) {
                    return All
                }

                return when (value) {
                    context.getString(R.string.generic_filter_all) -> All
                    context.getString(R.string.generic_filter_open) -> Open
                    context.getString(R.string.generic_filter_answered) -> Answered
                    context.getString(R.string.generic_filter_hidden) -> Hidden
                    else -> All
                }
            }
        }
    }

    // Interface

    val sessionID: String?
    var sessionQAInfoPair: Pair<Boolean, List<MessageListAdapterItem.SessionQAUserType>> = Pair(
            false,
            mutableListOf<MessageListAdapterItem.SessionQAUserType>()
    )

    // Constructor

    constructor(sessionID: String?) {
        // getItems keeps only rows whose sessionQASpecialInfo.sessionID equals this value.
        this.sessionID = sessionID
    }

    // Interface

    public override fun getItems(context: Context,
                                 topic: Topic,
                                 filter: Any?,
                                 expandedCategories: Map<Int, Boolean>,
                                 onlyShowMine: Boolean): List<MessageListAdapterItem> {
        // The inherited five-argument form returns an empty list here; the row set comes from the
        // overload below, which also takes the sort and filter choices.
        return mutableListOf()
    }

    public fun getItems(context: Context,
                        topic: Topic,
                        filter: Any?,
                        expandedCategories: Map<Int, Boolean>,
                        onlyShowMine: Boolean,
                        sortType: SortType,
                        filterType: FilterType): List<MessageListAdapterItem> {

        // Calls the supertype's getItems rather than the empty override above, so the unfiltered
        // rows come from there.
        val items = super.getItems(context,
                                   topic,
                                   filter,
                                   expandedCategories,
                                   onlyShowMine)
        val ret = mutableListOf<MessageListAdapterItem>()
        val userTypes = sessionQAInfoPair.second
        val openItems = mutableListOf<MessageListAdapterItem>()
        val answeredItems = mutableListOf<MessageListAdapterItem>()
        var introItem: MessageListAdapterItem? = null
        for (item in items) {
            // Skip the questions not under this session
            if (sessionID != item.sessionQASpecialInfo.sessionID) {
                continue
            }

            // Apply the moderator mode and user types from the session info
            item.setIsModeratorMode(sessionQAInfoPair.first)
            // The moderator flag and user types are applied to every row of this session,
            // including the intro row and rows the filter later drops, because this happens before
            // either check.
            item.setSessionQAUserType(userTypes)

            // Handle the intro item
            if (item.sessionQASpecialInfo.isIntroMsg) {
                // If several rows are marked as intro, only the last one met is kept, and the
                // intro row is never sorted or filtered.
                introItem = item
                continue
            }

            // Filter question by status
            if (!item.sessionQASpecialInfo.answered) {
                // Open and Answered both take the final else branch, which keeps every non-hidden
                // row in its list; which list is shown is decided further down. For example, with
                // Answered, an unanswered non-hidden row still lands in openItems but never
                // reaches ret.
                if (filterType == FilterType.All) {
                    openItems.add(item)
                }
                else if (filterType == FilterType.Hidden) {
                    if (item.sessionQASpecialInfo.status == "hidden") {
                        openItems.add(item)
                    }
                }
                else {
                    if (item.sessionQASpecialInfo.status != "hidden") {
                        openItems.add(item)
                    }
                }
            }
            else {
                if (filterType == FilterType.All) {
                    answeredItems.add(item)
                }
                else if (filterType == FilterType.Hidden) {
                    if (item.sessionQASpecialInfo.status == "hidden") {
                        answeredItems.add(item)
                    }
                }
                else {
                    if (item.sessionQASpecialInfo.status != "hidden") {
                        answeredItems.add(item)
                    }
                }
            }
        }

        // Add intro item
        if (introItem != null) {
            ret.add(introItem)
        }

        // Add unanswered and answered items
        if (filterType == FilterType.All) {
            // Under All each section header is added only when its list has rows, so a session
            // with no questions yields just the intro row, if there is one.
            val sortedOpenItems = sortQuestions(openItems, sortType)
            val sortedAnsweredItems = sortQuestions(answeredItems, sortType)

            // When the mode filter is All and there are open items
            // to show, show the header "Questions" and the items
            if (sortedOpenItems.isNotEmpty()) {
                ret.add(MessageListAdapterItem(context.getString(R.string.generic_questions), MessageListAdapterItem.Type.MSG_HEADER))
                ret.addAll(sortedOpenItems)
            }
            // When the mode filter is All and there are answer items
            // to show, show the header "answered" and the items
            if (sortedAnsweredItems.isNotEmpty()) {
                ret.add(
                        MessageListAdapterItem(
                                context.getString(R.string.sessionQA_answeredSection_header_title),
                                MessageListAdapterItem.Type.MSG_HEADER
                        )
                )
                ret.addAll(sortedAnsweredItems)
            }
        }
        else if (filterType == FilterType.Answered) {
            // Unlike All, the single-filter branches add the header even when no rows follow, and
            // all of them use the generic questions title.
            ret.add(MessageListAdapterItem(context.getString(R.string.generic_questions), MessageListAdapterItem.Type.MSG_HEADER))
            // Sort by selected sort type
            ret.addAll(sortQuestions(answeredItems, sortType))
        }
        else if (filterType == FilterType.Open) {
            ret.add(MessageListAdapterItem(context.getString(R.string.generic_questions), MessageListAdapterItem.Type.MSG_HEADER))
            // Sort by selected sort type
            ret.addAll(sortQuestions(openItems, sortType))
        }
        else if (filterType == FilterType.Hidden) {
            ret.add(MessageListAdapterItem(context.getString(R.string.generic_questions), MessageListAdapterItem.Type.MSG_HEADER))

            // Hidden rows from both lists are merged so answered and unanswered ones are sorted
            // together under one header.
            val hiddenItems = mutableListOf<MessageListAdapterItem>()
            hiddenItems.addAll(openItems)
            hiddenItems.addAll(answeredItems)
            // Sort by selected sort type
            ret.addAll(sortQuestions(hiddenItems, sortType))
        }

        // Add footer for attendees, if there is any SessionQA items in list
        if (userTypes.contains(MessageListAdapterItem.SessionQAUserType.Attendee) &&
            ret.isNotEmpty()) {
            // For any filter other than All, ret already holds a header, so an attendee sees the
            // footer there even when no questions follow.
            ret.add(MessageListAdapterItem(MessageListAdapterItem.Type.MSG_SESSIONQA_FOOTER))
        }
        return ret
    }

    // Helpers

    private fun sortQuestions(questions: List<MessageListAdapterItem>,
                              sortType: SortType): List<MessageListAdapterItem> {
        // Pinned means status exactly "pinned"; a row with status "hidden" is never pinned, so in
        // the Hidden view every row falls into the normal group.
        val ret = mutableListOf<MessageListAdapterItem>()

        // Separate pinned items and normal items first
        val tmpPinnedItems = mutableListOf<MessageListAdapterItem>()
        val tmpNormalItems = mutableListOf<MessageListAdapterItem>()
        for (item in questions) {
            if (item.sessionQASpecialInfo.status == "pinned") {
                tmpPinnedItems.add(item)
            }
            else {
                tmpNormalItems.add(item)
            }
        }

        var pinnedItems: List<MessageListAdapterItem> = tmpPinnedItems
        var normalItems: List<MessageListAdapterItem> = tmpNormalItems

        // Then, sort both groups by selected sort type
        if (sortType == SortType.Likes) {
            pinnedItems = sortQuestionsByLikesAndTime(pinnedItems)
            normalItems = sortQuestionsByLikesAndTime(normalItems)
        }
        else if (sortType == SortType.New) {
            pinnedItems = sortQuestionsByTime(pinnedItems)
            normalItems = sortQuestionsByTime(normalItems)
        }

        // Add all into the result. Pinned items first always.
        ret.addAll(pinnedItems)
        // Pinned rows come first whatever the sort, so a pinned row with no likes still sits above
        // the most liked normal row.
        ret.addAll(normalItems)
        return ret
    }

    private fun sortQuestionsByLikesAndTime(items: List<MessageListAdapterItem>): List<MessageListAdapterItem> {
        // Orders by like count from highest to lowest. Each row's count is read from mInteractions
        // keyed by item id, with fresh TopicMessageInteractions and NamedInteraction objects
        // passed to ParsingUtil.safeGet as fallbacks.
        return items.sortedWith { item1, item2 ->
            val item1Likes = ParsingUtil.safeGet(
                    ParsingUtil.safeGet(mInteractions.get(), item1.id, TopicMessageInteractions())
                            .namedInteractions["like"], NamedInteraction())!!.count
            val item2Likes = ParsingUtil.safeGet(
                    ParsingUtil.safeGet(mInteractions.get(), item2.id, TopicMessageInteractions())
                            .namedInteractions["like"], NamedInteraction())!!.count

            // Sort by "like" count first
            var result = item2Likes.compareTo(item1Likes)
            // Ties are broken by ts ascending, so the older of two equally liked rows comes first;
            // if either row lacks an ebbMessage the tie stays at 0. Example: likes 5 and 5 with ts
            // 100 and 200 puts the ts 100 row first.
            if (result == 0) {
                // If the like count are the same, sort by TS
                if (item1.ebbMessage != null && item2.ebbMessage != null) {
                    result = item1.ebbMessage!!.ts.compareTo(item2.ebbMessage!!.ts)
                }
            }
            result
        }.toMutableList()
    }

    private fun sortQuestionsByTime(items: List<MessageListAdapterItem>): List<MessageListAdapterItem> {
        // Newest first: the ts comparison is negated, so a row with ts 300 sorts above one with ts
        // 100.
        return items.sortedWith { item1, item2 ->
            val item1TS = item1?.ebbMessage?.ts
            val item2TS = item2?.ebbMessage?.ts
            var result = 0
            // A row whose ebbMessage or ts is null compares as equal to every other row.
            if (item1TS != null && item2TS != null) {
                result = item1TS.compareTo(item2TS)
            }

            // The minus is for putting the later posts at the top of list.
            -1 * result
        }.toMutableList()
    }
}
