/*
 * Stores admin announcements in a SQLite table named announcements and reads them back as
 * AdminAnnouncement objects, implementing the abstract AnnouncementDAO on top of Room. Writes go
 * through one insert adapter that binds 22 columns in a fixed order under INSERT OR REPLACE. Reads
 * prepare a SELECT, bind its parameters, find each column's index by name, and rebuild objects one
 * field at a time. Enum fields are stored as their constant names through paired private switch
 * methods. List fields are stored as text through a CommonDBConverters instance that both
 * directions share. Suspending methods hand their work to DBUtil with the caller's continuation,
 * while getAnnouncement returns a Flow tied to the announcements table.
 */
package com.ixsaren.event.admin.models;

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

/**
 * Concrete DAO for the announcements table. Each query method below converts between table rows
 * and AdminAnnouncement by hand, so its column order, null handling and enum text must stay in
 * step with the insert adapter and the enum switch methods at the end of the class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDAO_Impl extends AnnouncementDAO {
  // Database handed to every DBUtil and FlowUtil call. Those calls obtain the connection on which
  // each statement is prepared.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insertOrReplace overloads, so the INSERT text
  // and its binding order are defined in a single place.
  private final EntityInsertAdapter<AdminAnnouncement> __insertAdapterOfAdminAnnouncement;

  // One converter instance used for writing (fromMapList, fromList) and for every read path
  // (toMapList, toList). The text each write produces must parse back through the matching read
  // call, or list filters will not survive a round trip.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  // Stores the database and builds the insert adapter. The adapter's bind method reads the
  // converter field, and Java initializes that field before this constructor body runs, so the
  // adapter is ready before any method can call it.
  public AnnouncementDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that supplies the INSERT text and binds one entity's 22 values. The
    // adapter prepares the statement and calls bind once for each entity passed to insert.
    this.__insertAdapterOfAdminAnnouncement = new EntityInsertAdapter<AdminAnnouncement>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes placeholder positions 1 to 22, and bind must use exactly those
        // positions. For example, title is the 8th column, so it binds at index 8. OR REPLACE
        // means a row that conflicts with an existing row on a uniqueness constraint replaces that
        // row instead of failing the insert. Adding a column means adding its name here, one more
        // placeholder, and a matching bind index.
        return "INSERT OR REPLACE INTO `announcements` (`id`,`eventID`,`state`,`createdTs`,`updatedTs`,`sentTs`,`scheduledTs`,`title`,`content`,`contentHtml`,`option`,`replyToEmail`,`checkedInAttOnly`,`recipientsFilterType`,`recipientsFilterAttendeeType`,`recipientsFilterTicket`,`recipientsFilterCategory`,`recipientsFilterCategoryExcluded`,`recipientsFilterSessionID`,`isRichText`,`supportsEdit`,`warningMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every value of one entity in column order. Nullable text getters become SQL NULL,
      // enums become their constant names, booleans become 1 or 0, and list fields become
      // converter text.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdminAnnouncement entity) {
        // A null id is bound as SQL NULL instead of being passed to bindText, so the row stores
        // NULL rather than a string.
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
        // State has no null branch. The conversion switches on the enum, and a Java switch on a
        // null enum throws NullPointerException, so inserting an entity whose state is null fails.
        statement.bindText(3, __State_enumToString(entity.getState()));
        // Timestamps are kept as text exactly as the entity holds them. No parsing or formatting
        // happens here, so the reading side gets back the same string.
        if (entity.getCreatedTs() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCreatedTs());
        }
        if (entity.getUpdatedTs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUpdatedTs());
        }
        if (entity.getSentTs() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSentTs());
        }
        if (entity.getScheduledTs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getScheduledTs());
        }
        // Title, content and contentHtml are each independently nullable. Any of them may be NULL
        // in a stored row without affecting the others.
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getContent());
        }
        if (entity.getContentHtml() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getContentHtml());
        }
        // The send option is stored as its constant name, for example BOTH as "BOTH". Like state,
        // it has no null branch, so a null option makes the switch throw.
        statement.bindText(11, __SendOptions_enumToString(entity.getOption()));
        // Reply-to address, bound as NULL when absent.
        if (entity.getReplyToEmail() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReplyToEmail());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The read paths
        // turn any nonzero value back into true.
        final int _tmp = entity.getCheckedInAttOnly() ? 1 : 0;
        statement.bindLong(13, _tmp);
        // Both filter enums are written as their constant names. For example, EXCLUDE_CATEGORIES
        // is stored as the text "EXCLUDE_CATEGORIES" and REMOTE as "REMOTE".
        statement.bindText(14, __RecipientsFilterType_enumToString(entity.getRecipientsFilterType()));
        statement.bindText(15, __AttendeeType_enumToString(entity.getRecipientsFilterAttendeeType()));
        // The ticket filter, a list of maps, is turned into one string by the shared converter. If
        // the converter returns null, the column receives NULL, so the read path hands toMapList a
        // null.
        final String _tmp_1 = __commonDBConverters.fromMapList(entity.getRecipientsFilterTicket());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        // Included categories are serialized by the same fromList conversion used for excluded
        // categories at index 18. Both columns therefore share one text format.
        final String _tmp_2 = __commonDBConverters.fromList(entity.getRecipientsFilterCategory());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_2);
        }
        // Excluded categories are stored separately from included ones, so one row can hold both
        // lists.
        final String _tmp_3 = __commonDBConverters.fromList(entity.getRecipientsFilterCategoryExcluded());
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_3);
        }
        // The session filter is a plain nullable id, not a converted list.
        if (entity.getRecipientsFilterSessionID() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getRecipientsFilterSessionID());
        }
        // isRichText and supportsEdit follow the same 1-or-0 encoding as checkedInAttOnly.
        final int _tmp_4 = entity.isRichText() ? 1 : 0;
        statement.bindLong(20, _tmp_4);
        final int _tmp_5 = entity.getSupportsEdit() ? 1 : 0;
        statement.bindLong(21, _tmp_5);
        // warningMessage fills the last placeholder, 22, completing the column list from
        // createQuery.
        if (entity.getWarningMessage() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getWarningMessage());
        }
      }
    };
  }

  // Inserts or replaces every array element. The call passes isReadOnly false and inTransaction
  // true, so all rows are written inside one transaction. If binding one element throws, none of
  // the batch is committed. The Object return follows the Kotlin suspend convention, and the
  // block's result is Unit.
  @Override
  public Object insertOrReplace(final AdminAnnouncement[] announcements,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAdminAnnouncement.insert(_connection, announcements);
      return Unit.INSTANCE;
    }, $completion);
  }

  // List overload of the same write. Same transaction behavior, same adapter, so both overloads
  // produce identical rows for identical entities.
  @Override
  public Object insertOrReplace(final List<AdminAnnouncement> announcements,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAdminAnnouncement.insert(_connection, announcements);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the superclass's deleteAnnouncements body inside performInTransactionSuspending, passing
  // it a continuation for that transaction. Every statement the inherited logic issues therefore
  // commits or rolls back as one unit.
  @Override
  public Object deleteAnnouncements(final List<String> deletedAnnouncementIDs,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> super.deleteAnnouncements(deletedAnnouncementIDs, __cont), $completion);
  }

  // Returns a Flow that runs the lookup when collected and again whenever the announcements table
  // named in the array is invalidated. Each emission is either the matching announcement or null
  // when no row matches.
  @Override
  public Flow<AdminAnnouncement> getAnnouncement(final String id, final String eventID) {
    // Both parameters must match. A null id or eventID is bound as NULL, and NULL=NULL is not true
    // in SQL, so a null argument matches no row and the Flow emits null.
    final String _sql = "SELECT * FROM announcements WHERE id=? AND eventID=?";
    return FlowUtil.createFlow(__db, false, new String[]{"announcements"}, (_connection) -> {
      // A fresh statement is prepared on every run of the query. The finally block closes it
      // whether mapping succeeds or throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are numbered from 1: id binds at 1 and eventID at 2.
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
        // SELECT * returns columns in table order, so each index is looked up by name instead of
        // being assumed. getColumnIndexOrThrow throws if a named column is missing from the
        // result, which stops the query before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCreatedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdTs");
        final int _columnIndexOfUpdatedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedTs");
        final int _columnIndexOfSentTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sentTs");
        final int _columnIndexOfScheduledTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTs");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfContentHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentHtml");
        final int _columnIndexOfOption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option");
        final int _columnIndexOfReplyToEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replyToEmail");
        final int _columnIndexOfCheckedInAttOnly = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkedInAttOnly");
        final int _columnIndexOfRecipientsFilterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterType");
        final int _columnIndexOfRecipientsFilterAttendeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterAttendeeType");
        final int _columnIndexOfRecipientsFilterTicket = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterTicket");
        final int _columnIndexOfRecipientsFilterCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterCategory");
        final int _columnIndexOfRecipientsFilterCategoryExcluded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterCategoryExcluded");
        final int _columnIndexOfRecipientsFilterSessionID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterSessionID");
        final int _columnIndexOfIsRichText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRichText");
        final int _columnIndexOfSupportsEdit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supportsEdit");
        final int _columnIndexOfWarningMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warningMessage");
        // Only one row is consumed. If several rows matched id and eventID, the first one returned
        // by step is used and the rest are ignored.
        final AdminAnnouncement _result;
        // step returns false when the result is empty, which leads to the null branch below.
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
          // State is read without an isNull check and mapped by exact name. Any text other than
          // DRAFT, SENT or SCHEDULED makes __State_stringToEnum throw IllegalArgumentException,
          // which fails this emission.
          final AdminAnnouncement.State _tmpState;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfState);
          _tmpState = __State_stringToEnum(_tmp);
          final String _tmpCreatedTs;
          if (_stmt.isNull(_columnIndexOfCreatedTs)) {
            _tmpCreatedTs = null;
          } else {
            _tmpCreatedTs = _stmt.getText(_columnIndexOfCreatedTs);
          }
          final String _tmpUpdatedTs;
          if (_stmt.isNull(_columnIndexOfUpdatedTs)) {
            _tmpUpdatedTs = null;
          } else {
            _tmpUpdatedTs = _stmt.getText(_columnIndexOfUpdatedTs);
          }
          final String _tmpSentTs;
          if (_stmt.isNull(_columnIndexOfSentTs)) {
            _tmpSentTs = null;
          } else {
            _tmpSentTs = _stmt.getText(_columnIndexOfSentTs);
          }
          final String _tmpScheduledTs;
          if (_stmt.isNull(_columnIndexOfScheduledTs)) {
            _tmpScheduledTs = null;
          } else {
            _tmpScheduledTs = _stmt.getText(_columnIndexOfScheduledTs);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpContentHtml;
          if (_stmt.isNull(_columnIndexOfContentHtml)) {
            _tmpContentHtml = null;
          } else {
            _tmpContentHtml = _stmt.getText(_columnIndexOfContentHtml);
          }
          // Option is decoded the same way as state. An unrecognized name throws instead of
          // falling back to a default.
          final AdminAnnouncement.SendOptions _tmpOption;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfOption);
          _tmpOption = __SendOptions_stringToEnum(_tmp_1);
          final String _tmpReplyToEmail;
          if (_stmt.isNull(_columnIndexOfReplyToEmail)) {
            _tmpReplyToEmail = null;
          } else {
            _tmpReplyToEmail = _stmt.getText(_columnIndexOfReplyToEmail);
          }
          // The stored integer is narrowed to int and compared with zero. A stored 1 gives true,
          // and a stored 0 gives false.
          final boolean _tmpCheckedInAttOnly;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCheckedInAttOnly));
          _tmpCheckedInAttOnly = _tmp_2 != 0;
          // Both filter enums go through their string-to-enum switches, so they have the same
          // exact-name requirement as state.
          final AdminAnnouncement.RecipientsFilterType _tmpRecipientsFilterType;
          final String _tmp_3;
          _tmp_3 = _stmt.getText(_columnIndexOfRecipientsFilterType);
          _tmpRecipientsFilterType = __RecipientsFilterType_stringToEnum(_tmp_3);
          final AdminAnnouncement.AttendeeType _tmpRecipientsFilterAttendeeType;
          final String _tmp_4;
          _tmp_4 = _stmt.getText(_columnIndexOfRecipientsFilterAttendeeType);
          _tmpRecipientsFilterAttendeeType = __AttendeeType_stringToEnum(_tmp_4);
          // The ticket filter text, or null when the column is NULL, is passed to toMapList.
          // Whatever the converter returns for null becomes the entity's value.
          final List<Map<String, Object>> _tmpRecipientsFilterTicket;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterTicket)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecipientsFilterTicket);
          }
          _tmpRecipientsFilterTicket = __commonDBConverters.toMapList(_tmp_5);
          // Included and excluded category columns each go through toList separately, so one of
          // them being NULL does not affect the other.
          final List<String> _tmpRecipientsFilterCategory;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterCategory)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfRecipientsFilterCategory);
          }
          _tmpRecipientsFilterCategory = __commonDBConverters.toList(_tmp_6);
          final List<String> _tmpRecipientsFilterCategoryExcluded;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterCategoryExcluded)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfRecipientsFilterCategoryExcluded);
          }
          _tmpRecipientsFilterCategoryExcluded = __commonDBConverters.toList(_tmp_7);
          final String _tmpRecipientsFilterSessionID;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterSessionID)) {
            _tmpRecipientsFilterSessionID = null;
          } else {
            _tmpRecipientsFilterSessionID = _stmt.getText(_columnIndexOfRecipientsFilterSessionID);
          }
          // isRichText and supportsEdit are decoded with the same nonzero-is-true rule as
          // checkedInAttOnly.
          final boolean _tmpIsRichText;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsRichText));
          _tmpIsRichText = _tmp_8 != 0;
          final boolean _tmpSupportsEdit;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfSupportsEdit));
          _tmpSupportsEdit = _tmp_9 != 0;
          final String _tmpWarningMessage;
          if (_stmt.isNull(_columnIndexOfWarningMessage)) {
            _tmpWarningMessage = null;
          } else {
            _tmpWarningMessage = _stmt.getText(_columnIndexOfWarningMessage);
          }
          // The constructor arguments are positional and in the same order as the insert's column
          // list. Reordering AdminAnnouncement's constructor parameters requires changing this
          // call to match.
          _result = new AdminAnnouncement(_tmpId,_tmpEventID,_tmpState,_tmpCreatedTs,_tmpUpdatedTs,_tmpSentTs,_tmpScheduledTs,_tmpTitle,_tmpContent,_tmpContentHtml,_tmpOption,_tmpReplyToEmail,_tmpCheckedInAttOnly,_tmpRecipientsFilterType,_tmpRecipientsFilterAttendeeType,_tmpRecipientsFilterTicket,_tmpRecipientsFilterCategory,_tmpRecipientsFilterCategoryExcluded,_tmpRecipientsFilterSessionID,_tmpIsRichText,_tmpSupportsEdit,_tmpWarningMessage);
        } else {
          // No matching row: the Flow emits null for this run.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when an enum or list conversion threw
        // part-way through the row.
        _stmt.close();
      }
    });
  }

  // One-shot suspending form of getAnnouncement with the same SQL and row mapping. It passes
  // isReadOnly true and inTransaction false, and it completes once with the announcement or null
  // instead of re-emitting on table changes.
  @Override
  public Object getAnnouncementSuspend(final String id, final String eventID,
      final Continuation<? super AdminAnnouncement> $completion) {
    // Same null rule as the Flow version: a null id or eventID binds NULL and matches nothing, so
    // the result is null.
    final String _sql = "SELECT * FROM announcements WHERE id=? AND eventID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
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
        // Columns are resolved by name for the same reason as in getAnnouncement. A missing column
        // throws before any decoding.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCreatedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdTs");
        final int _columnIndexOfUpdatedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedTs");
        final int _columnIndexOfSentTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sentTs");
        final int _columnIndexOfScheduledTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTs");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfContentHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentHtml");
        final int _columnIndexOfOption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option");
        final int _columnIndexOfReplyToEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replyToEmail");
        final int _columnIndexOfCheckedInAttOnly = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkedInAttOnly");
        final int _columnIndexOfRecipientsFilterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterType");
        final int _columnIndexOfRecipientsFilterAttendeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterAttendeeType");
        final int _columnIndexOfRecipientsFilterTicket = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterTicket");
        final int _columnIndexOfRecipientsFilterCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterCategory");
        final int _columnIndexOfRecipientsFilterCategoryExcluded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterCategoryExcluded");
        final int _columnIndexOfRecipientsFilterSessionID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterSessionID");
        final int _columnIndexOfIsRichText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRichText");
        final int _columnIndexOfSupportsEdit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supportsEdit");
        final int _columnIndexOfWarningMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warningMessage");
        final AdminAnnouncement _result;
        // Reads at most the first matching row, so duplicate id and eventID pairs return whichever
        // row step yields first.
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
          // Unknown state text throws IllegalArgumentException, and the exception propagates to
          // the caller's coroutine instead of producing null.
          final AdminAnnouncement.State _tmpState;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfState);
          _tmpState = __State_stringToEnum(_tmp);
          final String _tmpCreatedTs;
          if (_stmt.isNull(_columnIndexOfCreatedTs)) {
            _tmpCreatedTs = null;
          } else {
            _tmpCreatedTs = _stmt.getText(_columnIndexOfCreatedTs);
          }
          final String _tmpUpdatedTs;
          if (_stmt.isNull(_columnIndexOfUpdatedTs)) {
            _tmpUpdatedTs = null;
          } else {
            _tmpUpdatedTs = _stmt.getText(_columnIndexOfUpdatedTs);
          }
          final String _tmpSentTs;
          if (_stmt.isNull(_columnIndexOfSentTs)) {
            _tmpSentTs = null;
          } else {
            _tmpSentTs = _stmt.getText(_columnIndexOfSentTs);
          }
          final String _tmpScheduledTs;
          if (_stmt.isNull(_columnIndexOfScheduledTs)) {
            _tmpScheduledTs = null;
          } else {
            _tmpScheduledTs = _stmt.getText(_columnIndexOfScheduledTs);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpContentHtml;
          if (_stmt.isNull(_columnIndexOfContentHtml)) {
            _tmpContentHtml = null;
          } else {
            _tmpContentHtml = _stmt.getText(_columnIndexOfContentHtml);
          }
          final AdminAnnouncement.SendOptions _tmpOption;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfOption);
          _tmpOption = __SendOptions_stringToEnum(_tmp_1);
          final String _tmpReplyToEmail;
          if (_stmt.isNull(_columnIndexOfReplyToEmail)) {
            _tmpReplyToEmail = null;
          } else {
            _tmpReplyToEmail = _stmt.getText(_columnIndexOfReplyToEmail);
          }
          // A stored integer of 2 would also decode as true, because only zero means false.
          final boolean _tmpCheckedInAttOnly;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCheckedInAttOnly));
          _tmpCheckedInAttOnly = _tmp_2 != 0;
          final AdminAnnouncement.RecipientsFilterType _tmpRecipientsFilterType;
          final String _tmp_3;
          _tmp_3 = _stmt.getText(_columnIndexOfRecipientsFilterType);
          _tmpRecipientsFilterType = __RecipientsFilterType_stringToEnum(_tmp_3);
          final AdminAnnouncement.AttendeeType _tmpRecipientsFilterAttendeeType;
          final String _tmp_4;
          _tmp_4 = _stmt.getText(_columnIndexOfRecipientsFilterAttendeeType);
          _tmpRecipientsFilterAttendeeType = __AttendeeType_stringToEnum(_tmp_4);
          // A NULL ticket column reaches toMapList as null, exactly as in the Flow version.
          final List<Map<String, Object>> _tmpRecipientsFilterTicket;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterTicket)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecipientsFilterTicket);
          }
          _tmpRecipientsFilterTicket = __commonDBConverters.toMapList(_tmp_5);
          final List<String> _tmpRecipientsFilterCategory;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterCategory)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfRecipientsFilterCategory);
          }
          _tmpRecipientsFilterCategory = __commonDBConverters.toList(_tmp_6);
          final List<String> _tmpRecipientsFilterCategoryExcluded;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterCategoryExcluded)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfRecipientsFilterCategoryExcluded);
          }
          _tmpRecipientsFilterCategoryExcluded = __commonDBConverters.toList(_tmp_7);
          final String _tmpRecipientsFilterSessionID;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterSessionID)) {
            _tmpRecipientsFilterSessionID = null;
          } else {
            _tmpRecipientsFilterSessionID = _stmt.getText(_columnIndexOfRecipientsFilterSessionID);
          }
          final boolean _tmpIsRichText;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsRichText));
          _tmpIsRichText = _tmp_8 != 0;
          final boolean _tmpSupportsEdit;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfSupportsEdit));
          _tmpSupportsEdit = _tmp_9 != 0;
          final String _tmpWarningMessage;
          if (_stmt.isNull(_columnIndexOfWarningMessage)) {
            _tmpWarningMessage = null;
          } else {
            _tmpWarningMessage = _stmt.getText(_columnIndexOfWarningMessage);
          }
          // Constructor arguments follow the same positional order as the other read paths.
          _result = new AdminAnnouncement(_tmpId,_tmpEventID,_tmpState,_tmpCreatedTs,_tmpUpdatedTs,_tmpSentTs,_tmpScheduledTs,_tmpTitle,_tmpContent,_tmpContentHtml,_tmpOption,_tmpReplyToEmail,_tmpCheckedInAttOnly,_tmpRecipientsFilterType,_tmpRecipientsFilterAttendeeType,_tmpRecipientsFilterTicket,_tmpRecipientsFilterCategory,_tmpRecipientsFilterCategoryExcluded,_tmpRecipientsFilterSessionID,_tmpIsRichText,_tmpSupportsEdit,_tmpWarningMessage);
        } else {
          // No row matched, so the suspending call completes with null.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed before the coroutine resumes with the result or the exception.
        _stmt.close();
      }
    }, $completion);
  }

  // Collects every announcement of one event into a list. The list starts empty and gains one
  // entry per row, so an event with no rows yields an empty list, never null.
  @Override
  public Object getAnnouncementsForEvent(final String eventID,
      final Continuation<? super List<AdminAnnouncement>> $completion) {
    // A null eventID binds NULL and matches no rows, which returns an empty list.
    final String _sql = "SELECT * FROM announcements WHERE eventID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Column indices are resolved once before the loop and reused for every row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCreatedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdTs");
        final int _columnIndexOfUpdatedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedTs");
        final int _columnIndexOfSentTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sentTs");
        final int _columnIndexOfScheduledTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTs");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfContentHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentHtml");
        final int _columnIndexOfOption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option");
        final int _columnIndexOfReplyToEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replyToEmail");
        final int _columnIndexOfCheckedInAttOnly = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkedInAttOnly");
        final int _columnIndexOfRecipientsFilterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterType");
        final int _columnIndexOfRecipientsFilterAttendeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterAttendeeType");
        final int _columnIndexOfRecipientsFilterTicket = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterTicket");
        final int _columnIndexOfRecipientsFilterCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterCategory");
        final int _columnIndexOfRecipientsFilterCategoryExcluded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterCategoryExcluded");
        final int _columnIndexOfRecipientsFilterSessionID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterSessionID");
        final int _columnIndexOfIsRichText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRichText");
        final int _columnIndexOfSupportsEdit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supportsEdit");
        final int _columnIndexOfWarningMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warningMessage");
        // A new list is created on each call, so callers do not share results between calls.
        final List<AdminAnnouncement> _result = new ArrayList<AdminAnnouncement>();
        // Each step advances to the next row until the result is exhausted. Every row is decoded
        // independently with the same rules as the single-row lookups.
        while (_stmt.step()) {
          final AdminAnnouncement _item;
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
          // A single row with unrecognized state text throws and aborts the whole call. Rows
          // already decoded are discarded along with the list.
          final AdminAnnouncement.State _tmpState;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfState);
          _tmpState = __State_stringToEnum(_tmp);
          final String _tmpCreatedTs;
          if (_stmt.isNull(_columnIndexOfCreatedTs)) {
            _tmpCreatedTs = null;
          } else {
            _tmpCreatedTs = _stmt.getText(_columnIndexOfCreatedTs);
          }
          final String _tmpUpdatedTs;
          if (_stmt.isNull(_columnIndexOfUpdatedTs)) {
            _tmpUpdatedTs = null;
          } else {
            _tmpUpdatedTs = _stmt.getText(_columnIndexOfUpdatedTs);
          }
          final String _tmpSentTs;
          if (_stmt.isNull(_columnIndexOfSentTs)) {
            _tmpSentTs = null;
          } else {
            _tmpSentTs = _stmt.getText(_columnIndexOfSentTs);
          }
          final String _tmpScheduledTs;
          if (_stmt.isNull(_columnIndexOfScheduledTs)) {
            _tmpScheduledTs = null;
          } else {
            _tmpScheduledTs = _stmt.getText(_columnIndexOfScheduledTs);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpContentHtml;
          if (_stmt.isNull(_columnIndexOfContentHtml)) {
            _tmpContentHtml = null;
          } else {
            _tmpContentHtml = _stmt.getText(_columnIndexOfContentHtml);
          }
          final AdminAnnouncement.SendOptions _tmpOption;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfOption);
          _tmpOption = __SendOptions_stringToEnum(_tmp_1);
          final String _tmpReplyToEmail;
          if (_stmt.isNull(_columnIndexOfReplyToEmail)) {
            _tmpReplyToEmail = null;
          } else {
            _tmpReplyToEmail = _stmt.getText(_columnIndexOfReplyToEmail);
          }
          // Same nonzero-is-true decoding as in the single-row reads.
          final boolean _tmpCheckedInAttOnly;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCheckedInAttOnly));
          _tmpCheckedInAttOnly = _tmp_2 != 0;
          final AdminAnnouncement.RecipientsFilterType _tmpRecipientsFilterType;
          final String _tmp_3;
          _tmp_3 = _stmt.getText(_columnIndexOfRecipientsFilterType);
          _tmpRecipientsFilterType = __RecipientsFilterType_stringToEnum(_tmp_3);
          final AdminAnnouncement.AttendeeType _tmpRecipientsFilterAttendeeType;
          final String _tmp_4;
          _tmp_4 = _stmt.getText(_columnIndexOfRecipientsFilterAttendeeType);
          _tmpRecipientsFilterAttendeeType = __AttendeeType_stringToEnum(_tmp_4);
          // Each row's filter text is converted separately, so converter calls grow with the
          // number of rows.
          final List<Map<String, Object>> _tmpRecipientsFilterTicket;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterTicket)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecipientsFilterTicket);
          }
          _tmpRecipientsFilterTicket = __commonDBConverters.toMapList(_tmp_5);
          final List<String> _tmpRecipientsFilterCategory;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterCategory)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfRecipientsFilterCategory);
          }
          _tmpRecipientsFilterCategory = __commonDBConverters.toList(_tmp_6);
          final List<String> _tmpRecipientsFilterCategoryExcluded;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterCategoryExcluded)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfRecipientsFilterCategoryExcluded);
          }
          _tmpRecipientsFilterCategoryExcluded = __commonDBConverters.toList(_tmp_7);
          final String _tmpRecipientsFilterSessionID;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterSessionID)) {
            _tmpRecipientsFilterSessionID = null;
          } else {
            _tmpRecipientsFilterSessionID = _stmt.getText(_columnIndexOfRecipientsFilterSessionID);
          }
          final boolean _tmpIsRichText;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsRichText));
          _tmpIsRichText = _tmp_8 != 0;
          final boolean _tmpSupportsEdit;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfSupportsEdit));
          _tmpSupportsEdit = _tmp_9 != 0;
          final String _tmpWarningMessage;
          if (_stmt.isNull(_columnIndexOfWarningMessage)) {
            _tmpWarningMessage = null;
          } else {
            _tmpWarningMessage = _stmt.getText(_columnIndexOfWarningMessage);
          }
          // The row is built with the same positional argument order as the other read paths, then
          // appended in the order step returns rows.
          _item = new AdminAnnouncement(_tmpId,_tmpEventID,_tmpState,_tmpCreatedTs,_tmpUpdatedTs,_tmpSentTs,_tmpScheduledTs,_tmpTitle,_tmpContent,_tmpContentHtml,_tmpOption,_tmpReplyToEmail,_tmpCheckedInAttOnly,_tmpRecipientsFilterType,_tmpRecipientsFilterAttendeeType,_tmpRecipientsFilterTicket,_tmpRecipientsFilterCategory,_tmpRecipientsFilterCategoryExcluded,_tmpRecipientsFilterSessionID,_tmpIsRichText,_tmpSupportsEdit,_tmpWarningMessage);
          _result.add(_item);
        }
        // Returns the filled list, or an empty one when no rows matched.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Lists one event's announcements in a single state. It uses the same row decoding as
  // getAnnouncementsForEvent, with an extra state condition in the query.
  @Override
  public Object getAnnouncementsWithSpecificTypeForEvent(final String eventID,
      final AdminAnnouncement.State state,
      final Continuation<? super List<AdminAnnouncement>> $completion) {
    // State is compared as stored text, so the bound value must be spelled exactly as the insert
    // wrote it.
    final String _sql = "SELECT * FROM announcements WHERE eventID=? AND state=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // The second placeholder takes the state's constant name. For example, SCHEDULED binds the
        // text "SCHEDULED", which equals what bind stored for that state.
        _argIndex = 2;
        // No null branch here: a null state makes the enum switch throw before the query runs.
        _stmt.bindText(_argIndex, __State_enumToString(state));
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCreatedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdTs");
        final int _columnIndexOfUpdatedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedTs");
        final int _columnIndexOfSentTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sentTs");
        final int _columnIndexOfScheduledTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTs");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfContentHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentHtml");
        final int _columnIndexOfOption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option");
        final int _columnIndexOfReplyToEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replyToEmail");
        final int _columnIndexOfCheckedInAttOnly = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkedInAttOnly");
        final int _columnIndexOfRecipientsFilterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterType");
        final int _columnIndexOfRecipientsFilterAttendeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterAttendeeType");
        final int _columnIndexOfRecipientsFilterTicket = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterTicket");
        final int _columnIndexOfRecipientsFilterCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterCategory");
        final int _columnIndexOfRecipientsFilterCategoryExcluded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterCategoryExcluded");
        final int _columnIndexOfRecipientsFilterSessionID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recipientsFilterSessionID");
        final int _columnIndexOfIsRichText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRichText");
        final int _columnIndexOfSupportsEdit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supportsEdit");
        final int _columnIndexOfWarningMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warningMessage");
        // Empty when no row has both the eventID and the state, for example when no drafts exist
        // for the event.
        final List<AdminAnnouncement> _result = new ArrayList<AdminAnnouncement>();
        // Each matching row is decoded and appended in the order step returns rows.
        while (_stmt.step()) {
          final AdminAnnouncement _item;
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
          // Rows are filtered on the stored text before decoding, so every decoded state here
          // equals the requested one.
          final AdminAnnouncement.State _tmpState;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfState);
          _tmpState = __State_stringToEnum(_tmp);
          final String _tmpCreatedTs;
          if (_stmt.isNull(_columnIndexOfCreatedTs)) {
            _tmpCreatedTs = null;
          } else {
            _tmpCreatedTs = _stmt.getText(_columnIndexOfCreatedTs);
          }
          final String _tmpUpdatedTs;
          if (_stmt.isNull(_columnIndexOfUpdatedTs)) {
            _tmpUpdatedTs = null;
          } else {
            _tmpUpdatedTs = _stmt.getText(_columnIndexOfUpdatedTs);
          }
          final String _tmpSentTs;
          if (_stmt.isNull(_columnIndexOfSentTs)) {
            _tmpSentTs = null;
          } else {
            _tmpSentTs = _stmt.getText(_columnIndexOfSentTs);
          }
          final String _tmpScheduledTs;
          if (_stmt.isNull(_columnIndexOfScheduledTs)) {
            _tmpScheduledTs = null;
          } else {
            _tmpScheduledTs = _stmt.getText(_columnIndexOfScheduledTs);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpContentHtml;
          if (_stmt.isNull(_columnIndexOfContentHtml)) {
            _tmpContentHtml = null;
          } else {
            _tmpContentHtml = _stmt.getText(_columnIndexOfContentHtml);
          }
          final AdminAnnouncement.SendOptions _tmpOption;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfOption);
          _tmpOption = __SendOptions_stringToEnum(_tmp_1);
          final String _tmpReplyToEmail;
          if (_stmt.isNull(_columnIndexOfReplyToEmail)) {
            _tmpReplyToEmail = null;
          } else {
            _tmpReplyToEmail = _stmt.getText(_columnIndexOfReplyToEmail);
          }
          // Boolean columns are decoded as nonzero equals true, matching the 1-or-0 encoding used
          // on insert.
          final boolean _tmpCheckedInAttOnly;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCheckedInAttOnly));
          _tmpCheckedInAttOnly = _tmp_2 != 0;
          final AdminAnnouncement.RecipientsFilterType _tmpRecipientsFilterType;
          final String _tmp_3;
          _tmp_3 = _stmt.getText(_columnIndexOfRecipientsFilterType);
          _tmpRecipientsFilterType = __RecipientsFilterType_stringToEnum(_tmp_3);
          final AdminAnnouncement.AttendeeType _tmpRecipientsFilterAttendeeType;
          final String _tmp_4;
          _tmp_4 = _stmt.getText(_columnIndexOfRecipientsFilterAttendeeType);
          _tmpRecipientsFilterAttendeeType = __AttendeeType_stringToEnum(_tmp_4);
          final List<Map<String, Object>> _tmpRecipientsFilterTicket;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterTicket)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecipientsFilterTicket);
          }
          _tmpRecipientsFilterTicket = __commonDBConverters.toMapList(_tmp_5);
          final List<String> _tmpRecipientsFilterCategory;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterCategory)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfRecipientsFilterCategory);
          }
          _tmpRecipientsFilterCategory = __commonDBConverters.toList(_tmp_6);
          final List<String> _tmpRecipientsFilterCategoryExcluded;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterCategoryExcluded)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfRecipientsFilterCategoryExcluded);
          }
          _tmpRecipientsFilterCategoryExcluded = __commonDBConverters.toList(_tmp_7);
          final String _tmpRecipientsFilterSessionID;
          if (_stmt.isNull(_columnIndexOfRecipientsFilterSessionID)) {
            _tmpRecipientsFilterSessionID = null;
          } else {
            _tmpRecipientsFilterSessionID = _stmt.getText(_columnIndexOfRecipientsFilterSessionID);
          }
          final boolean _tmpIsRichText;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsRichText));
          _tmpIsRichText = _tmp_8 != 0;
          final boolean _tmpSupportsEdit;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfSupportsEdit));
          _tmpSupportsEdit = _tmp_9 != 0;
          final String _tmpWarningMessage;
          if (_stmt.isNull(_columnIndexOfWarningMessage)) {
            _tmpWarningMessage = null;
          } else {
            _tmpWarningMessage = _stmt.getText(_columnIndexOfWarningMessage);
          }
          // Same positional construction as the other list query.
          _item = new AdminAnnouncement(_tmpId,_tmpEventID,_tmpState,_tmpCreatedTs,_tmpUpdatedTs,_tmpSentTs,_tmpScheduledTs,_tmpTitle,_tmpContent,_tmpContentHtml,_tmpOption,_tmpReplyToEmail,_tmpCheckedInAttOnly,_tmpRecipientsFilterType,_tmpRecipientsFilterAttendeeType,_tmpRecipientsFilterTicket,_tmpRecipientsFilterCategory,_tmpRecipientsFilterCategoryExcluded,_tmpRecipientsFilterSessionID,_tmpIsRichText,_tmpSupportsEdit,_tmpWarningMessage);
          _result.add(_item);
        }
        // Returns every matching announcement, or an empty list.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row of one event that is in the given state. It runs with isReadOnly false and
  // inTransaction true, so the delete is atomic.
  @Override
  public Object deleteAnnouncementsWithSpecificTypeForEvent(final String eventID,
      final AdminAnnouncement.State state, final Continuation<? super Unit> $completion) {
    // Only rows matching both conditions are removed. Rows of the same event in other states
    // remain.
    final String _sql = "DELETE FROM announcements WHERE eventID=? AND state=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // State binds as its constant name, the same text the insert adapter writes, so the
        // comparison matches stored rows.
        _argIndex = 2;
        _stmt.bindText(_argIndex, __State_enumToString(state));
        // A single step executes the DELETE. There are no result rows to read, so the block just
        // returns Unit.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes rows whose id is in the given list, using one bound parameter per id. The SQL is
  // assembled once, before the database work, from the list's size at call time.
  @Override
  public Object deleteAnnouncementPartition(final List<String> deletedAnnouncementIDs,
      final Continuation<? super Unit> $completion) {
    // The placeholder count comes from the list size. For example, three ids produce "DELETE FROM
    // announcements WHERE id IN (?,?,?)". An empty list produces "IN ()", which SQLite accepts and
    // which matches no rows.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM announcements WHERE id IN (");
    // The size is read here and the items are bound later inside the block. The list must not
    // change in between, or the number of bound values will differ from the number of
    // placeholders.
    final int _inputSize = deletedAnnouncementIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The write runs in a transaction, so either every listed id is deleted or none are. The
    // number of ids must stay within SQLite's limit on bound parameters per statement.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding starts at 1 and advances once per item, so the ids fill the placeholders in list
        // order.
        int _argIndex = 1;
        for (String _item : deletedAnnouncementIDs) {
          // A null id is bound as NULL. Because id IN (NULL) is never true, a null entry deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step executes the whole DELETE, however many ids were bound.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list, declaring no converter classes that must be supplied from outside. The
  // only converter used here, CommonDBConverters, is created directly in this class's field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each State constant to its exact name, and this text is what the state column holds. The
  // default branch throws IllegalArgumentException for any constant not listed, so adding a
  // constant to State requires a case here and in __State_stringToEnum.
  private String __State_enumToString(@NonNull final AdminAnnouncement.State _value) {
    switch (_value) {
      case DRAFT: return "DRAFT";
      case SENT: return "SENT";
      case SCHEDULED: return "SCHEDULED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each SendOptions constant to its name. For example, IN_APP_EMAIL_IF_NO_APP becomes
  // "IN_APP_EMAIL_IF_NO_APP". A constant with no case here throws on insert.
  private String __SendOptions_enumToString(@NonNull final AdminAnnouncement.SendOptions _value) {
    switch (_value) {
      case IN_APP_ONLY: return "IN_APP_ONLY";
      case IN_APP_EMAIL_IF_NO_APP: return "IN_APP_EMAIL_IF_NO_APP";
      case BOTH: return "BOTH";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each of the five RecipientsFilterType constants to its name. The returned text must match
  // a case in __RecipientsFilterType_stringToEnum so that stored rows can be read back.
  private String __RecipientsFilterType_enumToString(
      @NonNull final AdminAnnouncement.RecipientsFilterType _value) {
    switch (_value) {
      case ATTENDEE_TYPES: return "ATTENDEE_TYPES";
      case TICKETS: return "TICKETS";
      case CATEGORIES: return "CATEGORIES";
      case SESSION: return "SESSION";
      case EXCLUDE_CATEGORIES: return "EXCLUDE_CATEGORIES";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each AttendeeType constant to its name. For example, IN_PERSON becomes "IN_PERSON". A
  // constant with no case throws IllegalArgumentException.
  private String __AttendeeType_enumToString(
      @NonNull final AdminAnnouncement.AttendeeType _value) {
    switch (_value) {
      case IN_PERSON: return "IN_PERSON";
      case REMOTE: return "REMOTE";
      case ALL: return "ALL";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverts __State_enumToString. A String switch compares with equals, so matching is exact and
  // case-sensitive: "SENT" returns SENT, while "sent" or "DRAFT " with a trailing space throws
  // IllegalArgumentException.
  private AdminAnnouncement.State __State_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "DRAFT": return AdminAnnouncement.State.DRAFT;
      case "SENT": return AdminAnnouncement.State.SENT;
      case "SCHEDULED": return AdminAnnouncement.State.SCHEDULED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverts __SendOptions_enumToString. Only the three exact names are accepted, and any other
  // stored text throws and fails the read.
  private AdminAnnouncement.SendOptions __SendOptions_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "IN_APP_ONLY": return AdminAnnouncement.SendOptions.IN_APP_ONLY;
      case "IN_APP_EMAIL_IF_NO_APP": return AdminAnnouncement.SendOptions.IN_APP_EMAIL_IF_NO_APP;
      case "BOTH": return AdminAnnouncement.SendOptions.BOTH;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverts __RecipientsFilterType_enumToString for its five names. For example, "SESSION" returns
  // SESSION, and an unlisted value throws.
  private AdminAnnouncement.RecipientsFilterType __RecipientsFilterType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "ATTENDEE_TYPES": return AdminAnnouncement.RecipientsFilterType.ATTENDEE_TYPES;
      case "TICKETS": return AdminAnnouncement.RecipientsFilterType.TICKETS;
      case "CATEGORIES": return AdminAnnouncement.RecipientsFilterType.CATEGORIES;
      case "SESSION": return AdminAnnouncement.RecipientsFilterType.SESSION;
      case "EXCLUDE_CATEGORIES": return AdminAnnouncement.RecipientsFilterType.EXCLUDE_CATEGORIES;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverts __AttendeeType_enumToString. "ALL" and "NONE" map to their own constants, and any
  // other text throws IllegalArgumentException, which aborts the read that encountered it.
  private AdminAnnouncement.AttendeeType __AttendeeType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "IN_PERSON": return AdminAnnouncement.AttendeeType.IN_PERSON;
      case "REMOTE": return AdminAnnouncement.AttendeeType.REMOTE;
      case "ALL": return AdminAnnouncement.AttendeeType.ALL;
      case "NONE": return AdminAnnouncement.AttendeeType.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
