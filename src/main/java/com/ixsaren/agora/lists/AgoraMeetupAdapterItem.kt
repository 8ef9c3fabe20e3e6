/*
 * Pairs one participant's video state with their profile as a single adapter entry. The
 * no-argument constructor gives empty defaults, which the adapter uses for out-of-range positions.
 */
package com.ixsaren.agora.lists

import com.ixsaren.agora.models.AgoraMeetupParticipant
import com.ixsaren.agora.models.UserVideoInfo

class AgoraMeetupAdapterItem {
    enum class Type(val value: Int) {
        VideoCell(0);

        companion object {
            /**
             * Any value, known or not, maps to VideoCell.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> VideoCell
                    else -> VideoCell
                }
            }
        }
    }

    var type = Type.VideoCell
    var userVideoInfo = UserVideoInfo()
    var participant = AgoraMeetupParticipant()

    constructor()
    constructor(userVideoInfo: UserVideoInfo, participant: AgoraMeetupParticipant) {
        type = Type.VideoCell
        this.userVideoInfo = userVideoInfo
        this.participant = participant
    }
}
