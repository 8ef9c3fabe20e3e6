/*
 * Holds the data for one coachmark row: a Type plus the fields that row type reads, with all other
 * fields left empty or false. Each constructor fixes the type and fills only its own fields. The
 * no-argument one gives TROPHY, (Type, String) fills labelStr for title rows, a single String
 * gives IMAGE_WITH_BUTTON, (Int, String, String) gives BANNER, and (String, String, Boolean) gives
 * FRAME.
 */
package com.ixsaren.lists

class ImageSharingCoachmarkAdapterItem {
    enum class Type(val value: Int) {
        TROPHY(0),
        TITLE(1),
        SUB_TITLE(2),
        BANNER(3),
        IMAGE_WITH_BUTTON(4),
        FRAME(5);

        companion object{
            /**
             * Inverse of value for 0 to 5; any other int, such as 9 or -1, falls back to
             * IMAGE_WITH_BUTTON.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> TROPHY
                    1 -> TITLE
                    2 -> SUB_TITLE
                    3 -> BANNER
                    4 -> IMAGE_WITH_BUTTON
                    5 -> FRAME
                    else -> IMAGE_WITH_BUTTON
                }
            }
        }
    }

    var type: Type
    var labelStr: String
    /**
     * Stays 0 unless the banner constructor sets it.
     */
    var imageResID = 0
    var imageUrl: String
    var titleStr: String
    var subTitleStr: String
    var frameUrl: String
    var profilePicUrl: String
    var didApplyFrame: Boolean

    constructor(){
        labelStr = ""
        type = Type.TROPHY
        imageUrl = ""
        titleStr = ""
        subTitleStr = ""
        frameUrl = ""
        profilePicUrl = ""
        didApplyFrame = false
    }

    /**
     * The caller picks the type; only labelStr is filled, and it is the field TITLE and SUB_TITLE
     * rows read.
     */
    constructor(type: Type, str: String){
        imageUrl = ""
        titleStr = ""
        subTitleStr = ""
        this.type = type
        labelStr = str
        frameUrl = ""
        profilePicUrl = ""
        didApplyFrame = false
    }

    constructor(imageUrl: String){
        labelStr  = ""
        titleStr = ""
        subTitleStr = ""

        this.type = Type.IMAGE_WITH_BUTTON
        this.imageUrl = imageUrl
        frameUrl = ""
        profilePicUrl = ""
        didApplyFrame = false
    }

    constructor(backgroundResID: Int, titleStr: String, subTitleStr: String){
        labelStr  = ""
        imageUrl = ""

        this.type = Type.BANNER
        imageResID = backgroundResID
        this.titleStr = titleStr
        this.subTitleStr = subTitleStr

        frameUrl = ""
        profilePicUrl = ""
        didApplyFrame = false
    }


    constructor(frameUrl:String, profilePicUrl: String, didApplyFrame: Boolean){
        labelStr  = ""
        imageUrl = ""
        titleStr = ""
        subTitleStr = ""

        this.type = Type.FRAME
        this.frameUrl = frameUrl
        this.profilePicUrl = profilePicUrl
        this.didApplyFrame = didApplyFrame
    }


}
