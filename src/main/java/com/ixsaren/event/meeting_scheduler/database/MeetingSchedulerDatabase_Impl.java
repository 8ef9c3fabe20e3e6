/*
 * Concrete Room database for the meeting scheduler: it creates, drops and validates four tables
 * (meeting_block, meeting_host, host_to_block, meeting_host_block_info) at schema version 1. It
 * also tracks those same tables for change notifications, clears them on request, and hands out
 * one lazily built DAO. Room calls createOpenDelegate when the database opens. The delegate's
 * createAllTables runs on a fresh file, onValidateSchema checks an existing file against the
 * expected columns, and onOpen starts the invalidation tracker. No auto-migrations or migration
 * specs are declared.
 */
package com.ixsaren.event.meeting_scheduler.database;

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

public final class MeetingSchedulerDatabase_Impl extends MeetingSchedulerDatabase {
  /**
   * Cached DAO; volatile so a thread that sees it non-null also sees a fully constructed object in
   * the double-checked lookup below.
   */
  private volatile MeetingSchedulerDAO _meetingSchedulerDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version is 1; the first hash must equal the one written into room_master_table below,
    // because Room compares the stored value with it on open to detect a schema that does not
    // match this code.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "ece07e281e9175c5c072238a7be1aa8c", "29dddb248872fb5ab12b6572a8ff8419") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS lets this run on a file that already has some tables without failing;
        // every column is NOT NULL, matching notNull=true in the validation below.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `meeting_block` (`blockID` TEXT NOT NULL, `eventID` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `type` TEXT NOT NULL, `slotDuration` TEXT NOT NULL, `startTs` INTEGER NOT NULL, `endTs` INTEGER NOT NULL, PRIMARY KEY(`blockID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `meeting_host` (`pid` TEXT NOT NULL, `eventID` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `aff` TEXT NOT NULL, `pic` TEXT NOT NULL, `pitch` TEXT NOT NULL, `myself` INTEGER NOT NULL, `categories` TEXT NOT NULL, `ready` INTEGER NOT NULL, `openCount` INTEGER NOT NULL, `sortName` TEXT NOT NULL, `acceptedBlocksIDs` TEXT NOT NULL, PRIMARY KEY(`pid`))");
        // Link table keyed on the (pid, blockID) pair, so a host can be linked to many blocks but
        // each pair is stored at most once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `host_to_block` (`pid` TEXT NOT NULL, `blockID` TEXT NOT NULL, PRIMARY KEY(`pid`, `blockID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `meeting_host_block_info` (`eventID` TEXT NOT NULL, `pid` TEXT NOT NULL, `blockID` TEXT NOT NULL, `location` TEXT NOT NULL, `isHost` INTEGER NOT NULL, `slots` TEXT NOT NULL, PRIMARY KEY(`pid`, `blockID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42, overwriting any earlier hash rather than
        // adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ece07e281e9175c5c072238a7be1aa8c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the four data tables; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `meeting_block`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `meeting_host`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `host_to_block`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `meeting_host_block_info`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Starts tracking writes to the four tables listed in createInvalidationTracker on this
      // connection, so observers are notified of changes.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS sync triggers before a migration alters tables; none of these four tables is
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Called for an existing file; compares tables in the order meeting_block, meeting_host,
      // host_to_block, meeting_host_block_info.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of meeting_block: eight columns, with the map sized to match; the fourth
        // Column argument is the primary-key position, 1 for blockID and 0 for every column
        // outside the key.
        final Map<String, TableInfo.Column> _columnsMeetingBlock = new HashMap<String, TableInfo.Column>(8);
        _columnsMeetingBlock.put("blockID", new TableInfo.Column("blockID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingBlock.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingBlock.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingBlock.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingBlock.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingBlock.put("slotDuration", new TableInfo.Column("slotDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingBlock.put("startTs", new TableInfo.Column("startTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingBlock.put("endTs", new TableInfo.Column("endTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: none of these tables declares foreign keys or indices.
        final Set<TableInfo.ForeignKey> _foreignKeysMeetingBlock = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMeetingBlock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeetingBlock = new TableInfo("meeting_block", _columnsMeetingBlock, _foreignKeysMeetingBlock, _indicesMeetingBlock);
        // Reads the live table's columns, foreign keys and indices from the connection so they can
        // be compared field by field with the expected TableInfo.
        final TableInfo _existingMeetingBlock = TableInfo.read(connection, "meeting_block");
        if (!_infoMeetingBlock.equals(_existingMeetingBlock)) {
          // The first mismatching table ends validation with this expected-versus-found text;
          // later tables are not checked.
          return new RoomOpenDelegate.ValidationResult(false, "meeting_block(com.ixsaren.event.meeting_scheduler.models.MeetingBlock).\n"
                  + " Expected:\n" + _infoMeetingBlock + "\n"
                  + " Found:\n" + _existingMeetingBlock);
        }
        // meeting_host: thirteen columns with pid alone as primary key (position 1).
        final Map<String, TableInfo.Column> _columnsMeetingHost = new HashMap<String, TableInfo.Column>(13);
        _columnsMeetingHost.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("aff", new TableInfo.Column("aff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("pitch", new TableInfo.Column("pitch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("myself", new TableInfo.Column("myself", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("ready", new TableInfo.Column("ready", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("openCount", new TableInfo.Column("openCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("sortName", new TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHost.put("acceptedBlocksIDs", new TableInfo.Column("acceptedBlocksIDs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMeetingHost = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMeetingHost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeetingHost = new TableInfo("meeting_host", _columnsMeetingHost, _foreignKeysMeetingHost, _indicesMeetingHost);
        final TableInfo _existingMeetingHost = TableInfo.read(connection, "meeting_host");
        if (!_infoMeetingHost.equals(_existingMeetingHost)) {
          return new RoomOpenDelegate.ValidationResult(false, "meeting_host(com.ixsaren.event.meeting_scheduler.models.MeetingHost).\n"
                  + " Expected:\n" + _infoMeetingHost + "\n"
                  + " Found:\n" + _existingMeetingHost);
        }
        final Map<String, TableInfo.Column> _columnsHostToBlock = new HashMap<String, TableInfo.Column>(2);
        _columnsHostToBlock.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1 and 2 describe the composite PRIMARY KEY(pid, blockID); swapping them
        // would mismatch a table created by createAllTables.
        _columnsHostToBlock.put("blockID", new TableInfo.Column("blockID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHostToBlock = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHostToBlock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHostToBlock = new TableInfo("host_to_block", _columnsHostToBlock, _foreignKeysHostToBlock, _indicesHostToBlock);
        final TableInfo _existingHostToBlock = TableInfo.read(connection, "host_to_block");
        if (!_infoHostToBlock.equals(_existingHostToBlock)) {
          return new RoomOpenDelegate.ValidationResult(false, "host_to_block(com.ixsaren.event.meeting_scheduler.models.MeetingHostToBlock).\n"
                  + " Expected:\n" + _infoHostToBlock + "\n"
                  + " Found:\n" + _existingHostToBlock);
        }
        // Same composite key as host_to_block, but here eventID, location, isHost and slots are
        // stored for each (pid, blockID) pair.
        final Map<String, TableInfo.Column> _columnsMeetingHostBlockInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsMeetingHostBlockInfo.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHostBlockInfo.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHostBlockInfo.put("blockID", new TableInfo.Column("blockID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHostBlockInfo.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHostBlockInfo.put("isHost", new TableInfo.Column("isHost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingHostBlockInfo.put("slots", new TableInfo.Column("slots", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMeetingHostBlockInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMeetingHostBlockInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeetingHostBlockInfo = new TableInfo("meeting_host_block_info", _columnsMeetingHostBlockInfo, _foreignKeysMeetingHostBlockInfo, _indicesMeetingHostBlockInfo);
        final TableInfo _existingMeetingHostBlockInfo = TableInfo.read(connection, "meeting_host_block_info");
        if (!_infoMeetingHostBlockInfo.equals(_existingMeetingHostBlockInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "meeting_host_block_info(com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo).\n"
                  + " Expected:\n" + _infoMeetingHostBlockInfo + "\n"
                  + " Found:\n" + _existingMeetingHostBlockInfo);
        }
        // Reached only when all four tables match; a null message means success.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or database views to relate back
    // to base tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names must match the CREATE statements; a table left out here would not trigger
    // notifications for queries reading it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "meeting_block","meeting_host","host_to_block","meeting_host_block_info");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear that no foreign keys need handling, which holds since none are
    // declared; the table list matches the tracker's.
    super.performClear(false, "meeting_block","meeting_host","host_to_block","meeting_host_block_info");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map to match converter instances given to the builder with the DAO that needs
    // them.
    _typeConvertersMap.put(MeetingSchedulerDAO.class, MeetingSchedulerDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are needed at version 1.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty list: the database declares no auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the unsynchronized read serves the common case, and the second check
   * under the lock stops two threads that both saw null from building two DAOs; every caller gets
   * the same instance.
   */
  @Override
  public MeetingSchedulerDAO meetingSchedulerDAO() {
    if (_meetingSchedulerDAO != null) {
      return _meetingSchedulerDAO;
    } else {
      synchronized(this) {
        if(_meetingSchedulerDAO == null) {
          _meetingSchedulerDAO = new MeetingSchedulerDAO_Impl(this);
        }
        return _meetingSchedulerDAO;
      }
    }
  }
}
