package com.ixsaren.event.artifacts_center.admin_view.lists

class JudgeListAdapterItem {
    /*********************************** Enums ***********************************/
    enum class Type(val value: Int) {
        /**
         * Each value is what fromValue reads back, so the two must stay distinct.
         */
        Header(0), Judge(1);

        companion object {
            /**
             * Any value other than 1, including an unknown one, decodes to Header, so a bad view
             * type never throws.
             */
            fun fromValue(value: Int) = when(value) {
                1 -> Judge
                else -> Header
            }
        }
    }

    enum class CompetitionType {
        Rating, Vote
    }

    /********************************* Properties *********************************/
    var type=Type.Header;

    var name = "" // Judge's name
    var aff = "" // Judge's affiliation
    var title = "" // Judge's title
    var pid = "" // Judge's pid
    var competitionType = CompetitionType.Vote // Type of competition that the judges are assigned to
    var pic = "" // Image of judge
    var numJudges = 0 // # judges in this competition
    var numVotes = 0 // # of votes this judge submitted in this competition

    /********************************* Constructors *********************************/

    // Empty constructor
    constructor(){}

    // Header row
    constructor(numJudges: Int){
        // Only type and numJudges are set; every judge field keeps its empty default.
        this.type = Type.Header
        this.numJudges = numJudges
    }

    // Judge row
    constructor(name: String, numVotes: Int, pid: String, title: String, aff: String, pic: String, competitionType: CompetitionType){
        this.type = Type.Judge
        this.name = name
        this.numVotes = numVotes
        this.aff = aff
        this.title = title
        this.pid = pid
        this.pic = pic
        this.competitionType = competitionType
    }
}
