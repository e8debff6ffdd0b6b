/*
 * Checks the buy flow from Unity's request to consumption, Unity's reply and Adjust revenue. Unity
 * asks with id 39, and the test plays the store by answering the started buy activity with
 * purchase data. The purchase is then consumed and Unity gets ID 40 with the SKU. An Adjust
 * revenue event follows only when verification passes. Static switches on IabHelper and
 * AdjustPurchase decide the store's and the verifier's answers and are reset by RunningApp before
 * each test.
 */
package com.unity3d.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adjust.sdk.purchase.ADJPVerificationState;
import com.adjust.sdk.purchase.AdjustPurchase;
import com.common.util.IabHelper;
import com.common.util.Purchase;
import com.sylevan.candyhomestead.free.Constant;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@Config(shadows = {Watched.Umeng.class, Watched.AdjustEvents.class}, instrumentedPackages = {"com.umeng.analytics", "com.adjust.sdk"})
public class PurchaseTest extends RunningApp {
    private static final String SKU = "g7_cpaa1712010.coins5250.499";
    // The purchase JSON the store hands back; its orderId GPA.1 reappears as the Adjust order id.
    private static final String DATA = "{\"orderId\":\"GPA.1\",\"productId\":\"" + SKU + "\",\"purchaseToken\":\"tok\"}";
    private static final String BOUGHT = "{\"ID\":40,\"stringValue\":\"" + SKU + "\",\"intValue\":1}";

    @Before
    public void clearCalls() {
        Watched.calls.clear();
        clearLog();
    }

    /** Unity asks to buy; the store's buy page answers paid, as its activity result. */
    private void buyPaid() {
        // Only with storePays set does the buy page open, so the test can answer it with RESULT_OK
        // and the purchase data.
        IabHelper.storePays = true;
        CallMethod.UnityCall(39, "{\"ID\":\"39\",\"stringValue\":\"" + SKU + "\"}");
        ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", DATA));
    }

    @Test
    public void unpaidPurchaseLogsTheFailureAndTellsUnityNothing() {
        // Without storePays the purchase fails at once: the failure is logged under GoogleIab and
        // nothing goes to Unity.
        CallMethod.UnityCall(39, "{\"ID\":\"39\",\"stringValue\":\"" + SKU + "\"}");
        assertTrue(log("GoogleIab").contains("购买商品失败：User canceled."));
        assertEquals(Collections.emptyList(), toUnity());
    }

    @Test
    public void paidPurchaseIsConsumedAndReachesUnityWithoutRevenueWhenNotVerified() {
        buyPaid();
        assertEquals(Collections.singletonList(BOUGHT), toUnity());
        // An empty owned map shows the purchase was consumed.
        assertTrue(IabHelper.owned.isEmpty());
        // With the verifier's default not-verified answer, no revenue event is sent.
        assertEquals(Collections.emptyList(), Watched.calls);
    }

    @Test
    public void purchaseLeftOverAtStartIsConsumedAndReachesUnity() throws JSONException {
        IabHelper.owned.put(SKU, new Purchase("inapp", DATA));
        launch();
        // A purchase still owned at launch is consumed and reported before the resume's ID 46
        // message.
        assertEquals(Arrays.asList(BOUGHT, "{\"ID\":46}"), toUnity());
        assertTrue(IabHelper.owned.isEmpty());
    }

    @Test
    public void verifiedPurchaseSendsAdjustRevenueAtItsSkuPrice() {
        // A passed verification sends an event whose revenue is the SKU's price, 4.99, together
        // with the order id.
        AdjustPurchase.answer = ADJPVerificationState.ADJPVerificationStatePassed;
        buyPaid();
        assertEquals(Collections.singletonList("trackEvent 5qg9f0 4.99 GPA.1"), Watched.calls);
        // The prices pair with Constant.SKUArray by index; GetItemPrice must match each one
        // exactly.
        double[] prices = {0.99, 4.99, 9.99, 19.99, 39.99, 99.99, 0.99, 4.99, 9.99, 19.99, 49.99, 99.99};
        for (int i = 0; i < prices.length; i++) {
            assertEquals(Constant.SKUArray[i], prices[i], GamePurchase.GetItemPrice(Constant.SKUArray[i]), 0);
        }
    }

    @Test
    public void playServicesCheckRanAtStartAndFoundThemMissing() {
        // The Play services check runs at launch, logs that the services are missing and shows a
        // dialog.
        launch();
        assertTrue(log("GooglePlayServicesUtil").contains("Google Play services is missing."));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onDestoryDisposesTheBillingHelperAndTheNextStartBuysWithANewOne() {
        // After onDestory disposes of the helper, the next launch creates a new one, and buying
        // works again.
        GoogleIab.onDestory();
        assertTrue(log("IabHelper").contains("Disposing."));
        launch();
        clearLog();
        buyPaid();
        assertEquals(Collections.singletonList(BOUGHT), toUnity());
    }
}
