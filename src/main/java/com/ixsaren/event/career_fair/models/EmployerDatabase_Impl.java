/*
 * Implements EmployerDatabase on Room with two tables, employer and employer_interactions, at
 * schema version 3. createOpenDelegate tells Room how to create, drop and check those tables, and
 * createInvalidationTracker and clearAllTables name the same two. The two DAO getters each build
 * their implementation lazily, once, and share it with every caller of this database instance. Any
 * change to the entity classes must be mirrored in the CREATE statements, the column maps in
 * onValidateSchema and the identity string; otherwise, opening an existing file fails validation.
 */
package com.ixsaren.event.career_fair.models;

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

/** Room's implementation of EmployerDatabase: employers and the attendee's interactions with them. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerDatabase_Impl extends EmployerDatabase {
  // volatile, so the unlocked first check in employerDAO sees an instance fully published by
  // another thread.
  private volatile EmployerDAO _employerDAO;

  private volatile EmployerInteractionsDAO _employerInteractionsDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The version and the identity string, which createAllTables also writes into
    // room_master_table, let Room decide whether an existing file matches this schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "305c6804daf153658ec98caa62fc6833", "305c6804daf153658ec98caa62fc6833") {
      @Override
      public void createAllTables(@NonNull SQLiteConnection connection) {
        // id alone is the primary key, so eventID plays no part in uniqueness. Columns such as
        // documents, staff, jobs and generalApplication are TEXT, so their values pass through the
        // DAOs' type converters.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `employer` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `title` TEXT NOT NULL, `number` TEXT NOT NULL, `slogan` TEXT NOT NULL, `desc` TEXT NOT NULL, `logo` TEXT NOT NULL, `documents` TEXT NOT NULL, `contact` TEXT NOT NULL, `staff` TEXT NOT NULL, `photos` TEXT NOT NULL, `liveStreams` TEXT NOT NULL, `liked` INTEGER NOT NULL, `promotion` TEXT NOT NULL, `jobs` TEXT NOT NULL, `isMainContact` INTEGER NOT NULL, `generalApplication` TEXT NOT NULL, `recordedVideo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per employerID, with no foreign key to employer, so these rows do not depend on
        // a matching employer row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `employer_interactions` (`employerID` TEXT NOT NULL, `comments` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, PRIMARY KEY(`employerID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the single fixed row, so a recreate overwrites the stored
        // identity instead of adding another row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '305c6804daf153658ec98caa62fc6833')");
      }

      @Override
      public void dropAllTables(@NonNull SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table remains and is rewritten by
        // the next createAllTables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `employer`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `employer_interactions`");
      }

      @Override
      public void onCreate(@NonNull SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull SQLiteConnection connection) {
        // Starts change tracking on each open, so observed queries such as the Flow behind
        // getEmployer are notified of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Runs before any migration and removes full-text-search sync triggers from the
        // connection.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull SQLiteConnection connection) {
        // Each entry gives name, SQLite type, not-null flag and primary-key position: 1 for id and
        // 0 for the other 17 columns. The map is compared below with the table actually in the
        // file.
        final Map<String, TableInfo.Column> _columnsEmployer = new HashMap<String, TableInfo.Column>(18);
        _columnsEmployer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("slogan", new TableInfo.Column("slogan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("documents", new TableInfo.Column("documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("contact", new TableInfo.Column("contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("staff", new TableInfo.Column("staff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("liveStreams", new TableInfo.Column("liveStreams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("promotion", new TableInfo.Column("promotion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("jobs", new TableInfo.Column("jobs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("isMainContact", new TableInfo.Column("isMainContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("generalApplication", new TableInfo.Column("generalApplication", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployer.put("recordedVideo", new TableInfo.Column("recordedVideo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEmployer = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEmployer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployer = new TableInfo("employer", _columnsEmployer, _foreignKeysEmployer, _indicesEmployer);
        // TableInfo.read inspects the live table. Any difference in columns, types, nullability,
        // key positions, foreign keys or indices fails validation, and the message holds both
        // descriptions.
        final TableInfo _existingEmployer = TableInfo.read(connection, "employer");
        if (!_infoEmployer.equals(_existingEmployer)) {
          return new RoomOpenDelegate.ValidationResult(false, "employer(com.ixsaren.event.career_fair.models.Employer).\n"
                  + " Expected:\n" + _infoEmployer + "\n"
                  + " Found:\n" + _existingEmployer);
        }
        // Same check for the four interaction columns, with employerID at key position 1.
        final Map<String, TableInfo.Column> _columnsEmployerInteractions = new HashMap<String, TableInfo.Column>(4);
        _columnsEmployerInteractions.put("employerID", new TableInfo.Column("employerID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployerInteractions.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployerInteractions.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployerInteractions.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEmployerInteractions = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEmployerInteractions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployerInteractions = new TableInfo("employer_interactions", _columnsEmployerInteractions, _foreignKeysEmployerInteractions, _indicesEmployerInteractions);
        final TableInfo _existingEmployerInteractions = TableInfo.read(connection, "employer_interactions");
        if (!_infoEmployerInteractions.equals(_existingEmployerInteractions)) {
          return new RoomOpenDelegate.ValidationResult(false, "employer_interactions(com.ixsaren.event.career_fair.models.EmployerInteractions).\n"
                  + " Expected:\n" + _infoEmployerInteractions + "\n"
                  + " Found:\n" + _existingEmployerInteractions);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches just the two named tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "employer", "employer_interactions");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of both tables while keeping their schema.
    super.performClear(false, "employer", "employer_interactions");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the converter classes it needs, so Room can check that they were supplied
    // when the database was built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmployerDAO.class, EmployerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployerInteractionsDAO.class, EmployerInteractionsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: no auto-migrations are declared for any version step.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public EmployerDAO employerDAO() {
    // Double-checked creation. The unlocked read serves every call after the first. The re-check
    // inside the lock stops two threads that both saw null from building two DAOs: if A and B both
    // pass the first test, A builds one, and B then finds it set and returns A's.
    if (_employerDAO != null) {
      return _employerDAO;
    } else {
      synchronized(this) {
        if(_employerDAO == null) {
          _employerDAO = new EmployerDAO_Impl(this);
        }
        return _employerDAO;
      }
    }
  }

  @Override
  public EmployerInteractionsDAO employerInteractionsDAO() {
    // Same pattern as employerDAO, locking on the same database object.
    if (_employerInteractionsDAO != null) {
      return _employerInteractionsDAO;
    } else {
      synchronized(this) {
        if(_employerInteractionsDAO == null) {
          _employerInteractionsDAO = new EmployerInteractionsDAO_Impl(this);
        }
        return _employerInteractionsDAO;
      }
    }
  }
}
