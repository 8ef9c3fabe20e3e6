/*
 * Takes the attendee through a job application as a sequence of JobApplicationFragment steps and
 * submits it from the last one. Its state is the current step in type and the shared
 * InProgressJobApplication. nextStep and previousStep define two chains: General then
 * GeneralReview, and SpecificPage1 then SpecificPage2 then SpecificReview. showStep swaps the
 * fragment and relabels the buttons. Fragments push edits through updateInProgressApplication and
 * jump back through editApplicationSection. Step and application survive recreation as strings,
 * and isSending keeps submit from running twice.
 */
package com.ixsaren.event.career_fair.attendee_view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.fragments.JobApplicationFragment
import com.ixsaren.event.career_fair.attendee_view.view_models.JobApplicationViewModel.Type
import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.event.career_fair.models.InProgressJobApplication
import com.ixsaren.event.career_fair.network.EmployerTask
import com.ixsaren.event.databinding.ActivityJobApplicationBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A job application in steps (General then its review, or the two specific pages then their
 * review), each a JobApplicationFragment; the review step submits the application.
 */
class JobApplicationActivity : BoostActivity(), JobApplicationFragment.InProgressApplicationHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EMPLOYER_ID = "employer_id"
        private const val JOB_ID = "job_id"
        private const val TYPE = "type"
        /**
         * Saved-state keys, kept apart from the intent extras above.
         */
        private const val KEY_TYPE = "current_type"
        private const val KEY_APPLICATION = "application"

        fun build(context: Context, eventID: String, employerID: String, jobID: String, type: Type): Intent =
            Intent(context, JobApplicationActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(EMPLOYER_ID, employerID).putExtra(JOB_ID, jobID).putExtra(TYPE, type.name)
    }

    private lateinit var binding: ActivityJobApplicationBinding
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val employerID by lazy { intent.getStringExtra(EMPLOYER_ID) ?: "" }
    private val jobID by lazy { intent.getStringExtra(JOB_ID) ?: "" }
    private var type = Type.General
    /**
     * Starts empty and is replaced whenever a fragment reports its edited copy.
     */
    private var application = InProgressJobApplication()
    /**
     * True from the start of submit until its callback returns; it disables the right button and
     * shows its updating state.
     */
    private var isSending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobApplicationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState != null) {
            // showStep is not called on this path, because the fragment manager restores the
            // fragment it held. Only the step and the application are read back.
            type = Type.valueOf(savedInstanceState.getString(KEY_TYPE, Type.General.name))
            application.deserialize(JSONUtil.mapFromJson(savedInstanceState.getString(KEY_APPLICATION, "")))
        } else {
            type = Type.valueOf(intent.getStringExtra(TYPE) ?: Type.General.name)
            // Fair settings are attached only on a fresh start, before the first fragment receives
            // the application.
            application.fairSettings = EventUtil.getFairSettings(eventID)
            showStep(type)
        }
        // The first step of either chain has no previous step, so the left button finishes the
        // activity there.
        binding.btnLeft.setOnClickListener { previousStep()?.let { showStep(it) } ?: finish() }
        binding.btnRight.setOnClickListener {
            // An incomplete section blocks both advancing and submitting, matching the disabled
            // state that updateButtons shows.
            if (!application.allRequiredItemsForSectionDone(type)) return@setOnClickListener
            val next = nextStep()
            // No next step means the current step is a review, so the right button submits.
            if (next != null) showStep(next) else submit()
        }
        updateButtons()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TYPE, type.name)
        outState.putString(KEY_APPLICATION, JSONUtil.stringFromObject(application.serialize()))
    }

    /**
     * Only review steps return null. For example, from SpecificPage1 the sequence is
     * SpecificPage2, then SpecificReview, then null, which the right button turns into submit.
     */
    private fun nextStep(): Type? = when (type) {
        Type.General -> Type.GeneralReview
        Type.SpecificPage1 -> Type.SpecificPage2
        Type.SpecificPage2 -> Type.SpecificReview
        else -> null
    }

    /**
     * General and SpecificPage1 begin their chains and return null, which turns the left button
     * into Cancel.
     */
    private fun previousStep(): Type? = when (type) {
        Type.GeneralReview -> Type.General
        Type.SpecificPage2 -> Type.SpecificPage1
        Type.SpecificReview -> Type.SpecificPage2
        else -> null
    }

    private fun showStep(step: Type) {
        // type is set before updateButtons runs, since the labels come from nextStep and
        // previousStep, which both read it.
        type = step
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, JobApplicationFragment.build(eventID, employerID, jobID, application, step))
            .commitAllowingStateLoss()
        updateButtons()
    }

    private fun updateButtons() {
        // Cancel on a chain's first step and Back after it; Apply on a review step and Next before
        // it.
        binding.btnLeft.setLabel(getString(if (previousStep() == null) R.string.generic_cancel else R.string.generic_back))
        binding.btnRight.setLabel(getString(if (nextStep() == null) R.string.generic_apply else R.string.generic_next))
        binding.btnRight.setIsEnabled(application.allRequiredItemsForSectionDone(type) && !isSending)
        binding.btnRight.setIsUpdating(isSending)
    }

    private fun submit() {
        // A second tap while the request is in flight is ignored.
        if (isSending) return
        isSending = true
        binding.progressBar.visibility = View.VISIBLE
        updateButtons()
        application.send(this, eventID, employerID, jobID, object : EmployerTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // Temporary files are deleted after either outcome.
                application.deleteAllTempFiles()
                // the stored employer keeps the application (its job, or the general one) for its pages
                CoroutineScope(Dispatchers.IO).launch { EmployerDatabase.getInstance().employerDAO().getEmployer(employerID, eventID).first()?.updateAppliedStatusForJob(jobID) }
                isSending = false
                binding.progressBar.visibility = View.GONE
                // RESULT_OK lets a caller that started this screen for a result tell that the
                // application was sent.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                application.deleteAllTempFiles()
                isSending = false
                binding.progressBar.visibility = View.GONE
                // Buttons re-enable so the user can retry the same application.
                updateButtons()
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun updateInProgressApplication(updatedApplication: InProgressJobApplication) {
        // The fragment's copy replaces the activity's, so later steps and the saved state both use
        // it. The right button is then re-evaluated for the new answers.
        application = updatedApplication
        updateButtons()
    }

    override fun editApplicationSection(sectionToEdit: Type) {
        // Moving type back to the edited section means Next from there leads through the chain to
        // the review again.
        showStep(sectionToEdit)
    }
}
