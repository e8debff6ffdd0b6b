/*
 * Stand-in for Adjust's purchase-verification module. No verification server can be reached,
 * so every purchase is answered as not verified, at once, unless a test's own call sets `answer`.
 */
package com.adjust.sdk.purchase;

import android.util.Log;

public class AdjustPurchase {
    public static ADJPVerificationState answer = ADJPVerificationState.ADJPVerificationStateNotVerified;

    public static void verifyPurchase(String sku, String token, String developerPayload,
                                      OnADJPVerificationFinished callback) {
        Log.i("AdjustPurchase", "verifyPurchase " + sku + " token " + token + ": " + answer);
        callback.onVerificationFinished(new ADJPVerificationInfo(answer));
    }
}
