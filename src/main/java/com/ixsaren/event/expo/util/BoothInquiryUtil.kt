package com.ixsaren.event.expo.util

import android.content.Context
import com.ixsaren.activity.GenericEmptyScreenActivity
import com.ixsaren.event.R
import com.ixsaren.group.activities.MessagesActivity
import com.ixsaren.group.fragments.TabMsgFragment
import com.ixsaren.message.ActivityChatThread
import com.ixsaren.message.MessageDataSource
import com.ixsaren.util.EventUtil

object BoothInquiryUtil {

    enum class Type {
        Sponsor,
        Exhibitor
    }

    /**
     * Generate a server thread ID for booth inquiry thread. This ID is getting parsed using a
     * simple string match on the mobile client.
     */
    private fun generateBoothInquiryServerThreadID(type: Type, boothID: String, userID: String): String {
        return when (type) {
            Type.Exhibitor -> "exhibitors.$boothID.$userID@group.ixsaren.com"
            Type.Sponsor -> "sponsors.$boothID.$userID@group.ixsaren.com"
        }
    }

    /**
     * Open a 1-1 thread between the attendee and the other half of the booth, either sponsor or exh.
     */
    fun openInquiryChatForAttendee(
        context: Context?,
        type: Type,
        eventID: String,
        boothID: String) {
        // With no context nothing opens, and the caller gets no signal.
        if (context == null) {
            return
        }

        val userID = EventUtil.getUserID()
        val serverThreadID = generateBoothInquiryServerThreadID(type, boothID, userID)
        val dataSource = MessageDataSource()
        val chatType = when (type) {
            Type.Exhibitor -> ActivityChatThread.Type.ExhibitorInquiry
            Type.Sponsor -> ActivityChatThread.Type.SponsorInquiry
        }

        // If no message is stored locally, the other side is unknown, so the chat is built with a
        // null chatter.
        val lastMessage = dataSource.getLastMessageWithinThread(serverThreadID)
        if (lastMessage == null) {
            // This is the first time I am sending inquiry to this exhibitor. Set server thread ID
            // as the second field as we don't have member ID.
            val i = ActivityChatThread.build(context, serverThreadID, boothID, null, eventID, chatType)
            context.startActivity(i)
        } else {
            // Construct a MessageUser object of the other half in the thread. i.e. If I am showing
            // attendee the exhibitor, make a MessageUser object of the exhibitor here.
            val chatterObject = if (!lastMessage.isMySelf) lastMessage.author!!
                                else lastMessage.recipient!!

            // The chatter is whichever side of the last message is not the current user. That
            // side's author or recipient must be non-null, or the !! throws.
            val i = ActivityChatThread.build(context, serverThreadID, boothID, chatterObject, eventID,
                    chatType)
            context.startActivity(i)
        }
    }

    /**
     * If there are no inquiries, open a GenericEmptyScreenActivity letting user know that. Else,
     * open a list of inquiries.
     */
    fun openInquiriesListForBooth(context: Context?, type: Type, numInquiries: Int, myBoothID: String) {
        if (context == null) {
            return
        }

        // Only exactly zero shows the empty screen. Any other count, including a negative one,
        // opens the list.
        if (numInquiries == 0) {
            val title = context.getString(R.string.home_exhibitorBooth_inquiries_emptyView_title)
            val desc = context.getString(R.string.home_exhibitorBooth_inquiries_emptyView_description)
            val actionBtnText = context.getString(R.string.generic_inquiries)
            context.startActivity(GenericEmptyScreenActivity.build(context, R.drawable.inquiries_empty,
                    title, desc, actionBtnText))
        } else {
            val tabMsgFragType = when (type) {
                Type.Exhibitor -> TabMsgFragment.Type.ExhibitorInquiries
                Type.Sponsor -> TabMsgFragment.Type.SponsorInquiries
            }
            context.startActivity(MessagesActivity.build(context, tabMsgFragType, myBoothID))
        }
    }

    /**
     * Parse my thread list and count how many inquiries I have received.
     */
    fun getNumInquiries(type: Type, messageDataSource: MessageDataSource, boothID: String): Int{
        var count = 0
        // Every local thread matching the booth counts once, whatever the attendee. The booth's
        // own threads are the inquiries.
        for (msg in messageDataSource.threadList) {
            // Include the trailing dot so a booth ID that is a prefix of another isn't matched.
            val prefix = when(type) {
                Type.Exhibitor -> "exhibitors.$boothID."
                Type.Sponsor -> "sponsors.$boothID."
            }
            // Both the prefix and the suffix must match. This is the same format that
            // generateBoothInquiryServerThreadID builds.
            if (msg.messageServerThreadId.endsWith("@group.ixsaren.com") &&
                    msg.messageServerThreadId.startsWith(prefix)) {
                count++
            }
        }
        return count
    }
}
