/*
 * Fans the RTC engine's callbacks out to registered listeners. AgoraService builds a single
 * instance, hands it to RtcEngine.create, and screens join or leave through its addHandler and
 * removeHandler. Each override loops over the registered listeners and calls only those that
 * implement DuringCallEventHandler, so a bare AGEventHandler gets nothing. The join and offline
 * callbacks also keep AgoraService's shared remote uid list current before listeners are told.
 */
package com.ixsaren.agora.models;

import com.ixsaren.agora.service.AgoraService;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.UserInfo;

import java.util.concurrent.ConcurrentHashMap;

public class MyEngineEventHandler extends IRtcEngineEventHandler{

    /**
     * The map serves as a thread-safe set of listeners; only the keys are used, and the stored 0
     * is never read.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<>();

    public void addEventHandler(AGEventHandler handler) {
        if (this.mEventHandlerList.contains(handler))
            return;
        // Keys are unique, so registering the same listener twice still leaves one entry and one
        // call per event.
        this.mEventHandlerList.put(handler, 0);
    }

    public void removeEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.remove(handler);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // The uid is recorded first, so a listener reading AgoraService.getRemoteUidsList() inside
        // onUserJoined already sees the new user.
        AgoraService.addNewRemoteUid(uid);

        // ConcurrentHashMap key iteration tolerates changes, so a listener that removes itself
        // during dispatch causes no ConcurrentModificationException.
        for (AGEventHandler handler : this.mEventHandlerList.keySet()) {
            if (handler instanceof DuringCallEventHandler)
                ((DuringCallEventHandler) handler).onUserJoined(uid);
        }
    }

    @Override
    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
        for (AGEventHandler handler : this.mEventHandlerList.keySet()) {
            if (handler instanceof DuringCallEventHandler)
                ((DuringCallEventHandler) handler).onUserInfoUpdated(uid);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // The uid is dropped before handlers run, as onUserJoined records it, so a screen opened
        // later does not show a user who has left.
        AgoraService.getRemoteUidsList().remove(Integer.valueOf(uid));

        for (AGEventHandler handler : this.mEventHandlerList.keySet()) {
            if (handler instanceof DuringCallEventHandler)
                ((DuringCallEventHandler) handler).onUserOffline(uid, reason);
        }
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        for (AGEventHandler handler : this.mEventHandlerList.keySet()) {
            // The engine's reason and elapsed arguments are dropped here, so listeners see only
            // the uid and the new state.
            if (handler instanceof DuringCallEventHandler)
                ((DuringCallEventHandler) handler).onRemoteUserAudioStatusChanged(uid, state);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (AGEventHandler handler : this.mEventHandlerList.keySet()) {
            if (handler instanceof DuringCallEventHandler)
                ((DuringCallEventHandler) handler).onRemoteUserVideoStatusChanged(uid, state);
        }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakerInfos, int totalVolume) {
        // A null array skips dispatch entirely, while an empty array is still passed on to every
        // listener.
        if (speakerInfos != null) {
            for (AGEventHandler handler : this.mEventHandlerList.keySet()) {

                if (handler instanceof DuringCallEventHandler)
                    ((DuringCallEventHandler) handler).onPeopleSpeaking(speakerInfos, totalVolume);

            }
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (AGEventHandler handler : this.mEventHandlerList.keySet()) {

            if (handler instanceof DuringCallEventHandler)
                ((DuringCallEventHandler) handler).onLeaveChannel();
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (AGEventHandler handler : this.mEventHandlerList.keySet()) {

            if (handler instanceof DuringCallEventHandler)
                ((DuringCallEventHandler) handler).onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        // The base class runs first, then the same state and reason go to each call listener
        // unchanged.
        super.onConnectionStateChanged(state, reason);
        for (AGEventHandler handler : this.mEventHandlerList.keySet()) {

            if (handler instanceof DuringCallEventHandler)
                ((DuringCallEventHandler) handler).onConnectionStateChanged(state, reason);
        }
    }


}
