/*
 * Describes one row of a sectioned artifact screen: a Type that tells which row kind to show, plus
 * fields filled only for some kinds. Each secondary constructor sets the type itself and fills
 * just the fields that row kind reads. Every other field keeps its default. The Type codes let a
 * list pass an Int view type and map it back with fromValue.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions

class MyArtifactAdapterItem {

    /**
     * Each value is a stable Int code, so a row kind can be passed where only an Int fits and
     * rebuilt later.
     */
    enum class Type(val value: Int) {
        Header(0),
        CoverPhoto(1),
        BasicInfo(2),
        Description(3),
        LivePresentation(4),
        IxsarenLivePresentation(5),
        PresentationVideo(6),
        Interactions(7),
        PDF(8),
        SectionHeader(9),
        Photo(10);

        companion object {
            /**
             * Maps a code back to its kind, so 7 gives Interactions; an unknown code such as 42 or
             * -1 falls back to Header instead of throwing.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> CoverPhoto
                    2 -> BasicInfo
                    3 -> Description
                    4 -> LivePresentation
                    5 -> IxsarenLivePresentation
                    6 -> PresentationVideo
                    7 -> Interactions
                    8 -> PDF
                    9 -> SectionHeader
                    10 -> Photo
                    else -> Header
                }
            }
        }
    }

    /**
     * Items built with the no-argument constructor stay Header rows.
     */
    var type = Type.Header
    var artifactWithInteractions: ArtifactWithInteractions? = null
    var session: Session? = null
    /**
     * Logo and slogan start disabled; only the basic-info constructor changes them.
     */
    var logoDisabled = true
    var isCompetition = false
    /**
     * The PDF fields default to empty strings and only the PDF constructor fills them.
     */
    var pdfFileId = ""
    var pdfUrl = ""
    var pdfTitle = ""
    var sloganDisabled = true
    var newLikeCount = 0
    var newCommentCount = 0
    var sectionHeaderStrRes = 0

    constructor()

    // Add PDF View
    constructor(pdfFileId: String, pdfUrl: String, pdfTitle: String) {
        type = Type.PDF
        this.pdfTitle = pdfTitle
        this.pdfFileId = pdfFileId
        this.pdfUrl = pdfUrl
    }

    /**
     * Sets only the artifact and the given type, for row kinds that read nothing but the artifact.
     */
    constructor(artifactWithInteractions: ArtifactWithInteractions, type: Type) {
        this.artifactWithInteractions = artifactWithInteractions
        this.type = type
    }

    // Add interactions
    constructor(artifactWithInteractions: ArtifactWithInteractions,
                isCompetition: Boolean,
                newLikeCount: Int,
                newCommentCount: Int) {
        this.artifactWithInteractions = artifactWithInteractions
        type = Type.Interactions
        this.isCompetition = isCompetition
        this.newLikeCount = newLikeCount
        this.newCommentCount = newCommentCount
    }

    // Add basic info
    constructor(artifactWithInteractions: ArtifactWithInteractions,
                isCompetition: Boolean,
                logoDisabled: Boolean,
                sloganDisabled: Boolean) {
        this.artifactWithInteractions = artifactWithInteractions
        type = Type.BasicInfo
        this.isCompetition = isCompetition
        this.logoDisabled = logoDisabled
        this.sloganDisabled = sloganDisabled
    }

    // Add ixsaren live presentation
    constructor(artifactWithInteractions: ArtifactWithInteractions?,
                session: Session?) {
        this.artifactWithInteractions = artifactWithInteractions
        type = Type.IxsarenLivePresentation
        this.session = session
    }

    /**
     * Every other field keeps its default, for example artifactWithInteractions stays null.
     */
    constructor(type: Type) {
        this.type = type
    }

    /**
     * The item ends up as SectionHeader whatever type is passed, because the last assignment wins.
     * It keeps only the string resource id for its title.
     */
    constructor(type: Type, headerTitleStrRes: Int) {
        this.type = Type.Header
        sectionHeaderStrRes = headerTitleStrRes
        this.type = Type.SectionHeader
    }

}
