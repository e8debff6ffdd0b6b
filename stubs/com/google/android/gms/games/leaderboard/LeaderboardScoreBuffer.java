/* Stand-in for Play games' leaderboard score buffer, for GoogleIab's unused leaderboard callbacks. */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScoreBuffer {
    int getCount();

    LeaderboardScore get(int position);
}
