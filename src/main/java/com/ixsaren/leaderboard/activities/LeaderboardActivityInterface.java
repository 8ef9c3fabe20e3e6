package com.ixsaren.leaderboard.activities;

/**
 * Implemented by the leaderboard host so its tabs can ask for fresh server data.
 */
public interface LeaderboardActivityInterface {
    void syncWithServer();
}
