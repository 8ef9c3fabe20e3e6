/*
 * Creates, checks and opens the two-table SQLite schema behind ArtifactDatabase, and hands out one
 * instance of each DAO. Room gets the open delegate from createOpenDelegate. On a new database
 * file it creates both tables and records the identity hash in room_master_table, and on later
 * opens onValidateSchema compares the live tables with the expected column sets. The invalidation
 * tracker watches the same two tables so observers learn of writes made through the DAOs, and
 * clearAllTables empties both. The DAO accessors build ArtifactDAO_Impl and
 * ArtifactInteractionsDAO_Impl lazily, bound to this database.
 */
package com.ixsaren.event.artifacts_center.models;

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

/** Room's implementation of ArtifactDatabase: artifacts and the attendee's interactions with them. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtifactDatabase_Impl extends ArtifactDatabase {
  // volatile so the unlocked first read in artifactDAO sees an instance fully published by another
  // thread.
  private volatile ArtifactDAO _artifactDAO;

  // volatile for the same reason, serving artifactInteractionsDAO.
  private volatile ArtifactInteractionsDAO _artifactInteractionsDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 4; the two identical strings are the identity hash that Room compares with
    // the value stored in room_master_table, and a mismatch stops Room from opening the database.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(4, "4a566a0b660603af922a4ae1bba91d55", "4a566a0b660603af922a4ae1bba91d55") {
      @Override
      public void createAllTables(@NonNull SQLiteConnection connection) {
        // Every column is NOT NULL and id is the only primary key, so saving an artifact whose id
        // already exists is a conflict that the DAO's insert statement must resolve.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artifact` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `title` TEXT NOT NULL, `slogan` TEXT NOT NULL, `desc` TEXT NOT NULL, `logo` TEXT NOT NULL, `coverPhoto` TEXT NOT NULL, `number` TEXT NOT NULL, `categories` TEXT NOT NULL, `documents` TEXT NOT NULL, `contact` TEXT NOT NULL, `presenters` TEXT NOT NULL, `liveStreams` TEXT NOT NULL, `recordedVideos` TEXT NOT NULL, `photos` TEXT NOT NULL, `liked` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // artifactID is the key, so each artifact has at most one interactions row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artifact_interactions` (`artifactID` TEXT NOT NULL, `comments` TEXT NOT NULL, `likes` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, PRIMARY KEY(`artifactID`))");
        // Room keeps its bookkeeping in a single row with the fixed id 42; INSERT OR REPLACE keeps
        // it to one row however often creation runs.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a566a0b660603af922a4ae1bba91d55')");
      }

      @Override
      public void dropAllTables(@NonNull SQLiteConnection connection) {
        // Only the entity tables are dropped; room_master_table survives and createAllTables
        // rewrites its row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artifact`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artifact_interactions`");
      }

      @Override
      public void onCreate(@NonNull SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull SQLiteConnection connection) {
        // Starts change tracking on this connection; without it, observers of the two tables would
        // not be told of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Before a migration, Room drops any FTS sync triggers; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull SQLiteConnection connection) {
        // Each column is built as name, SQL type, not-null flag, primary-key position (1 for the
        // key, 0 otherwise) and default value.
        final Map<String, TableInfo.Column> _columnsArtifact = new HashMap<String, TableInfo.Column>(17);
        _columnsArtifact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("slogan", new TableInfo.Column("slogan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("coverPhoto", new TableInfo.Column("coverPhoto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("documents", new TableInfo.Column("documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("contact", new TableInfo.Column("contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("presenters", new TableInfo.Column("presenters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("liveStreams", new TableInfo.Column("liveStreams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("recordedVideos", new TableInfo.Column("recordedVideos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifact.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysArtifact = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesArtifact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtifact = new TableInfo("artifact", _columnsArtifact, _foreignKeysArtifact, _indicesArtifact);
        // TableInfo.read describes the table as it exists in the file, and equals compares
        // columns, foreign keys and indices, so any extra, missing or retyped column fails the
        // check.
        final TableInfo _existingArtifact = TableInfo.read(connection, "artifact");
        if (!_infoArtifact.equals(_existingArtifact)) {
          // A failed result makes Room stop the open and report this text, naming the entity class
          // and listing the expected and found tables.
          return new RoomOpenDelegate.ValidationResult(false, "artifact(com.ixsaren.event.artifacts_center.models.Artifact).\n"
                  + " Expected:\n" + _infoArtifact + "\n"
                  + " Found:\n" + _existingArtifact);
        }
        // The interactions check runs only after artifact passed, so a failure message names the
        // first mismatched table only.
        final Map<String, TableInfo.Column> _columnsArtifactInteractions = new HashMap<String, TableInfo.Column>(4);
        _columnsArtifactInteractions.put("artifactID", new TableInfo.Column("artifactID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifactInteractions.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifactInteractions.put("likes", new TableInfo.Column("likes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtifactInteractions.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysArtifactInteractions = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesArtifactInteractions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtifactInteractions = new TableInfo("artifact_interactions", _columnsArtifactInteractions, _foreignKeysArtifactInteractions, _indicesArtifactInteractions);
        final TableInfo _existingArtifactInteractions = TableInfo.read(connection, "artifact_interactions");
        if (!_infoArtifactInteractions.equals(_existingArtifactInteractions)) {
          return new RoomOpenDelegate.ValidationResult(false, "artifact_interactions(com.ixsaren.event.artifacts_center.models.ArtifactInteractions).\n"
                  + " Expected:\n" + _infoArtifactInteractions + "\n"
                  + " Found:\n" + _existingArtifactInteractions);
        }
        // Both tables match their entities, so the open can proceed.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so the tracker maps only the two plain tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "artifact", "artifact_interactions");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from both tables; the flag is false because neither table declares foreign
    // keys.
    super.performClear(false, "artifact", "artifact_interactions");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converter classes it needs; the interactions DAO reports none.
    _typeConvertersMap.put(ArtifactDAO.class, ArtifactDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArtifactInteractionsDAO.class, ArtifactInteractionsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so Room has no automatic migration to apply between schema versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ArtifactDAO artifactDAO() {
    // Double-checked locking: the fast path skips the lock, and the check is repeated under the
    // lock so that two threads racing on first use create only one DAO.
    if (_artifactDAO != null) {
      return _artifactDAO;
    } else {
      synchronized(this) {
        if(_artifactDAO == null) {
          _artifactDAO = new ArtifactDAO_Impl(this);
        }
        return _artifactDAO;
      }
    }
  }

  @Override
  public ArtifactInteractionsDAO artifactInteractionsDAO() {
    // Same double-checked creation as artifactDAO, for the interactions DAO.
    if (_artifactInteractionsDAO != null) {
      return _artifactInteractionsDAO;
    } else {
      synchronized(this) {
        if(_artifactInteractionsDAO == null) {
          _artifactInteractionsDAO = new ArtifactInteractionsDAO_Impl(this);
        }
        return _artifactInteractionsDAO;
      }
    }
  }
}
