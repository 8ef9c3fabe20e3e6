/*
 * Holds the data for one row of a poll result list, where `type` picks the kind of row and only
 * the fields that kind needs are filled in. Each constructor sets `type` plus a matching subset of
 * fields, and every field it skips keeps its default. A caller therefore chooses the constructor
 * that fits the row kind. `Type.value` gives each kind a fixed integer, and `fromValue` turns that
 * integer back into the kind.
 */
package com.ixsaren.event.session_poll.lists

import com.ixsaren.event.session_poll.models.PollResponse
import com.ixsaren.event.session_poll.models.SessionPoll

class ShowPollResultAdapterItem {
    // Data
    var type = Type.HeaderNormal
    var sessionPoll =  SessionPoll()
    var pollResponse = PollResponse()
    var answerName = ""
    /**
     * This is only set by the constructor that takes `count`; otherwise it stays 0.
     */
    var answerCount : Int = 0
    /**
     * This is true by default, and only the constructor that takes `shouldShowResultCount` can
     * make it false.
     */
    var shouldShowResultCount = true
    /**
     * No constructor sets this field, so a caller must assign it after construction when it
     * matters.
     */
    var isLastPollOfPrompt : Boolean = false

    var averageRating : Float = 0f

    var javascriptDataString : String = ""

    /**
     * This is only set by the (type, notVisibleStrID) constructor, and 0 means that constructor
     * was not used.
     */
    var notVisibleStrID : Int = 0

    enum class Type(val value: Int) {
        HeaderNormal(0),
        HeaderEmbedded(1),
        HidePoll(2),
        YourAnswer(3),
        PollResultsCount(4),
        OptionBar(5),
        ResultNotVisible(6),
        ShortAnswer(7),
        RatingStar(8),
        WordCloud(9);

        companion object {
            /**
             * Integers outside 0..9, such as -1 or 12, fall past the `when` and return
             * `HeaderNormal` instead of throwing.
             */
            fun fromValue(`val`: Int): Type {
                when (`val`) {
                    0 -> return HeaderNormal
                    1 -> return HeaderEmbedded
                    2 -> return HidePoll
                    3 -> return YourAnswer
                    4 -> return PollResultsCount
                    5 -> return OptionBar
                    6 -> return ResultNotVisible
                    7 -> return ShortAnswer
                    8 -> return RatingStar
                    9 -> return WordCloud
                }
                return HeaderNormal
            }
        }
    }

    constructor()

    constructor(type : Type){
        this.type = type
    }

    constructor(type: Type, notVisibleStrID: Int){
        this.type = type
        this.notVisibleStrID = notVisibleStrID
    }

    constructor(pollResponse: PollResponse, type: Type){
        this.pollResponse = pollResponse
        this.type = type
    }

    constructor(sessionPoll: SessionPoll, type :Type){
        this.sessionPoll = sessionPoll
        this.type = type
    }

    constructor(pollResponse: PollResponse, answer: String , type: Type){
        this.pollResponse = pollResponse
        answerName = answer
        this.type = type
    }

    constructor(sessionPoll: SessionPoll, pollResponse: PollResponse, type: Type, javascriptData: String) {
        this.sessionPoll = sessionPoll
        this.pollResponse = pollResponse
        this.type = type
        javascriptDataString = javascriptData
    }

    constructor(pollResponse: PollResponse, answer: String, count: Int, type: Type){
        this.pollResponse = pollResponse
        answerName = answer
        this.type = type
        answerCount = count
    }

    // Show star rating result
    constructor(pollResponse: PollResponse, averageRating: Float){
        this.pollResponse = pollResponse
        this.averageRating = averageRating
        // Unlike the other constructors, this one takes no `type` argument and always fixes it to
        // `RatingStar`.
        type = Type.RatingStar
    }

    constructor(pollResponse: PollResponse, type: Type, shouldShowResultCount: Boolean){
        this.pollResponse = pollResponse
        this.shouldShowResultCount = shouldShowResultCount
        this.type = type
    }
}
