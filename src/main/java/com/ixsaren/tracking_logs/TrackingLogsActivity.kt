/*
 * Shows the locally stored tracking logs as a vertical list. The view model publishes the rows
 * through adapterItemsList, and the button asks it to reload local data. initialize is called only
 * after the observer and the click listener are in place.
 */
package com.ixsaren.tracking_logs

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityTrackingLogsBinding
import com.ixsaren.tracking_logs.lists.TrackingLogsListAdapter
import com.ixsaren.tracking_logs.view_models.TrackingLogsListViewModel

/**
 * Debug screen listing the tracking logs EventUtil stores; the button reloads them.
 */
class TrackingLogsActivity : BoostActivity() {

    private lateinit var binding: ActivityTrackingLogsBinding
    private lateinit var viewModel: TrackingLogsListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackingLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("Tracking Logs")
        viewModel = ViewModelProvider(this)[TrackingLogsListViewModel::class.java]
        binding.rvTrackingLogsList.layoutManager = LinearLayoutManager(this)
        // Each emitted list gets a new adapter instead of an update to the current one, so every
        // reload rebinds all rows.
        viewModel.adapterItemsList.observe(this) { items ->
            binding.rvTrackingLogsList.adapter = TrackingLogsListAdapter(this, items)
        }
        binding.fabLogsReset.setOnClickListener { viewModel.loadLocalData() }
        viewModel.initialize()
    }
}
