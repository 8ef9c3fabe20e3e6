/*
 * Runs an icebreaker (self-introduction) form: the intro, question and answers live in one
 * SelfIntroSpecialInfo, are turned into an ordered list of adapter items, and are sent to or
 * deleted from the server. initialize() loads the starting values once and builds the items. After
 * that, the UI edits specialInfo and calls the rebuild, add and remove helpers. These change the
 * shared items list in place and publish only the affected index through rebuildAdapterItemPos.
 * postIcebreaker and deleteIcebreaker report their results through maps that start with a
 * "succeed" flag. The helpers expect initialize() to have run, since on an empty list they return
 * without doing anything.
 */
package com.ixsaren.bulletin_board.view_models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.fragments.IcebreakerFormBottomSheet
import com.ixsaren.bulletin_board.lists.IcebreakerFormAdapterItem
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.SelfIntroSpecialInfo
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.GeneralSettingUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.util.Util
import java.util.Random
import java.util.regex.Pattern
import org.joda.time.LocalDateTime

/**
 * A non-null myIcebreaker puts the form in edit mode. isPopup chooses between a popup header and a
 * profile-info row, and popupType chooses which popup header.
 */
class IcebreakerFormViewModel(val eventID: String,
                              val topic: Topic,
                              val myIcebreaker: TopicMessage?,
                              private val isPopup: Boolean,
                              private val popupType: IcebreakerFormBottomSheet.Type?): ViewModel() {

    private val _adapterItems = MutableLiveData<List<IcebreakerFormAdapterItem>>()
    val adapterItems
        get() = _adapterItems as LiveData<List<IcebreakerFormAdapterItem>>

    /**
     * True only when an existing icebreaker was passed in; nothing in this class changes it
     * afterward, so it fixes edit mode for the life of the view model.
     */
    private val _isEditLive = MutableLiveData(myIcebreaker != null)
    val isEditLive
        get() = _isEditLive as LiveData<Boolean>

    /**
     * Carries the index of one item that was replaced, appended or removed in the shared items
     * list. Observers read that position instead of receiving a new list.
     */
    private val _rebuildAdapterItemPos = MutableLiveData<Int>()
    val rebuildAdapterItemPos
        get() = _rebuildAdapterItemPos as LiveData<Int>

    private val _isPosting = MutableLiveData(false)
    val isPosting
        get() = _isPosting as LiveData<Boolean>

    /**
     * On success it holds "succeed" = true and "myIcebreaker", which is the serialized message or
     * "" when there is none. On failure it holds "succeed" = false and "errorMsg".
     */
    private val _postIcebreakerCallback = MutableLiveData<Map<String, Any>>()
    val postIcebreakerCallback
        get() = _postIcebreakerCallback as LiveData<Map<String, Any>>

    private val _isDeleting = MutableLiveData(false)
    val isDeleting
        get() = _isDeleting as LiveData<Boolean>

    private val _deleteIcebreakerCallback = MutableLiveData<Map<String, Any>>()
    val deleteIcebreakerCallback
        get() = _deleteIcebreakerCallback as LiveData<Map<String, Any>>

    private val _shouldEnablePostButton = MutableLiveData(true)
    val shouldEnablePostButton
        get() = _shouldEnablePostButton as LiveData<Boolean>

    /**
     * A value of -1 means no scroll is pending; resetScrollToPosValue sets it after a scroll has
     * been handled.
     */
    private val _shouldScrollToPos = MutableLiveData<Int>()
    val shouldScrollToPos
        get() = _shouldScrollToPos as LiveData<Int>

    /**
     * The message object is kept across post attempts, so a retry updates and resends the same
     * TopicMessage instead of creating another one.
     */
    var previousServerAttempt: TopicMessage? = null
    var specialInfo = SelfIntroSpecialInfo()
    var shouldValidate = false
    /**
     * "emoji" selects the emoji answer item; any other value, including "", gives a text answer.
     */
    var answerType = ""
    var emojisFilters = ArrayList<String>()
    private var numAttendeesParticipated = 0

    /**
     * Lets loadLocalData run only on the first initialize(), so later calls only rebuild the items
     * and keep values the user has already edited.
     */
    private var initializing = true
    /**
     * This same list instance is assigned to _adapterItems, so in-place changes made by the
     * helpers are visible to anyone holding the published list.
     */
    val items = ArrayList<IcebreakerFormAdapterItem>()

    /**
     * Initialize data and build view adapter items.
     */
    fun initialize() {
        if (initializing) {
            loadLocalData()
            initializing = false
        }

        buildAdapterItems()
    }

    /**
     * Load data from local to show on view.
     */
    fun loadLocalData() {
        // A new form reads its fields from a fresh SelfIntroSpecialInfo instead of null.
        val myIcebreakerSpecialInfo = myIcebreaker?.selfIntroSpecialInfo ?: SelfIntroSpecialInfo()

        if (myIcebreakerSpecialInfo.intro.isEmpty()) {
            // No intro on the existing icebreaker, fall back to the saved intro draft
            specialInfo.intro = GeneralSettingUtil.getIntroduceMyselfMsgDraft(Util.composeEventBulletinBoardThreadID(eventID))
        } else {
            specialInfo.intro = myIcebreakerSpecialInfo.intro
        }

        // In edit mode the stored question is kept, and its answer type and emoji filters are
        // found by matching the question text in the event's list. If the question is no longer
        // listed, the empty map yields answerType "" and a text answer.
        if (isEditLive.value == true) {
            specialInfo.question = myIcebreakerSpecialInfo.question
            specialInfo.subQuestion = myIcebreakerSpecialInfo.subQuestion

            val myQuestionInfo = getInfoForQuestion(specialInfo.question)
            answerType = ParsingUtil.safeGetStr(myQuestionInfo, "answer_type", "")
            // Splits on commas, ignoring the spaces around them: "a , b" gives ["a", "b"]. An
            // empty filter string gives a one-element list holding "".
            emojisFilters = ArrayList(ParsingUtil.safeGetStr(myQuestionInfo, "emoji_filter", "").split(Pattern.compile("\\s*,\\s*")))
        }

        // This runs for new forms and for edits whose stored question is empty. If the event has
        // no questions, every field becomes "".
        if (specialInfo.question.isEmpty()) {
            val randomQuestion = getQuestionFromListRandomly()
            specialInfo.question = ParsingUtil.safeGetStr(randomQuestion, "question", "")
            specialInfo.subQuestion = ParsingUtil.safeGetStr(randomQuestion, "subquestion", "")
            answerType = ParsingUtil.safeGetStr(randomQuestion, "answer_type", "")
            emojisFilters = ArrayList(ParsingUtil.safeGetStr(randomQuestion, "emoji_filter", "").split(Pattern.compile("\\s*,\\s*")))
        }

        // Answers are copied in every case; for a new form they come from the fresh object.
        specialInfo.answer = myIcebreakerSpecialInfo.answer
        specialInfo.subAnswer = myIcebreakerSpecialInfo.subAnswer

        // The reply count is used when it is positive; otherwise the initial message count is
        // used. For example, 0 replies and 7 initial messages give 7.
        numAttendeesParticipated = if (topic.numReplies > 0) topic.numReplies else topic.initMessagesCount
        // Sent to the server as "source" by formatRequestData.
        specialInfo.trigger = if (isPopup) "popup" else "form"
    }

    /**
     * Build view adapter items.
     * This function has to be called every time when data is ready or changed.
     */
    fun buildAdapterItems() {
        // Clearing the shared list makes any index published earlier stale.
        items.clear()

        // POPUP ? POPUP_HEADER : PROFILE_INFO
        if (isPopup) {
            // Any other popup type, including null, gets the default popup header.
            when (popupType) {
                IcebreakerFormBottomSheet.Type.FromReaction -> items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.ReactionPopupHeader))
                IcebreakerFormBottomSheet.Type.FromCommunityTabContestDisabled -> items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.CommunityTabContestDisabledPopupHeader))
                else -> items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.DefaultPopupHeader))
            }
        } else {
            items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.ProfileInfo))
        }

        // NUM_OF_ATTENDEES_PARTICIPATED_BANNER
        if (EventUtil.getIsIcebreakerContestEnabled(eventID) && numAttendeesParticipated >= MINIMUM_PARTICIPANTS_TO_SHOW_BANNER && myIcebreaker == null) {
            items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.NumAttendeesParticipatedBanner, numAttendeesParticipated))
        }

        // INTRODUCTION
        items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.Introduction, specialInfo.intro))

        // QUESTION
        items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.Question, specialInfo.question))

        // ANSWER
        if (answerType == "emoji") {
            // The answer row carries shouldValidate, so a rebuild after validation keeps showing
            // the error state only if that field was set.
            items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.AnswerEmoji, specialInfo.answer, emojisFilters, shouldValidate))
        } else {
            items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.AnswerText, specialInfo.answer, shouldValidate))
        }

        // SUB_ANSWER
        if (specialInfo.answer.isNotEmpty()) {
            items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.SubAnswer, specialInfo.subAnswer, specialInfo.subQuestion))
        }

        // Publishes the same list object that the helpers later change in place.
        _adapterItems.value = items
    }

    /**
     * Validate the form before posting icebreaker to server.
     *
     * @return true if answer has content or event does not have icebreaker contest enabled. Otherwise, return false
     */
    fun validate(): Boolean {
        // The answer is trimmed, so an answer of only spaces counts as empty. When the contest is
        // disabled, this always returns true.
        if (specialInfo.answer.trim().isEmpty() && EventUtil.getIsIcebreakerContestEnabled(eventID)) {
            rebuildForValidation(true)
            return false
        } else {
            return true
        }
    }

    /**
     * Rebuild adapter item and RV for showing error banner on the last answer item.
     */
    private fun rebuildForValidation(isAnswerEmpty: Boolean) {
        // Keeps the index of the last answer row, whether text or emoji.
        var indexOfAnswer = -1
        items.forEachIndexed { index, adapterItem ->
            if (adapterItem.type == IcebreakerFormAdapterItem.Type.AnswerText || adapterItem.type == IcebreakerFormAdapterItem.Type.AnswerEmoji) {
                indexOfAnswer = index
            }
        }

        if (indexOfAnswer == -1) {
            return
        }

        // Replaces the row with its validation flag forced to true, without changing the
        // shouldValidate field, so a later full rebuild uses that field again.
        if (items[indexOfAnswer].type == IcebreakerFormAdapterItem.Type.AnswerText) {
            items[indexOfAnswer] = IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.AnswerText, specialInfo.answer, true)
        } else {
            items[indexOfAnswer] = IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.AnswerEmoji, specialInfo.answer, emojisFilters, true)
        }
        // The same index drives both the row refresh and the scroll, so the error is brought into
        // view.
        _rebuildAdapterItemPos.value = indexOfAnswer
        _shouldScrollToPos.value = indexOfAnswer
    }

    fun resetScrollToPosValue() {
        _shouldScrollToPos.value = -1
    }

    /**
     * Rebuild adapter item and RV for the emoji answer item.
     */
    fun rebuildAnswerEmojiItem() {
        // Returns without publishing anything when the current answer type produced a text row.
        var indexOfEmojiAnswer = -1
        items.forEachIndexed { index, adapterItem ->
            if (adapterItem.type == IcebreakerFormAdapterItem.Type.AnswerEmoji) {
                indexOfEmojiAnswer = index
            }
        }
        if (indexOfEmojiAnswer == -1) {
            return
        }

        items[indexOfEmojiAnswer] = IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.AnswerEmoji, specialInfo.answer, emojisFilters, shouldValidate)
        _rebuildAdapterItemPos.value = indexOfEmojiAnswer
    }

    /**
     * Add SubAnswer item at the end of adapter items.
     */
    fun addSubAnswerItem() {
        // An empty list means the items have not been built yet, so there is nothing to add to.
        if (items.lastIndex < 0) {
            return
        }
        // Checking the last item prevents a second SubAnswer row when this is called repeatedly.
        if (items[items.lastIndex].type == IcebreakerFormAdapterItem.Type.SubAnswer) {
            return
        } else {
            items.add(IcebreakerFormAdapterItem(IcebreakerFormAdapterItem.Type.SubAnswer, specialInfo.subAnswer, specialInfo.subQuestion))
        }
        _rebuildAdapterItemPos.value = items.lastIndex
        _shouldScrollToPos.value = items.lastIndex
    }

    /**
     * Remove the SubAnswer item at the end of adapter items.
     */
    fun removeSubAnswerItem() {
        if (items.lastIndex < 0) {
            return
        }
        if (items[items.lastIndex].type == IcebreakerFormAdapterItem.Type.SubAnswer) {
            // The index is published before removeAt runs, so the value is the position the
            // SubAnswer row occupied.
            _rebuildAdapterItemPos.value = items.lastIndex
            items.removeAt(items.lastIndex)
        }
    }

    fun setShouldEnablePostBtn(shouldEnable: Boolean) {
        _shouldEnablePostButton.value = shouldEnable
    }

    /**
     * Post Icebreaker to server.
     */
    fun postIcebreaker(context: Context) {
        // A failed validation has already marked and scrolled to the answer row, so this simply
        // stops.
        if (!validate()) {
            return
        }

        _isPosting.value = true
        val callbackMap = HashMap<String, Any>()

        // Both branches fill the same callbackMap and clear _isPosting last, after the result has
        // been published.
        val callback = object: TopicMessage.SendCallback {
            override fun onSuccess(resp: MutableMap<String, Any>?) {
                val eventID = eventID
                val threadID = Util.composeEventBulletinBoardThreadID(eventID)

                EventUtil.setHasIcebreakerPosted(eventID, true)
                GeneralSettingUtil.setUserHasIntroducedMyself(threadID)

                callbackMap["succeed"] = true
                // Serializes the message object used for this attempt, or "" if none was created.
                callbackMap["myIcebreaker"] = previousServerAttempt?.serialize() ?: ""
                _postIcebreakerCallback.value = callbackMap
                _isPosting.value = false
            }

            override fun onFailure(errMsg: String?, errCode: String?, serverError: MutableMap<String, Any>?) {
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errMsg ?: ""
                _postIcebreakerCallback.value = callbackMap
                _isPosting.value = false
            }
        }

        val requestData = formatRequestData()
        // The first edit reuses myIcebreaker with the new special info. The first new post creates
        // a TopicMessage. Any retry only refreshes the special info on the message kept from
        // before.
        if (previousServerAttempt == null) {
            if (isEditLive.value == true) {
                previousServerAttempt = myIcebreaker
                myIcebreaker?.setSpecialInfo(JSONUtil.stringFromObject(requestData))
            } else {
                previousServerAttempt = TopicMessage.create("icebreaker", requestData, topic, false)
            }
        } else {
            previousServerAttempt?.setSpecialInfo(JSONUtil.stringFromObject(requestData))
        }

        // A plain-text body built from the answered fields is set before sending.
        previousServerAttempt?.setBody(prepareTempBody(specialInfo.intro, specialInfo.question, specialInfo.subQuestion, specialInfo.answer, specialInfo.subAnswer))

        if (isEditLive.value == true) {
            previousServerAttempt?.setIsUpdateSending()
            previousServerAttempt?.sendUpdate(context, eventID, topic, false, callback)
        } else {
            // New posts get the current time on every send attempt; edits keep their existing
            // timestamp and go through sendUpdate.
            previousServerAttempt?.ts = LocalDateTime()
            previousServerAttempt?.setIsSending()
            previousServerAttempt?.send(context, eventID, topic, false, callback)
        }

        // "post_self_intro" is tracked only for new posts; "post_thread" is tracked for both new
        // posts and edits.
        if (isEditLive.value == false) {
            Tracking.GATrackMessage("post_self_intro", null)
        }
        Tracking.GATrackMessage("post_thread", "icebreaker")
    }

    /**
     * Format request data
     */
    private fun formatRequestData(): Map<String, Any> {
        // Maps form fields to request keys; answer becomes "question_answer" and trigger becomes
        // "source".
        return HashMap<String, Any>().apply {
            put("intro", specialInfo.intro)
            put("question", specialInfo.question)
            put("subquestion", specialInfo.subQuestion)
            put("question_answer", specialInfo.answer)
            put("subquestion_answer", specialInfo.subAnswer)
            put("source", specialInfo.trigger)
        }
    }

    /**
     * Prepare the temp body for pending request.
     */
    private fun prepareTempBody(intro: String, question: String, subQuestion: String, answer: String, subAnswer: String): String {
        // A question or sub-question line is added only when both it and its answer are non-empty.
        // For example, question "Q?", answer "A", empty sub-answer and intro "Hi" give "Q?
        // A\nIntro: Hi\n".
        var combined = ""
        if (question.isNotEmpty() && answer.isNotEmpty()) {
            combined += "$question $answer\n"
        }
        if (subQuestion.isNotEmpty() && subAnswer.isNotEmpty()) {
            combined += "$subQuestion $subAnswer\n"
        }
        if (intro.isNotEmpty()) {
            combined += "Intro: $intro\n"
        }
        return combined
    }

    /**
     * Delete icebreaker from server.
     */
    fun deleteIcebreaker() {
        // Only an icebreaker that already exists can be deleted; a new form does nothing here.
        if (myIcebreaker == null) {
            return
        }

        _isDeleting.value = true
        val callbackMap = HashMap<String, Any>()

        val call = RetrofitService.getInterface().deleteEbbMessage(eventID, EventUtil.getEmail(), myIcebreaker.id, "no", RetrofitService.composeRequestParams())
        call.enqueue(object: IxsarenApiResponseHandler(null) {
            override fun onSuccess(response: Map<String, Any>) {
                // The local message is deleted and the posted flag cleared only after the server
                // confirms.
                myIcebreaker?.delete()
                EventUtil.setHasIcebreakerPosted(eventID, false)

                callbackMap["succeed"] = true
                _deleteIcebreakerCallback.value = callbackMap
                _isDeleting.value = false
            }

            override fun onFailure() {
                callbackMap["succeed"] = false
                // serverErrorMsg comes from the response handler; "" is used when it is absent.
                callbackMap["errorMsg"] = serverErrorMsg ?: ""
                _deleteIcebreakerCallback.value = callbackMap
                _isDeleting.value = false
            }
        })
    }

    /**
     * Get a question from local list randomly.
     */
    private fun getQuestionFromListRandomly(): Map<String, Any> {
        val allSelfIntroQuestionsList = EventUtil.getAllSelfIntroQuestionsList(eventID)
        return if (allSelfIntroQuestionsList.isNotEmpty()) {
            // Picks each question with equal chance, using an index from 0 to size - 1.
            allSelfIntroQuestionsList[Random().nextInt(allSelfIntroQuestionsList.size)]
        } else {
            HashMap()
        }
    }

    /**
     * Gets the question info map based on the selected question.
     */
    fun getInfoForQuestion(question: String): Map<String, Any> {
        // Returns the first entry whose "question" text matches exactly, or an empty map when none
        // matches.
        for (topic in EventUtil.getAllSelfIntroQuestionsList(eventID)) {
            if (ParsingUtil.safeGetStr(topic, "question", "") == question) {
                return topic
            }
        }
        return HashMap()
    }

    companion object {
        const val MAXIMUM_EMOJI_BUTTON_PREVIEW_AMOUNT = 5
        const val MINIMUM_PARTICIPANTS_TO_SHOW_BANNER = 5
    }
}
