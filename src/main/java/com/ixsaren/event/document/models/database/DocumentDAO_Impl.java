/*
 * Stores and reads Document rows in the document table through Room. Every write goes through one
 * insert adapter that binds the twelve columns in a fixed order. getFolderDocuments runs its
 * folder query twice over the same statement: a first pass gathers folder ids, the relation helper
 * loads every document whose parentFolderId matches one of them, and a second pass builds the
 * FolderWithDocuments. Enum fields are stored as their constant names and parsed back by the
 * private converters, which throw on any name they do not know.
 */
package com.ixsaren.event.document.models.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.document.models.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDAO_Impl extends DocumentDAO {
  // Database whose connections every method borrows through DBUtil.performSuspending; every
  // statement here runs inside that call.
  private final RoomDatabase __db;

  // Single adapter shared by both insertOrReplace overloads, so the column order in createQuery
  // and the bind indexes below must stay in step.
  private final EntityInsertAdapter<Document> __insertAdapterOfDocument;

  public DocumentDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDocument = new EntityInsertAdapter<Document>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a document whose id already exists overwrites the stored row instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `document` (`id`,`eventId`,`title`,`contentType`,`sectionId`,`sortOrder`,`description`,`url`,`size`,`fileType`,`sessionName`,`parentFolderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Document entity) {
        // Bind indexes are 1-based and follow the column list in createQuery, so id is 1 and
        // parentFolderId is 12. Nullable getters bind SQL NULL rather than passing null to
        // bindText.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        // Enum fields are written as their constant names through the converters below, so
        // ContentType.Folder is stored as the text Folder.
        statement.bindText(4, __ContentType_enumToString(entity.getContentType()));
        statement.bindLong(5, entity.getSectionId());
        statement.bindLong(6, entity.getSortOrder());
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescription());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUrl());
        }
        statement.bindLong(9, entity.getSize());
        statement.bindText(10, __Type_enumToString(entity.getFileType()));
        if (entity.getSessionName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSessionName());
        }
        // parentFolderId is the only column the table allows to be NULL. A null here marks a
        // document with no parent folder. A non-null value must name an existing document id,
        // because foreign keys are switched on when the database opens.
        if (entity.getParentFolderId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getParentFolderId());
        }
      }
    };
  }

  @Override
  public Object insertOrReplace(final List<Document> documents,
      final Continuation<? super Unit> $completion) {
    // The flags are read-only false and in-transaction true, so the whole list is written in one
    // transaction. If any bind or insert throws, none of the rows are kept.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDocument.insert(_connection, documents);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final Document document,
      final Continuation<? super Unit> $completion) {
    // Same transactional path as the list overload, for a single entity.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDocument.insert(_connection, document);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getFolderDocuments(final String eventId, final String folderId,
      final Continuation<? super FolderWithDocuments> $completion) {
    // id is the primary key, so this matches at most one row, the folder itself. Its children are
    // found by the relation helper, not by this query.
    final String _sql = "SELECT * FROM document WHERE eventId = ? AND id = ?";
    // Read-only transaction, so the folder query and the child query below see the same data.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        if (folderId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, folderId);
        }
        // Positions are looked up by name because the query uses SELECT *; getColumnIndexOrThrow
        // fails at once if a column is missing.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfSectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sectionId");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfFileType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileType");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfParentFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolderId");
        // Keys are folder ids. Each maps to the list that the relation helper fills with that
        // folder's children.
        final HashMap<String, ArrayList<Document>> _collectionDocuments = new HashMap<String, ArrayList<Document>>();
        // First pass: only collects ids, with one list per distinct id.
        while (_stmt.step()) {
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfId);
          if (!_collectionDocuments.containsKey(_tmpKey)) {
            _collectionDocuments.put(_tmpKey, new ArrayList<Document>());
          }
        }
        // Rewinds the statement so the second pass can read the same rows again to build the
        // result.
        _stmt.reset();
        // Must run before the second pass, because that pass looks up lists that are already
        // filled.
        __fetchRelationshipdocumentAscomIxsarenEventDocumentModelsDocument(_connection, _collectionDocuments);
        final FolderWithDocuments _result;
        // Only the first row is read. With no match the method returns null rather than an empty
        // folder.
        if (_stmt.step()) {
          final Document _tmpFolder;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final Document.ContentType _tmpContentType;
          final String _tmp;
          // contentType is read without a null check; the converter rejects any text other than
          // File or Folder.
          _tmp = _stmt.getText(_columnIndexOfContentType);
          _tmpContentType = __ContentType_stringToEnum(_tmp);
          final long _tmpSectionId;
          _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId);
          final int _tmpSortOrder;
          // The stored value is read as a long and narrowed to int to fit the entity field.
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final long _tmpSize;
          _tmpSize = _stmt.getLong(_columnIndexOfSize);
          final Document.Type _tmpFileType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_columnIndexOfFileType);
          _tmpFileType = __Type_stringToEnum(_tmp_1);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          final String _tmpParentFolderId;
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null;
          } else {
            _tmpParentFolderId = _stmt.getText(_columnIndexOfParentFolderId);
          }
          _tmpFolder = new Document(_tmpId,_tmpEventId,_tmpTitle,_tmpContentType,_tmpSectionId,_tmpSortOrder,_tmpDescription,_tmpUrl,_tmpSize,_tmpFileType,_tmpSessionName,_tmpParentFolderId);
          final ArrayList<Document> _tmpDocumentsCollection;
          final String _tmpKey_1;
          // The id was seeded in the first pass, so this lookup yields a list, which is empty when
          // the folder has no children.
          _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          _tmpDocumentsCollection = _collectionDocuments.get(_tmpKey_1);
          _result = new FolderWithDocuments(_tmpFolder,_tmpDocumentsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteDocuments(final Continuation<? super Unit> $completion) {
    // No WHERE clause: removes every document of every event.
    final String _sql = "DELETE FROM document";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which returns no rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Empty because the enums need no converter classes; the private methods below handle them.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the documents whose parentFolderId equals its key, and returns
  // at once on an empty map.
  private void __fetchRelationshipdocumentAscomIxsarenEventDocumentModelsDocument(@NonNull final SQLiteConnection _connection,
      @NonNull final HashMap<String, ArrayList<Document>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys would need more than 999 placeholders. RelationUtil therefore splits the
    // map into batches of at most 999 keys and passes each batch back here, so 2500 folder ids run
    // as batches of 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchHashMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipdocumentAscomIxsarenEventDocumentModelsDocument(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`eventId`,`title`,`contentType`,`sectionId`,`sortOrder`,`description`,`url`,`size`,`fileType`,`sessionName`,`parentFolderId` FROM `document` WHERE `parentFolderId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    final Set<String> _tmpKeySet = _map.keySet();
    // Keys are bound in keySet iteration order, which matches the placeholders one to one.
    for (String _item : _tmpKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // If the key column is missing, the lists stay as they are and the method returns; the
      // finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parentFolderId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the explicit column list in the SELECT above, so no lookup by name
      // is needed.
      final int _columnIndexOfId = 0;
      final int _columnIndexOfEventId = 1;
      final int _columnIndexOfTitle = 2;
      final int _columnIndexOfContentType = 3;
      final int _columnIndexOfSectionId = 4;
      final int _columnIndexOfSortOrder = 5;
      final int _columnIndexOfDescription = 6;
      final int _columnIndexOfUrl = 7;
      final int _columnIndexOfSize = 8;
      final int _columnIndexOfFileType = 9;
      final int _columnIndexOfSessionName = 10;
      final int _columnIndexOfParentFolderId = 11;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows with no parent folder are skipped. A key that is not in the map yields null, so
        // only the requested folders gain children.
        if (_tmpKey != null) {
          final ArrayList<Document> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Document _item_1;
            final String _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getText(_columnIndexOfId);
            }
            final String _tmpEventId;
            if (_stmt.isNull(_columnIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _stmt.getText(_columnIndexOfEventId);
            }
            final String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }
            final Document.ContentType _tmpContentType;
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfContentType);
            _tmpContentType = __ContentType_stringToEnum(_tmp);
            final long _tmpSectionId;
            _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId);
            final int _tmpSortOrder;
            _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
            final String _tmpDescription;
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription);
            }
            final String _tmpUrl;
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl);
            }
            final long _tmpSize;
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
            final Document.Type _tmpFileType;
            final String _tmp_1;
            _tmp_1 = _stmt.getText(_columnIndexOfFileType);
            _tmpFileType = __Type_stringToEnum(_tmp_1);
            final String _tmpSessionName;
            if (_stmt.isNull(_columnIndexOfSessionName)) {
              _tmpSessionName = null;
            } else {
              _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
            }
            final String _tmpParentFolderId;
            if (_stmt.isNull(_columnIndexOfParentFolderId)) {
              _tmpParentFolderId = null;
            } else {
              _tmpParentFolderId = _stmt.getText(_columnIndexOfParentFolderId);
            }
            _item_1 = new Document(_tmpId,_tmpEventId,_tmpTitle,_tmpContentType,_tmpSectionId,_tmpSortOrder,_tmpDescription,_tmpUrl,_tmpSize,_tmpFileType,_tmpSessionName,_tmpParentFolderId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Inverse of __ContentType_stringToEnum. The names written here must match the strings that
  // method accepts, or stored rows cannot be read back.
  private String __ContentType_enumToString(@NonNull final Document.ContentType _value) {
    switch (_value) {
      case File: return "File";
      case Folder: return "Folder";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Case-sensitive match: File and Folder parse, while folder in lowercase throws
  // IllegalArgumentException and fails the whole read.
  private Document.ContentType __ContentType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "File": return Document.ContentType.File;
      case "Folder": return Document.ContentType.Folder;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Writes Document.Type by name; PDF and PowerPoint are the only values handled, and any other
  // constant throws.
  private String __Type_enumToString(@NonNull final Document.Type _value) {
    switch (_value) {
      case PDF: return "PDF";
      case PowerPoint: return "PowerPoint";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Parses fileType back; the strings it accepts mirror __Type_enumToString exactly.
  private Document.Type __Type_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PDF": return Document.Type.PDF;
      case "PowerPoint": return Document.Type.PowerPoint;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
