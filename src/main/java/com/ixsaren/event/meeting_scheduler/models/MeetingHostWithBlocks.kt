package com.ixsaren.event.meeting_scheduler.models

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation

import com.ixsaren.util.EventUtil
import com.ixsaren.util.Searchable

/**
 * Data class combining Meeting host information with the blocks which the host "accepted"
 * from the server.
 */
data class MeetingHostWithBlocks(

    @Embedded
    val host: MeetingHost = MeetingHost(),

    @Relation(
        parentColumn = "pid",
        entityColumn = "blockID",
        associateBy = Junction(MeetingHostToBlock::class)
    )
    val blocks: List<MeetingBlock> = emptyList()
) : Searchable {

    /**
     * Kept out of the Room columns, so the cache is lost whenever the object is loaded again.
     */
    @Ignore
    private var amHostForOneOfThisHostsBlocks : Boolean? = null

    /**
     * Used for Meeting Search. Searches the host's name, categories and affiliation.
     *
     * @return   String containing the host's name, categories, and affiliation.
     */
    override fun toSearchableString(): String {
        // The fields are joined with no separator, so a search term can match across the end of
        // one field and the start of the next.
        return host.name + host.categories + host.aff
    }

    override fun shouldNeverFilterOut(): Boolean {
        return super.shouldNeverFilterOut()
    }

    /**
     * @return   Whether the host has made themselves available for meetings.
     */
    fun isReady() : Boolean {
        return host.ready
    }

    /**
     * @return   Whether the host's accepted blocks' end times are all before the current time.
     */
    fun areAllBlocksInPast() : Boolean {
        // No blocks yet, so they are not treated as past
        if (blocks.isEmpty()) {
            return false
        }

        // Blocks whose IDs are not in acceptedBlocksIDs count as past. A host whose blocks are all
        // unaccepted returns true even if none has ended.
        val meetingBlockIds = host.acceptedBlocksIDs
        val acceptedMeetingBlockIdsSet = meetingBlockIds.toSet()
        // Blocks the host has not accepted are ignored
        val blocksCountInPast = blocks.count {
            !acceptedMeetingBlockIdsSet.contains(it.blockID) || it.isInPast()
        }

        // With 3 blocks, 2 ended and 1 unaccepted, the count is 3, so the result is true.
        return blocksCountInPast == blocks.size
    }

    /**
     * @return   Whether all of the host's blocks' end times are before the given time.
     */
    fun areAllBlocksInPast(currentTimeInMilis: Long) : Boolean {
        // No blocks yet, so they are not treated as past
        if (blocks.isEmpty()) {
            return false
        }

        // Unlike the overload above, every block counts here, accepted or not.
        val blocksCountInPast = blocks.count {
            it.isInPast(currentTimeInMilis)
        }

       return blocksCountInPast == blocks.size
    }

    /**
     * @return   True or false depending on whether you're a host for any of this host's blocks.
     */
    fun getAmHostForOneOfThisHostsBlocks() : Boolean {
        // If we've already retrieved this value, we can just return it immediately.
        amHostForOneOfThisHostsBlocks?.let {
            // Once cached, the stored value is returned and the EventUtil lookups below never run
            // again, even if hosting changes.
            return it
        }

        // If we're not hosting meetings for this event, this host will never have me as a participant
        if (!EventUtil.getAmMeetingSchedulerHost(host.eventID)) {
            // Results computed here are never cached. Only setAmHostForOneOfThisHostsBlocks fills
            // the cache.
            return false
        }

        // Built as a set so each block ID lookup in the loop is a set lookup, not a list scan.
        val hostedBlockIds = EventUtil.getMeetingSchedulerAllMyHostedBlockIDs(host.eventID).toSet()
        val participantBlockIDs = ArrayList<String>().apply {
            blocks.forEach { block ->
                add(block.blockID)
            }
        }

        // Default to false
        if (participantBlockIDs.isEmpty()) {
            return false
        }

        // This check dictates whether this host can include you as a participant.
        for (blockID: String in participantBlockIDs) {
            // If a block that the host wants to invite you for is also a block that you host, we know
            // for sure that you are a participant for this host.
            if (hostedBlockIds.contains(blockID)) {
                return true
            }
        }

        return false
    }

    /**
     * Cache the "amParticipant" field for quick retrieval later.
     */
    fun setAmHostForOneOfThisHostsBlocks(amParticipantForOneOfThisHostsBlocks: Boolean) {
        this.amHostForOneOfThisHostsBlocks = amParticipantForOneOfThisHostsBlocks
    }

    /**
     * @return   List of this host's Block IDs.
     */
    fun getBlockIDs() : List<String> {
        return blocks.map {
            it.blockID
        }
    }
}
