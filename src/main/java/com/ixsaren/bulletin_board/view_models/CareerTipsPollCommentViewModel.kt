/*
 * Holds the state for a screen where the user comments on a career tips poll answer or posts a
 * question, and sends both through CareerTipsTask. On creation it reads the user's affiliation,
 * prefills pollComment when the option is YES, and loads job seeker questions and an advice banner
 * from the EventUtil cache. It fetches that data first only when the cached question list is
 * empty. The questions are shuffled once and shown a few at a time through a rotating window.
 * Posting outcomes reach observers through submitResult and isPosting, and the fetch outcome
 * through fetchResult.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.tasks.CareerTipsTask
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class CareerTipsPollCommentViewModel(
    val applicationContext: Application,
    val eventId: String,
    val selectedOption: CareerTipsPollViewModel.Option?,
    val selectedOptionKey: String?,
    val responsesCount: Int,
    val topicId: String
) : AndroidViewModel(applicationContext) {

    sealed class ApiResult<out T> {
        data class Success<T>(val data: T) : ApiResult<T>()
        data class Failure(val errorMsg: String?, val errorType: String?) : ApiResult<Nothing>()
    }

    /**
     * A Success value is true only when the response held a posted message, so a successful call
     * can still report false.
     */
    private val _submitResult = MutableLiveData<ApiResult<Boolean>>()
    val submitResult: LiveData<ApiResult<Boolean>> get() = _submitResult

    /**
     * Set only when the cache was empty and a fetch ran; the cached path posts nothing here.
     */
    private val _fetchResult = MutableLiveData<ApiResult<Unit>>()
    val fetchResult: LiveData<ApiResult<Unit>> get() = _fetchResult

    /**
     * Set to true synchronously when a post starts and cleared with postValue from the callbacks.
     */
    private val _isPosting = MutableLiveData<Boolean>(false)
    val isPosting: LiveData<Boolean> get() = _isPosting

    var pollComment = ""
    var adviceBannerQuestion = ""
    var adviceBannerQuestionID = ""
    /**
     * Start position of the question window in jobSeekerQuestions, kept below its size by
     * advanceQuestionWindow.
     */
    private var currentWindowIndex = 0
    var isWritingCustomQuestion = false
    var selectedQuestionId: String? = null
    var affiliation = ""
    
    var jobSeekerQuestions: List<Map<String, Any>> = emptyList()

    init {
        // Must run before the when below, which reads affiliation to pick the prefilled text.
        loadLocalData()

        pollComment = when {
            selectedOption == CareerTipsPollViewModel.Option.YES && affiliation.isEmpty() -> {
                applicationContext.getString(R.string.careerTips_postPollTextViewInitialTextNoAff)
            }
            selectedOption == CareerTipsPollViewModel.Option.YES -> {
                applicationContext.getString(R.string.careerTips_postPollTextViewInitialText, affiliation)
            }
            else -> ""
        }

        val cachedQuestions = EventUtil.getCareerTipsJobSeekerQuestions(eventId)
        val cachedAdvice = EventUtil.getCareerTipsAdviceBannerQuestions(eventId)

        // Only the question list decides whether to fetch, so cached questions with no cached
        // advice leave the banner empty.
        if (cachedQuestions.isEmpty()) {
            // Nothing cached yet, so fetch the career tips info first
             CareerTipsTask.getCareerTipsInfo(eventId, object : CareerTipsTask.Callback {
                // Reads the questions and advice again from EventUtil rather than from the
                // response map.
                override fun onSuccess(response: Map<String, Any>) {
                    val questions = EventUtil.getCareerTipsJobSeekerQuestions(eventId)
                    val advice = EventUtil.getCareerTipsAdviceBannerQuestions(eventId)
                    setupDynamicData(questions, advice)
                    _fetchResult.postValue(ApiResult.Success(Unit))
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    _fetchResult.postValue(ApiResult.Failure(errorMsg, errorType))
                }
            })
        } else {
            setupDynamicData(cachedQuestions, cachedAdvice)
        }
    }

    /**
     * When advice is empty the banner fields keep their empty initial values.
     */
    private fun setupDynamicData(questions: List<Map<String, Any>>, advice: List<Map<String, Any>>) {
        jobSeekerQuestions = questions.shuffled()
        if (advice.isNotEmpty()) {
            val randomBanner = advice.random()
            // A missing "text" key yields an empty string wrapped in the quote format.
            adviceBannerQuestion = applicationContext.getString(R.string.generic_string_in_quotes, ParsingUtil.safeGetStr(randomBanner, "text", ""))
            adviceBannerQuestionID = ParsingUtil.safeGetStr(randomBanner, "id", "")
        }
    }

    /**
     * Compares the trimmed comment with the prefilled text and swaps in the fallback text only
     * when the user left it unchanged; edited comments are kept as typed.
     */
    fun processPollComment() {
        if (selectedOption == CareerTipsPollViewModel.Option.YES) {
            if (affiliation.isEmpty() && pollComment.trim() == applicationContext.getString(R.string.careerTips_postPollTextViewInitialTextNoAff)) {
                pollComment = applicationContext.getString(R.string.careerTips_postPollTextViewFallbackTextNoAff)
            } else if (pollComment.trim() == applicationContext.getString(R.string.careerTips_postPollTextViewInitialText, affiliation)) {
                pollComment = applicationContext.getString(R.string.careerTips_postPollTextViewFallbackText, affiliation)
            }
        }
    }

    fun loadLocalData() {
        affiliation = EventUtil.getUserAffiliationProfileDetail()
    }

    /**
     * With 5 questions and windowSize 3 the index goes 0, then 3, then 6, which wraps to 1. The
     * selected question is cleared because the window now shows different questions.
     */
    fun advanceQuestionWindow(windowSize: Int) {
        if (jobSeekerQuestions.isEmpty()) return
        currentWindowIndex += windowSize
        if (currentWindowIndex >= jobSeekerQuestions.size) {
            currentWindowIndex %= jobSeekerQuestions.size
        }
        selectedQuestionId = null
    }

    // Indices of the questions in the current window, wrapping around the end of the list
    fun getQuestionWindowIndices(windowSize: Int): List<Int> {
        val size = jobSeekerQuestions.size
        if (size == 0) return emptyList()
        // When the window covers the whole list, all indices are returned in order and
        // currentWindowIndex is ignored.
        if (size <= windowSize) return (0 until size).toList()
        // With 5 questions, currentWindowIndex 3 and windowSize 3 this gives [3, 4, 0].
        return (0 until windowSize).map { (currentWindowIndex + it) % size }
    }

    fun postCareerTipsPollResponse(questionId: String = "", advice: String = "") {
        _isPosting.value = true
        // Sends the system poll id from EventUtil, and an empty option key when selectedOptionKey
        // is null.
        CareerTipsTask.postCareerTipsPollResponse(
            eventId,
            EventUtil.getCareerTipsSystemPollId(eventId),
            selectedOptionKey ?: "",
            topicId,
            advice,
            questionId,
            object : CareerTipsTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // The vote is recorded on any success, even when no message comes back.
                    EventUtil.setCareerTipsHasVoted(eventId, true)
                    val postedList = ParsingUtil.safeGetArrayMap(response, "full_messages", emptyList())
                    // Only the first entry of full_messages is deserialized and saved locally.
                    val message = postedList.firstOrNull()
                    if (message != null) {
                        val topicMsg = TopicMessage()
                        topicMsg.deserializeRequest(message)
                        topicMsg.save()
                    }
                    _submitResult.postValue(ApiResult.Success(postedList.isNotEmpty()))
                    _isPosting.postValue(false)
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    _submitResult.postValue(ApiResult.Failure(errorMsg, errorType))
                    _isPosting.postValue(false)
                }
            }
        )
    }

    fun postCareerTipsQuestion(questionId: String = "", question: String = "") {
        _isPosting.value = true
        // Unlike the poll response, this reply carries a single full_message map rather than a
        // list.
        CareerTipsTask.postCareerTipsQuestion(
            eventId,
            topicId,
            question,
            questionId,
            object : CareerTipsTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    val postedMessage = ParsingUtil.safeGetMap(response, "full_message", emptyMap())
                    // Only a non-empty map is deserialized and saved, so nothing is saved when the
                    // response lacks a message.
                    if (postedMessage.isNotEmpty()) {
                        val msg = TopicMessage()
                        msg.deserializeRequest(postedMessage)
                        msg.save()
                    }
                    // Here isPosting is cleared before the result is posted, the reverse of the
                    // order in postCareerTipsPollResponse.
                    _isPosting.postValue(false)
                    _submitResult.postValue(ApiResult.Success(postedMessage.isNotEmpty()))
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    _isPosting.postValue(false)
                    _submitResult.postValue(ApiResult.Failure(errorMsg, errorType))
                }
            }
        )
    }
}
