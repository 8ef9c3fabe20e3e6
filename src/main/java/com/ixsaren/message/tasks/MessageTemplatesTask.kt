/*
 * Wraps three asynchronous template calls (fetch, create, edit) that share one success path. On
 * success, the response's templates array replaces the event's stored template list, its first
 * three entries are stored as the introduction, catch-up and custom templates, and then the
 * optional callback is told. On failure, the callback gets the error message and type held by the
 * response handler.
 */
package com.ixsaren.message.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object MessageTemplatesTask {

    fun getMessageTemplates(eventID: String, callback: Callback?) {
        RetrofitService.getInterface()
                .getMessageTemplates(eventID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // A response without "templates" gives an empty list, which still replaces
                        // the stored list but sets no template roles.
                        val templates = ParsingUtil.safeGetArrayMap(response, "templates", mutableListOf())
                        saveTemplatesLocally(eventID, templates)
                        callback?.onSuccess()
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun createMessageTemplate(eventID: String, name: String, content: String, callback: Callback?) {
        RetrofitService.getInterface()
                .createMessageTemplate(eventID, name, content, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    // The full list from the response is stored, not only the new template, so the
                    // local copy matches the server's order.
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        val templates = ParsingUtil.safeGetArrayMap(response, "templates", mutableListOf())
                        saveTemplatesLocally(eventID, templates)
                        callback?.onSuccess()
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun editMessageTemplate(eventID: String, templateID: String, name: String, content: String, callback: Callback?) {
        RetrofitService.getInterface()
                .editMessageTemplate(eventID, templateID, name, content, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        val templates = ParsingUtil.safeGetArrayMap(response, "templates", mutableListOf())
                        saveTemplatesLocally(eventID, templates)
                        callback?.onSuccess()
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    /**
     * Roles are assigned by position. With two templates, [0] becomes introduction and [1] becomes
     * catch-up, and the stored custom template is not changed or cleared.
     */
    private fun saveTemplatesLocally(eventID: String, templates: MutableList<MutableMap<String, Any>>) {
        EventUtil.setMessageTemplates(eventID, templates)
        if (templates.size > 0) {
            EventUtil.setIntroductionTemplate(eventID, templates[0])
        }
        if (templates.size > 1) {
            EventUtil.setCatchUpTemplate(eventID, templates[1])
        }
        if (templates.size > 2) {
            EventUtil.setCustomTemplate(eventID, templates[2])
        }
    }

    /**
     * Both methods run from the response handler, and a null callback skips them.
     */
    interface Callback {
        fun onSuccess()
        fun onFailure(serverErrorMsg: String?, serverErrorType: String?)
    }
}
