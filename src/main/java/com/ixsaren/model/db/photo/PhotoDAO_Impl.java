/*
 * Maps Photo objects to and from rows of the slide_photo table through Room's SQLite driver API.
 * Every write that saves a whole Photo goes through one insert adapter built in the constructor,
 * which binds fifteen columns by position. Each query prepares its own statement, binds its
 * arguments, looks up column positions by name and copies every column into a new Photo. Map, list
 * and status fields pass through the two converter instances held as fields in both directions,
 * and booleans travel as 1 or 0. Suspending methods hand their work to DBUtil.performSuspending,
 * and the two Flow methods hand theirs to FlowUtil.createFlow, which re-runs the query when
 * slide_photo changes.
 */
package com.ixsaren.model.db.photo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete PhotoDAO backed by a RoomDatabase. Each method reaches the database only through the
 * connection passed to its lambda, and each statement it prepares is closed before that lambda
 * returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDAO_Impl extends PhotoDAO {
  // Database that supplies connections for every statement here; the Flow queries also watch its
  // table changes to know when to re-run.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insertOrReplace overloads, so the INSERT text
  // and its binding order live in one place.
  private final EntityInsertAdapter<Photo> __insertAdapterOfPhoto;

  // Turns the author and video maps and the taggedPIDs list into text and back. The same instance
  // serves inserts, query arguments and row reading, so stored values and compared arguments share
  // one encoding.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  // Turns Photo.Status into the text held in the status column and back; it is used both when
  // binding status arguments and when reading rows.
  private final PhotoConverters __photoConverters = new PhotoConverters();

  // Only stores the database and prepares the insert adapter. No statement runs here, so
  // constructing the DAO performs no database access.
  public PhotoDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter whose bind method fills the fifteen placeholders of createQuery. Placeholder
    // positions must follow the column list in the same order, or values land in the wrong
    // columns.
    this.__insertAdapterOfPhoto = new EntityInsertAdapter<Photo>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a primary or unique key
        // causes the old row to be deleted and the new one written. Saving a Photo whose key
        // already exists therefore overwrites the stored row instead of failing with a constraint
        // error.
        return "INSERT OR REPLACE INTO `slide_photo` (`id`,`eventID`,`caption`,`thumbUrl`,`fullUrl`,`author`,`ts`,`taggedPIDs`,`totalLike`,`totalComment`,`isLiked`,`isOwner`,`hasFrame`,`video`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Photo entity) {
        // Position 1 is id; the numbering up to 15 follows the column list in createQuery, so any
        // added column needs a matching position here.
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
        if (entity.getCaption() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCaption());
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getThumbUrl());
        }
        if (entity.getFullUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFullUrl());
        }
        // author is a map stored as one text value. Whatever fromMap returns is bound, and a null
        // result from the converter becomes NULL.
        final String _tmp = __commonDBConverters.fromMap(entity.getAuthor());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getTs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTs());
        }
        // taggedPIDs is a list flattened by fromList into a single text value, and it is bound as
        // NULL when the converter returns null.
        final String _tmp_1 = __commonDBConverters.fromList(entity.getTaggedPIDs());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        // Counters are bound as 64-bit integers. The int getters widen without loss, so for
        // example 42 is bound as 42.
        statement.bindLong(9, entity.getTotalLike());
        statement.bindLong(10, entity.getTotalComment());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // treat any nonzero value as true.
        final int _tmp_2 = entity.isLiked() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3 = entity.isOwner() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        // hasFrame is read through getHasFrame rather than an is-prefixed getter, but it is stored
        // the same 1/0 way.
        final int _tmp_4 = entity.getHasFrame() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        // video is another map converted by the same fromMap as author. Its stored text is what
        // the video=? and video!=? queries compare against.
        final String _tmp_5 = __commonDBConverters.fromMap(entity.getVideo());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        // status goes through PhotoConverters, the same conversion the status=? queries apply to
        // their arguments. A Status written here therefore matches a later query made with that
        // same Status.
        final String _tmp_6 = __photoConverters.fromPhotoStatus(entity.getStatus());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_6);
        }
      }
    };
  }

  // Writes the whole list through the shared adapter on a writable connection inside one
  // transaction. If one insert throws, the transaction is rolled back and none of the list is
  // kept. An empty list writes no rows.
  @Override
  public Object insertOrReplace(final List<Photo> photos,
      final Continuation<? super Unit> $completion) {
    // The flags passed to performSuspending are read-only false and in-transaction true, because
    // the insert writes and must be atomic.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPhoto.insert(_connection, photos);
      // Unit.INSTANCE is the value a Kotlin suspend function returning Unit completes with.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Single-photo form of the insert. It uses the same adapter and transaction setup, so the
  // replacement rules are identical.
  @Override
  public Object insertOrReplace(final Photo photo, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPhoto.insert(_connection, photo);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns a Flow that emits the photo with the given id, or null when none exists. It emits
  // again whenever slide_photo is written, even when the written row belongs to a different photo.
  @Override
  public Flow<Photo> get(final String id) {
    // The id is passed as a bound argument rather than placed into the SQL text, so any characters
    // it contains are treated as data.
    final String _sql = "SELECT * FROM slide_photo WHERE id=?";
    // The table array names slide_photo as the only table whose changes re-run this query. The
    // in-transaction flag is false here, unlike in selectFlow.
    return FlowUtil.createFlow(__db, false, new String[] {"slide_photo"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The try block makes sure the statement is closed even when binding, lookup or reading
      // throws.
      try {
        int _argIndex = 1;
        // A null id binds NULL, and id=NULL is never true in SQL. A null id therefore always emits
        // null; it does not match rows whose id is NULL.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // SELECT * returns columns in table order, so positions are looked up by name once before
        // stepping. A missing column throws here, instead of a wrong value being read later.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfCaption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfFullUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullUrl");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final int _columnIndexOfTaggedPIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taggedPIDs");
        final int _columnIndexOfTotalLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalLike");
        final int _columnIndexOfTotalComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalComment");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwner");
        final int _columnIndexOfHasFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFrame");
        final int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final Photo _result;
        // Only the first row is read, and if step finds no row the result is null. Any further
        // rows that share the id are ignored.
        if (_stmt.step()) {
          _result = new Photo();
          final String _tmpId;
          // Each text column is checked with isNull first, so a NULL cell maps to a Java null
          // explicitly.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          _result.setEventID(_tmpEventID);
          final String _tmpCaption;
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption);
          }
          _result.setCaption(_tmpCaption);
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          _result.setThumbUrl(_tmpThumbUrl);
          final String _tmpFullUrl;
          if (_stmt.isNull(_columnIndexOfFullUrl)) {
            _tmpFullUrl = null;
          } else {
            _tmpFullUrl = _stmt.getText(_columnIndexOfFullUrl);
          }
          _result.setFullUrl(_tmpFullUrl);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAuthor);
          }
          // toMap rebuilds the author map from its text. A NULL cell passes null to the converter,
          // and the converter decides what that becomes.
          _result.setAuthor(__commonDBConverters.toMap(_tmp));
          final String _tmpTs;
          if (_stmt.isNull(_columnIndexOfTs)) {
            _tmpTs = null;
          } else {
            _tmpTs = _stmt.getText(_columnIndexOfTs);
          }
          _result.setTs(_tmpTs);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTaggedPIDs)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTaggedPIDs);
          }
          // toList rebuilds taggedPIDs from the text that fromList produced in bind.
          _result.setTaggedPIDs(__commonDBConverters.toList(_tmp_1));
          final int _tmpTotalLike;
          // The column is read as a 64-bit integer and narrowed to int. A stored value beyond the
          // int range wraps, so 2147483648 reads as -2147483648. A NULL cell reads as 0 through
          // getLong.
          _tmpTotalLike = (int) (_stmt.getLong(_columnIndexOfTotalLike));
          _result.setTotalLike(_tmpTotalLike);
          final int _tmpTotalComment;
          _tmpTotalComment = (int) (_stmt.getLong(_columnIndexOfTotalComment));
          _result.setTotalComment(_tmpTotalComment);
          final boolean _tmpIsLiked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          // Any nonzero stored value reads as true, so 1, 2 and -1 all become true and only 0 is
          // false.
          _tmpIsLiked = _tmp_2 != 0;
          _result.setLiked(_tmpIsLiked);
          final boolean _tmpIsOwner;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsOwner));
          _tmpIsOwner = _tmp_3 != 0;
          _result.setOwner(_tmpIsOwner);
          final boolean _tmpHasFrame;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfHasFrame));
          _tmpHasFrame = _tmp_4 != 0;
          _result.setHasFrame(_tmpHasFrame);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfVideo);
          }
          // video is decoded by the same toMap as author.
          _result.setVideo(__commonDBConverters.toMap(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          // toPhotoStatus turns the status text back into a Photo.Status. A NULL cell passes null
          // to it.
          _result.setStatus(__photoConverters.toPhotoStatus(_tmp_6));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // One-shot suspending read of the photo with the given id. It returns null when no row matches,
  // including when id is null. Unlike get, it runs once and does not observe later changes.
  @Override
  public Object getPhotoSuspend(final String id, final Continuation<? super Photo> $completion) {
    final String _sql = "SELECT * FROM slide_photo WHERE id=?";
    // The flags are read-only true and in-transaction false, because this single SELECT changes
    // nothing and needs no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfCaption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfFullUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullUrl");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final int _columnIndexOfTaggedPIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taggedPIDs");
        final int _columnIndexOfTotalLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalLike");
        final int _columnIndexOfTotalComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalComment");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwner");
        final int _columnIndexOfHasFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFrame");
        final int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final Photo _result;
        // From here the column-by-column mapping matches get exactly. A column added to Photo must
        // be added to every such block and also to bind.
        if (_stmt.step()) {
          _result = new Photo();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          _result.setEventID(_tmpEventID);
          final String _tmpCaption;
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption);
          }
          _result.setCaption(_tmpCaption);
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          _result.setThumbUrl(_tmpThumbUrl);
          final String _tmpFullUrl;
          if (_stmt.isNull(_columnIndexOfFullUrl)) {
            _tmpFullUrl = null;
          } else {
            _tmpFullUrl = _stmt.getText(_columnIndexOfFullUrl);
          }
          _result.setFullUrl(_tmpFullUrl);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAuthor);
          }
          _result.setAuthor(__commonDBConverters.toMap(_tmp));
          final String _tmpTs;
          if (_stmt.isNull(_columnIndexOfTs)) {
            _tmpTs = null;
          } else {
            _tmpTs = _stmt.getText(_columnIndexOfTs);
          }
          _result.setTs(_tmpTs);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTaggedPIDs)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTaggedPIDs);
          }
          _result.setTaggedPIDs(__commonDBConverters.toList(_tmp_1));
          final int _tmpTotalLike;
          _tmpTotalLike = (int) (_stmt.getLong(_columnIndexOfTotalLike));
          _result.setTotalLike(_tmpTotalLike);
          final int _tmpTotalComment;
          _tmpTotalComment = (int) (_stmt.getLong(_columnIndexOfTotalComment));
          _result.setTotalComment(_tmpTotalComment);
          final boolean _tmpIsLiked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_2 != 0;
          _result.setLiked(_tmpIsLiked);
          final boolean _tmpIsOwner;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsOwner));
          _tmpIsOwner = _tmp_3 != 0;
          _result.setOwner(_tmpIsOwner);
          final boolean _tmpHasFrame;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfHasFrame));
          _tmpHasFrame = _tmp_4 != 0;
          _result.setHasFrame(_tmpHasFrame);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfVideo);
          }
          _result.setVideo(__commonDBConverters.toMap(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(__photoConverters.toPhotoStatus(_tmp_6));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits every photo of one event, newest ts first, and emits a fresh list whenever slide_photo
  // changes. An event with no photos emits an empty list, never null.
  @Override
  public Flow<List<Photo>> selectFlow(final String eventID) {
    // ORDER BY ts DESC puts the largest ts first. Rows with equal ts come back in no guaranteed
    // order.
    final String _sql = "SELECT * FROM slide_photo WHERE eventID=? ORDER BY ts DESC";
    // Here the query runs inside a transaction, so the column lookups and all row reads see one
    // consistent state of the table.
    return FlowUtil.createFlow(__db, true, new String[] {"slide_photo"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null eventID binds NULL, and eventID=NULL matches nothing, so the Flow then emits only
        // empty lists.
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfCaption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfFullUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullUrl");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final int _columnIndexOfTaggedPIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taggedPIDs");
        final int _columnIndexOfTotalLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalLike");
        final int _columnIndexOfTotalComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalComment");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwner");
        final int _columnIndexOfHasFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFrame");
        final int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        // A new list is built on each run of the query, so each emission is a separate list
        // object.
        final List<Photo> _result = new ArrayList<Photo>();
        // Each step moves to the next row, and the loop ends when step returns false after the
        // last row.
        while (_stmt.step()) {
          final Photo _item;
          _item = new Photo();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          _item.setEventID(_tmpEventID);
          final String _tmpCaption;
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption);
          }
          _item.setCaption(_tmpCaption);
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          _item.setThumbUrl(_tmpThumbUrl);
          final String _tmpFullUrl;
          if (_stmt.isNull(_columnIndexOfFullUrl)) {
            _tmpFullUrl = null;
          } else {
            _tmpFullUrl = _stmt.getText(_columnIndexOfFullUrl);
          }
          _item.setFullUrl(_tmpFullUrl);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAuthor);
          }
          _item.setAuthor(__commonDBConverters.toMap(_tmp));
          final String _tmpTs;
          if (_stmt.isNull(_columnIndexOfTs)) {
            _tmpTs = null;
          } else {
            _tmpTs = _stmt.getText(_columnIndexOfTs);
          }
          _item.setTs(_tmpTs);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTaggedPIDs)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTaggedPIDs);
          }
          _item.setTaggedPIDs(__commonDBConverters.toList(_tmp_1));
          final int _tmpTotalLike;
          _tmpTotalLike = (int) (_stmt.getLong(_columnIndexOfTotalLike));
          _item.setTotalLike(_tmpTotalLike);
          final int _tmpTotalComment;
          _tmpTotalComment = (int) (_stmt.getLong(_columnIndexOfTotalComment));
          _item.setTotalComment(_tmpTotalComment);
          final boolean _tmpIsLiked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_2 != 0;
          _item.setLiked(_tmpIsLiked);
          final boolean _tmpIsOwner;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsOwner));
          _tmpIsOwner = _tmp_3 != 0;
          _item.setOwner(_tmpIsOwner);
          final boolean _tmpHasFrame;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfHasFrame));
          _tmpHasFrame = _tmp_4 != 0;
          _item.setHasFrame(_tmpHasFrame);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfVideo);
          }
          _item.setVideo(__commonDBConverters.toMap(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(__photoConverters.toPhotoStatus(_tmp_6));
          // Photos are appended in cursor order, which keeps the ts DESC ordering of the query.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending one-shot list of an event's photos whose status column equals the converted text of
  // the given status, newest first.
  @Override
  protected Object selectAllFinishedSlides(final String eventID, final Photo.Status status,
      final Continuation<? super List<Photo>> $completion) {
    final String _sql = "SELECT * FROM slide_photo WHERE eventID=? AND status=? ORDER BY ts DESC";
    // Read-only and inside a transaction, like selectFlow, but run once instead of observed.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _argIndex = 2;
        // The status argument goes through fromPhotoStatus, so it is compared as the same text
        // bind stored. If the converter returns null, the argument is NULL and status=NULL matches
        // no row.
        final String _tmp = __photoConverters.fromPhotoStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfCaption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfFullUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullUrl");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final int _columnIndexOfTaggedPIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taggedPIDs");
        final int _columnIndexOfTotalLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalLike");
        final int _columnIndexOfTotalComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalComment");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwner");
        final int _columnIndexOfHasFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFrame");
        final int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        // The result is empty when nothing matches; the method never returns null.
        final List<Photo> _result = new ArrayList<Photo>();
        while (_stmt.step()) {
          final Photo _item;
          _item = new Photo();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          _item.setEventID(_tmpEventID);
          final String _tmpCaption;
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption);
          }
          _item.setCaption(_tmpCaption);
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          _item.setThumbUrl(_tmpThumbUrl);
          final String _tmpFullUrl;
          if (_stmt.isNull(_columnIndexOfFullUrl)) {
            _tmpFullUrl = null;
          } else {
            _tmpFullUrl = _stmt.getText(_columnIndexOfFullUrl);
          }
          _item.setFullUrl(_tmpFullUrl);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAuthor);
          }
          _item.setAuthor(__commonDBConverters.toMap(_tmp_1));
          final String _tmpTs;
          if (_stmt.isNull(_columnIndexOfTs)) {
            _tmpTs = null;
          } else {
            _tmpTs = _stmt.getText(_columnIndexOfTs);
          }
          _item.setTs(_tmpTs);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTaggedPIDs)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTaggedPIDs);
          }
          _item.setTaggedPIDs(__commonDBConverters.toList(_tmp_2));
          final int _tmpTotalLike;
          _tmpTotalLike = (int) (_stmt.getLong(_columnIndexOfTotalLike));
          _item.setTotalLike(_tmpTotalLike);
          final int _tmpTotalComment;
          _tmpTotalComment = (int) (_stmt.getLong(_columnIndexOfTotalComment));
          _item.setTotalComment(_tmpTotalComment);
          final boolean _tmpIsLiked;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_3 != 0;
          _item.setLiked(_tmpIsLiked);
          final boolean _tmpIsOwner;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsOwner));
          _tmpIsOwner = _tmp_4 != 0;
          _item.setOwner(_tmpIsOwner);
          final boolean _tmpHasFrame;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfHasFrame));
          _tmpHasFrame = _tmp_5 != 0;
          _item.setHasFrame(_tmpHasFrame);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfVideo);
          }
          _item.setVideo(__commonDBConverters.toMap(_tmp_6));
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(__photoConverters.toPhotoStatus(_tmp_7));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // One-shot list of an event's rows whose video text equals the text of the given map, newest
  // first. The match is exact string equality, so the argument must convert to exactly the stored
  // text.
  @Override
  protected Object selectOnlyPhotosForEvent(final String eventID, final Map<String, ?> video,
      final Continuation<? super List<Photo>> $completion) {
    final String _sql = "SELECT * FROM slide_photo WHERE eventID=? AND video=? ORDER BY ts DESC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _argIndex = 2;
        // The map is converted with the same fromMap used for storage. If that returns null,
        // video=NULL matches no row, not even rows whose video is NULL.
        final String _tmp = __commonDBConverters.fromMap(video);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfCaption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfFullUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullUrl");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final int _columnIndexOfTaggedPIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taggedPIDs");
        final int _columnIndexOfTotalLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalLike");
        final int _columnIndexOfTotalComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalComment");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwner");
        final int _columnIndexOfHasFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFrame");
        final int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final List<Photo> _result = new ArrayList<Photo>();
        while (_stmt.step()) {
          final Photo _item;
          _item = new Photo();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          _item.setEventID(_tmpEventID);
          final String _tmpCaption;
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption);
          }
          _item.setCaption(_tmpCaption);
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          _item.setThumbUrl(_tmpThumbUrl);
          final String _tmpFullUrl;
          if (_stmt.isNull(_columnIndexOfFullUrl)) {
            _tmpFullUrl = null;
          } else {
            _tmpFullUrl = _stmt.getText(_columnIndexOfFullUrl);
          }
          _item.setFullUrl(_tmpFullUrl);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAuthor);
          }
          _item.setAuthor(__commonDBConverters.toMap(_tmp_1));
          final String _tmpTs;
          if (_stmt.isNull(_columnIndexOfTs)) {
            _tmpTs = null;
          } else {
            _tmpTs = _stmt.getText(_columnIndexOfTs);
          }
          _item.setTs(_tmpTs);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTaggedPIDs)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTaggedPIDs);
          }
          _item.setTaggedPIDs(__commonDBConverters.toList(_tmp_2));
          final int _tmpTotalLike;
          _tmpTotalLike = (int) (_stmt.getLong(_columnIndexOfTotalLike));
          _item.setTotalLike(_tmpTotalLike);
          final int _tmpTotalComment;
          _tmpTotalComment = (int) (_stmt.getLong(_columnIndexOfTotalComment));
          _item.setTotalComment(_tmpTotalComment);
          final boolean _tmpIsLiked;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_3 != 0;
          _item.setLiked(_tmpIsLiked);
          final boolean _tmpIsOwner;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsOwner));
          _tmpIsOwner = _tmp_4 != 0;
          _item.setOwner(_tmpIsOwner);
          final boolean _tmpHasFrame;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfHasFrame));
          _tmpHasFrame = _tmp_5 != 0;
          _item.setHasFrame(_tmpHasFrame);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfVideo);
          }
          _item.setVideo(__commonDBConverters.toMap(_tmp_6));
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(__photoConverters.toPhotoStatus(_tmp_7));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // One-shot list of an event's rows whose video text differs from the given map's text and whose
  // status equals the given status, newest first.
  @Override
  protected Object selectVideosWithStatusForEvent(final String eventID, final Map<String, ?> video,
      final Photo.Status status, final Continuation<? super List<Photo>> $completion) {
    // In SQL, video!=? is not true when either side is NULL. Rows with a NULL video are therefore
    // excluded, and a null converted argument excludes every row.
    final String _sql = "SELECT * FROM slide_photo WHERE eventID=? AND video!=? AND status=? ORDER BY ts DESC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _argIndex = 2;
        // Argument 2 is the converted map and argument 3 the converted status; this order follows
        // the placeholders in the SQL.
        final String _tmp = __commonDBConverters.fromMap(video);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 3;
        final String _tmp_1 = __photoConverters.fromPhotoStatus(status);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfCaption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfFullUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullUrl");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final int _columnIndexOfTaggedPIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taggedPIDs");
        final int _columnIndexOfTotalLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalLike");
        final int _columnIndexOfTotalComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalComment");
        final int _columnIndexOfIsLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLiked");
        final int _columnIndexOfIsOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwner");
        final int _columnIndexOfHasFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFrame");
        final int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        // Rows reaching this loop already meet all three conditions; the mapping below does no
        // further filtering.
        final List<Photo> _result = new ArrayList<Photo>();
        while (_stmt.step()) {
          final Photo _item;
          _item = new Photo();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          _item.setEventID(_tmpEventID);
          final String _tmpCaption;
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption);
          }
          _item.setCaption(_tmpCaption);
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          _item.setThumbUrl(_tmpThumbUrl);
          final String _tmpFullUrl;
          if (_stmt.isNull(_columnIndexOfFullUrl)) {
            _tmpFullUrl = null;
          } else {
            _tmpFullUrl = _stmt.getText(_columnIndexOfFullUrl);
          }
          _item.setFullUrl(_tmpFullUrl);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthor);
          }
          _item.setAuthor(__commonDBConverters.toMap(_tmp_2));
          final String _tmpTs;
          if (_stmt.isNull(_columnIndexOfTs)) {
            _tmpTs = null;
          } else {
            _tmpTs = _stmt.getText(_columnIndexOfTs);
          }
          _item.setTs(_tmpTs);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTaggedPIDs)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTaggedPIDs);
          }
          _item.setTaggedPIDs(__commonDBConverters.toList(_tmp_3));
          final int _tmpTotalLike;
          _tmpTotalLike = (int) (_stmt.getLong(_columnIndexOfTotalLike));
          _item.setTotalLike(_tmpTotalLike);
          final int _tmpTotalComment;
          _tmpTotalComment = (int) (_stmt.getLong(_columnIndexOfTotalComment));
          _item.setTotalComment(_tmpTotalComment);
          final boolean _tmpIsLiked;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLiked));
          _tmpIsLiked = _tmp_4 != 0;
          _item.setLiked(_tmpIsLiked);
          final boolean _tmpIsOwner;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsOwner));
          _tmpIsOwner = _tmp_5 != 0;
          _item.setOwner(_tmpIsOwner);
          final boolean _tmpHasFrame;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfHasFrame));
          _tmpHasFrame = _tmp_6 != 0;
          _item.setHasFrame(_tmpHasFrame);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfVideo);
          }
          _item.setVideo(__commonDBConverters.toMap(_tmp_7));
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(__photoConverters.toPhotoStatus(_tmp_8));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets both the like counter and the liked flag of one photo in a single UPDATE, so no reader
  // sees one changed without the other. All other columns keep their values.
  @Override
  public Object updateLikeStatus(final String id, final int totalLike, final boolean isLiked,
      final Continuation<? super Unit> $completion) {
    // The placeholders are totalLike, isLiked and then id, and the binding below uses positions 1
    // to 3 in that order.
    final String _sql = "UPDATE slide_photo SET totalLike=?, isLiked=? WHERE id=?";
    // Runs writable and in a transaction, like the inserts.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, totalLike);
        _argIndex = 2;
        // isLiked becomes 1 or 0, the same encoding bind uses, so rows read later map it back
        // consistently.
        final int _tmp = isLiked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // step runs the UPDATE. An id that matches no row changes nothing and raises no error, and
        // a null id matches none because id=NULL is never true.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Overwrites only totalComment of the photo with the given id. The new count is absolute, not
  // added to the old one: passing 5 leaves 5, whatever was stored before.
  @Override
  public Object updateTotalComment(final String id, final int totalComment,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE slide_photo SET totalComment=? WHERE id=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, totalComment);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes the photo whose id equals slideID. No match, or a null slideID, removes nothing.
  @Override
  public Object delete(final String slideID, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM slide_photo WHERE id=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (slideID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, slideID);
        }
        // A DELETE returns no rows, so step is called once only to execute it.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Changes the status of one slide, matched on both eventID and id. A slide whose stored eventID
  // differs is left unchanged even when its id matches.
  @Override
  public Object updateSlideStatus(final String eventID, final String slideID,
      final Photo.Status status, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE slide_photo SET status=? WHERE eventID=? AND id=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // status is the first placeholder here, unlike in the queries where it comes last. Its
        // converted text binds at position 1, and the two keys bind at 2 and 3.
        final String _tmp = __photoConverters.fromPhotoStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _argIndex = 3;
        if (slideID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, slideID);
        }
        // Executes the UPDATE. The number of changed rows is not checked, so a slide that is
        // missing is skipped without notice.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Tells Room that no converter instances need to be supplied from outside for this DAO; both
  // converters are created as fields instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so callers cannot add to it.
    return Collections.emptyList();
  }
}
