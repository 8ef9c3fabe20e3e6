/*
 * Wraps an employer and its optional interaction record as Room embedded fields, so one row object
 * carries both. It builds the text that search filtering matches against, and it writes the
 * interactions back through the shared employer database on a background coroutine.
 */
package com.ixsaren.event.career_fair.models

import androidx.room.Embedded
import com.ixsaren.util.Searchable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

data class EmployerWithInteractions (
    @Embedded
    var employer: Employer = Employer(),
    @Embedded
    var interactions: EmployerInteractions? = EmployerInteractions()
): Searchable {
    override fun shouldNeverFilterOut(): Boolean {
        return super.shouldNeverFilterOut()
    }

    /**
     * Joins the employer title, every job location, every job title and the employer number with
     * spaces. For example, one job at Austin titled Intern gives "Acme Austin  Intern  " followed
     * by the number, with doubled spaces from the builders' trailing spaces.
     */
    override fun toSearchableString(): String {
        val sb_jobLocs = StringBuilder()
        val sb_jobTitles = StringBuilder()
        for (job in employer.jobs) {
            sb_jobLocs.append(job.location).append(" ")
            sb_jobTitles.append(job.title).append(" ")
        }
        return employer.title +
                " " + sb_jobLocs.toString() +
                " " + sb_jobTitles.toString() +
                " " + employer.number
    }

    fun saveInteractions() {
        // A null record has nothing to write, so no coroutine is started.
        if (interactions == null) {
            return
        }
        // This is fire-and-forget: the function returns before the insert runs, and the new scope
        // is not tied to any lifecycle, so callers cannot await or cancel the write.
        CoroutineScope(Dispatchers.IO).launch {
            EmployerDatabase
                .getInstance()
                .employerInteractionsDAO()
                .insertOrReplace(interactions!!)
        }
    }
}
