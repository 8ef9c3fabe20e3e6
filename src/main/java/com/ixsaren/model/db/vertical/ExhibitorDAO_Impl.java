/*
 * Stores and loads exhibitors in the ixsaren_exhibitor table for the ExhibitorDAO contract,
 * converting between Exhibitor fields and SQLite column values. Writes use a reusable insert
 * adapter or hand-bound UPDATE and DELETE statements, and each runs inside a write transaction.
 * Reads prepare a statement, look up column positions by name, and rebuild each Exhibitor field by
 * field. Structured fields are turned into text by the two converter instances on the way in and
 * parsed back on the way out, while booleans are stored as 1 and 0. Two queries left-join
 * exhibitor_interactions and pair each exhibitor with its ExhibitorInteractions or with null. The
 * list forms of the preview update and the delete run the inherited ExhibitorDAO logic inside a
 * transaction opened here.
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
import com.ixsaren.event.expo.models.ExhibitingStaff;
import com.ixsaren.event.expo.models.Exhibitor;
import com.ixsaren.event.expo.models.ExhibitorComment;
import com.ixsaren.event.expo.models.ExhibitorInteractions;
import com.ixsaren.event.expo.models.ExhibitorLiveStream;
import com.ixsaren.event.expo.models.ExhibitorPromotion;
import com.ixsaren.event.expo.models.ExhibitorWithInteractions;
import com.ixsaren.event.expo.models.RecordedVideo;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Room DAO implementation for the ixsaren_exhibitor table, with joins to exhibitor_interactions.
 * Every query runs synchronously on the calling thread through DBUtil.performBlocking.
 */
@SuppressWarnings("unchecked")
public final class ExhibitorDAO_Impl extends ExhibitorDAO {
  /**
   * Database passed to every DBUtil.performBlocking call. The DAO holds no connection of its own,
   * so each method gets one only for the span of its block.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both insertOrReplace overloads. It owns the INSERT
   * OR REPLACE text and maps the Exhibitor getters onto the 30 bound parameters, so that mapping
   * must stay in step with the column-by-column reads below.
   */
  private final EntityInsertAdapter<Exhibitor> __insertAdapterOfExhibitor;

  /**
   * Handles the shared column kinds: string lists, maps, lists of maps, recorded videos and
   * attendees. The same instance serves writes through its from methods and reads through its to
   * methods, so each pair must undo the other for a saved exhibitor to read back with the same
   * values.
   */
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  /**
   * Handles the exhibitor-specific kinds: staff, live streams, promotion, membership and comments.
   * The text that fromMembership produces is what the literal 'staff' in
   * getNumOfOtherExhibitorsForEvent is compared with.
   */
  private final ExhibitorDBConverters __exhibitorDBConverters = new ExhibitorDBConverters();

