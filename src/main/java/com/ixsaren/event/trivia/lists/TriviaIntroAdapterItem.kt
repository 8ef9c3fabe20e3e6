/*
 * Models one row of the trivia intro list: a type tag plus the fields that type uses, with each
 * secondary constructor setting the tag and filling only its own fields. Type values are the
 * view-type integers passed between getItemViewType and fromValue.
 */
package com.ixsaren.event.trivia.lists

import com.ixsaren.event.trivia.models.TriviaInfo

class TriviaIntroAdapterItem {
    enum class Type(val value: Int) {
        HeaderImage(0),
        Header(1),
        RulesHeader(2),
        Rule(3),
        PrizeInfo(4);
        companion object {
            /**
             * Maps a view-type integer back to its Type; any value outside 1 to 4, including 0 and
             * negatives, yields HeaderImage.
             */
            fun fromValue(i: Int): Type {
                return when (i) {
                    1 -> Header
                    2 -> RulesHeader
                    3 -> Rule
                    4 -> PrizeInfo
                    else -> HeaderImage
                }
            }
        }
    }

    var type: Type = Type.HeaderImage
    var title: String = ""
    var triviaInfo = TriviaInfo()
    var ruleNum: Int = 0
    var ruleString: String = ""
    var timeZoneId: String = ""
    var attendeeCount: Int = 0

    constructor()

    constructor(type: Type) {
        this.type = type
    }

    constructor(num: Int, rule: String) {
        this.type = Type.Rule
        this.ruleNum = num
        this.ruleString = rule
    }

    constructor(triviaInfo: TriviaInfo) {
        this.type = Type.PrizeInfo
        this.triviaInfo = triviaInfo
    }

    constructor(triviaInfo: TriviaInfo, timeZoneId: String, triviaTitle: String, attendeeCount: Int) {
        this.type = Type.Header
        this.triviaInfo = triviaInfo
        this.timeZoneId = timeZoneId
        this.title = triviaTitle
        this.attendeeCount = attendeeCount
    }

}
