// Stands in for Agora's RTC engine (native code in the real SDK): no audio/video; keeps channel membership and
// delivers the join/leave and connection-state callbacks on the main looper. Its renderer views are plain views that
// draw nothing; it records which view each remote user's video was set up in, and the local user's role, token, muted
// microphone, camera and video view.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import io.agora.rtc2.internal.EncryptionConfig;
import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    static final int ERR_INVALID_ARGUMENT = -2;
    static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    static final int CONNECTION_STATE_DISCONNECTED = 1;
    static final int CONNECTION_STATE_CONNECTING = 2;
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_CHANGED_CONNECTING = 0;
    static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;

    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler mHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;
    private boolean mAudioEnabled = true;
    private boolean mVideoEnabled = true;
    private boolean mEncryptionEnabled;
    private int mChannelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int mClientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private String mChannel;
    private String mToken;
    private boolean mLocalAudioMuted;
    private boolean mLocalVideoEnabled = true;
    private View mLocalVideoView;
    private int mUid;
    private long mJoinedAt;
    private final Map<Integer, View> mRemoteVideoViews = new HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mDestroyed = true;
            sInstance = null;
        }
    }

    /** A view for a user's video; this stand-in's draws nothing. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Draws the remote user canvas.uid's video in canvas.view. */
    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null || canvas.view == null) {
            return ERR_INVALID_ARGUMENT;
        }
        mRemoteVideoViews.put(canvas.uid, canvas.view);
        return 0;
    }

    /** Draws the local user's camera in canvas.view. */
    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        if (canvas == null || canvas.view == null) {
            return ERR_INVALID_ARGUMENT;
        }
        mLocalVideoView = canvas.view;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        mLocalAudioMuted = muted;
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        mLocalVideoEnabled = enabled;
        return 0;
    }

    /** The channel's new token, as the server renews it. */
    public synchronized int renewToken(String token) {
        if (token == null || token.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        mToken = token;
        return 0;
    }

    public synchronized int disableAudio() {
        mAudioEnabled = false;
        return 0;
    }

    public synchronized int disableVideo() {
        mVideoEnabled = false;
        return 0;
    }

    public synchronized int enableEncryption(boolean enabled, EncryptionConfig config) {
        if (enabled && (config == null || config.encryptionKey == null || config.encryptionKey.isEmpty())) {
            return ERR_INVALID_ARGUMENT;
        }
        mEncryptionEnabled = enabled;
        return 0;
    }

    public synchronized int setChannelProfile(int profile) {
        mChannelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(int role, ClientRoleOptions options) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        mClientRole = role;
        return 0;
    }

    /** Joins one channel at a time; success is reported through onJoinChannelSuccess. */
    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty() || uid < 0) {
            return ERR_INVALID_ARGUMENT;
        }
        if (mChannel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        if (options != null && options.clientRoleType != null) {
            mClientRole = options.clientRoleType;
        }
        final String channel = channelId;
        final int joinedUid = uid != 0 ? uid : 1 + (int) (Math.random() * (Integer.MAX_VALUE - 1));
        mChannel = channel;
        mToken = token;
        mUid = joinedUid;
        mJoinedAt = SystemClock.elapsedRealtime();
        // Only the local user's join and connection callbacks fire here; no remote user ever
        // joins, so onUserJoined, onUserOffline, volume and remote state callbacks never arrive as
        // they would from a live Agora channel. The token is stored, not checked by any server,
        // and elapsed is always 0 rather than the milliseconds since joinChannel.
        post(() -> {
            mHandler.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGED_CONNECTING);
            mHandler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS);
            mHandler.onJoinChannelSuccess(channel, joinedUid, 0);
        });
        return 0;
    }

    public synchronized int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mChannel = null;
        mUid = 0;
        post(() -> {
            mHandler.onLeaveChannel(stats);
            mHandler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
        return 0;
    }

    private void post(Runnable callback) {
        if (mHandler == null) {
            return;
        }
        // Callbacks run on the main thread here, whereas Agora calls IRtcEngineEventHandler on its
        // own SDK thread, so code that works against this stub may lack the switch to the UI
        // thread the real engine needs.
        mMainHandler.post(() -> {
            if (!mDestroyed) {
                callback.run();
            }
        });
    }
}
