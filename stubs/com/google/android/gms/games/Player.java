/* Stand-in for Play games' player, for GoogleIab's unused leaderboard callbacks. */
package com.google.android.gms.games;

public interface Player {
    String getPlayerId();
}
