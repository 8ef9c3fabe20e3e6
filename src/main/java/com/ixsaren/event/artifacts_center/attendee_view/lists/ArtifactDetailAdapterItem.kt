/*
 * Holds one row of an artifact's detail list: a Type tag plus whichever payload that row kind
 * needs. Each secondary constructor fills only the fields for its row kind and leaves the rest at
 * their null or false defaults, so a reader must check type before trusting a payload. The Type
 * values double as integer codes, and fromValue maps a code back to its Type.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import androidx.compose.runtime.internal.StabilityInferred
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.artifacts_center.models.ArtifactLiveStream
import com.ixsaren.event.artifacts_center.models.ArtifactPresenter
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions

@StabilityInferred(parameters = 0)
class ArtifactDetailAdapterItem {
    enum class Type(val value: Int) {
        CoverPhoto(0),
        Header(1),
        Description(2),
        LiveStream(3),
        NonAgoraLiveStream(4),
        RecordedVideo(5),
        Interaction(6),
        SectionTitle(7),
        PDF(8),
        Photo(9),
        Presenter(10),
        Website(11);

        companion object {
            /**
             * Maps a stored integer code back to its Type; any code outside 0 to 11, such as -1 or
             * 12, falls back to Header rather than throwing.
             */
            fun fromValue(value: Int): Type = when (value) {
                0 -> CoverPhoto
                1 -> Header
                2 -> Description
                3 -> LiveStream
                4 -> NonAgoraLiveStream
                5 -> RecordedVideo
                6 -> Interaction
                7 -> SectionTitle
                8 -> PDF
                9 -> Photo
                10 -> Presenter
                11 -> Website
                else -> Header
            }
        }
    }

    /**
     * Defaults to Header, but every constructor overwrites it.
     */
    var type: Type = Type.Header
        get() = field
        set(value) {
            field = value
        }

    var artifactWithInteractions: ArtifactWithInteractions? = null
    var title: String = ""
    var pdfMap: Map<String, Any>? = null
    var presenter: ArtifactPresenter? = null
    var hasSaidHi = false

    var shouldShowLocalTime = false
        get() = field
        set(value) {
            field = value
        }

    var isUserAPresenter = false
        get() = field
        set(value) {
            field = value
        }

    var isAllStreamsPast = false
        get() = field
        set(value) {
            field = value
        }

    var livestream: ArtifactLiveStream? = null
        get() = field
        set(value) {
            field = value
        }

    var session: Session? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Label-only row; the caller supplies the type, which is not checked against the payload.
     */
    constructor(type: Type, title: String) {
        this.type = type
        this.title = title
    }

    constructor(type: Type, pdfMap: Map<String, Any>) {
        this.type = type
        this.pdfMap = pdfMap
    }

    constructor(type: Type, presenter: ArtifactPresenter, hasSaidHi: Boolean) {
        this.type = type
        this.presenter = presenter
        this.hasSaidHi = hasSaidHi
    }

    constructor(type: Type, artifactWithInteractions: ArtifactWithInteractions) {
        this.type = type
        this.artifactWithInteractions = artifactWithInteractions
    }

    /**
     * Builds a livestream row whose type is derived from which of session and livestream are
     * present, so the caller cannot choose it.
     */
    constructor(
        artifactWithInteractions: ArtifactWithInteractions,
        shouldShowLocalTime: Boolean,
        isUserAPresenter: Boolean,
        isAllStreamsPast: Boolean,
        artifactLiveStream: ArtifactLiveStream?,
        session: Session?
    ) {
        // Provisional value, replaced by the branch below.
        type = Type.Header
        this.artifactWithInteractions = artifactWithInteractions
        this.shouldShowLocalTime = shouldShowLocalTime
        this.isUserAPresenter = isUserAPresenter
        this.isAllStreamsPast = isAllStreamsPast
        this.livestream = artifactLiveStream
        this.session = session

        // A livestream without a session is shown as a non-Agora livestream
        if (session != null || artifactLiveStream == null) {
            // Example: a null session with a null livestream still gives LiveStream; only a
            // livestream with no session gives NonAgoraLiveStream.
            type = Type.LiveStream
        } else {
            type = Type.NonAgoraLiveStream
        }

    }
}
