/* Stand-in for the ad SDK's start of the duapps ad network. */
package com.sylevan.lib.ads.ad.duapps;

import android.util.Log;

public class d {
    public static void a() {
        Log.i("SDKAgent", "start duapps");
    }
}
