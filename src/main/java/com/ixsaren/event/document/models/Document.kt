/*
 * Represents one file or folder as a row in the Room "document" table, with nested folders linked
 * through parentFolderId. Rows reach it in two ways. serialize and deserialize form a round trip
 * over snake_case keys. deserializeRequest builds a row from a request entry, with the event,
 * section and parent taken from the caller. toSearchableString and transformBytes give search text
 * and a readable size from the stored fields.
 */
package com.ixsaren.event.document.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.ixsaren.event.document.models.database.Section
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable
import org.apache.commons.io.FileUtils

/**
 * parentFolderId points at another row's id in this same table, so deleting a folder also deletes
 * its children in cascade. sectionId must match an existing Section row, and removing that section
 * also removes its documents.
 */
@Entity(
    tableName = "document",
    foreignKeys = [
        ForeignKey(entity = Document::class,
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("parentFolderId")),
        ForeignKey(entity = Section::class,
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("sectionId"))
    ]
)
data class Document(
    @PrimaryKey var id: String = "",
    var eventId: String = "",
    var title: String = "",
    var contentType: ContentType = ContentType.File,
    var sectionId: Long = 0L,
    var sortOrder: Int = 0,
    var description: String = "",
    var url: String = "",
    var size: Long = 0L,
    var fileType: Type = Type.PDF,
    var sessionName: String = "",
    var parentFolderId: String? = null
) : JSONSerializable, Searchable {

    enum class ContentType(val value: String) {
        File("file"),
        Folder("folder");

        companion object {
            /**
             * Matching is exact and case-sensitive, and any other value falls back to File. For
             * example, "Folder" or "dir" both give File.
             */
            fun fromValue(value: String): ContentType = when (value) {
                "file" -> File
                "folder" -> Folder
                else -> File
            }
        }
    }
    enum class Type(val value: String) {
        PDF("pdf"),
        PowerPoint("pptx");

        companion object {
            /**
             * Any value other than exactly "pdf" or "pptx" falls back to PDF. For example, "docx"
             * gives PDF.
             */
            fun fromValue(value: String): Type = when (value) {
                "pdf" -> PDF
                "pptx" -> PowerPoint
                else -> PDF
            }
        }
    }

    override fun serialize(): Map<String, Any?> {
        // The enums are written as their value strings, so deserialize can read them back through
        // fromValue. parent_folder_id stays null here for a root item.
        return mapOf(
            "id" to id,
            "event_id" to eventId,
            "title" to title,
            "content_type" to contentType.value,
            "section_id" to sectionId,
            "sort_order" to sortOrder,
            "description" to description,
            "url" to url,
            "size" to size,
            "file_type" to fileType.value,
            "session_name" to sessionName,
            "parent_folder_id" to parentFolderId
        )
    }

    override fun deserialize(serialData: Map<String, Any?>?) {
        id = ParsingUtil.safeGetStr(serialData, "id", "")
        eventId = ParsingUtil.safeGetStr(serialData, "event_id", "")
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        contentType = ContentType.fromValue(
            ParsingUtil.safeGetStr(serialData, "content_type", "file")
        )
        sectionId = ParsingUtil.stringToLong(
            ParsingUtil.safeGetStr(serialData, "section_id", "0")
        )
        sortOrder = ParsingUtil.stringToInt(
            ParsingUtil.safeGetStr(serialData, "sort_order", "0")
        )
        description = ParsingUtil.safeGetStr(serialData, "description", "")
        url = ParsingUtil.safeGetStr(serialData, "url", "")
        size = ParsingUtil.stringToLong(
            ParsingUtil.safeGetStr(serialData, "size", "")
        )
        fileType = Type.fromValue(
            ParsingUtil.safeGetStr(serialData, "file_type", "pdf")
        )
        sessionName = ParsingUtil.safeGetStr(serialData, "session_name", "")
        // Reads back as null when the key is absent or empty, so a round trip through
        // serialize and deserialize keeps a null parent and a root item still looks
        // like one.
        parentFolderId = ParsingUtil.safeGetStr(serialData, "parent_folder_id", "").ifEmpty { null }
    }

    // Reads fileType from the key "type", not "file_type", and reads session_name as an array
    // rather than a string. The caller supplies eventId, sectionId and parentFolderId, so any such
    // keys in the payload are ignored.
    fun deserializeRequest(eventId: String, sectionId: Long, parentFolderId: String?, serialData: Map<String, Any?>?) {
        // An entry carries either a file id or a folder id
        val fileId = ParsingUtil.safeGetStr(serialData, "file_id", "")
        val folderId = ParsingUtil.safeGetStr(serialData, "folder_id", "")
        // When both ids are present, the file id wins. When neither is present, id ends up as an
        // empty string.
        id = if (fileId.isNotEmpty()) {
            fileId
        } else {
            folderId
        }
        this.eventId = eventId
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        contentType = ContentType.fromValue(
            ParsingUtil.safeGetStr(serialData, "content_type", "file")
        )
        this.sectionId = sectionId
        sortOrder = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(serialData, "sort_order", "0"))
        description = ParsingUtil.safeGetStr(serialData, "description", "")
        url = ParsingUtil.safeGetStr(serialData, "url", "")
        size = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(serialData, "size", "0"))
        fileType = Type.fromValue(
            ParsingUtil.safeGetStr(serialData, "type", "pdf")
        )
        val sessions = ParsingUtil.safeGetArray(
            serialData,
            "session_name",
            mutableListOf<String>()
        )
        // Several sessions are flattened into one string; for example, ["Keynote", "Panel"]
        // becomes "Keynote, Panel".
        sessionName = sessions.joinToString(separator = ", ")
        this.parentFolderId = parentFolderId
    }

    fun transformBytes(): String {
        // The size is rounded down to a whole unit, so 1,500,000 bytes shows as "1 MB".
        return FileUtils.byteCountToDisplaySize(size)
    }

    override fun toSearchableString(): String {
        // Leaving out an empty sessionName avoids a trailing space. The fields are joined with
        // single spaces.
        return if (sessionName.isNotEmpty()) {
            title + " " + description + " " + sessionName
        } else {
            title + " " + description
        }
    }
}
