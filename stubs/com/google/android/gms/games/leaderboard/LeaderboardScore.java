/* Stand-in for Play games' leaderboard score, for GoogleIab's unused leaderboard callbacks. */
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import com.google.android.gms.games.Player;

public interface LeaderboardScore {
    long getRank();

    String getScoreHolderDisplayName();

    String getDisplayScore();

    Uri getScoreHolderIconImageUri();

    Player getScoreHolder();
}
