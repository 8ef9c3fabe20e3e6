/*
 * Room result pairing a section with the documents whose sectionId equals its id, as read by
 * SectionDAO.
 */
package com.ixsaren.event.document.models.database

import androidx.room.Embedded
import androidx.room.Relation

import com.ixsaren.event.document.models.Document

data class SectionWithDocuments (
    @Embedded
    val section: Section,

    @Relation(
        parentColumn = "id",
        entityColumn = "sectionId"
    )
    val documents: List<Document>
)
