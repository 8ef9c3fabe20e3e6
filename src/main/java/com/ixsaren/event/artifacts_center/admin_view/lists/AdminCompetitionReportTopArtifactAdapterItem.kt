package com.ixsaren.event.artifacts_center.admin_view.lists

import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem.CompetitionType

/**
 * The type decides which field the adapter shows: score for Rating, voteCount for Vote. The other
 * field keeps its default.
 */
class AdminCompetitionReportTopArtifactAdapterItem {
    // Public properties
    var name: String
    var score: String
    var voteCount: Int
    var type: CompetitionType

    /**
     * Empty constructor
     */
    constructor() {
        // The blank item counts as a Vote item with zero votes.
        name = ""
        score = ""
        type = CompetitionType.Vote
        voteCount = 0
    }

    /**
     * Public constructor for voting items
     *
     * @param name           name of artifact
     * @param voteCount number of votes
     */
    constructor(name: String, voteCount: Int) {
        // Vote items never display score, so it stays empty.
        score = ""
        this.name = name
        this.voteCount = voteCount
        type = CompetitionType.Vote
    }

    /**
     * Public constructor for rating type items
     *
     * @param score avg score of artifact
     * @param name  name of artifact
     */
    constructor(name: String, score: String) {
        // Rating items display score, so the vote count stays zero.
        voteCount = 0
        this.name = name
        this.score = score
        type = CompetitionType.Rating
    }
}
