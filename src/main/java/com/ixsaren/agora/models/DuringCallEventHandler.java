/*
 * Callbacks a call screen implements to hear engine events, fed by MyEngineEventHandler. For audio
 * and video state changes it receives only uid and state, not the reason or elapsed time.
 */
package com.ixsaren.agora.models;

import io.agora.rtc2.IRtcEngineEventHandler;

public interface DuringCallEventHandler extends AGEventHandler {

    void onUserInfoUpdated(int uid);


    void onUserJoined(int uid);

    void onUserOffline(int uid, int reason);

    void onRemoteUserAudioStatusChanged(int uid, int state);

    void onRemoteUserVideoStatusChanged(int uid, int state);

    void onPeopleSpeaking(IRtcEngineEventHandler.AudioVolumeInfo[] speakerInfos, int totalVolume);

    void onLeaveChannel();

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onConnectionStateChanged(int state, int reason);
}
