/*
 * Stores and reads exhibiting staff rows in the exhibiting_staff table, keyed in queries by event
 * and by the pid column. Writes go through one insert adapter, built once in the constructor, that
 * binds all twelve entity fields to an INSERT OR REPLACE statement. Each read prepares its SQL and
 * binds its arguments inside a DBUtil.performBlocking block, resolves column positions by name,
 * and maps each result row back into an ExhibitingStaff through its twelve-argument constructor.
 * Each statement is closed in a finally block, so it is released even when binding or stepping
 * throws.
 */
package com.ixsaren.model.db.vertical;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.models.ExhibitingStaff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExhibitingStaffDAO_Impl extends ExhibitingStaffDAO {
  // Database handle that every method hands to DBUtil.performBlocking, which supplies the
  // connection the statements run on.
  private final RoomDatabase __db;

  // Reused by every insertOrReplace call, so the INSERT text and its binding logic are written
  // once and not rebuilt per call.
  private final EntityInsertAdapter<ExhibitingStaff> __insertAdapterOfExhibitingStaff;

  public ExhibitingStaffDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExhibitingStaff = new EntityInsertAdapter<ExhibitingStaff>() {
      @Override
      protected @NonNull String createQuery() {
        // With OR REPLACE, an incoming row that conflicts with an existing row on a unique or
        // primary key replaces it instead of failing. The column order here fixes the bind indices
        // used below: name is 1, isOwner is 10 and eventID is 12.
        return "INSERT OR REPLACE INTO `exhibiting_staff` (`name`,`loc`,`title`,`aff`,`pic`,`pid`,`status`,`visibility`,`nbLeads`,`isOwner`,`email`,`eventID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ExhibitingStaff entity) {
        // Each nullable text field is checked first so that a null getter result is bound as SQL
        // NULL; bindText is only called with a non-null string.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getName());
        }
        if (entity.getLoc() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getLoc());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getAff() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAff());
        }
        if (entity.getPic() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPic());
        }
        if (entity.getPid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStatus());
        }
        if (entity.getVisibility() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getVisibility());
        }
        if (entity.getNbLeads() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getNbLeads());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. This always
        // binds a value, so the isOwner column is never written as NULL.
        final int _tmp = entity.isOwner() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getEmail());
        }
        if (entity.getEventID() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getEventID());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final List<ExhibitingStaff> exhibitingStaff) {
    // Calling getClass on a null list throws NullPointerException here, before any database work
    // starts.
    exhibitingStaff.getClass();
    // The read-only flag is false and the transaction flag is true, so all rows in the list are
    // written inside one transaction rather than one per row.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitingStaff.insert(_connection, exhibitingStaff);
      return null;
    });
  }

  @Override
  public List<ExhibitingStaff> select(final String eventID) {
    // Returns every staff row for one event as a list, in whatever order SQLite yields the rows,
    // since the query has no ORDER BY.
    final String _sql = "SELECT * FROM exhibiting_staff WHERE eventID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null eventID binds NULL. In SQL, eventID=NULL is never true, so the query then matches
        // no rows and the method returns an empty list.
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Column positions are looked up by name once, before the row loop, so the mapping does
        // not depend on the table's column order. getColumnIndexOrThrow throws if a named column
        // is absent from the result.
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfVisibility = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibility");
        final int _columnIndexOfNbLeads = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nbLeads");
        final int _columnIndexOfIsOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwner");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final List<ExhibitingStaff> _result = new ArrayList<ExhibitingStaff>();
        // Each step moves to the next row until none are left. With no matches the loop never runs
        // and an empty list is returned, never null.
        while (_stmt.step()) {
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpLoc;
          if (_stmt.isNull(_columnIndexOfLoc)) {
            _tmpLoc = null;
          } else {
            _tmpLoc = _stmt.getText(_columnIndexOfLoc);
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
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpVisibility;
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null;
          } else {
            _tmpVisibility = _stmt.getText(_columnIndexOfVisibility);
          }
          final String _tmpNbLeads;
          if (_stmt.isNull(_columnIndexOfNbLeads)) {
            _tmpNbLeads = null;
          } else {
            _tmpNbLeads = _stmt.getText(_columnIndexOfNbLeads);
          }
          final boolean _tmpIsOwner;
          final int _tmp;
          // Any nonzero stored value reads as true. For example, 1 and 2 both give true and only 0
          // gives false. A NULL in this column reads as 0 through getLong, which gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsOwner));
          _tmpIsOwner = _tmp != 0;
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          // The arguments must follow the constructor's parameter order. Swapping two string
          // arguments would still compile but would put the values in the wrong fields.
          _result.add(new ExhibitingStaff(_tmpName,_tmpLoc,_tmpTitle,_tmpAff,_tmpPic,_tmpPid,_tmpStatus,_tmpVisibility,_tmpNbLeads,_tmpIsOwner,_tmpEmail,_tmpEventID));
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a bind, a step or a column
        // lookup throws.
        _stmt.close();
      }
    });
  }

  @Override
  public ExhibitingStaff getExhibitingStaffNullable(final String eventID, final String pid) {
    // Looks up at most one staff member by event and pid, binding eventID at index 1 and pid at
    // index 2.
    final String _sql = "SELECT * FROM exhibiting_staff WHERE eventID=? AND pid=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _argIndex = 2;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfVisibility = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibility");
        final int _columnIndexOfNbLeads = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nbLeads");
        final int _columnIndexOfIsOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOwner");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final ExhibitingStaff _result;
        // The statement is stepped only once. If several rows match, only the first row SQLite
        // yields is mapped and the rest are ignored.
        if (_stmt.step()) {
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpLoc;
          if (_stmt.isNull(_columnIndexOfLoc)) {
            _tmpLoc = null;
          } else {
            _tmpLoc = _stmt.getText(_columnIndexOfLoc);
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
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpVisibility;
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null;
          } else {
            _tmpVisibility = _stmt.getText(_columnIndexOfVisibility);
          }
          final String _tmpNbLeads;
          if (_stmt.isNull(_columnIndexOfNbLeads)) {
            _tmpNbLeads = null;
          } else {
            _tmpNbLeads = _stmt.getText(_columnIndexOfNbLeads);
          }
          final boolean _tmpIsOwner;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsOwner));
          _tmpIsOwner = _tmp != 0;
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          _result = new ExhibitingStaff(_tmpName,_tmpLoc,_tmpTitle,_tmpAff,_tmpPic,_tmpPid,_tmpStatus,_tmpVisibility,_tmpNbLeads,_tmpIsOwner,_tmpEmail,_tmpEventID);
        } else {
          // No matching row, including the case where either argument is null, gives a null result
          // rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void delete(final String eventID) {
    // Removes every staff row of the given event. A null eventID matches nothing, so no rows are
    // deleted.
    final String _sql = "DELETE FROM exhibiting_staff WHERE eventID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // A single step runs the DELETE. Matching zero rows is not an error and still returns
        // normally.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports no type converters, because this DAO binds and reads only text and integer columns
  // directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
