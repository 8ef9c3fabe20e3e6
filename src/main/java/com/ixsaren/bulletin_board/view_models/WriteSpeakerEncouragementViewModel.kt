/*
 * Lets a screen post, edit or delete a speaker intro message through SessionQA and reports each
 * outcome on one LiveData. Every request builds its own result map with a "succeed" flag, plus
 * "errorMsg" and "errorType" on failure, and sets it on mApiCallback from the SessionQA callback.
 * Edit and delete identify the message by msgID, so the caller must set msgID before calling them.
 * getIntroMsg turns submitted form values into the text that these calls send.
 */
package com.ixsaren.bulletin_board.view_models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.network.SessionQA
import com.ixsaren.ixsaren_form.FieldValue

class WriteSpeakerEncouragementViewModel(
    var eventID: String,
    var sessionID: String,
    val topicID: String,
    val isEdit: Boolean
) : ViewModel() {
    /**
     * Each finished request replaces the value with its own map, so observers see one map per
     * outcome. Assigning value is only valid on the main thread, so these callbacks rely on
     * SessionQA calling back there.
     */
    private val mApiCallback = MutableLiveData<Map<String, Any>>()
    val apiCallback: LiveData<Map<String, Any>>
        get() = mApiCallback

    var defaultIntro: String = ""
    /**
     * Sent by editIntroMsg and deleteIntroMsg to pick the message; postIntroMsg does not read it.
     */
    var msgID: String = ""

    fun postIntroMsg(context: Context, introMsg: String) {
        val map: MutableMap<String, Any> = HashMap()
        SessionQA.postIntroMsg(context, eventID, sessionID, introMsg, topicID, object: SessionQA.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                map["succeed"] = true
                mApiCallback.value = map
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                map["succeed"] = false
                // Null error fields become empty strings because the map's values are non-null
                // Any.
                map["errorMsg"] = errorMsg ?: ""
                map["errorType"] = errorType ?: ""
                mApiCallback.value = map
            }
        })
    }

    fun editIntroMsg(introMsg: String) {
        val map: MutableMap<String, Any> = HashMap()
        SessionQA.editIntroMsg(eventID, msgID, introMsg, topicID, object: SessionQA.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                map["succeed"] = true
                mApiCallback.value = map
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                map["succeed"] = false
                map["errorMsg"] = errorMsg ?: ""
                map["errorType"] = errorType ?: ""
                mApiCallback.value = map
            }
        })
    }

    fun deleteIntroMsg() {
        val map: MutableMap<String, Any> = HashMap()
        SessionQA.deleteIntroMsg(eventID, msgID, topicID, object : SessionQA.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                map["succeed"] = true
                mApiCallback.value = map
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                map["succeed"] = false
                map["errorMsg"] = errorMsg ?: ""
                map["errorType"] = errorType ?: ""
                mApiCallback.value = map
            }
        })
    }

    fun getIntroMsg(values: Map<String, FieldValue>): String {
        // A missing "intro" entry or a null stringValue gives "". Otherwise surrounding whitespace
        // is stripped, so "  hi \n" becomes "hi".
        val value = values["intro"]?.stringValue ?: return ""
        return value.trim()
    }
}
