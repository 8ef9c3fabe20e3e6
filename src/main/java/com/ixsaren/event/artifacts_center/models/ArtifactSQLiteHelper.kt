/*
 * Opens the local artifacts SQLite database through one shared helper, creating the artifact and
 * interactions tables on first use and, when the version changes, dropping both tables, recreating
 * them and resetting the artifact batch timestamp keys. Callers get the helper from getInstance.
 * Each getWritableDatabase or getReadableDatabase call raises a shared counter, and each close
 * lowers it. The underlying connection is closed only when the count drops to zero, so every get
 * must be paired with exactly one close.
 */
package com.ixsaren.event.artifacts_center.models

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import androidx.compose.runtime.internal.StabilityInferred

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.BatchUtil

/**
 * Singleton helper; open connections are counted so the database is only closed when the last user closes it.
 */
@StabilityInferred(parameters = 0)
class ArtifactSQLiteHelper private constructor(context: Context) : SQLiteOpenHelper(context,
        DATABASE_NAME, null, DATABASE_VERSION) {
    // Called when database is created for first time
    override fun onCreate(db: SQLiteDatabase?) {
        // Artifact table
        db?.execSQL(TABLE_ARTIFACT_CREATE)

        // Interactions table
        db?.execSQL(TABLE_ARTIFACT_INTERACTIONS_CREATE)
    }

    // Called when version number of db changes
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Reset artifact db and its batch ts
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_ARTIFACT")
        // Both tables are dropped before onCreate, so the CREATE IF NOT EXISTS statements build
        // them fresh; every cached row is lost on an upgrade.
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_ARTIFACT_INTERACTIONS")
        onCreate(db)
        // Runs only after both tables have been recreated, so the timestamp keys are cleared
        // together with the rows they were stored alongside.
        BatchUtil.resetAllArtifactTsKeys()
    }

    @Synchronized
    override fun getWritableDatabase(): SQLiteDatabase? {
        // The counter rises before the open is attempted, even when it then fails and null is
        // returned, so the caller still owes one close.
        mNbConnections++
        var d: SQLiteDatabase? = null
        // On any exception this returns null instead of throwing, so callers must handle a null
        // database.
        try {
            d = super.getWritableDatabase()
        } catch (e: Exception) {

        }
        return d
    }

    @Synchronized
    override fun getReadableDatabase(): SQLiteDatabase? {
        // Readable and writable opens share one counter, so they balance against the same close
        // calls.
        mNbConnections++
        var d: SQLiteDatabase? = null
        try {
            d = super.getReadableDatabase()
        } catch (e: Exception) {

        }
        return d
    }

    @Synchronized
    override fun close() {
        // Example: two gets raise the count to 2; the first close lowers it to 1 and keeps the
        // database open; the second lowers it to 0 and closes it.
        mNbConnections--
        if (mNbConnections == 0) {
            try {
                // Any exception from closing is ignored.
                super.close()
            } catch (e: Exception) {

            }
        }
    }

    // to trigger upgrades
    fun triggerUpgrade() {
        // Reading this property goes through the overridden getter, which opens the file and so
        // runs onCreate or onUpgrade; the close that follows balances the counter.
        writableDatabase
        close()
    }


    /**
     * The count stays consistent only because both getters and close are synchronized on this
     * instance.
     */
    private var mNbConnections = 0
    companion object {
        private const val DATABASE_NAME = "artifacts.db"
        /**
         * Raising this number makes the next open call onUpgrade, which wipes both tables.
         */
        private const val DATABASE_VERSION = 1

        // Artifact table
        const val TABLE_ARTIFACT = "artifact"
        const val COL_ARTIFACT_ID = "artifact_id"
        const val COL_ARTIFACT_EVENT = "artifact_event"
        const val COL_ARTIFACT_TITLE = "artifact_title"
        const val COL_ARTIFACT_SLOGAN = "artifact_slogan"
        const val COL_ARTIFACT_DESC = "artifact_desc"
        const val COL_ARTIFACT_LOGO = "artifact_logo"
        const val COL_ARTIFACT_COVER_PHOTO = "artifact_cover_photo"
        const val COL_ARTIFACT_NUMBER = "artifact_number"
        const val COL_ARTIFACT_CATEGORIES = "artifact_category"
        const val COL_ARTIFACT_DOCUMENTS = "artifact_documents"
        const val COL_ARTIFACT_CONTACT = "artifact_contact"
        const val COL_ARTIFACT_PRESENTERS = "artifact_presenters"
        const val COL_ARTIFACT_LIVESTREAM = "artifact_livestream"
        const val COL_ARTIFACT_VIDEO = "artifact_video"
        const val COL_ARTIFACT_LIKED = "artifact_liked"
        const val COL_ARTIFACT_UPDATETIME = "artifact_updated"
        const val COL_ARTIFACT_PHOTOS = "artifact_photos"

        // Interactions table
        const val TABLE_ARTIFACT_INTERACTIONS = "artifact_interactions"
        /**
         * The view count column is INTEGER, while all other interaction columns are non-null TEXT.
         */
        const val COL_ARTIFACT_INTER_ID = "artifact_inter_id"
        const val COL_ARTIFACT_INTER_COMMENTS = "artifact_inter_comments"
        const val COL_ARTIFACT_INTER_LIKES = "artifact_inter_likes"
        const val COL_ARTIFACT_INTER_VIEW_COUNT = "artifact_inter_view_count"


        private var mInstance: ArtifactSQLiteHelper? = null

        //TABLE CREATE
        private const val TABLE_ARTIFACT_CREATE =
                """
            CREATE TABLE IF NOT EXISTS $TABLE_ARTIFACT (
                $COL_ARTIFACT_ID TEXT PRIMARY KEY,
                $COL_ARTIFACT_EVENT TEXT NOT NULL,
                $COL_ARTIFACT_TITLE TEXT NOT NULL,
                $COL_ARTIFACT_SLOGAN TEXT NOT NULL,
                $COL_ARTIFACT_DESC TEXT NOT NULL,
                $COL_ARTIFACT_LOGO TEXT NOT NULL,
                $COL_ARTIFACT_COVER_PHOTO TEXT NOT NULL,
                $COL_ARTIFACT_NUMBER TEXT NOT NULL,
                $COL_ARTIFACT_CATEGORIES TEXT NOT NULL,
                $COL_ARTIFACT_DOCUMENTS TEXT NOT NULL,
                $COL_ARTIFACT_CONTACT TEXT NOT NULL,
                $COL_ARTIFACT_PRESENTERS TEXT NOT NULL,
                $COL_ARTIFACT_LIVESTREAM TEXT NOT NULL,
                $COL_ARTIFACT_VIDEO TEXT NOT NULL,
                $COL_ARTIFACT_LIKED TEXT NOT NULL,
                $COL_ARTIFACT_UPDATETIME TEXT NOT NULL,
                $COL_ARTIFACT_PHOTOS TEXT NOT NULL
            );
        """
        private const val TABLE_ARTIFACT_INTERACTIONS_CREATE =
                """
            CREATE TABLE IF NOT EXISTS $TABLE_ARTIFACT_INTERACTIONS (
                $COL_ARTIFACT_INTER_ID TEXT PRIMARY KEY,
                $COL_ARTIFACT_INTER_COMMENTS TEXT NOT NULL,
                $COL_ARTIFACT_INTER_LIKES TEXT NOT NULL,
                $COL_ARTIFACT_INTER_VIEW_COUNT INTEGER NOT NULL
            );
        """


        /**
         * This is the only allowable way to instantiate this helper as a singleton.
         * The private constructor ensures that it will only be constructed through this method.
         */
        @Synchronized
        fun getInstance(): ArtifactSQLiteHelper {
            // This check is synchronized, so two threads calling at once share one instance.
            if (mInstance==null) {
                // The helper is built only on the first call; later calls return this same object.
                mInstance = ArtifactSQLiteHelper(IxsarenApplication.getAppContext())
            }
            // This is non-null here because the branch above assigns it under the same lock.
            return mInstance!!
        }
    }
}
