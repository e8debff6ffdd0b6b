/*
 * Checks that Unity's numbered calls to CallMethod.UnityCall turn into the right ad SDK requests,
 * and that availability replies reach Unity. Each test clears the shared log, makes calls, and
 * compares what SDKAgent logged or what was sent to Unity. Readiness is switched off per ad kind
 * by adding names to SDKAgent.notReady, so most tests run the same calls twice: once with
 * everything ready and once with it withheld. RunningApp's freshStart empties notReady and
 * relaunches the activity before every test, so no switch carries over between tests.
 */
package com.unity3d.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sylevan.lib.SDKAgent;
import com.sylevan.lib.ads.model.AdData;
import com.sylevan.lib.data.DataAgent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

public class AdJobsTest extends RunningApp {
    private static List<String> shown() {
        // Keeps only the show and hide requests, so start, pause and readiness calls in the same
        // log don't count.
        return sdk().stream().filter(m -> m.startsWith("show") || m.startsWith("hide"))
                .collect(Collectors.toList());
    }

    @Test
    public void startStartsEveryCarriedNetworkAndGivesDataAgentTheApplication() {
        // Every network must have been started by the launch in RunningApp, before the test body
        // runs.
        for (String network : Arrays.asList("mobvista", "duapps", "adxmi", "batmobi", "heyzap")) {
            assertTrue(network, log("SDKAgent").contains("start " + network));
        }
        assertSame(RuntimeEnvironment.getApplication(), DataAgent.application);
    }

    @Test
    public void interstitialsShowWhenAsked() {
        clearLog();
        // The ids run in this order, so each expected entry pairs with one id: 1 gives the gift
        // interstitial, 2, 14, 15 and 16 give the home, pause, success and failed interstitials,
        // and 42 hides it.
        for (int id : new int[] {1, 2, 14, 15, 16, 42}) {
            CallMethod.UnityCall(id);
        }
        assertEquals(Arrays.asList("showInterstitialGift[gift]", "showInterstitial[home]", "showInterstitial[pause]",
                "showInterstitial[success]", "showInterstitial[failed]", "hideInterstitial[]"), shown());
        clearLog();
        // With gift withheld, id 1 shows nothing, so the call checks readiness before showing.
        SDKAgent.notReady.add("gift");
        CallMethod.UnityCall(1);
        assertEquals(Collections.emptyList(), shown());
    }

