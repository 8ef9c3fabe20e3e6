/*
 * Groups the outreach messages of one booth and exposes display data for it. The type field picks
 * whether the exhibitor or the sponsor record is read, and a blank name, logo or ID on that record
 * falls back to the same field on the most recent message. The most recent message is found by
 * scanning timestamps, and both sorting and the booth fallbacks depend on that scan. Search text
 * joins every message summary with the booth name.
 */
package com.ixsaren.message.model

import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel.Type
import com.ixsaren.event.sponsor.models.Sponsor
import com.ixsaren.util.Searchable

class OutreachMessagesForBooth(
    var type: Type
) : Searchable, Comparable<OutreachMessagesForBooth> {

    companion object {
        /**
         * Exhibitor and sponsor threads for the same event get different IDs: eventID "42" gives
         * "outreach_campaign_42" and "sponsor_outreach_campaign_42".
         */
        fun createExhibitorServerThreadID(eventID: String) = "outreach_campaign_$eventID"
        fun createSponsorServerThreadID(eventID: String) = "sponsor_outreach_campaign_$eventID"
    }

    var messages = mutableListOf<Message>()
    var exhibitor = Exhibitor()
    var sponsor = Sponsor()

    fun hasUnread(): Boolean {
        for (msg in messages) {
            // status 4 marks an unread message
            if (msg.messageStatus == 4) {
                return true
            }
        }

        return false
    }

    /**
     * Keeps the first message with the strictly largest timestamp, so for timestamps [5, 9, 9] the
     * first 9 wins. An empty list yields a new blank Message instead of failing, so the booth
     * fallbacks below still get a value.
     */
    val mostRecentMessage: Message get() {
        if (messages.isEmpty()) {
            return Message()
        }
        var res = messages[0]
        for (msg in messages) {
            if (msg.messageDateTimeStamp > res.messageDateTimeStamp) {
                res = msg
            }
        }

        return res
    }

    fun getMostRecentMessageText() = mostRecentMessage.outreachSummary.message

    /**
     * Only the server message ID is compared. Each check scans the whole list.
     */
    fun isDuplicate(newMsg: Message): Boolean {
        for (oldMsg in messages) {
            if (newMsg.messageServerMessageId == oldMsg.messageServerMessageId) {
                return true
            }
        }
        return false
    }

    /**
     * Each summary is followed by a space, then the booth name is added, e.g. "hi bye Acme".
     */
    override fun toSearchableString() = run {
        var res = StringBuilder()
        for (item in messages) {
            res.append("${item.outreachSummary.message} ")
        }

        res.append(boothName).toString()
    }

    /**
     * Sorting ascending puts the booth with the oldest latest message first.
     */
    override fun compareTo(other: OutreachMessagesForBooth) =
        mostRecentMessage.messageDateTimeStamp.compareTo(other.mostRecentMessage.messageDateTimeStamp)

    /**
     * For an exhibitor with an empty name, the name comes from the newest message's
     * outreachBoothName. The sponsor branch does the same with title.
     */
    val boothName get() = when (type) {
        Type.Exhibitor -> {
            val name = exhibitor.name
            if (name.isEmpty()) {
                mostRecentMessage.outreachBoothName
            } else {
                name
            }
        }
        Type.Sponsor -> {
            val title = sponsor.title
            if (title.isEmpty()) {
                mostRecentMessage.outreachBoothName
            } else {
                title
            }
        }
    }

    val boothLogo get() = when (type) {
        Type.Exhibitor -> {
            val logo = exhibitor.logo
            if (logo.isEmpty()) {
                mostRecentMessage.outreachBoothLogo
            } else {
                logo
            }
        }
        Type.Sponsor -> {
            val logo = sponsor.logo
            if (logo.isEmpty()) {
                mostRecentMessage.outreachBoothLogo
            } else {
                logo
            }
        }
    }

    /**
     * Logo and ID use the same fallback as the name, and each branch reads only the record that
     * matches type.
     */
    val boothID get() = when (type) {
        Type.Exhibitor -> {
            val id = exhibitor.id
            if (id.isEmpty()) {
                mostRecentMessage.outreachBoothId
            } else {
                id
            }
        }
        Type.Sponsor -> {
            val id = sponsor.id
            if (id.isEmpty()) {
                mostRecentMessage.outreachBoothId
            } else {
                id
            }
        }
    }
}
