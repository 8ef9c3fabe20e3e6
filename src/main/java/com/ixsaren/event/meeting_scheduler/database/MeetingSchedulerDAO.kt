/*
 * Room access layer for an event's meeting hosts, meeting blocks, host-to-block mappings and
 * per-host block info. Reads come as one-shot suspend lookups or as Flows that emit again whenever
 * the queried tables change. Writes replace conflicting hosts, blocks and host block info, but
 * skip duplicate mappings. Composite methods chain these primitives, and those marked @Transaction
 * commit all their steps together or roll them all back. The bulk deletes clear whole tables, not
 * just one event's rows.
 */
package com.ixsaren.event.meeting_scheduler.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingHostToBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHostWithBlocks
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MeetingSchedulerDAO {
    /**
     * Hosts come back sorted by sortName; the Flow emits a fresh list after each change to the
     * table.
     */
    @Query("SELECT * FROM meeting_host WHERE eventID=:eventID ORDER BY sortName ASC")
    abstract fun getHostsForEvent(eventID: String): Flow<List<MeetingHost>>

    @Query("SELECT * FROM meeting_host WHERE eventID=:eventID AND pid=:hostID")
    @Transaction
    abstract suspend fun getHostWithMeetingBlocksForEvent(eventID: String, hostID: String): MeetingHostWithBlocks?

    @Query("SELECT * FROM meeting_host WHERE eventID=:eventID AND pid=:hostID")
    @Transaction
    abstract fun getHostWithMeetingBlocksForEventFlow(eventID: String, hostID: String): Flow<MeetingHostWithBlocks?>

    /**
     * Unlike getHostsForEvent, this list has no ORDER BY, so its order is not fixed by the query.
     */
    @Query("SELECT * FROM meeting_host WHERE eventID=:eventID")
    @Transaction
    abstract fun getHostsWithMeetingsBlocksForEvent(eventID: String): Flow<List<MeetingHostWithBlocks>>

    /**
     * Parameters are eventID then pid, although the SQL names pid first; callers must pass them in
     * that order.
     */
    @Query("SELECT * FROM meeting_host WHERE pid=:pid AND eventID=:eventID")
    abstract suspend fun getHostByID(eventID: String, pid: String): MeetingHost?

    @Query("SELECT * FROM meeting_block WHERE blockID=:blockID AND eventID=:eventID")
    abstract suspend fun getBlockByID(eventID: String, blockID: String): MeetingBlock?

    @Query("SELECT * FROM meeting_host_block_info WHERE pid=:hostID AND blockID=:blockID")
    abstract suspend fun getHostBlockInfo(hostID: String, blockID: String): MeetingHostBlockInfo?

    @Query("SELECT * FROM meeting_host_block_info WHERE pid=:hostID AND eventID=:eventID")
    abstract suspend fun getAllHostBlockInfoForHost(eventID: String, hostID: String): List<MeetingHostBlockInfo>

    /**
     * Flow twin of getAllHostBlockInfoForHost, emitting again when meeting_host_block_info
     * changes.
     */
    @Query("SELECT * FROM meeting_host_block_info WHERE pid=:hostID AND eventID=:eventID")
    abstract fun getAllHostBlockInfoForHostFlow(eventID: String, hostID: String): Flow<List<MeetingHostBlockInfo>>

    /**
     * blockIDs is expanded into the IN list, so an empty set matches no rows and returns an empty
     * list.
     */
    @Query("SELECT * FROM meeting_host_block_info WHERE pid=:hostID AND eventID=:eventID AND blockID IN (:blockIDs)")
    abstract suspend fun getSpecificHostBlockInfoForHost(eventID: String, hostID: String, blockIDs: Set<String>): List<MeetingHostBlockInfo>

    /**
     * endTs >= now keeps a block still in progress, and LIMIT 2 yields at most two blocks.
     * Example: blocks ending at 100, 200 and 300 with now 150 return the two ending at 200 and
     * 300, in startTs order.
     */
    @Query("SELECT * FROM meeting_block WHERE endTs>=:currentTimeInSecs AND eventID=:eventID ORDER BY startTs ASC LIMIT 2")
    abstract suspend fun getSoonestUpcomingOrOngoingBlocksForEvent(eventID: String, currentTimeInSecs: Long): List<MeetingBlock>

    /**
     * Filters on pid alone and returns null when no host row matches.
     */
    @Query("SELECT name FROM meeting_host WHERE pid=:hostID")
    abstract suspend fun getHostNameByID(hostID: String): String?

    @Query("SELECT location FROM meeting_host_block_info WHERE pid=:hostID AND blockID=:blockID")
    abstract suspend fun getLocationForHostInMeetingBlock(hostID: String, blockID: String): String?

    suspend fun getHostByIDNotNull(eventID: String, pid: String): MeetingHost {
        // A missing host becomes a default-constructed MeetingHost, so callers can only tell it
        // apart by its field values.
        return getHostByID(eventID, pid) ?: MeetingHost()
    }

    /**
     * Same fallback as getHostByIDNotNull, giving a default MeetingBlock when no row matches.
     */
    suspend fun getBlockByIDNotNull(eventID: String, blockID: String): MeetingBlock {
        return getBlockByID(eventID, blockID) ?: MeetingBlock()
    }

    /**
     * Keys each info row by blockID; a later row with the same blockID overwrites an earlier one,
     * and no rows give an empty map.
     */
    open suspend fun getBlockIDToHostBlockInfoMapForHost(eventID: String, hostID: String): Map<String, MeetingHostBlockInfo> {
        val map = mutableMapOf<String, MeetingHostBlockInfo>()
        getAllHostBlockInfoForHost(eventID, hostID).forEach { meetingHostBlockInfo ->
            map[meetingHostBlockInfo.blockID] = meetingHostBlockInfo
        }
        return map
    }

    /**
     * REPLACE removes the row whose key conflicts and inserts the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceBlock(vararg block: MeetingBlock)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceHost(vararg host: MeetingHost)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceBlocks(blocks: List<MeetingBlock>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceHosts(hosts: List<MeetingHost>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceHostBlockInfo(vararg hostBlockInfo: MeetingHostBlockInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceHostBlockInfos(hostBlockInfos: List<MeetingHostBlockInfo>)

    /**
     * IGNORE keeps the existing mapping and skips a duplicate without raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreBlockToHostMapping(vararg mapping: MeetingHostToBlock)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreBlockToHostMappings(mappings: List<MeetingHostToBlock>)

    /**
     * Clears every block of every event, not only those of one event.
     */
    @Query("DELETE FROM meeting_block")
    abstract suspend fun deleteBlocks()

    @Query("DELETE FROM meeting_host")
    abstract suspend fun deleteHosts()

    @Query("DELETE FROM host_to_block")
    abstract suspend fun deleteBlockToHostMappings()

    /**
     * Not a transaction by itself; deleteAndInsertBlocksHostsAndMappings wraps it in one.
     */
    open suspend fun deleteBlocksHostsAndMappings() {
        deleteBlocks()
        deleteHosts()
        deleteBlockToHostMappings()
    }

    /**
     * Also not transactional on its own; hosts and blocks are replaced, while already-present
     * mappings are kept.
     */
    open suspend fun insertBlocksHostsAndMappings(hosts: List<MeetingHost>,
                                                  blocks: List<MeetingBlock>,
                                                  mappings: List<MeetingHostToBlock>) {
        insertOrReplaceHosts(hosts)
        insertOrReplaceBlocks(blocks)
        insertOrIgnoreBlockToHostMappings(mappings)
    }

    /**
     * Writes no hosts; the host block info is written first, then blocks, then mappings, all in
     * one transaction.
     */
    @Transaction
    open suspend fun insertBlocksMappingsAndHostBlockInfos(blocks: List<MeetingBlock>,
                                                      mappings: List<MeetingHostToBlock>,
                                                      hostBlockInfos: List<MeetingHostBlockInfo>) {
        insertOrReplaceHostBlockInfos(hostBlockInfos)
        insertOrReplaceBlocks(blocks)
        insertOrIgnoreBlockToHostMappings(mappings)
    }

    /**
     * Inserting a block, host, block-host mapping and host block info in a data entry sequence, meant for inserting
     * one block, host and mapping at a time only.
     */
    @Transaction
    open suspend fun insertBlockHostMappingAndInfo(meetingBlock: MeetingBlock,
                                                   meetingHost: MeetingHost,
                                                   meetingHostBlockInfo: MeetingHostBlockInfo,
                                                   meetingHostToBlock: MeetingHostToBlock) {
        // All four writes commit together, so a failure in any of them leaves none applied.
        insertOrReplaceBlock(meetingBlock)
        insertOrReplaceHost(meetingHost)
        insertOrIgnoreBlockToHostMapping(meetingHostToBlock)
        insertOrReplaceHostBlockInfo(meetingHostBlockInfo)
    }

    @Transaction
    open suspend fun deleteAndInsertBlocksHostsAndMappings(hosts: List<MeetingHost>, blocks: List<MeetingBlock>, mappings: List<MeetingHostToBlock>) {
        // Deleting first drops rows that are missing from the new lists, and the transaction makes
        // observers see one change rather than empty tables.
        deleteBlocksHostsAndMappings()
        insertBlocksHostsAndMappings(hosts, blocks, mappings)
    }

    @Transaction
    open suspend fun deleteAndInsertHosts(hosts: List<MeetingHost>) {
        // Replaces only hosts; blocks, mappings and host block info are left as they are.
        deleteHosts()
        insertOrReplaceHosts(hosts)
    }
}
