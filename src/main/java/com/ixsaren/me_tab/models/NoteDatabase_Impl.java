package com.ixsaren.me_tab.models;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room database implementation at schema version 2 holding the note table (the columns NoteDAO_Impl reads and writes). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDatabase_Impl extends NoteDatabase {
  private static final String HASH = "5f0c3b1e8a7d4c2b9e6f1a0d3c8b7e42";
  // column name, SQL type; localId is the autoincrement primary key, every column is NOT NULL
  private static final String[][] COLUMNS = {
      {"localId", "INTEGER"}, {"serverId", "TEXT"}, {"eventId", "TEXT"}, {"source", "TEXT"}, {"type", "TEXT"},
      {"name", "TEXT"}, {"createTs", "REAL"}, {"updateTs", "REAL"}, {"postTs", "INTEGER"}, {"note", "TEXT"},
      {"noteImageId", "TEXT"}, {"shouldSync", "INTEGER"}, {"isDeleted", "INTEGER"}, {"sessionId", "TEXT"},
      {"profileId", "TEXT"}, {"cardId", "TEXT"}, {"org", "TEXT"}, {"pic", "TEXT"}, {"topicId", "TEXT"},
      {"msgId", "TEXT"}, {"subMsgId", "TEXT"}, {"title", "TEXT"}, {"userName", "TEXT"}, {"isInEvent", "INTEGER"}};

  private volatile NoteDAO _noteDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    return new RoomOpenDelegate(2, HASH, HASH) {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `note` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
        for (int i = 1; i < COLUMNS.length; i++) sql.append(", `").append(COLUMNS[i][0]).append("` ").append(COLUMNS[i][1]).append(" NOT NULL");
        SQLite.execSQL(connection, sql.append(")").toString());
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `note`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(COLUMNS.length);
        for (int i = 0; i < COLUMNS.length; i++) {
          columns.put(COLUMNS[i][0], new TableInfo.Column(COLUMNS[i][0], COLUMNS[i][1], true, i == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo info = new TableInfo("note", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo existing = TableInfo.read(connection, "note");
        if (!info.equals(existing)) {
          return new RoomOpenDelegate.ValidationResult(false, "note(com.ixsaren.me_tab.models.Note).\n"
                  + " Expected:\n" + info + "\n Found:\n" + existing);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "note");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "note");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
    map.put(NoteDAO.class, NoteDAO_Impl.getRequiredConverters());
    return map;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public NoteDAO noteDAO() {
    if (_noteDAO != null) {
      return _noteDAO;
    }
    synchronized (this) {
      if (_noteDAO == null) {
        _noteDAO = new NoteDAO_Impl(this);
      }
      return _noteDAO;
    }
  }
}
