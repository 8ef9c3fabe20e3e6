/*
 * Reads, bulk-inserts and deletes rows of the custom_resources table by parent ID, through one
 * shared instance whose public methods are synchronized, so calls on it run one at a time. Each
 * method gets a database from the shared open helper, runs its query or statement, and closes the
 * helper in a finally block, so no connection is held between calls. Failures are printed and
 * swallowed rather than thrown: reads return whatever was gathered, and writes stop.
 */
package com.ixsaren.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.model.CustomResource;

import java.util.ArrayList;
import java.util.List;

public class CustomResourceDAO {

    // Singleton pattern
    private CustomResourceDAO() {}
    /**
     * Lazy creation is synchronized, so there is one instance, and the synchronized methods lock
     * it for every caller.
     */
    public static synchronized CustomResourceDAO getInstance() {
        if (instance == null) {
            instance = new CustomResourceDAO();
        }
        return instance;
    }

    @NonNull private final IxsarenOpenHelper helper = IxsarenOpenHelper.getInstance();
    public static CustomResourceDAO instance;

    //**********************************************************************************************
    // Get
    //**********************************************************************************************
    public synchronized List<CustomResource> select(@NonNull String parentID)
    {
        // Declared outside the try so the finally block can close it even when the query or row
        // mapping throws.
        Cursor cursor = null;
        List<CustomResource> selectedRecords = new ArrayList<>();
        try {
            SQLiteDatabase db = this.helper.getReadableDatabase();
            // A missing database gives an empty list, never null, and the finally block still
            // closes the helper.
            if (db == null) {
                return selectedRecords;
            }

            // Select to a cursor
            List<String> argList = new ArrayList<>();
            argList.add(parentID);
            String where = "custom_resource_parent_id=? ";
            // The parent ID is a bound argument, not spliced into the SQL, and the null projection
            // returns every column for the CustomResource cursor constructor to read.
            cursor = db.query(
                    "custom_resources",
                    null,
                    where,
                    argList.toArray(new String[argList.size()]),
                    null,
                    null,
                    null,
                    null
            );

            // Loop the cursor
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // If mapping a row throws, the catch below lets the method return the rows
                    // already added, so callers can get a partial list.
                    selectedRecords.add(new CustomResource(cursor));
                    cursor.moveToNext();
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
        return selectedRecords;
    }

    //**********************************************************************************************
    // Insert
    //**********************************************************************************************
    // Insert a list of custom resources
    public synchronized void insert(@Nullable List<CustomResource> sourceList)
    {
        // Null or empty input returns before any database is opened or transaction begun.
        if (sourceList == null || sourceList.isEmpty()) {
            return;
        }

        SQLiteDatabase db = null;
        SQLiteStatement statement = null;
        try {
            db = this.helper.getWritableDatabase();

            if (db == null) {
                return;
            }

            // Start the insertion
            db.beginTransaction();
            // Compiled once and rebound for each row inside one transaction, so the batch commits
            // together.
            statement = db.compileStatement("INSERT INTO custom_resources( custom_resource_event_id, custom_resource_parent_id, custom_resource_title, custom_resource_url) VALUES(?, ?, ?, ?)");

            // Loop records
            for (CustomResource resource : sourceList){
                statement.clearBindings();
                // Android's bindString rejects null with an IllegalArgumentException; that reaches
                // the outer catch and skips setTransactionSuccessful, so the whole batch rolls
                // back.
                statement.bindString(1, resource.getEventID());
                statement.bindString(2, resource.getParentID());
                statement.bindString(3, resource.getTitle());
                statement.bindString(4, resource.getURL());

                // Execute the statement
                try {
                    // Constraint failures are caught per row, so a rejected row is skipped while
                    // the rest still commit; with three rows where the second conflicts, two are
                    // saved.
                    statement.execute();
                } catch (SQLiteConstraintException e){
                    e.printStackTrace();
                }
            }

            // Save
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The statement closes before the transaction ends, and the inTransaction check means
            // endTransaction runs only if beginTransaction was reached, rolling back when success
            // was never marked.
            if (statement != null) statement.close();
            if(db != null && db.inTransaction()){
                db.endTransaction();
            }
            this.helper.close();
        }
    }

    //**********************************************************************************************
    // Delete
    //**********************************************************************************************
    // Delete all
    public synchronized void deleteAll()
    {
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            // Null where-clause and arguments remove every row in the table.
            db.delete(
                    "custom_resources",
                    null,
                    null);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    // Delete by parent ID
    public synchronized void deleteAll(@NonNull String parentID)
    {
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            List<String> argList = new ArrayList<>();
            argList.add(parentID);
            String where = "custom_resource_parent_id=? ";

            // Only rows with a matching parent ID are removed.
            db.delete(
                    "custom_resources",
                    where,
                    argList.toArray(new String[argList.size()])
            );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }
}
