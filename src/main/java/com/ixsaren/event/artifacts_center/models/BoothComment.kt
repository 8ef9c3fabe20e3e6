/*
 * Wraps one of four booth-specific comment models behind a single type, so display code can read
 * and update them the same way. The companion create and each single-argument constructor fill
 * exactly one of the four nullable slots. Every getter checks the slots in a fixed order
 * (exhibitor, artifact, sponsor, employer) and returns the value from the last non-null one, or a
 * default when none is set. Setters write to every non-null slot, so a wrapper with no slot set
 * ignores all writes.
 */
package com.ixsaren.event.artifacts_center.models

import com.ixsaren.event.career_fair.models.EmployerComment
import com.ixsaren.event.expo.BoothChatThreadFragment.BoothType as BT
import com.ixsaren.event.expo.models.ExhibitorComment
import com.ixsaren.event.sponsor.models.SponsorComment

// This special object groups several Comment model into one, so that in the display logic we can treat
// them as the same type.
class BoothComment {
    companion object {
        // When user comments on the booth.
        fun create(comment: String, boothType: BT): BoothComment {
            val createdComment = BoothComment()
            // Picks the slot by booth type and passes the text to that model's own create; the
            // other three slots stay null, and any type not matched by the first three branches
            // becomes an employer comment.
            when (boothType) {
                BT.Exhibitor -> {
                    createdComment.exhibitorComment = ExhibitorComment.create(comment)
                }
                BT.Artifact -> {
                    createdComment.artifactComment = ArtifactComment.create(comment)
                }
                BT.Sponsor -> {
                    createdComment.sponsorComment = SponsorComment.create(comment)
                }
                else -> { // BT.Employer.
                    createdComment.employerComment = EmployerComment.create(comment)
                }
            }
            return createdComment
        }
    }

    /**
     * The four slots are public and mutable; if several are assigned, getters favour the later
     * slot, e.g. with both exhibitorComment and employerComment set, getName returns the employer
     * comment's name.
     */
    var exhibitorComment: ExhibitorComment? = null
    var artifactComment: ArtifactComment? = null
    var sponsorComment: SponsorComment? = null
    var employerComment: EmployerComment? = null

    /**
     * Leaves every slot null, so getters return their defaults (empty strings, true for getOld,
     * false for the other flags) until a slot is assigned.
     */
    constructor()
    constructor(exhibitorComment: ExhibitorComment) {
        this.exhibitorComment = exhibitorComment
    }
    constructor(artifactComment: ArtifactComment) {
        this.artifactComment = artifactComment
    }
    constructor(sponsorComment: SponsorComment) {
        this.sponsorComment = sponsorComment
    }
    constructor(employerComment: EmployerComment) {
        this.employerComment = employerComment
    }

    fun getID(): String {
        var ID = ""
        // Each let overwrites ID, so the last non-null slot in this order decides the result.
        exhibitorComment?.let { ec -> ID = ec.id }
        artifactComment?.let { ac -> ID = ac.id }
        sponsorComment?.let { sc -> ID = sc.id }
        employerComment?.let { ec -> ID = ec.id }
        return ID
    }

    fun setID(id: String) {
        exhibitorComment?.id = id
        // Writes id for every wrapped type, the same field getID reads.
        artifactComment?.id = id
        sponsorComment?.id = id
        employerComment?.id = id
    }

    /**
     * Sets old on every non-null slot, which getOld then reports as true.
     */
    fun markAsRead() {
        exhibitorComment?.old = true
        artifactComment?.old = true
        sponsorComment?.old = true
        employerComment?.old = true
    }

    // Common fields
    fun getName(): String {
        var result = ""
        exhibitorComment?.let { ec -> result = ec.name }
        artifactComment?.let { ac -> result = ac.name }
        sponsorComment?.let { sc -> result = sc.name }
        employerComment?.let { ec -> result = ec.name }
        return result
    }
    fun getPic(): String {
        var result = ""
        exhibitorComment?.let { ec -> result = ec.pic }
        artifactComment?.let { ac -> result = ac.pic }
        sponsorComment?.let { sc -> result = sc.pic }
        employerComment?.let { ec -> result = ec.pic }
        return result
    }
    fun getPid(): String {
        var result = ""
        exhibitorComment?.let { ec -> result = ec.pid }
        artifactComment?.let { ac -> result = ac.pid }
        sponsorComment?.let { sc -> result = sc.pid }
        employerComment?.let { ec -> result = ec.pid }
        return result
    }
    val comment: String get() {
        var result = ""
        exhibitorComment?.let { ec -> result = ec.comment }
        artifactComment?.let { ac -> result = ac.comment }
        sponsorComment?.let { sc -> result = sc.comment }
        employerComment?.let { ec -> result = ec.comment }
        return result
    }
    fun getOld(): Boolean {
        // Defaults to true, so a wrapper with no slot counts as old, while markAsRead and the
        // sending flags default the other way.
        var result = true
        exhibitorComment?.let { ec -> result = ec.old }
        artifactComment?.let { ac -> result = ac.old }
        sponsorComment?.let { sc -> result = sc.old }
        employerComment?.let { ec -> result = ec.old }
        return result
    }
    fun getIsFailedSending(): Boolean {
        var result = false
        exhibitorComment?.let { ec -> result = ec.mIsFailedSending }
        artifactComment?.let { ac -> result = ac.mIsFailedSending }
        sponsorComment?.let { sc -> result = sc.mIsFailedSending }
        employerComment?.let { ec -> result = ec.mIsFailedSending }
        return result
    }
    /**
     * The failed-sending and sending flags are separate fields, so setting one leaves the other
     * unchanged.
     */
    fun setIsFailedSending(isFailedSending: Boolean) {
        exhibitorComment?.mIsFailedSending = isFailedSending
        artifactComment?.mIsFailedSending = isFailedSending
        sponsorComment?.mIsFailedSending = isFailedSending
        employerComment?.mIsFailedSending = isFailedSending
    }
    fun getIsSending(): Boolean {
        var result = false
        exhibitorComment?.let { ec -> result = ec.mIsSending }
        artifactComment?.let { ac -> result = ac.mIsSending }
        sponsorComment?.let { sc -> result = sc.mIsSending }
        employerComment?.let { ec -> result = ec.mIsSending }
        return result
    }
    fun setIsSending(isSending: Boolean) {
        exhibitorComment?.mIsSending = isSending
        artifactComment?.mIsSending = isSending
        sponsorComment?.mIsSending = isSending
        employerComment?.mIsSending = isSending
    }
    /**
     * Read-only, with no setter, so it always reflects the wrapped model's own myself flag.
     */
    val myself: Boolean get() {
        var result = false
        exhibitorComment?.let { ec -> result = ec.myself }
        artifactComment?.let { ac -> result = ac.myself }
        sponsorComment?.let { sc -> result = sc.myself }
        employerComment?.let { ec -> result = ec.myself }
        return result
    }
    /**
     * The exhibitor model keeps its timestamp in ts, while the other three use tsUnix. This
     * property joins them under one name, and the setter writes the same field the getter reads
     * for each slot.
     */
    var ts: String get() {
        var result = ""
        exhibitorComment?.let { ec -> result = ec.ts }
        artifactComment?.let { ac -> result = ac.tsUnix }
        sponsorComment?.let { sc -> result = sc.tsUnix }
        employerComment?.let { ec -> result = ec.tsUnix }
        return result
    }
        set(ts) {
        exhibitorComment?.ts = ts
        artifactComment?.tsUnix = ts
        sponsorComment?.tsUnix = ts
        employerComment?.tsUnix = ts
    }
}
