/*
 * Checks that launching UnityPlayerActivity wires Unity's player into the window, and that
 * lifecycle, input and window events reach the player and the ad SDK. Each test clears the log and
 * then reads the UnityPlayer, SDKAgent and billing tags to see which calls followed.
 */
package com.unity3d.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends RunningApp {
    @Test
    public void startMakesBaseApplicationAndUnityPlayerContent() {
        // The manifest's application must be BaseApplication, and the player must be both the
        // first content view and currentActivity's holder.
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.sylevan.lib.BaseApplication);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(log("SDKAgent").contains("setCoinUnit[Coins]"));
    }

    @Test
    public void pauseAndResumeReachUnityAndSdk() {
        clearLog();
        // Pause reaches the player and the SDK exactly once each.
        controller.pause();
        assertEquals(Collections.singletonList("pause"), log("UnityPlayer"));
        assertEquals(Collections.singletonList("onPause[]"), sdk());
        clearLog();
        controller.resume();
        assertTrue(log("UnityPlayer").contains("resume"));
        assertEquals(Collections.singletonList("onResume[]"), sdk());
        // Resuming also sends {"ID":46} to Unity.
        assertEquals(Collections.singletonList("{\"ID\":46}"), toUnity());
    }

    @Test
    public void backKeySendsId45OncePerPressAndIsNeverInjected() {
        clearLog();
        // The back key is consumed on both down and up, but only the up sends ID 45, so one press
        // gives one message.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(Collections.emptyList(), toUnity());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(Collections.singletonList("{\"ID\":45}"), toUnity());
        assertFalse(log("UnityPlayer").stream().anyMatch(m -> m.startsWith("injectEvent")));
    }

    @Test
    public void inputAndWindowChangesReachUnityPlayer() {
        clearLog();
        long now = SystemClock.uptimeMillis();
        // Non-back keys, touches and generic motion are each injected into the player, giving four
        // injectEvent entries.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0)));
        assertTrue(activity.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 10, 20, 0)));
        controller.windowFocusChanged(false);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // Only the first word of each log line is compared, since the rest holds event details.
        assertEquals(Arrays.asList("injectEvent", "injectEvent", "injectEvent", "injectEvent",
                        "windowFocusChanged", "configurationChanged"),
                log("UnityPlayer").stream().map(m -> m.split(" ")[0]).collect(Collectors.toList()));
        assertSame(activity, controller.get());
    }

    @Test
    public void destroyQuitsUnityAndTearsDownBillingAndSdk() {
        clearLog();
        // Destroying quits the player and disposes of both the billing helper and the SDK.
        controller.pause().stop().destroy();
        assertTrue(log("UnityPlayer").contains("quit"));
        assertEquals(Collections.singletonList("onDestroy"), log("GooglePlayBillingUtil"));
        assertTrue(sdk().contains("onDestroy[]"));
    }
}
