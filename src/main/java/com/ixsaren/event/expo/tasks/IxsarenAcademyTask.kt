/*
 * Wraps two workshop calls for an event: loading the workshop page and signing up for one
 * workshop. Each function enqueues its request and passes the parsed result to its own callback
 * interface. That callback may be null, and then the result is dropped. Nothing is stored or
 * broadcast, so the caller keeps whatever it receives. Missing response fields become empty
 * strings, maps or lists rather than nulls.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil

object IxsarenAcademyTask {

    /************************************************************
     * Get workshops
    ************************************************************/
    fun getIxsarenAcademyWorkshops(eventId: String, callback: CallbackForGettingWorkshops?) {
        RetrofitService.getInterface().getIxsarenAcademyWorkshops(
            eventId,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Every nested read has a default, so a response without "text" still gives a
                // header with an empty title, an empty header and no bullets.
                val text = ParsingUtil.safeGetMap(response, "text", emptyMap<String, Any>())

                // headerInfo always holds exactly three keys: title from text, and header and
                // bullets from text.sub_title.
                val headerInfo = hashMapOf<String, Any>()
                headerInfo["title"] = ParsingUtil.safeGetStr(text, "title", "")
                val subtitle = ParsingUtil.safeGetMap(text, "sub_title", emptyMap<String, Any>())
                headerInfo["header"] = ParsingUtil.safeGetStr(subtitle, "header", "")
                headerInfo["bullets"] = ParsingUtil.safeGetArray(subtitle, "bullets", emptyList<String>())

                val testimonialInfo = ParsingUtil.safeGetMap(text, "testimonial", emptyMap<String, Any>())

                val workshops = ParsingUtil.safeGetArrayMap(response, "workshops", emptyList())
                // Sized to the number of workshop maps, with one model per map in response order.
                val workshopModels = ArrayList<IxsarenAcademyWorkshop>(workshops.size).apply {
                    workshops.forEach {
                        add(IxsarenAcademyWorkshop().apply {
                            deserialize(it)
                        })
                    }
                }

                // The raw response is passed along with the parsed parts.
                callback?.onSuccess(response, headerInfo, testimonialInfo, workshopModels)
            }

            override fun onFailure() {
                // Both error values come from the handler base class and may be null, as the
                // callback signature allows.
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
    interface CallbackForGettingWorkshops {
        fun onSuccess(response: Map<String, Any>, headerInfo: Map<String, Any>, testimonialInfo: Map<String, Any>, workshops: List<IxsarenAcademyWorkshop>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /************************************************************
     * Sign up for workshop
    ************************************************************/
    fun signUpForIxsarenAcademyWorkshop(eventId: String, workshopId: String, callback: CallbackForSigningUp?) {
        RetrofitService.getInterface().signUpForIxsarenAcademyWorkshop(
            eventId,
            workshopId,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // calendar_info falls back to an empty map when absent.
                val calendarInfo = ParsingUtil.safeGetMap(response, "calendar_info", emptyMap<String, Any>())
                callback?.onSuccess(response, calendarInfo)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
    interface CallbackForSigningUp {
        fun onSuccess(response: Map<String, Any>, calendarInfo: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

}
