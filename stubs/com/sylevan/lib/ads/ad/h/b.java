/* Stand-in for the ad SDK's start of the mobvista ad network. */
package com.sylevan.lib.ads.ad.h;

import android.util.Log;

public class b {
    public static void a() {
        Log.i("SDKAgent", "start mobvista");
    }
}
