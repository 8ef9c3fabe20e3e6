/*
 * Implements VideoDAO for two tables, program_video and exhibitor_video, against the RoomDatabase
 * passed to the constructor. Writes go through two insert adapters that bind each entity's fields
 * as text into INSERT OR REPLACE statements, so a row whose key already exists is overwritten
 * rather than rejected. The speakers list of a program video is turned into one string by
 * CommonDBConverters on the way in and parsed back on the way out. Inserts and deletes run as
 * suspending calls through DBUtil.performSuspending, the two delete-and-insert methods wrap the
 * superclass's own bodies in one transaction, and the two select methods return Flows that run
 * their query again when their table changes.
 */
package com.ixsaren.event.expo.video.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.video.models.ExhibitorVideo;
import com.ixsaren.event.expo.video.models.ProgramVideo;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDAO_Impl extends VideoDAO {
  // Database every statement, transaction and Flow in this class runs against; also handed to the
  // Flows so they can register with its invalidation tracker.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every batch; it prepares the insert from
  // createQuery and calls bind once per entity in the list.
  private final EntityInsertAdapter<ProgramVideo> __insertAdapterOfProgramVideo;

  private final EntityInsertAdapter<ExhibitorVideo> __insertAdapterOfExhibitorVideo;

  // One converter instance is shared by the write path (fromMapList) and the read path
  // (toMapList), so a stored speakersList string must be one that toMapList can read back.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  public VideoDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProgramVideo = new EntityInsertAdapter<ProgramVideo>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Because of OR REPLACE, a row whose sessionID matches an existing row (sessionID is the
        // primary key in VideoDatabase_Impl) is deleted and written again, so reinserting a video
        // updates it. The column order here fixes the parameter indexes 1 to 9 used in bind.
        return "INSERT OR REPLACE INTO `program_video` (`sessionID`,`eventID`,`sessionTitle`,`speakersList`,`thumbUrl`,`url`,`embeddedUrl`,`service`,`unavailableReason`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes are 1-based and must follow the column list above; a null getter binds
      // SQL NULL, and as every column is declared NOT NULL with no default, such an entity makes
      // the insert fail.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProgramVideo entity) {
        if (entity.getSessionID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionID());
        }
        if (entity.getEventID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventID());
        }
        if (entity.getSessionTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSessionTitle());
        }
        // The list of maps is first turned into a single string, because the column is TEXT; a
        // null result from the converter is bound as NULL like any other field.
        final String _tmp = __commonDBConverters.fromMapList(entity.getSpeakersList());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getThumbUrl());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUrl());
        }
        if (entity.getEmbeddedUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getEmbeddedUrl());
        }
        if (entity.getService() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getService());
        }
        if (entity.getUnavailableReason() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUnavailableReason());
        }
      }
    };
    this.__insertAdapterOfExhibitorVideo = new EntityInsertAdapter<ExhibitorVideo>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same pattern for exhibitor videos: exhibitorID is the key that decides which row is
        // replaced, and there are eight columns, with no unavailableReason.
        return "INSERT OR REPLACE INTO `exhibitor_video` (`exhibitorID`,`eventID`,`exhibitorName`,`exhibitorLogo`,`thumbUrl`,`url`,`embeddedUrl`,`service`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ExhibitorVideo entity) {
        if (entity.getExhibitorID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getExhibitorID());
        }
        if (entity.getEventID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventID());
        }
        if (entity.getExhibitorName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getExhibitorName());
        }
        if (entity.getExhibitorLogo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getExhibitorLogo());
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getThumbUrl());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUrl());
        }
        if (entity.getEmbeddedUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getEmbeddedUrl());
        }
        if (entity.getService() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getService());
        }
      }
    };
  }

  // A null list fails at once with NullPointerException, before any connection is taken. Otherwise
  // the batch runs on a writable connection (read-only false) inside a transaction (true), so all
  // rows commit together; an empty list writes nothing. The Object result follows the Kotlin
  // suspend convention: the value or the suspension marker.
  @Override
  public Object insertOrReplaceProgramVideos(final List<ProgramVideo> videos,
      final Continuation<? super Unit> $completion) {
    if (videos == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProgramVideo.insert(_connection, videos);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same contract as insertOrReplaceProgramVideos: null list throws up front, all rows go in
  // within one write transaction, and existing exhibitorIDs are replaced.
  @Override
  public Object insertOrReplaceExhibitorVideos(final List<ExhibitorVideo> exhibitorVideos,
      final Continuation<? super Unit> $completion) {
    if (exhibitorVideos == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitorVideo.insert(_connection, exhibitorVideos);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the superclass's body of this method inside one transaction, so whatever deletes and
  // inserts it makes commit together or not at all. The lambda gets the transaction's own
  // continuation __cont, which is passed on in place of $completion.
  @Override
  public Object deleteAndInsertProgramVideos(final String eventID, final List<ProgramVideo> videos,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> super.deleteAndInsertProgramVideos(eventID, videos, __cont), $completion);
  }

  // Transactional wrapper around the superclass's delete-and-insert for exhibitor videos, built
  // the same way as deleteAndInsertProgramVideos.
  @Override
  public Object deleteAndInsertExhibitorVideos(final String eventID,
      final List<ExhibitorVideo> exhibitorVideos, final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> super.deleteAndInsertExhibitorVideos(eventID, exhibitorVideos, __cont), $completion);
  }

  // The Flow is registered on the program_video table, so each change to that table runs the query
  // again and emits a fresh list. A null eventID binds NULL, and eventID=NULL matches no row in
  // SQL, so the Flow emits an empty list.
  @Override
  public Flow<List<ProgramVideo>> selectProgramVideos(final String eventID) {
    final String _sql = "SELECT * FROM program_video WHERE eventID=?";
    return FlowUtil.createFlow(__db, false, new String[] {"program_video"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Column positions are looked up by name on each run rather than assumed from SELECT *;
        // getColumnIndexOrThrow throws if a column is missing from the result.
        final int _columnIndexOfSessionID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionID");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfSessionTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTitle");
        final int _columnIndexOfSpeakersList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speakersList");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfEmbeddedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embeddedUrl");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        final int _columnIndexOfUnavailableReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unavailableReason");
        final List<ProgramVideo> _result = new ArrayList<ProgramVideo>();
        while (_stmt.step()) {
          final String _tmpSessionID;
          if (_stmt.isNull(_columnIndexOfSessionID)) {
            _tmpSessionID = null;
          } else {
            _tmpSessionID = _stmt.getText(_columnIndexOfSessionID);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpSessionTitle;
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null;
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle);
          }
          // Raw text of the speakers column, kept as null when the column is NULL so toMapList
          // receives null rather than an empty string.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfSpeakersList)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfSpeakersList);
          }
          final List<Map<String, Object>> _tmpSpeakersList = __commonDBConverters.toMapList(_tmp);
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpEmbeddedUrl;
          if (_stmt.isNull(_columnIndexOfEmbeddedUrl)) {
            _tmpEmbeddedUrl = null;
          } else {
            _tmpEmbeddedUrl = _stmt.getText(_columnIndexOfEmbeddedUrl);
          }
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          final String _tmpUnavailableReason;
          if (_stmt.isNull(_columnIndexOfUnavailableReason)) {
            _tmpUnavailableReason = null;
          } else {
            _tmpUnavailableReason = _stmt.getText(_columnIndexOfUnavailableReason);
          }
          // Arguments are passed positionally, so their order must match the ProgramVideo
          // constructor and the column list in the table.
          _result.add(new ProgramVideo(_tmpSessionID,_tmpEventID,_tmpSessionTitle,_tmpSpeakersList,_tmpThumbUrl,_tmpUrl,_tmpEmbeddedUrl,_tmpService,_tmpUnavailableReason));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same Flow pattern for exhibitor_video: it re-queries when that table changes and emits an
  // empty list for a null or unknown eventID.
  @Override
  public Flow<List<ExhibitorVideo>> selectExhibitorVideos(final String eventID) {
    final String _sql = "SELECT * FROM exhibitor_video WHERE eventID=?";
    return FlowUtil.createFlow(__db, false, new String[] {"exhibitor_video"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfExhibitorID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorID");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfExhibitorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorName");
        final int _columnIndexOfExhibitorLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorLogo");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfEmbeddedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embeddedUrl");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        final List<ExhibitorVideo> _result = new ArrayList<ExhibitorVideo>();
        while (_stmt.step()) {
          final String _tmpExhibitorID;
          if (_stmt.isNull(_columnIndexOfExhibitorID)) {
            _tmpExhibitorID = null;
          } else {
            _tmpExhibitorID = _stmt.getText(_columnIndexOfExhibitorID);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpExhibitorName;
          if (_stmt.isNull(_columnIndexOfExhibitorName)) {
            _tmpExhibitorName = null;
          } else {
            _tmpExhibitorName = _stmt.getText(_columnIndexOfExhibitorName);
          }
          final String _tmpExhibitorLogo;
          if (_stmt.isNull(_columnIndexOfExhibitorLogo)) {
            _tmpExhibitorLogo = null;
          } else {
            _tmpExhibitorLogo = _stmt.getText(_columnIndexOfExhibitorLogo);
          }
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpEmbeddedUrl;
          if (_stmt.isNull(_columnIndexOfEmbeddedUrl)) {
            _tmpEmbeddedUrl = null;
          } else {
            _tmpEmbeddedUrl = _stmt.getText(_columnIndexOfEmbeddedUrl);
          }
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          // Positional arguments must match the ExhibitorVideo constructor order: ID, event, name,
          // logo, thumbnail, url, embedded url, service.
          _result.add(new ExhibitorVideo(_tmpExhibitorID,_tmpEventID,_tmpExhibitorName,_tmpExhibitorLogo,_tmpThumbUrl,_tmpUrl,_tmpEmbeddedUrl,_tmpService));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every program_video row with the given eventID in a writable transaction; a single
  // step is enough because DELETE returns no rows. A null eventID binds NULL and so deletes
  // nothing.
  @Override
  public Object deleteProgramVideo(final String eventID, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM program_video WHERE eventID=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every exhibitor_video row for the eventID, with the same null behaviour as
  // deleteProgramVideo.
  @Override
  public Object deleteExhibitorVideo(final String eventID,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM exhibitor_video WHERE eventID=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // An empty list means the database registers no converter instances for this DAO; the converter
  // used above is created directly in the field instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
