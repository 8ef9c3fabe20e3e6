// Stands in for Kaltura playkit's PlayerEvent: the player events the app listens to, keyed by event class.
package com.kaltura.playkit;

public class PlayerEvent {
    public static final Class<StateChanged> stateChanged = StateChanged.class;
    public static final Class<Playing> playing = Playing.class;

    public interface Listener<E extends PlayerEvent> {
        void onEvent(E event);
    }

    public static class StateChanged extends PlayerEvent {
        public final PlayerState newState;
        public final PlayerState oldState;

        public StateChanged(PlayerState newState, PlayerState oldState) {
            this.newState = newState;
            this.oldState = oldState;
        }
    }

    public static class Playing extends PlayerEvent {
    }
}
