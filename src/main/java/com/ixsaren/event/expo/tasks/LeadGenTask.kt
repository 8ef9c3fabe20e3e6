/*
 * Loads the exhibitor leads for an event. It saves the all-leads-visible flag and the lead tags
 * through EventUtil, replaces the stored leads when the response has a list, and then calls an
 * optional callback. Unlike the two broadcast tasks, it has no in-flight guard and does not skip
 * cached responses.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.event.expo.models.Lead
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object LeadGenTask {

    /************************************************************
     * Get full lead list
    ************************************************************/
    fun getFullLeadList(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getFullLeadList(
            eventID,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            // A missing all_leads_visible field falls back to the string "no" before stringToBool
            // converts it.
            override fun onSuccess(response: Map<String, Any>) {
                // Save whether all exhibitor leads are visible
                EventUtil.setCanSeeAllMyExhibitorLeads(
                    eventID,
                    ParsingUtil.stringToBool(
                        ParsingUtil.safeGetStr(
                            response,
                            "all_leads_visible",
                            "no"
                        )
                    )
                )

                // Process list if there is a list
                if (response.containsKey("list")) {
                    // Stored leads are rewritten only when the list key is present; without it
                    // they stay as they are.
                    val leads = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())

                    val DAO = ExhibitorDatabase.getInstance().exhibitorLeadDAO()
                    // removeAll takes no event argument and runs before this event's leads are
                    // inserted; an empty list leaves the table as removeAll left it.
                    DAO.removeAll()
                    val rooms = ArrayList<Lead>()
                    for (map in leads) {
                        val room = Lead()
                        room.deserialize(map, eventID)
                        rooms.add(room)
                    }
                    DAO.insertOrReplace(rooms)
                }

                // Save tag info
                EventUtil.setLeadTags(
                    eventID,
                    ParsingUtil.safeGetArray(response, "lead_tags", ArrayList())
                )

                // The callback runs only after the flag, leads and tags have all been saved.
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
