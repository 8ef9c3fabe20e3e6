/*
 * Models one list row as a mutable record whose type marks it as a header, exhibitor or trophy
 * banner. Each secondary constructor fills only the fields that kind of row uses and leaves the
 * rest at their defaults.
 */
package com.ixsaren.event.expo.lists

import android.graphics.Bitmap

class PassportContestAdapterItem {
    enum class Type(val value: Int) {
        Header(0),
            Exhibitor(1),
            TrophyBanner(2);


            companion object {
                /**
                 * Maps an integer back to its Type. Any value outside 0 to 2, such as 7 or -1,
                 * yields Exhibitor instead of failing.
                 */
                fun fromValue(value: Int): Type {
                    return when (value) {
                        0 -> Header
                        1 -> Exhibitor
                        2 -> TrophyBanner
                        else -> Exhibitor
                    }
                }
            }
        }


    var type:   Type   = Type.Exhibitor
    var isVirtual: Boolean        = true
    var exhibitorID: String       = ""
    var exhibitorName: String     = ""
    var exhibitorLogoUrl: String  = ""
    var location: String  = ""

    var qrCodeBmp: Bitmap? = null
    var progress    = 0
    var minProgress = 0
    var maxProgress = 0

    var isSelected: Boolean = false

    constructor() {}

    // Header
    constructor(qrCodeBmp: Bitmap?, progress: Int, minProgress: Int, maxProgress: Int, isVirtual: Boolean) {
        this.qrCodeBmp = qrCodeBmp
        this.progress = progress
        this.minProgress = minProgress
        this.maxProgress = maxProgress
        this.type = Type.Header
        this.isVirtual = isVirtual
    }

    constructor(type: Type) {
        this.type = type
    }

    // Exhibitor
    constructor(exhibitorID: String, isSelected: Boolean, exhibitorName: String, exhibitorLogoUrl: String, location: String) {
        // Leaves isVirtual at its default of true and the progress fields at 0.
        type = Type.Exhibitor
        this.exhibitorID = exhibitorID
        this.isSelected = isSelected
        this.exhibitorName = exhibitorName
        this.exhibitorLogoUrl = exhibitorLogoUrl

        this.location = location
    }
}
