/*
 * Lists sessions for one event from CheckedInSessionsViewModel and builds a new RecyclerView
 * adapter on each adapterItems emission. Errors arrive as a map, whose errorMsg and errorType
 * entries go to broadcastBackendFailure. Views are found with findViewById against the layout
 * rather than through a binding.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.CheckedInSessionsAdapter
import com.ixsaren.event.admin.view_models.CheckedInSessionsViewModel
import com.ixsaren.event.admin.view_models.CheckedInSessionsViewModelFactory

// The sessions I checked in to myself, latest first
class CheckedInSessionsActivity : BoostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checked_in_sessions)
        setPageTitle(getString(R.string.session_self_checkin_pageTitle))
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val viewModel = ViewModelProvider(this, CheckedInSessionsViewModelFactory(eventID))[CheckedInSessionsViewModel::class.java]
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(this)
        viewModel.adapterItems.observe(this) { list.adapter = CheckedInSessionsAdapter(this, it) }
        // A missing key gives null. A value that is not a String fails the cast with
        // ClassCastException.
        viewModel.errorMessages.observe(this) { broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?) }
        // initialize runs on every creation, rotation included.
        viewModel.initialize()
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, CheckedInSessionsActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
