/*
 * Maps meeting-space time slots and reservations between model objects and two SQLite tables
 * through Room. The constructor builds two insert adapters. Each one pairs an INSERT OR REPLACE
 * statement with a bind routine that copies an entity's getters into positional parameters, and
 * the four insert methods run those adapters inside suspending write transactions. The two reads
 * and the delete run blocking on the caller's thread; the reads resolve column positions by name,
 * then step through rows to build models. Time slot status crosses the boundary as its enum
 * constant name through a private pair of switch converters, and reservation attendees cross as
 * one text value through a CommonDBConverters instance.
 */
package com.ixsaren.event.meeting_spaces.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation;
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete DAO bound to one database; MeetingSpacesDatabase_Impl creates a single instance lazily
 * and passes itself in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeetingSpacesDAO_Impl extends MeetingSpacesDAO {
  // Every query and write borrows a connection from this database through DBUtil.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every time slot insert, single or list.
  private final EntityInsertAdapter<MeetingSpacesTimeSlot> __insertAdapterOfMeetingSpacesTimeSlot;

  // Shared by insertReservation and insertOrReplaceReservations, so both overwrite on a matching
  // key.
  private final EntityInsertAdapter<MeetingSpacesReservation> __insertAdapterOfMeetingSpacesReservation;

  // Owned by this DAO instance; turns the attendees list into text when binding and back when
  // reading.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  public MeetingSpacesDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMeetingSpacesTimeSlot = new EntityInsertAdapter<MeetingSpacesTimeSlot>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a clash with an existing primary key (blockID, index in the table definition) the old
        // row is deleted and this one written. Re-inserting a slot therefore updates it. The
        // column order here fixes the bind indices 1 to 8 used below.
        return "INSERT OR REPLACE INTO `meeting_spaces_time_slot` (`eventID`,`blockID`,`index`,`startTs`,`duration`,`status`,`availableTables`,`reservationID`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeetingSpacesTimeSlot entity) {
        // Nullable text fields bind SQL NULL when absent and text otherwise; the same pattern
        // repeats for each such field.
        if (entity.getEventID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventID());
        }
        if (entity.getBlockID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBlockID());
        }
        if (entity.getIndex() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getIndex());
        }
        // Numeric fields are bound directly; the int duration and availableTables widen to long
        // for bindLong.
        statement.bindLong(4, entity.getStartTs());
        statement.bindLong(5, entity.getDuration());
        // Status is stored as its constant name, e.g. RESERVED becomes "RESERVED", which
        // __TimeSlotStatus_stringToEnum turns back into the constant.
        statement.bindText(6, __TimeSlotStatus_enumToString(entity.getStatus()));
        statement.bindLong(7, entity.getAvailableTables());
        if (entity.getReservationID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getReservationID());
        }
      }
    };
    this.__insertAdapterOfMeetingSpacesReservation = new EntityInsertAdapter<MeetingSpacesReservation>() {
      @Override
      @NonNull
      protected String createQuery() {
        // reservationID is this table's primary key, so writing a reservation whose ID already
        // exists replaces all twelve columns of the old row.
        return "INSERT OR REPLACE INTO `meeting_spaces_reservation` (`reservationID`,`eventID`,`type`,`tableName`,`capacity`,`draftEndTs`,`startTS`,`endTs`,`duration`,`attendees`,`meetingName`,`webAppUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeetingSpacesReservation entity) {
        if (entity.getReservationID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getReservationID());
        }
        if (entity.getEventID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventID());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getTableName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTableName());
        }
        if (entity.getCapacity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCapacity());
        }
        if (entity.getDraftEndTs() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDraftEndTs());
        }
        if (entity.getStartTS() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStartTS());
        }
        if (entity.getEndTs() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getEndTs());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDuration());
        }
        // Attendees go through the converter first; if it yields null, parameter 10 is bound as
        // NULL.
        final String _tmp = __commonDBConverters.fromMapList(entity.getAttendees());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        if (entity.getMeetingName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMeetingName());
        }
        if (entity.getWebAppUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getWebAppUrl());
        }
      }
    };
  }

  @Override
  public Object insertOrReplaceTimeSlots(final List<MeetingSpacesTimeSlot> timeSlots,
      final Continuation<? super Unit> $completion) {
    // Fails on the caller's side before any database work starts.
    Objects.requireNonNull(timeSlots);
    // The flags mean not read-only and inside a transaction, so a list is written all or nothing.
    // The Object return is the suspend-function result as seen from Java.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingSpacesTimeSlot.insert(_connection, timeSlots);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplaceTimeSlot(final MeetingSpacesTimeSlot timeSlot,
      final Continuation<? super Unit> $completion) {
    Objects.requireNonNull(timeSlot);
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingSpacesTimeSlot.insert(_connection, timeSlot);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Despite the name, this replaces an existing row with the same reservationID, because it shares
  // the INSERT OR REPLACE adapter.
  @Override
  public Object insertReservation(final MeetingSpacesReservation reservation,
      final Continuation<? super Unit> $completion) {
    Objects.requireNonNull(reservation);
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingSpacesReservation.insert(_connection, reservation);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplaceReservations(final List<MeetingSpacesReservation> reservations,
      final Continuation<? super Unit> $completion) {
    Objects.requireNonNull(reservations);
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingSpacesReservation.insert(_connection, reservations);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<MeetingSpacesTimeSlot> getTimeSlotsForEvent(final String eventID) {
    final String _sql = "SELECT * FROM meeting_spaces_time_slot WHERE eventID = ?";
    // Blocks the calling thread; the flags mean read-only and no explicit transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null eventID binds NULL, and in SQL "eventID = NULL" is never true, so that call
        // returns an empty list.
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Positions are looked up once by name before any row is read, and a missing column throws
        // here. Each row then reads by index.
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfBlockID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockID");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfStartTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTs");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfAvailableTables = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "availableTables");
        final int _columnIndexOfReservationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reservationID");
        final List<MeetingSpacesTimeSlot> _result = new ArrayList<MeetingSpacesTimeSlot>();
        // step() returns false after the last row, so no match yields an empty list, never null.
        while (_stmt.step()) {
          final MeetingSpacesTimeSlot _item;
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpBlockID;
          if (_stmt.isNull(_columnIndexOfBlockID)) {
            _tmpBlockID = null;
          } else {
            _tmpBlockID = _stmt.getText(_columnIndexOfBlockID);
          }
          final String _tmpIndex;
          if (_stmt.isNull(_columnIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = _stmt.getText(_columnIndexOfIndex);
          }
          final long _tmpStartTs;
          _tmpStartTs = _stmt.getLong(_columnIndexOfStartTs);
          final int _tmpDuration;
          // The (int) cast keeps the low 32 bits of the stored long, so a value outside int range
          // would wrap.
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final MeetingSpacesTimeSlot.TimeSlotStatus _tmpStatus;
          // An unknown status string throws IllegalArgumentException, which aborts the whole
          // query; the finally block still closes the statement.
          _tmpStatus = MeetingSpacesDAO_Impl.this.__TimeSlotStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus));
          final int _tmpAvailableTables;
          _tmpAvailableTables = (int) (_stmt.getLong(_columnIndexOfAvailableTables));
          final String _tmpReservationID;
          if (_stmt.isNull(_columnIndexOfReservationID)) {
            _tmpReservationID = null;
          } else {
            _tmpReservationID = _stmt.getText(_columnIndexOfReservationID);
          }
          // Arguments follow the constructor's order, which happens to match the column order read
          // above.
          _item = new MeetingSpacesTimeSlot(_tmpEventID,_tmpBlockID,_tmpIndex,_tmpStartTs,_tmpDuration,_tmpStatus,_tmpAvailableTables,_tmpReservationID);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closes the statement even when a read or a conversion throws, so the connection gets it
        // back.
        _stmt.close();
      }
    });
  }

  @Override
  public List<MeetingSpacesReservation> getReservationsForEvent(final String eventID) {
    final String _sql = "SELECT * FROM meeting_spaces_reservation WHERE eventID = ?";
    // Same read-only blocking path as getTimeSlotsForEvent; a null eventID likewise matches no
    // rows.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfReservationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reservationID");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTableName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tableName");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
        final int _columnIndexOfDraftEndTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "draftEndTs");
        final int _columnIndexOfStartTS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTS");
        final int _columnIndexOfEndTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTs");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfAttendees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attendees");
        final int _columnIndexOfMeetingName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meetingName");
        final int _columnIndexOfWebAppUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "webAppUrl");
        final List<MeetingSpacesReservation> _result = new ArrayList<MeetingSpacesReservation>();
        while (_stmt.step()) {
          final MeetingSpacesReservation _item;
          // Unlike time slots, a reservation starts empty and is filled by one setter per column.
          _item = new MeetingSpacesReservation();
          final String _tmpReservationID;
          if (_stmt.isNull(_columnIndexOfReservationID)) {
            _tmpReservationID = null;
          } else {
            _tmpReservationID = _stmt.getText(_columnIndexOfReservationID);
          }
          _item.setReservationID(_tmpReservationID);
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          _item.setEventID(_tmpEventID);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpTableName;
          if (_stmt.isNull(_columnIndexOfTableName)) {
            _tmpTableName = null;
          } else {
            _tmpTableName = _stmt.getText(_columnIndexOfTableName);
          }
          _item.setTableName(_tmpTableName);
          final String _tmpCapacity;
          if (_stmt.isNull(_columnIndexOfCapacity)) {
            _tmpCapacity = null;
          } else {
            _tmpCapacity = _stmt.getText(_columnIndexOfCapacity);
          }
          _item.setCapacity(_tmpCapacity);
          final String _tmpDraftEndTs;
          if (_stmt.isNull(_columnIndexOfDraftEndTs)) {
            _tmpDraftEndTs = null;
          } else {
            _tmpDraftEndTs = _stmt.getText(_columnIndexOfDraftEndTs);
          }
          _item.setDraftEndTs(_tmpDraftEndTs);
          final String _tmpStartTS;
          if (_stmt.isNull(_columnIndexOfStartTS)) {
            _tmpStartTS = null;
          } else {
            _tmpStartTS = _stmt.getText(_columnIndexOfStartTS);
          }
          _item.setStartTS(_tmpStartTS);
          final String _tmpEndTs;
          if (_stmt.isNull(_columnIndexOfEndTs)) {
            _tmpEndTs = null;
          } else {
            _tmpEndTs = _stmt.getText(_columnIndexOfEndTs);
          }
          _item.setEndTs(_tmpEndTs);
          final String _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration);
          }
          _item.setDuration(_tmpDuration);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAttendees)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAttendees);
          }
          // A NULL attendees column reaches toMapList as null; what comes back is stored as is.
          _item.setAttendees(__commonDBConverters.toMapList(_tmp));
          final String _tmpMeetingName;
          if (_stmt.isNull(_columnIndexOfMeetingName)) {
            _tmpMeetingName = null;
          } else {
            _tmpMeetingName = _stmt.getText(_columnIndexOfMeetingName);
          }
          _item.setMeetingName(_tmpMeetingName);
          final String _tmpWebAppUrl;
          if (_stmt.isNull(_columnIndexOfWebAppUrl)) {
            _tmpWebAppUrl = null;
          } else {
            _tmpWebAppUrl = _stmt.getText(_columnIndexOfWebAppUrl);
          }
          _item.setWebAppUrl(_tmpWebAppUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteReservation(final String reservationID) {
    final String _sql = "DELETE FROM meeting_spaces_reservation WHERE reservationID=?";
    // Runs in a write transaction; the lambda returns null because a delete has no result to pass
    // back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null or unknown reservationID matches no row, so nothing is deleted and no error is
        // raised.
        if (reservationID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reservationID);
        }
        // A single step executes the DELETE; no rows are read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // This DAO declares no type converters of its own, so the database's required-converter map
  // lists an empty list for it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the five constants to its exact name. Any constant not listed here throws, and
  // that aborts the insert carrying it.
  private String __TimeSlotStatus_enumToString(
      @NonNull final MeetingSpacesTimeSlot.TimeSlotStatus _value) {
    switch (_value) {
      case NEW: return "NEW";
      case RESERVED: return "RESERVED";
      case INVITED: return "INVITED";
      case ACCEPTED: return "ACCEPTED";
      case DECLINED: return "DECLINED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive: "RESERVED" maps to RESERVED, while "reserved" or an
  // empty string throws IllegalArgumentException.
  private MeetingSpacesTimeSlot.TimeSlotStatus __TimeSlotStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "NEW": return MeetingSpacesTimeSlot.TimeSlotStatus.NEW;
      case "RESERVED": return MeetingSpacesTimeSlot.TimeSlotStatus.RESERVED;
      case "INVITED": return MeetingSpacesTimeSlot.TimeSlotStatus.INVITED;
      case "ACCEPTED": return MeetingSpacesTimeSlot.TimeSlotStatus.ACCEPTED;
      case "DECLINED": return MeetingSpacesTimeSlot.TimeSlotStatus.DECLINED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
