/* Stand-in for the billing utility singleton; onDestroy ends it. */
package com.common.util;

import android.util.Log;

public class GooglePlayBillingUtil {
    private static final GooglePlayBillingUtil instance = new GooglePlayBillingUtil();

    public static GooglePlayBillingUtil getInstance() {
        return instance;
    }

    public void onDestroy() {
        Log.i("GooglePlayBillingUtil", "onDestroy");
    }
}
