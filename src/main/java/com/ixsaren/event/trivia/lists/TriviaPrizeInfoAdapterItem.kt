/*
 * Models one row of the trivia prize info list for TriviaPrizeInfoAdapter; each constructor sets
 * type and fills only the fields that row type reads, leaving the rest at their defaults.
 */
package com.ixsaren.event.trivia.lists

import com.ixsaren.event.trivia.models.TriviaInfo

class TriviaPrizeInfoAdapterItem {
    enum class Type(val value: Int) {
        Header(0),
        RulesHeader(1),
        Rule(2),
        PrizeInfo(3);

        companion object {
            /**
             * Inverse of value; unknown integers fall back to Header, which is also the type of a
             * no-argument item.
             */
            fun fromValue(i: Int): Type {
                return when (i) {
                    1 -> RulesHeader
                    2 -> Rule
                    3 -> PrizeInfo
                    else -> Header
                }
            }
        }
    }
    var type: Type = Type.Header
    var triviaInfo = TriviaInfo()
    var ruleIdx: Int = 0
    var ruleString: String = ""
    var timeZoneId: String = ""

    constructor()

    constructor(type: Type) {
        this.type = type
    }

    constructor(idx: Int, rule: String){
        this.type = Type.Rule
        this.ruleIdx = idx
        this.ruleString = rule
    }

    constructor(triviaInfo: TriviaInfo) {
        this.type = Type.PrizeInfo
        this.triviaInfo = triviaInfo
    }

    constructor(triviaInfo: TriviaInfo, timeZoneId: String) {
        this.type = Type.Header
        this.triviaInfo = triviaInfo
        this.timeZoneId = timeZoneId
    }
}
