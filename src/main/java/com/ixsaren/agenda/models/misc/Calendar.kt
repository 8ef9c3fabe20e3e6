/*
 * Mutable calendar record: the four-argument constructor sets every field, while the empty one
 * leaves the strings null and the color zero.
 */
package com.ixsaren.agenda.models.misc

class Calendar {

    var mID: String? = null
    var mName: String? = null
    var mAccountName: String? = null
    var mColor: Int = 0

    constructor(id: String, name: String, accountName: String, color: Int) {
        mID = id
        mName = name
        mAccountName = accountName
        mColor = color
    }

    constructor()

}
