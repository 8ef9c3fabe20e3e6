/*
 * Lists stored message threads and filters them by the mode given in the fragment arguments.
 * loadThreads reads MessageDataSource on a worker thread, keeps the threads that belongs accepts,
 * and copies them into threads on the UI thread for ThreadAdapter. A reload runs on each resume,
 * when the fragment is shown again, and on any of three local broadcasts. The receiver is
 * registered only between onResume and onPause, so the reload in onResume catches up on what was
 * missed while paused. Pull-to-refresh starts GetPrivateMessageTask, and its result broadcast both
 * stops the spinner and reloads.
 */
package com.ixsaren.group.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask
import com.ixsaren.event.R
import com.ixsaren.event.databinding.FragmentTabMsgBinding
import com.ixsaren.event.databinding.MsgRowUserInfoBinding
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.message.ActivityChatThread
import com.ixsaren.message.MessageDataSource
import com.ixsaren.message.OutreachCampaignBoothListActivity
import com.ixsaren.message.SelectGroupUsersActivity
import com.ixsaren.message.model.Message
import com.ixsaren.message.util.MsgUtil
import com.squareup.picasso.Picasso

/**
 * List of message threads, newest first: all of them, or only the speaker messages of an event,
 * or the inquiries a booth received. Tapping a thread opens it.
 */
class TabMsgFragment : Fragment() {
    /**
     * The constant's name goes into the arguments and Type.valueOf reads it back, so renaming a
     * constant makes valueOf throw for arguments that still hold the old name.
     */
    enum class Type { AllMessages, SpeakerMessage, ExhibitorInquiries, SponsorInquiries }

    companion object {
        const val EVENT_ID = "event_id"
        const val TYPE = "type"
        const val BOOTH_ID = "booth_id"

        @JvmStatic
        fun newInstance(eventID: String?, type: Type, boothID: String?): TabMsgFragment {
            val fragment = TabMsgFragment()
            fragment.arguments = Bundle().apply {
                // Null IDs are stored as "". An empty event ID hides the new-message buttons, and
                // an empty booth ID gives prefixes such as "exhibitors.." in belongs.
                putString(EVENT_ID, eventID ?: "")
                putString(TYPE, type.name)
                putString(BOOTH_ID, boothID ?: "")
            }
            return fragment
        }
    }

    /**
     * Set to null in onDestroyView; worker-thread results check it before touching views.
     */
    private var binding: FragmentTabMsgBinding? = null
    private var eventID = ""
    private var boothID = ""
    private var type = Type.AllMessages
    /**
     * The adapter's data; it is changed only on the UI thread.
     */
    private val threads = ArrayList<Message>()

