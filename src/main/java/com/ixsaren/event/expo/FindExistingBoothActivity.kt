/*
 * Lists the event's exhibitors from the local database so the user can ask to join a booth's staff
 * or withdraw that request. The fetch task runs apart from the screen and reports through a local
 * broadcast. On success, the receiver reloads from the database, so the list only ever shows
 * stored data. Join and cancel calls mark the row as busy, change the exhibitor's membership on
 * success and write it back to the database on a separate thread. The layout is built in code,
 * with the empty-state view stacked above a full-size RecyclerView.
 */
package com.ixsaren.event.expo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityFindExistingBoothEmptyBinding
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.util.ExhibitorItemListAdapter
import com.ixsaren.event.expo.util.ExhibitorItemListAdapterItem
import com.ixsaren.event.expo.util.FetchBoothFinderListTask
import com.ixsaren.event.expo.view_models.ExhibitorGalleryViewModel
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService

/** Lets a user find the booth of their company and ask to join its staff (or cancel the request). */
class FindExistingBoothActivity : BoostActivity(), ExhibitorItemListAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, FindExistingBoothActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    /**
     * Read once, on first use; an absent extra gives an empty string.
     */
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    /**
     * The activity owns this list and the adapter holds the same instance, so reload refills it in
     * place and then notifies the adapter.
     */
    private val mItems = ArrayList<ExhibitorItemListAdapterItem>()
    private lateinit var adapter: ExhibitorItemListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyBinding: ActivityFindExistingBoothEmptyBinding

    /**
     * Success reloads from the database; failure passes the task's error message and type to
     * broadcastBackendFailure.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra(FetchBoothFinderListTask.SUCCESS, false)) {
                reload()
            } else {
                broadcastBackendFailure(intent.getStringExtra(FetchBoothFinderListTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(FetchBoothFinderListTask.RESULT_BE_ERROR_TYPE))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        recyclerView = RecyclerView(this)
        // The root is passed only so the inflated view gets layout params; it is attached below,
        // after the RecyclerView, so it is drawn on top.
        emptyBinding = ActivityFindExistingBoothEmptyBinding.inflate(layoutInflater, root, false)
        root.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(emptyBinding.root)
        setContentView(root)

        adapter = ExhibitorItemListAdapter(this, mItems, this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Retries the fetch; its outcome arrives through receiver, not here.
        emptyBinding.findExistingBoothBtn.setOnClickListener { FetchBoothFinderListTask.executeForEvent(eventID) }

        // Registered before the first fetch starts so this launch's result is not missed;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(FetchBoothFinderListTask.FETCH_BOOTH_FINDER_LIST_TASK_RESULT))
        // Shows what is already stored right away, before the fetch completes.
        reload()
        FetchBoothFinderListTask.executeForEvent(eventID)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun reload() {
        // Queries the database on the calling thread, here the main thread, and applies the
        // gallery's sort order.
        val list = ExhibitorGalleryViewModel.sortExhibitorWithInteractionsList(eventID,
            ExhibitorDatabase.getInstance().exhibitorDAO().getExhibitorsWithInteractionForEvent(eventID))
        mItems.clear()
        for (e in list) {
            val inters = e.interactions
            // Missing interactions count as zero. For example, an exhibitor whose interactions is
            // null gets 0 views, 0 likes and 0 comments.
            mItems.add(ExhibitorItemListAdapterItem(e, inters?.viewCount ?: 0, inters?.likes?.size ?: 0,
                e.exhibitor.liked, inters?.comments?.size ?: 0, e.exhibitor.slogan))
        }
        adapter.notifyDataSetChanged()
        // The empty view shows only when nothing is stored for the event.
        emptyBinding.root.visibility = if (mItems.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * join picks the request endpoint when true and the cancel endpoint when false; the row stays
     * busy until either callback runs.
     */
    private fun send(item: ExhibitorItemListAdapterItem, join: Boolean) {
        val exhibitor = item.exhibitorWithInteractions.exhibitor
        // The busy flag is shown before the call is made, so the row reflects the pending request.
        item.isJoining = true
        adapter.notifyDataSetChanged()
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        val call = if (join) api.requestToJoinBooth(eventID, exhibitor.id, params)
            else api.cancelToJoinBooth(eventID, exhibitor.id, params)
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                item.isJoining = false
                // The in-memory exhibitor is changed directly, so notifying the adapter is enough
                // to update the row. Join maps to Requested and cancel maps to None.
                exhibitor.membership = if (join) Exhibitor.Membership.Requested else Exhibitor.Membership.None
                // The database write runs off the main thread and is not awaited.
                Thread { ExhibitorDatabase.getInstance().exhibitorDAO().insertOrReplace(listOf(exhibitor)) }.start()
                adapter.notifyDataSetChanged()
            }

            override fun onFailure() {
                item.isJoining = false
                adapter.notifyDataSetChanged()
                // serverErrorMsg and serverErrorType come from the response handler.
                broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    override fun onJoinButtonClicked(item: ExhibitorItemListAdapterItem) = send(item, true)

    override fun onCancelButtonClicked(item: ExhibitorItemListAdapterItem) = send(item, false)
}
