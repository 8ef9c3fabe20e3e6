// Stands in for Kaltura tvplayer's KalturaPlayer (no video decoding here): keeps the loaded entry, the play/pause
// state and the position, which advances with the clock while playing; events go out on the main looper.
package com.kaltura.tvplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.kaltura.playkit.PKMediaEntry;
import com.kaltura.playkit.PlayerEvent;
import com.kaltura.playkit.PlayerState;

import java.util.ArrayList;
import java.util.List;

public abstract class KalturaPlayer {
    public interface OnEntryLoadListener {
        void entryLoaded(String entryId, PKMediaEntry mediaEntry, Exception error);
    }

    private static final class Registration {
        final Object groupId;
        final Class<?> type;
        final PlayerEvent.Listener<PlayerEvent> listener;

        Registration(Object groupId, Class<?> type, PlayerEvent.Listener<PlayerEvent> listener) {
            this.groupId = groupId;
            this.type = type;
            this.listener = listener;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> mListeners = new ArrayList<>();
    private final PlayerInitOptions mInitOptions;
    private final FrameLayout mPlayerView;
    private PlayerState mState = PlayerState.IDLE;
    private PKMediaEntry mMediaEntry;
    private boolean mPlaying;
    private boolean mPlayingBeforePause;
    private long mPositionMs;
    private long mPlayStartedAt;
    private boolean mDestroyed;

    KalturaPlayer(Context context, PlayerInitOptions initOptions) {
        mInitOptions = initOptions;
        mPlayerView = new FrameLayout(context);
    }

    public void setPlayerView(int playerWidth, int playerHeight) {
        mPlayerView.setLayoutParams(new ViewGroup.LayoutParams(playerWidth, playerHeight));
    }

    public View getPlayerView() {
        return mPlayerView;
    }

    @SuppressWarnings("unchecked")
    public <E extends PlayerEvent> void addListener(Object groupId, Class<E> type, PlayerEvent.Listener<E> listener) {
        mListeners.add(new Registration(groupId, type, (PlayerEvent.Listener<PlayerEvent>) listener));
    }

    public void removeListeners(Object groupId) {
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            if (mListeners.get(i).groupId == groupId) {
                mListeners.remove(i);
            }
        }
    }

    /** Why the options cannot be loaded, or null when they can. */
    String loadError(OVPMediaOptions mediaOptions) {
        if (mediaOptions == null || mediaOptions.ovpMediaAsset == null) {
            return "no media asset";
        }
        String entryId = mediaOptions.ovpMediaAsset.entryId;
        return entryId == null || entryId.isEmpty() ? "no entry id" : null;
    }

    public void loadMedia(OVPMediaOptions mediaOptions, OnEntryLoadListener listener) {
        final String error = loadError(mediaOptions);
        final String entryId = mediaOptions == null || mediaOptions.ovpMediaAsset == null
                ? null : mediaOptions.ovpMediaAsset.entryId;
        if (error != null) {
            post(() -> listener.entryLoaded(entryId, null, new IllegalArgumentException(error)));
            return;
        }
        // The entry is built from the id alone, with no network request and no sources, whereas
        // playkit fetches the entry's metadata from the media server before reporting it loaded.
        mMediaEntry = new PKMediaEntry(entryId);
        mPlaying = false;
        mPositionMs = mediaOptions.startPosition != null ? Math.max(0, mediaOptions.startPosition) : 0;
        final PKMediaEntry entry = mMediaEntry;
        setState(PlayerState.LOADING);
        post(() -> {
            listener.entryLoaded(entryId, entry, null);
            setState(PlayerState.READY);
            if (Boolean.TRUE.equals(mInitOptions.autoplay)) {
                play();
            }
        });
    }

    public PKMediaEntry getMediaEntry() {
        return mMediaEntry;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void play() {
        if (mPlaying || mMediaEntry == null || mDestroyed) {
            return;
        }
        mPlaying = true;
        mPlayStartedAt = SystemClock.elapsedRealtime();
        dispatch(new PlayerEvent.Playing());
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPositionMs = getCurrentPosition();
        // No event is dispatched on pause here, while playkit sends PlayerEvent.pause to its
        // listeners.
        mPlaying = false;
    }

    public void seekTo(long position) {
        mPositionMs = Math.max(0, position);
        // Seeking sends no seeking or seeked events here, unlike playkit; restarting the clock
        // keeps getCurrentPosition counting from the new position while playing.
        mPlayStartedAt = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        return mPlaying ? mPositionMs + SystemClock.elapsedRealtime() - mPlayStartedAt : mPositionMs;
    }

    /** The stand-in has no media data, so the duration stays unknown. */
    public long getDuration() {
        return C.TIME_UNSET;
    }

    public long getBufferedPosition() {
        // Nothing is fetched ahead, so this always equals the playhead; a real player reports how
        // far media has been buffered beyond it.
        return getCurrentPosition();
    }

    public void onApplicationPaused() {
        mPlayingBeforePause = mPlaying;
        pause();
    }

    public void onApplicationResumed() {
        if (mPlayingBeforePause) {
            play();
        }
        mPlayingBeforePause = false;
    }

    public void destroy() {
        pause();
        mDestroyed = true;
        mListeners.clear();
        mMediaEntry = null;
        mState = PlayerState.IDLE;
    }

    private void setState(PlayerState newState) {
        PlayerState oldState = mState;
        mState = newState;
        if (oldState != newState) {
            dispatch(new PlayerEvent.StateChanged(newState, oldState));
        }
    }

    private void dispatch(PlayerEvent event) {
        for (Registration registration : new ArrayList<>(mListeners)) {
            if (registration.type.isInstance(event)) {
                registration.listener.onEvent(event);
            }
        }
    }

    private void post(Runnable runnable) {
        mMainHandler.post(() -> {
            if (!mDestroyed) {
                runnable.run();
            }
        });
    }
}
