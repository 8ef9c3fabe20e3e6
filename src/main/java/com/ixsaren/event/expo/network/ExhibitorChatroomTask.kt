/*
 * Fetches and joins an event's exhibitor chatroom. getExhibitorChatroomInfo reads each response
 * field with a default, stores it through EventUtil keyed by eventID, sends local broadcasts and
 * then calls back. joinChatroom records the user as joined, feeds the returned messages to
 * GetPrivateMessageTask, starts that task, and stores an image decryption key for the thread. The
 * broadcast intents carry no extras, so receivers must read the stored values from EventUtil,
 * which is written before they are sent.
 */
package com.ixsaren.event.expo.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList

object ExhibitorChatroomTask {
    // Broadcast messages
    const val BROADCAST_FETCHED_EXHIBITOR_CHATROOM_INFO = "broadcast_fetched_exhibitor_chatroom_info"
    /**
     * Sent only when the info response contains "unread_messages". Neither intent carries any
     * data.
     */
    const val BROADCAST_NUM_UNREAD_EXHIBITOR_CHATROOM_MESSAGES = "broadcast_num_unread_exhibitor_chatroom_messages"

    // ============================================================================================
    // Server API Calls
    // ============================================================================================

    // Get exhibitor chatroom information.
    fun getExhibitorChatroomInfo(eventID: String,
                                 callback: Callback?) {
        val call = RetrofitService.getInterface().getExhibitorChatroomInfo(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // A missing "joined" field is read as the string "no" before being converted to a
                // Boolean.
                val isJoined = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "joined", "no"))
                val firstPrompts = ParsingUtil.safeGetArray(response, "first_prompts", ArrayList())
                val secondPrompts = ParsingUtil.safeGetArray(response, "second_prompts", ArrayList())
                // Missing counts default to the string "0" before integer conversion, and the same
                // holds for "interested_count".
                val numUnreadMessages = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "unread_messages", "0"))
                val memberPics = ParsingUtil.safeGetArray(response, "member_pics", ArrayList())
                val numSwagInterested = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "interested_count", "0"))
                val swagOptions = ParsingUtil.safeGetArrayMap(response, "swag_options", ArrayList())
                // Save to local memory
                EventUtil.setHasJoinedExhibitorChatroom(eventID, isJoined)
                // All values are stored before any broadcast is sent, so receivers reading
                // EventUtil find the new data.
                EventUtil.setExhibitorChatroomFirstPrompts(eventID, firstPrompts)
                EventUtil.setExhibitorChatroomSecondPrompts(eventID, secondPrompts)
                EventUtil.setExhibitorChatroomNumUnreadMessages(eventID, numUnreadMessages)
                EventUtil.setExhibitorChatroomMemberPics(eventID, memberPics)
                EventUtil.setExhibitorChatroomSwagInterestedCount(eventID, numSwagInterested)
                EventUtil.setExhibitorChatroomSwagOptions(eventID, swagOptions)
                // Broadcast that the # is available
                if (response.containsKey("unread_messages")) {
                    // The key check looks at the raw response, so a count defaulted to 0 is still
                    // stored but does not trigger this broadcast.
                    val intent = Intent(BROADCAST_NUM_UNREAD_EXHIBITOR_CHATROOM_MESSAGES)
                    LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
                }
                // Broadcast that the chatroom info is available
                val intent = Intent(BROADCAST_FETCHED_EXHIBITOR_CHATROOM_INFO)
                // Sent on every successful fetch, whatever fields were present.
                LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    // Join the chatroom
    fun joinChatroom(eventID: String,
                     intro: String?,
                     swagOption: String?,
                     swagOther: String?,
                     isSwagInterested: Boolean,
                     callback: Callback?) {
        // The flag is sent as the string that ParsingUtil.boolToString produces, not as a Boolean.
        val isSwagInterestedStr = ParsingUtil.boolToString(isSwagInterested)
        // intro, swagOption and swagOther may be null and are forwarded unchanged.
        val call = RetrofitService.getInterface().joinExhibitorChatroom(eventID, intro, swagOption, swagOther, isSwagInterestedStr, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Save to local memory
                EventUtil.setHasJoinedExhibitorChatroom(eventID, true)
                // Parse latest messages and fetch private messages
                parseLatestMessages(response)
                // execute is called only after parseLatestMessages has passed the join response's
                // messages to processMessages.
                GetPrivateMessageTask.execute()
                // Set image decryption key
                setImageDecryptionKey(response)
                // Callback
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    // ============================================================================================
    // Others
    // ============================================================================================

    private fun parseLatestMessages(map: Map<String, Any>) {
        // A missing "messages" key skips processing, but an empty list is still processed, with an
        // empty thread and timestamp.
        if (!map.containsKey("messages")) {
            return
        }
        val messages = ParsingUtil.safeGetArrayMap(map, "messages", ArrayList())
        var thread = ""
        var timestamp = ""
        if (!messages.isEmpty()) {
            // The last element is taken as the latest; with three messages, index 2 supplies
            // "thread" and "ts".
            val latest = messages[messages.size - 1]
            thread = ParsingUtil.safeGetStr(latest, "thread", "")
            timestamp = ParsingUtil.safeGetStr(latest, "ts", "")
        }
        // Wraps the messages in one thread-shaped map so they fit processMessages, which takes a
        // list of such maps.
        val threadInfo = hashMapOf<String, Any>()
        threadInfo["messages"] = messages
        threadInfo["thread"] = thread
        threadInfo["ts"] = timestamp
        GetPrivateMessageTask.processMessages(arrayListOf<Map<String, Any>>(threadInfo))
    }

    // Set image decryption key
    private fun setImageDecryptionKey(map: Map<String, Any>) {
        // The thread comes from the top level of the response, not from the messages, and the key
        // is stored only when both values are non-empty.
        val thread = ParsingUtil.safeGetStr(map, "thread", "")
        val key = ParsingUtil.safeGetStr(map, "image_decrypt_key", "")
        if ((thread.isNotEmpty()) && (key.isNotEmpty())) {
            EventUtil.setImageDecryptionKey(thread, key)
        }
    }

    // ============================================================================================
    // Callback
    // ============================================================================================

    interface Callback {
        /**
         * Called only after the local state has been updated, for both the info and join requests.
         */
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
