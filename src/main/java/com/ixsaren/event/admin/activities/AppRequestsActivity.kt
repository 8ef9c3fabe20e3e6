/*
 * Loads the event's app access requests through Retrofit as raw maps and shows each one with
 * buttons that depend on its status. Approve, ignore, change and approve all each send a list of
 * emails and an action through handle. On success, handle reloads the whole list with load. A
 * failed load shows the retry panel. A failed handle hides the progress bar and broadcasts the
 * backend error. The inline adapter reads the requests list directly, so load refills that list in
 * place and then notifies the adapter.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityAppRequestsBinding
import com.ixsaren.event.databinding.AppRequestsListItemBinding
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

// Requests to access a private event's app; the admin approves or ignores them
class AppRequestsActivity : BoostActivity() {

    private lateinit var binding: ActivityAppRequestsBinding
    private val requests = mutableListOf<Map<String, Any>>()
    private var eventID = ""
    /**
     * lateinit because it is built in onCreate but also used by load's success callback.
     */
    private lateinit var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppRequestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""

        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = AppRequestsListItemBinding.inflate(layoutInflater, parent, false)
                return object : RecyclerView.ViewHolder(row.root) {}.also { it.itemView.tag = row }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = holder.itemView.tag as AppRequestsListItemBinding
                val request = requests[position]
                val email = ParsingUtil.safeGetStr(request, "email", "")
                row.tvName.text = ParsingUtil.safeGetStr(request, "name", "")
                row.tvAff.text = ParsingUtil.safeGetStr(request, "aff", "")
                row.tvEmail.text = email
                row.message.text = ParsingUtil.safeGetStr(request, "message", "")
                val ts = ParsingUtil.safeGetStr(request, "ts", "")
                row.requestedTime.text = if (ts.isEmpty()) "" else
                    ParsingUtil.getDateTimeStringWithTimezone(ts, "MMM d, h:mm a", java.util.TimeZone.getDefault().id)
                UIUtil.setProfileImageView(this@AppRequestsActivity, ParsingUtil.safeGetStr(request, "pic", ""), row.ivProfile, eventID)
                // A request with no status counts as new. New rows show the approve/ignore pair;
                // any other status shows only the change button.
                val isNew = ParsingUtil.safeGetStr(request, "status", "new") == "new"
                row.llNewStatusButtonsComponent.visibility = if (isNew) View.VISIBLE else View.GONE
                row.changeBtn.visibility = if (isNew) View.GONE else View.VISIBLE
                row.approveBtn.setOnClickListener { handle(listOf(email), ACTION_ACCEPT) }
                row.ignoreBtn.setOnClickListener { handle(listOf(email), ACTION_REJECT) }
                // Toggles the decision: "accepted" sends reject, and any other non-new status
                // sends accept.
                row.changeBtn.setOnClickListener {
                    handle(listOf(email), if (ParsingUtil.safeGetStr(request, "status", "") == "accepted") ACTION_REJECT else ACTION_ACCEPT)
                }
            }

            override fun getItemCount() = requests.size
        }
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        binding.approveAllBtn.setOnClickListener {
            // Collects emails only from new requests. For example, statuses new, accepted, new
            // give two emails in a single accept call.
            handle(requests.filter { ParsingUtil.safeGetStr(it, "status", "new") == "new" }
                .map { ParsingUtil.safeGetStr(it, "email", "") }, ACTION_ACCEPT)
        }
        binding.tvRetry.setOnClickListener { load() }
        load()
    }

    private fun load() {
        // Shows the spinner and hides the retry panel before each request, so a retry starts from
        // a clean state.
        binding.progressBar.visibility = View.VISIBLE
        binding.llNetworkInstr.visibility = View.GONE
        RetrofitService.getInterface().getAdminAppRequestsList(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    binding.progressBar.visibility = View.GONE
                    requests.clear()
                    requests.addAll(ParsingUtil.safeGetArrayMap(response, "list", listOf()))
                    val newCount = requests.count { ParsingUtil.safeGetStr(it, "status", "new") == "new" }
                    binding.tvEmptyRequesterList.visibility = if (requests.isEmpty()) View.VISIBLE else View.GONE
                    // The approve-all bar appears only when more than one request is new; with
                    // zero or one it is hidden.
                    binding.approveAllComponent.visibility = if (newCount > 1) View.VISIBLE else View.GONE
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure() {
                    binding.progressBar.visibility = View.GONE
                    binding.llNetworkInstr.visibility = View.VISIBLE
                }
            })
    }

    private fun handle(emails: List<String>, action: String) {
        // An empty email list returns before showing the spinner or sending anything.
        if (emails.isEmpty()) return
        binding.progressBar.visibility = View.VISIBLE
        RetrofitService.getInterface().handleAdminAppRequest(emails, eventID, action, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // The list is refreshed from the server rather than edited locally. load then
                    // hides the spinner when it finishes.
                    load()
                }

                override fun onFailure() {
                    binding.progressBar.visibility = View.GONE
                    // Passes the handler's serverErrorMsg and serverErrorType to the shared
                    // failure broadcast.
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val ACTION_ACCEPT = "accept"
        private const val ACTION_REJECT = "reject"

        /**
         * Lets Java callers write AppRequestsActivity.build(...) without going through Companion.
         */
        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, AppRequestsActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
