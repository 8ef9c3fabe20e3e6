/*
 * Backs SponsorDatabase with two SQLite tables, sponsor and sponsor_interactions.
 * createOpenDelegate supplies the SQL that creates and drops them, plus a schema check run when
 * the database is opened. The check compares each live table with the expected columns and reports
 * any mismatch as a failed validation. The invalidation tracker watches both tables, so observable
 * DAO queries re-run after writes, such as the flows read by the sponsor screens. Each DAO is
 * created lazily on first request and then shared.
 */
package com.ixsaren.event.sponsor.models;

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

/** Room's implementation of SponsorDatabase: sponsors and the attendee's interactions with them. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SponsorDatabase_Impl extends SponsorDatabase {
  // volatile so the double-checked locking in sponsorDAO sees a fully built instance; the same
  // holds for the interactions DAO below.
  private volatile SponsorDAO _sponsorDAO;

  private volatile SponsorInteractionsDAO _sponsorInteractionsDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 6. The same string is passed as both hash arguments and is also written into
    // room_master_table in createAllTables.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(6, "94c3dc047fa4bdbc3a024452de5986d9", "94c3dc047fa4bdbc3a024452de5986d9") {
      @Override
      public void createAllTables(@NonNull SQLiteConnection connection) {
        // Every column is NOT NULL and id is the only key. documents, contact, sessions,
        // liveStreams, recordedVideos and customFields are held as TEXT, while liked,
        // isMainContact and campaignLiked are INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sponsor` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `title` TEXT NOT NULL, `slogan` TEXT NOT NULL, `desc` TEXT NOT NULL, `descUrl` TEXT NOT NULL, `logo` TEXT NOT NULL, `number` TEXT NOT NULL, `tier` TEXT NOT NULL, `documents` TEXT NOT NULL, `contact` TEXT NOT NULL, `sessions` TEXT NOT NULL, `liveStreams` TEXT NOT NULL, `recordedVideos` TEXT NOT NULL, `liked` INTEGER NOT NULL, `isMainContact` INTEGER NOT NULL, `customFields` TEXT NOT NULL, `campaignLiked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per sponsorID, with no foreign key to sponsor, so rows in the two tables are not
        // tied together by the database.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sponsor_interactions` (`sponsorID` TEXT NOT NULL, `comments` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, PRIMARY KEY(`sponsorID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id even if this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94c3dc047fa4bdbc3a024452de5986d9')");
      }

      @Override
      public void dropAllTables(@NonNull SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sponsor`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sponsor_interactions`");
      }

      @Override
      public void onCreate(@NonNull SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull SQLiteConnection connection) {
        // The invalidation tracker is set up on each opened connection; without it, writes would
        // not trigger observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Room removes its FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull SQLiteConnection connection) {
        // The map holds the 18 expected columns. Each Column gives name, type, not-null,
        // primary-key position (1 for the key, 0 otherwise) and default. A difference in any of
        // these from the live table fails validation.
        final Map<String, TableInfo.Column> _columnsSponsor = new HashMap<String, TableInfo.Column>(18);
        _columnsSponsor.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("slogan", new TableInfo.Column("slogan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("descUrl", new TableInfo.Column("descUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("tier", new TableInfo.Column("tier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("documents", new TableInfo.Column("documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("contact", new TableInfo.Column("contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("sessions", new TableInfo.Column("sessions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("liveStreams", new TableInfo.Column("liveStreams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("recordedVideos", new TableInfo.Column("recordedVideos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("isMainContact", new TableInfo.Column("isMainContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("customFields", new TableInfo.Column("customFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsor.put("campaignLiked", new TableInfo.Column("campaignLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSponsor = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSponsor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsor = new TableInfo("sponsor", _columnsSponsor, _foreignKeysSponsor, _indicesSponsor);
        final TableInfo _existingSponsor = TableInfo.read(connection, "sponsor");
        // On a mismatch validation stops here, so the sponsor_interactions table is not checked.
        if (!_infoSponsor.equals(_existingSponsor)) {
          return new RoomOpenDelegate.ValidationResult(false, "sponsor(com.ixsaren.event.sponsor.models.Sponsor).\n"
                  + " Expected:\n" + _infoSponsor + "\n"
                  + " Found:\n" + _existingSponsor);
        }
        final Map<String, TableInfo.Column> _columnsSponsorInteractions = new HashMap<String, TableInfo.Column>(4);
        _columnsSponsorInteractions.put("sponsorID", new TableInfo.Column("sponsorID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorInteractions.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorInteractions.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorInteractions.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSponsorInteractions = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSponsorInteractions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsorInteractions = new TableInfo("sponsor_interactions", _columnsSponsorInteractions, _foreignKeysSponsorInteractions, _indicesSponsorInteractions);
        final TableInfo _existingSponsorInteractions = TableInfo.read(connection, "sponsor_interactions");
        if (!_infoSponsorInteractions.equals(_existingSponsorInteractions)) {
          return new RoomOpenDelegate.ValidationResult(false, "sponsor_interactions(com.ixsaren.event.sponsor.models.SponsorInteractions).\n"
                  + " Expected:\n" + _infoSponsorInteractions + "\n"
                  + " Found:\n" + _existingSponsorInteractions);
        }
        // Both tables match their expected schema.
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
    // No shadow tables or views exist, so only the two named tables are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sponsor", "sponsor_interactions");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear there are no foreign keys to handle, matching the empty foreign-key
    // sets in the schema check.
    super.performClear(false, "sponsor", "sponsor_interactions");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, per DAO, the type converters it needs, taken from each DAO implementation.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SponsorDAO.class, SponsorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SponsorInteractionsDAO.class, SponsorInteractionsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // No auto-migrations exist, so the list is empty.
    return _autoMigrations;
  }

  @Override
  public SponsorDAO sponsorDAO() {
    // The fast path returns without locking. The null check is repeated inside the lock, so two
    // threads racing here still create only one instance.
    if (_sponsorDAO != null) {
      return _sponsorDAO;
    } else {
      synchronized(this) {
        if(_sponsorDAO == null) {
          _sponsorDAO = new SponsorDAO_Impl(this);
        }
        return _sponsorDAO;
      }
    }
  }

  @Override
  public SponsorInteractionsDAO sponsorInteractionsDAO() {
    // Same double-checked creation as sponsorDAO, with its own field.
    if (_sponsorInteractionsDAO != null) {
      return _sponsorInteractionsDAO;
    } else {
      synchronized(this) {
        if(_sponsorInteractionsDAO == null) {
          _sponsorInteractionsDAO = new SponsorInteractionsDAO_Impl(this);
        }
        return _sponsorInteractionsDAO;
      }
    }
  }
}
