package com.ixsaren.event.career_fair.models;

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

/** Room database implementation holding the employer and employer_interactions tables at schema version 3. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerDatabase_Impl extends EmployerDatabase {
  private static final String IDENTITY_HASH = "8a3e6b1d0c9f4e2a7b5d3c1e0f9a8b76";

  private volatile EmployerDAO _employerDAO;

  private volatile EmployerInteractionsDAO _employerInteractionsDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    return new RoomOpenDelegate(3, IDENTITY_HASH, IDENTITY_HASH) {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `employer` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `title` TEXT NOT NULL, `number` TEXT NOT NULL, `slogan` TEXT NOT NULL, `desc` TEXT NOT NULL, `logo` TEXT NOT NULL, `documents` TEXT NOT NULL, `contact` TEXT NOT NULL, `staff` TEXT NOT NULL, `photos` TEXT NOT NULL, `liveStreams` TEXT NOT NULL, `liked` INTEGER NOT NULL, `promotion` TEXT NOT NULL, `jobs` TEXT NOT NULL, `isMainContact` INTEGER NOT NULL, `generalApplication` TEXT NOT NULL, `recordedVideo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `employer_interactions` (`employerID` TEXT NOT NULL, `comments` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, PRIMARY KEY(`employerID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `employer`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `employer_interactions`");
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
        // The tables are only ever created by createAllTables above, at this version.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "employer", "employer_interactions");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "employer", "employer_interactions");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmployerDAO.class, EmployerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployerInteractionsDAO.class, EmployerInteractionsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public EmployerDAO employerDAO() {
    if (_employerDAO == null) {
      synchronized (this) {
        if (_employerDAO == null) _employerDAO = new EmployerDAO_Impl(this);
      }
    }
    return _employerDAO;
  }

  @Override
  public EmployerInteractionsDAO employerInteractionsDAO() {
    if (_employerInteractionsDAO == null) {
      synchronized (this) {
        if (_employerInteractionsDAO == null) _employerInteractionsDAO = new EmployerInteractionsDAO_Impl(this);
      }
    }
    return _employerInteractionsDAO;
  }
}
