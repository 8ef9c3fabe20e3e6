/*
 * Holds the data for any one row of a booth profile list in a single mutable object, with `type`
 * saying which row kind it is and which fields matter. Each secondary constructor fills one group
 * of fields and sets `type`. All other fields keep their defaults: empty strings, zero counts,
 * null stream or video, and most "empty" flags set to true. `Type.value` maps a row kind to an
 * integer, and `fromValue` maps it back.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.agenda.models.misc.IndoorMap
import com.ixsaren.bulletin_board.models.containers.Attendees
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.expo.models.ExhibitorLiveStream
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.RecordedVideo
import org.json.JSONArray

class ExhibitingBoothProfileAdapterItem {

    /**
     * Each constant's value equals its position in declaration order, from 0 for Header to 14 for
     * TriviaGame, so the integer and the constant map one to one.
     */
    enum class Type(val value: Int) {
        Header(0),
        BasicInfo(1),
        LiveShowcase(2),
        RecordedShowcase(3),
        Interactions(4),
        Coupon(5),
        Photo(6),
        Handouts(7),
        Articles(8),
        CompanyInfo(9),
        ContactInfo(10),
        SectionHeader(11),
        AdditionalInfo(12),
        AdditionalInfoHeader(13),
        TriviaGame(14);

        companion object {
            /**
             * Matches 0 to 14 back to their constants; any other number, such as -1 or 15, yields
             * Header instead of throwing.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> Header
                1 -> BasicInfo
                2 -> LiveShowcase
                3 -> RecordedShowcase
                4 -> Interactions
                5 -> Coupon
                6 -> Photo
                7 -> Handouts
                8 -> Articles
                9 -> CompanyInfo
                10 -> ContactInfo
                11 -> SectionHeader
                12 -> AdditionalInfo
                13 -> AdditionalInfoHeader
                14 -> TriviaGame
                else -> Header
            }
        }
    }
    // Determines the type of cell in RecyclerView
    var type: Type = Type.Header

    /*
        1. BasicInfo (Logo, CompanyName, slogan)
     */
    var logoUrl = ""
    var companyName = ""
    var slogan = ""
    // Empty constructor
    constructor()

    // Constructor with proficiency, keeps the Header type
    constructor(proficiency: Int) {
        // Only `mProficiency` is set here; every other field, `type` included, keeps its declared
        // default.
        mProficiency = proficiency
    }

    // Constructor for BasicInfo
    constructor(
        logoUrl: String,
        companyName: String,
        slogan: String
    ) {
        this.logoUrl = logoUrl
        this.companyName = companyName
        this.slogan = slogan
        type = Type.BasicInfo
    }

    /**
     * These initializers are declared after some constructors, but Kotlin runs all property
     * initializers before any secondary constructor body. Values assigned in a constructor are
     * therefore never overwritten by these defaults.
     */
    var liveStreamStartTime = "" // LiveShowcase
    var liveStreamEndTime = "" // LiveShowcase
    /**
     * Defaults to true, so any item not built by the LiveShowcase constructor reads as having no
     * live stream.
     */
    var isLiveStreamEmpty = true // LiveShowcase
    var isRecordedVideoEmpty = true // RecordedShowcase

    var boothLocation = ""
    var offerDetails = "" // Coupon
    /**
     * Each instance gets its own new list, exposed as a read-only `List`; the Coupon constructor
     * replaces it with the caller's list.
     */
    var promotionalImages: List<String> = ArrayList() // Coupon
    var photos = JSONArray() // Photo
    var handoutFileId = "" // Handouts
    var handoutUrl = "" // Handouts
    var handoutTitle = "" // Handouts
    var handoutSize = "" // Handouts
    var articlePic = "" // Articles
    var articleTitle = "" // Articles
    var articleUrl = "" // Articles
    var companyInfo = "" // CompanyInfo
    var companyInfoUrl = "" // CompanyInfo
    var email = "" // ContactInfo
    var phone = "" // ContactInfo
    var websiteLink = "" // ContactInfo
    var author = "" // ContactInfo
    var fullLocation = "" // ContactInfo
    var isContactInfoEmpty = true // ContactInfo

    var question = ""
    /**
     * Filled only by the question constructor; otherwise an empty list.
     */
    var answers = listOf<String>()
    var attendees = Attendees() // LiveShowcase
    var ebbInters = TopicMessageInteractions() // LiveShowcase
    var exhibitorTriviaGame = ExhibitorTriviaGame() // TriviaGame
    /**
     * Set only by the proficiency constructor and left at 0 by every other one.
     */
    var mProficiency = 0

    var numOfLikes = 0
    var numOfNewLikes = 0
    var numOfComments = 0
    var numOfNewComments = 0
    var numOfInquiries = 0
    var numOfNewInquiries = 0

    var indoorMap: IndoorMap? = null
    var numOfViews = 0
    var sectionHeader = 0
    /**
     * Defaults to false, unlike the other "empty" flags, so an item not built by the
     * additional-info constructor reads as having content.
     */
    var isAdditionalInfoEmpty = false

    /**
     * Stays null unless the LiveShowcase constructor receives a stream; that constructor also
     * accepts null.
     */
    var liveStream: ExhibitorLiveStream ?= null
    var recordedVideo: RecordedVideo ?= null

    // Constructor for LiveShowcase
    constructor(
        liveStream: ExhibitorLiveStream?,
        liveStreamStartTime: String,
        liveStreamEndTime: String,
        isLiveStreamEmpty: Boolean,
        attendees: Attendees,
        ebbInters: TopicMessageInteractions
    ) {
        this.liveStream = liveStream
        this.liveStreamStartTime = liveStreamStartTime
        this.liveStreamEndTime = liveStreamEndTime
        this.isLiveStreamEmpty = isLiveStreamEmpty
        this.attendees = attendees
        this.ebbInters = ebbInters
        type = Type.LiveShowcase
    }
    /**
     * Sets only the game and the TriviaGame type.
     */
    constructor(exhibitorTriviaGame: ExhibitorTriviaGame) {
        this.exhibitorTriviaGame = exhibitorTriviaGame
        type = Type.TriviaGame
    }

    // Constructor for RecordedShowcase
    constructor(recordedVideo: RecordedVideo?, isRecordedVideoEmpty: Boolean) {
        this.recordedVideo = recordedVideo
        this.isRecordedVideoEmpty = isRecordedVideoEmpty
        type = Type.RecordedShowcase
    }

    // Constructor for Interactions
    constructor(numOfLikes: Int, numOfNewLikes: Int, numOfComments: Int, numOfNewComments: Int,
                numOfInquiries: Int, numOfNewInquiries: Int, boothLocation: String, indoorMap: IndoorMap?, numOfViews: Int) {
        this.numOfLikes = numOfLikes
        this.numOfNewLikes = numOfNewLikes
        this.numOfComments = numOfComments
        this.numOfNewComments = numOfNewComments
        this.numOfInquiries = numOfInquiries
        this.numOfNewInquiries = numOfNewInquiries
        this.boothLocation = boothLocation
        this.indoorMap = indoorMap
        this.numOfViews = numOfViews
        type = Type.Interactions
    }

    // Constructor for Coupon
    constructor(offerDetails: String, promotionalImages: List<String>) {
        this.offerDetails = offerDetails
        this.promotionalImages = promotionalImages
        type = Type.Coupon
    }

    // Constructor for photo
    constructor(photos: JSONArray) {
        this.photos = photos
        type = Type.Photo
    }

    // Constructor for Handouts and articles and can get type for them
    constructor(fileId: String, url: String, title: String, additionalInfo: String, type: Type) {
        if (type == Type.Handouts) {
            this.handoutFileId = fileId
            this.handoutUrl = url
            this.handoutTitle = title
            this.handoutSize = additionalInfo
        } else {
            this.articleUrl = url
            this.articleTitle = title
            this.articlePic = additionalInfo
        }
        // The given type is stored as passed, even if it is neither Handouts nor Articles.
        this.type = type
    }

    // Constructor for CompanyInfo
    constructor(companyInfo: String, companyInfoUrl: String, type: Type) {
        this.companyInfo = companyInfo
        this.companyInfoUrl = companyInfoUrl
        this.type = type
    }

    // Constructor for ContactInfo
    constructor(email: String, phone: String, websiteLink: String, author: String,
                fullLocation: String, isContactInfoEmpty: Boolean) {
        this.email = email
        this.phone = phone
        this.websiteLink = websiteLink
        this.author = author
        this.fullLocation = fullLocation
        this.isContactInfoEmpty = isContactInfoEmpty
        type = Type.ContactInfo
    }

    // Constructor for section headers
    constructor(sectionHeader: Int, type: Type) {
        this.sectionHeader = sectionHeader
        this.type = type
    }

    // Constructor for a given type without extra data
    constructor(type: Type) {
        this.type = type
    }

    // Constructor for a question and its answers
    constructor(type: Type, question: String, answers: List<String>) {
        this.type = type
        this.question = question
        this.answers = answers
    }

    /**
     * Sets the additional-info flag alongside a caller-chosen type; every other field keeps its
     * default.
     */
    constructor(type: Type, isAdditionalInfoEmpty: Boolean) {
        this.type = type
        this.isAdditionalInfoEmpty = isAdditionalInfoEmpty
    }
}
