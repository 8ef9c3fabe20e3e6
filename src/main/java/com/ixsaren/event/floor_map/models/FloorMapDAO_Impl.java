/*
 * Stores and reads floor-map records in the SQLite table `floormap` through Room, filling in the
 * abstract DAO's suspending methods. Each method hands a lambda to DBUtil.performSuspending
 * together with a read-only flag and a transaction flag. The lambda prepares a statement on the
 * supplied connection, binds parameters, steps it and closes it in a finally block. Writes share
 * one insert adapter whose bind step copies each FloorMap property to a numbered placeholder.
 * Reads look up column positions by name and build a fresh FloorMap per row. The Type enum is
 * stored as its constant's name, and the locations list is stored as text through
 * FloorMapDBConverters in both directions.
 */
package com.ixsaren.event.floor_map.models;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.floor_map.models.FloorMap.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements FloorMapDAO with hand-written SQL per method; the only state shared between calls is
 * the database, the insert adapter and the converter instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FloorMapDAO_Impl extends FloorMapDAO {
  // Database whose connections every method borrows through DBUtil.performSuspending; no
  // connection is held between calls.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insertOrReplace overloads, so the insert SQL
  // and binding logic live in one place.
  private final EntityInsertAdapter<FloorMap> __insertAdapterOfFloorMap;

  // Field initializers run before the constructor body, so this instance already exists when the
  // adapter's bind method first uses it on write. The read methods use it too.
  private final FloorMapDBConverters __floorMapDBConverters = new FloorMapDBConverters();

  // Creates the insert adapter as an anonymous subclass; it reaches __floorMapDBConverters through
  // the enclosing instance rather than holding its own copy.
  public FloorMapDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFloorMap = new EntityInsertAdapter<FloorMap>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The seventeen column names here must stay in the same order as the placeholder indexes
        // used in bind. With OR REPLACE, a row that clashes with an existing one on a unique or
        // primary key replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `floormap` (`mapId`,`mapName`,`eventId`,`url`,`type`,`thanksCount`,`commentsCount`,`isThanked`,`likedByAdmin`,`adminLikedName`,`adminLikedTs`,`uploaderPid`,`uploaderName`,`uploaderFirstName`,`uploaderIsMyself`,`uploadTs`,`locations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final FloorMap entity) {
        if (entity.getMapId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMapId());
        }
        if (entity.getMapName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMapName());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEventId());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUrl());
        }
        // The type is never bound as NULL. A null type makes the switch in __Type_enumToString
        // throw a NullPointerException before the statement runs.
        statement.bindText(5, __Type_enumToString(entity.getType()));
        statement.bindLong(6, entity.getThanksCount());
        statement.bindLong(7, entity.getCommentsCount());
        // Booleans are stored as 1 or 0, and the read methods treat any nonzero value as true.
        final int _tmp = entity.isThanked() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getLikedByAdmin() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getAdminLikedName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAdminLikedName());
        }
        // Timestamps are bound as-is as 64-bit integers, with no unit conversion in either
        // direction.
        statement.bindLong(11, entity.getAdminLikedTs());
        if (entity.getUploaderPid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUploaderPid());
        }
        if (entity.getUploaderName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getUploaderName());
        }
        if (entity.getUploaderFirstName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getUploaderFirstName());
        }
        final int _tmp_2 = entity.getUploaderIsMyself() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        statement.bindLong(16, entity.getUploadTs());
        // Locations are turned into one text value; if the converter returns null, the column gets
        // SQL NULL rather than text.
        final String _tmp_3 = __floorMapDBConverters.fromFloorMapLocationList(entity.getLocations());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_3);
        }
      }
    };
  }

  // The flags mean not read-only and in a transaction, so every element of the array is written
  // or, if one insert throws, none are kept. An empty array writes nothing.
  @Override
  public Object insertOrReplace(final FloorMap[] maps,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFloorMap.insert(_connection, maps);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<FloorMap> maps,
      final Continuation<? super Unit> $completion) {
    // List form of the same write, with the same transaction behaviour and the same adapter.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFloorMap.insert(_connection, maps);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getFloorMapsForEvent(final String eventId, final Type type,
      final Continuation<? super List<FloorMap>> $completion) {
    // Results are sorted by mapName in ascending text order; SQLite puts NULL names before any
    // text in ascending order.
    final String _sql = "SELECT * FROM floormap WHERE eventId=? AND type=? ORDER BY mapName";
    // Read-only and outside a transaction: the flags passed are true, false.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null eventId is bound as NULL. `eventId=NULL` is never true in SQL, so a null argument
        // yields an empty list rather than maps with no event.
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        // The type is compared by its stored name, for example ATTENDEE becomes the text
        // "ATTENDEE".
        _stmt.bindText(2, __Type_enumToString(type));
        // Column positions are resolved by name once per query, so the order of columns returned
        // by SELECT * does not matter. A missing column throws here, before any row is read.
        final int _columnIndexOfMapId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapId");
        final int _columnIndexOfMapName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapName");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfThanksCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thanksCount");
        final int _columnIndexOfCommentsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentsCount");
        final int _columnIndexOfIsThanked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isThanked");
        final int _columnIndexOfLikedByAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likedByAdmin");
        final int _columnIndexOfAdminLikedName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adminLikedName");
        final int _columnIndexOfAdminLikedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adminLikedTs");
        final int _columnIndexOfUploaderPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaderPid");
        final int _columnIndexOfUploaderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaderName");
        final int _columnIndexOfUploaderFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaderFirstName");
        final int _columnIndexOfUploaderIsMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaderIsMyself");
        final int _columnIndexOfUploadTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadTs");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final List<FloorMap> _result = new ArrayList<FloorMap>();
        // Each step advances to the next matching row, and each row becomes a new FloorMap
        // appended in query order.
        while (_stmt.step()) {
          final String _tmpMapId;
          if (_stmt.isNull(_columnIndexOfMapId)) {
            _tmpMapId = null;
          } else {
            _tmpMapId = _stmt.getText(_columnIndexOfMapId);
          }
          final String _tmpMapName;
          if (_stmt.isNull(_columnIndexOfMapName)) {
            _tmpMapName = null;
          } else {
            _tmpMapName = _stmt.getText(_columnIndexOfMapName);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final Type _tmpType;
          final String _tmp;
          // The type column is read without a NULL check. Stored text that is not one of the three
          // known names makes __Type_stringToEnum throw, which fails the whole query.
          _tmp = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp);
          final int _tmpThanksCount;
          // The 64-bit value is narrowed to int by a cast, so a stored value above
          // Integer.MAX_VALUE wraps. For example, 4294967301 (2^32 + 5) reads back as 5.
          _tmpThanksCount = (int) (_stmt.getLong(_columnIndexOfThanksCount));
          final int _tmpCommentsCount;
          _tmpCommentsCount = (int) (_stmt.getLong(_columnIndexOfCommentsCount));
          final boolean _tmpIsThanked;
          final int _tmp_1;
          // Any nonzero stored value maps to true; for example, 2 also reads as true.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsThanked));
          _tmpIsThanked = _tmp_1 != 0;
          final boolean _tmpLikedByAdmin;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfLikedByAdmin));
          _tmpLikedByAdmin = _tmp_2 != 0;
          final String _tmpAdminLikedName;
          if (_stmt.isNull(_columnIndexOfAdminLikedName)) {
            _tmpAdminLikedName = null;
          } else {
            _tmpAdminLikedName = _stmt.getText(_columnIndexOfAdminLikedName);
          }
          final long _tmpAdminLikedTs;
          _tmpAdminLikedTs = _stmt.getLong(_columnIndexOfAdminLikedTs);
          final String _tmpUploaderPid;
          if (_stmt.isNull(_columnIndexOfUploaderPid)) {
            _tmpUploaderPid = null;
          } else {
            _tmpUploaderPid = _stmt.getText(_columnIndexOfUploaderPid);
          }
          final String _tmpUploaderName;
          if (_stmt.isNull(_columnIndexOfUploaderName)) {
            _tmpUploaderName = null;
          } else {
            _tmpUploaderName = _stmt.getText(_columnIndexOfUploaderName);
          }
          final String _tmpUploaderFirstName;
          if (_stmt.isNull(_columnIndexOfUploaderFirstName)) {
            _tmpUploaderFirstName = null;
          } else {
            _tmpUploaderFirstName = _stmt.getText(_columnIndexOfUploaderFirstName);
          }
          final boolean _tmpUploaderIsMyself;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUploaderIsMyself));
          _tmpUploaderIsMyself = _tmp_3 != 0;
          final long _tmpUploadTs;
          _tmpUploadTs = _stmt.getLong(_columnIndexOfUploadTs);
          final List<FloorMapLocation> _tmpLocations;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLocations);
          }
          // The converter is called even when the column is NULL, receiving null, so what the
          // FloorMap gets for missing locations is decided by the converter.
          _tmpLocations = __floorMapDBConverters.toFloorMapLocationList(_tmp_4);
          _result.add(new FloorMap(_tmpMapId,_tmpMapName,_tmpEventId,_tmpUrl,_tmpType,_tmpThanksCount,_tmpCommentsCount,_tmpIsThanked,_tmpLikedByAdmin,_tmpAdminLikedName,_tmpAdminLikedTs,_tmpUploaderPid,_tmpUploaderName,_tmpUploaderFirstName,_tmpUploaderIsMyself,_tmpUploadTs,_tmpLocations));
        }
        // With no matching rows this is an empty list, not null.
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding, a column lookup or a
        // conversion throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getSingleFloorMapForEvent(final String eventId, final String mapId,
      final Continuation<? super FloorMap> $completion) {
    // Matches on both event and map id, so the same mapId under another event is not returned.
    final String _sql = "SELECT * FROM floormap WHERE eventId=? AND mapId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // As in the list query, a null eventId or mapId can match no row, so the result is null.
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        if (mapId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, mapId);
        }
        // Column positions are looked up before the first step, so a missing column throws even
        // when no row matches.
        final int _columnIndexOfMapId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapId");
        final int _columnIndexOfMapName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapName");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfThanksCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thanksCount");
        final int _columnIndexOfCommentsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentsCount");
        final int _columnIndexOfIsThanked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isThanked");
        final int _columnIndexOfLikedByAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likedByAdmin");
        final int _columnIndexOfAdminLikedName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adminLikedName");
        final int _columnIndexOfAdminLikedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adminLikedTs");
        final int _columnIndexOfUploaderPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaderPid");
        final int _columnIndexOfUploaderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaderName");
        final int _columnIndexOfUploaderFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaderFirstName");
        final int _columnIndexOfUploaderIsMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaderIsMyself");
        final int _columnIndexOfUploadTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadTs");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final FloorMap _result;
        // Only the first matching row is read; any further rows are ignored.
        if (_stmt.step()) {
          final String _tmpMapId;
          if (_stmt.isNull(_columnIndexOfMapId)) {
            _tmpMapId = null;
          } else {
            _tmpMapId = _stmt.getText(_columnIndexOfMapId);
          }
          final String _tmpMapName;
          if (_stmt.isNull(_columnIndexOfMapName)) {
            _tmpMapName = null;
          } else {
            _tmpMapName = _stmt.getText(_columnIndexOfMapName);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final Type _tmpType;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp);
          final int _tmpThanksCount;
          _tmpThanksCount = (int) (_stmt.getLong(_columnIndexOfThanksCount));
          final int _tmpCommentsCount;
          _tmpCommentsCount = (int) (_stmt.getLong(_columnIndexOfCommentsCount));
          final boolean _tmpIsThanked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsThanked));
          _tmpIsThanked = _tmp_1 != 0;
          final boolean _tmpLikedByAdmin;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfLikedByAdmin));
          _tmpLikedByAdmin = _tmp_2 != 0;
          final String _tmpAdminLikedName;
          if (_stmt.isNull(_columnIndexOfAdminLikedName)) {
            _tmpAdminLikedName = null;
          } else {
            _tmpAdminLikedName = _stmt.getText(_columnIndexOfAdminLikedName);
          }
          final long _tmpAdminLikedTs;
          _tmpAdminLikedTs = _stmt.getLong(_columnIndexOfAdminLikedTs);
          final String _tmpUploaderPid;
          if (_stmt.isNull(_columnIndexOfUploaderPid)) {
            _tmpUploaderPid = null;
          } else {
            _tmpUploaderPid = _stmt.getText(_columnIndexOfUploaderPid);
          }
          final String _tmpUploaderName;
          if (_stmt.isNull(_columnIndexOfUploaderName)) {
            _tmpUploaderName = null;
          } else {
            _tmpUploaderName = _stmt.getText(_columnIndexOfUploaderName);
          }
          final String _tmpUploaderFirstName;
          if (_stmt.isNull(_columnIndexOfUploaderFirstName)) {
            _tmpUploaderFirstName = null;
          } else {
            _tmpUploaderFirstName = _stmt.getText(_columnIndexOfUploaderFirstName);
          }
          final boolean _tmpUploaderIsMyself;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUploaderIsMyself));
          _tmpUploaderIsMyself = _tmp_3 != 0;
          final long _tmpUploadTs;
          _tmpUploadTs = _stmt.getLong(_columnIndexOfUploadTs);
          final List<FloorMapLocation> _tmpLocations;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLocations);
          }
          // The converter gets null when the locations column is NULL, exactly as in the list
          // query.
          _tmpLocations = __floorMapDBConverters.toFloorMapLocationList(_tmp_4);
          _result = new FloorMap(_tmpMapId,_tmpMapName,_tmpEventId,_tmpUrl,_tmpType,_tmpThanksCount,_tmpCommentsCount,_tmpIsThanked,_tmpLikedByAdmin,_tmpAdminLikedName,_tmpAdminLikedTs,_tmpUploaderPid,_tmpUploaderName,_tmpUploaderFirstName,_tmpUploaderIsMyself,_tmpUploadTs,_tmpLocations);
        } else {
          // No matching row gives a null FloorMap to the caller.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getFloorMapCount(final String eventId, final String uploaderPid, final Type type,
      final Continuation<? super Integer> $completion) {
    // COUNT(*) always returns exactly one row, so the result is a number and not null. It is 0
    // when nothing matches, including when eventId or uploaderPid is null.
    final String _sql = "SELECT COUNT(*) FROM floormap WHERE eventId=? AND type=? AND uploaderPid=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        // The type is bound by name. A null type throws a NullPointerException in
        // __Type_enumToString before the query runs.
        _stmt.bindText(2, __Type_enumToString(type));
        if (uploaderPid == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindText(3, uploaderPid);
        }
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // Column 0 is the only column, the COUNT value. It is converted from a long to an
          // Integer by a narrowing cast.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Declared protected, so callers outside the class hierarchy and package cannot reach this count
  // directly.
  @Override
  protected Object getAttendeeCountInternal(final String eventId, final Type type,
      final Continuation<? super Integer> $completion) {
    // Counts distinct non-null uploader ids. For example, rows uploaded by A, A, B and one with
    // NULL uploaderPid give 2.
    final String _sql = "SELECT COUNT(DISTINCT uploaderPid) FROM floormap WHERE eventId=? AND type=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        _stmt.bindText(2, __Type_enumToString(type));
        final Integer _result;
        // The aggregate returns a single row even when no rows match, giving 0 in that case.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteFloorMapsForEvent(final String eventId, final Type type,
      final Continuation<? super Unit> $completion) {
    // Removes every map of one type for one event. A null eventId deletes nothing, because
    // `eventId=NULL` never matches.
    final String _sql = "DELETE FROM floormap WHERE eventId=? AND type=?";
    // Runs as a write inside a transaction, so the delete is applied as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        _stmt.bindText(2, __Type_enumToString(type));
        // A single step runs the DELETE. The statement returns no rows, so the step result is not
        // needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteFloorMap(final String eventId, final String mapId,
      final Continuation<? super Unit> $completion) {
    // Deletes at most the rows matching both keys; a null in either argument deletes nothing.
    final String _sql = "DELETE FROM floormap WHERE eventId=? AND mapId=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        if (mapId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, mapId);
        }
        // The step runs the DELETE. How many rows were removed is not reported to the caller.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list: this DAO needs no converter classes supplied from outside, because it
  // creates FloorMapDBConverters itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stored text is the exact constant name, which __Type_stringToEnum must read back. Renaming a
  // constant therefore leaves existing rows unreadable through that method.
  private String __Type_enumToString(@NonNull final Type _value) {
    switch (_value) {
      case EVENT: return "EVENT";
      case ATTENDEE: return "ATTENDEE";
      case MEETING_SPACE: return "MEETING_SPACE";
      // Reached for any constant not listed above; null input never gets here, because a switch on
      // null throws a NullPointerException first.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive, so "event" or " EVENT" throws IllegalArgumentException
  // instead of mapping to EVENT.
  private Type __Type_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "EVENT": return Type.EVENT;
      case "ATTENDEE": return Type.ATTENDEE;
      case "MEETING_SPACE": return Type.MEETING_SPACE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
