/*
 * Sends lead and lead-tag requests for one event to the REST API and relays the result to an
 * optional Callback. Each method enqueues a call built from RetrofitService.getInterface() and
 * RetrofitService.composeRequestParams() with an anonymous IxsarenApiResponseHandler. Both tag
 * methods also replace the event's stored lead tags through EventUtil.setLeadTags before notifying
 * the caller. Because callback is nullable, a caller may pass null and the request is still sent.
 */
package com.ixsaren.event.expo.network

import com.ixsaren.event.expo.models.Lead
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList

object LeadActions {

    /**
     * Only lead.id identifies the lead to delete; its other fields are not sent.
     */
    fun deleteLead(eventID: String,
                   lead: Lead,
                   callback: Callback?) {

        RetrofitService.getInterface()
                .deleteExistingLead(eventID,
                        lead.id,
                        RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {

                    override fun onSuccess(response: Map<String, Any>) {
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        // With a null callback the failure is dropped; nothing here retries the
                        // request.
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun addLead(
        eventID: String,
        lead: Lead,
        callback: Callback?
    ) {
        // Text fields are trimmed so leading or trailing spaces are not sent. Arguments are
        // positional and must match addNewLead's declared order. Tags are serialized to a JSON
        // string with JSONUtil.stringFromObject, and an empty string and the literal "manual" fill
        // fixed slots.
        RetrofitService.getInterface()
                .addNewLead(
                        eventID,
                        lead.email.trim(),
                        lead.firstName.trim(),
                        lead.lastName.trim(),
                        lead.phone.trim(),
                        lead.aff.trim(),
                        lead.title.trim(),
                        lead.note.trim(),
                        "",
                        JSONUtil.stringFromObject(lead.tags),
                        "manual",
                        RetrofitService.composeRequestParams()
                )
                .enqueue(object : IxsarenApiResponseHandler() {

                    override fun onSuccess(response: Map<String, Any>) {
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun editLead(
        eventID: String,
        lead: Lead,
        callback: Callback?
    ) {

        // editLead sends lead.id, the same trimmed fields as addLead and also lead.pic, but in a
        // different order: tags come before note here, so each parameter list must be checked
        // against its own endpoint.
        RetrofitService.getInterface()
                .editExistingLead(
                        eventID,
                        lead.id,
                        lead.email.trim(),
                        lead.firstName.trim(),
                        lead.lastName.trim(),
                        lead.phone.trim(),
                        lead.aff.trim(),
                        lead.title.trim(),
                        lead.pic.trim(),
                        JSONUtil.stringFromObject(lead.tags),
                        lead.note.trim(),
                        RetrofitService.composeRequestParams()
                )
                .enqueue(object : IxsarenApiResponseHandler() {

                    override fun onSuccess(response: Map<String, Any>) {
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun getLeadTags(
        eventID: String,
        callback: Callback?
    ) {

        RetrofitService.getInterface()
                .getLeadTags(
                        eventID,
                        RetrofitService.composeRequestParams()
                )
                .enqueue(object : IxsarenApiResponseHandler() {

                    override fun onSuccess(response: Map<String, Any>) {

                        // Overwrites the stored tags with the response's "lead_tags" array before
                        // calling back, so the caller reads the updated list; an empty ArrayList
                        // is the fallback argument.
                        EventUtil.setLeadTags(eventID, ParsingUtil.safeGetArray(response, "lead_tags", ArrayList()))
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun createLeadTag(
        eventID: String,
        tag: String,
        callback: Callback?
    ) {

        RetrofitService.getInterface()
                .createLeadTag(
                    eventID,
                    tag,
                RetrofitService.composeRequestParams()
        )
                .enqueue(object : IxsarenApiResponseHandler() {

                    override fun onSuccess(response: Map<String, Any>) {

                        // Only the single tag text is sent, and afterwards the whole "lead_tags"
                        // array from the response is stored, so the local list follows the
                        // server's list rather than appending the tag locally.
                        EventUtil.setLeadTags(eventID, ParsingUtil.safeGetArray(response, "lead_tags", ArrayList()))
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    /**
     * Unlike InviteStaff.Callback, onFailure here gets only message and type; the handler's error
     * map is not passed on.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
