/*
 * Stand-in for the ad SDK's front class: no ad network is reached. Like an ad network in test
 * mode, every kind of ad is ready at every placement until a test's own call takes that kind
 * away (notReady). Every call is logged with its arguments under the tag "SDKAgent".
 */
package com.sylevan.lib;

import android.app.Activity;
import android.util.Log;

import com.sylevan.lib.ads.model.AdData;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SDKAgent {
    /** Kinds that are not ready: banner, gift, interstitial, native, video, offer, more, task. */
    public static final Set<String> notReady = new HashSet<>();
    public static boolean homeShowInterstitial;
    public static int level;
    public static String coinUnit;
    public static AdListener adListener;
    public static TaskActiveListener taskActiveListener;
    public static TaskRewardsSdkListener taskRewardsListener;
    private static int umengAnalyticsType;

    private static void log(String call, Object... args) {
        Log.i("SDKAgent", call + Arrays.toString(args));
    }

    private static boolean has(String kind, String call, Object... args) {
        boolean ready = !notReady.contains(kind);
        log(call + "=" + ready, args);
        return ready;
    }

    /** Starts Umeng's game agent when setUmengAnalyticsType(1) came first. */
    public static void onCreate(Activity activity) {
        log("onCreate", activity);
        if (umengAnalyticsType == 1) {
            UMGameAgent.init(activity);
        }
    }

    public static void onResume(Activity activity) {
        log("onResume", activity);
        UMGameAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        log("onPause", activity);
        UMGameAgent.onPause(activity);
    }

    /** Ends the SDK: its listeners are dropped. */
    public static void onDestroy(Activity activity) {
        log("onDestroy", activity);
        adListener = null;
        taskActiveListener = null;
        taskRewardsListener = null;
    }

    public static void setCoinUnit(String unit) {
        log("setCoinUnit", unit);
        coinUnit = unit;
    }

    public static void setHomeShowInterstitial(boolean show) {
        log("setHomeShowInterstitial", show);
        homeShowInterstitial = show;
    }

    public static void setLevel(int newLevel) {
        log("setLevel", newLevel);
        level = newLevel;
    }

    public static void setFacebookAnalytics(boolean on) {
        log("setFacebookAnalytics", on);
    }

    public static void setUmengAnalyticsType(int type) {
        log("setUmengAnalyticsType", type);
        umengAnalyticsType = type;
    }

    public static void setAdListener(AdListener listener) {
        log("setAdListener");
        adListener = listener;
    }

    public static void setTaskActivedListener(TaskActiveListener listener) {
        log("setTaskActivedListener");
        taskActiveListener = listener;
    }

    public static void setTaskRewardsListener(TaskRewardsSdkListener listener) {
        log("setTaskRewardsListener");
        taskRewardsListener = listener;
    }

    /** No active task is finished here, so no reward comes. */
    public static void exeActiveTaskReward() {
        log("exeActiveTaskReward");
    }

    public static boolean hasBanner(String name) {
        return has("banner", "hasBanner", name);
    }

    public static boolean hasInterstitial(String name) {
        return has("interstitial", "hasInterstitial", name);
    }

    public static boolean hasInterstitialGift(String name) {
        return has("gift", "hasInterstitialGift", name);
    }

    public static boolean hasNative(String name) {
        return has("native", "hasNative", name);
    }

    public static boolean hasVideo(String name) {
        return has("video", "hasVideo", name);
    }

    public static boolean hasOffer() {
        return has("offer", "hasOffer");
    }

    public static boolean hasOffer(int type) {
        return has("offer", "hasOffer", type);
    }

    public static boolean hasOffer(int type, boolean released) {
        return has("offer", "hasOffer", type, released);
    }

    public static boolean hasMore() {
        return has("more", "hasMore");
    }

    public static boolean hasFollowTask() {
        return has("task", "hasFollowTask");
    }

    /** The video plays through: the ad listener is told of the reward. */
    public static void showVideo(String name) {
        log("showVideo", name);
        AdData ad = new AdData();
        ad.type = "video";
        ad.name = "testnetwork";
        ad.page = name;
        if (adListener != null) {
            adListener.onRewarded(ad);
        }
    }

    public static void showInterstitial(String name) {
        log("showInterstitial", name);
    }

    public static void showInterstitialGift(String name) {
        log("showInterstitialGift", name);
    }

    public static void hideInterstitial(Activity activity) {
        log("hideInterstitial", activity);
    }

    public static void showNative(Activity activity, int width, int height, int x, int y, String name) {
        log("showNative", activity, width, height, x, y, name);
    }

    public static void hideNative(Activity activity) {
        log("hideNative", activity);
    }

    public static void showBanner(Activity activity) {
        log("showBanner", activity);
    }

    public static void hideBanner(Activity activity) {
        log("hideBanner", activity);
    }

    public static void hideIcon(Activity activity) {
        log("hideIcon", activity);
    }

    public static void showOffer(int type, String name) {
        log("showOffer", type, name);
    }

    public static void showMore() {
        log("showMore");
    }

    public static void showOfferTask(int type) {
        log("showOfferTask", type);
    }

    /** Stands for the exit dialog, which the player answers with yes. */
    public static void showExit(Activity activity, ExitListener listener) {
        log("showExit", activity);
        listener.onExit();
    }

    public static void exit(Activity activity) {
        log("exit", activity);
        activity.finish();
    }
}
