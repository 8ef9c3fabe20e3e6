/*
 * Stores and reads sponsor records in the `sponsor` SQLite table through Room. On the way in, each
 * Sponsor's structured fields are turned into text columns; on the way out, they are turned back
 * into lists and maps. Writes go through one shared insert adapter or through hand-written
 * statements, and each runs inside a transaction. Reads either run once as suspending calls or
 * return Flows that re-query whenever the watched tables change. Two reads LEFT JOIN
 * `sponsor_interactions` and pair each sponsor with its interaction row, or with null when none
 * exists. The column order in the insert SQL, the bind indices and the Sponsor constructor
 * arguments must all stay in step.
 */
package com.ixsaren.event.sponsor.models;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.models.RecordedVideo;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Warnings for unchecked casts and deprecated API use are suppressed across the whole class, so
 * new code added here will not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SponsorDAO_Impl extends SponsorDAO {
  // Database that every statement runs against. The DBUtil and FlowUtil helpers obtain connections
  // from it, so no method here opens or holds a connection itself.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both insertOrReplace overloads. It prepares the
  // statement from createQuery and calls bind once for each entity it writes.
  private final EntityInsertAdapter<Sponsor> __insertAdapterOfSponsor;

  // Converts documents, contact, sessions, recordedVideos and customFields between their in-memory
  // shapes and the single text value stored per column. The same instance serves the write path in
  // bind and every read path.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  // Handles the two sponsor-specific nested types: liveStreams on every Sponsor read and write,
  // and comments when an interaction row is read from the join.
  private final SponsorDBConverters __sponsorDBConverters = new SponsorDBConverters();

  // Takes the Room database instance. The fields are assigned before any query can run, and no SQL
  // is executed here.
  public SponsorDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSponsor = new EntityInsertAdapter<Sponsor>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
        // primary key before inserting, so re-inserting a sponsor overwrites it instead of
        // failing. There are 18 columns and 18 placeholders, and placeholder N is filled by bind
        // index N below. Adding a column therefore means changing the column list, the VALUES
        // count and the binds together.
        return "INSERT OR REPLACE INTO `sponsor` (`id`,`eventID`,`title`,`slogan`,`desc`,`descUrl`,`logo`,`number`,`tier`,`documents`,`contact`,`sessions`,`liveStreams`,`recordedVideos`,`liked`,`isMainContact`,`customFields`,`campaignLiked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Sponsor entity) {
        // Plain text fields take an explicit NULL when the getter returns null, so bindText never
        // receives null. The same pattern repeats for indices 2 to 9.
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
        if (entity.getDescUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescUrl());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLogo());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getNumber());
        }
        if (entity.getTier() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTier());
        }
        // Structured fields are serialised to text first, and the converter's result, not the raw
        // field, decides between NULL and text. Documents here and customFields at index 17 share
        // the same fromMapList conversion.
        final String _tmp = __commonDBConverters.fromMapList(entity.getDocuments());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        // contact is a single map, so it goes through fromMap rather than a list converter, and a
        // null result binds NULL at index 11.
        final String _tmp_1 = __commonDBConverters.fromMap(entity.getContact());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        // sessions is a list of strings, which fromList serialises into one text cell.
        final String _tmp_2 = __commonDBConverters.fromList(entity.getSessions());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        // Live streams use the sponsor-specific converter rather than the common one. The read
        // side decodes them with toSponsorLiveStreamList.
        final String _tmp_3 = __sponsorDBConverters.fromSponsorLiveStreamList(entity.getLiveStreams());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_3);
        }
        // Recorded videos are written with fromRecordedVideos and read back with toRecordVideos,
        // both on the common converter.
        final String _tmp_4 = __commonDBConverters.fromRecordedVideos(entity.getRecordedVideos());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_4);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, and the readers treat
        // any non-zero value as true. These three flags are never bound as NULL.
        final int _tmp_5 = entity.getLiked() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        final int _tmp_6 = entity.isMainContact() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        final String _tmp_7 = __commonDBConverters.fromMapList(entity.getCustomFields());
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_7);
        }
        // campaignLiked takes index 18, after customFields, matching its place as the last column
        // in the INSERT list.
        final int _tmp_8 = entity.getCampaignLiked() ? 1 : 0;
        statement.bindLong(18, _tmp_8);
      }
    };
  }

  // Suspending write for an array of sponsors. It returns Room's suspension result object and
  // completes with Unit once every element has been written.
  @Override
  public Object insertOrReplace(final Sponsor[] sponsorList,
      final Continuation<? super Unit> $completion) {
    // A null array fails fast with NullPointerException before any database work starts. Null
    // elements inside the array are not checked here.
    if (sponsorList == null) throw new NullPointerException();
    // The arguments false and true request a writable connection and a transaction. All rows of
    // one call are committed together, so a failure part-way leaves none of them written.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSponsor.insert(_connection, sponsorList);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same behaviour as the array overload, taking a List instead.
  @Override
  public Object insertOrReplace(final List<Sponsor> sponsorList,
      final Continuation<? super Unit> $completion) {
    // Same fail-fast null check as the array form, so a null list never reaches the database.
    if (sponsorList == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSponsor.insert(_connection, sponsorList);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the inherited deleteSponsors body inside a single transaction, so whatever statements it
  // issues commit or roll back as one unit.
  @Override
  public Object deleteSponsors(final List<String> sponsorIDs,
      final Continuation<? super Unit> $completion) {
    // SponsorDAO_Impl.super is needed because this class overrides deleteSponsors itself; calling
    // deleteSponsors directly would recurse into this wrapper. The lambda receives the
    // transaction's continuation and passes it on to the parent body.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> SponsorDAO_Impl.super.deleteSponsors(sponsorIDs, __cont), $completion);
  }

  // Returns a cold Flow that runs the query when collected and again whenever Room reports a
  // change to the sponsor table. It emits null while no row matches.
  @Override
  public Flow<Sponsor> getSponsor(final String sponsorID, final String eventID) {
    final String _sql = "SELECT * FROM sponsor WHERE id=? AND eventID=?";
    // false means the query is not wrapped in a transaction. The table array lists what to
    // observe, so changes to any other table, including sponsor_interactions, do not re-emit.
    return FlowUtil.createFlow(__db, false, new String[] {"sponsor"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Both filters are bound by position. A null sponsorID or eventID binds NULL, and because
        // `id = NULL` is never true in SQL, the query then finds no row and the Flow emits null.
        int _argIndex = 1;
        if (sponsorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sponsorID);
        }
        // The index is set to 2 explicitly and must match the position of the second ? in the SQL
        // text.
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Column positions are resolved by name once per run, before stepping, and reused for the
        // row. A column missing from the result makes getColumnIndexOrThrow throw instead of
        // reading the wrong cell.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfSessions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessions");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customFields");
        final int _columnIndexOfCampaignLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignLiked");
        // _result is final and assigned on both branches, so a branch that forgot to assign it
        // would fail to compile.
        final Sponsor _result;
        // Only one step is taken. If several rows share the id and eventID, the first one SQLite
        // returns is used and the rest are ignored.
        if (_stmt.step()) {
          final String _tmpId;
          // Each text column is checked for NULL before getText, so a NULL cell becomes a null
          // field rather than a read on an empty value.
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          // The raw text, possibly null, is handed to the converter. What a NULL documents cell
          // becomes is decided by toMapList, not here.
          final List<Map<String, Object>> _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          // contact reads back through toMap, the counterpart of the fromMap call used in bind.
          final Map<String, Object> _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSessions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSessions);
          }
          final List<String> _tmpSessions = __commonDBConverters.toList(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          // liveStreams here and, in the joined reads, comments are the only columns decoded by
          // the sponsor-specific converter.
          final List<SponsorLiveStream> _tmpLiveStreams = __sponsorDBConverters.toSponsorLiveStreamList(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          final List<RecordedVideo> _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          // Flags are read with getLong and compared with zero. 1 gives true, 0 gives false, and
          // any other non-zero value such as 2 also gives true. A NULL cell reads as 0 and
          // therefore as false.
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final boolean _tmpIsMainContact;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_6 != 0;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCustomFields)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCustomFields);
          }
          final List<Map<String, Object>> _tmpCustomFields = __commonDBConverters.toMapList(_tmp_7);
          final boolean _tmpCampaignLiked;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfCampaignLiked));
          _tmpCampaignLiked = _tmp_8 != 0;
          // Arguments are positional and must follow the Sponsor constructor's parameter order.
          // With 18 values of repeated types, a swapped pair such as title and slogan would
          // compile and silently mix fields.
          _result = new Sponsor(_tmpId,_tmpEventID,_tmpTitle,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpNumber,_tmpTier,_tmpDocuments,_tmpContact,_tmpSessions,_tmpLiveStreams,_tmpRecordedVideos,_tmpLiked,_tmpIsMainContact,_tmpCustomFields,_tmpCampaignLiked);
        } else {
          // No matching row yields null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a
        // converter throws.
        _stmt.close();
      }
    });
  }

  // Suspending one-shot form of getSponsor, with the same SQL and row mapping. It reads once and
  // completes with the sponsor or null instead of observing the table.
  @Override
  public Object getSponsorSuspend(final String sponsorID, final String eventID,
      final Continuation<? super Sponsor> $completion) {
    final String _sql = "SELECT * FROM sponsor WHERE id=? AND eventID=?";
    // true, false asks for a read-only connection without a transaction, which is sufficient for a
    // single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sponsorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sponsorID);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfSessions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessions");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customFields");
        final int _columnIndexOfCampaignLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignLiked");
        final Sponsor _result;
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<Map<String, Object>> _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          final Map<String, Object> _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSessions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSessions);
          }
          final List<String> _tmpSessions = __commonDBConverters.toList(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          final List<SponsorLiveStream> _tmpLiveStreams = __sponsorDBConverters.toSponsorLiveStreamList(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          final List<RecordedVideo> _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final boolean _tmpIsMainContact;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_6 != 0;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCustomFields)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCustomFields);
          }
          final List<Map<String, Object>> _tmpCustomFields = __commonDBConverters.toMapList(_tmp_7);
          final boolean _tmpCampaignLiked;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfCampaignLiked));
          _tmpCampaignLiked = _tmp_8 != 0;
          _result = new Sponsor(_tmpId,_tmpEventID,_tmpTitle,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpNumber,_tmpTier,_tmpDocuments,_tmpContact,_tmpSessions,_tmpLiveStreams,_tmpRecordedVideos,_tmpLiked,_tmpIsMainContact,_tmpCustomFields,_tmpCampaignLiked);
        } else {
          _result = null;
        }
        // The value returned from the lambda becomes the coroutine's result through $completion.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads every sponsor of one event once, as a list. There is no ORDER BY, so the row order is
  // whatever SQLite returns and callers should not depend on it.
  @Override
  public Object getSponsorsForEvent(final String eventID,
      final Continuation<? super List<Sponsor>> $completion) {
    final String _sql = "SELECT * FROM sponsor WHERE eventID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null eventID binds NULL, which matches nothing, so the result is an empty list rather
        // than null.
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfSessions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessions");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customFields");
        final int _columnIndexOfCampaignLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignLiked");
        // The list starts empty and is returned as is when no row matches, so this method never
        // returns null.
        final List<Sponsor> _result = new ArrayList<Sponsor>();
        // step() is called until it reports no more rows. Each row is mapped to one Sponsor with
        // the same per-column rules as the single-row readers.
        while (_stmt.step()) {
          final Sponsor _item;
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<Map<String, Object>> _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          final Map<String, Object> _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSessions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSessions);
          }
          final List<String> _tmpSessions = __commonDBConverters.toList(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          final List<SponsorLiveStream> _tmpLiveStreams = __sponsorDBConverters.toSponsorLiveStreamList(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          final List<RecordedVideo> _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final boolean _tmpIsMainContact;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_6 != 0;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCustomFields)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCustomFields);
          }
          final List<Map<String, Object>> _tmpCustomFields = __commonDBConverters.toMapList(_tmp_7);
          final boolean _tmpCampaignLiked;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfCampaignLiked));
          _tmpCampaignLiked = _tmp_8 != 0;
          _item = new Sponsor(_tmpId,_tmpEventID,_tmpTitle,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpNumber,_tmpTier,_tmpDocuments,_tmpContact,_tmpSessions,_tmpLiveStreams,_tmpRecordedVideos,_tmpLiked,_tmpIsMainContact,_tmpCustomFields,_tmpCampaignLiked);
          // Items are appended in the order the rows were stepped.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observes one sponsor together with its interaction data. It re-queries when either the sponsor
  // table or the sponsor_interactions table changes, and emits null when no sponsor row matches.
  @Override
  public Flow<SponsorWithInteractions> getSponsorWithInteractions(final String sponsorID,
      final String eventID) {
    // The LEFT JOIN keeps the sponsor row even when no interactions row has a matching sponsorID,
    // and fills the interaction columns with NULL. Columns are written without table prefixes, so
    // each name used must belong to only one of the two tables for the query to compile.
    final String _sql = "SELECT * FROM sponsor LEFT JOIN sponsor_interactions ON id = sponsorID WHERE id=? AND eventID=?";
    // Both tables are observed, so a new like count or comment in sponsor_interactions re-emits
    // even though no sponsor column changed.
    return FlowUtil.createFlow(__db, false, new String[] {"sponsor",
        "sponsor_interactions"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sponsorID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sponsorID);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfSessions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessions");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customFields");
        final int _columnIndexOfCampaignLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignLiked");
        // The joined interaction columns are looked up by name like the sponsor columns, so their
        // position in the joined result does not matter.
        final int _columnIndexOfSponsorID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sponsorID");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likeCount");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        final SponsorWithInteractions _result;
        // Only one step is taken. If the join produces several rows for the sponsor, for example
        // when several interaction rows share its id, only the first is used.
        if (_stmt.step()) {
          final Sponsor _tmpSponsor;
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<Map<String, Object>> _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          final Map<String, Object> _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSessions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSessions);
          }
          final List<String> _tmpSessions = __commonDBConverters.toList(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          final List<SponsorLiveStream> _tmpLiveStreams = __sponsorDBConverters.toSponsorLiveStreamList(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          final List<RecordedVideo> _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final boolean _tmpIsMainContact;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_6 != 0;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCustomFields)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCustomFields);
          }
          final List<Map<String, Object>> _tmpCustomFields = __commonDBConverters.toMapList(_tmp_7);
          final boolean _tmpCampaignLiked;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfCampaignLiked));
          _tmpCampaignLiked = _tmp_8 != 0;
          _tmpSponsor = new Sponsor(_tmpId,_tmpEventID,_tmpTitle,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpNumber,_tmpTier,_tmpDocuments,_tmpContact,_tmpSessions,_tmpLiveStreams,_tmpRecordedVideos,_tmpLiked,_tmpIsMainContact,_tmpCustomFields,_tmpCampaignLiked);
          final SponsorInteractions _tmpInteractions;
          // Interactions are built only when at least one of the four joined columns is non-null.
          // A sponsor with no matching interactions row has all four NULL from the LEFT JOIN, so
          // it gets null interactions instead of an object with zero counts.
          if (!((_stmt.isNull(_columnIndexOfSponsorID) && _stmt.isNull(_columnIndexOfComments)) && _stmt.isNull(_columnIndexOfLikeCount) && _stmt.isNull(_columnIndexOfViewCount))) {
            final String _tmpSponsorID;
            if (_stmt.isNull(_columnIndexOfSponsorID)) {
              _tmpSponsorID = null;
            } else {
              _tmpSponsorID = _stmt.getText(_columnIndexOfSponsorID);
            }
            final List<SponsorComment> _tmpComments;
            final String _tmp_9;
            if (_stmt.isNull(_columnIndexOfComments)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfComments);
            }
            // The comments text, or null, goes to the sponsor-specific converter, which decides
            // what an absent value becomes.
            _tmpComments = __sponsorDBConverters.toSponsorCommentList(_tmp_9);
            final int _tmpLikeCount;
            final int _tmp_10;
            // Counts are read as 64-bit values and narrowed with an int cast, which keeps only the
            // low 32 bits, so a stored 4294967297 would read as 1. A NULL count inside an
            // otherwise present row reads as 0.
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfLikeCount));
            _tmpLikeCount = _tmp_10;
            final int _tmpViewCount;
            final int _tmp_11;
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfViewCount));
            _tmpViewCount = _tmp_11;
            _tmpInteractions = new SponsorInteractions(_tmpSponsorID,_tmpComments,_tmpLikeCount,_tmpViewCount);
          } else {
            _tmpInteractions = null;
          }
          // The sponsor part is always set on this path, while interactions may be null.
          _result = new SponsorWithInteractions(_tmpSponsor,_tmpInteractions);
        } else {
          // When no sponsor row matches, the whole pair is null, not a pair holding nulls.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observed list of every sponsor in an event, each paired with its interactions. Like the
  // single-item version, it watches both tables.
  @Override
  public Flow<List<SponsorWithInteractions>> getSponsorsWithInteractionsForEvent(
      final String eventID) {
    // One list item is produced per joined row. A sponsor with two matching interaction rows would
    // appear twice, and a sponsor with none appears once with null interactions.
    final String _sql = "SELECT * FROM sponsor LEFT JOIN sponsor_interactions ON id = sponsorID WHERE eventID=?";
    return FlowUtil.createFlow(__db, false, new String[] {"sponsor",
        "sponsor_interactions"}, (_connection) -> {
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
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfDescUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descUrl");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tier");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfSessions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessions");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfRecordedVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideos");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customFields");
        final int _columnIndexOfCampaignLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignLiked");
        final int _columnIndexOfSponsorID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sponsorID");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likeCount");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        final List<SponsorWithInteractions> _result = new ArrayList<SponsorWithInteractions>();
        while (_stmt.step()) {
          final SponsorWithInteractions _item;
          final Sponsor _tmpSponsor;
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmpTier;
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<Map<String, Object>> _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          final Map<String, Object> _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSessions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSessions);
          }
          final List<String> _tmpSessions = __commonDBConverters.toList(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          final List<SponsorLiveStream> _tmpLiveStreams = __sponsorDBConverters.toSponsorLiveStreamList(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRecordedVideos)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRecordedVideos);
          }
          final List<RecordedVideo> _tmpRecordedVideos = __commonDBConverters.toRecordVideos(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final boolean _tmpIsMainContact;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_6 != 0;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCustomFields)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCustomFields);
          }
          final List<Map<String, Object>> _tmpCustomFields = __commonDBConverters.toMapList(_tmp_7);
          final boolean _tmpCampaignLiked;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfCampaignLiked));
          _tmpCampaignLiked = _tmp_8 != 0;
          _tmpSponsor = new Sponsor(_tmpId,_tmpEventID,_tmpTitle,_tmpSlogan,_tmpDesc,_tmpDescUrl,_tmpLogo,_tmpNumber,_tmpTier,_tmpDocuments,_tmpContact,_tmpSessions,_tmpLiveStreams,_tmpRecordedVideos,_tmpLiked,_tmpIsMainContact,_tmpCustomFields,_tmpCampaignLiked);
          final SponsorInteractions _tmpInteractions;
          // The same all-NULL test as in getSponsorWithInteractions decides, row by row, between
          // an interactions object and null.
          if (!((_stmt.isNull(_columnIndexOfSponsorID) && _stmt.isNull(_columnIndexOfComments)) && _stmt.isNull(_columnIndexOfLikeCount) && _stmt.isNull(_columnIndexOfViewCount))) {
            final String _tmpSponsorID;
            if (_stmt.isNull(_columnIndexOfSponsorID)) {
              _tmpSponsorID = null;
            } else {
              _tmpSponsorID = _stmt.getText(_columnIndexOfSponsorID);
            }
            final List<SponsorComment> _tmpComments;
            final String _tmp_9;
            if (_stmt.isNull(_columnIndexOfComments)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfComments);
            }
            _tmpComments = __sponsorDBConverters.toSponsorCommentList(_tmp_9);
            final int _tmpLikeCount;
            final int _tmp_10;
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfLikeCount));
            _tmpLikeCount = _tmp_10;
            final int _tmpViewCount;
            final int _tmp_11;
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfViewCount));
            _tmpViewCount = _tmp_11;
            _tmpInteractions = new SponsorInteractions(_tmpSponsorID,_tmpComments,_tmpLikeCount,_tmpViewCount);
          } else {
            _tmpInteractions = null;
          }
          // Each row's pair is appended in the order the join returns rows.
          _item = new SponsorWithInteractions(_tmpSponsor,_tmpInteractions);
          _result.add(_item);
        }
        // An event with no sponsors gives an empty list, and that empty list is still emitted.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes the sponsors whose ids are in the list with one statement, run inside a write
  // transaction.
  @Override
  public Object deleteSponsorPartition(final List<String> sponsorIDs,
      final Continuation<? super Unit> $completion) {
    // The SQL is assembled on every call because the number of placeholders depends on the list
    // size. For three ids it becomes `DELETE FROM sponsor WHERE id IN (?,?,?)`.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM sponsor WHERE id IN (");
    // A null list throws NullPointerException here, before any database work. The size is read
    // once, so the list must not change between here and the binding loop, or the placeholder
    // count and the bound values would disagree.
    final int _inputSize = sponsorIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // false, true requests a writable connection inside a transaction, so the delete either
    // completes fully or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Values are bound in iteration order starting at index 1, one per placeholder. A null id
        // binds NULL, which matches no row.
        for (String _item : sponsorIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step executes the DELETE; there are no result rows to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking write that runs on the calling thread and returns only after the update finishes. It
  // sets campaignLiked and liked to the same value for the given id.
  @Override
  public void updateCampaignLikeStatus(final String sponsorId, final boolean likeStatus) {
    final String _sql = "UPDATE sponsor SET campaignLiked=?, liked=? WHERE id=?";
    // false, true requests a writable connection inside a transaction. The lambda returns null
    // because there is no result to pass back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Both placeholders receive the same 1 or 0 derived from likeStatus, so after the call the
        // two flags agree for that row.
        final int _tmp = likeStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = likeStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        // A null sponsorId binds NULL, so the WHERE matches nothing and no row changes. An unknown
        // id behaves the same way, without an error.
        if (sponsorId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sponsorId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking write that changes only liked and leaves campaignLiked as it was, unlike
  // updateCampaignLikeStatus.
  @Override
  public void updateLikeStatus(final String sponsorId, final boolean likeStatus) {
    final String _sql = "UPDATE sponsor SET liked=? WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = likeStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // As in the other update, a null or unknown id updates no row and raises no error.
        if (sponsorId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sponsorId);
        }
        // One step runs the UPDATE. The number of changed rows is not read, so the caller cannot
        // tell whether any row matched.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports that this DAO needs no converter instances supplied from the database setup. The
  // converters it uses are created by its own field initialisers.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
