/*
 * Stores and reads rows of the volunteer_attendee table through a Room database, running each call
 * as a suspending database operation via DBUtil.performSuspending. Writes go through one insert
 * adapter that binds the seven entity fields in a fixed column order. Reads look up columns by
 * name and rebuild each VolunteerAttendee through its seven-argument constructor. Writes run
 * writable inside a transaction, while reads run read-only without one. Every call shares the
 * RoomDatabase given to the constructor, and each prepared statement is closed in a finally block
 * once its rows are consumed.
 */
package com.ixsaren.event.admin.models;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VolunteerAttendeeDAO_Impl extends VolunteerAttendeeDAO {
  // Every statement in this class runs on a connection that performSuspending takes from this
  // database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every batch insert, so the INSERT text stays
  // fixed for the life of the DAO.
  private final EntityInsertAdapter<VolunteerAttendee> __insertAdapterOfVolunteerAttendee;

  public VolunteerAttendeeDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVolunteerAttendee = new EntityInsertAdapter<VolunteerAttendee>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row whose (pid, eventId) key already exists is deleted and
        // written again, so inserting the same attendee twice leaves one row holding the later
        // values.
        return "INSERT OR REPLACE INTO `volunteer_attendee` (`pid`,`eventId`,`name`,`title`,`aff`,`pic`,`sortLName`) VALUES (?,?,?,?,?,?,?)";
      }

      // Parameter indices 1 to 7 follow the column list in createQuery, so reordering only one
      // side would store values in the wrong columns. A null field is bound as SQL NULL. The
      // table's columns are NOT NULL with no defaults, so SQLite aborts that insert instead of
      // storing the row.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final VolunteerAttendee entity) {
        if (entity.getPid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPid());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getAff() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAff());
        }
        if (entity.getPic() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPic());
        }
        if (entity.getSortLName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getSortLName());
        }
      }
    };
  }

  // The flags false, true mean writable and inside one transaction, so a failure on any row rolls
  // back the whole list. An empty list writes nothing.
  @Override
  public Object insertOrReplace(final List<VolunteerAttendee> attendees,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfVolunteerAttendee.insert(_connection, attendees);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes every row of one event. A null eventId binds NULL, and in SQL eventId=NULL matches no
  // row, so nothing is deleted.
  @Override
  public Object deleteVolunteerAttendees(final String eventId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM volunteer_attendee WHERE eventId=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        // A single step runs the DELETE, which returns no rows to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an event's rows ordered by sortLName with SQLite's default binary collation, so
  // uppercase sorts before lowercase: "Zhou" comes before "adams".
  @Override
  public Object getVolunteerAttendees(final String eventId,
      final Continuation<? super List<VolunteerAttendee>> $completion) {
    final String _sql = "SELECT * FROM volunteer_attendee WHERE eventId=? ORDER BY sortLName ASC";
    // The flags true, false mean read-only with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        // Column positions are looked up by name once, before stepping, because SELECT * fixes no
        // order. A missing column throws instead of reading the wrong one.
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfSortLName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortLName");
        final List<VolunteerAttendee> _result = new ArrayList<VolunteerAttendee>();
        // Each step moves to the next row and returns false after the last one, so an event with
        // no rows yields an empty list, not null.
        while (_stmt.step()) {
          final String _tmpPid;
          // A NULL column is read as null instead of calling getText on it.
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAff;
          if (_stmt.isNull(_columnIndexOfAff)) {
            _tmpAff = null;
          } else {
            _tmpAff = _stmt.getText(_columnIndexOfAff);
          }
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          final String _tmpSortLName;
          if (_stmt.isNull(_columnIndexOfSortLName)) {
            _tmpSortLName = null;
          } else {
            _tmpSortLName = _stmt.getText(_columnIndexOfSortLName);
          }
          // The constructor arguments follow the column order pid, eventId, name, title, aff, pic,
          // sortLName.
          _result.add(new VolunteerAttendee(_tmpPid,_tmpEventId,_tmpName,_tmpTitle,_tmpAff,_tmpPic,_tmpSortLName));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up one attendee by both key columns, so at most one row can match and only the first
  // step is read.
  @Override
  public Object getVolunteerAttendee(final String pid, final String eventId,
      final Continuation<? super VolunteerAttendee> $completion) {
    final String _sql = "SELECT * FROM volunteer_attendee WHERE pid=? AND eventId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        // The second placeholder is eventId, since pid took the first.
        _argIndex = 2;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfSortLName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortLName");
        final VolunteerAttendee _result;
        // When no row matches, the caller gets null instead of an exception.
        if (_stmt.step()) {
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAff;
          if (_stmt.isNull(_columnIndexOfAff)) {
            _tmpAff = null;
          } else {
            _tmpAff = _stmt.getText(_columnIndexOfAff);
          }
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          final String _tmpSortLName;
          if (_stmt.isNull(_columnIndexOfSortLName)) {
            _tmpSortLName = null;
          } else {
            _tmpSortLName = _stmt.getText(_columnIndexOfSortLName);
          }
          _result = new VolunteerAttendee(_tmpPid,_tmpEventId,_tmpName,_tmpTitle,_tmpAff,_tmpPic,_tmpSortLName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Every column maps plain text to a String, so no type converters are listed.
  // VolunteerDatabase_Impl reports this list for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
