/*
 * Stores string settings by ID in the general_settings table and reads them back, through a shared
 * instance whose synchronized methods run one at a time on it. Each call opens a database from the
 * shared helper and closes the helper when done; errors are printed and ignored, so a failed read
 * returns null and a failed write does nothing.
 */
package com.ixsaren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GeneralSettingDAO {
    public static GeneralSettingDAO singleton;
    static final String TAG = "GeneralSettingDAO";
    @NonNull
    private final IxsarenOpenHelper helper;
    private final String TABLE_NAME = "general_settings";
    /**
     * Positions matter: writes and the lookup use index 1 as the setting ID, 2 as the value and 3
     * as the extra column.
     */
    private final String[] allColumns = {"setting_index", "setting_id",
            "setting_value", "setting_extra"};

    public static synchronized GeneralSettingDAO getInstance() {
        if (singleton == null) {
            singleton = new GeneralSettingDAO();
        }
        return singleton;
    }

    public GeneralSettingDAO() {
        helper = IxsarenOpenHelper.getInstance();
    }

    public synchronized void insertOrUpdate(String id, String value) {
        // check if the record is legal
        if (id == null || value == null || id.length() == 0) {
            return;
        }

        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            ContentValues cvs = new ContentValues();
            cvs.put(allColumns[1], id);
            cvs.put(allColumns[2], value);
            cvs.put(allColumns[3], "");

            // 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row breaking a table constraint is
            // replaced instead of the insert failing; whether a repeated ID overwrites depends on
            // the table's constraints.
            db.insertWithOnConflict(TABLE_NAME, null, cvs, 5);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    @Nullable
    public synchronized String getRecord(String settingId) {
        Cursor cursor = null;

        if (settingId == null) {
            return null;
        }

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return null;
            }

            String value = null;
            // Only the value column is fetched, which is why getString(0) reads it; if several
            // rows match, the first returned wins.
            cursor = db.query(TABLE_NAME,
                    new String[]{allColumns[2]},
                    allColumns[1] + "=?",
                    new String[]{settingId}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                value = cursor.getString(0);
            }
            // The finally block still closes the cursor and helper after this value is taken.
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return null;
    }

    public synchronized void removeAll() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            db.delete(TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
