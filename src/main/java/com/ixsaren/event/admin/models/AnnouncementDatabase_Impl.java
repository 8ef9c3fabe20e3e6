/*
 * Backs the announcements database with a single table, announcements, whose twenty-two columns
 * match the AdminAnnouncement entity named in the validation message. The open delegate creates
 * that table and Room's master table at schema version 1, checks on open that the stored table has
 * exactly the expected shape, and starts the invalidation tracker on each open. The DAO is built
 * lazily, at most once per database instance, with double-checked locking. The tracker,
 * clearAllTables and the validation all name the same single table, and no auto-migrations or
 * auto-migration specs are declared.
 */
package com.ixsaren.event.admin.models;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDatabase_Impl extends AnnouncementDatabase {
  // volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
  // that read it without the lock.
  private volatile AnnouncementDAO _announcementDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1; the first string is the same value that createAllTables writes into
    // room_master_table, so the two change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "3f855d4f50110d607eaa776009b880b8", "d2a9b1beddb5777fdd0365a47913fd15") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is NOT NULL, booleans are stored as INTEGER, and id is the only key, with
        // no indices or foreign keys.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `announcements` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `state` TEXT NOT NULL, `createdTs` TEXT NOT NULL, `updatedTs` TEXT NOT NULL, `sentTs` TEXT NOT NULL, `scheduledTs` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `contentHtml` TEXT NOT NULL, `option` TEXT NOT NULL, `replyToEmail` TEXT NOT NULL, `checkedInAttOnly` INTEGER NOT NULL, `recipientsFilterType` TEXT NOT NULL, `recipientsFilterAttendeeType` TEXT NOT NULL, `recipientsFilterTicket` TEXT NOT NULL, `recipientsFilterCategory` TEXT NOT NULL, `recipientsFilterCategoryExcluded` TEXT NOT NULL, `recipientsFilterSessionID` TEXT NOT NULL, `isRichText` INTEGER NOT NULL, `supportsEdit` INTEGER NOT NULL, `warningMessage` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the existing master row instead of failing on its primary
        // key when this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f855d4f50110d607eaa776009b880b8')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the announcements table; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `announcements`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up the invalidation tracker on this connection each time the database opens, so
        // observed queries learn of changes to announcements.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS sync triggers before a migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of each column: type, NOT NULL flag and primary-key position, where id
        // has position 1 and every other column 0.
        final Map<String, TableInfo.Column> _columnsAnnouncements = new HashMap<String, TableInfo.Column>(22);
        _columnsAnnouncements.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("createdTs", new TableInfo.Column("createdTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("updatedTs", new TableInfo.Column("updatedTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("sentTs", new TableInfo.Column("sentTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("scheduledTs", new TableInfo.Column("scheduledTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("contentHtml", new TableInfo.Column("contentHtml", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("option", new TableInfo.Column("option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("replyToEmail", new TableInfo.Column("replyToEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("checkedInAttOnly", new TableInfo.Column("checkedInAttOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("recipientsFilterType", new TableInfo.Column("recipientsFilterType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("recipientsFilterAttendeeType", new TableInfo.Column("recipientsFilterAttendeeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("recipientsFilterTicket", new TableInfo.Column("recipientsFilterTicket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("recipientsFilterCategory", new TableInfo.Column("recipientsFilterCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("recipientsFilterCategoryExcluded", new TableInfo.Column("recipientsFilterCategoryExcluded", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("recipientsFilterSessionID", new TableInfo.Column("recipientsFilterSessionID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("isRichText", new TableInfo.Column("isRichText", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("supportsEdit", new TableInfo.Column("supportsEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("warningMessage", new TableInfo.Column("warningMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so a stored table with any foreign key or index fails the
        // comparison below.
        final Set<TableInfo.ForeignKey> _foreignKeysAnnouncements = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAnnouncements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncements = new TableInfo("announcements", _columnsAnnouncements, _foreignKeysAnnouncements, _indicesAnnouncements);
        // Reads the actual table from the open database; any difference in columns, keys or
        // indices fails validation, with both shapes put in the message.
        final TableInfo _existingAnnouncements = TableInfo.read(connection, "announcements");
        if (!_infoAnnouncements.equals(_existingAnnouncements)) {
          return new RoomOpenDelegate.ValidationResult(false, "announcements(com.ixsaren.event.admin.models.AdminAnnouncement).\n"
                  + " Expected:\n" + _infoAnnouncements + "\n"
                  + " Found:\n" + _existingAnnouncements);
        }
        // A passing result lets the open go ahead with the table as it is.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches only announcements.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "announcements");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of announcements; the false argument says there are no foreign keys,
    // matching the empty set in onValidateSchema.
    super.performClear(false, "announcements");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converters AnnouncementDAO_Impl reports, so Room can check they were
    // supplied when the database was built.
    _typeConvertersMap.put(AnnouncementDAO.class, AnnouncementDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are needed.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: no auto-migrations are declared.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AnnouncementDAO announcementDAO() {
    // Fast path without locking once the DAO exists.
    if (_announcementDAO != null) {
      return _announcementDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one DAO.
        if(_announcementDAO == null) {
          _announcementDAO = new AnnouncementDAO_Impl(this);
        }
        return _announcementDAO;
      }
    }
  }
}
