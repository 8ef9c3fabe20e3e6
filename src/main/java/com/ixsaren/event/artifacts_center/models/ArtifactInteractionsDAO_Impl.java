/*
 * Runs the SQL behind ArtifactInteractionsDAO against the artifact_interactions table. Each method
 * wraps its work in DBUtil.performBlocking; the lookup is flagged read-only with no transaction,
 * and every write runs inside a transaction. Statements are prepared per call and closed in
 * finally, even when a step throws. Inserts go through one shared adapter, which converts comments
 * and likes to TEXT with ArtifactConverters and CommonDBConverters. The map-based updateViewCount
 * reuses the superclass logic inside a single transaction.
 */
package com.ixsaren.event.artifacts_center.models;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtifactInteractionsDAO_Impl extends ArtifactInteractionsDAO {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ArtifactInteractions> __insertAdapterOfArtifactInteractions;

  private final ArtifactConverters __artifactConverters = new ArtifactConverters();

  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  public ArtifactInteractionsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArtifactInteractions = new EntityInsertAdapter<ArtifactInteractions>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row with the same artifactID and writes the whole entity,
        // so saving new comments also overwrites viewCount with whatever value the entity holds.
        return "INSERT OR REPLACE INTO `artifact_interactions` (`artifactID`,`comments`,`likes`,`viewCount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ArtifactInteractions entity) {
        // A null ID is bound as NULL, which the NOT NULL column rejects, so that insert fails.
        if (entity.getArtifactID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getArtifactID());
        }
        // Comments are stored as one string from ArtifactConverters; a null result is bound as
        // NULL and likewise rejected by the column.
        final String _tmp = __artifactConverters.fromArtifactComments(entity.getComments());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // Likes are stored as text through fromExpoAttendees from the shared CommonDBConverters.
        final String _tmp_1 = __commonDBConverters.fromExpoAttendees(entity.getLikes());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        statement.bindLong(4, entity.getViewCount());
      }
    };
  }

  @Override
  public List<String> getArtifactInteractionIDs(final List<String> artifactIDs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One ? is added per ID, so three IDs give "IN (?,?,?)", and the values are bound from 1 in
    // list order.
    _stringBuilder.append("SELECT artifactID FROM artifact_interactions WHERE artifactID IN (");
    final int _inputSize = artifactIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The arguments mark the lookup read-only and run it without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : artifactIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final List<String> _result = new ArrayList<String>();
        // Only IDs that already have a row come back, so callers can tell which artifacts have no
        // interactions; the order is SQLite's, not the input's.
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
    });
  }

  @Override
  public void insertOrReplace(final ArtifactInteractions... artifactInteractions) {
    // The varargs and list overloads both insert every entity through the same adapter within one
    // transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfArtifactInteractions.insert(_connection, artifactInteractions);
      return null;
    });
  }

  @Override
  public void insertOrReplace(final List<ArtifactInteractions> artifactInteractions) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfArtifactInteractions.insert(_connection, artifactInteractions);
      return null;
    });
  }

  @Override
  public void incrementViewCount(final String artifactID) {
    // The increment happens in SQL, so no read is needed first; an artifact with no row matches
    // nothing, and no row is created.
    final String _sql = "UPDATE artifact_interactions SET viewCount=viewCount+1 WHERE artifactID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (artifactID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, artifactID);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateViewCount(final String artifactID, final int viewCount) {
    // Sets an absolute value, so a viewCount of 7 replaces the stored count no matter what it was.
    final String _sql = "UPDATE artifact_interactions SET viewCount=? WHERE artifactID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, viewCount);
        _argIndex = 2;
        if (artifactID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, artifactID);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateViewCount(final Map<String, ?> updates) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The superclass logic runs inside this transaction, so all the map's updates commit or roll
      // back together.
      ArtifactInteractionsDAO_Impl.super.updateViewCount(updates);
      return Unit.INSTANCE;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO needs no database-level type converters; it builds its own converter instances.
    return Collections.emptyList();
  }
}
