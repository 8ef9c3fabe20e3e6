/*
 * Holds the data for one icebreaker form entry. The nested Type pairs each entry kind with an
 * integer code, and fromValue turns a code back into a Type. Each constructor sets only the fields
 * its entry kind uses and leaves the rest at their defaults: an empty string, an empty list, zero
 * or false.
 */
package com.ixsaren.bulletin_board.lists

class IcebreakerFormAdapterItem {

    /**
     * Each constant carries an integer code that fromValue maps back, so a constant added here
     * also needs a matching branch in fromValue.
     */
    enum class Type(val value: Int) {
        DefaultPopupHeader(0),
        ReactionPopupHeader(1),
        CommunityTabContestDisabledPopupHeader(2),
        NumAttendeesParticipatedBanner(3),
        ProfileInfo(4),
        Introduction(5),
        Question(6),
        AnswerText(7),
        AnswerEmoji(8),
        SubAnswer(9);
        
        companion object {
            /**
             * Codes outside 0–9, such as -1 or 10, return DefaultPopupHeader instead of throwing.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> DefaultPopupHeader
                    1 -> ReactionPopupHeader
                    2 -> CommunityTabContestDisabledPopupHeader
                    3 -> NumAttendeesParticipatedBanner
                    4 -> ProfileInfo
                    5 -> Introduction
                    6 -> Question
                    7 -> AnswerText
                    8 -> AnswerEmoji
                    9 -> SubAnswer
                    else -> DefaultPopupHeader
                }
            }
        }
    }

    var type:Type = Type.DefaultPopupHeader
    var text: String = ""
    var emojisFilters: ArrayList<String> = arrayListOf()
    var subQuestion: String = ""
    var numAttendeesParticipated: Int = 0
    var shouldValidate: Boolean = false

    constructor() {}

    constructor(type:Type) {
        this.type = type
    }

    constructor(type:Type, numAttendeesParticipated:Int) {
        this.type = type
        this.numAttendeesParticipated = numAttendeesParticipated
    }

    constructor(type:Type, text:String) {
        this.type = type
        this.text = text
    }

    /**
     * The sub-answer goes into text rather than a field of its own, so readers take the answer
     * from text and the prompt from subQuestion.
     */
    constructor(type:Type, subAnswer:String, subQuestion: String) {
        this.type = type
        this.text = subAnswer
        this.subQuestion = subQuestion
    }

    /**
     * The caller's list is stored as given, not copied, so later changes to that list show up in
     * this entry.
     */
    constructor(type:Type, text:String, emojisFilters: ArrayList<String>, shouldValidate: Boolean) {
        this.type = type
        this.text = text
        this.subQuestion = ""
        this.emojisFilters = emojisFilters
        this.shouldValidate = shouldValidate
    }

    constructor(type:Type, text:String, shouldValidate: Boolean) {
        this.type = type
        this.text = text
        this.shouldValidate = shouldValidate
    }
}
