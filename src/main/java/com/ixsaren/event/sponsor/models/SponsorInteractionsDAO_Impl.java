package com.ixsaren.event.sponsor.models;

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

/** Room DAO for the `sponsor_interactions` table: sponsorID, comments (as text), likeCount, viewCount. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SponsorInteractionsDAO_Impl extends SponsorInteractionsDAO {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SponsorInteractions> __insertAdapterOfSponsorInteractions;

  private final SponsorDBConverters __sponsorDBConverters = new SponsorDBConverters();

  public SponsorInteractionsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSponsorInteractions = new EntityInsertAdapter<SponsorInteractions>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sponsor_interactions` (`sponsorID`,`comments`,`likeCount`,`viewCount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final SponsorInteractions entity) {
        statement.bindText(1, entity.getSponsorID());
        statement.bindText(2, __sponsorDBConverters.fromSponsorCommentList(entity.getComments()));
        statement.bindLong(3, entity.getLikeCount());
        statement.bindLong(4, entity.getViewCount());
      }
    };
  }

  @Override
  public Object getInteraction(final String sponsorID, final Continuation<? super SponsorInteractions> $completion) {
    final String _sql = "SELECT * FROM sponsor_interactions WHERE sponsorID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, sponsorID);
        if (!_stmt.step()) return null;
        return new SponsorInteractions(
            _stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sponsorID")),
            __sponsorDBConverters.toSponsorCommentList(_stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments"))),
            (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likeCount")),
            (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount")));
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void updateLikeCount(final String id, final int likeCount) {
    update("UPDATE sponsor_interactions SET likeCount=? WHERE sponsorID=?", likeCount, id);
  }

  @Override
  public Object updateViewCount(final Map<String, ?> updates, final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db,
        (__cont) -> SponsorInteractionsDAO_Impl.super.updateViewCount((Map<String, Object>) updates, __cont), $completion);
  }

  @Override
  public void updateViewCount(final String sponsorID, final int viewCount) {
    update("UPDATE sponsor_interactions SET viewCount=? WHERE sponsorID=?", viewCount, sponsorID);
  }

  private void update(final String sql, final int count, final String sponsorID) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        _stmt.bindLong(1, count);
        _stmt.bindText(2, sponsorID);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getSponsorInteractionIDs(final List<String> sponsorIDs, final Continuation<? super List<String>> $completion) {
    final StringBuilder _sql = new StringBuilder("SELECT sponsorID FROM sponsor_interactions WHERE sponsorID IN (");
    StringUtil.appendPlaceholders(_sql, sponsorIDs.size());
    _sql.append(")");
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql.toString());
      try {
        int _argIndex = 1;
        for (String _item : sponsorIDs) _stmt.bindText(_argIndex++, _item);
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) _result.add(_stmt.getText(0));
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<SponsorInteractions> sponsorInteractions, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSponsorInteractions.insert(_connection, sponsorInteractions);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final SponsorInteractions[] sponsorInteractions, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSponsorInteractions.insert(_connection, sponsorInteractions);
      return Unit.INSTANCE;
    }, $completion);
  }

  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
