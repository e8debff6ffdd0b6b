/*
 * Base for the app tests: before every test it resets the static switches, then launches the
 * activity the way Android would. The log helpers read what reached Unity and the ad SDK from
 * Robolectric's captured log, so tests call clearLog to start counting from a known point.
 */
package com.unity3d.android;

import com.adjust.sdk.purchase.ADJPVerificationState;
import com.adjust.sdk.purchase.AdjustPurchase;
import com.common.util.IabHelper;
import com.sylevan.candyhomestead.free.UnityPlayerActivity;
import com.sylevan.lib.SDKAgent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app as Android starts it (the manifest's application, then UnityPlayerActivity), with the
 * stand-ins as a fresh start finds them, and what reached Unity and the ad SDK read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    /**
     * UnityPlayer logs each message to Unity with this prefix; toUnity strips it to leave the
     * JSON.
     */
    private static final String TO_UNITY = "UnitySendMessage SDKMsgHandle.OnSDKMessage ";
    protected ActivityController<UnityPlayerActivity> controller;
    protected UnityPlayerActivity activity;

    @Before
    public void freshStart() {
        // These statics keep their values from test to test, so each test starts from no withheld
        // ads, nothing owned, a store that doesn't pay and a not-verified answer.
        SDKAgent.notReady.clear();
        IabHelper.owned.clear();
        IabHelper.storePays = false;
        AdjustPurchase.answer = ADJPVerificationState.ADJPVerificationStateNotVerified;
        launch();
    }

    protected void launch() {
        // GoogleIab keeps its billing helper across activities until onDestory releases it.
        GoogleIab.onDestory();
        // setup runs the activity through create, start and resume, so the SDK and billing
        // start-up has already run when a test begins.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    protected static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** The messages that reached Unity's SDKMsgHandle.OnSDKMessage, in order. */
    protected static List<String> toUnity() {
        return log("UnityPlayer").stream().filter(m -> m.startsWith(TO_UNITY))
                .map(m -> m.substring(TO_UNITY.length())).collect(Collectors.toList());
    }

    /** What the ad SDK was asked since the last clear, without Activity arguments. */
    protected static List<String> sdk() {
        // Strips object references to com.sylevan classes, so showNative[com.sylevan.A@1f, main]
        // becomes showNative[main].
        return log("SDKAgent").stream().map(m -> m.replaceAll("com\\.sylevan\\S*@\\w+(, )?", ""))
                .collect(Collectors.toList());
    }

    protected static void clearLog() {
        // Clears the logs for every tag at once, not just one.
        ShadowLog.clear();
    }
}
