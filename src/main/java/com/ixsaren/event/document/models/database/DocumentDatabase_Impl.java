/*
 * Builds and checks the SQLite schema for the section and document tables and hands out one DAO of
 * each kind. Room calls createOpenDelegate when the database is opened. createAllTables makes the
 * tables for a new file, onOpen turns on foreign key enforcement, and onValidateSchema compares
 * the live tables with the expected layout before the DAOs run any query. The invalidation tracker
 * and clearAllTables cover the same two tables, and each DAO is created lazily, once per database
 * object.
 */
package com.ixsaren.event.document.models.database;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of DocumentDatabase: sections and their documents and folders. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDatabase_Impl extends DocumentDatabase {
  // Volatile so that a DAO built by one thread is seen fully built by other threads on the
  // unlocked fast path of its getter.
  private volatile SectionDAO _sectionDAO;

  private volatile DocumentDAO _documentDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. Both string arguments carry the same identity string that createAllTables
    // writes into room_master_table, and Room compares it with the stored one when the file is
    // opened.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "58b54d6417998d21d1dc0b49566a2134", "58b54d6417998d21d1dc0b49566a2134") {
      @Override
      public void createAllTables(@NonNull SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `sectionTitle` TEXT NOT NULL, `sectionOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // document references itself through parentFolderId, so folders can nest, and it
        // references section through sectionId. Both keys cascade, so deleting a section or a
        // folder also deletes every document under it, recursively through subfolders, as long as
        // foreign keys are on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `document` (`id` TEXT NOT NULL, `eventId` TEXT NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `size` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `sessionName` TEXT NOT NULL, `parentFolderId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentFolderId`) REFERENCES `document`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`sectionId`) REFERENCES `section`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity string, and OR REPLACE keeps it a single row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58b54d6417998d21d1dc0b49566a2134')");
      }

      @Override
      public void dropAllTables(@NonNull SQLiteConnection connection) {
        // Drops only the two entity tables and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `section`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `document`");
      }

      @Override
      public void onCreate(@NonNull SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull SQLiteConnection connection) {
        // SQLite keeps foreign key enforcement off by default and sets it per connection, so it is
        // turned on at every open. Without it, the cascades declared above would do nothing.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Starts change tracking on section and document for observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull SQLiteConnection connection) {
        // Expected layout of section. The fourth Column argument is the primary key position: 1
        // for id and 0 for every other column.
        final Map<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(4);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("sectionTitle", new TableInfo.Column("sectionTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("sectionOrder", new TableInfo.Column("sectionOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(connection, "section");
        // Any difference in columns, types, nullability, keys or indices fails validation with a
        // message that shows both layouts, and the document table is then not checked.
        if (!_infoSection.equals(_existingSection)) {
          return new RoomOpenDelegate.ValidationResult(false, "section(com.ixsaren.event.document.models.database.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final Map<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(12);
        _columnsDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("sessionName", new TableInfo.Column("sessionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false only here, matching the one nullable column in the CREATE statement.
        _columnsDocument.put("parentFolderId", new TableInfo.Column("parentFolderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(2);
        // Both foreign keys must match exactly, including CASCADE for update and delete, or
        // validation fails.
        _foreignKeysDocument.add(new TableInfo.ForeignKey("document", "CASCADE", "CASCADE", Arrays.asList("parentFolderId"), Arrays.asList("id")));
        _foreignKeysDocument.add(new TableInfo.ForeignKey("section", "CASCADE", "CASCADE", Arrays.asList("sectionId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocument = new TableInfo("document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final TableInfo _existingDocument = TableInfo.read(connection, "document");
        if (!_infoDocument.equals(_existingDocument)) {
          return new RoomOpenDelegate.ValidationResult(false, "document(com.ixsaren.event.document.models.Document).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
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
    // Observers are notified of writes to these two tables only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "section", "document");
  }

  @Override
  public void clearAllTables() {
    // Empties both tables. The true flag tells Room that the tables carry foreign keys, which it
    // accounts for while deleting.
    super.performClear(true, "section", "document");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs converter classes, so both entries map to empty lists.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SectionDAO.class, SectionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDAO.class, DocumentDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist for this schema.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are registered; the list stays empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SectionDAO sectionDAO() {
    // Double-checked locking: the unlocked read serves later calls, and the second check under the
    // lock stops two threads that both saw null from creating two instances.
    if (_sectionDAO != null) {
      return _sectionDAO;
    } else {
      synchronized(this) {
        if(_sectionDAO == null) {
          _sectionDAO = new SectionDAO_Impl(this);
        }
        return _sectionDAO;
      }
    }
  }

  @Override
  public DocumentDAO documentDAO() {
    // Same lazy single-instance pattern as sectionDAO, with this object as the shared lock.
    if (_documentDAO != null) {
      return _documentDAO;
    } else {
      synchronized(this) {
        if(_documentDAO == null) {
          _documentDAO = new DocumentDAO_Impl(this);
        }
        return _documentDAO;
      }
    }
  }
}
