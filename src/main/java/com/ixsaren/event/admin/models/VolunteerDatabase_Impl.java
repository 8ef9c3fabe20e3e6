/*
 * Describes the volunteer_attendee schema of a Room database at version 2 and hands out its DAO.
 * createOpenDelegate supplies the hooks Room calls while opening the file: creating and dropping
 * tables, checking the live schema against the expected one, and starting invalidation tracking on
 * open. The remaining overrides report that there are no type converters and no auto-migrations,
 * and that volunteer_attendee is the table tracked and cleared. volunteerAttendeeDAO builds the
 * DAO on first use and returns that same instance afterwards.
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
public final class VolunteerDatabase_Impl extends VolunteerDatabase {
  // Marked volatile so that a DAO published by one thread is fully visible to another thread
  // reading it outside the lock.
  private volatile VolunteerAttendeeDAO _volunteerAttendeeDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 2 is the schema version. The first string is the same value that createAllTables writes into
    // room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "ede0c4e2a1c8af47fbc13186c6ba2769", "35e88cdd24bbb4d080db84d14c1a3afa") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The primary key (pid, eventId) allows one row per person per event. The DAO's INSERT OR
        // REPLACE relies on this key to overwrite a row instead of adding a duplicate.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `volunteer_attendee` (`pid` TEXT NOT NULL, `eventId` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `aff` TEXT NOT NULL, `pic` TEXT NOT NULL, `sortLName` TEXT NOT NULL, PRIMARY KEY(`pid`, `eventId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps this string equal to the first string passed to RoomOpenDelegate above, so the two
        // change together.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ede0c4e2a1c8af47fbc13186c6ba2769')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the entity table is dropped here; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `volunteer_attendee`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each open so that observers of volunteer_attendee learn about
        // writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Compares the expected table description with what TableInfo.read finds on disk. Any
      // difference in a column's type, nullability or primary-key position, or in foreign keys or
      // indices, fails validation.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsVolunteerAttendee = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the column's position in the primary key: pid is 1, eventId is 2,
        // and 0 means the column is not part of the key.
        _columnsVolunteerAttendee.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolunteerAttendee.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolunteerAttendee.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolunteerAttendee.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolunteerAttendee.put("aff", new TableInfo.Column("aff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolunteerAttendee.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolunteerAttendee.put("sortLName", new TableInfo.Column("sortLName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVolunteerAttendee = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesVolunteerAttendee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVolunteerAttendee = new TableInfo("volunteer_attendee", _columnsVolunteerAttendee, _foreignKeysVolunteerAttendee, _indicesVolunteerAttendee);
        final TableInfo _existingVolunteerAttendee = TableInfo.read(connection, "volunteer_attendee");
        // A mismatch is returned as an invalid result rather than thrown here, and the message
        // prints both the expected and the found layout.
        if (!_infoVolunteerAttendee.equals(_existingVolunteerAttendee)) {
          return new RoomOpenDelegate.ValidationResult(false, "volunteer_attendee(com.ixsaren.event.admin.models.VolunteerAttendee).\n"
                  + " Expected:\n" + _infoVolunteerAttendee + "\n"
                  + " Found:\n" + _existingVolunteerAttendee);
        }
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
    // Tracks only volunteer_attendee, since there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "volunteer_attendee");
  }

  @Override
  public void clearAllTables() {
    // Passing false says the table has no foreign keys, which matches the empty foreign-key set in
    // onValidateSchema.
    super.performClear(false, "volunteer_attendee");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to its converter list, which is empty.
    _typeConvertersMap.put(VolunteerAttendeeDAO.class, VolunteerAttendeeDAO_Impl.getRequiredConverters());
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
    // No automatic migration steps are supplied.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked locking. The unlocked read serves later calls without taking the lock, and
  // the second check inside the lock stops two threads that both saw null from building two DAOs.
  @Override
  public VolunteerAttendeeDAO volunteerAttendeeDAO() {
    if (_volunteerAttendeeDAO != null) {
      return _volunteerAttendeeDAO;
    } else {
      synchronized(this) {
        if(_volunteerAttendeeDAO == null) {
          _volunteerAttendeeDAO = new VolunteerAttendeeDAO_Impl(this);
        }
        return _volunteerAttendeeDAO;
      }
    }
  }
}
