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
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room DAO for the `employer_interactions` table: employerID, comments (as text), likeCount, viewCount. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerInteractionsDAO_Impl extends EmployerInteractionsDAO {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EmployerInteractions> __insertAdapterOfEmployerInteractions;

  private final EmployerDBConverters __employerDBConverters = new EmployerDBConverters();

  public EmployerInteractionsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEmployerInteractions = new EntityInsertAdapter<EmployerInteractions>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `employer_interactions` (`employerID`,`comments`,`likeCount`,`viewCount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EmployerInteractions entity) {
        statement.bindText(1, entity.getEmployerID());
        statement.bindText(2, __employerDBConverters.fromEmployerCommentList(entity.getComments()));
        statement.bindLong(3, entity.getLikeCount());
        statement.bindLong(4, entity.getViewCount());
      }
    };
  }

  @Override
  public Object getInteraction(final String employerID, final Continuation<? super EmployerInteractions> $completion) {
    final String _sql = "SELECT * FROM employer_interactions WHERE employerID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, employerID);
        if (!_stmt.step()) return null;
        return new EmployerInteractions(
            _stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employerID")),
            __employerDBConverters.toEmployerCommentList(_stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments"))),
            (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likeCount")),
            (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount")));
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void updateViewCount(final String employerID, final int viewCount) {
    update("UPDATE employer_interactions SET viewCount=? WHERE employerID=?", viewCount, employerID);
  }

  private void update(final String sql, final int count, final String employerID) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        _stmt.bindLong(1, count);
        _stmt.bindText(2, employerID);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getEmployerInteractionIDs(final List<String> employerIDs, final Continuation<? super List<String>> $completion) {
    final StringBuilder _sql = new StringBuilder("SELECT employerID FROM employer_interactions WHERE employerID IN (");
    StringUtil.appendPlaceholders(_sql, employerIDs.size());
    _sql.append(")");
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql.toString());
      try {
        int _argIndex = 1;
        for (String _item : employerIDs) _stmt.bindText(_argIndex++, _item);
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) _result.add(_stmt.getText(0));
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<EmployerInteractions> employerInteractions, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfEmployerInteractions.insert(_connection, employerInteractions);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final EmployerInteractions[] employerInteractions, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfEmployerInteractions.insert(_connection, employerInteractions);
      return Unit.INSTANCE;
    }, $completion);
  }

  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
