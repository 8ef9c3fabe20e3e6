// Stands in for Kaltura playkit's PlayerState: the player's load/playback readiness.
package com.kaltura.playkit;

public enum PlayerState {
    IDLE, LOADING, READY
}
