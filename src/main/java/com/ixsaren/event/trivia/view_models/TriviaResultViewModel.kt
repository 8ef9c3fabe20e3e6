/*
 * Builds the rows of a trivia result screen for one event: the user's score summary, then each
 * question with its lettered options and feedback on the user's pick. initialize first parses the
 * locally cached result map and publishes rows. It then asks the server through TriviaTask, and on
 * success parses the response the same way and republishes, replacing the earlier rows.
 * parseResultMap overwrites the shared score fields and questions that buildAdapterItems reads, so
 * parsing must come before building. isSyncing is set while the request runs, and failures go to
 * triviaResultErrorMap without touching the rows.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.trivia.lists.TriviaResultAdapterItem
import com.ixsaren.event.trivia.models.TriviaQuestion
import com.ixsaren.event.trivia.network.TriviaTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class TriviaResultViewModel(val eventID: String) : ViewModel() {

    /**
     * Carries the server's error map plus error_msg and error_type keys, each set to an empty
     * string when its value is null.
     */
    private val _triviaResultErrorMap: MutableLiveData<Map<String, Any>> = MutableLiveData()
    val triviaResultErrorMap = _triviaResultErrorMap as LiveData<Map<String, Any>>

    private val _adapterItems: MutableLiveData<List<TriviaResultAdapterItem>> = MutableLiveData()
    val adapterItems = _adapterItems as LiveData<List<TriviaResultAdapterItem>>

    private val _isSyncing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSyncing = _isSyncing as LiveData<Boolean>

    /**
     * The same instance is cleared and refilled on every build and emitted by adapterItems.
     */
    val items = mutableListOf<TriviaResultAdapterItem>()

    private var score: Int = 0
    private var total: Int = 0
    private var sameScore: Int = 0
    /**
     * Kept as the raw string from the summary, falling back to "0".
     */
    private var rank: String = "0"
    private var userAnswered = false
    private var questions = mutableListOf<TriviaQuestion>()

    fun initialize() {
        loadLocalData()
        syncWithServer()
    }

    private fun loadLocalData() {
        val localTriviaResultsMap = EventUtil.getTriviaResultMap(eventID)
        parseResultMap(localTriviaResultsMap)

        buildAdapterItems()
    }

    private fun syncWithServer() {
        _isSyncing.value = true
        TriviaTask.getTriviaResults(eventID, object : TriviaTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // These callbacks use setValue, which LiveData allows only on the main thread.
                _isSyncing.value = false
                parseResultMap(response)

                buildAdapterItems()
            }

            override fun onFailure(
                errorMsg: String?,
                errorType: String?,
                errorMap: Map<String, Any>?
            ) {
                _isSyncing.value = false
                // toMutableMap copies, so the two keys are added without changing the map that was
                // passed in; a null errorMap starts the copy empty.
                val map = (errorMap ?: mutableMapOf()).toMutableMap()
                map["error_msg"] = errorMsg ?: ""
                map["error_type"] = errorType ?: ""
                _triviaResultErrorMap.value = map
            }
        })
    }

    private fun parseResultMap(resultMap: Map<String, Any>) {
        questions.clear()
        // Only the presence of a summary key marks the user as answered; without it the previous
        // score fields stay as they were but the summary row is not shown.
        userAnswered = resultMap.containsKey("summary")

        if (userAnswered) {
            val summaryMap = ParsingUtil.safeGetMap(resultMap, "summary", emptyMap<String, Any>())
            score = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(summaryMap, "score", ""))
            total = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(summaryMap, "total", ""))
            sameScore = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(summaryMap, "count_same_score", ""))
            rank = ParsingUtil.safeGetStr(summaryMap, "rank", "0")
        }

        // Each entry under responses becomes one TriviaQuestion, with an empty list as the
        // fallback when the key is missing.
        val responseArray = ParsingUtil.safeGetArrayMap(resultMap, "responses", emptyList())
        for (questionMap in responseArray) {
            val question = TriviaQuestion()
            question.deserialize(questionMap)
            questions.add(question)
        }
    }

    private fun buildAdapterItems() {
        // Row order is: the summary if answered, the answer header, then per question a question
        // row, one row per option and one feedback row; two questions with three options each give
        // 1+1+2*(1+3+1)=12 rows.
        items.clear()

        // The summary of the user's result
        if (userAnswered) {
            val summaryItem = TriviaResultAdapterItem(score, total, sameScore, rank)
            items.add(summaryItem)
        }

        // The header for the list of questions
        items.add(TriviaResultAdapterItem(TriviaResultAdapterItem.Type.AnswerHeader))

        // Add related information for each question
        for ((index, question) in questions.withIndex()) {

            // Add the question and the image
            val questionItem = TriviaResultAdapterItem(getQuestionIdxString(index),
                question.title,
                question.hintImage,
                question.hintImageID)
            items.add(questionItem)

            // An option row is marked correct when its id equals correct_option_id from the
            // question's answer map.
            val correctAnswerOptionID = ParsingUtil.safeGetStr(question.answer, "correct_option_id", "")
            val userSelectedOptionID = ParsingUtil.safeGetStr(question.answer, "user_option_id", "")
            val optionIDToTextMap = mutableMapOf<String, String>()
            var userSelectedOptionString = ""

            // Add each option
            question.options.forEachIndexed { idx, option ->
                val optionID = ParsingUtil.safeGetStr(option, "id", "")
                val text = ParsingUtil.safeGetStr(option, "text", "")
                // Lets the feedback row show the text of the user's pick; if an id repeats, its
                // last text is kept.
                optionIDToTextMap[optionID] = text

                val idxString = getOptionIdxString(idx)
                val answerItem = TriviaResultAdapterItem(optionID == correctAnswerOptionID,
                    idxString,
                    text)
                items.add(answerItem)

                if (optionID == userSelectedOptionID) {
                    // Records the letter label of the user's pick, for example "c)" for the third
                    // option; it stays empty if no option id matches.
                    userSelectedOptionString = idxString
                }
            }

            // Add feedback
            val feedbackItem = TriviaResultAdapterItem(userSelectedOptionID.isNotEmpty(),
                userSelectedOptionID == correctAnswerOptionID,
                userSelectedOptionString,
                optionIDToTextMap[userSelectedOptionID] ?: "",
                ParsingUtil.stringToInt(question.percentageCorrect))
            items.add(feedbackItem)
        }

        _adapterItems.value = items
    }

    private fun getQuestionIdxString(questionIdx: Int): String {
        // Converts the zero-based index to a one-based label: 0 gives "1." and 4 gives "5.".
        return "${questionIdx + 1}."
    }

    private fun getOptionIdxString(optionIdx: Int): String {
        // Adding an Int to a Char shifts its code point, so 0 gives "a)" and 2 gives "c)"; index
        // 26 and above go past 'z'.
        return "${'a' + optionIdx})"
    }
}
