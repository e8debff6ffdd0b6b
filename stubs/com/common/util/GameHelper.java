/*
 * Stand-in for the game-services sign-in helper. It keeps its listener; sign-in starts only on a
 * request that this code never makes, so no API client is ever built.
 */
package com.common.util;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    public static final int CLIENT_GAMES = 0x01;

    private GameHelperListener listener;

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public GoogleApiClient getApiClient() {
        return null;
    }
}
