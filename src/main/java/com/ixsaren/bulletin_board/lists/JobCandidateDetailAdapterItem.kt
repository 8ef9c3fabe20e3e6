/*
 * Holds the data for one row of the candidate detail list. The nested Type pairs each row kind
 * with an integer code, and fromValue reverses it. The constructor chosen sets the type: a message
 * gives Header, a single string gives Interest, and title, content and a flag give SeeMoreField or
 * NormalField.
 */
package com.ixsaren.bulletin_board.lists

import com.ixsaren.bulletin_board.models.message.TopicMessage

class JobCandidateDetailAdapterItem {

    enum class Type(val value: Int) {
        Header(0),
        Interest(1),
        Separator(2),
        ProfileHeader(3),
        NormalField(4),
        SeeMoreField(5),
        EmptyProfileText(6);

        companion object {

            /**
             * Codes outside 0–6 return Header.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> Header
                    1 -> Interest
                    2 -> Separator
                    3 -> ProfileHeader
                    4 -> NormalField
                    5 -> SeeMoreField
                    6 -> EmptyProfileText
                    else -> Header
                }
            }
        }
    }

    var type = Type.Header
    var title = ""
    var content = ""
    /**
     * This is set only by the message constructor, so it is null for every other row.
     */
    var ebbMessage: TopicMessage? = null

    constructor() {
        // For empty view
    }

    constructor(type: Type) {
        this.type = type
    }

    constructor(ebbMessage: TopicMessage) {
        // For header row
        this.type = Type.Header
        this.ebbMessage = ebbMessage
    }

    constructor(interest: String) {
        // For interest
        this.type = Type.Header
        this.type = Type.Interest
        this.content = interest
    }

    /**
     * When hasSeeMore is true the row becomes SeeMoreField, whose binding adds a see-more link
     * when the content is truncated; false gives a plain NormalField.
     */
    constructor(title: String, content: String, hasSeeMore: Boolean) {
        // For Normal field and see more field
        this.type = Type.Header
        if (hasSeeMore) {
            this.type = Type.SeeMoreField
        } else {
            this.type = Type.NormalField
        }
        this.title = title
        this.content = content
    }
}
