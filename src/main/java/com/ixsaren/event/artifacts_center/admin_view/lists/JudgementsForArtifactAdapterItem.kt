package com.ixsaren.event.artifacts_center.admin_view.lists

/**
 * One class covers three row kinds, and type decides which fields are meaningful; the others keep
 * their empty defaults.
 */
class JudgementsForArtifactAdapterItem {
    /*********************************** Enums ***********************************/
    enum class Type(val value: Int) {
        Banner(0), Header(1), Judgement(2);

        companion object {
            /**
             * An unknown value decodes to Header, the same as the default type.
             */
            fun fromValue(value: Int) = when(value) {
                0 -> Banner
                1 -> Header
                2 -> Judgement
                else -> Header
            }
        }
    }

    /********************************* Properties *********************************/
    var type=Type.Header

    // Properties for type == Banner
    var ratingOverall = "" // Only set for rating competitions. Must be parseable as a number.
    var artifactName = "" // Name of the artifact
    var count = 0 // # judgements/votes

    // Property for type == Header
    var headerStrResID = 0 // String resource id for the header name

    // Properties for type == Judgement
    var dateTimeStr = "" //formatted date time string
    var author = ""
    var comment = ""
    // Only set for rating competitions
    var rating = ""

    /********************************* Constructors *********************************/

    // Empty constructor
    constructor(){}

    // Constructor with a count and an explicit type
    constructor(count: Int, type: Type){
        // Only count and type are set; every other field keeps its default.
        this.count = count
        this.type = type
    }

    // Constructor for Banner (Displays the name of the artifact as the title)
    constructor(count: Int, artifactName: String){
        // The argument order tells this (count, artifactName) constructor apart from
        // (ratingOverall, count). Swapping them picks a different banner.
        this.count = count
        this.artifactName = artifactName
        this.type = Type.Banner
    }

    // Constructor for Banner (Displays Overall rating and number of ratings)
    constructor(ratingOverall: String, count: Int){
        this.ratingOverall = ratingOverall
        this.count = count
        this.type = Type.Banner
    }

    // Constructor for Banner (Displays Overall rating, number of ratings, and artifact name)
    constructor(ratingOverall: String, count: Int, artifactName: String){
        this.ratingOverall = ratingOverall
        this.count = count
        this.artifactName = artifactName
        this.type = Type.Banner
    }

    // Constructor for Header.
    constructor(headerStrResID: Int){
        this.headerStrResID = headerStrResID
        this.type = Type.Header
    }

    // Constructor for Judgement without a rating
    constructor(dateTimeStr: String, comment: String, author: String){
        this.dateTimeStr = dateTimeStr
        this.comment = comment
        this.author = author
        this.type = Type.Judgement
    }

    // Constructor for Judgement with a rating
    constructor(dateTimeStr: String, rating: String, comment: String, author: String){
        this.dateTimeStr = dateTimeStr
        this.rating = rating
        this.comment = comment
        this.author = author
        this.type = Type.Judgement
    }

    // Constructor for Judgement with the artifact name; stays an empty Header when not for a judge
    constructor(dateTimeStr: String, comment: String, author: String, artifactName: String, isForJudge: Boolean){
        // When isForJudge is false, nothing is set, so the item stays a Header with headerStrResID
        // 0.
        if(!isForJudge) return
        this.dateTimeStr = dateTimeStr
        this.comment = comment
        this.author = author
        this.artifactName = artifactName
        this.type = Type.Judgement
    }

    // Constructor for Judgement with the artifact name and a rating; stays an empty Header when not for a judge
    constructor(dateTimeStr: String, comment: String, author: String, artifactName: String, rating: String, isForJudge: Boolean){
        // When isForJudge is false, the item stays a Header with every field, the rating included,
        // left at its default.
        if(!isForJudge) return
        this.dateTimeStr = dateTimeStr
        this.comment = comment
        this.author = author
        this.artifactName = artifactName
        this.type = Type.Judgement
        this.rating = rating
    }
}
