/*
 * Models one career-fair employer as a Room entity and converts it to and from a string-keyed map
 * through JSONSerializable. serialize writes snake_case keys and deserialize reads the same keys
 * back, with a default for each missing key. Responses come in through deserializeResponse, which
 * also pins the event ID. The helper properties and methods derive counts, flags and an
 * applied-tag label from the jobs list and the generalApplication map. updateAppliedStatusForJob
 * changes those in memory first and then writes the whole object to the local database in the
 * background.
 */
package com.ixsaren.event.career_fair.models

import android.content.Context
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime

@Entity(tableName = "employer")
data class
Employer(
    @PrimaryKey
    var id: String = "",
    var eventID: String = "",

    var title: String = "",
    var number: String = "", // Booth number
    var slogan: String = "",
    var desc: String = "", // Description of the employer
    var logo: String = "", // URL of logo image
    var documents: List<Map<String, Any>> = emptyList(), // List of documents
    var contact: Map<String, Any> = emptyMap(), // Contact information
    var staff: List<EmployerStaff> = emptyList(), // Employer staff, serialized as presenters
    var photos: List<String> = emptyList(), // Array<String> of image urls
    var liveStreams: List<EmployerLiveStream> = emptyList(),
    var liked: Boolean = false, // true if user likes/favorites the employer, otherwise false
    var promotion: EmployerPromotion = EmployerPromotion(),
    var jobs: List<EmployerJob> = emptyList(),
    var isMainContact: Boolean = false, // Is employer's main contact
    var generalApplication: MutableMap<String, Any> = mutableMapOf(), // Application for apply button response
    var recordedVideo: String = ""
) : JSONSerializable {
    // The keys match the ones deserialize reads, so a map from this method can be fed back into
    // deserialize.
    override fun serialize(): MutableMap<String, Any> {
        val obj: MutableMap<String, Any> = mutableMapOf()
        obj["id"] = id
        obj["event_id"] = eventID
        obj["title"] = title
        obj["number"] = number
        obj["slogan"] = slogan
        obj["desc"] = desc
        obj["logo"] = logo
        obj["documents"] = documents
        obj["contact"] = contact
        // Staff are written under "presenters", the same key deserialize reads them from.
        obj["presenters"] = ParsingUtil.safeSerializeArray(staff)
        obj["photos"] = photos
        obj["live_streams"] = ParsingUtil.safeSerializeArray(liveStreams)
        // Booleans travel as strings through boolToString and are read back with stringToBool,
        // using a default of "no".
        obj["liked"] = ParsingUtil.boolToString(liked)
        obj["promotion"] = promotion.serialize()
        obj["jobs"] = ParsingUtil.safeSerializeArray(jobs)
        obj["is_main_contact"] = ParsingUtil.boolToString(isMainContact)
        obj["recorded_video"] = recordedVideo
        obj["general_application"] = generalApplication
        return obj
    }

    // A null map leaves every field unchanged, while a present map with a missing key sets that
    // field back to its default.
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) {
            return
        }
        id = ParsingUtil.safeGetStr(obj, "id", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        number = ParsingUtil.safeGetStr(obj, "number", "")
        slogan = ParsingUtil.safeGetStr(obj, "slogan", "")
        desc = ParsingUtil.safeGetStr(obj, "desc", "")
        logo = ParsingUtil.safeGetStr(obj, "logo", "")
        documents = ParsingUtil.safeGetArrayMap(obj, "documents", emptyList())
        contact = ParsingUtil.safeGetMap(obj, "contact", emptyMap())
        staff = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(
                obj,
                "presenters",
                emptyList<Map<String, Any>>()
            ), EmployerStaff::class.java
        )
        photos = ParsingUtil.safeGetArray(obj, "photos", emptyList())
        liveStreams = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(
                obj,
                "live_streams",
                emptyList<Map<String, Any>>()
            ), EmployerLiveStream::class.java
        )
        liked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "liked", "no"))
        // The existing EmployerPromotion instance is filled in place rather than replaced, and a
        // missing key passes it an empty map.
        promotion.deserialize(ParsingUtil.safeGetMap(obj, "promotion", emptyMap()))
        jobs = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(
                obj,
                "jobs",
                emptyList<Map<String, Any>>()
            ), EmployerJob::class.java
        )
        isMainContact = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_main_contact", "no"))
        recordedVideo = ParsingUtil.safeGetStr(obj, "recorded_video", "")
        generalApplication = ParsingUtil.safeGetMap(obj, "general_application", mutableMapOf())
    }


    /**
     * ************ Business logic ***********************************
     */
    fun deserializeResponse(eventID: String, response: Map<String, Any>) {
        // The order matters: deserialize assigns eventID from "event_id", so setting it afterwards
        // makes the caller's value win over the response's.
        this.deserialize(response)
        this.eventID = eventID
    }

    val jobListingCount: Int get() {
        return jobs.count()
    }

    // For example, jobs with 3 and 2 applicants plus a general application whose num_applicants is
    // "4" give 9.
    val totalApplicantCount: Int get() {
        var total = 0
        for (job in jobs) {
            total += job.numApplicants
        }
        total += ParsingUtil.stringToInt(ParsingUtil.safeGetStr(generalApplication, "num_applicants", "0")) // Also add the applicants from the general application
        return total
    }

    fun hasPromotion(): Boolean {
        return promotion.type != EmployerPromotion.Type.DoesntExist
    }

    fun hasLivestream(): Boolean {
        return liveStreams.isNotEmpty()
    }

    fun hasRecordedVideo(): Boolean {
        // True for any non-empty string.
        return recordedVideo.count() > 0
    }

    fun shouldShowPresentationSectionInDetailsView(): Boolean {
        return hasRecordedVideo() || hasLivestream()
    }

    // Updates the jobs and general application on the calling thread, then writes the row on
    // Dispatchers.IO in a new scope, so it returns before the database row changes.
    fun updateAppliedStatusForJob(jobID: String) {
        // toList copies only the list, so the job objects are shared and the changes below land on
        // the entries in jobs. Only the first job with a matching ID is updated.
        val jobList = jobs.toList() // Update applied status
        for (job in jobList) {
            if (job.id == jobID) {
                job.applied = true
                job.numApplicants = job.numApplicants + 1 // Increase applicant count by 1
                // The apply time is stored as whole seconds since the epoch, in string form.
                job.applyTime = (System.currentTimeMillis() / 1000).toString() // Update the apply time
                break
            }
        }
        // An empty jobID targets the general application, whose counter is kept as a string, so
        // "4" becomes "5".
        if (jobID.isEmpty()) { // Update general application
            generalApplication["applied"] = "yes"
            val num = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(generalApplication, "num_applicants", "0"))
            generalApplication["num_applicants"] = (num + 1).toString()
            generalApplication["apply_time"] = (System.currentTimeMillis() / 1000).toString()
        }
        // The coroutine holds this object, so the row written reflects its fields at the moment
        // the insert runs.
        CoroutineScope(Dispatchers.IO).launch { EmployerDatabase.getInstance().employerDAO().insertOrReplace(this@Employer) } // Update object in local db
    }

    // Empty URLs are skipped, so a list made only of "" counts as having no photos.
    fun hasPhotos(): Boolean {
        for (photo: String in photos) {
            if (photo.count() > 0) {
                return true
            }
        }
        return false
    }

    // Jobs are checked first, and the general application is the fallback.
    fun haveAppliedToAnyApplication(): Boolean {
        for (job in jobs) {
            if (job.applied) {
                return true
            }
        }
        return haveAppliedToGeneralApplication()
    }

    fun haveAppliedToGeneralApplication(): Boolean {
        return ParsingUtil.stringToBool(ParsingUtil.safeGetStr(generalApplication, "applied", "no"))
    }

    private fun getApplyTimeForGeneralApplication(): String {
        return ParsingUtil.safeGetStr(generalApplication, "apply_time", "")
    }

    fun createAppliedTagStringForJob(context: Context, jobID: String, isCareerFair: Boolean): String {
        // An empty jobID reads the general application. A job ID with no match gives "", which
        // adds no date to the tag.
        val applyTime = if (jobID.isEmpty()) {
            getApplyTimeForGeneralApplication()
        } else {
            jobs.firstOrNull { it.id == jobID }?.applyTime ?: ""
        }
        // applyTime holds seconds and is multiplied into milliseconds. The parsed value is only
        // compared by year, so a date in the current year drops the year from the pattern.
        val time = LocalDateTime(ParsingUtil.stringToLong(applyTime) * 1000)
        val currentTime = LocalDateTime()
        val datePattern = if (time.year == currentTime.year) {
            "MMM dd"
        } else {
            "MMM dd, yyyy"
        }
        // isCareerFair chooses between the "applied" and "responded" wording.
        val resStr = if (isCareerFair) {
            R.string.generic_applied
        } else {
            R.string.generic_responded
        }
        var str = context.getString(resStr)
        str += if (applyTime.isNotEmpty()) {
            // The device's default time zone is used when the event allows local time, and the
            // event's own time zone otherwise.
            if (EventUtil.shouldUseLocalTime(eventID)) {
                " " + ParsingUtil.getDateTimeStringWithTimezone(applyTime, datePattern, TimeZone.getDefault().id)
            } else {
                " " + ParsingUtil.getDateTimeStringWithTimezone(applyTime, datePattern, EventUtil.getTimezone(eventID))
            }
        } else {
            ""
        }
        // The whole label, including the formatted month, is uppercased in the default locale.
        return str.uppercase(Locale.getDefault())
    }

    fun isUserStaff(pid: String) : Boolean {
        // An empty pid never matches, even if a staff entry also has an empty pid.
        if (pid.isEmpty()) {
            return false
        }

        for (staff in this.staff) {
            // The match ignores case and returns at the first staff member that matches.
            if (staff.pid.equals(pid, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
