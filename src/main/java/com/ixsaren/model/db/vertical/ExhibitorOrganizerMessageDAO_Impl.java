/*
 * Room DAO for exhibitor_organizer_message, which holds organizer messages per event with a read
 * flag. Batch inserts suspend, while reads and the mark-as-read update block the calling thread.
 * Each read maps rows to OrganizerMessage, turning NULL text into null and the 0 or 1 isRead
 * column into a boolean. The unread count and markOrganizerMessageAsRead work together on that
 * flag.
 */
package com.ixsaren.model.db.vertical;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.models.OrganizerMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExhibitorOrganizerMessageDAO_Impl extends ExhibitorOrganizerMessageDAO {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every batch.
  private final EntityInsertAdapter<OrganizerMessage> __insertAdapterOfOrganizerMessage;

  public ExhibitorOrganizerMessageDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrganizerMessage = new EntityInsertAdapter<OrganizerMessage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a stored message with the same id, including its isRead value, so
        // re-inserting a message takes the read state from the new entity.
        return "INSERT OR REPLACE INTO `exhibitor_organizer_message` (`id`,`eventID`,`sentAt`,`sender`,`isRead`,`subject`,`html`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final OrganizerMessage entity) {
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
        if (entity.getSentAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSentAt());
        }
        if (entity.getSender() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSender());
        }
        // Read state is stored as 1 or 0.
        final int _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getSubject() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSubject());
        }
        if (entity.getHtml() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getHtml());
        }
      }
    };
  }

  @Override
  public Object insertOrReplaceMessages(final List<OrganizerMessage> messages,
      final Continuation<? super Unit> $completion) {
    // The whole list goes in one transaction, so a row that throws leaves none of the batch
    // committed; an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfOrganizerMessage.insert(_connection, messages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<OrganizerMessage> getExhibitorOrganizerMessages(final String eventID) {
    final String _sql = "SELECT * FROM exhibitor_organizer_message WHERE eventID = ?";
    // Read-only and outside a transaction; blocks the caller, and Room rejects it on the main
    // thread unless the database allows main-thread queries.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null event id binds NULL, and "eventID = NULL" matches no row, so the result is an
        // empty list.
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Column positions are found once by name, and a missing column throws here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfSentAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sentAt");
        final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
        final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
        final int _columnIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
        final int _columnIndexOfHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "html");
        // An empty list, not null, when no message matches.
        final List<OrganizerMessage> _result = new ArrayList<OrganizerMessage>();
        while (_stmt.step()) {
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
          final String _tmpSentAt;
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmpSentAt = null;
          } else {
            _tmpSentAt = _stmt.getText(_columnIndexOfSentAt);
          }
          final String _tmpSender;
          if (_stmt.isNull(_columnIndexOfSender)) {
            _tmpSender = null;
          } else {
            _tmpSender = _stmt.getText(_columnIndexOfSender);
          }
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsRead));
          // Any nonzero value reads as read; 2 would give true.
          _tmpIsRead = _tmp != 0;
          final String _tmpSubject;
          if (_stmt.isNull(_columnIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _stmt.getText(_columnIndexOfSubject);
          }
          final String _tmpHtml;
          if (_stmt.isNull(_columnIndexOfHtml)) {
            _tmpHtml = null;
          } else {
            _tmpHtml = _stmt.getText(_columnIndexOfHtml);
          }
          // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
          _result.add(new OrganizerMessage(_tmpId,_tmpEventID,_tmpSentAt,_tmpSender,_tmpIsRead,_tmpSubject,_tmpHtml));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getUnreadMessageCount(final String eventID) {
    // Only rows with isRead 0 are counted; a null event id gives 0.
    final String _sql = "SELECT COUNT(*) FROM exhibitor_organizer_message WHERE eventID = ? AND isRead = 0";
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
        // COUNT(*) yields one row, so the 0 branch is only a fallback.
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

  @Override
  public OrganizerMessage getOrganizerMessage(final String messageID) {
    // Looks up by id alone, whatever the event.
    final String _sql = "SELECT * FROM exhibitor_organizer_message WHERE id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfSentAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sentAt");
        final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
        final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
        final int _columnIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
        final int _columnIndexOfHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "html");
        final OrganizerMessage _result;
        // Only the first row is read; the id is expected to be unique.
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
          final String _tmpSentAt;
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmpSentAt = null;
          } else {
            _tmpSentAt = _stmt.getText(_columnIndexOfSentAt);
          }
          final String _tmpSender;
          if (_stmt.isNull(_columnIndexOfSender)) {
            _tmpSender = null;
          } else {
            _tmpSender = _stmt.getText(_columnIndexOfSender);
          }
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsRead));
          _tmpIsRead = _tmp != 0;
          final String _tmpSubject;
          if (_stmt.isNull(_columnIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _stmt.getText(_columnIndexOfSubject);
          }
          final String _tmpHtml;
          if (_stmt.isNull(_columnIndexOfHtml)) {
            _tmpHtml = null;
          } else {
            _tmpHtml = _stmt.getText(_columnIndexOfHtml);
          }
          _result = new OrganizerMessage(_tmpId,_tmpEventID,_tmpSentAt,_tmpSender,_tmpIsRead,_tmpSubject,_tmpHtml);
        } else {
          // A missing id throws instead of returning null, so callers must pass an id that is
          // stored.
          throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.ixsaren.event.expo.models.OrganizerMessage>.");
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void markOrganizerMessageAsRead(final String messageID) {
    final String _sql = "UPDATE exhibitor_organizer_message SET isRead = 1 WHERE id = ?";
    // A write in a transaction; an unknown id changes nothing, and an already read message stays
    // 1.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageID);
        }
        _stmt.step();
        // Returns null because the method is void.
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO uses no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
