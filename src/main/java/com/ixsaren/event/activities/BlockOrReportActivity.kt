/*
 * A form that sends a content report with a name, date, description and optional screenshot.
 * onCreate prefills the name from the extra and the date with today. The screenshot row opens an
 * image picker whose result sets screenshotPath. send checks the description, disables the button,
 * and calls ViolationReport. On success it finishes; on failure it re-enables the button for
 * another try.
 */
package com.ixsaren.event.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityBlockOrReportBinding
import com.ixsaren.event.network.ViolationReport
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.Tracking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Form to report objectionable content (who, when, what, optional screenshot) to the app's team.
 */
class BlockOrReportActivity : BoostActivity() {

    /**
     * Report content is the only type.
     */
    enum class Type { ReportContent }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"
        private const val NAME = "name"

        /**
         * JvmOverloads lets Java callers leave out the name, which then defaults to "".
         */
        @JvmOverloads
        fun build(context: Context, eventID: String, type: Type, name: String = ""): Intent =
            Intent(context, BlockOrReportActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(TYPE, type.name).putExtra(NAME, name)
    }

    private lateinit var binding: ActivityBlockOrReportBinding
    /**
     * Stays "" when no screenshot is picked, and is passed to the report as is.
     */
    private var screenshotPath = ""

    /**
     * GetContent returns a null uri when the picker is cancelled, which keeps any earlier choice.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The path goes into the report, and the file name is shown to the user.
            screenshotPath = FilesUtil.getFilePathFromUri(this, uri.toString())
            binding.tvScreenshot.text = FilesUtil.getFileNameFromUri(this, uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockOrReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("Report")
        binding.actvName.setText(intent.getStringExtra(NAME) ?: "")
        // The date is formatted as yyyy-MM-dd in the device locale and can be edited before
        // sending.
        binding.actvDate.setText(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
        binding.llScreenshot.setOnClickListener { pickImage.launch("image/*") }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSend.setOnClickListener { send() }
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("Report Content View")
    }

    private fun send() {
        val report = binding.actvReport.text.toString().trim()
        // An empty description shows the prompt text as the field's error and sends nothing.
        if (report.isEmpty()) {
            binding.actvReport.error = binding.tvReportPrompt.text
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // The button stays disabled until the request ends, so a second tap can't send a
        // duplicate. Only the failure path enables it again.
        binding.btnSend.setIsEnabled(false)
        ViolationReport.report_violation(binding.actvName.text.toString().trim(), binding.actvDate.text.toString().trim(),
            report, screenshotPath, object : ViolationReport.Callback {
                override fun onSuccess(resMap: Map<String, Any?>) {
                    binding.progressBar.visibility = View.GONE
                    broadcastUpdate("Report sent", UpdateType.Success)
                    finish()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.progressBar.visibility = View.GONE
                    binding.btnSend.setIsEnabled(true)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }
}
