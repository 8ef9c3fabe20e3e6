/*
 * Wires the round_table store into Room's open, validation and change-tracking steps, and hands
 * out a single RoundTableDAO_Impl bound to this database. When Room opens the file it drives the
 * delegate built in createOpenDelegate: createAllTables builds round_table and room_master_table
 * with the identity hash, onOpen starts the invalidation tracker, and onValidateSchema checks the
 * live table against the expected columns. createInvalidationTracker and clearAllTables both name
 * round_table as the only table involved. roundTableDAO builds the DAO once and caches it in a
 * volatile field, and the auto-migration hooks return empty collections.
 */
package com.ixsaren.agenda.models.database;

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

@SuppressWarnings("deprecation")
public final class RoundTableDatabase_Impl extends RoundTableDatabase {
  /**
   * Volatile so that the unlocked first read in roundTableDAO sees a fully built DAO that another
   * thread stored under the lock.
   */
  private volatile RoundTableDAO _roundTableDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 2. The first hash string is the same one createAllTables writes into
    // room_master_table, and Room compares the stored hash with it on open, so the two literals
    // must change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "59878d71e9b8a0ba3391b65618e14535", "a1d747707d26913bbc1521acd9d339e7") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // `order` is backquoted because ORDER is an SQL keyword, and without the quotes this
        // statement fails. Every column is NOT NULL with tableID as the primary key, so inserting
        // a row with any null field fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `round_table` (`tableID` TEXT NOT NULL, `eventID` TEXT NOT NULL, `sessionID` TEXT NOT NULL, `name` TEXT NOT NULL, `pitch` TEXT NOT NULL, `logo` TEXT NOT NULL, `host` TEXT NOT NULL, `order` INTEGER NOT NULL, `participated` INTEGER NOT NULL, `currentParticipants` TEXT NOT NULL, `pastParticipants` TEXT NOT NULL, `amHost` INTEGER NOT NULL, `shoutout` TEXT NOT NULL, PRIMARY KEY(`tableID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, overwriting any earlier
        // value.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59878d71e9b8a0ba3391b65618e14535')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only round_table is dropped; room_master_table is left in place, and createAllTables
        // overwrites its row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `round_table`");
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
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of round_table. The fourth argument is the primary-key position (1 for
        // tableID, 0 for the rest), and every column is non-null with no default. A column changed
        // here but not in createAllTables, or the reverse, makes validation fail on open.
        final Map<String, TableInfo.Column> _columnsRoundTable = new HashMap<String, TableInfo.Column>(13);
        _columnsRoundTable.put("tableID", new TableInfo.Column("tableID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("sessionID", new TableInfo.Column("sessionID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("pitch", new TableInfo.Column("pitch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("participated", new TableInfo.Column("participated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("currentParticipants", new TableInfo.Column("currentParticipants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("pastParticipants", new TableInfo.Column("pastParticipants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("amHost", new TableInfo.Column("amHost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("shoutout", new TableInfo.Column("shoutout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRoundTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRoundTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoundTable = new TableInfo("round_table", _columnsRoundTable, _foreignKeysRoundTable, _indicesRoundTable);
        // Reads the table as it actually exists in the file. Equality compares columns, foreign
        // keys and indices, and the last two are expected to be empty here.
        final TableInfo _existingRoundTable = TableInfo.read(connection, "round_table");
        if (!_infoRoundTable.equals(_existingRoundTable)) {
          // The failed result carries both the expected and found descriptions, so the mismatch
          // shows up in the error Room raises.
          return new RoomOpenDelegate.ValidationResult(false, "round_table(com.ixsaren.agenda.models.sessions.RoundTable).\n"
                  + " Expected:\n" + _infoRoundTable + "\n"
                  + " Found:\n" + _existingRoundTable);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so round_table is the only table whose writes notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "round_table");
  }

  @Override
  public void clearAllTables() {
    // false states that no foreign keys are involved, and round_table is the only table emptied.
    super.performClear(false, "round_table");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class, so Room can check that the converters the DAO declares have been
    // supplied.
    _typeConvertersMap.put(RoundTableDAO.class, RoundTableDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RoundTableDAO roundTableDAO() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads that both saw null from building two instances.
    if (_roundTableDAO != null) {
      return _roundTableDAO;
    } else {
      synchronized(this) {
        if(_roundTableDAO == null) {
          _roundTableDAO = new RoundTableDAO_Impl(this);
        }
        return _roundTableDAO;
      }
    }
  }
}
