/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer). It renders
 * nothing: it is the activity's content view and logs, under the tag "UnityPlayer", each call
 * that reaches the engine, so that a run or a test sees what Unity was told and sent.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        Log.i(TAG, "created for " + activity.getClass().getName());
    }

    /**
     * Only logs; Unity's UnitySendMessage calls the named method on the named GameObject with the
     * message.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + " " + message);
    }

    /**
     * Unity's quit shuts the engine down; here it only writes a log line.
     */
    public void quit() {
        Log.i(TAG, "quit");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    /** The engine takes every key and motion event it is given. */
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
