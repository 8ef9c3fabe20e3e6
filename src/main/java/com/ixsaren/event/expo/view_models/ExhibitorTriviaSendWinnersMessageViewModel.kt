/*
 * Prepares and sends an exhibitor's trivia winners email. On construction a background coroutine
 * reads the trivia game, winner count, user email and name, event name and the user's exhibitor,
 * then on the main thread fills the editable text fields and sets shouldInitText to true. The
 * screen fills its inputs from those fields, checks validate and calls postMessage, whose outcome
 * arrives as a map on postMessageCallback.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.model.db.EventInfoDAO
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorTriviaSendWinnersMessageViewModel(private val applicationContext: Application, val eventId: String) : AndroidViewModel(applicationContext) {

    private val _shouldInitText = MutableLiveData(false)
    val shouldInitText: LiveData<Boolean> = _shouldInitText
    private val _postMessageCallback = MutableLiveData<Map<String, Any>>()
    val postMessageCallback: LiveData<Map<String, Any>> = _postMessageCallback

    var exhibitorTriviaGame = ExhibitorTriviaGame()
    var winnersCountString = ""
    var senderName = ""
    var replyEmail = ""
    var subject = ""
    var body = ""

    init {
        loadLocalData()
    }

    private fun loadLocalData() {
        viewModelScope.launch (Dispatchers.IO) {

            // A missing game falls back to a default ExhibitorTriviaGame, so exhibitorTriviaGame
            // is never null.
            val triviaGame = ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().getMyTriviaGame(eventId) ?: ExhibitorTriviaGame()
            val winners = EventUtil.getMyExhibitorTriviaGameWinners(eventId)
            val winnersCount = winners.size

            val myUserEmail = EventUtil.getEmail()
            val myUserName = EventUtil.getUserNameFromProfileDetail()

            val eventName = EventInfoDAO.getInstance().getEventNameByID(eventId)
            val myExhibitor = ExhibitorDatabase.getInstance().exhibitorDAO().getExhibitor(EventUtil.getMyExhibitorBoothID(eventId), eventId) ?: Exhibitor()

            // Field writes and the LiveData value setter run on the main thread, since setValue
            // may only be called there.
            withContext(Dispatchers.Main) {
                exhibitorTriviaGame = triviaGame

                winnersCountString = applicationContext.getString(R.string.exhibitorTrivia_numWinners, winnersCount)

                senderName = myExhibitor.name
                replyEmail = myUserEmail
                subject = applicationContext.getString(R.string.exhibitorTrivia_winnerEmail_subject, myExhibitor.name)
                // An exhibitor with an empty location gets the virtual template, which takes no
                // location argument; any other location is passed as the third of five format
                // arguments.
                body = if (myExhibitor.location.isEmpty()) {
                    applicationContext.getString(R.string.exhibitorTrivia_winnerEmail_bodyVirtual, myExhibitor.name, eventName, myUserName, myExhibitor.name)
                } else {
                    applicationContext.getString(R.string.exhibitorTrivia_winnerEmail_body, myExhibitor.name, eventName, myExhibitor.location, myUserName, myExhibitor.name)
                }

                // Set only after every field above is assigned, so observers that read the fields
                // on true see loaded values.
                _shouldInitText.value = true
            }
        }
    }
    /**
     * Returns false until loading finishes, since all four fields start as empty strings.
     */
    fun validate() = (senderName.isNotEmpty() && replyEmail.isNotEmpty() && subject.isNotEmpty() && body.isNotEmpty())
    fun postMessage(button: IxsarenButton) {
        // The button stays in its updating state until one of the callbacks below clears it.
        button.setIsUpdating(true)

        // Both callbacks fill this one map: "succeed" always, plus "errorMsg" and "errorType" on
        // failure, with nulls turned into empty strings.
        val postResultData = hashMapOf<String, Any>()
        ExhibitorTriviaTask.postExhibitorTriviaGameWinnersMessage(eventId, senderName, replyEmail, subject, body, object: ExhibitorTriviaTask.Callback {
            override fun onSuccess(response: Map<String, Any?>) {
                button.setIsUpdating(false)
                postResultData["succeed"] = true
                _postMessageCallback.value = postResultData
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                button.setIsUpdating(false)
                postResultData["succeed"] = false
                postResultData["errorMsg"] = errorMsg ?: ""
                postResultData["errorType"] = errorType ?: ""
                _postMessageCallback.value = postResultData
            }
        })
    }

}
