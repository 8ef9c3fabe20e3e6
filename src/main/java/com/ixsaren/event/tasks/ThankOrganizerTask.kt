/*
 * Wraps two thank-the-organizer requests, one fetching a message template and one posting the
 * thank-you, and hands each result to a Callback. On failure, the error text and type are read
 * from the response handler. fetchAndShowThankOrganizerPopup chains these steps. It first checks
 * an EventUtil gate, then fetches the template and skips users who have already thanked the
 * organizer. Otherwise it schedules a bottom sheet on the main thread 300 ms later. The sheet is
 * added only if the fragment manager is still alive and no sheet with the same tag exists, and a
 * fetch failure shows nothing.
 */
package com.ixsaren.event.tasks

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentManager

import com.ixsaren.fragment.ThankTheOrganizerBottomSheet
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object ThankOrganizerTask {

    /**
     * Exactly one method is called per request. The error message and type may be null.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * The source goes into the request as its toString() value. isFromMessage is a string flag,
     * not a boolean.
     */
    fun getThankOrganizerTemplate(eventID: String,
                                  source: ThankTheOrganizerBottomSheetViewModel.Source,
                                  isFromMessage: String, callback: Callback){
        RetrofitService.getInterface().getThankOrganizerTemplate(
            eventID, source.toString(), isFromMessage, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callback.onSuccess(response)
            }
            override fun onFailure() {
                // Both error values come from the anonymous handler itself, which is the only
                // place they are read.
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun postThankOrganizerMessage(eventID: String, content: String, templateId: String,
                                  source: ThankTheOrganizerBottomSheetViewModel.SourceType, callback: Callback){
        RetrofitService.getInterface().sendThankYou(
            eventID, content, templateId, source.toString(), RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callback.onSuccess(response)
            }
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun fetchAndShowThankOrganizerPopup(eventId: String,
                                        source: ThankTheOrganizerBottomSheetViewModel.Source,
                                        fragmentManager: FragmentManager,
                                        isFromMessage: String = "no"){
        // Check if the sheet should be shown
        if (!EventUtil.shouldShowThankOrganizerBottomSheet(eventId, source)) return

        val callback = object : ThankOrganizerTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // Check if the user has thanked the organizer.
                if (ParsingUtil.stringToBool(
                        ParsingUtil.safeGetStr(response, "has_thanked_organizer", "no")
                    )) {
                    return
                }
                // Missing text fields become empty strings, and the sheet is still built with
                // them.
                val title = ParsingUtil.safeGetStr(response, "title", "")
                val subtitle = ParsingUtil.safeGetStr(response, "subtitle", "")
                val content = ParsingUtil.safeGetStr(response, "content", "")
                val templateId = ParsingUtil.safeGetStr(response, "template_id", "")
                val dismissBtnText = ParsingUtil.safeGetStr(response, "dismiss_button_title", "")

                // Show the sheet after a 300ms delay on the main thread.
                val handler = Handler(Looper.getMainLooper())
                val delay: Long = 300
                // The posted block runs after this callback has returned, so the captured
                // fragmentManager may have been destroyed by then. That is why the checks below
                // are made at run time rather than here.
                handler.postDelayed({
                    // Check if a fragment manager is destroyed to prevent mistakenly accessing fragmentManager
                    if (fragmentManager.isDestroyed) return@postDelayed

                    // Check if the thank organizer bottom sheet is already added.
                    if (fragmentManager.findFragmentByTag(
                            "ThankTheOrganizerBottomSheet"
                        ) == null
                    ) {
                        // Display the thank organizer sheet.
                        val sheet = ThankTheOrganizerBottomSheet.build(
                            eventId, source,
                            false, title,
                            subtitle, content, templateId, dismissBtnText
                        )
                        fragmentManager.beginTransaction()
                            .add(sheet, "ThankTheOrganizerBottomSheet")
                            .commitAllowingStateLoss()
                    }
                }, delay)
            }

            // The error is dropped and nothing is shown to the user.
            override fun onFailure(errorMsg: String?, errorType: String?) {
                // In case of failure, don't show the thank organizer bottom sheet.
            }
        }

        // This only starts the fetch. Any sheet appears later, from the callback and the delayed
        // post.
        ThankOrganizerTask.getThankOrganizerTemplate(eventId, source, isFromMessage, callback)
    }
}
