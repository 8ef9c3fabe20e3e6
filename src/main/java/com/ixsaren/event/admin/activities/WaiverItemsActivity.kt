/*
 * Loads one attendee's waiver items through a view model keyed by event ID and pid, and shows them
 * in a list under the title the caller passed. Each new item list builds a fresh
 * WaiverItemsAdapter rather than updating an existing one, and a failed fetch is reported through
 * broadcastBackendFailure.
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
import com.ixsaren.event.admin.lists.WaiverItemsAdapter
import com.ixsaren.event.admin.view_models.WaiverItemsViewModel
import com.ixsaren.event.admin.view_models.WaiverItemsViewModelFactory

// One attendee's items of the event's waiver: the missing ones, then the submitted ones
class WaiverItemsActivity : BoostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waiver_items)
        // The title extra is passed as it is, so a missing one gives a null title.
        setPageTitle(intent.getStringExtra(TITLE))
        val viewModel = ViewModelProvider(this, WaiverItemsViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(PID) ?: ""))[WaiverItemsViewModel::class.java]
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(this)
        // Every emission installs a new adapter, replacing the old one whole.
        viewModel.adapterItemsList.observe(this) { list.adapter = WaiverItemsAdapter(this, it) }
        viewModel.fetchWaiverItemsAPICallback.observe(this) {
            // Anything but a true succeed value, including a missing key, counts as a failure;
            // errorMsg and errorType are read as nullable strings.
            if (it["succeed"] != true) broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?)
        }
        viewModel.initialize()
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val PID = "pid"
        private const val TITLE = "title"

        fun build(context: Context, eventID: String, pid: String, title: String): Intent =
            Intent(context, WaiverItemsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(PID, pid).putExtra(TITLE, title)
    }
}
