/*
 * Gives the process one SQLiteOpenHelper for "message.db", bound to the application context. On
 * creation it sets up the single messages table with indexes on the thread and server message ID
 * columns, which MessageDataSource filters by.
 */
package com.ixsaren.message;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsaren.event.IxsarenApplication;

/** Local store of chat messages ("message.db"); one row per message, threads are derived from it. */
public final class MessageDatabase extends SQLiteOpenHelper {
    /**
     * Raising VERSION makes onUpgrade run, which deletes every stored message.
     */
    private static final int VERSION = 1;
    static final String TABLE = "messages";
    private static MessageDatabase sInstance;

    private MessageDatabase() {
        super(IxsarenApplication.getAppContext(), "message.db", null, VERSION);
    }

    /**
     * Created lazily under the class lock, so all callers share one helper and one connection
     * pool.
     */
    public static synchronized MessageDatabase getInstance() {
        if (sInstance == null) sInstance = new MessageDatabase();
        return sInstance;
    }

    /** Opens the database once so that onCreate/onUpgrade run now rather than on first use. */
    public void triggerUpgrade() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (local_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "local_thread_id INTEGER, server_thread_id TEXT, server_msg_id TEXT, thread_type TEXT, msg_type TEXT, "
                + "text TEXT, thumb_url TEXT, full_url TEXT, thumb_w INTEGER, thumb_h INTEGER, full_w INTEGER, full_h INTEGER, "
                + "date TEXT, status INTEGER, announcement INTEGER, tag TEXT, author TEXT, recipient TEXT, is_old INTEGER, "
                + "my_thread INTEGER, myself INTEGER, is_group INTEGER, event_id TEXT, descr TEXT, title TEXT, mention TEXT, "
                + "hashtags TEXT, html TEXT, special TEXT)");
        // These two indexes serve the server_thread_id and server_msg_id filters that
        // MessageDataSource runs on nearly every call.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_msg_thread ON " + TABLE + " (server_thread_id)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_msg_server_id ON " + TABLE + " (server_msg_id)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade does not migrate any data: the table is dropped and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
