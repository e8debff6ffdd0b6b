/*
 * Stand-in for the game-services sign-in helper. It keeps its listener; sign-in starts only on a
 * request that this code never makes, so no API client is ever built.
 */
package com.common.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    public static final int CLIENT_GAMES = 0x01;

    private final int requestedClients;
    private boolean debug;
    private GameHelperListener listener;
    private GoogleApiClient apiClient;

    public GameHelper(Activity activity, int clientsToUse) {
        requestedClients = clientsToUse;
    }

    public void enableDebugLog(boolean enabled) {
        debug = enabled;
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
        if (debug) {
            Log.d("GameHelper", "Setup: requested clients " + requestedClients);
        }
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }
}
