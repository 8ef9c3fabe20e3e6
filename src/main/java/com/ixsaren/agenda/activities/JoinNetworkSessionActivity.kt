/*
 * Drives the networking call screen from JoinNetworkSessionViewModel. The view model is built for
 * the event and session by its factory and started once. Three observed results, for joining the
 * session, moving to the next table and joining a table, set the intro text. A successful table
 * join shows the session title, and a failure shows a message chosen from the result's flags.
 * Leaving, by button or by back, exits the channel and finishes with RESULT_OK, and up to three
 * sponsor rows are filled from the view model.
 */
package com.ixsaren.agenda.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.view_models.JoinNetworkSessionViewModel
import com.ixsaren.agenda.view_models.JoinNetworkSessionViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityJoinNetworkSessionBinding
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.EventUtil

/**
 * The call screen of a networking table: JoinNetworkSessionViewModel joins the session, the table's Agora channel
 * and the table; leaving exits the channel and the table and finishes with RESULT_OK.
 */
class JoinNetworkSessionActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"

        @JvmStatic
        fun build(context: Context, eventID: String, sessionID: String): Intent =
            Intent(context, JoinNetworkSessionActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(SESSION_ID, sessionID)
    }

    private lateinit var binding: ActivityJoinNetworkSessionBinding
    private lateinit var viewModel: JoinNetworkSessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinNetworkSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        // ViewModelProvider keeps the same view model across recreation, so these IDs count only
        // when it is first created.
        viewModel = ViewModelProvider(this, JoinNetworkSessionViewModelFactory(eventID, sessionID))[JoinNetworkSessionViewModel::class.java]
        UIUtil.setProfileImageView(this, EventUtil.getUserPicFromProfileDetail(), binding.ivProfilePic, eventID)
        binding.tvIntro.setText(R.string.simulive_loadingScreen_joiningSession)
        // The gamification panel is always hidden on this screen.
        binding.componentGamification.visibility = View.GONE
        binding.btnExitSession.setOnClickListener { leave() }
        // The session-join and next-table results can only change the text on failure, because
        // showFailure ignores anything but success == false.
        viewModel.getJoinSessionApiCallback().observe(this) { showFailure(it) }
        viewModel.getNextTableApiCallback().observe(this) { showFailure(it) }
        // success must be exactly true to show the table. A missing key goes to showFailure, which
        // then leaves the text alone.
        viewModel.getJoinTableApiCallback().observe(this) { if (it?.get("success") == true) showTable() else showFailure(it) }
        // init runs only on first creation, so a rotation does not start a second join.
        if (savedInstanceState == null) viewModel.init(applicationContext, JoinNetworkSessionViewModel.Type.JoinSession, false)
        // The sponsors are read once, here, and not refreshed later.
        showSponsors()
    }

    /**
     * Back does the same as the exit button, so the channel is exited before the screen closes.
     */
    override fun onBackPressed() = leave()

    private fun leave() {
        viewModel.exitChannel()
        setResult(RESULT_OK)
        finish()
    }

    private fun showTable() {
        binding.tvIntro.text = viewModel.session.title
    }

    // The view model's failures: the stage ended, has not started or waits for the shuffle, or a server warning
    private fun showFailure(result: Map<String?, Any?>?) {
        // Null, or any result whose success is not false (e.g. {success: true}), leaves the text
        // unchanged.
        if (result == null || result["success"] != false) return
        // The flags are checked in order: a result with both session_ended and not_started shows
        // the ended text. With no flag set, warning_content is preferred over error_msg, and with
        // neither the text is cleared.
        binding.tvIntro.text = when {
            result["session_ended"] == true -> getString(R.string.home_roundTableList_header_sessionEnded)
            result["not_started"] == true || result["wait_for_shuffle"] == true -> getString(R.string.home_networkTable_waiting)
            else -> (result["warning_content"] ?: result["error_msg"] ?: "").toString()
        }
    }

    private fun showSponsors() {
        val sponsors = viewModel.sponsorsList
        // The whole sponsor block is hidden when there are no sponsors.
        binding.componentSponsors.visibility = if (sponsors.isEmpty()) View.GONE else View.VISIBLE
        val rows = listOf(binding.sponsorComponent1 to binding.tvSponsor1, binding.sponsorComponent2 to binding.tvSponsor2,
            binding.sponsorComponent3 to binding.tvSponsor3)
        // One row is shown per sponsor, up to three. With two sponsors, rows 1 and 2 get names and
        // row 3 is hidden; a fourth sponsor or later has no row.
        rows.forEachIndexed { i, (row, name) ->
            row.visibility = if (i < sponsors.size) View.VISIBLE else View.GONE
            // Only rows within the sponsor count get a name, which avoids indexing past the list.
            if (i < sponsors.size) name.text = sponsors[i].sponsorName
        }
    }
}