    @Test
    public void videoShowsAtMainOrTheNamedPlacementWhenReady() {
        // Kept in a Runnable so the identical calls can run again after video is withheld.
        Runnable calls = () -> {
            CallMethod.UnityCall(3);
            // A payload's stringValue names the placement; id 3 with no payload uses main.
            CallMethod.UnityCall(3, "{\"stringValue\":\"level_end\"}");
        };
        clearLog();
        calls.run();
        assertEquals(Arrays.asList("showVideo[main]", "showVideo[level_end]"), shown());
        clearLog();
        SDKAgent.notReady.add("video");
        calls.run();
        assertEquals(Collections.emptyList(), shown());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void nativeShowsAtTheSlotFromTheDisplaySize() {
        clearLog();
        // Each of 4, 17, 18 and 19 shows a native ad and then an interstitial at a placement tied
        // to that id, and 5 hides the native ad; the four size numbers are what this display size
        // yields.
        for (int id : new int[] {4, 17, 18, 19, 5}) {
            CallMethod.UnityCall(id);
        }
        assertEquals(Arrays.asList("showNative[432, 360, 24, 18, main]", "showInterstitial[pause]",
                "showNative[432, 360, 24, 18, success]", "showInterstitial[success]",
                "showNative[432, 360, 24, 18, pause]", "showInterstitial[pause]",
                "showNative[432, 360, 24, 18, failed]", "showInterstitial[failed]", "hideNative[]"), shown());
        clearLog();
        SDKAgent.notReady.add("native");
        CallMethod.UnityCall(4);
        // With native withheld, id 4 still shows its pause interstitial, so only the native part
        // depends on readiness.
        assertEquals(Collections.singletonList("showInterstitial[pause]"), shown());
    }

    @Test
    public void bannerAndIcon() {
        clearLog();
        CallMethod.UnityCall(6);
        CallMethod.UnityCall(7);
        CallMethod.UnityCall(9);
        assertEquals(Arrays.asList("showBanner[]", "hideBanner[]", "hideIcon[]"), shown());
    }

    @Test
    public void offersShowWhenReady() {
        Runnable calls = () -> {
            CallMethod.UnityCall(11);
            CallMethod.UnityCall(12);
            CallMethod.UnityCall(13);
            // Id 210 with stringValue shop asks for offer type 0 at shop, while id 11 uses type 1
            // at main.
            CallMethod.UnityCall(210, "{\"stringValue\":\"shop\"}");
        };
        clearLog();
        calls.run();
        assertEquals(Arrays.asList("showOffer[1, main]", "showMore[]", "showOfferTask[1]", "showOffer[0, shop]"), shown());
        clearLog();
        SDKAgent.notReady.addAll(Arrays.asList("offer", "more", "task"));
        calls.run();
        assertEquals(Collections.emptyList(), shown());
    }

    /** Every availability question Unity asks, and the replies it gets. */
    private static List<String> availability() {
        // Clears the log first, so the returned replies are only those to these nine questions, in
        // the order asked.
        clearLog();
        for (int id : new int[] {24, 25, 26, 27, 31, 32}) {
            CallMethod.UnityCall(id);
        }
        CallMethod.UnityCall(26, "{\"stringValue\":\"main\"}");
        CallMethod.UnityCall(44, "{\"stringValue\":\"home\"}");
        CallMethod.UnityCall(200, "{\"intValue\":1}");
        return toUnity();
    }

    @Test
    public void availabilityRepliesReachUnity() {
        // Each reply echoes the ID and any stringValue it was given, and puts the answer in
        // intValue as 1 or 0; id 25 answers 0 even with everything ready.
        assertEquals(Arrays.asList("{\"ID\":24,\"intValue\":1}", "{\"ID\":25,\"intValue\":0}", "{\"ID\":26,\"intValue\":1}",
                "{\"ID\":27,\"intValue\":1}", "{\"ID\":31,\"intValue\":1}", "{\"ID\":32,\"intValue\":1}",
                "{\"ID\":26,\"stringValue\":\"main\",\"intValue\":1}", "{\"ID\":44,\"stringValue\":\"home\",\"intValue\":1}",
                "{\"ID\":200,\"intValue\":1}"), availability());
        // Withholding these six kinds turns every answer to 0, including those for 26 with main
        // and 44 with home.
        SDKAgent.notReady.addAll(Arrays.asList("native", "video", "gift", "more", "offer", "interstitial"));
        assertEquals(Arrays.asList("{\"ID\":24,\"intValue\":0}", "{\"ID\":25,\"intValue\":0}", "{\"ID\":26,\"intValue\":0}",
                "{\"ID\":27,\"intValue\":0}", "{\"ID\":31,\"intValue\":0}", "{\"ID\":32,\"intValue\":0}",
                "{\"ID\":26,\"stringValue\":\"main\",\"intValue\":0}", "{\"ID\":44,\"stringValue\":\"home\",\"intValue\":0}",
                "{\"ID\":200,\"intValue\":0}"), availability());
    }

    @Test
    public void payloadWithoutItsFieldSendsNothingAndThrowsNothing() {
        clearLog();
        // A missing field or text that isn't JSON must be swallowed: no reply, no show and no
        // exception escapes the call.
        CallMethod.UnityCall(200, "{}");
        CallMethod.UnityCall(26, "{}");
        CallMethod.UnityCall(3, "not json");
        CallMethod.UnityCall(46, "{}");
        assertEquals(Collections.emptyList(), toUnity());
        assertEquals(Collections.emptyList(), shown());
        // Id 46 with an empty payload leaves the home interstitial setting at its true default.
        assertTrue(SDKAgent.homeShowInterstitial);
    }

    @Test
    public void exitOn33AndOnBackFromTheMainMenuOnly() {
        // Id 45 carries the scene name that the back key was pressed in; from Game_Level it must
        // not finish the activity.
        CallMethod.UnityCall(45, "{\"stringValue\":\"Game_Level\"}");
        assertFalse(activity.isFinishing());
        CallMethod.UnityCall(33);
        assertTrue(activity.isFinishing());
        // The activity now finishes, so a new one is launched before the main-menu case is
        // checked.
        launch();
        CallMethod.UnityCall(45, "{\"stringValue\":\"Game_MainMenu\"}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsTurnOffHomeInterstitialOnlyOnOneAndSetTheLevel() {
        // Only intValue 1 turns the home interstitial off; 2 leaves it on.
        CallMethod.UnityCall(46, "{\"intValue\":2}");
        assertTrue(SDKAgent.homeShowInterstitial);
        CallMethod.UnityCall(46, "{\"intValue\":1}");
        assertFalse(SDKAgent.homeShowInterstitial);
        CallMethod.UnityCall(23, "{\"intValue\":7}");
        assertEquals(7, SDKAgent.level);
    }

    @Test
    public void rewardsAndVideoClicksReachUnity() {
        clearLog();
        // Showing the video also triggers its reward, which reaches Unity first as ID 20 with
        // intValue 20 and stringValue video.
        CallMethod.UnityCall(3);
        AdData click = new AdData();
        click.type = "video";
        click.name = "network";
        click.page = "main";
        SDKAgent.adListener.onAdClicked(click);
        click.type = "banner";
        // A banner click sends nothing, so only the video click produces the ID 501 message with
        // its type and page.
        SDKAgent.adListener.onAdClicked(click);
        // Task rewards reach Unity as ID 20 carrying just the amount, 5 and then 7.
        SDKAgent.taskActiveListener.onReward(activity, 5);
        SDKAgent.taskRewardsListener.onReward(activity, "follow", 7);
        assertEquals(Arrays.asList("{\"ID\":20,\"intValue\":20,\"stringValue\":\"video\"}",
                "{\"ID\":501,\"stringValue\":\"video\",\"stringValue2\":\"main\"}",
                "{\"ID\":20,\"intValue\":5}", "{\"ID\":20,\"intValue\":7}"), toUnity());
    }

    @Test
    public void guardedWrappersAnswerFalseBeforeInitAndTheSdkAfter() {
        // Setting beInitlize to false recreates the state before initialisation, in which every
        // has check answers false and showOffer sends nothing to the SDK.
        ReflectionHelpers.setStaticField(CallMethod.class, "beInitlize", false);
        clearLog();
        assertFalse(CallMethod.hasBanner("main") || CallMethod.hasInterstitialGift("gift") || CallMethod.hasNative("main")
                || CallMethod.hasVideo("main") || CallMethod.hasOffer(0, true) || CallMethod.hasMore());
        CallMethod.showOffer(0, "shop");
        assertEquals(Collections.emptyList(), sdk());
        // Launching again initialises, after which each has check follows the SDK's readiness, as
        // the withheld video shows.
        launch();
        assertTrue(CallMethod.hasBanner("main") && CallMethod.hasInterstitialGift("gift") && CallMethod.hasNative("main")
                && CallMethod.hasVideo("main") && CallMethod.hasOffer(0, true) && CallMethod.hasMore());
        SDKAgent.notReady.add("video");
        assertFalse(CallMethod.hasVideo("main"));
        clearLog();
        CallMethod.showOffer(0, "shop");
        assertEquals(Collections.singletonList("showOffer[0, shop]"), shown());
    }
}
