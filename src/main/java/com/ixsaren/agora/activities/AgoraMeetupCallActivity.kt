package com.ixsaren.agora.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agora.lists.AgoraMeetupAdapter
import com.ixsaren.agora.lists.AgoraMeetupAdapterItem
import com.ixsaren.agora.models.AgoraMeetupParticipant
import com.ixsaren.agora.models.DuringCallEventHandler
import com.ixsaren.agora.models.UserVideoInfo
import com.ixsaren.agora.service.AgoraService
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.network.AgoraMeetup
import com.ixsaren.event.databinding.ActivityAgoraMeetupAgoraCallBinding
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.EventUtil
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

/**
 * The call screen of a virtual meetup held on Agora. The caller has already joined the channel; this screen
 * lists the participants, shows who is speaking and leaves the meetup on hang-up.
 */
class AgoraMeetupCallActivity : BoostActivity(), DuringCallEventHandler {

    companion object {
        private const val CHANNEL_ID = "channel_id"
        private const val EVENT_ID = "event_id"
        private const val TOPIC = "topic"
        private const val THREAD = "thread"

        @JvmStatic
        fun build(context: Context, channelID: String, eventID: String, topic: Topic, thread: TopicMessage): Intent =
            Intent(context, AgoraMeetupCallActivity::class.java).putExtra(CHANNEL_ID, channelID).putExtra(EVENT_ID, eventID)
                .putExtra(TOPIC, topic.serialize()).putExtra(THREAD, thread.serialize())
    }

    private lateinit var binding: ActivityAgoraMeetupAgoraCallBinding
    private lateinit var adapter: AgoraMeetupAdapter
    private val items = ArrayList<AgoraMeetupAdapterItem>()
    private val videoInfos = LinkedHashMap<Int, UserVideoInfo>()
    private var eventID = ""
    private var channelID = ""
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgoraMeetupAgoraCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        channelID = intent.getStringExtra(CHANNEL_ID) ?: ""
        val topic = Topic()
        topic.deserialize(intent.getStringExtra(TOPIC) ?: "")
        val thread = TopicMessage()
        thread.deserialize(intent.getStringExtra(THREAD) ?: "")
        val info = thread.hangoutSpecialInfo
        binding.tvMeetupTitle.text = info.title.ifEmpty { topic.title }
        binding.tvMeetupDate.text = info.getDateFieldValue(true)
        UIUtil.setProfileImageView(this, EventUtil.getUserPicFromProfileDetail(), binding.myProfilePic, eventID)
        adapter = AgoraMeetupAdapter(this, items, eventID)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.btnHangup.setOnClickListener { leave() }
        AgoraService.addHandler(this)
        for (uid in AgoraService.getRemoteUidsList()) videoInfos[uid] = UserVideoInfo(uid, videoViewFor(uid), false, false, 0)
        readParticipants()
        rebuildItems()
    }

    /** Reads the room's participants (their names and pictures), then rebuilds the cells. */
    private fun readParticipants() = AgoraMeetup.getAgoraMeetupParticipants(eventID, channelID, object : AgoraMeetup.Callback {
        override fun onSuccess(response: Map<String, Any>) = rebuildItems()
        override fun onFailure(errorMsg: String?, errorType: String?) = broadcastBackendFailure(errorMsg, errorType)
    })

    override fun onBackPressed() = leave()

    override fun onDestroy() {
        AgoraService.removeHandler(this)
        if (!leaving) leaveCall()
        EventUtil.setIsAgoraMeetupVideoCallOngoing(false)
        super.onDestroy()
    }

    private fun leave() {
        if (leaving) return
        leaving = true
        leaveCall()
        EventUtil.setIsAgoraMeetupVideoCallOngoing(false)
        setResult(RESULT_OK)
        finish()
    }

    /** Leaves the channel and the meetup. */
    private fun leaveCall() {
        AgoraService.getRtcEngine()?.leaveChannel()
        AgoraService.reset()   // the remote users of this call aren't those of the next; its join creates the engine again
        AgoraMeetup.leaveAgoraMeetup(eventID, channelID, false)
    }

    private fun participantFor(uid: Int): AgoraMeetupParticipant {
        val participant = AgoraMeetupParticipant()
        EventUtil.getAgoraMeetupParticipantsList(eventID, channelID)
            .firstOrNull { it["user_id"]?.toString() == uid.toString() }?.let { participant.deserialize(it) }
        return participant
    }

    /** The engine's view for the remote user uid's video (none without an engine). */
    private fun videoViewFor(uid: Int): SurfaceView? {
        val engine = AgoraService.getRtcEngine() ?: return null
        val view = RtcEngine.CreateRendererView(this)
        engine.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        return view
    }

    private fun rebuildItems() {
        items.clear()
        for ((uid, info) in videoInfos) items.add(AgoraMeetupAdapterItem(info, participantFor(uid)))
        adapter.notifyDataSetChanged()
        binding.tvNumberOfParticipants.text = (videoInfos.size + 1).toString()
    }

    // ------------------------------------------------ DuringCallEventHandler (called on the engine's thread)

    override fun onUserJoined(uid: Int) = runOnUiThread {
        AgoraService.addNewRemoteUid(uid)
        videoInfos.getOrPut(uid) { UserVideoInfo(uid, videoViewFor(uid), false, false, 0) }
        rebuildItems()
        readParticipants()   // one who joined after the room opened isn't in the participants read then
    }

    override fun onUserOffline(uid: Int, reason: Int) = runOnUiThread {
        videoInfos.remove(uid)?.mSurfaceView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        rebuildItems()
    }

    override fun onUserInfoUpdated(uid: Int) = runOnUiThread { rebuildItems() }

    override fun onRemoteUserAudioStatusChanged(uid: Int, state: Int) = runOnUiThread {
        videoInfos[uid]?.mIsAudioMuted = state == 0
        rebuildItems()
    }

    override fun onRemoteUserVideoStatusChanged(uid: Int, state: Int) = runOnUiThread {
        videoInfos[uid]?.mIsVideoTurnedOff = state == 0
        rebuildItems()
    }

    override fun onPeopleSpeaking(speakerInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) = runOnUiThread {
        val loudest = speakerInfos?.filter { it.uid != 0 }?.maxByOrNull { it.volume }
        binding.tvWhoIsSpeaking.text = loudest?.let { participantFor(it.uid).name } ?: ""
    }

    override fun onLeaveChannel() {} // nothing to do: leave() already left the meetup and closes the screen
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {} // nothing to do: the caller joined the channel before opening this screen
    override fun onConnectionStateChanged(state: Int, reason: Int) {} // nothing to do: as in the other call handlers, the connection state isn't shown
}
