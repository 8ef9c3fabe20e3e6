/*
 * Stores and reads per-sponsor rows of comments, like count and view count in the
 * sponsor_interactions table of a Room database. Writes go through one insert adapter whose INSERT
 * OR REPLACE statement replaces any row that clashes on a unique key. Reads and the two
 * single-column updates each prepare their own SQL on a connection handed out by DBUtil. The
 * comment list becomes one text column and back through a single SponsorDBConverters instance. The
 * map form of updateViewCount runs the parent class's implementation inside one transaction.
 */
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SponsorInteractionsDAO_Impl extends SponsorInteractionsDAO {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SponsorInteractions> __insertAdapterOfSponsorInteractions;

  // One converter object serves both bind (list to text) and getInteraction (text to list), so the
  // two conversions must stay inverse for a stored list to read back unchanged.
  private final SponsorDBConverters __sponsorDBConverters = new SponsorDBConverters();

  public SponsorInteractionsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO instance; each insert binds an entity to placeholders 1 to 4 in the
    // column order sponsorID, comments, likeCount, viewCount.
    this.__insertAdapterOfSponsorInteractions = new EntityInsertAdapter<SponsorInteractions>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sponsor_interactions` (`sponsorID`,`comments`,`likeCount`,`viewCount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final SponsorInteractions entity) {
        if (entity.getSponsorID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSponsorID());
        }
        // A null from the converter is stored as SQL NULL, which getInteraction later passes back
        // to toSponsorCommentList as null.
        final String _tmp = __sponsorDBConverters.fromSponsorCommentList(entity.getComments());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // The int counts widen to long for binding; getInteraction narrows them back with a plain
        // cast.
        statement.bindLong(3, entity.getLikeCount());
        statement.bindLong(4, entity.getViewCount());
      }
    };
  }

  @Override
  public Object getInteraction(final String sponsorID,
      final Continuation<? super SponsorInteractions> $completion) {
    final String _sql = "SELECT * FROM sponsor_interactions WHERE sponsorID=?";
    // The flags ask for a read-only connection outside a transaction; the lambda's return value is
    // delivered through the continuation.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // In SQL, NULL = NULL is never true, so a null ID matches no row and the method returns
        // null.
        if (sponsorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sponsorID);
        }
        // Column positions are looked up by name before stepping, so the column order of SELECT *
        // does not matter; a missing column throws.
        final int _columnIndexOfSponsorID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sponsorID");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likeCount");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        final SponsorInteractions _result;
        // Only one step is taken: if several rows shared an ID, only the first is read, and no row
        // at all gives null.
        if (_stmt.step()) {
          final String _tmpSponsorID;
          if (_stmt.isNull(_columnIndexOfSponsorID)) {
            _tmpSponsorID = null;
          } else {
            _tmpSponsorID = _stmt.getText(_columnIndexOfSponsorID);
          }
          final List<SponsorComment> _tmpComments;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfComments);
          }
          _tmpComments = __sponsorDBConverters.toSponsorCommentList(_tmp);
          final int _tmpLikeCount;
          // The cast keeps the low 32 bits, so a stored value above Int.MAX_VALUE wraps; for
          // example, 2147483648 reads back as -2147483648.
          _tmpLikeCount = (int) (_stmt.getLong(_columnIndexOfLikeCount));
          final int _tmpViewCount;
          _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
          _result = new SponsorInteractions(_tmpSponsorID,_tmpComments,_tmpLikeCount,_tmpViewCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Runs even when binding or reading throws, so the statement is never left open.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void updateLikeCount(final String id, final int likeCount) {
    final String _sql = "UPDATE sponsor_interactions SET likeCount=? WHERE sponsorID=?";
    // This is a blocking write in a transaction, so the calling thread waits until the update is
    // done; an ID with no row changes nothing and reports nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholder 1 is the new count and placeholder 2 is the ID, matching their order in the
        // SQL.
        _stmt.bindLong(_argIndex, likeCount);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // A single step runs the UPDATE; it yields no rows, so the return value is not checked.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object updateViewCount(final Map<String, ?> updates,
      final Continuation<? super Unit> $completion) {
    // The superclass body gets the transaction's own continuation, so it runs inside the
    // transaction and the caller resumes only after the transaction ends.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> SponsorInteractionsDAO_Impl.super.updateViewCount(updates, __cont), $completion);
  }

  @Override
  public void updateViewCount(final String sponsorID, final int viewCount) {
    // Same shape as updateLikeCount; only the column differs.
    final String _sql = "UPDATE sponsor_interactions SET viewCount=? WHERE sponsorID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, viewCount);
        _argIndex = 2;
        if (sponsorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sponsorID);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getSponsorInteractionIDs(final List<String> sponsorIDs,
      final Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one ? per ID, so the SQL is rebuilt on every call; for example, three IDs
    // give IN (?,?,?).
    _stringBuilder.append("SELECT sponsorID FROM sponsor_interactions WHERE sponsorID IN (");
    final int _inputSize = sponsorIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are filled in list order starting at 1; a null element binds NULL and so
        // matches no row.
        for (String _item : sponsorIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only IDs present in the table come back, in the order SQLite returns them rather than
        // the input order; repeating an ID in the input does not repeat a row.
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
  public Object insertOrReplace(final List<SponsorInteractions> sponsorInteractions,
      final Continuation<? super Unit> $completion) {
    // Both overloads hand the whole collection to the adapter in one call on one write connection.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSponsorInteractions.insert(_connection, sponsorInteractions);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final SponsorInteractions[] sponsorInteractions,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSponsorInteractions.insert(_connection, sponsorInteractions);
      return Unit.INSTANCE;
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied from outside, because SponsorDBConverters is created in the
    // field above.
    return Collections.emptyList();
  }
}
