/*
 * Persists RoundTable records in the `round_table` SQLite table through Room and reads them back.
 * Every write of a whole row goes through one insert adapter that binds thirteen columns, turning
 * the host, both participant lists and the shoutout into text with two converter objects; every
 * read decodes a row back through the same converters into a RoundTable. Single-column updates and
 * deletes run as suspending writes, two methods run the parent class's own logic inside one
 * transaction, getRoundTable and getMyRoundTable block the calling thread, and
 * getRoundTablesForSession returns a Flow that re-queries whenever `round_table` is invalidated.
 * Both converter instances are shared by every method of one DAO instance.
 */
package com.ixsaren.agenda.models.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.agenda.models.misc.RoundTableHost;
import com.ixsaren.agenda.models.misc.RoundTableParticipant;
import com.ixsaren.agenda.models.sessions.RoundTable;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for `round_table`; suspending methods take a Kotlin Continuation and return Object so
 * they can be called as suspend functions from Kotlin, and each returns Unit.INSTANCE when the
 * work completes.
 */
public final class RoundTableDAO_Impl extends RoundTableDAO {
  /**
   * Database that every query, insert and transaction in this class runs against; it is the only
   * source of connections here.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insertOrReplace overloads, so the insert SQL
   * and the binding order are defined in a single place.
   */
  private final EntityInsertAdapter<RoundTable> __insertAdapterOfRoundTable;

  /**
   * One instance serves both directions: bind() uses the from* methods to write text, and the
   * query methods use the matching to* methods to read it back, so the two must stay inverse to
   * each other.
   */
  private final RoundTableConverters __roundTableConverters = new RoundTableConverters();

