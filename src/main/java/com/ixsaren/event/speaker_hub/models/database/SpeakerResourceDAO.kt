/*
 * Stores, reads and deletes speaker resource rows in the speaker_resources table through a shared
 * helper. Writes run in one transaction with one compiled INSERT OR REPLACE statement, and reads
 * and deletes filter on the event id column. The methods that touch the database are synchronized
 * and close the helper in their finally blocks. Errors are printed and swallowed, so callers get
 * an empty list or no change rather than an exception.
 */
package com.ixsaren.event.speaker_hub.models.database

import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

import com.ixsaren.event.speaker_hub.models.SpeakerResource
import com.ixsaren.model.db.IxsarenOpenHelper

/**
 * The private constructor leaves the companion's instance as the only way in, so the synchronized
 * methods all lock on that one object.
 */
class SpeakerResourceDAO private constructor() {

    private val helper: IxsarenOpenHelper? = IxsarenOpenHelper.getInstance()

    /**
     * A single record is wrapped in a one-item list so it takes the same transactional path as a
     * batch.
     */
    fun insertOrReplace(record: SpeakerResource) {
        val speakerResources = ArrayList<SpeakerResource>()
        speakerResources.add(record)
        insertOrReplace(speakerResources)
    }

    @Synchronized
    fun insertOrReplace(records: MutableList<SpeakerResource>?) {
        // A null or empty list returns before any database is opened.
        if (records == null || records.isEmpty())
            return

        var db: SQLiteDatabase? = null
        var statement: SQLiteStatement? = null
        try {
            db = helper?.writableDatabase
            if (db == null) {
                return
            }
            db.beginTransaction()
            statement = db.compileStatement(
                    "INSERT OR REPLACE INTO speaker_resources(" +
                            " speaker_resource_id, speaker_resource_event_id, speaker_resource_title, speaker_resource_url, speaker_resource_order) " +
                            "VALUES(?, ?, ?, ?, ?)")

            for (r in records) {
                // Bindings are cleared for each row so no value from the previous row stays on the
                // reused statement.
                statement.clearBindings()
                statement.bindString(1, r.resourceID)
                statement.bindString(2, r.eventID)
                statement.bindString(3, r.title)
                statement.bindString(4, r.url)
                statement.bindLong(5, r.order.toLong())

                // A constraint failure on one row is logged and skipped, and the other rows are
                // still written and committed.
                try {
                    statement.execute()
                } catch (e: SQLiteConstraintException) {
                    e.printStackTrace()
                }
            }
            // This is reached only if nothing outside the per-row catch threw, so on other errors
            // endTransaction rolls the batch back.
            db.setTransactionSuccessful()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            statement?.close()
            // The inTransaction check stops endTransaction from running when the database opened
            // but beginTransaction failed.
            if (db != null && db.inTransaction())
                db.endTransaction()
            helper?.close()
        }
    }

    //query the database and get all speaker resources of the given event id
    @Synchronized
    fun select(
            eventID: String
    ): ArrayList<SpeakerResource> {
        val outSpeakerDocs = ArrayList<SpeakerResource>()
        var cursor: Cursor? = null
        try {
            // With no helper the empty list comes back unchanged, and with no ORDER BY the
            // speaker_resource_order column does not sort the result.
            val db = helper?.readableDatabase ?: return outSpeakerDocs
            cursor = db.query("speaker_resources",
                    null, // get all columns
                    "speaker_resource_event_id=? ", // lets get all resources in the event
                    ArrayList(listOf(eventID)).toTypedArray(),
                    null, // do not group rows
                    null, // do not filter by row groups
                    null, null)

            // An event with no rows leaves moveToFirst false and yields an empty list.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    outSpeakerDocs.add(SpeakerResource(cursor))
                    cursor.moveToNext()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return outSpeakerDocs
    }

    @Synchronized
    fun delete(
            eventID: String
    ) {
        try {
            val db = helper?.readableDatabase ?: return
            db.delete("speaker_resources",
                    "speaker_resource_event_id=?",
                    arrayOf(eventID))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    @Synchronized
    fun deleteAll() {
        try {
            val db = helper?.readableDatabase ?: return
            db.delete("speaker_resources",
                    null, null
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    companion object {
        /**
         * This is a var, so any caller can swap the shared instance and with it the lock object.
         */
        var instance = SpeakerResourceDAO()
    }
}
