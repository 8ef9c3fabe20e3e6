/*
 * Shows one job of an employer and offers two ways to apply: the in-app form starting at
 * SpecificPage1, or a web link fetched from the server and opened in WebViewActivity. The job is
 * drawn first from EventUtil's stored details and the employer header from the employer database.
 * getJobDetails then refreshes the job on create and on each return to the screen. showJob is the
 * single place that fills the job views, and it ignores jobs with an empty id.
 */
package com.ixsaren.event.career_fair.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.view_models.JobApplicationViewModel
import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.event.career_fair.models.EmployerJob
import com.ixsaren.event.career_fair.network.EmployerTask
import com.ixsaren.event.databinding.ActivityJobDetailsBinding
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** One job of an employer: title, location, applicants, description, and the apply buttons. */
class JobDetailsActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EMPLOYER_ID = "employer_id"
        private const val JOB_ID = "job_id"

        fun build(context: Context, eventID: String, employerID: String, jobID: String): Intent =
            Intent(context, JobDetailsActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(EMPLOYER_ID, employerID).putExtra(JOB_ID, jobID)
    }

    private lateinit var binding: ActivityJobDetailsBinding
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val employerID by lazy { intent.getStringExtra(EMPLOYER_ID) ?: "" }
    private val jobID by lazy { intent.getStringExtra(JOB_ID) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.generic_details))

        binding.btnApply.setOnClickListener {
            // SpecificPage1 starts JobApplicationActivity's specific chain, which ends with its
            // review and submission.
            startActivity(JobApplicationActivity.build(this, eventID, employerID, jobID, JobApplicationViewModel.Type.SpecificPage1))
        }
        binding.tvApplyDesktop.setOnClickListener {
            EmployerTask.getApplyDesktopLink(eventID, employerID, object : EmployerTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    val url = ParsingUtil.safeGetStr(response, "url", "")
                    // An empty or missing url opens nothing.
                    if (url.isNotEmpty()) startActivity(WebViewActivity.build(this@JobDetailsActivity, url, true, true))
                }
                override fun onFailure(errorMsg: String?, errorType: String?) = broadcastBackendFailure(errorMsg, errorType)
            })
        }
        // Drawn before any network reply. If nothing is stored for these ids, showJob returns
        // early and the fields stay blank until a later source fills them.
        showJob(EventUtil.getEmployerJobDetails(eventID, employerID, jobID))
        lifecycleScope.launch {
            // first() takes the employer's current stored row once instead of observing later
            // changes.
            val employer = EmployerDatabase.getInstance().employerDAO().getEmployer(employerID, eventID).first()
            if (employer != null) {
                binding.tvCompanyName.text = employer.title
                UIUtil.setImageView(this@JobDetailsActivity, employer.logo, R.drawable.exhibitor_logo_default,
                    binding.ivLogo, eventID)
                // The employer's embedded job list is used only while the title view is still
                // empty, so it never overwrites details already shown.
                if (binding.tvJobTitle.text.isNullOrEmpty()) employer.jobs.firstOrNull { it.id == jobID }?.let { showJob(it) }
            }
        }
        loadJob()
    }

    /** Back from the application form, the job reads as it is now (applied, its count one up). */
    override fun onRestart() {
        super.onRestart()
        loadJob()
    }

    private fun loadJob() {
        binding.progressBar.visibility = View.VISIBLE
        EmployerTask.getJobDetails(eventID, employerID, jobID, object : EmployerTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                binding.progressBar.visibility = View.GONE
                // The response body is not parsed; the job is read back through EventUtil for the
                // same ids after the task completes.
                showJob(EventUtil.getEmployerJobDetails(eventID, employerID, jobID))
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    private fun showJob(job: EmployerJob) {
        // An empty id stands for no job found, and whatever is already displayed stays.
        if (job.id.isEmpty()) return
        binding.tvJobTitle.text = job.title
        binding.tvLocation.text = job.location
        binding.tvLocation.visibility = if (job.location.isEmpty()) View.GONE else View.VISIBLE
        binding.tvNumApplicants.text = job.numApplicants.toString()
        binding.tvDescription.text = job.description
        binding.tvWhyJoin.text = job.blurb
        // The "why join" header and its text hide together when the blurb is empty.
        binding.tvWhyJoinHeader.visibility = if (job.blurb.isEmpty()) View.GONE else View.VISIBLE
        binding.tvWhyJoin.visibility = binding.tvWhyJoinHeader.visibility
        // The apply row disappears once the job is marked applied, so the refresh in onRestart
        // hides it after a successful application.
        binding.llApply.visibility = if (job.applied) View.GONE else View.VISIBLE
    }
}