  /**
   * Stores the database and builds the insert adapter. No statement is prepared here, so
   * constructing the DAO does no database work.
   */
  public ExhibitorDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExhibitor = new EntityInsertAdapter<Exhibitor>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The order of this column list fixes the parameter numbers that bind uses: id is 1,
        // eventID is 2, and so on up to signupButtonText at 30, with exactly 30 placeholders. A
        // new column needs a name here, a placeholder, and a bind step at the matching position.
        // When the new row conflicts on a unique or primary key, OR REPLACE deletes the old row
        // and inserts the new one, so every column, including liked, contacted and stamped, takes
        // the entity's value instead of keeping the stored one.
        return "INSERT OR REPLACE INTO `ixsaren_exhibitor` (`id`,`eventID`,`name`,`nameSort`,`slogan`,`desc`,`descUrl`,`logo`,`categories`,`contact`,`handouts`,`staff`,`liveStreams`,`recordedVideos`,`contacted`,`liked`,`location`,`mapUrl`,`mapLocation`,`sendContactMsg`,`promotion`,`stampable`,`stamped`,`membership`,`updateTime`,`contactCount`,`tier`,`answeredCustomFields`,`hasCustomField`,`signupButtonText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this once for each entity with the prepared statement, and the positions
      // used here must match createQuery. All 30 positions are bound on every call, whether the
      // value is null or not.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Exhibitor entity) {
        // Plain String fields follow one pattern: a null getter result is written as SQL NULL and
        // anything else as text, so an empty string and null stay distinct in the table.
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getNameSort() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNameSort());
        }
        if (entity.getSlogan() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSlogan());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDesc());
        }
        if (entity.getDescUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescUrl());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLogo());
        }
        // Structured fields are first turned into one text value by a converter. A null result
        // from the converter is stored as SQL NULL, and on read that NULL is passed back to the
        // matching to method, which decides the field's value.
        final String _tmp = __commonDBConverters.fromList(entity.getCategories());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final String _tmp_1 = __commonDBConverters.fromMap(entity.getContact());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        final String _tmp_2 = __commonDBConverters.fromMapList(entity.getHandouts());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        // Staff, live streams, promotion and membership use the exhibitor converter. Categories,
        // contact, handouts, recorded videos, map location and answered custom fields use the
        // common one. Each read path must call the counterpart method on the same converter for
        // each column.
        final String _tmp_3 = __exhibitorDBConverters.fromExhibitingStaff(entity.getStaff());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        final String _tmp_4 = __exhibitorDBConverters.fromExhibitorLiveStreams(entity.getLiveStreams());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        final String _tmp_5 = __commonDBConverters.fromRecordedVideos(entity.getRecordedVideos());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers treat any nonzero
        // value as true, so 1 reads back as true and 0 as false.
        final int _tmp_6 = entity.getContacted() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        final int _tmp_7 = entity.getLiked() ? 1 : 0;
        statement.bindLong(16, _tmp_7);
        if (entity.getLocation() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getLocation());
        }
        if (entity.getMapUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getMapUrl());
        }
        final String _tmp_8 = __commonDBConverters.fromMap(entity.getMapLocation());
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_8);
        }
        if (entity.getSendContactMsg() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getSendContactMsg());
        }
        final String _tmp_9 = __exhibitorDBConverters.fromPromotion(entity.getPromotion());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_9);
        }
        final int _tmp_10 = entity.getStampable() ? 1 : 0;
        statement.bindLong(22, _tmp_10);
        final int _tmp_11 = entity.getStamped() ? 1 : 0;
        statement.bindLong(23, _tmp_11);
        final String _tmp_12 = __exhibitorDBConverters.fromMembership(entity.getMembership());
        if (_tmp_12 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_12);
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getUpdateTime());
        }
        if (entity.getContactCount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getContactCount());
        }
        if (entity.getTier() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getTier());
        }
        // answeredCustomFields uses the same fromMapList conversion as handouts, so both columns
        // share one text format and both are read back with toMapList.
        final String _tmp_13 = __commonDBConverters.fromMapList(entity.getAnsweredCustomFields());
        if (_tmp_13 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_13);
        }
        final int _tmp_14 = entity.getHasCustomField() ? 1 : 0;
        statement.bindLong(29, _tmp_14);
        if (entity.getSignupButtonText() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getSignupButtonText());
        }
      }
    };
  }

  /**
   * Writes all the given exhibitors through the shared adapter inside one write transaction. Every
   * row is inserted or replaced, or, if any insert throws, the transaction is rolled back and none
   * is kept. The block returns null because there is no result to pass back.
   */
  @Override
  public void insertOrReplace(final Exhibitor... exhibitors) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitor.insert(_connection, exhibitors);
      return null;
    });
  }

  /**
   * List form of the varargs overload, with the same behaviour, including the all-or-nothing write
   * of the whole batch in one transaction.
   */
  @Override
  public void insertOrReplace(final List<Exhibitor> exhibitors) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitor.insert(_connection, exhibitors);
      return null;
    });
  }

  /**
   * Runs the inherited ExhibitorDAO.updatePreviewInfo for the whole list inside a single write
   * transaction opened here, so its work commits once at the end or is rolled back if it throws.
   * Unit.INSTANCE only satisfies the block's result type, and the caller still sees void.
   */
  @Override
  public void updatePreviewInfo(final List<Exhibitor> exhibitors) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.updatePreviewInfo(exhibitors);
      return Unit.INSTANCE;
    });
  }

  /**
   * Wrapped the same way as updatePreviewInfo(List): the inherited deleteExhibitors body runs
   * inside one write transaction, so the writes it makes through this database commit together.
   * The id list reaches the super method unchanged.
   */
  @Override
  public void deleteExhibitors(final List<String> ids) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.deleteExhibitors(ids);
      return Unit.INSTANCE;
    });
  }

  /**
   * Returns every id stored for eventID, in whatever order SQLite yields them, because the query
   * has no ORDER BY. A null eventID is bound as NULL, and eventID=NULL is never true in SQL, so
   * that call returns an empty list rather than the rows whose eventID is NULL.
   */
  @Override
  public List<String> getExistingExhibitorIDsForEvent(final String eventID) {
    final String _sql = "SELECT id FROM ixsaren_exhibitor WHERE eventID=?";
    // The flags true and false ask for a read-only connection without a transaction, the opposite
    // of the write methods. A single SELECT needs no surrounding transaction to produce its
    // result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // A new list is built on every call and handed to the caller. With no matching rows it
        // stays empty rather than becoming null.
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The id is read with an explicit NULL check, so a row with a NULL id adds a null entry
          // to the list instead of failing.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding, stepping or a
        // converter throws. Every query method below follows this pattern.
        _stmt.close();
      }
    });
  }

  /**
   * Looks up one exhibitor by both id and eventID, so an id stored only under another event gives
   * null. If either argument is null no row can match, and the result is also null.
   */
  @Override
  public Exhibitor getExhibitor(final String exhibitorID, final String eventID) {
    final String _sql = "SELECT * FROM ixsaren_exhibitor WHERE id=? AND eventID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (exhibitorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, exhibitorID);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Column positions are looked up by name once, before stepping, so the reads do not depend
        // on the order in which SELECT * returns columns. A column missing from the table makes
        // getColumnIndexOrThrow throw before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nameSort");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfHandouts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handouts");
        final int _columnIndexOfStaff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staff");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfContacted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contacted");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
        final int _columnIndexOfMapLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapLocation");
        final int _columnIndexOfSendContactMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendContactMsg");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfStampable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stampable");
        final int _columnIndexOfStamped = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stamped");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfContactCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactCount");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfAnsweredCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answeredCustomFields");
        final int _columnIndexOfHasCustomField = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasCustomField");
        final int _columnIndexOfSignupButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signupButtonText");
        final Exhibitor _result;
        // Only one step is taken, so at most the first matching row is turned into an Exhibitor
        // and any further matches are ignored. When no row matches, the else branch returns null.
        if (_stmt.step()) {
          final String _tmpId;
          // Each text column is tested with isNull before getText, so a stored NULL becomes a Java
          // null rather than an empty string.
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
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNameSort;
          if (_stmt.isNull(_columnIndexOfNameSort)) {
            _tmpNameSort = null;
          } else {
            _tmpNameSort = _stmt.getText(_columnIndexOfNameSort);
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
          final String _tmpDescUrl;
          if (_stmt.isNull(_columnIndexOfDescUrl)) {
            _tmpDescUrl = null;
          } else {
            _tmpDescUrl = _stmt.getText(_columnIndexOfDescUrl);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          // Converted columns first read the raw text, keeping NULL as null, and then pass it to
          // the matching to method. The field's final value, including for a NULL column, is
          // whatever that converter returns.
          final List<String> _tmpCategories;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __commonDBConverters.toList(_tmp);
          final Map<String, Object> _tmpContact;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final List<Map<String, Object>> _tmpHandouts;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfHandouts)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfHandouts);
          }
          _tmpHandouts = __commonDBConverters.toMapList(_tmp_2);
          final List<ExhibitingStaff> _tmpStaff;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStaff)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStaff);
          }
          _tmpStaff = __exhibitorDBConverters.toExhibitingStaff(_tmp_3);
          final List<ExhibitorLiveStream> _tmpLiveStreams;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _tmpLiveStreams = __exhibitorDBConverters.toExhibitorLiveStreams(_tmp_4);
          final List<RecordedVideo> _tmpRecordedVideos;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_5);
          // Boolean columns are read with getLong and no NULL check. SQLite yields 0 for a NULL
          // integer, so a NULL stored here reads as false, and any nonzero value, such as 2, reads
          // as true.
          final boolean _tmpContacted;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfContacted));
          _tmpContacted = _tmp_6 != 0;
          final boolean _tmpLiked;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_7 != 0;
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          final Map<String, Object> _tmpMapLocation;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfMapLocation)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfMapLocation);
          }
          _tmpMapLocation = __commonDBConverters.toMap(_tmp_8);
          final String _tmpSendContactMsg;
          if (_stmt.isNull(_columnIndexOfSendContactMsg)) {
            _tmpSendContactMsg = null;
          } else {
            _tmpSendContactMsg = _stmt.getText(_columnIndexOfSendContactMsg);
          }
          final ExhibitorPromotion _tmpPromotion;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPromotion);
          }
          _tmpPromotion = __exhibitorDBConverters.toPromotion(_tmp_9);
          final boolean _tmpStampable;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfStampable));
          _tmpStampable = _tmp_10 != 0;
          final boolean _tmpStamped;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfStamped));
          _tmpStamped = _tmp_11 != 0;
          // Membership is rebuilt from text by toMembership, the counterpart of the fromMembership
          // call in bind.
          final Exhibitor.Membership _tmpMembership;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfMembership);
          }
          _tmpMembership = __exhibitorDBConverters.toMembership(_tmp_12);
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          final String _tmpContactCount;
          if (_stmt.isNull(_columnIndexOfContactCount)) {
            _tmpContactCount = null;
          } else {
            _tmpContactCount = _stmt.getText(_columnIndexOfContactCount);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final List<Map<String, Object>> _tmpAnsweredCustomFields;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfAnsweredCustomFields)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfAnsweredCustomFields);
          }
          _tmpAnsweredCustomFields = __commonDBConverters.toMapList(_tmp_13);
          final boolean _tmpHasCustomField;
          final int _tmp_14;
          _tmp_14 = (int) (_stmt.getLong(_columnIndexOfHasCustomField));
          _tmpHasCustomField = _tmp_14 != 0;
          final String _tmpSignupButtonText;
          if (_stmt.isNull(_columnIndexOfSignupButtonText)) {
            _tmpSignupButtonText = null;
          } else {
            _tmpSignupButtonText = _stmt.getText(_columnIndexOfSignupButtonText);
          }
          // The constructor arguments follow the same 30-field order as the insert column list.
          // Two neighbouring fields of the same type swapped here would still compile but would
          // exchange their values.
          _result = new Exhibitor(_tmpId,_tmpEventID,_tmpName,_tmpNameSort,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpCategories,_tmpContact,_tmpHandouts,_tmpStaff,_tmpLiveStreams,_tmpRecordedVideos,_tmpContacted,_tmpLiked,_tmpLocation,_tmpMapUrl,_tmpMapLocation,_tmpSendContactMsg,_tmpPromotion,_tmpStampable,_tmpStamped,_tmpMembership,_tmpUpdateTime,_tmpContactCount,_tmpTier,_tmpAnsweredCustomFields,_tmpHasCustomField,_tmpSignupButtonText);
        } else {
          // No row with this id and eventID was found, so the method returns null rather than an
          // empty Exhibitor.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * SELECT * over both tables relies on the joined columns having distinct names. Name lookups
   * below resolve to a single column, so a column added to exhibitor_interactions that shares a
   * name with one in ixsaren_exhibitor could be read from the wrong table.
   */
  @Override
  public List<ExhibitorWithInteractions> getExhibitorsWithInteractionForEvent(final String eventID) {
    // The LEFT JOIN keeps exhibitors that have no interactions row, matching ixsaren_exhibitor.id
    // against exhibitor_interactions.exhibitorID. An exhibitor with several interactions rows
    // would appear once for each such row in the returned list.
    final String _sql = "SELECT * FROM ixsaren_exhibitor LEFT JOIN exhibitor_interactions ON id = exhibitorID WHERE eventID=?";
    // Same read-only, no-transaction flags as the other queries, so the join runs as one SELECT on
    // a single connection.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nameSort");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfHandouts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handouts");
        final int _columnIndexOfStaff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staff");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfContacted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contacted");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
        final int _columnIndexOfMapLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapLocation");
        final int _columnIndexOfSendContactMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendContactMsg");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfStampable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stampable");
        final int _columnIndexOfStamped = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stamped");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfContactCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactCount");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfAnsweredCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answeredCustomFields");
        final int _columnIndexOfHasCustomField = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasCustomField");
        final int _columnIndexOfSignupButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signupButtonText");
        // The five interaction columns are looked up in the same pass. If exhibitor_interactions
        // lacks any of them, getColumnIndexOrThrow makes the method fail before the first row.
        final int _columnIndexOfExhibitorID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorID");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likes");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        // Rows are appended in step order. With no ORDER BY, that order is whatever SQLite
        // produces, and with no rows the list is empty.
        final List<ExhibitorWithInteractions> _result = new ArrayList<ExhibitorWithInteractions>();
        while (_stmt.step()) {
          final Exhibitor _tmp;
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
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNameSort;
          if (_stmt.isNull(_columnIndexOfNameSort)) {
            _tmpNameSort = null;
          } else {
            _tmpNameSort = _stmt.getText(_columnIndexOfNameSort);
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
          final String _tmpDescUrl;
          if (_stmt.isNull(_columnIndexOfDescUrl)) {
            _tmpDescUrl = null;
          } else {
            _tmpDescUrl = _stmt.getText(_columnIndexOfDescUrl);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final List<String> _tmpCategories;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __commonDBConverters.toList(_tmp_1);
          final Map<String, Object> _tmpContact;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContact);
          }
          _tmpContact = __commonDBConverters.toMap(_tmp_2);
          final List<Map<String, Object>> _tmpHandouts;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfHandouts)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfHandouts);
          }
          _tmpHandouts = __commonDBConverters.toMapList(_tmp_3);
          final List<ExhibitingStaff> _tmpStaff;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfStaff)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfStaff);
          }
          _tmpStaff = __exhibitorDBConverters.toExhibitingStaff(_tmp_4);
          final List<ExhibitorLiveStream> _tmpLiveStreams;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _tmpLiveStreams = __exhibitorDBConverters.toExhibitorLiveStreams(_tmp_5);
          final List<RecordedVideo> _tmpRecordedVideos;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_6);
          final boolean _tmpContacted;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfContacted));
          _tmpContacted = _tmp_7 != 0;
          final boolean _tmpLiked;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_8 != 0;
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          final Map<String, Object> _tmpMapLocation;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfMapLocation)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMapLocation);
          }
          _tmpMapLocation = __commonDBConverters.toMap(_tmp_9);
          final String _tmpSendContactMsg;
          if (_stmt.isNull(_columnIndexOfSendContactMsg)) {
            _tmpSendContactMsg = null;
          } else {
            _tmpSendContactMsg = _stmt.getText(_columnIndexOfSendContactMsg);
          }
          final ExhibitorPromotion _tmpPromotion;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPromotion);
          }
          _tmpPromotion = __exhibitorDBConverters.toPromotion(_tmp_10);
          final boolean _tmpStampable;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfStampable));
          _tmpStampable = _tmp_11 != 0;
          final boolean _tmpStamped;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfStamped));
          _tmpStamped = _tmp_12 != 0;
          final Exhibitor.Membership _tmpMembership;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfMembership);
          }
          _tmpMembership = __exhibitorDBConverters.toMembership(_tmp_13);
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          final String _tmpContactCount;
          if (_stmt.isNull(_columnIndexOfContactCount)) {
            _tmpContactCount = null;
          } else {
            _tmpContactCount = _stmt.getText(_columnIndexOfContactCount);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final List<Map<String, Object>> _tmpAnsweredCustomFields;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfAnsweredCustomFields)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfAnsweredCustomFields);
          }
          _tmpAnsweredCustomFields = __commonDBConverters.toMapList(_tmp_14);
          final boolean _tmpHasCustomField;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_columnIndexOfHasCustomField));
          _tmpHasCustomField = _tmp_15 != 0;
          final String _tmpSignupButtonText;
          if (_stmt.isNull(_columnIndexOfSignupButtonText)) {
            _tmpSignupButtonText = null;
          } else {
            _tmpSignupButtonText = _stmt.getText(_columnIndexOfSignupButtonText);
          }
          // The Exhibitor half of the row is built exactly as in getExhibitor. Only the
          // interactions half below differs.
          _tmp = new Exhibitor(_tmpId,_tmpEventID,_tmpName,_tmpNameSort,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpCategories,_tmpContact,_tmpHandouts,_tmpStaff,_tmpLiveStreams,_tmpRecordedVideos,_tmpContacted,_tmpLiked,_tmpLocation,_tmpMapUrl,_tmpMapLocation,_tmpSendContactMsg,_tmpPromotion,_tmpStampable,_tmpStamped,_tmpMembership,_tmpUpdateTime,_tmpContactCount,_tmpTier,_tmpAnsweredCustomFields,_tmpHasCustomField,_tmpSignupButtonText);
          final ExhibitorInteractions _tmpInteractions;
          // All interaction columns null means the LEFT JOIN found no interactions row
          if (!(_stmt.isNull(_columnIndexOfExhibitorID) && _stmt.isNull(_columnIndexOfPhotos) && _stmt.isNull(_columnIndexOfComments) && _stmt.isNull(_columnIndexOfLikes) && _stmt.isNull(_columnIndexOfViewCount))) {
            // For a row the join matched, exhibitorID equals id and cannot be NULL, because the ON
            // test id = exhibitorID fails when either side is NULL.
            final String _tmpExhibitorID;
            if (_stmt.isNull(_columnIndexOfExhibitorID)) {
              _tmpExhibitorID = null;
            } else {
              _tmpExhibitorID = _stmt.getText(_columnIndexOfExhibitorID);
            }
            final List<Map<String, Object>> _tmpPhotos;
            final String _tmp_16;
            if (_stmt.isNull(_columnIndexOfPhotos)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _stmt.getText(_columnIndexOfPhotos);
            }
            _tmpPhotos = __commonDBConverters.toMapList(_tmp_16);
            final List<ExhibitorComment> _tmpComments;
            final String _tmp_17;
            if (_stmt.isNull(_columnIndexOfComments)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _stmt.getText(_columnIndexOfComments);
            }
            _tmpComments = __exhibitorDBConverters.toExhibitorComments(_tmp_17);
            final List<Attendee> _tmpLikes;
            final String _tmp_18;
            if (_stmt.isNull(_columnIndexOfLikes)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _stmt.getText(_columnIndexOfLikes);
            }
            _tmpLikes = __commonDBConverters.toExpoAttendees(_tmp_18);
            final int _tmpViewCount;
            // viewCount has no NULL check, so an interactions row whose viewCount is NULL gives 0.
            // The long is narrowed with an int cast, so a stored 2147483648 would become
            // -2147483648.
            _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
            _tmpInteractions = new ExhibitorInteractions(_tmpExhibitorID,_tmpPhotos,_tmpComments,_tmpLikes,_tmpViewCount);
          } else {
            _tmpInteractions = null;
          }
          // Each entry pairs an Exhibitor with its interactions or with null. Callers must handle
          // null for exhibitors that have no interactions row.
          _result.add(new ExhibitorWithInteractions(_tmp,_tmpInteractions));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Single-row form of getExhibitorsWithInteractionForEvent, filtered by both id and eventID. A
   * null for either argument, or no match, yields null.
   */
  @Override
  public ExhibitorWithInteractions getExhibitorWithInteractions(final String exhibitorID,
      final String eventID) {
    // Both WHERE columns name ixsaren_exhibitor's id and eventID. This only works while
    // exhibitor_interactions has no columns with those names.
    final String _sql = "SELECT * FROM ixsaren_exhibitor LEFT JOIN exhibitor_interactions ON id = exhibitorID WHERE id=? AND eventID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (exhibitorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, exhibitorID);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nameSort");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfHandouts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handouts");
        final int _columnIndexOfStaff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staff");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfContacted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contacted");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
        final int _columnIndexOfMapLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapLocation");
        final int _columnIndexOfSendContactMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendContactMsg");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfStampable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stampable");
        final int _columnIndexOfStamped = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stamped");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfContactCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactCount");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfAnsweredCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answeredCustomFields");
        final int _columnIndexOfHasCustomField = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasCustomField");
        final int _columnIndexOfSignupButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signupButtonText");
        final int _columnIndexOfExhibitorID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorID");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likes");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        final ExhibitorWithInteractions _result;
        // Only the first joined row is read. If exhibitor_interactions held more than one row for
        // this exhibitor, the query does not fix which of them comes first.
        if (_stmt.step()) {
          final Exhibitor _tmp;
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
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNameSort;
          if (_stmt.isNull(_columnIndexOfNameSort)) {
            _tmpNameSort = null;
          } else {
            _tmpNameSort = _stmt.getText(_columnIndexOfNameSort);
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
          final String _tmpDescUrl;
          if (_stmt.isNull(_columnIndexOfDescUrl)) {
            _tmpDescUrl = null;
          } else {
            _tmpDescUrl = _stmt.getText(_columnIndexOfDescUrl);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final List<String> _tmpCategories;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __commonDBConverters.toList(_tmp_1);
          final Map<String, Object> _tmpContact;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContact);
          }
          _tmpContact = __commonDBConverters.toMap(_tmp_2);
          final List<Map<String, Object>> _tmpHandouts;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfHandouts)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfHandouts);
          }
          _tmpHandouts = __commonDBConverters.toMapList(_tmp_3);
          final List<ExhibitingStaff> _tmpStaff;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfStaff)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfStaff);
          }
          _tmpStaff = __exhibitorDBConverters.toExhibitingStaff(_tmp_4);
          final List<ExhibitorLiveStream> _tmpLiveStreams;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _tmpLiveStreams = __exhibitorDBConverters.toExhibitorLiveStreams(_tmp_5);
          final List<RecordedVideo> _tmpRecordedVideos;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_6);
          final boolean _tmpContacted;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfContacted));
          _tmpContacted = _tmp_7 != 0;
          final boolean _tmpLiked;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_8 != 0;
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          final Map<String, Object> _tmpMapLocation;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfMapLocation)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMapLocation);
          }
          _tmpMapLocation = __commonDBConverters.toMap(_tmp_9);
          final String _tmpSendContactMsg;
          if (_stmt.isNull(_columnIndexOfSendContactMsg)) {
            _tmpSendContactMsg = null;
          } else {
            _tmpSendContactMsg = _stmt.getText(_columnIndexOfSendContactMsg);
          }
          final ExhibitorPromotion _tmpPromotion;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPromotion);
          }
          _tmpPromotion = __exhibitorDBConverters.toPromotion(_tmp_10);
          final boolean _tmpStampable;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfStampable));
          _tmpStampable = _tmp_11 != 0;
          final boolean _tmpStamped;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfStamped));
          _tmpStamped = _tmp_12 != 0;
          final Exhibitor.Membership _tmpMembership;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfMembership);
          }
          _tmpMembership = __exhibitorDBConverters.toMembership(_tmp_13);
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          final String _tmpContactCount;
          if (_stmt.isNull(_columnIndexOfContactCount)) {
            _tmpContactCount = null;
          } else {
            _tmpContactCount = _stmt.getText(_columnIndexOfContactCount);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final List<Map<String, Object>> _tmpAnsweredCustomFields;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfAnsweredCustomFields)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfAnsweredCustomFields);
          }
          _tmpAnsweredCustomFields = __commonDBConverters.toMapList(_tmp_14);
          final boolean _tmpHasCustomField;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_columnIndexOfHasCustomField));
          _tmpHasCustomField = _tmp_15 != 0;
          final String _tmpSignupButtonText;
          if (_stmt.isNull(_columnIndexOfSignupButtonText)) {
            _tmpSignupButtonText = null;
          } else {
            _tmpSignupButtonText = _stmt.getText(_columnIndexOfSignupButtonText);
          }
          _tmp = new Exhibitor(_tmpId,_tmpEventID,_tmpName,_tmpNameSort,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpCategories,_tmpContact,_tmpHandouts,_tmpStaff,_tmpLiveStreams,_tmpRecordedVideos,_tmpContacted,_tmpLiked,_tmpLocation,_tmpMapUrl,_tmpMapLocation,_tmpSendContactMsg,_tmpPromotion,_tmpStampable,_tmpStamped,_tmpMembership,_tmpUpdateTime,_tmpContactCount,_tmpTier,_tmpAnsweredCustomFields,_tmpHasCustomField,_tmpSignupButtonText);
          // Interactions are assembled as in the list variant: a matched row becomes an
          // ExhibitorInteractions, and a row whose five interaction columns are all NULL becomes
          // null.
          final ExhibitorInteractions _tmpInteractions;
          // All interaction columns null means the LEFT JOIN found no interactions row
          if (!(_stmt.isNull(_columnIndexOfExhibitorID) && _stmt.isNull(_columnIndexOfPhotos) && _stmt.isNull(_columnIndexOfComments) && _stmt.isNull(_columnIndexOfLikes) && _stmt.isNull(_columnIndexOfViewCount))) {
            final String _tmpExhibitorID;
            if (_stmt.isNull(_columnIndexOfExhibitorID)) {
              _tmpExhibitorID = null;
            } else {
              _tmpExhibitorID = _stmt.getText(_columnIndexOfExhibitorID);
            }
            final List<Map<String, Object>> _tmpPhotos;
            final String _tmp_16;
            if (_stmt.isNull(_columnIndexOfPhotos)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _stmt.getText(_columnIndexOfPhotos);
            }
            _tmpPhotos = __commonDBConverters.toMapList(_tmp_16);
            final List<ExhibitorComment> _tmpComments;
            final String _tmp_17;
            if (_stmt.isNull(_columnIndexOfComments)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _stmt.getText(_columnIndexOfComments);
            }
            _tmpComments = __exhibitorDBConverters.toExhibitorComments(_tmp_17);
            final List<Attendee> _tmpLikes;
            final String _tmp_18;
            if (_stmt.isNull(_columnIndexOfLikes)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _stmt.getText(_columnIndexOfLikes);
            }
            _tmpLikes = __commonDBConverters.toExpoAttendees(_tmp_18);
            final int _tmpViewCount;
            _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
            _tmpInteractions = new ExhibitorInteractions(_tmpExhibitorID,_tmpPhotos,_tmpComments,_tmpLikes,_tmpViewCount);
          } else {
            _tmpInteractions = null;
          }
          // The pair is returned even when the interactions half is null, so a found exhibitor
          // never comes back as a bare null.
          _result = new ExhibitorWithInteractions(_tmp,_tmpInteractions);
        } else {
          // No exhibitor has this id and eventID, so the whole result is null rather than a pair
          // holding a null Exhibitor.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Full Exhibitor rows for one event, without interactions. Unlike
   * getExistingExhibitorIDsForEvent, it reads every column and runs every converter for each row.
   */
  @Override
  public List<Exhibitor> getExhibitorsForEvent(final String eventID) {
    final String _sql = "SELECT * FROM ixsaren_exhibitor WHERE eventID=?";
    // Read-only and not in a transaction, like the other SELECT methods. The result reflects the
    // table at the moment this single query runs.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nameSort");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfHandouts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handouts");
        final int _columnIndexOfStaff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staff");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfContacted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contacted");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
        final int _columnIndexOfMapLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapLocation");
        final int _columnIndexOfSendContactMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendContactMsg");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfStampable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stampable");
        final int _columnIndexOfStamped = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stamped");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfContactCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactCount");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfAnsweredCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answeredCustomFields");
        final int _columnIndexOfHasCustomField = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasCustomField");
        final int _columnIndexOfSignupButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signupButtonText");
        // The list is empty, not null, when the event has no exhibitors or when eventID is null.
        final List<Exhibitor> _result = new ArrayList<Exhibitor>();
        while (_stmt.step()) {
          final Exhibitor _item;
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
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNameSort;
          if (_stmt.isNull(_columnIndexOfNameSort)) {
            _tmpNameSort = null;
          } else {
            _tmpNameSort = _stmt.getText(_columnIndexOfNameSort);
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
          final String _tmpDescUrl;
          if (_stmt.isNull(_columnIndexOfDescUrl)) {
            _tmpDescUrl = null;
          } else {
            _tmpDescUrl = _stmt.getText(_columnIndexOfDescUrl);
          }
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final List<String> _tmpCategories;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __commonDBConverters.toList(_tmp);
          final Map<String, Object> _tmpContact;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final List<Map<String, Object>> _tmpHandouts;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfHandouts)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfHandouts);
          }
          _tmpHandouts = __commonDBConverters.toMapList(_tmp_2);
          final List<ExhibitingStaff> _tmpStaff;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStaff)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStaff);
          }
          _tmpStaff = __exhibitorDBConverters.toExhibitingStaff(_tmp_3);
          final List<ExhibitorLiveStream> _tmpLiveStreams;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _tmpLiveStreams = __exhibitorDBConverters.toExhibitorLiveStreams(_tmp_4);
          final List<RecordedVideo> _tmpRecordedVideos;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_5);
          final boolean _tmpContacted;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfContacted));
          _tmpContacted = _tmp_6 != 0;
          final boolean _tmpLiked;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_7 != 0;
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          final Map<String, Object> _tmpMapLocation;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfMapLocation)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfMapLocation);
          }
          _tmpMapLocation = __commonDBConverters.toMap(_tmp_8);
          final String _tmpSendContactMsg;
          if (_stmt.isNull(_columnIndexOfSendContactMsg)) {
            _tmpSendContactMsg = null;
          } else {
            _tmpSendContactMsg = _stmt.getText(_columnIndexOfSendContactMsg);
          }
          final ExhibitorPromotion _tmpPromotion;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPromotion);
          }
          _tmpPromotion = __exhibitorDBConverters.toPromotion(_tmp_9);
          final boolean _tmpStampable;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfStampable));
          _tmpStampable = _tmp_10 != 0;
          final boolean _tmpStamped;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfStamped));
          _tmpStamped = _tmp_11 != 0;
          final Exhibitor.Membership _tmpMembership;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfMembership);
          }
          _tmpMembership = __exhibitorDBConverters.toMembership(_tmp_12);
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          final String _tmpContactCount;
          if (_stmt.isNull(_columnIndexOfContactCount)) {
            _tmpContactCount = null;
          } else {
            _tmpContactCount = _stmt.getText(_columnIndexOfContactCount);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final List<Map<String, Object>> _tmpAnsweredCustomFields;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfAnsweredCustomFields)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfAnsweredCustomFields);
          }
          _tmpAnsweredCustomFields = __commonDBConverters.toMapList(_tmp_13);
          final boolean _tmpHasCustomField;
          final int _tmp_14;
          _tmp_14 = (int) (_stmt.getLong(_columnIndexOfHasCustomField));
          _tmpHasCustomField = _tmp_14 != 0;
          final String _tmpSignupButtonText;
          if (_stmt.isNull(_columnIndexOfSignupButtonText)) {
            _tmpSignupButtonText = null;
          } else {
            _tmpSignupButtonText = _stmt.getText(_columnIndexOfSignupButtonText);
          }
          // Each row becomes a new Exhibitor. Nothing is cached between calls, so two calls return
          // separate objects for the same stored row.
          _item = new Exhibitor(_tmpId,_tmpEventID,_tmpName,_tmpNameSort,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpCategories,_tmpContact,_tmpHandouts,_tmpStaff,_tmpLiveStreams,_tmpRecordedVideos,_tmpContacted,_tmpLiked,_tmpLocation,_tmpMapUrl,_tmpMapLocation,_tmpSendContactMsg,_tmpPromotion,_tmpStampable,_tmpStamped,_tmpMembership,_tmpUpdateTime,_tmpContactCount,_tmpTier,_tmpAnsweredCustomFields,_tmpHasCustomField,_tmpSignupButtonText);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Counts the event's exhibitors whose stored membership text is not 'staff'. A NULL membership
   * makes membership!='staff' NULL rather than true, so those rows are left out as well: for three
   * rows holding 'staff', some other text, and NULL, the count is 1. COUNT(id) also skips rows
   * whose id is NULL.
   */
  @Override
  public int getNumOfOtherExhibitorsForEvent(final String eventID) {
    final String _sql = "SELECT COUNT(id) FROM ixsaren_exhibitor WHERE eventID=? AND membership!='staff'";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _result;
        // COUNT without GROUP BY produces one row even when nothing matches, and that row holds 0.
        // The long value is narrowed to int.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Rewrites seven preview columns of the rows with the given id. Every other column, including
   * liked, contacted and the structured fields, is left as stored, unlike insertOrReplace, which
   * overwrites them all. The WHERE clause tests only id, so eventID here is a new value written
   * into the row, not a filter.
   */
  @Override
  public void updatePreviewInfo(final String id, final String eventID, final String name,
      final String nameSort, final String logo, final Map<String, Object> mapLocation,
      final boolean stampable, final boolean stamped) {
    // In the SQL, eventID is the first parameter and id the last, which is why id is bound at
    // position 8 even though it is the first Java argument.
    final String _sql = "UPDATE ixsaren_exhibitor SET eventID=?, name=?, nameSort=?, logo=?, mapLocation=?, stampable=?, stamped=? WHERE id=?";
    // The false and true flags run this UPDATE in a write transaction, so it either applies fully
    // or not at all.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 3;
        if (nameSort == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, nameSort);
        }
        _argIndex = 4;
        if (logo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, logo);
        }
        _argIndex = 5;
        // mapLocation goes through the same fromMap conversion that bind uses for column 19, so
        // the updated text can still be read back by toMap.
        final String _tmp = __commonDBConverters.fromMap(mapLocation);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 6;
        // stampable and stamped are written as 1 or 0, the same encoding the insert adapter uses.
        final int _tmp_1 = stampable ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 7;
        final int _tmp_2 = stamped ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 8;
        // A null id is bound as NULL, which matches no row, so the update changes nothing and
        // raises no error.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // step runs the UPDATE once. The count of changed rows is not read, so updating an id that
        // is not stored passes without notice.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Deletes every row whose id is in the list, using one statement inside one write transaction.
   */
  @Override
  public void deleteExhibitorPartition(final List<String> ids) {
    // The SQL is built before any connection is taken, with one placeholder per list element. For
    // three ids it becomes DELETE FROM ixsaren_exhibitor WHERE id IN (?,?,?). ids must not be
    // null, because size() is called on it here.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM ixsaren_exhibitor WHERE id IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes the comma-separated question marks. SQLite caps the number of
    // parameters in a single statement, so one call can only take a list up to that cap.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds in list order starting at 1, matching the count and order used to build the
        // placeholders, so the list must not change between building the SQL and this loop. A null
        // element binds NULL, which deletes nothing for that slot.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step runs the DELETE for all the listed ids at once. Ids that are not stored simply
        // match nothing.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets only the liked flag on rows with this id, whatever their event. A later insertOrReplace
   * of the same exhibitor overwrites it with the entity's own liked value.
   */
  @Override
  public void updateLikeStatus(final String id, final boolean liked) {
    final String _sql = "UPDATE ixsaren_exhibitor SET liked=? WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // true is stored as 1 and false as 0, the same encoding the readers decode with != 0.
        final int _tmp = liked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // The UPDATE runs once and the changed-row count is ignored, so a missing or null id
        // leaves the table unchanged without an error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Same shape as updateLikeStatus, but for the contacted flag. Rows with this id in every event
   * are changed, a null id changes nothing, and insertOrReplace later overwrites the flag from the
   * entity.
   */
  @Override
  public void updateContactStatus(final String id, final boolean contacted) {
    final String _sql = "UPDATE ixsaren_exhibitor SET contacted=? WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // contacted is encoded as 1 or 0, matching column 15 in the insert adapter and the != 0
        // test used when reading.
        final int _tmp = contacted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Lists the converter classes that must be supplied to the database from outside. The list is
   * empty because this DAO creates both converter objects in its own field initializers.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
