package com.ixsaren.event.sponsor.lists

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.sponsor.models.SponsorWithInteractions

/** This adapter item (row) will be used by SponsorDetailsAdapter.kt */
class SponsorDetailsAdapterItem {

    // Each type carries an explicit int value used as the row's view type
    enum class Type(val value: Int) {
        /**
         * These values must stay unique and match fromValue, since they round-trip through the
         * row's view type.
         */
        SectionTitle(0),
        Header(1),
        Interaction(2),
        Session(3),
        Document(4),
        Description(5),
        ContactInfo(6),
        Presentation(7),
        AdditionalInfo(8),
    ;

        companion object {
            /**
             * Any value outside 0..8 maps to SectionTitle rather than throwing.
             */
            fun fromValue(value: Int): Type =
                when(value) {
                    0 -> SectionTitle
                    1 -> Header
                    2 -> Interaction
                    3 -> Session
                    4 -> Document
                    5 -> Description
                    6 -> ContactInfo
                    7 -> Presentation
                    8 -> AdditionalInfo
                    else -> SectionTitle
                }
        }
    }

    // Type of current row
    var type = Type.SectionTitle

    // The SponsorWithInteractions of current row if type == Header
    var sponsorWithInteractions = SponsorWithInteractions()

    // The session of this row if type == Session
    var session = Session()

    // Should current row use local event time if type is Presentation
    var shouldUseLocalTime = false

    // The document of this row if type == Document
    var document: Map<String, Any> = emptyMap()

    // Title of a container (row with type == AdditionalInfo)
    var title = ""

    // The list of content inside a AdditionalInfo container
    var answers: List<String> = emptyList()


    /**
     * Every field keeps its default, so this row is a SectionTitle with an empty title.
     */
    constructor() {}

    /**
     * The only constructor that takes the type from the caller; session, document, title and
     * answers keep their defaults.
     */
    constructor(type: Type, sponsorWithInteractions: SponsorWithInteractions) {
        this.type = type
        this.sponsorWithInteractions = sponsorWithInteractions
    }

    // Use this constructor if current row represents a session (type = Session)
    constructor(session: Session) {
        this.session = session
        type = Type.Session
    }

    // Use this constructor if current row represents a presentation (type = Presentation)
    constructor(sponsorWithInteractions: SponsorWithInteractions, shouldUseLocalTime: Boolean) {
        this.sponsorWithInteractions = sponsorWithInteractions
        this.shouldUseLocalTime = shouldUseLocalTime
        type = Type.Presentation
    }

    // Use this constructor if current row represents a container (type = AdditionalInfo)
    constructor(title: String, answers: List<String>) {
        // AdditionalInfo and SectionTitle rows both use title; only type tells them apart.
        type = Type.AdditionalInfo
        this.title = title
        this.answers = answers
    }

    // Use this constructor if current row represents a Document (type = Document)
    constructor(document: Map<String, Any>) {
        this.document = document
        type = Type.Document
    }

    // Use this constructor if current row serves as title (of a section...) with type = SectionTitle
    constructor(title: String) {
        // Type stays at its default SectionTitle.
        this.title = title
    }
}
