/*
 * Defines the schema and open-time hooks of the video database and hands out a single
 * VideoDAO_Impl. createOpenDelegate supplies the CREATE and DROP statements for the two tables and
 * a validation that compares what is on disk with the expected columns and keys. The invalidation
 * tracker watches the same two tables, which is what lets the DAO's Flows re-query after writes.
 * No migrations or auto-migration specs are declared.
 */
package com.ixsaren.event.expo.video.db;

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
public final class VideoDatabase_Impl extends VideoDatabase {
  // volatile makes the double-checked locking in videoDAO work: a thread that reads a non-null
  // value without taking the lock also sees a fully constructed object.
  private volatile VideoDAO _videoDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version 3; the first string is the same identity hash that
    // createAllTables writes into room_master_table, against which a stored hash is checked on
    // open.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "e63bbb73dca47e3527762a3645722f00", "15fd07a895ae8840416ebd398e5098a9") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is TEXT NOT NULL with sessionID as primary key; these definitions must stay
        // in step with onValidateSchema, or an opened database fails validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `program_video` (`sessionID` TEXT NOT NULL, `eventID` TEXT NOT NULL, `sessionTitle` TEXT NOT NULL, `speakersList` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `embeddedUrl` TEXT NOT NULL, `service` TEXT NOT NULL, `unavailableReason` TEXT NOT NULL, PRIMARY KEY(`sessionID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `exhibitor_video` (`exhibitorID` TEXT NOT NULL, `eventID` TEXT NOT NULL, `exhibitorName` TEXT NOT NULL, `exhibitorLogo` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `embeddedUrl` TEXT NOT NULL, `service` TEXT NOT NULL, PRIMARY KEY(`exhibitorID`))");
        // room_master_table holds the identity hash in a single row with id 42; OR REPLACE keeps
        // it at one row when written again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e63bbb73dca47e3527762a3645722f00')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the two data tables are dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `program_video`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `exhibitor_video`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Hooks each opened connection into the invalidation tracker, so writes to the tracked
        // tables can reach the Flows in VideoDAO_Impl.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // For each table an expected TableInfo is built and compared with TableInfo.read of the real
      // table; program_video is checked first and the first mismatch returns a failure naming the
      // table and entity with both descriptions. Column arguments are name, type, not-null,
      // primary-key position (1 for the key, 0 otherwise) and no default.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsProgramVideo = new HashMap<String, TableInfo.Column>(9);
        _columnsProgramVideo.put("sessionID", new TableInfo.Column("sessionID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramVideo.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramVideo.put("sessionTitle", new TableInfo.Column("sessionTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramVideo.put("speakersList", new TableInfo.Column("speakersList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramVideo.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramVideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramVideo.put("embeddedUrl", new TableInfo.Column("embeddedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramVideo.put("service", new TableInfo.Column("service", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramVideo.put("unavailableReason", new TableInfo.Column("unavailableReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProgramVideo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProgramVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramVideo = new TableInfo("program_video", _columnsProgramVideo, _foreignKeysProgramVideo, _indicesProgramVideo);
        final TableInfo _existingProgramVideo = TableInfo.read(connection, "program_video");
        // Equality covers columns, foreign keys and indices, so an added index or a changed
        // nullability on disk also counts as a mismatch.
        if (!_infoProgramVideo.equals(_existingProgramVideo)) {
          return new RoomOpenDelegate.ValidationResult(false, "program_video(com.ixsaren.event.expo.video.models.ProgramVideo).\n"
                  + " Expected:\n" + _infoProgramVideo + "\n"
                  + " Found:\n" + _existingProgramVideo);
        }
        final Map<String, TableInfo.Column> _columnsExhibitorVideo = new HashMap<String, TableInfo.Column>(8);
        _columnsExhibitorVideo.put("exhibitorID", new TableInfo.Column("exhibitorID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorVideo.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorVideo.put("exhibitorName", new TableInfo.Column("exhibitorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorVideo.put("exhibitorLogo", new TableInfo.Column("exhibitorLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorVideo.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorVideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorVideo.put("embeddedUrl", new TableInfo.Column("embeddedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorVideo.put("service", new TableInfo.Column("service", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysExhibitorVideo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesExhibitorVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExhibitorVideo = new TableInfo("exhibitor_video", _columnsExhibitorVideo, _foreignKeysExhibitorVideo, _indicesExhibitorVideo);
        final TableInfo _existingExhibitorVideo = TableInfo.read(connection, "exhibitor_video");
        if (!_infoExhibitorVideo.equals(_existingExhibitorVideo)) {
          return new RoomOpenDelegate.ValidationResult(false, "exhibitor_video(com.ixsaren.event.expo.video.models.ExhibitorVideo).\n"
                  + " Expected:\n" + _infoExhibitorVideo + "\n"
                  + " Found:\n" + _existingExhibitorVideo);
        }
        // Reached only when both tables match their expected descriptions.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked by name; the empty maps mean there are no shadow tables and no views
    // to map onto them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "program_video", "exhibitor_video");
  }

  @Override
  public void clearAllTables() {
    // false says no foreign keys need handling, which agrees with the empty foreign-key sets in
    // onValidateSchema.
    super.performClear(false, "program_video", "exhibitor_video");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // VideoDAO is the only DAO, and its list of required converters is empty.
    _typeConvertersMap.put(VideoDAO.class, VideoDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path skips the lock once the DAO exists, and the second null
  // check inside the lock stops two threads from each creating one.
  @Override
  public VideoDAO videoDAO() {
    if (_videoDAO != null) {
      return _videoDAO;
    } else {
      synchronized(this) {
        if(_videoDAO == null) {
          _videoDAO = new VideoDAO_Impl(this);
        }
        return _videoDAO;
      }
    }
  }
}
