/* Stand-in for the ad SDK's start of the adxmi ad network. */
package com.sylevan.lib.ads.ad.adyoumi;

import android.util.Log;

public class d {
    public static void a() {
        Log.i("SDKAgent", "start adxmi");
    }
}
