/*
 * Holds the state behind an empty session Q&A question list and sends a new question. initialize
 * reads the session title from sessionsDAO. postQuestion gives the text to SessionQA and reports
 * the result through sendApiCallback as a map with a "succeed" flag, plus "errorMsg" and
 * "errorType" on failure. isSyncSendBtn is true while a post is pending and blocks a second one.
 */
package com.ixsaren.bulletin_board.view_models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.bulletin_board.network.SessionQA
import java.util.HashMap

class SessionQAQuestionsListEmptyScreenViewModel(
    var eventID: String,
    var sessionID: String,
    var topicID: String,
    var sessionQAUserType: List<String>,
    var sessionsDAO: SessionsDAO,
    var hasQuestion: Boolean,
    var entryPoint: SessionQASessionsListViewModel.Type
): ViewModel() {
    private val _sendApiCallback = MutableLiveData<Map<String, Any>>()
    val sendApiCallback : LiveData<Map<String, Any>> = _sendApiCallback

    private val _isSyncSendBtn = MutableLiveData<Boolean>(false)
    val isSyncSendBtn : LiveData<Boolean> = _isSyncSendBtn

    var introMsg = ""
    var speakerName = ""
    var speakerPic = ""
    var sessionName = ""

    fun initialize(){
        // If the DAO returns null for sessionID, sessionName keeps its empty default.
        val session = sessionsDAO.get(sessionID)
        session?.let {
            sessionName = it.title
        }
    }

    fun postQuestion(context:Context, questionStr: String) {
        // A tap while a request is pending is dropped, and the flag is set before the call so
        // repeated taps cannot start a second request.
        if (_isSyncSendBtn.value == true) return
        _isSyncSendBtn.value = true
        SessionQA.postQuestion(context, eventID, sessionID, questionStr, topicID, object : SessionQA.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    val result: MutableMap<String, Any> = HashMap()
                    result["succeed"] = true
                    // LiveData.setValue must run on the main thread, so this callback has to be
                    // delivered there.
                    _sendApiCallback.value = result
                    _isSyncSendBtn.value = false
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    val result: MutableMap<String, Any> = HashMap()
                    result["succeed"] = false
                    // Null error values become empty strings because the map holds only non-null
                    // values.
                    result["errorMsg"] = errorMsg ?: ""
                    result["errorType"] = errorType ?: ""
                    _sendApiCallback.value = result
                    // Clearing the flag after publishing the result lets the user send again,
                    // including a retry after a failure.
                    _isSyncSendBtn.value = false
                }
            }
        )
    }

}
