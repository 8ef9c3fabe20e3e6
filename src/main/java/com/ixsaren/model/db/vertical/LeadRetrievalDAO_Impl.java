/*
 * Stores, deletes and reads rows of the lead_retrieval table through Room, and each operation runs
 * as one blocking call on the database. The inserts and deletes run as write transactions, while
 * the list query and the count query run read-only. The insert adapter built in the constructor
 * binds a lead's fourteen columns by position, and the list query maps them back by name. Tags is
 * the only field that is not plain text. The shared converter turns the list into one string on
 * the way in and back into a list on the way out, so both directions depend on the same encoding.
 */
package com.ixsaren.model.db.vertical;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.models.Lead;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeadRetrievalDAO_Impl extends LeadRetrievalDAO {
  // The database that every method in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insertOrReplace overloads.
  private final EntityInsertAdapter<Lead> __insertAdapterOfLead;

  // One converter instance serves both directions: it flattens tags when binding and rebuilds them
  // when reading.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  public LeadRetrievalDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLead = new EntityInsertAdapter<Lead>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Columns are listed in the same order that bind fills placeholders 1 to 14. Reordering
        // one side without the other would put values into the wrong columns. A row that clashes
        // with an existing one on a key or unique constraint is replaced instead of rejected.
        return "INSERT OR REPLACE INTO `lead_retrieval` (`eventID`,`id`,`firstName`,`lastName`,`title`,`aff`,`pic`,`phone`,`email`,`note`,`owner`,`createTs`,`sortTs`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Lead entity) {
        // Each text field binds SQL NULL when it is null on the entity, so missing fields are
        // stored as NULL.
        if (entity.getEventID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventID());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLastName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
        if (entity.getAff() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAff());
        }
        if (entity.getPic() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPic());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEmail());
        }
        if (entity.getNote() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getNote());
        }
        if (entity.getOwner() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOwner());
        }
        if (entity.getCreateTs() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCreateTs());
        }
        if (entity.getSortTs() == null) {
          statement.bindNull(13);
        } else {
          // sortTs is the value that getLeadsForEvent orders by, newest first.
          statement.bindText(13, entity.getSortTs());
        }
        // Tags are converted to one string first. If the converter returns null, placeholder 14 is
        // bound to NULL.
        final String _tmp = __commonDBConverters.fromList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp);
        }
      }
    };
  }

  // All leads in the array are inserted inside one write transaction.
  @Override
  public void insertOrReplace(final Lead[] lead) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLead.insert(_connection, lead);
      return null;
    });
  }

  // Uses the same adapter and single transaction as the array overload, but takes a list.
  @Override
  public void insertOrReplace(final List<Lead> leads) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLead.insert(_connection, leads);
      return null;
    });
  }

  @Override
  public void deleteLead(final String leadID, final String eventID) {
    // A row is removed only when both its id and its eventID match. If either argument is null,
    // NULL is bound, and since comparing with NULL is never true in SQL, nothing is deleted.
    final String _sql = "DELETE FROM lead_retrieval WHERE id=? AND eventID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (leadID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, leadID);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // step executes the DELETE. The number of affected rows is not read, so deleting a lead
        // that does not exist returns normally.
        _stmt.step();
        return null;
      } finally {
        // The statement is closed on every path, including when binding or execution throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void removeAll() {
    // Deletes every lead of every event, with no filter at all.
    final String _sql = "DELETE FROM lead_retrieval";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Lead> getLeadsForEvent(final String eventID) {
    // Only leads of the given event are returned, sorted by sortTs with the largest value first.
    final String _sql = "SELECT * FROM lead_retrieval WHERE eventID=? ORDER BY sortTs DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Column positions are looked up by name once, before stepping, and then reused for every
        // row. If a column is missing from the table, this throws instead of reading a wrong
        // column.
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner");
        final int _columnIndexOfCreateTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTs");
        final int _columnIndexOfSortTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortTs");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        // Leads are collected into a new list that is returned as is. It is empty when nothing
        // matches, including when eventID is null, and never null.
        final List<Lead> _result = new ArrayList<Lead>();
        while (_stmt.step()) {
          final String _tmpEventID;
          // A NULL column is read back as a Java null, which mirrors how bind stores null fields.
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAff;
          if (_stmt.isNull(_columnIndexOfAff)) {
            _tmpAff = null;
          } else {
            _tmpAff = _stmt.getText(_columnIndexOfAff);
          }
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          final String _tmpOwner;
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null;
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner);
          }
          final String _tmpCreateTs;
          if (_stmt.isNull(_columnIndexOfCreateTs)) {
            _tmpCreateTs = null;
          } else {
            _tmpCreateTs = _stmt.getText(_columnIndexOfCreateTs);
          }
          final String _tmpSortTs;
          if (_stmt.isNull(_columnIndexOfSortTs)) {
            _tmpSortTs = null;
          } else {
            _tmpSortTs = _stmt.getText(_columnIndexOfSortTs);
          }
          final List<String> _tmpTags;
          final String _tmp;
          // The tags text, which may be null, goes through the converter. The converter decides
          // which list a NULL column becomes.
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __commonDBConverters.toList(_tmp);
          // Arguments are passed in the same order as the table's columns, eventID first and tags
          // last.
          _result.add(new Lead(_tmpEventID,_tmpId,_tmpFirstName,_tmpLastName,_tmpTitle,_tmpAff,_tmpPic,_tmpPhone,_tmpEmail,_tmpNote,_tmpOwner,_tmpCreateTs,_tmpSortTs,_tmpTags));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getLeadCountForEvent(final String eventID) {
    // COUNT(id) skips rows whose id is NULL. For example, two leads of the event, one of them with
    // a null id, give a count of 1.
    final String _sql = "SELECT COUNT(id) FROM lead_retrieval WHERE eventID=?";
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
        // An aggregate without GROUP BY yields one row, so the 0 branch applies only if step
        // reports no row.
        if (_stmt.step()) {
          // SQLite returns the count as a long, and the cast narrows it to int.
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
  public void deleteLeadsOfAStaff(final String pid, final String eventID) {
    // Removes only the leads whose owner equals pid within this one event. Leads of other owners
    // in the event, and this owner's leads in other events, are kept. A null argument matches no
    // rows.
    final String _sql = "DELETE FROM lead_retrieval WHERE owner=? AND eventID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // The DELETE runs without reading how many rows it removed.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The database supplies no converters to this DAO, because it creates its own
    // CommonDBConverters instance.
    return Collections.emptyList();
  }
}
