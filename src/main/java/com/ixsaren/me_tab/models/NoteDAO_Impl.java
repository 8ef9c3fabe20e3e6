/*
 * Stores and reads Note objects in the SQLite table note through the RoomDatabase held in __db,
 * offering inserts, filtered reads, counts, soft deletes and hard deletes. Each public method is
 * the Java form of a Kotlin suspend function. It hands a block to DBUtil, which supplies a
 * connection, runs the block and resumes the Continuation, so the returned Object is either the
 * result or the coroutine suspension marker. Every insert binds all 24 columns through one shared
 * adapter, and every full-row read resolves those same 24 columns by name into a fresh Note. Soft
 * deletion links the methods: markNoteAsDeleted sets isDeleted and shouldSync, most reads skip
 * isDeleted rows, and getShouldSyncNotes still returns them.
 */
package com.ixsaren.me_tab.models;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete implementation of the abstract NoteDAO. It overrides the abstract queries with
 * hand-bound SQL, and it wraps the one inherited method, deleteNotes(List), in a transaction. It
 * holds no mutable state beyond two final fields, so one instance can serve concurrent calls as
 * far as the RoomDatabase allows. Its column names, bind positions and enum spellings must stay in
 * step with the note table and the Note class. A renamed column makes getColumnIndexOrThrow fail
 * at read time, and a renamed enum constant breaks the reading of rows already stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDAO_Impl extends NoteDAO {
  // The database every operation runs against. It is passed as the first argument to each DBUtil
  // call, which obtains the connection that the lambda blocks use to prepare statements. It is
  // never reassigned after construction.
  private final RoomDatabase __db;

  // Shared insert adapter, built once in the constructor and reused by both insertOrReplace
  // overloads. It pairs the SQL text from createQuery with the per-entity binding in bind, so both
  // overloads write rows in exactly the same format.
  private final EntityInsertAdapter<Note> __insertAdapterOfNote;

  // The database must be supplied by the caller and is kept as given. Constructing the object
  // opens nothing and runs no SQL; the only work here is building the insert adapter, whose SQL is
  // prepared later, when an insert actually runs on a connection.
  public NoteDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass of EntityInsertAdapter. The adapter takes the SQL from createQuery,
    // prepares it on the connection it is handed, and calls bind for each Note before executing
    // the statement. Both methods below must agree on the placeholder order.
    this.__insertAdapterOfNote = new EntityInsertAdapter<Note>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing one on a unique or primary
        // key replace it instead of failing, which is how edits to an existing localId are written
        // back. nullif(?, 0) turns a bound localId of 0 into NULL. Example: a new Note whose
        // localId is still 0 is written with a NULL key rather than the value 0. The 24 column
        // names fix the placeholder positions that bind uses, from 1 for localId to 24 for
        // isInEvent.
        return "INSERT OR REPLACE INTO `note` (`localId`,`serverId`,`eventId`,`source`,`type`,`name`,`createTs`,`updateTs`,`postTs`,`note`,`noteImageId`,`shouldSync`,`isDeleted`,`sessionId`,`profileId`,`cardId`,`org`,`pic`,`topicId`,`msgId`,`subMsgId`,`title`,`userName`,`isInEvent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 24 placeholders of the insert statement from one Note, in the order of the
      // column list in createQuery. Inserting, removing or reordering a column means renumbering
      // every later bindXxx call here. Nullable text fields bind SQL NULL when the getter returns
      // null, and the two enum fields and three booleans are converted before binding.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Note entity) {
        // localId is bound unconditionally as a long. The nullif in the SQL then treats 0 as "no
        // key", so a primitive 0 here has that special meaning, while any other value targets that
        // exact key and replaces the row that holds it.
        statement.bindLong(1, entity.getLocalId());
        // Each nullable String column follows this pattern. A null getter result is stored as SQL
        // NULL, never as the text "null", so equality filters such as serverId=? later cannot
        // match it, because NULL never compares equal.
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getServerId());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEventId());
        }
        // source and type are stored as the enum constant's name via the private converters at the
        // end of the class. Neither has a null check, so both must be non-null: a Java switch on a
        // null enum throws NullPointerException. Example: a Note with type PIC stores the text
        // "PIC" in column 5.
        statement.bindText(4, __Source_enumToString(entity.getSource()));
        statement.bindText(5, __Type_enumToString(entity.getType()));
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        statement.bindDouble(7, entity.getCreateTs());
        statement.bindDouble(8, entity.getUpdateTs());
        statement.bindLong(9, entity.getPostTs());
        if (entity.getNote() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getNote());
        }
        if (entity.getNoteImageId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getNoteImageId());
        }
        // Booleans become 1 or 0 because SQLite has no boolean type. The queries below compare
        // shouldSync=1 and isDeleted=0 literally, so these flags must only ever be written as
        // exactly 1 or 0 for those filters to behave.
        final int _tmp = entity.getShouldSync() ? 1 : 0;
        statement.bindLong(12, _tmp);
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_1);
        if (entity.getSessionId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSessionId());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getProfileId());
        }
        if (entity.getCardId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getCardId());
        }
        if (entity.getOrg() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getOrg());
        }
        if (entity.getPic() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPic());
        }
        if (entity.getTopicId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getTopicId());
        }
        if (entity.getMsgId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMsgId());
        }
        if (entity.getSubMsgId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getSubMsgId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTitle());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getUserName());
        }
        // isInEvent is the last placeholder, position 24, matching the final column in the INSERT
        // list. The statement has exactly 24 placeholders, so this is the last bind call for each
        // entity.
        final int _tmp_2 = entity.isInEvent() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
      }
    };
  }

  // Array overload that reports the row id assigned to each inserted Note. The returned Long[]
  // lines up index by index with the input array. Example: for two notes that both have localId 0,
  // the result holds the two new row ids that SQLite chose.
  @Override
  public Object insertOrReplace(final Note[] notes, final Continuation<? super Long[]> continuation) {
    // Calling getClass on a null array throws NullPointerException immediately, before any
    // database work is scheduled, so a null argument fails at the call site rather than inside the
    // coroutine.
    notes.getClass();
    // The flags false, true mark this as a write, not read-only, and ask DBUtil to run the block
    // inside a transaction. All notes in the array therefore commit together, or none does if any
    // insert throws.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insertAndReturnIdsArrayBox runs the prepared insert once per element and collects each
      // element's last inserted row id into a boxed array, which becomes the suspend function's
      // result.
      return __insertAdapterOfNote.insertAndReturnIdsArrayBox(_connection, notes);
    }, continuation);
  }

  // List overload used when the caller does not need the ids. It shares the adapter and the
  // all-or-nothing transaction with the array overload and completes with Unit.
  @Override
  public Object insertOrReplace(final List<Note> notes, final Continuation<? super Unit> continuation) {
    // Same early null guard as the array overload: a null list throws NullPointerException before
    // the database is touched.
    notes.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and executes the insert once for each note in iteration order. A later
      // note that has the same localId as an earlier one replaces it, so the last duplicate wins.
      __insertAdapterOfNote.insert(_connection, notes);
      return Unit.INSTANCE;
    }, continuation);
  }

  // Overrides the inherited deleteNotes(List) only to run the body defined in NoteDAO inside one
  // transaction. Whatever statements that body issues, for example through deleteNotesPartition,
  // therefore commit or roll back as a unit.
  @Override
  public Object deleteNotes(final List<Note> notes, final Continuation<? super Unit> continuation) {
    // performInTransactionSuspending opens a transaction and passes the lambda its own
    // continuation, __cont. The inherited method is then called with that continuation, so it can
    // suspend while the transaction stays open.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> {
      // The qualified NoteDAO_Impl.super reaches the superclass implementation from inside the
      // lambda. A plain call to deleteNotes would dispatch back to this override and recurse
      // without end.
      return NoteDAO_Impl.super.deleteNotes(notes, __cont);
    }, continuation);
  }

  // Returns every note flagged for sync, oldest createTs first. The query does not filter on
  // isDeleted, so notes soft-deleted through markNoteAsDeleted are included, with isDeleted set to
  // true on the returned objects.
  @Override
  public Object getShouldSyncNotes(final Continuation<? super List<Note>> continuation) {
    // No isDeleted filter here, unlike the other list queries, because this query must also
    // surface rows marked deleted. Ascending createTs returns pending notes in creation order.
    final String _sql = "SELECT * FROM note WHERE shouldSync=1 ORDER BY createTs ASC";
    // The flags true, false request a read-only connection with no wrapping transaction. The same
    // pair is used by every SELECT method in this class.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once, before the row loop, because SELECT * does
        // not fix an order in the Java code. getColumnIndexOrThrow throws if a column is missing
        // from the result, so all 24 columns must exist in the table.
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfUpdateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTs");
        final int _columnIndexOfPostTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postTs");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfNoteImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImageId");
        final int _columnIndexOfShouldSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldSync");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
        final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardId");
        final int _columnIndexOfOrg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "org");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topicId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSubMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subMsgId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfIsInEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInEvent");
        // An ArrayList collects the rows. When nothing matches, the loop body never runs and the
        // caller receives an empty list rather than null.
        final List<Note> _result = new ArrayList<Note>();
        // step advances to the next result row and returns false once the rows are exhausted. Each
        // iteration builds an independent Note, so the returned objects share no state with one
        // another.
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          // localId is read without a null check. It is copied through a long getter, so the key
          // of a returned Note is always a concrete number.
          _item.setLocalId(_stmt.getLong(_columnIndexOfLocalId));
          final String _tmpServerId;
          // Each nullable text column is tested with isNull first, so SQL NULL becomes a Java null
          // instead of whatever getText would yield for NULL. This mirrors the bindNull branches
          // in the insert adapter.
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null;
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId);
          }
          _item.setServerId(_tmpServerId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final Note.Source _tmpSource;
          final String _tmp;
          // source is read as text and mapped back through __Source_stringToEnum without an isNull
          // check. A stored spelling that matches no case throws IllegalArgumentException, which
          // aborts the whole query rather than skipping the row.
          _tmp = _stmt.getText(_columnIndexOfSource);
          _tmpSource = __Source_stringToEnum(_tmp);
          _item.setSource(_tmpSource);
          final Note.Type _tmpType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp_1);
          _item.setType(_tmpType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          // Timestamps come back with the same types they were written with, REAL for createTs and
          // updateTs and INTEGER for postTs, so the stored values round-trip into the setters.
          _item.setCreateTs(_stmt.getDouble(_columnIndexOfCreateTs));
          _item.setUpdateTs(_stmt.getDouble(_columnIndexOfUpdateTs));
          _item.setPostTs(_stmt.getLong(_columnIndexOfPostTs));
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          final String _tmpNoteImageId;
          if (_stmt.isNull(_columnIndexOfNoteImageId)) {
            _tmpNoteImageId = null;
          } else {
            _tmpNoteImageId = _stmt.getText(_columnIndexOfNoteImageId);
          }
          _item.setNoteImageId(_tmpNoteImageId);
          final boolean _tmpShouldSync;
          final int _tmp_2;
          // Stored flags are read as long, narrowed to int and compared with zero, so any non-zero
          // value reads as true. Example: a stored 1 gives shouldSync true, and a stored 0 gives
          // false.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShouldSync));
          _tmpShouldSync = _tmp_2 != 0;
          _item.setShouldSync(_tmpShouldSync);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _item.setSessionId(_tmpSessionId);
          final String _tmpProfileId;
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId);
          }
          _item.setProfileId(_tmpProfileId);
          final String _tmpCardId;
          if (_stmt.isNull(_columnIndexOfCardId)) {
            _tmpCardId = null;
          } else {
            _tmpCardId = _stmt.getText(_columnIndexOfCardId);
          }
          _item.setCardId(_tmpCardId);
          final String _tmpOrg;
          if (_stmt.isNull(_columnIndexOfOrg)) {
            _tmpOrg = null;
          } else {
            _tmpOrg = _stmt.getText(_columnIndexOfOrg);
          }
          _item.setOrg(_tmpOrg);
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          _item.setPic(_tmpPic);
          final String _tmpTopicId;
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null;
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId);
          }
          _item.setTopicId(_tmpTopicId);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final String _tmpSubMsgId;
          if (_stmt.isNull(_columnIndexOfSubMsgId)) {
            _tmpSubMsgId = null;
          } else {
            _tmpSubMsgId = _stmt.getText(_columnIndexOfSubMsgId);
          }
          _item.setSubMsgId(_tmpSubMsgId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          _item.setUserName(_tmpUserName);
          final boolean _tmpIsInEvent;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsInEvent));
          _tmpIsInEvent = _tmp_4 != 0;
          _item.setInEvent(_tmpIsInEvent);
          _result.add(_item);
        }
        // The list is returned in the ORDER BY order, ascending createTs here. Rows with equal
        // createTs have no defined relative order.
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even if a column lookup or an enum
        // conversion throws, so a failed read does not leave the statement open.
        _stmt.close();
      }
    }, continuation);
  }

  // Counts notes pending sync that are not soft-deleted. Together with getShouldSyncNotes, a
  // caller can tell pending edits from pending deletions: the list size minus this count gives the
  // number of flagged rows that are marked deleted.
  @Override
  public Object getNewOrEditedShouldSyncNotesCount(final Continuation<? super Integer> continuation) {
    // COUNT without GROUP BY yields exactly one row. Example: with no rows matching shouldSync=1
    // AND isDeleted=0, the single row holds 0, not NULL.
    final String _sql = "SELECT COUNT(localId) FROM note WHERE shouldSync=1 AND isDeleted=0";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // The single aggregate row is read from column 0. The null branches keep the boxed Integer
        // result nullable, which matches the Continuation type.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            final int _tmp_1;
            // The count is read as long and narrowed to int, so a count above Integer.MAX_VALUE
            // would wrap. Counts below that limit pass through unchanged.
            _tmp_1 = (int) (_stmt.getLong(0));
            _tmp = _tmp_1;
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Lists the live notes of one session, oldest first by createTs. Soft-deleted notes are
  // excluded, so a note hidden by markNoteAsDeleted disappears here while it still waits in the
  // sync list.
  @Override
  public Object getNotesForSession(final String sessionId, final Continuation<? super List<Note>> continuation) {
    // The session filter combines with isDeleted=0. Ordering matches the sync query, ascending
    // createTs.
    final String _sql = "SELECT * FROM note WHERE sessionId=? AND isDeleted=0 ORDER BY createTs ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null sessionId is bound as SQL NULL. Because sessionId=NULL is never true in SQL,
        // getNotesForSession(null) returns an empty list instead of the notes that have no
        // session.
        if (sessionId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, sessionId);
        }
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfUpdateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTs");
        final int _columnIndexOfPostTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postTs");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfNoteImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImageId");
        final int _columnIndexOfShouldSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldSync");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
        final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardId");
        final int _columnIndexOfOrg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "org");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topicId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSubMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subMsgId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfIsInEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInEvent");
        // Rows are mapped exactly as in getShouldSyncNotes. Every returned note has isDeleted
        // false because of the WHERE clause.
        final List<Note> _result = new ArrayList<Note>();
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          _item.setLocalId(_stmt.getLong(_columnIndexOfLocalId));
          final String _tmpServerId;
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null;
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId);
          }
          _item.setServerId(_tmpServerId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final Note.Source _tmpSource;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfSource);
          _tmpSource = __Source_stringToEnum(_tmp);
          _item.setSource(_tmpSource);
          final Note.Type _tmpType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp_1);
          _item.setType(_tmpType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          _item.setCreateTs(_stmt.getDouble(_columnIndexOfCreateTs));
          _item.setUpdateTs(_stmt.getDouble(_columnIndexOfUpdateTs));
          _item.setPostTs(_stmt.getLong(_columnIndexOfPostTs));
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          final String _tmpNoteImageId;
          if (_stmt.isNull(_columnIndexOfNoteImageId)) {
            _tmpNoteImageId = null;
          } else {
            _tmpNoteImageId = _stmt.getText(_columnIndexOfNoteImageId);
          }
          _item.setNoteImageId(_tmpNoteImageId);
          final boolean _tmpShouldSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShouldSync));
          _tmpShouldSync = _tmp_2 != 0;
          _item.setShouldSync(_tmpShouldSync);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _item.setSessionId(_tmpSessionId);
          final String _tmpProfileId;
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId);
          }
          _item.setProfileId(_tmpProfileId);
          final String _tmpCardId;
          if (_stmt.isNull(_columnIndexOfCardId)) {
            _tmpCardId = null;
          } else {
            _tmpCardId = _stmt.getText(_columnIndexOfCardId);
          }
          _item.setCardId(_tmpCardId);
          final String _tmpOrg;
          if (_stmt.isNull(_columnIndexOfOrg)) {
            _tmpOrg = null;
          } else {
            _tmpOrg = _stmt.getText(_columnIndexOfOrg);
          }
          _item.setOrg(_tmpOrg);
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          _item.setPic(_tmpPic);
          final String _tmpTopicId;
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null;
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId);
          }
          _item.setTopicId(_tmpTopicId);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final String _tmpSubMsgId;
          if (_stmt.isNull(_columnIndexOfSubMsgId)) {
            _tmpSubMsgId = null;
          } else {
            _tmpSubMsgId = _stmt.getText(_columnIndexOfSubMsgId);
          }
          _item.setSubMsgId(_tmpSubMsgId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          _item.setUserName(_tmpUserName);
          final boolean _tmpIsInEvent;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsInEvent));
          _tmpIsInEvent = _tmp_4 != 0;
          _item.setInEvent(_tmpIsInEvent);
          _result.add(_item);
        }
        // The result is empty, never null, when the session has no live notes.
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Counts the live notes of one session with the same filter as getNotesForSession, so its result
  // equals the size of that list when both run against the same data.
  @Override
  public Object getNotesCountForSession(final String sessionId,
      final Continuation<? super Integer> continuation) {
    // COUNT(localId) counts non-null localId values among the rows that are not deleted. Example:
    // a session with three notes, one of them soft-deleted, yields 2.
    final String _sql = "SELECT COUNT(localId) FROM note WHERE sessionId=? AND isDeleted=0";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null sessionId binds NULL and matches nothing, so the count is 0 rather than the
        // number of notes without a session.
        if (sessionId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, sessionId);
        }
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            final int _tmp_1;
            // Narrowed to int with the same wrap beyond Integer.MAX_VALUE as the sync count.
            _tmp_1 = (int) (_stmt.getLong(0));
            _tmp = _tmp_1;
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Lists the live notes attached to one event, most recently updated first. Unlike the session
  // listing, this sorts on updateTs in descending order.
  @Override
  public Object getNotesForEvent(final String eventId, final Continuation<? super List<Note>> continuation) {
    // The eventId filter combines with isDeleted=0, and the order is updateTs DESC, so the latest
    // edit comes first in the list.
    final String _sql = "SELECT * FROM note WHERE eventId=? AND isDeleted=0 ORDER BY updateTs DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null eventId binds NULL, and eventId=NULL never matches, so passing null yields an
        // empty list even when notes without an event exist.
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfUpdateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTs");
        final int _columnIndexOfPostTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postTs");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfNoteImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImageId");
        final int _columnIndexOfShouldSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldSync");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
        final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardId");
        final int _columnIndexOfOrg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "org");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topicId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSubMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subMsgId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfIsInEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInEvent");
        // Row mapping repeats the shared per-column pattern. An unknown source or type text still
        // throws and discards the partially built list.
        final List<Note> _result = new ArrayList<Note>();
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          _item.setLocalId(_stmt.getLong(_columnIndexOfLocalId));
          final String _tmpServerId;
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null;
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId);
          }
          _item.setServerId(_tmpServerId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final Note.Source _tmpSource;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfSource);
          _tmpSource = __Source_stringToEnum(_tmp);
          _item.setSource(_tmpSource);
          final Note.Type _tmpType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp_1);
          _item.setType(_tmpType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          _item.setCreateTs(_stmt.getDouble(_columnIndexOfCreateTs));
          _item.setUpdateTs(_stmt.getDouble(_columnIndexOfUpdateTs));
          _item.setPostTs(_stmt.getLong(_columnIndexOfPostTs));
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          final String _tmpNoteImageId;
          if (_stmt.isNull(_columnIndexOfNoteImageId)) {
            _tmpNoteImageId = null;
          } else {
            _tmpNoteImageId = _stmt.getText(_columnIndexOfNoteImageId);
          }
          _item.setNoteImageId(_tmpNoteImageId);
          final boolean _tmpShouldSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShouldSync));
          _tmpShouldSync = _tmp_2 != 0;
          _item.setShouldSync(_tmpShouldSync);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _item.setSessionId(_tmpSessionId);
          final String _tmpProfileId;
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId);
          }
          _item.setProfileId(_tmpProfileId);
          final String _tmpCardId;
          if (_stmt.isNull(_columnIndexOfCardId)) {
            _tmpCardId = null;
          } else {
            _tmpCardId = _stmt.getText(_columnIndexOfCardId);
          }
          _item.setCardId(_tmpCardId);
          final String _tmpOrg;
          if (_stmt.isNull(_columnIndexOfOrg)) {
            _tmpOrg = null;
          } else {
            _tmpOrg = _stmt.getText(_columnIndexOfOrg);
          }
          _item.setOrg(_tmpOrg);
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          _item.setPic(_tmpPic);
          final String _tmpTopicId;
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null;
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId);
          }
          _item.setTopicId(_tmpTopicId);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final String _tmpSubMsgId;
          if (_stmt.isNull(_columnIndexOfSubMsgId)) {
            _tmpSubMsgId = null;
          } else {
            _tmpSubMsgId = _stmt.getText(_columnIndexOfSubMsgId);
          }
          _item.setSubMsgId(_tmpSubMsgId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          _item.setUserName(_tmpUserName);
          final boolean _tmpIsInEvent;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsInEvent));
          _tmpIsInEvent = _tmp_4 != 0;
          _item.setInEvent(_tmpIsInEvent);
          _result.add(_item);
        }
        // The result is empty, never null, when the event has no live notes.
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Returns one NoteCountForEvent per distinct eventId among the notes that are not deleted. It
  // reads the two result columns by position, not by name.
  @Override
  public Object getNotesCountForEvents(final Continuation<? super List<Note.NoteCountForEvent>> continuation) {
    // Grouping puts all rows with a NULL eventId into one group, so notes without an event are
    // counted together under a null eventId. No ORDER BY is given, so the order of the groups is
    // not fixed.
    final String _sql = "SELECT eventId, COUNT(localId) AS notesCount FROM note WHERE isDeleted=0 GROUP BY eventId";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Note.NoteCountForEvent> _result = new ArrayList<Note.NoteCountForEvent>();
        while (_stmt.step()) {
          final Note.NoteCountForEvent _item;
          final String _tmpEventId;
          // Column 0 is eventId, from the SELECT list order. It can be NULL for the group of notes
          // without an event, hence the isNull check.
          if (_stmt.isNull(0)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(0);
          }
          final long _tmpNotesCount;
          // Column 1 is the notesCount alias. It is read as a full long, so unlike the Integer
          // count methods there is no narrowing to int.
          _tmpNotesCount = _stmt.getLong(1);
          // Each group becomes an immutable pair. Example: two live notes for one event and one
          // live note with no event give two entries, counts 2 and 1, one of them with a null
          // eventId.
          _item = new Note.NoteCountForEvent(_tmpEventId,_tmpNotesCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Lists every note that is not soft-deleted, most recently updated first. This is the unfiltered
  // listing; the topic and thread variants below narrow it by one column.
  @Override
  public Object getNotes(final Continuation<? super List<Note>> continuation) {
    // Only isDeleted=0 restricts the rows, so notes from every source, event and session appear
    // together, sorted by updateTs DESC.
    final String _sql = "SELECT * FROM note WHERE isDeleted=0 ORDER BY updateTs DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfUpdateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTs");
        final int _columnIndexOfPostTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postTs");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfNoteImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImageId");
        final int _columnIndexOfShouldSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldSync");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
        final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardId");
        final int _columnIndexOfOrg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "org");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topicId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSubMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subMsgId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfIsInEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInEvent");
        final List<Note> _result = new ArrayList<Note>();
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          _item.setLocalId(_stmt.getLong(_columnIndexOfLocalId));
          final String _tmpServerId;
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null;
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId);
          }
          _item.setServerId(_tmpServerId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final Note.Source _tmpSource;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfSource);
          _tmpSource = __Source_stringToEnum(_tmp);
          _item.setSource(_tmpSource);
          final Note.Type _tmpType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp_1);
          _item.setType(_tmpType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          _item.setCreateTs(_stmt.getDouble(_columnIndexOfCreateTs));
          _item.setUpdateTs(_stmt.getDouble(_columnIndexOfUpdateTs));
          _item.setPostTs(_stmt.getLong(_columnIndexOfPostTs));
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          final String _tmpNoteImageId;
          if (_stmt.isNull(_columnIndexOfNoteImageId)) {
            _tmpNoteImageId = null;
          } else {
            _tmpNoteImageId = _stmt.getText(_columnIndexOfNoteImageId);
          }
          _item.setNoteImageId(_tmpNoteImageId);
          final boolean _tmpShouldSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShouldSync));
          _tmpShouldSync = _tmp_2 != 0;
          _item.setShouldSync(_tmpShouldSync);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _item.setSessionId(_tmpSessionId);
          final String _tmpProfileId;
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId);
          }
          _item.setProfileId(_tmpProfileId);
          final String _tmpCardId;
          if (_stmt.isNull(_columnIndexOfCardId)) {
            _tmpCardId = null;
          } else {
            _tmpCardId = _stmt.getText(_columnIndexOfCardId);
          }
          _item.setCardId(_tmpCardId);
          final String _tmpOrg;
          if (_stmt.isNull(_columnIndexOfOrg)) {
            _tmpOrg = null;
          } else {
            _tmpOrg = _stmt.getText(_columnIndexOfOrg);
          }
          _item.setOrg(_tmpOrg);
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          _item.setPic(_tmpPic);
          final String _tmpTopicId;
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null;
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId);
          }
          _item.setTopicId(_tmpTopicId);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final String _tmpSubMsgId;
          if (_stmt.isNull(_columnIndexOfSubMsgId)) {
            _tmpSubMsgId = null;
          } else {
            _tmpSubMsgId = _stmt.getText(_columnIndexOfSubMsgId);
          }
          _item.setSubMsgId(_tmpSubMsgId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          _item.setUserName(_tmpUserName);
          final boolean _tmpIsInEvent;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsInEvent));
          _tmpIsInEvent = _tmp_4 != 0;
          _item.setInEvent(_tmpIsInEvent);
          _result.add(_item);
        }
        // Empty, never null, when the table has no live notes, including right after
        // deleteNotes().
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Lists the live notes of one topic, newest updateTs first. It behaves like getNotes plus an
  // equality filter on topicId.
  @Override
  public Object getNotesForTopic(final String topicId, final Continuation<? super List<Note>> continuation) {
    // The filter order in the WHERE clause does not affect which rows match; the ordering is the
    // same updateTs DESC as getNotes.
    final String _sql = "SELECT * FROM note WHERE isDeleted=0 AND topicId=? ORDER BY updateTs DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null topicId binds NULL, and topicId=NULL matches no rows, so notes that have no topic
        // cannot be fetched through this method.
        if (topicId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, topicId);
        }
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfUpdateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTs");
        final int _columnIndexOfPostTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postTs");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfNoteImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImageId");
        final int _columnIndexOfShouldSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldSync");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
        final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardId");
        final int _columnIndexOfOrg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "org");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topicId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSubMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subMsgId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfIsInEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInEvent");
        final List<Note> _result = new ArrayList<Note>();
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          _item.setLocalId(_stmt.getLong(_columnIndexOfLocalId));
          final String _tmpServerId;
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null;
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId);
          }
          _item.setServerId(_tmpServerId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final Note.Source _tmpSource;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfSource);
          _tmpSource = __Source_stringToEnum(_tmp);
          _item.setSource(_tmpSource);
          final Note.Type _tmpType;
          final String _tmp_1;
          _tmp_1= _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp_1);
          _item.setType(_tmpType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          _item.setCreateTs(_stmt.getDouble(_columnIndexOfCreateTs));
          _item.setUpdateTs(_stmt.getDouble(_columnIndexOfUpdateTs));
          _item.setPostTs(_stmt.getLong(_columnIndexOfPostTs));
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          final String _tmpNoteImageId;
          if (_stmt.isNull(_columnIndexOfNoteImageId)) {
            _tmpNoteImageId = null;
          } else {
            _tmpNoteImageId = _stmt.getText(_columnIndexOfNoteImageId);
          }
          _item.setNoteImageId(_tmpNoteImageId);
          final boolean _tmpShouldSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShouldSync));
          _tmpShouldSync = _tmp_2 != 0;
          _item.setShouldSync(_tmpShouldSync);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _item.setSessionId(_tmpSessionId);
          final String _tmpProfileId;
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId);
          }
          _item.setProfileId(_tmpProfileId);
          final String _tmpCardId;
          if (_stmt.isNull(_columnIndexOfCardId)) {
            _tmpCardId = null;
          } else {
            _tmpCardId = _stmt.getText(_columnIndexOfCardId);
          }
          _item.setCardId(_tmpCardId);
          final String _tmpOrg;
          if (_stmt.isNull(_columnIndexOfOrg)) {
            _tmpOrg = null;
          } else {
            _tmpOrg = _stmt.getText(_columnIndexOfOrg);
          }
          _item.setOrg(_tmpOrg);
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          _item.setPic(_tmpPic);
          final String _tmpTopicId;
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null;
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId);
          }
          _item.setTopicId(_tmpTopicId);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final String _tmpSubMsgId;
          if (_stmt.isNull(_columnIndexOfSubMsgId)) {
            _tmpSubMsgId = null;
          } else {
            _tmpSubMsgId = _stmt.getText(_columnIndexOfSubMsgId);
          }
          _item.setSubMsgId(_tmpSubMsgId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          _item.setUserName(_tmpUserName);
          final boolean _tmpIsInEvent;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsInEvent));
          _tmpIsInEvent = _tmp_4 != 0;
          _item.setInEvent(_tmpIsInEvent);
          _result.add(_item);
        }
        // The list is empty, never null, when no live note carries that topic.
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Lists the live notes whose msgId equals the argument, newest updateTs first. The filter
  // compares msgId only, not subMsgId, so notes that share msgId are all returned whatever their
  // subMsgId.
  @Override
  public Object getNotesForThread(final String msgId, final Continuation<? super List<Note>> continuation) {
    // The filter is the lowercase "and" form of the same isDeleted=0 pattern; SQL keywords are not
    // case-sensitive, so the query behaves like the topic query but filters on msgId.
    final String _sql = "SELECT * FROM note WHERE isDeleted=0 and msgId=? ORDER BY updateTs DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null msgId binds NULL and returns an empty list, because the equality test never holds
        // for NULL.
        if (msgId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, msgId);
        }
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfUpdateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTs");
        final int _columnIndexOfPostTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postTs");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfNoteImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImageId");
        final int _columnIndexOfShouldSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldSync");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
        final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardId");
        final int _columnIndexOfOrg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "org");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topicId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSubMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subMsgId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfIsInEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInEvent");
        final List<Note> _result = new ArrayList<Note>();
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          _item.setLocalId(_stmt.getLong(_columnIndexOfLocalId));
          final String _tmpServerId;
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null;
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId);
          }
          _item.setServerId(_tmpServerId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final Note.Source _tmpSource;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfSource);
          _tmpSource = __Source_stringToEnum(_tmp);
          _item.setSource(_tmpSource);
          final Note.Type _tmpType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp_1);
          _item.setType(_tmpType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          _item.setCreateTs(_stmt.getDouble(_columnIndexOfCreateTs));
          _item.setUpdateTs(_stmt.getDouble(_columnIndexOfUpdateTs));
          _item.setPostTs(_stmt.getLong(_columnIndexOfPostTs));
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          final String _tmpNoteImageId;
          if (_stmt.isNull(_columnIndexOfNoteImageId)) {
            _tmpNoteImageId = null;
          } else {
            _tmpNoteImageId = _stmt.getText(_columnIndexOfNoteImageId);
          }
          _item.setNoteImageId(_tmpNoteImageId);
          final boolean _tmpShouldSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShouldSync));
          _tmpShouldSync = _tmp_2 != 0;
          _item.setShouldSync(_tmpShouldSync);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _item.setSessionId(_tmpSessionId);
          final String _tmpProfileId;
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId);
          }
          _item.setProfileId(_tmpProfileId);
          final String _tmpCardId;
          if (_stmt.isNull(_columnIndexOfCardId)) {
            _tmpCardId = null;
          } else {
            _tmpCardId = _stmt.getText(_columnIndexOfCardId);
          }
          _item.setCardId(_tmpCardId);
          final String _tmpOrg;
          if (_stmt.isNull(_columnIndexOfOrg)) {
            _tmpOrg = null;
          } else {
            _tmpOrg = _stmt.getText(_columnIndexOfOrg);
          }
          _item.setOrg(_tmpOrg);
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          _item.setPic(_tmpPic);
          final String _tmpTopicId;
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null;
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId);
          }
          _item.setTopicId(_tmpTopicId);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final String _tmpSubMsgId;
          if (_stmt.isNull(_columnIndexOfSubMsgId)) {
            _tmpSubMsgId = null;
          } else {
            _tmpSubMsgId = _stmt.getText(_columnIndexOfSubMsgId);
          }
          _item.setSubMsgId(_tmpSubMsgId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          _item.setUserName(_tmpUserName);
          final boolean _tmpIsInEvent;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsInEvent));
          _tmpIsInEvent = _tmp_4 != 0;
          _item.setInEvent(_tmpIsInEvent);
          _result.add(_item);
        }
        // The list is empty, never null, when no live note has that msgId.
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Fetches one live note by its local key, or null. A soft-deleted note also yields null here, so
  // after markNoteAsDeleted the note can no longer be looked up by localId.
  @Override
  public Object getNote(final long localId, final Continuation<? super Note> continuation) {
    // localId=? combined with isDeleted=0. Example: localId 7 marked deleted gives no row and a
    // null result, even though the row still exists in the table.
    final String _sql = "SELECT * FROM note WHERE localId=? AND isDeleted=0";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The key is bound as a primitive long, so there is no null branch. A localId of 0 can
        // only match a row that was stored with that key.
        _stmt.bindLong(_argIndex, localId);
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfUpdateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTs");
        final int _columnIndexOfPostTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postTs");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfNoteImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImageId");
        final int _columnIndexOfShouldSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldSync");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
        final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardId");
        final int _columnIndexOfOrg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "org");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topicId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSubMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subMsgId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfIsInEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInEvent");
        final Note _result;
        // Only the first row is examined, with if rather than while. This method returns at most
        // one Note even if the filter matched more rows.
        if (_stmt.step()) {
          _result = new Note();
          _result.setLocalId(_stmt.getLong(_columnIndexOfLocalId));
          final String _tmpServerId;
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null;
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId);
          }
          _result.setServerId(_tmpServerId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
          final Note.Source _tmpSource;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfSource);
          _tmpSource = __Source_stringToEnum(_tmp);
          _result.setSource(_tmpSource);
          final Note.Type _tmpType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp_1);
          _result.setType(_tmpType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          _result.setCreateTs(_stmt.getDouble(_columnIndexOfCreateTs));
          _result.setUpdateTs(_stmt.getDouble(_columnIndexOfUpdateTs));
          _result.setPostTs(_stmt.getLong(_columnIndexOfPostTs));
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result.setNote(_tmpNote);
          final String _tmpNoteImageId;
          if (_stmt.isNull(_columnIndexOfNoteImageId)) {
            _tmpNoteImageId = null;
          } else {
            _tmpNoteImageId = _stmt.getText(_columnIndexOfNoteImageId);
          }
          _result.setNoteImageId(_tmpNoteImageId);
          final boolean _tmpShouldSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShouldSync));
          _tmpShouldSync = _tmp_2 != 0;
          _result.setShouldSync(_tmpShouldSync);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _result.setSessionId(_tmpSessionId);
          final String _tmpProfileId;
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId);
          }
          _result.setProfileId(_tmpProfileId);
          final String _tmpCardId;
          if (_stmt.isNull(_columnIndexOfCardId)) {
            _tmpCardId = null;
          } else {
            _tmpCardId = _stmt.getText(_columnIndexOfCardId);
          }
          _result.setCardId(_tmpCardId);
          final String _tmpOrg;
          if (_stmt.isNull(_columnIndexOfOrg)) {
            _tmpOrg = null;
          } else {
            _tmpOrg = _stmt.getText(_columnIndexOfOrg);
          }
          _result.setOrg(_tmpOrg);
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          _result.setPic(_tmpPic);
          final String _tmpTopicId;
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null;
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId);
          }
          _result.setTopicId(_tmpTopicId);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _result.setMsgId(_tmpMsgId);
          final String _tmpSubMsgId;
          if (_stmt.isNull(_columnIndexOfSubMsgId)) {
            _tmpSubMsgId = null;
          } else {
            _tmpSubMsgId = _stmt.getText(_columnIndexOfSubMsgId);
          }
          _result.setSubMsgId(_tmpSubMsgId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          _result.setUserName(_tmpUserName);
          final boolean _tmpIsInEvent;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsInEvent));
          _tmpIsInEvent = _tmp_4 != 0;
          _result.setInEvent(_tmpIsInEvent);
        } else {
          // No matching row yields null rather than an exception, so callers must handle absence.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Looks a live note up by serverId and returns one Note or null. Soft-deleted rows are excluded
  // just as in getNote.
  @Override
  public Object getNoteByServerId(final String serverId, final Continuation<? super Note> continuation) {
    // Without ORDER BY, if several live rows share one serverId, which of them comes back is
    // unspecified.
    final String _sql = "SELECT * FROM note WHERE serverId=? AND isDeleted=0";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null serverId binds NULL, and serverId=NULL never matches, so notes that have no
        // serverId yet cannot be found this way; the result is null.
        if (serverId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, serverId);
        }
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfUpdateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTs");
        final int _columnIndexOfPostTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postTs");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfNoteImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noteImageId");
        final int _columnIndexOfShouldSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldSync");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
        final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardId");
        final int _columnIndexOfOrg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "org");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topicId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSubMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subMsgId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfIsInEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInEvent");
        final Note _result;
        // As in getNote, only the first result row is mapped; any further rows are ignored.
        if (_stmt.step()) {
          _result = new Note();
          _result.setLocalId(_stmt.getLong(_columnIndexOfLocalId));
          final String _tmpServerId;
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null;
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId);
          }
          _result.setServerId(_tmpServerId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
          final Note.Source _tmpSource;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfSource);
          _tmpSource = __Source_stringToEnum(_tmp);
          _result.setSource(_tmpSource);
          final Note.Type _tmpType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp_1);
          _result.setType(_tmpType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          _result.setCreateTs(_stmt.getDouble(_columnIndexOfCreateTs));
          _result.setUpdateTs(_stmt.getDouble(_columnIndexOfUpdateTs));
          _result.setPostTs(_stmt.getLong(_columnIndexOfPostTs));
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result.setNote(_tmpNote);
          final String _tmpNoteImageId;
          if (_stmt.isNull(_columnIndexOfNoteImageId)) {
            _tmpNoteImageId = null;
          } else {
            _tmpNoteImageId = _stmt.getText(_columnIndexOfNoteImageId);
          }
          _result.setNoteImageId(_tmpNoteImageId);
          final boolean _tmpShouldSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShouldSync));
          _tmpShouldSync = _tmp_2 != 0;
          _result.setShouldSync(_tmpShouldSync);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _result.setSessionId(_tmpSessionId);
          final String _tmpProfileId;
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId);
          }
          _result.setProfileId(_tmpProfileId);
          final String _tmpCardId;
          if (_stmt.isNull(_columnIndexOfCardId)) {
            _tmpCardId = null;
          } else {
            _tmpCardId = _stmt.getText(_columnIndexOfCardId);
          }
          _result.setCardId(_tmpCardId);
          final String _tmpOrg;
          if (_stmt.isNull(_columnIndexOfOrg)) {
            _tmpOrg = null;
          } else {
            _tmpOrg = _stmt.getText(_columnIndexOfOrg);
          }
          _result.setOrg(_tmpOrg);
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          _result.setPic(_tmpPic);
          final String _tmpTopicId;
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null;
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId);
          }
          _result.setTopicId(_tmpTopicId);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _result.setMsgId(_tmpMsgId);
          final String _tmpSubMsgId;
          if (_stmt.isNull(_columnIndexOfSubMsgId)) {
            _tmpSubMsgId = null;
          } else {
            _tmpSubMsgId = _stmt.getText(_columnIndexOfSubMsgId);
          }
          _result.setSubMsgId(_tmpSubMsgId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          _result.setUserName(_tmpUserName);
          final boolean _tmpIsInEvent;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsInEvent));
          _tmpIsInEvent = _tmp_4 != 0;
          _result.setInEvent(_tmpIsInEvent);
        } else {
          // No live row with that serverId yields null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Hard-deletes the rows whose localId is in the given list, using one statement whose IN list
  // has one placeholder per element. The SQL text is built on the calling thread and the statement
  // runs inside a write transaction.
  @Override
  public Object deleteNotesPartition(final List<Long> localIds,
      final Continuation<? super Unit> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The statement text grows with the input. Example: three ids produce DELETE FROM note WHERE
    // localId IN (?,?,?).
    _stringBuilder.append("DELETE FROM note WHERE localId IN (");
    final int _inputSize = localIds.size();
    // appendPlaceholders writes exactly size comma-separated question marks. The list size must
    // stay within SQLite's limit on bound parameters, so very large id lists have to be split
    // across several calls.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameters are bound left to right, starting at index 1, in list iteration order. A null
        // element binds NULL, which matches no row in an IN test, so nulls are skipped in effect;
        // duplicate ids are harmless.
        for (Long _item : localIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step executes the DELETE. Rows are removed outright, including soft-deleted or
        // unsynced ones, with no isDeleted check.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Removes every row of the note table, whatever its isDeleted or shouldSync value. Afterwards
  // all read methods return empty lists, null single results and zero counts.
  @Override
  public Object deleteNotes(final Continuation<? super Unit> continuation) {
    // With no WHERE clause the DELETE removes every row, including notes still flagged for sync,
    // so pending changes are lost.
    final String _sql = "DELETE FROM note";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Hard-deletes all notes tied to one event, soft-deleted or not. It does not filter on
  // isDeleted, unlike the event read methods.
  @Override
  public Object deleteNotesForEvent(final String eventId, final Continuation<? super Unit> continuation) {
    // The row set is every row whose eventId equals the argument. It is not limited to live notes,
    // so it can remove more rows than getNotesForEvent returns.
    final String _sql = "DELETE FROM note WHERE eventId=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null eventId binds NULL, and eventId=NULL matches nothing, so this call cannot remove
        // notes that have no event.
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Hard-deletes all notes of one session regardless of their sync or delete flags, in one write
  // transaction.
  @Override
  public Object deleteNotesForSession(final String sessionId, final Continuation<? super Unit> continuation) {
    // The row set is every row whose sessionId equals the argument, with no isDeleted filter.
    final String _sql = "DELETE FROM note WHERE sessionId=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null sessionId deletes nothing, because the NULL equality test never holds.
        if (sessionId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, sessionId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Soft-deletes one note. The row stays in the table with isDeleted=1 and shouldSync=1, so every
  // isDeleted=0 read hides it, while getShouldSyncNotes still lists it.
  @Override
  public Object markNoteAsDeleted(final long noteId, final Continuation<? super Unit> continuation) {
    // Setting shouldSync together with isDeleted is what keeps the deletion visible to the sync
    // list. Example: note 5 disappears from getNotes but appears in getShouldSyncNotes with
    // isDeleted true, and getNewOrEditedShouldSyncNotesCount does not count it.
    final String _sql = "UPDATE note SET shouldSync=1, isDeleted=1 WHERE localId=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The key is bound as a long. An id that matches no row makes the UPDATE change nothing,
        // and no error is raised.
        _stmt.bindLong(_argIndex, noteId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Reports that this DAO needs no registered type converters: the only non-primitive columns, the
  // two enums, are converted by the private helpers below. The list returned is empty, never null.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Note.Source constant to the exact text stored in the source column. Each case
  // returns the constant's own name, so stored values match what __Source_stringToEnum expects. A
  // new constant added to Note.Source needs a case here and in __Source_stringToEnum, or inserting
  // such a note throws.
  private String __Source_enumToString(@NonNull final Note.Source _value) {
    switch (_value) {
      case SESSION: return "SESSION";
      case PROFILE: return "PROFILE";
      case BOOKMARK: return "BOOKMARK";
      case EXCHANGE: return "EXCHANGE";
      case SCAN: return "SCAN";
      case COMMUNITY: return "COMMUNITY";
      // The default branch is only reached by a constant that has no case above. It throws
      // IllegalArgumentException, which fails the whole insert transaction.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps Note.Type to its stored text, exactly one string per constant, using the constant name.
  // It must stay in step with __Type_stringToEnum so that written values can be read back.
  private String __Type_enumToString(@NonNull final Note.Type _value) {
    switch (_value) {
      case TEXT: return "TEXT";
      case PIC: return "PIC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __Source_enumToString, used by every full-row read. The switch on String compares
  // text case-sensitively, so "session" in lower case would not match and would throw.
  private Note.Source __Source_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "SESSION": return Note.Source.SESSION;
      case "PROFILE": return Note.Source.PROFILE;
      case "BOOKMARK": return Note.Source.BOOKMARK;
      case "EXCHANGE": return Note.Source.EXCHANGE;
      case "SCAN": return Note.Source.SCAN;
      case "COMMUNITY": return Note.Source.COMMUNITY;
      // An unrecognised stored value throws IllegalArgumentException, which propagates out of the
      // read and fails the whole list or single-note query.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse of __Type_enumToString. Only the texts "TEXT" and "PIC" are accepted; any other stored
  // type value makes the read fail with IllegalArgumentException.
  private Note.Type __Type_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "TEXT": return Note.Type.TEXT;
      case "PIC": return Note.Type.PIC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
