/*
 * Runs the app under Robolectric and replays a script of Unity calls and device events read from a
 * file, one per line. After each line, it prints any activities started, so store pages or buy
 * screens show up in the output.
 */
package com.unity3d.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.sylevan.candyhomestead.free.UnityPlayerActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host example, not part of `mvn test`: it starts the app as Android does and plays Unity's
 * part with the calls in the file that -Dunity.calls names, one a line (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() throws Exception {
        // Android grants INTERNET at install; Adjust's Unity plugin starts Adjust in the game.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // A sandbox Adjust configuration with verbose logging, so Adjust's activity appears in the
        // output.
        AdjustConfig config = new AdjustConfig(RuntimeEnvironment.getApplication(), "host00000000",
                AdjustConfig.ENVIRONMENT_SANDBOX);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        Activity activity = controller.get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("unity.calls")))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("== " + line);
            long now = SystemClock.uptimeMillis();
            // A quoted line is sent as a string call with its quotes removed, so "abc123" sends
            // abc123.
            if (line.startsWith("\"")) {
                CallMethod.UnityCall(line.substring(1, line.length() - 1));
            } else if (Character.isDigit(line.charAt(0))) {
                // Split at the first space only, so a JSON payload keeps its spaces: 3
                // {"stringValue":"level_end"} gives id 3 and that payload.
                String[] call = line.split(" ", 2);
                if (call.length == 1) {
                    CallMethod.UnityCall(Integer.parseInt(call[0]));
                } else {
                    CallMethod.UnityCall(Integer.parseInt(call[0]), call[1]);
                }
            } else if (line.equals("pause")) {
                controller.pause();
            } else if (line.equals("resume")) {
                controller.resume();
            } else if (line.equals("back")) {
                // Back is sent as a down and then an up, as a real press would be.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (line.equals("touch")) {
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
            } else if (line.equals("destroy")) {
                controller.pause().stop().destroy();
            } else {
                // An unknown line is printed and skipped, and the script goes on.
                System.out.println("unknown call: " + line);
            }
            // Drains every activity started since the last line, so none carries over to the next
            // line's output.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started activity: " + started);
            }
        }
    }
}