  /**
   * Handles only the shoutout Topic column; it must also round-trip, since the text it writes is
   * the text toTopic later receives.
   */
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  public RoundTableDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRoundTable = new EntityInsertAdapter<RoundTable>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique or primary key is replaced
        // instead of making the insert fail. The column list fixes the placeholder positions 1 to
        // 13 that bind() uses, so adding or reordering a column needs both changed together.
        return "INSERT OR REPLACE INTO `round_table` (`tableID`,`eventID`,`sessionID`,`name`,`pitch`,`logo`,`host`,`order`,`participated`,`currentParticipants`,`pastParticipants`,`amHost`,`shoutout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RoundTable entity) {
        // Placeholder indices start at 1 and follow the column list; a null field is bound as SQL
        // NULL explicitly rather than skipped, so each placeholder always receives a value.
        if (entity.getTableID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTableID());
        }
        if (entity.getEventID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventID());
        }
        if (entity.getSessionID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSessionID());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getPitch() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPitch());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLogo());
        }
        // The host object is stored as one text value; if the converter returns null, the column
        // holds NULL and the read side passes null back into toRoundTableHost.
        final String _tmp = __roundTableConverters.fromRoundTableHost(entity.getHost());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        // The int order is widened to a long for binding; reads cast it back to int.
        statement.bindLong(8, entity.getOrder());
        // SQLite has no boolean type, so participated is stored as 1 or 0; reads treat any
        // non-zero value as true.
        final int _tmp_1 = entity.getParticipated() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // Current and past participants go through the same converter, so both columns share one
        // text format and are read back with the same toRoundTableParticipants.
        final String _tmp_2 = __roundTableConverters.fromRoundTableParticipants(entity.getCurrentParticipants());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
        final String _tmp_3 = __roundTableConverters.fromRoundTableParticipants(entity.getPastParticipants());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
        final int _tmp_4 = entity.getAmHost() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        // The shoutout uses the shared converter rather than the round-table one, because its
        // type, Topic, comes from another package.
        final String _tmp_5 = __commonDBConverters.fromTopic(entity.getShoutout());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
      }
    };
  }

  /**
   * Second argument false marks the work as a write and third argument true runs it in a
   * transaction, so every element of the array is inserted or replaced together or, on failure,
   * none is; an empty array writes nothing.
   */
  @Override
  public Object insertOrReplace(final RoundTable[] listRoundTables,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRoundTable.insert(_connection, listRoundTables);
      return Unit.INSTANCE;
    }, continuation);
  }

  /**
   * Same as the array overload but for a List; both go through the same adapter and therefore the
   * same INSERT OR REPLACE statement.
   */
  @Override
  public Object insertOrReplace(final List<RoundTable> listRoundTables,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRoundTable.insert(_connection, listRoundTables);
      return Unit.INSTANCE;
    }, continuation);
  }

  /**
   * Runs the parent class's own implementation inside one transaction, so all the writes it makes
   * commit together or roll back together. Calling RoundTableDAO_Impl.super reaches the parent
   * body directly; calling the method on this would re-enter this override and recurse without
   * end.
   */
  @Override
  public Object updateCurrentParticipantsForAllRoundTables(
      final Map<String, ?> listTableParticipants,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> RoundTableDAO_Impl.super.updateCurrentParticipantsForAllRoundTables(listTableParticipants, __cont), continuation);
  }

  /**
   * Same wrapping as above: the parent's deleteAndInsert runs in a single transaction, so whatever
   * it deletes and inserts for sessionID becomes visible to readers at once, not step by step.
   */
  @Override
  public Object deleteAndInsert(final String sessionID, final List<RoundTable> listRoundTables,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> RoundTableDAO_Impl.super.deleteAndInsert(sessionID, listRoundTables, __cont), continuation);
  }

  /**
   * Blocks the calling thread (read-only, no transaction) and returns the matching row or null
   * when nothing matches. A null tableID binds NULL, and since `tableID=NULL` is never true in SQL
   * the result is then always null.
   */
  @Override
  public RoundTable getRoundTable(final String tableID) {
    final String _sql = "SELECT * FROM round_table WHERE tableID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (tableID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tableID);
        }
        // Column positions are looked up by name once, before stepping, and reused for the row;
        // getColumnIndexOrThrow throws if a column is absent, so a schema that lacks any of the
        // thirteen columns fails here rather than reading wrong data.
        final int _columnIndexOfTableID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tableID");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfSessionID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pitch");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "host");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfParticipated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participated");
        final int _columnIndexOfCurrentParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentParticipants");
        final int _columnIndexOfPastParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pastParticipants");
        final int _columnIndexOfAmHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amHost");
        final int _columnIndexOfShoutout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoutout");
        final RoundTable _result;
        // Only one step is taken, so if several rows match, only the first returned is read and
        // the rest are ignored.
        if (_stmt.step()) {
          final String _tmpTableID;
          if (_stmt.isNull(_columnIndexOfTableID)) {
            _tmpTableID = null;
          } else {
            _tmpTableID = _stmt.getText(_columnIndexOfTableID);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpSessionID;
          if (_stmt.isNull(_columnIndexOfSessionID)) {
            _tmpSessionID = null;
          } else {
            _tmpSessionID = _stmt.getText(_columnIndexOfSessionID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPitch;
          if (_stmt.isNull(_columnIndexOfPitch)) {
            _tmpPitch = null;
          } else {
            _tmpPitch = _stmt.getText(_columnIndexOfPitch);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final RoundTableHost _tmpHost;
          // The host text is read first and decoded afterwards, so a NULL column reaches the
          // converter as null and its handling decides the resulting host.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfHost)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfHost);
          }
          _tmpHost = __roundTableConverters.toRoundTableHost(_tmp);
          final int _tmpOrder;
          // The stored long is narrowed to int; a value outside the int range would wrap instead
          // of raising an error.
          _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          final boolean _tmpParticipated;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfParticipated));
          // Example: a stored 1 gives true and 0 gives false; any other non-zero value also gives
          // true.
          _tmpParticipated = _tmp_1 != 0;
          final List<RoundTableParticipant> _tmpCurrentParticipants;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCurrentParticipants)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCurrentParticipants);
          }
          // Decodes the stored text back into a list; the same converter handles the
          // past-participants column just below.
          _tmpCurrentParticipants = __roundTableConverters.toRoundTableParticipants(_tmp_2);
          final List<RoundTableParticipant> _tmpPastParticipants;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPastParticipants)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPastParticipants);
          }
          _tmpPastParticipants = __roundTableConverters.toRoundTableParticipants(_tmp_3);
          final boolean _tmpAmHost;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfAmHost));
          _tmpAmHost = _tmp_4 != 0;
          final Topic _tmpShoutout;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfShoutout)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfShoutout);
          }
          _tmpShoutout = __commonDBConverters.toTopic(_tmp_5);
          // Constructor arguments follow the same order as the column list in the insert SQL.
          _result = new RoundTable(_tmpTableID,_tmpEventID,_tmpSessionID,_tmpName,_tmpPitch,_tmpLogo,_tmpHost,_tmpOrder,_tmpParticipated,_tmpCurrentParticipants,_tmpPastParticipants,_tmpAmHost,_tmpShoutout);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding, a column lookup or a
        // converter throws.
        _stmt.close();
      }
    });
  }

  /**
   * Returns a Flow rather than a single result: FlowUtil.createFlow watches the `round_table`
   * table and re-runs the query after each change to it, emitting a new list each time. The second
   * argument false means the query itself runs without a transaction.
   */
  @Override
  public Flow<List<RoundTable>> getRoundTablesForSession(final String sessionID) {
    // `order` is quoted because ORDER is an SQL keyword; rows come back sorted by that column in
    // ascending order. A null sessionID never matches, so the Flow then emits empty lists.
    final String _sql = "SELECT * FROM round_table WHERE sessionID=? ORDER BY `order`";
    return FlowUtil.createFlow(__db, false, new String[] {"round_table"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sessionID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionID);
        }
        final int _columnIndexOfTableID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tableID");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfSessionID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pitch");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "host");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfParticipated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participated");
        final int _columnIndexOfCurrentParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentParticipants");
        final int _columnIndexOfPastParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pastParticipants");
        final int _columnIndexOfAmHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amHost");
        final int _columnIndexOfShoutout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoutout");
        // A fresh list is built on every run of the query; when no row matches, an empty list is
        // emitted, never null.
        final List<RoundTable> _result = new ArrayList<RoundTable>();
        while (_stmt.step()) {
          final RoundTable _item;
          // Each row is decoded exactly as in getRoundTable, including NULL handling and the 1/0
          // booleans, then added in the order the query returns.
          final String _tmpTableID;
          if (_stmt.isNull(_columnIndexOfTableID)) {
            _tmpTableID = null;
          } else {
            _tmpTableID = _stmt.getText(_columnIndexOfTableID);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpSessionID;
          if (_stmt.isNull(_columnIndexOfSessionID)) {
            _tmpSessionID = null;
          } else {
            _tmpSessionID = _stmt.getText(_columnIndexOfSessionID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPitch;
          if (_stmt.isNull(_columnIndexOfPitch)) {
            _tmpPitch = null;
          } else {
            _tmpPitch = _stmt.getText(_columnIndexOfPitch);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final RoundTableHost _tmpHost;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfHost)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfHost);
          }
          _tmpHost = __roundTableConverters.toRoundTableHost(_tmp);
          final int _tmpOrder;
          _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          final boolean _tmpParticipated;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfParticipated));
          _tmpParticipated = _tmp_1 != 0;
          final List<RoundTableParticipant> _tmpCurrentParticipants;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCurrentParticipants)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCurrentParticipants);
          }
          _tmpCurrentParticipants = __roundTableConverters.toRoundTableParticipants(_tmp_2);
          final List<RoundTableParticipant> _tmpPastParticipants;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPastParticipants)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPastParticipants);
          }
          _tmpPastParticipants = __roundTableConverters.toRoundTableParticipants(_tmp_3);
          final boolean _tmpAmHost;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfAmHost));
          _tmpAmHost = _tmp_4 != 0;
          final Topic _tmpShoutout;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfShoutout)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfShoutout);
          }
          _tmpShoutout = __commonDBConverters.toTopic(_tmp_5);
          _item = new RoundTable(_tmpTableID,_tmpEventID,_tmpSessionID,_tmpName,_tmpPitch,_tmpLogo,_tmpHost,_tmpOrder,_tmpParticipated,_tmpCurrentParticipants,_tmpPastParticipants,_tmpAmHost,_tmpShoutout);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Blocking, read-only lookup of the round tables in a session whose amHost flag is set; it
   * returns an empty list when there is none. With no ORDER BY, the order of the returned rows is
   * not fixed.
   */
  @Override
  public List<RoundTable> getMyRoundTable(final String sessionID) {
    // `AND amHost` uses the stored integer as a condition: a row with 1 passes and a row with 0
    // fails, which matches how bind() writes the flag.
    final String _sql = "SELECT * FROM round_table WHERE sessionID=? AND amHost";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sessionID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionID);
        }
        final int _columnIndexOfTableID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tableID");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfSessionID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pitch");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "host");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfParticipated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participated");
        final int _columnIndexOfCurrentParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentParticipants");
        final int _columnIndexOfPastParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pastParticipants");
        final int _columnIndexOfAmHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amHost");
        final int _columnIndexOfShoutout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoutout");
        final List<RoundTable> _result = new ArrayList<RoundTable>();
        // Each row is decoded exactly as in getRoundTable and collected; the list is returned as
        // filled.
        while (_stmt.step()) {
          final RoundTable _item;
          final String _tmpTableID;
          if (_stmt.isNull(_columnIndexOfTableID)) {
            _tmpTableID = null;
          } else {
            _tmpTableID = _stmt.getText(_columnIndexOfTableID);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpSessionID;
          if (_stmt.isNull(_columnIndexOfSessionID)) {
            _tmpSessionID = null;
          } else {
            _tmpSessionID = _stmt.getText(_columnIndexOfSessionID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPitch;
          if (_stmt.isNull(_columnIndexOfPitch)) {
            _tmpPitch = null;
          } else {
            _tmpPitch = _stmt.getText(_columnIndexOfPitch);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final RoundTableHost _tmpHost;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfHost)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfHost);
          }
          _tmpHost = __roundTableConverters.toRoundTableHost(_tmp);
          final int _tmpOrder;
          _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          final boolean _tmpParticipated;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfParticipated));
          _tmpParticipated = _tmp_1 != 0;
          final List<RoundTableParticipant> _tmpCurrentParticipants;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCurrentParticipants)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCurrentParticipants);
          }
          _tmpCurrentParticipants = __roundTableConverters.toRoundTableParticipants(_tmp_2);
          final List<RoundTableParticipant> _tmpPastParticipants;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPastParticipants)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPastParticipants);
          }
          _tmpPastParticipants = __roundTableConverters.toRoundTableParticipants(_tmp_3);
          final boolean _tmpAmHost;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfAmHost));
          _tmpAmHost = _tmp_4 != 0;
          final Topic _tmpShoutout;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfShoutout)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfShoutout);
          }
          _tmpShoutout = __commonDBConverters.toTopic(_tmp_5);
          _item = new RoundTable(_tmpTableID,_tmpEventID,_tmpSessionID,_tmpName,_tmpPitch,_tmpLogo,_tmpHost,_tmpOrder,_tmpParticipated,_tmpCurrentParticipants,_tmpPastParticipants,_tmpAmHost,_tmpShoutout);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Deletes every row of the given session as a suspending write inside a transaction; no matching
   * row is not an error, and a null sessionID matches nothing, so nothing is deleted.
   */
  @Override
  public Object deleteRoundTablesForSession(final String sessionID,
      final Continuation<? super Unit> continuation) {
    final String _sql = "DELETE FROM round_table WHERE sessionID=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sessionID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionID);
        }
        // One step executes the DELETE; its result is ignored because the statement returns no
        // rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Replaces only the currentParticipants column of one row with the serialized list, leaving the
   * other columns as they are, whereas insertOrReplace rewrites the whole row. An unknown or null
   * tableId updates no row and raises no error.
   */
  @Override
  public Object updateCurrentParticipantsForSingleRoundTable(final String tableId,
      final List<RoundTableParticipant> listCurrentParticipants,
      final Continuation<? super Unit> continuation) {
    final String _sql = "UPDATE round_table SET currentParticipants=? WHERE tableID=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The list is serialized with the same converter bind() uses, so the read path decodes the
        // updated value in the same way.
        final String _tmp = __roundTableConverters.fromRoundTableParticipants(listCurrentParticipants);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Argument indices follow the placeholder order in the SQL: the new value comes first and
        // the table id second.
        _argIndex = 2;
        if (tableId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tableId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Same as the current-participants update, but writes the pastParticipants column; only that
   * column of the matching row changes.
   */
  @Override
  public Object updatePastParticipantsForSingleRoundTable(final String tableId,
      final List<RoundTableParticipant> listPastParticipants,
      final Continuation<? super Unit> continuation) {
    final String _sql = "UPDATE round_table SET pastParticipants=? WHERE tableID=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __roundTableConverters.fromRoundTableParticipants(listPastParticipants);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (tableId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tableId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Sets only the participated flag of one row, leaving the participant lists and other columns
   * untouched; an unmatched tableID changes nothing.
   */
  @Override
  public Object updateParticipated(final String tableID, final boolean participated,
      final Continuation<? super Unit> continuation) {
    final String _sql = "UPDATE round_table SET participated=? WHERE tableID=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Stored as 1 or 0 so reads, which treat non-zero as true, get the same boolean back.
        final int _tmp = participated ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (tableID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tableID);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Returns an empty list because this DAO creates its own converter instances in the fields
   * above, so no converter has to be supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
