package com.ixsaren.event.expo.view_models

import android.app.Application
import android.content.Context
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsaren.Constants
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorTriviaGameAdapterItem
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.ExhibitorTriviaQuestion
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.event.network.FileGetter
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A view model for the exhibitor trivia game screen.
 *
 * @property eventId the ID of the event.
 * @property exhibitorId the ID of the exhibitor of which we are playing trivia.
 */
class ExhibitorTriviaGameViewModel(
    private val applicationContext: Application,
    val eventId: String,
    val exhibitorId: String,
) : AndroidViewModel(applicationContext) {
    /**
     * An enum to track which state the game is in.
     */
    enum class GameState {
        NOT_STARTED, IN_PROGRESS_ANIMATION, IN_PROGRESS_QUESTION, FINISHED
    }

    /** LiveData for whether the game is being synced with the server. */
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    private val _isPosting = MutableLiveData(false)
    val isPosting: LiveData<Boolean> = _isPosting
    private val _triviaGameErrorCallback = MutableLiveData<Map<String, Any>>()
    val triviaGameErrorCallback: LiveData<Map<String, Any>> = _triviaGameErrorCallback
    var winnerStatus: ExhibitorTriviaTask.WinnerStatus = ExhibitorTriviaTask.WinnerStatus.NOT_SELECTED
    var triviaQuestions: List<ExhibitorTriviaQuestion> = emptyList()
    /** LiveData for the exhibitor trivia game object. */
    private val _exhibitorTriviaGame = MutableLiveData<ExhibitorTriviaGame?>(null)
    val exhibitorTriviaGame: LiveData<ExhibitorTriviaGame?> = _exhibitorTriviaGame
    /** LiveData for the game state we are in. */
    private val _gameStateLive = MutableLiveData(GameState.NOT_STARTED)
    val gameStateLive: LiveData<GameState> = _gameStateLive
    var gameState = GameState.NOT_STARTED
        set(value) {
            // The field is assigned before the update calls, because each of them reads gameState.
            // Every derived LiveData recomputes here, so the state should be changed only through
            // this setter and never by writing the LiveData directly.
            field = value
            updateGameStateLive()
            updateGameProgress()
            updateShouldEnableSubmitButton()
            updateSubmitButtonLabel()
            updateSubmitExplanation()
            updateShouldShowGdprCheckbox()
        }
    private val _gameProgress = MutableLiveData(0)
    val gameProgress: LiveData<Int> = _gameProgress
    private val _currentTriviaQuestionIndexLive = MutableLiveData(-1)
    val currentTriviaQuestionIndexLive: LiveData<Int> = _currentTriviaQuestionIndexLive
    var currentTriviaQuestionIndex = -1
        set(value) {
            // Progress and the mirrored LiveData are recomputed on each index change. The button
            // label and GDPR state are not; they refresh when gameState changes, which
            // progressGame() always does right after bumping the index.
            field = value
            updateGameProgress()
            updateCurrentTriviaQuestionIndexLive()
        }
    private val _shouldEnableSubmitButton = MutableLiveData(false)
    val shouldEnableSubmitButton: LiveData<Boolean> = _shouldEnableSubmitButton
    private val _submitButtonLabel = MutableLiveData("")
    val submitButtonLabel: LiveData<String> = _submitButtonLabel
    private val _submitExplanation = MutableLiveData<String?>("")
    val submitExplanation: LiveData<String?> = _submitExplanation
    private val _shouldShowGdprCheckbox = MutableLiveData(false)
    val shouldShowGdprCheckbox: LiveData<Boolean> = _shouldShowGdprCheckbox
    private val _isGdprCheckboxCheckedLive = MutableLiveData(false)
    val isGdprCheckboxCheckedLive: LiveData<Boolean> = _isGdprCheckboxCheckedLive
    private val _adapterItems = MutableLiveData<List<ExhibitorTriviaGameAdapterItem>>()
    val adapterItems: LiveData<List<ExhibitorTriviaGameAdapterItem>> = _adapterItems
    // Flag for whether we are an exhibitor in this event.
    var amExhibitor = false
        private set(value) {
            field = value
            updateShouldEnableSubmitButton()
            updateSubmitButtonLabel()
            updateSubmitExplanation()
            updateShouldShowGdprCheckbox()
        }
    // Flag for whether we are an admin for this event.
    var amAdmin = false
        private set(value) {
            field = value
            updateSubmitButtonLabel()
            updateSubmitExplanation()
        }
    // Flag for whether we are a virtual event.
    private var isVirtualEvent = false
    // The user's score, read after the answers have been submitted.
    var score = 0
    // The user's total, read after the answers have been submitted.
    var total = 0
    // Whether GDPR applies to this game, as reported by the server. Assumed until then.
    private var isUnderGdpr = true
        set(value) {
            field = value
            updateShouldEnableSubmitButton()
            updateSubmitExplanation()
            updateShouldShowGdprCheckbox()
        }
    // Whether the network country is in the EU. Assumed until the country is known.
    private var isInEuCountry = true
        set(value) {
            field = value
            updateShouldEnableSubmitButton()
            updateSubmitExplanation()
            updateShouldShowGdprCheckbox()
        }
    var isGdprCheckboxChecked = false
        set(value) {
            field = value
            updateShouldEnableSubmitButton()
            updateIsGdprCheckboxCheckedLive()
        }

    init {
        // Loading runs on IO and the flags are applied later on Main, so the explicit update calls
        // below first publish values based on the defaults. The setters republish once the real
        // flags arrive.
        loadLocalData()
        syncWithServer()
        updateGameStateLive()
        updateGameProgress()
        updateCurrentTriviaQuestionIndexLive()
        updateShouldEnableSubmitButton()
        updateSubmitButtonLabel()
        updateSubmitExplanation()
        updateShouldShowGdprCheckbox()
        updateIsGdprCheckboxCheckedLive()
        val tm = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        tm?.let {
            // The country code is upper-cased before the membership check, so a lower-case ISO
            // code reported by the network still matches the entries in Constants.EU_COUNTRIES.
            isInEuCountry = ParsingUtil.safeGet(it.networkCountryIso, "").uppercase() in Constants.EU_COUNTRIES
        }
    }

    private fun loadLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Load the exhibitor trivia game object.
            val exhibitorTriviaGame = ExhibitorDatabase.getInstance()
                .exhibitorTriviaGameDAO()
                .get(exhibitorId)
            // Load the amExhibitor and amAdmin and isVirtualEvent flags.
            val amExhibitor = EventUtil.getMyExhibitorBoothID(eventId).isNotEmpty()
            val amAdmin = EventUtil.getIsAdmin(eventId)
            val isVirtualEvent = EventUtil.isVirtualEvent(eventId)

            // And update the UI appropriately.
            withContext(Dispatchers.Main) {
                // These assignments run on Main because each setter writes LiveData values
                // directly.
                _exhibitorTriviaGame.value = exhibitorTriviaGame
                this@ExhibitorTriviaGameViewModel.amExhibitor = amExhibitor
                this@ExhibitorTriviaGameViewModel.amAdmin = amAdmin
                // isVirtualEvent has no setter hooks, so the adapter list only reflects it the
                // next time buildAdapterItems() runs.
                this@ExhibitorTriviaGameViewModel.isVirtualEvent = isVirtualEvent
            }
        }
    }

    /**
     * Builds the list of adapter items for the current question.
     */
    fun buildAdapterItems() {
        val answers = mutableListOf<ExhibitorTriviaGameAdapterItem>()

        // When there is no current question, the published list is empty, so the before-start and
        // finished states show nothing.
        val question = triviaQuestions.getOrNull(currentTriviaQuestionIndex) ?: return run {
            _adapterItems.value = answers
        }
        // Add the title to the list.
        answers += ExhibitorTriviaGameAdapterItem(
            ExhibitorTriviaGameAdapterItem.Type.TITLE,
            question.title
        )
        // Add the hint image to the list only if it or its ID is available.
        if (question.hintImage.isNotEmpty() || question.hintImageID.isNotEmpty()) {
            answers += ExhibitorTriviaGameAdapterItem(
                ExhibitorTriviaGameAdapterItem.Type.HINT_IMAGE,
                question.hintImage,
                question.hintImageID
            )
        }
        // Add the question options to the list.
        question.options.forEach {
            val optionId = ParsingUtil.safeGetStr(it, "id", "")
            val optionText = ParsingUtil.safeGetStr(it, "text", "")
            answers += ExhibitorTriviaGameAdapterItem(
                optionText,
                optionId,
                question.selectedOptionId == optionId
            )
        }

        // Add the exhibitor location hint text to the list only if it's available and the event
        // isn't virtual.
        _exhibitorTriviaGame.value?.let { game ->
            if (game.exhibitorLocation.isNotEmpty() && !isVirtualEvent) {
                answers += ExhibitorTriviaGameAdapterItem(
                    ExhibitorTriviaGameAdapterItem.Type.HINT_TEXT,
                    game.exhibitorLocation
                )
            }
        }
        // Then publish the built list.
        _adapterItems.value = answers
    }

    /**
     * Syncs the screen content with the server.
     */
    private fun syncWithServer() {
        _isSyncing.value = true
        ExhibitorTriviaTask.getExhibitorTriviaGame(eventId, exhibitorId,
                object : ExhibitorTriviaTask.CallbackForGame {
                override fun onSuccess(resp: Map<String, Any?>) {
                    _isSyncing.value = false
                    val questions = ParsingUtil.safeGetArrayMap(resp, "questions", arrayListOf<Map<String, Any>>())
                    triviaQuestions = questions.map { ExhibitorTriviaQuestion().also { question ->
                        question.deserialize(it)
                    } }
                    // Check to see that we actually received any questions in the response.
                    if (triviaQuestions.isEmpty()) {
                        // An empty question list is reported as a failure, but execution continues
                        // afterwards, so the GDPR flag is still set and progressGame() still runs;
                        // with no questions it moves the index from -1 to 0 and lands on FINISHED.
                        onFailure(null, null, null, null)
                    }
                    val gdprRequired = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(resp, "gdpr", "yes"))
                    isUnderGdpr = gdprRequired
                    // We are finally ready to start!
                    progressGame()
                }

                override fun onFailure(errorMsg: String?, errorType: String?,
                        errorCode: String?, errorData: Map<String, Any?>?) {
                    _isSyncing.value = false
                    val resp = hashMapOf(
                        "errorMsg" to (errorMsg ?: ""),
                        "errorType" to (errorType ?: ""),
                        "errorCode" to (errorCode ?: ""),
                        "errorData" to (errorData ?: mapOf())
                    )
                    _triviaGameErrorCallback.value = resp
                }
            }
        )
    }

    /**
     * Submits the exhibitor trivia game answers to the server.
     */
    fun submitQuestionAnswers() {
        _isPosting.value = true
        // Each question id maps to its selected option id. If two questions share an id, only the
        // last one's answer is kept.
        ExhibitorTriviaTask.postExhibitorTriviaGame(eventId, exhibitorId, triviaQuestions.associate {
            it.id to it.selectedOptionId
        }, object : ExhibitorTriviaTask.CallbackForGame {
            override fun onSuccess(resp: Map<String, Any?>) {
                _isPosting.value = false
                // The score, total and winner status are read from local storage here rather than
                // from resp.
                score = EventUtil.getExhibitorTriviaGameScore(exhibitorId)
                total = EventUtil.getExhibitorTriviaGameTotal(exhibitorId)
                winnerStatus = EventUtil.getExhibitorTriviaGameWinnerStatus(exhibitorId)
                    ?: ExhibitorTriviaTask.WinnerStatus.NOT_SELECTED
                progressGame()
            }

            override fun onFailure(errorMsg: String?, errorType: String?,
                                   errorCode: String?, errorData: Map<String, Any?>?) {
                _isPosting.value = false
                val resp = hashMapOf(
                    "errorMsg" to (errorMsg ?: ""),
                    "errorType" to (errorType ?: ""),
                    "errorCode" to (errorCode ?: ""),
                    "errorData" to (errorData ?: mapOf())
                )
                _triviaGameErrorCallback.value = resp
            }
        })
    }

    /**
     * Fetches the S3 image for the current question's hint and sets it in the current question.
     *
     * @param context the context used to fetch the image.
     * @param imageId the ID of the image.
     */
    fun fetchHintImageFile(context: Context, imageId: String) {
        FileGetter.getS3File(context, imageId, object: FileGetter.Callback {
            override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                // The result is applied to whatever question is current when the callback fires,
                // and failures are ignored, leaving hintImage unchanged.
                triviaQuestions.getOrNull(currentTriviaQuestionIndex)?.let {
                    // If the uri is null, this stores the text "null", which is non-empty and
                    // keeps the hint image item in the list.
                    it.hintImage = uri.toString()
                    buildAdapterItems()
                }
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {}
        })
    }

    /**
     * Transitions the game to the next game state.
     */
    fun progressGame() {
        // The animation state is a pause between questions: the next call only reveals the current
        // question without advancing the index, so every question takes two calls, one to reach
        // IN_PROGRESS_ANIMATION and one to reach IN_PROGRESS_QUESTION.
        if (gameState == GameState.IN_PROGRESS_ANIMATION) {
            gameState = GameState.IN_PROGRESS_QUESTION
            return
        }

        // Progress to the next question.
        currentTriviaQuestionIndex += 1

        // Set the updated question index and progress to the next state.
        gameState = if (currentTriviaQuestionIndex < 0 ||
            currentTriviaQuestionIndex >= triviaQuestions.size) {
            GameState.FINISHED
        } else {
            GameState.IN_PROGRESS_ANIMATION
        }
    }

    fun isOnLastTriviaQuestion() =
        currentTriviaQuestionIndex == triviaQuestions.lastIndex

    private fun updateGameStateLive() {
        _gameStateLive.value = gameState
    }

    private fun updateGameProgress() {
        // This check comes first so an empty list never reaches the division below.
        _gameProgress.value = if (triviaQuestions.isEmpty()) {
            0
        } else if (gameState == GameState.FINISHED) {
            100
        } else {
            // Progress is measured by questions already passed, not counting the current one. With
            // 4 questions, index 0 gives 0, index 1 gives 25 and index 3 gives 75; only FINISHED
            // reports 100.
            currentTriviaQuestionIndex * 100 / triviaQuestions.size
        }
    }

    private fun updateCurrentTriviaQuestionIndexLive() {
        _currentTriviaQuestionIndexLive.value = currentTriviaQuestionIndex
    }

    /**
     * Updates the state of the submit button's enabledness based on the state of the game as well
     * as all flags that could impact it.
     */
    private fun updateShouldEnableSubmitButton() {
        // While the animation runs, the button, label, explanation and checkbox keep their last
        // values, so the previous question's controls stay put until the next state change
        // refreshes them.
        if (gameState == GameState.IN_PROGRESS_ANIMATION) {
            return
        }

        // The button is enabled when no consent is needed, or when the box is ticked.
        _shouldEnableSubmitButton.value = !needsGdprCheckbox() || isGdprCheckboxChecked
    }

    /**
     * Updates the state of the submit button's label based on the state of the game as well
     * as all flags that could impact it.
     */
    private fun updateSubmitButtonLabel() {
        if (gameState == GameState.IN_PROGRESS_ANIMATION) {
            return
        }

        // The finished state is checked before the last-question check. After the index moves past
        // the end, isOnLastTriviaQuestion() is false anyway, but this order keeps the continue
        // label explicit.
        _submitButtonLabel.value = if (gameState == GameState.FINISHED) {
            applicationContext.getString(R.string.generic_continue)
        } else if (isOnLastTriviaQuestion()) {
            // Exhibitors and admins get a leave label instead of a submit one.
            if (amExhibitor || amAdmin) {
                applicationContext.getString(R.string.exhibitorTrivia_leaveGame)
            } else {
                applicationContext.getString(R.string.trivia_submitAndFinishGame)
            }
        } else {
            applicationContext.getString(R.string.trivia_submitAnswer)
        }
    }

    /**
     * Updates the state of the submit button's hint text based on the state of the game as well
     * as all flags that could impact it.
     */
    private fun updateSubmitExplanation() {
        if (gameState == GameState.IN_PROGRESS_ANIMATION) {
            return
        }

        if (isOnLastTriviaQuestion()) {
            // The checks are ordered so that owning the booth outranks being an exhibitor, which
            // outranks being an admin. Only regular attendees who need no consent get the
            // name-sharing note; those who need consent get an empty string, because the checkbox
            // shows instead.
            _submitExplanation.value = if (_exhibitorTriviaGame.value?.isMyself == true) {
                // The game belongs to my own booth.
                applicationContext.getString(R.string.exhibitorTrivia_game_previewOwn)
            } else if (amExhibitor) {
                // I'm an exhibitor playing another booth's game.
                applicationContext.getString(R.string.exhibitorTrivia_game_previewOther)
            } else if (amAdmin) {
                // I'm an admin of this event.
                applicationContext.getString(R.string.exhibitorTrivia_game_previewAsAdmin)
            } else if (!isUnderGdpr && !isInEuCountry) {
                // No GDPR consent is needed, so just explain that the name is shared.
                applicationContext.getString(R.string.exhibitorTrivia_game_shareName)
            } else {
                ""
            }
        } else {
            // Null is used for questions before the last one, which is different from the empty
            // string set on the last question.
            _submitExplanation.value = null
        }
    }

    /**
     * Updates the state of the GDPR checkbox's visibility based on the state of the game as well
     * as all flags that could impact it.
     */
    private fun updateShouldShowGdprCheckbox() {
        if (gameState == GameState.IN_PROGRESS_ANIMATION) {
            return
        }

        _shouldShowGdprCheckbox.value = needsGdprCheckbox()
    }

    /**
     * Updates the state of the GDPR checkbox's current state based off the local state of the
     * checkbox.
     */
    private fun updateIsGdprCheckboxCheckedLive() {
        _isGdprCheckboxCheckedLive.value = isGdprCheckboxChecked
    }

    /**
     * Checks if whether the GDPR checkbox needs to be shown.
     */
    private fun needsGdprCheckbox() =
        isOnLastTriviaQuestion() && !amExhibitor && !amAdmin && (
                isUnderGdpr || isInEuCountry)
}
