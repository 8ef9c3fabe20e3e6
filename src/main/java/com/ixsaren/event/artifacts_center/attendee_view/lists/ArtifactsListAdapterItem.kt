/*
 * Holds one row of the artifacts list, tagged with a Type that tells which fields are meaningful.
 * Artifact rows carry judging state (whether the user judges, competition start and end, vote
 * type, votes left) and optionally a rank. Session header and upcoming-session banner rows carry a
 * Session and an artifact count, and the remaining types rely on type alone. Each constructor sets
 * its own type, and Type values map to integer codes that fromValue reverses.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import androidx.compose.runtime.internal.StabilityInferred
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.artifacts_center.attendee_view.activities.JudgeArtifactPopupActivity
import com.ixsaren.event.artifacts_center.attendee_view.activities.JudgeArtifactPopupActivity.JudgingType
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions

@StabilityInferred(parameters = 0)
class ArtifactsListAdapterItem {
    enum class Type(val value: Int) {
        ARTIFACT(0),
        BANNER_VIEW_RULES(1),
        BANNER_VIEW_WINNERS(2),
        ViewWinnersHeader(3),
        SessionHeader(4),
        UpcomingSessionBanner(5),
        EMPTY_SEARCH(6);

        companion object {
            /**
             * Unknown codes, such as 7 or -1, fall back to ARTIFACT instead of throwing.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> ARTIFACT
                    1 -> BANNER_VIEW_RULES
                    2 -> BANNER_VIEW_WINNERS
                    3 -> ViewWinnersHeader
                    4 -> SessionHeader
                    5 -> UpcomingSessionBanner
                    6 -> EMPTY_SEARCH
                    else -> ARTIFACT
                }
            }
        }
    }

    var type: Type = Type.ARTIFACT
        get() = field
        set(value) {
            field = value
        }
    /**
     * Starts as a fresh empty instance, so non-artifact rows still hold a non-null value here.
     */
    var artifactWithInteractions:ArtifactWithInteractions = ArtifactWithInteractions()
    /**
     * Stays -1 unless the ranked constructor sets it.
     */
    var ranking: Int = -1
    var mJudgingType: JudgeArtifactPopupActivity.JudgingType = JudgingType.vote

    // Set when type is SessionHeader.
    var session: Session? = null
    /**
     * Filled by both the SessionHeader and UpcomingSessionBanner constructors.
     */
    var numOfSessionArtifacts = 0

    // Set when type is UpcomingSessionBanner.
    var upcomingSession: Session? = null
    var isMyBoothInUpcomingSession = false

    /**
     * These judging fields are set only by the two artifact constructors; other rows keep false
     * and 0.
     */
    var mIsUserAJudge = false
    var mIsCompetitionStarted = false
    var mIsCompetitionEnded = false
    var mHasVotedForCurrentArtifact = false
    var mNumOfVotesRemaining = 0
    var mShouldShowLocalTime: Boolean = false

    /**
     * Leaves every default in place, giving an ARTIFACT row with an empty artifact.
     */
    constructor()

    /**
     * For rows needing no payload; all other fields keep their defaults.
     */
    constructor(type: Type) {
        this.type = type
    }

    /*
     *  ARTIFACT
     */
    constructor(artifactWithInteractions:ArtifactWithInteractions,
                isUserAJudge: Boolean,
                isCompetitionStarted: Boolean,
                isCompetitionEnded: Boolean,
                judgingType: JudgingType,
                hasVotedForCurrentArtifact: Boolean,
                numOfVotesRemaining: Int,
                shouldShowLocalTime: Boolean) {
        this.type = Type.ARTIFACT
        this.artifactWithInteractions = artifactWithInteractions
        mIsUserAJudge = isUserAJudge
        mIsCompetitionStarted = isCompetitionStarted
        mIsCompetitionEnded = isCompetitionEnded
        mJudgingType = judgingType
        mHasVotedForCurrentArtifact = hasVotedForCurrentArtifact
        mNumOfVotesRemaining = numOfVotesRemaining
        mShouldShowLocalTime = shouldShowLocalTime
    }

    constructor(session: Session?,
                numOfSessionArtifacts: Int) {
        this.type = Type.SessionHeader
        this.session = session
        this.numOfSessionArtifacts = numOfSessionArtifacts
    }

    /**
     * The overload is chosen by the third Boolean argument; without it, a Session and a count go
     * to the SessionHeader constructor instead.
     */
    constructor(upcomingSession: Session?,
                numOfSessionArtifacts: Int,
                isMyBoothInUpcomingSession: Boolean) {
        this.type = Type.UpcomingSessionBanner
        this.upcomingSession = upcomingSession
        this.numOfSessionArtifacts = numOfSessionArtifacts
        this.isMyBoothInUpcomingSession = isMyBoothInUpcomingSession
    }

    /*
     *  ARTIFACT with a ranking
     */
    constructor(rank: Int,
                artifactWithInteractions: ArtifactWithInteractions,
                isUserAJudge: Boolean,
                isCompetitionStarted: Boolean,
                isCompetitionEnded: Boolean,
                judgingType: JudgingType,
                hasVotedForCurrentArtifact: Boolean,
                numOfVotesRemaining: Int,
                shouldShowLocalTime: Boolean) {
        this.type = Type.ARTIFACT
        this.artifactWithInteractions = artifactWithInteractions
        // The only assignment to ranking; the rest matches the unranked artifact constructor.
        ranking = rank
        mIsUserAJudge = isUserAJudge
        mIsCompetitionStarted = isCompetitionStarted
        mIsCompetitionEnded = isCompetitionEnded
        mJudgingType = judgingType
        mHasVotedForCurrentArtifact = hasVotedForCurrentArtifact
        mNumOfVotesRemaining = numOfVotesRemaining
        mShouldShowLocalTime = shouldShowLocalTime
    }
}
