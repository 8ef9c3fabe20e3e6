package com.ixsaren.me_tab.models;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDatabase_Impl extends NoteDatabase {
  private volatile NoteDAO _noteDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    return new RoomOpenDelegate(2, "4f1c2b7e0d6a9e3358c1a2b4d5e6f708", "4f1c2b7e0d6a9e3358c1a2b4d5e6f708") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `note` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `source` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `createTs` REAL NOT NULL, `updateTs` REAL NOT NULL, `postTs` INTEGER NOT NULL, `note` TEXT NOT NULL, `noteImageId` TEXT NOT NULL, `shouldSync` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `cardId` TEXT NOT NULL, `org` TEXT NOT NULL, `pic` TEXT NOT NULL, `topicId` TEXT NOT NULL, `msgId` TEXT NOT NULL, `subMsgId` TEXT NOT NULL, `title` TEXT NOT NULL, `userName` TEXT NOT NULL, `isInEvent` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f1c2b7e0d6a9e3358c1a2b4d5e6f708')");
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
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NoteDAO.class, NoteDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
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
