package com.ixsaren.event.expo.util

import com.ixsaren.event.expo.models.ExhibitorWithInteractions

/**
 * I need an object for the header that indicates some information tells me it is a header and to
 * not run the code under other types. So I am constructing 2 kinds of items in one class here that
 * maybe cleaner as separate objects in the future. For now, anything type Header will not use
 * exhibitor; likewise, anything that's not a header won't care about headerStr.
 */
class ExhibitorItemListAdapterItem {
    /*
        Booth type object.
     */
    var exhibitorWithInteractions = ExhibitorWithInteractions()
    var viewCount = 0
    var likeCount = 0
    var isLiked = false
    var cmtCount = 0
    var slogan = ""

    /*
        Header type object.
     */
    var headerStr = ""

    /**
     * The type is fixed by whichever constructor runs. The no-arg constructor leaves Exhibitor
     * with an empty exhibitor.
     */
    var type = Type.Exhibitor
        private set

    /*
        Any object can be marked joining or canceling. This is used for join and canceling join booth
        recyclerview item.
     */
    var isJoining = false
    var isCanceling = false

    /**
     * The adapter returns an instance from this constructor for positions past the end of its
     * list.
     */
    constructor() {}

    /*
        Constructor to construct an exhibitor object.
     */
    constructor(
            exhibitorWithInteractions: ExhibitorWithInteractions,
            viewCount: Int,
            likeCount: Int,
            isLiked: Boolean,
            cmtCount: Int,
            slogan: String) {
        this.exhibitorWithInteractions = exhibitorWithInteractions
        this.viewCount = viewCount
        this.likeCount = likeCount
        this.isLiked = isLiked
        this.cmtCount = cmtCount
        this.slogan = slogan
        type = Type.Exhibitor
    }

    /*
        Constructor to construct a header object.
     */
    constructor(headerStr: String){
        this.headerStr = headerStr
        // A header leaves exhibitorWithInteractions at its empty default, and the adapter never
        // reads it for this type.
        type = Type.Header
    }

    /*
        This enum is used to determine if this object is a booth or a header when showing in the
        recyclerview. Provide fromValue() for convenience. This enum class is used on
        ExhibitorItemListAdapter.getItemViewType() and ExhibitorItemListAdapter.onCreateViewHolder().
     */
    enum class Type(val value: Int) {
        /**
         * These values are passed to RecyclerView as view types. They must stay distinct and match
         * fromValue.
         */
        Exhibitor(0),
        Header(1);

        companion object {
            /**
             * Any value other than 0 or 1 falls back to Exhibitor.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Exhibitor
                    1 -> Header
                    else -> Exhibitor
                }
            }
        }
    }
}
