/*
 * Stores and loads exhibitor trivia games in the Room-managed SQLite table exhibitor_trivia_game.
 * Writes go through one insert adapter that binds an entity's twenty fields to the placeholders of
 * an INSERT OR REPLACE statement in column order, so a row that clashes with an existing key
 * replaces it. Reads prepare a SELECT, resolve each column's index by name, then step the
 * statement and rebuild entities by undoing the write-side conversions: status text goes through
 * the string-to-enum switch, rules text through the shared converter, and 0/1 integers become
 * booleans. Each database call runs inside DBUtil.performBlocking, with writes in a transaction
 * and reads marked read-only, and each prepared statement is closed in a finally block.
 */
package com.ixsaren.model.db.vertical;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.models.ExhibitorTriviaGame;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO over the abstract ExhibitorTriviaGameDAO; every public method blocks the calling
 * thread until its statement has run, so callers choose the thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExhibitorTriviaGameDAO_Impl extends ExhibitorTriviaGameDAO {
  // Database whose connections every method borrows through performBlocking; the DAO keeps no
  // other connection state of its own.
  private final RoomDatabase __db;

  // Created once in the constructor and shared by both insertOrReplace overloads; it holds the
  // INSERT text and the per-entity bind logic.
  private final EntityInsertAdapter<ExhibitorTriviaGame> __insertAdapterOfExhibitorTriviaGame;

  // One converter instance per DAO, used both to flatten the rules list into one text column on
  // write and to rebuild it on read, so both directions always use the same format.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  // Builds the insert adapter around an anonymous subclass; nothing touches the database until a
  // DAO method is called.
  public ExhibitorTriviaGameDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExhibitorTriviaGame = new EntityInsertAdapter<ExhibitorTriviaGame>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list, the twenty placeholders and the bind indexes below must line up one to
        // one: index 1 is exhibitorId and index 20 is exhibitorLocation. Adding or reordering a
        // column means changing this list, the placeholder count, every bind index and all three
        // read paths together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `exhibitor_trivia_game` (`exhibitorId`,`eventId`,`status`,`title`,`message`,`rules`,`prizeName`,`prizeDescription`,`prizeImage`,`prizeImageId`,`disclaimer`,`endTs`,`brandingColor`,`countAttendees`,`hasParticipated`,`isOld`,`isMyself`,`exhibitorName`,`exhibitorLogo`,`exhibitorLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per entity before each insert; placeholder indexes are 1-based,
      // matching the column order of createQuery.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ExhibitorTriviaGame entity) {
        // Nullable text fields follow one pattern: a null getter result binds SQL NULL, anything
        // else binds the text as is.
        if (entity.getExhibitorId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getExhibitorId());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventId());
        }
        // Status has no null branch: it is always stored as the enum constant's name text, and a
        // null status fails inside the enum switch because Java throws on a switch over a null
        // enum.
        statement.bindText(3, __Status_enumToString(entity.getStatus()));
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMessage());
        }
        // The rules list is collapsed to a single text value by the shared converter; a null
        // result from the converter is stored as SQL NULL rather than as text.
        final String _tmp = __commonDBConverters.fromList(entity.getRules());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getPrizeName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPrizeName());
        }
        if (entity.getPrizeDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPrizeDescription());
        }
        if (entity.getPrizeImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPrizeImage());
        }
        if (entity.getPrizeImageId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPrizeImageId());
        }
        if (entity.getDisclaimer() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDisclaimer());
        }
        // endTs is a primitive long, so this column is never bound as NULL.
        statement.bindLong(12, entity.getEndTs());
        if (entity.getBrandingColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getBrandingColor());
        }
        // countAttendees is an int widened to long for binding; the read side narrows it back with
        // an int cast.
        statement.bindLong(14, entity.getCountAttendees());
        // Booleans are stored as 1 or 0; the readers treat any nonzero value as true, so these
        // three columns round-trip exactly.
        final int _tmp_1 = entity.getHasParticipated() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isOld() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        final int _tmp_3 = entity.isMyself() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        // The last three placeholders, 18 to 20, carry the exhibitor's display fields with the
        // same null-to-NULL rule as the other text fields.
        if (entity.getExhibitorName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getExhibitorName());
        }
        if (entity.getExhibitorLogo() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getExhibitorLogo());
        }
        if (entity.getExhibitorLocation() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getExhibitorLocation());
        }
      }
    };
  }

  // Inserts or replaces every given game. The false/true arguments ask performBlocking for a
  // writable connection inside a transaction, so all entities of one call are written in the same
  // transaction.
  @Override
  public void insertOrReplace(final ExhibitorTriviaGame... games) {
    // A null array is rejected before any connection is taken, so nothing is written.
    if (games == null) throw new java.lang.NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitorTriviaGame.insert(_connection, games);
      return null;
    });
  }

  // List form of the same write; it shares the adapter, the transaction mode and the null check
  // with the varargs overload.
  @Override
  public void insertOrReplace(final List<ExhibitorTriviaGame> games) {
    if (games == null) throw new java.lang.NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitorTriviaGame.insert(_connection, games);
      return null;
    });
  }

  // Looks up one game by exhibitor id and returns it, or null when no row matches.
  @Override
  public ExhibitorTriviaGame get(final String exhibitorId) {
    // SELECT * is safe against column order in the table because every column index is looked up
    // by name below rather than assumed.
    final String _sql = "SELECT * FROM exhibitor_trivia_game WHERE exhibitorId=?";
    // Read-only connection without a transaction, since the query only reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and in SQL the comparison exhibitorId=NULL is never true, so a
        // null argument always yields a null result.
        if (exhibitorId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, exhibitorId);
        }
        // Each lookup throws if the named column is missing from the result set, so a renamed or
        // dropped column fails here before any row is read.
        final int _cursorIndexOfExhibitorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorId");
        final int _cursorIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfRules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rules");
        final int _cursorIndexOfPrizeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeName");
        final int _cursorIndexOfPrizeDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeDescription");
        final int _cursorIndexOfPrizeImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeImage");
        final int _cursorIndexOfPrizeImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeImageId");
        final int _cursorIndexOfDisclaimer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disclaimer");
        final int _cursorIndexOfEndTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTs");
        final int _cursorIndexOfBrandingColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandingColor");
        final int _cursorIndexOfCountAttendees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countAttendees");
        final int _cursorIndexOfHasParticipated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasParticipated");
        final int _cursorIndexOfIsOld = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOld");
        final int _cursorIndexOfIsMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMyself");
        final int _cursorIndexOfExhibitorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorName");
        final int _cursorIndexOfExhibitorLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorLogo");
        final int _cursorIndexOfExhibitorLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorLocation");
        final ExhibitorTriviaGame _result;
        // The statement is stepped once: only the first matching row is turned into an entity, and
        // any further matches are left unread.
        if (_stmt.step()) {
          final String _tmpExhibitorId;
          if (_stmt.isNull(_cursorIndexOfExhibitorId)) {
            _tmpExhibitorId = null;
          } else {
            _tmpExhibitorId = _stmt.getText(_cursorIndexOfExhibitorId);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_cursorIndexOfEventId);
          }
          final ExhibitorTriviaGame.Status _tmpStatus;
          // Status is read without a NULL check and handed to the converter, which throws
          // IllegalArgumentException on text it does not know; such a row aborts the whole call
          // instead of returning a partial entity.
          _tmpStatus = __Status_stringToEnum(_stmt.getText(_cursorIndexOfStatus));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          final String _tmpRules;
          if (_stmt.isNull(_cursorIndexOfRules)) {
            _tmpRules = null;
          } else {
            _tmpRules = _stmt.getText(_cursorIndexOfRules);
          }
          // The rules text, possibly null, is turned back into a list by the same converter that
          // wrote it, keeping both directions in one format.
          final List<String> _tmpRules_1 = __commonDBConverters.toList(_tmpRules);
          final String _tmpPrizeName;
          if (_stmt.isNull(_cursorIndexOfPrizeName)) {
            _tmpPrizeName = null;
          } else {
            _tmpPrizeName = _stmt.getText(_cursorIndexOfPrizeName);
          }
          final String _tmpPrizeDescription;
          if (_stmt.isNull(_cursorIndexOfPrizeDescription)) {
            _tmpPrizeDescription = null;
          } else {
            _tmpPrizeDescription = _stmt.getText(_cursorIndexOfPrizeDescription);
          }
          final String _tmpPrizeImage;
          if (_stmt.isNull(_cursorIndexOfPrizeImage)) {
            _tmpPrizeImage = null;
          } else {
            _tmpPrizeImage = _stmt.getText(_cursorIndexOfPrizeImage);
          }
          final String _tmpPrizeImageId;
          if (_stmt.isNull(_cursorIndexOfPrizeImageId)) {
            _tmpPrizeImageId = null;
          } else {
            _tmpPrizeImageId = _stmt.getText(_cursorIndexOfPrizeImageId);
          }
          final String _tmpDisclaimer;
          if (_stmt.isNull(_cursorIndexOfDisclaimer)) {
            _tmpDisclaimer = null;
          } else {
            _tmpDisclaimer = _stmt.getText(_cursorIndexOfDisclaimer);
          }
          final long _tmpEndTs;
          _tmpEndTs = _stmt.getLong(_cursorIndexOfEndTs);
          final String _tmpBrandingColor;
          if (_stmt.isNull(_cursorIndexOfBrandingColor)) {
            _tmpBrandingColor = null;
          } else {
            _tmpBrandingColor = _stmt.getText(_cursorIndexOfBrandingColor);
          }
          final int _tmpCountAttendees;
          // The stored long is narrowed to int; a value outside int range keeps only its low 32
          // bits, for example 4294967301 becomes 5.
          _tmpCountAttendees = (int) (_stmt.getLong(_cursorIndexOfCountAttendees));
          final boolean _tmpHasParticipated;
          final int _tmp;
          // Any nonzero stored value becomes true: 1 gives true, 0 gives false, and 2 would also
          // give true.
          _tmp = (int) (_stmt.getLong(_cursorIndexOfHasParticipated));
          _tmpHasParticipated = _tmp != 0;
          final boolean _tmpIsOld;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsOld));
          _tmpIsOld = _tmp_1 != 0;
          final boolean _tmpIsMyself;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsMyself));
          _tmpIsMyself = _tmp_2 != 0;
          final String _tmpExhibitorName;
          if (_stmt.isNull(_cursorIndexOfExhibitorName)) {
            _tmpExhibitorName = null;
          } else {
            _tmpExhibitorName = _stmt.getText(_cursorIndexOfExhibitorName);
          }
          final String _tmpExhibitorLogo;
          if (_stmt.isNull(_cursorIndexOfExhibitorLogo)) {
            _tmpExhibitorLogo = null;
          } else {
            _tmpExhibitorLogo = _stmt.getText(_cursorIndexOfExhibitorLogo);
          }
          final String _tmpExhibitorLocation;
          if (_stmt.isNull(_cursorIndexOfExhibitorLocation)) {
            _tmpExhibitorLocation = null;
          } else {
            _tmpExhibitorLocation = _stmt.getText(_cursorIndexOfExhibitorLocation);
          }
          // Arguments follow the entity constructor's positional order, which here mirrors the
          // column order; swapping two same-typed arguments would compile and silently mix fields.
          _result = new ExhibitorTriviaGame(_tmpExhibitorId,_tmpEventId,_tmpStatus,_tmpTitle,_tmpMessage,_tmpRules_1,_tmpPrizeName,_tmpPrizeDescription,_tmpPrizeImage,_tmpPrizeImageId,_tmpDisclaimer,_tmpEndTs,_tmpBrandingColor,_tmpCountAttendees,_tmpHasParticipated,_tmpIsOld,_tmpIsMyself,_tmpExhibitorName,_tmpExhibitorLogo,_tmpExhibitorLocation);
        } else {
          // No row stepped means no match, so callers must handle null.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when column lookup or enum conversion
        // throws.
        _stmt.close();
      }
    });
  }

  // Returns the game for the given event whose isMyself flag is set, or null. Because bind writes
  // true as 1, only rows stored from entities with isMyself true match isMyself=1.
  @Override
  public ExhibitorTriviaGame getMyTriviaGame(final String eventId) {
    final String _sql = "SELECT * FROM exhibitor_trivia_game WHERE eventId=? AND isMyself=1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As with get, a null event id binds NULL and never matches, so the result is null.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        final int _cursorIndexOfExhibitorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorId");
        final int _cursorIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfRules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rules");
        final int _cursorIndexOfPrizeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeName");
        final int _cursorIndexOfPrizeDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeDescription");
        final int _cursorIndexOfPrizeImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeImage");
        final int _cursorIndexOfPrizeImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeImageId");
        final int _cursorIndexOfDisclaimer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disclaimer");
        final int _cursorIndexOfEndTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTs");
        final int _cursorIndexOfBrandingColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandingColor");
        final int _cursorIndexOfCountAttendees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countAttendees");
        final int _cursorIndexOfHasParticipated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasParticipated");
        final int _cursorIndexOfIsOld = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOld");
        final int _cursorIndexOfIsMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMyself");
        final int _cursorIndexOfExhibitorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorName");
        final int _cursorIndexOfExhibitorLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorLogo");
        final int _cursorIndexOfExhibitorLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorLocation");
        final ExhibitorTriviaGame _result;
        // Only the first row is used; if several rows for the event carry isMyself=1, which one
        // comes back depends on the order SQLite returns them, since the query has no ORDER BY.
        if (_stmt.step()) {
          final String _tmpExhibitorId;
          if (_stmt.isNull(_cursorIndexOfExhibitorId)) {
            _tmpExhibitorId = null;
          } else {
            _tmpExhibitorId = _stmt.getText(_cursorIndexOfExhibitorId);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_cursorIndexOfEventId);
          }
          final ExhibitorTriviaGame.Status _tmpStatus;
          // Same strict status conversion as in get: unknown text throws and ends the read.
          _tmpStatus = __Status_stringToEnum(_stmt.getText(_cursorIndexOfStatus));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          final String _tmpRules;
          if (_stmt.isNull(_cursorIndexOfRules)) {
            _tmpRules = null;
          } else {
            _tmpRules = _stmt.getText(_cursorIndexOfRules);
          }
          // Rules are rebuilt through the shared converter exactly as in get.
          final List<String> _tmpRules_1 = __commonDBConverters.toList(_tmpRules);
          final String _tmpPrizeName;
          if (_stmt.isNull(_cursorIndexOfPrizeName)) {
            _tmpPrizeName = null;
          } else {
            _tmpPrizeName = _stmt.getText(_cursorIndexOfPrizeName);
          }
          final String _tmpPrizeDescription;
          if (_stmt.isNull(_cursorIndexOfPrizeDescription)) {
            _tmpPrizeDescription = null;
          } else {
            _tmpPrizeDescription = _stmt.getText(_cursorIndexOfPrizeDescription);
          }
          final String _tmpPrizeImage;
          if (_stmt.isNull(_cursorIndexOfPrizeImage)) {
            _tmpPrizeImage = null;
          } else {
            _tmpPrizeImage = _stmt.getText(_cursorIndexOfPrizeImage);
          }
          final String _tmpPrizeImageId;
          if (_stmt.isNull(_cursorIndexOfPrizeImageId)) {
            _tmpPrizeImageId = null;
          } else {
            _tmpPrizeImageId = _stmt.getText(_cursorIndexOfPrizeImageId);
          }
          final String _tmpDisclaimer;
          if (_stmt.isNull(_cursorIndexOfDisclaimer)) {
            _tmpDisclaimer = null;
          } else {
            _tmpDisclaimer = _stmt.getText(_cursorIndexOfDisclaimer);
          }
          final long _tmpEndTs;
          _tmpEndTs = _stmt.getLong(_cursorIndexOfEndTs);
          final String _tmpBrandingColor;
          if (_stmt.isNull(_cursorIndexOfBrandingColor)) {
            _tmpBrandingColor = null;
          } else {
            _tmpBrandingColor = _stmt.getText(_cursorIndexOfBrandingColor);
          }
          final int _tmpCountAttendees;
          // Same int narrowing of the attendee count as in get.
          _tmpCountAttendees = (int) (_stmt.getLong(_cursorIndexOfCountAttendees));
          final boolean _tmpHasParticipated;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfHasParticipated));
          _tmpHasParticipated = _tmp != 0;
          final boolean _tmpIsOld;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsOld));
          _tmpIsOld = _tmp_1 != 0;
          final boolean _tmpIsMyself;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsMyself));
          _tmpIsMyself = _tmp_2 != 0;
          final String _tmpExhibitorName;
          if (_stmt.isNull(_cursorIndexOfExhibitorName)) {
            _tmpExhibitorName = null;
          } else {
            _tmpExhibitorName = _stmt.getText(_cursorIndexOfExhibitorName);
          }
          final String _tmpExhibitorLogo;
          if (_stmt.isNull(_cursorIndexOfExhibitorLogo)) {
            _tmpExhibitorLogo = null;
          } else {
            _tmpExhibitorLogo = _stmt.getText(_cursorIndexOfExhibitorLogo);
          }
          final String _tmpExhibitorLocation;
          if (_stmt.isNull(_cursorIndexOfExhibitorLocation)) {
            _tmpExhibitorLocation = null;
          } else {
            _tmpExhibitorLocation = _stmt.getText(_cursorIndexOfExhibitorLocation);
          }
          // Same positional mapping into the entity constructor as in get; both must change
          // together if the constructor changes.
          _result = new ExhibitorTriviaGame(_tmpExhibitorId,_tmpEventId,_tmpStatus,_tmpTitle,_tmpMessage,_tmpRules_1,_tmpPrizeName,_tmpPrizeDescription,_tmpPrizeImage,_tmpPrizeImageId,_tmpDisclaimer,_tmpEndTs,_tmpBrandingColor,_tmpCountAttendees,_tmpHasParticipated,_tmpIsOld,_tmpIsMyself,_tmpExhibitorName,_tmpExhibitorLogo,_tmpExhibitorLocation);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed here whether or not a row was found or mapping failed.
        _stmt.close();
      }
    });
  }

  // Returns every game stored for the event, in whatever order SQLite yields them since the query
  // has no ORDER BY.
  @Override
  public List<ExhibitorTriviaGame> select(final String eventId) {
    final String _sql = "SELECT * FROM exhibitor_trivia_game WHERE eventId=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null event id binds NULL, which matches no row, so the result is an empty list.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        final int _cursorIndexOfExhibitorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorId");
        final int _cursorIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfRules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rules");
        final int _cursorIndexOfPrizeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeName");
        final int _cursorIndexOfPrizeDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeDescription");
        final int _cursorIndexOfPrizeImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeImage");
        final int _cursorIndexOfPrizeImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prizeImageId");
        final int _cursorIndexOfDisclaimer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disclaimer");
        final int _cursorIndexOfEndTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTs");
        final int _cursorIndexOfBrandingColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandingColor");
        final int _cursorIndexOfCountAttendees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countAttendees");
        final int _cursorIndexOfHasParticipated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasParticipated");
        final int _cursorIndexOfIsOld = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOld");
        final int _cursorIndexOfIsMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMyself");
        final int _cursorIndexOfExhibitorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorName");
        final int _cursorIndexOfExhibitorLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorLogo");
        final int _cursorIndexOfExhibitorLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exhibitorLocation");
        // The list is created before stepping, so no match returns an empty list, never null.
        final List<ExhibitorTriviaGame> _result = new ArrayList<ExhibitorTriviaGame>();
        // Each step advances to the next matching row until step returns false; one entity is
        // built and added per row.
        while (_stmt.step()) {
          final ExhibitorTriviaGame _item;
          final String _tmpExhibitorId;
          if (_stmt.isNull(_cursorIndexOfExhibitorId)) {
            _tmpExhibitorId = null;
          } else {
            _tmpExhibitorId = _stmt.getText(_cursorIndexOfExhibitorId);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_cursorIndexOfEventId);
          }
          final ExhibitorTriviaGame.Status _tmpStatus;
          // Status conversion is strict here too: one row with unknown status text throws and
          // discards the entities already collected.
          _tmpStatus = __Status_stringToEnum(_stmt.getText(_cursorIndexOfStatus));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          final String _tmpRules;
          if (_stmt.isNull(_cursorIndexOfRules)) {
            _tmpRules = null;
          } else {
            _tmpRules = _stmt.getText(_cursorIndexOfRules);
          }
          // Rules are rebuilt per row through the shared converter.
          final List<String> _tmpRules_1 = __commonDBConverters.toList(_tmpRules);
          final String _tmpPrizeName;
          if (_stmt.isNull(_cursorIndexOfPrizeName)) {
            _tmpPrizeName = null;
          } else {
            _tmpPrizeName = _stmt.getText(_cursorIndexOfPrizeName);
          }
          final String _tmpPrizeDescription;
          if (_stmt.isNull(_cursorIndexOfPrizeDescription)) {
            _tmpPrizeDescription = null;
          } else {
            _tmpPrizeDescription = _stmt.getText(_cursorIndexOfPrizeDescription);
          }
          final String _tmpPrizeImage;
          if (_stmt.isNull(_cursorIndexOfPrizeImage)) {
            _tmpPrizeImage = null;
          } else {
            _tmpPrizeImage = _stmt.getText(_cursorIndexOfPrizeImage);
          }
          final String _tmpPrizeImageId;
          if (_stmt.isNull(_cursorIndexOfPrizeImageId)) {
            _tmpPrizeImageId = null;
          } else {
            _tmpPrizeImageId = _stmt.getText(_cursorIndexOfPrizeImageId);
          }
          final String _tmpDisclaimer;
          if (_stmt.isNull(_cursorIndexOfDisclaimer)) {
            _tmpDisclaimer = null;
          } else {
            _tmpDisclaimer = _stmt.getText(_cursorIndexOfDisclaimer);
          }
          final long _tmpEndTs;
          _tmpEndTs = _stmt.getLong(_cursorIndexOfEndTs);
          final String _tmpBrandingColor;
          if (_stmt.isNull(_cursorIndexOfBrandingColor)) {
            _tmpBrandingColor = null;
          } else {
            _tmpBrandingColor = _stmt.getText(_cursorIndexOfBrandingColor);
          }
          final int _tmpCountAttendees;
          // Same narrowing cast as in the single-row readers.
          _tmpCountAttendees = (int) (_stmt.getLong(_cursorIndexOfCountAttendees));
          final boolean _tmpHasParticipated;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfHasParticipated));
          _tmpHasParticipated = _tmp != 0;
          final boolean _tmpIsOld;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsOld));
          _tmpIsOld = _tmp_1 != 0;
          final boolean _tmpIsMyself;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsMyself));
          _tmpIsMyself = _tmp_2 != 0;
          final String _tmpExhibitorName;
          if (_stmt.isNull(_cursorIndexOfExhibitorName)) {
            _tmpExhibitorName = null;
          } else {
            _tmpExhibitorName = _stmt.getText(_cursorIndexOfExhibitorName);
          }
          final String _tmpExhibitorLogo;
          if (_stmt.isNull(_cursorIndexOfExhibitorLogo)) {
            _tmpExhibitorLogo = null;
          } else {
            _tmpExhibitorLogo = _stmt.getText(_cursorIndexOfExhibitorLogo);
          }
          final String _tmpExhibitorLocation;
          if (_stmt.isNull(_cursorIndexOfExhibitorLocation)) {
            _tmpExhibitorLocation = null;
          } else {
            _tmpExhibitorLocation = _stmt.getText(_cursorIndexOfExhibitorLocation);
          }
          // Positional mapping identical to get and getMyTriviaGame.
          _item = new ExhibitorTriviaGame(_tmpExhibitorId,_tmpEventId,_tmpStatus,_tmpTitle,_tmpMessage,_tmpRules_1,_tmpPrizeName,_tmpPrizeDescription,_tmpPrizeImage,_tmpPrizeImageId,_tmpDisclaimer,_tmpEndTs,_tmpBrandingColor,_tmpCountAttendees,_tmpHasParticipated,_tmpIsOld,_tmpIsMyself,_tmpExhibitorName,_tmpExhibitorLogo,_tmpExhibitorLocation);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so a failure partway through the rows still releases the statement.
        _stmt.close();
      }
    });
  }

  // Deletes every row whose exhibitorId is in the given list. The SQL text is built outside the
  // transaction, with exactly one placeholder per list element.
  @Override
  public void delete(final List<String> exhibitorIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM exhibitor_trivia_game WHERE exhibitorId IN (");
    // A null list throws here, before any connection is taken. The size read here fixes the
    // placeholder count, and the loop below must bind the same number of values.
    final int _inputSize = exhibitorIds.size();
    // Appends comma-separated question marks; for three ids the statement becomes DELETE FROM
    // exhibitor_trivia_game WHERE exhibitorId IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Writable connection inside a transaction, matching the insert methods.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Values are bound in the list's iteration order, starting at index 1 and moving up by one
        // per element; a null element binds NULL, which matches no row but still uses a
        // placeholder.
        for (String _item : exhibitorIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the DELETE; it returns no rows, so the result is ignored.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes all rows belonging to the given event. A null event id binds NULL and so removes
  // nothing.
  @Override
  public void delete(final String eventId) {
    final String _sql = "DELETE FROM exhibitor_trivia_game WHERE eventId=?";
    // Runs as a write in a transaction, like the other modifying methods.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        // Executes the DELETE; no result rows are read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because the only converter this DAO uses is created directly in its own field rather
  // than supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Status constant to the exact text stored in the status column; this text must stay
  // in step with __Status_stringToEnum, or stored rows stop reading back. A constant missing from
  // this switch reaches the default branch and makes the insert throw.
  private String __Status_enumToString(@NonNull final ExhibitorTriviaGame.Status _value) {
    switch (_value) {
      case OPEN: return "OPEN";
      case CLOSED: return "CLOSED";
      case WINNERS_SELECTED: return "WINNERS_SELECTED";
      case NOT_STARTED: return "NOT_STARTED";
      case NOT_SETUP: return "NOT_SETUP";
      case PICK_WINNERS: return "PICK_WINNERS";
      case DRAFT: return "DRAFT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __Status_enumToString. Matching is exact and case-sensitive, so "OPEN" converts but
  // "open" or any unknown text throws IllegalArgumentException, which the readers let propagate.
  private ExhibitorTriviaGame.Status __Status_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "OPEN": return ExhibitorTriviaGame.Status.OPEN;
      case "CLOSED": return ExhibitorTriviaGame.Status.CLOSED;
      case "WINNERS_SELECTED": return ExhibitorTriviaGame.Status.WINNERS_SELECTED;
      case "NOT_STARTED": return ExhibitorTriviaGame.Status.NOT_STARTED;
      case "NOT_SETUP": return ExhibitorTriviaGame.Status.NOT_SETUP;
      case "PICK_WINNERS": return ExhibitorTriviaGame.Status.PICK_WINNERS;
      case "DRAFT": return ExhibitorTriviaGame.Status.DRAFT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
