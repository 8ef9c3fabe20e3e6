/*
 * Room DAO for table_photo_likes, where each row maps one photo id to the list of liker pids,
 * stored as one text value through CommonDBConverters. Inserts and single deletes are suspending
 * writes run in a transaction. select returns a Flow that re-queries whenever the table changes.
 * deleteAll is an RxJava Completable.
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

import com.ixsaren.util.CommonDBConverters;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoLikeDAO_Impl extends PhotoLikeDAO {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PhotoLike> __insertAdapterOfPhotoLike;

  // Shared by bind and select: fromList converts on write and toList converts on read.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  public PhotoLikeDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPhotoLike = new EntityInsertAdapter<PhotoLike>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites the whole pid list for an existing photo instead of merging into
        // it.
        return "INSERT OR REPLACE INTO `table_photo_likes` (`photoID`,`pids`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PhotoLike entity) {
        // A null photo id binds NULL, which the NOT NULL key column rejects, so that insert fails.
        if (entity.getPhotoID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPhotoID());
        }
        final String _tmp = __commonDBConverters.fromList(entity.getPids());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertOrReplace(final PhotoLike photoLike,
      final Continuation<? super Unit> $completion) {
    // Runs as a write inside a transaction and resumes the caller once the row is stored.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPhotoLike.insert(_connection, photoLike);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<PhotoLike> select(final String photoID) {
    final String _sql = "SELECT * FROM table_photo_likes WHERE photoID=?";
    // Watches the whole table, so a write for any photo reruns this query and emits again.
    return FlowUtil.createFlow(__db, false, new String[] {"table_photo_likes"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (photoID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, photoID);
        }
        final int _columnIndexOfPhotoID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoID");
        final int _columnIndexOfPids = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pids");
        final PhotoLike _result;
        // The photo id is the key, so there is at most one row; with none, the flow emits null.
        if (_stmt.step()) {
          final String _tmpPhotoID;
          if (_stmt.isNull(_columnIndexOfPhotoID)) {
            _tmpPhotoID = null;
          } else {
            _tmpPhotoID = _stmt.getText(_columnIndexOfPhotoID);
          }
          final List<String> _tmpPids;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPids)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPids);
          }
          _tmpPids = __commonDBConverters.toList(_tmp);
          _result = new PhotoLike(_tmpPhotoID,_tmpPids);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally, even when reading a column throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object delete(final String photoID, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM table_photo_likes WHERE photoID=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (photoID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, photoID);
        }
        // Deleting an id that has no row changes nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Completable deleteAll() {
    // The delete runs on subscription, as a write in a transaction.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM table_photo_likes";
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
    // The converter is created inside this class, so no converters need to be supplied and the
    // list is empty.
    return Collections.emptyList();
  }
}
