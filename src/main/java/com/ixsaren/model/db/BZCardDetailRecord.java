/*
 * Holds one card's id, detail text, add-contact flag and update time, and converts between that
 * and a database row. The cursor constructor reads a row by column position, and getContentValues
 * builds the values used for an insert.
 */
package com.ixsaren.model.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;
import java.util.Locale;

/**
 * Record for saving other Ixsaren user's card detail info
 */

public class BZCardDetailRecord {

    public static final String TABLENAME			= "bzcard_detail";

    public static final String _CARD_ID                = "bzcard_id";
    public static final String _CARD_DETAIL            = "bzcard_detail";
    public static final String _ADD_CONTACT_FLAG       = "bzcard_add_contact_flag";

    public String _cardID;                  //User's ID as this card's ID
    public String _cardDetailInfo;          //This card have all properties
    public String _addContactFlag;          //(yes/no) - did current user add this card to contact list

    public Date _updateDate;

    // Constructors
    public BZCardDetailRecord() {
    }

    public BZCardDetailRecord(String cardID, String cardDetailInfo) {
        this();
        this._cardID = cardID;
        this._cardDetailInfo = cardDetailInfo;
        this._addContactFlag = "no";
        this._updateDate = new Date();
    }

    public BZCardDetailRecord(Cursor cursor) {
        this();

        // Reads columns by position, so the cursor must list them in this order: card id, detail,
        // flag, then update time as epoch milliseconds.
        int i = 0;
        this._cardID = cursor.getString(i++);
        this._cardDetailInfo = cursor.getString(i++);
        this._addContactFlag = cursor.getString(i++);
        this._updateDate = new Date(cursor.getLong(i));
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        // Puts only the id, detail and flag, each under the column name declared above.
        values.put(_CARD_ID,          this._cardID);
        values.put(_CARD_DETAIL,      this._cardDetailInfo);
        values.put(_ADD_CONTACT_FLAG, this._addContactFlag);

        return values;
    }

    @Override
    public String toString() {
        // Needs _updateDate to be set, because the no-argument constructor leaves it null and
        // getTime would then throw.
        return String.format(
                Locale.US,
                "%1$d updated card with ID: %2$s, with add contact flag: %3$s, with detail info: %4$s",
                this._updateDate.getTime(), this._cardID, this._addContactFlag, this._cardDetailInfo);
    }
}
