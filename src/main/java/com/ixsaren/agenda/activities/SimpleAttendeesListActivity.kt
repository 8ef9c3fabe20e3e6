/*
 * Shows a list of people drawn from a source that depends on Type. Session interactions come from
 * the local store, people met come from a REST call, and sponsor booth likes come from a sponsor
 * task. The two remaining types show an empty list. Every source ends in show, which replaces the
 * shared items list, refreshes the adapter and toggles the empty-state view. Failures on the two
 * network paths reveal the retry text, which reruns load. Taps open an attendee's detail screen or
 * toggle a bookmark through BookmarkAttendeeTask and AttendeeDAO. The select button finishes the
 * screen with the chosen pid as its result.
 */
package com.ixsaren.agenda.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.agenda.lists.details.SimpleAttendeeListAdapter
import com.ixsaren.agenda.lists.details.SimpleAttendeeListAdapterItem
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.misc.SpeedNetworkingParticipant
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.databinding.ActivityLikerListBinding
import com.ixsaren.event.sponsor.models.SponsorLiker
import com.ixsaren.event.sponsor.network.MySponsorTask
import com.ixsaren.misc.BookmarkAttendeeTask
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.ParsingUtil

/**
 * A plain list of people: who attends, watched or liked a session, whom I met at a networking
 * session, or who liked my sponsor booth. In SetupPrivateMeeting mode a pick returns "pid".
 */
class SimpleAttendeesListActivity : BoostActivity(), SimpleAttendeeListAdapter.InteractionHandler {

    /**
     * Sent by name and also handed to the adapter; onCreate maps an unknown or missing name to
     * Attending.
     */
    enum class Type { Attending, Watched, Likes, PeopleMet, MyBoothLikes, MySponsorLikes, SetupPrivateMeeting }

    companion object {
        private const val EVENT_ID = "event_id"
        /**
         * Holds the session ID for most types, but buildForMySponsorLikes stores the sponsor ID
         * here.
         */
        private const val ID = "id"
        private const val TYPE = "type"
        /**
         * Public so a caller reading this screen's result can use the same key.
         */
        const val SELECTED_PID = "pid"

        fun build(context: Context, eventID: String, sessionID: String, type: Type): Intent =
            Intent(context, SimpleAttendeesListActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(ID, sessionID).putExtra(TYPE, type.name)

        fun buildForViewPeopleMet(context: Context, eventID: String, sessionID: String): Intent =
            build(context, eventID, sessionID, Type.PeopleMet)

        fun buildForMySponsorLikes(context: Context, eventID: String, sponsorID: String): Intent =
            build(context, eventID, sponsorID, Type.MySponsorLikes)
    }

    private lateinit var binding: ActivityLikerListBinding
    private lateinit var adapter: SimpleAttendeeListAdapter
    private val items = ArrayList<SimpleAttendeeListAdapterItem>()
    private var eventID = ""
    private var id = ""
    private var type = Type.Attending

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLikerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        id = intent.getStringExtra(ID) ?: ""
        // Exact name match: a missing extra or "likes" gives Attending, while "Likes" gives Likes.
        type = Type.values().firstOrNull { it.name == intent.getStringExtra(TYPE) } ?: Type.Attending
        adapter = SimpleAttendeeListAdapter(this, items, type, this, eventID)
        binding.shimmerRvList.layoutManager = LinearLayoutManager(this)
        binding.shimmerRvList.adapter = adapter
        binding.tvRetry.setOnClickListener { load() }
        binding.llNetworkInstr.visibility = View.GONE
        load()
    }

