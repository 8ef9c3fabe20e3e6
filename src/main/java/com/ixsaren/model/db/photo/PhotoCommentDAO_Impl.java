/*
 * Stores and reads photo comments in table_photo_comment through a Room database. One insert
 * adapter binds a PhotoComment's seven fields into an INSERT OR REPLACE statement, and both
 * insertOrReplace overloads run it as suspending writes. select returns a Flow that re-runs its
 * query when table_photo_comment changes and yields one photo's comments by descending ts.
 * deleteAndInsert runs the superclass's own deleteAndInsert inside one transaction, and deleteAll
 * is offered as an RxJava Completable.
 */
package com.ixsaren.model.db.photo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoCommentDAO_Impl extends PhotoCommentDAO {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE SQL and the binding logic, so the single-comment and list inserts
  // write rows the same way.
  private final EntityInsertAdapter<PhotoComment> __insertAdapterOfPhotoComment;

  public PhotoCommentDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPhotoComment = new EntityInsertAdapter<PhotoComment>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a comment whose id is 0 is written with a NULL id
        // rather than 0. A nonzero id is written as given, so a row with a conflicting key is
        // replaced.
        return "INSERT OR REPLACE INTO `table_photo_comment` (`id`,`photoID`,`authorPic`,`authorPID`,`authorName`,`comment`,`ts`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PhotoComment entity) {
        // The id is bound as a number with no null check; placeholder 1 is the argument of nullif.
        statement.bindLong(1, entity.getId());
        // Each nullable text column follows one pattern: a null field binds SQL NULL, otherwise
        // its text. Placeholders 2 to 7 follow the column list order.
        if (entity.getPhotoID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPhotoID());
        }
        if (entity.getAuthorPic() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAuthorPic());
        }
        if (entity.getAuthorPID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAuthorPID());
        }
        if (entity.getAuthorName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAuthorName());
        }
        if (entity.getComment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getComment());
        }
        if (entity.getTs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTs());
        }
      }
    };
  }

  @Override
  public Object insertOrReplace(final PhotoComment comment,
      final Continuation<? super Unit> $completion) {
    // A null argument throws before any database work is scheduled.
    if (comment == null) throw new NullPointerException();
    // The false and true flags request a writable connection and a transaction, so a list insert
    // is applied as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPhotoComment.insert(_connection, comment);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<PhotoComment> comment,
      final Continuation<? super Unit> $completion) {
    if (comment == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPhotoComment.insert(_connection, comment);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAndInsert(final String photoID, final List<PhotoComment> comments,
      final Continuation<? super Unit> $completion) {
    // The superclass body receives the transaction's continuation, so every statement it issues
    // runs inside the same transaction.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> {
      return PhotoCommentDAO_Impl.super.deleteAndInsert(photoID, comments, __cont);
    }, $completion);
  }

  @Override
  public Flow<List<PhotoComment>> select(final String photoID) {
    final String _sql = "SELECT * FROM table_photo_comment WHERE photoID=? ORDER BY ts DESC";
    // The table-name array tells Room which table's changes make the Flow run the query again.
    return FlowUtil.createFlow(__db, false, new String[] {"table_photo_comment"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With a null photoID the query becomes photoID=NULL, which SQL never treats as true, so
        // the Flow emits an empty list.
        int _argIndex = 1;
        if (photoID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, photoID);
        }
        // Column positions are looked up by name once per run; a missing column throws instead of
        // reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPhotoID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoID");
        final int _columnIndexOfAuthorPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorPic");
        final int _columnIndexOfAuthorPID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorPID");
        final int _columnIndexOfAuthorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorName");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final List<PhotoComment> _result = new ArrayList<PhotoComment>();
        // Each step moves to the next row; the loop ends after the last row, and with no matches
        // it returns an empty list.
        while (_stmt.step()) {
          final PhotoComment _item;
          final int _tmpId;
          // The stored id is read as a long and narrowed to int, so values beyond the int range
          // wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpPhotoID;
          if (_stmt.isNull(_columnIndexOfPhotoID)) {
            _tmpPhotoID = null;
          } else {
            _tmpPhotoID = _stmt.getText(_columnIndexOfPhotoID);
          }
          final String _tmpAuthorPic;
          if (_stmt.isNull(_columnIndexOfAuthorPic)) {
            _tmpAuthorPic = null;
          } else {
            _tmpAuthorPic = _stmt.getText(_columnIndexOfAuthorPic);
          }
          final String _tmpAuthorPID;
          if (_stmt.isNull(_columnIndexOfAuthorPID)) {
            _tmpAuthorPID = null;
          } else {
            _tmpAuthorPID = _stmt.getText(_columnIndexOfAuthorPID);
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
          final String _tmpTs;
          if (_stmt.isNull(_columnIndexOfTs)) {
            _tmpTs = null;
          } else {
            _tmpTs = _stmt.getText(_columnIndexOfTs);
          }
          // Constructor arguments must match the PhotoComment field order used by the insert
          // adapter.
          _item = new PhotoComment(_tmpId,_tmpPhotoID,_tmpAuthorPic,_tmpAuthorPID,_tmpAuthorName,_tmpComment,_tmpTs);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object delete(final String photoID, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM table_photo_comment WHERE photoID=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (photoID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, photoID);
        }
        // A single step runs the DELETE; it yields no rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Completable deleteAll() {
    // Nothing runs until the Completable is subscribed, and each subscription deletes again.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM table_photo_comment";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a number or text.
    return Collections.emptyList();
  }
}
