/*
 * Stores and reads employer rows for events in a local SQLite database through Room, supplying the
 * bodies of the abstract EmployerDAO operations. All writes of whole records go through one insert
 * adapter that binds eighteen columns, turning list, map and object fields into text with two
 * converter objects. The readers do the reverse, rebuilding Employer and, for the joined queries,
 * EmployerInteractions from each row. Methods returning Flow re-run their query whenever a listed
 * table changes, while the suspending ones run once on a connection taken from the database.
 * deleteEmployers runs the superclass body inside a single transaction.
 */
package com.ixsaren.event.career_fair.models;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerDAO_Impl extends EmployerDAO {
  // Database handed in by the constructor; every query, insert, update and delete in this class
  // runs on a connection obtained from it.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both insertOrReplace overloads, so the column list
  // and the binding order are defined in only one place.
  private final EntityInsertAdapter<Employer> __insertAdapterOfEmployer;

  // Converter for the generic documents, contact, photos and generalApplication columns, built
  // here with its no-argument constructor; each DAO instance holds its own copy.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  // Converter for the employer-specific columns (staff, live streams, promotion, jobs, comments),
  // built the same way and used by the binder and by all four readers.
  private final EmployerDBConverters __employerDBConverters = new EmployerDBConverters();

  // Keeps the database reference and builds the insert adapter; nothing touches the database until
  // one of the methods below is called.
  public EmployerDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEmployer = new EntityInsertAdapter<Employer>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a uniqueness
        // constraint and then insert the new one, so saving an employer again overwrites it
        // instead of failing. The order of the column names fixes placeholder positions 1 to 18,
        // and bind must use exactly the same positions.
        return "INSERT OR REPLACE INTO `employer` (`id`,`eventID`,`title`,`number`,`slogan`,`desc`,`logo`,`documents`,`contact`,`staff`,`photos`,`liveStreams`,`liked`,`promotion`,`jobs`,`isMainContact`,`generalApplication`,`recordedVideo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Employer entity) {
        // Plain string fields are written as SQL NULL when absent. Binding a null through bindText
        // is never attempted, which is why each field is tested first.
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
        if (entity.getNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNumber());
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
        if (entity.getLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLogo());
        }
        // Structured fields are serialised to text before binding. Whatever the converter returns
        // decides the column: a null result becomes SQL NULL, and any other string is stored as it
        // is.
        final String _tmp = __commonDBConverters.fromMapList(entity.getDocuments());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        // contact and generalApplication (further down) share the same map-to-text conversion, so
        // both columns hold text in one format.
        final String _tmp_1 = __commonDBConverters.fromMap(entity.getContact());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        // Staff, live streams, promotion and jobs use the employer-specific converter; the readers
        // must call the matching to... method on the same column, or the text will not parse back.
        final String _tmp_2 = __employerDBConverters.fromEmployerStaffList(entity.getStaff());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
        final String _tmp_3 = __commonDBConverters.fromList(entity.getPhotos());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
        final String _tmp_4 = __employerDBConverters.fromEmployerLiveStreamList(entity.getLiveStreams());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_4);
        }
        // Booleans are stored as the integers 1 and 0 and are never NULL. The readers treat any
        // non-zero value as true, so a stored 2 would also read back as liked.
        final int _tmp_5 = entity.getLiked() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        final String _tmp_6 = __employerDBConverters.fromEmployerPromotion(entity.getPromotion());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        final String _tmp_7 = __employerDBConverters.fromEmployerJobList(entity.getJobs());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        // isMainContact follows the same 1/0 encoding as liked.
        final int _tmp_8 = entity.isMainContact() ? 1 : 0;
        statement.bindLong(16, _tmp_8);
        final String _tmp_9 = __commonDBConverters.fromMap(entity.getGeneralApplication());
        if (_tmp_9 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_9);
        }
        // recordedVideo is stored as raw text with no conversion and is read back the same way.
        if (entity.getRecordedVideo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getRecordedVideo());
        }
      }
    };
  }

  // Writes every element of the array. The arguments false and true ask for a writable connection
  // inside a transaction, so a failure on any element rolls back the whole batch. An empty array
  // writes nothing. The Object return type is how a Kotlin suspend function looks from Java.
  @Override
  public Object insertOrReplace(final Employer[] employers,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and executes once per element, in array order; when two elements share a
      // key, the later one replaces the earlier.
      __insertAdapterOfEmployer.insert(_connection, employers);
      // Unit.INSTANCE is the result the suspend function's Unit return type expects once the block
      // completes.
      return Unit.INSTANCE;
    }, $completion);
  }

  // List overload with the same transaction and replace behaviour as the array version; elements
  // are written in iteration order.
  @Override
  public Object insertOrReplace(final List<Employer> employers,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfEmployer.insert(_connection, employers);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the body inherited from EmployerDAO with the supplied ids inside one suspending
  // transaction. Every database call that body makes therefore commits together, or rolls back
  // together if one of them throws. __cont is the continuation passed on to the inherited suspend
  // call.
  @Override
  public Object deleteEmployers(final List<String> deleteIDs,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> EmployerDAO_Impl.super.deleteEmployers(deleteIDs, __cont), $completion);
  }

  // Returns a stream that emits the employer matching both id and eventID. The stream emits again
  // after each change to the employer table, so callers see inserts, likes and deletes without
  // asking again.
  @Override
  public Flow<Employer> getEmployer(final String id, final String eventID) {
    // Both conditions must hold, so an employer id stored under a different event gives no row.
    final String _sql = "SELECT * FROM employer WHERE id=? AND eventID=?";
    // The table array tells Room which tables to watch; false means the query does not run inside
    // a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"employer"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // In SQL a comparison with NULL is never true. A null id or eventID is bound as NULL and
        // the query then matches nothing, so the stream emits null.
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Column positions are looked up by name once per query run rather than assumed from the
        // declaration order. getColumnIndexOrThrow throws if the table lacks any expected column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfStaff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staff");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfJobs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobs");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfGeneralApplication = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generalApplication");
        final int _columnIndexOfRecordedVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideo");
        // Holds a single Employer, or null when nothing matched.
        final Employer _result;
        // Only the first row is read. If several rows matched, the rest are ignored, and with no
        // row the emitted value is null.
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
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
          final List<Map<String, Object>> _tmpDocuments;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          // When the column is NULL the converter receives null, and its own handling of null
          // decides what the entity gets.
          _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final Map<String, Object> _tmpContact;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final List<EmployerStaff> _tmpStaff;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStaff)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStaff);
          }
          _tmpStaff = __employerDBConverters.toEmployerStaffList(_tmp_2);
          final List<String> _tmpPhotos;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPhotos);
          }
          _tmpPhotos = __commonDBConverters.toList(_tmp_3);
          final List<EmployerLiveStream> _tmpLiveStreams;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _tmpLiveStreams = __employerDBConverters.toEmployerLiveStreamList(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          // The column is read as a long, cast to int and compared with zero, so 1 maps to true
          // and 0 to false.
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final EmployerPromotion _tmpPromotion;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPromotion);
          }
          _tmpPromotion = __employerDBConverters.toEmployerPromotion(_tmp_6);
          final List<EmployerJob> _tmpJobs;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfJobs)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfJobs);
          }
          _tmpJobs = __employerDBConverters.toEmployerJobList(_tmp_7);
          final boolean _tmpIsMainContact;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_8 != 0;
          final Map<String, Object> _tmpGeneralApplication;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfGeneralApplication)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfGeneralApplication);
          }
          _tmpGeneralApplication = __commonDBConverters.toMap(_tmp_9);
          final String _tmpRecordedVideo;
          if (_stmt.isNull(_columnIndexOfRecordedVideo)) {
            _tmpRecordedVideo = null;
          } else {
            _tmpRecordedVideo = _stmt.getText(_columnIndexOfRecordedVideo);
          }
          // Constructor arguments follow the Employer constructor's parameter order, which here
          // matches the column order of the insert.
          _result = new Employer(_tmpId,_tmpEventID,_tmpTitle,_tmpNumber,_tmpSlogan,_tmpDesc,_tmpLogo,_tmpDocuments,_tmpContact,_tmpStaff,_tmpPhotos,_tmpLiveStreams,_tmpLiked,_tmpPromotion,_tmpJobs,_tmpIsMainContact,_tmpGeneralApplication,_tmpRecordedVideo);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when a column lookup or a converter
        // throws.
        _stmt.close();
      }
    });
  }

  // One-shot read of all employers for an event. true and false ask for a read-only connection
  // without a transaction. Unlike the Flow methods, this does not react to later changes.
  @Override
  public Object getEmployersForEvent(final String eventID,
      final Continuation<? super List<Employer>> $completion) {
    // Filters on eventID only. A null eventID is bound as NULL, matches no row and gives an empty
    // list.
    final String _sql = "SELECT * FROM employer WHERE eventID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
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
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfStaff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staff");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfJobs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobs");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfGeneralApplication = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generalApplication");
        final int _columnIndexOfRecordedVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideo");
        // Starts empty, so an event with no employers yields an empty list rather than null.
        final List<Employer> _result = new ArrayList<Employer>();
        // step advances one row at a time and returns false after the last row. Rows are added in
        // the order SQLite returns them, since the query has no ORDER BY.
        while (_stmt.step()) {
          final Employer _item;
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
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
          final List<Map<String, Object>> _tmpDocuments;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final Map<String, Object> _tmpContact;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final List<EmployerStaff> _tmpStaff;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStaff)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStaff);
          }
          // Each row gets its own converted lists, built by a fresh converter call per row.
          _tmpStaff = __employerDBConverters.toEmployerStaffList(_tmp_2);
          final List<String> _tmpPhotos;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPhotos);
          }
          _tmpPhotos = __commonDBConverters.toList(_tmp_3);
          final List<EmployerLiveStream> _tmpLiveStreams;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _tmpLiveStreams = __employerDBConverters.toEmployerLiveStreamList(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final EmployerPromotion _tmpPromotion;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPromotion);
          }
          _tmpPromotion = __employerDBConverters.toEmployerPromotion(_tmp_6);
          final List<EmployerJob> _tmpJobs;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfJobs)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfJobs);
          }
          _tmpJobs = __employerDBConverters.toEmployerJobList(_tmp_7);
          final boolean _tmpIsMainContact;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_8 != 0;
          final Map<String, Object> _tmpGeneralApplication;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfGeneralApplication)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfGeneralApplication);
          }
          _tmpGeneralApplication = __commonDBConverters.toMap(_tmp_9);
          final String _tmpRecordedVideo;
          if (_stmt.isNull(_columnIndexOfRecordedVideo)) {
            _tmpRecordedVideo = null;
          } else {
            _tmpRecordedVideo = _stmt.getText(_columnIndexOfRecordedVideo);
          }
          _item = new Employer(_tmpId,_tmpEventID,_tmpTitle,_tmpNumber,_tmpSlogan,_tmpDesc,_tmpLogo,_tmpDocuments,_tmpContact,_tmpStaff,_tmpPhotos,_tmpLiveStreams,_tmpLiked,_tmpPromotion,_tmpJobs,_tmpIsMainContact,_tmpGeneralApplication,_tmpRecordedVideo);
          // Every row becomes one Employer in the result; no de-duplication is done.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed once the loop ends or an exception escapes it.
        _stmt.close();
      }
    }, $completion);
  }

  // Emits the employer matching id and eventID together with its interaction data, if any. The
  // stream watches both tables, so a new like count or comment also triggers a new emission.
  @Override
  public Flow<EmployerWithInteractions> getEmployerWithInteractions(final String id,
      final String eventID) {
    // The LEFT JOIN keeps the employer row even when employer_interactions has no row whose
    // employerID equals the employer's id. In that case every joined column comes back as NULL.
    final String _sql = "SELECT * FROM employer LEFT JOIN employer_interactions ON id = employerID WHERE id=? AND eventID=?";
    // Both table names are listed because a change in either table can change the joined result.
    return FlowUtil.createFlow(__db, false, new String[] {"employer",
        "employer_interactions"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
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
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfStaff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staff");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfJobs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobs");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfGeneralApplication = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generalApplication");
        final int _columnIndexOfRecordedVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideo");
        // These four columns come from employer_interactions and are looked up by name in the
        // combined SELECT * result, like the employer columns above.
        final int _columnIndexOfEmployerID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employerID");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likeCount");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        // Null when no employer matches; otherwise a pair whose interactions part may itself be
        // null.
        final EmployerWithInteractions _result;
        // As in getEmployer, only the first joined row is read. If several interaction rows match
        // the employer, only one of them is used.
        if (_stmt.step()) {
          final Employer _tmpEmployer;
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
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
          final List<Map<String, Object>> _tmpDocuments;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final Map<String, Object> _tmpContact;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final List<EmployerStaff> _tmpStaff;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStaff)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStaff);
          }
          _tmpStaff = __employerDBConverters.toEmployerStaffList(_tmp_2);
          final List<String> _tmpPhotos;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPhotos);
          }
          _tmpPhotos = __commonDBConverters.toList(_tmp_3);
          final List<EmployerLiveStream> _tmpLiveStreams;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _tmpLiveStreams = __employerDBConverters.toEmployerLiveStreamList(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final EmployerPromotion _tmpPromotion;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPromotion);
          }
          _tmpPromotion = __employerDBConverters.toEmployerPromotion(_tmp_6);
          final List<EmployerJob> _tmpJobs;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfJobs)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfJobs);
          }
          _tmpJobs = __employerDBConverters.toEmployerJobList(_tmp_7);
          final boolean _tmpIsMainContact;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_8 != 0;
          final Map<String, Object> _tmpGeneralApplication;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfGeneralApplication)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfGeneralApplication);
          }
          _tmpGeneralApplication = __commonDBConverters.toMap(_tmp_9);
          final String _tmpRecordedVideo;
          if (_stmt.isNull(_columnIndexOfRecordedVideo)) {
            _tmpRecordedVideo = null;
          } else {
            _tmpRecordedVideo = _stmt.getText(_columnIndexOfRecordedVideo);
          }
          // The employer part is built in exactly the same way as in the plain readers, so both
          // paths give equal Employer objects for the same row.
          _tmpEmployer = new Employer(_tmpId,_tmpEventID,_tmpTitle,_tmpNumber,_tmpSlogan,_tmpDesc,_tmpLogo,_tmpDocuments,_tmpContact,_tmpStaff,_tmpPhotos,_tmpLiveStreams,_tmpLiked,_tmpPromotion,_tmpJobs,_tmpIsMainContact,_tmpGeneralApplication,_tmpRecordedVideo);
          final EmployerInteractions _tmpEmployerInteractions;
          // All four joined columns being NULL is taken to mean no interactions row exists. For
          // example, employer e1 with no row in employer_interactions produces
          // EmployerWithInteractions(e1's Employer, null). If even one column is non-NULL, an
          // object is built.
          if ((_stmt.isNull(_columnIndexOfEmployerID) && _stmt.isNull(_columnIndexOfComments) && _stmt.isNull(_columnIndexOfLikeCount) && _stmt.isNull(_columnIndexOfViewCount))) {
            _tmpEmployerInteractions = null;
          } else {
            final String _tmpEmployerID;
            if (_stmt.isNull(_columnIndexOfEmployerID)) {
              _tmpEmployerID = null;
            } else {
              _tmpEmployerID = _stmt.getText(_columnIndexOfEmployerID);
            }
            final List<EmployerComment> _tmpComments;
            final String _tmp_10;
            if (_stmt.isNull(_columnIndexOfComments)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfComments);
            }
            // The comments column goes through the employer-specific converter, just as staff and
            // jobs do.
            _tmpComments = __employerDBConverters.toEmployerCommentList(_tmp_10);
            final int _tmpLikeCount;
            // Counts are read with getLong and cast to int with no NULL check, unlike the text
            // columns.
            _tmpLikeCount = (int) (_stmt.getLong(_columnIndexOfLikeCount));
            final int _tmpViewCount;
            _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
            // Built only when the row actually carries interaction data, so callers must handle a
            // null interactions part.
            _tmpEmployerInteractions = new EmployerInteractions(_tmpEmployerID,_tmpComments,_tmpLikeCount,_tmpViewCount);
          }
          // Pairs the employer with its interactions, which may be null when no interactions row
          // exists.
          _result = new EmployerWithInteractions(_tmpEmployer,_tmpEmployerInteractions);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Streams every employer of an event with its interactions, re-emitting after changes to either
  // table. A null eventID matches nothing and gives an empty list.
  @Override
  public Flow<List<EmployerWithInteractions>> getEmployersWithInteractionsForEvent(
      final String eventID) {
    // Because of the join, an employer with two matching interaction rows appears twice in the
    // list, once per row. An employer with none appears once, with null interactions.
    final String _sql = "SELECT * FROM employer LEFT JOIN employer_interactions ON id = employerID WHERE eventID=?";
    return FlowUtil.createFlow(__db, false, new String[] {"employer",
        "employer_interactions"}, (_connection) -> {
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
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfSlogan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slogan");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact");
        final int _columnIndexOfStaff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staff");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveStreams");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfJobs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobs");
        final int _columnIndexOfIsMainContact = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMainContact");
        final int _columnIndexOfGeneralApplication = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generalApplication");
        final int _columnIndexOfRecordedVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedVideo");
        final int _columnIndexOfEmployerID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employerID");
        final int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
        final int _columnIndexOfLikeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "likeCount");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
        // Starts empty, so an event without employers emits an empty list.
        final List<EmployerWithInteractions> _result = new ArrayList<EmployerWithInteractions>();
        // Each joined row yields one list item. The order is whatever SQLite returns, since no
        // ORDER BY is given.
        while (_stmt.step()) {
          final EmployerWithInteractions _item;
          final Employer _tmpEmployer;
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
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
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
          final List<Map<String, Object>> _tmpDocuments;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDocuments);
          }
          _tmpDocuments = __commonDBConverters.toMapList(_tmp);
          final Map<String, Object> _tmpContact;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContact);
          }
          _tmpContact = __commonDBConverters.toMap(_tmp_1);
          final List<EmployerStaff> _tmpStaff;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStaff)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStaff);
          }
          _tmpStaff = __employerDBConverters.toEmployerStaffList(_tmp_2);
          final List<String> _tmpPhotos;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPhotos);
          }
          _tmpPhotos = __commonDBConverters.toList(_tmp_3);
          final List<EmployerLiveStream> _tmpLiveStreams;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _tmpLiveStreams = __employerDBConverters.toEmployerLiveStreamList(_tmp_4);
          final boolean _tmpLiked;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLiked));
          _tmpLiked = _tmp_5 != 0;
          final EmployerPromotion _tmpPromotion;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPromotion);
          }
          _tmpPromotion = __employerDBConverters.toEmployerPromotion(_tmp_6);
          final List<EmployerJob> _tmpJobs;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfJobs)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfJobs);
          }
          _tmpJobs = __employerDBConverters.toEmployerJobList(_tmp_7);
          final boolean _tmpIsMainContact;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsMainContact));
          _tmpIsMainContact = _tmp_8 != 0;
          final Map<String, Object> _tmpGeneralApplication;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfGeneralApplication)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfGeneralApplication);
          }
          _tmpGeneralApplication = __commonDBConverters.toMap(_tmp_9);
          final String _tmpRecordedVideo;
          if (_stmt.isNull(_columnIndexOfRecordedVideo)) {
            _tmpRecordedVideo = null;
          } else {
            _tmpRecordedVideo = _stmt.getText(_columnIndexOfRecordedVideo);
          }
          _tmpEmployer = new Employer(_tmpId,_tmpEventID,_tmpTitle,_tmpNumber,_tmpSlogan,_tmpDesc,_tmpLogo,_tmpDocuments,_tmpContact,_tmpStaff,_tmpPhotos,_tmpLiveStreams,_tmpLiked,_tmpPromotion,_tmpJobs,_tmpIsMainContact,_tmpGeneralApplication,_tmpRecordedVideo);
          final EmployerInteractions _tmpEmployerInteractions;
          // Same all-NULL test as the single-employer query: it separates "no interactions row"
          // from a row whose fields happen to be empty.
          if ((_stmt.isNull(_columnIndexOfEmployerID) && _stmt.isNull(_columnIndexOfComments) && _stmt.isNull(_columnIndexOfLikeCount) && _stmt.isNull(_columnIndexOfViewCount))) {
            _tmpEmployerInteractions = null;
          } else {
            final String _tmpEmployerID;
            if (_stmt.isNull(_columnIndexOfEmployerID)) {
              _tmpEmployerID = null;
            } else {
              _tmpEmployerID = _stmt.getText(_columnIndexOfEmployerID);
            }
            final List<EmployerComment> _tmpComments;
            final String _tmp_10;
            if (_stmt.isNull(_columnIndexOfComments)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfComments);
            }
            _tmpComments = __employerDBConverters.toEmployerCommentList(_tmp_10);
            final int _tmpLikeCount;
            _tmpLikeCount = (int) (_stmt.getLong(_columnIndexOfLikeCount));
            final int _tmpViewCount;
            _tmpViewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
            _tmpEmployerInteractions = new EmployerInteractions(_tmpEmployerID,_tmpComments,_tmpLikeCount,_tmpViewCount);
          }
          // Each item pairs one row's employer with that row's interactions, or with null when the
          // row had none.
          _item = new EmployerWithInteractions(_tmpEmployer,_tmpEmployerInteractions);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Released in finally so a failed conversion does not leave the statement open across Flow
        // re-runs.
        _stmt.close();
      }
    });
  }

  // Deletes every employer whose id is in the given list, using one statement inside a writable
  // transaction. An id with no matching row is simply not deleted, and no error is raised.
  @Override
  public Object deleteEmployerPartition(final List<String> deleteIDs,
      final Continuation<? super Unit> $completion) {
    // The SQL text is built before the database block runs, because the number of placeholders
    // depends on the list size.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM employer WHERE id IN (");
    // The placeholder count is fixed here, so the list must keep this size until the block below
    // binds it.
    final int _inputSize = deleteIDs.size();
    // Adds one ? per id, separated by commas. Three ids give DELETE FROM employer WHERE id IN
    // (?,?,?). With zero ids nothing is appended and the clause reads IN (), which SQLite accepts
    // and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are numbered from 1, so the first id binds to 1, the second to 2, and so on
        // up to the list size.
        int _argIndex = 1;
        for (String _item : deleteIDs) {
          // A null element is bound as NULL. In SQL that never equals any id, so it deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the DELETE. It returns no rows, so the result of step is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closed in finally, so it is released even if binding or the delete fails.
        _stmt.close();
      }
    }, $completion);
  }

  // Sets the liked flag of one employer, using the same 1/0 encoding as the insert. If no row has
  // this id the update changes nothing and raises no error. Any Flow watching the employer table
  // will then emit again.
  @Override
  public Object updateLikeStatus(final String employerID, final boolean liked,
      final Continuation<? super Unit> $completion) {
    // Filters on id alone, so every row with this id is updated, whatever its eventID.
    final String _sql = "UPDATE employer SET liked=? WHERE id=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // For example, updateLikeStatus with id e1 and liked true binds 1 at position 1 and e1 at
        // position 2, leaving that row with liked=1.
        final int _tmp = liked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null employerID is bound as NULL and matches no row, so nothing is updated.
        if (employerID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, employerID);
        }
        // Runs the UPDATE once; the number of changed rows is not checked or returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list: this class needs no converter objects from the database, because it
  // builds its two converters itself in the field initialisers above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
