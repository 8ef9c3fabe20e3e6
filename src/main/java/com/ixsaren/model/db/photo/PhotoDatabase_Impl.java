/*
 * Room database holding slides, their comments and their likes in three tables. The open delegate
 * creates those tables at schema version 8 and, on each open, checks every existing table's
 * columns against the expected layout, failing with an expected-versus-found report on any
 * mismatch. The invalidation tracker watches the three tables so that observing queries rerun
 * after writes. Each DAO getter creates its DAO once, lazily, through double-checked locking on a
 * volatile field.
 */
package com.ixsaren.model.db.photo;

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

/** Room's implementation of PhotoDatabase: slides, their comments and likes. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDatabase_Impl extends PhotoDatabase {
  // Volatile so that the unlocked first check in photoDAO sees either null or a fully built DAO.
  private volatile PhotoDAO _photoDAO;

  private volatile PhotoCommentDAO _photoCommentDAO;

  private volatile PhotoLikeDAO _photoLikeDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 8; the same hash string is given as both identity hashes and is written to
    // room_master_table in createAllTables.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(8, "02027d05e31ad6d9c992d6379b560100", "02027d05e31ad6d9c992d6379b560100") {
      @Override
      public void createAllTables(@NonNull SQLiteConnection connection) {
        // Photos are keyed by text id and every column is NOT NULL; counts and flags are INTEGER
        // columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `slide_photo` (`id` TEXT NOT NULL, `eventID` TEXT NOT NULL, `caption` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `fullUrl` TEXT NOT NULL, `author` TEXT NOT NULL, `ts` TEXT NOT NULL, `taggedPIDs` TEXT NOT NULL, `totalLike` INTEGER NOT NULL, `totalComment` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `hasFrame` INTEGER NOT NULL, `video` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each inserted comment gets a new autoincrement id; there is no foreign key to
        // slide_photo, so deleting a photo leaves its comments.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `table_photo_comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoID` TEXT NOT NULL, `authorPic` TEXT NOT NULL, `authorPID` TEXT NOT NULL, `authorName` TEXT NOT NULL, `comment` TEXT NOT NULL, `ts` TEXT NOT NULL)");
        // One row per photo; pids is a single text column that the likes DAO converts to and from
        // a list.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `table_photo_likes` (`photoID` TEXT NOT NULL, `pids` TEXT NOT NULL, PRIMARY KEY(`photoID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps a single identity row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02027d05e31ad6d9c992d6379b560100')");
      }

      @Override
      public void dropAllTables(@NonNull SQLiteConnection connection) {
        // Only the three entity tables are dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `slide_photo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `table_photo_comment`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `table_photo_likes`");
      }

      @Override
      public void onCreate(@NonNull SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull SQLiteConnection connection) {
        // Starts change tracking on the opened connection, which observing queries depend on.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Room's pre-migration step, run before any migration on this database.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull SQLiteConnection connection) {
        // true marks NOT NULL; a primary key position of 1 marks id as the key and 0 marks every
        // other column.
        final Map<String, TableInfo.Column> _columnsSlidePhoto = new HashMap<String, TableInfo.Column>(15);
        _columnsSlidePhoto.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("fullUrl", new TableInfo.Column("fullUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("ts", new TableInfo.Column("ts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("taggedPIDs", new TableInfo.Column("taggedPIDs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("totalLike", new TableInfo.Column("totalLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("totalComment", new TableInfo.Column("totalComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("hasFrame", new TableInfo.Column("hasFrame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlidePhoto.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSlidePhoto = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSlidePhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlidePhoto = new TableInfo("slide_photo", _columnsSlidePhoto, _foreignKeysSlidePhoto, _indicesSlidePhoto);
        // Reads the live schema; TableInfo equality compares columns, foreign keys and indices, so
        // any difference fails validation.
        final TableInfo _existingSlidePhoto = TableInfo.read(connection, "slide_photo");
        if (!_infoSlidePhoto.equals(_existingSlidePhoto)) {
          // The report names the table and its entity class, followed by the expected and found
          // layouts.
          return new RoomOpenDelegate.ValidationResult(false, "slide_photo(com.ixsaren.model.db.photo.Photo).\n"
                  + " Expected:\n" + _infoSlidePhoto + "\n"
                  + " Found:\n" + _existingSlidePhoto);
        }
        final Map<String, TableInfo.Column> _columnsTablePhotoComment = new HashMap<String, TableInfo.Column>(7);
        // Unlike slide_photo, the comment key is an INTEGER.
        _columnsTablePhotoComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePhotoComment.put("photoID", new TableInfo.Column("photoID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePhotoComment.put("authorPic", new TableInfo.Column("authorPic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePhotoComment.put("authorPID", new TableInfo.Column("authorPID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePhotoComment.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePhotoComment.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePhotoComment.put("ts", new TableInfo.Column("ts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTablePhotoComment = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTablePhotoComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePhotoComment = new TableInfo("table_photo_comment", _columnsTablePhotoComment, _foreignKeysTablePhotoComment, _indicesTablePhotoComment);
        final TableInfo _existingTablePhotoComment = TableInfo.read(connection, "table_photo_comment");
        if (!_infoTablePhotoComment.equals(_existingTablePhotoComment)) {
          return new RoomOpenDelegate.ValidationResult(false, "table_photo_comment(com.ixsaren.model.db.photo.PhotoComment).\n"
                  + " Expected:\n" + _infoTablePhotoComment + "\n"
                  + " Found:\n" + _existingTablePhotoComment);
        }
        final Map<String, TableInfo.Column> _columnsTablePhotoLikes = new HashMap<String, TableInfo.Column>(2);
        // The photo id is the key, so the table holds one likes row per photo.
        _columnsTablePhotoLikes.put("photoID", new TableInfo.Column("photoID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePhotoLikes.put("pids", new TableInfo.Column("pids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTablePhotoLikes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTablePhotoLikes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePhotoLikes = new TableInfo("table_photo_likes", _columnsTablePhotoLikes, _foreignKeysTablePhotoLikes, _indicesTablePhotoLikes);
        final TableInfo _existingTablePhotoLikes = TableInfo.read(connection, "table_photo_likes");
        if (!_infoTablePhotoLikes.equals(_existingTablePhotoLikes)) {
          return new RoomOpenDelegate.ValidationResult(false, "table_photo_likes(com.ixsaren.model.db.photo.PhotoLike).\n"
                  + " Expected:\n" + _infoTablePhotoLikes + "\n"
                  + " Found:\n" + _existingTablePhotoLikes);
        }
        // Reached only when all three tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared; the tracker watches the three tables by name.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "slide_photo", "table_photo_comment", "table_photo_likes");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from the three tables; the schema stays.
    super.performClear(false, "slide_photo", "table_photo_comment", "table_photo_likes");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it reports.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PhotoDAO.class, PhotoDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoCommentDAO.class, PhotoCommentDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoLikeDAO.class, PhotoLikeDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so a new empty set is returned on each call.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so a new empty list is returned on each call.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PhotoDAO photoDAO() {
    // The lock is skipped once the DAO exists; the re-check inside the lock keeps two racing
    // threads from each building a DAO.
    if (_photoDAO != null) {
      return _photoDAO;
    } else {
      synchronized(this) {
        if(_photoDAO == null) {
          _photoDAO = new PhotoDAO_Impl(this);
        }
        return _photoDAO;
      }
    }
  }

  @Override
  public PhotoCommentDAO photoCommentDAO() {
    // Same double-checked creation as photoDAO.
    if (_photoCommentDAO != null) {
      return _photoCommentDAO;
    } else {
      synchronized(this) {
        if(_photoCommentDAO == null) {
          _photoCommentDAO = new PhotoCommentDAO_Impl(this);
        }
        return _photoCommentDAO;
      }
    }
  }

  @Override
  public PhotoLikeDAO photoLikeDAO() {
    // Same double-checked creation as photoDAO.
    if (_photoLikeDAO != null) {
      return _photoLikeDAO;
    } else {
      synchronized(this) {
        if(_photoLikeDAO == null) {
          _photoLikeDAO = new PhotoLikeDAO_Impl(this);
        }
        return _photoLikeDAO;
      }
    }
  }
}
