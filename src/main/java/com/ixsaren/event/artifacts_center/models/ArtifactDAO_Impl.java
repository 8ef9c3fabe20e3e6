/*
 * Maps Artifact objects to and from rows of the artifact table, and also reads them joined with
 * their artifact_interactions row. Writes go through one insert adapter built in the constructor,
 * which binds seventeen columns in a fixed order and turns list, map and nested fields into text
 * using the two converter fields. Reads undo the same conversions column by column and rebuild
 * Artifact, ArtifactInteractions and ArtifactWithInteractions objects. Every instance method runs
 * its work through DBUtil.performBlocking on the shared RoomDatabase: writes and deletes inside a
 * transaction, and reads on a read-only connection outside one.
 */
package com.ixsaren.event.artifacts_center.models;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.models.Attendee;
import com.ixsaren.event.expo.models.RecordedVideo;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Implements ArtifactDAO's queries with fixed SQL strings and manual column binding;
 * deleteArtifacts is the one method that hands its work to the superclass body instead.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtifactDAO_Impl extends ArtifactDAO {
  // Database whose connections every instance method borrows through DBUtil.performBlocking; it is
  // set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Binds one Artifact per run of the INSERT OR REPLACE statement. Both insertOrReplace overloads
  // reuse it, so its bind order is the one place that must match the column list in the SQL text.
  private final EntityInsertAdapter<Artifact> __insertAdapterOfArtifact;

  // Shared converters for categories, documents, contact, recordedVideos and photos, and on reads
  // also for interaction likes. Writes call the from* methods and reads the matching to* methods,
  // so changing a text format here also changes how rows already stored in the old format are
  // decoded.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  // Encodes presenters and liveStreams on writes, and decodes those two plus interaction comments
  // on reads.
  private final ArtifactConverters __artifactConverters = new ArtifactConverters();

  // Keeps the database and builds the insert adapter once, so each insert call reuses the same SQL
  // and binding logic rather than rebuilding it.
  public ArtifactDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArtifact = new EntityInsertAdapter<Artifact>() {
      // INSERT OR REPLACE makes SQLite delete any existing row that violates a uniqueness
      // constraint, such as the table's primary key, before inserting. An Artifact whose key
      // already exists therefore overwrites every column instead of failing. The seventeen
      // placeholders are numbered 1 to 17 in the order of the column list, and bind must follow
      // that order.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `artifact` (`id`,`eventID`,`title`,`slogan`,`desc`,`logo`,`coverPhoto`,`number`,`categories`,`documents`,`contact`,`presenters`,`liveStreams`,`recordedVideos`,`photos`,`liked`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one entity into the 17 placeholders. A null value becomes SQL NULL rather than
      // text, and each structured field is first turned into a single string by a converter. If
      // the column list in createQuery gains, loses or reorders a column, every index below has to
      // shift with it.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Artifact entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getEventID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventID());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getSlogan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSlogan());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDesc());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLogo());
        }
        if (entity.getCoverPhoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCoverPhoto());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getNumber());
        }
        // From here on, fields are not stored directly: a converter produces one text value per
        // field, and a null result from the converter is stored as NULL. What such a field becomes
        // again on read then depends on what the matching to* method returns for null.
        final String _tmp = __commonDBConverters.fromList(entity.getCategories());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        // documents is a list of string-keyed maps and contact a single map; each is flattened to
        // one text value.
        final String _tmp_1 = __commonDBConverters.fromMapList(entity.getDocuments());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        final String _tmp_2 = __commonDBConverters.fromMap(entity.getContact());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        // Presenters and live streams go through the artifact-specific converters, while the other
        // structured fields use the shared ones.
        final String _tmp_3 = __artifactConverters.fromArtifactPresenters(entity.getPresenters());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        final String _tmp_4 = __artifactConverters.fromArtifactLiveStreams(entity.getLiveStreams());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        // fromRecordedVideos is paired on reads with toRecordVideos, so the two must agree on the
        // text format.
        final String _tmp_5 = __commonDBConverters.fromRecordedVideos(entity.getRecordedVideos());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        final String _tmp_6 = __commonDBConverters.fromList(entity.getPhotos());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_6);
        }
        // liked has no null branch. It is stored as the integer 1 for true and 0 for false, and
        // reads turn any non-zero value back into true.
        final int _tmp_7 = entity.getLiked() ? 1 : 0;
        statement.bindLong(16, _tmp_7);
        if (entity.getUpdateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getUpdateTime());
        }
      }
    };
  }

  // Inserts all given artifacts on a writable connection inside one transaction. If any single
  // insert throws, the transaction rolls back and none of the rows are kept.
  @Override
  public void insertOrReplace(final Artifact... artifacts) {
    // Calling getClass on the array throws NullPointerException at once when artifacts is null,
    // before any connection is taken. An empty array passes this check and writes nothing.
    artifacts.getClass();
    // The arguments false and true ask for a connection that is not read-only and for a
    // transaction around the block.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfArtifact.insert(_connection, artifacts);
      return null;
    });
  }

  // Same as the array form but takes a List, inserting elements in iteration order. For example,
  // if two artifacts in the list share a key, the later one replaces the earlier, so the later one
  // is the row that remains.
  @Override
  public void insertOrReplace(final List<Artifact> artifacts) {
    // Throws NullPointerException on a null list before the transaction is opened.
    artifacts.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfArtifact.insert(_connection, artifacts);
      return null;
    });
  }

  // Runs the superclass's deleteArtifacts inside one write transaction, so the work that body does
  // on this database commits as a unit or rolls back if it throws. artifactsIDs is not checked
  // here; the superclass body decides what a null or empty list does.
  @Override
  public void deleteArtifacts(final List<String> artifactsIDs) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      ArtifactDAO_Impl.super.deleteArtifacts(artifactsIDs);
      return Unit.INSTANCE;
    });
  }

  // Looks up one artifact by both id and eventID and returns it, or null when no row matches. Both
  // keys must match, so an existing id paired with another event's ID gives null.
  @Override
  public Artifact getArtifact(final String artifactID, final String eventID) {
    final String _sql = "SELECT * FROM artifact WHERE id=? AND eventID=?";
    // The arguments true and false ask for a read-only connection with no transaction around this
    // single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null argument is bound as NULL. Since id=NULL is never true in SQL, a null artifactID
        // or eventID always yields a null result rather than an error.
        if (artifactID == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, artifactID);
        }
        if (eventID == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, eventID);
        }
        // Column positions are looked up by name once, before stepping. getColumnIndexOrThrow
        // throws if the result lacks any of these columns, so a schema change shows up here rather
        // than as wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCoverPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverPhoto");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfPresenters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "presenters");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final Artifact _result;
        // Only the first row is read. If more than one row matched, the rest are ignored; with no
        // row, the result is null.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSlogan;
          if (_stmt.isNull(_columnIndexOfSlogan)) {
            _tmpSlogan = null;
          } else {
            _tmpSlogan = _stmt.getText(_columnIndexOfSlogan);
          }
          final String _tmpDesc;
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final String _tmpCoverPhoto;
          if (_stmt.isNull(_columnIndexOfCoverPhoto)) {
            _tmpCoverPhoto = null;
          } else {
            _tmpCoverPhoto = _stmt.getText(_columnIndexOfCoverPhoto);
          }
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          // The column text is handed to the converter even when it is NULL, so whether a missing
          // categories value becomes null or an empty list depends on CommonDBConverters.toList.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCategories);
          }
          final List<String> _tmpCategories = __commonDBConverters.toList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<Map<String, Object>> _tmpDocuments = __commonDBConverters.toMapList(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContact);
          }
          final Map<String, Object> _tmpContact = __commonDBConverters.toMap(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPresenters)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPresenters);
          }
          final List<ArtifactPresenter> _tmpPresenters = __artifactConverters.toArtifactPresenters(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          final List<ArtifactLiveStream> _tmpLiveStreams = __artifactConverters.toArtifactLiveStreams(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          final List<RecordedVideo> _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPhotos);
          }
          final List<String> _tmpPhotos = __commonDBConverters.toList(_tmp_6);
          final boolean _tmpLiked;
          final int _tmp_7;
          // liked is read with getLong and has no isNull check. Any non-zero value becomes true,
          // so a stored 1 gives true and 0 gives false.
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_7 != 0;
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          // The arguments follow the table's column order and must stay aligned with the Artifact
          // constructor's parameter order.
          _result = new Artifact(_tmpId,_tmpEventID,_tmpTitle,_tmpSlogan,_tmpDesc,_tmpLogo,_tmpCoverPhoto,_tmpNumber,_tmpCategories,_tmpDocuments,_tmpContact,_tmpPresenters,_tmpLiveStreams,_tmpRecordedVideos,_tmpPhotos,_tmpLiked,_tmpUpdateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a converter or a missing
        // column throws.
        _stmt.close();
      }
    });
  }

  // Same lookup as getArtifact, but LEFT JOINed with artifact_interactions on id = artifactID. It
  // returns the artifact together with its interactions, or null when the artifact row itself does
  // not exist.
  @Override
  public ArtifactWithInteractions getArtifactWithInteractions(final String artifactID,
      final String eventID) {
    // The LEFT JOIN keeps the artifact row even when no interactions row matches. In that case
    // every artifact_interactions column in the result row is NULL.
    final String _sql = "SELECT * FROM artifact LEFT JOIN artifact_interactions ON id = artifactID WHERE id=? AND eventID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (artifactID == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, artifactID);
        }
        if (eventID == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCoverPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverPhoto");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfPresenters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "presenters");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        // These four lookups find the joined table's columns. They succeed even when no
        // interactions row matched, because the LEFT JOIN still returns those columns, filled with
        // NULL.
        final int _columnIndexOfArtifactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artifactID");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likes");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        final ArtifactWithInteractions _result;
        if (_stmt.step()) {
          final Artifact _tmpArtifact;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSlogan;
          if (_stmt.isNull(_columnIndexOfSlogan)) {
            _tmpSlogan = null;
          } else {
            _tmpSlogan = _stmt.getText(_columnIndexOfSlogan);
          }
          final String _tmpDesc;
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final String _tmpCoverPhoto;
          if (_stmt.isNull(_columnIndexOfCoverPhoto)) {
            _tmpCoverPhoto = null;
          } else {
            _tmpCoverPhoto = _stmt.getText(_columnIndexOfCoverPhoto);
          }
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCategories);
          }
          final List<String> _tmpCategories = __commonDBConverters.toList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<Map<String, Object>> _tmpDocuments = __commonDBConverters.toMapList(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContact);
          }
          final Map<String, Object> _tmpContact = __commonDBConverters.toMap(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPresenters)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPresenters);
          }
          final List<ArtifactPresenter> _tmpPresenters = __artifactConverters.toArtifactPresenters(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          final List<ArtifactLiveStream> _tmpLiveStreams = __artifactConverters.toArtifactLiveStreams(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          final List<RecordedVideo> _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPhotos);
          }
          final List<String> _tmpPhotos = __commonDBConverters.toList(_tmp_6);
          final boolean _tmpLiked;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_7 != 0;
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          _tmpArtifact = new Artifact(_tmpId,_tmpEventID,_tmpTitle,_tmpSlogan,_tmpDesc,_tmpLogo,_tmpCoverPhoto,_tmpNumber,_tmpCategories,_tmpDocuments,_tmpContact,_tmpPresenters,_tmpLiveStreams,_tmpRecordedVideos,_tmpPhotos,_tmpLiked,_tmpUpdateTime);
          final ArtifactInteractions _tmpArtifactInteractions;
          // Interactions are built unless all four joined columns are NULL, which is how a row
          // with no matching artifact_interactions entry is told apart. An artifact with no
          // interactions row gets null interactions, while a row with only viewCount set still
          // produces an object.
          if (!(_stmt.isNull(_columnIndexOfArtifactID) && _stmt.isNull(_columnIndexOfComments) && _stmt.isNull(_columnIndexOfLikes) && _stmt.isNull(_columnIndexOfViewCount))) {
            final String _tmpArtifactID;
            if (_stmt.isNull(_columnIndexOfArtifactID)) {
              _tmpArtifactID = null;
            } else {
              _tmpArtifactID = _stmt.getText(_columnIndexOfArtifactID);
            }
            final String _tmp_8;
            if (_stmt.isNull(_columnIndexOfComments)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfComments);
            }
            final List<ArtifactComment> _tmpComments = __artifactConverters.toArtifactComments(_tmp_8);
            final String _tmp_9;
            if (_stmt.isNull(_columnIndexOfLikes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfLikes);
            }
            // Likes are decoded by the shared converters into Attendee objects, while comments go
            // through the artifact converters.
            final List<Attendee> _tmpLikes = __commonDBConverters.toExpoAttendees(_tmp_9);
            final int _tmpViewCount;
            // viewCount is read without a NULL check and narrowed from long to int, so a stored
            // value above Integer.MAX_VALUE wraps to a negative number.
            _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
            _tmpArtifactInteractions = new ArtifactInteractions(_tmpArtifactID,_tmpComments,_tmpLikes,_tmpViewCount);
          } else {
            _tmpArtifactInteractions = null;
          }
          // The wrapper always holds the artifact; only its interactions part can be null.
          _result = new ArtifactWithInteractions(_tmpArtifact,_tmpArtifactInteractions);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every artifact of one event, each paired with its interactions, using the same LEFT
  // JOIN as the single lookup. The list is empty, not null, when nothing matches, which includes a
  // null eventID because eventID=NULL is never true.
  @Override
  public List<ArtifactWithInteractions> getArtifactsWithInteractionForEvent(final String eventID) {
    // There is no ORDER BY, so the order of the returned list is whatever SQLite produces. The
    // result has one item per joined row, so an artifact with two matching artifact_interactions
    // rows would appear twice.
    final String _sql = "SELECT * FROM artifact LEFT JOIN artifact_interactions ON id = artifactID WHERE eventID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (eventID == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCoverPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverPhoto");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfPresenters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "presenters");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfArtifactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artifactID");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likes");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        // The list is created before the loop, so an event with no artifacts gets it back empty.
        final List<ArtifactWithInteractions> _result = new ArrayList<ArtifactWithInteractions>();
        // Each step advances to the next joined row, and the column indexes found above are reused
        // for every row.
        while (_stmt.step()) {
          final ArtifactWithInteractions _item;
          final Artifact _tmpArtifact;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSlogan;
          if (_stmt.isNull(_columnIndexOfSlogan)) {
            _tmpSlogan = null;
          } else {
            _tmpSlogan = _stmt.getText(_columnIndexOfSlogan);
          }
          final String _tmpDesc;
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final String _tmpCoverPhoto;
          if (_stmt.isNull(_columnIndexOfCoverPhoto)) {
            _tmpCoverPhoto = null;
          } else {
            _tmpCoverPhoto = _stmt.getText(_columnIndexOfCoverPhoto);
          }
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCategories);
          }
          final List<String> _tmpCategories = __commonDBConverters.toList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<Map<String, Object>> _tmpDocuments = __commonDBConverters.toMapList(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContact);
          }
          final Map<String, Object> _tmpContact = __commonDBConverters.toMap(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPresenters)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPresenters);
          }
          final List<ArtifactPresenter> _tmpPresenters = __artifactConverters.toArtifactPresenters(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          final List<ArtifactLiveStream> _tmpLiveStreams = __artifactConverters.toArtifactLiveStreams(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          final List<RecordedVideo> _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPhotos);
          }
          final List<String> _tmpPhotos = __commonDBConverters.toList(_tmp_6);
          final boolean _tmpLiked;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_7 != 0;
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          _tmpArtifact = new Artifact(_tmpId,_tmpEventID,_tmpTitle,_tmpSlogan,_tmpDesc,_tmpLogo,_tmpCoverPhoto,_tmpNumber,_tmpCategories,_tmpDocuments,_tmpContact,_tmpPresenters,_tmpLiveStreams,_tmpRecordedVideos,_tmpPhotos,_tmpLiked,_tmpUpdateTime);
          final ArtifactInteractions _tmpArtifactInteractions;
          // The same all-NULL test as in getArtifactWithInteractions decides whether this row's
          // interactions are null.
          if (!(_stmt.isNull(_columnIndexOfArtifactID) && _stmt.isNull(_columnIndexOfComments) && _stmt.isNull(_columnIndexOfLikes) && _stmt.isNull(_columnIndexOfViewCount))) {
            final String _tmpArtifactID;
            if (_stmt.isNull(_columnIndexOfArtifactID)) {
              _tmpArtifactID = null;
            } else {
              _tmpArtifactID = _stmt.getText(_columnIndexOfArtifactID);
            }
            final String _tmp_8;
            if (_stmt.isNull(_columnIndexOfComments)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfComments);
            }
            final List<ArtifactComment> _tmpComments = __artifactConverters.toArtifactComments(_tmp_8);
            final String _tmp_9;
            if (_stmt.isNull(_columnIndexOfLikes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfLikes);
            }
            final List<Attendee> _tmpLikes = __commonDBConverters.toExpoAttendees(_tmp_9);
            final int _tmpViewCount;
            // As in the single lookup, viewCount is narrowed to int with no NULL check.
            _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
            _tmpArtifactInteractions = new ArtifactInteractions(_tmpArtifactID,_tmpComments,_tmpLikes,_tmpViewCount);
          } else {
            _tmpArtifactInteractions = null;
          }
          _item = new ArtifactWithInteractions(_tmpArtifact,_tmpArtifactInteractions);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even if a row fails part way through; rows
        // already added are discarded along with the exception.
        _stmt.close();
      }
    });
  }

  // Deletes every artifact whose id is in the given list, using one statement with one placeholder
  // per ID, run on a writable connection inside a transaction. The SQL is built outside the block
  // from the list's size, so the list must not change size before the block binds it.
  @Override
  public void deleteArtifactPartition(final List<String> artifactsToDelete) {
    // For three IDs the text becomes DELETE FROM artifact WHERE id IN (?,?,?). A null list throws
    // NullPointerException at size(), and an empty list gives IN (), which SQLite accepts and
    // which matches no rows.
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM artifact WHERE id IN (");
    final int _inputSize = artifactsToDelete.size();
    // Each ID takes one host parameter, so a list longer than SQLite's per-statement parameter
    // limit makes prepare fail.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameters are numbered from 1 in list order. A null entry is bound as NULL, which IN
        // never matches, so it deletes nothing. Duplicate IDs do no harm, because a row is deleted
        // once however many times its id appears.
        int _argIndex = 1;
        for (String _item : artifactsToDelete) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step runs the DELETE; the statement returns no rows, so the step's result is not
        // used.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list, because both converter objects are created by this class's own field
  // initialisers rather than supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
