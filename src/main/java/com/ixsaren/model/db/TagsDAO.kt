/*
 * Reads and writes rows of the local "tags" table through a shared SQLite helper, exposed as one
 * shared instance. Each method is synchronized on that instance, gets a database from the helper,
 * and closes the helper in its finally block, so no cursor or connection is kept between calls.
 * Lookups turn each cursor row into a Tag and return null or an empty list when the helper is null
 * or the query throws, because exceptions are swallowed. The batch insert first reads the event's
 * stored tags so it can carry their selected flag onto incoming tags, then writes all rows in one
 * transaction. The cleanup methods act on every row of the table.
 */
package com.ixsaren.model.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

import androidx.compose.runtime.internal.StabilityInferred

import com.ixsaren.agenda.models.database.AgendaSQLiteHelper
import com.ixsaren.agenda.models.sessions.Tag
import com.ixsaren.util.ParsingUtil

@StabilityInferred(parameters = 0)
class TagsDAO private constructor() {
    /*****************************************************************************************
     * Singleton
     * ****************************************************************************************
     */
    companion object {
        /**
         * Declared as a mutable JVM static field, so Java callers can read it directly and any
         * caller can replace the shared instance.
         */
        @JvmField var instance = TagsDAO()
        fun getInstance() = instance
    }

    /*****************************************************************************************
     * Private Attributes
     * ****************************************************************************************
     */
    private val helper = AgendaSQLiteHelper.getInstance()

    //region Methods to Retrieve Records from the Local DB

    /**
     * @param tagID The tag ID.
     * @return Tag object in our model with that tagID.
     * Nullable if cannot find it.
     */
    @Synchronized
    fun get(tagID: String): Tag? {
        var cursor: Cursor? = null
        try {
            // A null helper ends the lookup early with null, and the finally block still runs.
            val d = helper?.readableDatabase ?: return null
            cursor = d.query("tags", null, "tag_id=? ",
                    arrayOf(tagID), null, null, null, null)
            if (cursor.moveToFirst()) {
                // Only the first matching row is used, even if the query returns more than one.
                return Tag(cursor)
            }
            return null
        } catch (_: Exception) {
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            if (helper != null) {
                helper.close()
            }
        }
        // Reached only when the query throws, so a failure looks the same to callers as a missing
        // tag.
        return null
    }

