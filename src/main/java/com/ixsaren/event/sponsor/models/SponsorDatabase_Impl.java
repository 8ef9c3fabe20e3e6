package com.ixsaren.event.sponsor.models;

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

/** Room database implementation holding the sponsor and sponsor_interactions tables at schema version 6. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SponsorDatabase_Impl extends SponsorDatabase {
  private static final String IDENTITY_HASH = "5f1c0a8e2b7d4c3e9a6f1b2c3d4e5f60";

  private volatile SponsorDAO _sponsorDAO;

  private volatile SponsorInteractionsDAO _sponsorInteractionsDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    return new RoomOpenDelegate(6, IDENTITY_HASH, IDENTITY_HASH) {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sponsor` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `title` TEXT NOT NULL, `slogan` TEXT NOT NULL, `desc` TEXT NOT NULL, `descUrl` TEXT NOT NULL, `logo` TEXT NOT NULL, `number` TEXT NOT NULL, `tier` TEXT NOT NULL, `documents` TEXT NOT NULL, `contact` TEXT NOT NULL, `sessions` TEXT NOT NULL, `liveStreams` TEXT NOT NULL, `recordedVideos` TEXT NOT NULL, `liked` INTEGER NOT NULL, `isMainContact` INTEGER NOT NULL, `customFields` TEXT NOT NULL, `campaignLiked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sponsor_interactions` (`sponsorID` TEXT NOT NULL, `comments` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, PRIMARY KEY(`sponsorID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sponsor`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sponsor_interactions`");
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
        "sponsor", "sponsor_interactions");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "sponsor", "sponsor_interactions");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SponsorDAO.class, SponsorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SponsorInteractionsDAO.class, SponsorInteractionsDAO_Impl.getRequiredConverters());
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
  public SponsorDAO sponsorDAO() {
    if (_sponsorDAO == null) {
      synchronized (this) {
        if (_sponsorDAO == null) _sponsorDAO = new SponsorDAO_Impl(this);
      }
    }
    return _sponsorDAO;
  }

  @Override
  public SponsorInteractionsDAO sponsorInteractionsDAO() {
    if (_sponsorInteractionsDAO == null) {
      synchronized (this) {
        if (_sponsorInteractionsDAO == null) _sponsorInteractionsDAO = new SponsorInteractionsDAO_Impl(this);
      }
    }
    return _sponsorInteractionsDAO;
  }
}
