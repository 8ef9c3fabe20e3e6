/*
 * Holds the data for one gallery row: a Type tag that says which of the two video models applies,
 * both models with the unused one left at its default, and the like state. The fields are mutable,
 * so the owner can update the instance the adapter passes back.
 */
package com.ixsaren.event.expo.video.lists

import com.ixsaren.event.expo.video.models.ExhibitorVideo
import com.ixsaren.event.expo.video.models.ProgramVideo

class VideoGalleryAdapterItem {

    enum class Type(val value: Int) {
        ProgramVideo(0),
        ExhibitorVideo(1);

        companion object {
            /**
             * Unknown values fall back to ProgramVideo; for example, fromValue(5) returns
             * ProgramVideo.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> ProgramVideo
                    1 -> ExhibitorVideo
                    else -> ProgramVideo
                }
            }
        }
    }

    var type = Type.ProgramVideo
    var programVideo = ProgramVideo()
    var exhibitorVideo = ExhibitorVideo()
    var liked = false
    var likeCount = 0
    /**
     * isLiking is not set by any constructor, so it starts as false.
     */
    var isLiking = false

    constructor()
    constructor(programVideo: ProgramVideo, liked: Boolean, likeCount: Int) {
        type = Type.ProgramVideo
        this.programVideo = programVideo
        exhibitorVideo = ExhibitorVideo()
        this.liked = liked
        this.likeCount = likeCount
        this.type = Type.ProgramVideo
    }
    /**
     * type is set to ProgramVideo at first and overwritten at the end, so it always ends as
     * ExhibitorVideo.
     */
    constructor(exhibitorVideo: ExhibitorVideo, liked: Boolean, likeCount: Int) {
        type = Type.ProgramVideo
        programVideo = ProgramVideo()
        this.exhibitorVideo = exhibitorVideo
        this.liked = liked
        this.likeCount = likeCount
        type = Type.ExhibitorVideo
    }

}
