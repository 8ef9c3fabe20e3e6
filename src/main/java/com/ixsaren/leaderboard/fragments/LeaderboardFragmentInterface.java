package com.ixsaren.leaderboard.fragments;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * Implemented by the leaderboard tabs so the host can push one fresh set of server data to every
 * tab. Each tab uses only the parts it shows.
 */
public interface LeaderboardFragmentInterface {

    // Called to keep the fragment updated with the latest leaderboard data.
    void onDataUpdated(@NonNull Map<String, Object> myProgress,
                       @NonNull List<Map<String, Object>> challengesProgress,
                       @NonNull List<Map<String, Object>> leaderboardRanking,
                       @NonNull String leaderboardUpdate);

}