    private val reloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the task's result action stops the spinner, but every received action reloads
            // the list.
            if (intent.action == GetPrivateMessageTask.GET_PRIVATE_MESSAGE_TASK_RESULT) binding?.refresh?.isRefreshing = false
            loadThreads()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            eventID = it.getString(EVENT_ID, "")
            boothID = it.getString(BOOTH_ID, "")
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            type = Type.valueOf(it.getString(TYPE, Type.AllMessages.name))
        }
        val b = FragmentTabMsgBinding.inflate(inflater, container, false)
        binding = b
        b.lvChatList.layoutManager = LinearLayoutManager(requireContext())
        b.lvChatList.adapter = ThreadAdapter()
        // These views stay hidden here; loadThreads decides which empty-state view to show.
        b.lvChatListPlaceHolder.visibility = View.GONE
        b.progressBar.visibility = View.GONE
        b.marketingBanners.visibility = View.GONE
        b.wbNotificationBanner.visibility = View.GONE
        // An event's messages offer a new chat with people picked from its attendees (one or more: a group).
        b.cvButtons.visibility = if (type == Type.AllMessages && eventID.isNotEmpty()) View.VISIBLE else View.GONE
        b.btnNewMessage.setOnClickListener { startActivity(SelectGroupUsersActivity.build(requireContext(), eventID)) }
        // The spinner is stopped later, by the receiver, when the task's result broadcast arrives.
        b.refresh.setOnRefreshListener { GetPrivateMessageTask.execute() }
        return b.root
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("broadcast_reload_msg_list")
        filter.addAction(GetPrivateMessageTask.GET_PRIVATE_MESSAGE_TASK_RESULT)
        filter.addAction("broadcast_update_new_msg")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(reloadReceiver, filter)
        // Broadcasts are not received while paused, so the list is reread on every resume.
        loadThreads()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not call onResume, so the list is reloaded here instead.
        if (!hidden) loadThreads()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(reloadReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views must not be touched after this; loadThreads checks for null.
        binding = null
    }

    private fun loadThreads() {
        Thread {
            val list = MessageDataSource().threadList.filter { belongs(it) }
            activity?.runOnUiThread {
                // The view may have been destroyed while the read ran; in that case the result is
                // dropped.
                val b = binding ?: return@runOnUiThread
                threads.clear()
                threads.addAll(list)
                b.lvChatList.adapter?.notifyDataSetChanged()
                val empty = threads.isEmpty()
                // For example, an empty list shows svStateEmptySpeakerMessages in SpeakerMessage
                // mode and rlNoConversation in every other mode.
                b.rlNoConversation.visibility = if (empty && type != Type.SpeakerMessage) View.VISIBLE else View.GONE
                b.svStateEmptySpeakerMessages.visibility = if (empty && type == Type.SpeakerMessage) View.VISIBLE else View.GONE
            }
        }.start()
    }

    private fun belongs(m: Message): Boolean {
        // A null thread ID becomes "", which starts with neither booth prefix.
        val threadID = m.messageServerThreadId ?: ""
        return when (type) {
            Type.AllMessages -> true
            Type.SpeakerMessage -> m.eventID == eventID && m.threadType == "speaker_message"
            // The trailing dot matters: booth "42" gives "exhibitors.42.", which matches
            // "exhibitors.42.7" but not "exhibitors.420.7".
            Type.ExhibitorInquiries -> threadID.startsWith("exhibitors.$boothID.")
            Type.SponsorInquiries -> threadID.startsWith("sponsors.$boothID.")
        }
    }

    private inner class ThreadAdapter : RecyclerView.Adapter<ThreadAdapter.Holder>() {
        inner class Holder(val row: MsgRowUserInfoBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MsgRowUserInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = threads.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val m = threads[position]
            // The other party is the recipient when the user wrote the last message, and the
            // author otherwise.
            val partner = if (m.isMySelf) m.recipient else m.author
            val row = holder.row
            // a group thread goes by its group's name, not by the member who wrote last
            val groupName = if (m.isGroup) MsgUtil.getGroupBasicInfo(m.messageServerThreadId)?.name else null
            // The name shown is the group name if there is one, else the thread title, else the
            // other party's name.
            row.tvUserName.text = if (!groupName.isNullOrEmpty()) groupName else if (m.title.isNullOrEmpty()) partner.userName else m.title
            row.tvTitle.text = m.messageText
            row.tvAffiliate.text = partner.userAff
            row.tvAffiliate.visibility = if (m.isGroup) View.GONE else View.VISIBLE   // a group's row names no one's company
            row.tvDesignation.visibility = View.GONE
            row.tvLocation.visibility = View.GONE
            // ivSelection serves as the unread marker and is visible only when the unread count is
            // above zero.
            row.ivSelection.visibility = if (m.unreadCount > 0) View.VISIBLE else View.GONE
            row.btnMessageDisabled.visibility = View.GONE
            row.btnViewChat.visibility = View.GONE
            val pic = partner.userPic
            // With no picture, a pending load is cancelled so that a recycled row does not receive
            // an earlier row's image later.
            if (!pic.isNullOrEmpty()) Picasso.get().load(pic).into(row.ivProfilePic)
            else { Picasso.get().cancelRequest(row.ivProfilePic); row.ivProfilePic.setImageResource(R.drawable.default_profile_circle) }
            row.root.setOnClickListener {
                // An outreach thread holds the campaigns of the event's booths: it opens their list (as its summary link does)
                val outreach = if (m.isSponsorOutreachMsg) OutreachCampaignHomeViewModel.Type.Sponsor else OutreachCampaignHomeViewModel.Type.Exhibitor
                // The outreach type is Sponsor only for sponsor outreach; an exhibitor outreach
                // thread gets Exhibitor.
                startActivity(if (m.isExhibitorOutreachMsg || m.isSponsorOutreachMsg) OutreachCampaignBoothListActivity.build(requireContext(), m.eventID, outreach, m.messageServerThreadId)
                    else ActivityChatThread.build(requireContext(), m.messageServerThreadId))
            }
        }
    }
}
