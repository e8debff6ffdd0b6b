/*
 * Stand-in for the in-app billing helper: no store is reached. The store here holds the
 * purchases in `owned` (owned and not yet consumed; empty unless a test puts one there) and
 * answers every purchase unpaid, as for a cancelled purchase, unless a test's own call sets
 * `storePays`. A paid purchase comes back as on a phone: an activity result, handed to
 * handleActivityResult, that carries the purchase as INAPP_PURCHASE_DATA (JSON). Listeners are
 * called at once. No signature is checked.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_BAD_RESPONSE = -1002;

    /** The store's purchases that are owned and not consumed, by SKU. */
    public static final Map<String, Purchase> owned = new LinkedHashMap<>();
    /** Whether the store takes the payment; only a test's own call sets it. */
    public static boolean storePays;

    private boolean debug;
    private boolean disposed;
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /** Never thrown here: every call ends before it returns. */
    public static class IabAsyncInProgressException extends Exception {
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    private void log(String message) {
        if (debug) {
            Log.d("IabHelper", message);
        }
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    /**
     * The library's startSetup binds to the billing service and throws IllegalStateException when
     * setup already ran; this stub reports success every time.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        log("Starting in-app billing setup.");
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        checkNotDisposed();
        log("Querying owned items: " + owned.keySet());
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                new Inventory(new LinkedHashMap<>(owned)));
    }

    /** Unpaid: the listener is told of a cancelled purchase at once. Paid: the store's buy page starts. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
            throws IabAsyncInProgressException {
        checkNotDisposed();
        log("Constructing buy intent for " + sku + ", paid: " + storePays);
        if (!storePays) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
            return;
        }
        this.requestCode = requestCode;
        purchaseListener = listener;
        act.startActivityForResult(new Intent("com.common.util.BUY").putExtra("sku", sku), requestCode);
    }

    /** Reads the purchase from the result of the store's buy page; false when the request is not ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        String json = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        // A null intent or any result code other than RESULT_OK is reported here as
        // user-cancelled; the library gives IABHELPER_BAD_RESPONSE for null data and an
        // unknown-response code for unexpected results.
        if (resultCode != Activity.RESULT_OK || json == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Purchase not completed."), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase("inapp", json);
            owned.put(purchase.getSku(), purchase);
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
        }
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        checkNotDisposed();
        // The library's consume reaches the store and fails for a purchase whose item type is not
        // inapp; here only the owned map decides.
        boolean held = owned.remove(purchase.getSku()) != null;
        listener.onConsumeFinished(purchase, held
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(IABHELPER_BAD_RESPONSE, "Item not owned: " + purchase.getSku()));
    }

    public void dispose() throws IabAsyncInProgressException {
        log("Disposing.");
        disposed = true;
        purchaseListener = null;
    }
}
