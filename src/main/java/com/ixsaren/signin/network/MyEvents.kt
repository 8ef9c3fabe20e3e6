/*
 * Fetches the user's event list from the backend and rebuilds the local event cache from it. The
 * request runs asynchronously. On success it saves the listing timestamp, clears and refills the
 * event table with one record per event, and stores each event's basics and encrypted ID mapping.
 * It may then mark a single upcoming event for auto-join before the caller's callback runs. On
 * failure it passes the handler's server error message and type straight to the callback.
 */
package com.ixsaren.signin.network

import com.ixsaren.model.db.EventInfoDAO
import com.ixsaren.model.db.EventInfoRecord
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

// Returns the list of events the user signed up for.
object MyEvents {

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, @JvmSuppressWildcards Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun pullMyEventList(callback: Callback?) {
        val call =
            RetrofitService.getInterface().pullMyEventList(RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // A missing timestamp is stored as the string "0".
                EventUtil.setLatestEventListingCreateTs(
                    ParsingUtil.safeGetStr(response, "latest_event_listing_create_ts", "0"))
                val myEvents = ParsingUtil.safeGetArrayMap(response, "events", ArrayList())
                // Upsert to database
                EventInfoDAO.getInstance().removeAll()
                if (myEvents != null) {
                    val rows: MutableList<EventInfoRecord> = ArrayList()
                    var validEventCount = 0
                    var validAutoLoginJID = ""
                    var validAutoLoginPasswd = false
                    for (event in myEvents) {
                        val eventID = ParsingUtil.safeGetStr(event, "eventid", "")
                        val name = ParsingUtil.safeGetStr(event, "name", "")
                        val fullPayload: String = JSONUtil.stringFromObject(event)
                        rows.add(EventInfoRecord(eventID, name, fullPayload))
                        EventUtil.saveEventBasics(eventID, event)

                        val encryptedEventId = ParsingUtil.safeGetStr(event, "encrypted_event_id", "")
                        // Only non-empty encrypted IDs are mapped; this runs before the count
                        // check below, so every event gets its mapping and record, not just the
                        // first ones.
                        if (encryptedEventId!!.length > 0) {
                            EventUtil.setEncryptedEventIdMapping(encryptedEventId, eventID)
                        }
                        // Once two non-past events are counted, auto-join is ruled out, so later
                        // events are only stored, never inspected.
                        if (validEventCount >= 2) {
                            continue
                        }
                        val timingTag = ParsingUtil.safeGetStr(event, "timing_tag", "")
                        // A missing permitted key falls back to "yes".
                        val permittedStr = ParsingUtil.safeGetStr(event, "permitted", "yes")
                        val permitted = ParsingUtil.stringToBool(permittedStr)
                        // Skip past events
                        if (timingTag == "past") {
                            continue
                        }
                        // Each counted event overwrites the candidate, which only matters when
                        // exactly one is counted. For example, [past A, upcoming B] gives count 1
                        // with B as the candidate, while [upcoming B, upcoming C] stops at count 2
                        // and sets no auto-join.
                        validEventCount++
                        validAutoLoginJID = eventID!!
                        validAutoLoginPasswd = permitted
                    }
                    // Set auto-login event
                    if (validEventCount == 1 && validAutoLoginPasswd) {
                        EventUtil.setEventToAutoJoin(validAutoLoginJID)
                    }
                    EventInfoDAO.getInstance().insertOrReplace(rows)
                    EventUtil.setHasUserLoadEventList(true)
                    callback?.onSuccess(response)
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
