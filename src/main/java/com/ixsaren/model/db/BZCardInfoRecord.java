package com.ixsaren.model.db;

import android.database.Cursor;

import java.util.Date;
import java.util.Locale;

/**
 * Record for saving other Ixsaren user's basic info
 */

public class BZCardInfoRecord {

    public String _cardID;                  //User's ID as this card's ID
    public String _cardBasicInfo;           //This card have basic properties, e.g. name, title, etc.

    public Date _updateDate;

    // Constructors
    public BZCardInfoRecord() {
    }

    public BZCardInfoRecord(String cardID, String cardBasicInfo) {
        this();
        this._cardID = cardID;
        this._cardBasicInfo = cardBasicInfo;
        this._updateDate = new Date();
    }

    public BZCardInfoRecord(Cursor cursor) {
        this();

        // Reads columns by position: id, basic info, then update time as epoch millis.
        int i = 0;
        this._cardID = cursor.getString(i++);
        this._cardBasicInfo = cursor.getString(i++);
        this._updateDate = new Date(cursor.getLong(i));
    }

    @Override
    public String toString() {
        // Throws a NullPointerException if _updateDate is null, as with the no-argument
        // constructor.
        return String.format(
                Locale.US,
                "%1$d updated card with ID: %2$s, with basic info: %3$s",
                this._updateDate.getTime(), this._cardID, this._cardBasicInfo);
    }
}
