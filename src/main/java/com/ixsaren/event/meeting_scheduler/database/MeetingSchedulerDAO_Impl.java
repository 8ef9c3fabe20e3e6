/*
 * Stores and reads meeting-scheduler data in a Room database across four tables: meeting_host,
 * meeting_block, host_to_block and meeting_host_block_info. The constructor builds four insert
 * adapters once. Each adapter binds an entity's fields to fixed SQL positions and turns lists,
 * block types and slot lists into text through two shared converter instances. The composite write
 * methods run the base class's own bodies inside one transaction. Reads prepare a statement, bind
 * parameters in placeholder order, map each row back to a model and close the statement in a
 * finally block, either once as a suspending call or repeatedly as a Flow. The host-with-blocks
 * reads pass over the host rows twice and fetch each host's blocks through host_to_block in
 * between.
 */
package com.ixsaren.event.meeting_scheduler.database;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.meeting_scheduler.models.MeetingBlock;
import com.ixsaren.event.meeting_scheduler.models.MeetingHost;
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo;
import com.ixsaren.event.meeting_scheduler.models.MeetingHostToBlock;
import com.ixsaren.event.meeting_scheduler.models.MeetingHostWithBlocks;
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot;
import com.ixsaren.util.CommonDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract queries of MeetingSchedulerDAO with hand-bound SQL; the transactional
 * composite methods defer to the base class bodies instead of repeating their steps.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeetingSchedulerDAO_Impl extends MeetingSchedulerDAO {
  // Every statement, transaction and Flow in this class runs against this one database, and the
  // DBUtil and FlowUtil helpers depend on it for connections and table-change notifications.
  private final RoomDatabase __db;

  // Created once in the constructor and shared by both host insert methods, so the host SQL and
  // its bind order live in a single place.
  private final EntityInsertAdapter<MeetingHost> __insertAdapterOfMeetingHost;

  // Shared by the array and list block inserts; it owns the meeting_block column order used when
  // binding.
  private final EntityInsertAdapter<MeetingBlock> __insertAdapterOfMeetingBlock;

  // Used only for host_to_block rows, which are the junction the relation fetch joins through.
  private final EntityInsertAdapter<MeetingHostToBlock> __insertAdapterOfMeetingHostToBlock;

  // Writes per-host, per-block rows that carry a location, a host flag and a slot list.
  private final EntityInsertAdapter<MeetingHostBlockInfo> __insertAdapterOfMeetingHostBlockInfo;

  // Converts the string lists in categories and acceptedBlocksIDs in both directions; the write
  // path and every read path use this same instance.
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  // Handles the block type and the slot list on insert and on every read, so its to- and from-
  // methods must stay in step.
  private final MeetingSchedulerDBConverters __meetingSchedulerDBConverters = new MeetingSchedulerDBConverters();

  // The adapters only hold SQL text and bind logic; none of them touches the database until insert
  // is called with a connection.
  public MeetingSchedulerDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMeetingHost = new EntityInsertAdapter<MeetingHost>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that collides on a primary or unique key is deleted and
        // the new one is inserted, so re-sending a host overwrites all thirteen columns at once;
        // if one batch holds the same key twice, the later entity wins.
        return "INSERT OR REPLACE INTO `meeting_host` (`pid`,`eventID`,`name`,`title`,`aff`,`pic`,`pitch`,`myself`,`categories`,`ready`,`openCount`,`sortName`,`acceptedBlocksIDs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above, so position 1 is pid and 13 is
      // acceptedBlocksIDs; changing the order of either the column list or these binds without the
      // other shifts values into the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeetingHost entity) {
        // A null string is bound as SQL NULL, so a missing value is stored as NULL and is read
        // back as null rather than as an empty string.
        if (entity.getPid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPid());
        }
        if (entity.getEventID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventID());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getAff() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAff());
        }
        if (entity.getPic() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPic());
        }
        if (entity.getPitch() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPitch());
        }
        // Booleans are stored as INTEGER 1 or 0; every reader below turns the stored value back
        // with != 0.
        final int _tmp = entity.getMyself() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // The category list is flattened to one text value by the list converter; when the
        // converter returns null, the column gets NULL, and on read toList receives that null
        // back.
        final String _tmp_1 = __commonDBConverters.fromList(entity.getCategories());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        final int _tmp_2 = entity.getReady() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        // openCount is bound directly as a long with no null branch, unlike the text columns
        // around it.
        statement.bindLong(11, entity.getOpenCount());
        if (entity.getSortName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSortName());
        }
        // acceptedBlocksIDs goes through the same converter as categories, so both columns share
        // one text format.
        final String _tmp_3 = __commonDBConverters.fromList(entity.getAcceptedBlocksIDs());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_3);
        }
      }
    };
    this.__insertAdapterOfMeetingBlock = new EntityInsertAdapter<MeetingBlock>() {
      @Override
      @NonNull
      protected String createQuery() {
        // startTs and endTs are stored as integers, which is what lets the upcoming-blocks query
        // compare and sort them numerically.
        return "INSERT OR REPLACE INTO `meeting_block` (`blockID`,`eventID`,`title`,`desc`,`type`,`slotDuration`,`startTs`,`endTs`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeetingBlock entity) {
        if (entity.getBlockID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getBlockID());
        }
        if (entity.getEventID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventID());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDesc());
        }
        // The type enum is written as text by fromBlockType; every read path reverses it with
        // toBlockType.
        final String _tmp = __meetingSchedulerDBConverters.fromBlockType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        // slotDuration is kept as text, not as a number, so SQL cannot compute with it unless it
        // is cast.
        if (entity.getSlotDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSlotDuration());
        }
        // Both timestamps are bound as plain longs with no null branch.
        statement.bindLong(7, entity.getStartTs());
        statement.bindLong(8, entity.getEndTs());
      }
    };
    this.__insertAdapterOfMeetingHostToBlock = new EntityInsertAdapter<MeetingHostToBlock>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR IGNORE makes SQLite skip a row that would break a uniqueness or primary-key
        // constraint and keep the existing row, so re-sending a mapping that is already stored
        // leaves it untouched instead of deleting and reinserting it.
        return "INSERT OR IGNORE INTO `host_to_block` (`pid`,`blockID`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeetingHostToBlock entity) {
        // These two values are the join keys: the relation fetch matches pid against the requested
        // hosts and blockID against meeting_block.blockID, so a NULL in either never joins to
        // anything.
        if (entity.getPid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPid());
        }
        if (entity.getBlockID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBlockID());
        }
      }
    };
    this.__insertAdapterOfMeetingHostBlockInfo = new EntityInsertAdapter<MeetingHostBlockInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Replace semantics as for hosts: a new row with the same key overwrites location, isHost
        // and the whole slot list together, so slots are never merged with what was stored.
        return "INSERT OR REPLACE INTO `meeting_host_block_info` (`eventID`,`pid`,`blockID`,`location`,`isHost`,`slots`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeetingHostBlockInfo entity) {
        if (entity.getEventID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventID());
        }
        if (entity.getPid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPid());
        }
        if (entity.getBlockID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBlockID());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLocation());
        }
        // Stored as 1 or 0, the same way as the host flags.
        final int _tmp = entity.isHost() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // The whole slot list is written as one text value, so single slots cannot be filtered in
        // SQL; toSlotList rebuilds the list on every read.
        final String _tmp_1 = __meetingSchedulerDBConverters.fromSlotList(entity.getSlots());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
      }
    };
  }

  // Here performSuspending is called with read-only false and in-transaction true, so the whole
  // batch is one write transaction: if one insert throws, none of the rows in that call remain.
  @Override
  public Object insertOrReplaceHost(final MeetingHost[] hosts,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter runs its one prepared statement once per element in order; an empty array
      // writes nothing.
      __insertAdapterOfMeetingHost.insert(_connection, hosts);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same as the array variant; only the container handed to the adapter differs.
  @Override
  public Object insertOrReplaceHosts(final List<MeetingHost> hosts,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingHost.insert(_connection, hosts);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs block inserts in one write transaction with replace semantics, so a re-sent block
  // overwrites its stored times, type and texts.
  @Override
  public Object insertOrReplaceBlock(final MeetingBlock[] blocks,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingBlock.insert(_connection, blocks);
      return Unit.INSTANCE;
    }, $completion);
  }

  // List form of the block insert, with identical transaction and conflict behavior.
  @Override
  public Object insertOrReplaceBlocks(final List<MeetingBlock> blocks,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingBlock.insert(_connection, blocks);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Mappings are written in one write transaction; mappings that break a constraint are skipped
  // instead of failing the batch.
  @Override
  public Object insertOrIgnoreBlockToHostMapping(final MeetingHostToBlock[] mappings,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingHostToBlock.insert(_connection, mappings);
      return Unit.INSTANCE;
    }, $completion);
  }

  // List form of the mapping insert; a duplicate in the same list is skipped once the first copy
  // exists.
  @Override
  public Object insertOrIgnoreBlockToHostMappings(final List<MeetingHostToBlock> mappings,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingHostToBlock.insert(_connection, mappings);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Replaces each info row whose key collides, inside one write transaction.
  @Override
  public Object insertOrReplaceHostBlockInfo(final MeetingHostBlockInfo[] hostBlockInfo,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingHostBlockInfo.insert(_connection, hostBlockInfo);
      return Unit.INSTANCE;
    }, $completion);
  }

  // List form of the info insert, with the same replace and transaction behavior.
  @Override
  public Object insertOrReplaceHostBlockInfos(final List<MeetingHostBlockInfo> hostBlockInfos,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMeetingHostBlockInfo.insert(_connection, hostBlockInfos);
      return Unit.INSTANCE;
    }, $completion);
  }

  // performInTransactionSuspending runs the base class's body inside one transaction and passes it
  // the transaction's continuation, so all the steps that body takes commit together or roll back
  // together.
  @Override
  public Object insertBlocksMappingsAndHostBlockInfos(final List<MeetingBlock> blocks,
      final List<MeetingHostToBlock> mappings, final List<MeetingHostBlockInfo> hostBlockInfos,
      final Continuation<? super Unit> $completion) {
    // MeetingSchedulerDAO_Impl.super selects the base body; a plain call would dispatch back to
    // this override and recurse without end.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> MeetingSchedulerDAO_Impl.super.insertBlocksMappingsAndHostBlockInfos(blocks, mappings, hostBlockInfos, __cont), $completion);
  }

  // Same wrapping for the single block, host, info and mapping write: whatever steps the base
  // method takes share one transaction.
  @Override
  public Object insertBlockHostMappingAndInfo(final MeetingBlock block, final MeetingHost host,
      final MeetingHostBlockInfo hostBlockInfo, final MeetingHostToBlock mapping,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> MeetingSchedulerDAO_Impl.super.insertBlockHostMappingAndInfo(block, host, hostBlockInfo, mapping, __cont), $completion);
  }

  // The base body runs as one transaction, so its delete and insert steps commit as a unit; if any
  // step throws, none of them remain.
  @Override
  public Object deleteAndInsertBlocksHostsAndMappings(final List<MeetingHost> hosts,
      final List<MeetingBlock> blocks, final List<MeetingHostToBlock> mappings,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> MeetingSchedulerDAO_Impl.super.deleteAndInsertBlocksHostsAndMappings(hosts, blocks, mappings, __cont), $completion);
  }

  // Wraps the base host replacement in a transaction in the same way, again calling through super
  // to avoid recursion.
  @Override
  public Object deleteAndInsertHosts(final List<MeetingHost> hosts,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> MeetingSchedulerDAO_Impl.super.deleteAndInsertHosts(hosts, __cont), $completion);
  }

  // FlowUtil.createFlow runs the query when the Flow is collected and again each time meeting_host
  // is reported changed; the false argument means no transaction, since a single statement is
  // read.
  @Override
  public Flow<List<MeetingHost>> getHostsForEvent(final String eventID) {
    // Ascending order puts hosts with a NULL sortName first, because SQLite sorts NULL below any
    // text; hosts with an equal sortName come out in no fixed order.
    final String _sql = "SELECT * FROM meeting_host WHERE eventID=? ORDER BY sortName ASC";
    return FlowUtil.createFlow(__db, false, new String[] {"meeting_host"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null eventID is bound as NULL, and eventID=NULL is never true in SQL, so the result is
        // an empty list, not the hosts that have no event.
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Columns are found by name on each run instead of by fixed position, so SELECT * works
        // whatever the table's column order; a missing column throws before any row is read.
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfPitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pitch");
        final int _columnIndexOfMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myself");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfReady = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ready");
        final int _columnIndexOfOpenCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openCount");
        final int _columnIndexOfSortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortName");
        final int _columnIndexOfAcceptedBlocksIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedBlocksIDs");
        final List<MeetingHost> _result = new ArrayList<MeetingHost>();
        // step returns false after the last row, so an event with no hosts yields an empty list,
        // never null.
        while (_stmt.step()) {
          final MeetingHost _item;
          final String _tmpPid;
          // Each text column is checked with isNull first, so SQL NULL becomes Java null instead
          // of being read as text.
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAff;
          if (_stmt.isNull(_columnIndexOfAff)) {
            _tmpAff = null;
          } else {
            _tmpAff = _stmt.getText(_columnIndexOfAff);
          }
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          final String _tmpPitch;
          if (_stmt.isNull(_columnIndexOfPitch)) {
            _tmpPitch = null;
          } else {
            _tmpPitch = _stmt.getText(_columnIndexOfPitch);
          }
          final boolean _tmpMyself;
          final int _tmp;
          // The stored integer is narrowed to int and compared with zero: 1 gives true, 0 gives
          // false, and any other non-zero value such as 2 also gives true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfMyself));
          _tmpMyself = _tmp != 0;
          final List<String> _tmpCategories;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategories);
          }
          // When the column is NULL the converter receives null; what the model then holds depends
          // on toList.
          _tmpCategories = __commonDBConverters.toList(_tmp_1);
          final boolean _tmpReady;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfReady));
          _tmpReady = _tmp_2 != 0;
          final int _tmpOpenCount;
          // openCount is read as a long and narrowed to int for the model's constructor.
          _tmpOpenCount = (int) (_stmt.getLong(_columnIndexOfOpenCount));
          final String _tmpSortName;
          if (_stmt.isNull(_columnIndexOfSortName)) {
            _tmpSortName = null;
          } else {
            _tmpSortName = _stmt.getText(_columnIndexOfSortName);
          }
          final List<String> _tmpAcceptedBlocksIDs;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAcceptedBlocksIDs)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAcceptedBlocksIDs);
          }
          _tmpAcceptedBlocksIDs = __commonDBConverters.toList(_tmp_3);
          // The constructor arguments follow the model's field order; the column indexes they come
          // from were resolved by name above.
          _item = new MeetingHost(_tmpPid,_tmpEventID,_tmpName,_tmpTitle,_tmpAff,_tmpPic,_tmpPitch,_tmpMyself,_tmpCategories,_tmpReady,_tmpOpenCount,_tmpSortName,_tmpAcceptedBlocksIDs);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a converter or constructor throws
        // halfway through the rows.
        _stmt.close();
      }
    });
  }

  // A one-shot read with read-only true and no transaction; the SQL puts pid before eventID, the
  // reverse of the parameter order, so index 1 binds pid.
  @Override
  public Object getHostByID(final String eventID, final String pid,
      final Continuation<? super MeetingHost> $completion) {
    final String _sql = "SELECT * FROM meeting_host WHERE pid=? AND eventID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfPitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pitch");
        final int _columnIndexOfMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myself");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfReady = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ready");
        final int _columnIndexOfOpenCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openCount");
        final int _columnIndexOfSortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortName");
        final int _columnIndexOfAcceptedBlocksIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedBlocksIDs");
        final MeetingHost _result;
        // Only the first matching row is mapped; if no row matches, the result is null, and any
        // further rows with the same pid and eventID are never read.
        if (_stmt.step()) {
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAff;
          if (_stmt.isNull(_columnIndexOfAff)) {
            _tmpAff = null;
          } else {
            _tmpAff = _stmt.getText(_columnIndexOfAff);
          }
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          final String _tmpPitch;
          if (_stmt.isNull(_columnIndexOfPitch)) {
            _tmpPitch = null;
          } else {
            _tmpPitch = _stmt.getText(_columnIndexOfPitch);
          }
          final boolean _tmpMyself;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfMyself));
          _tmpMyself = _tmp != 0;
          final List<String> _tmpCategories;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __commonDBConverters.toList(_tmp_1);
          final boolean _tmpReady;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfReady));
          _tmpReady = _tmp_2 != 0;
          final int _tmpOpenCount;
          _tmpOpenCount = (int) (_stmt.getLong(_columnIndexOfOpenCount));
          final String _tmpSortName;
          if (_stmt.isNull(_columnIndexOfSortName)) {
            _tmpSortName = null;
          } else {
            _tmpSortName = _stmt.getText(_columnIndexOfSortName);
          }
          final List<String> _tmpAcceptedBlocksIDs;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAcceptedBlocksIDs)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAcceptedBlocksIDs);
          }
          _tmpAcceptedBlocksIDs = __commonDBConverters.toList(_tmp_3);
          _result = new MeetingHost(_tmpPid,_tmpEventID,_tmpName,_tmpTitle,_tmpAff,_tmpPic,_tmpPitch,_tmpMyself,_tmpCategories,_tmpReady,_tmpOpenCount,_tmpSortName,_tmpAcceptedBlocksIDs);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Lookup by block and event in a read-only call; blockID is bound at index 1 because it comes
  // first in the WHERE clause, even though eventID is the first parameter.
  @Override
  public Object getBlockByID(final String eventID, final String blockID,
      final Continuation<? super MeetingBlock> $completion) {
    final String _sql = "SELECT * FROM meeting_block WHERE blockID=? AND eventID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (blockID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, blockID);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfBlockID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockID");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfSlotDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slotDuration");
        final int _columnIndexOfStartTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTs");
        final int _columnIndexOfEndTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTs");
        final MeetingBlock _result;
        if (_stmt.step()) {
          final String _tmpBlockID;
          if (_stmt.isNull(_columnIndexOfBlockID)) {
            _tmpBlockID = null;
          } else {
            _tmpBlockID = _stmt.getText(_columnIndexOfBlockID);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpDesc;
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc);
          }
          // The stored text goes back through toBlockType, the inverse of the fromBlockType call
          // in the insert adapter.
          final MeetingBlock.Type _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __meetingSchedulerDBConverters.toBlockType(_tmp);
          final String _tmpSlotDuration;
          if (_stmt.isNull(_columnIndexOfSlotDuration)) {
            _tmpSlotDuration = null;
          } else {
            _tmpSlotDuration = _stmt.getText(_columnIndexOfSlotDuration);
          }
          // The timestamps are read with getLong and no null branch; SQLite returns 0 for a NULL
          // integer column, so a NULL time would arrive as 0.
          final long _tmpStartTs;
          _tmpStartTs = _stmt.getLong(_columnIndexOfStartTs);
          final long _tmpEndTs;
          _tmpEndTs = _stmt.getLong(_columnIndexOfEndTs);
          _result = new MeetingBlock(_tmpBlockID,_tmpEventID,_tmpTitle,_tmpDesc,_tmpType,_tmpSlotDuration,_tmpStartTs,_tmpEndTs);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns at most two blocks of the event that end at or after 'minEndTs',
   * ordered by start time. */
  @Override
  public Object getSoonestUpcomingOrOngoingBlocksForEvent(final String eventID,
      final long minEndTs, final Continuation<? super List<MeetingBlock>> $completion) {
    // With blocks A 10–20, B 30–40 and C 50–60: minEndTs 25 drops A because 20 < 25 and returns B
    // then C; minEndTs 20 keeps A because the test is inclusive, returns A then B, and LIMIT 2
    // leaves out C.
    final String _sql = "SELECT * FROM meeting_block WHERE endTs>=? AND eventID=? ORDER BY startTs ASC LIMIT 2";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // minEndTs is a primitive and needs no null branch; it takes index 1 because endTs>=?
        // comes first in the SQL.
        _stmt.bindLong(_argIndex, minEndTs);
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfBlockID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockID");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfSlotDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slotDuration");
        final int _columnIndexOfStartTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTs");
        final int _columnIndexOfEndTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTs");
        // Holds zero, one or two blocks, in start-time order.
        final List<MeetingBlock> _result = new ArrayList<MeetingBlock>();
        while (_stmt.step()) {
          final MeetingBlock _item;
          final String _tmpBlockID;
          if (_stmt.isNull(_columnIndexOfBlockID)) {
            _tmpBlockID = null;
          } else {
            _tmpBlockID = _stmt.getText(_columnIndexOfBlockID);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpDesc;
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc);
          }
          final MeetingBlock.Type _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __meetingSchedulerDBConverters.toBlockType(_tmp);
          final String _tmpSlotDuration;
          if (_stmt.isNull(_columnIndexOfSlotDuration)) {
            _tmpSlotDuration = null;
          } else {
            _tmpSlotDuration = _stmt.getText(_columnIndexOfSlotDuration);
          }
          final long _tmpStartTs;
          _tmpStartTs = _stmt.getLong(_columnIndexOfStartTs);
          final long _tmpEndTs;
          _tmpEndTs = _stmt.getLong(_columnIndexOfEndTs);
          _item = new MeetingBlock(_tmpBlockID,_tmpEventID,_tmpTitle,_tmpDesc,_tmpType,_tmpSlotDuration,_tmpStartTs,_tmpEndTs);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Matches on pid and blockID only, without eventID, and returns the first matching info row or
  // null.
  @Override
  public Object getHostBlockInfo(final String pid, final String blockID,
      final Continuation<? super MeetingHostBlockInfo> $completion) {
    final String _sql = "SELECT * FROM meeting_host_block_info WHERE pid=? AND blockID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        _argIndex = 2;
        if (blockID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, blockID);
        }
        // All six columns are found by name, as in the host readers.
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfBlockID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockID");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfIsHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHost");
        final int _columnIndexOfSlots = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slots");
        final MeetingHostBlockInfo _result;
        if (_stmt.step()) {
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpBlockID;
          if (_stmt.isNull(_columnIndexOfBlockID)) {
            _tmpBlockID = null;
          } else {
            _tmpBlockID = _stmt.getText(_columnIndexOfBlockID);
          }
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          // The same != 0 rule as the host flags: any non-zero stored value gives true.
          final boolean _tmpIsHost;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsHost));
          _tmpIsHost = _tmp != 0;
          final List<MeetingSlot> _tmpSlots;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSlots)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSlots);
          }
          // The slot text is rebuilt by toSlotList; when the column is NULL the converter receives
          // null.
          _tmpSlots = __meetingSchedulerDBConverters.toSlotList(_tmp_1);
          _result = new MeetingHostBlockInfo(_tmpEventID,_tmpPid,_tmpBlockID,_tmpLocation,_tmpIsHost,_tmpSlots);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every info row of one host in one event as a one-shot read; a host with no rows gives
  // an empty list.
  @Override
  public Object getAllHostBlockInfoForHost(final String eventID, final String pid,
      final Continuation<? super List<MeetingHostBlockInfo>> $completion) {
    // pid is bound first and eventID second, the reverse of the method's parameter order.
    final String _sql = "SELECT * FROM meeting_host_block_info WHERE pid=? AND eventID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfBlockID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockID");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfIsHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHost");
        final int _columnIndexOfSlots = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slots");
        final List<MeetingHostBlockInfo> _result = new ArrayList<MeetingHostBlockInfo>();
        while (_stmt.step()) {
          final MeetingHostBlockInfo _item;
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpBlockID;
          if (_stmt.isNull(_columnIndexOfBlockID)) {
            _tmpBlockID = null;
          } else {
            _tmpBlockID = _stmt.getText(_columnIndexOfBlockID);
          }
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final boolean _tmpIsHost;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsHost));
          _tmpIsHost = _tmp != 0;
          final List<MeetingSlot> _tmpSlots;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSlots)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSlots);
          }
          _tmpSlots = __meetingSchedulerDBConverters.toSlotList(_tmp_1);
          _item = new MeetingHostBlockInfo(_tmpEventID,_tmpPid,_tmpBlockID,_tmpLocation,_tmpIsHost,_tmpSlots);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Builds its SQL when the method is called, not inside the database block, because the number of
  // IN placeholders depends on the set.
  @Override
  public Object getSpecificHostBlockInfoForHost(final String eventID, final String pid,
      final Set<String> blockIDs,
      final Continuation<? super List<MeetingHostBlockInfo>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM meeting_host_block_info WHERE pid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND eventID=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND blockID IN (");
    // The placeholder count comes from the set's size when the method is called, and binding later
    // walks the same set, so the set must keep the same contents until the query runs.
    final int _inputSize = blockIDs.size();
    // For a set of {b1, b2} this appends "?,?", giving "blockID IN (?,?)"; an empty set gives "IN
    // ()", which SQLite treats as false, so nothing is returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // Block IDs start at index 3 after pid and eventID; in the two-element example b1 goes to
        // 3 and b2 to 4, in the set's iteration order, which the IN test does not depend on.
        _argIndex = 3;
        for (String _item : blockIDs) {
          // A null element binds NULL; "blockID IN (NULL)" is never true, so a null in the set
          // matches no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfBlockID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockID");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfIsHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHost");
        final int _columnIndexOfSlots = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slots");
        // The result holds one entry per matching row and does not follow the order of the set.
        final List<MeetingHostBlockInfo> _result = new ArrayList<MeetingHostBlockInfo>();
        while (_stmt.step()) {
          final MeetingHostBlockInfo _item_1;
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpBlockID;
          if (_stmt.isNull(_columnIndexOfBlockID)) {
            _tmpBlockID = null;
          } else {
            _tmpBlockID = _stmt.getText(_columnIndexOfBlockID);
          }
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final boolean _tmpIsHost;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsHost));
          _tmpIsHost = _tmp != 0;
          final List<MeetingSlot> _tmpSlots;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSlots)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSlots);
          }
          _tmpSlots = __meetingSchedulerDBConverters.toSlotList(_tmp_1);
          _item_1 = new MeetingHostBlockInfo(_tmpEventID,_tmpPid,_tmpBlockID,_tmpLocation,_tmpIsHost,_tmpSlots);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // The Flow version of the host's info rows; it watches only meeting_host_block_info, so changes
  // to hosts or blocks do not re-run it.
  @Override
  public Flow<List<MeetingHostBlockInfo>> getAllHostBlockInfoForHostFlow(final String eventID,
      final String pid) {
    final String _sql = "SELECT * FROM meeting_host_block_info WHERE pid=? AND eventID=?";
    // false means no transaction, since one statement supplies the whole result.
    return FlowUtil.createFlow(__db, false, new String[] {"meeting_host_block_info"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        _argIndex = 2;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfBlockID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockID");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfIsHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHost");
        final int _columnIndexOfSlots = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slots");
        final List<MeetingHostBlockInfo> _result = new ArrayList<MeetingHostBlockInfo>();
        while (_stmt.step()) {
          final MeetingHostBlockInfo _item;
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpBlockID;
          if (_stmt.isNull(_columnIndexOfBlockID)) {
            _tmpBlockID = null;
          } else {
            _tmpBlockID = _stmt.getText(_columnIndexOfBlockID);
          }
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final boolean _tmpIsHost;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsHost));
          _tmpIsHost = _tmp != 0;
          final List<MeetingSlot> _tmpSlots;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSlots)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSlots);
          }
          _tmpSlots = __meetingSchedulerDBConverters.toSlotList(_tmp_1);
          _item = new MeetingHostBlockInfo(_tmpEventID,_tmpPid,_tmpBlockID,_tmpLocation,_tmpIsHost,_tmpSlots);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads a single column for the host in one block; eventID is not part of the match.
  @Override
  public Object getLocationForHostInMeetingBlock(final String pid, final String blockID,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT location FROM meeting_host_block_info WHERE pid=? AND blockID=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        _argIndex = 2;
        if (blockID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, blockID);
        }
        // The column is read at index 0 because the SELECT lists exactly one column.
        final String _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          // null is returned both when no row matches and when the stored location is NULL, so
          // callers cannot tell those two cases apart.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Matches on pid alone, across all events, and returns the name from the first matching row or
  // null.
  @Override
  public Object getHostNameByID(final String pid, final Continuation<? super String> $completion) {
    final String _sql = "SELECT name FROM meeting_host WHERE pid=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        final String _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits every host of an event with its blocks. true runs the host query and the block fetch in
  // one transaction, so both read the same state. Listing all three tables makes a change to
  // hosts, mappings or blocks re-run it.
  @Override
  public Flow<List<MeetingHostWithBlocks>> getHostsWithMeetingsBlocksForEvent(
      final String eventID) {
    final String _sql = "SELECT * FROM meeting_host WHERE eventID=?";
    return FlowUtil.createFlow(__db, true, new String[] {"host_to_block",
        "meeting_block",
        "meeting_host"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfPitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pitch");
        final int _columnIndexOfMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myself");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfReady = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ready");
        final int _columnIndexOfOpenCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openCount");
        final int _columnIndexOfSortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortName");
        final int _columnIndexOfAcceptedBlocksIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedBlocksIDs");
        // Maps each pid to the list that will hold its blocks; the keys are filled in first and
        // the lists are filled by the relation helper.
        final ArrayMap<String, ArrayList<MeetingBlock>> _collectionBlocks = new ArrayMap<String, ArrayList<MeetingBlock>>();
        // The first pass only collects distinct non-null pids, each with an empty list, so a host
        // with no mappings still ends up with an empty list rather than null.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfPid);
          }
          if (_tmpKey != null) {
            if (!_collectionBlocks.containsKey(_tmpKey)) {
              _collectionBlocks.put(_tmpKey, new ArrayList<MeetingBlock>());
            }
          }
        }
        // reset rewinds the statement without clearing its bindings, so the second pass re-reads
        // the same host rows.
        _stmt.reset();
        // The lists must be filled before the second pass reads them; the helper uses the same
        // connection and so the same transaction.
        __fetchRelationshipmeetingBlockAscomIxsarenEventMeetingSchedulerModelsMeetingBlock(_connection, _collectionBlocks);
        final List<MeetingHostWithBlocks> _result = new ArrayList<MeetingHostWithBlocks>();
        // The second pass builds each host and attaches the list its pid points to in the map.
        while (_stmt.step()) {
          final MeetingHostWithBlocks _item;
          final MeetingHost _tmpHost;
          final String _tmpPid_1;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid_1 = null;
          } else {
            _tmpPid_1 = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAff;
          if (_stmt.isNull(_columnIndexOfAff)) {
            _tmpAff = null;
          } else {
            _tmpAff = _stmt.getText(_columnIndexOfAff);
          }
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          final String _tmpPitch;
          if (_stmt.isNull(_columnIndexOfPitch)) {
            _tmpPitch = null;
          } else {
            _tmpPitch = _stmt.getText(_columnIndexOfPitch);
          }
          final boolean _tmpMyself;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfMyself));
          _tmpMyself = _tmp != 0;
          final List<String> _tmpCategories;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __commonDBConverters.toList(_tmp_1);
          final boolean _tmpReady;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfReady));
          _tmpReady = _tmp_2 != 0;
          final int _tmpOpenCount;
          _tmpOpenCount = (int) (_stmt.getLong(_columnIndexOfOpenCount));
          final String _tmpSortName;
          if (_stmt.isNull(_columnIndexOfSortName)) {
            _tmpSortName = null;
          } else {
            _tmpSortName = _stmt.getText(_columnIndexOfSortName);
          }
          final List<String> _tmpAcceptedBlocksIDs;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAcceptedBlocksIDs)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAcceptedBlocksIDs);
          }
          _tmpAcceptedBlocksIDs = __commonDBConverters.toList(_tmp_3);
          _tmpHost = new MeetingHost(_tmpPid_1,_tmpEventID,_tmpName,_tmpTitle,_tmpAff,_tmpPic,_tmpPitch,_tmpMyself,_tmpCategories,_tmpReady,_tmpOpenCount,_tmpSortName,_tmpAcceptedBlocksIDs);
          final ArrayList<MeetingBlock> _tmpBlocksCollection;
          // The pid is read again here as the lookup key; it is the same value as _tmpPid_1 above.
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfPid);
          }
          // A null pid never entered the map, so such a host gets a new empty list instead of a
          // null from the lookup.
          if (_tmpKey_1 != null) {
            _tmpBlocksCollection = _collectionBlocks.get(_tmpKey_1);
          } else {
            _tmpBlocksCollection = new ArrayList<MeetingBlock>();
          }
          // Rows that share a pid receive the same list instance from the map.
          _item = new MeetingHostWithBlocks(_tmpHost,_tmpBlocksCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The single-host Flow uses the same two-pass scheme and watches the same three tables; it emits
  // null when the event has no host with that pid.
  @Override
  public Flow<MeetingHostWithBlocks> getHostWithMeetingBlocksForEventFlow(final String eventID,
      final String pid) {
    final String _sql = "SELECT * FROM meeting_host WHERE eventID=? AND pid=?";
    return FlowUtil.createFlow(__db, true, new String[] {"host_to_block",
        "meeting_block",
        "meeting_host"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        // eventID comes first here, matching the order of the WHERE clause and of the parameters.
        _argIndex = 2;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfPitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pitch");
        final int _columnIndexOfMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myself");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfReady = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ready");
        final int _columnIndexOfOpenCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openCount");
        final int _columnIndexOfSortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortName");
        final int _columnIndexOfAcceptedBlocksIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedBlocksIDs");
        final ArrayMap<String, ArrayList<MeetingBlock>> _collectionBlocks = new ArrayMap<String, ArrayList<MeetingBlock>>();
        // The first pass gathers keys from every matching row, even though only the first row
        // becomes the result below.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfPid);
          }
          if (_tmpKey != null) {
            if (!_collectionBlocks.containsKey(_tmpKey)) {
              _collectionBlocks.put(_tmpKey, new ArrayList<MeetingBlock>());
            }
          }
        }
        // Rewinds the statement so the row that builds the result is read again after the blocks
        // are fetched.
        _stmt.reset();
        __fetchRelationshipmeetingBlockAscomIxsarenEventMeetingSchedulerModelsMeetingBlock(_connection, _collectionBlocks);
        final MeetingHostWithBlocks _result;
        // Only the first row is mapped; if no row matched, the Flow emits null for this run.
        if (_stmt.step()) {
          final MeetingHost _tmpHost;
          final String _tmpPid_1;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid_1 = null;
          } else {
            _tmpPid_1 = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAff;
          if (_stmt.isNull(_columnIndexOfAff)) {
            _tmpAff = null;
          } else {
            _tmpAff = _stmt.getText(_columnIndexOfAff);
          }
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          final String _tmpPitch;
          if (_stmt.isNull(_columnIndexOfPitch)) {
            _tmpPitch = null;
          } else {
            _tmpPitch = _stmt.getText(_columnIndexOfPitch);
          }
          final boolean _tmpMyself;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfMyself));
          _tmpMyself = _tmp != 0;
          final List<String> _tmpCategories;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __commonDBConverters.toList(_tmp_1);
          final boolean _tmpReady;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfReady));
          _tmpReady = _tmp_2 != 0;
          final int _tmpOpenCount;
          _tmpOpenCount = (int) (_stmt.getLong(_columnIndexOfOpenCount));
          final String _tmpSortName;
          if (_stmt.isNull(_columnIndexOfSortName)) {
            _tmpSortName = null;
          } else {
            _tmpSortName = _stmt.getText(_columnIndexOfSortName);
          }
          final List<String> _tmpAcceptedBlocksIDs;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAcceptedBlocksIDs)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAcceptedBlocksIDs);
          }
          _tmpAcceptedBlocksIDs = __commonDBConverters.toList(_tmp_3);
          _tmpHost = new MeetingHost(_tmpPid_1,_tmpEventID,_tmpName,_tmpTitle,_tmpAff,_tmpPic,_tmpPitch,_tmpMyself,_tmpCategories,_tmpReady,_tmpOpenCount,_tmpSortName,_tmpAcceptedBlocksIDs);
          final ArrayList<MeetingBlock> _tmpBlocksCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfPid);
          }
          if (_tmpKey_1 != null) {
            _tmpBlocksCollection = _collectionBlocks.get(_tmpKey_1);
          } else {
            _tmpBlocksCollection = new ArrayList<MeetingBlock>();
          }
          _result = new MeetingHostWithBlocks(_tmpHost,_tmpBlocksCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Same query as `getHostWithMeetingBlocksForEventFlow`, but runs once inside
   * a transaction. */
  @Override
  public Object getHostWithMeetingBlocksForEvent(final String eventID, final String pid,
      final Continuation<? super MeetingHostWithBlocks> $completion) {
    final String _sql = "SELECT * FROM meeting_host WHERE eventID=? AND pid=?";
    // read-only true with in-transaction true runs the host query and the block fetch in one read
    // transaction, so mappings cannot change between the two.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventID);
        }
        _argIndex = 2;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pid);
        }
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfEventID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aff");
        final int _columnIndexOfPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pic");
        final int _columnIndexOfPitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pitch");
        final int _columnIndexOfMyself = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myself");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfReady = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ready");
        final int _columnIndexOfOpenCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openCount");
        final int _columnIndexOfSortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortName");
        final int _columnIndexOfAcceptedBlocksIDs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedBlocksIDs");
        final ArrayMap<String, ArrayList<MeetingBlock>> _collectionBlocks = new ArrayMap<String, ArrayList<MeetingBlock>>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfPid);
          }
          if (_tmpKey != null) {
            if (!_collectionBlocks.containsKey(_tmpKey)) {
              _collectionBlocks.put(_tmpKey, new ArrayList<MeetingBlock>());
            }
          }
        }
        // As in the Flow variants, the first pass only collects keys, and reset rewinds the
        // statement before the blocks are fetched.
        _stmt.reset();
        __fetchRelationshipmeetingBlockAscomIxsarenEventMeetingSchedulerModelsMeetingBlock(_connection, _collectionBlocks);
        final MeetingHostWithBlocks _result;
        if (_stmt.step()) {
          final MeetingHost _tmpHost;
          final String _tmpPid_1;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid_1 = null;
          } else {
            _tmpPid_1 = _stmt.getText(_columnIndexOfPid);
          }
          final String _tmpEventID;
          if (_stmt.isNull(_columnIndexOfEventID)) {
            _tmpEventID = null;
          } else {
            _tmpEventID = _stmt.getText(_columnIndexOfEventID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAff;
          if (_stmt.isNull(_columnIndexOfAff)) {
            _tmpAff = null;
          } else {
            _tmpAff = _stmt.getText(_columnIndexOfAff);
          }
          final String _tmpPic;
          if (_stmt.isNull(_columnIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _stmt.getText(_columnIndexOfPic);
          }
          final String _tmpPitch;
          if (_stmt.isNull(_columnIndexOfPitch)) {
            _tmpPitch = null;
          } else {
            _tmpPitch = _stmt.getText(_columnIndexOfPitch);
          }
          final boolean _tmpMyself;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfMyself));
          _tmpMyself = _tmp != 0;
          final List<String> _tmpCategories;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __commonDBConverters.toList(_tmp_1);
          final boolean _tmpReady;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfReady));
          _tmpReady = _tmp_2 != 0;
          final int _tmpOpenCount;
          _tmpOpenCount = (int) (_stmt.getLong(_columnIndexOfOpenCount));
          final String _tmpSortName;
          if (_stmt.isNull(_columnIndexOfSortName)) {
            _tmpSortName = null;
          } else {
            _tmpSortName = _stmt.getText(_columnIndexOfSortName);
          }
          final List<String> _tmpAcceptedBlocksIDs;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAcceptedBlocksIDs)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAcceptedBlocksIDs);
          }
          _tmpAcceptedBlocksIDs = __commonDBConverters.toList(_tmp_3);
          _tmpHost = new MeetingHost(_tmpPid_1,_tmpEventID,_tmpName,_tmpTitle,_tmpAff,_tmpPic,_tmpPitch,_tmpMyself,_tmpCategories,_tmpReady,_tmpOpenCount,_tmpSortName,_tmpAcceptedBlocksIDs);
          final ArrayList<MeetingBlock> _tmpBlocksCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfPid);
          }
          if (_tmpKey_1 != null) {
            _tmpBlocksCollection = _collectionBlocks.get(_tmpKey_1);
          } else {
            _tmpBlocksCollection = new ArrayList<MeetingBlock>();
          }
          _result = new MeetingHostWithBlocks(_tmpHost,_tmpBlocksCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row of meeting_block, with no filter, inside a write transaction; step runs the
  // DELETE once and no row count is returned.
  @Override
  public Object deleteBlocks(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM meeting_block";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Clears all of meeting_host in the same way; watchers of that table are notified as for any
  // other write.
  @Override
  public Object deleteHosts(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM meeting_host";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every mapping, after which the host-with-blocks readers give each host an empty block
  // list.
  @Override
  public Object deleteBlockToHostMappings(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM host_to_block";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Both converters are created with new in the fields above, so no converter has to be supplied
  // from outside and the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the blocks mapped to that pid through host_to_block. The lists
  // are changed in place, so results reach the caller through the map and not through a return
  // value.
  private void __fetchRelationshipmeetingBlockAscomIxsarenEventMeetingSchedulerModelsMeetingBlock(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<MeetingBlock>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, so no query with an empty IN list is built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With more than 999 keys, recursiveFetchArrayMap splits the map into smaller maps and calls
    // this method again for each one, which keeps each IN list within SQLite's classic limit of
    // 999 bound parameters.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipmeetingBlockAscomIxsarenEventMeetingSchedulerModelsMeetingBlock(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Columns are listed explicitly and _junction.pid is added last, so each row carries the host
    // it belongs to. A block mapped to two requested hosts comes back twice and becomes two
    // separate objects. With no ORDER BY, block order within a list is whatever SQLite returns.
    _stringBuilder.append("SELECT `meeting_block`.`blockID` AS `blockID`,`meeting_block`.`eventID` AS `eventID`,`meeting_block`.`title` AS `title`,`meeting_block`.`desc` AS `desc`,`meeting_block`.`type` AS `type`,`meeting_block`.`slotDuration` AS `slotDuration`,`meeting_block`.`startTs` AS `startTs`,`meeting_block`.`endTs` AS `endTs`,_junction.`pid` FROM `host_to_block` AS _junction INNER JOIN `meeting_block` ON (_junction.`blockID` = `meeting_block`.`blockID`) WHERE _junction.`pid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // Keys are bound from index 1 in key-set order, one placeholder each.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // _junction.pid;
      final int _itemKeyIndex = 8;
      // Fixed positions replace the by-name lookups because the SELECT above fixes the column
      // order; changing one without the other reads the wrong columns.
      final int _columnIndexOfBlockID = 0;
      final int _columnIndexOfEventID = 1;
      final int _columnIndexOfTitle = 2;
      final int _columnIndexOfDesc = 3;
      final int _columnIndexOfType = 4;
      final int _columnIndexOfSlotDuration = 5;
      final int _columnIndexOfStartTs = 6;
      final int _columnIndexOfEndTs = 7;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows whose pid is null or absent from this map are skipped; in a chunked fetch each call
        // only sees its own keys.
        if (_tmpKey != null) {
          final ArrayList<MeetingBlock> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MeetingBlock _item_1;
            final String _tmpBlockID;
            if (_stmt.isNull(_columnIndexOfBlockID)) {
              _tmpBlockID = null;
            } else {
              _tmpBlockID = _stmt.getText(_columnIndexOfBlockID);
            }
            final String _tmpEventID;
            if (_stmt.isNull(_columnIndexOfEventID)) {
              _tmpEventID = null;
            } else {
              _tmpEventID = _stmt.getText(_columnIndexOfEventID);
            }
            final String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }
            final String _tmpDesc;
            if (_stmt.isNull(_columnIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _stmt.getText(_columnIndexOfDesc);
            }
            final MeetingBlock.Type _tmpType;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfType);
            }
            // Block types are converted back the same way as in the single-block readers.
            _tmpType = __meetingSchedulerDBConverters.toBlockType(_tmp);
            final String _tmpSlotDuration;
            if (_stmt.isNull(_columnIndexOfSlotDuration)) {
              _tmpSlotDuration = null;
            } else {
              _tmpSlotDuration = _stmt.getText(_columnIndexOfSlotDuration);
            }
            final long _tmpStartTs;
            _tmpStartTs = _stmt.getLong(_columnIndexOfStartTs);
            final long _tmpEndTs;
            _tmpEndTs = _stmt.getLong(_columnIndexOfEndTs);
            _item_1 = new MeetingBlock(_tmpBlockID,_tmpEventID,_tmpTitle,_tmpDesc,_tmpType,_tmpSlotDuration,_tmpStartTs,_tmpEndTs);
            // Appends to the list held in the map, the same instance the callers later attach to
            // each host.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally also covers a throw while mapping rows, so the statement is released
      // even when the fetch fails partway.
      _stmt.close();
    }
  }
}
