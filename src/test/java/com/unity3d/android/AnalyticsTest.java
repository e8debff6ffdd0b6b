/*
 * Checks that Unity calls reach the analytics agents and the store, and that content URIs resolve
 * to file paths. The Watched shadows record Umeng and Adjust calls into one shared list, which is
 * cleared before each test, and each test compares that list in order. The Media provider answers
 * path queries without a real media store.
 */
package com.unity3d.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylevan.lib.SDKAgent;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Robolectric instruments only the packages it is told about, so these two must be listed for the
 * Watched shadows to replace the calls.
 */
@Config(shadows = {Watched.Umeng.class, Watched.AdjustEvents.class}, instrumentedPackages = {"com.umeng.analytics", "com.adjust.sdk"})
public class AnalyticsTest extends RunningApp {
    // Must match the app's package name, because both store URLs end with it.
    private static final String PACKAGE = "com.sylevan.candyhomestead.free";

    @Before
    public void clearCalls() {
        // The list is static and outlives each test, so it is emptied before every test.
        Watched.calls.clear();
    }

    @Test
    public void levelsItemsAndPaymentsReachUmeng() {
        // Ids 28, 29 and 30 start, fail and finish a level, named as level- followed by intValue,
        // so 3 gives level-3.
        CallMethod.UnityCall(28, "{\"intValue\":3}");
        CallMethod.UnityCall(29, "{\"intValue\":3}");
        CallMethod.UnityCall(30, "{\"intValue\":3}");
        // Id 34 reports an item used and 35 an item bought; the whole-number price 50 arrives as
        // 50.0.
        CallMethod.UnityCall(34, "{\"ID\":\"hammer\",\"number\":2,\"price\":50}");
        CallMethod.UnityCall(35, "{\"ID\":\"bomb\",\"number\":1,\"price\":120}");
        // An empty productID reports coins only; a named product is reported as that item, with a
        // count of 1.
        CallMethod.UnityCall(43, "{\"ID\":\"43\",\"coinCount\":5250,\"productID\":\"\",\"source\":1,\"payMoney\":4.99}");
        CallMethod.UnityCall(43, "{\"ID\":\"43\",\"coinCount\":5250,\"productID\":\"pack\",\"source\":1,\"payMoney\":4.99}");
        assertEquals(Arrays.asList("startLevel level-3", "failLevel level-3", "finishLevel level-3",
                "use hammer 2 50.0", "buy bomb 1 120.0", "pay 4.99 coins 5250.0 source 1",
                "pay 4.99 pack x1 coins 5250.0 source 1"), Watched.calls);
    }

    @Test
    public void payloadMissingAFieldLogsTheErrorAndCallsNothing() {
        clearLog();
        // Each payload lacks a field this id needs; each failure logs one JSONException under
        // SDK_30, giving three, and calls no agent.
        CallMethod.UnityCall(28, "{}");
        CallMethod.UnityCall(34, "{\"ID\":\"hammer\",\"number\":2}");
        CallMethod.UnityCall(43, "{\"ID\":\"43\",\"coinCount\":5250,\"productID\":\"\",\"source\":1}");
        assertEquals(Collections.emptyList(), Watched.calls);
        assertEquals(3, log("SDK_30").stream().filter(m -> m.startsWith("org.json.JSONException")).count());
    }

    @Test
    public void videoAndTaskRewardsCallUmengBonus() {
        // The video reward and both task rewards all report a bonus with trigger 2, for amounts
        // 20, 5 and 7.
        CallMethod.UnityCall(3);
        SDKAgent.taskActiveListener.onReward(activity, 5);
        SDKAgent.taskRewardsListener.onReward(activity, "follow", 7);
        assertEquals(Arrays.asList("bonus 20.0 2", "bonus 5.0 2", "bonus 7.0 2"), Watched.calls);
    }

    @Test
    public void tokenFromUnitySendsOneAdjustEvent() {
        // A string call is taken as an Adjust event token; such an event has no revenue or order
        // id, so both print null.
        CallMethod.UnityCall("abc123");
        assertEquals(Collections.singletonList("trackEvent abc123 null null"), Watched.calls);
    }

    @Test
    public void storePageOpensInTheStoreAppWhenInstalled() {
        // Registering a launcher activity for com.android.vending makes the package manager report
        // the store app as installed.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending"), store);
        CallMethod.UnityCall(37);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.finsky.activities.LaunchUrlHandlerActivity", started.getComponent().getClassName());
        assertEquals("market://details?id=" + PACKAGE, started.getDataString());
    }

    @Test
    public void storePageOpensTheWebPageWithoutTheStoreApp() {
        // Without that registration, ShowMarket falls back to viewing the web page.
        CallMethod.ShowMarket(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE, started.getDataString());
    }

    @Test
    public void filePathIsTheDataColumnOfTheRowAndNullWithoutOne() {
        // Serves Media under the authority media.test: rows 1 and 2 give their DATA paths, and 0
        // has no row, so the lookup returns null.
        Robolectric.setupContentProvider(Media.class, "media.test");
        assertEquals("/sdcard/clip1.mp4", Utils.getFilePathFromContentUri(Uri.parse("content://media.test/1"), activity.getContentResolver()));
        assertEquals("/sdcard/clip2.mp4", Utils.getFilePathFromContentUri(Uri.parse("content://media.test/2"), activity.getContentResolver()));
        assertNull(Utils.getFilePathFromContentUri(Uri.parse("content://media.test/0"), activity.getContentResolver()));
    }

    /** Android's media provider, answering the DATA column of one row a URI, and no row for 0. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            if (!"0".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[] {uri.getLastPathSegment(), "/sdcard/clip" + uri.getLastPathSegment() + ".mp4"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No type is reported, and insert, delete and update change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
