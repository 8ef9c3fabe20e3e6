/*
 * Fetches the current user's booth profile for an event and spreads the reply across local
 * storage. Control runs from execute to fetch, then to one of the response callbacks, which call
 * processResponse and broadcast. processResponse writes the exhibitor, interaction and trivia game
 * records to the exhibitor database, then stores the booth ID, unread counters and campaign map
 * through EventUtil. It uses the same per-event in-flight flag and the same result broadcast as
 * the staff task. The flag is cleared in each callback, and a cached reply is reported as success
 * without being stored.
 */
package com.ixsaren.event.expo.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object GetMyBoothProfileTask {

    // Broadcast action and values
    const val GET_MY_BOOTH_PROFILE_TASK_RESULT = "get_my_booth_profile_task_result"
    const val SUCCESS = "success"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    // key is eventID, values are boolean indicating whether or not it's executing
    var isExecutingForEvent: MutableMap<String, Boolean> = HashMap()
        private set

    fun execute(eventID: String) {
        if (eventID.isEmpty()) {
            return
        }
        val isExecuting = isExecutingForEvent[eventID] ?: false
        if (isExecuting) {
            return
        }
        // The flag is set before the request is queued, so repeated calls for the same event are
        // dropped until a callback clears it.
        isExecutingForEvent[eventID] = true

        fetch(eventID)
    }

    private fun fetch(eventID: String) {
        RetrofitService.getInterface()
            .getMyBoothProfile(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: Map<String, Any>) {
                    isExecutingForEvent[eventID] = false
                    // A cached reply skips processResponse entirely, yet listeners still get a
                    // success broadcast.
                    if (response.containsKey("cache") &&
                        "yes" == response["cache"]) {
                        // Do not process the response when it's cache:yes
                        broadcast(true, null, null)
                        return
                    }
                    processResponse(eventID, response)
                    broadcast(true, null, null)
                }

                override fun onFailure() {
                    isExecutingForEvent[eventID] = false
                    broadcast(false, this.serverErrorMsg, this.serverErrorType)
                }

                override fun onSilentFailure() {
                    // This path only clears the flag and sends no broadcast.
                    isExecutingForEvent[eventID] = false
                }
            })
    }

    fun processResponse(eventID: String, response: Map<String, Any>) {
        // Each model is built inside a one-element array so it can be spread into the DAO's vararg
        // insertOrReplace.
        val exhibitor = Array(1) { Exhibitor() }
        exhibitor[0].deserializeRequest(eventID, response)
        ExhibitorDatabase.getInstance().exhibitorDAO().insertOrReplace(*exhibitor)

        val interactions = Array(1) { ExhibitorInteractions() }
        // If "interaction" is missing, an empty map is deserialized and a record is still written.
        val interaction = ParsingUtil.safeGetMap(response, "interaction", HashMap())
        interactions[0].deserialize(interaction)
        ExhibitorDatabase.getInstance().exhibitorInteractionsDAO()
            .insertOrReplace(*interactions)

        val triviaGames = Array(1) { ExhibitorTriviaGame() }
        // As with interactions, a missing "trivia_game" still produces one stored game record,
        // keyed by the event ID passed to deserializeResponse.
        val triviaGame = ParsingUtil.safeGetMap(response, "trivia_game", HashMap())
        triviaGames[0].deserializeResponse(eventID, triviaGame)
        ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().insertOrReplace(*triviaGames)

        EventUtil.setMyExhibitorBoothID(eventID, ParsingUtil.safeGetStr(response, "id", ""))

        // Update recent updates data
        val updates = ParsingUtil.safeGetMap(response, "updates", HashMap())
        // The counts arrive as strings: "5" becomes 5, while a missing key or non-numeric text
        // such as "abc" becomes 0.
        var unReadCommentsNum = ParsingUtil.safeGetStr(updates, "comments", "0").toIntOrNull() ?: 0
        var unReadLikesNum = ParsingUtil.safeGetStr(updates, "likes", "0").toIntOrNull() ?: 0
        var promotionClaimsReddotNum = ParsingUtil.safeGetStr(updates, "claims", "0").toIntOrNull() ?: 0
        var unreadMessagesCount = ParsingUtil.safeGetStr(updates, "messages", "0").toIntOrNull() ?: 0
        var organizerMessagesTotalCount = ParsingUtil.safeGetStr(updates, "messages_total", "0").toIntOrNull() ?: 0

        EventUtil.setMyBoothProfileUnReadCommentsNum(eventID, unReadCommentsNum)
        EventUtil.setMyBoothProfileUnReadLikesNum(eventID, unReadLikesNum)
        EventUtil.setPromotionalOffersReddotNum(eventID, promotionClaimsReddotNum)
        // The "campaigns" map is stored as received, or as an empty map when absent.
        EventUtil.setExhibitorOutreachCountMap(
            eventID,
            ParsingUtil.safeGetMap(response, "campaigns", HashMap()))
        EventUtil.setOrganizerMessagesUnreadCount(eventID, unreadMessagesCount)
        EventUtil.setOrganizerMessagesTotalCount(eventID, organizerMessagesTotalCount)
    }

    fun broadcast(success: Boolean, serverErrorMsg: String?, serverErrorType: String?) {
        val intent = Intent(GET_MY_BOOTH_PROFILE_TASK_RESULT)
        // On success both error extras are null.
        intent.putExtra(SUCCESS, success)
        intent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        intent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
