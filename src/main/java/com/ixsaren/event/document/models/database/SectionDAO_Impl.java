/*
 * Stores Section rows and reads each section of an event together with its documents. Inserts use
 * one adapter that binds the four section columns and returns row ids. getAllSectionsWithDocuments
 * reads the sections twice from one statement: a first pass collects section ids in a
 * LongSparseArray, the relation helper fills each id's list with documents whose sectionId
 * matches, and a second pass pairs every section with its list in sectionOrder. The private
 * converters parse stored enum names back into Document fields and throw on unknown text.
 */
package com.ixsaren.event.document.models.database;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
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
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDAO_Impl extends SectionDAO {
  // Database that supplies the connection and transaction for every method.
  private final RoomDatabase __db;

  // Shared by both insertOrReplace overloads; the bind indexes follow the column order in
  // createQuery.
  private final EntityInsertAdapter<Section> __insertAdapterOfSection;

  public SectionDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSection = new EntityInsertAdapter<Section>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A section whose id already exists replaces the stored row instead of failing on the
        // primary key.
        return "INSERT OR REPLACE INTO `section` (`id`,`eventId`,`sectionTitle`,`sectionOrder`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Section entity) {
        // id is a primitive long and is bound as given, so 0 is stored as id 0 and is not replaced
        // by a generated key.
        statement.bindLong(1, entity.getId());
        if (entity.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventId());
        }
        if (entity.getSectionTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSectionTitle());
        }
        statement.bindLong(4, entity.getSectionOrder());
      }
    };
  }

  @Override
  public Object insertOrReplace(final List<Section> sections,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns one row id per section in list order. Because id is an INTEGER PRIMARY KEY, each
      // returned row id equals that section's id.
      return __insertAdapterOfSection.insertAndReturnIdsList(_connection, sections);
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final Section section,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Single-entity form of the same transactional insert, returning that section's row id.
      return __insertAdapterOfSection.insertAndReturnId(_connection, section);
    }, $completion);
  }

  @Override
  public Object getAllSectionsWithDocuments(final String eventId,
      final Continuation<? super List<SectionWithDocuments>> $completion) {
    // Sections come back in ascending sectionOrder, and their documents are attached afterwards by
    // the relation helper.
    final String _sql = "SELECT * FROM section WHERE eventId = ? ORDER BY sectionOrder";
    // Read-only transaction, so the section passes and the document query see the same data.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (eventId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, eventId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfSectionTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sectionTitle");
        final int _columnIndexOfSectionOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sectionOrder");
        // Keyed by section id, with one list per section for the relation helper to fill.
        final LongSparseArray<ArrayList<Document>> _collectionDocuments = new LongSparseArray<ArrayList<Document>>();
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          if (!_collectionDocuments.containsKey(_tmpKey)) {
            _collectionDocuments.put(_tmpKey, new ArrayList<Document>());
          }
        }
        // Rewinds so the second pass rereads the same sections in the same order.
        _stmt.reset();
        // Runs before the second pass so that each section's list is already filled when it is
        // paired.
        __fetchRelationshipdocumentAscomIxsarenEventDocumentModelsDocument(_connection, _collectionDocuments);
        final List<SectionWithDocuments> _result = new ArrayList<SectionWithDocuments>();
        while (_stmt.step()) {
          final SectionWithDocuments _item;
          final Section _tmpSection;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpSectionTitle;
          if (_stmt.isNull(_columnIndexOfSectionTitle)) {
            _tmpSectionTitle = null;
          } else {
            _tmpSectionTitle = _stmt.getText(_columnIndexOfSectionTitle);
          }
          final int _tmpSectionOrder;
          _tmpSectionOrder = (int) (_stmt.getLong(_columnIndexOfSectionOrder));
          _tmpSection = new Section(_tmpId,_tmpEventId,_tmpSectionTitle,_tmpSectionOrder);
          final ArrayList<Document> _tmpDocumentsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          // Every id was seeded in the first pass, so each section gets a list, which is empty
          // when the section has no documents.
          _tmpDocumentsCollection = _collectionDocuments.get(_tmpKey_1);
          _item = new SectionWithDocuments(_tmpSection,_tmpDocumentsCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteSections(final Continuation<? super Unit> $completion) {
    // Deletes every section of every event. With foreign keys on, the sectionId cascade also
    // deletes every document in those sections.
    final String _sql = "DELETE FROM section";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Empty because the enums need no converter classes.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list with the documents whose sectionId equals its key. Only sectionId is matched,
  // so documents inside folders are included. No ORDER BY is applied, so each list follows the
  // order SQLite returns rows rather than sortOrder.
  private void __fetchRelationshipdocumentAscomIxsarenEventDocumentModelsDocument(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<Document>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys would need more than 999 placeholders. RelationUtil therefore splits the
    // array into batches of at most 999 and calls back here for each, so 1200 sections run as 999
    // and then 201.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        __fetchRelationshipdocumentAscomIxsarenEventDocumentModelsDocument(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`eventId`,`title`,`contentType`,`sectionId`,`sortOrder`,`description`,`url`,`size`,`fileType`,`sessionName`,`parentFolderId` FROM `document` WHERE `sectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // keyAt walks the keys in ascending order, and binding in that order matches the placeholders
    // one to one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Without a sectionId column the lists stay empty and the method returns; the finally block
      // still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "sectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes mirror the explicit SELECT column list above.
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
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // A sectionId outside the requested keys yields null, and that row is skipped.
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
    } finally {
      _stmt.close();
    }
  }

  // Accepts only the names written by DocumentDAO_Impl's converters. Any other text, including a
  // different letter case, throws.
  private Document.ContentType __ContentType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "File": return Document.ContentType.File;
      case "Folder": return Document.ContentType.Folder;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Accepts only PDF and PowerPoint; an unknown file type throws and aborts the whole section
  // read.
  private Document.Type __Type_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PDF": return Document.Type.PDF;
      case "PowerPoint": return Document.Type.PowerPoint;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
