/*
 * Holds one row's data for JobListingsAdapter: the job, its employer, the fair settings and a Type
 * whose value the adapter returns as the view type. Both constructors set type to JobListing. The
 * no-argument one fills every field with new default model instances, which the adapter uses for
 * out-of-range positions.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import com.ixsaren.event.career_fair.models.Employer
import com.ixsaren.event.career_fair.models.EmployerJob
import com.ixsaren.event.career_fair.models.FairSettings

class JobListingsAdapterItem {

    enum class Type(val value: Int){
        JobListing(0);

        companion object {
            /**
             * Any unrecognised value also maps to JobListing, so this never fails and every view
             * type resolves to the one row layout.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    JobListing.value -> JobListing
                    else -> JobListing
                }
            }
        }
    }

    var jobListing: EmployerJob
    var employer: Employer
    var fairSettings: FairSettings
    var type: Type

    constructor() {
        jobListing = EmployerJob()
        employer = Employer()
        fairSettings = FairSettings()
        type = Type.JobListing
    }

    /**
     * The placeholder instances are replaced at once by the arguments, and type is always
     * JobListing.
     */
    constructor(jobListing: EmployerJob,
                employer: Employer,
                fairSettings: FairSettings) {
        this.jobListing = EmployerJob()
        this.employer = Employer()
        this.fairSettings = FairSettings()
        val type = Type.JobListing

        this.jobListing = jobListing
        this.employer = employer
        this.fairSettings = fairSettings
        this.type = type
    }
}