    @Synchronized
    fun getByIDs(tagIDs: List<String>): List<Tag> {
        val ret: MutableList<Tag> = ArrayList()
        var cursor: Cursor? = null
        try {
            val d = helper?.readableDatabase ?: return ret
            // One placeholder is built per ID, so ["a", "b"] gives "tag_id IN (?, ?)" bound to "a"
            // and "b"; IDs stay out of the SQL text, and a repeated ID still matches its row once.
            cursor = d.query("tags", null,
                    "tag_id IN (" + tagIDs.joinToString(", ") { "?" } + ")",
                    tagIDs.toTypedArray(), null, null, null, null)
            // Rows come back in the order the query returns them, not in the order of tagIDs.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val tag = Tag(cursor)
                    ret.add(tag)
                    cursor.moveToNext()
                }
            }
        } catch (_: Exception) {
        } finally {
            // Any tags read before an exception are still returned, so the result may be partial.
            if (cursor != null) {
                cursor.close()
            }
            if (helper != null) {
                helper.close()
            }
        }
        return ret
    }

    @Synchronized
    fun getForEvent(eventID: String): List<Tag> {
        val ret: MutableList<Tag> = ArrayList()
        var cursor: Cursor? = null
        try {
            val d = helper?.readableDatabase ?: return ret
            // Selects every tag whose event column equals eventID, whatever its selected flag.
            cursor = d.query("tags", null, "tag_event_id=? ",
                    arrayOf(eventID), null, null, null, null)
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val tag = Tag(cursor)
                    ret.add(tag)
                    cursor.moveToNext()
                }
            }
        } catch (_: Exception) {
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            if (helper != null) {
                helper.close()
            }
        }
        return ret
    }

    @Synchronized
    private fun getTagIDToTagMapForEvent(eventID: String): Map<String, Tag?> {
        val ret: MutableMap<String, Tag?> = LinkedHashMap()
        var cursor: Cursor? = null
        try {
            val d = helper?.readableDatabase ?: return ret
            cursor = d.query("tags", null, "tag_event_id=? ",
                    arrayOf(eventID), null, null, null, null)
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val tag = Tag(cursor)
                    ret[tag.id] = tag
                    cursor.moveToNext()
                }
            }
        } catch (_: Exception) {
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            if (helper != null) {
                helper.close()
            }
        }
        return ret
    }
    //endregion

    //region Methods to Insert Records to the Local DB

    /**
     * @param tag Tag object
     * @param keepCurrentSelectedStatusInDB Whether we want to keep the current "Selected" status
     * in the local db.
     */
    @Synchronized
    fun insertOrReplace(tag: Tag, keepCurrentSelectedStatusInDB: Boolean) {
        // Wraps the single tag so it shares the batch path and its transaction.
        insertOrReplace(listOf(tag), keepCurrentSelectedStatusInDB)
    }

    /**
     * @param tags A list of tags to insert.
     * @param keepCurrentSelectedStatusInDB Whether we want to keep the current "Selected" status
     * in the local db.
     */
    @Synchronized
    fun insertOrReplace(tags: List<Tag>, keepCurrentSelectedStatusInDB: Boolean) {
        // An empty list returns before any database or transaction is opened, and it also keeps
        // tags[0] below from throwing.
        if (tags.isEmpty()) { return }
        var db: SQLiteDatabase? = null
        var sqlInsertTag: SQLiteStatement? = null
        try {
            db = helper?.writableDatabase ?: return
            // The transaction makes the batch all-or-nothing: if any execute throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row written
            // so far.
            db.beginTransaction()
            // A row whose key conflicts with an existing row is replaced rather than rejected.
            sqlInsertTag = db.compileStatement("INSERT OR REPLACE INTO tags(" +
                    " tag_id, tag_event_id, tag_name, tag_selected" +
                    ") VALUES(?, ?, ?, ?)")

            /********** Prepare the "selected" status **********/
            val eventID = tags[0].eventID
            // Stored tags are looked up only for the first tag's event, so preserved status is
            // found only among that event's rows.
            val tagIDToTag = getTagIDToTagMapForEvent(eventID)

            for (tag in tags) {
                // If we want to keep the current selected status in db, and the tag is already in
                // the db, set selected to be the current status in db.
                if (tagIDToTag.containsKey(tag.id) && keepCurrentSelectedStatusInDB) {
                    // This writes to the caller's Tag object, so after the call the caller sees
                    // the stored selected value.
                    tag.selected = tagIDToTag[tag.id]!!.selected
                }
                // Clears the previous tag's values so that none of them carry into this row.
                sqlInsertTag.clearBindings()
                sqlInsertTag.bindString(1, tag.id)
                sqlInsertTag.bindString(2, tag.eventID)
                sqlInsertTag.bindString(3, tag.name)
                sqlInsertTag.bindString(4, ParsingUtil.boolToString(tag.selected))
                sqlInsertTag.execute()
            }

            db.setTransactionSuccessful()
        } catch (_: Exception) {
        } finally {
            sqlInsertTag?.close()
            db?.let {
                // The check avoids calling endTransaction when the failure came before
                // beginTransaction.
                if (it.inTransaction()) { it.endTransaction() }
            }
            if (helper != null) {
                helper.close()
            }
        }
    }
    //endregion

    //region Methods to Cleanup Records in Local DB

    /**
     * Set all stored tags' "selected status" to false.
     */
    @Synchronized
    fun resetAllSelectedStatus() {
        try {
            // A null helper skips the update, and the helper is still closed in finally.
            val d = helper?.writableDatabase ?: return
            val cv = ContentValues()
            cv.put("tag_selected", ParsingUtil.boolToString(false))
            // A null where clause applies the update to every row in the table.
            d.update("tags", cv, null, null)
        } catch (e: Exception) {
            // Unlike the other methods, this one logs the failure instead of dropping it silently.
            e.printStackTrace()
        } finally {
            if (helper != null) {
                helper.close()
            }
        }
    }

    /**
     * Delete all records in the tags table.
     */
    @Synchronized
    fun deleteAll() {
        try {
            val d = helper?.writableDatabase ?: return
            // A null where clause deletes every row; the table itself is kept.
            d.delete("tags", null, null)
        } catch (_: Exception) {
        } finally {
            if (helper != null) {
                helper.close()
            }
        }
    }

    //endregion
}
