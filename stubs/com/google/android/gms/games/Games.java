/*
 * Stand-in for Play games' entry point, which no registry serves: just what GoogleIab's unused
 * leaderboard callbacks name, so that they compile. No games client exists here.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    /**
     * Null in this stub; in Play games, Games.Leaderboards is a working API object.
     */
    public static final Leaderboards Leaderboards = null;
}
