/* Stand-in for Play games' leaderboards API, for GoogleIab's unused leaderboard callbacks. */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface Leaderboards {
    PendingResult<LoadScoresResult> loadMoreScores(GoogleApiClient client, LeaderboardScoreBuffer buffer,
                                                   int maxResults, int pageDirection);

    interface LoadScoresResult extends Result {
        LeaderboardScoreBuffer getScores();
    }
}
