/*
 * Tells Room how to create, check and observe the SQLite file that holds the two meeting-space
 * tables, and hands out one shared DAO. The open delegate declares schema version 1. It creates
 * both tables plus the master table on a new file and starts invalidation tracking on each open.
 * It also validates the live tables column by column against expected descriptions, failing on the
 * first table that differs. Both tables are registered with the invalidation tracker and with
 * clearAllTables, and no migrations or converters are declared. meetingSpacesDAO builds the DAO on
 * first use under a lock and returns that same instance afterwards.
 */
package com.ixsaren.event.meeting_spaces.database;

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

/**
 * Room database implementation whose only DAO is MeetingSpacesDAO_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeetingSpacesDatabase_Impl extends MeetingSpacesDatabase {
  // volatile so a thread that sees it non-null without taking the lock also sees a fully built
  // DAO.
  private volatile MeetingSpacesDAO _meetingSpacesDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version, 1; the first string is the same one stored in
    // room_master_table below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "f108e9a977648d3a7ed1eefeef363b74", "1353e5c1ecd2dc58edccd462839b1df4") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is NOT NULL. The key is (blockID, index) without eventID, so slots sharing
        // blockID and index replace each other whatever their event. index is backquoted because
        // INDEX is an SQL keyword.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `meeting_spaces_time_slot` (`eventID` TEXT NOT NULL, `blockID` TEXT NOT NULL, `index` TEXT NOT NULL, `startTs` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `status` TEXT NOT NULL, `availableTables` INTEGER NOT NULL, `reservationID` TEXT NOT NULL, PRIMARY KEY(`blockID`, `index`))");
        // reservationID alone is the key; attendees holds the converter's text form of the list.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `meeting_spaces_reservation` (`reservationID` TEXT NOT NULL, `eventID` TEXT NOT NULL, `type` TEXT NOT NULL, `tableName` TEXT NOT NULL, `capacity` TEXT NOT NULL, `draftEndTs` TEXT NOT NULL, `startTS` TEXT NOT NULL, `endTs` TEXT NOT NULL, `duration` TEXT NOT NULL, `attendees` TEXT NOT NULL, `meetingName` TEXT NOT NULL, `webAppUrl` TEXT NOT NULL, PRIMARY KEY(`reservationID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps this a single row at id 42 even if creation runs again on an
        // existing file.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f108e9a977648d3a7ed1eefeef363b74')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the two entity tables; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `meeting_spaces_time_slot`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `meeting_spaces_reservation`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts invalidation tracking on this connection, which must happen on open before
        // observers of the two tables can be told of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration step on this connection.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 when
        // not part of it) and default value. Here blockID is 1 and index is 2, matching PRIMARY
        // KEY(blockID, index).
        final Map<String, TableInfo.Column> _columnsMeetingSpacesTimeSlot = new HashMap<String, TableInfo.Column>(8);
        _columnsMeetingSpacesTimeSlot.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesTimeSlot.put("blockID", new TableInfo.Column("blockID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesTimeSlot.put("index", new TableInfo.Column("index", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesTimeSlot.put("startTs", new TableInfo.Column("startTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesTimeSlot.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesTimeSlot.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesTimeSlot.put("availableTables", new TableInfo.Column("availableTables", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesTimeSlot.put("reservationID", new TableInfo.Column("reservationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMeetingSpacesTimeSlot = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMeetingSpacesTimeSlot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeetingSpacesTimeSlot = new TableInfo("meeting_spaces_time_slot", _columnsMeetingSpacesTimeSlot, _foreignKeysMeetingSpacesTimeSlot, _indicesMeetingSpacesTimeSlot);
        // Reads the table as it exists in the file. Any difference in columns, types, nullability
        // or key positions fails validation.
        final TableInfo _existingMeetingSpacesTimeSlot = TableInfo.read(connection, "meeting_spaces_time_slot");
        if (!_infoMeetingSpacesTimeSlot.equals(_existingMeetingSpacesTimeSlot)) {
          // Returns at once with both descriptions, so the reservation table is not checked when
          // this one fails.
          return new RoomOpenDelegate.ValidationResult(false, "meeting_spaces_time_slot(com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot).\n"
                  + " Expected:\n" + _infoMeetingSpacesTimeSlot + "\n"
                  + " Found:\n" + _existingMeetingSpacesTimeSlot);
        }
        final Map<String, TableInfo.Column> _columnsMeetingSpacesReservation = new HashMap<String, TableInfo.Column>(12);
        // reservationID is key position 1, the only key column, matching PRIMARY
        // KEY(reservationID).
        _columnsMeetingSpacesReservation.put("reservationID", new TableInfo.Column("reservationID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("capacity", new TableInfo.Column("capacity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("draftEndTs", new TableInfo.Column("draftEndTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("startTS", new TableInfo.Column("startTS", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("endTs", new TableInfo.Column("endTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("attendees", new TableInfo.Column("attendees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("meetingName", new TableInfo.Column("meetingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSpacesReservation.put("webAppUrl", new TableInfo.Column("webAppUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMeetingSpacesReservation = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMeetingSpacesReservation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeetingSpacesReservation = new TableInfo("meeting_spaces_reservation", _columnsMeetingSpacesReservation, _foreignKeysMeetingSpacesReservation, _indicesMeetingSpacesReservation);
        final TableInfo _existingMeetingSpacesReservation = TableInfo.read(connection, "meeting_spaces_reservation");
        if (!_infoMeetingSpacesReservation.equals(_existingMeetingSpacesReservation)) {
          return new RoomOpenDelegate.ValidationResult(false, "meeting_spaces_reservation(com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation).\n"
                  + " Expected:\n" + _infoMeetingSpacesReservation + "\n"
                  + " Found:\n" + _existingMeetingSpacesReservation);
        }
        // Reached only when both tables match their expected descriptions exactly.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views to track.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed, so a change to room_master_table notifies nothing.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "meeting_spaces_time_slot","meeting_spaces_reservation");
  }

  @Override
  public void clearAllTables() {
    // The false flag says the tables have no foreign keys; both are emptied and left in place.
    super.performClear(false, "meeting_spaces_time_slot","meeting_spaces_reservation");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry, for the DAO, holding the empty list from getRequiredConverters.
    _typeConvertersMap.put(MeetingSpacesDAO.class, MeetingSpacesDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty: no auto-migration specs are needed at version 1.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Empty: no automatic migrations exist for this schema.
    return _autoMigrations;
  }

  @Override
  public MeetingSpacesDAO meetingSpacesDAO() {
    // Fast path without the lock once the DAO exists.
    if (_meetingSpacesDAO != null) {
      return _meetingSpacesDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing threads still end up sharing one DAO
        // instance.
        if(_meetingSpacesDAO == null) {
          _meetingSpacesDAO = new MeetingSpacesDAO_Impl(this);
        }
        return _meetingSpacesDAO;
      }
    }
  }
}
