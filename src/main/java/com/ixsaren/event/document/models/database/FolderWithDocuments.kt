/*
 * Room result pairing a folder's document row with the documents whose parentFolderId equals that
 * row's id; both fields have defaults.
 */
package com.ixsaren.event.document.models.database

import androidx.room.Embedded
import androidx.room.Relation

import com.ixsaren.event.document.models.Document

data class FolderWithDocuments (
    @Embedded
    val folder: Document = Document(),

    @Relation(
        parentColumn = "id",
        entityColumn = "parentFolderId"
    )
    val documents: List<Document> = emptyList(),
)
