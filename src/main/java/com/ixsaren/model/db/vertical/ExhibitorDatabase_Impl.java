/*
 * Builds, checks and clears the SQLite schema for a Room database of seven exhibitor-related
 * tables, and hands out one data-access object per table group. Room drives the nested open
 * delegate. On a new database it calls createAllTables, which also stores the identity hash in
 * room_master_table. When opening, onValidateSchema compares every table with the expected column
 * layout, and onOpen starts the invalidation tracker. The tracker and clearAllTables work from the
 * same seven table names. Each DAO accessor builds its implementation on first call, passing this
 * database, and reuses that instance afterwards.
 */
package com.ixsaren.model.db.vertical;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExhibitorDatabase_Impl extends ExhibitorDatabase {
  // Each DAO field starts null and its accessor below fills it at most once. Because the field is
  // volatile, the unlocked first null check in an accessor sees an instance that another thread
  // fully published inside the synchronized block. The same holds for the six fields that follow.
  private volatile ExhibitorDAO _exhibitorDAO;

  private volatile ExhibitorInteractionDAO _exhibitorInteractionDAO;

  private volatile ExhibitingStaffDAO _exhibitingStaffDAO;

  private volatile LeadRetrievalDAO _leadRetrievalDAO;

  private volatile ExhibitorOrganizerMessageDAO _exhibitorOrganizerMessageDAO;

  private volatile ExhibitorTriviaGameDAO _exhibitorTriviaGameDAO;

  private volatile ExhibitorPromotionDAO _exhibitorPromotionDAO;

  // Room calls this to get the object that handles table creation, the migration hooks and schema
  // validation for the connections it opens.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The delegate receives the schema version 22, the current identity hash and a legacy identity
    // hash. Room compares the stored version to choose between creating and migrating. It checks
    // the hash stored by createAllTables against these strings.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(22, "c1e8b2f3d268fddb72f98d50b0ec9eff", "ed6da1fd789277d3776b93fd4eb2d6fd") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is NOT NULL with no default, so an insert must supply all 30 values. Only
        // contacted, liked, stampable, stamped and hasCustomField are INTEGER; the rest, including
        // the key id, are TEXT. Any change here must also be made in the ixsaren_exhibitor block
        // of onValidateSchema, or a newly created database fails validation on open.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ixsaren_exhibitor` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `name` TEXT NOT NULL, `nameSort` TEXT NOT NULL, `slogan` TEXT NOT NULL, `desc` TEXT NOT NULL, `descUrl` TEXT NOT NULL, `logo` TEXT NOT NULL, `categories` TEXT NOT NULL, `contact` TEXT NOT NULL, `handouts` TEXT NOT NULL, `staff` TEXT NOT NULL, `liveStreams` TEXT NOT NULL, `recordedVideos` TEXT NOT NULL, `contacted` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `location` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `mapLocation` TEXT NOT NULL, `sendContactMsg` TEXT NOT NULL, `promotion` TEXT NOT NULL, `stampable` INTEGER NOT NULL, `stamped` INTEGER NOT NULL, `membership` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `contactCount` TEXT NOT NULL, `tier` TEXT NOT NULL, `answeredCustomFields` TEXT NOT NULL, `hasCustomField` INTEGER NOT NULL, `signupButtonText` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // At most one row per exhibitorID. viewCount is the only INTEGER column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `exhibitor_interactions` (`exhibitorID` TEXT NOT NULL, `photos` TEXT NOT NULL, `comments` TEXT NOT NULL, `likes` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, PRIMARY KEY(`exhibitorID`))");
        // The composite key (pid, eventID) lets the same pid appear once per event. The order
        // matches positions 1 and 2 given to pid and eventID during validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `exhibiting_staff` (`name` TEXT NOT NULL, `loc` TEXT NOT NULL, `title` TEXT NOT NULL, `aff` TEXT NOT NULL, `pic` TEXT NOT NULL, `pid` TEXT NOT NULL, `status` TEXT NOT NULL, `visibility` TEXT NOT NULL, `nbLeads` TEXT NOT NULL, `isOwner` INTEGER NOT NULL, `email` TEXT NOT NULL, `eventID` TEXT NOT NULL, PRIMARY KEY(`pid`, `eventID`))");
        // Keyed by (id, eventID) in that order, so a lead id can repeat across events but not
        // within one event. createTs and sortTs are TEXT here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lead_retrieval` (`eventID` TEXT NOT NULL, `id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `title` TEXT NOT NULL, `aff` TEXT NOT NULL, `pic` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `note` TEXT NOT NULL, `owner` TEXT NOT NULL, `createTs` TEXT NOT NULL, `sortTs` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`, `eventID`))");
        // Keyed by id alone, so eventID is an ordinary column and two events cannot hold messages
        // with the same id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `exhibitor_organizer_message` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `sentAt` TEXT NOT NULL, `sender` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `subject` TEXT NOT NULL, `html` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by exhibitorId only, so one trivia game row exists per exhibitorId whatever its
        // eventId. endTs is INTEGER, unlike the TEXT timestamps in lead_retrieval.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `exhibitor_trivia_game` (`exhibitorId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `status` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `rules` TEXT NOT NULL, `prizeName` TEXT NOT NULL, `prizeDescription` TEXT NOT NULL, `prizeImage` TEXT NOT NULL, `prizeImageId` TEXT NOT NULL, `disclaimer` TEXT NOT NULL, `endTs` INTEGER NOT NULL, `brandingColor` TEXT NOT NULL, `countAttendees` INTEGER NOT NULL, `hasParticipated` INTEGER NOT NULL, `isOld` INTEGER NOT NULL, `isMyself` INTEGER NOT NULL, `exhibitorName` TEXT NOT NULL, `exhibitorLogo` TEXT NOT NULL, `exhibitorLocation` TEXT NOT NULL, PRIMARY KEY(`exhibitorId`))");
        // Three TEXT columns keyed by promotionId. boothId has no foreign-key link to any other
        // table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `exhibitor_promotion` (`promotionId` TEXT NOT NULL, `boothId` TEXT NOT NULL, `promotionCode` TEXT NOT NULL, PRIMARY KEY(`promotionId`))");
        // Room's bookkeeping table is created after the entity tables. It appears in neither
        // dropAllTables, the tracker nor clearAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any earlier hash
        // instead of failing on the primary key. The string must stay equal to the identity hash
        // passed to the delegate above.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1e8b2f3d268fddb72f98d50b0ec9eff')");
      }

      // Drops only the seven entity tables. IF EXISTS lets the drop succeed on a partly created
      // schema. room_master_table stays, and the INSERT OR REPLACE in createAllTables overwrites
      // its row when the tables are rebuilt.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ixsaren_exhibitor`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `exhibitor_interactions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `exhibiting_staff`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `lead_retrieval`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `exhibitor_organizer_message`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `exhibitor_trivia_game`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `exhibitor_promotion`");
      }

      // No extra work follows creation; all schema setup is in createAllTables.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on every open. It ties the invalidation tracker to this connection so later writes to
      // the seven tables can reach observers.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Full-text-search sync triggers are removed before migrations run, so migration steps
        // work on tables without those triggers attached.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing runs after a migration; the layout check happens in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Rebuilds the expected layout of each table and compares it with what TableInfo.read finds
      // on the live connection. It goes one table at a time, in the same order as createAllTables.
      // The first mismatch returns a failed result whose message names the table, the entity class
      // and both layouts, and the later tables are not checked. Success with a null message is
      // returned only when all seven tables match.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsIxsarenExhibitor = new HashMap<String, TableInfo.Column>(30);
        // The Column arguments are name, declared type, not-null flag, primary-key position
        // (1-based, 0 for non-key columns) and default value. Here id is position 1 and no column
        // has a default, as in the CREATE statement.
        _columnsIxsarenExhibitor.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("nameSort", new TableInfo.Column("nameSort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("slogan", new TableInfo.Column("slogan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("descUrl", new TableInfo.Column("descUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("contact", new TableInfo.Column("contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("handouts", new TableInfo.Column("handouts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("staff", new TableInfo.Column("staff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("liveStreams", new TableInfo.Column("liveStreams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("recordedVideos", new TableInfo.Column("recordedVideos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("contacted", new TableInfo.Column("contacted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("mapLocation", new TableInfo.Column("mapLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("sendContactMsg", new TableInfo.Column("sendContactMsg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("promotion", new TableInfo.Column("promotion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("stampable", new TableInfo.Column("stampable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("stamped", new TableInfo.Column("stamped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("membership", new TableInfo.Column("membership", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("contactCount", new TableInfo.Column("contactCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("tier", new TableInfo.Column("tier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("answeredCustomFields", new TableInfo.Column("answeredCustomFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("hasCustomField", new TableInfo.Column("hasCustomField", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxsarenExhibitor.put("signupButtonText", new TableInfo.Column("signupButtonText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are part of the equals comparison, so the live
        // table is expected to carry neither.
        final Set<TableInfo.ForeignKey> _foreignKeysIxsarenExhibitor = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesIxsarenExhibitor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIxsarenExhibitor = new TableInfo("ixsaren_exhibitor", _columnsIxsarenExhibitor, _foreignKeysIxsarenExhibitor, _indicesIxsarenExhibitor);
        // Reads the live table's columns, keys and indices through this connection. If the table
        // is missing, the result does not equal the expected info, and it appears in the Found
        // section of the failure message.
        final TableInfo _existingIxsarenExhibitor = TableInfo.read(connection, "ixsaren_exhibitor");
        if (!_infoIxsarenExhibitor.equals(_existingIxsarenExhibitor)) {
          // The message pairs the table name with the entity class that defines it, then prints
          // both layouts, so a mismatch can be traced to the exact column that differs.
          return new RoomOpenDelegate.ValidationResult(false, "ixsaren_exhibitor(com.ixsaren.event.expo.models.Exhibitor).\n"
                  + " Expected:\n" + _infoIxsarenExhibitor + "\n"
                  + " Found:\n" + _existingIxsarenExhibitor);
        }
        // exhibitor_interactions has five columns, and exhibitorID is the only key, at position 1.
        final Map<String, TableInfo.Column> _columnsExhibitorInteractions = new HashMap<String, TableInfo.Column>(5);
        _columnsExhibitorInteractions.put("exhibitorID", new TableInfo.Column("exhibitorID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorInteractions.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorInteractions.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorInteractions.put("likes", new TableInfo.Column("likes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorInteractions.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysExhibitorInteractions = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesExhibitorInteractions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExhibitorInteractions = new TableInfo("exhibitor_interactions", _columnsExhibitorInteractions, _foreignKeysExhibitorInteractions, _indicesExhibitorInteractions);
        final TableInfo _existingExhibitorInteractions = TableInfo.read(connection, "exhibitor_interactions");
        if (!_infoExhibitorInteractions.equals(_existingExhibitorInteractions)) {
          return new RoomOpenDelegate.ValidationResult(false, "exhibitor_interactions(com.ixsaren.event.expo.models.ExhibitorInteractions).\n"
                  + " Expected:\n" + _infoExhibitorInteractions + "\n"
                  + " Found:\n" + _existingExhibitorInteractions);
        }
        // The order of insertion into the map does not matter. pid and eventID form one composite
        // key through positions 1 and 2, which must match PRIMARY KEY(`pid`, `eventID`).
        final Map<String, TableInfo.Column> _columnsExhibitingStaff = new HashMap<String, TableInfo.Column>(12);
        _columnsExhibitingStaff.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("loc", new TableInfo.Column("loc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("aff", new TableInfo.Column("aff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("nbLeads", new TableInfo.Column("nbLeads", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitingStaff.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysExhibitingStaff = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesExhibitingStaff = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExhibitingStaff = new TableInfo("exhibiting_staff", _columnsExhibitingStaff, _foreignKeysExhibitingStaff, _indicesExhibitingStaff);
        final TableInfo _existingExhibitingStaff = TableInfo.read(connection, "exhibiting_staff");
        if (!_infoExhibitingStaff.equals(_existingExhibitingStaff)) {
          return new RoomOpenDelegate.ValidationResult(false, "exhibiting_staff(com.ixsaren.event.expo.models.ExhibitingStaff).\n"
                  + " Expected:\n" + _infoExhibitingStaff + "\n"
                  + " Found:\n" + _existingExhibitingStaff);
        }
        // eventID is listed first but gets position 2, and id gets position 1. This matches
        // PRIMARY KEY(`id`, `eventID`), not the column order in the CREATE statement.
        final Map<String, TableInfo.Column> _columnsLeadRetrieval = new HashMap<String, TableInfo.Column>(14);
        _columnsLeadRetrieval.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("aff", new TableInfo.Column("aff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("createTs", new TableInfo.Column("createTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("sortTs", new TableInfo.Column("sortTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadRetrieval.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLeadRetrieval = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLeadRetrieval = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeadRetrieval = new TableInfo("lead_retrieval", _columnsLeadRetrieval, _foreignKeysLeadRetrieval, _indicesLeadRetrieval);
        final TableInfo _existingLeadRetrieval = TableInfo.read(connection, "lead_retrieval");
        if (!_infoLeadRetrieval.equals(_existingLeadRetrieval)) {
          return new RoomOpenDelegate.ValidationResult(false, "lead_retrieval(com.ixsaren.event.expo.models.Lead).\n"
                  + " Expected:\n" + _infoLeadRetrieval + "\n"
                  + " Found:\n" + _existingLeadRetrieval);
        }
        // id is the only key column. eventID has position 0 here, unlike in the staff and lead
        // tables.
        final Map<String, TableInfo.Column> _columnsExhibitorOrganizerMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsExhibitorOrganizerMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorOrganizerMessage.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorOrganizerMessage.put("sentAt", new TableInfo.Column("sentAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorOrganizerMessage.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorOrganizerMessage.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorOrganizerMessage.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorOrganizerMessage.put("html", new TableInfo.Column("html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysExhibitorOrganizerMessage = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesExhibitorOrganizerMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExhibitorOrganizerMessage = new TableInfo("exhibitor_organizer_message", _columnsExhibitorOrganizerMessage, _foreignKeysExhibitorOrganizerMessage, _indicesExhibitorOrganizerMessage);
        final TableInfo _existingExhibitorOrganizerMessage = TableInfo.read(connection, "exhibitor_organizer_message");
        if (!_infoExhibitorOrganizerMessage.equals(_existingExhibitorOrganizerMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "exhibitor_organizer_message(com.ixsaren.event.expo.models.OrganizerMessage).\n"
                  + " Expected:\n" + _infoExhibitorOrganizerMessage + "\n"
                  + " Found:\n" + _existingExhibitorOrganizerMessage);
        }
        // Column names are compared as exact strings. This table's exhibitorId and eventId
        // spellings must stay as written, separate from the eventID used in the other tables.
        final Map<String, TableInfo.Column> _columnsExhibitorTriviaGame = new HashMap<String, TableInfo.Column>(20);
        _columnsExhibitorTriviaGame.put("exhibitorId", new TableInfo.Column("exhibitorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("rules", new TableInfo.Column("rules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("prizeName", new TableInfo.Column("prizeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("prizeDescription", new TableInfo.Column("prizeDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("prizeImage", new TableInfo.Column("prizeImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("prizeImageId", new TableInfo.Column("prizeImageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Room compares type affinity, so endTs must have INTEGER affinity in the live table. A
        // TEXT column of that name fails the check.
        _columnsExhibitorTriviaGame.put("endTs", new TableInfo.Column("endTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("brandingColor", new TableInfo.Column("brandingColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("countAttendees", new TableInfo.Column("countAttendees", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("hasParticipated", new TableInfo.Column("hasParticipated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("isMyself", new TableInfo.Column("isMyself", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("exhibitorName", new TableInfo.Column("exhibitorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("exhibitorLogo", new TableInfo.Column("exhibitorLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorTriviaGame.put("exhibitorLocation", new TableInfo.Column("exhibitorLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysExhibitorTriviaGame = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesExhibitorTriviaGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExhibitorTriviaGame = new TableInfo("exhibitor_trivia_game", _columnsExhibitorTriviaGame, _foreignKeysExhibitorTriviaGame, _indicesExhibitorTriviaGame);
        final TableInfo _existingExhibitorTriviaGame = TableInfo.read(connection, "exhibitor_trivia_game");
        if (!_infoExhibitorTriviaGame.equals(_existingExhibitorTriviaGame)) {
          return new RoomOpenDelegate.ValidationResult(false, "exhibitor_trivia_game(com.ixsaren.event.expo.models.ExhibitorTriviaGame).\n"
                  + " Expected:\n" + _infoExhibitorTriviaGame + "\n"
                  + " Found:\n" + _existingExhibitorTriviaGame);
        }
        // exhibitor_promotion has three columns, with promotionId as the only key.
        final Map<String, TableInfo.Column> _columnsExhibitorPromotion = new HashMap<String, TableInfo.Column>(3);
        _columnsExhibitorPromotion.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorPromotion.put("boothId", new TableInfo.Column("boothId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorPromotion.put("promotionCode", new TableInfo.Column("promotionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are built inline here. The resulting TableInfo is
        // compared exactly like the ones built from locals for the other tables.
        final TableInfo _infoExhibitorPromotion = new TableInfo("exhibitor_promotion", _columnsExhibitorPromotion, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingExhibitorPromotion = TableInfo.read(connection, "exhibitor_promotion");
        if (!_infoExhibitorPromotion.equals(_existingExhibitorPromotion)) {
          return new RoomOpenDelegate.ValidationResult(false, "exhibitor_promotion(com.ixsaren.event.expo.models.ExhibitorPromotion).\n"
                  + " Expected:\n" + _infoExhibitorPromotion + "\n"
                  + " Found:\n" + _existingExhibitorPromotion);
        }
        // Reached only after all seven tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Registers the seven table names with the tracker so writes to any of them can notify
  // observers. Both maps are empty because the schema defines no shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ixsaren_exhibitor", "exhibitor_interactions", "exhibiting_staff", "lead_retrieval", "exhibitor_organizer_message", "exhibitor_trivia_game", "exhibitor_promotion");
  }

  @Override
  public void clearAllTables() {
    // Deletes rows from all seven tables in one call to the base class. The false argument means
    // there are no foreign keys to handle, consistent with the empty foreign-key sets checked in
    // onValidateSchema. room_master_table is not listed, so the identity hash survives a clear.
    super.performClear(false, "ixsaren_exhibitor", "exhibitor_interactions", "exhibiting_staff", "lead_retrieval", "exhibitor_organizer_message", "exhibitor_trivia_game", "exhibitor_promotion");
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check that those converters were supplied when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry comes from a static method on the matching implementation class, so adding a DAO
    // means adding a line here as well as an accessor below.
    _typeConvertersMap.put(ExhibitorDAO.class, ExhibitorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExhibitorInteractionDAO.class, ExhibitorInteractionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExhibitingStaffDAO.class, ExhibitingStaffDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeadRetrievalDAO.class, LeadRetrievalDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExhibitorOrganizerMessageDAO.class, ExhibitorOrganizerMessageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExhibitorTriviaGameDAO.class, ExhibitorTriviaGameDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExhibitorPromotionDAO.class, ExhibitorPromotionDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the returned set is empty.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new empty list on each call. The autoMigrationSpecs argument is not read, and this
  // class adds no automatic migrations.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy creation with a double check. The fast path returns an existing instance without locking.
  // Otherwise the lock on this database serializes creation, and the second null check stops two
  // threads that both saw null from each building an ExhibitorDAO_Impl. Every later call returns
  // the same instance.
  @Override
  public ExhibitorDAO exhibitorDAO() {
    if (_exhibitorDAO != null) {
      return _exhibitorDAO;
    } else {
      synchronized(this) {
        if(_exhibitorDAO == null) {
          _exhibitorDAO = new ExhibitorDAO_Impl(this);
        }
        // The return happens inside the lock, so a thread that lost the race gets the instance the
        // winning thread stored.
        return _exhibitorDAO;
      }
    }
  }

  // Same pattern as exhibitorDAO, with its own field. All accessors lock on this same database
  // object, so first-time creation of different DAOs is also serialized.
  @Override
  public ExhibitorInteractionDAO exhibitorInteractionsDAO() {
    if (_exhibitorInteractionDAO != null) {
      return _exhibitorInteractionDAO;
    } else {
      synchronized(this) {
        if(_exhibitorInteractionDAO == null) {
          _exhibitorInteractionDAO = new ExhibitorInteractionDAO_Impl(this);
        }
        return _exhibitorInteractionDAO;
      }
    }
  }

  // Builds ExhibitingStaffDAO_Impl once and stores it in _exhibitingStaffDAO for later calls.
  @Override
  public ExhibitingStaffDAO exhibitorStaffDAO() {
    if (_exhibitingStaffDAO != null) {
      return _exhibitingStaffDAO;
    } else {
      synchronized(this) {
        if(_exhibitingStaffDAO == null) {
          _exhibitingStaffDAO = new ExhibitingStaffDAO_Impl(this);
        }
        return _exhibitingStaffDAO;
      }
    }
  }

  // Builds LeadRetrievalDAO_Impl once and stores it in _leadRetrievalDAO for later calls.
  @Override
  public LeadRetrievalDAO exhibitorLeadDAO() {
    if (_leadRetrievalDAO != null) {
      return _leadRetrievalDAO;
    } else {
      synchronized(this) {
        if(_leadRetrievalDAO == null) {
          _leadRetrievalDAO = new LeadRetrievalDAO_Impl(this);
        }
        return _leadRetrievalDAO;
      }
    }
  }

  // Builds ExhibitorOrganizerMessageDAO_Impl once and stores it in _exhibitorOrganizerMessageDAO
  // for later calls.
  @Override
  public ExhibitorOrganizerMessageDAO exhibitorOrganizerMessageDAO() {
    if (_exhibitorOrganizerMessageDAO != null) {
      return _exhibitorOrganizerMessageDAO;
    } else {
      synchronized(this) {
        if(_exhibitorOrganizerMessageDAO == null) {
          _exhibitorOrganizerMessageDAO = new ExhibitorOrganizerMessageDAO_Impl(this);
        }
        return _exhibitorOrganizerMessageDAO;
      }
    }
  }

  // Builds ExhibitorTriviaGameDAO_Impl once and stores it in _exhibitorTriviaGameDAO for later
  // calls.
  @Override
  public ExhibitorTriviaGameDAO exhibitorTriviaGameDAO() {
    if (_exhibitorTriviaGameDAO != null) {
      return _exhibitorTriviaGameDAO;
    } else {
      synchronized(this) {
        if(_exhibitorTriviaGameDAO == null) {
          _exhibitorTriviaGameDAO = new ExhibitorTriviaGameDAO_Impl(this);
        }
        return _exhibitorTriviaGameDAO;
      }
    }
  }

  // Builds ExhibitorPromotionDAO_Impl once and stores it in _exhibitorPromotionDAO for later
  // calls.
  @Override
  public ExhibitorPromotionDAO exhibitorPromotionDAO() {
    if (_exhibitorPromotionDAO != null) {
      return _exhibitorPromotionDAO;
    } else {
      synchronized(this) {
        if(_exhibitorPromotionDAO == null) {
          _exhibitorPromotionDAO = new ExhibitorPromotionDAO_Impl(this);
        }
        return _exhibitorPromotionDAO;
      }
    }
  }
}
