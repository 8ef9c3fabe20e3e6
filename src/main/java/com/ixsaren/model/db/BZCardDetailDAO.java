/*
 * Stores one row per card id in the bzcard_detail table, holding the card's detail text and an
 * add-to-contacts flag, through a single lazily built instance. Every public method is
 * synchronized on that instance, gets a database from the shared helper and closes the helper in
 * its finally block, so no connection stays open between calls. Both update methods first read the
 * current row with get, then write the whole record back with a replacing insert. Failures are
 * printed and swallowed, so callers get null or no change instead of an exception.
 */
package com.ixsaren.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.ixsaren.util.IxsarenLog;

import java.util.Date;

/**
 * Singleton
 *
 * DAO for cards detail info
 */

public class BZCardDetailDAO {
    private static final String TAG = "BZCardDetailDAO";

    /**
     * Public and mutable; getInstance assigns it only while it is still null.
     */
    public static BZCardDetailDAO singleton = null;

    /**
     * Lazy singleton; synchronized so concurrent first calls share one instance.
     */
    public static synchronized BZCardDetailDAO getInstance(){
        if (singleton == null) {
            singleton = new BZCardDetailDAO();
        }
        return singleton;
    }

    //Variables
    @NonNull
    private final IxsarenOpenHelper helper;

    //Constructor
    private BZCardDetailDAO() {
        // Shared open helper; each method here closes it when done.
        this.helper = IxsarenOpenHelper.getInstance();
    }

    /**
     * If this card ID not exists
     * create one and put in the info
     *
     * else update existing card's info
     *
     * @param cardId
     * @param cardDetailInfo
     */
    public synchronized void updateCardDetailInfo(String cardId, String cardDetailInfo) {

        // A null or empty id writes nothing, and the caller gets no sign of it.
        if ((cardId == null) || (cardId.length() == 0)) {
            return;
        }

        // get closes the helper before it returns, so the write below has to open the database
        // again. Calling get while this lock is held is fine because Java monitors are reentrant.
        BZCardDetailRecord record = get(cardId);

        // A new card starts with the add-contact flag "no". An existing card keeps its flag, and
        // only its detail text and update time change.
        if (record == null) {
            record = new BZCardDetailRecord(cardId, cardDetailInfo);
        } else {
            record._cardDetailInfo = cardDetailInfo;
            record._updateDate = new Date();
        }

        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {
                // With CONFLICT_REPLACE, a row that clashes with an existing one on a unique
                // constraint replaces that row instead of failing, so one call covers both insert
                // and update. The returned row id is -1 on error.
                long insert = db.insertWithOnConflict(
                        BZCardDetailRecord.TABLENAME,
                        null, record.getContentValues(),
                        SQLiteDatabase.CONFLICT_REPLACE);
                IxsarenLog.v(TAG, "insert result: " + insert +
                        ", insert card update time: " + record._updateDate.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    /**
     * Get a card's detail info
     *
     * @param cardId
     * @return
     */
    public synchronized String getCardDetailInfo(String cardId) {

        String cardDetailInfo = null;
        Cursor cursor = null;
        BZCardDetailRecord record = null;
        try {
            // The writable database is used even for this read; a failed query is caught and
            // leaves record null.
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {
                cursor = db.query(
                        BZCardDetailRecord.TABLENAME,
                        null,
                        BZCardDetailRecord._CARD_ID + "=? ",
                        new String[]{cardId},
                        null, null, null, null);

                // If several rows match, only the first is used.
                if (cursor.moveToFirst()) {
                    record = new BZCardDetailRecord(cursor);
                    IxsarenLog.v(TAG, "get card detail result: " + record._cardDetailInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            this.helper.close();
        }

        // Stays null when no row was found or the query failed.
        if (record != null) {
            cardDetailInfo = record._cardDetailInfo;
        }

        return cardDetailInfo;

    }

    /**
     * Update a card's info of this card is add to contact list
     *
     * Other properties keeps the same
     *
     * @param cardId
     * @param addContactFlag
     */
    public synchronized void updateAddContactInfoFlag(String cardId, String addContactFlag) {

        if ((cardId == null) || (cardId.length() == 0)) {
            return;
        }

        // get returns null for an unknown card or a failed query, and nothing is updated then.
        BZCardDetailRecord record = get(cardId);
        if (record == null) {
            return;
        }

        // Only the flag changes; the detail text read from the row is written back unchanged.
        record._addContactFlag = addContactFlag;

        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {
                long insert = db.insertWithOnConflict(
                        BZCardDetailRecord.TABLENAME,
                        null, record.getContentValues(),
                        SQLiteDatabase.CONFLICT_REPLACE);
                IxsarenLog.v(TAG, "insert result: " + insert + ", update add contact flag content: " + record.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    /**
     * Remove card by given card id
     *
     * @param cardId
     */
    public synchronized void remove(String cardId) {
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {
                // Deletes every row whose card id equals cardId; matching no row is not an error.
                db.delete(
                        BZCardDetailRecord.TABLENAME,
                        BZCardDetailRecord._CARD_ID + "=? ",
                        new String[]{cardId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    /**
     * Remove all BZCardDetailRecord items
     */
    public synchronized void removeAll() {
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {
                // A null where clause deletes all rows but keeps the table.
                db.delete(BZCardDetailRecord.TABLENAME, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    /**
     * Fetches a record
     *
     * @param cardId
     * @return
     */
    public synchronized BZCardDetailRecord get(String cardId) {

        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {
                cursor = db.query(
                        BZCardDetailRecord.TABLENAME,
                        null,
                        BZCardDetailRecord._CARD_ID + "=? ",
                        new String[]{cardId},
                        null, null, null, null);

                if (cursor.moveToFirst()) {
                    // The finally block still closes the cursor and the helper after this return.
                    return new BZCardDetailRecord(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            this.helper.close();
        }
        // Null means either that no such card exists or that the query failed, and callers cannot
        // tell which.
        return null;
    }
}
