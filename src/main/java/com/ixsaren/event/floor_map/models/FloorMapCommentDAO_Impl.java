/*
 * Implements the floor map comment DAO on a Room database, running each suspending method's SQL on
 * a connection through DBUtil.performSuspending. Writes go through one insert adapter whose INSERT
 * OR REPLACE means that a row clashing with a stored one on a unique key replaces it instead of
 * failing. Queries prepare a statement, bind the map id, step through the rows and close the
 * statement in a finally block, so it is released even when reading throws. Each method passes its
 * continuation to performSuspending, which returns the coroutine result.
 */
package com.ixsaren.event.floor_map.models;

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
public final class FloorMapCommentDAO_Impl extends FloorMapCommentDAO {
  // The database that every query and insert runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and used for both single and list inserts; it binds each
  // comment's eight fields in column order.
  private final EntityInsertAdapter<FloorMapComment> __insertAdapterOfFloorMapComment;

  public FloorMapCommentDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFloorMapComment = new EntityInsertAdapter<FloorMapComment>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The eight placeholders match the column list and the bind indexes 1 to 8 below; a clash
        // on a unique key replaces the stored row.
        return "INSERT OR REPLACE INTO `floormap_comment` (`id`,`mapId`,`eventId`,`authorPid`,`authorPic`,`authorName`,`comment`,`commentTs`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final FloorMapComment entity) {
        // A null text field is bound as SQL NULL, since bindText needs a value; the same check
        // repeats for indexes 2 to 7.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getMapId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMapId());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEventId());
        }
        if (entity.getAuthorPid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAuthorPid());
        }
        if (entity.getAuthorPic() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAuthorPic());
        }
        if (entity.getAuthorName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAuthorName());
        }
        if (entity.getComment() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getComment());
        }
        // commentTs is a primitive double, so it is always bound as a number and never as NULL.
        statement.bindDouble(8, entity.getCommentTs());
      }
    };
  }

  @Override
  public Object insertOrReplace(final FloorMapComment floorMapComment,
      final Continuation<? super Unit> $completion) {
    // The flags mark this as a write run inside a transaction; the queries below pass the opposite
    // pair, for a read-only call.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFloorMapComment.insert(_connection, floorMapComment);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<FloorMapComment> floorMapComments,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The whole list goes through one insert call inside a single transaction; an empty list
      // writes nothing.
      __insertAdapterOfFloorMapComment.insert(_connection, floorMapComments);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteFloorMapCommentsForMap(final String mapId,
      final Continuation<? super Unit> $completion) {
    // Removes every comment of one map. A null mapId binds NULL, and because mapId=NULL is never
    // true in SQL, that call deletes nothing.
    final String _sql = "DELETE FROM floormap_comment WHERE mapId=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mapId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapId);
        }
        // A DELETE yields no rows, so one step runs the whole statement.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getFloorMapComments(final String mapId,
      final Continuation<? super List<FloorMapComment>> $completion) {
    // Sorted by commentTs in descending order, so the comment with the largest timestamp is first
    // in the returned list.
    final String _sql = "SELECT * FROM floormap_comment WHERE mapId=? ORDER BY commentTs DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mapId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapId);
        }
        // Column positions are looked up by name once, before the loop; a missing column throws
        // instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMapId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfAuthorPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorPid");
        final int _columnIndexOfAuthorPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorPic");
        final int _columnIndexOfAuthorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorName");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfCommentTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentTs");
        final List<FloorMapComment> _result = new ArrayList<FloorMapComment>();
        // Each step moves to the next row, and the loop ends when step returns false; with no
        // matching comment the result is an empty list, not null.
        while (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpMapId;
          if (_stmt.isNull(_columnIndexOfMapId)) {
            _tmpMapId = null;
          } else {
            _tmpMapId = _stmt.getText(_columnIndexOfMapId);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpAuthorPid;
          if (_stmt.isNull(_columnIndexOfAuthorPid)) {
            _tmpAuthorPid = null;
          } else {
            _tmpAuthorPid = _stmt.getText(_columnIndexOfAuthorPid);
          }
          final String _tmpAuthorPic;
          if (_stmt.isNull(_columnIndexOfAuthorPic)) {
            _tmpAuthorPic = null;
          } else {
            _tmpAuthorPic = _stmt.getText(_columnIndexOfAuthorPic);
          }
          final String _tmpAuthorName;
          if (_stmt.isNull(_columnIndexOfAuthorName)) {
            _tmpAuthorName = null;
          } else {
            _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final double _tmpCommentTs;
          // A NULL commentTs in a stored row is read by getDouble as 0.0.
          _tmpCommentTs = _stmt.getDouble(_columnIndexOfCommentTs);
          _result.add(new FloorMapComment(_tmpId,_tmpMapId,_tmpEventId,_tmpAuthorPid,_tmpAuthorPic,_tmpAuthorName,_tmpComment,_tmpCommentTs));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getFloorMapCommentsCount(final String mapId,
      final Continuation<? super Integer> $completion) {
    // COUNT(*) returns one non-null row even when nothing matches, so a map with no comments gives
    // 0 rather than null.
    final String _sql = "SELECT COUNT(*) FROM floormap_comment WHERE mapId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mapId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapId);
        }
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count is read as a long and narrowed to int.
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

  // Lists no type converters, because every column is plain text or a double.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
