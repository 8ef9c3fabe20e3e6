/*
 * Builds and checks the SQLite schema for the floor map store, and hands out its two DAOs.
 * createOpenDelegate supplies the callbacks Room runs when it opens the file: creating the tables
 * on a fresh file, turning on foreign keys at each open, and comparing the live schema with the
 * expected one. createInvalidationTracker and clearAllTables both act on the same two tables,
 * floormap and floormap_comment. floorMapDAO and floorMapCommentDAO each build their
 * implementation once, lazily, pass this database into it and share it from then on.
 */
package com.ixsaren.event.floor_map.models;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloorMapDatabase_Impl extends FloorMapDatabase {
  // Cached DAO instance; it is volatile so that the unlocked null check in floorMapDAO sees a
  // fully built object published by another thread.
  private volatile FloorMapDAO _floorMapDAO;

  private volatile FloorMapCommentDAO _floorMapCommentDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 with two identity hashes. The first is the same value that createAllTables
    // writes into room_master_table, so a file whose stored hash differs is treated as a schema
    // mismatch rather than opened as is.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "832d6062616ade1f472ae761fda25b38", "1368c2c6d91e4292a54ac6e2a5a1ed1c") {
      @Override
      public void createAllTables(@NonNull SQLiteConnection connection) {
        // floormap is keyed by mapId alone, and every column is NOT NULL, so inserting an entity
        // with any null field fails at the database.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `floormap` (`mapId` TEXT NOT NULL, `mapName` TEXT NOT NULL, `eventId` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `thanksCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `isThanked` INTEGER NOT NULL, `likedByAdmin` INTEGER NOT NULL, `adminLikedName` TEXT NOT NULL, `adminLikedTs` INTEGER NOT NULL, `uploaderPid` TEXT NOT NULL, `uploaderName` TEXT NOT NULL, `uploaderFirstName` TEXT NOT NULL, `uploaderIsMyself` INTEGER NOT NULL, `uploadTs` INTEGER NOT NULL, `locations` TEXT NOT NULL, PRIMARY KEY(`mapId`))");
        // Comments point at floormap through mapId with ON DELETE CASCADE, so deleting a map also
        // deletes its comments, but only on connections where foreign keys are enabled, which
        // onOpen does.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `floormap_comment` (`id` TEXT NOT NULL, `mapId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `authorPid` TEXT NOT NULL, `authorPic` TEXT NOT NULL, `authorName` TEXT NOT NULL, `comment` TEXT NOT NULL, `commentTs` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`mapId`) REFERENCES `floormap`(`mapId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child key keeps both per-map comment lookups and cascade deletes from
        // scanning the whole comment table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_floormap_comment_mapId` ON `floormap_comment` (`mapId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id with INSERT OR REPLACE keeps exactly one identity row, however often
        // creation runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '832d6062616ade1f472ae761fda25b38')");
      }

      @Override
      public void dropAllTables(@NonNull SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `floormap`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `floormap_comment`");
      }

      // Nothing extra is needed on first creation beyond what createAllTables already did.
      @Override
      public void onCreate(@NonNull SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull SQLiteConnection connection) {
        // SQLite leaves foreign key enforcement off on each new connection, so it is switched on
        // at every open; without it the cascade from floormap to floormap_comment would not fire.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Starts change tracking for the registered tables on this connection, so observers of
        // either table hear about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Runs before any migration step, so that sync triggers tied to full-text tables do not
        // interfere while tables are altered.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull SQLiteConnection connection) {
        // Expected floormap layout: a primary key position of 1 marks mapId as the only key column
        // and 0 marks the rest, and all columns are not null with no default. The size hint 17
        // matches the number of columns put below.
        final Map<String, TableInfo.Column> _columnsFloormap = new HashMap<String, TableInfo.Column>(17);
        _columnsFloormap.put("mapId", new TableInfo.Column("mapId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("mapName", new TableInfo.Column("mapName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("thanksCount", new TableInfo.Column("thanksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("isThanked", new TableInfo.Column("isThanked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("likedByAdmin", new TableInfo.Column("likedByAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("adminLikedName", new TableInfo.Column("adminLikedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("adminLikedTs", new TableInfo.Column("adminLikedTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("uploaderPid", new TableInfo.Column("uploaderPid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("uploaderName", new TableInfo.Column("uploaderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("uploaderFirstName", new TableInfo.Column("uploaderFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("uploaderIsMyself", new TableInfo.Column("uploaderIsMyself", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("uploadTs", new TableInfo.Column("uploadTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormap.put("locations", new TableInfo.Column("locations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFloormap = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFloormap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloormap = new TableInfo("floormap", _columnsFloormap, _foreignKeysFloormap, _indicesFloormap);
        // Reads the actual columns, keys and indices of floormap from the open file for
        // comparison.
        final TableInfo _existingFloormap = TableInfo.read(connection, "floormap");
        // Any difference, such as a missing column or a changed type or nullability, returns an
        // invalid result whose message holds both the expected and the found descriptions.
        if (!_infoFloormap.equals(_existingFloormap)) {
          return new RoomOpenDelegate.ValidationResult(false, "floormap(com.ixsaren.event.floor_map.models.FloorMap).\n"
                  + " Expected:\n" + _infoFloormap + "\n"
                  + " Found:\n" + _existingFloormap);
        }
        // Expected floormap_comment layout with id as the only key column; commentTs is the one
        // REAL column, so it must stay REAL in both the CREATE statement and this check.
        final Map<String, TableInfo.Column> _columnsFloormapComment = new HashMap<String, TableInfo.Column>(8);
        _columnsFloormapComment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormapComment.put("mapId", new TableInfo.Column("mapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormapComment.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormapComment.put("authorPid", new TableInfo.Column("authorPid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormapComment.put("authorPic", new TableInfo.Column("authorPic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormapComment.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormapComment.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloormapComment.put("commentTs", new TableInfo.Column("commentTs", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFloormapComment = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key must match the clause in createAllTables exactly: floormap as
        // the parent, CASCADE on delete, NO ACTION on update, and mapId on both sides.
        _foreignKeysFloormapComment.add(new TableInfo.ForeignKey("floormap", "CASCADE", "NO ACTION", Arrays.asList("mapId"), Arrays.asList("mapId")));
        final Set<TableInfo.Index> _indicesFloormapComment = new HashSet<TableInfo.Index>(1);
        // A non-unique, ascending index on mapId, matching the CREATE INDEX statement by name and
        // column.
        _indicesFloormapComment.add(new TableInfo.Index("index_floormap_comment_mapId", false, Arrays.asList("mapId"), Arrays.asList("ASC")));
        final TableInfo _infoFloormapComment = new TableInfo("floormap_comment", _columnsFloormapComment, _foreignKeysFloormapComment, _indicesFloormapComment);
        final TableInfo _existingFloormapComment = TableInfo.read(connection, "floormap_comment");
        if (!_infoFloormapComment.equals(_existingFloormapComment)) {
          return new RoomOpenDelegate.ValidationResult(false, "floormap_comment(com.ixsaren.event.floor_map.models.FloorMapComment).\n"
                  + " Expected:\n" + _infoFloormapComment + "\n"
                  + " Found:\n" + _existingFloormapComment);
        }
        // Both tables matched, so the schema is accepted with no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the two tables named here.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "floormap", "floormap_comment");
  }

  @Override
  public void clearAllTables() {
    // The true flag marks these tables as having foreign keys; floormap_comment references
    // floormap.
    super.performClear(true, "floormap", "floormap_comment");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the type converter classes it needs, keyed by its interface, so the base
    // database can check that they were supplied.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FloorMapDAO.class, FloorMapDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FloorMapCommentDAO.class, FloorMapCommentDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations are declared, so both the spec set and the migration list below are
    // always empty.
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

  @Override
  public FloorMapDAO floorMapDAO() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and the second
    // check inside the lock stops two threads that both saw null from creating two instances.
    if (_floorMapDAO != null) {
      return _floorMapDAO;
    } else {
      synchronized(this) {
        if(_floorMapDAO == null) {
          _floorMapDAO = new FloorMapDAO_Impl(this);
        }
        return _floorMapDAO;
      }
    }
  }

  @Override
  public FloorMapCommentDAO floorMapCommentDAO() {
    // Same pattern as floorMapDAO and locking on the same object, so the two getters never build
    // their DAOs at the same moment.
    if (_floorMapCommentDAO != null) {
      return _floorMapCommentDAO;
    } else {
      synchronized(this) {
        if(_floorMapCommentDAO == null) {
          _floorMapCommentDAO = new FloorMapCommentDAO_Impl(this);
        }
        return _floorMapCommentDAO;
      }
    }
  }
}