    private fun load() {
        // Hidden at the start of every load, so a retry starts without the retry text showing.
        binding.tvRetry.visibility = View.GONE
        when (type) {
            Type.Attending, Type.Watched, Type.Likes -> {
                // Read from the local session store with no network call. A missing session or a
                // null list gives an empty list, which shows the empty-state view.
                val interactions = SessionsDAO.getInstance().getWithInteractions(id)?.interactionPreview
                // The outer branch only admits these three types, so else here means Likes.
                val people = when (type) {
                    Type.Attending -> interactions?.attendings
                    Type.Watched -> interactions?.watchedList
                    else -> interactions?.likes
                } ?: emptyList()
                show(people.map { SimpleAttendeeListAdapterItem(it) })
            }
            // The parser runs only on success and turns each "list" entry into a
            // SpeedNetworkingParticipant; a missing "list" gives an empty list.
            Type.PeopleMet -> fetch(RetrofitService.getInterface().getNetworkTablePeopleMetList(eventID, id, RetrofitService.composeRequestParams())) {
                ParsingUtil.safeGetArrayMap(it, "list", ArrayList()).map { m ->
                    SimpleAttendeeListAdapterItem(SpeedNetworkingParticipant().apply { deserialize(m) })
                }
            }
            // Goes through the sponsor task's own callback instead of fetch, but handles the
            // progress bar and retry the same way. This call passes only the event ID, not id.
            Type.MySponsorLikes -> {
                binding.progressBar.visibility = View.VISIBLE
                MySponsorTask.getMySponsorBoothLikes(eventID, object : MySponsorTask.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        binding.progressBar.visibility = View.GONE
                        show(ParsingUtil.safeGetArrayMap(response, "likes", ArrayList()).map { m ->
                            SimpleAttendeeListAdapterItem(SponsorLiker().apply { deserialize(m) })
                        })
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        binding.progressBar.visibility = View.GONE
                        binding.tvRetry.visibility = View.VISIBLE
                    }
                })
            }
            // These types make no request and show the empty-state view right away.
            Type.MyBoothLikes, Type.SetupPrivateMeeting -> show(emptyList())
        }
    }

    /**
     * Shared by the REST path. The progress bar stays visible until either callback runs, and on
     * failure the current items are left unchanged.
     */
    private fun fetch(call: retrofit2.Call<okhttp3.ResponseBody>, parse: (Map<String, Any>) -> List<SimpleAttendeeListAdapterItem>) {
        binding.progressBar.visibility = View.VISIBLE
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                binding.progressBar.visibility = View.GONE
                show(parse(response))
            }

            override fun onFailure() {
                binding.progressBar.visibility = View.GONE
                binding.tvRetry.visibility = View.VISIBLE
            }
        })
    }

    private fun show(list: List<SimpleAttendeeListAdapterItem>) {
        // Replaces the contents of the list the adapter already holds rather than assigning a new
        // list, which the adapter would not see.
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
        // For example, a session with no attendees in Attending mode shows the empty-state view
        // and an empty list.
        binding.wesNoLikersYet.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onAttendeeClicked(item: SimpleAttendeeListAdapterItem) {
        if (item.pid.isEmpty()) return
        val attendee = com.ixsaren.attendees.models.Attendee()
        attendee.setID(item.pid)
        attendee.setEventID(eventID)
        startActivity(Intent(this, DetailActivity::class.java)
            .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize()))
    }

    override fun onBookmarkButtonClicked(item: SimpleAttendeeListAdapterItem) {
        // Ignores taps while a bookmark request for this item is running, so only one request per
        // item is in flight.
        if (item.isBookmarking) return
        // The action is chosen from the current state: a bookmarked item sends UNBOOKMARK, and on
        // success becomes unbookmarked.
        val action = if (item.isBookmarked) BookmarkAttendeeTask.Type.UNBOOKMARK else BookmarkAttendeeTask.Type.BOOKMARK
        item.isBookmarking = true
        adapter.notifyDataSetChanged()
        BookmarkAttendeeTask.bookmarkAttendee(item.pid, action, "", eventID, object : BookmarkAttendeeTask.Callback {
            override fun onSuccess(response: Map<String?, Any?>) {
                item.isBookmarking = false
                item.setIsBookmarkedForAttendee(action == BookmarkAttendeeTask.Type.BOOKMARK)
                // Keeps the stored attendee's bookmark status in step with the list, using the
                // status string of the action that succeeded.
                AttendeeDAO.getInstance().setBookmarkedStatus(eventID, item.pid, action.toStatusString())
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // On failure only the busy flag is cleared, so the bookmark state stays as it was.
                item.isBookmarking = false
                adapter.notifyDataSetChanged()
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onMoreOptionsBtnClicked(item: SimpleAttendeeListAdapterItem) {} // shown for group chat members only, which these lists never hold

    override fun onSelectButtonClicked(item: SimpleAttendeeListAdapterItem) {
        // Returns the pid under SELECTED_PID. Unlike onAttendeeClicked, this does not check for an
        // empty pid.
        setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_PID, item.pid))
        finish()
    }
}
