package com.ixsaren.event.artifacts_center.admin_view.lists

/**
 * Data class for ListView items of the artifacts score summary list.
 * 1. winner header
 * 2. no winner
 * 3. artifact
 */
class ArtifactsListScoreSummaryAdapterItem {
    /*
        Types
     */
    /**
     * Type enum for the item in the score summary list view
     */
    enum class Type(val value: Int) {
        /**
         * These codes serve as view types. A changed or added value needs a matching case in
         * fromValue.
         */
        WinnerHeader(0), NoWinnerHeader(1), Artifact(2);

        companion object {
            /**
             * Getter function that returns a particular item type with an integer code.
             *
             * @param value integer type code
             * @return item type enum
             */
            fun fromValue(value: Int): Type {
                // Any unknown code falls back to WinnerHeader instead of throwing.
                return when (value) {
                    0 -> WinnerHeader
                    1 -> NoWinnerHeader
                    2 -> Artifact
                    else -> WinnerHeader
                }
            }
        }

    }
    /*
        public properties
     */
    var type // Type of winner header item
            : Type
    var id // ID of an Artifact
            : String
    var name // Name of winner/artifact
            : String
    var rating // Overall rating of artifact
            : Double
    var rank // Ranking of artifact
            : String
    var count // # of ratings or # of votes
            : Int

    /**
     * Empty constructor
     */
    constructor() {
        id = ""
        name = ""
        // Double.MIN_VALUE means "no rating", and the adapter treats such items as vote items.
        rating = Double.MIN_VALUE
        rank = ""
        count = 0
        type = Type.WinnerHeader
    }

    /**
     * Constructor for a given item type
     *
     * @param type property in this class
     */
    constructor(type: Type) {
        id = ""
        name = ""
        rating = Double.MIN_VALUE
        rank = ""
        count = 0
        this.type = type
    }

    /**
     * Public constructor of Artifact
     *
     * @param id       ID of an artifact
     * @param name     name of winner
     * @param count    number of votes
     * @param rating   overall rating
     * @param rank     rank
     */
    constructor(id: String, name: String, count: Int, rating: Double, rank: String) {
        type = Type.WinnerHeader
        this.id = id
        this.name = name
        this.count = count
        this.rating = rating
        this.rank = rank
        // Items built from artifact data always end up as Artifact rows.
        type = Type.Artifact
    }

    /**
     * Public constructor of Artifact
     *
     * @param id    ID of an artifact
     * @param name  name of winner
     * @param count number of votes
     * @param rank  rank
     */
    constructor(id: String, name: String, count: Int, rank: String) {
        type = Type.WinnerHeader
        // With the no-rating marker set, the adapter shows the vote total and hides the ratings
        // count.
        rating = Double.MIN_VALUE
        this.id = id
        this.name = name
        this.count = count
        this.rank = rank
        type = Type.Artifact
    }
}
