/*
 * Keeps one row per employer in the employer_interactions table, holding a serialized comment list
 * plus like and view counts. The insert adapter built in the constructor serves both
 * insertOrReplace overloads. The adapter and getInteraction pass comments through the same
 * EmployerDBConverters instance, so the stored text is whatever that converter writes and reads.
 * Queries and bulk inserts suspend the caller through DBUtil.performSuspending, while
 * updateViewCount blocks the calling thread through performBlocking. Each query closes its
 * prepared statement in a finally block, so a failed bind or step still releases it.
 */
package com.ixsaren.event.career_fair.models;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerInteractionsDAO_Impl extends EmployerInteractionsDAO {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EmployerInteractions> __insertAdapterOfEmployerInteractions;

  private final EmployerDBConverters __employerDBConverters = new EmployerDBConverters();

  public EmployerInteractionsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert. OR REPLACE means a row that clashes with an existing
    // one on a unique or primary key replaces it instead of failing.
    this.__insertAdapterOfEmployerInteractions = new EntityInsertAdapter<EmployerInteractions>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `employer_interactions` (`employerID`,`comments`,`likeCount`,`viewCount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EmployerInteractions entity) {
        // Positions 1 to 4 follow the column order in createQuery. A null ID is bound as SQL NULL,
        // not skipped, so the later positions stay aligned.
        if (entity.getEmployerID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEmployerID());
        }
        // The whole comment list becomes one text value. A null result from the converter is
        // stored as NULL.
        final String _tmp = __employerDBConverters.fromEmployerCommentList(entity.getComments());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        statement.bindLong(3, entity.getLikeCount());
        statement.bindLong(4, entity.getViewCount());
      }
    };
  }

  @Override
  public Object getEmployerInteractionIDs(final List<String> employerIDs,
      final Continuation<? super List<String>> $completion) {
    // The SQL is built per call because the placeholder count equals the list size: three IDs give
    // "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT employerID FROM employer_interactions WHERE employerID IN (");
    final int _inputSize = employerIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The flags make this read-only and keep it outside a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are 1-based and filled in list order. A null entry is bound as NULL, which
        // under SQL comparison matches no row.
        int _argIndex = 1;
        for (String _item : employerIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only IDs with a stored row come back, once per matching row, so duplicates in the input
        // are not repeated: input [a, b, a] with only a stored yields [a].
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item_1;
          if (_stmt.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _stmt.getText(0);
          }
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getInteraction(final String employerID,
      final Continuation<? super EmployerInteractions> $completion) {
    final String _sql = "SELECT * FROM employer_interactions WHERE employerID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (employerID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, employerID);
        }
        // Columns are looked up by name because SELECT * fixes no order. A missing column throws
        // before any row is read.
        final int _columnIndexOfEmployerID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employerID");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likeCount");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        final EmployerInteractions _result;
        // Only the first matching row is read. When none matches, the result is null.
        if (_stmt.step()) {
          final String _tmpEmployerID;
          if (_stmt.isNull(_columnIndexOfEmployerID)) {
            _tmpEmployerID = null;
          } else {
            _tmpEmployerID = _stmt.getText(_columnIndexOfEmployerID);
          }
          final List<EmployerComment> _tmpComments;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfComments);
          }
          _tmpComments = __employerDBConverters.toEmployerCommentList(_tmp);
          final int _tmpLikeCount;
          // Counts come back as 64-bit values and are narrowed to int, so a stored value beyond
          // the int range would wrap.
          _tmpLikeCount = (int) (_stmt.getLong(_columnIndexOfLikeCount));
          final int _tmpViewCount;
          _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
          _result = new EmployerInteractions(_tmpEmployerID,_tmpComments,_tmpLikeCount,_tmpViewCount);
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
  public Object insertOrReplace(final EmployerInteractions[] employerInteractions,
      final Continuation<? super Unit> $completion) {
    // Writable and inside a transaction, so an exception partway rolls back the rows this call
    // already wrote.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfEmployerInteractions.insert(_connection, employerInteractions);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<EmployerInteractions> employerInteractions,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfEmployerInteractions.insert(_connection, employerInteractions);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Sets the count to the given value rather than adding to it, and holds the calling thread until
  // the write ends. An ID with no row changes nothing.
  @Override
  public void updateViewCount(final String employerID, final int viewCount) {
    final String _sql = "UPDATE employer_interactions SET viewCount=? WHERE employerID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // viewCount fills position 1 and the ID fills position 2, matching their order in the SQL.
        _stmt.bindLong(_argIndex, viewCount);
        _argIndex = 2;
        if (employerID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, employerID);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because the one converter this class uses is created in its own field, not supplied to
  // the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
