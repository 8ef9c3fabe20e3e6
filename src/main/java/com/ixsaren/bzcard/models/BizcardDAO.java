/*
 * Reads and writes Bizcard rows in TABLE_BZCARD_INFO through the one IxsarenOpenHelper instance,
 * as a lazily created singleton. Each database call opens the database, runs one statement and
 * closes the helper in finally. The methods doing this are synchronized, so calls on the instance
 * cannot interleave their open and close. Queries share select, which sorts by sort time, newest
 * first, and builds one Bizcard per row. Exceptions are printed and turn into an empty or partial
 * result, or no change.
 */
package com.ixsaren.bzcard.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.model.AttendeeListItem;
import com.ixsaren.model.db.IxsarenOpenHelper;

import java.util.ArrayList;
import java.util.List;

import static com.ixsaren.model.db.IxsarenOpenHelper.*;

/**
 * Business cards kept in the bzcard_info table of the shared helper, which is closed after each call.
 */
public class BizcardDAO {
    private static BizcardDAO singleton;
    @NonNull private final IxsarenOpenHelper helper;

    /**
     * Synchronized so that two threads asking at once get the same instance.
     */
    public static synchronized BizcardDAO getInstance() {
        if (singleton == null) {
            singleton = new BizcardDAO();
        }
        return singleton;
    }

    private BizcardDAO() {
        helper = IxsarenOpenHelper.getInstance();
    }

    public synchronized void insertOrReplace(@NonNull Bizcard card) {
        // Cards with an empty id are skipped; the id is what selectCardByID and deleteCardByID
        // match on.
        if (card.getBizcardCardID().isEmpty()) return;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) return;
            ContentValues cvs = new ContentValues();
            cvs.put(COL_BZCARD_CARD_ID, card.getBizcardCardID());
            cvs.put(COL_BZCARD_CARDPIC, card.getBizcardPic());
            cvs.put(COL_BZCARD_PROFILE_ID, card.getProfileID());
            cvs.put(COL_BZCARD_NAME, card.getName());
            cvs.put(COL_BZCARD_SORT_FNAME, card.getSortFName());
            cvs.put(COL_BZCARD_SORT_LNAME, card.getSortLName());
            cvs.put(COL_BZCARD_PIC, card.getPic());
            // The raw JSON is stored, so a card with no summary stores null, while the other
            // columns get empty strings from their getters.
            cvs.put(COL_BZCARD_SUMMARY, card.rawSummary());
            cvs.put(COL_BZCARD_JID, card.getJID());
            cvs.put(COL_BZCARD_THREAD, card.getThreadID());
            cvs.put(COL_BZCARD_CARD_STATUS, card.getBizcardStatus());
            cvs.put(COL_BZCARD_SOURCE, card.getBizcardSource());
            cvs.put(COL_BZCARD_SCAN_TIME, card.getBizcardScanTime());
            cvs.put(COL_BZCARD_SORT_TIME, card.getBizcardSortTime());
            cvs.put(COL_BZCARD_EMAIL, card.getBizcardEmail());
            cvs.put(COL_BZCARD_REMAIN_TIME, card.getBizcardRemainTime());
            cvs.put(COL_BZCARD_MSG_TITLE, card.getBizcardMsgTitle());
            cvs.put(COL_BZCARD_MSG_BODY, card.getBizcardMsgBody());
            cvs.put(COL_BZCARD_EVENT_ID, card.getEventID());
            // With CONFLICT_REPLACE, a row that clashes with an existing one on a unique
            // constraint replaces it instead of failing.
            db.insertWithOnConflict(TABLE_BZCARD_INFO, null, cvs, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs after the early return for a null database and after a
            // caught exception.
            helper.close();
        }
    }

    @NonNull
    private synchronized List<Bizcard> select(@NonNull String where, @NonNull String[] args) {
        List<Bizcard> cards = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return cards;
            // Null columns select every column, which the Bizcard cursor constructor then looks up
            // by name.
            cursor = db.query(TABLE_BZCARD_INFO, null, where, args, null, null, COL_BZCARD_SORT_TIME + " DESC");
            while (cursor.moveToNext()) {
                cards.add(new Bizcard(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        // If a failure happens part-way through the loop, the cards built before it are still
        // returned.
        return cards;
    }

    @Nullable
    public Bizcard selectCardByID(@NonNull String cardID) {
        List<Bizcard> cards = select(COL_BZCARD_CARD_ID + "=?", new String[]{cardID});
        // If several rows share the id, the DESC order makes this the one with the latest sort
        // time.
        return cards.isEmpty() ? null : cards.get(0);
    }

    // Cards still being transcribed
    @NonNull
    public List<Bizcard> selectCardsInProgress() {
        return select(COL_BZCARD_CARD_STATUS + "=?", new String[]{"process"});
    }

    // Cards whose photo could not be transcribed
    @NonNull
    public List<Bizcard> selectNeedRetakeCards() {
        return select(COL_BZCARD_CARD_STATUS + "=?", new String[]{"need_retake"});
    }

    // All finished cards, newest first
    @NonNull
    public List<AttendeeListItem> selectContacts() {
        List<AttendeeListItem> items = new ArrayList<>();
        // IFNULL makes a null status compare as empty, so cards with no status are included; a
        // plain NOT IN would drop them because comparing null yields null.
        for (Bizcard card : select("IFNULL(" + COL_BZCARD_CARD_STATUS + ", '') NOT IN (?, ?)",
                new String[]{"process", "need_retake"})) {
            items.add(new AttendeeListItem(card));
        }
        return items;
    }

    public synchronized void deleteCardByID(@NonNull String cardID) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) return;
            db.delete(TABLE_BZCARD_INFO, COL_BZCARD_CARD_ID + "=?", new String[]{cardID});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    public synchronized void deleteAll() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) return;
            db.delete(TABLE_BZCARD_INFO, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
