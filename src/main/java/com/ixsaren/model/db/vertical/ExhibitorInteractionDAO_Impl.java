/*
 * Persists per-exhibitor interaction data (photos, comments, likes and a view count) in the
 * exhibitor_interactions table, where one row holds one exhibitor's data. The list-valued fields
 * are turned into strings by CommonDBConverters and ExhibitorDBConverters on write and parsed back
 * by the same converters on read, so both directions depend on those converters agreeing. Inserts
 * share one INSERT OR REPLACE adapter built in the constructor. Queries and updates each prepare
 * their own statement inside DBUtil.performBlocking. The map-based updateViewCount wraps the
 * inherited implementation in a write transaction.
 */
package com.ixsaren.model.db.vertical;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.models.Attendee;
import com.ixsaren.event.expo.models.ExhibitorComment;
import com.ixsaren.event.expo.models.ExhibitorInteractions;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExhibitorInteractionDAO_Impl extends ExhibitorInteractionDAO {
  private final RoomDatabase __db;

  // One converter instance, created with this DAO and used for photos and likes in both bind and
  // read.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  // Converter for the comments column. It must read back the same string form that
  // fromExhibitorComments writes.
  private final ExhibitorDBConverters __exhibitorDBConverters = new ExhibitorDBConverters();

  private final EntityInsertAdapter<ExhibitorInteractions> __insertAdapterOfExhibitorInteractions;

  public ExhibitorInteractionDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExhibitorInteractions = new EntityInsertAdapter<ExhibitorInteractions>() {
      @Override
      protected @NonNull String createQuery() {
        // Five columns, bound in this order: exhibitorID, photos, comments, likes, viewCount. A
        // conflicting row on a unique or primary key is replaced as a whole.
        return "INSERT OR REPLACE INTO `exhibitor_interactions` (`exhibitorID`,`photos`,`comments`,`likes`,`viewCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ExhibitorInteractions entity) {
        if (entity.getExhibitorID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getExhibitorID());
        }
        final String _tmp;
        // Photos are converted to a single string before binding. If the converter returns null,
        // the column is written as NULL.
        _tmp = __commonDBConverters.fromMapList(entity.getPhotos());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __exhibitorDBConverters.fromExhibitorComments(entity.getComments());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __commonDBConverters.fromExpoAttendees(entity.getLikes());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        // The view count is always bound as an integer and is never NULL.
        statement.bindLong(5, entity.getViewCount());
      }
    };
  }

  @Override
  public void insertOrReplace(final ExhibitorInteractions... exhibitorInteraction) {
    // The getClass call throws NullPointerException on a null array before the database is
    // touched. The array's rows are then inserted in one transaction.
    exhibitorInteraction.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitorInteractions.insert(_connection, exhibitorInteraction);
      return null;
    });
  }

  @Override
  public void insertOrReplace(final List<ExhibitorInteractions> exhibitorInteractions) {
    exhibitorInteractions.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitorInteractions.insert(_connection, exhibitorInteractions);
      return null;
    });
  }

  @Override
  public void updateViewCount(final Map<String, ?> viewCounts) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the inherited map-based implementation inside a write transaction, so any statements
      // it issues run as one unit.
      ExhibitorInteractionDAO_Impl.super.updateViewCount(viewCounts);
      // The block has to return a value, and Unit.INSTANCE serves as that empty result.
      return Unit.INSTANCE;
    });
  }

  @Override
  public List<String> getExhibitorInteractionIDs(final List<String> exhibitorIDs) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT exhibitorID");
    _stringBuilder.append(" FROM exhibitor_interactions WHERE exhibitorID");
    _stringBuilder.append(" IN (");
    // One placeholder is added per input ID. For example, three IDs give "IN (?,?,?)". The list is
    // iterated again below, and the number of values bound there must equal this count.
    final int _inputSize = exhibitorIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bind indices start at 1 and rise by one per element, so the second ID goes to
        // placeholder 2. A null element is bound as NULL, and NULL never matches in an IN list.
        for (String _item : exhibitorIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item_1;
          // Only exhibitorID is selected, so it is result column 0. The returned list holds the
          // subset of the input IDs that have a row. An ID repeated in the input still yields at
          // most one row.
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
    });
  }

  @Override
  public ExhibitorInteractions getInteractionNullable(final String exhibitorID) {
    final String _sql = "SELECT * FROM exhibitor_interactions WHERE exhibitorID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (exhibitorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, exhibitorID);
        }
        final int _columnIndexOfExhibitorID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorID");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likes");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        final ExhibitorInteractions _result;
        if (_stmt.step()) {
          final String _tmpExhibitorID;
          if (_stmt.isNull(_columnIndexOfExhibitorID)) {
            _tmpExhibitorID = null;
          } else {
            _tmpExhibitorID = _stmt.getText(_columnIndexOfExhibitorID);
          }
          final List<Map<String, Object>> _tmpPhotos;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPhotos);
          }
          // The converter is called even when the column is NULL, so what an absent photo list
          // becomes is decided by toMapList and not here.
          _tmpPhotos = __commonDBConverters.toMapList(_tmp);
          final List<ExhibitorComment> _tmpComments;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfComments);
          }
          _tmpComments = __exhibitorDBConverters.toExhibitorComments(_tmp_1);
          final List<Attendee> _tmpLikes;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfLikes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfLikes);
          }
          _tmpLikes = __commonDBConverters.toExpoAttendees(_tmp_2);
          final int _tmpViewCount;
          // A NULL viewCount reads as 0 through getLong.
          _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
          _result = new ExhibitorInteractions(_tmpExhibitorID,_tmpPhotos,_tmpComments,_tmpLikes,_tmpViewCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateViewCount(final String exhibitorID, final int viewCount) {
    // Changes only an existing row. If no row has this exhibitorID, nothing is updated and nothing
    // is inserted.
    final String _sql = "UPDATE exhibitor_interactions SET viewCount=? WHERE exhibitorID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, viewCount);
        _argIndex = 2;
        if (exhibitorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, exhibitorID);
        }
        // A single step runs the UPDATE. Changing zero rows is not an error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list. The converters this DAO uses are the instance fields above, not ones
  // listed here.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
