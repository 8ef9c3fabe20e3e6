/*
 * Fetches the event's reports once per onCreate through AdminReports.get and keeps them as raw
 * maps. An inline adapter shows each report's title and, when a header color was given, tints its
 * icon. Tapping a row opens the report's url in WebViewActivity for the same event. A failed fetch
 * is handed to broadcastBackendFailure, and the list stays empty.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.network.AdminReports
import com.ixsaren.event.databinding.ActivityAdminReportsBinding
import com.ixsaren.event.databinding.AdminReportsRowBinding
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.util.ParsingUtil

// The event's reports for admins; each opens in a web view
class AdminReportsActivity : BoostActivity() {

    private val reports = mutableListOf<Map<String, Any>>()
    private var eventID = ""
    /**
     * Stays 0 when the extra is absent, because that is getIntExtra's default. In that case
     * onBindViewHolder leaves the icon tint as the layout defines it.
     */
    private var headerColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAdminReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        headerColor = intent.getIntExtra(HEADER_COLOR, 0)
        setPageTitle(intent.getStringExtra(EVENT_NAME))

        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = AdminReportsRowBinding.inflate(layoutInflater, parent, false)
                // The row binding is stored in itemView.tag so that onBindViewHolder can get it
                // back with a cast, with no custom ViewHolder class.
                return object : RecyclerView.ViewHolder(row.root) {}.also { it.itemView.tag = row }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = holder.itemView.tag as AdminReportsRowBinding
                val report = reports[position]
                row.tvAdminReport.text = ParsingUtil.safeGetStr(report, "title", "")
                // Every row gets the same color, so a recycled row that was tinted earlier is
                // never left with a wrong tint.
                if (headerColor != 0) row.iconBackground.backgroundTintList = ColorStateList.valueOf(headerColor)
                row.llRow.setOnClickListener {
                    // A report with no "url" key passes an empty string to the web view.
                    startActivity(WebViewActivity.build(this@AdminReportsActivity, ParsingUtil.safeGetStr(report, "url", ""), eventID))
                }
            }

            override fun getItemCount() = reports.size
        }
        binding.rvReports.layoutManager = LinearLayoutManager(this)
        binding.rvReports.adapter = adapter

        // The result replaces the whole list, so a recreated activity fetches again and never
        // shows duplicates.
        AdminReports.get(eventID, object : AdminReports.Callback {
            override fun onSuccess(result: Map<String, Any>) {
                reports.clear()
                // A response without a "reports" key yields an empty list, and no rows are shown.
                reports.addAll(ParsingUtil.safeGetArrayMap(result, "reports", listOf()))
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(backendErrorMsg: String?, backendErrorType: String?) {
                broadcastBackendFailure(backendErrorMsg, backendErrorType)
            }
        })
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EVENT_NAME = "event_name"
        private const val HEADER_COLOR = "header_color"

        fun build(context: Context, eventID: String, eventName: String, headerColor: Int): Intent =
            Intent(context, AdminReportsActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(EVENT_NAME, eventName).putExtra(HEADER_COLOR, headerColor)
    }
}
